/*
 * Final sign-up step: the user enters an "about me" text or skips it. Both paths send one
 * multipart "sign_up" request built from the RegData held in the activity-scoped SignUpViewModel,
 * with the avatar file attached. On success it stores credentials, session id and a local Profile,
 * notifies the auth manager and navigates to the done page. Failure codes 995 and 994 save their
 * time in "sp_flag" preferences and lock the Done button behind a per-second countdown.
 * checkLastErr resumes that lock whenever the view is recreated. The canSubmit flag is shared by
 * both buttons and the countdown timer.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.bean.RegData;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.databinding.FragmentSignUpLastBinding;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.network.ErrorCode;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.network.NetworkStatusManager;
import com.ixteno.xpal.notification.DeviceTokenManager;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.MD5Util;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SignUpLastFragment extends Fragment {
    private SignUpViewModel mViewModel;
    /**
     * Captured in doRegistration so that createAuthToken, which runs later in the success
     * callback, uses the same values that were submitted.
     */
    private String regEmail;
    private String regPassword;
    private String regPhone;
    /**
     * Seconds left on the lock; it is shown and then decremented on the UI thread once per timer
     * tick.
     */
    private int countDown;
    /**
     * Cleared while a countdown runs; both onDone and onSkip refuse to submit until the timer's
     * final tick sets it back to true.
     */
    private boolean canSubmit = true;
    /**
     * Remembered from doRegistration so createProfile, called after the server replies, knows
     * whether to copy the about text into the profile.
     */
    private boolean aboutSkipped;
    private Timer countDownTimer;
    private FragmentSignUpLastBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSignUpLastBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        // Runs on every view creation, so a lock started before the fragment was left and reopened
        // continues with the remaining seconds.
        checkLastErr();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        // The timer thread would otherwise keep ticking after the view is gone; its task also
        // checks binding for null, which is set just above.
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Exception e) {
                Log.e("SignUpLastStep", "Cancel count down timer error", e);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

// use the Activity for the ViewModel
        mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);

        // Must follow the mViewModel assignment; observing with the view lifecycle owner removes
        // the observer when the view is destroyed.
        syncRegDataValues();
    }

    void onDone() {
        // Done requires the about text to pass checkInput, while Skip bypasses validation and
        // leaves about_me out of the request.
        if (canSubmit && checkInput()) {
            doRegistration(false);
        }
    }

    void onSkip() {
        if (canSubmit) {
            doRegistration(true);
        }
    }

    private void initEvents() {
        binding.signUpLastDone.setOnClickListener(view -> onDone());
        binding.signUpLastSkip.setOnClickListener(view -> onSkip());
        binding.signUp5AboutInput.addTextChangedListener(new TextChangeListener() {
            @Override
            public void textChanged(Editable text) {
                // Refreshes the character counter on every edit, formatting the current length
                // into the count_200 string.
                binding.signUp5AboutCount.setText(getString(R.string.count_200, text.length()));
            }
        });
    }

    private void syncRegDataValues() {
        mViewModel.getRegLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                binding.signUp5AboutInput.setText(data.getAboutMe());
            }
        });
    }

    private boolean checkInput() {
        final String about = binding.signUp5AboutInput.getText().toString();

        // The text must have at least 10 characters, so a 9-character entry shows the
        // about_me_empty tip and nothing is sent.
        if (Common.empty(about) || about.length() < 10) {
            DialogFactory.showTipMsg(getActivity(), R.string.about_me_empty);
            return false;
        }

        return true;
    }

    private void doRegistration(boolean skipMyAbout) {
        // Without RegData in the view model nothing is sent and no state changes.
        final RegData rd = mViewModel.getRegLiveData().getValue();
        if (rd != null) {
            aboutSkipped = skipMyAbout;
            regEmail = rd.getEmail();
            regPassword = rd.getPassword();
            regPhone = rd.getPhone();

            HashMap<String, String> paraMap = new HashMap<>();
            // Email accounts send the email and the password after MD5Util.getMD5_32; phone
            // accounts send the "iso" flag and the phone number with no password.
            if (Common.empty(regPhone)) {
                paraMap.put("email", regEmail);
                paraMap.put("pwd", MD5Util.getMD5_32(regPassword));
            } else {
                paraMap.put("iso", "1");
                paraMap.put("phone", regPhone);
            }
            paraMap.put("sexuality", Integer.valueOf(rd.getSexuality()).toString());
            paraMap.put("nickname", rd.getNickname());
            paraMap.put("birthday", rd.getBirthday());
            if (!skipMyAbout) {
                paraMap.put("about_me", binding.signUp5AboutInput.getText().toString());
            }
            // Names the multipart part "photo_file", which submitRequest fills with the avatar
            // file given below.
            paraMap.put("photo", "photo_file");
            // Reports "1" when a VPN is active on the device and "0" otherwise.
            paraMap.put("v_d", NetworkStatusManager.isVPNActive(getActivity()) ? "1" : "0");

            // save verify file path and action
            if ((rd.getSexuality() == 2 || rd.getSexuality() == 4)
                    && !Common.empty(rd.getVerifyFile())) {
                SharedPreferenceUtils.updatePreference("verify_video", "file",
                        rd.getVerifyFile().getPath());
                SharedPreferenceUtils.updatePreference("verify_video", "verify_action",
                        rd.getVerifyAction());
            }

            NetworkService.getInstance().submitRequest(getActivity(), "sign_up", paraMap,
                    "photo_file", rd.getAvatarFile(), new NetworkService.OnResponseCallBack() {
                @Override
                public void onFail(JSONObject result) {
                    // A missing error_code becomes 0 and keeps the generic registration_failed
                    // message; any positive code is mapped to its own message resource.
                    int errCode = result.optInt("error_code", 0);
                    int errMsgId = R.string.registration_failed;
                    if (errCode > 0) {
                        errMsgId = ErrorCode.getErrorMessageResource(errCode);
                    }
                    DialogFactory.showAlertDialog(getActivity(), errMsgId);
                    // These two codes save the failure time before locking, 10 seconds for 995 and
                    // 300 for 994, so checkLastErr can restore the remaining lock later.
                    if (errCode == ErrorCode.ErrorCode_995) {
                        // record this error time
                        SharedPreferenceUtils.updatePreference("sp_flag",
                                "last_error_995_time", System.currentTimeMillis());
                        setCountDownNextButton(10, "last_error_995_time");
                    } else if (errCode == ErrorCode.ErrorCode_994) {
                        // record this error time
                        SharedPreferenceUtils.updatePreference("sp_flag",
                                "last_error_994_time", System.currentTimeMillis());
                        setCountDownNextButton(300, "last_error_994_time");
                    }
                }

                @Override
                public void onSuccess(JSONObject result) {
                    // update local user information
                    String uid = result.optString("uid", "");
                    String token = result.optString("token", "");
                    String photoId = result.optString("headimg", "");
                    // Both uid and token must be non-empty; otherwise the reply counts as a failed
                    // registration.
                    if (!Common.empty(uid) && !Common.empty(token)) {
                        tasksAfterSignUp(token, uid, photoId, result);
                    } else {
                        DialogFactory.showAlertDialog(getActivity(),
                                R.string.registration_failed);
                    }
                }
            }, true);
        }
    }

    /**
     * Order matters: createAuthToken and createProfile read the fields set in doRegistration, and
     * the session and profile are stored before onAuthenticated and the follow-up calls that run
     * after it.
     */
    private void tasksAfterSignUp(String sessionId, String uid, String headImg,
                                  JSONObject userInfo) {
        // save the login credentials as auth token
        createAuthToken();

        // save session id
        SessionManager.setSessionId(sessionId);

        // create local user profile
        createProfile(uid, headImg, userInfo);

        // clear contact table
        DatabaseService.getInstance().deleteAllContacts();

        XpalApp.getAuthenManager().onAuthenticated();

        // send device token
        DeviceTokenManager.sendToken();

        BusiLogic.getUserOverview();

        SharedPreferenceUtils.removePreference("sp_flag",
                "show_rookie_intro");

        toDonePage();
    }

    private void createAuthToken() {
        if (Common.empty(regPhone)) {
            XpalApp.getAuthenManager().saveAuthToken(regEmail, regPassword);
        } else {
            XpalApp.getAuthenManager().saveAuthToken(regPhone, "");
        }
    }

    private void createProfile(String uid, String photoId, JSONObject userInfo) {
        RegData rd = mViewModel.getRegLiveData().getValue();
        Profile profile = new Profile();
        profile.setId(uid);
        profile.setGender(rd.getSexuality());
        profile.setBirthday(rd.getBirthday());
        profile.setNickname(rd.getNickname());
        profile.setHeadImage(photoId);
        final String about = binding.signUp5AboutInput.getText().toString();
        if (!aboutSkipped) {
            profile.setAboutMe(about);
        }
        profile.sexualOrientation = rd.getOrientation();
        profile.setRelationship(1);
        // store location information
        ProfileHelper.setProfileLocationFromJson(profile, userInfo);

        // update user information
        UserInfoHolder.getInstance().saveProfile(profile);

        // Epoch milliseconds do not depend on the time zone, so this records the current instant
        // as the registration time.
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        UserInfoHolder.getInstance().setRegTime(date.getTimeInMillis());
    }

    private void toDonePage() {
        Navigation.findNavController(binding.signUpLastDone).navigate(R.id.action_signUpLast_to_Done);
    }

    /**
     * Worked example: a 995 failure saved 3,500 ms ago gives diff 3500 < 10000, so the lock
     * resumes at 10 - 3 = 7 seconds. A stored value of 0 makes diff huge, so no lock is applied.
     * The 995 check returns first, so a 994 lock is only resumed when no 995 lock is active.
     */
    private void checkLastErr() {
        long time995 = SharedPreferenceUtils.getLongData("sp_flag", "last_error_995_time");
        long diff = System.currentTimeMillis() - time995;
        if (diff < 10000) {
            setCountDownNextButton((int) (10 - diff / 1000), "last_error_995_time");
            return;
        }

        long time994 = SharedPreferenceUtils.getLongData("sp_flag", "last_error_994_time");
        diff = System.currentTimeMillis() - time994;
        if (diff < 5 * 60 * 1000) {
            setCountDownNextButton((int) (5 * 60 - diff / 1000),
                    "last_error_994_time");
        }
    }

    /**
     * Ticks immediately and then every 1000 ms on a Timer thread. The UI is updated through
     * runOnUiThread.
     */
    private void setCountDownNextButton(int sec, final String errTime) {
        canSubmit = false;
        countDown = sec;
        countDownTimer = new Timer();
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final FragmentActivity activity = getActivity();
                // The fragment may be detached or its view destroyed between ticks, so the tick is
                // dropped instead of touching a null binding or activity.
                if (binding == null || activity == null) return;
                activity.runOnUiThread(() -> {
                    // Checked again because the view can be destroyed after the runnable was
                    // posted but before it runs.
                    if (binding == null) return;
                    if (countDown > 0) {
                        // Shows the current value and then decrements it, so a 7-second lock
                        // displays 7s down to 1s before the final tick.
                        binding.signUpLastDone.setText((countDown--) + "s");
                    } else {
                        // Final tick: stops the timer, re-enables submission, restores the button
                        // label and zeroes the stored failure time so checkLastErr will not lock
                        // again.
                        countDownTimer.cancel();
                        canSubmit = true;
                        binding.signUpLastDone.setText(R.string.done);
                        // reset time
                        SharedPreferenceUtils.updatePreference("sp_flag", errTime, 0L);
                    }
                });
            }
        }, 0, 1000);
    }
}
