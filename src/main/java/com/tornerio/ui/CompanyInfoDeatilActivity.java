/*
 * Shows one of four company detail sections, chosen by the forCompanyKey extra (default 1):
 * company card, commerce file, investors or outbound investments, and annual reports. The
 * CommonCompanyItem from the companyItem extra is checked for the list that section needs. When
 * the list has entries, the section fragment goes into fragment_container; otherwise the ViewStub
 * empty layout shows a section-specific message. Section 3 is split further by the investTag
 * extra, where 1 means investors and 2 outbound investments. onCreate must read companyType before
 * initView runs, since initView branches on it.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.ui.fragment.CompanyInfoAssociationFragment;
import com.tornerio.ui.fragment.CompanyInfoCommerceFileFragment;
import com.tornerio.ui.fragment.CompanyInfoDeatialCardFragment;
import com.tornerio.ui.fragment.CompanyInfoYearReportFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * 企业信息的4种详情
 */
public class CompanyInfoDeatilActivity extends CommonBaseActivity {
    private TextView titleText;
    private CompanyInfoDeatialCardFragment cardFragment;
    private CompanyInfoCommerceFileFragment commerceFragment;
    private CompanyInfoAssociationFragment associationFragment; // 对外对投资
    private CompanyInfoYearReportFragment yearReportFragment;
    private CommonCompanyItem companyItem;

    /**
     * Read from the investTag extra, default 1; only 1 and 2 are handled in section 3, and the
     * value is passed on to CompanyInfoAssociationFragment.
     */
    private int investTag = 1; //主要用于标记是投资人还是投资

    /* emptylayout无数据*/

    private ViewStub emptyStub;
    private TextView emptyText;
    private TextView emptySubText;
    private View emptyView;
    private boolean firstInflate = true; // 第一次初始化
    /**
     * Set in onCreate; any value outside 1 to 4 leaves the title and the container empty.
     */
    private int companyType; // 1:企业名片 2：工商档案 3:对外投资 4：企业年报

    private void initView() {
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        findViewById(R.id.title_left_iv).setOnClickListener(new CompanyInfoFinishClickListener(this));

        // May be null when the extra is missing; every branch checks it before reading its lists.
        companyItem = (CommonCompanyItem) getIntent().getSerializableExtra("companyItem");
        investTag = getIntent().getIntExtra("investTag", 1);
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        if (companyType == 1) { // 企业名片
            // The card fragment is built before the data check, so it exists even when the empty
            // view is shown.
            cardFragment = CompanyInfoDeatialCardFragment.newInstance(companyItem);
            titleText.setText("企业名片");
            if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getBaseInfo() != null &&
                    companyItem.getTypes().getBaseInfo().size() > 0) {
                CommonUtils.replaceFragment(R.id.fragment_container, this, cardFragment);
            } else {
                showEmpty("暂无企业名片");
            }
        } else if (companyType == 2) { // 工商档案
            titleText.setText("工商档案");
            if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getBaseInfo() != null &&
                    companyItem.getTypes().getBaseInfo().size() > 0) {
                commerceFragment = CompanyInfoCommerceFileFragment.newInstance(companyItem);
                CommonUtils.replaceFragment(R.id.fragment_container, this, commerceFragment);
            } else {
                showEmpty("暂无工商档案");
            }
        } else if (companyType == 3) {  // 对外投资
            // The char literal '\001' has the value 1, so this is the same test as investTag == 1.
            if (investTag == '\001') { // 投资人
                titleText.setText("投资人");
                if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getInvestorList() != null &&
                        companyItem.getTypes().getInvestorList().size() > 0) {
                    associationFragment = CompanyInfoAssociationFragment.newInstance(companyItem,investTag);
                    CommonUtils.replaceFragment(R.id.fragment_container, this, associationFragment);
                } else {
                    showEmpty("暂无投资人");
                }
            } else if (investTag == 2) {
                titleText.setText("对外投资");
                if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getInvestList() != null &&
                        companyItem.getTypes().getInvestList().size() > 0) {
                    associationFragment = CompanyInfoAssociationFragment.newInstance(companyItem,investTag);
                    CommonUtils.replaceFragment(R.id.fragment_container, this, associationFragment);
                } else {
                    showEmpty("暂无对外投资");
                }
            }

        } else if (companyType == 4) {
            titleText.setText("企业年报");
            if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getAnnuRepYearList() != null &&
                    companyItem.getTypes().getAnnuRepYearList().size() > 0) {
                yearReportFragment = CompanyInfoYearReportFragment.newInstance(companyItem);
                CommonUtils.replaceFragment(R.id.fragment_container, this, yearReportFragment);
            } else {
                showEmpty("暂无企业年报");
            }

        }
    }

    /**
     * The stub can be inflated only once, so the first call inflates it and later calls just make
     * it visible again; a null stub leaves the page unchanged. The message goes in the first text
     * line, and the second line is hidden.
     */
    public void showEmpty(String strEmpty) {
        if (firstInflate == true) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                firstInflate = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyText = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyText.setText(strEmpty);
            emptySubText = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info_deatil);

        // Read here, before initView, because initView picks the section from it.
        companyType = getIntent().getIntExtra("forCompanyKey", 1);
        initView();

    }
}
