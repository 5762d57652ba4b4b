/*
 * Debounces auto-complete filtering. Each performFiltering call shows the optional progress bar
 * and replaces any pending message 100 with the new text, delayed by delayMillis. When the message
 * arrives, the handler runs the superclass filtering for the newest text, and onFilterComplete
 * hides the bar.
 */
package com.valtetro.commonlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete text view that delays filtering by 750ms (configurable).
 * Each further keystroke drops the pending filtering call and waits the delay again.
 */
public class AudAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * In milliseconds; a change applies from the next keystroke.
     */
    public int delayMillis = 750;
    public ProgressBar loadingIndicator;

    /**
     * Bound to the looper of the thread that creates the view, normally the UI thread.
     */
    public final Handler filterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obtainMessage(what, obj) leaves arg1 at 0, so the superclass always receives keyCode
            // 0.
            dispatchFiltering(AudAutoCompleteTextView.this, (CharSequence) msg.obj, msg.arg1);
        }
    };

    public static void dispatchFiltering(AudAutoCompleteTextView view, CharSequence text, int keyCode) {
        view.superPerformFiltering(text, keyCode);
    }


    public AudAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void onFilterComplete(int count) {
        if (this.loadingIndicator != null)
            this.loadingIndicator.setVisibility(View.GONE);
        super.onFilterComplete(count);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        if (this.loadingIndicator != null)
            this.loadingIndicator.setVisibility(View.VISIBLE);
        // Only the latest text survives. With a 750 ms delay, keystrokes at 0, 300 and 600 ms lead
        // to a single filtering at 1350 ms, for the last text.
        this.filterHandler.removeMessages(100);
        this.filterHandler.sendMessageDelayed(this.filterHandler.obtainMessage(100, text), this.delayMillis);
    }

    public void setAutoCompleteDelay(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    private void superPerformFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }
}
