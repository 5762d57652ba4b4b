/*
 * Snaps a RecyclerView so the chosen child's start edge, not its center, lines up with the start
 * padding. For a LinearLayoutManager, findSnapView picks the first visible item while at least
 * half of it still shows, otherwise the next one, and picks none once the last item is fully
 * visible. calculateDistanceToFinalSnap then gives the scroll needed on each axis. Both methods
 * share lazily created OrientationHelper fields.
 */
package app.pagination;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Created on first use and never replaced by this class, so each stays bound to the layout
     * manager it was first built from.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {

        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            // Offset of the child's decorated start from the padded start; e.g. a start of 130
            // with 16 padding scrolls 114, and a negative value scrolls back.
            out[0] = horizontalHelper.getDecoratedStart(view) - horizontalHelper.getStartAfterPadding();
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }

            out[1] = verticalHelper.getDecoratedStart(view) - verticalHelper.getStartAfterPadding();
        } else {
            out[1] = 0;
        }


        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {

            // A horizontally scrolling manager uses the horizontal helper; anything else is
            // treated as vertical.
            if (layoutManager.canScrollHorizontally()) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return this.findCenterView(layoutManager, this.horizontalHelper);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return this.findCenterView(layoutManager, verticalHelper);
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();

            boolean isLastItemVisible = (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount()-1);

            // There is no snap target when nothing is visible or the last item is fully shown, so
            // the list can rest at its end.
            if (firstChild == RecyclerView.NO_POSITION || isLastItemVisible) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // Example: with a measurement of 100, an end of 50 keeps the first child, while 49 or 0
            // moves to the next position.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                // We're not totally out of view
                return child;
            } else {

                if (linearLayoutManager.findLastCompletelyVisibleItemPosition()==layoutManager.getItemCount()-1) {
                    return null;
                } else {
                    // The next position is chosen when less than half of the first child remains
                    // on screen.
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }
}
