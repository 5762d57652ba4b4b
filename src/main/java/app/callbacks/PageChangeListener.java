/*
 * Callback receiving the index of the newly selected page.
 */
package app.callbacks;

public interface PageChangeListener {
    void onPageChanged(int pageSelected);
}
