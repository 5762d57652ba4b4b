/*
 * Shows a list of promotional cards together with a FAQ card and a useful-links card.
 * onViewCreated binds the views and hands the shared additionalCards list to the adapter.
 * loadDashboard fetches the express dashboard with the checkout authorization header. On success
 * it keeps the FAQ and link strings in fields, appends the dashboard's cards to the list,
 * refreshes the adapter and reveals the two hidden cards. The progress bar is hidden whether the
 * request succeeds or fails. Loading is started through reload, which AdditionalCardsCallback
 * calls.
 */
package app.retail.ui.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.checkout.CheckoutHelper;
import app.adapters.AdditionalCardAdapter;
import app.network.signing.ApiClient;

import com.torvevo.retail.R;
import com.torvevo.retail.model.expressDashboard.DashboardResponse;
import com.torvevo.retail.model.expressDashboard.ExpressCard;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCard;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCardsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AdditionalCardsFragment extends BaseNetworkFragment {

    public RecyclerView cardsList;
    public AdditionalCardAdapter cardsAdapter;
    public LinearLayoutManager layoutManager;
    public AdditionalCardsResponse cardsResponse;
    public CardView usefulLinksCard, faqCard;
    /**
     * This same list instance is passed to the adapter. Code changes it in place and then calls
     * notifyDataSetChanged, so giving the field a new list would leave the adapter showing the old
     * one.
     */
    public List<AdditionalCard> additionalCards = new ArrayList<>();
    public Context context;
    public Activity hostActivity;
    /**
     * These are null until a successful dashboard load fills them in.
     */
    public String faqDescription, usefulLinks, faqDocUrl, faqPdfUrl;
    public ProgressBar loadingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_offers, container, false);
    }

    /**
     * The dashboard callbacks use context, loadingBar, cardsAdapter, faqCard and usefulLinksCard.
     * A load must therefore not finish before this method has assigned them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        context = requireContext();
        hostActivity = requireActivity();
        cardsAdapter = new AdditionalCardAdapter(additionalCards, Glide.with(this));
        layoutManager = new LinearLayoutManager(context);
        usefulLinksCard = view.findViewById(R.id.cvUsefulLinks);
        faqCard = view.findViewById(R.id.cvFaq);
        loadingBar = view.findViewById(R.id.progressBar);
        cardsList = view.findViewById(R.id.rvCards);
        cardsList.setLayoutManager(layoutManager);
        cardsList.setAdapter(cardsAdapter);
        // These listener objects receive the fragment itself, not the link values. Values that
        // arrive later are therefore still available to them at click time.
        usefulLinksCard.setOnClickListener(new HtmlLinkClickListener(this));
        faqCard.setOnClickListener(new DocumentLinksClickListener(this));
        cardsAdapter.listener = new AdditionalCardClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onViewCreated has created cardsAdapter. The catch swallows
        // the exception that follows.
        if (!isVisibleToUser) {
            try {
                cardsAdapter.notifyDataSetChanged();

            } catch (Exception ignored) {

            }
        }
    }

    /**
     * This static entry point is called by AdditionalCardsCallback once its own request is done.
     */
    public static void reload(AdditionalCardsFragment owner) {

        owner.loadDashboard();

    }

    public final void loadDashboard() {


        // Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
        // below can change views directly.
        Call<DashboardResponse> call = ApiClient.getApiService().getExpressDashboard(CheckoutHelper.authorizationHeader());
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // The bar is hidden before the outcome is checked, so it goes away for error
                // responses as well.
                loadingBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    DashboardResponse dashboard = response.body();

                    // The attribute, its faq and the special-offer, popular-item, free-delivery and
                    // tutorial blocks must all be non-null. A missing one throws inside this
                    // callback.
                    usefulLinks = dashboard.getData().getAttribute().getUsefulLinks();
                    faqDescription = dashboard.getData().getAttribute().getFaq().getDescription();
                    faqPdfUrl = dashboard.getData().getAttribute().getFaq().getPdfUrl();
                    faqDocUrl = dashboard.getData().getAttribute().getFaq().getDocUrl();

                    // Express cards are optional. A null or empty list skips straight to the four
                    // fixed cards.
                    if (dashboard.getData().getExpressCards() != null)
                        if (!dashboard.getData().getExpressCards().isEmpty()) {
                            for (ExpressCard c : dashboard.getData().getExpressCards()) {

                                // Each express card becomes a card of type "other". For example,
                                // two express cards plus the four fixed ones below add six
                                // entries, with the express cards first.
                                AdditionalCard ac = new AdditionalCard(c.getImage(), "other", c.getTitle(), c.getLink());
                                additionalCards.add(ac);
                            }
                        }

                    // The special offer, most popular item and free delivery cards use type
                    // "image". They take their image and URL from the matching attribute block.
                    AdditionalCard specialOffer = new AdditionalCard(dashboard.getData().getAttribute().getSpecialOffer().getImage(), "image", "Special Offer", dashboard.getData().getAttribute().getSpecialOffer().getUrl());
                    additionalCards.add(specialOffer);

                    AdditionalCard popular = new AdditionalCard(dashboard.getData().getAttribute().getMostPopularItem().getImage(), "image", "Most Popular Item", dashboard.getData().getAttribute().getMostPopularItem().getUrl());
                    additionalCards.add(popular);

                    AdditionalCard freeDelivery = new AdditionalCard(dashboard.getData().getAttribute().getFreeDelivery().getImage(), "image", "Free Delivery", dashboard.getData().getAttribute().getFreeDelivery().getUrl());
                    additionalCards.add(freeDelivery);

                    // The tutorial URL goes in the slot that holds the image for the other cards.
                    // Its type is "youtube" and its link is empty.
                    AdditionalCard tutorial = new AdditionalCard(dashboard.getData().getAttribute().getTutorial().getUrl(), "youtube", "Tutorial", "");
                    additionalCards.add(tutorial);

                    cardsAdapter.notifyDataSetChanged();
                    // The FAQ and useful-links cards only become visible after their strings have
                    // been set above.
                    faqCard.setVisibility(View.VISIBLE);
                    usefulLinksCard.setVisibility(View.VISIBLE);

                } else {
                    // An error response shows a generic toast and leaves the list and cards
                    // unchanged.
                    Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                loadingBar.setVisibility(View.GONE);
                // The failure message goes through showErrorMessage, which shows the no-internet
                // layout instead when the device is offline.
                showErrorMessage(t.getLocalizedMessage());
            }
        });
    }


}
