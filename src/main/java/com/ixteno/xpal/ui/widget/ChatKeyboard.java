package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.ixteno.xpal.databinding.LayoutChatMessageInputNewBinding;
import com.ixteno.xpal.util.Common;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.FuncLayout;

/**
 * Input bar of the chat: the text field, the buttons for media, location and the "Hi" wink, and
 * the voice button that swaps the soft keyboard for the hold-to-talk panel (as tall as the soft
 * keyboard was). Opening the soft keyboard closes the panel. Listeners hear when the keyboard or
 * the panel opens (with its height) and when both are closed.
 */
public class ChatKeyboard extends AutoHeightLayout {
    private final LayoutChatMessageInputNewBinding binding;
    private final VoiceRecordFuncView voiceView;
    private final List<FuncLayout.OnFuncKeyBoardListener> funcKeyBoardListeners = new ArrayList<>();
    private FuncListener funcListener;
    private int panelHeight = Common.dip2px(260);

    public ChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutChatMessageInputNewBinding.inflate(LayoutInflater.from(context), this, true);
        voiceView = new VoiceRecordFuncView(context);
        binding.chatInputFunc.addView(voiceView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.chatInputFunc.setVisibility(GONE);

        binding.chatInputVoiceBtn.setOnClickListener(v -> {
            if (isPanelShown()) {
                hidePanel();
                binding.chatInputText.requestFocus();
                imm().showSoftInput(binding.chatInputText, 0);
            } else {
                showPanel();
            }
        });
        binding.chatInputCameraBtn.setOnClickListener(v -> {
            if (funcListener != null) {
                funcListener.onMedia();
            }
        });
        binding.chatInputLocBtn.setOnClickListener(v -> {
            if (funcListener != null) {
                funcListener.onLocation();
            }
        });
        binding.chatInputHiBtn.setOnClickListener(v -> {
            if (funcListener != null) {
                funcListener.onHiMessage();
            }
        });
        // Typing goes with the soft keyboard, which takes the panel's place.
        binding.chatInputText.setOnClickListener(v -> hidePanel());
        binding.chatInputText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hidePanel();
            }
        });
    }

    public EmojiEditText getInputView() {
        return binding.chatInputText;
    }

    public VoiceRecordFuncView getVoiceFuncView() {
        return voiceView;
    }

    public void setRecordListener(VoiceRecordFuncView.RecordListener listener) {
        voiceView.setRecordListener(listener);
    }

    public void setFuncListener(FuncListener listener) {
        this.funcListener = listener;
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        if (listener != null && !funcKeyBoardListeners.contains(listener)) {
            funcKeyBoardListeners.add(listener);
        }
    }

    /**
     * True while the soft keyboard or the voice panel is open.
     */
    @Override
    public boolean isSoftKeyboardPop() {
        return super.isSoftKeyboardPop() || isPanelShown();
    }

    /**
     * Closes the soft keyboard and the panel.
     */
    public void reset() {
        imm().hideSoftInputFromWindow(binding.chatInputText.getWindowToken(), 0);
        binding.chatInputText.clearFocus();
        // Listeners hear of the close from hidePanel or, for the keyboard, from OnSoftClose.
        hidePanel();
    }

    public void setVisible(boolean visible) {
        if (!visible) {
            reset();
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        hidePanel();
        for (FuncLayout.OnFuncKeyBoardListener l : funcKeyBoardListeners) {
            l.OnFuncPop(height);
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // With the panel open the keyboard only made way for it.
        if (!isPanelShown()) {
            notifyClose();
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        if (height > 0) {
            panelHeight = height;
        }
    }

    private boolean isPanelShown() {
        return binding.chatInputFunc.getVisibility() == VISIBLE;
    }

    private void showPanel() {
        imm().hideSoftInputFromWindow(binding.chatInputText.getWindowToken(), 0);
        ViewGroup.LayoutParams lp = binding.chatInputFunc.getLayoutParams();
        lp.height = panelHeight;
        binding.chatInputFunc.setLayoutParams(lp);
        binding.chatInputFunc.setVisibility(VISIBLE);
        for (FuncLayout.OnFuncKeyBoardListener l : funcKeyBoardListeners) {
            l.OnFuncPop(panelHeight);
        }
    }

    private void hidePanel() {
        if (isPanelShown()) {
            binding.chatInputFunc.setVisibility(GONE);
            if (!super.isSoftKeyboardPop()) {
                notifyClose();
            }
        }
    }

    private void notifyClose() {
        for (FuncLayout.OnFuncKeyBoardListener l : funcKeyBoardListeners) {
            l.OnFuncClose();
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The buttons of the input bar that leave the keyboard: media (camera or album), location and
     * the "Hi" wink.
     */
    public interface FuncListener {
        void onMedia();

        void onLocation();

        void onHiMessage();
    }
}
