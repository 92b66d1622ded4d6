/*
 * Binds the views of the activity_profile_edit layout to typed, final fields, so callers reach
 * each one without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. Otherwise it hands all the views to the private
 * constructor, which only stores them. The root must be a RelativeLayout, and it is kept both as
 * the value of getRoot and as the profileEditRoot field.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AlbumItemEditView;
import com.ixteno.xpal.ui.widget.CenterCropVideoView;
import com.ixteno.xpal.ui.widget.ScrollGridView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, private and exposed only through getRoot. bind passes this same
   * object again as profileEditRoot, so the two refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container bound to R.id.profile_edit_about_me. Its group has an ImageView named Action and a
   * TextView, but no Add or Arrow image like the attribute rows further down.
   */
  @NonNull
  public final RelativeLayout profileEditAboutMe;

  @NonNull
  public final ImageView profileEditAboutMeAction;

  @NonNull
  public final TextView profileEditAboutMeText;

  @NonNull
  public final TextView profileEditAccountTitle;

  /**
   * Five AlbumItemEditView instances are bound to profile_edit_album_1 through
   * profile_edit_album_5. Each has its own field rather than a shared array or list, so code that
   * walks the slots must name all five. A sixth slot would need a new ID, field, constructor
   * parameter, assignment, lookup and return argument.
   */
  @NonNull
  public final AlbumItemEditView profileEditAlbum1;

  @NonNull
  public final AlbumItemEditView profileEditAlbum2;

  @NonNull
  public final AlbumItemEditView profileEditAlbum3;

  @NonNull
  public final AlbumItemEditView profileEditAlbum4;

  @NonNull
  public final AlbumItemEditView profileEditAlbum5;

  @NonNull
  public final TextView profileEditAlbumTip;

  @NonNull
  public final TextView profileEditAlbumTitle;

  @NonNull
  public final ImageView profileEditAvatar;

  @NonNull
  public final ImageView profileEditBack;

  @NonNull
  public final TextView profileEditBasicInfoTitle;

  /**
   * Birthday row with a RelativeLayout container, an Arrow ImageView and a Text TextView. The
   * gender and nick rows have the same three-view shape and lack the Add ImageView that the other
   * attribute rows carry.
   */
  @NonNull
  public final RelativeLayout profileEditBirthday;

  @NonNull
  public final ImageView profileEditBirthdayArrow;

  @NonNull
  public final TextView profileEditBirthdayText;

  /**
   * Body type row in the four-view shape of container, Add image, Arrow image and Text view. The
   * Drinking, Education, Ethnicity, EyeColor, HairColor, Height, Location, Occupation,
   * Orientation, Relationship and Smoking rows share this shape. The binding offers no grouping,
   * so code that treats these rows alike must name each set of four fields.
   */
  @NonNull
  public final RelativeLayout profileEditBodyType;

  @NonNull
  public final ImageView profileEditBodyTypeAdd;

  @NonNull
  public final ImageView profileEditBodyTypeArrow;

  @NonNull
  public final TextView profileEditBodyTypeText;

  @NonNull
  public final RelativeLayout profileEditDrinking;

  @NonNull
  public final ImageView profileEditDrinkingAdd;

  @NonNull
  public final ImageView profileEditDrinkingArrow;

  @NonNull
  public final TextView profileEditDrinkingText;

  @NonNull
  public final RelativeLayout profileEditEducation;

  @NonNull
  public final ImageView profileEditEducationAdd;

  @NonNull
  public final ImageView profileEditEducationArrow;

  @NonNull
  public final TextView profileEditEducationText;

  @NonNull
  public final RelativeLayout profileEditEthnicity;

  @NonNull
  public final ImageView profileEditEthnicityAdd;

  @NonNull
  public final ImageView profileEditEthnicityArrow;

  @NonNull
  public final TextView profileEditEthnicityText;

  @NonNull
  public final RelativeLayout profileEditEyeColor;

  @NonNull
  public final ImageView profileEditEyeColorAdd;

  @NonNull
  public final ImageView profileEditEyeColorArrow;

  @NonNull
  public final TextView profileEditEyeColorText;

  @NonNull
  public final RelativeLayout profileEditGender;

  @NonNull
  public final ImageView profileEditGenderArrow;

  @NonNull
  public final TextView profileEditGenderText;

  @NonNull
  public final RelativeLayout profileEditHairColor;

  @NonNull
  public final ImageView profileEditHairColorAdd;

  @NonNull
  public final ImageView profileEditHairColorArrow;

  @NonNull
  public final TextView profileEditHairColorText;

  @NonNull
  public final RelativeLayout profileEditHeight;

  @NonNull
  public final ImageView profileEditHeightAdd;

  @NonNull
  public final ImageView profileEditHeightArrow;

  @NonNull
  public final TextView profileEditHeightText;

  /**
   * Typed as plain View, so bind accepts whatever View subclass carries
   * profile_edit_info_divider1. Only View methods are reachable through this field without a cast.
   * The same holds for the second info divider, the photo divider and the video divider.
   */
  @NonNull
  public final View profileEditInfoDivider1;

  @NonNull
  public final View profileEditInfoDivider2;

  /**
   * ScrollView bound to profile_edit_info_fr. profile_edit_photo_fr is bound below as a second
   * ScrollView, and bind succeeds only when both are present under the same root.
   */
  @NonNull
  public final ScrollView profileEditInfoFr;

  @NonNull
  public final TextView profileEditIntroTitle;

  @NonNull
  public final RelativeLayout profileEditLocation;

  @NonNull
  public final ImageView profileEditLocationAdd;

  @NonNull
  public final ImageView profileEditLocationArrow;

  @NonNull
  public final TextView profileEditLocationText;

  @NonNull
  public final RelativeLayout profileEditMainPhoto;

  @NonNull
  public final RelativeLayout profileEditNick;

  @NonNull
  public final ImageView profileEditNickArrow;

  @NonNull
  public final TextView profileEditNickText;

  @NonNull
  public final RelativeLayout profileEditOccupation;

  @NonNull
  public final ImageView profileEditOccupationAdd;

  @NonNull
  public final ImageView profileEditOccupationArrow;

  @NonNull
  public final TextView profileEditOccupationText;

  /**
   * Separate TextView for the occupation group. Among the four-view attribute rows, only the
   * occupation row has an extra title field besides its Text view.
   */
  @NonNull
  public final TextView profileEditOccupationTitle;

  @NonNull
  public final RelativeLayout profileEditOrientation;

  @NonNull
  public final ImageView profileEditOrientationAdd;

  @NonNull
  public final ImageView profileEditOrientationArrow;

  @NonNull
  public final TextView profileEditOrientationText;

  @NonNull
  public final View profileEditPhotoDivider;

  @NonNull
  public final ScrollView profileEditPhotoFr;

  /**
   * Instance of the app's own ScrollGridView widget, bound to profile_edit_pp_grid. The binding
   * sets no adapter, listener or content on it, so callers configure it after bind returns.
   */
  @NonNull
  public final ScrollGridView profileEditPpGrid;

  @NonNull
  public final TextView profileEditPpTip1;

  @NonNull
  public final TextView profileEditPpTip2;

  @NonNull
  public final TextView profileEditPpTitle;

  @NonNull
  public final RelativeLayout profileEditRelationship;

  @NonNull
  public final ImageView profileEditRelationshipAdd;

  @NonNull
  public final ImageView profileEditRelationshipArrow;

  @NonNull
  public final TextView profileEditRelationshipText;

  /**
   * Same object as rootView. bind does not look it up by ID; it casts the root it was given, so
   * reading this field and calling getRoot give identical results.
   */
  @NonNull
  public final RelativeLayout profileEditRoot;

  @NonNull
  public final RelativeLayout profileEditSmoking;

  @NonNull
  public final ImageView profileEditSmokingAdd;

  @NonNull
  public final ImageView profileEditSmokingArrow;

  @NonNull
  public final TextView profileEditSmokingText;

  /**
   * Material Components TabLayout bound to profile_edit_top_tabs. No tabs or listeners are added
   * here, so the caller sets them up.
   */
  @NonNull
  public final TabLayout profileEditTopTabs;

  /**
   * Video group with a CenterCropVideoView and several ImageViews and TextViews bound to
   * profile_edit_video_* IDs. It also has two RelativeLayout containers, profileEditVideoFr and
   * profileEditVideoTitleFr. Every one is looked up independently under the root, so the binding
   * records no parent and child relation among them.
   */
  @NonNull
  public final CenterCropVideoView profileEditVideo;

  @NonNull
  public final ImageView profileEditVideoAddIcon;

  @NonNull
  public final View profileEditVideoDivider;

  @NonNull
  public final ImageView profileEditVideoFlag;

  @NonNull
  public final RelativeLayout profileEditVideoFr;

  @NonNull
  public final ImageView profileEditVideoIcon;

  @NonNull
  public final TextView profileEditVideoNew;

  @NonNull
  public final TextView profileEditVideoTitle;

  @NonNull
  public final RelativeLayout profileEditVideoTitleFr;

  /**
   * Voice group. profileEditVoice, profileEditVoiceIntro and profileEditVoiceValue are three
   * separate RelativeLayout fields, each found directly under the root. Like the rest of the
   * binding, they carry no record of which one contains which.
   */
  @NonNull
  public final RelativeLayout profileEditVoice;

  @NonNull
  public final ImageView profileEditVoiceIcon;

  @NonNull
  public final RelativeLayout profileEditVoiceIntro;

  @NonNull
  public final ImageView profileEditVoiceIntroAdd;

  @NonNull
  public final TextView profileEditVoiceIntroLength;

  @NonNull
  public final TextView profileEditVoiceIntroTip;

  @NonNull
  public final RelativeLayout profileEditVoiceValue;

  private ActivityProfileEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileEditAboutMe, @NonNull ImageView profileEditAboutMeAction,
      @NonNull TextView profileEditAboutMeText, @NonNull TextView profileEditAccountTitle,
      @NonNull AlbumItemEditView profileEditAlbum1, @NonNull AlbumItemEditView profileEditAlbum2,
      @NonNull AlbumItemEditView profileEditAlbum3, @NonNull AlbumItemEditView profileEditAlbum4,
      @NonNull AlbumItemEditView profileEditAlbum5, @NonNull TextView profileEditAlbumTip,
      @NonNull TextView profileEditAlbumTitle, @NonNull ImageView profileEditAvatar,
      @NonNull ImageView profileEditBack, @NonNull TextView profileEditBasicInfoTitle,
      @NonNull RelativeLayout profileEditBirthday, @NonNull ImageView profileEditBirthdayArrow,
      @NonNull TextView profileEditBirthdayText, @NonNull RelativeLayout profileEditBodyType,
      @NonNull ImageView profileEditBodyTypeAdd, @NonNull ImageView profileEditBodyTypeArrow,
      @NonNull TextView profileEditBodyTypeText, @NonNull RelativeLayout profileEditDrinking,
      @NonNull ImageView profileEditDrinkingAdd, @NonNull ImageView profileEditDrinkingArrow,
      @NonNull TextView profileEditDrinkingText, @NonNull RelativeLayout profileEditEducation,
      @NonNull ImageView profileEditEducationAdd, @NonNull ImageView profileEditEducationArrow,
      @NonNull TextView profileEditEducationText, @NonNull RelativeLayout profileEditEthnicity,
      @NonNull ImageView profileEditEthnicityAdd, @NonNull ImageView profileEditEthnicityArrow,
      @NonNull TextView profileEditEthnicityText, @NonNull RelativeLayout profileEditEyeColor,
      @NonNull ImageView profileEditEyeColorAdd, @NonNull ImageView profileEditEyeColorArrow,
      @NonNull TextView profileEditEyeColorText, @NonNull RelativeLayout profileEditGender,
      @NonNull ImageView profileEditGenderArrow, @NonNull TextView profileEditGenderText,
      @NonNull RelativeLayout profileEditHairColor, @NonNull ImageView profileEditHairColorAdd,
      @NonNull ImageView profileEditHairColorArrow, @NonNull TextView profileEditHairColorText,
      @NonNull RelativeLayout profileEditHeight, @NonNull ImageView profileEditHeightAdd,
      @NonNull ImageView profileEditHeightArrow, @NonNull TextView profileEditHeightText,
      @NonNull View profileEditInfoDivider1, @NonNull View profileEditInfoDivider2,
      @NonNull ScrollView profileEditInfoFr, @NonNull TextView profileEditIntroTitle,
      @NonNull RelativeLayout profileEditLocation, @NonNull ImageView profileEditLocationAdd,
      @NonNull ImageView profileEditLocationArrow, @NonNull TextView profileEditLocationText,
      @NonNull RelativeLayout profileEditMainPhoto, @NonNull RelativeLayout profileEditNick,
      @NonNull ImageView profileEditNickArrow, @NonNull TextView profileEditNickText,
      @NonNull RelativeLayout profileEditOccupation, @NonNull ImageView profileEditOccupationAdd,
      @NonNull ImageView profileEditOccupationArrow, @NonNull TextView profileEditOccupationText,
      @NonNull TextView profileEditOccupationTitle, @NonNull RelativeLayout profileEditOrientation,
      @NonNull ImageView profileEditOrientationAdd, @NonNull ImageView profileEditOrientationArrow,
      @NonNull TextView profileEditOrientationText, @NonNull View profileEditPhotoDivider,
      @NonNull ScrollView profileEditPhotoFr, @NonNull ScrollGridView profileEditPpGrid,
      @NonNull TextView profileEditPpTip1, @NonNull TextView profileEditPpTip2,
      @NonNull TextView profileEditPpTitle, @NonNull RelativeLayout profileEditRelationship,
      @NonNull ImageView profileEditRelationshipAdd,
      @NonNull ImageView profileEditRelationshipArrow,
      @NonNull TextView profileEditRelationshipText, @NonNull RelativeLayout profileEditRoot,
      @NonNull RelativeLayout profileEditSmoking, @NonNull ImageView profileEditSmokingAdd,
      @NonNull ImageView profileEditSmokingArrow, @NonNull TextView profileEditSmokingText,
      @NonNull TabLayout profileEditTopTabs, @NonNull CenterCropVideoView profileEditVideo,
      @NonNull ImageView profileEditVideoAddIcon, @NonNull View profileEditVideoDivider,
      @NonNull ImageView profileEditVideoFlag, @NonNull RelativeLayout profileEditVideoFr,
      @NonNull ImageView profileEditVideoIcon, @NonNull TextView profileEditVideoNew,
      @NonNull TextView profileEditVideoTitle, @NonNull RelativeLayout profileEditVideoTitleFr,
      @NonNull RelativeLayout profileEditVoice, @NonNull ImageView profileEditVoiceIcon,
      @NonNull RelativeLayout profileEditVoiceIntro, @NonNull ImageView profileEditVoiceIntroAdd,
      @NonNull TextView profileEditVoiceIntroLength, @NonNull TextView profileEditVoiceIntroTip,
      @NonNull RelativeLayout profileEditVoiceValue) {
    this.rootView = rootView;
    // Assignments mirror the parameter list one to one. Adding a view takes a field, a parameter,
    // an assignment, a lookup in bind and an argument at its return, each placed to match.
    this.profileEditAboutMe = profileEditAboutMe;
    this.profileEditAboutMeAction = profileEditAboutMeAction;
    this.profileEditAboutMeText = profileEditAboutMeText;
    this.profileEditAccountTitle = profileEditAccountTitle;
    this.profileEditAlbum1 = profileEditAlbum1;
    this.profileEditAlbum2 = profileEditAlbum2;
    this.profileEditAlbum3 = profileEditAlbum3;
    this.profileEditAlbum4 = profileEditAlbum4;
    this.profileEditAlbum5 = profileEditAlbum5;
    this.profileEditAlbumTip = profileEditAlbumTip;
    this.profileEditAlbumTitle = profileEditAlbumTitle;
    this.profileEditAvatar = profileEditAvatar;
    this.profileEditBack = profileEditBack;
    this.profileEditBasicInfoTitle = profileEditBasicInfoTitle;
    this.profileEditBirthday = profileEditBirthday;
    this.profileEditBirthdayArrow = profileEditBirthdayArrow;
    this.profileEditBirthdayText = profileEditBirthdayText;
    this.profileEditBodyType = profileEditBodyType;
    this.profileEditBodyTypeAdd = profileEditBodyTypeAdd;
    this.profileEditBodyTypeArrow = profileEditBodyTypeArrow;
    this.profileEditBodyTypeText = profileEditBodyTypeText;
    this.profileEditDrinking = profileEditDrinking;
    this.profileEditDrinkingAdd = profileEditDrinkingAdd;
    this.profileEditDrinkingArrow = profileEditDrinkingArrow;
    this.profileEditDrinkingText = profileEditDrinkingText;
    this.profileEditEducation = profileEditEducation;
    this.profileEditEducationAdd = profileEditEducationAdd;
    this.profileEditEducationArrow = profileEditEducationArrow;
    this.profileEditEducationText = profileEditEducationText;
    this.profileEditEthnicity = profileEditEthnicity;
    this.profileEditEthnicityAdd = profileEditEthnicityAdd;
    this.profileEditEthnicityArrow = profileEditEthnicityArrow;
    this.profileEditEthnicityText = profileEditEthnicityText;
    this.profileEditEyeColor = profileEditEyeColor;
    this.profileEditEyeColorAdd = profileEditEyeColorAdd;
    this.profileEditEyeColorArrow = profileEditEyeColorArrow;
    this.profileEditEyeColorText = profileEditEyeColorText;
    this.profileEditGender = profileEditGender;
    this.profileEditGenderArrow = profileEditGenderArrow;
    this.profileEditGenderText = profileEditGenderText;
    this.profileEditHairColor = profileEditHairColor;
    this.profileEditHairColorAdd = profileEditHairColorAdd;
    this.profileEditHairColorArrow = profileEditHairColorArrow;
    this.profileEditHairColorText = profileEditHairColorText;
    this.profileEditHeight = profileEditHeight;
    this.profileEditHeightAdd = profileEditHeightAdd;
    this.profileEditHeightArrow = profileEditHeightArrow;
    this.profileEditHeightText = profileEditHeightText;
    this.profileEditInfoDivider1 = profileEditInfoDivider1;
    this.profileEditInfoDivider2 = profileEditInfoDivider2;
    this.profileEditInfoFr = profileEditInfoFr;
    this.profileEditIntroTitle = profileEditIntroTitle;
    this.profileEditLocation = profileEditLocation;
    this.profileEditLocationAdd = profileEditLocationAdd;
    this.profileEditLocationArrow = profileEditLocationArrow;
    this.profileEditLocationText = profileEditLocationText;
    this.profileEditMainPhoto = profileEditMainPhoto;
    this.profileEditNick = profileEditNick;
    this.profileEditNickArrow = profileEditNickArrow;
    this.profileEditNickText = profileEditNickText;
    this.profileEditOccupation = profileEditOccupation;
    this.profileEditOccupationAdd = profileEditOccupationAdd;
    this.profileEditOccupationArrow = profileEditOccupationArrow;
    this.profileEditOccupationText = profileEditOccupationText;
    this.profileEditOccupationTitle = profileEditOccupationTitle;
    this.profileEditOrientation = profileEditOrientation;
    this.profileEditOrientationAdd = profileEditOrientationAdd;
    this.profileEditOrientationArrow = profileEditOrientationArrow;
    this.profileEditOrientationText = profileEditOrientationText;
    this.profileEditPhotoDivider = profileEditPhotoDivider;
    this.profileEditPhotoFr = profileEditPhotoFr;
    this.profileEditPpGrid = profileEditPpGrid;
    this.profileEditPpTip1 = profileEditPpTip1;
    this.profileEditPpTip2 = profileEditPpTip2;
    this.profileEditPpTitle = profileEditPpTitle;
    this.profileEditRelationship = profileEditRelationship;
    this.profileEditRelationshipAdd = profileEditRelationshipAdd;
    this.profileEditRelationshipArrow = profileEditRelationshipArrow;
    this.profileEditRelationshipText = profileEditRelationshipText;
    // Receives the same object as rootView, because bind passes its root in both positions.
    this.profileEditRoot = profileEditRoot;
    this.profileEditSmoking = profileEditSmoking;
    this.profileEditSmokingAdd = profileEditSmokingAdd;
    this.profileEditSmokingArrow = profileEditSmokingArrow;
    this.profileEditSmokingText = profileEditSmokingText;
    this.profileEditTopTabs = profileEditTopTabs;
    this.profileEditVideo = profileEditVideo;
    this.profileEditVideoAddIcon = profileEditVideoAddIcon;
    this.profileEditVideoDivider = profileEditVideoDivider;
    this.profileEditVideoFlag = profileEditVideoFlag;
    this.profileEditVideoFr = profileEditVideoFr;
    this.profileEditVideoIcon = profileEditVideoIcon;
    this.profileEditVideoNew = profileEditVideoNew;
    this.profileEditVideoTitle = profileEditVideoTitle;
    this.profileEditVideoTitleFr = profileEditVideoTitleFr;
    this.profileEditVoice = profileEditVoice;
    this.profileEditVoiceIcon = profileEditVoiceIcon;
    this.profileEditVoiceIntro = profileEditVoiceIntro;
    this.profileEditVoiceIntroAdd = profileEditVoiceIntroAdd;
    this.profileEditVoiceIntroLength = profileEditVoiceIntroLength;
    this.profileEditVoiceIntroTip = profileEditVoiceIntroTip;
    this.profileEditVoiceValue = profileEditVoiceValue;
  }

  /**
   * ViewBinding declares getRoot as returning a View. This override narrows the type to
   * RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * LayoutParams from the layout_ attributes of the root element, so the root gets params only
   * when some container later adds it.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it. A null parent there ends in a NullPointerException after inflation. With attachToParent
   * false, parent may be null, and the root is inflated but left detached.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller wants attaching. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root. A
    // non-null parent still lets the inflater build LayoutParams for the root that match the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // The manual attach takes the place of the attach skipped above, so the result matches a
      // normal attaching inflate while root stays the inflated layout.
      parent.addView(root);
    }
    // Binding happens after the optional attach. Attaching only links root into parent and leaves
    // its subtree unchanged, so bind finds the same child views either way.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, not only one from the inflate methods, provided
   * every ID below sits beneath it and it is a RelativeLayout. The variable id is reassigned
   * before each lookup, so after a failure it still holds the missing ID. For example, if
   * profile_edit_birthday and profile_edit_video are both absent, the birthday lookup fails first
   * and the exception names only that ID. Once it is restored, a second bind reports the video ID.
   */
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // This is a labeled block, not a loop. break missingId skips everything left in the block,
    // including the return, and control moves to the code after the block that builds the
    // exception. The block ends normally only through the return at its end.
    missingId: {
      id = R.id.profile_edit_about_me;
      // findChildViewById returns null when no view with the ID is found, and the null check
      // relies on that. Its generic result is cast to the declared local type at this assignment.
      // So a view that has the ID but the wrong class throws ClassCastException here, before the
      // null check can report it.
      RelativeLayout profileEditAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMe == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_me_action;
      ImageView profileEditAboutMeAction = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMeAction == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_me_text;
      TextView profileEditAboutMeText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMeText == null) {
        break missingId;
      }

      id = R.id.profile_edit_account_title;
      TextView profileEditAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAccountTitle == null) {
        break missingId;
      }

      // The five album slots are checked one after another with no shared loop. A layout missing
      // only profile_edit_album_3 passes slots 1 and 2, then fails and reports album_3.
      id = R.id.profile_edit_album_1;
      AlbumItemEditView profileEditAlbum1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbum1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_album_2;
      AlbumItemEditView profileEditAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbum2 == null) {
        break missingId;
      }

      id = R.id.profile_edit_album_3;
      AlbumItemEditView profileEditAlbum3 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbum3 == null) {
        break missingId;
      }

      id = R.id.profile_edit_album_4;
      AlbumItemEditView profileEditAlbum4 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbum4 == null) {
        break missingId;
      }

      id = R.id.profile_edit_album_5;
      AlbumItemEditView profileEditAlbum5 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbum5 == null) {
        break missingId;
      }

      id = R.id.profile_edit_album_tip;
      TextView profileEditAlbumTip = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbumTip == null) {
        break missingId;
      }

      id = R.id.profile_edit_album_title;
      TextView profileEditAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbumTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_avatar;
      ImageView profileEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAvatar == null) {
        break missingId;
      }

      id = R.id.profile_edit_back;
      ImageView profileEditBack = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBack == null) {
        break missingId;
      }

      id = R.id.profile_edit_basic_info_title;
      TextView profileEditBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBasicInfoTitle == null) {
        break missingId;
      }

      // Start of the birthday row, the first of the three-view rows. It is checked in the same
      // alphabetical run as every other field, not as a unit, so a missing Arrow view is reported
      // even when its container exists.
      id = R.id.profile_edit_birthday;
      RelativeLayout profileEditBirthday = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthday == null) {
        break missingId;
      }

      id = R.id.profile_edit_birthday_arrow;
      ImageView profileEditBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_birthday_text;
      TextView profileEditBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthdayText == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type;
      RelativeLayout profileEditBodyType = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyType == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type_add;
      ImageView profileEditBodyTypeAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTypeAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type_arrow;
      ImageView profileEditBodyTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTypeArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type_text;
      TextView profileEditBodyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTypeText == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking;
      RelativeLayout profileEditDrinking = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinking == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking_add;
      ImageView profileEditDrinkingAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinkingAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking_arrow;
      ImageView profileEditDrinkingArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinkingArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking_text;
      TextView profileEditDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinkingText == null) {
        break missingId;
      }

      id = R.id.profile_edit_education;
      RelativeLayout profileEditEducation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducation == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_add;
      ImageView profileEditEducationAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_arrow;
      ImageView profileEditEducationArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_text;
      TextView profileEditEducationText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationText == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity;
      RelativeLayout profileEditEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicity == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity_add;
      ImageView profileEditEthnicityAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicityAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity_arrow;
      ImageView profileEditEthnicityArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicityArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity_text;
      TextView profileEditEthnicityText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicityText == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color;
      RelativeLayout profileEditEyeColor = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColor == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color_add;
      ImageView profileEditEyeColorAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColorAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color_arrow;
      ImageView profileEditEyeColorArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColorArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color_text;
      TextView profileEditEyeColorText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColorText == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender;
      RelativeLayout profileEditGender = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGender == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender_arrow;
      ImageView profileEditGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender_text;
      TextView profileEditGenderText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderText == null) {
        break missingId;
      }

      id = R.id.profile_edit_hair_color;
      RelativeLayout profileEditHairColor = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColor == null) {
        break missingId;
      }

      id = R.id.profile_edit_hair_color_add;
      ImageView profileEditHairColorAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColorAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_hair_color_arrow;
      ImageView profileEditHairColorArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColorArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_hair_color_text;
      TextView profileEditHairColorText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColorText == null) {
        break missingId;
      }

      id = R.id.profile_edit_height;
      RelativeLayout profileEditHeight = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeight == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_add;
      ImageView profileEditHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_arrow;
      ImageView profileEditHeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_text;
      TextView profileEditHeightText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightText == null) {
        break missingId;
      }

      // Divider lookups use View as the target type, so they cannot throw ClassCastException,
      // whatever widget carries the ID.
      id = R.id.profile_edit_info_divider1;
      View profileEditInfoDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoDivider1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_divider2;
      View profileEditInfoDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoDivider2 == null) {
        break missingId;
      }

      // The view at profile_edit_info_fr must be a ScrollView or a subclass of it.
      // HorizontalScrollView, for instance, does not extend ScrollView, and would fail the cast at
      // this assignment.
      id = R.id.profile_edit_info_fr;
      ScrollView profileEditInfoFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_intro_title;
      TextView profileEditIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIntroTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_location;
      RelativeLayout profileEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocation == null) {
        break missingId;
      }

      id = R.id.profile_edit_location_add;
      ImageView profileEditLocationAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocationAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_location_arrow;
      ImageView profileEditLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocationArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_location_text;
      TextView profileEditLocationText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocationText == null) {
        break missingId;
      }

      // The main photo container is a RelativeLayout found on its own. Any view inside it that is
      // bound here, such as the avatar, was looked up directly under the root, not through this
      // container.
      id = R.id.profile_edit_main_photo;
      RelativeLayout profileEditMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileEditMainPhoto == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick;
      RelativeLayout profileEditNick = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNick == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick_arrow;
      ImageView profileEditNickArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNickArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_nick_text;
      TextView profileEditNickText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNickText == null) {
        break missingId;
      }

      // The occupation group checks five IDs, the four-view row plus its title, in the order add,
      // arrow, text, title. That order follows alphabetical field order, not the layout's visual
      // order.
      id = R.id.profile_edit_occupation;
      RelativeLayout profileEditOccupation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupation == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_add;
      ImageView profileEditOccupationAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_arrow;
      ImageView profileEditOccupationArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_text;
      TextView profileEditOccupationText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationText == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_title;
      TextView profileEditOccupationTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_orientation;
      RelativeLayout profileEditOrientation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOrientation == null) {
        break missingId;
      }

      id = R.id.profile_edit_orientation_add;
      ImageView profileEditOrientationAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOrientationAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_orientation_arrow;
      ImageView profileEditOrientationArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOrientationArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_orientation_text;
      TextView profileEditOrientationText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOrientationText == null) {
        break missingId;
      }

      id = R.id.profile_edit_photo_divider;
      View profileEditPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPhotoDivider == null) {
        break missingId;
      }

      id = R.id.profile_edit_photo_fr;
      ScrollView profileEditPhotoFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPhotoFr == null) {
        break missingId;
      }

      // The view at this ID must be a ScrollGridView or a subclass; a plain GridView with this ID
      // fails the cast.
      id = R.id.profile_edit_pp_grid;
      ScrollGridView profileEditPpGrid = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPpGrid == null) {
        break missingId;
      }

      id = R.id.profile_edit_pp_tip1;
      TextView profileEditPpTip1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPpTip1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_pp_tip2;
      TextView profileEditPpTip2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPpTip2 == null) {
        break missingId;
      }

      id = R.id.profile_edit_pp_title;
      TextView profileEditPpTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPpTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship;
      RelativeLayout profileEditRelationship = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationship == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_add;
      ImageView profileEditRelationshipAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_arrow;
      ImageView profileEditRelationshipArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_text;
      TextView profileEditRelationshipText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipText == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, and cast to RelativeLayout. The
      // cast sits partway through the lookups. With a root of another type, any missing ID checked
      // before this point is reported first, and ClassCastException arises only once all of those
      // lookups have succeeded.
      RelativeLayout profileEditRoot = (RelativeLayout) rootView;

      id = R.id.profile_edit_smoking;
      RelativeLayout profileEditSmoking = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmoking == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking_add;
      ImageView profileEditSmokingAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmokingAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking_arrow;
      ImageView profileEditSmokingArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmokingArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking_text;
      TextView profileEditSmokingText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmokingText == null) {
        break missingId;
      }

      // The view at profile_edit_top_tabs must be a TabLayout from the Material Components
      // library, or a subclass.
      id = R.id.profile_edit_top_tabs;
      TabLayout profileEditTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTopTabs == null) {
        break missingId;
      }

      // The view at profile_edit_video must be the app's CenterCropVideoView or a subclass; a
      // plain VideoView fails the cast.
      id = R.id.profile_edit_video;
      CenterCropVideoView profileEditVideo = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideo == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_add_icon;
      ImageView profileEditVideoAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoAddIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_divider;
      View profileEditVideoDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoDivider == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_flag;
      ImageView profileEditVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoFlag == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_fr;
      RelativeLayout profileEditVideoFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_icon;
      ImageView profileEditVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_new;
      TextView profileEditVideoNew = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoNew == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_title;
      TextView profileEditVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_video_title_fr;
      RelativeLayout profileEditVideoTitleFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVideoTitleFr == null) {
        break missingId;
      }

      // Each voice container is checked separately, so a layout with profile_edit_voice but
      // without profile_edit_voice_intro fails at the intro lookup.
      id = R.id.profile_edit_voice;
      RelativeLayout profileEditVoice = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoice == null) {
        break missingId;
      }

      id = R.id.profile_edit_voice_icon;
      ImageView profileEditVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_voice_intro;
      RelativeLayout profileEditVoiceIntro = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntro == null) {
        break missingId;
      }

      id = R.id.profile_edit_voice_intro_add;
      ImageView profileEditVoiceIntroAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntroAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_voice_intro_length;
      TextView profileEditVoiceIntroLength = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntroLength == null) {
        break missingId;
      }

      id = R.id.profile_edit_voice_intro_tip;
      TextView profileEditVoiceIntroTip = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntroTip == null) {
        break missingId;
      }

      // Last lookup in the block. Only when it succeeds is every local non-null, which lets the
      // constructor call below pass them all without further checks.
      id = R.id.profile_edit_voice_value;
      RelativeLayout profileEditVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root appears twice: first
      // cast here as rootView, and later as profileEditRoot from the earlier cast.
      return new ActivityProfileEditBinding((RelativeLayout) rootView, profileEditAboutMe,
          profileEditAboutMeAction, profileEditAboutMeText, profileEditAccountTitle,
          profileEditAlbum1, profileEditAlbum2, profileEditAlbum3, profileEditAlbum4,
          profileEditAlbum5, profileEditAlbumTip, profileEditAlbumTitle, profileEditAvatar,
          profileEditBack, profileEditBasicInfoTitle, profileEditBirthday, profileEditBirthdayArrow,
          profileEditBirthdayText, profileEditBodyType, profileEditBodyTypeAdd,
          profileEditBodyTypeArrow, profileEditBodyTypeText, profileEditDrinking,
          profileEditDrinkingAdd, profileEditDrinkingArrow, profileEditDrinkingText,
          profileEditEducation, profileEditEducationAdd, profileEditEducationArrow,
          profileEditEducationText, profileEditEthnicity, profileEditEthnicityAdd,
          profileEditEthnicityArrow, profileEditEthnicityText, profileEditEyeColor,
          profileEditEyeColorAdd, profileEditEyeColorArrow, profileEditEyeColorText,
          profileEditGender, profileEditGenderArrow, profileEditGenderText, profileEditHairColor,
          profileEditHairColorAdd, profileEditHairColorArrow, profileEditHairColorText,
          profileEditHeight, profileEditHeightAdd, profileEditHeightArrow, profileEditHeightText,
          profileEditInfoDivider1, profileEditInfoDivider2, profileEditInfoFr, profileEditIntroTitle,
          profileEditLocation, profileEditLocationAdd, profileEditLocationArrow,
          profileEditLocationText, profileEditMainPhoto, profileEditNick, profileEditNickArrow,
          profileEditNickText, profileEditOccupation, profileEditOccupationAdd,
          profileEditOccupationArrow, profileEditOccupationText, profileEditOccupationTitle,
          profileEditOrientation, profileEditOrientationAdd, profileEditOrientationArrow,
          profileEditOrientationText, profileEditPhotoDivider, profileEditPhotoFr,
          profileEditPpGrid, profileEditPpTip1, profileEditPpTip2, profileEditPpTitle,
          profileEditRelationship, profileEditRelationshipAdd, profileEditRelationshipArrow,
          profileEditRelationshipText, profileEditRoot, profileEditSmoking, profileEditSmokingAdd,
          profileEditSmokingArrow, profileEditSmokingText, profileEditTopTabs, profileEditVideo,
          profileEditVideoAddIcon, profileEditVideoDivider, profileEditVideoFlag, profileEditVideoFr,
          profileEditVideoIcon, profileEditVideoNew, profileEditVideoTitle, profileEditVideoTitleFr,
          profileEditVoice, profileEditVoiceIcon, profileEditVoiceIntro, profileEditVoiceIntroAdd,
          profileEditVoiceIntroLength, profileEditVoiceIntroTip, profileEditVoiceValue);
    }
    // Reached only through break missingId. getResourceName turns the integer ID into its full
    // resource name, in the form package:type/entry, so the message is readable rather than a raw
    // number. It would throw Resources.NotFoundException for an unknown ID, but each id here comes
    // from R.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and of both inflate
    // methods are not forced to catch it. String.concat appends the resource name to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
