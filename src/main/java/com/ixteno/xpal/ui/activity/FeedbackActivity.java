/*
 * Hosts two tabs: a new-feedback form and a list of the user's feedback, each backed by a fragment
 * held in fragmentList in tab order. Selecting a tab restyles its custom view and shows its
 * fragment in the frame while hiding the other fragment. A fragment is added to the manager only
 * on its first selection, under the tag "feedback_tab_<position>". initTabs looks up those tags so
 * that fragments restored after recreation are reused. Activity and permission results are
 * forwarded to both fragments, and a sent event for "feedback/new" switches to the list tab.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityFeedbackBinding;
import com.ixteno.xpal.event.FeedbackSentEvent;
import com.ixteno.xpal.ui.fragment.FeedbackFragment;
import com.ixteno.xpal.ui.fragment.FeedbackListFragment;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseActivity {

	private ActivityFeedbackBinding binding;

	/**
	 * Index equals tab position: 0 is the form and 1 is the list. showSelectedFragment and
	 * hideFragment index into this list with the tab position, so the order here must match the
	 * order of the addTab calls.
	 */
	private final ArrayList<Fragment> fragmentList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		UiViewHelper.setFullExcludeNavigationBar(this, R.id.feedback_root);
		UiViewHelper.setStatusBarLightMode(this, true);
		initTabs();
		initEvent();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each fragment in the list receives the result, whether or not the manager holds it yet.
		for (Fragment fragment : fragmentList) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The screenshot picker asks from this activity; FeedbackFragment waits for the gallery grant.
		for (Fragment fragment : fragmentList) {
			fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFeedbackSent(FeedbackSentEvent event) {
		// Only a new submission moves to tab 1. Selecting that tab runs the listener, which hides
		// the form and shows the list.
		if ("feedback/new".equals(event.service)) {
			TabLayout.Tab tab = binding.feedbackTabs.getTabAt(1);
			tab.select();
		}
	}

	private void initEvent() {
		binding.feedbackBack.setOnClickListener(v -> {
			onBackPressed();
		});
	}

	private void initTabs() {
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the manager may already hold fragments under these tags. Reusing them
		// keeps one instance per tab instead of adding a second copy to the frame.
		Fragment restoredFeedback = fm.findFragmentByTag("feedback_tab_0");
		Fragment restoredList = fm.findFragmentByTag("feedback_tab_1");
		fragmentList.add(restoredFeedback != null ? restoredFeedback : FeedbackFragment.newInstance("feedback/new", ""));
		fragmentList.add(restoredList != null ? restoredList : new FeedbackListFragment());
		// The listener must be registered before the tabs are added. Adding the first tab with
		// isSelected true fires onTabSelected, which is what first adds and shows the form
		// fragment.
		binding.feedbackTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				View view = tab.getCustomView();
				TextView title = view.findViewById(R.id.feedback_tab_title);
				title.setTextColor(Color.BLACK);
				title.setTypeface(Typeface.DEFAULT_BOLD);
				View indicator = view.findViewById(R.id.tab_indicator);
				indicator.setVisibility(View.VISIBLE);
				showSelectedFragment(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				View view = tab.getCustomView();
				TextView title = view.findViewById(R.id.feedback_tab_title);
				title.setTextColor(getColor(R.color.gray_666666));
				title.setTypeface(Typeface.DEFAULT);
				View indicator = view.findViewById(R.id.tab_indicator);
				indicator.setVisibility(View.GONE);
				hideFragment(tab.getPosition());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		addTab(R.string.feedback, true);
		addTab(R.string.my_feedback, false);
	}

	private void addTab(int titleId, boolean isSelected) {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_feedback_tab_item, null);
		TextView title = view.findViewById(R.id.feedback_tab_title);
		title.setText(titleId);
		TabLayout.Tab tab = binding.feedbackTabs.newTab();
		tab.setCustomView(view);
		tab.setTag(titleId);
		binding.feedbackTabs.addTab(tab, isSelected);
	}

	/**
	 * Builds one transaction that hides every other fragment the manager holds. It then adds the
	 * chosen fragment with its tab tag or, if the fragment is already held, shows it. Membership
	 * in getFragments() decides between add and show.
	 */
	protected void showSelectedFragment(int position) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		Fragment fragment = fragmentList.get(position);
		for (Fragment other : fragmentList) {
			if (other != fragment && fm.getFragments().contains(other)) {
				transaction.hide(other);
			}
		}
		if (!fm.getFragments().contains(fragment)) {
			transaction.add(R.id.feedback_frame, fragment, "feedback_tab_" + position);
		} else {
			transaction.show(fragment);
		}
		// commitAllowingStateLoss lets the switch run even after state has been saved, at the cost
		// that the change may not survive a restore.
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Runs from onTabUnselected for the tab being left. It hides that fragment only if the manager
	 * holds it, and commits even when the transaction is empty.
	 */
	protected void hideFragment(int position) {
        Fragment fragment = fragmentList.get(position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fm.getFragments().contains(fragment)) {
			transaction.hide(fragment);
		}
        transaction.commitAllowingStateLoss();
    }
}
