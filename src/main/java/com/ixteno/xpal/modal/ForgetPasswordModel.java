package com.ixteno.xpal.modal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The email and the code entered in the password reset steps.
 */
public class ForgetPasswordModel extends ViewModel {
    private final MutableLiveData<String> emailData = new MutableLiveData<>();
    private final MutableLiveData<String> codeData = new MutableLiveData<>();

    public MutableLiveData<String> getEmailData() {
        return emailData;
    }

    public MutableLiveData<String> getCodeData() {
        return codeData;
    }
}
