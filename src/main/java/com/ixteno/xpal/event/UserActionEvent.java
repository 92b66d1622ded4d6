package com.ixteno.xpal.event;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.UserAction;

import java.util.Random;

/**
 * Another user liked, super liked, viewed or flirted with the current user. message is one text,
 * picked at random, from the action's notification texts, naming the other user.
 */
public class UserActionEvent {
    public final String userId;
    public final String nickname;
    public final String headImage;
    public final UserAction userAction;
    public final String message;

    public UserActionEvent(String userId, String nickname, String headImage, UserAction userAction) {
        this.userId = userId;
        this.nickname = nickname;
        this.headImage = headImage;
        this.userAction = userAction;
        String[] texts = XpalApp.getContext().getResources().getStringArray(userAction.getMessage());
        this.message = texts.length > 0 ? String.format(texts[new Random().nextInt(texts.length)], nickname) : "";
    }
}
