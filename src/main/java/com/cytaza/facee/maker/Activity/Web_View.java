/*
 * Opens AdConfig.webUrl in a JavaScript-enabled WebView sized to fit the screen. A progress dialog
 * that cannot be cancelled stays up until each page finishes loading. Links the user follows load
 * in the same WebView and bring the dialog back up.
 */
package com.cytaza.facee.maker.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytaza.facee.maker.R;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

public class Web_View extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);
        progressDialog.setCancelable(false);
        webView = findViewById(R.id.WebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }

            // Returning true after loadUrl keeps every link inside this WebView, and the dialog
            // shown here is closed again by onPageFinished.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressDialog.show();
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(AdConfig.webUrl);
    }
}
