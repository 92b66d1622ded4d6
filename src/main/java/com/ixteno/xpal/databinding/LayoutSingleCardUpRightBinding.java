/*
 * Holds typed references to the views of the layout_single_card_up_right card layout. That layout
 * has the same 22 children as LayoutSingleCardBtmRightBinding, plus one more text view under
 * card_intro_tip. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each child by id in order, throws NullPointerException naming the first one missing, and reuses
 * the root as the card frame. On success it returns an instance whose public final fields callers
 * read directly.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;

public final class LayoutSingleCardUpRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView boostHot1;

    @NonNull
    public final LottieAnimationView boostHot2;

    @NonNull
    public final LottieAnimationView boostHot3;

    @NonNull
    public final ConstraintLayout cardAction;

    @NonNull
    public final ImageView cardActionLogo;

    @NonNull
    public final TextView cardAge;

    @NonNull
    public final ImageView cardBlockLogo;

    @NonNull
    public final TextView cardBlockText;

    @NonNull
    public final View cardBorder;

    @NonNull
    public final RelativeLayout cardFrame;

    @NonNull
    public final RelativeLayout cardGenderAge;

    @NonNull
    public final ImageView cardGenderIcon;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardIntroTip;

    @NonNull
    public final ImageView cardLikeIcon;

    @NonNull
    public final TextView cardLocation;

    @NonNull
    public final TextView cardNick;

    @NonNull
    public final RelativeLayout cardOnline;

    @NonNull
    public final ImageView cardPassIcon;

    @NonNull
    public final RelativeLayout cardProfile;

    @NonNull
    public final ImageView cardVerify;

    @NonNull
    public final LottieAnimationView cardVideo;

    @NonNull
    public final ImageView cardVip;

    /**
     * Called only from bind once all 23 child lookups succeeded, so every field holds a non-null
     * view.
     */
    private LayoutSingleCardUpRightBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView boostHot1, @NonNull LottieAnimationView boostHot2,
            @NonNull LottieAnimationView boostHot3, @NonNull ConstraintLayout cardAction,
            @NonNull ImageView cardActionLogo, @NonNull TextView cardAge,
            @NonNull ImageView cardBlockLogo, @NonNull TextView cardBlockText,
            @NonNull View cardBorder, @NonNull RelativeLayout cardFrame,
            @NonNull RelativeLayout cardGenderAge, @NonNull ImageView cardGenderIcon,
            @NonNull ImageView cardImage, @NonNull TextView cardIntroTip,
            @NonNull ImageView cardLikeIcon, @NonNull TextView cardLocation,
            @NonNull TextView cardNick, @NonNull RelativeLayout cardOnline,
            @NonNull ImageView cardPassIcon, @NonNull RelativeLayout cardProfile,
            @NonNull ImageView cardVerify, @NonNull LottieAnimationView cardVideo,
            @NonNull ImageView cardVip) {
        this.rootView = rootView;
        this.boostHot1 = boostHot1;
        this.boostHot2 = boostHot2;
        this.boostHot3 = boostHot3;
        this.cardAction = cardAction;
        this.cardActionLogo = cardActionLogo;
        this.cardAge = cardAge;
        this.cardBlockLogo = cardBlockLogo;
        this.cardBlockText = cardBlockText;
        this.cardBorder = cardBorder;
        this.cardFrame = cardFrame;
        this.cardGenderAge = cardGenderAge;
        this.cardGenderIcon = cardGenderIcon;
        this.cardImage = cardImage;
        this.cardIntroTip = cardIntroTip;
        this.cardLikeIcon = cardLikeIcon;
        this.cardLocation = cardLocation;
        this.cardNick = cardNick;
        this.cardOnline = cardOnline;
        this.cardPassIcon = cardPassIcon;
        this.cardProfile = cardProfile;
        this.cardVerify = cardVerify;
        this.cardVideo = cardVideo;
        this.cardVip = cardVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSingleCardUpRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSingleCardUpRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root instead of the parent, while
        // parent still shapes the layout params. Attachment happens next, so a true attachToParent
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.layout_single_card_up_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSingleCardUpRightBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the failed
        // view. Only the first missing view in this order is reported. For example, if card_image
        // is found but card_intro_tip is not, the message names card_intro_tip even when later
        // views are also missing.
        missingId: {
            id = R.id.boost_hot_1;
            LottieAnimationView boostHot1 = ViewBindings.findChildViewById(rootView, id);
            if (boostHot1 == null) {
                break missingId;
            }

            id = R.id.boost_hot_2;
            LottieAnimationView boostHot2 = ViewBindings.findChildViewById(rootView, id);
            if (boostHot2 == null) {
                break missingId;
            }

            id = R.id.boost_hot_3;
            LottieAnimationView boostHot3 = ViewBindings.findChildViewById(rootView, id);
            if (boostHot3 == null) {
                break missingId;
            }

            id = R.id.card_action;
            ConstraintLayout cardAction = ViewBindings.findChildViewById(rootView, id);
            if (cardAction == null) {
                break missingId;
            }

            id = R.id.card_action_logo;
            ImageView cardActionLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardActionLogo == null) {
                break missingId;
            }

            id = R.id.card_age;
            TextView cardAge = ViewBindings.findChildViewById(rootView, id);
            if (cardAge == null) {
                break missingId;
            }

            id = R.id.card_block_logo;
            ImageView cardBlockLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardBlockLogo == null) {
                break missingId;
            }

            id = R.id.card_block_text;
            TextView cardBlockText = ViewBindings.findChildViewById(rootView, id);
            if (cardBlockText == null) {
                break missingId;
            }

            id = R.id.card_border;
            View cardBorder = ViewBindings.findChildViewById(rootView, id);
            if (cardBorder == null) {
                break missingId;
            }

            // The root is the frame itself, and a child search does not match the root, so it is
            // cast here instead. A root that is not a RelativeLayout throws ClassCastException at
            // this point, but only after every earlier lookup has passed.
            RelativeLayout cardFrame = (RelativeLayout) rootView;

            id = R.id.card_gender_age;
            RelativeLayout cardGenderAge = ViewBindings.findChildViewById(rootView, id);
            if (cardGenderAge == null) {
                break missingId;
            }

            id = R.id.card_gender_icon;
            ImageView cardGenderIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardGenderIcon == null) {
                break missingId;
            }

            id = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            // This lookup comes between card_image and card_like_icon, so it follows the same
            // field order as the other lookups.
            id = R.id.card_intro_tip;
            TextView cardIntroTip = ViewBindings.findChildViewById(rootView, id);
            if (cardIntroTip == null) {
                break missingId;
            }

            id = R.id.card_like_icon;
            ImageView cardLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardLikeIcon == null) {
                break missingId;
            }

            id = R.id.card_location;
            TextView cardLocation = ViewBindings.findChildViewById(rootView, id);
            if (cardLocation == null) {
                break missingId;
            }

            id = R.id.card_nick;
            TextView cardNick = ViewBindings.findChildViewById(rootView, id);
            if (cardNick == null) {
                break missingId;
            }

            id = R.id.card_online;
            RelativeLayout cardOnline = ViewBindings.findChildViewById(rootView, id);
            if (cardOnline == null) {
                break missingId;
            }

            id = R.id.card_pass_icon;
            ImageView cardPassIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardPassIcon == null) {
                break missingId;
            }

            id = R.id.card_profile;
            RelativeLayout cardProfile = ViewBindings.findChildViewById(rootView, id);
            if (cardProfile == null) {
                break missingId;
            }

            id = R.id.card_verify;
            ImageView cardVerify = ViewBindings.findChildViewById(rootView, id);
            if (cardVerify == null) {
                break missingId;
            }

            id = R.id.card_video;
            LottieAnimationView cardVideo = ViewBindings.findChildViewById(rootView, id);
            if (cardVideo == null) {
                break missingId;
            }

            id = R.id.card_vip;
            ImageView cardVip = ViewBindings.findChildViewById(rootView, id);
            if (cardVip == null) {
                break missingId;
            }

            // Arguments must match the constructor order one for one; several share a type, so a
            // misplaced argument would compile and bind the wrong view.
            return new LayoutSingleCardUpRightBinding((RelativeLayout) rootView, boostHot1,
                    boostHot2, boostHot3, cardAction, cardActionLogo, cardAge, cardBlockLogo,
                    cardBlockText, cardBorder, cardFrame, cardGenderAge, cardGenderIcon, cardImage,
                    cardIntroTip, cardLikeIcon, cardLocation, cardNick, cardOnline, cardPassIcon,
                    cardProfile, cardVerify, cardVideo, cardVip);
        }
        // Reached only through a break; the id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
