/*
 * Gives typed access to the views of the dialog_new_reg_payment layout, whose root is a
 * ConstraintLayout holding two ImageViews, five numbered RelativeLayouts and three TextViews.
 * inflate creates the tree and passes it to bind, which looks up all ten IDs in a fixed order and
 * builds a binding only when each one is found. getRoot returns the ConstraintLayout type, so
 * callers need no cast to use it as one.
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

import com.ixteno.xpal.R;

public final class DialogNewRegPaymentBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout so getRoot can return that type; bind casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView closeButton;

    /**
     * paymentBf1 to paymentBf5 are five separate fields for IDs payment_bf_1 to payment_bf_5, and
     * each is required.
     */
    @NonNull
    public final RelativeLayout paymentBf1;

    @NonNull
    public final RelativeLayout paymentBf2;

    @NonNull
    public final RelativeLayout paymentBf3;

    @NonNull
    public final RelativeLayout paymentBf4;

    @NonNull
    public final RelativeLayout paymentBf5;

    @NonNull
    public final TextView paymentButton;

    @NonNull
    public final TextView paymentTip;

    @NonNull
    public final TextView paymentTitle;

    /**
     * Private; bind calls it only after each of the ten lookups returned non-null.
     */
    private DialogNewRegPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgImage, @NonNull ImageView closeButton,
            @NonNull RelativeLayout paymentBf1, @NonNull RelativeLayout paymentBf2,
            @NonNull RelativeLayout paymentBf3, @NonNull RelativeLayout paymentBf4,
            @NonNull RelativeLayout paymentBf5, @NonNull TextView paymentButton,
            @NonNull TextView paymentTip, @NonNull TextView paymentTitle) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.closeButton = closeButton;
        this.paymentBf1 = paymentBf1;
        this.paymentBf2 = paymentBf2;
        this.paymentBf3 = paymentBf3;
        this.paymentBf4 = paymentBf4;
        this.paymentBf5 = paymentBf5;
        this.paymentButton = paymentButton;
        this.paymentTip = paymentTip;
        this.paymentTitle = paymentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewRegPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewRegPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is added by addView only when
        // asked, and then parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_new_reg_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewRegPaymentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break skips the return and reaches the throw with id at the failed lookup. If
        // bg_image, close_button and payment_bf_1 are found but payment_bf_2 is not, the message
        // names payment_bf_2 and the remaining six IDs are never searched.
        missingId: {
            id = R.id.bg_image;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.payment_bf_1;
            RelativeLayout paymentBf1 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBf1 == null) {
                break missingId;
            }

            id = R.id.payment_bf_2;
            RelativeLayout paymentBf2 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBf2 == null) {
                break missingId;
            }

            id = R.id.payment_bf_3;
            RelativeLayout paymentBf3 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBf3 == null) {
                break missingId;
            }

            id = R.id.payment_bf_4;
            RelativeLayout paymentBf4 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBf4 == null) {
                break missingId;
            }

            id = R.id.payment_bf_5;
            RelativeLayout paymentBf5 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBf5 == null) {
                break missingId;
            }

            id = R.id.payment_button;
            // Typed as TextView, so any TextView subclass under payment_button, Button included,
            // passes the cast at this assignment.
            TextView paymentButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentButton == null) {
                break missingId;
            }

            id = R.id.payment_tip;
            TextView paymentTip = ViewBindings.findChildViewById(rootView, id);
            if (paymentTip == null) {
                break missingId;
            }

            id = R.id.payment_title;
            TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the view given to bind is not a ConstraintLayout.
            return new DialogNewRegPaymentBinding((ConstraintLayout) rootView, bgImage, closeButton,
                    paymentBf1, paymentBf2, paymentBf3, paymentBf4, paymentBf5, paymentButton,
                    paymentTip, paymentTitle);
        }
        // The package:type/entry name from getResourceName makes the message identify the ID by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
