package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentAppAboutBinding;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;

/**
 * The settings graph's about page: app version, rate in the store, and a check for a newer
 * version (a newer one is offered through AppNeedUpgradeEvent).
 */
public class AboutFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAppAboutBinding binding = FragmentAppAboutBinding.inflate(inflater, container, false);
        binding.aboutVersion.setText(getString(R.string.version_x, Common.getAppVersionName(requireContext())));
        binding.aboutBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.aboutRate.setOnClickListener(v -> Common.goToPlayStore(requireContext()));
        binding.aboutVersionUpdate.setOnClickListener(v -> BusiLogic.checkIfNewVersionAvailable(requireActivity()));
        return binding.getRoot();
    }
}
