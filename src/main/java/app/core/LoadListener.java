/*
 * Plain interface with no defaults, so every implementor handles both calls.
 */
package app.core;

/**
 * Callback of StartupTask: onLoadStart before the background work, onLoadFinished with its result.
 */
public interface LoadListener {
    void onLoadStart();

    void onLoadFinished(boolean result);
}
