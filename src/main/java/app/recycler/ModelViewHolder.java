/*
 * Base row holder that inflates its layout through the owning adapter and keeps the host and bound
 * model; the host must be a ModelAdapter.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.delegate.DelegateHost;
import app.recycler.swipe.Swipeable;

public abstract class ModelViewHolder<T extends Model> extends RecyclerView.ViewHolder implements Swipeable {

    public T model;
    public final DelegateHost adapter;

    public ModelViewHolder(DelegateHost delegateHost, int layoutRes) {
        super(inflateItemView(delegateHost, layoutRes));
        this.adapter = delegateHost;
        ((ModelAdapter) adapter).createDelegate();
    }

    /**
     * Static so it can run inside the super call; attachToRoot is false because RecyclerView adds
     * the row itself.
     */
    private static View inflateItemView(DelegateHost delegateHost, final int layoutRes) {
        ModelAdapter adapter = (ModelAdapter) delegateHost;
        return adapter.layoutInflater.inflate(layoutRes, adapter.recyclerView, false);
    }
}
