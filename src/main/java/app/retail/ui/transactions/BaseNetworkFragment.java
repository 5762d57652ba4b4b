package app.retail.ui.transactions;

import android.view.View;
import android.widget.LinearLayout;

import app.core.BaseFragment;

import com.google.gson.Gson;
<<<<<<< HEAD
=======

>>>>>>> account
import com.torvevo.retail.R;
import com.torvevo.retail.activity.BaseActivity;
import com.torvevo.retail.model.ErrorBody;

import okhttp3.ResponseBody;

public class BaseNetworkFragment extends BaseFragment {

    /**
     * With a connection the message is shown. Offline, the message is dropped and the no-internet
     * layout is shown instead, if it exists.
     */
    public void showErrorMessage(String message) {
        if (helper.isNetworkConnected()) {
<<<<<<< HEAD
<<<<<<< HEAD
            ((BaseActivity) activity).showMessage(message, false);
=======
            activity.showAlert(message, false);
>>>>>>> orders
=======
            ((BaseActivity) activity).showMessage(message, false);
>>>>>>> account
        } else {
            LinearLayout noInternetLayout = getView().findViewById(R.id.lytNoInternet);
            if (noInternetLayout != null) {
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Offline, the given message is replaced by a fixed text.
     */
    public void showToast(String message) {
        if (helper.isNetworkConnected()) {
<<<<<<< HEAD
<<<<<<< HEAD
            ((BaseActivity) activity).showMessage(message, false);
        } else {
            ((BaseActivity) activity).showMessage("No internet connection available.", false);
=======
            activity.showAlert(message, false);
        } else {
            activity.showAlert("No internet connection available.", false);
>>>>>>> orders
=======
            ((BaseActivity) activity).showMessage(message, false);
        } else {
            ((BaseActivity) activity).showMessage("No internet connection available.", false);
>>>>>>> account
        }
    }

    /**
     * Does nothing if the layout is absent.
     */
    public void hideNoInternetLayout() {
        LinearLayout noInternetLayout = getView().findViewById(R.id.lytNoInternet);
        if (noInternetLayout != null) {
            noInternetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the message from the error body. If any step throws, including on a null body or a
     * missing errors object, it returns a fixed fallback text.
     */
<<<<<<< HEAD
<<<<<<< HEAD
    public String parseErrorMessage(okhttp3.ResponseBody responseBody) {
        try {
            // Read the error body as JSON into an ErrorBody
            return new com.google.gson.Gson().fromJson(responseBody.charStream(), ErrorBody.class).getErrors().getMessage();
=======
    public String parseErrorMessage(ResponseBody responseBody) {
        try {
            // Read the error body as JSON into an ErrorBody
            return new Gson().fromJson(responseBody.charStream(), ErrorBody.class).getErrors().getMessage();
>>>>>>> orders
=======
    public String parseErrorMessage(ResponseBody responseBody) {
        try {
            // Read the error body as JSON into an ErrorBody
            return new Gson().fromJson(responseBody.charStream(), ErrorBody.class).getErrors().getMessage();
>>>>>>> account

        } catch (Exception e) {
            return "Error retrieving data.";
        }
    }
}
