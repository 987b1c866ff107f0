/*
 * Turns one annual report from the serialized company item into a flat list of CompanyDetailItem
 * rows for CompanyDetailAdapter: onCreate finds the report by position, buildItems walks its
 * sections in a fixed order, and addTitle and addItem append rows to the shared items list. Type 1
 * rows are section titles, type 2 key/value pairs and type 3 numbered shareholders. The list is
 * filled before the adapter is created, so the adapter sees every row at once.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.tornerio.adapter.CompanyDetailAdapter;
import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.bean.CompanyDetailItem;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业年报详情: one entry of the company's annual report list ("companyItem" and "position"
 * extras from YearReportClickListener), shown as title rows, key/value rows and shareholder rows.
 */
public class RepYearActivity extends CommonBaseActivity {

    /**
     * Shared by buildItems and the adapter; rows are appended in display order.
     */
    private ArrayList<CompanyDetailItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rep_year);
        findViewById(R.id.title_left_iv).setOnClickListener(new RepYearFinishClickListener(this));
        TextView titleText = (TextView) findViewById(R.id.title_mid_tv);
        titleText.setText("企业年报");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_rep_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        CommonCompanyItem companyItem = (CommonCompanyItem) getIntent().getSerializableExtra("companyItem");
        int position = getIntent().getIntExtra("position", 0);
        // Any missing piece or an out-of-range position leaves items empty, so the screen shows an
        // empty list under the default 企业年报 title; with a three-report list, position 3 is
        // skipped.
        if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getAnnuRepYearList() != null
                && position < companyItem.getTypes().getAnnuRepYearList().size()) {
            CommonCompanyItem.TypesEntity.AnnuRepYearListEntity report = companyItem.getTypes().getAnnuRepYearList().get(position);
            if (!TextUtils.isEmpty(report.getTitle())) {
                titleText.setText(report.getTitle());
            }
            buildItems(report.getDtails());
        }
        recyclerView.setAdapter(new CompanyDetailAdapter(items));
    }

    private void buildItems(CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity details) {
        if (details == null) {
            return;
        }
        CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.BaseInfoEntity baseInfo = details.getBaseInfo();
        // Both titles are added as soon as baseInfo exists, so a section whose values are all
        // empty still shows its heading alone.
        if (baseInfo != null) {
            addTitle("企业基本信息");
            addItem("注册号", baseInfo.getRegNumber());
            addItem("统一信用代码", baseInfo.getCreditCode());
            addItem("企业名称", baseInfo.getCompanyName());
            addItem("经营者", baseInfo.getOperatorName());
            addItem("联系电话", baseInfo.getPhoneNumber());
            addItem("邮政编码", baseInfo.getPostcode());
            addItem("通信地址", baseInfo.getPostalAddress());
            addItem("电子邮箱", baseInfo.getEmail());
            addItem("从业人数", baseInfo.getEmployeeNum());
            addItem("经营状态", baseInfo.getManageState());

            addTitle("企业资产状况信息");
            addItem("资产总额", baseInfo.getTotalAssets());
            addItem("所有者权益合计", baseInfo.getTotalEquity());
            addItem("负债总额", baseInfo.getTotalLiability());
            addItem("营业总收入", baseInfo.getTotalSales());
            addItem("主营业务收入", baseInfo.getPrimeBusProfit());
            addItem("利润总额", baseInfo.getTotalProfit());
            addItem("净利润", baseInfo.getRetainedProfit());
            addItem("纳税总额", baseInfo.getTotalTax());
        }

        List<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.WebInfoListEntity> webInfos = details.getWebInfoList();
        // Each site is labelled by its name when that is non-null, otherwise by its web type; a
        // site with an empty address is dropped by addItem.
        if (webInfos != null && webInfos.size() > 0) {
            addTitle("网站或网店信息");
            for (CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.WebInfoListEntity webInfo : webInfos) {
                addItem(webInfo.getName() != null ? String.valueOf(webInfo.getName()) : webInfo.getWebType(), webInfo.getWebsite());
            }
        }

        List<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.ShareholderListEntity> shareholders = details.getShareholderList();
        if (shareholders != null && shareholders.size() > 0) {
            addTitle("股东及出资信息");
            // Shareholders are numbered from 1 in list order and bypass addItem, so each one gets
            // a row even when its fields are empty; two shareholders give numbers 1 and 2.
            int number = 1;
            for (CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.ShareholderListEntity shareholder : shareholders) {
                CompanyDetailItem item = new CompanyDetailItem();
                item.type = 3;
                item.number = number++;
                item.investorName = shareholder.getInvestorName();
                item.subscribeType = shareholder.getSubscribeType();
                item.subscribeAmount = shareholder.getSubscribeAmount();
                item.subscribeTime = shareholder.getSubscribeTime();
                item.paidType = shareholder.getPaidType();
                item.paidAmount = shareholder.getPaidAmount();
                item.paidTime = shareholder.getPaidTime();
                items.add(item);
            }
        }

        List<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.OutboundInvestmentListEntity> investments = details.getOutboundInvestmentList();
        if (investments != null && investments.size() > 0) {
            addTitle("对外投资信息");
            for (CommonCompanyItem.TypesEntity.AnnuRepYearListEntity.DtailsEntity.OutboundInvestmentListEntity investment : investments) {
                // The value is the credit code when present, else the registration number; when
                // both are empty the investment gets no row.
                addItem(investment.getOutcompanyName(), !TextUtils.isEmpty(investment.getCreditCode()) ? investment.getCreditCode() : investment.getRegNum());
            }
        }
    }

    private void addTitle(String title) {
        // Title rows carry an empty value.
        items.add(new CompanyDetailItem(1, title, ""));
    }

    /**
     * Rows without a value are left out.
     */
    private void addItem(String key, String value) {
        // TextUtils.isEmpty covers null as well as empty, so fields absent from the server vanish
        // rather than show blank.
        if (!TextUtils.isEmpty(value)) {
            items.add(new CompanyDetailItem(2, key, value));
        }
    }
}
