/*
 * Maps an integer transition code to a pair of enter and exit animation resources and applies it
 * to an activity's pending transition. overridePendingTransition only affects a start or finish
 * that was just requested, so callers invoke setNextActivityTransition right after startActivity
 * or finish with one of the ANIMATOR_* codes.
 */
package com.ixteno.xpal.util;

import android.app.Activity;

import com.ixteno.xpal.R;

public class AnimationProxy {


    /**
     * Codes accepted by setNextActivityTransition; a value has no meaning beyond choosing a switch
     * case.
     */
    public static final int ANIMATOR_NO_ANIMATION = 0;
    public static final int ANIMATOR_ORIENTATION_LEFT_RIGHT = 1;
    public static final int ANIMATOR_ORIENTATION_UP_DOWN = 2;
    public static final int ANIMATOR_ORIENTATION_DOWN_UP = 3;
    public static final int ANIMATOR_ORIENTATION_TURN_LEFT = 4;
    public static final int ANIMATOR_ORIENTATION_TURN_RIGHT = 5;
    public static final int ANIMATOR_ORIENTATION_LEFT_FADE = 6;
    public static final int ANIMATOR_ORIENTATION_FADE = 7;
    public static final int ANIMATOR_ORIENTATION_RIGHT_OUT = 8;
    public static final int ANIMATOR_ORIENTATION_LEFT_IN = 9;
    public static final int ANIMATOR_ORIENTATION_FADE_OUT = 10;
    public static final int ANIMATOR_ORIENTATION_RIGHT_LEFT = 11;

    /**
     * String key and its one defined value; nothing in this class reads them.
     */
    public static final String ANIMATION_REQUEST = "animation_request";

    public static final int ANIMATION_REQUEST_CHRISTMAS = 1;


    /**
     * Each case passes the enter resource first and the exit resource second; cases using no_anim
     * animate only one of the two activities, e.g. DOWN_UP keeps the incoming activity still while
     * the outgoing one plays popmenu_down. Codes outside 0 to 11 reach default and leave the
     * platform transition unchanged.
     */
    public static void setNextActivityTransition(Activity activity, int animOrientation) {
        switch (animOrientation) {
            case ANIMATOR_ORIENTATION_LEFT_RIGHT:
                activity.overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
                break;
            case ANIMATOR_ORIENTATION_UP_DOWN:
                activity.overridePendingTransition(R.anim.popmenu_up, R.anim.no_anim);
                break;
            case ANIMATOR_ORIENTATION_DOWN_UP:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.popmenu_down);
                break;
            case ANIMATOR_ORIENTATION_TURN_LEFT:
                // The two turn cases take resources from R.animator rather than R.anim, passed
                // through the same int parameters.
                activity.overridePendingTransition(R.animator.turn_in_right, R.animator.turn_out_left);
                break;
            case ANIMATOR_ORIENTATION_TURN_RIGHT:
                activity.overridePendingTransition(R.animator.turn_in_left, R.animator.turn_out_right);
                break;
            case ANIMATOR_ORIENTATION_LEFT_FADE:
                activity.overridePendingTransition(R.anim.enter_left, R.anim.fade_out);
                break;
            case ANIMATOR_ORIENTATION_FADE:
                activity.overridePendingTransition(R.anim.fade_in_center, R.anim.no_anim);
                break;
            case ANIMATOR_ORIENTATION_RIGHT_OUT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.exit_right);
                break;
            case ANIMATOR_ORIENTATION_LEFT_IN:
                activity.overridePendingTransition(R.anim.enter_left, R.anim.no_anim);
                break;
            case ANIMATOR_ORIENTATION_FADE_OUT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.fade_out);
                break;
            case ANIMATOR_ORIENTATION_RIGHT_LEFT:
                activity.overridePendingTransition(R.anim.enter_right, R.anim.exit_right);
                break;

            // no_anim on both sides suppresses the system transition, unlike default, which
            // changes nothing.
            case ANIMATOR_NO_ANIMATION:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                break;
            default:
                break;

        }
    }
}
