/*
 * Hosts one FeedbackFragment that posts a reply to a feedback thread; the fragment gets the
 * service path and the thread id from the intent. The activity passes activity results and
 * permission results on to its fragments. Through the EventBus registration made in BaseActivity,
 * it waits for a FeedbackSentEvent and closes with the fade-out only when the event's service
 * matches its own path.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityFeedbackReplyBinding;
import com.ixteno.xpal.event.FeedbackSentEvent;
import com.ixteno.xpal.ui.fragment.FeedbackFragment;
import com.ixteno.xpal.util.UiViewHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Replies to the feedback thread of the extra "id" through a FeedbackFragment on "feedback/reply".
 * Closes once the reply is sent.
 */
public class FeedbackReplyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackReplyBinding binding = ActivityFeedbackReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.feedback_root);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding.feedbackReplyClose.setOnClickListener(v -> onBackPressed());
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.feedback_reply_main, FeedbackFragment.newInstance("feedback/reply", getIntent().getStringExtra("id")))
                    .commit();
        }
    }

    /**
     * The screenshot picker starts the gallery from this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the result, whatever the request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FeedbackFragment waits for the gallery grant.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackSent(FeedbackSentEvent event) {
        // An event from any other service path leaves this screen open.
        if ("feedback/reply".equals(event.service)) {
            finishAndBack();
        }
    }
}
