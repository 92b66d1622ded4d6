/*
 * Holds the answers gathered across the sign-up steps in one mutable object. Steps write through
 * setValue with a string key and read back through typed getters, so the value for each key has to
 * match the type of its field.
 */
package com.ixteno.xpal.bean;

import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;

import java.io.File;

/**
 * What the sign-up steps collected so far, shared through SignUpViewModel.
 */
public class RegData {
    private String email;
    private String password;
    private String phone;
    private String nickname;
    /**
     * Set from an Integer through setValue, and stays 0 until the sexuality key is set.
     */
    private int sexuality;
    private String birthday;
    private int orientation;
    /**
     * Country, state and city are kept as the CityDatabase entity objects, not as ids.
     */
    private Country country;
    private State state;
    private City city;
    /**
     * Only file references are held; nothing here reads or deletes the files.
     */
    private File avatarFile;
    private File verifyFile;
    private String verifyAction;
    private String aboutMe;

    /**
     * Sets the value stored under key, the name the sign-up steps use. An unknown key is ignored.
     */
    public void setValue(String key, Object value) {
        // A null key makes the switch throw NullPointerException. The cast throws
        // ClassCastException when value has another type. For sexuality and orientation, a null
        // value throws NullPointerException on unboxing; the other keys accept null and clear the
        // field.
        switch (key) {
            case "email":
                email = (String) value;
                break;
            case "password":
                password = (String) value;
                break;
            case "phone":
                phone = (String) value;
                break;
            case "nickname":
                nickname = (String) value;
                break;
            case "sexuality":
                sexuality = (Integer) value;
                break;
            case "birthday":
                birthday = (String) value;
                break;
            case "orientation":
                orientation = (Integer) value;
                break;
            case "country":
                country = (Country) value;
                break;
            case "state":
                state = (State) value;
                break;
            case "city":
                city = (City) value;
                break;
            case "avatarFile":
                avatarFile = (File) value;
                break;
            case "verifyFile":
                verifyFile = (File) value;
                break;
            case "verifyAction":
                verifyAction = (String) value;
                break;
            case "aboutMe":
                aboutMe = (String) value;
                break;
        }
    }

    /**
     * Null until the aboutMe key is set; like every getter here, it returns the field as stored.
     */
    public String getAboutMe() {
        return aboutMe;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSexuality() {
        return sexuality;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getOrientation() {
        return orientation;
    }

    public Country getCountry() {
        return country;
    }

    public State getState() {
        return state;
    }

    public City getCity() {
        return city;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public File getVerifyFile() {
        return verifyFile;
    }

    /**
     * The two chosen verification actions, e.g. "3,1".
     */
    public String getVerifyAction() {
        return verifyAction;
    }
}
