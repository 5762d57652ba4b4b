package app.recycler.swipe;

/**
 * Listener handed to SwipeCallback; it has nothing to be told.
 */
public interface SwipeListener {
}
