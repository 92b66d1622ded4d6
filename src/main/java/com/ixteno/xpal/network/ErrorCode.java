/*
 * Names the numeric error codes returned by the server and turns a code into text for the user.
 * getErrorMessage looks the code up in two parallel resource arrays, falling back to a supplied
 * message and then to a generic unknown-error string, while getErrorMessageResource maps codes to
 * string resources through a fixed switch. The two methods use separate tables, so a code can be
 * covered by one and not the other.
 */
package com.ixteno.xpal.network;

import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.util.Common;

public class ErrorCode {
    public static final int ErrorCode_999 = 999;
    public static final int ErrorCode_998 = 998;
    public static final int ErrorCode_997 = 997;
    public static final int ErrorCode_996 = 996;
    public static final int ErrorCode_995 = 995;
    public static final int ErrorCode_994 = 994;

    public static final int ErrorCode_993 = 993;

    public static final int ErrorCode_107 = 107;
    public static final int ErrorCode_106 = 106;

    public static final int ErrorCode_104 = 104;

    public static final int ErrorCode_102 = 102;

    public static final int ErrorCode_101 = 101; // 用户不存在

    public static final int ErrorCode_100 = 100;

    public static final int ErrorCode_201 = 201; // 送玫瑰错误

    public static final int ErrorCode_202 = 202; // 添加关注错误

    public static final int ErrorCode_155 = 155;

    public static final int ErrorCode_156 = 156; // 用户已删除
    public static final int ErrorCode_157 = 157; // 验证码尝试超过次数限制

    public static final int ErrorCode_158 = 158; // 验证码过期

    public static final int ErrorCode_159 = 159; // 请求过于频繁

    public static final int ErrorCode_160 = 160; // 验证码错误

    /**
     * Used on the client side: NetworkService puts it into the JSON it builds when a request fails
     * before a usable response is parsed.
     */
    public static final int ErrorCode_n1 = -1; // 自定义错误码

    /**
     * Loaded on first use and kept for the life of the process; entries at the same index in
     * errorCodeArray and errorMessageArray belong together.
     */
    private static int[] errorCodeArray;
    private static String[] errorMessageArray;
    public static String getErrorMessage(int errorCode, String defaultMessage) {
        if (null == errorCodeArray) {
            errorCodeArray = XpalApp.getContext().getResources().getIntArray(R.array.error_code);
        }
        if (null == errorMessageArray) {
            errorMessageArray = XpalApp.getContext().getResources().getStringArray(R.array.error_code_message);
        }
        // Linear scan that returns the message at the index of the first matching code, so the
        // message array must reach at least that index or the lookup throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < errorCodeArray.length; i++) {
            if (errorCodeArray[i] == errorCode) {
                return errorMessageArray[i];
            }
        }

        // Reached only when the code is not in the table; for example an unknown code with default
        // text "Timeout" returns "Timeout", while a default that Common.empty rejects falls
        // through to the unknown-error string.
        if (!Common.empty(defaultMessage)) {
            return defaultMessage;
        }

        return XpalApp.getContext().getString(R.string.unknown_error);
    }

    public static int getErrorMessageResource(int errorCode) {
        // Codes 999 and 993 have no case here, so they get the unknown-error string along with any
        // unlisted value.
        switch (errorCode) {
            case ErrorCode.ErrorCode_998:
                return R.string.vpn_detected;
            case ErrorCode.ErrorCode_997:
                return R.string.error_997;
            case ErrorCode.ErrorCode_996:
                return R.string.error_996;
            case ErrorCode.ErrorCode_995:
                return R.string.error_995;
            case ErrorCode.ErrorCode_994:
                return R.string.error_994;
            // 107 and 100 share the network-error text.
            case ErrorCode.ErrorCode_107:
            case ErrorCode.ErrorCode_100:
                return R.string.network_error;
            case ErrorCode.ErrorCode_106:
                return R.string.session_expired;
            case ErrorCode.ErrorCode_104:
                return R.string.email_exists;
            case ErrorCode.ErrorCode_102:
                return R.string.wrong_password;
            case ErrorCode.ErrorCode_101:
                return R.string.user_not_exists;
            case ErrorCode.ErrorCode_155:
                return R.string.email_not_correct;
            case ErrorCode.ErrorCode_156:
                return R.string.user_is_deleted;
            case ErrorCode.ErrorCode_157:
                return R.string.try_more_than_limit;
            case ErrorCode.ErrorCode_158:
                return R.string.verify_code_expired;
            case ErrorCode.ErrorCode_159:
                return R.string.request_too_frequent;
            case ErrorCode.ErrorCode_160:
                return R.string.verify_code_wrong;
            case ErrorCode.ErrorCode_201:
                return R.string.send_rose_error;
            case ErrorCode.ErrorCode_202:
                return R.string.add_fav_error;
            case ErrorCode.ErrorCode_n1:
                return R.string.internal_error;
            default:
                return R.string.unknown_error;
        }
    }
}
