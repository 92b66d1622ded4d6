package com.ixteno.xpal;

/**
 * A callback without arguments, run when an action has finished.
 */
public interface CallBack {
    void process();
}
