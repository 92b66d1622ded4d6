package com.ixteno.xpal.ui.widget;

import android.animation.Animator;

/**
 * Animator listener for callers that only act when the animation ends.
 */
public abstract class EndAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        doEndAction();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public abstract void doEndAction();
}
