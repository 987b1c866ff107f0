/*
 * Shows a result page titled with the "keywords" extra. When the "fromActivity" extra is "1", it
 * reads the industry ids, defaulting to 0 if absent, and puts a ProductIndustyFragment built from
 * the top-level id and keyword into fragment_container. For "2" nothing is added.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.ui.fragment.ProductIndustyFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class SearchResultActivity extends CommonBaseActivity implements View.OnClickListener {

    private ProductIndustyFragment fragment;
    private int bigIndustryId;
    private int midIndustryId;
    private String keywords;
    private String fromActivity;

    private ImageView backButton;
    private TextView titleView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon is handled; it closes the page.
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        fromActivity = getIntent().getStringExtra("fromActivity");
        backButton = (ImageView) findViewById(R.id.title_left_iv);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        keywords = getIntent().getStringExtra("keywords");
        titleView.setText(getString(R.string.search_keyword,keywords));

        if(fromActivity.equals("1")){

            // getIntExtra returns 0 when the extra is missing, so the fragment then gets industry
            // id 0.
            bigIndustryId = getIntent().getIntExtra("bigIndustryId",0);
            midIndustryId = getIntent().getIntExtra("midIndustryId",0);
            fragment = ProductIndustyFragment.newInstance(bigIndustryId,keywords);
            CommonUtils.replaceFragment(R.id.fragment_container,this,fragment);
        }else if(fromActivity.equals("2")){


        }
    }
}
