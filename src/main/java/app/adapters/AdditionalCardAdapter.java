/*
 * Shows a list of additional cards in a RecyclerView, each either as an image loaded through the
 * Glide RequestManager or as a page loaded into a WebView. getItemViewType picks view type 1 for
 * cards whose content type is "youtube" and 0 otherwise. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes the card's content string to the holder as an image source
 * or as a URL. Taps on image cards report their adapter position to the listener field, which can
 * be assigned after construction.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCard;
import com.bumptech.glide.RequestManager;
import ui.util.ViewStringHelper;

import java.util.List;

public class AdditionalCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference and read on every bind and count, so changes to it
     * only show after a notify call.
     */
    public List<AdditionalCard> cards;
    public RequestManager requestManager;

    public AdditionalCardAdapter(List<AdditionalCard> cards, RequestManager requestManager) {
        this.cards = cards;
        this.requestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 1 comes from getItemViewType for "youtube" cards; every other value, including 0,
        // gets the image layout.
        if (viewType == 1) {
            view = ViewStringHelper.inflate(viewGroup, R.layout.item_offer_youtube, viewGroup, false);
            return new VideoViewHolder(view);
        } else {
            view = ViewStringHelper.inflate(viewGroup, R.layout.item_offer_image, viewGroup, false);
            return new CardImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardImageViewHolder) {
            ImageView imageView = ((CardImageViewHolder) holder).imageView;
            AdditionalCard card = cards.get(position);
            // The card's content string is the image source handed to Glide; on a recycled holder
            // this request replaces the previous one on the same ImageView.
            requestManager.load(card.getContent()).into(imageView);
        } else if (holder instanceof VideoViewHolder) {
            WebView webView = ((VideoViewHolder) holder).webView;
            AdditionalCard card = cards.get(position);
            // For video cards the same content string is treated as a URL and loaded into the
            // reused WebView each time the row is bound.
            webView.loadUrl(card.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    // 1 = YouTube card shown in a WebView, 0 = image card
    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive, so only the lowercase value selects the
        // video layout.
        return cards.get(position).getContentType().equals("youtube") ? 1 : 0;
    }

    public class CardImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CardImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivCard);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be assigned after holders are
                    // created; while it is null, taps are ignored.
                    PageChangeListener listener = AdditionalCardAdapter.this.listener;
                    if (listener != null) {
                        listener.onPageChanged(getAdapterPosition());
                    }
                }
            });
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;

        @SuppressLint("SetJavaScriptEnabled")
        public VideoViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.wvOther);
            // Settings are applied once per holder, so every page that onBindViewHolder later
            // loads into this WebView runs with JavaScript, DOM storage and file access enabled,
            // and with pinch zoom but no on-screen zoom buttons.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // Setting a WebViewClient keeps link navigation inside this WebView; its error
            // callback only defers to the default behaviour.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }
            });
        }
    }

    /**
     * Set by the owner to receive the adapter position of tapped image cards; it may stay null.
     */
    public PageChangeListener listener;
}
