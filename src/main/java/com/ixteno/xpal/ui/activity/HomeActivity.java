/*
 * Runs the app's main screen: a bottom TabLayout of five tabs, each tied to one fragment that is
 * added the first time its tab is chosen and is then only shown or hidden. Tab selection callbacks
 * swap the tab's icon and label color and drive the fragment transactions. EventBus handlers
 * refresh a shared ProfileViewModel from UserInfoHolder and redraw the dot indicators on the Chats
 * and Me tabs. Launch extras decide whether the session is checked first and which tab opens. The
 * fragment list, the three resource arrays and the tab positions share one index order, so adding
 * or reordering a tab means changing all of them together.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.ActivityHomeClassicBinding;
import com.ixteno.xpal.event.AppExitEvent;
import com.ixteno.xpal.event.BadgeUpdateEvent;
import com.ixteno.xpal.event.LastNotificationEvent;
import com.ixteno.xpal.event.NotificationEvent;
import com.ixteno.xpal.event.NotifyEvent;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.event.ShowRatingEvent;
import com.ixteno.xpal.event.UnreadMessageEvent;
import com.ixteno.xpal.event.VipStatusChangeEvent;
import com.ixteno.xpal.modal.ProfileViewModel;
import com.ixteno.xpal.ui.fragment.BoostFragment;
import com.ixteno.xpal.ui.fragment.ContactListFragment;
import com.ixteno.xpal.ui.fragment.HotFragment;
import com.ixteno.xpal.ui.fragment.MyCenterFragment;
import com.ixteno.xpal.ui.fragment.VibeFragment;
import com.ixteno.xpal.ui.widget.dialog.AppRatingDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private ActivityHomeClassicBinding binding;
    private final Timer timer = new Timer();
    /**
     * Set by the first back press and cleared 5 seconds later; a second press while it is set
     * exits the app.
     */
    private boolean backPressed = false;
    private boolean isStartFromPush = false;
    private boolean isRookie = false;
    private ProfileViewModel profileViewModel;

    /**
     * Unselected icons, indexed by tab position; onTabUnselected puts these back.
     */
    private final int[] tabIcons = {R.drawable.hot_icon, R.drawable.boost_icon, R.drawable.vibe_icon, R.drawable.chats_icon, R.drawable.me_icon};
    /**
     * Selected icons in the same order, applied by onTabSelected.
     */
    private final int[] tabSelectIcons = {R.drawable.hot_icon_sel, R.drawable.boost_icon_sel, R.drawable.vibe_icon_sel, R.drawable.chats_icon_sel, R.drawable.me_icon_sel};
    private final int[] tabLabels = {R.string.hot, R.string.boost_t, R.string.vibe, R.string.chat, R.string.me};
    /**
     * Filled once in initBottomNavigation, with index i matching tab position i; index 0 must stay
     * the HotFragment because onTabSelected casts it.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate so the session check below can run first;
        // isStartFromPush also decides whether initBottomNavigation honors init_page.
        isStartFromPush = "from_push".equals(getIntent().getStringExtra("option"));
        isRookie = "1".equals(getIntent().getStringExtra("rookie"));
        if (isStartFromPush) {
            // With no session id this finishes the activity and opens sign-in, but the rest of
            // onCreate still runs.
            checkAuthentication();
        }

        super.onCreate(savedInstanceState);
        binding = ActivityHomeClassicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UiViewHelper.setFullExcludeNavigationBar(this, R.id.home_root);
        UiViewHelper.setStatusBarLightMode(this, true);

        initProfileViewModel();
        initBottomNavigation();
        // Runs after the tabs exist, because renderBottomIndicator looks tabs up by position and
        // skips any that are missing.
        renderBottomIndicator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer's background thread when the activity goes away.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the screen becomes visible the purchase status is checked again, and the
        // callback pushes the current profile into the view model so observers redraw with the
        // latest profile.
        XpalApp.getPaymentClient().checkPurchaseStatus(
                () -> profileViewModel.postProfile(UserInfoHolder.getInstance().getProfile())
        );
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each intent delivered to the running activity repeats the login check, and also the VPN
        // check unless the profile's isTester is nonzero.
        BusiLogic.checkLoginStatus(this);
        if (UserInfoHolder.getInstance().getProfile().isTester == 0) {
            checkVPN();
        }

        // setIntent makes later getIntent calls see this intent's extras instead of the launch
        // ones.
        setIntent(intent);
        int page = intent.getIntExtra("init_page", 0);
        Log.i("HomeActivity", "turn to page: " + page);
        // Only init_page values 0 to 2 switch tabs here, so Chats (3) and Me (4) are not reachable
        // this way; select fires onTabSelected, which swaps the fragments.
        if ((binding != null) & (page >= 0) & (page <= 2)) {
            TabLayout.Tab tab = binding.homeBottomNavigator.getTabAt(page);
            tab.select();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment of the currently selected tab.
        getActiveFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Two-step exit: the first press shows a toast and arms backPressed for 5000 ms; a second
        // press inside that window posts AppExitEvent instead of calling super.
        if (!backPressed) {
            ToastUtil.showLong(R.string.press_back_to_exit);
            backPressed = true;
            (new Handler()).postDelayed(() -> backPressed = false, 5 * 1000);
            return;
        }

        EventBus.getDefault().post(new AppExitEvent());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView icon = view.findViewById(R.id.bottom_nav_item_icon);
        // getPosition doubles as the index into the icon arrays and into fragmentList.
        icon.setImageResource(tabSelectIcons[tab.getPosition()]);
        TextView lable = view.findViewById(R.id.bottom_nav_item_label);
        lable.setTextColor(getColor(R.color.bottom_nav));
        // After every selection the HotFragment is told whether it is on screen; for example,
        // picking tab 2 sets it to false.
        showSelectedFragment(tab.getPosition());
        ((HotFragment) fragmentList.get(0)).setShowing(tab.getPosition() == 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView icon = view.findViewById(R.id.bottom_nav_item_icon);
        icon.setImageResource(tabIcons[tab.getPosition()]);
        TextView lable = view.findViewById(R.id.bottom_nav_item_label);
        lable.setTextColor(getColor(R.color.black_4d));
        // The fragment is only hidden, not removed, so it keeps its state until its tab is shown
        // again.
        hideFragment(tab.getPosition());
    }

    /***************************** EventBus Functions Start *****************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent e) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(ProfileUpdateEvent e) {
        // postValue delivers the profile from the UserInfoHolder singleton to the LiveData
        // observers on the main thread.
        profileViewModel.getProfileLiveData().postValue(UserInfoHolder.getInstance().getProfile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent e) {
        profileViewModel.getProfileLiveData().postValue(UserInfoHolder.getInstance().getProfile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceive(NotificationEvent e) {
        // A notification without a pending intent produces no banner.
        if (e.pendingIntent != null) {
            DialogFactory.showTopNotification(this, e.message, e.imageUrl, e.pendingIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeUpdate(BadgeUpdateEvent e) {
        // Badge counts go both to the view model and to the tab dots.
        profileViewModel.getBadgeLiveData().postValue(UserInfoHolder.getInstance().getBadge());
        renderBottomIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessage(UnreadMessageEvent e) {
        renderBottomIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastNotificationReceive(LastNotificationEvent e) {
        profileViewModel.getBadgeLiveData().postValue(UserInfoHolder.getInstance().getBadge());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRating(ShowRatingEvent e) {
        long now = System.currentTimeMillis();
        long lastRating = SharedPreferenceUtils.getLongData("sp_flag", "show_rating");

        // 86400000 ms is 24 hours. If the dialog was last shown 25 h ago, the gap is 90000000 ms
        // and it shows again; at 23 h it stays hidden. The timestamp is saved only when the dialog
        // is actually shown.
        if (now - lastRating > 86400000L) {
            // 超过24小时，弹窗显示是否喜欢，提示去评论
            if (!"2923218".equals(UserInfoHolder.getMyProfile().id)) {
                new AppRatingDialog(this).show(e.from);
                SharedPreferenceUtils.updatePreference("sp_flag", "show_rating", now);
            }
        }
    }

    /***************************** EventBus Functions End *****************************/

    private void checkAuthentication() {
        // An empty session id finishes the activity and starts sign-in; otherwise onAuthenticated
        // is reported to the app's auth manager.
        if (Common.empty(SessionManager.getSessionId())) {
            finish();
            startActivity(new Intent(this, SignInActivity.class));
        } else {
            XpalApp.getAuthenManager().onAuthenticated();
        }
    }

    private void initProfileViewModel() {
        // Scoped to this activity, so the tab fragments can share the same instance.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    private void initBottomNavigation() {
        // restoredOr reuses a fragment that the FragmentManager brought back after recreation
        // under its home_tab_ tag, so a restored activity does not add a second copy beside the
        // old one.
        fragmentList.add(restoredOr(0, new HotFragment()));
        fragmentList.add(restoredOr(1, new BoostFragment()));
        fragmentList.add(restoredOr(2, new VibeFragment()));
        fragmentList.add(restoredOr(3, new ContactListFragment()));
        fragmentList.add(restoredOr(4, new MyCenterFragment()));

        // The listener is attached before any tab is added, so adding the initial tab as selected
        // reaches onTabSelected and shows its fragment.
        binding.homeBottomNavigator.setOnTabSelectedListener(this);
        binding.homeBottomNavigator.setTabRippleColor(null);

        // init_page counts only for push launches: option=from_push with init_page=3 opens Chats,
        // and any other launch opens Hot.
        int initPage = isStartFromPush ? getIntent().getIntExtra("init_page", 0) : 0;
        for (int i = 0; i < fragmentList.size(); i++) {
            addTab(i, i == initPage);
        }
    }

    private Fragment restoredOr(int i, Fragment fresh) {
        // The tag must match the one showSelectedFragment uses when it adds the fragment.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("home_tab_" + i);
        return restored != null ? restored : fresh;
    }

    /**
     * Add a tab to TabLayout
     *
     * @param i   : the fragment index from fragmentList
     * @param sel : whether select this tab
     */
    private void addTab(int i, boolean sel) {
        TabLayout.Tab tab = binding.homeBottomNavigator.newTab();
        tab.setCustomView(getTabView(i));
        tab.setTag(i);
        binding.homeBottomNavigator.addTab(tab, sel);
    }

    /**
     * Customize TabLayout item
     *
     * @param i : the fragment index from fragmentList
     */
    private View getTabView(int i) {
        // Each tab gets its own inflated copy; later icon, color and indicator updates reach it
        // through tab.getCustomView().
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_nav_item, null);
        ImageView icon = view.findViewById(R.id.bottom_nav_item_icon);
        icon.setImageResource(tabIcons[i]);
        TextView lable = view.findViewById(R.id.bottom_nav_item_label);
        lable.setText(tabLabels[i]);
        return view;
    }

    protected void showSelectedFragment(int showIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment showFragment = fragmentList.get(showIndex);
        // A fragment is added, with its home_tab_ tag, the first time its tab is chosen and is
        // only shown after that.
        if (!fragmentManager.getFragments().contains(showFragment)) {
            ft.add(R.id.home_main_frame, showFragment, "home_tab_" + showIndex);
        } else {
            ft.show(showFragment);
        }
        // Every other attached fragment is hidden in the same transaction, leaving only the chosen
        // one visible.
        for (Fragment f : fragmentList) {
            if (f != showFragment && fragmentManager.getFragments().contains(f)) {
                ft.hide(f);
            }
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state has been
        // saved, at the cost of the change being dropped if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    protected void hideFragment(int hideIndex) {
        Fragment hideFragment = fragmentList.get(hideIndex);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fragment whose tab was never shown has not been added yet, so there is nothing to
        // hide.
        if (fragmentManager.getFragments().contains(hideFragment)) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public Fragment getActiveFragment() {
        // Relies on the selected tab position equalling the fragmentList index.
        int index = binding.homeBottomNavigator.getSelectedTabPosition();
        return fragmentList.get(index);
    }

    private void renderBottomIndicator() {
        // Me中Verify有新消息、或者没有验证的提示消息还没看。
        int mePointCount = UserInfoHolder.getInstance().getBadge().getAccountNewCount()
                + (1 - SharedPreferenceUtils.getIntData("sp_flag", "show_verify_only_tip"));
        // Me shows a dot for new account items or while the verify-tip flag is not 1. With 0 new
        // items and the flag at 0 the count is 0 + (1 - 0) = 1, so the dot shows; with the flag at
        // 1 the count is 0 and the dot is hidden.
        renderBottomIndicator(4, mePointCount);

        // Chats有新的消息
        int chatsPointCount = UserInfoHolder.getInstance().getBadge().getNewNotificationCount() + UserInfoHolder.getInstance().getAllUnreadCount();
        // Chats adds new notifications to all unread messages; 0 + 2 = 2 shows the dot.
        renderBottomIndicator(3, chatsPointCount);
    }

    private void renderBottomIndicator(int index, int count) {
        TabLayout.Tab tab = binding.homeBottomNavigator.getTabAt(index);
        // Missing tabs or custom views are skipped, so calls made before the tabs exist do
        // nothing.
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                View indicator = view.findViewById(R.id.bottom_nav_item_indicator);
                // Any positive count shows the dot; zero or a negative count removes it from the
                // layout.
                indicator.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * True when the launch intent carried rookie set to "1".
     */
    public boolean isRookie() {
        return isRookie;
    }
}
