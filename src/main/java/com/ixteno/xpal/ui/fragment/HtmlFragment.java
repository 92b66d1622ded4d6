package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.databinding.FragmentRawHtmlBinding;

/**
 * Shows the web page of the argument "url" (terms, privacy). The optional argument "title" is a
 * string resource; without it the page's own title is shown. Back first goes back in the page's
 * history. The settings graph's html destination, and the content of HtmlActivity.
 */
public class HtmlFragment extends Fragment {

    private FragmentRawHtmlBinding binding;

    public static HtmlFragment newInstance(Bundle args) {
        HtmlFragment fragment = new HtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRawHtmlBinding.inflate(inflater, container, false);
        int title = requireArguments().getInt("title", 0);
        if (title != 0) {
            binding.htmlTitle.setText(title);
        }
        binding.htmlBack.setOnClickListener(v -> requireActivity().onBackPressed());

        OnBackPressedCallback pageBack = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                binding.htmlWebView.goBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), pageBack);
        WebView webView = binding.htmlWebView;
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                pageBack.setEnabled(view.canGoBack());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == 0 && binding != null) {
                    binding.htmlTitle.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(requireArguments().getString("url", ""));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.htmlWebView.destroy();
        binding = null;
        super.onDestroyView();
    }
}
