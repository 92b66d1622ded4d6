/*
 * Signs a user in either by phone number plus SMS code or by email plus password, with curMode
 * choosing which input group is visible and which request parameters are sent. Phone sign-in runs
 * a picture captcha, then a "phone_code" request, then "phone_code_verify", and only that
 * request's success callback calls doAuthentication; email sign-in calls doAuthentication
 * directly. doAuthentication posts "sign_in", stores the returned profile, badge, settings and
 * session token, clears local contacts when the account differs from the one saved last time,
 * saves the credentials and opens the home screen on a cleared task. Text watchers restyle the
 * buttons on every edit, and a one-second Timer blocks new code requests while it counts down.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.databinding.ActivityLoginBinding;
import com.ixteno.xpal.network.ErrorCode;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.network.NetworkStatusManager;
import com.ixteno.xpal.notification.DeviceTokenManager;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.CaptchaDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.MD5Util;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

// 登录页
public class SignInActivity extends BaseActivity {
	// 手机号码
	private final static int MODE_PHONE = 1;
	// 邮箱
	private final static int MODE_EMAIL = 2;

	/**
	 * Set in onCreate before renderMode and initInput run, since both read views through it.
	 */
	private ActivityLoginBinding binding;

	/**
	 * Read by verifyInput, renderMode and doAuthentication, so onPhoneMode and onEmailMode change
	 * it before re-rendering.
	 */
	private int curMode = MODE_PHONE;

	// 发送验证码倒计时
	private Timer countTimer;
	/**
	 * Seconds shown on the send-code button; set to 120 when a countdown starts and decremented on
	 * the UI thread once per tick.
	 */
	private int countDown;
	// 最近一次登录的邮箱
	private String lastLoginEmail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiViewHelper.showFullScreen(this);
		UiViewHelper.setStatusBarLightMode(this, true);
		binding = ActivityLoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Shows the default phone layout first; initInput may then switch to email mode and render
		// again.
		renderMode();
		initInput();

		// Watchers are attached after initInput's setText calls, so prefilling fires none of them,
		// which is why initInput restyles the buttons itself.
		initEvents();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the tick thread so it no longer posts UI updates after the activity is gone.
		if(countTimer != null) {
			countTimer.cancel();
			countTimer = null;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
	}

	// 点击登录按钮
	void onLoginClick() {
		if(verifyInput()) {
			if (curMode == MODE_PHONE) {
				// In phone mode the SMS code is checked on the server first, and sign-in happens
				// only in that request's success callback.
				verifyCode();
			} else {
				doAuthentication();
			}
		}
	}
	// 点击忘记密码
	void onForgetPassword() {
		startNextActivity(this, ForgetPasswordActivity.class);
	}
	// 选择手机登录模式
	void onPhoneMode() {
		if(curMode != MODE_PHONE) {
			curMode = MODE_PHONE;
			renderMode();
			renderLoginButton();
		}
	}
	// 选择邮箱登录模式
	void onEmailMode() {
		if(curMode != MODE_EMAIL) {
			curMode = MODE_EMAIL;
			renderMode();
			renderLoginButton();
		}
	}
	// 点击发送验证码
	void onCodeSendClick() {
		// A non-null timer means a countdown is running, so taps are ignored until it ends; the
		// phone text must also pass checkPhoneInput.
		if(countTimer != null || !checkPhoneInput())
			return;
		// 弹出图片验证码
		new CaptchaDialog(this).show(this::sendVerifyCode);
	}

	// 对视图的各种事件进行响应
	private void initEvents() {
		// 登录
		binding.signInButton.setOnClickListener(view -> onLoginClick());
		// 点击返回键
		binding.signInBack.setOnClickListener(view -> onBackPressed());
		// 点击忘记密码
		binding.signInForgetPassword.setOnClickListener(view -> onForgetPassword());
		// 手机登录模式
		binding.signInOpPhone.setOnClickListener(view -> onPhoneMode());
		// 邮箱登录模式
		binding.signInOpEmail.setOnClickListener(view -> onEmailMode());
		// 点击发送验证码
		binding.signInCodeSend.setOnClickListener(view -> onCodeSendClick());
		// 输入框内容变化
		TextChangeListener inputListener = new TextChangeListener() {
			@Override
			public void textChanged(Editable s) {
				renderLoginButton();
			}
		};
		binding.signInCodeInput.addTextChangedListener(inputListener);
		binding.signInPwdInput.addTextChangedListener(inputListener);
		binding.signInEmailInput.addTextChangedListener(inputListener);
		// 电话输入框变化
		binding.signInPhoneNumber.addTextChangedListener(new TextChangeListener() {
			@Override
			public void textChanged(Editable s) {
				renderSendButton();
				renderLoginButton();
			}
		});
	}

	private void initInput() {
		// doAuthentication saves either the email with its password or the phone number with an
		// empty password, so this value may be a phone number.
		lastLoginEmail = SharedPreferenceUtils.getStringData("auth_token", "email");
		String lastPwd = SharedPreferenceUtils.getStringData("auth_token", "pwd");
		// Nothing saved: stay in phone mode with empty fields.
		if(Common.empty(lastLoginEmail))
			return;
		// 根据上次登录方式预填输入框
		if(Common.empty(lastPwd)) {
			// An empty saved password marks a phone sign-in, so the saved account goes into the
			// phone field.
			binding.signInPhoneNumber.setText(lastLoginEmail);
		} else {
			binding.signInEmailInput.setText(lastLoginEmail);
			binding.signInPwdInput.setText(lastPwd);
			curMode = MODE_EMAIL;
			renderMode();
		}
		renderSendButton();
		renderLoginButton();
	}

	// PHONE_MODE/ MAIL_MODE
	private void renderMode() {
		// EMAIL UI
		binding.signInEmailTitle.setVisibility(curMode == MODE_EMAIL ? View.VISIBLE : View.INVISIBLE);
		binding.signInEmailInput.setVisibility(curMode == MODE_EMAIL ? View.VISIBLE : View.INVISIBLE);
		binding.signInPwdTitle.setVisibility(curMode == MODE_EMAIL ? View.VISIBLE : View.INVISIBLE);
		binding.signInPwdInput.setVisibility(curMode == MODE_EMAIL ? View.VISIBLE : View.INVISIBLE);
		// PHONE UI
		binding.signInPhoneTitle.setVisibility(curMode == MODE_PHONE ? View.VISIBLE : View.INVISIBLE);
		binding.signInPhone.setVisibility(curMode == MODE_PHONE ? View.VISIBLE : View.INVISIBLE);
		binding.signInCodeTitle.setVisibility(curMode == MODE_PHONE ? View.VISIBLE : View.INVISIBLE);
		binding.signInCodeInput.setVisibility(curMode == MODE_PHONE ? View.VISIBLE : View.INVISIBLE);
		binding.signInCodeSend.setVisibility(curMode == MODE_PHONE ? View.VISIBLE : View.INVISIBLE);
		// op buttons
		binding.signInOpPhone.setTextColor(getColor(curMode == MODE_PHONE? R.color.black : R.color.gray_999999));
		binding.signInOpEmail.setTextColor(getColor(curMode == MODE_EMAIL? R.color.black : R.color.gray_999999));

		// GONE rather than INVISIBLE, so the link gives up its layout space in phone mode, while
		// the hidden input groups keep theirs.
		binding.signInForgetPassword.setVisibility(curMode == MODE_EMAIL ? View.VISIBLE:View.GONE);
	}

	// 执行登录操作
	private void doAuthentication() {
		// All fields are read whatever the mode; the callback below picks the account by curMode.
		String useEmail = binding.signInEmailInput.getText().toString().trim();
		String pwd = binding.signInPwdInput.getText().toString();
		String tel = binding.signInPhoneNumber.getText().toString().trim();
		// Sent as "v_d", "1" when NetworkStatusManager reports an active VPN, else "0".
		boolean useProxy = NetworkStatusManager.isVPNActive(this);
		HashMap<String, String> params = new HashMap<>();
		if(curMode == MODE_PHONE) {
			params.put("iso", "1"); // region iso
			params.put("phone", "" + tel);
		} else {
			params.put("email", "" + useEmail);
			// The password is sent through MD5Util.getMD5_32, not as typed; the typed text stays
			// in pwd for saveAuthToken below.
			params.put("pwd", MD5Util.getMD5_32(pwd));
		}
		params.put("v_d", useProxy ? "1":"0");
		NetworkService networkService = NetworkService.getInstance();
		networkService.submitRequest(this, "sign_in", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject response) {
				// A missing error_code reads as 0; ErrorCode falls back to the login_failed text.
				int error = response.optInt("error_code", 0);
				DialogFactory.showAlertDialog(SignInActivity.this, ErrorCode.getErrorMessage(error, getString(R.string.login_failed)));
			}

			@Override
			public void onSuccess(JSONObject response) {
				String token = response.optString("token");
				// Without a token nothing is saved and no message is shown, so the user stays on
				// this screen.
				if(Common.empty(token))
					return;
				JSONObject info = response.optJSONObject("user");
				// The user object is optional; without it only the session, the contacts check and
				// the credentials are handled.
				if(!Common.empty(info)) {
					saveUserProfile(info);
					UserInfoHolder.getInstance().getBadge().initData(info);
					// 保存配置
					JSONObject config = info.optJSONObject("config");
					if(!Common.empty(config))
						UserInfoHolder.getInstance().saveSettings(ProfileHelper.parseUserSettings(config));
				}
				SessionManager.setSessionId(token);
				// 如果更换了账号，清空之前账号的联系人
				String account = curMode == MODE_EMAIL ? useEmail : tel;
				// Example: last sign-in saved "5551234567", now signing in by email, so the values
				// differ and the contacts are deleted; with nothing saved lastLoginEmail is null,
				// equals returns false, and the contacts are deleted too.
				if(!account.equals(lastLoginEmail))
					DatabaseService.getInstance().deleteAllContacts();
				// 保存验证信息
				if(curMode == MODE_EMAIL)
					XpalApp.getAuthenManager().saveAuthToken(useEmail, pwd);
				else
					XpalApp.getAuthenManager().saveAuthToken(tel, "");
				XpalApp.getAuthenManager().onAuthenticated();
				DeviceTokenManager.sendToken();
				goHomePage();
			}
		}, true);
	}
	// 保存用户资料
	private void saveUserProfile(JSONObject profile) {
		Profile user = new Profile();
		ProfileHelper.initProfileData(user, profile);
		// create_time is read as seconds and multiplied by 1000 to give milliseconds; a missing
		// field gives 0.
		UserInfoHolder.getInstance().saveProfile(user);
		// 保存徽章
		UserInfoHolder.getInstance().getBadge().initData(profile.optJSONObject("badge"));
		// 保存注册时间
		UserInfoHolder.getInstance().setRegTime(profile.optLong("create_time")*1000L);
	}

	private void goHomePage() {
		// NEW_TASK with CLEAR_TASK removes this and every earlier activity, so back from home
		// cannot return to sign-in.
		startNextActivity(this, HomeActivity.class,
				AnimationProxy.ANIMATOR_ORIENTATION_FADE,
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		finish();
	}

	// 校验输入
	private boolean verifyInput() {
		// Only checks that fields are non-empty; the phone length rule lives in checkPhoneInput.
		if(curMode == MODE_PHONE) {
			return !Common.empty(binding.signInPhoneNumber.getText().toString())
					&& !Common.empty(binding.signInCodeInput.getText().toString());
		} else {
			return !Common.empty(binding.signInEmailInput.getText().toString())
					&& !Common.empty(binding.signInPwdInput.getText().toString());
		}
	}
	// 校验手机号码
	private boolean checkPhoneInput() {
		String phone = binding.signInPhoneNumber.getText().toString();
		// Example: "555123456" has 9 characters and is rejected, "5551234567" passes; the length
		// counts untrimmed text, spaces included.
		if(Common.empty(phone) || phone.length() < 10) {
			DialogFactory.showTipMsg(this, R.string.phone_invalid);
			return false;
		}
		return true;
	}
	// 渲染登录按钮
	private void renderLoginButton() {
		// Styling only; onLoginClick calls verifyInput again before acting.
		boolean inputReady = verifyInput();
		binding.signInButton.setBackgroundResource(inputReady ? R.drawable.layout_bg_main_gr_c23 : R.drawable.layout_bg_gray_c25);
		binding.signInIcon.setImageResource(inputReady ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_g);
	}
	// 渲染发送验证码按钮
	private void renderSendButton() {
		String phone = binding.signInPhoneNumber.getText().toString();
		// Same 10-character rule as checkPhoneInput, but with no dialog.
		boolean phoneReady = !Common.empty(phone) && phone.length() >= 10;
		binding.signInCodeSend.setBackgroundResource(phoneReady ? R.drawable.layout_bg_main_gr_c23 : R.drawable.layout_bg_gray2_c25);
	}

	// 发送验证码
	private void sendVerifyCode() {
		HashMap<String, String> params = new HashMap<>();
		params.put("type", "signin");
		params.put("iso", "1");	// 区域码
		params.put("phone", binding.signInPhoneNumber.getText().toString().trim());
		NetworkService.getInstance().submitRequest(this, "phone_code", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject response) {
				int error = response.optInt("error_code", 0);
				ToastUtil.showShort(ErrorCode.getErrorMessage(error, getString(R.string.send_verify_code_error)));
			}

			@Override
			public void onSuccess(JSONObject response) {
				ToastUtil.showShort(R.string.verify_code_sent);
				// The countdown starts only after the server accepts the send request.
				setCodeCountDownTimer();
			}
		}, true);
	}

	// 验证短信验证码
	private void verifyCode() {
		HashMap<String, String> params = new HashMap<>();
		params.put("verify_code", binding.signInCodeInput.getText().toString());
		params.put("iso", "1");
		params.put("type", "signin");
		params.put("phone", binding.signInPhoneNumber.getText().toString().trim());
		NetworkService.getInstance().submitRequest(this, "phone_code_verify", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject response) {
				// Every failure shows the expired-code tip, whatever error the server returned.
				DialogFactory.showTipMsg(SignInActivity.this, R.string.verify_code_expired);
			}

			@Override
			public void onSuccess(JSONObject response) {
				doAuthentication();
			}
		}, true);
	}

	// 倒计时
	private void setCodeCountDownTimer() {
		// Grey while counting; the tick at zero restores the main background.
		binding.signInCodeSend.setBackgroundResource(R.drawable.layout_bg_gray2_c25);
		countDown = 120;
		// The first tick fires with no delay, so the button shows "120s" at once and then drops by
		// one each second.
		countTimer = new Timer();
		countTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (countDown > 0) {
					runOnUiThread(() -> {
						if (binding == null) return;
						binding.signInCodeSend.setText(countDown-- + "s");
					});
				} else {
					if (countTimer != null) {
						// Clearing the field is what lets onCodeSendClick accept the next tap.
						countTimer.cancel();
						countTimer = null;
					}
					runOnUiThread(() -> {
						if (binding == null) return;
						binding.signInCodeSend.setText(R.string.send);
						binding.signInCodeSend.setBackgroundResource(R.drawable.layout_bg_main_gr_c23);
					});
				}
			}
		}, 0, 1000);
	}
}
