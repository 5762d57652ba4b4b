/*
 * Counts down a popup's showing time. Each tick writes the remaining whole seconds to the timer
 * text, so 3500 ms shows "3". The popup is dismissed when the countdown ends.
 */
package app.retail.ui.transactions;

import android.os.CountDownTimer;

public class PopupCountdownTimer extends CountDownTimer {
    public final PopupDialogFragment owner;

    public PopupCountdownTimer(PopupDialogFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so the text shows whole seconds.
        owner.timerText.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {

        owner.dismiss();

    }
}
