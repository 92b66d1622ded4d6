/*
 * Binds the chat screen's inflated layout to typed fields so callers reach its views without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads
 * or hands an already inflated root to bind; both paths end in bind. bind resolves twenty-four
 * child IDs one by one and builds the object only when every lookup is non-null. The root view
 * itself fills two fields. Once built, the binding holds final references and does no further
 * lookups, so it stays valid only as long as that view tree does.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.ChatKeyboard;

import org.libpag.PAGView;

public final class ActivityChatBinding implements ViewBinding {
    /**
     * The layout's outermost RelativeLayout, returned by getRoot; bind sets it to the same object
     * as chatRoot.
     */
    private final RelativeLayout rootView;

    public final ImageView chatBack;

    public final TextView chatFeedbackBtn;

    public final RelativeLayout chatFeedbackFr;

    /**
     * Typed as the libpag PAGView, so the layout must declare this ID with that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    public final PAGView chatGiftIcon;

    /**
     * Must be the app's ChatKeyboard widget in the layout; any other view class under this ID
     * fails the cast in bind.
     */
    public final ChatKeyboard chatMessageKeyboard;

    public final RecyclerView chatMessageList;

    public final ImageView chatMoreOption;

    public final LinearLayout chatNoNet;

    public final ImageView chatNoNetClose;

    public final TextView chatNoNetTryAgain;

    public final RelativeLayout chatReviewFr;

    public final TextView chatReviewTip;

    public final TextView chatReviewUpgradeBtn;

    /**
     * Not looked up by ID: bind passes the cast root view here, so chatRoot == rootView always
     * holds for instances made by bind.
     */
    public final RelativeLayout chatRoot;

    public final ImageView chatStatusBtn;

    public final RelativeLayout chatTop;

    public final ImageView chatUserAvatar;

    public final TextView chatUserLocation;

    public final TextView chatUserNick;

    public final TextView chatVerifyBtn;

    public final TextView chatVerifyDesc;

    public final ImageView chatVerifyIcon;

    public final RelativeLayout chatVerifyOnly;

    public final RecyclerView chatWinkList;

    public final TextView topSupportTitle;

    /**
     * Private, so bind is the only way to get an instance; it stores the views exactly as given,
     * with no null checks, because bind has already rejected every null lookup before calling it.
     */
    private ActivityChatBinding(RelativeLayout rootView, ImageView chatBack, TextView chatFeedbackBtn, RelativeLayout chatFeedbackFr, PAGView chatGiftIcon, ChatKeyboard chatMessageKeyboard, RecyclerView chatMessageList, ImageView chatMoreOption, LinearLayout chatNoNet, ImageView chatNoNetClose, TextView chatNoNetTryAgain, RelativeLayout chatReviewFr, TextView chatReviewTip, TextView chatReviewUpgradeBtn, RelativeLayout chatRoot, ImageView chatStatusBtn, RelativeLayout chatTop, ImageView chatUserAvatar, TextView chatUserLocation, TextView chatUserNick, TextView chatVerifyBtn, TextView chatVerifyDesc, ImageView chatVerifyIcon, RelativeLayout chatVerifyOnly, RecyclerView chatWinkList, TextView topSupportTitle) {
        this.rootView = rootView;
        this.chatBack = chatBack;
        this.chatFeedbackBtn = chatFeedbackBtn;
        this.chatFeedbackFr = chatFeedbackFr;
        this.chatGiftIcon = chatGiftIcon;
        this.chatMessageKeyboard = chatMessageKeyboard;
        this.chatMessageList = chatMessageList;
        this.chatMoreOption = chatMoreOption;
        this.chatNoNet = chatNoNet;
        this.chatNoNetClose = chatNoNetClose;
        this.chatNoNetTryAgain = chatNoNetTryAgain;
        this.chatReviewFr = chatReviewFr;
        this.chatReviewTip = chatReviewTip;
        this.chatReviewUpgradeBtn = chatReviewUpgradeBtn;
        this.chatRoot = chatRoot;
        this.chatStatusBtn = chatStatusBtn;
        this.chatTop = chatTop;
        this.chatUserAvatar = chatUserAvatar;
        this.chatUserLocation = chatUserLocation;
        this.chatUserNick = chatUserNick;
        this.chatVerifyBtn = chatVerifyBtn;
        this.chatVerifyDesc = chatVerifyDesc;
        this.chatVerifyIcon = chatVerifyIcon;
        this.chatVerifyOnly = chatVerifyOnly;
        this.chatWinkList = chatWinkList;
        this.topSupportTitle = topSupportTitle;
    }

    /**
     * Returns the same RelativeLayout that bind received as its argument, which callers hand to
     * setContentView or add to a parent.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * unattached; the caller must add it to a window or view itself.
     */
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the parent only supplies
     * LayoutParams for the root; the root is added to parent afterwards and only when
     * attachToParent is true. parent must be non-null whenever attachToParent is true, since
     * addView is called on it directly.
     */
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Works as a chain of guarded lookups in alphabetical ID order: each step records its ID,
     * looks the view up under rootView and casts it, and only a non-null result lets the next step
     * run. The first null stops the chain and control drops to the throw at the end, so later IDs
     * are never looked up. A view of the wrong class throws ClassCastException at its cast instead
     * of the NullPointerException below.
     */
    public static ActivityChatBinding bind(View rootView) {
        // Always holds the ID of the most recent lookup, so the exception at the end can name
        // exactly the view whose lookup returned null.
        int id;
        id = R.id.chat_back;
        // The cast sits on the lookup itself, so a null result passes the cast and is caught by
        // the check on the next line.
        ImageView chatBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.chat_back);
        if (chatBack != null) {
            id = R.id.chat_feedback_btn;
            TextView chatFeedbackBtn = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_feedback_btn);
            if (chatFeedbackBtn != null) {
                id = R.id.chat_feedback_fr;
                RelativeLayout chatFeedbackFr = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.chat_feedback_fr);
                if (chatFeedbackFr != null) {
                    id = R.id.chat_gift_icon;
                    PAGView chatGiftIcon = (PAGView)ViewBindings.findChildViewById(rootView, R.id.chat_gift_icon);
                    if (chatGiftIcon != null) {
                        id = R.id.chat_message_keyboard;
                        ChatKeyboard chatMessageKeyboard = (ChatKeyboard)ViewBindings.findChildViewById(rootView, R.id.chat_message_keyboard);
                        if (chatMessageKeyboard != null) {
                            id = R.id.chat_message_list;
                            RecyclerView chatMessageList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.chat_message_list);
                            if (chatMessageList != null) {
                                id = R.id.chat_more_option;
                                ImageView chatMoreOption = (ImageView)ViewBindings.findChildViewById(rootView, R.id.chat_more_option);
                                if (chatMoreOption != null) {
                                    id = R.id.chat_no_net;
                                    LinearLayout chatNoNet = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.chat_no_net);
                                    if (chatNoNet != null) {
                                        id = R.id.chat_no_net_close;
                                        ImageView chatNoNetClose = (ImageView)ViewBindings.findChildViewById(rootView, R.id.chat_no_net_close);
                                        if (chatNoNetClose != null) {
                                            id = R.id.chat_no_net_try_again;
                                            TextView chatNoNetTryAgain = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_no_net_try_again);
                                            if (chatNoNetTryAgain != null) {
                                                id = R.id.chat_review_fr;
                                                RelativeLayout chatReviewFr = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.chat_review_fr);
                                                if (chatReviewFr != null) {
                                                    id = R.id.chat_review_tip;
                                                    TextView chatReviewTip = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_review_tip);
                                                    if (chatReviewTip != null) {
                                                        id = R.id.chat_review_upgrade_btn;
                                                        TextView chatReviewUpgradeBtn = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_review_upgrade_btn);
                                                        if (chatReviewUpgradeBtn != null) {
                                                            // The root is cast only after the thirteen lookups
                                                            // above have all succeeded, so a missing view among
                                                            // them is reported before a root that is not a
                                                            // RelativeLayout causes a ClassCastException here.
                                                            RelativeLayout relativeLayout = (RelativeLayout)rootView;
                                                            id = R.id.chat_status_btn;
                                                            // The chain continues with the ID after
                                                            // chat_review_upgrade_btn; chat_root needs no lookup
                                                            // because the root already fills that field.
                                                            ImageView chatStatusBtn = (ImageView)ViewBindings.findChildViewById(rootView, R.id.chat_status_btn);
                                                            if (chatStatusBtn != null) {
                                                                id = R.id.chat_top;
                                                                RelativeLayout chatTop = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.chat_top);
                                                                if (chatTop != null) {
                                                                    id = R.id.chat_user_avatar;
                                                                    ImageView chatUserAvatar = (ImageView)ViewBindings.findChildViewById(rootView, R.id.chat_user_avatar);
                                                                    if (chatUserAvatar != null) {
                                                                        id = R.id.chat_user_location;
                                                                        TextView chatUserLocation = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_user_location);
                                                                        if (chatUserLocation != null) {
                                                                            id = R.id.chat_user_nick;
                                                                            TextView chatUserNick = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_user_nick);
                                                                            if (chatUserNick != null) {
                                                                                id = R.id.chat_verify_btn;
                                                                                TextView chatVerifyBtn = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_verify_btn);
                                                                                if (chatVerifyBtn != null) {
                                                                                    id = R.id.chat_verify_desc;
                                                                                    TextView chatVerifyDesc = (TextView)ViewBindings.findChildViewById(rootView, R.id.chat_verify_desc);
                                                                                    if (chatVerifyDesc != null) {
                                                                                        id = R.id.chat_verify_icon;
                                                                                        ImageView chatVerifyIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.chat_verify_icon);
                                                                                        if (chatVerifyIcon != null) {
                                                                                            id = R.id.chat_verify_only;
                                                                                            RelativeLayout chatVerifyOnly = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.chat_verify_only);
                                                                                            if (chatVerifyOnly != null) {
                                                                                                id = R.id.chat_wink_list;
                                                                                                RecyclerView chatWinkList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.chat_wink_list);
                                                                                                if (chatWinkList != null) {
                                                                                                    id = R.id.top_support_title;
                                                                                                    TextView topSupportTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.top_support_title);
                                                                                                    // Last check in the chain; only when this view is
                                                                                                    // also found is the binding built, with
                                                                                                    // relativeLayout passed twice, once as rootView and
                                                                                                    // once as chatRoot.
                                                                                                    if (topSupportTitle != null)
                                                                                                        return new ActivityChatBinding(relativeLayout, chatBack, chatFeedbackBtn, chatFeedbackFr, chatGiftIcon, chatMessageKeyboard, chatMessageList, chatMoreOption, chatNoNet, chatNoNetClose, chatNoNetTryAgain, chatReviewFr, chatReviewTip, chatReviewUpgradeBtn, relativeLayout, chatStatusBtn, chatTop, chatUserAvatar, chatUserLocation, chatUserNick, chatVerifyBtn, chatVerifyDesc, chatVerifyIcon, chatVerifyOnly, chatWinkList, topSupportTitle);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. For example, if chat_back through
        // chat_more_option are found but chat_no_net is not, id still holds R.id.chat_no_net, and
        // the message ends with that ID's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
