package app.recycler.swipe;

/**
 * Marks the holders whose item is highlighted while it is dragged or swiped.
 */
public interface Swipeable {
}
