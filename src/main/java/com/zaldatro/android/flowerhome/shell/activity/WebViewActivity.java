/*
 * Loads the URL from the webUrl extra into a WebView with JavaScript and DOM storage enabled, and
 * keeps link navigation inside the same view. The back button closes the screen.
 */
package com.zaldatro.android.flowerhome.shell.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldatro.android.flowerhome.shell.R;

public class WebViewActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htxj_activity_web_view);
		findViewById(R.id.back).setOnClickListener(view -> finish());
		Intent intent = getIntent();
		final String webUrl = intent.getStringExtra("webUrl");
		WebView webView = findViewById(R.id.web_view);
		webView.loadUrl(webUrl);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);//支持使用javascript
		// Together with the wide viewport below, this lays pages out at their declared viewport
		// width and zooms out to fit the screen.
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);//启用或禁用DOM存储API的，默认值false.
		settings.setBlockNetworkImage(false);//是否阻止加载网络图像,默认false
		settings.setUseWideViewPort(true);//支持网页的viewport设置
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url.contains("http")||url.contains("https")){
					webView.loadUrl(url);
				}
				return true;
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
				}
			}
		});
	}
}
