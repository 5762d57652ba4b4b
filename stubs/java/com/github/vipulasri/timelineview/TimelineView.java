package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for TimelineView's TimelineView (1.1.5): one step of a vertical timeline. It draws the
 * marker in the middle, a line from the top edge down to the marker and one from the marker down
 * to the bottom edge. The first step has no top line, the last no bottom line, a lone step neither.
 */
public class TimelineView extends View {

    /**
     * Where a step stands in the timeline; the view type of a timeline list item.
     */
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int BEGIN = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    public static class LineStyle {
        public static final int NORMAL = 0;
        public static final int DASHED = 1;
    }

    private Drawable mMarker;
    private int mMarkerSize;
    private int mStartLineColor = Color.GRAY;
    private int mEndLineColor = Color.GRAY;
    private boolean mDrawStartLine = true;
    private boolean mDrawEndLine = true;
    private int mLineWidth;
    private int mLineStyle = LineStyle.NORMAL;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marker size and line width are fixed here, and attrs goes only to View. The library
        // reads marker, markerSize, lineWidth, the line colours and lineStyle from the view's XML
        // attributes, so a layout's settings for them have no effect in this stub.
        mMarkerSize = dp(20);
        mLineWidth = dp(2);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setColor(Color.GRAY);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The line type of the item at position in a list of totalSize items.
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.BEGIN;
        } else if (position == totalSize - 1) {
            return LineType.END;
        } else {
            return LineType.NORMAL;
        }
    }

    /**
     * Shows or hides the top and bottom lines for the given line type.
     */
    public void initLine(int viewType) {
        mDrawStartLine = viewType == LineType.NORMAL || viewType == LineType.END;
        mDrawEndLine = viewType == LineType.NORMAL || viewType == LineType.BEGIN;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        mStartLineColor = color;
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        mEndLineColor = color;
        initLine(viewType);
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    public void setLineStyle(int lineStyle) {
        mLineStyle = lineStyle;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(mMarkerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(mMarkerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(mMarkerSize, Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()));
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float markerTop = cy - size / 2f;
        float markerBottom = cy + size / 2f;

        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setPathEffect(mLineStyle == LineStyle.DASHED ? new DashPathEffect(new float[] {dp(8), dp(4)}, 0) : null);
        if (mDrawStartLine) {
            mLinePaint.setColor(mStartLineColor);
            canvas.drawLine(cx, 0, cx, markerTop, mLinePaint);
        }
        if (mDrawEndLine) {
            mLinePaint.setColor(mEndLineColor);
            canvas.drawLine(cx, markerBottom, cx, getHeight(), mLinePaint);
        }
        if (mMarker != null) {
            mMarker.setBounds((int) (cx - size / 2f), (int) markerTop, (int) (cx + size / 2f), (int) markerBottom);
            mMarker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, size / 2f, mMarkerPaint);
        }
    }
}
