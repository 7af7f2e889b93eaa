/*
 * Opens a page in a WebView whose title and address come from the title and url intent extras, and
 * shows a loading popup from creation until a page finishes loading. Links clicked inside the page
 * open in the same WebView, and the title bar back button closes the screen.
 */
package com.cyvidor.xycadbtool.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youyi.yyviewsdklibrary.Dialog.core.BasePopupView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycadbtool.R;

public class WebViewActivity extends BaseActivity {
    private String mUrl;

    TitleBarView mIdTitleBar;
    WebView mWebView;
    private BasePopupView mShowLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        // The popup is created before any page load starts, so onPageFinished always has a popup
        // to dismiss.
        mShowLoading = YYSDK.getInstance().showLoading(WebViewActivity.this, "加载中……");
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                WebViewActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        // WebView加载web资源
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url and returning true keeps link navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // dismiss runs on every page finish, including later in-page navigations.
                mShowLoading.dismiss();
            }
        });
        mWebView.loadUrl(mUrl);
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mWebView = (WebView) findViewById(R.id.webView);

    }
}
