/*
 * Settings screen whose rows navigate to the account, block list, distance, document and about
 * destinations, plus log out, user search and a purchase restore action. It is subscribed to
 * EventBus from onCreateView until onDestroyView, so the main-thread handlers only touch the
 * binding while a view exists. The distance row carries a new badge that a preference flag clears.
 * The restore row appears for a purchased subscription that has stopped auto-renewing, and each
 * VIP status event resets its visibility from the profile's VIP flag.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.billingclient.api.Purchase;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.databinding.FragmentSettingsBinding;
import com.ixteno.xpal.event.UserSettingChangeEvent;
import com.ixteno.xpal.event.VipStatusChangeEvent;
import com.ixteno.xpal.pay.PaymentClient;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends Fragment {

    private FragmentSettingsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvents();
        checkActivePurchase();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with clearing the binding keeps the event handlers from running
        // against a null binding.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent event) {
        // Shown whenever the profile is not VIP, regardless of the purchase check in
        // checkActivePurchase.
        binding.settingRestorePurchase.setVisibility(UserInfoHolder.getInstance().getProfile().isVip() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistanceSettingChange(UserSettingChangeEvent e) {
        // Only the distance setting affects this screen; other setting names are ignored.
        if ("distance".equals(e.changedSettingName)) {
            renderDistanceUnit();
        }
    }

    void onPasswordClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_setting_to_account);
    }

    void onBlockList(View view) {
        Navigation.findNavController(view).navigate(R.id.action_setting_to_blockList);
    }

    void onDistanceSetting(View view) {
        binding.settingDistanceNew.setVisibility(View.GONE);
        // Storing 1 keeps initView from showing the badge on later visits.
        SharedPreferenceUtils.updatePreference("sp_flag", "show_distance_new", 1);
        Navigation.findNavController(view).navigate(R.id.action_setting_to_distance);
    }

    void onTermsClick(View view) {
        // Passes a title string resource and a page url as arguments to the html destination.
        Bundle args = new Bundle();
        args.putInt("title", R.string.terms_of_use);
        args.putString("url", "http://www.datingapp.example/terms.html");
        Navigation.findNavController(view).navigate(R.id.action_setting_to_html, args);
    }

    void onPrivacyClick(View view) {
        Bundle args = new Bundle();
        args.putInt("title", R.string.privacy_policy);
        args.putString("url", "http://www.datingapp.example/privacy.html");
        Navigation.findNavController(view).navigate(R.id.action_setting_to_html, args);
    }

    void onAboutClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_setting_to_about);
    }

    void onLogOut() {
        XpalApp.getAuthenManager().onLogout(false, null, 0);
    }

    void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * The emptiness check uses the trimmed text, which also becomes the looked-up user.
     */
    void onSearch() {
        if (!binding.settingSearchInput.getText().toString().trim().isEmpty()) {
            People user = new People(binding.settingSearchInput.getText().toString().trim(), "", "", 0, 1);
            BusiLogic.openUserDetails(getActivity(), user, false);
        }
    }

    void onRestorePurchase() {
        PaymentClient paymentClient = XpalApp.getPaymentClient();
        // Acts only when the payment client still holds an active purchase, and reopens the
        // purchase flow for the subscription product of that purchase.
        Purchase purchase = paymentClient.getActivePurchase();
        if (purchase != null) {
            paymentClient.purchase(getActivity(),
                    paymentClient.getSubsProductDetails(XpalApp.getPaymentClient().getProductIdFromPurchase(purchase)), "subs");
        }
    }

    private void initEvents() {
        binding.settingAccount.setOnClickListener(this::onPasswordClick);
        binding.settingBlockList.setOnClickListener(this::onBlockList);
        binding.settingDistance.setOnClickListener(this::onDistanceSetting);
        binding.settingTerms.setOnClickListener(this::onTermsClick);
        binding.settingPrivacy.setOnClickListener(this::onPrivacyClick);
        binding.settingAbout.setOnClickListener(this::onAboutClick);
        binding.settingLogOut.setOnClickListener(v -> onLogOut());

        binding.settingBack.setOnClickListener(v -> onBack());
        binding.settingSearch.setOnClickListener(v -> onSearch());
        binding.settingRestorePurchase.setOnClickListener(v -> onRestorePurchase());
    }

    private void initView() {
        binding.settingAboutVersion.setText(getString(R.string.version_x, Common.getAppVersionName(getContext())));
        binding.settingDistanceNew.setVisibility(SharedPreferenceUtils.getIntData("sp_flag", "show_distance_new") == 1 ? View.GONE : View.VISIBLE);
        renderDistanceUnit();
    }

    private void checkActivePurchase() {
        Purchase purchase = XpalApp.getPaymentClient().getActivePurchase();
        // A purchased subscription that no longer auto-renews can be restored manually
        if (purchase != null && !purchase.isAutoRenewing() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            binding.settingRestorePurchase.setVisibility(View.VISIBLE);
        }
    }

    private void renderDistanceUnit() {
        String distanceUnitFlag = UserInfoHolder.getInstance().getSettings().distanceUnit;
        // Any flag other than "K", null included, shows miles, since equals is called on the
        // literal.
        binding.settingDistanceUnit.setText(getString("K".equals(distanceUnitFlag) ? R.string.km_u : R.string.mile));
    }
}
