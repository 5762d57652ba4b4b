/*
 * Starts a download of the activity's pdfUrl when clicked, passing FAQ PDF as the label.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.WebViewActivity;

public class WebViewFaqClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewFaqClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDownload(activity.pdfUrl, "FAQ PDF");
    }
}
