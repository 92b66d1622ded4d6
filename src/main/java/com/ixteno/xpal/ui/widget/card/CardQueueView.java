/*
 * Shows up to QUEUE_SIZE adapter cards stacked at one spot and lets the user throw the head of the
 * queue left, right or up, either by dragging it or through makeChoice. setAdapter fills the
 * queue, and each card gets a CardOnTouchListener that measures a drag from its down point. On
 * release, getAction picks the action and canProcessCard may refuse it, in which case the card
 * bounces back. A thrown card leaves the queue at once, and when its throw animation ends the view
 * is removed and the adapter's next card is appended behind the rest. mCurPosition counts thrown
 * cards, while mReadyToQueuePosition is the last adapter index asked for.
 */
package com.ixteno.xpal.ui.widget.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DeviceUtil;
import com.ixteno.xpal.util.UiViewHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.LinkedList;

public class CardQueueView extends RelativeLayout implements GestureDetector.OnGestureListener {

    private GestureDetectorCompat mDetector;
    /**
     * Cards are kept in adapter order, and the head is the top card, the only one that reacts to
     * touch. Each card is added at child index 0, so it is drawn beneath the cards already
     * present.
     */
    private LinkedList<View> mCards = new LinkedList<>();
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the top card; the drag offset, the chosen
     * action and the throw threshold are all measured from them.
     */
    private int mXStart;
    private int mYStart;

    private CardEventListener cardEventListener;
    private CardQueueAdapter mAdapter;

    private CardInitPosition mCardInitPosition = new CardInitPosition(); // 最新队列中首位的位置信息

    private static final int TOP_CARD_MARGIN = 10; // 队列首位卡片上下左右的边距
    /**
     * This is compared with raw pixel differences, not dips: a release more than 450 px sideways
     * or upward throws the card, and calcAngle(450) gives the tilt of a thrown card.
     */
    private static final int MAX_MOVE_DISTANCE = 450; // 卡片移动的有效距离
    private static final int PLAY_LIMIT_REACH = 1; // 卡片操作超过限定次数
    private static final int SUPER_LIKE_FOR_VIP = 2; // SUPER_LIKE 权限为VIP
    /**
     * Also used as the Y that a LIKE or DISLIKE throw ends at.
     */
    private static final int SUPER_LIKE_INIT_DISTANCE = 200; // SuperLike 初始话的有效滑动初始距离
    public static final int QUEUE_SIZE = 4; // 队列大小
    private int mReadyToQueuePosition = 0; // 准备加入队列的位置
    /**
     * Passed to the listener as the top card's position; it advances by one on each throw.
     */
    private int mCurPosition = 0; // 队列中首位的卡片的究竟位置

    public CardQueueView(Context context) {
        super(context);
        setup();
    }

    public CardQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CardQueueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        mDetector = new GestureDetectorCompat(getContext(), this);
    }

    /**
     * Resets the position counter and the queue, then rebuilds the child views from the adapter's
     * first positions; the cards stay hidden until startInitAnimation.
     */
    public void setAdapter(CardQueueAdapter a) {
        mCurPosition = 0;
        mAdapter = a;
        mCards.clear();
        initCards();
    }

    public void setCardEventListener(CardEventListener cardEventListener) {
        this.cardEventListener = cardEventListener;
    }

    private void initCards() {
        // The cast needs the view's context to be an Activity.
        int screenWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        removeAllViews();
        mCardInitPosition.x = Common.dip2px(TOP_CARD_MARGIN);
        mCardInitPosition.y = Common.dip2px(1);
        // Card width is the screen width less the margin on both sides; for example, if dip2px(10)
        // returns 30 on a 1080 px screen, the card is 1020 px wide and rests at x 30.
        mCardInitPosition.width = screenWidth - Common.dip2px(TOP_CARD_MARGIN) * 2;
        mCardInitPosition.height = calcCardHeight();
        // Asks the adapter for positions 0 to QUEUE_SIZE-1 and stops at the first view
        // Common.empty reports, so a short adapter gives a shorter queue; mReadyToQueuePosition
        // ends on the last position added.
        for (int i = 0; i < QUEUE_SIZE; ++i) {
            View view = mAdapter.getView(i, null, null);
            if (Common.empty(view)) {
                break;
            }
            mCards.offer(view);
            mReadyToQueuePosition = i; // 记录卡片的位置
            addView(view, 0, new LayoutParams(mCardInitPosition.width, mCardInitPosition.height));
            view.setTranslationX(mCardInitPosition.x);
            view.setTranslationY(mCardInitPosition.y);
            view.setOnTouchListener(new CardOnTouchListener());
            view.setVisibility(GONE); // 开始时全部不可见，通过动画渐显
        }
        requestLayout();
    }

    public int calcCardHeight() {
        // The display height less the status bar height (not subtracted when the DeviceUtil check
        // returns true) less 118 dip.
        return ((Activity) getContext()).getWindowManager().getDefaultDisplay().getHeight()
                - (DeviceUtil.isOnePlus() ? 0 : UiViewHelper.getStatusBarHeight(getContext()))
                - Common.dip2px(118);
    }

    /**
     * Only queued PlayCardView items are updated; other view types are skipped.
     */
    public void adjustCardNickWidth() {
        for (View card : mCards) {
            if (card instanceof PlayCardView) {
                ((PlayCardView)card).setNickMaxWidth();
            }
        }
    }

    // 单击，打开用户详情
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // This is reached only through the top card's touch listener feeding mDetector, so the
        // queue head is the tapped card; the cast needs the adapter to supply PlayCardView items.
        PlayCardView playCardView = (PlayCardView) mCards.peek();
        People people = playCardView.getContent();
        BusiLogic.openUserDetails((BaseActivity) getContext(), people, true);
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    // 长按，无处理
    @Override
    public void onLongPress(MotionEvent e) { }

    // 滑动，无处理
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    // 扔起，无处理
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    // 开始入场动画
    public void startInitAnimation() {
        // Every queued card is shown and fades in, staggered 500 ms apart by queue index, so the
        // top card appears first.
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            card.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.fade_in_center);
            animation.setStartOffset(i * 500);
            card.startAnimation(animation);
        }
    }

    // 主界面点击，like, dislike, supperLike
    public void makeChoice(CardAction cardAction) {
        // The card leaves the queue before its throw animation starts, so the next touch already
        // sees the following card as top; the listener gets the position the card held before
        // mCurPosition advances.
        if (mCards.size() > 0) {
            throwProcessedCard(mCards.poll(), cardAction);
            if (cardEventListener != null) {
                cardEventListener.onCardProcessed(mCurPosition, cardAction);
            }
            mCurPosition++;
        }
    }

    private void addNewCardToQueue() {
        // Runs when a throw animation ends: the adapter's next card joins the queue, and the ui is
        // told once the queue stays empty, so quick throws that drain it before their animations
        // end still get the next cards.
        ++mReadyToQueuePosition;
        // The index advances on every call, even after an earlier request returned null; the cast
        // needs a PlayCardView or null.
        PlayCardView card = (PlayCardView)mAdapter.getView(mReadyToQueuePosition, null, null);
        if (card != null) {
            mCards.offer(card);
            addView(card, 0, new LayoutParams(mCardInitPosition.width, mCardInitPosition.height));
            card.setTranslationX(mCardInitPosition.x);
            card.setTranslationY(mCardInitPosition.y);
            card.setOnTouchListener(new CardOnTouchListener());
            // Posted so that setNickMaxWidth runs on a later pass of the UI thread rather than
            // straight away.
            card.post(() -> card.setNickMaxWidth());
        }
        if (mCards.size() == 0) { // 卡片队列为空事通知 ui 层进行处理
            cardEventListener.onCardEmpty();
        }
    }

    private boolean isTopCard(View view) {
        // Compares by identity with the queue head, so it is false for a card already thrown or
        // one still waiting behind.
        return view == mCards.peek();
    }

    // 处理完毕的动画
    private void throwProcessedCard(final View card, CardAction action) {
        ObjectAnimator xAnim;
        ObjectAnimator yAnim;
        ObjectAnimator rotAnim;
        // LIKE and DISLIKE send the card to absolute x 2000 or -2000 and y 200 with the full tilt;
        // SUPER_LIKE sends it straight up to y -2500 with no tilt.
        switch (action) {
            case LIKE:
                xAnim = ObjectAnimator.ofFloat(card, "X", 2000);
                yAnim = ObjectAnimator.ofFloat(card, "Y", SUPER_LIKE_INIT_DISTANCE);
                rotAnim = ObjectAnimator.ofFloat(card, "rotation", calcAngle(MAX_MOVE_DISTANCE));
                break;
            case DISLIKE:
                xAnim = ObjectAnimator.ofFloat(card, "X", -2000);
                yAnim = ObjectAnimator.ofFloat(card, "Y", SUPER_LIKE_INIT_DISTANCE);
                rotAnim = ObjectAnimator.ofFloat(card, "rotation", -calcAngle(MAX_MOVE_DISTANCE));
                break;
            case SUPER_LIKE:
                xAnim = ObjectAnimator.ofFloat(card, "X", 0);
                yAnim = ObjectAnimator.ofFloat(card, "Y", -2500);
                rotAnim = ObjectAnimator.ofFloat(card, "rotation", 0);
                break;
            default:
                xAnim = null;
                yAnim = null;
                rotAnim = null;
                break;
        }

        // SUPER_LIKE runs for 600 ms, the others for 400 ms.
        xAnim.setDuration(action == CardAction.SUPER_LIKE ? 600 : 400);
        yAnim.setDuration(action == CardAction.SUPER_LIKE ? 600 : 400);
        rotAnim.setDuration(action == CardAction.SUPER_LIKE ? 600 : 400);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim, rotAnim);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal and refill wait for the animation to end, so a thrown card stays drawn
                // while it flies off.
                removeView(card);

                addNewCardToQueue();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    // 拖动卡片中
    private void dragTopCard(View view, int x, int y) {
        // The translation is the resting offset plus the finger's travel since ACTION_DOWN, and
        // the pivot is centred so the rotation tilts the card about its middle.
        ViewHelper.setTranslationX(view, Common.dip2px(TOP_CARD_MARGIN) + x - mXStart);
        ViewHelper.setTranslationY(view, Common.dip2px(1) + y - mYStart);
        ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
        ViewHelper.setRotation(view, calcAngle(x - mXStart));
        CardAction action = getAction(x, y);
        switch (action) {
            case LIKE:
            case DISLIKE:
                if (Math.abs(x - mXStart) > MAX_MOVE_DISTANCE) {
                } else {
                    float alpha = Math.abs(x - mXStart) / (float) MAX_MOVE_DISTANCE;
                }
                break;
            default:
                break;
        }
    }

    // 复位动画
    private void rebounceTopCardBack(View view) {
        // Translation returns to the resting offsets and rotation to 0 over 200 ms, while the
        // card's like and pass icons fade to alpha 0.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX",
                mCardInitPosition.x);
        animatorX.setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY",
                mCardInitPosition.y);
        animatorY.setDuration(200);
        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(view, "rotation", 0);
        animatorRotation.setDuration(200);
        set.playTogether(animatorX, animatorY, animatorRotation);
        set.setInterpolator(new AccelerateInterpolator());
        set.setInterpolator(new OvershootInterpolator(1));
        set.start();

        // The cast needs the top card to be a PlayCardView.
        PlayCardView card = (PlayCardView) view;
        ObjectAnimator like = ObjectAnimator.ofFloat(card.getLikeIcon(), "alpha", 0);
        like.setDuration(200);
        like.start();
        ObjectAnimator pass = ObjectAnimator.ofFloat(card.getPassIcon(), "alpha", 0);
        pass.setDuration(200);
        pass.start();
    }

    /**
     * The tilt in degrees is 90 times the distance over five screen widths; for example, 450 px on
     * a 1080 px screen gives 90*450/5400 = 7.5, and a negative distance tilts the other way.
     */
    private float calcAngle(int distance) {
        float rate = 1.0f;
        return 90 * distance * rate
                / (getContext().getResources().getDisplayMetrics().widthPixels * 5.0f);
    }

    /**
     * SUPER_LIKE needs the finger more than 200 px above the down point and under 100 px sideways;
     * otherwise any movement right is LIKE, and anything else, including none, is DISLIKE. For
     * example, going from (500,1000) to (560,700) is 300 up and 60 sideways, so SUPER_LIKE; going
     * to (620,700) is 120 sideways, so LIKE.
     */
    private CardAction getAction(int x, int y) {
        if (mYStart - y > SUPER_LIKE_INIT_DISTANCE &&
                Math.abs(x - mXStart) < 100) {
            return CardAction.SUPER_LIKE;
        }
        if (x > mXStart) {
            return CardAction.LIKE;
        }
        return CardAction.DISLIKE;
    }
    
    // 检测卡片是否可以处理
    private int canProcessCard(CardAction action) {
        // Returns 0 when the action is allowed, PLAY_LIMIT_REACH for a LIKE once the daily play
        // limit is hit, and SUPER_LIKE_FOR_VIP for a SUPER_LIKE by a non-VIP profile.
        if (action == CardAction.LIKE && BusiLogic.isMatchPlayDayLimit()) {
            return PLAY_LIMIT_REACH;
        }
        if (!UserInfoHolder.getInstance().getProfile().isVip() && action == CardAction.SUPER_LIKE) {
            return SUPER_LIKE_FOR_VIP;
        }
        return 0;
    }
    
    /**
     * Resting translation and layout size shared by every queued card.
     */
    private class CardInitPosition {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public class CardOnTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(final View view, MotionEvent event) {
            // Raw screen coordinates stay stable while the card itself moves under the finger.
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            // Cards behind the head are not handled, and neither is a card once it has been
            // thrown.
            if (!isTopCard(view)) {
                return false;
            }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                CardAction action = getAction(x, y);
                // A throw needs more than 450 px sideways or upward, while the action test uses
                // 200 px up, so a release 300 px straight up is SUPER_LIKE yet still bounces back.
                boolean isProcess = Math.abs(x - mXStart) > MAX_MOVE_DISTANCE ||
                        mYStart - y > MAX_MOVE_DISTANCE;
                if (cardEventListener != null) {
                    cardEventListener.onCardProcessing();
                }

                int reCode = canProcessCard(action); // 检测是否超过最大操作
                // A refused card bounces back; only if the drag was long enough is the reason
                // acted on, 200 ms later once the bounce has run, by opening the VIP purchase
                // screen or calling onSuperLikeNeedVip.
                if (!isProcess || reCode != 0) { // 滑动距离不足或不可处理
                    rebounceTopCardBack(view);
                    if (isProcess) {
                        new Handler().postDelayed(() -> {
                            switch (reCode) {
                                case PLAY_LIMIT_REACH: // 打开VIP购买页
                                    ((BaseActivity) getContext())
                                            .startNextActivity(getContext(), VipPurchaseActivity.class);
                                    break;
                                case SUPER_LIKE_FOR_VIP:
                                    cardEventListener.onSuperLikeNeedVip(mCurPosition);
                                    break;
                                default:
                                    break;
                            }
                        }, 200);
                    }
                } else {
                    makeChoice(action);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                rebounceTopCardBack(view);
                break;
            case MotionEvent.ACTION_DOWN:
                // The start point holds for the whole gesture.
                mXStart = x;
                mYStart = y;
                if (cardEventListener != null) {
                    cardEventListener.preCardProcess();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragTopCard(view, x, y);
                requestLayout();
                break;
            default:
                break;
        }
        // Checked again because a throw on ACTION_UP removes this card from the head, so the
        // detector then gets no event; a tap leaves the card on top, so its ACTION_UP reaches
        // onSingleTapUp.
        if (isTopCard(view)) {
            mDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming to this card.
        return true;
        

        }
    }
}
