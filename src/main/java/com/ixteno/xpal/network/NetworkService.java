/*
 * Sends HTTP requests to the app's API through one OkHttp client and hands the parsed JSON back to
 * a caller's callback. Every submitRequest overload ends in the one taking a RequestBody: plain
 * maps become a FormBody and maps with files become a multipart body. That method resolves
 * relative paths, adds device and session headers, optionally shows a loading indicator and
 * enqueues the call; JsonResponseHandler then dismisses the indicator, treats any JSON holding
 * error_code as a failure, reacts to session and upgrade codes, and delivers the result on the UI
 * thread when the context is an Activity.
 */
package com.ixteno.xpal.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.event.AppNeedUpgradeEvent;
import com.ixteno.xpal.ui.activity.AccountSuspendActivity;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.ServiceUnavailableActivity;
import com.ixteno.xpal.ui.widget.dialog.LoadingIndicator;
import com.ixteno.xpal.util.Common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handling the network services.
 */

public class NetworkService {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static NetworkService instance;

    /**
     * Created on the first call and returned on later ones.
     */
    public static NetworkService getInstance() {
        if(null == instance) instance = new NetworkService();
        return instance;
    }

    private final OkHttpClient httpClient;
    /**
     * Cookies kept in memory per host name, so they last only as long as this instance.
     */
    private final ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    public NetworkService() {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC level logs only request lines and response status, without headers or bodies.
        // The X-TOKEN header value stays redacted should the level be raised.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // keep the session token out of the request logs
        logging.redactHeader("X-TOKEN");

        // Connect timeout 60 s, read and write 90 s each; these apply to every call made through
        // this client, including GET requests.
        httpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // put replaces any earlier list for the host, so cookies not repeated in
                        // the latest response are dropped rather than merged.
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // OkHttp expects a list here, so a host with no stored cookies gets an
                        // empty one.
                        List<Cookie> cookies = cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    /**
     * The relative path is appended directly after the base, which ends in "/v1/". The base is
     * the system property xpal.api when set (a stand-in backend), else the real host.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        return System.getProperty("xpal.api", "https://api.service-host.example/v1/") + relativeUrl;
    }

    /**
     * Entries with null values are skipped rather than sent as empty fields; a null or empty map
     * yields an empty form body that is still posted.
     */
    public Call submitRequest(Context context, final String url, Map<String, String> params, OnResponseCallBack callBack, boolean showLoading) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if(null != params && !params.isEmpty()) {
            for(String key : params.keySet()) {
                if(null != params.get(key)) formBuilder.add(key, params.get(key));
            }
        }
        return submitRequest(context, url, formBuilder.build(), callBack, showLoading);
    }

    public Call submitRequest(Context context, final String url, Map<String, String> params,
                              String uploadFileParameter, File uploadFile, OnResponseCallBack callBack, boolean showLoading) {
        // Wraps the single file in a map so the multipart overload can handle it.
        Map<String, File> uploadFiles = new HashMap<>();
        uploadFiles.put(uploadFileParameter, uploadFile);
        return submitRequest(context, url, params, uploadFiles, callBack, showLoading);
    }

    public Call submitRequest(Context context, final String url, Map<String, String> params, Map<String, File> uploadFiles, OnResponseCallBack callBack, boolean showLoading) {
        // When Common.empty reports the file map as empty the request becomes a plain form post,
        // the same as the map-only overload.
        if(Common.empty(uploadFiles)) {
            return submitRequest(context, url, params, callBack, showLoading);
        }

        RequestBody requestBody;
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        // 把普通文本参数放入请求中
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                requestBuilder.addFormDataPart(key, params.get(key));
            }
        }
        // 把文件放入请求
        if (uploadFiles != null && uploadFiles.size() > 0) {
            // Each file part is sent with the generic multipart/form-data type and the file's own
            // name as its filename.
            MediaType IMAGE_TYPE = MediaType.parse("multipart/form-data");
            for(String key : uploadFiles.keySet()) {
                File imageFile = uploadFiles.get(key);
                if (imageFile != null) {
                    requestBody = MultipartBody.create(IMAGE_TYPE, imageFile);
                    requestBuilder.addFormDataPart(key, imageFile.getName(), requestBody);
                }
            }
            // FORM makes the body multipart/form-data instead of the builder's default
            // multipart/mixed, which is what form handlers on the server read.
            requestBuilder.setType(MultipartBody.FORM);
        }
        return submitRequest(context, url, requestBuilder.build(), callBack, showLoading);
    }

    public Call submitRequest(Context context, final String url, RequestBody formBody, OnResponseCallBack callBack, boolean showLoading) {
        String requestUrl = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            requestUrl = getAbsoluteUrl(url);
        }
        Log.i("NetworkApi", "Network request for " + requestUrl);
        LoadingIndicator loadingDialog = null;
        // The indicator is shown only for BaseActivity contexts, because the handler later casts
        // the context to Activity to dismiss it on the UI thread.
        if(showLoading && context instanceof BaseActivity) {
            loadingDialog = new LoadingIndicator(context);
            loadingDialog.show();
        }
        Request.Builder requestBuilder = new Request.Builder().url(requestUrl).post(formBody).header("X-APP-TYPE", "2")
                .header("X-Device", XpalApp.getDeviceUUIDFactory().getDeviceID())
                .header("X-Ca", Common.getCarrier())
                .header("X-Code", Common.getXCode())
                .header("X-App-Version", Common.getAppVersionName(context))
                .header("User-Agent", Common.getClientAgent(context));
        // The token header is added only when a session id exists, so requests made before login
        // go out without it.
        if(!Common.empty(SessionManager.getSessionId())) {
            requestBuilder.header("X-TOKEN", SessionManager.getSessionId());
        }
        Request request = requestBuilder.build();
        // enqueue runs the call on OkHttp's background threads and returns at once; the returned
        // Call lets the caller cancel it.
        Call returnCall = this.httpClient.newCall(request);
        returnCall.enqueue(new JsonResponseHandler(context, loadingDialog, requestUrl, callBack));
        return returnCall;
    }

    /**
     * Unlike submitRequest, the URL is used as given, no loading indicator is shown and only the
     * User-Agent header is sent.
     */
    public void sendGetRequest(Context context, String url, OnResponseCallBack callBack) {
        Request request = new Request.Builder().url(url).get().header("User-Agent", Common.getClientAgent(context)).build();
        this.httpClient.newCall(request).enqueue(new JsonResponseHandler(context, null, url, callBack));
    }

    /**
     * One handler per call carries the context, indicator, URL and callback from submission to
     * OkHttp's response thread.
     */
    private class JsonResponseHandler implements Callback {
        Context mContext;
        LoadingIndicator mLoading;
        OnResponseCallBack mCallback;
        String requestUrl;

        public JsonResponseHandler(Context context, LoadingIndicator loadingBar, String url, OnResponseCallBack callBack) {
            mContext = context;
            mLoading = loadingBar;
            requestUrl = url;
            mCallback = callBack;
        }

        /**
         * Builds an error JSON in the same shape the server uses, code -1 with the exception
         * message, so callers handle transport failures and server errors through the same onFail
         * path.
         */
        @Override
        public void onFailure(Call call, final IOException e) {
            Log.e("NetworkApi", "Request for " + requestUrl + " error", e);
            if(null != mLoading) ((Activity)mContext).runOnUiThread(() -> mLoading.dismiss());
            if(null != mCallback) {
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("error_message", e.getLocalizedMessage());
                    errorJson.put("error_code", ErrorCode.ErrorCode_n1);
                } catch (JSONException jex) {
                    jex.printStackTrace();
                }
                runCallBack(mContext, false, errorJson);
            }
        }

        @Override

        public void onResponse(Call call, Response response) throws IOException {

            // The body is read fully into a string, which also closes it, before the indicator is
            // dismissed.
            final String respString = response.body().string();
            Log.i("NetworkApi", "Request for " + requestUrl + ": " + respString);
            if(null != mLoading) ((Activity)mContext).runOnUiThread(() -> mLoading.dismiss());
            try {
                JSONObject resultJson = new JSONObject(respString);
                // The presence of error_code alone marks a failure, whatever its value; JSON
                // without that field is passed to onSuccess.
                if (resultJson.has("error_code")) {
                    // 读取错误代码
                    int errorCode = resultJson.getInt("error_code");
                    // For the upgrade code an event is posted and the method returns, so the
                    // caller receives neither onSuccess nor onFail.
                    if (ErrorCode.ErrorCode_999 == errorCode) {
                        // 非常规错误，需要升级APP
                        EventBus.getDefault().post(new AppNeedUpgradeEvent());
                        return;
                    }

                    // For the session, suspension and service codes the app logs out first, and
                    // the caller's onFail still runs afterwards with the same JSON.
                    if (ErrorCode.ErrorCode_106 == errorCode) {
                        // 非常规错误，未登录或Session过期
                        XpalApp.getAuthenManager().onLogout(false, null, 0);
                    } else if (ErrorCode.ErrorCode_107 == errorCode) {
                        // 账号被暂停使用
                        XpalApp.getAuthenManager().onLogout(false, AccountSuspendActivity.class, 0);
                    } else if (ErrorCode.ErrorCode_993 == errorCode) {
                        // 服务不可用
                        XpalApp.getAuthenManager().onLogout(false, ServiceUnavailableActivity.class, 0);
                    }
                    runCallBack(mContext, false, resultJson);
                } else {
                    runCallBack(mContext, true, resultJson);
                }

            } catch (Exception e) {
                // An unparseable body or a missing integer code is routed to onFailure, so the
                // caller gets the client-built error JSON with code -1 and the exception message.
                e.printStackTrace();
                onFailure(call, new IOException(e.getLocalizedMessage()));
                return;
            }
        }

        private void runCallBack(Context context, boolean isSuccess, JSONObject resultJson) {
            if (null == mCallback) {
                return;
            }
            // Callbacks run on the UI thread when the context is an Activity; otherwise they run
            // on OkHttp's worker thread.
            if (context instanceof Activity) {
                ((Activity)context).runOnUiThread(() -> runCallBack(isSuccess, resultJson));
            } else {
                runCallBack(isSuccess, resultJson);
            }
        }

        private void runCallBack(boolean isSuccess, JSONObject resultJson) {
            if (isSuccess) {
                mCallback.onSuccess(resultJson);
            } else {
                mCallback.onFail(resultJson);
            }
        }
    }

    /**
     * onSuccess receives the server's JSON; onFail receives either the server's JSON with
     * error_code or the client-built one with code -1.
     */
    public interface OnResponseCallBack {
        void onSuccess(JSONObject resultJson);
        void onFail(JSONObject errorJson);
    }
}
