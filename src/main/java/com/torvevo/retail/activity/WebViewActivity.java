/*
 * Shows either a URL or an HTML string passed in the intent inside a WebView. When HTML is shown,
 * PDF and document footer items appear for the links that were passed. Downloads go through the
 * system DownloadManager. startDownload records the id of the latest request, and a receiver
 * registered from onResume to onPause shows a toast when that download finishes with a file. Back
 * presses step back through the WebView history before leaving the screen.
 */
package com.torvevo.retail.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torvevo.retail.R;

import app.listeners.FaqClickListener;
import app.listeners.WebViewChromeClient;
import app.listeners.WebViewFaqClickListener;
import app.listeners.WebViewPageClient;

public class WebViewActivity extends BaseActivity
{
	public WebView webView;
	public LinearLayout savePdfLayout;
	public LinearLayout saveDocLayout;
	public LinearLayout footerLayout;
	public LinearLayout errorLayout;
	public FrameLayout progressLayout;
	public ProgressBar progressBar;

	/**
	 * This holds the id of the most recently enqueued download. A newer download replaces it, so
	 * only the latest one is announced.
	 */
	public long downloadId;
	public String htmlContent, url, pdfUrl, docUrl;
	public boolean loadingPdf;
	public DownloadManager downloadManager;

	@Override
	public void initActivity(Bundle savedInstanceState)
	{
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			htmlContent = extras.getString("html_to_load");
			url = extras.getString("url_to_load");
			pdfUrl = extras.getString("pdf_url");
			docUrl = extras.getString("doc_url");
			// A missing "loading_pdf" key reads as false.
			loadingPdf = extras.getBoolean("loading_pdf");
		}

		setContentView(R.layout.activity_web_view);
		setupViews();
		setupToolbar();
		webView = findViewById(R.id.webView);
		savePdfLayout = findViewById(R.id.lytSavePdf);
		saveDocLayout = findViewById(R.id.lytSaveDoc);
		footerLayout = findViewById(R.id.lytFooter);
		errorLayout = findViewById(R.id.lytWebError);
		progressLayout = findViewById(R.id.lytProgress);
		progressBar = findViewById(R.id.progressBar);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);

		// In PDF mode, the wide viewport plus overview mode fits the page to the screen width.
		// Otherwise the page lays out at the device width.
		if (loadingPdf)
		{
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
		}
		else
		{
			webView.getSettings().setUseWideViewPort(false);
		}

		webView.setWebViewClient(new WebViewPageClient(this));
		webView.setWebChromeClient(new WebViewChromeClient(this));

		// A non-empty url wins over htmlContent, and the footer items are only offered in the HTML
		// branch.
		if (url != null && !url.isEmpty())
		{
			webView.loadUrl(url);
		}
		else
		{
			webView.loadData(htmlContent, "text/html", "UTF-8");

			if (pdfUrl != null && !pdfUrl.isEmpty())
			{
				savePdfLayout.setVisibility(View.VISIBLE);
				// The footer shows if either link is present and stays hidden when neither is.
				footerLayout.setVisibility(View.VISIBLE);
			}
			if (docUrl != null && !docUrl.isEmpty())
			{
				saveDocLayout.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.VISIBLE);
			}
		}

		savePdfLayout.setOnClickListener(new WebViewFaqClickListener(this));
		saveDocLayout.setOnClickListener(new FaqClickListener(this));
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		// Returning false leaves navigation to onBackPressed, which has already handled the back
		// press.
		return false;
	}

	@Override
	public void onBackPressed()
	{
		if (webView.canGoBack())
		{
			webView.goBack();
		}
		else
		{
			// hand the back press over to the activity's back dispatcher
			super.onBackPressed();
		}
	}

	public final void startDownload(String downloadLink, String fileName)
	{
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadLink));

		// The download may run on metered and roaming networks, and its notification stays visible
		// after it completes.
		request.setTitle(fileName).setAllowedOverMetered(true)
			   .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
			   .setAllowedOverRoaming(true);

		// The manager is kept in a field because the receiver queries it for the downloaded file.
		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		downloadId = downloadManager.enqueue(request);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registration is paired with the unregister in onPause. A download that finishes while
		// the screen is paused is not announced.
		registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		unregisterReceiver(downloadReceiver);
	}

	public BroadcastReceiver downloadReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The default of -1 is never a real id, so a broadcast without an id never matches.
			long broadcastId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// The broadcast comes for failed downloads too, which have no file.
			if (downloadId == broadcastId && downloadManager.getUriForDownloadedFile(broadcastId) != null)
			{
				Toast.makeText(context, "Download Complete.", Toast.LENGTH_SHORT).show();
			}
		}
	};
}
