package com.ixteno.xpal.ui.widget.dialog.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Full-screen dialog that holds an inflated layout at the top, centre or bottom of the screen,
 * with optional margins, a dimmed background and in/out animations. Views with an id inside the
 * content report their clicks to the builder's OnClickListener. A cancelable dialog also closes
 * on back and on a tap outside the content.
 */
public class DialogPlus extends Dialog {
    private final FrameLayout rootView;
    private final View holderView;
    private final int inAnimation;
    private final int outAnimation;
    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private final com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener onClickListener;
    private final boolean cancelable;
    private boolean dismissing = false;

    private DialogPlus(Builder builder) {
        super(builder.context, android.R.style.Theme_Translucent_NoTitleBar);
        this.inAnimation = builder.inAnimation;
        this.outAnimation = builder.outAnimation;
        this.onClickListener = builder.onClickListener;
        this.cancelable = builder.cancelable;
        setCancelable(builder.cancelable);
        if (builder.onCancelListener != null) {
            setOnCancelListener(builder.onCancelListener);
        }

        rootView = new FrameLayout(builder.context);
        rootView.setBackgroundColor(builder.hasBackground ? 0x99000000 : Color.TRANSPARENT);
        rootView.setOnClickListener(v -> {
            if (cancelable) {
                cancel();
            }
        });
        holderView = builder.contentHolder.inflate(LayoutInflater.from(builder.context), rootView);
        // The layout's own width and height are kept; gravity and margins come from the builder.
        FrameLayout.LayoutParams lp = holderView.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) holderView.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = builder.gravity.value;
        lp.setMargins(builder.margins[0], builder.margins[1], builder.margins[2], builder.margins[3]);
        holderView.setLayoutParams(lp);
        // A layout without a background of its own sits on a plain panel, not on the dimmed screen.
        if (holderView.getBackground() == null) {
            holderView.setBackgroundColor(Color.WHITE);
        }
        // Taps on the content must not fall through to the background, which cancels.
        holderView.setClickable(true);
        rootView.addView(holderView);
        assignClickListenerRecursively(holderView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setContentView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getHolderView() {
        return holderView;
    }

    /**
     * Routes clicks on view and on every descendant that has an id to the OnClickListener.
     * Adapter views are skipped, since their items have their own item listeners.
     */
    public void assignClickListenerRecursively(View view) {
        if (onClickListener == null || view == null) {
            return;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assignClickListenerRecursively(group.getChildAt(i));
            }
        }
        if (view.getId() != View.NO_ID && !(view instanceof AdapterView)) {
            view.setOnClickListener(v -> onClickListener.onClick(DialogPlus.this, v));
        }
    }

    @Override
    public void show() {
        show(true);
    }

    public void show(boolean animate) {
        dismissing = false;
        super.show();
        if (animate && inAnimation != 0) {
            holderView.startAnimation(AnimationUtils.loadAnimation(getContext(), inAnimation));
        }
    }

    @Override
    public void dismiss() {
        dismiss(true);
    }

    /**
     * With animate and an out animation, the dialog closes when the animation ends; else on the
     * loop's next turn, so that what the closing click posts on the dialog's views still runs.
     */
    public void dismiss(boolean animate) {
        if (dismissing) {
            return;
        }
        if (!isShowing()) {
            super.dismiss();
            return;
        }
        dismissing = true;
        if (!animate || outAnimation == 0) {
            rootView.post(() -> {
                if (dismissing) {
                    dismissing = false;
                    DialogPlus.super.dismiss();
                }
            });
            return;
        }
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnimation);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted: dismissing inside the animation callback can break the drawing pass.
                rootView.post(() -> {
                    dismissing = false;
                    if (isShowing()) {
                        DialogPlus.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        holderView.startAnimation(out);
    }

    public static class Builder {
        private final Context context;
        private ViewHolder contentHolder;
        private Gravity gravity = Gravity.BOTTOM;
        private final int[] margins = new int[4];
        private int inAnimation = 0;
        private int outAnimation = 0;
        private boolean cancelable = true;
        private boolean hasBackground = true;
        private com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener onClickListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(ViewHolder holder) {
            this.contentHolder = holder;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMargins(int left, int top, int right, int bottom) {
            margins[0] = left;
            margins[1] = top;
            margins[2] = right;
            margins[3] = bottom;
            return this;
        }

        public Builder setInAnimation(int animRes) {
            this.inAnimation = animRes;
            return this;
        }

        public Builder setOutAnimation(int animRes) {
            this.outAnimation = animRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Without a background the screen behind is not dimmed.
         */
        public Builder setHasBackground(boolean hasBackground) {
            this.hasBackground = hasBackground;
            return this;
        }

        public Builder setOnClickListener(com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
