/*
 * Shows one court judgment passed in as the serializable Intent extra "lawsuitBean". onCreate sets
 * the layout, then initView finds the text views, sets the title, wires the back button and fills
 * the fields. Without the extra, the fields keep whatever the layout defines.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.tornerio.bean.response.CompanyLawsuitResponse;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

public class LawsuitDetailActivity extends CommonBaseActivity {
    private TextView titleView;
    private TextView courtView;//法院名称
    private TextView caseNumberView;//案件号
    private TextView caseInitTimeView;//案件年份
    private TextView caseNumberContentView;
    private TextView publishDateView;//发起时间

    //  法院判决类
    private CompanyLawsuitResponse.TypesBean.LawsuitBean lawsuitBean;

    private void initView() {
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        courtView = (TextView) findViewById(R.id.tv_court_name);
        caseNumberView = (TextView) findViewById(R.id.tv_case_number);
        caseInitTimeView = (TextView) findViewById(R.id.tv_case_init_time);
        caseNumberContentView = (TextView) findViewById(R.id.tv_case_number_content);
        publishDateView = (TextView) findViewById(R.id.tv_case_date_publish);

        titleView.setText("法院判决详情");

        findViewById(R.id.title_left_iv).setOnClickListener(new LawsuitDetailBackListener(this));

        lawsuitBean = (CompanyLawsuitResponse.TypesBean.LawsuitBean) getIntent().getSerializableExtra("lawsuitBean");
        if (null != lawsuitBean) {
            courtView.setText(lawsuitBean.getCourt());
            caseNumberView.setText(lawsuitBean.getCaseno());
            // The year is read from characters 1 to 4 of the case number. For example,
            // "(2016)民初123号" gives "2016". A null case number or one shorter than six characters
            // leaves the year view unset.
            if (null != lawsuitBean.getCaseno() && lawsuitBean.getCaseno().length() >= 6)
                caseInitTimeView.setText(lawsuitBean.getCaseno().substring(1, 5));
            caseNumberContentView.setText(lawsuitBean.getCaseno());
            // submittime should be a numeric string; null or non-numeric text leaves the date
            // blank.
            try {
                publishDateView.setText(StringUtils.transformTimeByDay(Long.parseLong(lawsuitBean.getSubmittime())));
            } catch (NumberFormatException e) {
                publishDateView.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls look up views in
        // that layout.
        setContentView(R.layout.activity_lawsuit_detail);

        initView();
    }
}
