/*
 * Backs a RecyclerView with the models list, binds each model to a month calendar view, and
 * manages dividers and drag-and-swipe touch handling. getItemViewType and onCreateViewHolder go
 * through ViewTypeManager's map and reverseMap, so a model class must be registered there before
 * its row is shown. Binding and holder creation cast to PickerViewHolder, PickerModel and
 * PickerAdapter, so they only succeed for that picker pairing. The models list, layoutInflater and
 * recyclerView are public and shared: ModelViewHolder inflates rows with the latter two, and
 * SwipeCallback edits models in place. Companion.createConfig builds a ViewTypeManager when its
 * map is empty and returns a Config for a RecyclerView.
 */
package app.recycler;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.aminography.primeadapter.ViewTypeManager;
import com.aminography.primedatepicker.monthview.PrimeMonthView;

import app.picker.model.R;
import app.picker.model.adapter.PickerAdapter;
import app.picker.model.config.PickerConfig;
import app.picker.model.holder.MonthViewCallback;
import app.picker.model.holder.PickerViewHolder;
import app.picker.model.item.PickerModel;
import app.recycler.decoration.DrawableDecoration;
import app.recycler.delegate.DelegateHost;
import app.recycler.delegate.ModelDelegate;
import app.recycler.exception.UnknownModelException;
import app.recycler.swipe.SwipeCallback;
import app.recycler.swipe.SwipeDecoration;
import app.recycler.swipe.SwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one flat list of Model objects. ViewTypeManager maps each model class to a view type
 * and back.
 */
public abstract class ModelAdapter extends RecyclerView.Adapter implements DelegateHost {

    public static final Companion companion = new Companion(null);
    /**
     * Shared with SwipeCallback, which swaps and removes entries in place and then notifies this
     * adapter.
     */
    public List<Model> models = new ArrayList();
    /**
     * Must be set before any holder is created, since ModelViewHolder inflates each row through
     * it.
     */
    public LayoutInflater layoutInflater;
    public boolean visible = true;
    /**
     * Parent for inflated row layouts and target of setupItemTouchHelper and the divider methods,
     * so it needs to be set before those run.
     */
    public RecyclerView recyclerView;
    public boolean selectable;
    public boolean collapsible;
    public boolean dragEnabled;
    public ModelDelegate delegate;
    public ItemTouchHelper itemTouchHelper;
    public SwipeDecoration decoration;
    public SwipeCallback swipeCallback;

    @Override
    public int getItemViewType(int position) {
        // Looks up the view type for the model's class, which must already have an entry in
        // ViewTypeManager.map.
        return ViewTypeManager.map.get(models.get(position).getClass()).intValue();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public final Model getModel(int position) {
        return models.get(position);
    }

    /**
     * Copies the given elements into the existing list instead of keeping the caller's list, so
     * SwipeCallback's edits stay on this adapter's own list; every row is then redrawn.
     */
    public final void setModels(List<? extends Model> models) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    public static final void readDecoration(ModelAdapter modelAdapter) {
        SwipeDecoration decoration = modelAdapter.decoration;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModelViewHolder modelViewHolder = (ModelViewHolder) viewHolder;
        Model model = models.get(position);
        model.setPosition(position);
        // bound stays true only while drag is enabled; once drag is off, binding clears it and
        // nothing here sets it back.
        model.bound = model.bound && dragEnabled;
        modelViewHolder.model = model;
        model.setPosition(modelViewHolder.getAdapterPosition());
        // Binding assumes a PickerViewHolder and a PickerModel at every position; any other type
        // fails with ClassCastException.
        PickerViewHolder pickerViewHolder = (PickerViewHolder) modelViewHolder;
        PickerModel pickerModel = (PickerModel) model;
        // The holder itself listens for day picks and height detection on the month view, which is
        // then moved to the model's year and month.
        View itemView = pickerViewHolder.itemView;
        ((PrimeMonthView) itemView.findViewById(R.id.monthView)).setOnDayPickedListener(pickerViewHolder);
        ((PrimeMonthView) itemView.findViewById(R.id.monthView)).setOnHeightDetectListener$library_release(pickerViewHolder);
        PickerConfig config = pickerViewHolder.config;
        // Without a holder config the MonthViewCallback is skipped, and only the listeners and the
        // year and month are applied.
        if (config != null) {
            ((PrimeMonthView) itemView.findViewById(R.id.monthView)).doNotInvalidate(new MonthViewCallback(config, pickerModel, itemView, pickerViewHolder, pickerModel));
        }
        ((PrimeMonthView) itemView.findViewById(R.id.monthView)).goTo(pickerModel.year, pickerModel.month);
    }

    /**
     * Runs once: while itemTouchHelper is non-null, later calls do nothing, so recyclerView must
     * be set before the first call because the helper is attached only here.
     */
    public final void setupItemTouchHelper() {
        if (itemTouchHelper == null) {
            // The listener is an empty anonymous SwipeListener; the list edits themselves happen
            // in SwipeCallback.onMove and onSwiped.
            SwipeListener listener = new SwipeListener() {};
            this.swipeCallback = new SwipeCallback(listener);
            itemTouchHelper = new ItemTouchHelper(this.swipeCallback);
            // Attaches the helper to recyclerView, detaching it from the previous one first
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PickerViewHolder holder = null;
        // viewType is the key back into the registry, the inverse of the ViewTypeManager.map lookup.
        Class cls = ViewTypeManager.reverseMap.get(viewType);
        // The adapter must be a PickerAdapter; its config is handed to each new holder.
        PickerAdapter pickerAdapter = (PickerAdapter) this;
        // Only PickerModel gets a holder here; any other class, or a view type missing from
        // reverseMap so that cls is null, ends in UnknownModelException.
        if (cls == PickerModel.class) {
            holder = new PickerViewHolder(pickerAdapter, pickerAdapter.config);
        }
        if (holder == null) {
            throw new UnknownModelException(cls, getClass());
        }
        return holder;
    }

    // Applies the default value of each argument whose bit is set in mask
    public static void addColorDividerWithDefaults(ModelAdapter adapter, int color, int thickness, int insetLeft, int insetTop, int insetRight, int insetBottom, int mask, Object superCall) {
        // superCall must be null; a non-null value is rejected before any default is applied.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDivider");
        }
        // Bit 1 picks the color parsed from #BDBDBD, bit 2 a thickness of 1, and bits 4, 8, 0x10
        // and 0x20 zero insets for left, top, right and bottom. For example, mask 0x3F yields a 1
        // px divider with no insets, while mask 0x03 keeps the caller's four insets.
        adapter.addColorDivider((mask & 1) != 0 ? Color.parseColor("#BDBDBD") : color, (mask & 2) != 0 ? 1 : thickness, (mask & 4) != 0 ? 0 : insetLeft,
                (mask & 8) != 0 ? 0 : insetTop, (mask & 0x10) != 0 ? 0 : insetRight, (mask & 0x20) == 0 ? insetBottom : 0);
    }

    public final void addColorDivider(int color, int thickness, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        GradientDrawable drawable = new GradientDrawable();
        // A rectangle whose intrinsic size is thickness by thickness, e.g. 1x1 px for the default.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(thickness, thickness);
        drawable.setColor(color);
        addInsetDivider(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * Replaces the divider: whenever any decorations exist, the one at index 0 is removed first,
     * even if no new one is added afterwards.
     */
    public final void addInsetDivider(Drawable drawable, int left, int top, int right, int bottom) {
        if ((recyclerView != null ? recyclerView.getItemDecorationCount() : 0) > 0) {
            if (recyclerView != null) {
                recyclerView.removeItemDecorationAt(0);
            }
        }
        // A new DrawableDecoration is added only for a LinearLayoutManager (GridLayoutManager
        // included, as a subclass) and a non-null drawable; a null recyclerView makes the whole
        // call do nothing.
        if ((recyclerView != null ? recyclerView.getLayoutManager() : null) instanceof LinearLayoutManager && drawable != null) {
            DrawableDecoration drawableDecoration = new DrawableDecoration(new InsetDrawable(drawable, left, top, right, bottom));
            if (recyclerView != null) {
                recyclerView.addItemDecoration(drawableDecoration);
            }
        }
    }

    public ModelDelegate createDelegate() {
        return null;
    }

    /**
     * Bundle of RecyclerView settings built by createConfig; only recyclerView is set at
     * construction, and every other field keeps its Java default of null, false or 0.
     */
    public static final class Config {
        public final RecyclerView recyclerView;
        public boolean enabled;
        public Boolean clipToPadding;
        public Boolean nestedScrolling;
        public Boolean hasFixedSize;
        public Boolean reverseLayout;
        public Boolean stackFromEnd;
        public Boolean overScroll;
        public Boolean smoothScroll;
        public RecyclerView.LayoutManager layoutManager;
        public Drawable divider;
        public int dividerWidth;
        public int dividerHeight;
        public int paddingStart;
        public int paddingEnd;
        public RecyclerView.ItemAnimator itemAnimator;
        public SnapHelper snapHelper;

        public Config(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    public static final class Companion {
        /**
         * marker is ignored; the single companion instance passes null.
         */
        public Companion(Object marker) {
        }

        public final Config createConfig(RecyclerView recyclerView) {
            // Constructs a ViewTypeManager only while its map is empty, and the instance is not
            // kept.
            if (ViewTypeManager.map.isEmpty()) {
                new ViewTypeManager();
            }
            return new Config(recyclerView);
        }
    }
}
