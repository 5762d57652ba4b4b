package app.core;

/**
 * Marker for classes that register a broadcast receiver for their lifetime (BaseFragment).
 */
public interface ReceiverHost {}
