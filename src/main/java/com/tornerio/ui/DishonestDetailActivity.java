/*
 * Shows the details of one dishonest-debtor record passed in the launching Intent. onCreate sets
 * the layout, then initView finds each TextView and sets the fixed title and the back button.
 * initView then copies the record's fields into the views, adding fixed labels in front of the
 * duty and conduct texts.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.tornerio.bean.response.DishonestResponse;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

/**
 * 失信详情
 */

public class DishonestDetailActivity extends CommonBaseActivity {
    /**
     * Each label shows one part of the record and is filled only in initView.
     */
    private TextView titleText,
            courtNameText,
            caseNumberText,
            caseInitTimeText,
            caseNumberContentText,
            publishDateText,
            companyNameText,
            companyCardNumText,
            legalPersonText,
            ensureDutyText,
            performanceText,
            detailConditionText,
            courtBasisNameText;

    /**
     * This is the record read from the "lawsuitBean" extra. When the extra is absent it stays
     * null, and every text view keeps its layout default.
     */
    private DishonestResponse.TypesBean.DisHonestBean dishonestBean;

    private void initView() {
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        courtNameText = (TextView) findViewById(R.id.tv_court_name);
        caseNumberText = (TextView) findViewById(R.id.tv_case_number);
        caseInitTimeText = (TextView) findViewById(R.id.tv_case_init_time);
        caseNumberContentText = (TextView) findViewById(R.id.tv_case_number_content);
        publishDateText = (TextView) findViewById(R.id.tv_case_date_publish);
        companyNameText = (TextView) findViewById(R.id.tv_company_name);
        companyCardNumText = (TextView) findViewById(R.id.tv_company_cardnum);
        legalPersonText = (TextView) findViewById(R.id.tv_legal_person);
        ensureDutyText = (TextView) findViewById(R.id.tv_ensure_duty);
        performanceText = (TextView) findViewById(R.id.tv_performance);
        detailConditionText = (TextView) findViewById(R.id.tv_detail_condition);
        courtBasisNameText = (TextView) findViewById(R.id.tv_court_basis_name);

        titleText.setText("失信信息详情");
        // The back icon is handled by DishonestDetailCloseListener.
        findViewById(R.id.title_left_iv).setOnClickListener(new DishonestDetailCloseListener(this));

        // The extra must hold this exact bean type, because any other Serializable stored under
        // this key fails the cast with a ClassCastException.
        dishonestBean = (DishonestResponse.TypesBean.DisHonestBean) getIntent().getSerializableExtra("lawsuitBean");

        if (dishonestBean!=null){
            caseNumberText.setText(dishonestBean.getCasecode());
            companyNameText.setText(dishonestBean.getIname());
            companyCardNumText.setText(dishonestBean.getCardnum());
            legalPersonText.setText(dishonestBean.getBusinessentity());
            ensureDutyText.setText("生效法律文书确定的义务："+dishonestBean.getDuty());
            performanceText.setText(dishonestBean.getPerformance());
            detailConditionText.setText("失信被执行人行为具体情形："+dishonestBean.getDisrupttypename());//失信细节
            courtNameText.setText(dishonestBean.getCourtname());
            // The case code appears twice, once in the case-number field and again in the content
            // field.
            caseNumberContentText.setText(dishonestBean.getCasecode());
            // Takes the four characters at indexes 1 to 4 of the case code as the filing time; for
            // example, code "X2019Y..." gives "2019". The length check keeps substring in range,
            // and a null or shorter code leaves the field empty.
            if (dishonestBean.getCasecode()!=null&&dishonestBean.getCasecode().length()>=6){
                caseInitTimeText.setText(dishonestBean.getCasecode().substring(1,5));
            }

            courtBasisNameText.setText(dishonestBean.getGistunit());
            // publishdate must be a numeric millisecond string; a null or non-numeric value leaves
            // the date empty.
            try {
                publishDateText.setText(StringUtils.transformTimeByDay(Long.parseLong(dishonestBean.getPublishdate())));
            } catch (NumberFormatException e) {
                publishDateText.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because findViewById searches it.
        setContentView(R.layout.activity_dishonest_detail);

        initView();
    }
}
