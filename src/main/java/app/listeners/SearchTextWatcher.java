/*
 * Drives live search in SearchActivity by debouncing keystrokes through the activity's shared
 * timer. Each text change cancels the pending timer. Empty or whitespace-only text clears the
 * results, the message and the clear button's tint. Any other text tints the button and schedules
 * a search 300 ms after the change. Typing again within 300 ms cancels the earlier search, so only
 * the last text is sent.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.SearchActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Cancelling here drops the search scheduled by the previous keystroke.
        if (activity.timer != null) {
            activity.timer.cancel();
        }

        if (s.toString().trim().isEmpty()) {

            activity.clearProducts();
            activity.ibClearSearch.setColorFilter(null);
            activity.tvMessage.setText("");
            activity.tvMessage.setVisibility(View.GONE);

        } else {
            // A gray tint on the clear button shows that the box holds text.
            activity.ibClearSearch.setColorFilter(ContextCompat.getColor(activity.activityContext, R.color.color_gray), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (!editable.toString().trim().isEmpty()) {
            activity.timer = new Timer();

            // Debounce: search only once typing has paused
            activity.timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The timer task runs on the Timer's own background thread, not the UI thread.
                    SearchActivity.refreshResults(activity);
                    SearchActivity.runSearch(activity, editable.toString());
                }
            }, 300);
        }
    }

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }
}
