/*
 * Holds one user's profile as a serializable bean: numeric codes for personal attributes,
 * Country/State/City objects, and lists of album and private photo ids. The get...Text methods
 * turn each numeric code into display text through ProfileHelper.getProfileFieldText with the
 * matching key constant, and hobbies are kept as a comma-separated string that getHobbyList
 * parses. Photo lists are filled from JSON arrays or one id at a time with duplicates skipped, and
 * syncAlbum copies them from the profile held by UserInfoHolder. clone builds a separate copy with
 * its own lists, while clear resets the descriptive attributes and location but leaves identity,
 * images and status untouched.
 */
package com.ixteno.xpal.bean;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.annotation.SharedStore;
import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.Dictionary;
import com.ixteno.xpal.util.ProfileHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Profile implements Serializable {
	/**
	 * Changing this value makes previously serialized Profile instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 223428297639L;
	/**
	 * isFemale and isGenderFemale accept S_O_BISEXUAL's value 4 as well as GENDER_FEMALE, so codes
	 * 2 and 4 both count as female there.
	 */
	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;
	public static final int S_O_STRAIGHT = 1;
	public static final int S_O_GAY = 2;
	public static final int S_O_LESBIAN = 3;
	public static final int S_O_BISEXUAL = 4;

	public static final String ID = "uid";
	public static final String IMAGE_MAIN = "headimg";
	public static final String IMAGE_MAIN_TMP = "headimg_tmp";
	public static final String NICKNAME = "nickname";
	public static final String BIRTHDAY = "birthday";
	public static final String ABOUT_ME = "about_me";
	public static final String COUNTRY = "country";
	public static final String DISTRICT = "state";
	public static final String CITY = "city";
	public static final String OCCUPATION = "occupation";
	public static final String COMMON_ALBUM = "common_album";
	public static final String PRIVATE_ALBUM = "private_album";
	public static final String PROCESSED = "processed";

	/**
	 * Several of these keys are passed with a numeric code to ProfileHelper.getProfileFieldText by
	 * the get...Text methods below to pick the text for that attribute.
	 */
	public static final String DRINKING = "drinking";
	public static final String SEXUAL_ORIENTATION = "orientation";
	public static final String HOBBIES = "hobbies";
	public static final String BODY_TYPE = "body_type";
	public static final String HEIGHT = "height";
	public static final String EDUCATION = "education";
	public static final String GENDER = "sexuality";
	public static final String EYE_COLOR = "eye_color";
	public static final String ETHNICITY = "ethnicity";
	public static final String HAIR_COLOR = "hair_color";
	public static final String RELATIONSHIP = "relationship";
	public static final String SMOKING = "smoking";
	public static final String INTERESTED_IN = "interested_in";

    /**
     * VERIFY_STATUS also serves as the request parameter name in SearchFilter.fillRequestParams.
     */
    public static final String VIP_STATUS = "vip_status";
    public static final String TESTER = "is_tester";
    public static final String VERIFY_STATUS = "verify_status";	// Verify status: 1- init, 2- pending, 3- fail, 4 - success
    public static final String VIDEO = "video";
    public static final String VOICE_INTRO="voice_intro";
    public static final String VOICE_LENGTH="voice_time";

    /**
     * The verifyStatus field starts at 0, below VERIFY_INIT, and needVerified treats 0 the same
     * way as VERIFY_INIT.
     */
    public static final int VERIFY_INIT = 1;
    public static final int VERIFY_PENDING = 2;
    public static final int VERIFY_FAILED = 3;
    public static final int VERIFY_SUCCESS = 4;

	/**
	 * id starts as "0" rather than null, so reads before any data is loaded still get a non-null
	 * string.
	 */
	@SharedStore(key = "id", comparable = false)
	public String id = "0";

	@SharedStore(key="processed", type = "int", comparable = false)
	public int processed = 0;

	@SharedStore(key = TESTER, type = "int", comparable = false)
	public int isTester = 0;

	@SharedStore(key = "vipStatus", type = "int", comparable = false)
	public int vipStatus = 0;

	@SharedStore(key = "verifyStatus", type = "int", comparable = false)
	public int verifyStatus = 0;

    @SharedStore(key = "aboutMe")
    public String aboutMe = "";
    @SharedStore(key = "birthday")
	public String birthday;
    @SharedStore(key = "country", objClass=Country.class, type = "object")
    public Country country;

    @SharedStore(key = "district", objClass=State.class, type = "object")
    public State district;

    @SharedStore(key = "city", objClass=City.class, type = "object")
    public City city;
    @SharedStore(key = "nickname")
    public String nickname = "";
	@SharedStore(key = "gender", type = "int")
    public int gender;
	@SharedStore(key = "interestedIn")
    public String interestedIn;
	/**
	 * Each helperFunc string must match the name of a get...Text method below, and the index
	 * values 0 to 10 appear once each across the eleven fields that carry ProfileItem.
	 */
	@SharedStore(key = "height", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 0, helperFunc = "getHeightText", index = 0)
    public int height;
	@SharedStore(key = "relationship", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 1, helperFunc = "getRelationText", index = 7)
    public int relationship;
	@SharedStore(key = "ethnicity", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 2, helperFunc = "getEthnicityText", index = 4)
    public int ethnicity;
	@SharedStore(key = "occupation", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 3, helperFunc = "getOccupationText", index = 1)
    public int occupation;
	@SharedStore(key = "education", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 4, helperFunc = "getEducationText", index = 3)
    public int education;
	// Sexual orientation, 1 - straight, 2 - gay, 3 - lesbian, 4 - bisexual
	@SharedStore(key = "orientation", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 5, helperFunc = "getSexualOrientationText", index = 10)
    public int sexualOrientation;
	@SharedStore(key = "smoking", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 6, helperFunc = "getSmokingText", index = 8)
    public int smoking;
	@SharedStore(key = "drinking", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 7, helperFunc = "getDrinkingText", index = 9)
    public int drinking;
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 8, helperFunc = "getBodyTypeText", index = 2)
	@SharedStore(key = "bodyType", type = "int")
    public int bodyType;
	@SharedStore(key = "eyeColor", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 9, helperFunc = "getEyeColorText", index = 5)
    public int eyeColor;
	@SharedStore(key = "hairColor", type = "int")
	@com.ixteno.xpal.annotation.ProfileItem(titleRes = 10, helperFunc = "getHairColorText", index = 6)
    public int hairColor;
    /**
     * Holds comma-separated numeric codes such as "1,4,7"; the empty default makes getHobbyList
     * return an empty list.
     */
    @SharedStore(key = "hobbies")
    public String hobbies = "";
    @SharedStore(key="voiceIntro", comparable = false)
    public String voiceIntro;
    @SharedStore(key="voiceLength", type = "int", comparable = false)
    public int voiceLength;
	@SharedStore(key = "headImage", comparable = false)
    public String headImage;
    /**
     * When non-empty, getWrappedHeadImage returns this instead of headImage.
     */
    @SharedStore(key = "headImagePending", comparable = false)
    public String headImagePending;
	/**
	 * Both photo lists start empty rather than null, so the contains checks in the add methods
	 * work before any JSON is loaded.
	 */
	@SharedStore(key = "userAlbumImageList", type = "list", listAddFunc = "addUserAlbumImage", comparable = false)
    public ArrayList<String> userAlbumImageList = new ArrayList<String>();

	@SharedStore(key = "userPrivatePhotoList", type = "list", listAddFunc = "addPrivatePhoto", comparable = false)
    public ArrayList<String> userPrivatePhotoList = new ArrayList<String>();

	@SharedStore(key = "verifyImage", comparable = false)
    public String verifyImage;

	@SharedStore(key = "video", comparable = false)
	public String video;

	public Profile() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getVipStatus() {
		return vipStatus;
	}

	/**
	 * Any positive vipStatus counts as VIP; 0 and negative values do not.
	 */
	public boolean isVip() {
		return this.vipStatus > 0;
	}

	public void setVipStatus(int vipStatus) {
		this.vipStatus = vipStatus;
	}

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public boolean isVerified() {
		return verifyStatus == VERIFY_SUCCESS;
	}

	/**
	 * True for 0, negative values, VERIFY_INIT and VERIFY_FAILED; false while pending and after
	 * success.
	 */
	public boolean needVerified() {
		return verifyStatus <= VERIFY_INIT || verifyStatus == VERIFY_FAILED;
	}

	public String getAboutMe() {
		return aboutMe;
	}

	public void setAboutMe(String aboutMe) {
		this.aboutMe = aboutMe;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public State getDistrict() {
		return district;
	}

	public void setDistrict(State district) {
		this.district = district;
	}

	public City getCity() {
		return city;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * Returns true for codes 2 and 4; isGenderFemale below applies the same test to a value passed
	 * in.
	 */
	public boolean isFemale() {
		return gender == GENDER_FEMALE || gender == S_O_BISEXUAL;
	}

	public static boolean isGenderFemale(int value) {
		return value == GENDER_FEMALE || value == S_O_BISEXUAL;
	}

	public String getInterestedIn() {
		return interestedIn;
	}

	public void setInterestedIn(String interestedIn) {
		this.interestedIn = interestedIn;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Joins the raw height with Common.cm2InchFeet's conversion in parentheses, e.g. 170 gives
	 * "170(" followed by cm2InchFeet(170) and ")".
	 */
	public String getHeightText() {
		return height + "(" + Common.cm2InchFeet(height) + ")";
	}

	public void setRelationship(int relationship) {
		this.relationship = relationship;
	}

	public int getRelationship() {
		return relationship;
	}

	/**
	 * Like the other get...Text methods, looks up the display text for the stored code under its
	 * key constant; these are the methods named by the ProfileItem helperFunc strings.
	 */
	public String getRelationText() {
		return ProfileHelper.getProfileFieldText(RELATIONSHIP, relationship);
	}

	public int getEthnicity() {
		return ethnicity;
	}

	public void setEthnicity(int ethnicity) {
		this.ethnicity = ethnicity;
	}

	public String getEthnicityText() {
		return ProfileHelper.getProfileFieldText(ETHNICITY, ethnicity);
	}

	public int getOccupation() {
		return occupation;
	}

	public void setOccupation(int occupation) {
		this.occupation = occupation;
	}

	public String getOccupationText() {
		return ProfileHelper.getProfileFieldText(OCCUPATION, occupation);
	}

	public int getEducation() {
		return education;
	}

	public void setEducation(int education) {
		this.education = education;
	}

	public String getEducationText() {
		return ProfileHelper.getProfileFieldText(EDUCATION, education);
	}

	public String getSexualOrientationText() {
		return ProfileHelper.getProfileFieldText(SEXUAL_ORIENTATION, sexualOrientation);
	}

	public int getSmoking() {
		return smoking;
	}

	public void setSmoking(int smoking) {
		this.smoking = smoking;
	}

	public String getSmokingText() {
		return ProfileHelper.getProfileFieldText(SMOKING, smoking);
	}

	public int getDrinking() {
		return drinking;
	}

	public void setDrinking(int drinking) {
		this.drinking = drinking;
	}

	public String getDrinkingText() {
		return ProfileHelper.getProfileFieldText(DRINKING, drinking);
	}

	public int getBodyType() {
		return bodyType;
	}

	public void setBodyType(int bodyType) {
		this.bodyType = bodyType;
	}

	public String getBodyTypeText() {
		return ProfileHelper.getProfileFieldText(BODY_TYPE, bodyType);
	}

	public int getEyeColor() {
		return eyeColor;
	}

	public void setEyeColor(int eyeColor) {
		this.eyeColor = eyeColor;
	}

	public String getEyeColorText() {
		return ProfileHelper.getProfileFieldText(EYE_COLOR, eyeColor);
	}

	public int getHairColor() {
		return hairColor;
	}

	public void setHairColor(int hairColor) {
		this.hairColor = hairColor;
	}

	public String getHairColorText() {
		return ProfileHelper.getProfileFieldText(HAIR_COLOR, hairColor);
	}

	public String getHobbies() {
		return hobbies;
	}

    /**
     * Splits hobbies on commas and parses each trimmed piece; parsing stops at the first
     * non-number and keeps what came before it, e.g. "1, 3,x,5" gives [1, 3], and "" gives an
     * empty list because the single empty piece fails to parse.
     */
    public List<Integer> getHobbyList() {
		List<Integer> result = new ArrayList<>();
		String[] items = hobbies.split(",");
		try {
			for (String item : items) {
				result.add(new Integer(item.trim()));
			}
		} catch (NumberFormatException e) {
		}
		return result;
	}

	public String[] getHobbyStringArray() {
    	// Maps the parsed hobby codes to entries of the hobby_list array resource through
    	// Dictionary.getMultiItems.
    	return Dictionary.getMultiItems(R.array.hobby_list, getHobbyList());
	}

	public void setHobbies(String hobbies) {
		this.hobbies = hobbies;
	}

	public String getVoiceIntro() {
		return voiceIntro;
	}

	public void setVoiceIntro(String voiceIntro) {
		this.voiceIntro = voiceIntro;
	}

	public int getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(int voiceLength) {
		this.voiceLength = voiceLength;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	/**
	 * Prefers the pending head image whenever Common.empty reports it non-empty, otherwise returns
	 * headImage, which may itself be null.
	 */
	public String getWrappedHeadImage() {
		if (!Common.empty(headImagePending)) {
			return headImagePending;
		}
		return headImage;
	}

	public String getHeadImagePending() {
		return headImagePending;
	}

	public void setHeadImagePending(String headImage) {
		this.headImagePending = headImage;
	}

	/**
	 * Get the user album image id at the given index of userAlbumImageList.
	 *
	 * @param index
	 * @return the image id, or null when the index is out of range
	 */
	public String getUserAlbumImage(int index) {
		if (index >= 0 && index < userAlbumImageList.size())
			return userAlbumImageList.get(index);
		else
			return null;
	}

	public ArrayList<String> getUserAlbumImageList() {
		return userAlbumImageList;
	}

	public void setUserAlbumImageList(
			ArrayList<String> mUserAlbumImageList) {
		// Stores the caller's list itself, so later changes the caller makes to it show up in this
		// profile.
		this.userAlbumImageList = mUserAlbumImageList;
	}

	/**
	 * Replaces the album list with a new one built from the array; a null or empty array leaves it
	 * empty, and duplicates are dropped by addUserAlbumImage, e.g. ["a","b","a"] gives [a, b].
	 */
	public void setAlbumImageList(JSONArray photos) {
		userAlbumImageList = new ArrayList<>();
		if (photos != null && photos.length() > 0) {
			// user photos
			for (int i = 0; i < photos.length(); i++) {
				addUserAlbumImage(photos.optString(i));
			}
		}
	}

	/**
	 * Adds the id only when it is not already present, keeping the list free of duplicates; the
	 * check is a linear scan.
	 */
	public void addUserAlbumImage(String id) {
		if (!userAlbumImageList.contains(id)) {
			userAlbumImageList.add(id);
		}
	}

	/**
	 * Replaces the id at an existing position and silently ignores an out-of-range index; unlike
	 * addUserAlbumImage it makes no duplicate check.
	 */
	public void setUserAlbumImage(String id, int index) {
		if (index >= 0 && index < userAlbumImageList.size()) {
			userAlbumImageList.set(index, id);
		}
	}

	public void removeUserAlbumImage(String id) {
		// Removes the first matching id; an id that is not present leaves the list unchanged.
		userAlbumImageList.remove(id);
	}

	public ArrayList<String> getPrivatePhotoList() {
		return userPrivatePhotoList;
	}

	public void setPrivatePhotoList(ArrayList<String> privatePhotos) {
		// Like setUserAlbumImageList, keeps the caller's list rather than a copy.
		this.userPrivatePhotoList = privatePhotos;
	}

	public void setPrivatePhotoList(JSONArray privatePhotos) {
		// Same rebuild as setAlbumImageList, applied to the private photo list.
		userPrivatePhotoList = new ArrayList<>();
		if (privatePhotos != null && privatePhotos.length() > 0) {
			// private photos
			for (int i = 0; i < privatePhotos.length(); i++) {
				addPrivatePhoto(privatePhotos.optString(i));
			}
		}
	}

	public void addPrivatePhoto(String id) {
		if (!userPrivatePhotoList.contains(id)) {
			userPrivatePhotoList.add(id);
		}
	}

	public void removePrivatePhoto(String id) {
		if (userPrivatePhotoList.contains(id)) {
			userPrivatePhotoList.remove(id);
		}
	}

	public void syncAlbum() {
		// Copies both photo lists from the profile held by UserInfoHolder into new lists, so later
		// edits to either profile's lists stay separate; the holder must already have a profile.
		Profile profile = UserInfoHolder.getInstance().getProfile();
		this.userAlbumImageList = new ArrayList<String>(profile.getUserAlbumImageList());
		this.userPrivatePhotoList = new ArrayList<String>(profile.getPrivatePhotoList());
	}

	/**
	 * Builds a new Profile field by field: the two photo lists get their own copies, while the
	 * Country, State and City objects are shared. processed, headImagePending and verifyImage are
	 * not copied and keep their defaults in the copy.
	 */
	@Override
	public Profile clone() {
		Profile temp = new Profile();
		temp.setBodyType(bodyType);
		temp.setEyeColor(eyeColor);
		temp.setHairColor(hairColor);
		temp.setEthnicity(ethnicity);
		temp.setOccupation(occupation);
		temp.setEducation(education);
		temp.setSmoking(smoking);
		temp.setDrinking(drinking);
		temp.setRelationship(relationship);
		temp.setGender(gender);
		temp.setInterestedIn(interestedIn);
		temp.setAboutMe(aboutMe);
		temp.setBirthday(birthday);
		temp.setHeight(height);
		temp.setHobbies(hobbies);
		temp.setId(id);
		temp.setNickname(nickname);
		temp.setHeadImage(headImage);
		temp.setUserAlbumImageList((ArrayList<String>)userAlbumImageList.clone());
		temp.setPrivatePhotoList((ArrayList<String>)userPrivatePhotoList.clone());
		temp.setVipStatus(vipStatus);
		temp.setCountry(country);
		temp.setDistrict(district);
		temp.setCity(city);
		temp.setVerifyStatus(verifyStatus);
		temp.setVoiceIntro(voiceIntro);
		temp.setVoiceLength(voiceLength);
		temp.sexualOrientation = sexualOrientation;
		temp.isTester = isTester;
		temp.video = video;
		return temp;
	}

	/**
	 * Resets the descriptive attributes, hobbies, about text and location; id, nickname, gender,
	 * birthday, interestedIn, sexualOrientation, images, photo lists and status fields keep their
	 * values.
	 */
	public void clear() {
		setHeight(0);
		setEthnicity(0);
		setHobbies("");
		setBodyType(0);
		setEyeColor(0);
		setHairColor(0);
		setOccupation(0);
		setEducation(0);
		setSmoking(0);
		setDrinking(0);
		setRelationship(0);
		setAboutMe("");
		setCountry(null);
		setDistrict(null);
		setCity(null);
		// video becomes an empty string rather than null.
		video = "";
	}
}
