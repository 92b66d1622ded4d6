/*
 * Binds the location picker layout to typed fields by the same pattern as the other bindings: both
 * inflate overloads end in bind. bind looks up four child IDs in order and fails on the first
 * absent one. The root RelativeLayout serves both as the binding's root and as mainFrame.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityChooseLocationBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout chooseLocGrip;

    public final RelativeLayout chooseLocMenu;

    public final ImageView chooseLocMyLoc;

    public final TextView chooseLocSend;

    public final RelativeLayout mainFrame;

    /**
     * Private; only bind creates instances, after every lookup has succeeded.
     */
    private ActivityChooseLocationBinding(RelativeLayout rootView, RelativeLayout chooseLocGrip, RelativeLayout chooseLocMenu, ImageView chooseLocMyLoc, TextView chooseLocSend, RelativeLayout mainFrame) {
        this.rootView = rootView;
        this.chooseLocGrip = chooseLocGrip;
        this.chooseLocMenu = chooseLocMenu;
        this.chooseLocMyLoc = chooseLocMyLoc;
        this.chooseLocSend = chooseLocSend;
        this.mainFrame = mainFrame;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, leaving the root unattached and without container LayoutParams.
     */
    public static ActivityChooseLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies LayoutParams during inflation; the root is added to it only when
     * attachToParent is true, and then parent must not be null.
     */
    public static ActivityChooseLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Each of the four lookups must return non-null before the next one runs; the first null ends
     * the chain with id naming that view.
     */
    public static ActivityChooseLocationBinding bind(View rootView) {
        int id;
        id = R.id.choose_loc_grip;
        RelativeLayout chooseLocGrip = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.choose_loc_grip);
        if (chooseLocGrip != null) {
            id = R.id.choose_loc_menu;
            RelativeLayout chooseLocMenu = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.choose_loc_menu);
            if (chooseLocMenu != null) {
                id = R.id.choose_loc_my_loc;
                ImageView chooseLocMyLoc = (ImageView)ViewBindings.findChildViewById(rootView, R.id.choose_loc_my_loc);
                if (chooseLocMyLoc != null) {
                    id = R.id.choose_loc_send;
                    TextView chooseLocSend = (TextView)ViewBindings.findChildViewById(rootView, R.id.choose_loc_send);
                    if (chooseLocSend != null) {
                        RelativeLayout mainFrame;
                        // mainFrame and relativeLayout are the same object, the cast root, which
                        // throws ClassCastException here if the root is not a RelativeLayout.
                        RelativeLayout relativeLayout = mainFrame = (RelativeLayout)rootView;
                        return new ActivityChooseLocationBinding(relativeLayout, chooseLocGrip, chooseLocMenu, chooseLocMyLoc, chooseLocSend, mainFrame);
                    }
                }
            }
        }
        // Example: if choose_loc_grip and choose_loc_menu are found but choose_loc_my_loc is not,
        // id is R.id.choose_loc_my_loc and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
