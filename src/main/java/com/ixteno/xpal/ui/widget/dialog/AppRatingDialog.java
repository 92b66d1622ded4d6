/*
 * Builds a centered DialogPlus over the rating layout once, in the constructor. One click listener
 * handles every view: star taps go to renderStars and the send tap goes to send. The chosen count
 * is kept in the stars field, which both methods share. show stores the caller's label that send
 * later puts in the analytics record, so show should run before a send.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.ixteno.xpal.R;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import java.util.HashMap;

/**
 * Asks for a 1 to 5 star rating of the app. Sending stores, uploads and logs the stars; MIN_GOOD_RATE or
 * more opens the store and calls onGood, less calls onBad. Once rated, the rating prompts stop.
 */
public class AppRatingDialog {

    /**
     * send picks one of these after the dialog is dismissed; neither runs if no callback was set.
     */
    public interface RatingCallBack {
        void onGood();

        void onBad();
    }

    /**
     * For example, 4 or 5 stars take the good path and 3 takes the bad one.
     */
    private static final int MIN_GOOD_RATE = 4;
    /**
     * Index i is star i + 1; both the click loop and renderStars turn a position into a count
     * through this order.
     */
    private static final int[] STAR_IDS = {R.id.dlg_rate_star_1, R.id.dlg_rate_star_2, R.id.dlg_rate_star_3,
            R.id.dlg_rate_star_4, R.id.dlg_rate_star_5};

    private final Context mContext;
    private final DialogPlus mDialog;
    private RatingCallBack callBack;
    private String from;
    /**
     * Stays 0 until a star is tapped, and the send button does nothing while it is 0.
     */
    private int stars;

    public AppRatingDialog(Context context) {
        mContext = context;
        mDialog = new DialogPlus.Builder(context)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_rating_app))
                .setMargins(Common.dip2px(30), 0, Common.dip2px(30), 0)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .setOnClickListener((dialog, view) -> {
                    // Matches the clicked view against each star id; tapping the third star (index
                    // 2) renders 3 stars.
                    for (int i = 0; i < STAR_IDS.length; i++) {
                        if (view.getId() == STAR_IDS[i]) {
                            renderStars(i + 1);
                        }
                    }
                    // A send tap with no star chosen is ignored, and the dialog stays open.
                    if (view.getId() == R.id.dlg_rate_send && stars > 0) {
                        send();
                    }
                })
                .create();
    }

    /**
     * Returns this so calls chain, as in setCallBack(cb) followed by show("chat").
     */
    public AppRatingDialog setCallBack(RatingCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * from names what asked for the rating, as "chat" does for ChatRatingDialog.
     */
    public void show(String from) {
        // Kept for send's analytics record; if show was never called, the record starts with
        // "null".
        this.from = from;
        mDialog.show();
    }

    private void renderStars(int rate) {
        // stars is set before drawing, so send reads the last tapped value. Star i is filled when
        // i < rate; rate 3 fills indices 0 to 2.
        stars = rate;
        for (int i = 0; i < STAR_IDS.length; i++) {
            ImageView star = mDialog.getHolderView().findViewById(STAR_IDS[i]);
            star.setImageResource(i < rate ? R.drawable.ic_star_new_sel : R.drawable.ic_star_new);
        }
    }

    private void send() {
        // Both preferences are written before the request and the logging, and no response is
        // awaited.
        SharedPreferenceUtils.updatePreference("sp_flag", "rating_stars", stars);
        SharedPreferenceUtils.updatePreference("sp_flag", "show_rating", Long.MAX_VALUE);
        HashMap<String, String> params = new HashMap<>();
        params.put("stars", String.valueOf(stars));
        NetworkService.getInstance().submitRequest(mContext, "user/profile", params, null, false);
        Bundle record = new Bundle();
        // The record joins caller and stars, for example "chat,5".
        record.putString("record", from + "," + stars);
        FirebaseAnalytics.getInstance(mContext).logEvent("AppRating", record);
        // The dialog is dismissed before the store opens or a callback runs.
        mDialog.dismiss();
        // On the good path the store opens even without a callback; the bad path only calls the
        // callback.
        if (stars >= MIN_GOOD_RATE) {
            Common.goToPlayStore(mContext);
            if (callBack != null) callBack.onGood();
        } else if (callBack != null) {
            callBack.onBad();
        }
    }
}
