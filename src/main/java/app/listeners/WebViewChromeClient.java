/*
 * Copies the WebView's loading progress, from 0 to 100, onto the web view activity's progress bar.
 */
package app.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvevo.retail.activity.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity webViewActivity;

    public WebViewChromeClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webViewActivity.progressBar.setProgress(newProgress);
        // The superclass call runs the default handling after the bar has been updated.
        super.onProgressChanged(view, newProgress);
    }
}
