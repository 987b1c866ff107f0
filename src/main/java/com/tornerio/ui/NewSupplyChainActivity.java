/*
 * Builds the purchase-request screen. onCreate inflates a form header (banner, industry category
 * field, attribute field, processing-type radio pair and request button) and mounts it as the only
 * header of an empty pull-down list. Category ids and names come from the launching intent; when
 * it has none, they come from the current user's saved industries, and the chosen level drives an
 * industry-attribute request. The attribute picker returns through onActivityResult under
 * categoryRequestCode, and the request button then sends the third-level id and the attribute text
 * to the inquiry endpoint. Several choices are also written to PreferenceUtils under fixed keys,
 * and server replies arrive later through callback objects.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.BannerBean;
import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppThreadPool;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.MatchingDialog;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.PullTitleDownView;
import com.tornerio.view.TitleAnimScrollView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSupplyChainActivity  extends CommonBaseActivity implements View.OnClickListener{
    // 轮播图
    private MyViewPager bannerPager;
    private PicAdapter bannerAdapter;
    private int selectedCount;
    ArrayList<BannerBean.TypesBean.AdDataBean> bannerList = new ArrayList<>();
    LinearLayout indicatorContainer;
    /**
     * Request codes run from 555 to 560. Only categoryRequestCode (556) is passed to
     * startActivityForResult here, and onActivityResult matches results against it.
     */
    int baseRequestCode = 555;
    int categoryRequestCode = baseRequestCode + 1;
    int extraRequestCode = baseRequestCode + 2;
    int thirdRequestCode = baseRequestCode + 3;
    int fourthRequestCode = baseRequestCode + 4;
    int fifthRequestCode = baseRequestCode + 5;
    /**
     * Base for setupBanner: the pager starts near 50000 / 2, rounded down to a multiple of the
     * banner count.
     */
    private static int bannerBasePosition = 50000;
    private TitleAnimScrollView scrollView;
    private PullTitleDownView pullDownView;
    private Button caigouButton;
    private LinearLayout masterCategoryLayout;
    LinearLayout secondaryCategoryLayout;
    private TextView masterCategoryTv;
    TextView secondaryCategoryTv;
    /**
     * When true, loadIntentExtras fills missing category ids from the saved user industries and
     * requests their attributes.
     */
    boolean fillDefaultCategory = true;
    private View rootView;
    /**
     * Placeholder for the attribute field. It is built in setHintTexts, so it stays null until
     * initViews has run.
     */
    Spanned defaultHint;
    String firstCategoryId;
    String secondCategoryId;
    String thirdCategoryId;
    String firstCategoryName;
    String secondCategoryName;
    String thirdCategoryName;
    /**
     * This field is static, so the value from the most recent intent is shared by every instance
     * of this screen.
     */
    public static boolean hasBelongData;
    String belongData;
    private String[] supplierIds;
    private String selectedUserId;
    /**
     * Passed back to the category picker as frist_position; it is -1 when the intent carried none.
     */
    int firstPosition = -1;
    CircleLoadingDialog loadingDialog;
    private TextView titleMidTv;
    private RelativeLayout firstCategoryLayout;
    private RelativeLayout secondCategoryLayout;
    private RelativeLayout thirdCategoryLayout;

    /**
     * Bound to the main looper. setupBanner hands it to the auto-scroller, and onDestroy clears
     * its queue.
     */
    private Handler mHandler = new NewSupplyChainHandler(this,Looper.getMainLooper());
    private View industryTitleView;
    private ImageView leftContentImg;
    private TextView leftContentTv;
    private ImageView rightContentImg;
    private TextView rightContentTv;
    public static Boolean isAlive = false;
    private String categoryLevel;
    private String belongDisplayText;
    private GetPhotoDialogFragment photoDialog;


    /**
     * This adapter has no rows, so the list in pullDownView shows nothing but the header view
     * added in onCreate.
     */
    class PlaceholderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    }

    /**
     * Reads the category, attribute and level extras, fills gaps from the saved user industries,
     * then refreshes the title and the attribute field. It must run after initViews, because it
     * writes to secondaryCategoryLayout and secondaryCategoryTv and reads defaultHint.
     */
    private void loadIntentExtras(Intent intent) {
        firstCategoryId = intent.getStringExtra("categroyFirstId");
        firstCategoryName = intent.getStringExtra("categroyFirstName");
        secondCategoryId = intent.getStringExtra("categroySecondId");
        secondCategoryName = intent.getStringExtra("categroySecondName");
        thirdCategoryId = intent.getStringExtra("categroyThirdId");
        thirdCategoryName = intent.getStringExtra("categroyThirdName");
        firstPosition = intent.getIntExtra("frist_position", -1);
        belongData = intent.getStringExtra("data");
        belongDisplayText = intent.getStringExtra("showBelongData");
        hasBelongData = intent.getBooleanExtra("hasBelongData",false);
        categoryLevel = intent.getStringExtra("level");
        if(firstCategoryId == null && fillDefaultCategory) {
            // CurrentUser values win; the application-wide fields are used only when the user's id
            // is empty.
            if(StringUtils.isNotEmpty(CurrentUser.getInstance().bigIndustryId)) {
                firstCategoryId = CurrentUser.getInstance().bigIndustryId;
                firstCategoryName = CurrentUser.getInstance().bigIndustryName;
            } else if(StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId)) {
                firstCategoryId = MChatApplication.getInstance().BigIndustryId;
                firstCategoryName = MChatApplication.getInstance().BigIndustryName;
            }
            // The second and third levels are filled only if the intent left them null, so a
            // partial intent keeps its own values.
            if(secondCategoryId == null) {
                if(StringUtils.isNotEmpty(CurrentUser.getInstance().midIndustryId)) {
                    secondCategoryId = CurrentUser.getInstance().midIndustryId;
                    secondCategoryName = CurrentUser.getInstance().midIndustryName;
                } else if(StringUtils.isNotEmpty(MChatApplication.getInstance().mindIndustryId)) {
                    secondCategoryId = MChatApplication.getInstance().mindIndustryId;
                    secondCategoryName = MChatApplication.getInstance().mindIndustryName;
                }
            }
            if(thirdCategoryId == null) {
                if(StringUtils.isNotEmpty(CurrentUser.getInstance().smallIndustryId)) {
                    thirdCategoryId = CurrentUser.getInstance().smallIndustryId;
                    thirdCategoryName = CurrentUser.getInstance().smallIndustryName;
                } else if(StringUtils.isNotEmpty(MChatApplication.getInstance().threeIndustryId)) {
                    thirdCategoryId = MChatApplication.getInstance().threeIndustryId;
                    thirdCategoryName = MChatApplication.getInstance().threeIndustryName;
                }
            }
            //本地存在三级则以三级为准，否则拿二级
            String requestCategoryId;
            // A third-level id of "0" counts as absent. For example, third "0" and second "12"
            // request IndustryId=12 at level 2.
            if(StringUtils.isNotEmpty(thirdCategoryId) && !thirdCategoryId.equals("0")) {
                requestCategoryId = thirdCategoryId;
                categoryLevel = "3";
            } else {
                requestCategoryId = secondCategoryId;
                categoryLevel = "2";
            }
            requestIndustry(requestCategoryId , categoryLevel);
        }
        updateCategoryTitle();
        if(StringUtils.isNotEmpty(belongData)) {
            // Drops the last character of the attribute data, so "a,b," becomes "a,b". The display
            // text is shown and also stored under OpitionText.
            belongData = belongData.substring(0 , belongData.length() - 1);
            secondaryCategoryLayout.setVisibility(View.VISIBLE);
            secondaryCategoryTv.setText(belongDisplayText);
            PreferenceUtils.getInstance().putString("OpitionText", belongDisplayText);
        } else {
            // With no attribute data, the field is shown with the default hint only when the
            // intent set hasBelongData. The stored text is cleared either way.
            if (hasBelongData) {
                secondaryCategoryLayout.setVisibility(View.VISIBLE);
                secondaryCategoryTv.setText(defaultHint);
            }
            PreferenceUtils.getInstance().putString("OpitionText", "");
        }
    }

    /**
     * Passes the response's data list as a Serializable extra. It navigates only once a
     * third-level category is set; otherwise it shows a prompt to choose an industry.
     */
    void openInquiryList(ProductInquiryBean bean) {
        Intent intent = new Intent(NewSupplyChainActivity.this, InquiryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("inquirydate", (Serializable) bean.getTypes().getData());
        intent.putExtras(bundle);
        intent.putExtra("showBelongData", belongDisplayText);
        if(StringUtils.isNotEmpty(thirdCategoryId)) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects text of the form userId@id1,id2,... The user id is everything before the first @,
     * and the supplier ids are everything after the last @. For example, "u7@a,b,c" gives
     * selectedUserId "u7" and three ids; text without @ is ignored.
     */
    void parseSupplierIds(String supplierIdString) {
        int keyPosition = supplierIdString.indexOf("@");
        if (keyPosition == -1) {
            return;
        }
        selectedUserId = supplierIdString.substring(0, keyPosition);
        supplierIds = supplierIdString.substring(supplierIdString.lastIndexOf("@") + 1).split(",");
        selectedCount = supplierIds.length;
        // A null count starts at 0, so the first call stores "1"; a non-numeric value makes
        // Integer.parseInt throw. The new count is copied onto the stored user record, which is
        // inserted again.
        int purchaseCount = CurrentUser.getInstance().purchaseCount != null? Integer.parseInt(CurrentUser.getInstance().purchaseCount) : 0;
        CurrentUser.getInstance().purchaseCount = String.valueOf(purchaseCount + 1);
        UserDetail user = UserDetailDBManager.getManager().getCurrentUser();
        user.CaiGouCount = CurrentUser.getInstance().purchaseCount;
        UserDetailDBManager.getManager().insert(user);
        // The matching dialog reports how many supplier ids were parsed, and
        // SupplyChainResetListener receives its events.
        MatchingDialog dialog = new MatchingDialog(this);
        dialog.setListener(new SupplyChainResetListener(this));
        dialog.show();
        dialog.showMatchResult(selectedCount + "");
    }

    /**
     * Asks the server which attributes belong to the given category id and level;
     * CategoryBelongCallback gets the reply.
     */
    private void requestIndustry(String categoryId , String level) {
        String url = ApiUrls.industryBelongUrl + "&IndustryId=" + categoryId + "&IndustryLevel=" + level;
        HttpRequestManager.getInstance().getText(url, new CategoryBelongCallback(this));
    }


    /**
     * Reads the newest entry of the shared BitmapUtils.paths list. get(size - 1) throws on an
     * empty list, which is why onResume checks the size first.
     */
    private void readLastCategory() {
        // 读取最后一个图片路径
        List<String> imageKeys = BitmapUtils.paths;
        String lastCacheKey = imageKeys.get(imageKeys.size() - 1);
    }

    private void setHintTexts() {
        // The category hint marks the field as required with a red suffix. defaultHint is reused
        // by resetSecondaryHint and loadIntentExtras.
        masterCategoryTv.setHint(Html.fromHtml("选择行业分类(<font color='#ff0000'>必填</font>)"));
        defaultHint = Html.fromHtml("选择商品属性");
    }

    public static Map<String, String> stringCache = new HashMap<>();

    private void loadBanners() {
        String url = ApiUrls.supplyChainBannerUrl;
        HttpRequestManager.getInstance().getText(url, new NewSupplyChainBannerCallback(this));
    }

    /**
     * Runs once banner data is in bannerList. It builds the adapter lazily, adds one 12dp
     * indicator dot per banner with a 5dp left gap, and starts auto-scrolling only when there are
     * two or more banners.
     */
    final void setupBanner() {
        if(bannerAdapter == null) {
            bannerAdapter = new PicAdapter<>(NewSupplyChainActivity.this, bannerList, 6);
        }
        bannerPager.addOnPageChangeListener(new NewSupplyChainPageChangeListener(this));
        for ( int i = 0 ; i < bannerList.size() ;  i++ ) {
            View child = new View(this);
            child.setBackgroundResource(R.drawable.icon_222);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(this, 12),
                    CommonUtils.dp2px(this, 12));
            params.leftMargin = CommonUtils.dp2px(this, 5);
            // A single banner gets no dots. The first dot switches to icon_221, while the rest
            // keep icon_222.
            if (bannerList.size() != 1) {
                indicatorContainer.addView(child, params);
            }
            if ( i == 0) {
                child.setBackgroundResource(R.drawable.icon_221);
            }
        }
        // Worked example with 3 banners: i is 25000, 25000 % 3 = 1, so the pager starts at 24999.
        // That is a multiple of 3, so the start position modulo the banner count is 0.
        int i = bannerBasePosition / 2;
        bannerPager.setAdapter(bannerAdapter);
        // The scroller is created even for one banner, but it is started only inside the size
        // check below.
        BannerAutoScroller autoScroller = new BannerAutoScroller(mHandler , bannerPager);
        //设置默认选中的条目
        if (null != bannerList && bannerList.size() > 1) {
            int ex=i%bannerList.size();
            int num=i-ex;
            bannerPager.setCurrentItem(num);
            bannerAdapter.notifyDataSetChanged();
            autoScroller.start();
        }
    }

    /**
     * Writes "first > second" into the category field, plus " > third" when a third name exists,
     * e.g. "Metal > Pipe > Seamless". An empty result leaves the field showing its hint. A
     * non-empty third name is also saved as purchaseCategory.
     */
    private void updateCategoryTitle() {
        StringBuffer categoryTitle = new StringBuffer();
        if(firstCategoryId != null) {
            if(!TextUtils.isEmpty(firstCategoryName)) {
                categoryTitle.append(firstCategoryName + " > " + secondCategoryName);
            }
            if (!TextUtils.isEmpty(thirdCategoryName) && !TextUtils.isEmpty(categoryTitle.toString())) {
                categoryTitle.append(" > " + thirdCategoryName);
            }
        }
        if(!TextUtils.isEmpty(categoryTitle.toString())) {
            masterCategoryTv.setText(categoryTitle.toString());
        }
        if(!TextUtils.isEmpty(thirdCategoryName)) {
            PreferenceUtils.getInstance().putString("purchaseCategory" , thirdCategoryName);
        }
    }

    /**
     * Fetches the current user's customer info using UserKey and userCustomerId;
     * SupplyChainCallback handles the reply.
     */
    private void loadUserCustomer() {
        String url = ApiUrls.userCustomerInfoUrl +
                "UserKey=" + MChatApplication.getInstance().UserKey +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new SupplyChainCallback(this));
    }

    /**
     * Shows the loading dialog, then sends the third-level id and the trimmed, encoded attribute
     * text (empty when there is none) to the inquiry endpoint. onClick calls this only after its
     * login and category checks.
     */
    private void startCaigouRequest() {
        loadingDialog.show();
        String url = ApiUrls.gylInquiryUrl +
                "SmallIndustryId=" + thirdCategoryId +
                "&Attribute=" + ((StringUtils.isNotEmpty(belongDisplayText)) ? StringUtils.encode(belongDisplayText.trim()) : "");
        HttpRequestManager.getInstance().getText(url, new NewSupplyChainInquiryCallback(this));
    }

    private void showFunctionMenu() {
        String[] items = {"我的询价", "采购订单", "我的供应商", "我的报价", "产品管理", "我的采购商"};
        int[] imageIds = new int[]{R.drawable.img_item_myinquiry, R.drawable.img_item_cgorders,
                R.drawable.img_item_mysupplier, R.drawable.img_item_myquto, R.drawable.img_item_productmanager, R.drawable.img_item_mybuyer};
    }

    /**
     * Marks one of the two processing-type options as selected. It stores "1" for the left option
     * or "2" for the right one under JiaGongType.
     */
    public void setJiaGongType(boolean isImpress) {
        if (isImpress) {
            leftContentImg.setImageResource(R.drawable.radiobutton_yes_3x);
            rightContentImg.setImageResource(R.drawable.radiobutton_no_3x);
        } else {
            rightContentImg.setImageResource(R.drawable.radiobutton_yes_3x);
            leftContentImg.setImageResource(R.drawable.radiobutton_no_3x);
        }
        PreferenceUtils.getInstance().putString("JiaGongType", isImpress ? "1" : "2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the attribute picker replace both the raw data and the display text.
        // Non-empty data loses its last character, as in loadIntentExtras; empty data clears the
        // field and the stored OpitionText.
        if(requestCode == categoryRequestCode && data != null) {
            belongData = data.getStringExtra("data");
            belongDisplayText = data.getStringExtra("showBelongData");
            if(StringUtils.isNotEmpty(belongData)) {
                belongData = belongData.substring(0 , belongData.length() - 1);
                secondaryCategoryTv.setText(belongDisplayText);
                PreferenceUtils.getInstance().putString("OpitionText", belongDisplayText);
            } else {
                belongDisplayText = "";
                secondaryCategoryTv.setText("");
                PreferenceUtils.getInstance().putString("OpitionText", "");
            }
        } else if(requestCode == extraRequestCode && data != null) {
            // 暂无处理
        } else if(requestCode == fifthRequestCode) {
            // 暂无处理
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Cases that break fall through to startActivity(intent) at the end. Cases that handle
        // their own navigation, or need no new screen, return early.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                return;
            case R.id.btn_caigou:
                if (!MChatApplication.getInstance().isLogin) {
                    CommonUtils.showToast(NewSupplyChainActivity.this, "该功能需要先登录");
                    return;
                }
                // The inquiry request needs a third-level category; without one the user is asked
                // to pick an industry.
                if(TextUtils.isEmpty(thirdCategoryId)) {
                    Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
                    return;
                }
                startCaigouRequest();
                return;
            case R.id.ll_master_category:
                intent = new Intent(this, CategorySeleteActivity.class);
                intent.putExtra("frist_position", firstPosition);
                intent.putExtra("secondSeletedIndustry", secondCategoryName);
                intent.putExtra("thirdSeletedIndustry", thirdCategoryName);
                intent.putExtra("isCategory", true);
                intent.putExtra("isFrom", "NewSupply");
                break;
            case R.id.rl_first:
                if (MChatApplication.getInstance().isLogin) {
                    intent = new Intent(this, MySupplyChainMoreActivity.class);
                } else {
                    CommonUtils.showLoginDialog(this);
                    return;
                }
                break;
            case R.id.ll_secondary_category:
                // The attribute picker opens only after a first-level category is set and the
                // category title is non-empty.
                if("".equals(firstCategoryId) || firstCategoryId == null || TextUtils.isEmpty(masterCategoryTv.getText().toString())) {
                    Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, CategorySeleteNextActivity.class);
                // The picker's parent is the third-level id when set, otherwise the second-level
                // id. Its result comes back to onActivityResult under categoryRequestCode.
                intent.putExtra("parentId" , (thirdCategoryId == null || TextUtils.isEmpty(thirdCategoryId)) ? secondCategoryId : thirdCategoryId);
                intent.putExtra("level" , categoryLevel);
                intent.putExtra("categroyBelongData", belongData);
                intent.putExtra("isFrom", "NewSupply");
                startActivityForResult(intent , categoryRequestCode);
                return;
            case R.id.rl_second:
                intent = new Intent(this, NewSupplyChainAllActivity.class);
                break;
            case R.id.left_content_img:
            case R.id.left_content_tv:
                setJiaGongType(true);
                return;
            case R.id.right_content_img:
            case R.id.right_content_tv:
                setJiaGongType(false);
                return;
            case R.id.title_right_more_iv:
                showFunctionMenu();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    private void bindClickListeners() {
        // Every form control routes taps to onClick; the back icon is bound separately in
        // onCreate.
        masterCategoryLayout.setOnClickListener(this);
        secondaryCategoryLayout.setOnClickListener(this);
        caigouButton.setOnClickListener(this);
        firstCategoryLayout.setOnClickListener(this);
        secondCategoryLayout.setOnClickListener(this);
        thirdCategoryLayout.setOnClickListener(this);
        leftContentImg.setOnClickListener(this);
        leftContentTv.setOnClickListener(this);
        rightContentImg.setOnClickListener(this);
        rightContentTv.setOnClickListener(this);
    }

    private void initViews() {
        // Inflated with no parent, because onCreate adds it as the list header instead of setting
        // it as the content view.
        rootView = getLayoutInflater().inflate(R.layout.new_supplychain_layout, null);
        caigouButton = (Button) rootView.findViewById(R.id.btn_caigou);
        bannerPager = (MyViewPager) rootView.findViewById(R.id.vp_main);
        indicatorContainer = ((LinearLayout) rootView.findViewById(R.id.ll_container));
        firstCategoryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_first);
        secondCategoryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_second);
        thirdCategoryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_third);
        masterCategoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_master_category);
        secondaryCategoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_secondary_category);
        masterCategoryTv = (TextView) rootView.findViewById(R.id.tv_master_category);
        secondaryCategoryTv = (TextView) rootView.findViewById(R.id.tv_secondary_category);
        leftContentImg = (ImageView)rootView.findViewById(R.id.left_content_img);
        leftContentTv = (TextView)rootView.findViewById(R.id.left_content_tv);
        rightContentImg = (ImageView)rootView.findViewById(R.id.right_content_img);
        rightContentTv = (TextView)rootView.findViewById(R.id.right_content_tv);
        // Stores "1" as the default processing type before the user taps either option.
        PreferenceUtils.getInstance().putString("JiaGongType", "1");
        setHintTexts();
        resetSecondaryHint();
    }

    /**
     * Refreshes the category title and restores the attribute hint; it depends on setHintTexts
     * having built defaultHint.
     */
    final void resetSecondaryHint() {
        updateCategoryTitle();
        secondaryCategoryTv.setHint(defaultHint);
    }

    final void loadAdDataInBackground() {
        // Submits SupplyChainLoadRunnable to the common-level pool instead of running it on the
        // calling thread.
        AppThreadPool.getPool(AppThreadPool.ENUM_Thread_Level.TL_common).submit(new SupplyChainLoadRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews must come before bindClickListeners and loadIntentExtras, which
        // use its views. The banner and background loads start before the intent is read, and
        // their replies arrive later through callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_timely);
        titleMidTv = (TextView) findViewById(R.id.title_mid_tv);
        titleMidTv.setText("滴滴找货");
        loadingDialog = new CircleLoadingDialog(this);
        scrollView = (TitleAnimScrollView) findViewById(R.id.sv_select_bottom_item_industry);
        industryTitleView = findViewById(R.id.select_bottom_item_industry_title);
        ImageView leftButton = (ImageView)findViewById(R.id.title_left_iv);
        leftButton.setOnClickListener(this);
        scrollView.setBgView(industryTitleView);
        pullDownView = (PullTitleDownView) findViewById(R.id.lv_select_bottom_item_industry);
        pullDownView.getListView().setVerticalScrollBarEnabled(false);
        initViews();
        bindClickListeners();
        // The empty adapter plus the header makes rootView the list's only content, so
        // pullDownView supplies the scrolling while its footer is hidden.
        pullDownView.getListView().setAdapter(new PlaceholderAdapter());
        pullDownView.getListView().addHeaderView(rootView);
        pullDownView.hideFooter();
        loadBanners();
        loadAdDataInBackground();
        loadIntentExtras(getIntent());
        // The photo dialog is configured here but not shown in this class;
        // SupplyChainPhotoCallback receives its results.
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setPickMode(10);
        photoDialog.setListener(new SupplyChainPhotoCallback(this));
        loadUserCustomer();
    }

    @Override
    protected void onDestroy() {
        // Removes everything still queued on mHandler, so none of it runs after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // BitmapUtils.paths is a shared static list, so clearing it here empties it for every
        // reader.
        BitmapUtils.paths.clear();
        isAlive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards readLastCategory, which reads the last element and would throw on an empty list.
        if (BitmapUtils.paths.size() < 1) {
            return;
        }
        readLastCategory();
    }

}
