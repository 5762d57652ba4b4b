package app.recycler.swipe;

/**
 * The decoration drawn under a swiped item; ModelAdapter only keeps a field of this type.
 */
public class SwipeDecoration {
}
