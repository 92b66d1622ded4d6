package com.ixteno.xpal.modal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Profile;

import java.util.ArrayList;

/**
 * The profile being edited, shared by the edit screens. It starts as a copy of the current
 * user's profile; each post changes that copy and publishes it again.
 */
public class ProfileEditViewModel extends ViewModel {
    private final Profile profile = UserInfoHolder.getInstance().getProfile().clone();
    private final MutableLiveData<Profile> profileEditLiveData = new MutableLiveData<>(profile);

    public MutableLiveData<Profile> getProfileEditLiveData() {
        return profileEditLiveData;
    }

    public void postProfileNick(String nickname) {
        profile.setNickname(nickname);
        profileEditLiveData.postValue(profile);
    }

    public void postProfileAboutMe(String aboutMe) {
        profile.setAboutMe(aboutMe);
        profileEditLiveData.postValue(profile);
    }

    public void postPrivatePhotos(ArrayList<String> photos) {
        profile.setPrivatePhotoList(new ArrayList<>(photos));
        profileEditLiveData.postValue(profile);
    }
}
