/*
 * When the FAQ button is tapped, starts a download of the web view activity's docUrl under the
 * title FAQ DOC.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.WebViewActivity;

public class FaqClickListener implements View.OnClickListener {
    public final WebViewActivity webViewActivity;

    public FaqClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        webViewActivity.startDownload(webViewActivity.docUrl, "FAQ DOC");
    }
}
