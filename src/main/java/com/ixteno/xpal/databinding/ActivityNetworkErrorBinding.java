/*
 * Inflates or binds a layout whose root is a LinearLayout and exposes its single required child, a
 * TextView, through noNetGoSetting. bind throws a NullPointerException naming that child's id when
 * the child is absent.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityNetworkErrorBinding implements ViewBinding {
    public final TextView noNetGoSetting;
    private final LinearLayout rootView;

    private ActivityNetworkErrorBinding(LinearLayout rootView, TextView noNetGoSetting) {
        this.rootView = rootView;
        this.noNetGoSetting = noNetGoSetting;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNetworkErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to parent only when asked, so bind always
     * receives the layout root. parent must be non-null whenever attachToParent is true.
     */
    public static ActivityNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNetworkErrorBinding bind(View rootView) {
        int id = R.id.no_net_go_setting;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_net_go_setting);
        if (textView != null) {
            // The root cast throws ClassCastException if the passed view is not a LinearLayout.
            return new ActivityNetworkErrorBinding((LinearLayout) rootView, textView);
        }
        // With a single lookup, id is always R.id.no_net_go_setting here, and its full resource
        // name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
