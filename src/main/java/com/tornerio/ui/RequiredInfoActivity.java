/*
 * Shows an exhibition's sign-up form in a WebView and lets the hardware back key step through the
 * form's page history before leaving.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * Exhibition sign-up: the "required information" web form of an exhibition, opened from the
 * exhibitor banner of the home screen ("requiredInfo" is the form's address, "url" the banner).
 */
public class RequiredInfoActivity extends CommonBaseActivity implements View.OnClickListener {

	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_page);
		((TextView) findViewById(R.id.back_name)).setText("展会报名");
		findViewById(R.id.imageView_back).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.web_page_webview);
		WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are switched on so the form's scripts and stored state can
		// work in the page.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("requiredInfo");
		// A missing or empty address leaves the page blank.
		if (url != null && url.length() > 0) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imageView_back) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The title bar's back arrow closes at once, whereas the back key first walks back through
		// the visited pages.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
