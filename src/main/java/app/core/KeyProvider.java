package app.core;

/**
 * Interface for objects that expose a key string and its value string.
 */
public interface KeyProvider {
    String getKey();
    String getValue();
}
