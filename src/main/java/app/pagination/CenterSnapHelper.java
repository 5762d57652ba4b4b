package app.pagination;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.s.d.q;
import c.s.d.s;
import c.s.d.t;
import c.s.d.u;

/**
 * Per-axis snap distances. An axis the layout manager cannot scroll gets 0, and other layout
 * managers defer to the superclass.
 */
public class CenterSnapHelper extends q {

    public u verticalHelper;
    public u horizontalHelper;

    @Override
    public int[] a(RecyclerView.LayoutManager layoutManager, View view) {

        int[] out = new int[2];

        // Each orientation helper is created on first use and then reused by both snap methods.
        if (layoutManager.b()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = new s(layoutManager);
            }
            out[0] = horizontalHelper.d(view) - horizontalHelper.f();
        } else {
            out[0] = 0;
        }

        if (layoutManager.c()) {
            if (verticalHelper == null) {
                verticalHelper = new t(layoutManager);
            }

            out[1] = verticalHelper.d(view) - verticalHelper.f();
        } else {
            out[1] = 0;
        }


        return out;
    }

    @Override
    public View a(RecyclerView.LayoutManager layoutManager) {
        // The LinearLayoutManager target comes from findCenterView along its one scroll axis; any
        // other manager uses the superclass choice.
        if (layoutManager instanceof LinearLayoutManager) {

            if (layoutManager.b()) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new s(layoutManager);
                }
                return this.findCenterView(layoutManager, this.horizontalHelper);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = new t(layoutManager);
                }
                return this.findCenterView(layoutManager, verticalHelper);
            }
        } else {
            return super.a(layoutManager);
        }
    }

    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
    }

    /**
     * Returning null means no snap. That happens when no child is visible or the last item is
     * already visible, so the list end is never pulled back.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, u helper) {
        if (layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.N();

            boolean isLastItemVisible = (((LinearLayoutManager) layoutManager).O() == layoutManager.k()-1);

            if (firstChild == RecyclerView.NO_POSITION || isLastItemVisible) {
                return null;
            }

            View child = layoutManager.f(firstChild);
            // Example: with b of 100, an a of 50 keeps the first child, while 49 or 0 moves to the
            // next position.
            if (helper.a(child) >= helper.b(child) / 2 && helper.a(child) > 0) {
                // We're not totally out of view
                return child;
            } else {

                if (((LinearLayoutManager) layoutManager).O()==layoutManager.k()-1) {
                    return null;
                } else {
                    return layoutManager.f(firstChild + 1);
                }
            }
        } else {
            return super.a(layoutManager);
        }
    }
}
