/*
 * Binds the settings layout, whose one exposed view is the root ConstraintLayout itself. No child
 * lookup takes place, so bind cannot fail on a missing id. It fails only on a null root or on a
 * root that is not a ConstraintLayout.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout settingRoot;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout settingRoot) {
        this.rootView = rootView;
        this.settingRoot = settingRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so Java callers can still pass null. This check
        // rejects it with the message rootView, whereas the casts below would let null through and
        // yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // settingRoot and rootView end up as the same object, so getRoot() and settingRoot are
        // interchangeable.
        ConstraintLayout settingRoot = (ConstraintLayout) rootView;
        return new ActivitySettingsBinding((ConstraintLayout) rootView, settingRoot);
    }
}
