package com.ixteno.xpal;

import org.json.JSONObject;

/**
 * Receives the JSON result of a server call.
 */
public interface ResultCallBack {
    void process(JSONObject result);

    /**
     * The call failed; nothing happens unless a caller waits on the answer.
     */
    default void onFail() {
    }
}
