/*
 * Holds typed references to the views of the fragment_profile_edit layout, so callers reach each
 * one through a final field instead of searching by id. Creation flows one way. Either inflate
 * overload builds the view tree from the layout resource and hands its root to bind. bind then
 * finds every required child by id, and only when all of them are present does it call the private
 * constructor, which just stores them. A missing child stops bind at the first absent id and ends
 * in a NullPointerException carrying that id's resource name, so no half-filled binding is ever
 * returned. The root must be a RelativeLayout, because bind casts it to that type before
 * constructing the binding.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.ScrollGridView;

/**
 * Every field is final and assigned once in the private constructor, so a binding points at the
 * same view objects for its whole life. Instances come only from the static inflate and bind
 * methods. Implementing ViewBinding lets code that handles any binding reach the layout root
 * through getRoot.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * The root exactly as given to bind, kept private and handed out through getRoot. Its declared
   * type matches the cast bind applies to the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout profileEditAboutMe;

  /**
   * Arrow ImageViews appear beside seven RelativeLayouts: about me, birthday, gender, location,
   * nick, orientation, private photo and voice intro, minus none of these. The pairing is by name
   * only, since bind never checks that an arrow sits inside the layout of the same name.
   */
  @NonNull
  public final ImageView profileEditAboutMeArrow;

  @NonNull
  public final TextView profileEditAboutMeText;

  /**
   * The about me group is the only arrow group that also has a title TextView.
   */
  @NonNull
  public final TextView profileEditAboutMeTitle;

  /**
   * The only field typed as the project's own widget class. The layout must declare this id on
   * that class or a subclass for bind to accept it.
   */
  @NonNull
  public final ScrollGridView profileEditAlbumGrid;

  /**
   * The avatar ImageView and the ConstraintLayout below it are separate lookups; nothing here ties
   * one to the other.
   */
  @NonNull
  public final ImageView profileEditAvatar;

  /**
   * The only ConstraintLayout held by this binding.
   */
  @NonNull
  public final ConstraintLayout profileEditAvatarFr;

  /**
   * A standalone ImageView with no matching container or text field.
   */
  @NonNull
  public final ImageView profileEditBack;

  /**
   * Birthday, gender, location, nick and orientation share one shape: a RelativeLayout, an arrow
   * ImageView and a text TextView.
   */
  @NonNull
  public final RelativeLayout profileEditBirthday;

  @NonNull
  public final ImageView profileEditBirthdayArrow;

  @NonNull
  public final TextView profileEditBirthdayText;

  /**
   * Ten groups share the shape container RelativeLayout, Icon ImageView, Title TextView and Value
   * TextView: body type, drinking, education, ethnicity, eye color, hair color, height,
   * occupation, relationship and smoking. Adding an eleventh means a new field here, a constructor
   * parameter and assignment, a lookup in bind, and an argument in bind's constructor call, all in
   * matching positions.
   */
  @NonNull
  public final RelativeLayout profileEditBodyType;

  @NonNull
  public final ImageView profileEditBodyTypeIcon;

  @NonNull
  public final TextView profileEditBodyTypeTitle;

  @NonNull
  public final TextView profileEditBodyTypeValue;

  @NonNull
  public final RelativeLayout profileEditDrinking;

  @NonNull
  public final ImageView profileEditDrinkingIcon;

  @NonNull
  public final TextView profileEditDrinkingTitle;

  @NonNull
  public final TextView profileEditDrinkingValue;

  @NonNull
  public final RelativeLayout profileEditEducation;

  @NonNull
  public final ImageView profileEditEducationIcon;

  @NonNull
  public final TextView profileEditEducationTitle;

  @NonNull
  public final TextView profileEditEducationValue;

  @NonNull
  public final RelativeLayout profileEditEthnicity;

  @NonNull
  public final ImageView profileEditEthnicityIcon;

  @NonNull
  public final TextView profileEditEthnicityTitle;

  @NonNull
  public final TextView profileEditEthnicityValue;

  @NonNull
  public final RelativeLayout profileEditEyeColor;

  @NonNull
  public final ImageView profileEditEyeColorIcon;

  @NonNull
  public final TextView profileEditEyeColorTitle;

  @NonNull
  public final TextView profileEditEyeColorValue;

  @NonNull
  public final RelativeLayout profileEditGender;

  @NonNull
  public final ImageView profileEditGenderArrow;

  @NonNull
  public final TextView profileEditGenderText;

  @NonNull
  public final RelativeLayout profileEditHairColor;

  @NonNull
  public final ImageView profileEditHairColorIcon;

  @NonNull
  public final TextView profileEditHairColorTitle;

  @NonNull
  public final TextView profileEditHairColorValue;

  @NonNull
  public final RelativeLayout profileEditHeight;

  @NonNull
  public final ImageView profileEditHeightIcon;

  @NonNull
  public final TextView profileEditHeightTitle;

  @NonNull
  public final TextView profileEditHeightValue;

  @NonNull
  public final RelativeLayout profileEditLocation;

  @NonNull
  public final ImageView profileEditLocationArrow;

  @NonNull
  public final TextView profileEditLocationText;

  @NonNull
  public final RelativeLayout profileEditNick;

  @NonNull
  public final ImageView profileEditNickArrow;

  @NonNull
  public final TextView profileEditNickText;

  @NonNull
  public final RelativeLayout profileEditOccupation;

  @NonNull
  public final ImageView profileEditOccupationIcon;

  @NonNull
  public final TextView profileEditOccupationTitle;

  @NonNull
  public final TextView profileEditOccupationValue;

  @NonNull
  public final RelativeLayout profileEditOrientation;

  @NonNull
  public final ImageView profileEditOrientationArrow;

  @NonNull
  public final TextView profileEditOrientationText;

  /**
   * The private photo group swaps the usual text field for a count TextView next to its arrow.
   */
  @NonNull
  public final RelativeLayout profileEditPrivatePhoto;

  @NonNull
  public final ImageView profileEditPrivatePhotoArrow;

  /**
   * A TextView, so any number shown here must be set as text by the caller.
   */
  @NonNull
  public final TextView profileEditPrivatePhotoCount;

  @NonNull
  public final RelativeLayout profileEditRelationship;

  @NonNull
  public final ImageView profileEditRelationshipIcon;

  @NonNull
  public final TextView profileEditRelationshipTitle;

  @NonNull
  public final TextView profileEditRelationshipValue;

  /**
   * Typed as TextView, so only TextView members are reachable through this field even if the
   * layout declares a subclass of TextView at this id.
   */
  @NonNull
  public final TextView profileEditSave;

  @NonNull
  public final RelativeLayout profileEditSmoking;

  @NonNull
  public final ImageView profileEditSmokingIcon;

  @NonNull
  public final TextView profileEditSmokingTitle;

  @NonNull
  public final TextView profileEditSmokingValue;

  /**
   * A RelativeLayout with no companion fields. The back ImageView and save TextView are not tied
   * to it by this class.
   */
  @NonNull
  public final RelativeLayout profileEditTopBar;

  /**
   * Unlike the ten icon groups, the voice container has an icon but no title or value field.
   */
  @NonNull
  public final RelativeLayout profileEditVoice;

  @NonNull
  public final ImageView profileEditVoiceIcon;

  /**
   * The voice intro group carries an arrow plus two TextViews, length and text, instead of the
   * single text field of the other arrow groups.
   */
  @NonNull
  public final RelativeLayout profileEditVoiceIntro;

  @NonNull
  public final ImageView profileEditVoiceIntroArrow;

  @NonNull
  public final TextView profileEditVoiceIntroLength;

  @NonNull
  public final TextView profileEditVoiceIntroText;

  /**
   * Private, so bind is the only caller. Many parameters share a type, especially TextView and
   * RelativeLayout. Swapping two same-typed arguments in bind's call would still compile and
   * silently store views in the wrong fields, so the call's argument order must track this list
   * exactly.
   */
  private FragmentProfileEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileEditAboutMe, @NonNull ImageView profileEditAboutMeArrow,
      @NonNull TextView profileEditAboutMeText, @NonNull TextView profileEditAboutMeTitle,
      @NonNull ScrollGridView profileEditAlbumGrid, @NonNull ImageView profileEditAvatar,
      @NonNull ConstraintLayout profileEditAvatarFr, @NonNull ImageView profileEditBack,
      @NonNull RelativeLayout profileEditBirthday, @NonNull ImageView profileEditBirthdayArrow,
      @NonNull TextView profileEditBirthdayText, @NonNull RelativeLayout profileEditBodyType,
      @NonNull ImageView profileEditBodyTypeIcon, @NonNull TextView profileEditBodyTypeTitle,
      @NonNull TextView profileEditBodyTypeValue, @NonNull RelativeLayout profileEditDrinking,
      @NonNull ImageView profileEditDrinkingIcon, @NonNull TextView profileEditDrinkingTitle,
      @NonNull TextView profileEditDrinkingValue, @NonNull RelativeLayout profileEditEducation,
      @NonNull ImageView profileEditEducationIcon, @NonNull TextView profileEditEducationTitle,
      @NonNull TextView profileEditEducationValue, @NonNull RelativeLayout profileEditEthnicity,
      @NonNull ImageView profileEditEthnicityIcon, @NonNull TextView profileEditEthnicityTitle,
      @NonNull TextView profileEditEthnicityValue, @NonNull RelativeLayout profileEditEyeColor,
      @NonNull ImageView profileEditEyeColorIcon, @NonNull TextView profileEditEyeColorTitle,
      @NonNull TextView profileEditEyeColorValue, @NonNull RelativeLayout profileEditGender,
      @NonNull ImageView profileEditGenderArrow, @NonNull TextView profileEditGenderText,
      @NonNull RelativeLayout profileEditHairColor, @NonNull ImageView profileEditHairColorIcon,
      @NonNull TextView profileEditHairColorTitle, @NonNull TextView profileEditHairColorValue,
      @NonNull RelativeLayout profileEditHeight, @NonNull ImageView profileEditHeightIcon,
      @NonNull TextView profileEditHeightTitle, @NonNull TextView profileEditHeightValue,
      @NonNull RelativeLayout profileEditLocation, @NonNull ImageView profileEditLocationArrow,
      @NonNull TextView profileEditLocationText, @NonNull RelativeLayout profileEditNick,
      @NonNull ImageView profileEditNickArrow, @NonNull TextView profileEditNickText,
      @NonNull RelativeLayout profileEditOccupation, @NonNull ImageView profileEditOccupationIcon,
      @NonNull TextView profileEditOccupationTitle, @NonNull TextView profileEditOccupationValue,
      @NonNull RelativeLayout profileEditOrientation,
      @NonNull ImageView profileEditOrientationArrow,
      @NonNull TextView profileEditOrientationText,
      @NonNull RelativeLayout profileEditPrivatePhoto,
      @NonNull ImageView profileEditPrivatePhotoArrow,
      @NonNull TextView profileEditPrivatePhotoCount,
      @NonNull RelativeLayout profileEditRelationship,
      @NonNull ImageView profileEditRelationshipIcon,
      @NonNull TextView profileEditRelationshipTitle,
      @NonNull TextView profileEditRelationshipValue, @NonNull TextView profileEditSave,
      @NonNull RelativeLayout profileEditSmoking, @NonNull ImageView profileEditSmokingIcon,
      @NonNull TextView profileEditSmokingTitle, @NonNull TextView profileEditSmokingValue,
      @NonNull RelativeLayout profileEditTopBar, @NonNull RelativeLayout profileEditVoice,
      @NonNull ImageView profileEditVoiceIcon, @NonNull RelativeLayout profileEditVoiceIntro,
      @NonNull ImageView profileEditVoiceIntroArrow, @NonNull TextView profileEditVoiceIntroLength,
      @NonNull TextView profileEditVoiceIntroText) {
    // Plain assignments with no checks. Non-null values are guaranteed only because bind rejects
    // every null before calling here.
    this.rootView = rootView;
    this.profileEditAboutMe = profileEditAboutMe;
    this.profileEditAboutMeArrow = profileEditAboutMeArrow;
    this.profileEditAboutMeText = profileEditAboutMeText;
    this.profileEditAboutMeTitle = profileEditAboutMeTitle;
    this.profileEditAlbumGrid = profileEditAlbumGrid;
    this.profileEditAvatar = profileEditAvatar;
    this.profileEditAvatarFr = profileEditAvatarFr;
    this.profileEditBack = profileEditBack;
    this.profileEditBirthday = profileEditBirthday;
    this.profileEditBirthdayArrow = profileEditBirthdayArrow;
    this.profileEditBirthdayText = profileEditBirthdayText;
    this.profileEditBodyType = profileEditBodyType;
    this.profileEditBodyTypeIcon = profileEditBodyTypeIcon;
    this.profileEditBodyTypeTitle = profileEditBodyTypeTitle;
    this.profileEditBodyTypeValue = profileEditBodyTypeValue;
    this.profileEditDrinking = profileEditDrinking;
    this.profileEditDrinkingIcon = profileEditDrinkingIcon;
    this.profileEditDrinkingTitle = profileEditDrinkingTitle;
    this.profileEditDrinkingValue = profileEditDrinkingValue;
    this.profileEditEducation = profileEditEducation;
    this.profileEditEducationIcon = profileEditEducationIcon;
    this.profileEditEducationTitle = profileEditEducationTitle;
    this.profileEditEducationValue = profileEditEducationValue;
    this.profileEditEthnicity = profileEditEthnicity;
    this.profileEditEthnicityIcon = profileEditEthnicityIcon;
    this.profileEditEthnicityTitle = profileEditEthnicityTitle;
    this.profileEditEthnicityValue = profileEditEthnicityValue;
    this.profileEditEyeColor = profileEditEyeColor;
    this.profileEditEyeColorIcon = profileEditEyeColorIcon;
    this.profileEditEyeColorTitle = profileEditEyeColorTitle;
    this.profileEditEyeColorValue = profileEditEyeColorValue;
    this.profileEditGender = profileEditGender;
    this.profileEditGenderArrow = profileEditGenderArrow;
    this.profileEditGenderText = profileEditGenderText;
    this.profileEditHairColor = profileEditHairColor;
    this.profileEditHairColorIcon = profileEditHairColorIcon;
    this.profileEditHairColorTitle = profileEditHairColorTitle;
    this.profileEditHairColorValue = profileEditHairColorValue;
    this.profileEditHeight = profileEditHeight;
    this.profileEditHeightIcon = profileEditHeightIcon;
    this.profileEditHeightTitle = profileEditHeightTitle;
    this.profileEditHeightValue = profileEditHeightValue;
    this.profileEditLocation = profileEditLocation;
    this.profileEditLocationArrow = profileEditLocationArrow;
    this.profileEditLocationText = profileEditLocationText;
    this.profileEditNick = profileEditNick;
    this.profileEditNickArrow = profileEditNickArrow;
    this.profileEditNickText = profileEditNickText;
    this.profileEditOccupation = profileEditOccupation;
    this.profileEditOccupationIcon = profileEditOccupationIcon;
    this.profileEditOccupationTitle = profileEditOccupationTitle;
    this.profileEditOccupationValue = profileEditOccupationValue;
    this.profileEditOrientation = profileEditOrientation;
    this.profileEditOrientationArrow = profileEditOrientationArrow;
    this.profileEditOrientationText = profileEditOrientationText;
    this.profileEditPrivatePhoto = profileEditPrivatePhoto;
    this.profileEditPrivatePhotoArrow = profileEditPrivatePhotoArrow;
    this.profileEditPrivatePhotoCount = profileEditPrivatePhotoCount;
    this.profileEditRelationship = profileEditRelationship;
    this.profileEditRelationshipIcon = profileEditRelationshipIcon;
    this.profileEditRelationshipTitle = profileEditRelationshipTitle;
    this.profileEditRelationshipValue = profileEditRelationshipValue;
    this.profileEditSave = profileEditSave;
    this.profileEditSmoking = profileEditSmoking;
    this.profileEditSmokingIcon = profileEditSmokingIcon;
    this.profileEditSmokingTitle = profileEditSmokingTitle;
    this.profileEditSmokingValue = profileEditSmokingValue;
    this.profileEditTopBar = profileEditTopBar;
    this.profileEditVoice = profileEditVoice;
    this.profileEditVoiceIcon = profileEditVoiceIcon;
    this.profileEditVoiceIntro = profileEditVoiceIntro;
    this.profileEditVoiceIntroArrow = profileEditVoiceIntroArrow;
    this.profileEditVoiceIntroLength = profileEditVoiceIntroLength;
    // After this last of the 75 assignments, every field, including the root, refers to a view
    // found by bind.
    this.profileEditVoiceIntroText = profileEditVoiceIntroText;
  }

  /**
   * Returns the same object bind received. For a binding built through inflate, that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. LayoutInflater then ignores layout parameters
    // declared on the layout's root element, and the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below fails with a
   * NullPointerException. If attachToParent is false, parent may be null and is used only by the
   * inflater.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that LayoutInflater returns the inflated root rather than parent.
    // With true it would return parent, and bind would then search parent's tree and cast parent
    // to RelativeLayout. Parent still supplies layout parameters for the root when non-null.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws for a missing view, the inflated
      // root has already been added to parent.
      parent.addView(root);
    }
    // May throw NullPointerException or ClassCastException from bind; the caller receives no
    // binding in that case.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, as long as rootView is the root of fragment_profile_edit.
   * Each lookup searches the views below rootView, and rootView itself is cast to RelativeLayout
   * at the end.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block instead of a loop. Each failed check breaks out of it, skipping all
    // remaining lookups and the return, and lands on the error path while id still holds the id
    // that failed.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view below rootView has this id. That
      // null is what every check in this block tests.
      id = R.id.profile_edit_about_me;
      // The lookup is generic and its result is assigned to a typed local. A view with this id but
      // an unrelated class fails here with ClassCastException rather than taking the missing-view
      // path.
      RelativeLayout profileEditAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMe == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_me_arrow;
      ImageView profileEditAboutMeArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMeArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_me_text;
      TextView profileEditAboutMeText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMeText == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_me_title;
      TextView profileEditAboutMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutMeTitle == null) {
        break missingId;
      }

      // The result must be a ScrollGridView. A plain GridView at this id would throw
      // ClassCastException on this assignment.
      id = R.id.profile_edit_album_grid;
      ScrollGridView profileEditAlbumGrid = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAlbumGrid == null) {
        break missingId;
      }

      id = R.id.profile_edit_avatar;
      ImageView profileEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAvatar == null) {
        break missingId;
      }

      // Must resolve to a ConstraintLayout for the same reason. A different container type at this
      // id fails on assignment, not on the null check.
      id = R.id.profile_edit_avatar_fr;
      ConstraintLayout profileEditAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAvatarFr == null) {
        break missingId;
      }

      id = R.id.profile_edit_back;
      ImageView profileEditBack = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBack == null) {
        break missingId;
      }

      // Example: if profile_edit_birthday is absent but every earlier id is present, the first
      // eight lookups succeed, id becomes this value, and the check breaks out. The exception then
      // names profile_edit_birthday, and no later id is looked up, even one that is also missing.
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

      // Start of the first icon, title and value group. Its four ids are checked one after
      // another, so a group missing both its title and value is reported by the title only.
      id = R.id.profile_edit_body_type;
      RelativeLayout profileEditBodyType = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyType == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type_icon;
      ImageView profileEditBodyTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTypeIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type_title;
      TextView profileEditBodyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTypeTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_body_type_value;
      TextView profileEditBodyTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBodyTypeValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking;
      RelativeLayout profileEditDrinking = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinking == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking_icon;
      ImageView profileEditDrinkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinkingIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_drinking_title;
      TextView profileEditDrinkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinkingTitle == null) {
        break missingId;
      }

      // Example: with profile_edit_drinking_value and profile_edit_save both missing, this check
      // fails first because drinking sorts earlier. The error names only
      // profile_edit_drinking_value, and fixing it reveals the save failure on the next run.
      id = R.id.profile_edit_drinking_value;
      TextView profileEditDrinkingValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDrinkingValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_education;
      RelativeLayout profileEditEducation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducation == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_icon;
      ImageView profileEditEducationIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_title;
      TextView profileEditEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_value;
      TextView profileEditEducationValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity;
      RelativeLayout profileEditEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicity == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity_icon;
      ImageView profileEditEthnicityIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicityIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity_title;
      TextView profileEditEthnicityTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicityTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_ethnicity_value;
      TextView profileEditEthnicityValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEthnicityValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color;
      RelativeLayout profileEditEyeColor = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColor == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color_icon;
      ImageView profileEditEyeColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColorIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color_title;
      TextView profileEditEyeColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColorTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_eye_color_value;
      TextView profileEditEyeColorValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEyeColorValue == null) {
        break missingId;
      }

      // The gender group is an arrow group, so the layout needs both a gender_arrow ImageView and
      // a gender_text TextView for bind to continue past here.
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

      id = R.id.profile_edit_hair_color_icon;
      ImageView profileEditHairColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColorIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_hair_color_title;
      TextView profileEditHairColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColorTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_hair_color_value;
      TextView profileEditHairColorValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHairColorValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_height;
      RelativeLayout profileEditHeight = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeight == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_icon;
      ImageView profileEditHeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_title;
      TextView profileEditHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_height_value;
      TextView profileEditHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHeightValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_location;
      RelativeLayout profileEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLocation == null) {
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

      id = R.id.profile_edit_occupation;
      RelativeLayout profileEditOccupation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupation == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_icon;
      ImageView profileEditOccupationIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_title;
      TextView profileEditOccupationTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_occupation_value;
      TextView profileEditOccupationValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOccupationValue == null) {
        break missingId;
      }

      id = R.id.profile_edit_orientation;
      RelativeLayout profileEditOrientation = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOrientation == null) {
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

      // The private photo group ends with a count id rather than a text id. Renaming one in the
      // layout means renaming this lookup and its field together.
      id = R.id.profile_edit_private_photo;
      RelativeLayout profileEditPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.profile_edit_private_photo_arrow;
      ImageView profileEditPrivatePhotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPrivatePhotoArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_private_photo_count;
      TextView profileEditPrivatePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPrivatePhotoCount == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship;
      RelativeLayout profileEditRelationship = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationship == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_icon;
      ImageView profileEditRelationshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_title;
      TextView profileEditRelationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_relationship_value;
      TextView profileEditRelationshipValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRelationshipValue == null) {
        break missingId;
      }

      // The save view is checked as a TextView. Any TextView subclass declared at this id in the
      // layout passes this assignment.
      id = R.id.profile_edit_save;
      TextView profileEditSave = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSave == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking;
      RelativeLayout profileEditSmoking = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmoking == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking_icon;
      ImageView profileEditSmokingIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmokingIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking_title;
      TextView profileEditSmokingTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmokingTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_smoking_value;
      TextView profileEditSmokingValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSmokingValue == null) {
        break missingId;
      }

      // The top bar lookup has no companion ids. A missing top bar stops bind even though no other
      // field depends on it.
      id = R.id.profile_edit_top_bar;
      RelativeLayout profileEditTopBar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTopBar == null) {
        break missingId;
      }

      // The voice container and its icon are two lookups with no title or value ids after them,
      // unlike the earlier icon groups.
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

      id = R.id.profile_edit_voice_intro_arrow;
      ImageView profileEditVoiceIntroArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntroArrow == null) {
        break missingId;
      }

      id = R.id.profile_edit_voice_intro_length;
      TextView profileEditVoiceIntroLength = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntroLength == null) {
        break missingId;
      }

      // Last of the 74 lookups. Passing this check means every local handed to the constructor
      // below is non-null.
      id = R.id.profile_edit_voice_intro_text;
      TextView profileEditVoiceIntroText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditVoiceIntroText == null) {
        break missingId;
      }

      // The root is cast only after all 74 lookups succeed, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException, even when every child was found.
      // Arguments are positional and must line up with the constructor's parameter list.
      return new FragmentProfileEditBinding((RelativeLayout) rootView, profileEditAboutMe,
          profileEditAboutMeArrow, profileEditAboutMeText, profileEditAboutMeTitle,
          profileEditAlbumGrid, profileEditAvatar, profileEditAvatarFr, profileEditBack,
          profileEditBirthday, profileEditBirthdayArrow, profileEditBirthdayText,
          profileEditBodyType, profileEditBodyTypeIcon, profileEditBodyTypeTitle,
          profileEditBodyTypeValue, profileEditDrinking, profileEditDrinkingIcon,
          profileEditDrinkingTitle, profileEditDrinkingValue, profileEditEducation,
          profileEditEducationIcon, profileEditEducationTitle, profileEditEducationValue,
          profileEditEthnicity, profileEditEthnicityIcon, profileEditEthnicityTitle,
          profileEditEthnicityValue, profileEditEyeColor, profileEditEyeColorIcon,
          profileEditEyeColorTitle, profileEditEyeColorValue, profileEditGender,
          profileEditGenderArrow, profileEditGenderText, profileEditHairColor,
          profileEditHairColorIcon, profileEditHairColorTitle, profileEditHairColorValue,
          profileEditHeight, profileEditHeightIcon, profileEditHeightTitle, profileEditHeightValue,
          profileEditLocation, profileEditLocationArrow, profileEditLocationText, profileEditNick,
          profileEditNickArrow, profileEditNickText, profileEditOccupation,
          profileEditOccupationIcon, profileEditOccupationTitle, profileEditOccupationValue,
          profileEditOrientation, profileEditOrientationArrow, profileEditOrientationText,
          profileEditPrivatePhoto, profileEditPrivatePhotoArrow, profileEditPrivatePhotoCount,
          profileEditRelationship, profileEditRelationshipIcon, profileEditRelationshipTitle,
          profileEditRelationshipValue, profileEditSave, profileEditSmoking,
          profileEditSmokingIcon, profileEditSmokingTitle, profileEditSmokingValue,
          profileEditTopBar, profileEditVoice, profileEditVoiceIcon, profileEditVoiceIntro,
          profileEditVoiceIntroArrow, profileEditVoiceIntroLength, profileEditVoiceIntroText);
    }
    // Reached only through a break, so id is the first id in lookup order whose view was missing.
    // getResourceName turns it into the package:type/entry form, ending in id/profile_edit_save
    // when the save view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException whose message is the fixed prefix
    // followed by that resource name. Callers that catch it learn which single id failed, not how
    // many were missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
