/*
 * Gives a feedback form fragment typed access to the views of the fragment_feedback layout, whose
 * root is a ScrollView. Both inflate methods end in bind, which resolves seventeen child IDs one
 * by one and hands them to the private constructor. bind can also wrap a tree the caller inflated
 * elsewhere. The screenshot views come as three parallel groups of a container, a delete image and
 * a photo image. Each group is looked up separately, so this class does not link one slot to
 * another.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * The layout root; because it is a ScrollView, getRoot returns ScrollView. If the layout's top
   * element changes to another type, the cast at the end of bind fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout feedbackCategoryFr;

  @NonNull
  public final GridView feedbackCategoryList;

  @NonNull
  public final TextView feedbackCategoryTitle;

  /**
   * An EditText, so callers can read and change the text directly; feedbackContentCounter is a
   * separate TextView that nothing in this class updates from it.
   */
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackContentCounter;

  /**
   * First of three screenshot slots. Slots 2 and 3 repeat the same container, delete and photo
   * fields, and bind looks them up in slot order.
   */
  @NonNull
  public final RelativeLayout feedbackScreenshot1;

  @NonNull
  public final ImageView feedbackScreenshot1Del;

  @NonNull
  public final ImageView feedbackScreenshot1Photo;

  @NonNull
  public final RelativeLayout feedbackScreenshot2;

  @NonNull
  public final ImageView feedbackScreenshot2Del;

  @NonNull
  public final ImageView feedbackScreenshot2Photo;

  @NonNull
  public final RelativeLayout feedbackScreenshot3;

  @NonNull
  public final ImageView feedbackScreenshot3Del;

  @NonNull
  public final ImageView feedbackScreenshot3Photo;

  @NonNull
  public final RelativeLayout feedbackScreenshotFr;

  @NonNull
  public final TextView feedbackSend;

  @NonNull
  public final TextView feedbackSubjectTitle;

  /**
   * Parameter order matches both the field order and bind's argument list. The three
   * RelativeLayout, ImageView, ImageView groups share types, so swapping two slots would compile
   * and silently wire the wrong views.
   */
  private FragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout feedbackCategoryFr, @NonNull GridView feedbackCategoryList,
      @NonNull TextView feedbackCategoryTitle, @NonNull EditText feedbackContent,
      @NonNull TextView feedbackContentCounter, @NonNull RelativeLayout feedbackScreenshot1,
      @NonNull ImageView feedbackScreenshot1Del, @NonNull ImageView feedbackScreenshot1Photo,
      @NonNull RelativeLayout feedbackScreenshot2, @NonNull ImageView feedbackScreenshot2Del,
      @NonNull ImageView feedbackScreenshot2Photo, @NonNull RelativeLayout feedbackScreenshot3,
      @NonNull ImageView feedbackScreenshot3Del, @NonNull ImageView feedbackScreenshot3Photo,
      @NonNull RelativeLayout feedbackScreenshotFr, @NonNull TextView feedbackSend,
      @NonNull TextView feedbackSubjectTitle) {
    this.rootView = rootView;
    this.feedbackCategoryFr = feedbackCategoryFr;
    this.feedbackCategoryList = feedbackCategoryList;
    this.feedbackCategoryTitle = feedbackCategoryTitle;
    this.feedbackContent = feedbackContent;
    this.feedbackContentCounter = feedbackContentCounter;
    this.feedbackScreenshot1 = feedbackScreenshot1;
    this.feedbackScreenshot1Del = feedbackScreenshot1Del;
    this.feedbackScreenshot1Photo = feedbackScreenshot1Photo;
    this.feedbackScreenshot2 = feedbackScreenshot2;
    this.feedbackScreenshot2Del = feedbackScreenshot2Del;
    this.feedbackScreenshot2Photo = feedbackScreenshot2Photo;
    this.feedbackScreenshot3 = feedbackScreenshot3;
    this.feedbackScreenshot3Del = feedbackScreenshot3Del;
    this.feedbackScreenshot3Photo = feedbackScreenshot3Photo;
    this.feedbackScreenshotFr = feedbackScreenshotFr;
    this.feedbackSend = feedbackSend;
    this.feedbackSubjectTitle = feedbackSubjectTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root receives no layout parameters from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order, and the first failure ends the method. Example: if
   * feedback_screenshot_2_del is renamed in the layout, the first nine lookups succeed and the
   * tenth returns null. id still holds R.id.feedback_screenshot_2_del, so the thrown message names
   * that ID.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Label for an early exit: each failed check jumps past the return to the throw below.
    missingId: {
      id = R.id.feedback_category_fr;
      RelativeLayout feedbackCategoryFr = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCategoryFr == null) {
        break missingId;
      }

      id = R.id.feedback_category_list;
      // The GridView type, like the EditText below, is enforced only by the assignment's cast; a
      // view with the right ID but another class raises ClassCastException, not the missing-view
      // error.
      GridView feedbackCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCategoryList == null) {
        break missingId;
      }

      id = R.id.feedback_category_title;
      TextView feedbackCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCategoryTitle == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_content_counter;
      TextView feedbackContentCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentCounter == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_1;
      RelativeLayout feedbackScreenshot1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot1 == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_1_del;
      ImageView feedbackScreenshot1Del = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot1Del == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_1_photo;
      ImageView feedbackScreenshot1Photo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot1Photo == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_2;
      RelativeLayout feedbackScreenshot2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot2 == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_2_del;
      ImageView feedbackScreenshot2Del = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot2Del == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_2_photo;
      ImageView feedbackScreenshot2Photo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot2Photo == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_3;
      RelativeLayout feedbackScreenshot3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot3 == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_3_del;
      ImageView feedbackScreenshot3Del = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot3Del == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_3_photo;
      ImageView feedbackScreenshot3Photo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot3Photo == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_fr;
      RelativeLayout feedbackScreenshotFr = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshotFr == null) {
        break missingId;
      }

      id = R.id.feedback_send;
      TextView feedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.feedback_subject_title;
      TextView feedbackSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubjectTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the last check and applies only after all seventeen children have
      // been found.
      return new FragmentFeedbackBinding((ScrollView) rootView, feedbackCategoryFr,
          feedbackCategoryList, feedbackCategoryTitle, feedbackContent, feedbackContentCounter,
          feedbackScreenshot1, feedbackScreenshot1Del, feedbackScreenshot1Photo,
          feedbackScreenshot2, feedbackScreenshot2Del, feedbackScreenshot2Photo,
          feedbackScreenshot3, feedbackScreenshot3Del, feedbackScreenshot3Photo,
          feedbackScreenshotFr, feedbackSend, feedbackSubjectTitle);
    }
    // This builds a message such as "Missing required view with ID:
    // com.ixteno.xpal:id/feedback_send", so a layout edit that drops or renames a view fails
    // here and not later in the fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
