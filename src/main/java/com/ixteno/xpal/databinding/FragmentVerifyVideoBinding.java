/*
 * Binds the fragment_verify_video layout to typed fields for eight required children: three
 * TextViews, two ImageViews, a RelativeLayout frame, and two of the app's own widget classes,
 * CircularProgressTimerView and CircleSurfaceView. The inflate overloads produce the view tree and
 * delegate to bind, which can also be called directly on an existing view. bind resolves each
 * child by ID and constructs the binding only when every one is found; otherwise it throws naming
 * the first absent ID. The RelativeLayout root is kept for getRoot.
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
import com.ixteno.xpal.ui.widget.CircleSurfaceView;
import com.ixteno.xpal.ui.widget.CircularProgressTimerView;

public final class FragmentVerifyVideoBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to RelativeLayout as its final step, so a root of another
     * class fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView doneBtn;

    /**
     * bind assigns the found view to this widget type, so a view of another class under rec_pg
     * fails with a ClassCastException rather than being reported as missing. The same applies to
     * videoRec under video_rec.
     */
    @NonNull
    public final CircularProgressTimerView recPg;

    @NonNull
    public final TextView retakeBtn;

    @NonNull
    public final ImageView sampleAnim;

    @NonNull
    public final ImageView verifyVClose;

    @NonNull
    public final TextView verifyVTopTip;

    @NonNull
    public final RelativeLayout videoFrame;

    @NonNull
    public final CircleSurfaceView videoRec;

    private FragmentVerifyVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView doneBtn,
            @NonNull CircularProgressTimerView recPg, @NonNull TextView retakeBtn,
            @NonNull ImageView sampleAnim, @NonNull ImageView verifyVClose,
            @NonNull TextView verifyVTopTip, @NonNull RelativeLayout videoFrame,
            @NonNull CircleSurfaceView videoRec) {
        this.rootView = rootView;
        this.doneBtn = doneBtn;
        this.recPg = recPg;
        this.retakeBtn = retakeBtn;
        this.sampleAnim = sampleAnim;
        this.verifyVClose = verifyVClose;
        this.verifyVTopTip = verifyVTopTip;
        this.videoFrame = videoFrame;
        this.videoRec = videoRec;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the flag below decides whether the root is
        // added to it.
        View root = inflater.inflate(R.layout.fragment_verify_video, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyVideoBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The fixed lookup order decides which ID is reported when several are missing. id is
            // updated before each lookup so the throw can name it.
            id = R.id.done_btn;
            TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.rec_pg;
            CircularProgressTimerView recPg = ViewBindings.findChildViewById(rootView, id);
            if (recPg == null) {
                break missingId;
            }

            id = R.id.retake_btn;
            TextView retakeBtn = ViewBindings.findChildViewById(rootView, id);
            if (retakeBtn == null) {
                break missingId;
            }

            id = R.id.sample_anim;
            ImageView sampleAnim = ViewBindings.findChildViewById(rootView, id);
            if (sampleAnim == null) {
                break missingId;
            }

            id = R.id.verify_v_close;
            ImageView verifyVClose = ViewBindings.findChildViewById(rootView, id);
            if (verifyVClose == null) {
                break missingId;
            }

            id = R.id.verify_v_top_tip;
            TextView verifyVTopTip = ViewBindings.findChildViewById(rootView, id);
            if (verifyVTopTip == null) {
                break missingId;
            }

            id = R.id.video_frame;
            RelativeLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoFrame == null) {
                break missingId;
            }

            // The surface view is looked up last, so it is reported only if all seven earlier
            // views exist.
            id = R.id.video_rec;
            CircleSurfaceView videoRec = ViewBindings.findChildViewById(rootView, id);
            if (videoRec == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new FragmentVerifyVideoBinding((RelativeLayout) rootView, doneBtn, recPg,
                    retakeBtn, sampleAnim, verifyVClose, verifyVTopTip, videoFrame, videoRec);
        }
        // At a break, id is the ID that failed. If done_btn exists but rec_pg does not, id is
        // R.id.rec_pg and the message ends with a name of the form package:id/rec_pg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
