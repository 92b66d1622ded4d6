/*
 * A single-field text editor that is configured by intent extras for a field key, title resource,
 * line count, maximum length and initial value, and returns the edited text in the "result" extra
 * with RESULT_OK. initView reads the extras and applies the length limit, and a text watcher keeps
 * the character counter current. onDone checks the input only when the field key is "nickname",
 * and only then returns it.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentTextEditBinding;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

public class TextEditActivity extends BaseActivity {
    /**
     * Becomes null if the launching intent has no "field" extra; onDone calls equals on the
     * literal, so a null here just skips the nickname checks.
     */
    private String fieldName = "";

    /**
     * Zero or negative turns off both the input length filter and the counter.
     */
    private int maxLength;
    private FragmentTextEditBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式风格
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        binding = FragmentTextEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initEvents();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    void onDone() {
        if ("nickname".equals(fieldName)) {
            // The empty check uses trimmed text, so whitespace-only input is rejected, but the
            // length and pattern checks below use the untrimmed text.
            if (Common.empty(binding.textEditInput.getText().toString().trim())) {
                DialogFactory.showAlertDialog(this, R.string.nick_empty);
                return;
            } else if (binding.textEditInput.getText().length() > 12) {
                DialogFactory.showAlertDialog(this, R.string.nick_length_gt_max);
                return;
            }
            // Accepts only ASCII letters, underscore, hyphen and whitespace, so input containing a
            // digit such as "abc1" gets the nick_wrong alert.
            if (!binding.textEditInput.getText().toString().matches("[A-Za-z_\\-\\s]+")) {
                DialogFactory.showAlertDialog(this, R.string.nick_wrong);
                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("result", binding.textEditInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initEvents() {
        binding.textEditCancel.setOnClickListener(v -> onBackPressed());
        binding.textEditDone.setOnClickListener(v -> onDone());

        binding.textEditInput.addTextChangedListener(new TextChangeListener() {
            @Override
            public void textChanged(Editable s) {
                renderCounterView();
            }
        });
    }

    private void renderCounterView() {
        // The counter shows the current length against maxLength, e.g. 5 and 12; with no limit it
        // keeps whatever text the layout gave it.
        if (maxLength > 0) {
            binding.textEditCounter.setText(getString(R.string.count_num, binding.textEditInput.getText().toString().length(), maxLength));
        }
    }

    private void initView() {
        fieldName = getIntent().getStringExtra("field");

        binding.textEditTitle.setText(getIntent().getIntExtra("title", R.string.nickname));
        binding.textEditInput.setLines(getIntent().getIntExtra("line", 6));
        maxLength = getIntent().getIntExtra("length", 12);
        binding.textEditInput.setText(getIntent().getStringExtra("value"));

        if (maxLength > 0) {
            // This replaces any filters already on the input, and typing past the limit is cut off
            // instead of rejected.
            binding.textEditInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        renderCounterView();
    }

}
