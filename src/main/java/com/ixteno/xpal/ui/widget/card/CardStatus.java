package com.ixteno.xpal.ui.widget.card;

/**
 * What the user did with a person's card. action is the option sent to match/action; animRes the
 * Lottie animation played over the deck after the action (0: none, as the app ships no Lottie
 * animations).
 */
public enum CardStatus {
    NONE("none", 0),
    LIKED("like", 0),
    DISLIKED("pass", 0),
    SUPER_LIKED("super_like", 0),
    BLOCKED("block", 0);

    private final String action;
    private final int animRes;

    CardStatus(String action, int animRes) {
        this.action = action;
        this.animRes = animRes;
    }

    public String getAction() {
        return action;
    }

    public int getAnimRes() {
        return animRes;
    }
}
