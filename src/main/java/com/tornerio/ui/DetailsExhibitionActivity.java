/*
 * Single-page web viewer. onCreate sets the title, wires the back arrow to onClick and loads the
 * passed URL into a WebView with JavaScript enabled.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * Exhibition detail page opened from the home banner: extra "zhanhuiUrl" is shown in a web view
 * (the caller also passes "zhanhuiID", "UserName", "designation_id" and "from").
 */
public class DetailsExhibitionActivity extends CommonBaseActivity implements View.OnClickListener {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_exhibition);
        ((TextView) findViewById(R.id.back_name)).setText("展会详情");
        findViewById(R.id.imageView_back).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.wv_details_exhibition);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("zhanhuiUrl");
        // Without the extra the page stays blank; no other intent extra is read here.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_back) {
            finish();
        }
    }
}
