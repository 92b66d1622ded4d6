/*
 * Shows a five-star rating prompt for a chat contact and acts on the chosen score. Tapping a star
 * saves the score to shared preferences, redraws the stars and logs an analytics event. A score of
 * 4 or 5 then unlocks the contact, sends the score to the user/profile endpoint, opens the Play
 * Store and closes the dialog. A lower score reveals a "maybe later" button instead. The stars
 * field is shared by the click handler and the cancel listener, and show must be called with the
 * contact id before a high score can unlock that contact.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.event.UnlockContactEvent;
import com.ixteno.xpal.message.ConnectionManager;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChatRatingDialog implements View.OnClickListener{
    protected Context mContext;
    private DialogPlus mDialog;
    private final ArrayList<ImageView> starViewList = new ArrayList<>();
    private View starsView;
    private TextView tipView;
    private TextView bottomButton;

    /**
     * Last score picked, 1 to 5, or 0 until a star is tapped. The dialog is reused and nothing
     * resets this field, so the score carries over between show calls.
     */
    private int stars;
    private long contactId;

    /**
     * Scores at or above this count as good: 4 and 5 take the unlock and Play Store path, while 1
     * to 3 only reveal the bottom button.
     */
    private static final int MIN_GOOD_RATE = 4;

    public ChatRatingDialog(Context context) {
        this.mContext = context;
        initDialog();
        initView();
    }

    public void show(long contactId) {
        this.contactId = contactId;
        mDialog.show();
    }

    private void initDialog() {
        if (mDialog == null) {
            mDialog = new DialogPlus.Builder(mContext)
                    .setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.dialog_new_rating))
                    .setMargins(Common.dip2px(30),0,Common.dip2px(30),0)
                    .setHasBackground(true)
                    .setOnCancelListener(plus -> {
                        // Cancelling logs the score as 0, giving the record "chat,0". It still
                        // reports any star already picked to the profile endpoint.
                        uploadScoreToFlurry(0);
                        if(stars > 0){
                            updateProfile();
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out)
                    .create();
        }
    }

    private void initView() {
            // Each star's tag must be a String holding its position, "1" to "5", because both
            // renderStarViews and onClick parse it as the score.
            starViewList.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_1));
            starViewList.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_2));
            starViewList.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_3));
            starViewList.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_4));
            starViewList.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_5));
            starsView = mDialog.getHolderView().findViewById(R.id.rating_stars);
            tipView = mDialog.getHolderView().findViewById(R.id.rating_tip);
            bottomButton = mDialog.getHolderView().findViewById(R.id.rating_btn);

            for(ImageView i : starViewList) {
                i.setOnClickListener(this);
            }
            bottomButton.setOnClickListener(this);

    }

    private void renderStarViews(int rate){
        for(ImageView v : starViewList) {
            // Stars whose tag is at or below the rate are filled. With rate 3, stars 1 to 3 get
            // the selected image and stars 4 and 5 get the plain one.
            v.setImageResource(Integer.parseInt((String)v.getTag()) <= rate ? R.drawable.ic_star_new_sel : R.drawable.ic_star_new);
        }

    }

    private void checkRate(int rate) {
        stars = rate;
        updateShareStore(stars);
        renderStarViews(rate);
        uploadScoreToFlurry(stars);
    }

    private void updateShareStore(int rate) {
        SharedPreferenceUtils.updatePreference("sp_flag","rating_stars",rate);
        SharedPreferenceUtils.updatePreference("sp_flag","show_rating", Long.MAX_VALUE);
        SharedPreferenceUtils.updatePreference("sp_flag","show_chat_rating", Long.MAX_VALUE);
    }

    private void uploadScoreToFlurry(int stars) {
        Bundle bundle = new Bundle();
        // The event value joins a fixed prefix and the score, so four stars give "chat,4".
        bundle.putString("record", "chat,"+stars);
        FirebaseAnalytics.getInstance(mContext).logEvent("AppRating",bundle);
    }

    private void setFlag(){
        SharedPreferenceUtils.updatePreference("sp_flag","show_rating", Long.MAX_VALUE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.dlg_rate_star_1 || v.getId() == R.id.dlg_rate_star_2 || v.getId() == R.id.dlg_rate_star_3 || v.getId() == R.id.dlg_rate_star_4 || v.getId() == R.id.dlg_rate_star_5) {
            setFlag();
            // The tapped star's tag gives the score, and checkRate stores it in stars before the
            // threshold check below reads that field.
            checkRate(Integer.parseInt((String)v.getTag()));
            if(stars < MIN_GOOD_RATE){
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText(R.string.maybe_later);
            } else {
                unlockContact();
                updateProfile();
                Common.goToPlayStore(mContext);
                mDialog.dismiss();
            }

        } else if(v.getId() == R.id.rating_btn) {
            // The button has two roles. While the stars row is hidden, tapping it reveals the
            // stars, swaps in the rating tip and hides the button itself. Once the stars are
            // visible, tapping it sends the current score, which may still be 0, and closes the
            // dialog.
            if(starsView.getVisibility() != View.VISIBLE){
                starsView.setVisibility(View.VISIBLE);
                tipView.setText(R.string.rating_tip);
                bottomButton.setVisibility(View.GONE);
            } else {
                updateProfile();
                mDialog.dismiss();
            }
        }
    }

    private void unlockContact() {
        // The unlock is applied in four places in turn: the local database, the in-memory user
        // info, an event-bus broadcast, and a message sent over the current connection with the id
        // as a decimal string.
        DatabaseService.getInstance().unlockContact(contactId);
        UserInfoHolder.getInstance().unlockContact(contactId);
        EventBus.getDefault().post(new UnlockContactEvent(contactId));
        MessageUtils.unlockFriendship(ConnectionManager.getInstance().getWrapperConnection(), Long.valueOf(contactId).toString());
    }

    private void updateProfile(){
        HashMap<String, String> map = new HashMap<>();
        // The score is sent as a string field, for example {"stars": "4"}, in a request to the
        // user/profile endpoint.
        map.put("stars", Integer.valueOf(stars).toString());
        NetworkService.getInstance().submitRequest(mContext, "user/profile", map, null, false);
    }
}
