/*
 * Gives typed access to the views of the dialog_new_feature_intro layout: a RelativeLayout root
 * with a CircleIndicator, a SimpleViewPager and a TextView. inflate creates the tree and passes it
 * to bind, which resolves the three IDs and builds a binding whose final fields keep those views.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

public final class DialogNewFeatureIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleIndicator introIndicator;

    @NonNull
    public final SimpleViewPager introPager;

    @NonNull
    public final TextView nextBtn;

    /**
     * Private; reached only from bind once all three lookups have returned non-null.
     */
    private DialogNewFeatureIntroBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleIndicator introIndicator, @NonNull SimpleViewPager introPager,
            @NonNull TextView nextBtn) {
        this.rootView = rootView;
        this.introIndicator = introIndicator;
        this.introPager = introPager;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewFeatureIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewFeatureIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params. Attaching happens next through
        // addView, which requires parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_new_feature_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewFeatureIntroBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break jumps past the return to the throw, with id holding the failed lookup: if
        // intro_indicator is found and intro_pager is not, the message names intro_pager and
        // next_btn is not searched.
        missingId: {
            id = R.id.intro_indicator;
            CircleIndicator introIndicator = ViewBindings.findChildViewById(rootView, id);
            if (introIndicator == null) {
                break missingId;
            }

            id = R.id.intro_pager;
            SimpleViewPager introPager = ViewBindings.findChildViewById(rootView, id);
            if (introPager == null) {
                break missingId;
            }

            id = R.id.next_btn;
            TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            return new DialogNewFeatureIntroBinding((RelativeLayout) rootView, introIndicator,
                    introPager, nextBtn);
        }
        // Resolves the integer ID to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
