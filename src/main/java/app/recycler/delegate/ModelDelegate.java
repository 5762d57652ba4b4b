package app.recycler.delegate;

/**
 * What ModelAdapter.createDelegate hands out; no adapter here makes one.
 */
public interface ModelDelegate {
}
