/*
 * Inflates or binds a map-location layout whose root is an AutoHeightEventLayout, and holds typed
 * references to its views in public final fields. Both inflate overloads funnel into bind. bind
 * looks up each required child by id and builds an instance only when every one of them is found.
 * If any lookup fails, bind throws a NullPointerException naming the first missing id. Callers use
 * getRoot for the hierarchy, such as when setting an activity's content view, and use the fields
 * to reach individual widgets.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AutoHeightEventLayout;

public final class ActivityMapLocationBinding implements ViewBinding {
    public final RelativeLayout bottomFrame;
    /**
     * Holds the same object as rootView. bind passes the cast root for both constructor arguments,
     * so this is the layout root and not a child found by id.
     */
    public final AutoHeightEventLayout mainFrame;
    public final ImageView mapLocBack;
    public final TextView mapLocClear;
    public final ImageView mapLocCurLoc;
    public final TextView mapLocDone;
    public final RecyclerView mapLocHistory;
    public final TextView mapLocHistoryTitle;
    public final EditText mapLocSearch;
    public final RecyclerView mapLocSearchResult;
    public final RelativeLayout mapLocSelected;
    public final TextView mapLocSelectedAddress;
    public final ImageView mapLocSelectedIcon;
    public final TextView mapLocSelectedName;
    public final TextView mapLocSelectedTitle;
    /**
     * Root of the bound hierarchy, returned by getRoot. It is typed as AutoHeightEventLayout
     * because bind casts the passed view to that class.
     */
    private final AutoHeightEventLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument is non-null. The constructor just stores the references.
     */
    private ActivityMapLocationBinding(AutoHeightEventLayout rootView, RelativeLayout bottomFrame, AutoHeightEventLayout mainFrame, ImageView mapLocBack, TextView mapLocClear, ImageView mapLocCurLoc, TextView mapLocDone, RecyclerView mapLocHistory, TextView mapLocHistoryTitle, EditText mapLocSearch, RecyclerView mapLocSearchResult, RelativeLayout mapLocSelected, TextView mapLocSelectedAddress, ImageView mapLocSelectedIcon, TextView mapLocSelectedName, TextView mapLocSelectedTitle) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.mainFrame = mainFrame;
        this.mapLocBack = mapLocBack;
        this.mapLocClear = mapLocClear;
        this.mapLocCurLoc = mapLocCurLoc;
        this.mapLocDone = mapLocDone;
        this.mapLocHistory = mapLocHistory;
        this.mapLocHistoryTitle = mapLocHistoryTitle;
        this.mapLocSearch = mapLocSearch;
        this.mapLocSearchResult = mapLocSearchResult;
        this.mapLocSelected = mapLocSelected;
        this.mapLocSelectedAddress = mapLocSelectedAddress;
        this.mapLocSelectedIcon = mapLocSelectedIcon;
        this.mapLocSelectedName = mapLocSelectedName;
        this.mapLocSelectedTitle = mapLocSelectedTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public AutoHeightEventLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the layout root gets no layout params
     * derived from a parent.
     */
    public static ActivityMapLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMapLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards. This way bind
        // receives the layout's own root, not the parent that the inflater would return when
        // attaching. parent must be non-null whenever attachToParent is true, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.activity_map_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMapLocationBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // failed. For example, if bottom_frame is found but map_loc_back is not, id ends as
        // R.id.map_loc_back and the exception names that resource.
        int id = R.id.bottom_frame;
        // findChildViewById returns null when no child carries the id. The cast then passes null
        // through, but a found view of a different class throws ClassCastException instead.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_frame);
        if (relativeLayout != null) {
            // The root itself is cast here, after the first lookup succeeds. A root that is not an
            // AutoHeightEventLayout throws ClassCastException rather than the missing-view
            // exception.
            AutoHeightEventLayout autoHeightEventLayout = (AutoHeightEventLayout) rootView;
            id = R.id.map_loc_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.map_loc_back);
            if (imageView != null) {
                id = R.id.map_loc_clear;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.map_loc_clear);
                if (textView != null) {
                    id = R.id.map_loc_cur_loc;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.map_loc_cur_loc);
                    if (imageView2 != null) {
                        id = R.id.map_loc_done;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.map_loc_done);
                        if (textView2 != null) {
                            id = R.id.map_loc_history;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.map_loc_history);
                            if (recyclerView != null) {
                                id = R.id.map_loc_history_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.map_loc_history_title);
                                if (textView3 != null) {
                                    id = R.id.map_loc_search;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.map_loc_search);
                                    if (editText != null) {
                                        id = R.id.map_loc_search_result;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.map_loc_search_result);
                                        if (recyclerView2 != null) {
                                            id = R.id.map_loc_selected;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.map_loc_selected);
                                            if (relativeLayout2 != null) {
                                                id = R.id.map_loc_selected_address;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.map_loc_selected_address);
                                                if (textView4 != null) {
                                                    id = R.id.map_loc_selected_icon;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.map_loc_selected_icon);
                                                    if (imageView3 != null) {
                                                        id = R.id.map_loc_selected_name;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.map_loc_selected_name);
                                                        if (textView5 != null) {
                                                            id = R.id.map_loc_selected_title;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.map_loc_selected_title);
                                                            if (textView6 != null) {
                                                                // Reached only when all fourteen lookups returned a
                                                                // view. The root is passed twice, once as rootView
                                                                // and once as mainFrame.
                                                                return new ActivityMapLocationBinding(autoHeightEventLayout, relativeLayout, autoHeightEventLayout, imageView, textView, imageView2, textView2, recyclerView, textView3, editText, recyclerView2, relativeLayout2, textView4, imageView3, textView5, textView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message. Only the first missing view is reported, even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
