/*
 * Shows a web page in a WebView and routes its links. The address comes from the "param_url"
 * argument. http and https links load in place, a custom scheme opens a companion app or the
 * market, and other schemes go to any app that handles them. Load progress goes to the host only
 * when it is a WebActivity. Page scripts can raise toasts through a bridge named Bridge, and
 * goBackOrFinish lets the host turn a back press into WebView history or finishing.
 */
package com.renvetor.miss.keeper.core.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.FragmentWebBinding;
import com.renvetor.miss.keeper.CleanerMasterApplication;
import com.renvetor.miss.keeper.core.activity.WebActivity;
import com.sydetec.suandroidbase.PackageUtils;
import com.sydetec.suandroidbase.utils.ReferralUtils;

public class WebFragment extends BaseFragment {

    /**
     * Null when no arguments were given.
     */
    private String url;
    private WebView webView;
    private FragmentWebBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("param_url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
        // Kept apart from the binding so the lifecycle methods and goBackOrFinish can test and
        // clear it.
        webView = binding.webView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript and DOM storage are turned on for page scripts, and scripts can reach the
        // Bridge interface below only with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any other host, or no host after detach, gets no progress calls.
                if (getActivity() instanceof WebActivity) {
                    ((WebActivity) getActivity()).showProgress(0);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; only http: and
                // https: links return false and load in place.
                boolean shouldOverrideUrl = true;
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // If the target app is installed the link is handed to it; otherwise the
                    // market opens with referral parameters.
                    if (url.startsWith("lifelyus://")) {
                        if(PackageUtils.isTargetAppInstalled(CleanerMasterApplication.getAppContext().getPackageManager())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            ReferralUtils.openMarket(CleanerMasterApplication.getAppContext(), "utm_medium=draw&utm_source=keeper");
                        }

                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector leaves resolution to the action, the
                        // BROWSABLE category and the data URI alone.
                        i.setComponent(null);
                        i.setSelector(null);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A scheme that no installed app handles stays unopened.
                        if (i.resolveActivity(view.getContext().getPackageManager()) != null) {
                            startActivity(i);
                        }
                    }
                } else {
                    shouldOverrideUrl = false;
                }
                return shouldOverrideUrl;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (getActivity() instanceof WebActivity) {
                    ((WebActivity) getActivity()).updateProgress(newProgress);
                }
            }

        });
        // Page scripts call window.Bridge.alert(type, message); only methods marked
        // @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new JsBridge(), "Bridge");
        webView.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause and resume to the WebView.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field makes goBackOrFinish do nothing after destruction.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns true only when the WebView stepped back in its history. With tryGoBack false or no
     * history, it finishes the host activity and returns false; after onDestroy it does nothing
     * and returns false.
     */
    public boolean goBackOrFinish(boolean tryGoBack) {
        boolean isWebviewBack = false;
        if (webView != null) {
            if (tryGoBack && webView.canGoBack()) {
                isWebviewBack = true;
                webView.goBack();
            } else {
                getActivity().finish();
            }
        }
        return isWebviewBack;
    }

    public class JsBridge {
        @JavascriptInterface
        public void alert(String type, String message) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getTrackName() {
        // Page name that BaseFragment.onResume reports.
        return "wap";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
