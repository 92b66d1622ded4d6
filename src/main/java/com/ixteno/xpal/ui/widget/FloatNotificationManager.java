/*
 * Shows a draggable floating badge over an activity's decor view that summarises pending
 * user-action events from UserActionEventService as one or two avatars, and slides out a drawer
 * with one event's nickname and message. The service calls onAddEvent, onRemoveEvent and onClear
 * through the listener registered in the singleton's constructor, and these re-render the avatars,
 * hide the badge or start an expand. Expand and collapse are 300 ms slides guarded by isAnimating.
 * A collapse that finishes takes the next event from autoExtendedQueue and expands again.
 * addFloatingView must run first, because the render paths use the view fields it fills.
 */
package com.ixteno.xpal.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.event.UserActionEvent;
import com.ixteno.xpal.event.UserActionEventService;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.LayoutActivity;
import com.ixteno.xpal.ui.activity.LinkLikeActivity;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FloatNotificationManager implements UserActionEventService.OnActionEventListener {

    /**
     * volatile together with the double-checked lock in getInstance keeps other threads from
     * seeing a partly constructed instance.
     */
    private static volatile FloatNotificationManager instance;
    private View floatingView;

    private RelativeLayout tvFloating;
    private RelativeLayout drawerLayout;
    private View singleAvatarView;
    private View doubleAvatarView;
    private TextView nickView;
    private TextView contentView;
    private ImageView avatarView;
    private ImageView avatarOneView;
    private ImageView avatarTwoView;
    private ImageView actionIcon;

    /**
     * downRaw holds where the touch began and is used only for the 5 dp drag test; lastRaw holds
     * the previous move point and gives each move's vertical delta.
     */
    private float downRawX, downRawY;
    private float lastRawX, lastRawY;

    /**
     * Events waiting their turn in the drawer: each collapse that ends polls one and expands again
     * 100 ms later.
     */
    private final ConcurrentLinkedQueue<UserActionEvent> autoExtendedQueue = new ConcurrentLinkedQueue<>();

    /**
     * Event whose content the drawer shows; cleared when a collapse ends, and used by
     * addFloatingView to redraw an open drawer on a new activity.
     */
    private UserActionEvent showingEvent;
    /**
     * Last settled position, kept across removeFloatingView so the badge reappears in the same
     * place; a value of 0 falls back to the default spot.
     */
    private float lastX, lastY;
    private boolean isDragging = false;
    public boolean isExpanded = false;
    public boolean isAnimating = false;
    /**
     * Budget of auto-expansions, only ever decremented in this class, so at most three incoming
     * events are auto-expanded or queued; later events only refresh the badge.
     */
    private int autoExtendCount = 3;

    /**
     * Generation counter for autoCollapseDrawer: each call bumps it so that only the newest
     * pending timer may collapse.
     */
    private int autoCollapseToken;

    private Activity currentActivity;

    /**
     * Registering here means callbacks arrive from first use, even before any view is attached;
     * onAddEvent returns early until one is.
     */
    private FloatNotificationManager() {
        UserActionEventService.getInstance().setOnActionEventListener(this);
    }

    public static FloatNotificationManager getInstance() {
        if (instance == null) {
            synchronized (FloatNotificationManager.class) {
                if (instance == null) {
                    instance = new FloatNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any badge already attached, then inflates a fresh one into this activity's decor
     * view so it floats above the content.
     */
    public void addFloatingView(Activity activity) {
        if (floatingView != null) {
            removeFloatingView();
        }
        currentActivity = activity;
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        floatingView = LayoutInflater.from(activity).inflate(R.layout.layout_float_notification, rootView, false);
        tvFloating = floatingView.findViewById(R.id.fn_float_button);
        drawerLayout = floatingView.findViewById(R.id.fn_drawer_layout);
        nickView = floatingView.findViewById(R.id.fn_nick);
        contentView = floatingView.findViewById(R.id.fn_content);
        avatarView = floatingView.findViewById(R.id.fn_avatar);
        avatarOneView = floatingView.findViewById(R.id.fn_avatar_1);
        avatarTwoView = floatingView.findViewById(R.id.fn_avatar_2);
        actionIcon = floatingView.findViewById(R.id.fn_action_icon);
        singleAvatarView = floatingView.findViewById(R.id.fn_avatar_fr);
        doubleAvatarView = floatingView.findViewById(R.id.fn_avatars_fr);

        floatingView.setVisibility(UserActionEventService.getInstance().getReceiveQueue().isEmpty() ? View.GONE : View.VISIBLE);

        List<UserActionEvent> events = UserActionEventService.getInstance().getReceiveQueue();
        if (!events.isEmpty()) {
            // A non-null showingEvent means the drawer held content when the previous view was
            // removed, so that content is redrawn and the auto-collapse timer restarted; otherwise
            // only the avatar summary is drawn.
            if (showingEvent != null) {
                renderTopAvatar(showingEvent);
                renderFloatContent(showingEvent);
                autoCollapseDrawer();
            } else {
                renderAvatars(events);
            }
        }

        // The default spot is 62 dp in from the right edge and two thirds down the screen; for
        // example, a 2400 px tall screen gives y = 1600.
        floatingView.setX(lastX > 0 ? lastX : UiViewHelper.getScreenWidth(activity) - Common.dip2px(62));
        floatingView.setY(lastY > 0 ? lastY : UiViewHelper.getScreenHeight(activity) / 3f * 2);
        rootView.addView(floatingView);
        tvFloating.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are swallowed while a slide runs, so a tap cannot toggle mid-animation.
                if (isAnimating) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = lastRawX = event.getRawX();
                        downRawY = lastRawY = event.getRawY();
                        isDragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The button only moves vertically
                        float dy = event.getRawY() - lastRawY;
                        if (!isDragging) {
                            // A drag starts only once the finger has moved more than 5 dp from the
                            // down point on either axis; smaller jitter still counts as a tap on
                            // release.
                            if (!(Math.abs(event.getRawX() - downRawX) > Common.dip2px(5)) && !(Math.abs(event.getRawY() - downRawY) > Common.dip2px(5))) {
                                return true;
                            }
                            isDragging = true;
                        }
                        // The new y is clamped to the range from 0 to the screen height minus the
                        // view height; with a 2400 px screen and a 180 px view, a drag to 2300 is
                        // held at 2220.
                        float newY = floatingView.getY() + dy;
                        float minY = 0;
                        float maxY = UiViewHelper.getScreenHeight(activity) - floatingView.getHeight();
                        newY = Math.max(minY, Math.min(newY, maxY));
                        floatingView.setY(newY);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A cancel or a finished drag never toggles; it only saves the new lastY.
                        if (!isDragging && event.getAction() == MotionEvent.ACTION_UP) {
                            toggleExpand();
                        }
                        isDragging = false;
                        lastY = floatingView.getY();
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Alternates on each tap: when closed, it puts the head of the service queue into the drawer
     * before opening; when open, it restores the avatar summary before sliding back. Both slides
     * are posted to the view's queue rather than run inline.
     */
    private void toggleExpand() {
        if (drawerLayout == null || floatingView == null || currentActivity == null || isAnimating) return;

        if (isExpanded) {
            renderAvatars(UserActionEventService.getInstance().getReceiveQueue());
            floatingView.post(this::collapseDrawer);
        } else {
            showingEvent = UserActionEventService.getInstance().getReceiveQueue().get(0);
            renderTopAvatar(showingEvent);
            renderFloatContent(showingEvent);
            floatingView.post(this::expandDrawer);
        }
    }

    /**
     * Slides the badge by the drawer's current width over 300 ms by driving translationX from
     * originalX to originalX minus that width, then stores the resulting x in lastX.
     */
    private void expandDrawer() {
        if (drawerLayout == null || currentActivity == null) return;
        isAnimating = true;
        drawerLayout.measure(0, 0);
        int targetWidth = drawerLayout.getWidth();

        ValueAnimator animator = ValueAnimator.ofInt(0, targetWidth);
        animator.setDuration(300);
        float originalX = floatingView.getX();

        animator.addUpdateListener(valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            if (floatingView != null) {
                floatingView.setTranslationX(originalX - animatedValue);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isExpanded = true;
                if (floatingView == null) return;
                lastX = floatingView.getX();
            }
        });

        animator.start();
        // The 5 s timer starts with the slide, not at its end; its check skips the collapse if a
        // slide is still running when it fires.
        autoCollapseDrawer();
    }

    /**
     * After 5 s this collapses only if still expanded and idle and no later call has restarted
     * the timer. A drawer closed by hand in the meantime is left alone.
     */
    private void autoCollapseDrawer() {
        final int token = ++autoCollapseToken;
        floatingView.postDelayed(() -> {
            if (token == autoCollapseToken && isExpanded && !isAnimating) {
                renderAvatars(UserActionEventService.getInstance().getReceiveQueue());
                if (floatingView != null) {
                    floatingView.post(this::collapseDrawer);
                }
            }
        }, 5000);
    }

    /**
     * Mirror of expandDrawer: moves x right by the drawer width from where the badge stands. The
     * field is read once, so the null check and the width come from the same reference.
     */
    private void collapseDrawer() {
        RelativeLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) return;
        isAnimating = true;

        int targetWidth = drawerLayout.getWidth();

        ValueAnimator animator = ValueAnimator.ofInt(0, targetWidth);
        animator.setDuration(300);
        float originalX = floatingView.getX();
        animator.addUpdateListener(valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            if (floatingView != null) {
                floatingView.setX(originalX + animatedValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isExpanded = false;
                // showingEvent is cleared before the next queued event may take its place; with an
                // empty queue the badge returns to the one- or two-avatar summary.
                showingEvent = null;
                if (floatingView == null) return;
                lastX = floatingView.getX();

                if (!autoExtendedQueue.isEmpty()) {
                    showingEvent = autoExtendedQueue.poll();
                    if (showingEvent != null) {
                        renderTopAvatar(showingEvent);
                        renderFloatContent(showingEvent);
                        // 100 ms pause between closing and reopening with the next queued event.
                        floatingView.postDelayed(FloatNotificationManager.this::expandDrawer, 100);
                    }
                } else {
                    renderAvatars(UserActionEventService.getInstance().getReceiveQueue());
                }
            }
        });
        animator.start();
    }

    /**
     * Detaches the view from the decor view of currentActivity, so that must still be the activity
     * it was added to. Position and showingEvent are kept for the next addFloatingView.
     */
    public void removeFloatingView() {
        if (floatingView != null && currentActivity != null) {
            ViewGroup rootView = (ViewGroup) currentActivity.getWindow().getDecorView();
            rootView.removeView(floatingView);
            floatingView = null;
            tvFloating = null;
            drawerLayout = null;
        }
    }

    /**
     * Changing this without re-adding the view changes where removeFloatingView looks for the
     * badge and which context loads the avatars.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * One event shows the single avatar with its action icon; two or more show the first two
     * avatars side by side; an empty list leaves the views unchanged.
     */
    private void renderAvatars(List<UserActionEvent> events) {
        if (!events.isEmpty()) {
            UserActionEvent event = events.get(0);
            if (events.size() > 1) {
                renderMultiAvatars(event, events.get(1));
            } else {
                renderTopAvatar(event);
            }
        }
    }

    private void renderTopAvatar(UserActionEvent event) {
        if (currentActivity == null) return;
        singleAvatarView.setVisibility(View.VISIBLE);
        doubleAvatarView.setVisibility(View.GONE);
        // The avatar is cropped to a circle, with empty_avatar shown until it loads; the icon
        // comes from the event's UserAction.
        Glide.with(currentActivity).load(MediaUtils.getMediaUrl(event.headImage, 1, event.userId)).circleCrop().placeholder(R.drawable.empty_avatar).into(avatarView);
        actionIcon.setImageResource(event.userAction.getIcon());
    }

    private void renderMultiAvatars(UserActionEvent first, UserActionEvent second) {
        if (currentActivity == null) return;
        singleAvatarView.setVisibility(View.GONE);
        doubleAvatarView.setVisibility(View.VISIBLE);
        Glide.with(currentActivity).load(MediaUtils.getMediaUrl(first.headImage, 1, first.userId)).circleCrop().placeholder(R.drawable.empty_avatar).into(avatarOneView);
        Glide.with(currentActivity).load(MediaUtils.getMediaUrl(second.headImage, 1, second.userId)).circleCrop().placeholder(R.drawable.empty_avatar).into(avatarTwoView);
    }

    /**
     * Fills the drawer text and replaces its click handler, so a tap acts on the event rendered
     * last. The tap collapses the drawer, calls popEvent on the service, and then either opens the
     * sender's details for VIP users or, for other users, opens a likes, visitors or flirts screen
     * by action type; any other action type opens nothing.
     */
    private void renderFloatContent(final UserActionEvent event) {
        nickView.setText(event.nickname);
        contentView.setText(event.message);

        drawerLayout.setOnClickListener(v -> {
            collapseDrawer();
            UserActionEventService.getInstance().popEvent();
            if (UserInfoHolder.isVip()) {
                BusiLogic.openUserDetails(
                        currentActivity,
                        new People(event.userId, event.nickname, event.headImage, 0, 1),
                        false);
            } else {
                if (event.userAction == UserAction.LIKE || event.userAction == UserAction.SUPER_LIKE) {
                    currentActivity.startActivity(new Intent(currentActivity, LinkLikeActivity.class));
                    AnimationProxy.setNextActivityTransition(currentActivity, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
                } else if (event.userAction == UserAction.VIEW) {
                    Intent intent = new Intent(currentActivity, LayoutActivity.class);
                    intent.putExtra("layout", R.layout.activity_link_visitors);
                    currentActivity.startActivity(intent);
                    AnimationProxy.setNextActivityTransition(currentActivity, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
                } else if (event.userAction == UserAction.FLIRT) {
                    Intent intent = new Intent(currentActivity, LayoutActivity.class);
                    intent.putExtra("layout", R.layout.activity_link_flirts);
                    currentActivity.startActivity(intent);
                    AnimationProxy.setNextActivityTransition(currentActivity, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
                }
            }
        });
    }

    @Override
    public void onAddEvent(UserActionEvent event) {
        if (floatingView == null) return;
        if (floatingView.getVisibility() == View.GONE) {
            floatingView.setVisibility(View.VISIBLE);
        }
        List<UserActionEvent> events = UserActionEventService.getInstance().getReceiveQueue();
        if (!events.isEmpty()) {
            UserActionEvent event1 = events.get(0);
            // Dragging and a running slide are included so an expand never starts under the user's
            // finger or on top of another slide. The event is queued instead.
            if (isExpanded || isDragging || isAnimating) {
                renderFloatContent(event1);
                // While busy, the drawer text switches to the queue head at once, but the new
                // event waits in autoExtendedQueue for the next collapse, provided budget remains.
                if (autoExtendCount > 0) {
                    autoExtendedQueue.add(event);
                    autoExtendCount--;
                }
                renderAvatars(events);
            } else {
                // When idle with budget left, the new event itself, not the queue head, is shown
                // and expanded; once the budget is spent, only the badge refreshes.
                if (autoExtendCount > 0) {
                    autoExtendCount--;
                    showingEvent = event;
                    renderTopAvatar(showingEvent);
                    renderFloatContent(showingEvent);
                    floatingView.post(this::expandDrawer);
                } else {
                    renderFloatContent(event1);
                    renderAvatars(events);
                }
            }
        }
    }

    @Override
    public void onRemoveEvent() {
        List<UserActionEvent> events = UserActionEventService.getInstance().getReceiveQueue();
        if (!events.isEmpty()) {
            if (events.size() > 1) {
                UserActionEvent event = events.get(0);
                UserActionEvent event1 = events.get(1);
                renderMultiAvatars(event, event1);
            } else {
                UserActionEvent event = events.get(0);
                renderTopAvatar(event);
            }
        } else if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClear() {
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
    }
}
