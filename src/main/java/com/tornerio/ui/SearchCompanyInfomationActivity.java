/*
 * Shows one company's profile, built from a JSON string passed in the launching intent, and sends
 * taps on its many rows to detail screens. onCreate loads the layout and then calls initView.
 * initView binds the views and registers this activity as the click listener for each row and as
 * the item listener for the product grid. It then parses the JSON into fields and hides each row
 * whose value is empty. When a company name is present, queryCompanyDetail starts an HTTP request
 * whose callback is given this activity. onClick and onItemClick later read the detail record,
 * companyItem, and onClick builds one Intent per row id and starts it at the end.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.DampView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.MapViewActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.component.MGridView;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class handles two kinds of tap: every bound row and icon goes through the single switch in
 * onClick, and product grid cells go through onItemClick.
 */
public class SearchCompanyInfomationActivity extends CommonBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private DampView dampView;
    private ImageView backIcon;
    ImageView cardArrow;
    private TextView titleText;
    String headImage;
    String othersId;


    /**
     * Detail record read by onClick and onItemClick. Most onClick branches check it and its types
     * for null before use, then either leave out the extra or return. onItemClick reads its
     * product list with no checks, so the record must hold products before a grid cell can be
     * tapped.
     */
    CommonCompanyItem companyItem;

    SoleImageView headerImage, sendMessageButton;
    LinearLayout productLayout;
    private String bgImageUrl;
    TextView nameText, addressText, phoneText, contactText;
    private LinearLayout infoLayout;
    LinearLayout phoneLayout, addressLayout, contactLayout;
    MGridView productGrid;
    LinearLayout relateLayout;
    private LinearLayout sendMessageLayout, personDynamicLayout, websiteLayout, productWindowLayout,
            productTopLayout,
            businessFilesLayout, investorLayout, affiliatedLayout, annualReportsLayout,
            courtNoticeLayout, courtDecisionLayout,
            creditInfoLayout, personEnforcedLayout,
            patentLayout, copyrightLayout, brandLayout, qualificationLayout,
            developHistoryLayout, newsLayout, jobLayout;

    private ImageView businessFilesArrow, investorArrow, affiliatedArrow, annualReportsArrow,
            courtDecisionArrow, creditInfoArrow, personEnforcedArrow, patentArrow, copyrightArrow,
            brandArrow, qualificationArrow, developHistoryArrow, newsArrow, jobArrow;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 企业ID
     */
    String companyId;
    /**
     * 帐号ID
     */
    String accountId;
    /**
     * companyJson is the raw value of the companyBean extra and is null when that extra is absent.
     * legalPersonName is shown in the contact row and also sent as the display name to the
     * dynamics and chat screens.
     */
    private String companyJson, legalPersonName;
    /**
     * mobilePhone is set only when the JSON has a non-empty MobilePhone. Otherwise it stays null
     * and the phone layout is hidden, which keeps the call dialog from opening with it.
     */
    String otherUserId, mobilePhone;

    private ArrayList<String> tagList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in initView, because most lookups get a
        // listener set on them at once. If an id were missing, that call would fail with a
        // NullPointerException.
        setContentView(R.layout.search_companyinfomation_layout);
        // Read before initView, which parses it. The key has to match the one the launching screen
        // uses.
        companyJson = getIntent().getStringExtra("companyBean");

        initView();
    }

    /**
     * Binds all views first and parses companyJson second. The parse step writes into nameText,
     * addressText, contactText and phoneText and hides their layouts, so the views must already be
     * bound when it runs.
     */
    private void initView() {
        dampView = (DampView) findViewById(R.id.dampview);
        productLayout = (LinearLayout) findViewById(R.id.item_search_product_layout);
        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        cardArrow = (ImageView) findViewById(R.id.iv_card_arrow);
        backIcon.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        // The title is a fixed string, not the company name, which goes into nameText.
        titleText.setText("企业信息");

        headerImage = (SoleImageView) findViewById(R.id.search_layout_header_image);

        headerImage.setImageResource(R.drawable.company_detail_bg);
        sendMessageButton = (SoleImageView) findViewById(R.id.iv_send_message);
        sendMessageButton.setOnClickListener(this);
        relateLayout = (LinearLayout) findViewById(R.id.ll_company_relate);
        sendMessageLayout = (LinearLayout) findViewById(R.id.ll_send_message);
        personDynamicLayout = (LinearLayout) findViewById(R.id.ll_person_dynamic);
        websiteLayout = (LinearLayout) findViewById(R.id.ll_company_website);
        productWindowLayout = (LinearLayout) findViewById(R.id.ll_product_window);
        sendMessageLayout.setOnClickListener(this);
        personDynamicLayout.setOnClickListener(this);
        websiteLayout.setOnClickListener(this);
        productWindowLayout.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.item_search_companyname);
        addressText = (TextView) findViewById(R.id.item_search_companyinfo_address);
        phoneText = (TextView) findViewById(R.id.item_search_companyinfo_iphone);
        contactText = (TextView) findViewById(R.id.item_search_companyinfo_contact);
        phoneText.setOnClickListener(this);
        infoLayout = (LinearLayout) findViewById(R.id.item_search_companyinfo_layout);
        infoLayout.setOnClickListener(this);
        contactLayout = (LinearLayout) findViewById(R.id.item_search_companyinfo_contact_layout);
        phoneLayout = (LinearLayout) findViewById(R.id.item_search_companyinfo_iphone_layout);
        addressLayout = (LinearLayout) findViewById(R.id.item_search_companyinfo_address_layout);
        addressLayout.setOnClickListener(this);
        productTopLayout = (LinearLayout) findViewById(R.id.item_product_top_layout);
        productTopLayout.setOnClickListener(this);
        productGrid = (MGridView) findViewById(R.id.item_search_product_gridview);
        productGrid.setOnItemClickListener(this);

        businessFilesLayout = (LinearLayout) findViewById(R.id.ll_business_files);
        investorLayout = (LinearLayout) findViewById(R.id.ll_investor);
        affiliatedLayout = (LinearLayout) findViewById(R.id.ll_affiliated_enterprise);
        annualReportsLayout = (LinearLayout) findViewById(R.id.ll_annual_reports);
        courtNoticeLayout = (LinearLayout) findViewById(R.id.ll_court_notice);
        courtDecisionLayout = (LinearLayout) findViewById(R.id.ll_court_decision);
        creditInfoLayout = (LinearLayout) findViewById(R.id.ll_credit_information);
        personEnforcedLayout = (LinearLayout) findViewById(R.id.ll_person_enforced);
        patentLayout = (LinearLayout) findViewById(R.id.ll_patent);
        copyrightLayout = (LinearLayout) findViewById(R.id.ll_copyright);
        brandLayout = (LinearLayout) findViewById(R.id.ll_brand);
        qualificationLayout = (LinearLayout) findViewById(R.id.ll_companyzz_layout);
        developHistoryLayout = (LinearLayout) findViewById(R.id.ll_development_history);
        newsLayout = (LinearLayout) findViewById(R.id.ll_company_news);
        jobLayout = (LinearLayout) findViewById(R.id.ll_company_job);


        businessFilesArrow = (ImageView) findViewById(R.id.iv_business_files);
        investorArrow = (ImageView) findViewById(R.id.iv_investor);
        affiliatedArrow = (ImageView) findViewById(R.id.iv_affiliated_enterprise);
        annualReportsArrow = (ImageView) findViewById(R.id.iv_annual_reports);
        courtDecisionArrow = (ImageView) findViewById(R.id.iv_court_decision);
        creditInfoArrow = (ImageView) findViewById(R.id.iv_credit_information);
        personEnforcedArrow = (ImageView) findViewById(R.id.iv_person_enforced);
        patentArrow = (ImageView) findViewById(R.id.iv_patent);
        copyrightArrow = (ImageView) findViewById(R.id.iv_copyright);
        brandArrow = (ImageView) findViewById(R.id.iv_brand);
        qualificationArrow = (ImageView) findViewById(R.id.iv_companyzz_layout);
        developHistoryArrow = (ImageView) findViewById(R.id.iv_development_history);
        newsArrow = (ImageView) findViewById(R.id.iv_company_news);
        jobArrow = (ImageView) findViewById(R.id.iv_company_job);
        developHistoryLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        copyrightLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        jobLayout.setOnClickListener(this);
        patentLayout.setOnClickListener(this);
        personEnforcedLayout.setOnClickListener(this);
        businessFilesLayout.setOnClickListener(this);
        qualificationLayout.setOnClickListener(this);
        investorLayout.setOnClickListener(this);
        affiliatedLayout.setOnClickListener(this);
        annualReportsLayout.setOnClickListener(this);
        courtDecisionLayout.setOnClickListener(this);
        creditInfoLayout.setOnClickListener(this);
        // A null extra becomes an empty string, and JSONObject rejects that with a JSONException.
        // The catch only prints the stack trace, so every field stays null and every row keeps its
        // layout default visibility.
        try {
            JSONObject object = new JSONObject(companyJson == null ? "" : companyJson);
            // optString returns an empty string rather than null for a missing key, so after a
            // successful parse these fields are empty, not null.
            companyName = object.optString("CompanyName");
            bgImageUrl = object.optString("BgImageUrl");
            companyId = object.optString("CompanyID");
            accountId = object.optString("AccountID");
            otherUserId = object.optString("UserCustomerId");
            legalPersonName = object.optString("LegalPersonName");

            // companyId is assigned a few lines above this call, so queryCompanyDetail can append
            // it. Moving the call above those assignments would build the query with the text
            // "cId=null", because concatenating a null String yields "null".
            if (StringUtils.isNotEmpty(companyName)) {
                nameText.setText(companyName);
                queryCompanyDetail(companyName);
            } else {
                nameText.setVisibility(View.GONE);
            }
            // Each optional row follows one rule: a non-empty value is shown, and an empty one
            // hides the whole layout so no label appears without data.
            if (StringUtils.isNotEmpty(object.optString("CompanyAddress"))) {
                addressText.setText(object.optString("CompanyAddress"));
            } else {
                addressLayout.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(object.optString("LegalPersonName"))) {
                contactText.setText(object.optString("LegalPersonName"));
            } else {
                contactLayout.setVisibility(View.GONE);
            }
            // mobilePhone is stored here as well as displayed, because the phone click in onClick
            // passes this field, not the TextView text.
            if (StringUtils.isNotEmpty(object.optString("MobilePhone"))) {
                mobilePhone = object.optString("MobilePhone");
                phoneText.setText(mobilePhone);
            } else {
                phoneLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Most branches fill intent and break to the shared startActivity at the end. The phone, back
     * and unknown-id branches return first, and the base-info branch returns when no detail is
     * present. Java's definite-assignment rule therefore guarantees intent is set before it is
     * used.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // mobilePhone is non-null only when the phone layout was left visible by initView.
            case R.id.item_search_companyinfo_iphone:
                CommonUtils.showCallDialog(this, mobilePhone);
                return;
            // The four rows that open CompanyInfoDeatilActivity differ only in their extras.
            // forCompanyKey is 1 for the info block, 2 for business files, 3 for investors and
            // affiliates, and 4 for annual reports. investTag then tells the two key-3 rows apart:
            // 1 for investors, 2 for affiliated enterprises. The company record is attached only
            // when it and its types exist.
            case R.id.ll_affiliated_enterprise:
                intent = new Intent();
                intent.setClass(this, CompanyInfoDeatilActivity.class);
                if (companyItem != null && companyItem.getTypes() != null) {

                    intent.putExtra("companyItem", companyItem);
                }
                intent.putExtra("forCompanyKey", 3);
                intent.putExtra("investTag", 2);
                break;
            case R.id.ll_annual_reports:
                intent = new Intent();
                intent.setClass(this, CompanyInfoDeatilActivity.class);
                if (companyItem != null && companyItem.getTypes() != null) {

                    intent.putExtra("companyItem", companyItem);
                }
                intent.putExtra("forCompanyKey", 4);
                break;
            case R.id.ll_business_files:
                intent = new Intent();
                intent.setClass(this, CompanyInfoDeatilActivity.class);
                if (companyItem != null && companyItem.getTypes() != null) {

                    intent.putExtra("companyItem", companyItem);
                }
                intent.putExtra("forCompanyKey", 2);
                break;
            case R.id.ll_investor:
                intent = new Intent();
                intent.setClass(this, CompanyInfoDeatilActivity.class);
                if (companyItem != null && companyItem.getTypes() != null) {

                    intent.putExtra("companyItem", companyItem);
                }
                intent.putExtra("forCompanyKey", 3);
                intent.putExtra("investTag", 1);
                break;
            // Unlike the other detail rows, the info block opens nothing unless the base-info list
            // exists and is non-empty. With a null record, null types or an empty list it returns
            // without any feedback.
            case R.id.item_search_companyinfo_layout:
                if (companyItem != null && companyItem.getTypes() != null) {
                    if (companyItem.getTypes().getBaseInfo() != null && companyItem.getTypes().getBaseInfo().size() > 0) {
                        intent = new Intent();
                        intent.setClass(this, CompanyInfoDeatilActivity.class);
                        intent.putExtra("companyItem", companyItem);
                        intent.putExtra("forCompanyKey", 1);

                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            // The URL is ApiUrls.companyWebsiteUrl followed directly by otherUserId. If the JSON
            // had no UserCustomerId, that suffix is an empty string.
            case R.id.ll_company_website:
                intent = new Intent(this, ShowNetPagesActivity.class);
                intent.putExtra("url", ApiUrls.companyWebsiteUrl + otherUserId);
                intent.putExtra("titleName", companyName);
                intent.putExtra("scaleImg", bgImageUrl);
                intent.putExtra("isFromWShop", true);
                break;
            case R.id.ll_person_dynamic:
                intent = new Intent(this, PersonDongTanActivity2.class);
                intent.putExtra("othersId", othersId);
                intent.putExtra("othersName", legalPersonName);
                intent.putExtra("UserCustomerId", otherUserId);
                intent.putExtra("headimg", headImage);
                intent.putExtra("bgImg", bgImageUrl);
                break;
            // The icon and the row share one branch, so either tap opens the chat with the same
            // extras. BgImgUrl and Company are always sent empty, and IsGuanZhued is fixed at "1".
            case R.id.iv_send_message:
            case R.id.ll_send_message:
                intent = new Intent();
                intent.setClass(this, ChatFriendMessageActivity.class);
                intent.putExtra("othersId", othersId);
                intent.putExtra("othersName", legalPersonName);
                intent.putExtra("headimg", headImage);
                intent.putExtra("UserCustomerId", otherUserId);
                intent.putExtra("BgImgUrl", "");
                intent.putExtra("IsGuanZhued", "1");
                intent.putExtra("AccountID", accountId);
                intent.putExtra("Company", "");
                intent.putExtra("isFromGuanzhu", "0");
                intent.putExtra("isFromCompanyName", true);
                break;
            // Both product entries open the same list screen with the same extras.
            case R.id.ll_product_window:
            case R.id.item_product_top_layout:
                intent = new Intent();
                intent.setClass(this, CompanyProductList.class);
                intent.putExtra("AccountID", accountId);
                intent.putExtra("hasHongdian", "0");
                intent.putExtra("infoType", "1");
                intent.putExtra("UserCustomerId", otherUserId);
                intent.putExtra("companyName", "产品橱窗");
                intent.putExtra("iscomfromMy", "1");
                //判断从哪进入
                intent.putExtra("from", "1");
                // setFlags replaces any flags already on the intent instead of adding to them.
                // This is the only branch that sets a launch flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.ll_copyright:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, CopyrightListActivity.class);
                break;
            case R.id.ll_court_decision:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, CompanyLawsuitActivity.class);
                break;
            case R.id.ll_credit_information:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, CompanyDishonestActivity.class);
                break;
            case R.id.ll_person_enforced:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, PersonInfocedActivity.class);
                break;
            case R.id.ll_brand:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, CompanyBrandListActivity.class);
                break;
            case R.id.ll_development_history:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, DevelopHistoryActivity.class);
                break;
            case R.id.ll_patent:
                intent = new Intent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                intent.setClass(this, CompanyPatentActivity.class);
                break;
            // AccountId is taken from the first certificate's UserCustomerId when that first
            // element exists. In every other case (null record, null types, null or empty list,
            // null first element) isEmpty=true is sent instead. isOtherCompany is always true.
            case R.id.ll_companyzz_layout:
                intent = new Intent();
                intent.setClass(this, CompanyQualificationActivity.class);
                intent.putExtra("isOtherCompany", true);
                if (companyItem != null && companyItem.getTypes() != null && companyItem.getTypes().getCertificate() != null && companyItem.getTypes().getCertificate().size() > 0) {
                    if (companyItem.getTypes().getCertificate().get(0) != null) {
                        intent.putExtra("AccountId", companyItem.getTypes().getCertificate().get(0).getUserCustomerId());
                    } else {
                        intent.putExtra("isEmpty", true);
                    }

                } else {
                    intent.putExtra("isEmpty", true);
                }
                break;
            // Sends the trimmed text shown in addressText rather than re-reading the JSON. An
            // empty address hides this layout, so this branch runs only when there is text to
            // send.
            case R.id.item_search_companyinfo_address_layout:
                intent = new Intent(this, MapViewActivity.class);
                intent.putExtra("MyAddress", addressText.getText().toString().trim());
                break;
            case R.id.ll_company_news:
                intent = new Intent(this, CompanyNewsActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                break;
            case R.id.ll_company_job:
                intent = new Intent(this, CompanyJobActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyID", companyId);
                break;
            case R.id.title_left_iv:
                finish();
                return;
            default:
                return;
        }
        // Single launch point for every branch that breaks out of the switch.
        this.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the product list directly, so the grid's adapter must show that same
        // list in the same order. Otherwise the wrong product opens or get throws.
        CommonCompanyItem.TypesEntity.ProductListBean item = companyItem.getTypes().getProducts().get(position);
        Intent intent = new Intent(this, ShowNetPagesActivity.class);

        String productName = item.getProductName();
        // The id and price are turned into strings by appending an empty string, so they travel as
        // String extras.
        String shangqingId = item.getShangQingID() + "";
        String productImage = item.getProductImage();
        String productPrice = item.getProductPrice() + "";
        int isTrad = item.getIsTrad();
        intent.putExtra("ProductImage", productImage);
        intent.putExtra("ProductName", productName);
        intent.putExtra("ShangQingID", shangqingId);
        intent.putExtra("ProductPrice", "" + productPrice);
        intent.putExtra("UserCustomerId", item.getUserCustomerId());
        intent.putExtra("isProductDetail", true);
        intent.putExtra("IsTrad", isTrad + "");
        // The URL is productDetailUrl followed by the product id, the product owner's
        // UserCustomerId, the viewing user's id from CurrentUser, and IsPreview=1, in that order.
        intent.putExtra("url", ApiUrls.productDetailUrl + item.getShangQingID() + "&UserCustomerId=" + item.getUserCustomerId() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&IsPreview=1");
        startActivity(intent);
    }

    /**
     * 按企业名称查询企业详情
     */
    private void queryCompanyDetail(String keyStr) {
        // The one-argument URLEncoder.encode uses the platform default charset. It keeps spaces
        // and non-ASCII characters in the name intact in the query, while companyId and the user
        // id are appended without encoding.
        String url = ApiUrls.companyQueryUrl + "methodData=GSQueryDetail&cName=" + URLEncoder.encode(keyStr) + "&cId=" + companyId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        Logger.debug("lqx", "url:" + url);
        // The result is handled by CompanyInfomationCallback, which receives this activity so it
        // can act on it.
        HttpRequestManager.getInstance().getText(url, new CompanyInfomationCallback(this));

    }
}
