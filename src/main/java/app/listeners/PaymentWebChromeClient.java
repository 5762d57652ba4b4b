/*
 * Mirrors the web view's load progress, from 0 to 100, onto the payment activity's progress bar,
 * then passes the event on to the default handler.
 */
package app.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvevo.retail.activity.PaymentWebViewActivity;

public class PaymentWebChromeClient extends WebChromeClient {

    public final PaymentWebViewActivity activity;

    public PaymentWebChromeClient(PaymentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
