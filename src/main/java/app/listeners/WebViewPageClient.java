/*
 * Keeps page loads inside the web view activity's WebView and drives its progress and error
 * layouts. Each load start hides the error view and shows progress, and each finish hides
 * progress. An error on the main page stops loading and shows the error view.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvevo.retail.activity.WebViewActivity;

public class WebViewPageClient extends WebViewClient {
    public final WebViewActivity webViewActivity;

    public WebViewPageClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link loads in this same WebView, and returning true tells WebView that the URL was
        // handled here.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The error view is cleared at each start, so a retry after a failure hides the old error.
        webViewActivity.errorLayout.setVisibility(View.GONE);
        webViewActivity.progressLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This also runs after a failed load and hides only the progress layout, so an error view
        // shown earlier stays visible.
        webViewActivity.progressLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a failed page stops the load; a failed image or script inside it does not.
        if (!request.isForMainFrame()) return;
        // stopLoading is wrapped in a try block so that an exception there cannot stop the error
        // view from being shown.
        try { view.stopLoading(); } catch (Exception e) { e.printStackTrace(); }
        webViewActivity.errorLayout.setVisibility(View.VISIBLE);
        webViewActivity.progressLayout.setVisibility(View.GONE);
        super.onReceivedError(view, request, error);
    }
}
