/*
 * Runtime failure raised for a model class that has no holder; the message names both classes.
 */
package app.recycler.exception;

/**
 * Thrown when an adapter is asked for a holder of a model class it has no holder for.
 */
public class UnknownModelException extends RuntimeException {

    public UnknownModelException(Class modelClass, Class adapterClass) {
        // The model part uses Class.toString, so it reads "class ..." or "interface ...", while
        // the adapter part is the bare class name.
        super("Unknown model " + modelClass + " in " + adapterClass.getName());
    }
}
