/*
 * Inflates or binds a post-vibe layout with a RelativeLayout root and exposes its image, text,
 * layout and RecyclerView widgets as public final fields. Both inflate overloads end in bind. bind
 * looks up fourteen required children in a fixed order, casting the root after the eleventh. An
 * instance is built only when every lookup succeeds. Otherwise bind throws a NullPointerException
 * naming the first id that was not found.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityPostVibeBinding implements ViewBinding {
    public final ImageView addPhotoIcon;
    public final RelativeLayout vibeAddPhoto;
    public final TextView vibeAddPhotoOptional;
    public final TextView vibeAddPhotoTitle;
    public final ImageView vibeAvatar;
    public final RelativeLayout vibeAvatarFr;
    public final ImageView vibeBottomIcon;
    public final ImageView vibeClose;
    public final RecyclerView vibeGrid;
    public final ImageView vibePhoto;
    public final RelativeLayout vibeRefresh;
    /**
     * Not found by id: bind stores the cast root here, so it is the same object that getRoot
     * returns.
     */
    public final RelativeLayout vibeRoot;
    public final RelativeLayout vibeSendBtn;
    public final ImageView vibeSendIcon;
    public final TextView vibeTopVibe;
    /**
     * Root of the bound hierarchy. It is also passed as vibeRoot, so both fields hold one
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, after it has confirmed that every child reference
     * is non-null.
     */
    private ActivityPostVibeBinding(RelativeLayout rootView, ImageView addPhotoIcon, RelativeLayout vibeAddPhoto, TextView vibeAddPhotoOptional, TextView vibeAddPhotoTitle, ImageView vibeAvatar, RelativeLayout vibeAvatarFr, ImageView vibeBottomIcon, ImageView vibeClose, RecyclerView vibeGrid, ImageView vibePhoto, RelativeLayout vibeRefresh, RelativeLayout vibeRoot, RelativeLayout vibeSendBtn, ImageView vibeSendIcon, TextView vibeTopVibe) {
        this.rootView = rootView;
        this.addPhotoIcon = addPhotoIcon;
        this.vibeAddPhoto = vibeAddPhoto;
        this.vibeAddPhotoOptional = vibeAddPhotoOptional;
        this.vibeAddPhotoTitle = vibeAddPhotoTitle;
        this.vibeAvatar = vibeAvatar;
        this.vibeAvatarFr = vibeAvatarFr;
        this.vibeBottomIcon = vibeBottomIcon;
        this.vibeClose = vibeClose;
        this.vibeGrid = vibeGrid;
        this.vibePhoto = vibePhoto;
        this.vibeRefresh = vibeRefresh;
        this.vibeRoot = vibeRoot;
        this.vibeSendBtn = vibeSendBtn;
        this.vibeSendIcon = vibeSendIcon;
        this.vibeTopVibe = vibeTopVibe;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root carries no parent-derived layout
     * params.
     */
    public static ActivityPostVibeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPostVibeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the returned view is the layout root that
        // bind expects. It then adds the view itself, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_post_vibe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPostVibeBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. For example, if the first four
        // children are found but vibe_avatar is not, id ends as R.id.vibe_avatar and the exception
        // message names that resource.
        int id = R.id.add_photo_icon;
        // findChildViewById yields null when no child has the id. A view with the id but of
        // another class makes the cast throw ClassCastException instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_photo_icon);
        if (imageView != null) {
            id = R.id.vibe_add_photo;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vibe_add_photo);
            if (relativeLayout != null) {
                id = R.id.vibe_add_photo_optional;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.vibe_add_photo_optional);
                if (textView != null) {
                    id = R.id.vibe_add_photo_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.vibe_add_photo_title);
                    if (textView2 != null) {
                        id = R.id.vibe_avatar;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vibe_avatar);
                        if (imageView2 != null) {
                            id = R.id.vibe_avatar_fr;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vibe_avatar_fr);
                            if (relativeLayout2 != null) {
                                id = R.id.vibe_bottom_icon;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vibe_bottom_icon);
                                if (imageView3 != null) {
                                    id = R.id.vibe_close;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vibe_close);
                                    if (imageView4 != null) {
                                        id = R.id.vibe_grid;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.vibe_grid);
                                        if (recyclerView != null) {
                                            id = R.id.vibe_photo;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vibe_photo);
                                            if (imageView5 != null) {
                                                id = R.id.vibe_refresh;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vibe_refresh);
                                                if (relativeLayout3 != null) {
                                                    // The root cast sits between the vibe_refresh and
                                                    // vibe_send_btn lookups. A root that is not a
                                                    // RelativeLayout throws ClassCastException before
                                                    // the last three children are checked.
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) rootView;
                                                    id = R.id.vibe_send_btn;
                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vibe_send_btn);
                                                    if (relativeLayout5 != null) {
                                                        id = R.id.vibe_send_icon;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vibe_send_icon);
                                                        if (imageView6 != null) {
                                                            id = R.id.vibe_top_vibe;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.vibe_top_vibe);
                                                            if (textView3 != null) {
                                                                // Reached only when all fourteen lookups returned a
                                                                // view. The cast root is passed twice, once as
                                                                // rootView and once as vibeRoot.
                                                                return new ActivityPostVibeBinding(relativeLayout4, imageView, relativeLayout, textView, textView2, imageView2, relativeLayout2, imageView3, imageView4, recyclerView, imageView5, relativeLayout3, relativeLayout4, relativeLayout5, imageView6, textView3);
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
        // Reached on the first null lookup. getResourceName gives the full resource name of the
        // failed id, and any later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
