/*
 * Shows one inquiry's details as a list header, with the offers received for it listed below.
 * onCreate reads inquiryId from the intent, attaches the adapter to offerList, and then sends two
 * GET requests: one for the inquiry detail, handled by InquiryOfferInfoCallback, and one for the
 * offer list, handled by InquiryOfferCallback. initHeader rebuilds the header from the first entry
 * of infoList and splits its option text into type tags for a nested list. The app-wide isSendPay
 * and isFromChat flags on MChatApplication decide whether the header is swapped and whether
 * onResume reloads the offers.
 */
package com.tornerio.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.InquiryOfferInfoBean;
import com.tornerio.bean.QuotatiOfferBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyTextView;
import com.tornerio.view.NoScrollListView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 查看报价
 */
public class InquiryOfferDetialActivity extends CommonBaseActivity implements PullDownView.PullDownListener {
    /**标题自定义*/
    MyTextView backName;
    MyTextView titleRightTv;
    /**上下拉刷新*/
    PullDownView offerdetialListview;
    /**空布局*/
    RelativeLayout emptyLayout;
    /**数据为空时的提示*/
    TextView customEmptyTv1;
    /**数据为空时的提示*/
    TextView customEmptyTv2;
    /**数据为空时的图标*/
    ImageView customEmptyIv;
    /**点击返回上一页*/
    ImageView imageViewBack;

    /** listView的头布局*/
    private View headerView;
    /**
     * Holds this activity itself and is set when the instance is constructed.
     */
    Context mContext = this;
    /**当前页数，默认1*/
    private int pageIndex = 1;
    /**适配器*/
    LayoutItemAdapter adapter;
    /**数据源*/
    ArrayList<QuotatiOfferBean.TypesBean.DataBean> offerList = new ArrayList<>();

    private TextView productNameTv;
    private TextView numberTv;
    private TextView addressTv;
    private TextView offerStyleTv;
    private TextView invoiceTv;
    private TextView payStyleTv;
    private TextView transactionTv;
    private TextView remarksTv;
    ArrayList<InquiryOfferInfoBean.TypesBean.DataBean> infoList = new ArrayList<>();
    /** 询价ID*/
    private String inquiryId;

    /**
     * 关闭当前页
     */
    public void OnClick() {
        // Closes this screen and returns to the one below it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_offerdetial_layout);
        ButterKnife.bind(this);
        initViews();
        initListView();
        loadDetail();
        loadOfferList();
    }


    private void initViews() {
        // Looked up by id rather than bound, and hidden until needed.
        emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_layout);
        emptyLayout.setVisibility(View.GONE);
        // Both requests send this value as "&Id=". If the extra is absent, Java string
        // concatenation appends the text "null".
        inquiryId = getIntent().getStringExtra("inquiryId");

        backName.setText("询价详情");

        offerdetialListview.getListView().setOnItemClickListener(new InquiryOfferItemClickListener(this));
    }

    /**
     * 获取询价的详细信息数据解析
     */
    private void loadDetail() {
        String InquiryDetialDataUrl = ApiUrls.gylInquiryDetailUrl + "UserKey=" + MChatApplication.getInstance().UserKey
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&Id=" + inquiryId;
        Logger.log("msg", ">>>>>>>>>>>>inquiryId====" + inquiryId);
        HttpRequestManager.getInstance().getText(InquiryDetialDataUrl, new InquiryOfferInfoCallback(InquiryOfferDetialActivity.this));
    }

    /**
     * 获取报价列表数据解析
     *
     */
    private void loadOfferList() {
        String strUrl = ApiUrls.gylQuotationSupplierUrl + "UserKey=" + MChatApplication.getInstance().UserKey
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&Id=" + inquiryId;
        Logger.log("msg", ">>>>>>>>>>>>inquiryId====" + inquiryId);
        HttpRequestManager.getInstance().getText(strUrl, new InquiryOfferCallback(InquiryOfferDetialActivity.this));

    }
    /**
     * 创建适配器
     *
     * @return 适配器
     */
    private LayoutItemAdapter createOfferAdapter() {
        return new OfferListAdapter(this, this, R.layout.item_offer_layout, offerList);
    }

    /**
     * 初始化ListView
     */
    final void initListView() {
        if (offerList == null) {
            offerList = new ArrayList<>();
        }
        // The first call creates the adapter, shows the footer and locks scrolling. Later calls
        // only redraw from offerList.
        if (adapter == null) {
            adapter = createOfferAdapter();
            offerdetialListview.getListView().setAdapter(adapter);
            offerdetialListview.showFooter();
            offerdetialListview.lockScroll();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    final void initHeader() {
        emptyLayout.setVisibility(View.GONE);
        // Removes the old header only under the same condition that the add below uses. This keeps
        // at most one header in the list when isSendPay is false.
        if (headerView != null && !MChatApplication.getInstance().isSendPay) {
            offerdetialListview.getListView().removeHeaderView(headerView);
        }
        // A fresh header is inflated on every call, and all the header TextView fields are
        // repointed to it.
        headerView = View.inflate(this, R.layout.heardview_inquiry_layout, null);
        productNameTv = (TextView) headerView.findViewById(R.id.inquiry_productname_tv);
        numberTv = (TextView) headerView.findViewById(R.id.heardview_number_tv);
        addressTv = (TextView) headerView.findViewById(R.id.heardview_address_tv);
        offerStyleTv = (TextView) headerView.findViewById(R.id.heardview_offerstyle_tv);
        invoiceTv = (TextView) headerView.findViewById(R.id.heardview_invoice_requirement_tv);
        payStyleTv = (TextView) headerView.findViewById(R.id.heardview_paystyle_tv);
        transactionTv = (TextView) headerView.findViewById(R.id.heardview_transaction_tv);
        remarksTv = (TextView) headerView.findViewById(R.id.heardview_remarks_tv);
        typeListView = (NoScrollListView) headerView.findViewById(R.id.content_type_listview);
        leftTypeTv = (TextView) headerView.findViewById(R.id.inquiry_left_type_tv);

        // Only the first detail entry is shown. If infoList is null or empty, the new header keeps
        // its layout defaults.
        if (infoList != null && infoList.size() > 0) {
            InquiryOfferInfoBean.TypesBean.DataBean dataBean = infoList.get(0);
            productNameTv.setText(dataBean.getTradeName());
            // The number and the unit are joined with no separator, so "5" and "kg" give "5kg".
            numberTv.setText(dataBean.getNum() + dataBean.getUnit());
            // The three region parts are joined directly, with no separator.
            addressTv.setText(dataBean.getShouHuoDiQu_PName() + dataBean.getShouHuoDiQu_CName() + dataBean.getShouHuoDiQu_TName());
            offerStyleTv.setText(dataBean.getBaoJiaName());
            invoiceTv.setText(dataBean.getFaPiaoName());
            payStyleTv.setText(dataBean.getFuKuanFangShi());
            transactionTv.setText(dataBean.getJiaoYiFangShi());
            leftTypeTv.setText(dataBean.getJiaGongName());
            LinearLayout linearLayout = (LinearLayout) headerView.findViewById(R.id.boom_layout);
            TextView line = (TextView) headerView.findViewById(R.id.boom_line);
            // The remarks row and its divider line are shown only when remarks are non-empty.
            if (StringUtils.isNotEmpty(dataBean.getRemarks())) {
                linearLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                remarksTv.setText(dataBean.getRemarks());
            } else {
                linearLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            loadOptionTypes(dataBean);
        }
        if (!MChatApplication.getInstance().isSendPay) {
            // Each call inflates a new header view; the one added before was removed above.
            offerdetialListview.getListView().addHeaderView(headerView);
        }
        offerdetialListview.getListView().setDividerHeight(0);
        // ColorDrawable(0) is fully transparent, so tapping a row shows no highlight.
        offerdetialListview.getListView().setSelector(new ColorDrawable(0));
    }


    private NoScrollListView typeListView;
    private ArrayList<String> typeList;
    private TextView leftTypeTv;

    /**
     * 询价类型数据解析分割显示
     *
     * @param dataBean
     *            询价数据源
     */
    private void loadOptionTypes(InquiryOfferInfoBean.TypesBean.DataBean dataBean) {
        // The text is split on ";", and only items with at least one character on each side of a
        // colon are kept. For example, "A:1;B;C:2;D:" gives ["A:1", "C:2"]. A null or empty text
        // leaves typeList and the nested adapter as they were.
        String optionText = dataBean.getOptionText();
        String[] array;
        if (optionText != null && optionText.length() > 0) {
            if (optionText.contains(";")) {
                array = optionText.split(";");
            } else {
                array = new String[] { optionText };
            }
            typeList = new ArrayList<>();
            for (String item : array) {
                if (item.matches(".+:.+")) {
                    typeList.add(item);
                }
            }
            typeListView.setAdapter(createTypeAdapter());
        }
    }

    /**
     * 创建询价类型的适配器
     */
    private LayoutItemAdapter<String> createTypeAdapter() {
        // Passes the typeList that loadOptionTypes has just filled.
        return new OfferDetailTagAdapter(this, this, R.layout.item_type_layout, typeList);
    }


    @Override
    public void onRefresh() {
        // Pulling down repeats both requests: the inquiry detail and the offer list.
        loadDetail();
        loadOfferList();
    }

    @Override
    public void onMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offers reload only while isSendPay is set. Both flags are cleared only when isFromChat
        // is also set. For example, if isSendPay is true and isFromChat is false, the list reloads
        // and isSendPay stays true, so every later resume reloads again.
        if (MChatApplication.getInstance().isSendPay) {
            if (MChatApplication.getInstance().isFromChat) {
                MChatApplication.getInstance().isFromChat = false;
                MChatApplication.getInstance().isSendPay = false;
            }
            loadOfferList();
        }
    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }
}
