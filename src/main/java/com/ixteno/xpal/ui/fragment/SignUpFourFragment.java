/*
 * Lets the user choose a sign-up location: a country, a state and a city picked from a location
 * popup and shown as text. Next needs a country and a state, each with a name, then stores all
 * three in the activity-scoped SignUpViewModel under "country", "state" and "city" and moves on to
 * the last step. When the shared RegData already holds a country, its observer restores the
 * selection, so coming back to this step keeps it.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.RegData;
import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;
import com.ixteno.xpal.databinding.FragmentSignUpFourBinding;
import com.ixteno.xpal.modal.SignUpViewModel;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;

import java.util.HashMap;
import java.util.Map;

public class SignUpFourFragment extends Fragment
{
    private FragmentSignUpFourBinding binding; //绑定对象
    private SignUpViewModel mViewModel;

    /**
     * The current selection, replaced by the popup callback, onClear and the RegData observer;
     * district is saved under the "state" key.
     */
    private Country country;
    private State district;
    private City city;


     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept until onDestroyView nulls it.
        binding = FragmentSignUpFourBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }


    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }


    /**
     Activity和Fragment共用同一个ViewModel对象
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        syncRegDataValues();
    }


    void onLocationClick()
    {
        // The current selection is handed to the popup, and its callback overwrites all three
        // fields before the text and Next are re-rendered.
        PopupMenuFactory.createLocationSelector(getActivity(), country, district, city, false, (coun, dist, ci) -> {
            country = coun;
            district = dist;
            city = ci;
            SignUpFourFragment.this.renderLocation();
            SignUpFourFragment.this.renderNextButton();
        });
    }


    void onClear()
    {
        // Clearing empties the shown location text, which is what renderNextButton uses to gray
        // Next.
        country = null;
        district = null;
        city = null;
        renderLocation();
        renderNextButton();
    }


    void onBack(View view)
    {
        Navigation.findNavController(view).popBackStack();
    }


    void onNext(View view)
    {
        // Only country and state are required, so the city is stored even when it is null.
        if(checkInput())
        {
            Map<String, Object> values = new HashMap<>();
            values.put("country", country);
            values.put("state", district);
            values.put("city", city);

            mViewModel.setRegDataValue(values);
            Navigation.findNavController(view).navigate(R.id.action_signUpFour_to_Last);
        }


    }


    private void initEvents()
    {
        binding.signUp4LocText.setOnClickListener(view -> {
            onLocationClick();
        });

        binding.signUp4LocClear.setOnClickListener(view -> {
            onClear();
        });

        binding.signUp4BackButton.setOnClickListener(this::onBack);
        binding.signUp4NextButton.setOnClickListener(this::onNext);
    }


    private void syncRegDataValues()
    {
        mViewModel.getRegLiveData().observe(getViewLifecycleOwner(), (RegData regData) -> {
            // Restores the selection only when a country is stored; otherwise whatever was picked
            // here is left as it is.
            if(regData != null && !Common.empty(regData.getCountry()))
            {
                Log.i("Reg4", "Fill reg data");
                country = regData.getCountry();
                district = regData.getState();
                city = regData.getCity();
                renderLocation();
                renderNextButton();
            }
        });
    }


    private boolean checkInput()
    {
        // Checks country first, then state, and stops at the first one that is missing or has an
        // empty name, each with its own tip.
        if(country == null || Common.empty(country.name))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.country_empty);
            return false;
        }

        if(district == null || Common.empty(district.name))
        {
            DialogFactory.showTipMsg(getActivity(), R.string.state_empty);
            return false;
        }

        return true;
    }


    private void renderLocation()
    {
        binding.signUp4LocText.setText(ProfileHelper.getLocation(country, district, city, true));
    }


    private void renderNextButton()
    {
        // The color follows whether ProfileHelper produced any text rather than the checkInput
        // rules, so a green Next can still stop at a tip.
        boolean emptyLocation = Common.empty(binding.signUp4LocText.getText().toString());
        binding.signUp4NextButton.setBackgroundResource(emptyLocation ? R.drawable.layout_bg_gray_c25 : R.drawable.layout_bg_main_gr_c23);
        binding.signUp4NextIcon.setImageResource(emptyLocation ? R.drawable.ic_arrow_right_g : R.drawable.ic_arrow_right);
    }
}
