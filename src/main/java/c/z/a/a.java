package c.z.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a {
    /**
     * Single observer slot, read and written under this object's lock. Setting it replaces the
     * previous one, and null clears it.
     */
    public DataSetObserver b;
    /**
     * Holds every observer added through a(DataSetObserver). d() notifies them after the single
     * slot.
     */
    public final DataSetObservable a_4 = new DataSetObservable();

    /**
     * @return The number of pages.
     */
    public abstract int a();

    /**
     * @return A title for the page at the given position, or null.
     */
    public CharSequence a(int position) {
        return null;
    }

    /**
     * Creates the page for the given position inside the container.
     */
    public abstract Object a(ViewGroup container, int position);

    public void a(DataSetObserver observer) {
        a_4.registerObserver(observer);
    }

    public void a(Parcelable state, ClassLoader loader) {}

    public void a(ViewGroup container) {}

    /**
     * Removes the page at the given position from the container.
     */
    public abstract void a(ViewGroup container, int position, Object object);

    /**
     * @return Whether the view belongs to the given page object.
     */
    public abstract boolean a(View view, Object object);

    public int b() {
        return -1;
    }

    /**
     * Replaces rather than adds. Only one observer can occupy this slot at a time.
     */
    public void b(DataSetObserver observer) {
        synchronized (this) {
            this.b = observer;
        }
    }

    public void b(ViewGroup container) {}

    public void b(ViewGroup container, int position, Object object) {}

    /**
     * @return The width weight of a page; 1 by default.
     */
    public float c() {
        return 1.0F;
    }

    /**
     * Notifies the single observer set through {@link #b(DataSetObserver)},
     * then all registered observers.
     */
    public void d() {
        // The lock covers only the slot read, so b(...) cannot swap it mid-call. Registered
        // observers are notified outside the lock.
        synchronized (this) {
            if (b != null) {
                b.onChanged();
            }
        }
        a_4.notifyChanged();
    }

    /**
     * @return Saved state for this adapter
     */
    public Parcelable e() {
        return null;
    }
}
