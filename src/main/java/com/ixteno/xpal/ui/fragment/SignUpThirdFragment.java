/*
 * Third sign-up step: the user picks a sexual orientation from a labelled selector and Next stores
 * it in the shared SignUpViewModel. The value comes back from RegData when the view is recreated.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentSignUpThirdBinding;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;

public class SignUpThirdFragment extends Fragment {
    private SignUpViewModel mViewModel;
    /**
     * Stored as selector position plus one, so 0 means nothing chosen and any value above 0 is a
     * real choice.
     */
    private int sexOrientation;
    private FragmentSignUpThirdBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSignUpThirdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSexualOrientationSelector();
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

        // Needs mViewModel assigned first; observing with the view lifecycle owner ties the
        // observer to this view.
        syncRegDataValues();
    }

    void onBackClick(View view) {
        Navigation.findNavController(view).popBackStack();
    }

    void onNextButtonClick(View view) {
        if (checkInput()) {
            // Written only after checkInput confirms a choice was made; with 0 the state_empty tip
            // is shown instead.
            mViewModel.setRegDataValue("orientation", sexOrientation);
        }
    }

    private void initEvents() {
        binding.signUp3BackButton.setOnClickListener(this::onBackClick);
        binding.signUp3NextButton.setOnClickListener(this::onNextButtonClick);
    }

    private void initSexualOrientationSelector() {
        // initialize the pull down menu options
        binding.signUp3Selector.setLabels(getResources().getStringArray(R.array.sex_orientation));
        binding.signUp3Selector.setItemSelectListener((position) -> {
            // The first label maps to 1, the second to 2 and so on, keeping 0 free for "unset".
            sexOrientation = position + 1;
            renderNextButton();
        });
    }

    private boolean checkInput() {
        if (sexOrientation == 0) {
            DialogFactory.showTipMsg(getActivity(), R.string.state_empty);
            return false;
        }

        return true;
    }

    private void syncRegDataValues() {
        mViewModel.getRegLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                // Restores the saved orientation and repaints the button, so returning to this
                // step keeps the earlier choice.
                sexOrientation = data.getOrientation();
                renderNextButton();
            }
        });
    }

    private void renderNextButton() {
        binding.signUp3NextButton.setBackgroundResource(sexOrientation > 0
                ? R.drawable.layout_bg_main_gr_c23 : R.drawable.layout_bg_gray_c25);
        binding.signUp3NextIcon.setImageResource(sexOrientation > 0
                ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_g);
    }
}
