/*
 * Runs the first sign-up step, which collects either a phone number with a verification code or an
 * email with a password. It checks the input with the server and stores it in the activity-scoped
 * SignUpViewModel before navigating to the avatar step. The RegData observer picks the layout:
 * sexuality value 2 sets isFemale and shows the phone/email tabs, and any other value leaves only
 * the email row. Next goes through checkInput, then verifyCode (female, phone mode) or
 * checkEmailExist, and each calls saveInput and navigates on success. Two Timers run alongside: a
 * 120-second resend cooldown on Send, and a Next lockout after server errors 995/994 whose start
 * is persisted under "sp_flag" so checkLastErr can resume it.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.RegData;
import com.ixteno.xpal.databinding.FragmentSignUpFirstBinding;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.network.ErrorCode;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.SignInActivity;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.CaptchaDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SignUpFirstFragment extends Fragment
{
    private static final int MODE_PHONE = 1;
    private static final int MODE_EMAIL = 2;
    /**
     * Seconds the Send button stays disabled after a code is sent; setCodeCountDownTimer shows it
     * as "120s" down to "1s".
     */
    private static final int CODE_COUNT_DOWN = 120;

    private FragmentSignUpFirstBinding binding; //绑定对象
    private SignUpViewModel mViewModel;
    /**
     * Set only by the RegData observer; true turns on the phone/email tabs and sends Next in phone
     * mode through code verification instead of the email check.
     */
    private boolean isFemale;
    private boolean isPwdVisible = false;
    /**
     * False while a server-error lockout counts down: onNextButtonClick ignores taps and
     * renderNextButton keeps the button gray until the last tick of setCountDownNextButton sets it
     * back.
     */
    private boolean canSubmit = true;
    /**
     * Non-null while the resend cooldown runs, which is how onCodeSendClick and
     * resetCodeCountDownTimer tell that it is active.
     */
    private Timer codeCountTimer;
    private Timer countDownTimer;
    /**
     * Seconds left on the resend cooldown, decremented on the UI thread by each tick that displays
     * it.
     */
    private int codeCountDown;
    /**
     * Seconds left on the Next lockout, counted down the same way by the ticks of
     * setCountDownNextButton.
     */
    private int countDown;
    /**
     * Starts in phone mode; only the tab handlers change it, and rendering, validation and
     * sendVerifyCode read it.
     */
    private int curMode = MODE_PHONE;


    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding stays in a field until onDestroyView clears it; the asynchronous callbacks
        // below check it for null to detect a destroyed view.
        binding = FragmentSignUpFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the listeners are attached, so a lockout still inside its window is applied
        // again as soon as the view exists, for example after returning from a later step.
        checkLastErr();
        initEvents();
    }


    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;

        if(countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
            // checkLastErr locks Next again when the view is recreated inside the window.
            canSubmit = true;
        }

        if(codeCountTimer != null)
        {
            codeCountTimer.cancel();
            codeCountTimer = null;
        }
    }


    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every sign-up step reads and writes the same RegData.
        mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        // Must follow the ViewModel lookup; the observer is tied to getViewLifecycleOwner, so it
        // is dropped when the view is destroyed.
        syncRegDataValues();
    }


    void onPasswordEyeClick()
    {
        isPwdVisible = !isPwdVisible;
        binding.signUp1PwdEye.setImageResource(isPwdVisible ? R.drawable.ic_eye_d : R.drawable.ic_eye_s);
        binding.signUp1PwdInput.setTransformationMethod(isPwdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }


    void onCodeSendClick()
    {
        // While a resend cooldown runs, the button does nothing.
        if(codeCountTimer != null) return;

        if(curMode == MODE_PHONE)
        {
            // A phone code is sent only from the captcha dialog's callback, while an email code is
            // sent right after the format check.
            if(checkPhoneInput())
            {
                new CaptchaDialog(getActivity()).show(() -> {
                    sendVerifyCode();
                });
            }
        }
        else
        {
            if(checkEmailInput())
            {
                sendVerifyCode();
            }
        }
    }


    void onPhoneMode()
    {
        // Tapping the active tab does nothing, so the typed input survives.
        if(curMode == MODE_PHONE) return;
        curMode = MODE_PHONE;

        // Clearing the email and code fires the text listeners, which re-render Next; cancelling
        // the cooldown lets a code go to the phone right after one went to the email.
        binding.signUp1EmailInput.setText("");
        binding.signUp1CodeInput.setText("");
        renderMode();
        resetCodeCountDownTimer();
        renderSendButton();
    }


    void onEmailMode()
    {
        if(curMode == MODE_EMAIL) return;
        curMode = MODE_EMAIL;

        // Mirror of onPhoneMode: the phone number and code are wiped, so switching tabs loses what
        // was typed in the other mode.
        binding.signUp1PhoneNumber.setText("");
        binding.signUp1CodeInput.setText("");
        renderMode();
        resetCodeCountDownTimer();
        renderSendButton();
    }


    void onLoginClick()
    {
        ((BaseActivity)getActivity()).startNextActivity(getActivity(), SignInActivity.class);
        // Finishing this activity after starting sign-in keeps Back from returning to the form.
        getActivity().finish();
    }


    void onBackClick(View view)
    {
        Navigation.findNavController(view).popBackStack();
    }


    void onNextButtonClick(View view)
    {
        // Blocked during a 995/994 countdown even when the fields are valid.
        if(!canSubmit) return;

        if(checkInput())
        {
            // Female users in phone mode prove the phone with the code; everyone else has their
            // email checked with the server.
            if(isFemale && curMode == MODE_PHONE)
            {
                verifyCode(view);
            }
            else
            {
                checkEmailExist(view);
            }
        }
    }


    private void initEvents()
    {
        binding.signUp1PwdEye.setOnClickListener(view -> onPasswordEyeClick());
        binding.signUp1CodeSend.setOnClickListener(view -> onCodeSendClick());
        binding.signUpOpPhone.setOnClickListener(view -> onPhoneMode());
        binding.signUpOpEmail.setOnClickListener(view -> onEmailMode());
        binding.signUp1Login.setOnClickListener(view -> onLoginClick());
        binding.signUp1BackButton.setOnClickListener(this::onBackClick);
        binding.signUp1NextButton.setOnClickListener(this::onNextButtonClick);

        TextChangeListener emailPhoneTextChangeListener = new TextChangeListener()
        {
            public void textChanged(Editable s)
            {
                // Send is re-rendered only for female users, since only they see the code row.
                if(isFemale) SignUpFirstFragment.this.renderSendButton();
                SignUpFirstFragment.this.renderNextButton();
            }
        };

        binding.signUp1PhoneNumber.addTextChangedListener(emailPhoneTextChangeListener);
        binding.signUp1EmailInput.addTextChangedListener(emailPhoneTextChangeListener);

        TextChangeListener otherTextChangeListener = new TextChangeListener()
        {
            public void textChanged(Editable s)
            {
                SignUpFirstFragment.this.renderNextButton();
            }
        };
        binding.signUp1PwdInput.addTextChangedListener(otherTextChangeListener);
        binding.signUp1CodeInput.addTextChangedListener(otherTextChangeListener);
    }


    private void syncRegDataValues()
    {
        // Fires on each RegData change while the view lives and refills the three fields from it;
        // these setText calls also trigger the text listeners.
        mViewModel.getRegLiveData().observe(getViewLifecycleOwner(), (RegData regData) -> {
            if(regData != null)
            {
                // Sexuality 2 shows the tabs and the mode layout; any other value hides the tabs,
                // the phone row and the code row.
                isFemale = (regData.getSexuality() == 2);
                renderTopTabs(isFemale);

                if(isFemale)
                    renderMode();
                else
                {
                    setPhoneViewVisibility(false);
                    setEmailViewVisibility(true);
                    setCodeViewVisibility(false);
                }
                binding.signUp1PhoneNumber.setText(regData.getPhone());
                binding.signUp1EmailInput.setText(regData.getEmail());
                binding.signUp1PwdInput.setText(regData.getPassword());

                renderNextButton();
            }
        });
    }


    private boolean checkPhoneInput()
    {
        String phoneNumber = binding.signUp1PhoneNumber.getText().toString();
        // Requires at least 10 characters, so 9 digits fail; this is stricter than the > 5 in
        // renderSendButton, so a green Send can still show phone_invalid.
        if(Common.empty(phoneNumber) || phoneNumber.length() < 10)
        {
            DialogFactory.showTipMsg(getActivity(), R.string.phone_invalid);
            return false;
        }
        return true;
    }


    private boolean checkEmailInput()
    {
        if(Common.empty(binding.signUp1EmailInput.getText().toString()))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.email_empty);
            return false;
        }
        else if(!Common.isEmail(binding.signUp1EmailInput.getText().toString()))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.email_wrong_format);
            return false;
        }
        return true;
    }


    /**
     * Checks only the fields of the active path and stops at the first failure with one tip.
     * Female phone mode checks the phone (at least 10 chars) and then the code; otherwise it
     * checks the email (non-empty, then Common.isEmail) and then the password (non-empty, then at
     * least 6 chars, so "abc12" fails).
     */
    private boolean checkInput()
    {
        // 检查手机号
        if(isFemale && curMode == MODE_PHONE)
        {
            String phoneNumber = binding.signUp1PhoneNumber.getText().toString();
            if(Common.empty(phoneNumber) || phoneNumber.length() < 10)
            {
                DialogFactory.showTipMsg(getActivity(), R.string.phone_invalid);
                return false;
            }
        }

        // 检查验证码
        if(isFemale && curMode == MODE_PHONE && Common.empty(binding.signUp1CodeInput.getText().toString()))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.code_empty);
            return false;
        }

        // 检查邮箱
        if((!isFemale || curMode == MODE_EMAIL) && Common.empty(binding.signUp1EmailInput.getText().toString()))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.email_empty);
            return false;
        }
        else if((!isFemale || curMode == MODE_EMAIL) && !Common.isEmail(binding.signUp1EmailInput.getText().toString()))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.email_wrong_format);
            return false;
        }

        // 检查密码
        if((!isFemale || curMode == MODE_EMAIL) && Common.empty(binding.signUp1PwdInput.getText().toString()))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.password_empty);
            return false;
        }
        else if((!isFemale || curMode == MODE_EMAIL) && binding.signUp1PwdInput.getText().toString().length() < 6)
        {
            DialogFactory.showTipMsg(getActivity(), R.string.password_length_lt_min);
            return false;
        }

        return true;
    }


    private void checkLastErr()
    {
        // A stored 0, written when a countdown ends, makes diff equal to the current time, which
        // is far past both windows, so nothing is locked.
        long last995Time = SharedPreferenceUtils.getLongData("sp_flag", "last_error_995_time");
        long diff = System.currentTimeMillis() - last995Time;
        // A 995 within 10 s wins, and only otherwise is a 994 within 300 s checked. Example: a 995
        // logged 3500 ms ago gives 10 - 3500/1000 = 10 - 3 = 7 seconds, because the integer
        // division rounds elapsed time down.
        if(diff < 10 * 1000)
        {
            setCountDownNextButton((int)(10 - diff / 1000), "last_error_995_time");
        }
        else
        {
            long last994Time = SharedPreferenceUtils.getLongData("sp_flag", "last_error_994_time");
            diff = System.currentTimeMillis() - last994Time;
            if(diff < 300 * 1000)
            {
                setCountDownNextButton((int)(300 - diff / 1000), "last_error_994_time");
            }
        }
    }


    private void checkEmailExist(View view)
    {
        HashMap<String, String> params = new HashMap<>();
        // Trimmed here and in saveInput, so the email that was checked and the one stored match.
        params.put("email", binding.signUp1EmailInput.getText().toString().trim());

        NetworkService.getInstance().submitRequest(getActivity(), "user/email_check",
                params, new NetworkService.OnResponseCallBack()
        {
            public void onSuccess(JSONObject response)
            {
                // the page was left (or turned) before the answer: nothing to go on from
                if(binding == null) return;
                saveInput();
                try
                {
                    Navigation.findNavController(view).navigate(R.id.action_signUpFirst_to_Avatar);
                }
                catch(Exception ex)
                {
                    Log.e("SignUp", "Navigation error", ex);
                }
            }


            public void onFail(JSONObject response)
            {
                // A missing error_code reads as 0. The tip appears for every failure, but only 995
                // (10 s) and 994 (300 s) start a lockout, and the moment is stored so checkLastErr
                // can restore it.
                int errorCode = response.optInt("error_code", 0);
                DialogFactory.showTipMsg(getActivity(), ErrorCode.getErrorMessageResource(errorCode));
                if(errorCode == ErrorCode.ErrorCode_995)
                {
                    SharedPreferenceUtils.updatePreference("sp_flag", "last_error_995_time", System.currentTimeMillis());
                    setCountDownNextButton(10, "last_error_995_time");
                }
                else if(errorCode == ErrorCode.ErrorCode_994)
                {
                    SharedPreferenceUtils.updatePreference("sp_flag", "last_error_994_time", System.currentTimeMillis());
                    setCountDownNextButton(300, "last_error_994_time");
                }
            }
        }, true);
    }


    private void saveInput()
    {
        Map<String, Object> values = new HashMap<>();
        // Only the email is trimmed; password and phone are stored as typed. setRegDataValue feeds
        // the RegData that syncRegDataValues observes.
        values.put("email", binding.signUp1EmailInput.getText().toString().trim());
        values.put("password", binding.signUp1PwdInput.getText().toString());
        values.put("phone", binding.signUp1PhoneNumber.getText().toString());

        mViewModel.setRegDataValue(values);
    }


    /**
     * Only recolors Send as a hint, since onCodeSendClick does its own checks. Phone mode turns
     * green past 5 characters, so 6 digits look ready though sending needs 10; email mode needs
     * Common.isEmail.
     */
    private void renderSendButton()
    {
        boolean enable;
        if(curMode == MODE_PHONE)
        {
            String phoneNumber = binding.signUp1PhoneNumber.getText().toString();
            enable = !Common.empty(phoneNumber) && phoneNumber.length() > 5;
        }
        else
        {
            String email = binding.signUp1EmailInput.getText().toString();
            enable = !Common.empty(email) && Common.isEmail(email);
        }
        binding.signUp1CodeSend.setBackgroundResource(enable ? R.drawable.layout_bg_main_gr_c23: R.drawable.layout_bg_gray2_c25);
    }


    private void renderNextButton()
    {
        boolean validInput;

        // Next looks ready once the two fields of the active path are non-empty, leaving length
        // and format to checkInput. The background also needs canSubmit, while the arrow icon
        // follows the fields alone.
        if(isFemale && curMode == MODE_PHONE)
            validInput = !Common.empty(binding.signUp1PhoneNumber.getText().toString()) && !Common.empty(binding.signUp1CodeInput.getText().toString());
        else
            validInput = !Common.empty(binding.signUp1EmailInput.getText().toString()) && !Common.empty(binding.signUp1PwdInput.getText().toString());

        binding.signUp1NextButton.setBackgroundResource(validInput && canSubmit ? R.drawable.layout_bg_main_gr_c23 : R.drawable.layout_bg_gray_c25);
        binding.signUp1NextIcon.setImageResource(validInput ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_g);
    }


    private void renderMode()
    {
        // The password rows go with email mode and the code rows with phone mode; the selected tab
        // is drawn black and the other gray.
        setPhoneViewVisibility(curMode == MODE_PHONE);
        setEmailViewVisibility(curMode == MODE_EMAIL);
        setPasswordViewVisibility(curMode == MODE_EMAIL);
        setCodeViewVisibility(curMode == MODE_PHONE);

        binding.signUpOpPhone.setTextColor(getActivity().getColor(curMode == MODE_PHONE ? R.color.black : R.color.gray_999999));
        binding.signUpOpEmail.setTextColor(getActivity().getColor(curMode == MODE_EMAIL ? R.color.black : R.color.gray_999999));
    }


    private void renderTopTabs(boolean visible)
    {
        binding.signUpOpPhone.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.signUpOpEmail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void setPhoneViewVisibility(boolean visible)
    {
        binding.signUp1PhoneTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.signUp1Phone.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void setEmailViewVisibility(boolean visible)
    {
        // Hidden email rows use INVISIBLE and keep their layout space, while the other rows use
        // GONE.
        binding.signUp1EmailTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.signUp1EmailInput.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    private void setCodeViewVisibility(boolean visible)
    {
        binding.signUp1CodeTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.signUp1CodeInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.signUp1CodeSend.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void setPasswordViewVisibility(boolean visible)
    {
        binding.signUp1PwdTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.signUp1PwdInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.signUp1PwdEye.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * seconds is the lockout length and errTime is the preference key cleared when it ends. The
     * first tick runs at once and then one runs every second. Example: 10 shows "10s" down to
     * "1s", and the 11th tick re-enables Next.
     */
    private void setCountDownNextButton(int seconds, String errTime)
    {
        // Next is grayed, and its arrow is replaced by the countdown text, right away, before the
        // first tick.
        canSubmit = false;
        countDown = seconds;

        binding.signUp1NextButton.setBackgroundResource(R.drawable.layout_bg_gray_c25);
        binding.signUp1NextCountdown.setVisibility(View.VISIBLE);
        binding.signUp1NextIcon.setVisibility(View.GONE);

        // Ticks run on a background Timer thread, so each one posts to the UI thread, where
        // countDown is read and decremented; the first tick runs at once and then one runs every
        // second.
        countDownTimer = new Timer();
        countDownTimer.schedule(new TimerTask()
        {
            public void run()
            {
                if(binding == null) return;

                getActivity().runOnUiThread(() -> {
                    if(countDown > 0)
                    {
                        if(binding != null)
                            binding.signUp1NextCountdown.setText(countDown-- + "s");
                    }
                    else
                    {
                        // At 0 the timer stops, Next is unlocked and re-rendered, and the
                        // preference key is zeroed so that checkLastErr will not lock Next again.
                        if(countDownTimer != null) countDownTimer.cancel();
                        canSubmit = true;

                        if(binding != null)
                        {
                            renderNextButton();
                            binding.signUp1NextCountdown.setVisibility(View.GONE);
                            binding.signUp1NextIcon.setVisibility(View.VISIBLE);
                        }

                        SharedPreferenceUtils.updatePreference("sp_flag", errTime, 0L);
                    }
                });
            }
        }, 0, 1000);
    }


    private void sendVerifyCode()
    {
        HashMap<String, String> params = new HashMap<>();
        // Phone codes go to phone_code with iso "1" and the trimmed number, and email codes go to
        // email_code; both carry type signup.
        params.put("type", "signup");
        if(curMode == MODE_PHONE)
        {
            params.put("iso", "1");
            params.put("phone", binding.signUp1PhoneNumber.getText().toString().trim());
        }
        else
            params.put("email", binding.signUp1EmailInput.getText().toString().trim());

        NetworkService.getInstance().submitRequest(getActivity(), curMode == MODE_PHONE ? "phone_code" : "email_code",
                params, new NetworkService.OnResponseCallBack()
        {
            public void onSuccess(JSONObject response)
            {
                if(binding == null) return;
                ToastUtil.showShort(R.string.verify_code_sent);
                // Only a success starts the resend cooldown, so after a failure Send stays usable.
                setCodeCountDownTimer();
            }


            public void onFail(JSONObject response)
            {
                if(binding == null) return;
                int errorCode = response.optInt("error_code", 0);
                // Falls back to send_verify_code_error when ErrorCode has no message for the code.
                ToastUtil.showShort(ErrorCode.getErrorMessage(errorCode, getString(R.string.send_verify_code_error)));
            }
        }, true);
    }


    private void setCodeCountDownTimer()
    {
        // Send is grayed at once; the first tick at time 0 shows "120s", and the 121st, with
        // codeCountDown at 0, cancels the timer and restores Send.
        binding.signUp1CodeSend.setBackgroundResource(R.drawable.layout_bg_gray2_c25);
        codeCountDown = CODE_COUNT_DOWN;
        codeCountTimer = new Timer();
        codeCountTimer.schedule(new TimerTask()
        {
            public void run()
            {
                if(codeCountDown > 0)
                {
                    if(getActivity() != null)
                    {
                        getActivity().runOnUiThread(() -> {
                            if(binding != null)
                                binding.signUp1CodeSend.setText(codeCountDown-- + "s");
                        });
                    }
                }
                else
                {
                    if(codeCountTimer != null)
                    {
                        codeCountTimer.cancel();
                        // Nulling the timer is what lets onCodeSendClick accept taps again.
                        codeCountTimer = null;
                    }

                    if(getActivity() != null)
                    {
                        getActivity().runOnUiThread(() -> {
                            if(binding != null)
                            {
                                binding.signUp1CodeSend.setText(R.string.send);
                                binding.signUp1CodeSend.setBackgroundResource(R.drawable.layout_bg_main_gr_c23);
                            }
                        });
                    }
                }
            }
        }, 0, 1000);
    }


    private void resetCodeCountDownTimer()
    {
        // Acts only while a cooldown runs, and puts Send back to its ready text and color at once.
        if(codeCountTimer != null)
        {
            codeCountTimer.cancel();
            codeCountTimer = null;

            binding.signUp1CodeSend.setText(R.string.send);
            binding.signUp1CodeSend.setBackgroundResource(R.drawable.layout_bg_main_gr_c23);
        }
    }


    private void verifyCode(View view)
    {
        HashMap<String, String> params = new HashMap<>();
        // The code is sent untrimmed; iso and type match those sendVerifyCode used in phone mode.
        params.put("verify_code", binding.signUp1CodeInput.getText().toString());
        params.put("iso", "1");
        params.put("phone", binding.signUp1PhoneNumber.getText().toString().trim());
        params.put("type", "signup");

        NetworkService.getInstance().submitRequest(getActivity(), curMode == MODE_PHONE ? "phone_code_verify" : "email_code_verify",
                params, new NetworkService.OnResponseCallBack()
        {
            public void onFail(JSONObject response)
            {
                if(binding == null) return;
                int errorCode = response.optInt("error_code", 0);
                // Shows the server's message or, when there is none, verify_code_expired; the user
                // stays on this step.
                DialogFactory.showTipMsg(getActivity(), ErrorCode.getErrorMessage(errorCode, getString(R.string.verify_code_expired)));
            }


            public void onSuccess(JSONObject response)
            {
                if(binding == null) return;
                // Same ending as checkEmailExist: the values go to the ViewModel before
                // navigating, and a navigation error is only logged.
                saveInput();
                try
                {
                    Navigation.findNavController(view).navigate(R.id.action_signUpFirst_to_Avatar);
                }
                catch(Exception ex)
                {
                    Log.e("SignUp", "Navigation error", ex);
                }
            }
        }, true);
    }
}
