/*
 * Second sign-up step: collects nickname, gender and birthday and restores them from the shared
 * SignUpViewModel whenever its RegData changes. Gender buttons and a date picker update the fields
 * gender and birthday, and every change repaints the Next button as complete or incomplete. That
 * styling is only visual. A click still runs checkInput, and only valid input is written back to
 * the view model through saveInput before navigating to the next step. Login instead starts
 * SignInActivity and finishes the sign-up activity.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentSignUpSecondBinding;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.SignInActivity;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Profile information
 */
public class SignUpSecondFragment extends Fragment {
    private SignUpViewModel mViewModel;
    /**
     * Holds the picked date as "yyyy-mm-dd". saveInput stores this field, not the three text
     * views.
     */
    private String birthday;
    /**
     * 0 means no choice yet, 1 is set by the male button and 2 by the female button.
     */
    private int gender;
    private FragmentSignUpSecondBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSignUpSecondBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

// use the Activity for the ViewModel
        mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);

        // Needs mViewModel assigned first; the observer is tied to the view lifecycle owner, which
        // exists once onViewCreated has run.
        syncRegDataValues();
    }

    void onNextButtonClick(View view) {
        if (checkInput()) {
            saveInput();
            Navigation.findNavController(view).navigate(R.id.action_signUpSecond_to_First);
        }
    }

    void onLoginClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), SignInActivity.class);
        getActivity().finish();
    }

    void onMaleSelect() {
        gender = 1;
        renderGenderView();
        renderNextButton();
    }

    void onFemaleSelect() {
        gender = 2;
        renderGenderView();
        renderNextButton();
    }

    void onBirthDayClick() {
        String bday = this.birthday;
        if (Common.empty(bday)) {
            // With no birthday yet the picker opens at this default date.
            bday = "1996-01-01";
        }

        // The picker is bounded by DateUtils.getYearDate(99) and getYearDate(18). The callback
        // stores the chosen string and fills the three date views.
        PopupMenuFactory.createDateSelector(
                getActivity(),
                bday,
                DateUtils.getYearDate(99),
                DateUtils.getYearDate(18),
                (dateValue) -> {
                    birthday = dateValue;
                    renderBirthdayView(birthday);
                });
    }

    private void initEvents() {
        binding.signUp2NextButton.setOnClickListener(this::onNextButtonClick);
        binding.signUp2Login.setOnClickListener(view -> onLoginClick());
        binding.signUp2GenderMale.setOnClickListener(view -> onMaleSelect());
        binding.signUp2GenderFemale.setOnClickListener(view -> onFemaleSelect());
        binding.signUp2BirthDay.setOnClickListener(view -> onBirthDayClick());
        binding.signUp2BirthMonth.setOnClickListener(view -> onBirthDayClick());
        binding.signUp2BirthYear.setOnClickListener(view -> onBirthDayClick());
        // One shared listener repaints the Next button whenever the nickname or any birthday part
        // changes.
        TextChangeListener textBlank = new TextChangeListener() {
            @Override
            public void textChanged(Editable text) {
                renderNextButton();
            }
        };
        binding.signUp2NickInput.addTextChangedListener(textBlank);
        binding.signUp2BirthYear.addTextChangedListener(textBlank);
        binding.signUp2BirthMonth.addTextChangedListener(textBlank);
        binding.signUp2BirthDay.addTextChangedListener(textBlank);
    }

    private void syncRegDataValues() {
        mViewModel.getRegLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                birthday = data.getBirthday();
                binding.signUp2NickInput.setText(data.getNickname());
                renderBirthdayView(data.getBirthday());
                renderGenderView();
                renderNextButton();
            }
        });
    }

    private void renderBirthdayView(String birthday) {
        if (!Common.empty(birthday)) {
            // Only a value that splits into exactly three dash-separated parts is shown.
            // Integer.valueOf drops leading zeros, so "1996-01-05" displays 1996, 1 and 5.
            String[] tokens = birthday.split("-");
            if (tokens.length == 3) {
                binding.signUp2BirthYear.setText(Integer.valueOf(tokens[0]).toString());
                binding.signUp2BirthMonth.setText(Integer.valueOf(tokens[1]).toString());
                binding.signUp2BirthDay.setText(Integer.valueOf(tokens[2]).toString());
            }
        }
    }

    private void renderGenderView() {
        binding.signUp2GenderMale.setBackgroundResource(gender == 1
                ? R.drawable.layout_bg_main_gr_c10 : R.drawable.layout_bg_gray_c10);
        binding.signUp2GenderFemale.setBackgroundResource(gender == 2
                ? R.drawable.layout_bg_main_gr_c10 : R.drawable.layout_bg_gray_c10);
    }

    private boolean checkInput() {
        // Checks run in a fixed order and only the first failing rule shows its tip. A nickname of
        // only spaces is empty after trim and is rejected here.
        if (Common.empty(binding.signUp2NickInput.getText().toString().trim())) {
            DialogFactory.showTipMsg(getActivity(), R.string.nick_empty);
            return false;
        }
        // The length limit counts the untrimmed text, so surrounding spaces count toward the 12
        // characters.
        if (binding.signUp2NickInput.getText().length() > 12) {
            DialogFactory.showTipMsg(getActivity(), R.string.nick_length_gt_max);
            return false;
        }
        // Only ASCII letters, underscore, hyphen and whitespace are accepted, so digits or
        // accented letters fail.
        if (!binding.signUp2NickInput.getText().toString().matches("[A-Za-z_\\-\\s]+")) {
            DialogFactory.showTipMsg(getActivity(), R.string.nick_wrong);
            return false;
        }

        if (gender == 0) {
            DialogFactory.showTipMsg(getActivity(), R.string.gender_empty);
            return false;
        }

        if (Common.empty(binding.signUp2BirthDay.getText().toString())
                || Common.empty(binding.signUp2BirthMonth.getText().toString())
                || Common.empty(binding.signUp2BirthYear.getText().toString())) {
            DialogFactory.showTipMsg(getActivity(), R.string.birthday_empty);
            return false;
        }

        int year = Integer.parseInt(binding.signUp2BirthYear.getText().toString());
        // Age is the current year minus the birth year, ignoring month and day. A difference of 17
        // is rejected, while anything from 18 to 99 inclusive passes.
        int bday = Calendar.getInstance().get(Calendar.YEAR) - year;
        if (bday < 18 || bday > 99) {
            DialogFactory.showTipMsg(getActivity(), R.string.age_wrong);
            return false;
        }

        return true;
    }

    private void saveInput() {
        Map<String, Object> changedValues = new HashMap<>();
        // The nickname is trimmed before storing, unlike the length check above.
        changedValues.put("nickname", binding.signUp2NickInput.getText().toString().trim());
        changedValues.put("sexuality", gender);
        changedValues.put("birthday", birthday);
        mViewModel.setRegDataValue(changedValues);
    }

    private void renderNextButton() {
        // Unlike checkInput, this does not trim the nickname, so whitespace alone paints the
        // button as complete.
        boolean isComplete = gender > 0
                && !Common.empty(binding.signUp2NickInput.getText().toString())
                && !Common.empty(binding.signUp2BirthDay.getText().toString())
                && !Common.empty(binding.signUp2BirthMonth.getText().toString())
                && !Common.empty(binding.signUp2BirthYear.getText().toString());
        binding.signUp2NextButton.setBackgroundResource(isComplete
                ? R.drawable.layout_bg_main_gr_c23
                : R.drawable.layout_bg_gray_c25);
        binding.signUp2NextIcon.setImageResource(isComplete
                ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_g);
    }
}
