/*
 * Dialog that shows a popup in one of two modes. In image mode it can be cancelled, shows no
 * timer, and loads the popup's image URL with optional text. In timed mode it stays open for the
 * countdown, saves notices to the database, counts down showingTime plus one second before
 * closing, shows the background drawable, can reveal a skip button later, and records one-time
 * popups in preferences. In both modes, tapping the dialog's view opens the popup's links.
 */
package app.retail.ui.transactions;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.CartRepository;
import app.dao.NoticeDaoImpl;
import app.model.popup.PopupModel;
import app.prefs.PrefsStore;

import com.torvevo.retail.R;

public class PopupDialogFragment extends androidx.fragment.app.DialogFragment {
    public ImageView popupImage;
    public Drawable popupBackground;
    public Button skipButton;
    public TextView descriptionText, timerText;
    public boolean imageEnabled;
    /**
     * This is only created in timed mode. onDestroyView cancels it so it cannot dismiss a dialog
     * that is already gone.
     */
    public PopupCountdownTimer countdownTimer;

    /**
     * The system uses this empty constructor when it recreates the dialog. onCreate then restores
     * the model and mode from the arguments.
     */
    public PopupDialogFragment() {

    }

    public PopupModel popupModel;

    /**
     * The model and the mode also go into the arguments, so a dialog that the system recreates
     * through the empty constructor gets them back in onCreate; the background drawable does not.
     */
    public PopupDialogFragment(PopupModel model, Drawable popupBackground, boolean imageEnabled) {

        popupModel = model;
        this.popupBackground = popupBackground;
        this.imageEnabled = imageEnabled;
        Bundle arguments = new Bundle();
        arguments.putParcelable("popup_model", model);
        arguments.putBoolean("image_enabled", imageEnabled);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog);
        super.onCreate(savedInstanceState);
        // A model passed to the constructor is kept as is. The arguments are only read when the
        // fields start empty.
        if (popupModel == null && getArguments() != null) {
            popupModel = getArguments().getParcelable("popup_model");
            imageEnabled = getArguments().getBoolean("image_enabled");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The dialog starts out non-cancelable, and only image mode turns cancelling back on.
        setCancelable(false);

        popupImage = view.findViewById(R.id.ivPopup);
        skipButton = view.findViewById(R.id.btnSkip);
        descriptionText = view.findViewById(R.id.tvDescription);
        timerText = view.findViewById(R.id.tvTimer);
        if (popupModel != null) {
            if (imageEnabled) {

                setCancelable(true);

                timerText.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(this).load(popupModel.imageUrl).into(popupImage);

                if (popupModel.contents != null && !popupModel.contents.isEmpty()) {
                    descriptionText.setText(popupModel.contents);
                    descriptionText.setVisibility(View.VISIBLE);
                }
            } else {

                if (popupModel.isNotice) {
                    // Store the notice inside a database transaction
                    CartRepository repository = CartRepository.getInstance();
                    NoticeDaoImpl noticeDao = (NoticeDaoImpl) repository.database.getNoticeDao();
                    noticeDao.database.assertNotSuspendingTransaction();
                    // setTransactionSuccessful is only reached if the insert does not throw.
                    // endTransaction in the finally block then commits, or rolls back if the
                    // insert failed.
                    noticeDao.database.beginTransaction();
                    try {
                        noticeDao.insertionAdapter.insert(popupModel);
                        noticeDao.database.setTransactionSuccessful();
                    } finally {
                        noticeDao.database.endTransaction();
                    }
                }

                // For example, a showingTime of 5 gives a 6000 ms countdown that ticks every 1000
                // ms.
                countdownTimer = new PopupCountdownTimer(this, (popupModel.showingTime + 1) * 1000, 1000);
                countdownTimer.start();

                // After the system recreates the dialog, popupBackground is null because it is not
                // kept in the arguments.
                com.bumptech.glide.Glide.with(this).load(popupBackground).into(popupImage);

                if (popupModel.contents != null && !popupModel.contents.isEmpty()) {
                    descriptionText.setText(popupModel.contents);
                    descriptionText.setVisibility(View.VISIBLE);
                }
                if (popupModel.skippable) {
                    // A skipAfter of 3 shows the skip button 3000 ms after the view is created.
                    // The Handler posts to the looper of the thread that runs this method.
                    new Handler().postDelayed(new ShowSkipButtonRunnable(this), popupModel.skipAfter * 1000);
                }

                if (popupModel.visibilityType.equals("one-time")) {
                    // The popup id, turned into a string, becomes the preferences key with value
                    // true. For example, id 42 is stored as "42".
                    PrefsStore.getInstance().putBoolean(String.valueOf(popupModel.popupId), true);
                }
            }
        }
        // These listeners are set in both modes, and also when popupModel is null.
        skipButton.setOnClickListener(new PopupCloseListener(this));
        // A tap on the timer only dismisses the dialog when its text is exactly "X".
        timerText.setOnClickListener(new PopupSkipListener(this));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap anywhere on the root view opens popupModel.links from the host activity.
                c.w.AppUtils.openLink(requireActivity(), popupModel.links);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // A popup skipped or closed before its countdown ends stops the countdown with it.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroyView();
    }
}
