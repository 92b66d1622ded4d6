/*
 * Makes one card view draggable sideways for a single CardData. Dragging moves and tilts the card
 * and updates its match icons, and a release more than 150 px sideways marks it LIKED or DISLIKED,
 * throws it off screen and posts a CardStatusChangeEvent. CardRule.canProcess can refuse the
 * choice, in which case the card bounces back and a tip dialog or a SuperLikeVipEvent follows.
 * Drags work only while the status is NONE, but taps always go through the gesture detector. The
 * card's parent is raised in Z on touch down and lowered after the bounce or throw.
 */
package com.ixteno.xpal.ui.widget.card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.core.view.GestureDetectorCompat;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.event.SuperLikeVipEvent;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.UiViewHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Class handling touch events for a draggable Card View.
 * It keeps track of starting motion events to determine how to animate the view.
 */
public class CardTouchListener implements View.OnTouchListener {

    /**
     * A raw pixel threshold for a throw, and the drag distance at which the action icon is fully
     * shown.
     */
    private static final int MAX_MOVE_DISTANCE = 150;

    /**
     * Raw screen coordinates of the last ACTION_DOWN.
     */
    private int mYStart;
    private int mXStart;

    private GestureDetectorCompat mDetector;

    private CardData cardData;

    private Context mContext;

    public CardTouchListener(Context context, CardData cardData) {
        mContext = context;
        this.cardData = cardData;
        setupGestureDetector();
    }

    private void setupGestureDetector() {
        mDetector = new GestureDetectorCompat(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap shows the play tip dialog once the daily limit is reached; otherwise it
                // opens the user's details, passing whether the card is still undecided.
                if (BusiLogic.isMatchPlayDayLimit()) {
                    DialogFactory.showPlayTipDialog((BaseActivity) mContext);
                } else {
                    BusiLogic.openUserDetails((BaseActivity) mContext, cardData.people,
                            cardData.status == CardStatus.NONE);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // Once the card is LIKED or DISLIKED, drag handling stops, but the detector below still
        // gets every event, so taps keep working.
        if (cardData.status == CardStatus.NONE) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Only the horizontal direction counts: a release that is not right of the
                    // start, including no movement at all, is DISLIKED.
                    CardStatus status = x > mXStart ? CardStatus.LIKED : CardStatus.DISLIKED;
                    boolean isProcess = Math.abs(x - mXStart) > MAX_MOVE_DISTANCE;
                    int reCode = CardRule.canProcess(status);
                    // A refused choice bounces back, and only a long enough drag shows the reason
                    // 200 ms later: code 1 shows the play tip dialog, and code 2 posts a
                    // SuperLikeVipEvent.
                    if (!isProcess || reCode != 0) {
                        rebounceBack(view);
                        if (isProcess) {
                            new Handler().postDelayed(() -> {
                                switch (reCode) {
                                    case 1:
                                        DialogFactory.showPlayTipDialog((BaseActivity) mContext);
                                        break;
                                    case 2:
                                        EventBus.getDefault().post(new SuperLikeVipEvent(cardData.people));
                                        break;
                                    default:
                                        break;
                                }
                            }, 200);
                        }
                    } else {
                        makeChoice(view, status == CardStatus.LIKED);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    rebounceBack(view);
                    break;
                case MotionEvent.ACTION_DOWN:
                    mXStart = x;
                    mYStart = y;
                    //向上提，不被其他卡片覆盖
                    ((View)view.getParent()).setTranslationZ(10f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragCard(view, x, y);
                    break;
            }
        }
        mDetector.onTouchEvent(event);
        return true;
    }

    // 拖动卡片
    private void dragCard(View view, int x, int y) {
        // The translation is the finger's travel from the down point, so the card rests at 0 and
        // rotates about its centre.
        view.setTranslationX(x - mXStart);
        view.setTranslationY(y - mYStart);
        view.setPivotX(view.getMeasuredWidth() * 0.5f);
        view.setPivotY(view.getMeasuredHeight() * 0.5f);
        view.setRotation(calcAngle(x - mXStart));
        // Icon strength grows linearly and is capped at 1; for example, a drag 75 px right shows
        // the like icon at 0.5.
        float iconMoveDistance = Math.min(Math.abs(x - mXStart), MAX_MOVE_DISTANCE);
        float iconMoveRate = iconMoveDistance / (float)MAX_MOVE_DISTANCE;
        ((PlayCardView) view).updateMatchActionIcon(x > mXStart, iconMoveRate);
    }

    // 角度规则
    private static float calcAngle(int distance) {
        // 90 times the distance over eight screen widths; for example, 150 px on a 1080 px screen
        // gives 90*150/8640, about 1.56 degrees.
        return 90 * distance / (UiViewHelper.getScreenWidth(XpalApp.getContext()) * 8.0f);
    }

    // 复位
    private void rebounceBack(View view) {
        ((PlayCardView) view).resetActionIcon();
        // The parent's raised Z is undone only when the bounce ends, so the card stays above its
        // neighbours while it springs back.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", 0);
        animatorX.setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", 0);
        animatorY.setDuration(200);
        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(view, "rotation", 0);
        animatorRotation.setDuration(200);
        set.playTogether(animatorX, animatorY, animatorRotation);
        set.setInterpolator(new AccelerateInterpolator());
        set.setInterpolator(new OvershootInterpolator(1));
        set.addListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                ((View)view.getParent()).setTranslationZ(0f);
            }
        });
        set.start();
    }

    // 做出实际选择，拖牌
    public void makeChoice(View view, boolean isLike) {
        // The status is set before the animation runs, so further drags on this card are ignored
        // at once.
        cardData.status = isLike ? CardStatus.LIKED : CardStatus.DISLIKED;
        throwProcessedCard(view, isLike);
    }

    // 拖卡动画
    public void throwProcessedCard(final View card, boolean isLike) {
        AnimatorSet set = doCardAnimation(card, 400, isLike);
        set.addListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                // The card goes back to zero offsets and the parent is lowered before subscribers
                // hear of the status change.
                card.setTranslationX(0);
                card.setTranslationY(0);
                card.setRotation(0);
                ((View)card.getParent()).setTranslationZ(0f);
                EventBus.getDefault().post(new CardStatusChangeEvent(cardData)); // 通知事件
            }
        });
        set.start();
    }

    // 卡片拖拽动画，返回AnimatorSet
    public static AnimatorSet doCardAnimation(View card, int duration, boolean isLike) {
        // X and Y are absolute positions: the card goes to x 2000 or -2000 and y 200, tilted by
        // calcAngle(150) in the throw's direction; the caller adds listeners and starts the set.
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(card, "X", (isLike ? 2 : -2) * 1000);
        xAnim.setDuration(duration);

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(card, "Y", 200);
        yAnim.setDuration(duration);

        ObjectAnimator rotAnim = ObjectAnimator.ofFloat(card, "rotation", (isLike ? 1 : -1) * calcAngle(MAX_MOVE_DISTANCE));
        rotAnim.setDuration(duration);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim, rotAnim);
        return set;
    }
}
