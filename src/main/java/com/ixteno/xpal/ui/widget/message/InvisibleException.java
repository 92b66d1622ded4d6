package com.ixteno.xpal.ui.widget.message;

/**
 * Thrown by a message view whose message cannot be shown (for example a body it cannot read); the
 * chat list then hides the row.
 */
public class InvisibleException extends Exception {
    public InvisibleException(String message) {
        super(message);
    }
}
