/*
 * Builds and shows the app's pop-ups: alert boxes with one or two buttons, and DialogPlus panels
 * for matches, super likes, verification, reports, boosts, VIP upsells, permissions and short
 * toast-style tips. Each public method creates its own dialog, fills its views from the caller's
 * arguments and the owner's avatar, shows it at once, and either handles button clicks itself or
 * passes them to a CallBack or OnClickListener from the caller. The class keeps no state, so every
 * call makes a new dialog. Several methods cast their Context to Activity or BaseActivity, so they
 * expect an activity context. Tips, notifications and the super-like panel close themselves after
 * a fixed delay.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.CallBack;
import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.event.ExclusiveAccessEvent;
import com.ixteno.xpal.event.UnlockProfileEvent;
import com.ixteno.xpal.event.UserActionEventService;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.ContactUsActivity;
import com.ixteno.xpal.ui.activity.FeedbackActivity;
import com.ixteno.xpal.ui.activity.PostVibeActivity;
import com.ixteno.xpal.ui.activity.SuperLikePurchaseActivity;
import com.ixteno.xpal.ui.activity.VerificationActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogFactory {

  /**
   * Core alert used by every shorter overload. An empty title hides the title view. A null
   * noListener hides the cancel button and its divider, which leaves a single confirm button.
   * Either button dismisses the dialog before its CallBack runs. ctx is cast to Activity, so it
   * must be one.
   */
  public static void showAlertDialog(Context ctx, String title, String alert, boolean cancelable, int yesTextRes, final CallBack yesListener, int noTextRes, final CallBack noListener) {
    // The dialog is created before the finishing check, but it is only shown when the activity is
    // still alive. An alert aimed at a closing screen is dropped without any notice.
    final AlertDialog alertDialog = new AlertDialog.Builder(ctx).setCancelable(cancelable).create();
    if (((Activity)ctx).isFinishing()) {
      return;
    }
    // setContentView on the window comes after show(), because the AlertDialog builds its window
    // content when it is shown. The custom layout then replaces that content.
    alertDialog.show();
    Window window = alertDialog.getWindow();
    window.setContentView(R.layout.dialog_alert);
    TextView titleTv = window.findViewById(R.id.alert_dialog_title);
    if (Common.empty(title)) {
      titleTv.setVisibility(View.GONE);
    } else {
      titleTv.setText(title);
    }

    TextView alertTV = window.findViewById(R.id.alert_dialog_tip);
    alertTV.setText(alert);
    TextView okTV = window.findViewById(R.id.alert_dialog_ok);
    okTV.setText(yesTextRes);
    okTV.setOnClickListener((v) -> {
      alertDialog.dismiss();
      // yesListener may be null. The button then only closes the dialog.
      if (yesListener != null) yesListener.process();
    });
    final TextView cancelTV = window.findViewById(R.id.alert_dialog_cancel);
    if (noListener != null) {
      cancelTV.setText(noTextRes);
      cancelTV.setOnClickListener((v) -> {
        alertDialog.dismiss();
        noListener.process();
      });
    } else {
      cancelTV.setVisibility(View.GONE);
      View divider = window.findViewById(R.id.alert_button_divider);
      divider.setVisibility(View.GONE);
    }
  }

  /**
   * Title-less form. It passes "", which Common.empty treats as no title, so the title view is
   * hidden.
   */
  public static void showAlertDialog(Context ctx, String alert, boolean cancelable, int yesTextRes, final CallBack yesListener, int noTextRes, final CallBack noListener) {
    showAlertDialog(ctx, "", alert, cancelable, yesTextRes, yesListener, noTextRes, noListener);
  }

  /**
   * Same as the form above, but the dialog can always be dismissed with back or an outside tap.
   */
  public static void showAlertDialog(Context ctx, String alert, int yesTextRes, final CallBack yesListener, int noTextRes, final CallBack noListener) {
    showAlertDialog(ctx, alert, true, yesTextRes, yesListener, noTextRes, noListener);
  }

  /**
   * Resolves the string resource and falls through to the single-button chain. A null context is
   * ignored here, before getResources() is called.
   */
  public static void showAlertDialog(Context ctx, int alertRes) {
    if (ctx == null) return;
    String alert = ctx.getResources().getString(alertRes);
    showAlertDialog(ctx, alert);
  }

  /**
   * One OK button with no action. Both listeners end up null, so the cancel button is hidden.
   */
  public static void showAlertDialog(Context ctx, String alert) {
    showAlertDialog(ctx, alert, null);
  }

  public static void showAlertDialog(Context ctx, String alert, CallBack yesListener) {
    showAlertDialog(ctx, alert, yesListener, null);
  }

  /**
   * Fixes the button labels to R.string.ok and R.string.cancel. The cancel button appears only
   * when noListener is non-null.
   */
  public static void showAlertDialog(Context ctx, String alert, CallBack yesListener, CallBack noListener) {
    showAlertDialog(ctx, alert, R.string.ok, yesListener, R.string.cancel, noListener);
  }

  /**
   * Non-cancelable panel shown after a mutual match. It puts the owner's avatar and the other
   * user's avatar side by side. The chat button opens a chat with that user, and the cancel and
   * close buttons only dismiss the panel. The panel is returned so the caller can dismiss it
   * later.
   */
  public static DialogPlus showMatchSuccessDialog(Context ctx, final People people) {
    DialogPlus dialog = new DialogPlus.Builder(ctx)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_match_success))
            .setMargins(0, 0, 0, 0)
            .setGravity(Gravity.CENTER)
            .setOnClickListener((dlg, view) -> {
              if (view.getId() == R.id.dialog_match_success_match_chat_btn) {
                dlg.dismiss();
                // The Contact is built from the People fields. The id must be a numeric string,
                // because Long.parseLong throws on anything else. isVip() maps to 1 or 0.
                Contact contact = new Contact(Long.parseLong(people.getId()), people.getNickname(), people.getHeadImage(), people.getGender(), people.isVip()?1:0);
                contact.vipStatus = people.vipStatus;
                contact.verifyStatus = people.verifyStatus;
                // Opening the chat casts ctx to BaseActivity, so the panel must be shown from one.
                MessageUtils.showChatPage((BaseActivity) ctx, contact);
              } else if (view.getId() == R.id.dialog_match_success_match_cancel_btn || view.getId() == R.id.dialog_match_close) {
                dlg.dismiss();
              }
            })
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();

    ImageView myImageView = dialog.getHolderView().findViewById(R.id.dialog_match_success_my_avatar);
    Glide.with(ctx)
            .load(MediaUtils.getOwnerAvatar())
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .error(R.drawable.empty_avatar)
            .into(myImageView);

    ImageView userImageView = dialog.getHolderView().findViewById(R.id.dialog_match_success_user_avatar);
    Glide.with(ctx)
            .load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .error(R.drawable.empty_avatar)
            .into(userImageView);

    TextView nickNameTV = dialog.getHolderView().findViewById(R.id.dialog_match_success_match_tip);
    // The matched user's nickname is put into the localized tip format.
    nickNameTV.setText(ctx.getResources().getString(R.string.you_have_matched_with, people.getNickname()));

    dialog.show();
    return dialog;
  }

  /**
   * Banner that slides in 35dp below the top edge. Tapping its click area dismisses it and starts
   * the given intent from winCtx. It dismisses itself after 3000 ms unless the user already closed
   * it.
   */
  public static void showTopNotification(final Context winCtx, final String msg, final String imgUrl, final Intent intent) {
    DialogPlus dialog = new DialogPlus.Builder(winCtx)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_notification_toast))
            .setGravity(Gravity.TOP)
            .setMargins(0, Common.dip2px(35), 0, 0)
            .setOnClickListener((dlg, view) -> {
              if (view.getId() == R.id.dialog_ntf_click) {
                dlg.dismiss();
                winCtx.startActivity(intent);
              }
            })
            .setInAnimation(R.anim.slide_in_top)
            .setOutAnimation(R.anim.slide_out_top)
            .create();

    ImageView imageView = dialog.getHolderView().findViewById(R.id.dialog_ntf_avatar);
    // This image has no error drawable, so a failed load leaves whatever the view showed before.
    // The placeholder only covers the time while loading.
    Glide.with(winCtx)
            .load(imgUrl)
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .into(imageView);

    TextView msgTv = dialog.getHolderView().findViewById(R.id.dialog_ntf_message);
    msgTv.setText(msg);

    dialog.show();
    // The timer is posted on the dialog's own view. The isShowing check keeps a second dismiss
    // from running when the banner was already tapped away.
    dialog.getHolderView().postDelayed(() -> {
      if (dialog.isShowing()) dialog.dismiss();
    }, 3000);
  }

  /**
   * Confirmation shown after verification is submitted. It cannot be cancelled, so OK is the only
   * way out. callBack is optional and runs after the dismiss. A null ctx shows nothing.
   */
  public static void showVerifySubmitSuccess(Context ctx, final CallBack callBack) {
    if (ctx == null) return;
    DialogPlus dialog = new DialogPlus.Builder(ctx)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_verify_success))
            .setMargins(Common.dip2px(55), 0, Common.dip2px(55), 0)
            .setGravity(Gravity.CENTER)
            .setOnClickListener((dg, v) -> {
              if (v.getId() == R.id.submit_success_ok) {
                dg.dismiss();
                if (callBack != null) {
                  callBack.process();
                }
              }
            })
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();

    ImageView ownAvatar = dialog.getHolderView().findViewById(R.id.submit_success_avatar);
    // GlideRoundTransform(10) rounds the corners of the owner's avatar. The gray rounded drawable
    // stands in while it loads or if it fails.
    Glide.with(ctx)
            .load(MediaUtils.getOwnerAvatar())
            .transform(new GlideRoundTransform(10))
            .placeholder(R.drawable.layout_bg_gray_c10)
            .error(R.drawable.layout_bg_gray_c10)
            .into(ownAvatar);
    dialog.show();
  }

  /**
   * Upsell shown when a super like needs VIP. Any click on the panel dismisses it first. Only the
   * upgrade button then opens SuperLikePurchaseActivity, carrying the target's id and head image
   * as the "user_id" and "headimg" extras. context must be a BaseActivity.
   */
  public static DialogPlus showSuperLikeVipDialog(Context context, String userId, String userHeadImage, int gender) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_super_like_vip))
            .setMargins(Common.dip2px(30), 0, Common.dip2px(30), 0)
            .setGravity(Gravity.CENTER)
            .setOnClickListener((dialog1, view) -> {
                  dialog1.dismiss();
                  if (view.getId() == R.id.dialog_super_vip_upgrade) {
                    Intent intent = new Intent(context, SuperLikePurchaseActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("headimg", userHeadImage);
                    ((BaseActivity) context).startNextActivity(intent);
                  }
            })
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();

    ImageView myImageView = dialog.getHolderView().findViewById(R.id.dialog_super_vip_my_avatar);
    Glide.with(context)
            .load(MediaUtils.getOwnerAvatar())
            .placeholder(R.drawable.empty_avatar)
            .error(R.drawable.empty_avatar)
            .into(myImageView);

    ImageView userImageView = dialog.getHolderView().findViewById(R.id.dialog_super_vip_user_avatar);
    Glide.with(context)
            .load(MediaUtils.getMediaUrl(userHeadImage, 1, userId))
            .placeholder(R.drawable.empty_avatar)
            .error(R.drawable.empty_avatar)
            .into(userImageView);

    TextView tipsTV = dialog.getHolderView().findViewById(R.id.dialog_super_vip_tip);
    // Gender 2 fills the tip with R.string.woman_h. Every other value, including 0 or an unknown
    // code, gets R.string.man_h.
    tipsTV.setText(context.getString(R.string.super_like_vip_tip, gender == 2 ? context.getString(R.string.woman_h):context.getString(R.string.man_h)));

    dialog.show();
    return dialog;
  }

  /**
   * Generic limit panel. The icon, message and button text come from resource ids. All clicks go
   * to the caller's listener, which also has to dismiss the panel, since it is not cancelable.
   */
  public static void showChatLimitDialog(Context context, int iconID, int msgID, int btnTextID, OnClickListener onClickListener) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_chat_limit))
            .setMargins(Common.dip2px(30), 0, Common.dip2px(30), 0)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(onClickListener)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();

    ImageView iconIV =  dialog.getHolderView().findViewById(R.id.dialog_chat_limit_icon);
    iconIV.setImageResource(iconID);
    TextView msgTV =  dialog.getHolderView().findViewById(R.id.dialog_chat_limit_tip);
    msgTV.setText(msgID);
    TextView btnTv =  dialog.getHolderView().findViewById(R.id.dialog_chat_limit_main_btn);
    btnTv.setText(btnTextID);
    dialog.show();
  }

  /**
   * Lists the reasons from R.array.report_abuse_reason. Tapping one dismisses the list, sends the
   * report and then opens the success dialog.
   */
  public static void openReportAbuse(final BaseActivity activity, final String userId, final CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(activity)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_report_abuse))
            .setMargins(Common.dip2px(15), 0, Common.dip2px(15), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setGravity(Gravity.CENTER)
            .create();

    ListView listView = dialog.getHolderView().findViewById(R.id.reason_list);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.layout_list_text_item, activity.getResources().getStringArray(R.array.report_abuse_reason));
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent,v, position,id) -> {
      dialog.dismiss();
      // The success dialog is posted 200 ms later, so it opens after this dialog's dismiss has
      // started rather than on top of it.
      listView.postDelayed(() -> showReportSuccess(activity, callBack), 200);
      // The reason code is the 1-based list position as a string. Tapping the first reason sends
      // "1" and the third sends "3".
      BusiLogic.reportAbuse(activity, userId, Integer.valueOf(position+1).toString(), null);
    });
    dialog.show();
  }

  /**
   * Non-cancelable acknowledgement for a sent report. The OK button dismisses the dialog and runs
   * callBack only when a callBack was given.
   */
  public static void showReportSuccess(final  BaseActivity activity, final CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(activity)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_report_ok))
            .setMargins(Common.dip2px(50), 0, Common.dip2px(50), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dialog1, view) -> {
              if (view.getId() == R.id.report_dialog_ok) {
                if (callBack != null) {
                  dialog1.dismiss();
                  callBack.process();
                }
              }
            })
            .setGravity(Gravity.CENTER)
            .create();
    dialog.show();
  }

  /**
   * Same pattern as the report acknowledgement, but for a submitted feedback. Dismissing and the
   * callBack both happen only when callBack is non-null.
   */
  public static void showFeedbackSuccessDialog(final Context context, final CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_feedback_ok))
            .setMargins(Common.dip2px(50), 0, Common.dip2px(50), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dialog1, view) -> {
              if (view.getId() == R.id.feedback_dialog_ok) {
                if (callBack != null) {
                  dialog1.dismiss();
                  callBack.process();
                }
              }
            })
            .setGravity(Gravity.CENTER)
            .create();
    dialog.show();
  }

  /**
   * Explains a boost before it is bought. The boost button starts the dismiss, and
   * callBack.process runs 300 ms later on a new main-thread Handler. The close button only
   * dismisses. callBack is used without a null check.
   */
  public static void showBoostTipDialog(final Context context, String sku, final CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_boost_intro))
            .setMargins(Common.dip2px(40), 0, Common.dip2px(40), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dialog1, view) -> {
              if (view.getId() == R.id.boost_button) {
                new Handler().postDelayed(callBack::process, 300);
                dialog1.dismiss();
              } else if (view.getId() == R.id.boost_close) {
                dialog1.dismiss();
              }
            })
            .setGravity(Gravity.CENTER)
            .create();

    ImageView boostAvatarIV = dialog.getHolderView().findViewById(R.id.boost_avatar);
    Glide.with(context)
            .load(MediaUtils.getOwnerAvatar())
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .into(boostAvatarIV);

    // The like count in the tip depends on the sku. "boost_5" gives 300, "boost_10" gives 600, and
    // any other value, null included, keeps 60. For example, sku "boost_10" makes the tip read
    // with 600.
    int likes = 60;
    if ("boost_5".equals(sku)) likes = 300;
    else  if ("boost_10".equals(sku)) likes = 600;
    TextView tipTV = dialog.getHolderView().findViewById(R.id.boost_tip);
    tipTV.setText(context.getString(R.string.boost_buy_tip, likes));
    dialog.show();
  }

  /**
   * Rewind upsell that shows avatars from the given list. The VIP button calls
   * BusiLogic.upgradeVip with 5 and dismisses, and the close button only dismisses.
   */
  public static void showRewindTipDialog(final Context context, final List<People> peoples, final CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_rewind_tip))
            .setMargins(Common.dip2px(35), 0, Common.dip2px(35), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dlg, view) -> {
              if (view.getId() == R.id.rewind_get_vip) {
                BusiLogic.upgradeVip(((BaseActivity) context), 5);
                dlg.dismiss();
              } else if (view.getId() == R.id.rewind_close) {
                dlg.dismiss();
              }
            })
            .setGravity(Gravity.CENTER)
            .create();

    // Four fixed avatar slots. The loop stops at the list size or at 4, whichever comes first.
    // With two people, slots 3 and 4 keep their layout default, and any people beyond the fourth
    // are ignored.
    int[] imageIds = new int[]{R.id.rewind_avatar_1, R.id.rewind_avatar_2, R.id.rewind_avatar_3, R.id.rewind_avatar_4};
    for (int i=0; i<peoples.size() && i<4; i++) {
      People p = peoples.get(i);
      ImageView avatar = dialog.getHolderView().findViewById(imageIds[i]);
      Glide.with(context)
              .load(MediaUtils.getMediaUrl(p.getHeadImage(), 1, p.id))
              .circleCrop()
              .placeholder(R.drawable.empty_avatar)
              .into(avatar);
    }

    dialog.show();
  }

  /**
   * Top banner telling the owner that someone super-liked them, placed topMargin dp from the top.
   * Tapping the sender's avatar opens their profile without closing the banner. Cancel dismisses
   * it, and like-back dismisses it and then runs the optional callBack. Close asks for
   * confirmation first.
   */
  public static void showSuperLikeDialog(final Context context, final People people, int topMargin, final CallBack callBack) {
    DialogPlus dialogPlus = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_super_like))
            .setGravity(Gravity.TOP)
            .setMargins(0, Common.dip2px(topMargin), 0, 0)
            .setOnClickListener((dialog, view) -> {
              if (view.getId() == R.id.super_like_sender_avatar) {
                BusiLogic.openUserDetails((Activity) context, people, false);
              } else if (view.getId() == R.id.super_like_cancel) {
                dialog.dismiss();
              } else if (view.getId() == R.id.super_like_like_back) {
                dialog.dismiss();
                if (callBack != null) callBack.process();
              } else if (view.getId() == R.id.super_like_close) {
                // The confirmation is not cancelable. Only "sure" closes the banner and resets the
                // super-like state in UserActionEventService. Passing an empty lambda instead of
                // null keeps the alert's cancel button visible.
                DialogFactory.showAlertDialog(context, context.getString(R.string.close_popover_tip), false, R.string.sure, () -> {
                  dialog.dismiss();
                  UserActionEventService.getInstance().resetSuperLike();
                }, R.string.cancel, ()-> {});
              }
            })
            .setInAnimation(R.anim.slide_in_top)
            .setOutAnimation(R.anim.slide_out_top)
            .create();

    TextView msgTV = dialogPlus.getHolderView().findViewById(R.id.super_like_sender_msg);
    // The nickname is found inside the formatted string, so only that part is made bold. For a
    // nickname "Ann" found at index 4, the span covers indices 4 to 7.
    String str = context.getString(R.string.super_like_me, people.getNickname());
    int start = str.indexOf(people.getNickname());
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
    StyleSpan style = new StyleSpan(Typeface.BOLD);// 设置加粗格式
    spannableStringBuilder.setSpan(style, start, start+people.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    msgTV.setText(spannableStringBuilder);

    ImageView imageView = dialogPlus.getHolderView().findViewById(R.id.super_like_sender_avatar);
    Glide.with(context)
            .load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .error(R.drawable.empty_avatar)
            .into(imageView);

    // Owner avatar on the other side of the banner. It has no error drawable, unlike the sender's
    // image above.
    ImageView ImageView = dialogPlus.getHolderView().findViewById(R.id.super_like_owner_avatar);
    Glide.with(context)
            .load(MediaUtils.getOwnerAvatar())
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .into(ImageView);

    dialogPlus.show();
    // The banner is dismissed 6000 ms after it is shown, whatever the user has done with it in the
    // meantime.
    new Handler().postDelayed(dialogPlus::dismiss, 6000);
  }

  /**
   * Upsell panel showing the owner's rounded avatar. The main button dismisses it and calls
   * BusiLogic.upgradeVip with 0, and the close button only dismisses. The builder's default
   * decides whether back cancels it, since it is not set here.
   */
  public static void showCardTenDialog(BaseActivity activity) {
    DialogPlus dialog = new DialogPlus.Builder(activity)
            .setContentHolder(new ViewHolder(R.layout.dialog_card_10))
            .setMargins(0, 0, 0, 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dlg, view) -> {
              if (view.getId() == R.id.dlg_button) {
                dlg.dismiss();
                BusiLogic.upgradeVip(activity, 0);
              } else if (view.getId() == R.id.close_btn) {
                dlg.dismiss();
              }
            })
            .setGravity(Gravity.CENTER)
            .create();



    ImageView imageView = dialog.getHolderView().findViewById(R.id.dlg_avatar);
    Glide.with(activity)
            .load(MediaUtils.getOwnerAvatar())
            .transform(new GlideRoundTransform(10))
            .placeholder(R.drawable.layout_bg_gray_c10)
            .into(imageView);


    dialog.show();
  }

  /**
   * VIP introduction. The upgrade button dismisses the panel and runs callBack only when one is
   * given, and the close button always dismisses. The panel is not cancelable.
   */
  public static void showVipIntroDialog(Context context, CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_vip_intro))
            .setMargins(Common.dip2px(35), 0, Common.dip2px(35), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dlg, view) -> {
              if (view.getId() == R.id.vip_intro_upgrade) {
                if (callBack != null) {
                  dlg.dismiss();
                  callBack.process();
                }
              } else if (view.getId() == R.id.vip_intro_close) {
                dlg.dismiss();
              }
            })
            .setGravity(Gravity.CENTER)
            .create();

    dialog.show();
  }

  /**
   * Tells the user that verification failed. Retry dismisses the panel and then runs the optional
   * callBack. It is returned so the caller can close it from outside.
   */
  public static DialogPlus showVerifyFailDialog(Context context, CallBack callBack) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_verify_fd_fail))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(40), 0, Common.dip2px(40), 0)
            .setOnClickListener((dlg, view) -> {
              if (view.getId() == R.id.retry_button) {
                dlg.dismiss();
                if (callBack != null) {
                  callBack.process();
                }
              }
            })
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();
    dialog.show();
    return dialog;
  }

  /**
   * Alert for a denied permission. "Go settings" opens this app's details screen through
   * Common.goSystemSetting. The empty cancel lambda keeps the cancel button visible.
   */
  public static void showPermissionDeniedTip(Activity activity, int resId) {
    showAlertDialog(activity, activity.getString(resId), R.string.go_settings, ()-> Common.goSystemSetting(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 6000), R.string.cancel, ()-> {});
  }

  /**
   * Toast-style banner at the top with the given user's avatar. Its upgrade button dismisses it
   * and opens the app's store page. Like the notification banner, it closes itself after 3000 ms
   * if it is still showing.
   */
  public static void showUnsupportMessageTip(Context context, String userID, String headImage) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_toast))
            .setGravity(Gravity.TOP)
            .setMargins(0, Common.dip2px(30), 0, 0)
            .setOnClickListener((dlg, v) -> {
              if (v.getId() == R.id.dlg_upgrade) {
                dlg.dismiss();
                Common.goToPlayStore(context);
              }
            })
            .setInAnimation(R.anim.slide_in_top)
            .setOutAnimation(R.anim.slide_out_top)
            .create();

    ImageView imageView = dialog.getHolderView().findViewById(R.id.dlg_avatar);
    Glide.with(context)
            .load(MediaUtils.getMediaUrl(headImage, 1, userID))
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .into(imageView);

    dialog.show();
    new Handler().postDelayed(() -> {
      if (dialog.isShowing()) dialog.dismiss();
    }, 3000);
  }

  /**
   * Bottom sheet inviting the user to post a vibe, lifted 75dp from the bottom edge. Its button
   * starts PostVibeActivity before dismissing, which needs a BaseActivity context. Close only
   * dismisses.
   */
  public static void showVibeTipDialog(Context context) {
    new DialogPlus
            .Builder(context)
            .setCancelable(true)
            .setMargins(Common.dip2px(10), 0, Common.dip2px(10), Common.dip2px(75))
            .setContentHolder(new ViewHolder(R.layout.dialog_vibe_tip))
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener((dialog, v) -> {
              if (v.getId() == R.id.vibe_tip_btn) {
                Intent intent = new Intent(context, PostVibeActivity.class);
                ((BaseActivity) context).startNextActivity(intent);
                dialog.dismiss();
              } else if (v.getId() == R.id.vibe_tip_close) {
                dialog.dismiss();
              }
            })
            .setInAnimation(R.anim.popmenu_up)
            .setOutAnimation(R.anim.popmenu_down)
            .create().show();
  }

  /**
   * Bottom sheet asking for location access. The grant button dismisses the sheet, and grantCB
   * runs 200 ms later. Close dismisses without calling grantCB.
   */
  public static void showLocationPermissionDialog(Context context, CallBack grantCB) {
    new DialogPlus
            .Builder(context)
            .setCancelable(false)
            .setMargins(Common.dip2px(10), 0, Common.dip2px(10), Common.dip2px(75))
            .setContentHolder(new ViewHolder(R.layout.dialog_loc_permission))
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener((dialog, v) -> {
              if (v.getId() == R.id.loc_perm_btn) {
                dialog.dismiss();
                new Handler().postDelayed(grantCB::process, 200);
              } else if (v.getId() == R.id.loc_perm_close) {
                dialog.dismiss();
              }
            })
            .setInAnimation(R.anim.popmenu_up)
            .setOutAnimation(R.anim.popmenu_down)
            .create().show();
  }

  /**
   * Verification prompt whose content depends on whether the owner's verification is pending.
   */
  public static void showVerifyPopup(BaseActivity context) {
    // The pending state is read once here and captured by both the click handler and the view
    // setup. A status change while the prompt is open does not change either of them.
    boolean isPending = UserInfoHolder.getMyProfile().getVerifyStatus() == Profile.VERIFY_PENDING;
    DialogPlus dlg = new DialogPlus.Builder(context)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_verify_up))
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener((dialog, v) -> {
              if (v.getId() == R.id.dlg_vf_ok) {
                // When nothing is pending, OK opens VerificationActivity and finishes the current
                // activity. When verification is pending, OK only closes the prompt.
                if (!isPending) {
                  Intent intent = new Intent(context, VerificationActivity.class);
                  context.startNextActivity(intent);
                  context.finish();
                }
                dialog.dismiss();
              } else if (v.getId() == R.id.dlg_vf_close) {
                dialog.dismiss();
              }
            })
            .setInAnimation(R.anim.popmenu_up)
            .setOutAnimation(R.anim.popmenu_down)
            .create();

    ImageView avatar = dlg.getHolderView().findViewById(R.id.dlg_vf_avatar);
    Glide.with(context).load(MediaUtils.getOwnerAvatar()).centerCrop().into(avatar);

    ImageView iconIV = dlg.getHolderView().findViewById(R.id.dlg_vf_icon);
    iconIV.setImageResource(isPending ? R.drawable.ic_pending : R.drawable.ic_verify_d);

    TextView titleTV = dlg.getHolderView().findViewById(R.id.dlg_vf_title);
    titleTV.setText(isPending ? R.string.submit_successfully : R.string.profile_verify);
    TextView tipTV = dlg.getHolderView().findViewById(R.id.dlg_vf_tip);
    // The tip has three cases: a pending tip, a female-owner prompt and a default prompt. The
    // female check only applies when verification is not pending.
    tipTV.setText(isPending ? R.string.verify_s_tip : (UserInfoHolder.isFemale() ? R.string.verify_v_f_tip : R.string.verify_v_tip));
    TextView okTV = dlg.getHolderView().findViewById(R.id.dlg_vf_ok);
    okTV.setText(isPending ? R.string.ok : R.string.verify);
    dlg.show();
  }

  /**
   * Resolves the string resource and shows it as a short tip.
   */
  public static void showTipMsg(Context context, int stringId) {
    showTipMsg(context, context.getString(stringId));
  }

  /**
   * Short centred message with no dimmed background, 40dp from each side. It closes itself after
   * 2000 ms unless it was dismissed first.
   */
  public static void showTipMsg(Context context, String msg) {
    final DialogPlus dialog = new DialogPlus
            .Builder(context)
            .setCancelable(true)
            .setHasBackground(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_toast))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(40), 0, Common.dip2px(40), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();
    TextView textView = dialog.getHolderView().findViewById(R.id.dg_tip_msg);
    textView.setText(msg);
    dialog.show();
    dialog.getHolderView().postDelayed(() -> {
      if (dialog.isShowing()) dialog.dismiss();
    }, 2000);
  }

  /**
   * Centred error panel. title and msg fill the two text views. isfeedback controls whether the
   * feedback button is shown.
   */
  public static void showUploadFailMsg(Context context, String title, String msg, boolean isfeedback) {
    final DialogPlus dialog = new DialogPlus
            .Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(R.layout.dialog_center_tip))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(55), 0, Common.dip2px(55), 0)
            .setOnClickListener((dlg, v) -> {
              if (v.getId() == R.id.dg_tip_feedback) {
                // Without a session id the button opens ContactUsActivity, and with one it opens
                // FeedbackActivity. The label set below follows the same session check, so the
                // text matches the screen it opens.
                Intent intent =  new Intent(context, Common.empty(SessionManager.getSessionId()) ? ContactUsActivity.class:FeedbackActivity.class);
                ((BaseActivity) context).startNextActivity(intent);
                dlg.dismiss();
              } else if (v.getId() == R.id.dg_ok) {
                dlg.dismiss();
              }
            })
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();
    TextView textView = dialog.getHolderView().findViewById(R.id.dg_tip_title);
    textView.setText(title);
    textView = dialog.getHolderView().findViewById(R.id.dg_tip_msg);
    textView.setText(msg);
    textView = dialog.getHolderView().findViewById(R.id.dg_tip_feedback);
    textView.setVisibility(isfeedback?View.VISIBLE:View.GONE);
    textView.setText(Common.empty(SessionManager.getSessionId()) ? R.string.contact_us_t : R.string.feedback);
    dialog.show();
  }

  /**
   * Upsell shown around playback. The main button calls BusiLogic.upgradeVip with 0 and dismisses,
   * and close only dismisses.
   */
  public static void showPlayTipDialog(BaseActivity activity) {
    DialogPlus dialog = new DialogPlus.Builder(activity)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_play_tip))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(50), 0, Common.dip2px(50), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener((dlg, v) -> {
              if (v.getId() == R.id.dlg_play_btn) {
                BusiLogic.upgradeVip(activity, 0);
                dlg.dismiss();
              } else if (v.getId() == R.id.dlg_play_close) {
                dlg.dismiss();
              }
            })
            .create();
    dialog.show();
  }

  /**
   * Offer to unlock a user's profile. The title and tip use her or his forms depending on
   * people.isFemale().
   */
  public static void showUnlockProfileDialog(Context context, final People people) {
    final DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_unlock_profile))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(28), 0, Common.dip2px(28), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .setOnClickListener(((dlg, v) -> {
              if (v.getId() == R.id.dlg_upgrade) {
                ((BaseActivity)context).startNextActivity(context, VipPurchaseActivity.class);
                // The upgrade, close and back or outside cancel paths all record the current time
                // under "sp_flag" and "show_rating". The say-hi path does not record this key.
                SharedPreferenceUtils.updatePreference("sp_flag", "show_rating", System.currentTimeMillis());
                dlg.dismiss();
              } else if (v.getId() == R.id.dlg_say_hi) {
                // The rating dialog is opened 400 ms after the click, while this dialog is
                // dismissed right away. The two dialogs therefore do not show together.
                new Handler().postDelayed(()-> {
                  new AppRatingDialog(context).setCallBack(new AppRatingDialog.RatingCallBack() {
                    @Override
                    public void onGood() {
                      // A good rating records the current time under "sp_flag" and
                      // "exclusive_access". ExclusiveAccessEvent is posted on EventBus 800 ms
                      // later.
                      SharedPreferenceUtils.updatePreference("sp_flag", "exclusive_access", System.currentTimeMillis());
                      new Handler().postDelayed(()-> EventBus.getDefault().post(new ExclusiveAccessEvent()), 800);
                    }

                    @Override
                    public void onBad() {
                      // A bad rating stores 1 under "show_sys_rating" for this user's id. It then
                      // posts UnlockProfileEvent with the same People 800 ms later.
                      SharedPreferenceUtils.updatePreference("show_sys_rating", people.id, 1);
                      new Handler().postDelayed(()-> EventBus.getDefault().post(new UnlockProfileEvent(people)), 800);
                    }
                  }).show("exclusive_access");
                }, 400);
                dlg.dismiss();
              } else if (v.getId() == R.id.dlg_close) {
                SharedPreferenceUtils.updatePreference("sp_flag", "show_rating", System.currentTimeMillis());
                dlg.dismiss();
              }
            }))
            .setOnCancelListener((dlg)-> SharedPreferenceUtils.updatePreference("sp_flag", "show_rating", System.currentTimeMillis()))
            .create();

    TextView title = dialog.getHolderView().findViewById(R.id.dlg_title);
    title.setText(context.getString(R.string.unlock_profile, context.getString(people.isFemale()?R.string.her_t:R.string.his_t)));
    TextView tip = dialog.getHolderView().findViewById(R.id.dlg_tip);
    tip.setText(context.getString(R.string.unlock_profile_tip, context.getString(people.isFemale()?R.string.her:R.string.his)));
    dialog.show();
  }

  /**
   * Cancelable, centred panel with no click handling. It is returned so the caller decides when to
   * close it, unless the user cancels it first.
   */
  public static DialogPlus showVerifyPendingTip(Context context) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_pending_tip))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(60), 0, Common.dip2px(60), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();
    dialog.show();
    return dialog;
  }

  /**
   * Same form as the pending tip, but with the verified layout.
   */
  public static DialogPlus showVerifiedTip(Context context) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(true)
            .setContentHolder(new ViewHolder(R.layout.dialog_verified_tip))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(60), 0, Common.dip2px(60), 0)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();
    dialog.show();
    return dialog;
  }

  /**
   * Shows any layout centred with the same horizontal margin on both sides in dp. It cannot be
   * cancelled, so the caller's listener must handle every click, dismissing included.
   */
  public static void showCenterDialog(Context context, int layoutResId, int margin, OnClickListener onClickListener) {
    DialogPlus dialog = new DialogPlus.Builder(context)
            .setCancelable(false)
            .setContentHolder(new ViewHolder(layoutResId))
            .setGravity(Gravity.CENTER)
            .setMargins(Common.dip2px(margin), 0, Common.dip2px(margin), 0)
            .setOnClickListener(onClickListener)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out)
            .create();
    dialog.show();
  }

  /**
   * Permission rationale. It has the same buttons and settings action as showPermissionDeniedTip,
   * but requires an Activity for the settings call.
   */
  public static void showRationale(Activity context, int msgResId) {
    showAlertDialog(context, context.getString(msgResId), R.string.go_settings, ()-> Common.goSystemSetting(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 6000), R.string.cancel, ()-> {});
  }
}
