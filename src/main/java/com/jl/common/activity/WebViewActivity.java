/*
 * Shows a web page whose address arrives as the "url" extra set by forward(), and copies each page
 * title the WebView reports into the title bar.
 */
package com.jl.common.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jl.common.R;

public class WebViewActivity extends AbsActivity {

    public static void forward(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void main() {
        WebView webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Uses AbsActivity.setTitle, which does nothing if the layout has no titleView.
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
