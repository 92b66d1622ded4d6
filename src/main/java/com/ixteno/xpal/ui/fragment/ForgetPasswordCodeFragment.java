/*
 * Second step of the password reset flow. It shows the email held in the activity-scoped
 * ForgetPasswordModel, takes the emailed code, stores it in that model and navigates to the reset
 * step. A countdown started when the view appears keeps the resend link disabled.
 * resendCountDownTask reposts itself once a second on the seconds label until it reaches zero,
 * then turns the label into a link that asks the server for a new code and restarts the countdown
 * on success.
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
import com.ixteno.xpal.databinding.FragmentForgetPasswordCodeBinding;
import com.ixteno.xpal.modal.ForgetPasswordModel;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgetPasswordCodeFragment extends Fragment {

    private FragmentForgetPasswordCodeBinding binding;
    private ForgetPasswordModel mViewModel;

    /**
     * Seconds before a new code may be requested. startResendCountDown copies this value into
     * resendCount.
     */
    private static final int COUNT_DOWN = 120;
    /**
     * Seconds left in the current countdown; only resendCountDownTask decrements it.
     */
    private int resendCount = 120;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentForgetPasswordCodeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initEvents();
        startResendCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the email step and this step share one model instance with
        // its email and code values.
        mViewModel = ViewModelProviders.of(getActivity()).get(ForgetPasswordModel.class);
        syncRegDataValues();
    }

    void onNextButtonClick(View view) {
        // An empty code does nothing here; the gray look set by renderNextButton is only visual.
        if (Common.empty(binding.forgetCodeInput.getText().toString()))
            return;

        // The code goes into the shared model for the reset step. postValue applies it on the main
        // thread rather than at once.
        mViewModel.getCodeData().postValue(binding.forgetCodeInput.getText().toString());
        Navigation.findNavController(view).navigate(R.id.action_forgetPasswordCode_to_Reset);
    }

    void onBack(View view) {
        Navigation.findNavController(view).popBackStack();
    }

    private void initEvents() {
        binding.forgetCodeNextButton.setOnClickListener(this::onNextButtonClick);
        binding.forgetPasswordBack.setOnClickListener(this::onBack);


        binding.forgetCodeInput.addTextChangedListener(new TextChangeListener() {
            @Override
            public void textChanged(Editable s) {
                renderNextButton();
            }
        });
    }

    private void initView() {

        binding.forgetCodeEmail.setText(mViewModel.getEmailData().getValue());
    }

    private void syncRegDataValues() {
        final Observer<String> emailObserver = new Observer<String>() {

            @Override
            public void onChanged(@Nullable final String newEmail) {

                binding.forgetCodeEmail.setText(newEmail);
            }
        };

        // Tied to the view lifecycle, so the observer stops when the view is destroyed and never
        // touches a cleared binding. It also delivers the current email as soon as it starts
        // observing.
        mViewModel.getEmailData().observe(getViewLifecycleOwner(), emailObserver);
    }

    private final Runnable resendCountDownTask = new Runnable() {
        @Override
        public void run() {

            // the view may be gone while the fragment stays on the back stack
            if (!isAdded() || binding == null)
                return;

            // Decrementing before display means the first run, posted at once, shows 119. After
            // 119 more one-second ticks the count hits 0, and the else branch turns the label into
            // the resend link.
            resendCount--;

            binding.forgetResendSec.setText(getResources().getString(R.string.resend_email_time, resendCount));

            if (resendCount > 0) {
                binding.forgetResendTitle.setVisibility(View.VISIBLE);
                binding.forgetResendSec.postDelayed(resendCountDownTask, 1000);
                binding.forgetResendSec.setTextColor(getResources().getColor(R.color.main_color));
                // Clicks on the label do nothing while the countdown runs.
                binding.forgetResendSec.setOnClickListener(null);
            }
            else {
                binding.forgetResendTitle.setVisibility(View.GONE);
                // Replaces the zero-second text set just above.
                binding.forgetResendSec.setText(R.string.get_another_code);
                binding.forgetResendSec.setTextColor(getResources().getColor(R.color.brown));
                binding.forgetResendSec.setOnClickListener(v -> resendVerifyCode());
            }
        }

    };

    /**
     * Sends the stored email again. Only a successful reply restarts the countdown; on failure the
     * label stays a clickable link.
     */
    public void resendVerifyCode() {

        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("email", mViewModel.getEmailData().getValue());

        NetworkService.getInstance().submitRequest(getActivity(),
                "user/forgot_pwd", mParams, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        ToastUtil.showLong(R.string.verify_code_sent);
                        startResendCountDown();
                    }

                    @Override
                    public void onFail(JSONObject response) {

                    }
                }, false);
    }

    /**
     * Resets to the full count and posts the first tick at once. It does nothing when the view is
     * gone, since the task is posted on a view.
     */
    private void startResendCountDown() {

        if (binding != null) {
            resendCount = COUNT_DOWN;
            binding.forgetResendSec.post(resendCountDownTask);
        }

    }

    private void renderNextButton() {
        boolean invalid = Common.empty(binding.forgetCodeInput.getText().toString());

        binding.forgetCodeNextButton.setBackgroundResource(invalid ?
                R.drawable.layout_bg_gray_c25 : R.drawable.layout_bg_main_gr_c23);

        binding.forgetCodeNextIcon.setImageResource(invalid ?
                R.drawable.ic_arrow_right_g : R.drawable.ic_arrow_right);

    }
}
