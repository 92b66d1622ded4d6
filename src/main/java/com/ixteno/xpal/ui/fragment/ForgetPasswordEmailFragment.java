/*
 * First step of the password reset flow. The user enters an email, which is checked for format and
 * sent to "user/forgot_pwd". A successful reply stores the trimmed email in the activity-scoped
 * ForgetPasswordModel and navigates to the code step, while a failed one marks the input with an
 * error. The model's email is also observed back into the input, so it reappears when the view is
 * recreated.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentForgetPasswordEmailBinding;
import com.ixteno.xpal.modal.ForgetPasswordModel;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.util.Common;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgetPasswordEmailFragment extends Fragment {

    private FragmentForgetPasswordEmailBinding binding;
    private ForgetPasswordModel mViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentForgetPasswordEmailBinding.inflate(inflater, container, false);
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
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shared with the code step through the activity scope. syncRegDataValues needs the view
        // lifecycle owner, which exists by this point.
        mViewModel = ViewModelProviders.of(getActivity()).get(ForgetPasswordModel.class);
        syncRegDataValues();
    }

    void onBackClick() {
        // getActivity returns null once the fragment is detached.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    void onSendClick() {
        if (verifyInput()) {
            sendEmail();
        }
    }

    private void initEvents() {
        binding.forgetPasswordBack.setOnClickListener(v -> onBackClick());
        binding.forgetEmailNextButton.setOnClickListener(v -> onSendClick());

        // Only changes the button's look; the click still goes through verifyInput.
        binding.forgetEmailInput.addTextChangedListener(new TextChangeListener() {
            @Override
            public void textChanged(Editable s) {

                binding.forgetEmailNextButton.setBackgroundResource(
                        (!Common.empty(s.toString()) ? R.drawable.layout_bg_main_gr_c23 : R.drawable.layout_bg_gray_c25));

                binding.forgetEmailNextIcon.setImageResource(
                        (!Common.empty(s.toString()) ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_g));
            }
        });
    }

    private void syncRegDataValues() {
        final Observer<String> emailObserver = new Observer<String>() {

            @Override
            public void onChanged(@Nullable final String newEmail) {
                // Writes the model's email into the field. Because LiveData delivers any stored
                // value right after observing starts, the email is restored when the view is
                // recreated.
                binding.forgetEmailInput.setText(newEmail);
            }
        };

        mViewModel.getEmailData().observe(getViewLifecycleOwner(), emailObserver);
    }

    private boolean verifyInput() {

        // Checks the untrimmed text, while sendEmail and goNextStep use the trimmed value.
        if (!Common.isEmail(binding.forgetEmailInput.getText().toString())) {
            binding.forgetEmailInput.setError(getResources().getString(R.string.email_format_error));
            return false;
        }

        return true;
    }

    private void sendEmail() {

        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("email", binding.forgetEmailInput.getText().toString().trim());

        NetworkService.getInstance().submitRequest(getActivity(),
                "user/forgot_pwd", mParams, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // A page left (or turned) meanwhile has no view to go on from.
                        if (binding == null) {
                            return;
                        }
                        goNextStep();
                    }

                    @Override
                    public void onFail(JSONObject response) {
                        if (binding == null) {
                            return;
                        }
                        // Every failure, not only an unknown address, shows this registered-email
                        // message.
                        binding.forgetEmailInput.setError(getResources().getString(R.string.enter_register_email));

                    }
                }, true);
    }

    private void goNextStep() {
        // The code step reads this value from the shared model, both to display it and to resend
        // to it. postValue applies it on the main thread rather than at once.
        mViewModel.getEmailData().postValue(binding.forgetEmailInput.getText().toString().trim());

        // Any view in the hierarchy can find the NavController; the input is used here.
        Navigation.findNavController(binding.forgetEmailInput).navigate(R.id.action_forgetPassword_Email_to_Code);
    }
}
