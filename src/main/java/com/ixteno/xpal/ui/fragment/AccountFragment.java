/*
 * Shows the account settings screen, fills it from the current auth token, and wires up the back,
 * change-password and delete-account actions. The view binding exists only between onCreateView
 * and onDestroyView. When the token has no password, the screen shows the account as a mobile
 * number: the title becomes the mobile label, the value gets a "+1" prefix, and the password entry
 * is hidden. Deleting the account first asks for confirmation and logs out only from the callback
 * passed to deleteAccount.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.FragmentSettingAccountBinding;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;

public class AccountFragment extends Fragment {

    private FragmentSettingAccountBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold destroyed views; code that runs after this must
        // not use binding.
        binding = null;
    }

    void onBack() {
        getActivity().onBackPressed();
    }

    void onPasswordClick(View v) {
        // The nav controller is looked up from the clicked view, so this needs a view inside the
        // navigation host.
        NavController controller = Navigation.findNavController(v);
        controller.navigate(R.id.action_account_to_password);
    }

    void onDeleteAccount() {
        DialogFactory.showAlertDialog(getActivity(),
                getResources().getString(R.string.sure_delete_account), R.string.delete, () -> {
                    // Logout runs in the completion callback given to deleteAccount, not straight
                    // after the call; the cancel action does nothing.
                    BusiLogic.deleteAccount(getActivity(),
                            () -> XpalApp.getAuthenManager().onLogout(false, null, 0));
                }, R.string.cancel, () -> {
                });
    }

    private void initEvents() {
        binding.settingBack.setOnClickListener(v -> onBack());
        binding.settingPassword.setOnClickListener(this::onPasswordClick);
        binding.settingDeleteAccount.setOnClickListener(v -> onDeleteAccount());
    }

    private void initViews() {
        String email = XpalApp.getAuthenManager().getAuthToken().getEmail();
        // An empty stored password selects the mobile layout, so the token's email value is shown
        // as a number with a "+1" prefix.
        if (Common.empty(XpalApp.getAuthenManager().getAuthToken().getPwd())) {
            binding.settingEmailTitle.setText(R.string.mobile);
            binding.settingPassword.setVisibility(View.GONE);
            binding.settingEmailText.setText("+1" + email);
        } else {
            binding.settingEmailText.setText(email);
        }
    }
}
