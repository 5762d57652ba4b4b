package app.recycler.delegate;

/**
 * The adapter side of a ModelViewHolder: ModelAdapter implements it, and each holder keeps the
 * adapter it was created by under this type.
 */
public interface DelegateHost {
}
