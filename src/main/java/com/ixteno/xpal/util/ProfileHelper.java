/*
 * Converts server JSON into Profile and Settings objects and turns profile values into display
 * text. Dictionary-backed fields map an integer index to an entry of a string array through
 * dictRef, ages are computed from a birthday string, and location strings are built from city,
 * state and country. Methods taking People pass it where a Profile is expected, so People is a
 * Profile subtype and shares these accessors. Reflection drives the rest: SharedStore fields are
 * compared to detect changes, and fields annotated with ProfileItem become titled items, are
 * counted as filled, or are searched for the first empty one. The only state is the static dictRef
 * table, filled once by the static initializer.
 */
package com.ixteno.xpal.util;

import android.util.Log;
import android.util.SparseArray;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.annotation.SharedStore;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.bean.ProfileItem;
import com.ixteno.xpal.bean.Settings;
import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileHelper {
    /**
     * Maps a profile field name to the string-array resource listing its choices;
     * getProfileFieldText resolves only names present here, so a new dictionary field without an
     * entry always renders as empty text.
     */
    public static final Map<String, Integer> dictRef = new HashMap<>();
    static {
        dictRef.put("body_type", R.array.body_type);
        dictRef.put("drinking", R.array.drinking_list);
        dictRef.put("education", R.array.education_list);
        dictRef.put("ethnicity", R.array.ethnicity_list);
        dictRef.put("eye_color", R.array.eye_color);
        // Gender is stored under the sexuality key (initProfileData reads it from there), so this
        // entry serves the gender value.
        dictRef.put("sexuality", R.array.gender_option);
        dictRef.put("hair_color", R.array.hair_color);
        dictRef.put("occupation", R.array.occupation_list);
        dictRef.put("relationship", R.array.relationship_status);
        dictRef.put("smoking", R.array.smoking_list);
        dictRef.put("orientation", R.array.sex_orientation);
    }

    /**
     * A missing ds falls back to K, and vy counts as on only when greater than zero, so an absent
     * key or 0 means off.
     */
    public static Settings parseUserSettings(JSONObject jsonSettings) {
        Settings settings = new Settings();
        settings.distanceUnit = jsonSettings.optString("ds", "K");
        settings.isVerifiedMessageOnly = jsonSettings.optInt("vy", 0) > 0;
        return settings;
    }

    /**
     * Calls every setter below even when its key is absent, passing the default instead: 0 for
     * numbers, an empty string for text, and 1 only for verify_status. A partial server object
     * therefore never throws here.
     */
    public static void initProfileData(Profile profile, JSONObject jsonObject) {
        // The id is taken from uid, else user_id, else _id, else empty; e.g. an object holding
        // only user_id 7 yields 7.
        profile.setId(jsonObject.optString("uid", jsonObject.optString("user_id", jsonObject.optString("_id"))));
        profile.setNickname(jsonObject.optString("nickname"));
        profile.setGender(jsonObject.optInt("sexuality", 0));
        profile.setHeadImage(jsonObject.optString("headimg"));
        profile.setHeadImagePending(jsonObject.optString("headimg_tmp"));
        profile.setBirthday(jsonObject.optString("birthday"));
        profile.setHeight(jsonObject.optInt("height", 0));
        profile.setRelationship(jsonObject.optInt("relationship", 0));
        profile.setBodyType(jsonObject.optInt("body_type", 0));
        profile.setEyeColor(jsonObject.optInt("eye_color", 0));
        profile.setHairColor(jsonObject.optInt("hair_color", 0));
        profile.setEthnicity(jsonObject.optInt("ethnicity", 0));
        profile.setOccupation(jsonObject.optInt("occupation", 0));
        profile.setEducation(jsonObject.optInt("education", 0));
        profile.setSmoking(jsonObject.optInt("smoking", 0));
        profile.setDrinking(jsonObject.optInt("drinking", 0));
        profile.setAboutMe(jsonObject.optString("about_me"));
        profile.setVipStatus(jsonObject.optInt("vip_status", 0));
        profile.setVerifyStatus(jsonObject.optInt("verify_status", 1));
        profile.setVoiceIntro(jsonObject.optString("voice_intro"));
        profile.setVoiceLength(jsonObject.optInt("voice_time", 0));
        profile.processed = jsonObject.optInt("processed", 0);
        profile.isTester = jsonObject.optInt("is_tester", 0);
        profile.sexualOrientation = jsonObject.optInt("orientation", 0);
        profile.verifyImage = jsonObject.optString("verify_img");
        profile.video = jsonObject.optString("video");
        profile.setAlbumImageList(jsonObject.optJSONArray("common_album"));
        profile.setPrivatePhotoList(jsonObject.optJSONArray("private_album"));
        setProfileLocationFromJson(profile, jsonObject);
        // Hobbies are joined with commas, e.g. music and golf become music,golf; an absent or
        // empty array skips the setter, so the profile keeps its previous hobbies.
        JSONArray hobbies = jsonObject.optJSONArray("hobbies");
        if (hobbies != null && hobbies.length() > 0) {
            List<String> hobbyList = new ArrayList<>();
            for (int i = 0; i < hobbies.length(); i++) {
                hobbyList.add(hobbies.optString(i));
            }
            profile.setHobbies(StringUtils.toStringBuilder(hobbyList, ",").toString());
        }
        // Each entry is an object whose value is kept; non-object entries are skipped, and the
        // comma-joined result is what getInterestedInList later splits back into numbers.
        JSONArray interestedInArray = jsonObject.optJSONArray("interested_in");
        if (interestedInArray != null && interestedInArray.length() > 0) {
            List<String> interestedInList = new ArrayList<>();
            for (int i = 0; i < interestedInArray.length(); i++) {
                JSONObject item = interestedInArray.optJSONObject(i);
                if (item != null) {
                    interestedInList.add(item.optString("value"));
                }
            }
            profile.setInterestedIn(StringUtils.toStringBuilder(interestedInList, ",").toString());
        }
    }

    /**
     * Country, state and city are each set only when their nested object is present, so missing
     * parts leave the profile's earlier values; ids default to 0 through optInt. The State is
     * stored in the district slot that getLocation reads.
     */
    public static void setProfileLocationFromJson(Profile profile, JSONObject jsonObject) {
        JSONObject jsonLocItem = jsonObject.optJSONObject("country");
        if (jsonLocItem != null) {
            Country country = new Country(jsonLocItem.optInt("id"), jsonLocItem.optString("name"), null);
            country.iso = jsonLocItem.optString("iso");
            profile.setCountry(country);
        }
        jsonLocItem = jsonObject.optJSONObject("state");
        if (jsonLocItem != null) {
            profile.setDistrict(new State(jsonLocItem.optInt("id"), jsonLocItem.optString("name"), jsonLocItem.optInt("country_id")));
        }
        jsonLocItem = jsonObject.optJSONObject("city");
        if (jsonLocItem != null) {
            profile.setCity(new City(jsonLocItem.optInt("id"), jsonLocItem.optString("name"), jsonLocItem.optInt("state_id")));
        }
    }

    /**
     * Returns empty text when the index is 0 or negative, which means unset, or when the field has
     * no dictRef entry; e.g. smoking with index 2 asks Dictionary for item 2 of the smoking array.
     */
    public static String getProfileFieldText(String fieldName, int index) {
        String text = "";
        if (index > 0 && dictRef.containsKey(fieldName)) {
            text = Dictionary.getItem(dictRef.get(fieldName), index);
        }
        return text;
    }

    /**
     * Parses a comma-joined string such as 1,2 into [1, 2]. Parsing stops at the first token that
     * is not a number, and the values parsed before it are returned, so 1,x,3 gives [1]. An empty
     * string gives an empty list, because split yields one empty token that fails to parse. A null
     * argument throws.
     */
    public static List<Integer> getInterestedInList(String interestedIn) {
        List<Integer> interestedInInts = new ArrayList<>();
        String[] intArray = interestedIn.split(",");
        try {
            for (String anIntArray : intArray) {
                interestedInInts.add(new Integer(anIntArray));
            }
        } catch (NumberFormatException nfe) {
            return interestedInInts;
        }
        return interestedInInts;
    }

    /**
     * Resolves the stored indexes against the same gender array that labels a profile's own
     * gender.
     */
    public static String[] getInterestedInStringArray(String interestedIn) {
        return Dictionary.getMultiItems(R.array.gender_option, getInterestedInList(interestedIn));
    }

    /**
     * Returns true at the first field that carries SharedStore, is marked comparable, and whose
     * two values differ according to Common.isObjectEquals. Only fields declared on Profile itself
     * are checked, not inherited ones. A field whose read throws is skipped silently and counts as
     * unchanged.
     */
    public static boolean isProfileChange(Profile origProfile, Profile newProfile) {
        boolean isChg = false;
        Field[] fields = Profile.class.getDeclaredFields();
        SharedStore fieldAnnotation;
        Object origValue, newValue;
        for (Field field : fields) {
            fieldAnnotation = field.getAnnotation(SharedStore.class);
            if (fieldAnnotation != null) {
                try {
                    origValue = field.get(origProfile);
                    newValue = field.get(newProfile);
                    if (fieldAnnotation.comparable() && !Common.isObjectEquals(origValue, newValue)) {
                        isChg = true;
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
        return isChg;
    }

    /**
     * Computes whole years from the birthday. A string with a slash after its first character is
     * parsed with DateUtils.sdf; any other string is parsed with stdSdf. Null, unparsable text and
     * future birth dates all yield 0.
     */
    public static int getAge(String birthday) {
        int age = 0;
        if (birthday != null) {
            try {
                Date birthDate;
                if (birthday.indexOf("/") > 0) {
                    birthDate = DateUtils.sdf.parse(birthday);
                } else {
                    birthDate = DateUtils.stdSdf.parse(birthday);
                }
                Calendar birthCal = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();
                if (!cal.getTime().before(birthDate)) {
                    age = cal.get(Calendar.YEAR);
                    int curM = cal.get(Calendar.MONTH);
                    int curD = cal.get(Calendar.DATE);
                    birthCal.setTime(birthDate);
                    int birthYear = birthCal.get(Calendar.YEAR);
                    int birthM = birthCal.get(Calendar.MONTH);
                    int birthD = birthCal.get(Calendar.DATE);
                    age -= birthYear;
                    // Birthday not reached yet this year
                    if (curM <= birthM) {
                        // With equal months the day decides, e.g. current day 10 and birth day 15
                        // subtract one year. A birth month later than the current month also
                        // subtracts one.
                        if (curM == birthM) {
                            if (curD < birthD) {
                                age--;
                            }
                        } else {
                            age--;
                        }
                    }
                }
            } catch (Exception e) {
                age = 0;
            }
        }
        return age;
    }

    /**
     * Prefers the age already set on the person and derives it from the birthday only when that
     * age is 0.
     */
    public static int getAge(People people) {
        int age = people.getAge();
        if (age == 0) {
            age = getAge(people.getBirthday());
        }
        return age;
    }

    public static String getSimpleLocation(Profile profile) {
        return getLocation(profile.getCountry(), profile.getDistrict(), profile.getCity(), false);
    }

    /**
     * Produces the gender text, then a dot separator and the relationship text only when
     * relationship is set. A gender of 0 gives empty gender text, so the result can begin with the
     * separator.
     */
    public static String getShortProfileForCard(Profile profile) {
        StringBuffer profileStr = new StringBuffer();
        profileStr.append(getProfileFieldText("sexuality", profile.getGender()));
        if (profile.getRelationship() > 0) {
            profileStr.append(" ").append(XpalApp.getContext().getResources().getString(R.string.dot)).append(" ");
            profileStr.append(getProfileFieldText("relationship", profile.getRelationship()));
        }
        return profileStr.toString();
    }

    /**
     * Joins the age label and the short location with a slash, leaving out whichever part is
     * empty. The age is resolved as in getAge(People); an age of 0 or less omits the label.
     */
    public static String getAgeAndLocation(People people) {
        StringBuffer profileStr = new StringBuffer();
        int age;
        if (people.getAge() == 0) {
            age = getAge(people.getBirthday());
        } else {
            age = people.getAge();
        }
        if (age > 0) {
            profileStr.append(XpalApp.getContext().getResources().getString(R.string.year_old, age));
        }
        String location = getSimpleLocation(people);
        if (!Common.empty(location)) {
            if (profileStr.length() > 0) {
                profileStr.append(" / ");
            }
            profileStr.append(location);
        }
        return profileStr.toString();
    }

    public static String getGenderAndLocation(People people) {
        StringBuffer profileStr = new StringBuffer();
        profileStr.append(getProfileFieldText("sexuality", people.getGender()));
        String location = getSimpleLocation(people);
        if (!Common.empty(location)) {
            if (profileStr.length() > 0) {
                profileStr.append(" / ");
            }
            profileStr.append(location);
        }
        return profileStr.toString();
    }

    /**
     * Only a distance strictly between 0 and 200 is shown as a formatted distance; 0, negative
     * values and anything larger fall back to the place name.
     */
    public static String getLocationOrDistance(People people) {
        double distance = people.getDistance();
        if (distance > 0.0 && distance < 200) {
            return Common.formatDistance(distance);
        }
        return getSimpleLocation(people);
    }

    public static String getNickAndAge(People people) {
        return getNickAndAge(people.getNickname(), people.getBirthday(), people.getAge());
    }

    /**
     * Appends a comma and the age only when the age is positive; an age of 0 is first replaced by
     * the one derived from the birthday. E.g. nick with age 0 and a birthday giving 31 becomes
     * nick, 31.
     */
    public static String getNickAndAge(String nickname, String birthday, int age) {
        StringBuffer nickAndAge = new StringBuffer();
        nickAndAge.append(nickname);
        if (age == 0) {
            age = getAge(birthday);
        }
        if (age > 0) {
            nickAndAge.append(", ").append(age);
        }
        return nickAndAge.toString();
    }

    /**
     * The city comes first when present. The state is added only when there is no city or fullMode
     * is set. The country follows after a comma as its iso code, or appears as its full name when
     * nothing precedes it. E.g. a city plus a country with iso FR gives city, FR; a country alone
     * gives its name.
     */
    public static String getLocation(Country country, State district, City city, boolean fullMode) {
        StringBuilder location = new StringBuilder();
        if (city != null && !Common.empty(city.name)) {
            location.append(city.name);
        }
        if ((location.length() == 0 || fullMode) && district != null && !Common.empty(district.name)) {
            if (location.length() > 0) {
                location.append(", ");
            }
            location.append(district.name);
        }
        if (country != null) {
            if (location.length() > 0) {
                location.append(", ").append(country.iso);
            } else {
                location.append(country.name);
            }
        }
        return location.toString();
    }

    /**
     * Compares the id against the logged-in profile held by UserInfoHolder, using
     * Common.isObjectEquals.
     */
    public static boolean isOwner(String userId) {
        return Common.isObjectEquals(userId, UserInfoHolder.getInstance().getProfile().getId());
    }

    /**
     * Matches the support account either by the id 1 or by the name support in any letter case.
     */
    public static boolean isSupportUser(String userId, String userName) {
        return "1".equals(userId) || "support".equalsIgnoreCase(userName);
    }

    /**
     * Scans public fields, inherited ones included, that carry the ProfileItem annotation. For
     * each non-empty field it calls the no-argument method named by helperFunc to get the display
     * text and pairs it with the title at titleRes in ResArrays.PROFILE_TITLE. Items are keyed by
     * the annotation's index, so two fields sharing an index keep only the one reached last.
     */
    public static List<ProfileItem> getProfileItemList(Profile profile) {
        SparseArray<ProfileItem> basicInfo = new SparseArray<>();
        Field[] fields = profile.getClass().getFields();
        com.ixteno.xpal.annotation.ProfileItem fieldAnnotation;
        for (Field field : fields) {
            try {
                fieldAnnotation = field.getAnnotation(com.ixteno.xpal.annotation.ProfileItem.class);
                if (fieldAnnotation != null) {
                    Object origValue = field.get(profile);
                    if (!Common.empty(origValue)) {
                        Method helperFunc = profile.getClass().getMethod(fieldAnnotation.helperFunc());
                        // The helper must return a String; any other type throws
                        // ClassCastException, which is logged, and that field is skipped.
                        String value = (String)helperFunc.invoke(profile);
                        ProfileItem item = new ProfileItem(ResArrays.PROFILE_TITLE[fieldAnnotation.titleRes()], value);
                        basicInfo.put(fieldAnnotation.index(), item);
                    }
                }
            } catch (Exception e) {
                Log.e("ProfileHelper", "Get basic info list error", e);
            }
        }
        List<ProfileItem> basicInfoList = new ArrayList<>();
        ProfileItem item;
        // Only indexes 0 to 10 are collected, which also orders the items by index; items
        // annotated with any other index are dropped.
        for (int i = 0; i < 11; i++) {
            item = basicInfo.get(i);
            if (item != null) {
                basicInfoList.add(item);
            }
        }
        return basicInfoList;
    }

    /**
     * Counts annotated fields declared on the runtime class itself, unlike the getFields scan in
     * getProfileItemList, and how many of them are non-empty, returning text such as 7/11. A field
     * whose read throws still counts toward the total but not toward the filled count.
     */
    public static String getFilledProfileItemCount(Profile profile) {
        int totalItemCount = 0;
        int filledItemCount = 0;
        Field[] fields = profile.getClass().getDeclaredFields();
        com.ixteno.xpal.annotation.ProfileItem fieldAnnotation;
        for (Field field : fields) {
            try {
                fieldAnnotation = field.getAnnotation(com.ixteno.xpal.annotation.ProfileItem.class);
                if (fieldAnnotation != null) {
                    totalItemCount++;
                    Object value = field.get(profile);
                    if (!Common.empty(value)) {
                        filledItemCount++;
                    }
                }
            } catch (Exception e) {
                Log.e("ProfileHelper", "Get basic info list error", e);
            }
        }
        return filledItemCount + "/" + totalItemCount;
    }

    /**
     * Returns the annotation index of the first empty annotated field, in the order
     * getDeclaredFields reports them, or -1 when all are filled or none can be read.
     */
    public static int getNextUnFilledProfileItemIndex(Profile profile) {
        int itemIndex = -1;
        Field[] fields = profile.getClass().getDeclaredFields();
        com.ixteno.xpal.annotation.ProfileItem fieldAnnotation;
        for (Field field : fields) {
            try {
                fieldAnnotation = field.getAnnotation(com.ixteno.xpal.annotation.ProfileItem.class);
                if (fieldAnnotation != null) {
                    Object origValue = field.get(profile);
                    if (Common.empty(origValue)) {
                        itemIndex = fieldAnnotation.index();
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e("ProfileHelper", "Get basic info list error", e);
            }
        }
        return itemIndex;
    }
}
