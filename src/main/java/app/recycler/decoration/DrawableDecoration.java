/*
 * RecyclerView divider in two halves that work together. getItemOffsets reserves the drawable's
 * size after each item except the last, and onDraw paints the drawable into that gap. Both use
 * isVertical to choose bottom or right, so the reserved space and the drawing stay aligned.
 */
package app.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable as a divider after each item but the last: below it in a vertical list, to
 * its right in a horizontal one, as thick as the drawable's intrinsic size.
 */
public class DrawableDecoration extends RecyclerView.ItemDecoration {

    public final Drawable drawable;

    public DrawableDecoration(Drawable drawable) {
        this.drawable = drawable;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager, including none, counts as
        // vertical.
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views no longer bound to an adapter position, such as ones being
        // removed. Example: with 4 items, positions 0 to 2 get a gap and position 3 does not.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            // Space below the item, as tall as the drawable's intrinsic height.
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same skip rule as getItemOffsets, so no divider is drawn where no space was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (vertical) {
                // Adding the translation keeps the divider attached to an item that is animating
                // vertically.
                int top = child.getBottom() + (int) child.getTranslationY();
                drawable.setBounds(child.getLeft(), top, child.getRight(), top + drawable.getIntrinsicHeight());
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                // Spans the child's height and starts right after its right edge.
                drawable.setBounds(left, child.getTop(), left + drawable.getIntrinsicWidth(), child.getBottom());
            }
            drawable.draw(canvas);
        }
    }
}
