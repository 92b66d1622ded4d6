/*
 * Gives typed access to the views of the dialog_new_rating layout: a RelativeLayout root holding
 * five numbered star ImageViews, another ImageView, a RelativeLayout and three TextViews. inflate
 * builds the tree and hands it to bind. bind searches the ten IDs in a fixed order, stars first,
 * and a binding exists only when all ten were found. The stars are separate fields, not an array,
 * so code that walks them must name each one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogNewRatingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dlgRateStar1;

    @NonNull
    public final ImageView dlgRateStar2;

    @NonNull
    public final ImageView dlgRateStar3;

    @NonNull
    public final ImageView dlgRateStar4;

    @NonNull
    public final ImageView dlgRateStar5;

    @NonNull
    public final ImageView ratingAnim;

    @NonNull
    public final TextView ratingBtn;

    /**
     * ratingStars is a separate view from the five star fields; bind does not check whether the
     * stars sit inside it.
     */
    @NonNull
    public final RelativeLayout ratingStars;

    @NonNull
    public final TextView ratingTip;

    @NonNull
    public final TextView ratingTitle;

    /**
     * Private, so instances come only from bind after every lookup succeeded.
     */
    private DialogNewRatingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView dlgRateStar1, @NonNull ImageView dlgRateStar2,
            @NonNull ImageView dlgRateStar3, @NonNull ImageView dlgRateStar4,
            @NonNull ImageView dlgRateStar5, @NonNull ImageView ratingAnim,
            @NonNull TextView ratingBtn, @NonNull RelativeLayout ratingStars,
            @NonNull TextView ratingTip, @NonNull TextView ratingTitle) {
        this.rootView = rootView;
        this.dlgRateStar1 = dlgRateStar1;
        this.dlgRateStar2 = dlgRateStar2;
        this.dlgRateStar3 = dlgRateStar3;
        this.dlgRateStar4 = dlgRateStar4;
        this.dlgRateStar5 = dlgRateStar5;
        this.ratingAnim = ratingAnim;
        this.ratingBtn = ratingBtn;
        this.ratingStars = ratingStars;
        this.ratingTip = ratingTip;
        this.ratingTitle = ratingTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView means only attachToParent decides whether
        // the root is attached. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_new_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewRatingBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break reaches the throw with id at the lookup that failed. If dlg_rate_star_1 and
        // dlg_rate_star_2 are found but dlg_rate_star_3 is not, the message names dlg_rate_star_3
        // even when later IDs are also missing, since they are never searched.
        missingId: {
            id = R.id.dlg_rate_star_1;
            ImageView dlgRateStar1 = ViewBindings.findChildViewById(rootView, id);
            if (dlgRateStar1 == null) {
                break missingId;
            }

            id = R.id.dlg_rate_star_2;
            ImageView dlgRateStar2 = ViewBindings.findChildViewById(rootView, id);
            if (dlgRateStar2 == null) {
                break missingId;
            }

            id = R.id.dlg_rate_star_3;
            ImageView dlgRateStar3 = ViewBindings.findChildViewById(rootView, id);
            if (dlgRateStar3 == null) {
                break missingId;
            }

            id = R.id.dlg_rate_star_4;
            ImageView dlgRateStar4 = ViewBindings.findChildViewById(rootView, id);
            if (dlgRateStar4 == null) {
                break missingId;
            }

            id = R.id.dlg_rate_star_5;
            ImageView dlgRateStar5 = ViewBindings.findChildViewById(rootView, id);
            if (dlgRateStar5 == null) {
                break missingId;
            }

            id = R.id.rating_anim;
            ImageView ratingAnim = ViewBindings.findChildViewById(rootView, id);
            if (ratingAnim == null) {
                break missingId;
            }

            id = R.id.rating_btn;
            TextView ratingBtn = ViewBindings.findChildViewById(rootView, id);
            if (ratingBtn == null) {
                break missingId;
            }

            id = R.id.rating_stars;
            RelativeLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.rating_tip;
            TextView ratingTip = ViewBindings.findChildViewById(rootView, id);
            if (ratingTip == null) {
                break missingId;
            }

            id = R.id.rating_title;
            TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // ten lookups have already passed.
            return new DialogNewRatingBinding((RelativeLayout) rootView, dlgRateStar1, dlgRateStar2,
                    dlgRateStar3, dlgRateStar4, dlgRateStar5, ratingAnim, ratingBtn, ratingStars,
                    ratingTip, ratingTitle);
        }
        // getResourceName turns the ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
