/*
 * Base list item holding a bound flag and an enabled flag, enabled by default.
 */
package app.recycler;

public abstract class Model {

    public boolean bound;
    public boolean enabled = true;

    public final void setPosition(int position) {
    }

}
