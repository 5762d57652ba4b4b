/*
 * Retrofit callback for the additional cards request. When the response succeeds and has a
 * non-empty data list, it appends that list to the fragment's shared card list and refreshes the
 * adapter. Whatever the outcome, it then triggers the fragment's dashboard load.
 */
package app.retail.ui.transactions;

import com.torvevo.retail.model.microservice.additionalcards.AdditionalCardsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdditionalCardsCallback implements Callback<AdditionalCardsResponse> {
    public final AdditionalCardsFragment owner;

    public AdditionalCardsCallback(AdditionalCardsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<AdditionalCardsResponse> call, Throwable t) {
        // A failed request still goes on to the dashboard load.
        AdditionalCardsFragment.reload(owner);
    }

    @Override
    public void onResponse(Call<AdditionalCardsResponse> call, Response<AdditionalCardsResponse> response) {

        if (response.isSuccessful()) {

            owner.cardsResponse = response.body();
            // The response is stored on the fragment before the data is checked, so an empty reply
            // still replaces cardsResponse.
            if (owner.cardsResponse.getData() != null) {
                if (!response.body().getData().isEmpty()) {
                    owner.additionalCards.addAll(response.body().getData());
                    owner.cardsAdapter.notifyDataSetChanged();
                }
            }
        }
        // This runs for both successful and error responses, so the dashboard cards always follow
        // this request.
        AdditionalCardsFragment.reload(owner);
    }
}
