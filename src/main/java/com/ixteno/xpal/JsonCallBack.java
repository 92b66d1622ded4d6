package com.ixteno.xpal;

import org.json.JSONObject;

/**
 * Receives the JSON reply of a finished request.
 */
public interface JsonCallBack {
    void process(JSONObject json);
}
