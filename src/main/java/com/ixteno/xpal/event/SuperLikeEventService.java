/*
 * Queues super-like events and releases them to EventBus one at a time from a background
 * HandlerThread, which loops while the service runs. A main-thread subscriber passes each released
 * event, with the current top activity, to BusiLogic. The next event is held back until setReady()
 * reopens the gate, so start() must come first, and each handled event needs a setReady() call.
 * The shared state is two volatile flags and a lazily created queue.
 */
package com.ixteno.xpal.event;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.util.BusiLogic;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperLikeEventService {

    private static SuperLikeEventService instance;
    private final Handler mHandler;

    /**
     * Starts true so the first queued event posts without a prior setReady(). It is volatile
     * because callers write it and the handler thread's loop reads it.
     */
    private volatile boolean isReadySendEvent = true;

    /**
     * stop() sets this false to end the loop, since removeCallbacks() only drops a run that has
     * not started.
     */
    private volatile boolean isRunning = false;

    private ConcurrentLinkedQueue<SuperLikeEvent> superLikeEventQueue;

    // Posts one queued event at a time; the next one waits until setReady() is called.
    private final Runnable superLikeProcessor = () -> {
        while(isRunning) {
            // While the gate is closed or the queue is empty, the loop keeps re-checking without
            // sleeping.
            if(isReadySendEvent && !getSuperLikeEventQueue().isEmpty()) {
                SuperLikeEvent superLikeEvent = getSuperLikeEventQueue().poll();
                // The gate closes before every post, and only setReady() reopens it, so at most one
                // event is in flight at a time.
                isReadySendEvent = false;
                EventBus.getDefault().post(superLikeEvent);
            }
        }
    };

    /**
     * Every static helper goes through this lazily created instance.
     */
    public static SuperLikeEventService getInstance() {
        if (instance == null) {
            instance = new SuperLikeEventService();
        }
        return instance;
    }

    private SuperLikeEventService() {
        // Dedicated thread, because the processor loops until stop() and would otherwise hold the
        // main looper.
        HandlerThread thread = new HandlerThread("super-like-event-queue");
        thread.start();

        mHandler = new Handler(thread.getLooper());
    }

    private void startService() {
        // Set before posting, or the loop would exit at once.
        isRunning = true;
        if(mHandler != null) {
            mHandler.post(superLikeProcessor);
        }

        // The check skips a second register when start() is called again, which EventBus would
        // reject.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void stopService() {
        isRunning = false;
        if(mHandler != null) {
            mHandler.removeCallbacks(superLikeProcessor);
        }

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Events are posted from the handler thread, so MAIN mode moves delivery to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperLikeReceive(SuperLikeEvent event) {
        Activity activity = XpalApp.getTopActivity();
        // With no top activity the event is dropped, but the gate stays closed until setReady().
        if (activity != null) {
            BusiLogic.processSuperLikeEvent(activity, event);
        }
    }


    public void setReadySendEvent(boolean readySendEvent) {
        isReadySendEvent = readySendEvent;
    }

    public ConcurrentLinkedQueue<SuperLikeEvent> getSuperLikeEventQueue() {
        if(superLikeEventQueue == null) {
            superLikeEventQueue = new ConcurrentLinkedQueue<>();
        }
        return superLikeEventQueue;
    }

    public static void addEvent(SuperLikeEvent event) {
        // Uses SuperLikeEvent.equals, so only events still waiting count as duplicates.
        if(!getInstance().getSuperLikeEventQueue().contains(event)) {
            getInstance().getSuperLikeEventQueue().offer(event);
        }
    }

    /**
     * If this is never called after an event, the queue stalls.
     */
    public static void setReady() {
        getInstance().setReadySendEvent(true);
    }

    public static void start() {
        getInstance().startService();
    }

    public static void stop() {
        getInstance().stopService();
    }
}
