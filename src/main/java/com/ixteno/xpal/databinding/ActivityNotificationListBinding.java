/*
 * Inflates or binds a notification-list layout with a RelativeLayout root and exposes its widgets,
 * including a SmartRefreshLayout and a RecyclerView, as public final fields. Both inflate
 * overloads end in bind. bind looks up seven required children in a fixed order and then casts the
 * root. If any child is absent, it throws a NullPointerException naming the first missing id. An
 * instance exists only when every child was found.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotificationListBinding implements ViewBinding {
    public final ImageView notificationBack;
    public final TextView notificationEmpty;
    public final SmartRefreshLayout notificationListLayout;
    public final RecyclerView notificationListView;
    public final LinearLayout notificationNoData;
    public final ImageView notificationNoDataIcon;
    public final TextView notificationTitle;
    /**
     * Not looked up by id: bind fills it with the root view cast a second time, so it and getRoot
     * return the same RelativeLayout.
     */
    public final RelativeLayout ntfRoot;
    private final RelativeLayout rootView;

    /**
     * Private, so only bind creates instances, after confirming that every child reference is
     * non-null.
     */
    private ActivityNotificationListBinding(RelativeLayout rootView, ImageView notificationBack, TextView notificationEmpty, SmartRefreshLayout notificationListLayout, RecyclerView notificationListView, LinearLayout notificationNoData, ImageView notificationNoDataIcon, TextView notificationTitle, RelativeLayout ntfRoot) {
        this.rootView = rootView;
        this.notificationBack = notificationBack;
        this.notificationEmpty = notificationEmpty;
        this.notificationListLayout = notificationListLayout;
        this.notificationListView = notificationListView;
        this.notificationNoData = notificationNoData;
        this.notificationNoDataIcon = notificationNoDataIcon;
        this.notificationTitle = notificationTitle;
        this.ntfRoot = ntfRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, leaving the root free to be placed by the
     * caller.
     */
    public static ActivityNotificationListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNotificationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root that bind expects.
        // The manual addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNotificationListBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if notification_back and
        // notification_empty are found but notification_list_layout is missing, id ends as
        // R.id.notification_list_layout and the exception names it.
        int id = R.id.notification_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.notification_back);
        if (imageView != null) {
            id = R.id.notification_empty;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_empty);
            if (textView != null) {
                id = R.id.notification_list_layout;
                // The third-party refresh layout is found the same way as the platform views. A
                // view with this id but of another class fails the cast with ClassCastException.
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.notification_list_layout);
                if (smartRefreshLayout != null) {
                    id = R.id.notification_list_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.notification_list_view);
                    if (recyclerView != null) {
                        id = R.id.notification_no_data;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notification_no_data);
                        if (linearLayout != null) {
                            id = R.id.notification_no_data_icon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.notification_no_data_icon);
                            if (imageView2 != null) {
                                id = R.id.notification_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_title);
                                if (textView2 != null) {
                                    // The root is cast only after all seven lookups succeed. A
                                    // root that is not a RelativeLayout throws ClassCastException
                                    // here instead of the missing-view exception.
                                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                    return new ActivityNotificationListBinding((RelativeLayout) rootView, imageView, textView, smartRefreshLayout, recyclerView, linearLayout, imageView2, textView2, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. Later ids are never checked, so only one missing
        // view is reported per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
