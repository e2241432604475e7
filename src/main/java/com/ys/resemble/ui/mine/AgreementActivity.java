/*
 * Shows one of two agreement pages in a WebView, chosen by an integer intent extra. initData reads
 * the type and sets the toolbar title on the view model for types 1 and 2. initWebView then
 * configures the WebView, picks the URL for that type, loads it and drives the progress bar from
 * load progress. onDestroy detaches the clients and clears the cache. Every extra key, title,
 * encoding name, log text and URL comes from decryptString.
 */
package com.ys.resemble.ui.mine;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityAgreementBinding;

import app.ui.toast.ActivityUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, AreementViewModle> {
    public WebView webView;
    /**
     * Values 1 and 2 select a title and URL; any other value, including the default 0 when the
     * extra is absent, leaves the title unchanged and the URL at its initial value.
     */
    public int agreementType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        agreementType = getIntent().getIntExtra(decryptString("").intern(), 0);
        if (agreementType == 1) {
            viewModel.title.set(decryptString("").intern());
        } else if (agreementType == 2) {
            viewModel.title.set(decryptString("").intern());
        }
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.hideActionBar(this);
        ActivityUtils.hideStatusBar(this);
    }

    public void initWebView() {
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // 启用支持javascript
        settings.setJavaScriptEnabled(true);
        //设置默认的编码方式
        settings.setDefaultTextEncodingName(decryptString("").intern());
        //滚动条覆盖在内容之上
        webView.setVerticalScrollbarOverlay(true);
        // Wide viewport together with overview mode first shows the page zoomed out to fit the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);//用于设置webview放大
        settings.setSupportZoom(true);//用于设置webview是否可以缩放
        settings.setDisplayZoomControls(false);    //隐藏界面缩放控制组件。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        //  让内容在webview内部跳转
        webView.setWebViewClient(new WebViewClient());
        // setMixedContentMode exists only from API 21, hence the version check; ALWAYS_ALLOW lets
        // a secure page load insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode((WebSettings.MIXED_CONTENT_ALWAYS_ALLOW));
        }
        String url = "";

        // There is no default case, so types other than 1 and 2 keep the initial url.
        switch (agreementType) {
            case 1:
                url = decryptString("").intern();
                break;
            case 2:
                url = decryptString("").intern();
                break;
        }
        Log.i(decryptString("").intern(), decryptString("").intern() + url);
        webView.loadUrl(url);
        // Progress 100 hides the bar, and nothing here makes it visible again, so later page
        // navigations show no progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
    }

    @Override
    public AreementViewModle initViewModel() {
        return new AreementViewModle(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both clients and turns JavaScript off before dropping the reference;
        // clearCache(true) also deletes cached files on disk.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView = null;
        }
    }

    /**
     * Decodes character by character, chosen by index modulo 4. Positions 0 to 2 are XORed with
     * fixed constants and position 3 is bitwise inverted. Each result is cast back to char, which
     * keeps only its low 16 bits. The output has the same length as the input.
     */
    private static String decryptString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x2a48d));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x56bc7122));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xac150b34));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}
