/*
 * Edits one profile text field, either the nickname or the about-me text, chosen by the "field"
 * argument, and writes the result to the activity-scoped ProfileEditViewModel. initView reads the
 * arguments in onViewCreated. After that, onActivityCreated fetches the shared view model, and
 * syncProfileValues observes its profile LiveData to fill the input, so fieldName must already be
 * set by then. Done validates and posts the text, then pops the navigation back stack; Cancel only
 * pops it.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentTextEditBinding;
import com.ixteno.xpal.modal.ProfileEditViewModel;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.Common;

public class TextEditFragment extends Fragment {
    private FragmentTextEditBinding binding;
    private ProfileEditViewModel mProfileViewModel;
    /**
     * Selects the branch that onDone and syncProfileValues take; any value other than "nickname"
     * or "about_me" skips both loading and saving.
     */
    private String fieldName = "";
    /**
     * Zero when the "length" argument is absent, which disables both the input filter and the
     * counter.
     */
    private int maxLength;

    public TextEditFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTextEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(getArguments());
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the views of the destroyed view, so dropping it lets them be collected
        // while the fragment itself may live on.
        binding = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so the same ProfileEditViewModel instance is shared with other
        // fragments of that activity.
        mProfileViewModel = ViewModelProviders.of(getActivity()).get(ProfileEditViewModel.class);
        syncProfileValues();
    }

    void onCancel(View view) {
        Navigation.findNavController(view).popBackStack();
    }

    void onDone(View view) {
        switch (fieldName) {
            case "nickname":
                // Nickname checks run in order and stop at the first failure with an alert: the
                // text must be non-blank after trimming, at most 16 characters counting untrimmed
                // text, and only ASCII letters, underscore, hyphen and whitespace. For example,
                // "Ann_Lee" passes while "Ann2" fails the pattern.
                if (Common.empty(binding.textEditInput.getText().toString().trim())) {
                    DialogFactory.showAlertDialog(getActivity(), R.string.nick_empty);
                    return;
                }
                if (binding.textEditInput.getText().length() > 16) {
                    DialogFactory.showAlertDialog(getActivity(), R.string.nick_length_gt_max);
                    return;
                }
                if (!binding.textEditInput.getText().toString().matches("[A-Za-z_\\-\\s]+")) {
                    DialogFactory.showAlertDialog(getActivity(), R.string.nick_wrong);
                    return;
                }
                mProfileViewModel.postProfileNick(binding.textEditInput.getText().toString());
                break;
            case "about_me":
                mProfileViewModel.postProfileAboutMe(binding.textEditInput.getText().toString());
                break;
        }

        // Reached after a successful post or for an unrecognised field name; a validation failure
        // returns earlier and keeps the screen open.
        Navigation.findNavController(view).popBackStack();
    }

    private void initEvents() {
        binding.textEditCancel.setOnClickListener(this::onCancel);
        binding.textEditDone.setOnClickListener(this::onDone);
        binding.textEditInput.addTextChangedListener(new TextChangeListener() {
            @Override
            public void textChanged(Editable editable){
                renderCounterView();
            }
        });
    }

    private void syncProfileValues() {
        switch (fieldName) {
            case "nickname":
                // Observing with the view lifecycle owner stops updates once the view is
                // destroyed, and each new emission overwrites whatever the user has typed.
                mProfileViewModel.getProfileEditLiveData().observe(getViewLifecycleOwner(), profile ->
                        binding.textEditInput.setText(profile.getNickname()));
                break;
            case "about_me":
                mProfileViewModel.getProfileEditLiveData().observe(getViewLifecycleOwner(), profile ->
                        binding.textEditInput.setText(Common.empty(profile.getAboutMe()) ? "" : profile.getAboutMe()));
                break;
        }
        // These override the line count set from the "line" argument in initView, because this
        // method runs later in the lifecycle.
        binding.textEditInput.setSingleLine("nickname".equals(fieldName));
        binding.textEditInput.setLines("about_me".equals(fieldName) ? 6 : 1);
        renderCounterView();
    }

    private void renderCounterView() {
        // With maxLength 20 and "abc" typed, count_num is formatted with 3 and 20; when maxLength
        // is zero the counter is left untouched.
        if (maxLength > 0) {
            binding.textEditCounter.setText(getString(R.string.count_num, binding.textEditInput.getText().toString().length(),
                    maxLength));
        }
    }

    private void initView(Bundle bundle) {
        fieldName = bundle.getString("field");
        binding.textEditTitle.setText(bundle.getInt("title"));
        binding.textEditInput.setLines(bundle.getInt("line"));
        maxLength = bundle.getInt("length");
        if (maxLength > 0) {
            // LengthFilter truncates any input, including text set from the profile, beyond
            // maxLength, so the counter's first number cannot exceed the second.
            binding.textEditInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

}
