/*
 * Static helpers tie the app's screens to the server and to locally stored counters. Most methods
 * build a HashMap of string parameters, send it to an endpoint path through the NetworkService
 * singleton, and in the success callback update shared state (UserInfoHolder, PeopleCache,
 * SharedPreferences), post EventBus events and then call the caller's callback. The rest open
 * activities with intent extras, or keep per-day and one-time flags in SharedPreferences. Nearly
 * every success path changes local state before handing the reply on, so listeners and callbacks
 * see the updated holder, and getUserOverview ends by retrying a pending verification video
 * upload.
 */
package com.ixteno.xpal.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.ixteno.xpal.CallBack;
import com.ixteno.xpal.JsonCallBack;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ResultCallBack;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.Event;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.event.AppNeedUpgradeEvent;
import com.ixteno.xpal.event.BadgeUpdateEvent;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.event.UnblockEvent;
import com.ixteno.xpal.event.UserActionEvent;
import com.ixteno.xpal.event.VipStatusChangeEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.network.NetworkStatusManager;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.PhotoViewActivity;
import com.ixteno.xpal.ui.activity.SignInActivity;
import com.ixteno.xpal.ui.activity.UserInfoActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.ui.activity.WelcomeActivity;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusiLogic {

    /**
     * 检查用户是否是Support
     */
    public static boolean isSupportUser(String uid, String nickName){
        // A user counts as support when the id is exactly "1" or the nickname is "support" in any
        // letter case, so "Support" also matches; a null nickname simply fails the second test.
        return "1".equals(uid) || "support".equalsIgnoreCase(nickName);
    }

    /**
     * 检查用户是否是当前的Owner
     */
    public static boolean isOwner(String uid){
        // Compares against the id of the profile currently held in UserInfoHolder, so the result
        // follows whichever profile getUserOverview last saved.
        return UserInfoHolder.getInstance().getProfile().getId().equals(uid);
    }

    /**
     * 打开用户详情
     * @param context
     * @param user
     */
    public static void openUserDetails(Activity context, People user, boolean fromPlay) {
        // A null user and the support account are both ignored silently, so the support account
        // never gets a details screen.
        if (user != null && !isSupportUser(user.getId(), user.getNickname())) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("play", fromPlay);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the viewer on one photo with a fade animation through BaseActivity.startNextActivity;
     * the extras "uid", "photo" and "type" are the keys PhotoViewActivity is launched with here.
     */
    public static void openPhotoBrowser(BaseActivity context, String uid, String photo, int type){
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("photo", photo);
        intent.putExtra("type", type);
        context.startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * This overload animates with a shared-element transition from transView instead of a fade, so
     * the target screen needs a view with the transition name "tranView" for the animation to
     * connect.
     */
    public static void openPhotoBrowser(Activity context, ImageView transView, String uid, String photo, int type){
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("photo", photo);
        intent.putExtra("type", type);
        context.startActivity(intent, ActivityOptionsCompat
                .makeSceneTransitionAnimation(context, transView, "tranView").toBundle());
    }

    /**
     * The list variant passes all photos under "images" and the index to show first under
     * "init_page", for example initPage 2 opens on the third photo.
     */
    public static void openPhotoBrowser(BaseActivity context, String uid, ArrayList<String> photos, int type, int initPage){
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("images", photos);
        intent.putExtra("type", type);
        intent.putExtra("init_page", initPage);
        context.startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * 检查用户登录状态,如果没有登录就跳转至登录画面
     */
    public static void checkLoginStatus(final Activity context){
        // 检查session是否存在
        if(Common.empty(SessionManager.getSessionId())){
            // The current activity is finished first and the sign-in screen is started with
            // CLEAR_TASK and NEW_TASK, so the back stack is emptied and Back cannot return to a
            // screen that needs a session.
            context.finish();
            Intent intent = new Intent(context, SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至VIP购买画面
     * @param context
     */
    public static void upgradeVip(BaseActivity context, int initPage) {
        // The "page" extra chooses which page the VIP purchase screen starts on.
        Intent intent = new Intent(context, VipPurchaseActivity.class);
        intent.putExtra("page", initPage);
        context.startNextActivity(intent);
    }

    /**
     * VIP users are never limited. For others the counter key is the profile id joined with
     * today's formatted date, so the count starts over each day; with 20 rounds stored the test 20
     * > 20 is false and play continues, with 21 it returns true.
     */
    public static boolean isMatchPlayDayLimit() {
        String today = DateUtils.stdSdf.format(new Date());
        if (!UserInfoHolder.getInstance().getProfile().isVip() &&
                getMatchPlayRoundCount(UserInfoHolder.getInstance().getProfile().getId()+today) > 20){
            return true;
        }
        return false;
    }

    public static void setMatchPlayLimit() {
        String today = DateUtils.stdSdf.format(new Date());
        // Writing 21 makes today's count pass the 20 threshold, so isMatchPlayDayLimit returns
        // true at once and getMatchPlayLeftCount returns 20 - 21 = -1.
        SharedPreferenceUtils.updatePreference("match_play_limit",
                UserInfoHolder.getInstance().getProfile().getId()+today, 21);
    }

    public static int getMatchPlayRoundCount(String id) {
        // The id passed in is already the full key (profile id plus today's date), not a bare user
        // id.
        return SharedPreferenceUtils.getIntData("match_play_limit", id);
    }

    public static int getMatchPlayLeftCount() {
        String today = DateUtils.stdSdf.format(new Date());
        // Uses the same 20 as the daily threshold; after 5 rounds today this returns 15, and it
        // can go below zero once the limit has been forced.
        return 20 - getMatchPlayRoundCount(UserInfoHolder.getInstance().getProfile().getId()+today);
    }

    public static void addMatchPlayRoundCount() {
        String today = DateUtils.stdSdf.format(new Date());
        // The key is built the same way as in isMatchPlayDayLimit, so the increment lands on the
        // counter that check reads.
        String key = UserInfoHolder.getInstance().getProfile().getId()+today;
        SharedPreferenceUtils.updatePreference("match_play_limit",
                key, getMatchPlayRoundCount(key)+1);
    }

    public static int getCountByTag(String tag){
        // The key is the tag, two underscores and today's formatted date, so a new day reads a
        // different key and the count starts again.
        return SharedPreferenceUtils.getIntData("counter_by_date",
                tag+"__"+DateUtils.stdSdf.format(new Date()));
    }

    public static void addCountByTag(String tag){
        String strToday = DateUtils.stdSdf.format(new Date());
        // Runs before the read, with the tag and today's date, so any pruning of this tag's
        // entries happens before the current count is taken and written back.
        SharedPreferenceUtils.removeSimilarPreference("counter_by_date", tag, strToday);
        int count = getCountByTag(tag);
        SharedPreferenceUtils.updatePreference("counter_by_date", tag+"__"+strToday, count+1);
    }

    /**
     * 执行关注、跳过、超赞、Match等操作
     */
    public static void doLikeAction(Context context, People people, CardStatus currentCardStatus, ResultCallBack callBack){
        HashMap<String, String> params = new HashMap<>();
        // The card status supplies the action sent to the server, and the same status decides
        // below whether location details and a chat message are added.
        params.put("option", currentCardStatus.getAction());
        params.put("uid", people.getId());
        // The match flag is "1" only when the other user has already super-liked and this action
        // is not a dislike; a dislike always sends "0".
        params.put("match", (people.isSuperliked() && currentCardStatus != CardStatus.DISLIKED) ? "1":"0");
        if (currentCardStatus == CardStatus.LIKED||currentCardStatus == CardStatus.SUPER_LIKED){
            // Location and gender go along only with a like or super-like. The distance is cut to
            // an int and sent only when positive, so 12.7 is sent as "12" and 0 is left out.
            if (people.getDistance() > 0){
                params.put("dis", Integer.valueOf((int)people.getDistance()).toString());
            }
            if (!Common.empty(people.getCity())){
                params.put("c", Integer.valueOf(people.getCity().id).toString());
            }
            if (!Common.empty(people.getCountry())){
                params.put("ct", Integer.valueOf(people.getCountry().id).toString());
            }
            params.put("gd", Integer.valueOf(people.gender).toString());
        }
        NetworkService.getInstance().submitRequest(context, "match/action", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject reply) {
                // A failure is only logged; the caller's callback is not called and the person
                // stays in PeopleCache.
                Log.w("MatchAction", "Match action failed");
            }

            @Override
            public void onSuccess(JSONObject reply) {
                // 将当前人物从缓存中删除
                PeopleCache.removePeople(people.getId());

                if (callBack != null){
                    callBack.process(reply);
                }

                // Only a plain like sends a LIKE user-action message to the other user; a
                // super-like or a dislike sends none from here.
                if (currentCardStatus == CardStatus.LIKED){
                    MessageUtils.sendUserActionMessage(people.id, UserAction.LIKE);
                }
            }
        }, false);
    }

    /**
     * 请求用户信息
     * @param context
     * @param uid
     * @param cb
     */
    public static void requestUserInfo(Context context, String uid, ResultCallBack cb){
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        NetworkService.getInstance().submitRequest(context, "user/detail", params,
                new NetworkService.OnResponseCallBack() {
                            @Override
                            public void onSuccess(JSONObject reply) {
                                // The callback runs only on success; a failure is ignored, so a
                                // caller waiting on it gets no call.
                                if(cb != null){
                                    cb.process(reply);
                                }
                            }

                            @Override
                            public void onFail(JSONObject reply) {
                            }
                        }, false);
    }

    /**
     * 屏蔽用户
     * @param context
     * @param uid
     */
    public static void blockUser(Context context, String uid, CallBack callBack, boolean showLoading){
        HashMap<String, String> params = new HashMap<>();
        params.put("block_user_id", uid);
        NetworkService.getInstance().submitRequest(context, "user/block_user", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject reply) {
                        // The blocked user is dropped from PeopleCache before the callback, so a
                        // screen that reloads inside the callback no longer finds them in the
                        // cache.
                        PeopleCache.removePeople(uid);

                        if(callBack != null){
                            callBack.process();
                        }
                    }

                    @Override
                    public void onFail(JSONObject reply) {
                    }
                }, showLoading);
    }

    /**
     * 从黑名单中移除用户
     * @param context
     * @param uid
     * @param callBack
     * @param showLoading
     */
    public static void unblockUser(Context context, String uid, CallBack callBack, boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("block_user_id", uid);
        // Unblocking uses the same endpoint as blockUser and differs only by this "type" value.
        params.put("type", "unblock");
        NetworkService.getInstance().submitRequest(context, "user/block_user", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject reply) {
                        PeopleCache.removePeople(uid);
                        // Besides the cache removal, an UnblockEvent carrying the uid lets other
                        // screens learn of the change without holding a reference to the caller.
                        EventBus.getDefault().post(new UnblockEvent(uid));
                        if(callBack != null){
                            callBack.process();
                        }
                    }

                    @Override
                    public void onFail(JSONObject reply) {
                    }
                }, showLoading);
    }

    public static void updateUserSettings(Context context, String key, String value){
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        // One arbitrary key/value pair is sent to the profile endpoint with no callback, so the
        // caller learns nothing about success or failure.
        NetworkService.getInstance().submitRequest(context, "user/profile", params, null, false);
    }

    /**
     * 获取距离单位
     * @param type
     * @return
     */
    public static String getDistanceUnit(int type){
        // A "K" setting gives the km string whatever the count; otherwise type chooses singular or
        // plural, so type 1 gives "mile" and type 5 gives "miles".
        return XpalApp.getContext().getString("K".equals(UserInfoHolder
                        .getInstance().getSettings().distanceUnit)?R.string.km_u:(type <= 1? R.string.mile:R
                .string.miles));
    }

    /**
     * 获取用户概况
     */
    public static void getUserOverview() {
        HashMap<String, String> params = new HashMap<>();
        // "v_d" reports whether a VPN is active as "1" or "0", read at the time of the call.
        params.put("v_d", NetworkStatusManager.isVPNActive(XpalApp.getContext()) ? "1":"0");
        NetworkService.getInstance().submitRequest(XpalApp.getContext(), "user/overview", params, new
                NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject userJson = response.optJSONObject("user");
                if (!Common.empty(userJson)) {
                    // A fresh Profile is filled from the reply rather than the held one being
                    // changed, so the VIP state before and after can still be compared in the next
                    // step.
                    Profile profile = new Profile();
                    ProfileHelper.initProfileData(profile, userJson);

                    // This check must come before saveProfile; afterwards the holder would return
                    // the new profile and a change to VIP could not be seen.
                    if (!UserInfoHolder.getInstance().getProfile().isVip() && profile.isVip()) {
                        // User upgrade to VIP
                        EventBus.getDefault().post(new VipStatusChangeEvent(true));
                    }

                    // 保存当前用户的信息
                    UserInfoHolder.getInstance().saveProfile(profile);

                    // The server time is in seconds and is multiplied by 1000 to get milliseconds;
                    // a missing field gives 0.
                    UserInfoHolder.getInstance().setRegTime(userJson.optLong("create_time") * 1000);

                    // 处理红点数据
                    UserInfoHolder.getInstance().getBadge().initData(userJson);

                    // 用户配置
                    JSONObject config = userJson.optJSONObject("config");
                    // Settings are replaced only when the reply carries a non-empty config,
                    // otherwise the saved settings are kept.
                    if (!Common.empty(config)){
                        UserInfoHolder.getInstance().saveSettings(ProfileHelper.parseUserSettings(config));
                    }

                    // 发送事件更新红点等信息
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                    // Both events are posted after the profile, badge and settings are stored, so
                    // subscribers read the updated UserInfoHolder.
                    EventBus.getDefault().post(new BadgeUpdateEvent());

                    // 检查一下有没有认证视频要发送
                    sendVerifyVideoIfHas();
                }
            }

            @Override
            public void onFail(JSONObject reply) {
                Log.e("BusiLogic", "Load user overview failed "+reply);
            }
        }, false);
    }

    /**
     * The path and action of a pending verification video are kept in the "verify_video"
     * preferences. An upload is tried only when the path is set and the file still exists; because
     * the entries are cleared only on success, a failed upload is tried again on the next
     * getUserOverview.
     */
    private static void sendVerifyVideoIfHas() {
        String file = SharedPreferenceUtils.getStringData("verify_video", "file");
        String action = SharedPreferenceUtils.getStringData("verify_video", "verify_action");
        if (!Common.empty(file)){
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "verify");
            params.put("verify_action", action);

            File f = new File(file);
            if (f.exists()){
                NetworkService.getInstance().submitRequest(XpalApp.getContext(), "verify/upload", params,
                        "file", f, new NetworkService.OnResponseCallBack() {
                            @Override
                            public void onFail(JSONObject reply) {
                            }

                            @Override
                            public void onSuccess(JSONObject reply) {
                                // On success the local profile's verify status is set to 2 and the
                                // pending entries are cleared, so the same video is not sent
                                // again.
                                UserInfoHolder.getInstance().getProfile().setVerifyStatus(2);
                                SharedPreferenceUtils.clearPreferences("verify_video");
                            }
                        }, false);
            }
        }
    }

    public static void getLastNotification() {
        HashMap<String, String> parameters = new HashMap<>();
        // Asking for page 1 with one item per page fetches only the newest notification.
        parameters.put("page", "1");
        parameters.put("per_page", "1");
        NetworkService.getInstance().submitRequest(XpalApp.getContext(), "notification/list", parameters, new NetworkService.OnResponseCallBack() {

            @Override
            public void onFail(JSONObject reply) {
            }

            @Override
            public void onSuccess(JSONObject reply) {
                JSONArray eventArray = reply.optJSONArray("items");
                // Only a reply with exactly one item is used; an empty or missing array leaves the
                // badge text unchanged and posts nothing.
                if (eventArray != null && eventArray.length() == 1){
                    JSONObject eventJson = eventArray.optJSONObject(0);

                    Event event = Event.fromJSON(eventJson);
                    // add_time is in seconds and is turned into milliseconds before it is
                    // formatted for display.
                    event.setTime(DateUtils.getContactTime(eventJson.optLong("add_time")*1000));

                    UserInfoHolder.getInstance().getBadge().setLastNotificationContent(event.getContent());
                    UserInfoHolder.getInstance().getBadge().setLastNotificationTime(event.getTime());

                    // The badge text and time are stored before the Event is posted, so
                    // subscribers see the same values the holder returns.
                    EventBus.getDefault().post(event);
                }
            }
        }, false);
    }

    public static void loadLikeMeList(JsonCallBack callBack) {
        NetworkService.getInstance().submitRequest(XpalApp.getContext(), "user/extra", new HashMap<>(),
                new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject reply) {
                JSONArray array = reply.optJSONArray("likedme_list");
                // An empty or missing list produces no callback at all, so a caller must not wait
                // on it to clear its display.
                if (!Common.empty(array)) {
                    JSONObject json = new JSONObject();
                    List<String> likerHeadImages = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // At most the first three likers are used: indexes 0, 1 and 2 are read and
                        // the loop stops at 3.
                        if (i >= 3) {
                            break;
                        }
                        People people = People.fromJSON(array.optJSONObject(i));
                        likerHeadImages.add(MediaUtils.getMediaUrl(people.headImage,
                                1, people.id));
                    }
                    try {
                        // The head-image URLs are joined with commas into one string under
                        // "likers", e.g. three likers give "url1,url2,url3".
                        json.put("likers", StringUtils.toStringBuilder(likerHeadImages, ","));
                    } catch (JSONException e) {
                        Log.e("BusiLogic", "Load liker error", e);
                    }
                    // If building the JSON fails, the callback still runs with an object that has
                    // no "likers" field. It runs on the main thread: the Chats tab draws the likers.
                    new Handler(Looper.getMainLooper()).post(() -> callBack.process(json));
                }
            }

            @Override
            public void onFail(JSONObject reply) {

            }
        }, false);
    }

    /**
     * Nothing happens, and no callback runs, when the path is empty or the file does not exist.
     */
    public static void uploadUserImage(Context context, String file, int type, ResultCallBack callBack, boolean showLoading) {
        if (!Common.empty(file)){
            HashMap<String, String> params = new HashMap<>();
            params.put("type", Integer.valueOf(type).toString());
            // The "file" parameter names the multipart field, and it has to match the "photo_file"
            // field name given to submitRequest below.
            params.put("file", "photo_file");
            File f = new File(file);
            if (f.exists()){
                // 1. 压缩文件
                BitmapUtils.compressBitmapFileForUpload(f);

                NetworkService.getInstance().submitRequest(context, "user/img_upload_v2", params,
                        "photo_file", f, new NetworkService.OnResponseCallBack() {
                            @Override
                            public void onFail(JSONObject reply) {
                                // On failure a toast is shown and the callback's onFail is called,
                                // so callers can undo any optimistic UI.
                                ToastUtil.showLong(R.string.photo_upload_error);
                                if (callBack != null) {
                                    callBack.onFail();
                                }
                            }

                            @Override
                            public void onSuccess(JSONObject reply) {
                                if (callBack != null){
                                    callBack.process(reply);
                                }
                            }
                        }, showLoading);
            }
        }
    }

    /**
     * The video goes up in the "file" field with no other parameters, and the loading indicator is
     * always shown; a missing path or file does nothing.
     */
    public static void uploadVideo(Context context, String path, JsonCallBack callBack) {
        if (!Common.empty(path)){
            HashMap<String, String> params = new HashMap<>();
            File f = new File(path);
            if (f.exists()){
                NetworkService.getInstance().submitRequest(context, "video/upload", params,
                        "file", f, new NetworkService.OnResponseCallBack() {
                            @Override
                            public void onFail(JSONObject reply) {
                                ToastUtil.showLong(R.string.video_upload_error);
                            }

                            @Override
                            public void onSuccess(JSONObject reply) {
                                if (callBack != null){
                                    callBack.process(reply);
                                }
                            }
                        }, true);
            }
        }
    }

    public static void deleteUserVideo(Context context, String videoId, JsonCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("delete_video", videoId);
        // Deleting a video goes through the generic profile endpoint with the video id under
        // "delete_video".
        NetworkService.getInstance().submitRequest(context, "user/profile", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject jsonObject) {
                ToastUtil.showLong(R.string.video_delete_error);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (callBack != null){
                    callBack.process(jsonObject);
                }
            }
        }, true);
    }

    /**
     * 删除用户图片
     * @param context
     * @param imgId
     * @param type
     * @param callBack
     */
    public static void removeUserImage(Context context, String imgId, int type, CallBack callBack){
        // An empty image id returns before any request, so the callback is never called in that
        // case.
        if (Common.empty(imgId)){
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", Integer.valueOf(type).toString());
        params.put("action", "delete");
        params.put("photo_id", imgId);
        NetworkService.getInstance().submitRequest(context, "user/img_update", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject reply) {
                        ToastUtil.showLong(R.string.remove_image_failed);
                    }

                    @Override
                    public void onSuccess(JSONObject reply) {
                        if (callBack != null){
                            callBack.process();
                        }
                    }
                }, false);
    }

    public static void uploadGPS(Context context){
        HashMap<String, String> params = new HashMap<String, String>();
        Location location = LocalLocationManager.getInstance().getLocation();
        // When the location manager has no location yet nothing is sent; the coordinates go as
        // decimal strings with no callback.
        if (location != null){
            params.put("long", Double.valueOf(location.getLongitude()).toString());
            params.put("lat", Double.valueOf(location.getLatitude()).toString());

            NetworkService.getInstance().submitRequest(context, "user/location", params, null, false);
        }
    }

    /**
     * 提交用户信息至服务器端保存
     * @param context
     * @param newProfile
     */
    public static void updateProfile(Context context, Profile newProfile, CallBack callBack){
        // A null profile is ignored. The new profile is compared field by field with the one held
        // in UserInfoHolder, so only changed values of most fields go to the server.
        if (newProfile == null){
            return;
        }

        Profile oldProfile = UserInfoHolder.getInstance().getProfile();

        HashMap<String, String> params = new HashMap<>();
        // uid and nickname are always sent, even when they are unchanged.
        params.put("uid", newProfile.getId());
        if (!Common.isObjectEquals(newProfile.getAboutMe(), oldProfile.getAboutMe())){
            params.put("about_me", newProfile.getAboutMe());
        }
        params.put("nickname", newProfile.getNickname());
        if (!Common.empty(newProfile.getBirthday())
                && !Common.isObjectEquals(newProfile.getBirthday(), oldProfile.getBirthday())){
            params.put("birthday", newProfile.getBirthday());
        }

        // Country, state and city are always sent; a null place is sent as an empty string.
        params.put("country", newProfile.getCountry() != null ?
                Integer.valueOf(newProfile.getCountry().id).toString():"");
        params.put("state", newProfile.getDistrict() != null ?
                Integer.valueOf(newProfile.getDistrict().id).toString():"");
        params.put("city", newProfile.getCity() != null ?
                Integer.valueOf(newProfile.getCity().id).toString():"");

        // Numeric attributes count as unset when 0 or below. Each is sent only when set and
        // different from the stored one, e.g. old height 170 and new 170 is left out, new 175 is
        // sent as "175".
        if (newProfile.getHeight() > 0 && newProfile.getHeight() != oldProfile.getHeight()){
            params.put("height", Integer.valueOf(newProfile.getHeight()).toString());
        }
        if (newProfile.getBodyType() > 0 && newProfile.getBodyType() != oldProfile.getBodyType()){
            params.put("body_type", Integer.valueOf(newProfile.getBodyType()).toString());
        }
        if (newProfile.getEthnicity() > 0 && newProfile.getEthnicity() != oldProfile.getEthnicity()){
            params.put("ethnicity", Integer.valueOf(newProfile.getEthnicity()).toString());
        }
        if (newProfile.getEyeColor() > 0 && newProfile.getEyeColor() != oldProfile.getEyeColor()){
            params.put("eye_color", Integer.valueOf(newProfile.getEyeColor()).toString());
        }
        if (newProfile.getHairColor() > 0 && newProfile.getHairColor() != oldProfile.getHairColor()){
            params.put("hair_color", Integer.valueOf(newProfile.getHairColor()).toString());
        }
        // Occupation is the exception: it is sent whenever it is set, even if unchanged.
        if (newProfile.getOccupation() > 0){
            params.put("occupation", Integer.valueOf(newProfile.getOccupation()).toString());
        }
        if (newProfile.getEducation() > 0 && newProfile.getEducation() != oldProfile.getEducation()){
            params.put("education", Integer.valueOf(newProfile.getEducation()).toString());
        }
        if (newProfile.getRelationship() > 0 && newProfile.getRelationship() != oldProfile.getRelationship()){
            params.put("relationship", Integer.valueOf(newProfile.getRelationship()).toString());
        }
        if (newProfile.getSmoking() > 0 && newProfile.getSmoking() != oldProfile.getSmoking()){
            params.put("smoking", Integer.valueOf(newProfile.getSmoking()).toString());
        }
        if (newProfile.getDrinking() > 0 && newProfile.getDrinking() != oldProfile.getDrinking()){
            params.put("drinking", Integer.valueOf(newProfile.getDrinking()).toString());
        }
        if (newProfile.sexualOrientation > 0 && newProfile.sexualOrientation != oldProfile.sexualOrientation){
            params.put("orientation", Integer.valueOf(newProfile.sexualOrientation).toString());
        }
        NetworkService.getInstance().submitRequest(context, "user/profile", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject reply) {
                        if (callBack != null){
                            callBack.process();
                        }
                    }

                    @Override
                    public void onFail(JSONObject reply) {
                    }
                }, false);
    }

    public static void resetVoiceIntro(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // Clearing the voice intro sends an empty intro, zero length and the delete flag together,
        // with no callback.
        params.put("uid", UserInfoHolder.getInstance().getProfile().getId());
        params.put("voice_intro", "");
        params.put("voice_time", "0");
        params.put("delete_voice", "1");
        NetworkService.getInstance().submitRequest(context, "user/profile", params, null, false);
    }

    public static void uploadVoice(Context context, int type, long time, ResultCallBack callBack, boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", Integer.valueOf(type).toString());
        params.put("file", "photo_file");
        // The recording time is given in milliseconds and sent in whole seconds, e.g. 12,500 ms
        // becomes "12", since long division truncates.
        params.put("voice_time", Long.valueOf(time/1000).toString());

        // The recording is always read from the fixed local file "audio_rec.amr"; if it is missing
        // nothing is sent and the callback is not called.
        File f = FileUtils.getLocalFile("audio_rec.amr", context);
        if (f.exists()){
            // 1. 压缩文件
            BitmapUtils.compressBitmapFileForUpload(f);

            NetworkService.getInstance().submitRequest(context, "user/img_upload_v2", params,
                    "photo_file", f, new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onFail(JSONObject reply) {
                            // Failure only shows a toast; unlike uploadUserImage there is no
                            // onFail call to the callback.
                            ToastUtil.showLong(R.string.upload_failed);
                        }

                        @Override
                        public void onSuccess(JSONObject reply) {
                            if (callBack != null){
                                callBack.process(reply);
                            }
                        }
                    }, showLoading);
        }
    }

    /**
     * 重置用户未读
     * @param context
     * @param type
     * @param callBack
     */
    public static void resetUserBadge(Context context, final int type, final CallBack callBack){
        HashMap<String, String> params = new HashMap<String, String>();
        // Action "1" with the badge type asks the server to reset that badge.
        params.put("action", "1");
        params.put("type", Integer.valueOf(type).toString());
        NetworkService.getInstance().submitRequest(context, "user/badge", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject reply) {
                        Log.e("ResetBadge", "Failed reset badge: "+reply);
                    }

                    @Override
                    public void onSuccess(JSONObject reply) {
                        // The local badge is set to zero only after the server confirms, so a
                        // failed reset leaves the local count as it was.
                        UserInfoHolder.getInstance().getBadge().setValue(type, 0);

                        // 发送事件通知红点数量刷新
                        EventBus.getDefault().post(new BadgeUpdateEvent());

                        if(callBack != null){
                            callBack.process();
                        }
                    }
                }, false);
    }

    /**
     * 发送相册访问请求
     * @param context
     * @param uid
     * @param action
     * @param callBack
     * @param showLoading
     */
    public static void processAlbumRequest(Context context, String uid, String action,
                                           CallBack callBack, boolean showLoading){
        // The action string is passed to "user/access" unchanged; the meaning of its values is
        // defined by the server.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        params.put("action", action);
        NetworkService.getInstance().submitRequest(context, "user/access", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject reply) {
                        // The failure alert is shown on the context passed in, so that context has
                        // to be able to show a dialog.
                        DialogFactory.showAlertDialog(context, R.string.process_album_request_failed);
                    }

                    @Override
                    public void onSuccess(JSONObject reply) {
                        if (callBack != null){
                            callBack.process();
                        }
                    }
                }, showLoading);
    }

    public static void flirtUser(Context context, final String uid, CallBack callBack, boolean showLoading) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        NetworkService.getInstance().submitRequest(context, "connection/wink", params, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject reply) {

                    }

                    @Override
                    public void onSuccess(JSONObject reply) {
                        // After a successful wink the user leaves PeopleCache, the callback runs,
                        // and then a FLIRT message goes to the other user.
                        PeopleCache.removePeople(uid);
                        if (callBack != null){
                            callBack.process();
                        }

                        // 给对方也发一条消息
                        MessageUtils.sendUserActionMessage(uid, UserAction.FLIRT);
                    }
                }, showLoading);
    }

    /**
     * 判断指定uid的用户是否被发送者给屏蔽了
     * @param context
     * @param uid
     * @param sinceLastLoad
     * @param showLoading
     * @param callBack
     */
    public static void checkIfBlock(Context context, String uid, boolean sinceLastLoad,
                                    boolean showLoading, ResultCallBack callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("check_id", uid);
        // With sinceLastLoad the current date is added in the stdSimple format; without it no date
        // is sent.
        if (sinceLastLoad){
            params.put("date", DateUtils.getFormatTime(new Date(), DateUtils.stdSimple));
        }
        NetworkService.getInstance().submitRequest(context, "msg/block_check", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject reply) {
                        // The callback gets the reply on failure as well as on success, so the
                        // caller has to read the reply itself to tell the two apart.
                        if (callBack != null){
                            callBack.process(reply);
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject reply) {
                        if (callBack != null){
                            callBack.process(reply);
                        }
                    }
                }, showLoading);
    }

    /**
     * 举报USER
     * @param context
     * @param uid
     * @param type
     */
    public static void reportAbuse(Context context, String uid, String type, CallBack callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("report_uid", uid);
        params.put("type", type);

        // Only a successful report calls the callback; a failure is ignored.
        NetworkService.getInstance().submitRequest(context, "msg/report", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject reply) {
                if (callBack != null){
                    callBack.process();
                }
            }

            @Override
            public void onFail(JSONObject reply) {

            }
        }, false);
    }

    public static void sendDeviceIDToServer(final String token){
        HashMap<String, String> params = new HashMap<>();
        params.put("device_token", token);
        // The current session id goes along as "token" next to the push device token.
        params.put("token", SessionManager.getSessionId());

        NetworkService.getInstance().submitRequest(XpalApp.getContext(), "msg/device", params, null, false);
    }

    /**
     * 检查服务器端是否有新版本
     * @param context
     */
    public static void checkIfNewVersionAvailable(final Context context) {
        HashMap<String, String> params = new HashMap<>();
        // client: 2=ANDROID
        params.put("client", "2");
        NetworkService.getInstance().submitRequest(context, "setting/version", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject reply) {
                Log.w("App", "Check new version failed.");
                // If the server check fails, CheckVersionTask is run instead.
                new CheckVersionTask(context).execute();
            }

            @Override
            public void onSuccess(JSONObject reply) {
                // The check is marked done as soon as any success reply arrives, even when it
                // carries no version data.
                XpalApp.setNewVersionChecked(true);
                JSONObject version = reply.optJSONObject("version");
                if (!Common.empty(version)){
                    String title = version.optString("title");
                    String minVersion =  version.optString("min_version");
                    String url = version.optString("url");
                    String newVersion = version.optString("version");
                    String currentVersion = Common.getAppVersionName(context);
                    // An AppNeedUpgradeEvent is posted only when
                    // Version.compareVersion(newVersion, currentVersion) returns true; its last
                    // argument is the same comparison done on min_version.
                    if (Version.compareVersion(newVersion, currentVersion)){
                        // 发送一个事件通知
                        EventBus.getDefault().post(new AppNeedUpgradeEvent(newVersion,
                                url, title, Version.compareVersion(minVersion,  currentVersion)));
                    }
                }
            }
        }, false);
    }

    /**
     * 检查用户是否已经接受了联系人解锁的付费要求
     */
    public static boolean isContactUnlocked(Long cid, String nickname){
        // Any one condition is enough: VIP status, a contact status above 0 in UserInfoHolder, or
        // the contact being support (cid 1 or nickname "support").
        if (UserInfoHolder.getInstance().getProfile().isVip()
                || UserInfoHolder.getInstance().getContactStatus(cid) > 0
                || isSupportUser(cid.toString(), nickname)){
            return true;
        }
        return false;
    }

    public static void deleteAccount(Context context, final CallBack callBack){
        // The request sends no parameters and always shows the loading indicator; only a success
        // calls the callback.
        NetworkService.getInstance().submitRequest(context, "user/delete_account", new HashMap<String,
                String>(), new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject reply) {
                if (callBack != null){
                    callBack.process();
                }
            }

            @Override
            public void onFail(JSONObject reply) {
            }
        }, true);
    }

    /**
     * 检查是否为屏蔽词语
     * @param message
     * @return
     */
    public static boolean checkRiskWords(String message){
        // An empty message is never flagged.
        if (Common.empty(message)){
            return false;
        }
        String[] risks = UserInfoHolder.getInstance().getRiskWords();
        for (int i = 0; i < risks.length; i++) {
            // Only the message is lowercased, so a hit needs the list entry to appear as-is in the
            // lowercased text; the first hit returns true.
            if (message.toLowerCase().contains(risks[i])){
                return true;
            }
        }

        return false;
    }

    public static void processSuperLikeEvent(Activity activity, UserActionEvent event) {
        // Events without a user id or nickname are dropped, and so are events about the current
        // user.
        if (Common.empty(event.userId) || Common.empty(event.nickname)){
            return;
        }

        if (isOwner(event.userId)){
            return;
        }

        People people = new People(event.userId, event.nickname, event.headImage, 0, 1);
        // Confirming in the super-like dialog sends a plain LIKED action, so it also sends the
        // LIKE user-action message from doLikeAction.
        DialogFactory.showSuperLikeDialog(activity, people, UiViewHelper.getUpperDialogTop(activity), () -> {
            doLikeAction(activity, people, CardStatus.LIKED, object -> {
                object.optInt("match", 0);
                // The reply arrives after a network round trip, so the match dialog is shown only
                // if the activity is not finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()){
                    DialogFactory.showMatchSuccessDialog(activity, people);
                }
            });
        });
    }

    /**
     * session过期，重新登录，回到Welcome画面
     * @param context
     */
    public static void logoutWhenSessionLose(BaseActivity context){
        // CLEAR_TASK with NEW_TASK clears the back stack so the user starts again at the welcome
        // screen; the current screen is also finished directly.
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        // 打开Welcome界面，关闭当前画面
        context.startNextActivity(intent);
        context.finish();
    }

    public static boolean isOnline(People people) {
        if (people.lastLoginTime > 0){
            // lastLoginTime is in seconds and is turned into milliseconds; someone is online if
            // they logged in within the last 24 h (86,400,000 ms), e.g. one hour ago gives
            // 3,600,000 and returns true.
            long lastLoginDistance = System.currentTimeMillis() - people.lastLoginTime * 1000;
            if (lastLoginDistance < 24 * 3600000){
                return true;
            }
        }
        return false;
    }

    public static List<String> getWinkMessageList() {
        List<String> res = new ArrayList<>();
        List<String> messages = new ArrayList<>(Arrays.asList(XpalApp.getContext().getResources().getStringArray(R.array.wink_list)));
        // Six messages are picked; each picked entry is removed from the working copy, so the same
        // entry cannot be picked twice.
        for (int i = 0; i < 6; i++) {
            // 随机选择一条消息加入到当前列表中
            int random = Common.random(messages.size());
            res.add(messages.get(Math.min(random, messages.size() - 1)));
            messages.remove(random);
        }
        return res;
    }

    public static String getAnyWinkMessage() {
        String[] messages = XpalApp.getContext().getResources().getStringArray(R.array.wink_list);
        // Math.random() is below 1, so the index runs from 0 to length - 1; e.g. 8 messages give
        // indexes 0 to 7.
        int index = (int) (Math.random() * messages.length);
        return messages[index];
    }

    /**
     * 检查日期是否过期，如果过期执行callback中的回调
     * @param flag
     * @param callBack
     */
    public static void checkDateFlag(String flag, CallBack callBack) {
        // The callback runs at most once per stdSimple-formatted day for each flag: the stored
        // date is compared with today and then overwritten.
        String date = SharedPreferenceUtils.getStringData("sp_flag", flag);
        String now = DateUtils.getFormatTime(new Date(), DateUtils.stdSimple);
        if(!now.equals(date)) {
            // The callback runs before the new date is stored, so if it throws the date is not
            // saved and the callback runs again on the next call.
            callBack.process();
            SharedPreferenceUtils.updatePreference("sp_flag", flag, now);
        }
    }

    public static boolean checkFlag(String flag, CallBack callBack) {
        // Unlike checkDateFlag this runs only once ever per flag: the stored 1 blocks any later
        // call, and true is returned only on the call that ran the callback.
        if (SharedPreferenceUtils.getIntData("sp_flag", flag) != 1){
            callBack.process();
            SharedPreferenceUtils.updatePreference("sp_flag", flag, 1);
            return true;
        }
        return false;
    }
}
