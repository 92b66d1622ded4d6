/*
 * Binds the text editing screen's layout to typed fields for its top bar, title, cancel and done
 * controls, input box and counter. inflate creates the view tree and passes it to bind. bind looks
 * up each of the six views and returns a binding only if all are present; otherwise it throws an
 * exception naming the first one missing.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * View binding for {@code R.layout.fragment_text_edit}.
 */
public final class FragmentTextEditBinding implements ViewBinding {
    /**
     * The root RelativeLayout returned by getRoot, taken from the view passed to bind.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView textEditCancel;

    @NonNull
    public final TextView textEditCounter;

    @NonNull
    public final TextView textEditDone;

    @NonNull
    public final EditText textEditInput;

    @NonNull
    public final TextView textEditTitle;

    @NonNull
    public final RelativeLayout textEditTopBar;

    /**
     * Only bind calls this, after confirming that every view it passes is non-null.
     */
    private FragmentTextEditBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView textEditCancel, @NonNull final TextView textEditCounter,
            @NonNull final TextView textEditDone, @NonNull final EditText textEditInput,
            @NonNull final TextView textEditTitle, @NonNull final RelativeLayout textEditTopBar) {
        this.rootView = rootView;
        this.textEditCancel = textEditCancel;
        this.textEditCounter = textEditCounter;
        this.textEditDone = textEditDone;
        this.textEditInput = textEditInput;
        this.textEditTitle = textEditTitle;
        this.textEditTopBar = textEditTopBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only to build suitable layout params. Attaching happens below when
        // requested, so a caller asking for attachment gets the root added exactly once.
        final View root = inflater.inflate(R.layout.fragment_text_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextEditBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each missing view breaks out of this labeled block, skipping the remaining lookups and
        // the return. For example, if text_edit_done is absent, text_edit_input is never searched.
        missingId: {
            id = R.id.text_edit_cancel;
            final ImageView textEditCancel = ViewBindings.findChildViewById(rootView, id);
            if (textEditCancel == null) {
                break missingId;
            }

            id = R.id.text_edit_counter;
            final TextView textEditCounter = ViewBindings.findChildViewById(rootView, id);
            if (textEditCounter == null) {
                break missingId;
            }

            id = R.id.text_edit_done;
            final TextView textEditDone = ViewBindings.findChildViewById(rootView, id);
            if (textEditDone == null) {
                break missingId;
            }

            id = R.id.text_edit_input;
            final EditText textEditInput = ViewBindings.findChildViewById(rootView, id);
            if (textEditInput == null) {
                break missingId;
            }

            id = R.id.text_edit_title;
            final TextView textEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (textEditTitle == null) {
                break missingId;
            }

            id = R.id.text_edit_top_bar;
            final RelativeLayout textEditTopBar = ViewBindings.findChildViewById(rootView, id);
            if (textEditTopBar == null) {
                break missingId;
            }

            // The casts and the binding happen only after all six lookups succeed.
            return new FragmentTextEditBinding((RelativeLayout) rootView, textEditCancel, textEditCounter,
                    textEditDone, textEditInput, textEditTitle, textEditTopBar);
        }
        // The id from the lookup that failed is turned into its resource name. This gives a
        // message such as one ending in id/text_edit_counter instead of a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
