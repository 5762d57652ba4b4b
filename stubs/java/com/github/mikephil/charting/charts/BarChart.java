/*
 * Draws bars, values and x labels straight from BarData. Unlike the library's BarChart, it draws
 * no legend and handles no touch, so there is no highlighting, dragging or pinch zoom. X labels
 * fall on every whole step of x, not on label positions worked out from the axis range.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's BarChart (v3.1.0): a View that draws the bars of its BarData in
 * onDraw, from zero up (or down) to each entry's y, with the value above each bar and the x-axis
 * labels (turned by the label rotation angle) below or above the bars. animateY grows the bars.
 * The description and the value axes are kept as settings only and are not drawn.
 */
public class BarChart extends View {

    private BarData mData;
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final String mNoDataText = "No chart data available.";
    private float mPhaseY = 1f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mValueFormatter = new ValueFormatter() {};

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mBarPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Removes the data; the chart then shows the no-data text.
     */
    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Grows the bars from zero to their values over the given time.
     */
    public void animateY(int durationMillis) {
        // A ValueAnimator eases in and out by default, while the library's animateY(int) runs the
        // phase linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();

        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText(mNoDataText, (left + right) / 2f, (top + bottom) / 2f, mTextPaint);
            return;
        }

        // x range: half a bar's space beyond the first and last entry
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f, valueTextSize = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
            valueTextSize = Math.max(valueTextSize, set.getValueTextSize());
        }
        // The range is padded by half a unit whatever the bar width, while the library pads it by
        // half of BarData's bar width (0.425 with the 0.85 default).
        xMin -= 0.5f;
        xMax += 0.5f;
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }

        // room for the x labels, turned by the rotation angle
        float labelSpace = 0f;
        ValueFormatter formatter = mXAxis.getValueFormatter();
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += labelStep()) {
                float w = mTextPaint.measureText(formatter.getFormattedValue(x));
                float h = mTextPaint.getTextSize();
                labelSpace = Math.max(labelSpace, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(h * Math.cos(angle))));
            }
            labelSpace += Utils.convertDpToPixel(5f);
        }
        boolean labelsOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float contentTop = top + valueTextSize + (labelsOnTop ? labelSpace : 0f);
        float contentBottom = bottom - (labelsOnTop ? 0f : labelSpace);
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (contentBottom - contentTop) / (yMax - yMin);
        float zeroY = contentBottom + yMin * scaleY;

        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += labelStep()) {
                float px = left + (x - xMin) * scaleX;
                canvas.drawLine(px, contentTop, px, contentBottom, mLinePaint);
            }
        }

        // bars, then their values
        int setCount = mData.getDataSets().size();
        float groupWidth = mData.getBarWidth() * scaleX;
        for (int s = 0; s < setCount; s++) {
            BarDataSet set = mData.getDataSets().get(s);
            float barWidth = groupWidth / setCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntries().get(i);
                float barLeft = left + (e.getX() - xMin) * scaleX - groupWidth / 2f + s * barWidth;
                float barTop = zeroY - e.getY() * mPhaseY * scaleY;
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, Math.min(barTop, zeroY), barLeft + barWidth, Math.max(barTop, zeroY), mBarPaint);
                mTextPaint.setTextSize(set.getValueTextSize());
                float textY = e.getY() >= 0 ? barTop - Utils.convertDpToPixel(2f) : barTop + set.getValueTextSize();
                // Every value goes through this one formatter, while the library formats each data
                // set's values with that set's own formatter.
                canvas.drawText(mValueFormatter.getFormattedValue(e.getY()), barLeft + barWidth / 2f, textY, mTextPaint);
            }
        }

        if (!mXAxis.isEnabled()) {
            return;
        }
        float axisY = labelsOnTop ? contentTop : contentBottom;
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, axisY, right, axisY, mLinePaint);
        }
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setTextAlign(mXAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER
                : (mXAxis.getLabelRotationAngle() < 0f) == labelsOnTop ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float gap = Utils.convertDpToPixel(5f);
        for (float x = (float) Math.ceil(xMin); x <= xMax; x += labelStep()) {
            float px = left + (x - xMin) * scaleX;
            float py = labelsOnTop ? axisY - gap : axisY + gap + mTextPaint.getTextSize();
            canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), px, py - mTextPaint.getTextSize() / 2f);
            canvas.drawText(formatter.getFormattedValue(x), px, py, mTextPaint);
            canvas.restore();
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float labelStep() {
        return mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1f) : 1f;
    }
}
