/*
 * Gives network-backed fragments shared ways to report errors, hide the no-internet layout and
 * read an error message from a failed response body. The connectivity check and the host activity
 * come from BaseFragment.
 */
package app.retail.ui.transactions;

import android.view.View;
import android.widget.LinearLayout;

import app.core.BaseFragment;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.BaseActivity;
import com.torvevo.retail.model.ErrorBody;

public class BaseNetworkFragment extends BaseFragment {

    /**
     * When online, the message goes to the host, which must be a BaseActivity. When offline, the
     * lytNoInternet layout is shown if this fragment's view has one, and the message is dropped.
     */
    public void showErrorMessage(String message) {
        if (helper.isNetworkConnected()) {
            ((BaseActivity) activity).showMessage(message, false);
        } else {
            // getView() must not be null here, so this should only run while the view exists.
            LinearLayout noInternetLayout = getView().findViewById(R.id.lytNoInternet);
            if (noInternetLayout != null) {
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showToast(String message) {
        if (helper.isNetworkConnected()) {
            ((BaseActivity) activity).showMessage(message, false);
        } else {
            ((BaseActivity) activity).showMessage("No internet connection available.", false);
        }
    }

    public void hideNoInternetLayout() {
        LinearLayout noInternetLayout = getView().findViewById(R.id.lytNoInternet);
        if (noInternetLayout != null) {
            noInternetLayout.setVisibility(View.GONE);
        }
    }

    public String parseErrorMessage(okhttp3.ResponseBody responseBody) {
        try {
            // Read the error body as JSON into an ErrorBody
            return new com.google.gson.Gson().fromJson(responseBody.charStream(), ErrorBody.class).getErrors().getMessage();

        } catch (Exception e) {
            return "Error retrieving data.";
        }
    }
}
