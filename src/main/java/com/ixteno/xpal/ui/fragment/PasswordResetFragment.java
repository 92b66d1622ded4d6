/*
 * Lets the user set a new password: it validates the password and confirmation, then sends MD5Util
 * hashes of the stored current password and the new one to "setting/resetpwd". On success the
 * plain new password replaces the one kept in the auth token, so a later reset hashes it as the
 * old password, and the screen pops itself off the navigation stack.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.FragmentPasswordResetBinding;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.MD5Util;
import com.ixteno.xpal.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class PasswordResetFragment extends Fragment {
    private FragmentPasswordResetBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasswordResetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; //release reference
    }

    /**
     * Uses the clicked view to find the NavController, so it only works from a view attached to a
     * navigation host.
     */
    void onBack(View v) {
        Navigation.findNavController(v).popBackStack();
    }

    void onDone(View v) {
        if (checkInput()) {
            resetPassword(v);
        }
    }

    private void initEvents() {
        binding.passwordResetBack.setOnClickListener(this::onBack);
        binding.passwordResetDone.setOnClickListener(this::onDone);
    }

    /**
     * Checks run in order and stop at the first failure with an alert: empty, then shorter than 6
     * characters (e.g. "abc12" fails), then mismatch with the confirmation field.
     */
    private boolean checkInput() {
        if (Common.empty(binding.passwordResetPassword.getText().toString())) {
            DialogFactory.showAlertDialog(getActivity(), R.string.password_empty);
            return false;
        }
        if (binding.passwordResetPassword.getText().length() < 6) {
            DialogFactory.showAlertDialog(getActivity(), R.string.password_length_lt_min);
            return false;
        }
        if (!binding.passwordResetPassword.getText().toString().equals(binding.passwordResetPasswordConfirm.getText().toString())) {
            DialogFactory.showAlertDialog(getActivity(), R.string.password_inconsistent);
            return false;
        }
        return true;
    }

    private void resetPassword(View v) {
        String password = binding.passwordResetPassword.getText().toString();
        final HashMap<String, String> paramMap = new HashMap<>();
        // The old password sent is taken from the auth token, not typed by the user, so the
        // request relies on that stored value.
        paramMap.put("old_pwd", MD5Util.getMD5_32(XpalApp.getAuthenManager().getAuthToken().getPwd()));
        paramMap.put("new_pwd", MD5Util.getMD5_32(password));
        NetworkService.getInstance().submitRequest(getActivity(), "setting/resetpwd", paramMap, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Updating the stored password only after the server accepts the change keeps it
                // matching the server's copy.
                XpalApp.getAuthenManager().getAuthToken().setPwd(password);
                ToastUtil.showLong(R.string.password_reset);
                onBack(v);
            }

            @Override
            public void onFail(JSONObject jsonObject) {
                ToastUtil.showLong(R.string.reset_password_failed);
            }
        }, true);
    }
}
