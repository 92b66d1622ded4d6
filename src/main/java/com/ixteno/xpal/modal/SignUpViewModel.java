/*
 * Holds the registration data gathered during sign-up in one LiveData so observers see each
 * change. Both setters get the current RegData through getRegData, change it in place and post it
 * again; because posting is asynchronous, a pending reference is kept until the LiveData holds a
 * value.
 */
package com.ixteno.xpal.modal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixteno.xpal.bean.RegData;

import java.util.Map;

public class SignUpViewModel extends ViewModel {

    private MutableLiveData<RegData> regLiveData;

    private RegData pendingRegData;

    public MutableLiveData<RegData> getRegLiveData() {
        if (null == this.regLiveData) {
            this.regLiveData = new MutableLiveData<>();
        }
        return this.regLiveData;
    }

    /**
     * Prefers the LiveData value, then the pending object, and creates a new RegData only when
     * both are null; since postValue does not set the value at once, a second call before delivery
     * reuses pendingRegData instead of making another object.
     */
    private RegData getRegData() {
        RegData lastData = this.getRegLiveData().getValue();
        if (null == lastData) {
            lastData = this.pendingRegData;
        }
        if (null == lastData) {
            lastData = new RegData();
            this.pendingRegData = lastData;
            this.getRegLiveData().postValue(lastData);
        }
        return lastData;
    }

    public void setRegDataValue(String key, Object value) {
        RegData data = getRegData();
        data.setValue(key, value);
        this.getRegLiveData().postValue(data);
    }

    /**
     * Applies every entry to the same object and posts once, so observers see a single update.
     */
    public void setRegDataValue(Map<String, Object> updateData) {
        RegData data = getRegData();
        for (String key : updateData.keySet()) {
            data.setValue(key, updateData.get(key));
        }
        this.getRegLiveData().postValue(data);
    }
}
