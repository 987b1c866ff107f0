/*
 * Shows one purchase request with its picture banner, its attribute list and a paged list of
 * quotes, and lets the viewer quote, chat with or call the buyer, or end the purchase when they
 * own it. onCreate reads the ids from the Intent and builds the views, then sends two requests:
 * initData asks for the detail and loadBaojiaList asks for a page of quotes, each handing its
 * response to a callback object that holds this activity. fillData draws the header and the bottom
 * bar from detailBean, so detailBean has to be set before it runs. The quote list grows page by
 * page through page and baojiaPageList. mHandler is handed to the quote adapter, the contact
 * dialog and the banner scroller, and is cleared in onDestroy.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.adapter.PicAdapter;
import com.tornerio.adapter.PurchaseAdapter;
import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.bean.PurchaseDetailBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.ListSelectDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.SendCardDialog;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称：PurchaseDetailsActivity
 * 类的功能描述：求购详情
 */
public class PurchaseDetailsActivity extends CommonBaseActivity implements View.OnClickListener, InputDialog.ButtonClickListener, PullDownView.PullDownListener{
    /**
     * Intent extra keys read in onCreate; a missing extra leaves the matching field null.
     */
    public static String EXTRA_CUSTOMER_ID = "USERCUSTOMERID";
    public static String EXTRA_PURCHASE_ID = "WOYAOCAIGOUID";
    public static String EXTRA_QUOTE_ID = "WOYAOBAOJIAID";
    /**
     * Static, so one flag is shared by every instance; while it is true, each onResume reloads
     * both the detail and the quotes.
     */
    public static boolean needRefresh = false;
    Context mContext = this;
    List<String> picUrls = new ArrayList<>();
    private String customerId = "";
    String purchaseId;
    /**
     * Starts as "0" but is replaced in onCreate by the extra, then by each loaded detail and by
     * ids returned to onActivityResult.
     */
    String quoteId = "0";
    private ListView typeListView;
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> typeList;
    private PicAdapter picAdapter;
    ArrayList<MyPurchaseBaojiaUtil> baojiaList = new ArrayList<MyPurchaseBaojiaUtil>();
    /**
     * onMore compares this list's size with 10 to decide whether another page may exist.
     */
    List<MyPurchaseBaojiaUtil> baojiaPageList = new ArrayList<>();
    /**
     * 1-based page sent with each quote request; onActivityResult resets it to 1.
     */
    int page = 1;
    CircleLoadingDialog loadingDialog;
    /**
     * Set when the phone dialog opens and dialed by onRightClick; backupPhone is used only when
     * this is empty.
     */
    private String phoneNumber = "";
    String backupPhone = "";
    public Handler mHandler = new PurchaseDetailsHandler(this);
    private ImageView leftImage;
    PullDownView pullDownView;
    private PurchaseAdapter baojiaAdapter;
    LinearLayout indicatorLayout;
    ListSelectDialog quoteDialog;
    SendCardDialog messageDialog;
    private View headerView;
    private View titleView;
    MyViewPager viewPager;//轮播pic
    LinearLayout noOwnLayout;
    private TextView industryText;
    private TextView numberText;
    private TextView placeText;
    private TextView sendPhoneText;
    private TextView explainText;
    private TextView merchantText;
    private TextView bjText;
    TextView endPurchaseText, alreadyEndText;
    TextView boomText;
    private LinearLayout explainLayout;
    InputDialog phoneDialog;
    private BannerAutoScroller autoScroller;
    private boolean autoScrollStarted = false;
    /**
     * 初始化类型列表视图适配器
     */
    private LayoutItemAdapter<String> createTypeAdapter() {
        // Each entry is split at its first colon, so "材质:钢" gives title "材质" and content "钢", and
        // "a:b:c" gives title "a" and content "b:c"; initTypeList only passes entries with text on
        // both sides of a colon.
        LayoutItemAdapter<String> typeAdapter = new LayoutItemAdapter<String>(
                this, R.layout.item_type_layout, typeList
        ) {
            @Override
            protected void bindItem(CommonViewHolder holder, int position, String str) {
                TextView title = holder.findView(R.id.tv_title);
                TextView content = holder.findView(R.id.tv_content);
                if (str.contains(":")) {
                    int index = str.indexOf(":");
                    String start = str.substring(0, index);
                    title.setText(start);
                }
                if (str.contains(":")) {
                    int end = str.indexOf(":");
                    String last = str.substring(end + 1, str.length());
                    content.setText(last);
                }
            }
        };
        return typeAdapter;
    }
    /**
     * 初始化头部view
     */
    private void initHeaderView() {
        headerView = View.inflate(this,R.layout.activity_purchase_detail_heardview,null);
        viewPager = (MyViewPager) headerView.findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) headerView.findViewById(R.id.ll);
        typeListView = (ListView) headerView.findViewById(R.id.content_type_listview);
        industryText = (TextView) headerView.findViewById(R.id.tv_industry_name);
        numberText = (TextView) headerView.findViewById(R.id.tv_number);
        placeText = (TextView) headerView.findViewById(R.id.tv_place);
        explainText = (TextView) headerView.findViewById(R.id.tv_explain);
        explainLayout = (LinearLayout)headerView.findViewById(R.id.tv_explain_layout);
        boomText = (TextView) headerView.findViewById(R.id.heard_boom_textview);
        // The header goes into the list here, before initBaojiaAdapter sets the adapter, which is
        // the order older ListView versions require for header views.
        pullDownView.getListView().addHeaderView(headerView);
        pullDownView.getListView().setDividerHeight(0);
        pullDownView.getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * 获取采购详情信息
     */
    private void initData(){
        // The request uses the signed-in user's id and purchaseId; the reply goes to a
        // PurchaseDetailCallback bound to this activity.
        String url = ApiUrls.ddZhaoHuoGetCaiGouDetailUrl + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&WoYaoCaiGouID=" + purchaseId;
        HttpRequestManager.getInstance().getText(url, new PurchaseDetailCallback(this));
    }

    private void initView() {
        loadingDialog = new CircleLoadingDialog(this);
        pullDownView = (PullDownView) findViewById(R.id.purchase_detail_listview);
        leftImage = (ImageView) findViewById(R.id.title_left_iv);
        titleView=findViewById(R.id.purchase_details_title);
        initHeaderView();
        pullDownView.getListView().setVerticalScrollBarEnabled(false);
        titleView.setBackgroundColor(Color.parseColor("#3e4040"));
        pullDownView.setTitleView(titleView);
        pullDownView.setOnPullDownListener(this);
        noOwnLayout = (LinearLayout) findViewById(R.id.ll_no_own);
        merchantText = (TextView) findViewById(R.id.tv_purchase_merchant);
        sendPhoneText = (TextView)findViewById(R.id.tv_send_phone);
        bjText = (TextView) findViewById(R.id.tv_bj);
        endPurchaseText = (TextView)findViewById(R.id.tv_end_purchase);
        alreadyEndText = (TextView) findViewById(R.id.tv_already_end);
        // All three bottom-bar states stay hidden until fillData decides whether the viewer is the
        // owner and whether the purchase has ended.
        endPurchaseText.setVisibility(View.GONE);
        alreadyEndText.setVisibility(View.GONE);
        noOwnLayout.setVisibility(View.GONE);
        // One dialog is reused for every call prompt; because this activity is its listener, its
        // buttons lead to onLeftClick and onRightClick.
        phoneDialog = new InputDialog(this);
        phoneDialog.setButtonTexts("取消", "确认");
        phoneDialog.setListener(this);
    }

    /**
     * 数据填充
     */
    final void fillData() {
        // 载入图片相关数据
        picUrls.clear();
        // picUrls is cleared first so a reload does not duplicate pictures; each of the four URLs
        // is added only when non-empty, and every "s_" in it becomes "b_", so ".../s_1.jpg"
        // becomes ".../b_1.jpg".
        if (detailBean.getZMImgUrl() != null && detailBean.getZMImgUrl().length() > 0) {
            String zmUrl = detailBean.getZMImgUrl().replace("s_", "b_");
            picUrls.add(zmUrl);
        }
        if (detailBean.getFMImgUrl() != null && detailBean.getFMImgUrl().length() > 0) {
            String fmUrl = detailBean.getFMImgUrl().replace("s_", "b_");
            picUrls.add(fmUrl);
        }
        if (detailBean.getCMImgUrl() != null && detailBean.getCMImgUrl().length() > 0) {
            String cmUrl = detailBean.getCMImgUrl().replace("s_", "b_");
            picUrls.add(cmUrl);
        }
        if (detailBean.getOtherImgUrl() != null && detailBean.getOtherImgUrl().length() > 0) {
            String otherUrl = detailBean.getOtherImgUrl().replace("s_", "b_");
            picUrls.add(otherUrl);
        }
        // These calls come after picUrls is filled because the banner builds one page and one dot
        // per URL.
        bindClickListeners();
        initPicBanner();
        initTypeList();


        // The small industry name is preferred; the mid-level name is shown when it is null or
        // empty.
        if (detailBean.getSmallIndustryName() != null && detailBean.getSmallIndustryName().length() > 0) {
            industryText.setText(detailBean.getSmallIndustryName());
        } else {
            industryText.setText(detailBean.getMidIndustryName());
        }

        // A count of 0 is shown as "不限"; any other count is followed by the unit text.
        numberText.setText("数量:" + (detailBean.getCaiGouCount() == 0 ? "不限" : (detailBean.getCaiGouCount() + detailBean.getDanWei())));

        if (StringUtils.isNotEmpty(detailBean.getProvinceName())) {
            // For these four names the province is put before the city name, otherwise only the
            // city is shown; an empty province shows "不限".
            if (detailBean.getProvinceName().equals("北京") || detailBean.getProvinceName().equals("上海") || detailBean.getProvinceName().equals("天津") || detailBean.getProvinceName().equals("重庆")) {
                placeText.setText(detailBean.getProvinceName() + detailBean.getCityName());
            } else {
                placeText.setText(detailBean.getCityName());
            }
        } else {
            placeText.setText("不限");
        }

        if (StringUtils.isNotEmpty(detailBean.getCaiGouInfo())) {
            explainLayout.setVisibility(View.VISIBLE);
            explainText.setText("说 明:   " + detailBean.getCaiGouInfo());
        } else {
            explainLayout.setVisibility(View.GONE);
        }

        // Both ids are taken from the loaded detail, replacing the values read from the Intent.
        quoteId="" + detailBean.getWoYaoBaoJiaID();
        customerId="" + detailBean.getUserCustomerId();
        if (StringUtils.isNotEmpty(customerId)) {
            // Relies on baojiaAdapter having been created by initBaojiaAdapter in onCreate.
            baojiaAdapter.setOwnerUserId(customerId);
            baojiaAdapter.notifyDataSetChanged();
        }

        Logger.log("msg", ">>>>>>>>>>isjieshu====" + detailBean.getIsJieSu());
        // The viewer counts as someone other than the owner when the owner id is empty, nobody is
        // logged in, or the ids differ. Such a viewer sees the quote and contact bar only while
        // the purchase is open (IsJieSu not 1), and sees the "ended" label and the more icon once
        // it has ended. The owner always sees the more icon, plus the end button while the
        // purchase is open or the "ended" label after it ends.
        if (StringUtils.isEmpty(detailBean.getUserCustomerId())
                || !MChatApplication.getInstance().isLogin
                || !CurrentUser.getInstance().userCustomerId.equals(String.valueOf(detailBean.getUserCustomerId()))){
            if (detailBean.getIsJieSu() == 1) {
                noOwnLayout.setVisibility(View.GONE);
                findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
                endPurchaseText.setVisibility(View.GONE);
                alreadyEndText.setVisibility(View.VISIBLE);
            } else {
                noOwnLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_more).setVisibility(View.GONE);
                endPurchaseText.setVisibility(View.GONE);
                alreadyEndText.setVisibility(View.GONE);
            }
        } else {
            noOwnLayout.setVisibility(View.GONE);
            findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
            if (detailBean.getIsJieSu() == 1) {
                endPurchaseText.setVisibility(View.GONE);
                alreadyEndText.setVisibility(View.VISIBLE);
            } else {
                endPurchaseText.setVisibility(View.VISIBLE);
                alreadyEndText.setVisibility(View.GONE);
            }
        }

    }
    /**
     * 控件监听以及函数
     */
    private void bindClickListeners() {
        // Runs on every fillData; setOnClickListener replaces the earlier listener rather than
        // adding a second one.
        findViewById(R.id.tv_purchase_merchant_lin).setOnClickListener(this);
        findViewById(R.id.tv_bj_lin).setOnClickListener(this);
        findViewById(R.id.tv_send_phone_lin).setOnClickListener(this);
        endPurchaseText.setOnClickListener(this);
        leftImage.setOnClickListener(this);
    }

    PurchaseDetailBean.TypesBean.DetailBean detailBean;


    private void initTypeList() {
        // An empty or null value returns early and leaves whatever adapter the list already had.
        if (detailBean.getDataVal() == null || detailBean.getDataVal().length() <= 0) {
            return;
        }
        String dataVal = detailBean.getDataVal();
        String[] arraysType;
        // Entries are separated by ";"; a value without one is kept as a single entry.
        if (dataVal.contains(";")) {
            arraysType = dataVal.split(";");
        } else {
            arraysType = new String[]{dataVal};
        }
        typeList = new ArrayList<String>();
        for (String str : arraysType) {
            // matches needs the whole entry to fit, so "材质:钢" is kept while "备注" and ":钢" are
            // dropped.
            if (str.matches(".+:.+")) {
                typeList.add(str);
            }
        }
        typeListView.setAdapter(createTypeAdapter());
    }

    /**
     * 加载报价列表
     */
    final void loadBaojiaList(){
        // purchaseId follows the base URL directly; the page size of 10 has to stay equal to the
        // 10 that onMore checks.
        String url = ApiUrls.woYaoBaoJiaNewUrl + purchaseId + "&PageSize=" + 10 + "&page=" + page + "&isBaojia=1";
        HttpRequestManager.getInstance().getText(url, new PurchaseDetailsCallback(this));
    }

    /**
     * 设置报价列表adapter
     */
    final void initBaojiaAdapter() {
        // The first call creates the adapter over baojiaList and ends the refresh state; later
        // calls only tell the existing adapter that the data changed.
        if (baojiaList == null) {
            baojiaList = new ArrayList<>();
        }
        if (baojiaAdapter == null) {
            baojiaAdapter = new PurchaseAdapter(this, baojiaList,customerId, mHandler);
            pullDownView.getListView().setAdapter(baojiaAdapter);
            pullDownView.notifyRefreshFinish();
        } else {
            baojiaAdapter.notifyDataSetChanged();
        }
    }

    private void initPicBanner() {
        if (picAdapter == null) {
            // Created once; later calls reuse it and only rebind it to the pager.
            picAdapter = new PicAdapter(this, picUrls, 7);
        }
        viewPager.setOnTouchListener(new BannerTouchListener(this));
        viewPager.addOnPageChangeListener(new PurchasePageChangeListener(this));
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
        }

        // 初始化底部的小圆点
        for (int i = 0; i < picUrls.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.icon_222);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CommonUtils.dp2px(this, 12), CommonUtils.dp2px(this, 12));
            params.leftMargin = CommonUtils.dp2px(this, 5);
            if (picUrls.size() > 1) {
                indicatorLayout.addView(view, params);
            }

            if (i == 0) {
                view.setBackgroundResource(R.drawable.icon_221);
            }
        }

        viewPager.setAdapter(picAdapter);

        // A single scroller is created once, and it is started only once, when there are at least
        // two pictures.
        if (autoScroller == null) {
            autoScroller = new BannerAutoScroller(mHandler, viewPager);
        }
        if (picUrls != null && picUrls.size() > 1) {
            // 从靠中间且对齐第一张图的位置开始，便于向两侧循环滑动
            int pos = 100000 / 4;
            int k = pos % picUrls.size();
            pos = pos - k;
            viewPager.setCurrentItem(pos);
            picAdapter.notifyDataSetChanged();
            if (!autoScrollStarted) {
                autoScrollStarted = true;
                autoScroller.start();
            }
        }
    }
    /**
    * 弹出报价方式选择对话框
    */
    final void showQuoteDialog(){
        // A new dialog is built on each call; the chosen row is handled by
        // QuoteDialogItemListener.
        quoteDialog = new ListSelectDialog(this,"101");
        String[] arrays = new String[]{"立即报价", "选择已有产品报价", "取消"};
        quoteDialog.setItems(arrays);
        quoteDialog.show();
        quoteDialog.setListener(new QuoteDialogItemListener(this));
    }
    /**
     * 弹出结束采购确认对话框
     */
    private void showEndPurchaseDialog() {
        InputDialog endPurchaseDialog = new InputDialog(this);
        // The confirm and cancel choices go to PurchaseDetailsDialogListener, which also receives
        // the dialog itself.
        endPurchaseDialog.setListener(new PurchaseDetailsDialogListener(this, endPurchaseDialog));
        endPurchaseDialog.setTitle(R.string.point_out);
        endPurchaseDialog.setPromptText("确定要结束采购吗?");
        endPurchaseDialog.setButtonTexts("取消", "确定");
        endPurchaseDialog.show();
    }

    /**
     * 请求结束本次采购
     */
    final void endPurchase() {
        // Asks the server to end this purchase; the reply is handled by EndPurchaseCallback.
        String url = ApiUrls.ddZhaoHuoJieShuCaiGouUrl + purchaseId;
        HttpRequestManager.getInstance().getText(url, new EndPurchaseCallback(this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without data are ignored.
        if (data == null) return;
        String msg = "";
        // Both request codes read a "result" string; "-1" and "1" leave quoteId alone and any
        // other value becomes the new quoteId, so "87" sets quoteId to "87". Other request codes
        // return before any reload.
        switch (requestCode) {
            case 5555:
                msg = data.getStringExtra("result");
                if (!msg.equals("-1") && !msg.equals("1")) {
                    quoteId =  msg;
                }
                break;
            case 4444:
                msg = data.getStringExtra("result");
                if (!msg.equals("-1") && !msg.equals("1")) {
                    quoteId = msg;
                }
                break;
            default:
                return;
        }
        // After either known code, the quote list restarts from page 1 and the detail is fetched
        // again.
        page=1;
        loadBaojiaList();
        initData();
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.tv_bj_lin:
                Map map = new HashMap();
                // Quoting needs a logged-in user and then a complete profile; each failed check
                // shows a message and stops before the dialog opens.
                if (!MChatApplication.getInstance().isLogin) {
                    CommonUtils.showToast(this, "要先登录才能报价");
                    return;
                }

                if (ProfileManager.getInstance().isProfileIncomplete()) {
                    CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
                    return;
                }

                map.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                map.put("AccountID", CurrentUser.getInstance().accountId);
                map.put("WoYaoCaiGouID", "" + purchaseId);
                map.put("WoYaoBaoJiaID", quoteId);

                Logger.log("msg", ">>>>>>>>>>woYaoBaoJiaId===" + quoteId);
                String address = "中国";
                if (CurrentUser.getInstance().address != null && CurrentUser.getInstance().address.length() > 0) {
                    address = CurrentUser.getInstance().address;
                }
                map.put("BaoJiaAddress", address);
                map.put("JuLi", "0");
                map.put("ClientType", "0");
                if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
                    map.put("JingDu", CurrentUser.getInstance().longitudeStr);
                } else {
                    map.put("JingDu", "1");
                }
                if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
                    map.put("WeiDu", CurrentUser.getInstance().latitudeStr);
                } else {
                    map.put("WeiDu", "1");
                }
                // Only the choice dialog comes next; what follows depends on the row picked.
                showQuoteDialog();
                break;


            case R.id.tv_end_purchase:
                showEndPurchaseDialog();
                break;
            case R.id.tv_purchase_merchant_lin:
                // An empty memo means the viewer may not contact the buyer yet, so a dialog saying
                // contact is possible after quoting appears instead, with mHandler passed in.
                if (StringUtils.isEmpty(detailBean.getMemo())) {
                    messageDialog = new SendCardDialog(this, 200, "报价后可与采购商联系", "知道了", "马上报价", mHandler);
                    messageDialog.show();
                    return;
                }
                // Opens a chat with the buyer, passing their account name, nickname, id and head
                // image.
                Intent intent1 = new Intent(this, ChatFriendMessageActivity.class);
                intent1.putExtra("othersId", detailBean.getUserCustomerName());
                intent1.putExtra("othersName", detailBean.getNiName());
                intent1.putExtra("UserCustomerId", "" + detailBean.getUserCustomerId());
                intent1.putExtra("headimg", detailBean.getHeadImg());
                startActivity(intent1);
                break;
            case R.id.tv_send_phone_lin:
                // The same contact check as for chat applies before the phone number is shown.
                if (StringUtils.isEmpty(detailBean.getMemo())) {
                    messageDialog = new SendCardDialog(this, 200, "报价后可与采购商联系", "知道了", "马上报价", mHandler);
                    messageDialog.show();
                    return;
                }
                if (detailBean != null && StringUtils.isNotEmpty(detailBean.getMobilePhone())) {
                    // The number is stored so that onRightClick can dial it after the user
                    // confirms.
                    phoneNumber = detailBean.getMobilePhone();
                    phoneDialog.setPromptText(detailBean.getMobilePhone());
                    phoneDialog.setRightButtonColor(0xFF3399CC);
                    phoneDialog.show();
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);

        // Extras that are absent come back as null.
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        purchaseId = getIntent().getStringExtra(EXTRA_PURCHASE_ID);
        quoteId = getIntent().getStringExtra(EXTRA_QUOTE_ID);
        // initView must run first because it creates pullDownView and the header that
        // initBaojiaAdapter and the requests depend on.
        initView();
        initData();
        initBaojiaAdapter();
        loadBaojiaList();
    }

    @Override
    protected void onDestroy() {
        // Drops every queued message and runnable on mHandler, the handler given to the quote
        // adapter, the contact dialog and the banner scroller.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        // Left button of the phone dialog: it only closes the dialog.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }

    @Override
    public void onMore() {
        // A full page of 10 means more may follow: 10 items ask for the next page, while 7 end the
        // load-more state.
        if (baojiaPageList != null
                && baojiaPageList.size() == 10) {
            page++;
            loadBaojiaList();
        } else {
            pullDownView.notifyLoadFinish();
        }
    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onRefresh() {
        // Pulling down ends the refresh state at once without reloading anything.
        pullDownView.notifyRefreshFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is only read here, so every resume reloads while it stays true.
        if(needRefresh) {
            initData();
            loadBaojiaList();
        }
    }

    @Override
    public void onRightClick() {
        // Dials phoneNumber, or backupPhone when phoneNumber is empty.
        if(StringUtils.isNotEmpty(phoneNumber) || StringUtils.isNotEmpty(backupPhone)) {
            if (phoneDialog != null) {
                final Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+(StringUtils.isNotEmpty(phoneNumber) ? phoneNumber : backupPhone)));
                int phonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);

                // ACTION_CALL needs CALL_PHONE; without that grant the method returns and the
                // dialog stays open.
                if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                    return;
                }else {
                    startActivity(intent);
                    phoneDialog.dismiss();
                }
            }
        }
    }
}
