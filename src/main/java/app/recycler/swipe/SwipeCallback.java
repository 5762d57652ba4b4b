/*
 * Touch callback that lets rows be dragged to reorder and, outside grids, swiped away, editing the
 * ModelAdapter's models list directly. onSelectedChanged highlights a row when a drag or swipe
 * starts, onChildDraw fades swiped rows, and clearView restores full opacity and a transparent
 * background when the gesture ends.
 */
package app.recycler.swipe;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ModelAdapter;
import app.recycler.ModelViewHolder;

import java.util.Collections;

public final class SwipeCallback extends ItemTouchHelper.Callback {

    public final SwipeListener callback;

    public SwipeCallback(SwipeListener swipeListener) {
        this.callback = swipeListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0F);
        if (viewHolder instanceof Swipeable) {
            ((ModelViewHolder) viewHolder).itemView.setBackgroundColor(0);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags;
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid: 15 allows drag up, down, left and right with no swipe, which packs to 15 +
            // 983040 = 983055.
            dragFlags = 15;
            swipeFlags = 0;
        } else {
            // List: 3 allows vertical drag and 48 allows swipe toward start or end, which packs to
            // 51 + 12288 + 196608 = 208947.
            dragFlags = 3;
            swipeFlags = 48;
        }
        // Idle, swipe and drag flags packed one byte apart
        return ((dragFlags | swipeFlags) << 0) | (swipeFlags << 8) | (dragFlags << 16);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A swipe fades the item out while it slides
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: width 1000 and dX -250 give alpha 0.75, and a full-width slide reaches 0.
            // The default drawing is skipped, so the row is moved by setTranslationX alone.
            float alpha = 1.0f - (Math.abs(dX) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof Swipeable) {
            ((ModelViewHolder) viewHolder).itemView.setBackgroundColor(Color.parseColor("#DFDFDF"));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Moves the dragged model to the target's place in the adapter's list.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        ModelAdapter adapter = (ModelAdapter) recyclerView.getAdapter();
        // Swaps the two entries, so positions 1 and 2 of [A, B, C] give [A, C, B]; returning true
        // tells ItemTouchHelper the move happened.
        Collections.swap(adapter.models, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Removes the swiped model from the adapter's list.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The holder's host must be a ModelAdapter; the row at the holder's current position is
        // removed, then the removal is announced.
        ModelAdapter adapter = (ModelAdapter) ((ModelViewHolder) viewHolder).adapter;
        int position = viewHolder.getAdapterPosition();
        adapter.models.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
