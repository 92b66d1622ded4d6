package com.ixteno.xpal.modal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixteno.xpal.bean.Badge;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.util.BusiLogic;

/**
 * The current user's profile and badge counters, shared by the home page's tabs.
 */
public class ProfileViewModel extends ViewModel {
    private final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
    private final MutableLiveData<Badge> badgeLiveData = new MutableLiveData<>();

    /**
     * Made with the home page: asks for the user's overview, whose reply (profile, badges,
     * settings) reaches the tabs as ProfileUpdateEvent and BadgeUpdateEvent.
     */
    public ProfileViewModel() {
        BusiLogic.getUserOverview();
    }

    public MutableLiveData<Profile> getProfileLiveData() {
        return profileLiveData;
    }

    public MutableLiveData<Badge> getBadgeLiveData() {
        return badgeLiveData;
    }

    public void postProfile(Profile profile) {
        profileLiveData.postValue(profile);
    }
}
