/*
 * Lets the user choose a new password by typing it twice, then sends it to "user/set_password"
 * along with the email and verification code read from the activity-scoped ForgetPasswordModel.
 * The binding lives from onCreateView until onDestroyView, and the view model is fetched in
 * onActivityCreated. A done click runs checkInput, then resetPassword. Text watchers on both
 * inputs only restyle the done button. Both network callbacks return early once the view has been
 * destroyed.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentForgetPasswordResetBinding;
import com.ixteno.xpal.modal.ForgetPasswordModel;
import com.ixteno.xpal.network.ErrorCode;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.Common;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPasswordResetFragment extends Fragment {

    private ForgetPasswordModel mViewModel;
    private FragmentForgetPasswordResetBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentForgetPasswordResetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be collected; the request callbacks test
        // for null because of this.
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity returns the same ForgetPasswordModel instance that any other
        // fragment of this activity obtains, which is where the email and code are read from.
        mViewModel = ViewModelProviders.of(getActivity()).get(ForgetPasswordModel.class);
    }

    void onSubmit() {
        if (checkInput()) {
            resetPassword();
        }
    }

    void onBack(View v) {
        Navigation.findNavController(v).popBackStack();
    }

    private void initEvents() {
        binding.forgetPasswordBack.setOnClickListener(this::onBack);

        // The button is never disabled, only restyled, so a click always goes through checkInput,
        // even when the button looks gray.
        binding.forgetDoneButton.setOnClickListener((v)->onSubmit());
        // One watcher serves both inputs, so editing either field re-evaluates the button from
        // both values.
        TextChangeListener textWatcher = new TextChangeListener() {
                    @Override
                    public void textChanged(Editable newText) {
                        renderSubmitButton();
                    }
                };
        binding.forgetPasswordPasswordInput.addTextChangedListener(textWatcher);
        binding.forgetPasswordPasswordConfirmInput.addTextChangedListener(textWatcher);
    }

    private void renderSubmitButton() {
        // Both fields must be non-empty for the active look; for example, "abc" and an empty
        // confirmation give the gray background and gray arrow.
        boolean enabled = !Common.empty(binding.forgetPasswordPasswordInput.getText().toString())
                && !Common.empty(binding.forgetPasswordPasswordConfirmInput.getText().toString());

        binding.forgetDoneButton.setBackgroundResource(enabled ?
                R.drawable.layout_bg_main_gr_c23 : R.drawable.layout_bg_gray_c25);
        binding.forgetDoneIcon.setImageResource(enabled ?
                R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_g);
    }

    private boolean checkInput() {
        String newPwd = binding.forgetPasswordPasswordInput.getText().toString();
        String rePwd = binding.forgetPasswordPasswordConfirmInput.getText().toString();

        // The empty check runs before the match check: an empty new password with any confirmation
        // shows password_empty, while "abc" with an empty confirmation shows
        // password_inconsistent.
        if (Common.empty(newPwd)) {
            DialogFactory.showAlertDialog(getActivity(), R.string.password_empty);
            return false;
        }

        // The comparison is exact and case-sensitive, so "Abc" and "abc" count as inconsistent.
        if (!newPwd.equals(rePwd)) {
            DialogFactory.showAlertDialog(getActivity(), R.string.password_inconsistent);
            return false;
        }

        return true;
    }

    private void resetPassword() {
        Map<String, String> params = new HashMap<>();
        params.put("email", mViewModel.getEmailData().getValue());
        params.put("verify_code", mViewModel.getCodeData().getValue());
        // The password is read again from the input here, not passed in from checkInput.
        params.put("new_pwd", binding.forgetPasswordPasswordInput.getText().toString());

        NetworkService.getInstance().submitRequest(getActivity(), "user/set_password", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject response) {
                        // A page left (or turned) meanwhile has nothing to show the answer on.
                        if (binding == null) {
                            return;
                        }
                        // optInt yields 0 when error_code is absent, and that 0 is then mapped
                        // like any other code.
                        int ec = response.optInt("error_code");
                        int msg = ErrorCode.getErrorMessageResource(ec);
                        // 155: the email address is not valid
                        if (ec == ErrorCode.ErrorCode_155) {
                            // For this code, the generic message from ErrorCode is replaced with
                            // the invalid_email string.
                            msg = R.string.invalid_email;
                        }
                        DialogFactory.showAlertDialog(getActivity(), msg);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (binding == null) {
                            return;
                        }
                        // After the success dialog, the callback finishes the whole host activity,
                        // not only this fragment.
                        DialogFactory.showAlertDialog(getActivity(),
                                getString(R.string.password_updated), () -> getActivity().finish());
                    }
                }, true);
    }

}
