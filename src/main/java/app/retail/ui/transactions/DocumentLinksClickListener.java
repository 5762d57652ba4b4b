/*
 * Opens the fragment's FAQ content in WebViewActivity when clicked, or shows a short "Not
 * available." toast when there is no FAQ description.
 */
package app.retail.ui.transactions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvevo.retail.activity.WebViewActivity;

/**
 * Click listener for document links.
 */
public class DocumentLinksClickListener implements View.OnClickListener {

    private final AdditionalCardsFragment fragment;

    public DocumentLinksClickListener(AdditionalCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only faqDescription is checked; faqPdfUrl and faqDocUrl are passed even when null.
        if (fragment.faqDescription != null) {
            // The HTML description, PDF URL and document URL travel in one intent under separate
            // extras, so the web view receives all three together.
            fragment.startActivity(new Intent(fragment.hostActivity, WebViewActivity.class)
                    .putExtra("html_to_load", fragment.faqDescription)
                    .putExtra("pdf_url", fragment.faqPdfUrl)
                    .putExtra("doc_url", fragment.faqDocUrl));
        } else {
            // The toast uses the fragment's stored context, not the host activity.
            Toast.makeText(fragment.context, "Not available.", Toast.LENGTH_SHORT).show();
        }
    }
}
