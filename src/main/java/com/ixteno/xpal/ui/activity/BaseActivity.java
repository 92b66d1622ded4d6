package com.ixteno.xpal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ixteno.xpal.R;
import com.ixteno.xpal.event.AppExitEvent;
import com.ixteno.xpal.event.AppNeedUpgradeEvent;
import com.ixteno.xpal.event.UnsupportMessageEvent;
import com.ixteno.xpal.network.NetworkStatusManager;
import com.ixteno.xpal.ui.widget.FloatNotificationManager;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. It starts the next screen with an AnimationProxy transition code, keeps
 * the screen on EventBus from onCreate to onDestroy (subclasses only declare @Subscribe methods),
 * and handles the app-wide events: exit, upgrade and unsupported messages.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Navigation-bar height in pixels, which edge-to-edge layouts (API 35+) offset by.
     */
    public int navHeight;

    private DialogPlus upgradeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The floating bubble of received likes, visits and flirts (queued for men by
     * UserActionHandler) follows the screen in front; it stays hidden while the queue is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FloatNotificationManager.getInstance().addFloatingView(this);
    }

    @Override
    protected void onPause() {
        FloatNotificationManager.getInstance().removeFloatingView();
        super.onPause();
    }

    public void startNextActivity(Intent intent) {
        startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    public void startNextActivity(Intent intent, int transition) {
        startActivity(intent);
        AnimationProxy.setNextActivityTransition(this, transition);
    }

    public void startNextActivity(Intent intent, int transition, int flags) {
        intent.addFlags(flags);
        startNextActivity(intent, transition);
    }

    public void startNextActivity(Context context, Class<?> target) {
        startNextActivity(new Intent(context, target));
    }

    public void startNextActivity(Context context, Class<?> target, int transition) {
        startNextActivity(new Intent(context, target), transition);
    }

    public void startNextActivity(Context context, Class<?> target, int transition, int flags) {
        startNextActivity(new Intent(context, target), transition, flags);
    }

    public void startNextActivityForResult(Intent intent, int requestCode, int transition) {
        startActivityForResult(intent, requestCode);
        AnimationProxy.setNextActivityTransition(this, transition);
    }

    /**
     * A navigation host inside the screen pops its own pages first; when the screen closes, it
     * fades out like every screen does on back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFinishing()) {
            AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
        }
    }

    public void finishAndBack() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    /**
     * Warns the user when the traffic runs through a VPN.
     */
    public void checkVPN() {
        if (NetworkStatusManager.isVPNActive(this)) {
            DialogFactory.showAlertDialog(this, R.string.vpn_detected);
        }
    }

    /**
     * Every open screen closes, so the app leaves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppExit(AppExitEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsupportMessage(UnsupportMessageEvent event) {
        if (isForeground()) {
            DialogFactory.showUnsupportMessageTip(this, event.sender, event.headImage);
        }
    }

    /**
     * Only the screen in front offers the upgrade, once at a time. An event without a version
     * comes from the server refusing this version, so, like a forced one, it cannot be put off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpgrade(AppNeedUpgradeEvent event) {
        if (!isForeground() || (upgradeDialog != null && upgradeDialog.isShowing())) {
            return;
        }
        boolean force = event.force || event.version == null;
        upgradeDialog = new DialogPlus.Builder(this)
                .setCancelable(!force)
                .setContentHolder(new ViewHolder(R.layout.dialog_app_upgrade))
                .setMargins(Common.dip2px(40), 0, Common.dip2px(40), 0)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.dialog_app_upgrade_yes) {
                        if (Common.empty(event.url)) {
                            Common.goToPlayStore(this);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.url)));
                        }
                    }
                    if (!force && (view.getId() == R.id.dialog_app_upgrade_yes || view.getId() == R.id.dialog_app_upgrade_no)) {
                        dialog.dismiss();
                    }
                })
                .create();
        if (!Common.empty(event.title)) {
            ((TextView) upgradeDialog.getHolderView().findViewById(R.id.dialog_app_upgrade_title)).setText(event.title);
        }
        upgradeDialog.getHolderView().findViewById(R.id.dialog_app_upgrade_no).setVisibility(force ? View.GONE : View.VISIBLE);
        upgradeDialog.show();
    }

    private boolean isForeground() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
