/*
 * Loads the payment page from the "redirect_url" extra in a WebView. Page events go to
 * PaymentWebViewClient and PaymentWebChromeClient, which both receive this activity and can reach
 * its progress and error layouts through its public fields.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torvevo.retail.R;

import app.listeners.PaymentWebViewClient;
import app.listeners.PaymentWebChromeClient;

public class PaymentWebViewActivity extends BaseActivity {
    public String redirectUrl;
    public WebView webView;
    public FrameLayout lytProgress;
    public LinearLayout lytWebError;
    public ProgressBar progressBar;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Without extras, redirectUrl stays null and is still passed to loadUrl.
        if (getIntent().getExtras() != null) {
            redirectUrl = getIntent().getExtras().getString("redirect_url");
        }
        setContentView(R.layout.activity_payment_web_view);
        hideToolbarTitle();
        setupToolbar();

        webView = findViewById(R.id.webView);
        lytProgress = findViewById(R.id.lytProgress);
        lytWebError = findViewById(R.id.lytWebError);
        progressBar = findViewById(R.id.progressBar);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Android; Tablet; rv:20.0) Gecko/20.0 Firefox/20.0");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Both clients are attached before loadUrl, so they receive the events of the first load.
        webView.setWebViewClient(new PaymentWebViewClient(this));
        webView.setWebChromeClient(new PaymentWebChromeClient(this));
        webView.loadUrl(redirectUrl);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first and leaves the screen only when no page is left
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button. The method returns false because
        // onBackPressed has already handled the navigation.
        onBackPressed();
        return false;
    }
}
