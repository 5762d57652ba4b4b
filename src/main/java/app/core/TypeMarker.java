package app.core;

/**
 * Declares a generic interface with no methods, carrying only its type parameter.
 */
public interface TypeMarker<T> {}
