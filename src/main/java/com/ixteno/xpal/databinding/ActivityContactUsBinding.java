/*
 * Binds the contact-us form layout to typed fields: a back button, email and problem text inputs
 * with their title rows, three screenshot slots each with a container and an image, and title and
 * submit text. Callers inflate through either inflate overload or pass an existing root to bind,
 * and both routes end in bind. bind checks fourteen child IDs one by one and builds the binding
 * only if all of them resolve. Unlike the chat binding, the root is cast only when the constructor
 * is called, after every lookup.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityContactUsBinding implements ViewBinding {
    /**
     * The layout's root, held privately and exposed through getRoot.
     */
    private final RelativeLayout rootView;

    public final ImageView contactUsBack;

    public final EditText contactUsEmailInput;

    public final RelativeLayout contactUsEmailTitle;

    public final EditText contactUsProblemInput;

    public final RelativeLayout contactUsProblemTitle;

    /**
     * The first of three numbered screenshot containers; each contactUsScrshotN is paired with the
     * contactUsScrshotImgN with the same number, and all six are required by bind.
     */
    public final RelativeLayout contactUsScrshot1;

    public final RelativeLayout contactUsScrshot2;

    public final RelativeLayout contactUsScrshot3;

    public final ImageView contactUsScrshotImg1;

    public final ImageView contactUsScrshotImg2;

    public final ImageView contactUsScrshotImg3;

    public final TextView contactUsScrshotTitle;

    public final TextView contactUsSubmit;

    public final TextView contactUsTitle;

    /**
     * Private; bind calls it only after all fourteen lookups return non-null, so no field of a
     * built binding is null.
     */
    private ActivityContactUsBinding(RelativeLayout rootView, ImageView contactUsBack, EditText contactUsEmailInput, RelativeLayout contactUsEmailTitle, EditText contactUsProblemInput, RelativeLayout contactUsProblemTitle, RelativeLayout contactUsScrshot1, RelativeLayout contactUsScrshot2, RelativeLayout contactUsScrshot3, ImageView contactUsScrshotImg1, ImageView contactUsScrshotImg2, ImageView contactUsScrshotImg3, TextView contactUsScrshotTitle, TextView contactUsSubmit, TextView contactUsTitle) {
        this.rootView = rootView;
        this.contactUsBack = contactUsBack;
        this.contactUsEmailInput = contactUsEmailInput;
        this.contactUsEmailTitle = contactUsEmailTitle;
        this.contactUsProblemInput = contactUsProblemInput;
        this.contactUsProblemTitle = contactUsProblemTitle;
        this.contactUsScrshot1 = contactUsScrshot1;
        this.contactUsScrshot2 = contactUsScrshot2;
        this.contactUsScrshot3 = contactUsScrshot3;
        this.contactUsScrshotImg1 = contactUsScrshotImg1;
        this.contactUsScrshotImg2 = contactUsScrshotImg2;
        this.contactUsScrshotImg3 = contactUsScrshotImg3;
        this.contactUsScrshotTitle = contactUsScrshotTitle;
        this.contactUsSubmit = contactUsSubmit;
        this.contactUsTitle = contactUsTitle;
    }

    /**
     * Returns the RelativeLayout given to bind, the view to place on screen.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the returned root
     * has no container LayoutParams.
     */
    public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for LayoutParams, then adds the root to parent just when
     * attachToParent is true; a null parent with attachToParent true throws from addView.
     */
    public static ActivityContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up the fourteen IDs in alphabetical order; each step runs only if the previous view
     * was found, and the first null leaves the nest and reaches the throw. A view of a different
     * class than expected throws ClassCastException at its cast rather than being reported as
     * missing.
     */
    public static ActivityContactUsBinding bind(View rootView) {
        // Tracks the ID currently being looked up, so after a failed lookup it still names that
        // view for the exception message.
        int id;
        id = R.id.contact_us_back;
        // Lookup result and cast in one step; null passes the cast and is rejected by the check
        // that follows.
        ImageView contactUsBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.contact_us_back);
        if (contactUsBack != null) {
            id = R.id.contact_us_email_input;
            EditText contactUsEmailInput = (EditText)ViewBindings.findChildViewById(rootView, R.id.contact_us_email_input);
            if (contactUsEmailInput != null) {
                id = R.id.contact_us_email_title;
                RelativeLayout contactUsEmailTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.contact_us_email_title);
                if (contactUsEmailTitle != null) {
                    id = R.id.contact_us_problem_input;
                    EditText contactUsProblemInput = (EditText)ViewBindings.findChildViewById(rootView, R.id.contact_us_problem_input);
                    if (contactUsProblemInput != null) {
                        id = R.id.contact_us_problem_title;
                        RelativeLayout contactUsProblemTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.contact_us_problem_title);
                        if (contactUsProblemTitle != null) {
                            id = R.id.contact_us_scrshot_1;
                            // The three screenshot containers are checked in order 1, 2, 3, then
                            // the three images in the same order, so a missing container is
                            // reported before any missing image.
                            RelativeLayout contactUsScrshot1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_1);
                            if (contactUsScrshot1 != null) {
                                id = R.id.contact_us_scrshot_2;
                                RelativeLayout contactUsScrshot2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_2);
                                if (contactUsScrshot2 != null) {
                                    id = R.id.contact_us_scrshot_3;
                                    RelativeLayout contactUsScrshot3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_3);
                                    if (contactUsScrshot3 != null) {
                                        id = R.id.contact_us_scrshot_img_1;
                                        // Images are checked only after all three containers have
                                        // been found.
                                        ImageView contactUsScrshotImg1 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_img_1);
                                        if (contactUsScrshotImg1 != null) {
                                            id = R.id.contact_us_scrshot_img_2;
                                            ImageView contactUsScrshotImg2 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_img_2);
                                            if (contactUsScrshotImg2 != null) {
                                                id = R.id.contact_us_scrshot_img_3;
                                                ImageView contactUsScrshotImg3 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_img_3);
                                                if (contactUsScrshotImg3 != null) {
                                                    id = R.id.contact_us_scrshot_title;
                                                    TextView contactUsScrshotTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.contact_us_scrshot_title);
                                                    if (contactUsScrshotTitle != null) {
                                                        id = R.id.contact_us_submit;
                                                        TextView contactUsSubmit = (TextView)ViewBindings.findChildViewById(rootView, R.id.contact_us_submit);
                                                        if (contactUsSubmit != null) {
                                                            id = R.id.contact_us_title;
                                                            TextView contactUsTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.contact_us_title);
                                                            // The root is cast here, at construction, so a
                                                            // non-RelativeLayout root fails with
                                                            // ClassCastException only after every child lookup
                                                            // has passed.
                                                            if (contactUsTitle != null)
                                                                return new ActivityContactUsBinding((RelativeLayout)rootView, contactUsBack, contactUsEmailInput, contactUsEmailTitle, contactUsProblemInput, contactUsProblemTitle, contactUsScrshot1, contactUsScrshot2, contactUsScrshot3, contactUsScrshotImg1, contactUsScrshotImg2, contactUsScrshotImg3, contactUsScrshotTitle, contactUsSubmit, contactUsTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if everything up to
        // contact_us_scrshot_title is found but contact_us_submit is not, id is
        // R.id.contact_us_submit, contact_us_title is never looked up, and the message ends with
        // contact_us_submit's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
