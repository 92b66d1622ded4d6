/*
 * Binds the dialog_vip_intro layout to typed fields: a close icon, five feature icons, an upgrade
 * TextView and a VIP icon, all under a LinearLayout root. inflate creates the tree from the layout
 * and passes it to bind. bind resolves the eight children one at a time in a fixed order and stops
 * at the first missing ID. The constructor is private, so instances come only from bind, which
 * guarantees every field refers to a view found under the stored root.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogVipIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView vipIntroClose;

    @NonNull
    public final ImageView vipIntroFilterIcon;

    @NonNull
    public final ImageView vipIntroMessageIcon;

    @NonNull
    public final ImageView vipIntroSearchIcon;

    @NonNull
    public final ImageView vipIntroSeeIcon;

    @NonNull
    public final ImageView vipIntroSuperlikeIcon;

    @NonNull
    public final TextView vipIntroUpgrade;

    @NonNull
    public final ImageView vipIntroVipIcon;

    /**
     * Seven of the parameters are ImageViews, so swapping two of them in the call from bind would
     * still compile but would bind the wrong icons. The argument order there must match this
     * parameter list.
     */
    private DialogVipIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView vipIntroClose,
                                  @NonNull ImageView vipIntroFilterIcon, @NonNull ImageView vipIntroMessageIcon,
                                  @NonNull ImageView vipIntroSearchIcon, @NonNull ImageView vipIntroSeeIcon,
                                  @NonNull ImageView vipIntroSuperlikeIcon, @NonNull TextView vipIntroUpgrade,
                                  @NonNull ImageView vipIntroVipIcon) {
        this.rootView = rootView;
        this.vipIntroClose = vipIntroClose;
        this.vipIntroFilterIcon = vipIntroFilterIcon;
        this.vipIntroMessageIcon = vipIntroMessageIcon;
        this.vipIntroSearchIcon = vipIntroSearchIcon;
        this.vipIntroSeeIcon = vipIntroSeeIcon;
        this.vipIntroSuperlikeIcon = vipIntroSuperlikeIcon;
        this.vipIntroUpgrade = vipIntroUpgrade;
        this.vipIntroVipIcon = vipIntroVipIcon;
    }

    @NonNull
    public static DialogVipIntroBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attachment, so the root gets no container layout params until
        // the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogVipIntroBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only informs layout params during inflation. Attachment happens in the branch
        // below, which needs a non-null viewGroup whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_vip_intro, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogVipIntroBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the exception reports the view that stopped the
        // chain. For example, if vip_intro_see_icon is absent, the four earlier lookups succeed, i
        // holds vip_intro_see_icon, and the superlike, upgrade and VIP icon lookups never run.
        int i = R.id.vip_intro_close;
        // The cast fails with ClassCastException, not the missing-view exception, if a view with
        // this ID exists but is not an ImageView.
        ImageView vipIntroClose = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_close);
        if (vipIntroClose != null) {
            i = R.id.vip_intro_filter_icon;
            ImageView vipIntroFilterIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_filter_icon);
            if (vipIntroFilterIcon != null) {
                i = R.id.vip_intro_message_icon;
                ImageView vipIntroMessageIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_message_icon);
                if (vipIntroMessageIcon != null) {
                    i = R.id.vip_intro_search_icon;
                    ImageView vipIntroSearchIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_search_icon);
                    if (vipIntroSearchIcon != null) {
                        i = R.id.vip_intro_see_icon;
                        ImageView vipIntroSeeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_see_icon);
                        if (vipIntroSeeIcon != null) {
                            i = R.id.vip_intro_superlike_icon;
                            ImageView vipIntroSuperlikeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_superlike_icon);
                            if (vipIntroSuperlikeIcon != null) {
                                i = R.id.vip_intro_upgrade;
                                // This is the only lookup expecting a TextView; the other seven
                                // children are cast to ImageView.
                                TextView vipIntroUpgrade = (TextView) ViewBindings.findChildViewById(view, R.id.vip_intro_upgrade);
                                if (vipIntroUpgrade != null) {
                                    i = R.id.vip_intro_vip_icon;
                                    ImageView vipIntroVipIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_intro_vip_icon);
                                    if (vipIntroVipIcon != null) {
                                        // The root cast requires the layout's top element to be a
                                        // LinearLayout, matching the type getRoot returns.
                                        return new DialogVipIntroBinding((LinearLayout) view, vipIntroClose, vipIntroFilterIcon,
                                                vipIntroMessageIcon, vipIntroSearchIcon, vipIntroSeeIcon, vipIntroSuperlikeIcon,
                                                vipIntroUpgrade, vipIntroVipIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null result leads here, since each success path returns before reaching this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
