/*
 * Drives the payment web page. It shows the progress layout while a page loads, shows the error
 * layout when the main page fails, and watches navigation for the store's return address. An https
 * navigation to that host ends the activity, with RESULT_OK only when the query carries
 * status=accepted. Any other navigation loads normally in the web view.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvevo.retail.activity.PaymentWebViewActivity;

public class PaymentWebViewClient extends WebViewClient {

    public final PaymentWebViewActivity activity;

    public PaymentWebViewClient(PaymentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //Detect payment callback and finish on return
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && "https".equalsIgnoreCase(uri.getScheme()) && "store.example".equalsIgnoreCase(uri.getHost())) {
            // Without an accepted status, the activity finishes without setting a result here, so
            // the caller gets RESULT_CANCELED unless a result was set earlier.
            if(isAccepted(uri))
                activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        } else {
            return false;
        }
    }

    private static boolean isAccepted(Uri uri) {
        // Both the name and the value are compared without regard to case, so STATUS=Accepted also
        // counts. Any parameter other than status is ignored.
        for (String name : uri.getQueryParameterNames()) {
            if ("status".equalsIgnoreCase(name) && "accepted".equalsIgnoreCase(uri.getQueryParameter(name)))
                return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.lytProgress.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new page hides an earlier error before showing progress.
        activity.lytWebError.setVisibility(View.GONE);
        activity.lytProgress.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a failed page stops the load; a failed image or script inside it does not.
        if (!request.isForMainFrame()) return;
        try {
            view.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.lytWebError.setVisibility(View.VISIBLE);
        activity.lytProgress.setVisibility(View.GONE);

        super.onReceivedError(view, request, error);
    }
}
