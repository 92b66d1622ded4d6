package com.ixteno.xpal.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the received user actions (likes, views, flirts) shown by the floating notification,
 * oldest first. The queue is changed and the listener called on the main thread only.
 */
public class UserActionEventService {

    /**
     * A view of the same user is reported at most once in this time (24 hours).
     */
    private static final long VIEW_INTERVAL = 24 * 3600 * 1000L;

    private static final UserActionEventService instance = new UserActionEventService();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UserActionEvent> receiveQueue = new ArrayList<>();
    private final Map<String, Long> viewTimes = new HashMap<>();
    private OnActionEventListener listener;

    public static UserActionEventService getInstance() {
        return instance;
    }

    private UserActionEventService() {
    }

    public void setOnActionEventListener(OnActionEventListener listener) {
        this.listener = listener;
    }

    public List<UserActionEvent> getReceiveQueue() {
        return receiveQueue;
    }

    /**
     * May be called from any thread; the event is queued on the main thread.
     */
    public void addEvent(UserActionEvent event) {
        mainHandler.post(() -> {
            receiveQueue.add(event);
            if (listener != null) {
                listener.onAddEvent(event);
            }
        });
    }

    /**
     * Removes the oldest event, the one the user just opened. Runs on the main thread.
     */
    public void popEvent() {
        if (!receiveQueue.isEmpty()) {
            receiveQueue.remove(0);
        }
        if (listener != null) {
            listener.onRemoveEvent();
        }
    }

    /**
     * Drops every queued event and hides the bubble, as at log-out. May be called from any
     * thread; the queue is emptied on the main thread.
     */
    public void clear() {
        mainHandler.post(() -> {
            receiveQueue.clear();
            if (listener != null) {
                listener.onClear();
            }
        });
    }

    /**
     * True when a view of userId may be sent now, i.e. none was sent in the last 24 hours. The
     * time is recorded, so a second call within that time gives false.
     */
    public synchronized boolean addViewUserAction(String userId) {
        long now = System.currentTimeMillis();
        Long last = viewTimes.get(userId);
        if (last != null && now - last < VIEW_INTERVAL) {
            return false;
        }
        viewTimes.put(userId, now);
        return true;
    }

    /**
     * The super like popup was closed, so the next queued super like may be shown.
     */
    public void resetSuperLike() {
        SuperLikeEventService.setReady();
    }

    public interface OnActionEventListener {
        void onAddEvent(UserActionEvent event);

        void onRemoveEvent();

        void onClear();
    }
}
