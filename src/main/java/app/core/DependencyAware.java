package app.core;

/**
 * Marker for form fields that may depend on other fields (AudSpinner).
 */
public interface DependencyAware {}
