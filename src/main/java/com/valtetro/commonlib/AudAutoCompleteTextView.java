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
     * Milliseconds. A change applies from the next keystroke.
     */
    public int delayMillis = 750;
    public ProgressBar loadingIndicator;

    /**
     * Bound to the looper of the thread that builds the view.
     */
    public final Handler filterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dispatchFiltering(AudAutoCompleteTextView.this, (CharSequence) msg.obj, msg.arg1);
        }
    };

    public static void dispatchFiltering(AudAutoCompleteTextView view, CharSequence charSequence, int i) {
        view.superPerformFiltering(charSequence, i);
    }


    public AudAutoCompleteTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }



    @Override
    public void onFilterComplete(int paramInt) {
        if (this.loadingIndicator != null)
            this.loadingIndicator.setVisibility(View.GONE);
        super.onFilterComplete(paramInt);
    }

    @Override
    public void performFiltering(CharSequence paramCharSequence, int paramInt) {
        if (this.loadingIndicator != null)
            this.loadingIndicator.setVisibility(View.VISIBLE);
        // Drops the pending request, so only the last text typed within the delay gets filtered.
        // arg1 is never set, so the forwarded int is always 0.
        this.filterHandler.removeMessages(100);
        Handler localHandler = this.filterHandler;
        localHandler.sendMessageDelayed(localHandler.obtainMessage(100, paramCharSequence), this.delayMillis);
    }

    public void setAutoCompleteDelay(int paramInt) {
        this.delayMillis = paramInt;
    }

    public void setLoadingIndicator(ProgressBar paramProgressBar) {
        this.loadingIndicator = paramProgressBar;
    }

    private void superPerformFiltering(CharSequence paramCharSequence, int paramInt) {
        super.performFiltering(paramCharSequence, paramInt);
    }
}
