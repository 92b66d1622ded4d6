/*
 * Binds the fragment_app_about layout, whose root is a RelativeLayout, to six typed child views:
 * the top bar with its back button, the app icon area, the version text, the version-update row
 * and the rate row. inflate creates the tree and delegates to bind. bind finds each child by ID in
 * a fixed order and either returns a fully populated instance or throws on the first ID it cannot
 * resolve.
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

public final class FragmentAppAboutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout aboutAppIcon;

    @NonNull
    public final ImageView aboutBack;

    @NonNull
    public final RelativeLayout aboutRate;

    @NonNull
    public final RelativeLayout aboutTopBar;

    @NonNull
    public final TextView aboutVersion;

    @NonNull
    public final RelativeLayout aboutVersionUpdate;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Four of the parameters are RelativeLayouts, so the argument order in bind's constructor call
     * must match exactly. A swap would compile silently and bind the wrong rows.
     */
    private FragmentAppAboutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aboutAppIcon,
                                    @NonNull ImageView aboutBack, @NonNull RelativeLayout aboutRate,
                                    @NonNull RelativeLayout aboutTopBar, @NonNull TextView aboutVersion,
                                    @NonNull RelativeLayout aboutVersionUpdate) {
        this.rootView = rootView;
        this.aboutAppIcon = aboutAppIcon;
        this.aboutBack = aboutBack;
        this.aboutRate = aboutRate;
        this.aboutTopBar = aboutTopBar;
        this.aboutVersion = aboutVersion;
        this.aboutVersionUpdate = aboutVersionUpdate;
    }

    @NonNull
    public static FragmentAppAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a root with no parent layout params that is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAppAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation gets the parent only for layout params, and attachment is done separately
        // below. attachToParent true therefore needs a non-null viewGroup, or addView throws a
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_app_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAppAboutBinding bind(@NonNull View view) {
        // i tracks the ID under lookup, so the message names the first missing child. For example,
        // if about_rate is missing, about_app_icon and about_back resolve, i becomes about_rate,
        // and the top bar, version and update lookups are skipped.
        int i = R.id.about_app_icon;
        // A view found under this ID that is not a RelativeLayout causes a ClassCastException here
        // rather than the missing-view exception.
        RelativeLayout aboutAppIcon = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.about_app_icon);
        if (aboutAppIcon != null) {
            i = R.id.about_back;
            ImageView aboutBack = (ImageView) ViewBindings.findChildViewById(view, R.id.about_back);
            if (aboutBack != null) {
                i = R.id.about_rate;
                RelativeLayout aboutRate = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.about_rate);
                if (aboutRate != null) {
                    i = R.id.about_top_bar;
                    RelativeLayout aboutTopBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.about_top_bar);
                    if (aboutTopBar != null) {
                        i = R.id.about_version;
                        // The only TextView lookup in this binding; the version label is exposed
                        // as aboutVersion for callers to fill.
                        TextView aboutVersion = (TextView) ViewBindings.findChildViewById(view, R.id.about_version);
                        if (aboutVersion != null) {
                            i = R.id.about_version_update;
                            RelativeLayout aboutVersionUpdate = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.about_version_update);
                            if (aboutVersionUpdate != null) {
                                // The root is cast to RelativeLayout, so a layout whose top
                                // element has a different type fails here with ClassCastException.
                                return new FragmentAppAboutBinding((RelativeLayout) view, aboutAppIcon, aboutBack, aboutRate,
                                        aboutTopBar, aboutVersion, aboutVersionUpdate);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
