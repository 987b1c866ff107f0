/*
 * Runs a purchase-request form screen: it collects up to four photos, an industry category path,
 * optional attributes, a unit, a count, a city and requirement text, then posts them as a
 * multipart form through HttpPostFormService. onCreate builds a header view that sits inside a
 * pull-down list, wires every click to onClick, starts the banner, unit and category loads, and
 * then restores form state from the intent. Several static fields hold form state so that it
 * survives leaving for the category screens and coming back. Photo picks are read as the newest
 * entry of BitmapUtils.paths and stored in the picturePaths slot named by pendingImageId. Network
 * and background results come back through helper classes that hold this activity, and a
 * main-looper handler is shared with the banner scroller and the upload service.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.BannerBean;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppThreadPool;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.MatchingDialog;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.OptionsPopup;
import com.tornerio.view.PullTitleDownView;
import com.tornerio.view.TitleAnimScrollView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form screen for an immediate purchase request. Its header view is the only row of a list with no
 * items, and its form state is split between instance fields and static fields that other screens
 * can read or reset.
 */
public class NewPurchaseTimelyActivity extends CommonBaseActivity implements View.OnClickListener {
    private View headerView;
    private MyViewPager viewPager;
    private PicAdapter pagerAdapter;
    ArrayList<BannerBean.TypesBean.AdDataBean> adList = new ArrayList<>();
    /**
     * Static, so it outlives any one instance. onDestroy sets it back to false.
     */
    public static Boolean purchasing = false;
    LinearLayout indicatorContainer;
    /**
     * Size of BitmapUtils.paths when a photo slot was last tapped or a pick was last applied.
     * onResume compares against it to decide whether a new photo has arrived.
     */
    private int imageCountBefore;
    BannerAutoScroller bannerScroller;
    /**
     * Base request code, 555. The codes below follow it: 556 is the attribute screen, 557 the city
     * picker, 558 the count, 559 the extra step and 560 the check step. onActivityResult handles
     * only 556, 557 and 560.
     */
    int requestCodeCategory = 555;
    int requestCodeSecondCategory = requestCodeCategory + 1;
    int requestCodeCity = requestCodeCategory + 2;
    int requestCodePurchaseCount = requestCodeCategory + 3;
    int requestCodeExtra = requestCodeCategory + 4;
    int requestCodeCheck = requestCodeCategory + 5;
    /**
     * View id of the photo slot tapped last, for example R.id.iv_front. It picks which
     * picturePaths key receives the next selected file.
     */
    private int pendingImageId;
    /**
     * Virtual page span for the banner. refreshBanner starts near the middle, 25000, so the user
     * can swipe a long way in either direction.
     */
    private static int bannerStartOffset = 50000;
    ImageView frontImage;
    ImageView slidImage;
    ImageView oppositeImage;
    ImageView otherImage;
    ImageView frontDeleteButton;
    ImageView slidDeleteButton;
    ImageView oppositeDeleteButton;
    ImageView otherDeleteButton;
    /**
     * Static map from the four slot keys (front_path, slid_path, opposite_path, other_path) to
     * local file paths, where "" means no photo. initFromIntent resets it unless the screen is
     * returning from the attribute screen.
     */
    public static Map<String, String> picturePaths = new HashMap<>();
    private Button submitButton;
    public static List<Bitmap> bitmapList = new ArrayList<>();
    TextView secondaryCategoryText;
    TextView cityChoseText;
    /**
     * City and province selection, filled from the city picker result and cleared on a fresh
     * entry. Static, so it survives the trip through the category screens.
     */
    public static String cityId;
    public static String provinceId;
    public static String cityName;
    public static String areaName;
    String bigIndustryId;
    private LinearLayout masterCategoryLayout;
    private TextView masterCategoryText;
    private TextView purchaseText;
    private TextView mineText;
    LinearLayout secondaryCategoryLayout;
    private LinearLayout cityChoseLayout;
    private LinearLayout requireLayout;
    EditText productCountEdit;
    EditText requireEdit;
    private View bottomTitleView;
    private TitleAnimScrollView titleScrollView;
    private PullTitleDownView pullListView;
    private TextView titleMidText;
    /**
     * Position of the first-level category passed to the category screen. It is -1 when the intent
     * did not supply one.
     */
    int firstPosition = -1;
    private int secondPosition = -1;
    private int thirdPosition = -1;
    Spanned attrsHint;
    private Spanned nameHint;
    private Spanned countHint;
    private Spanned cityHint;
    /**
     * Names and ids of the three category levels. A third-level id of "0" or "" counts as no third
     * level.
     */
    String secondIndustryName;//行业分类名称二级
    String firstIndustryName;//行业分类名称一级
    String thirdIndustryName;
    private String mobilePhone;
    private String lastCode;
    /**
     * Always true in this class. It gates the fallback to the stored user industry in
     * initFromIntent.
     */
    boolean firstPositionFlag = true;
    String midIndustryId;//行业分类ID二级
    String smallIndustryId;//行业分类ID三级
    TextView unitText;
    /**
     * Comma-separated unit choices for the unit popup. The popup opens only when this is
     * non-empty.
     */
    String unitsText;
    private RelativeLayout unitLayout;
    private GetPhotoDialogFragment getPhotoDialogFragment;
    /**
     * Attribute data from the attribute screen with its last character removed. It is sent as the
     * Data form field.
     */
    String belongData;
    private String showBelongData;
    /**
     * Result of parsing the matched-result text in showPurchaseCountDialog. unitCount is the
     * number of comma-separated pieces after the last '@'.
     */
    private String[] splitUnits;
    private int unitCount;
    /**
     * Snapshot of the unit, requirement and count fields taken before opening the category screen.
     * It is written back when the screen is re-created with isFromCategorySeleteNextActivity set.
     */
    public static String savedUnit;
    public static String savedRequire;
    public static String savedProductCount;
    /**
     * Bound to the main looper, so messages from the banner scroller and the upload service run on
     * the UI thread. onDestroy clears it.
     */
    private Handler mHandler = new NewPurchaseTimelyHandler(this, Looper.getMainLooper());
    /**
     * Static flag from the intent. When no attribute data is present, it decides whether the
     * attribute row is shown with a hint or hidden.
     */
    public static boolean hasBelongData = false;
    /**
     * Category level sent to the attribute screen. It is "3" when a third-level id is set,
     * otherwise "2".
     */
    private String levelId;
    CircleLoadingDialog progressDialog;


    /**
     * Text before the first '@' in the last matched result.
     */
    private String parsedPrefix;

    /**
     * 解析intent中的数据
     */
    private void initFromIntent(Intent intents) {
        // The intent extras overwrite every category field, even with null, so a missing extra
        // clears any earlier value.
        bigIndustryId = intents.getStringExtra("categroyFirstId");
        firstIndustryName = intents.getStringExtra("categroyFirstName");
        midIndustryId = intents.getStringExtra("categroySecondId");
        secondIndustryName = intents.getStringExtra("categroySecondName");
        smallIndustryId = intents.getStringExtra("categroyThirdId");
        thirdIndustryName = intents.getStringExtra("categroyThirdName");
        firstPosition = intents.getIntExtra("frist_position", -1);
        belongData = intents.getStringExtra("data");
        showBelongData = intents.getStringExtra("showBelongData");
        hasBelongData = intents.getBooleanExtra("hasBelongData", false);
        levelId = intents.getStringExtra("level");
        // With no first-level id in the intent, each level falls back to the logged-in user's
        // stored industry, then to the application's stored industry. A level stays null if
        // neither source has it.
        if (bigIndustryId == null) {
            if (firstPositionFlag) {
                if (StringUtils.isNotEmpty(CurrentUser.getInstance().bigIndustryId)) {
                    bigIndustryId = CurrentUser.getInstance().bigIndustryId;
                    firstIndustryName = CurrentUser.getInstance().bigIndustryName;
                } else if (StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId)) {
                    bigIndustryId = MChatApplication.getInstance().BigIndustryId;
                    firstIndustryName = MChatApplication.getInstance().BigIndustryName;
                }
                // The second and third levels are filled from the stored values only when the
                // intent did not supply them.
                if (midIndustryId == null) {
                    if (StringUtils.isNotEmpty(CurrentUser.getInstance().midIndustryId)) {
                        midIndustryId = CurrentUser.getInstance().midIndustryId;
                        secondIndustryName = CurrentUser.getInstance().midIndustryName;
                    } else if (StringUtils.isNotEmpty(MChatApplication.getInstance().mindIndustryId)) {
                        midIndustryId = MChatApplication.getInstance().mindIndustryId;
                        secondIndustryName = MChatApplication.getInstance().mindIndustryName;
                    }
                }
                if (smallIndustryId == null) {
                    if (StringUtils.isNotEmpty(CurrentUser.getInstance().smallIndustryId)) {
                        smallIndustryId = CurrentUser.getInstance().smallIndustryId;
                        thirdIndustryName = CurrentUser.getInstance().smallIndustryName;
                    } else if (StringUtils.isNotEmpty(MChatApplication.getInstance().threeIndustryId)) {
                        smallIndustryId = MChatApplication.getInstance().threeIndustryId;
                        thirdIndustryName = MChatApplication.getInstance().threeIndustryName;
                    }
                }
                // The attribute request goes to the deepest known level. For example, with
                // smallIndustryId "0" the level is "2" and the parent is the mid id; with
                // smallIndustryId "77" the level is "3" and the parent is "77".
                String parentId = midIndustryId;
                if (StringUtils.isNotEmpty(smallIndustryId) && !smallIndustryId.equals("0")) {
                    levelId = "3";
                    parentId = smallIndustryId;
                } else {
                    levelId = "2";
                }
                loadIndustryData(parentId, levelId);
            }
        }
        // A fresh entry wipes photos, city and the saved field snapshot so the new form starts
        // empty. Coming back from the attribute screen keeps them, and the restore steps below
        // then show them again.
        boolean isFromCategorySeleteNextActivity = intents.getBooleanExtra("isFromCategorySeleteNextActivity", false);
        if (!isFromCategorySeleteNextActivity) {
            picturePaths.clear();
            picturePaths.put("front_path", "");
            picturePaths.put("slid_path", "");
            picturePaths.put("opposite_path", "");
            picturePaths.put("other_path", "");
            cityName = null;
            cityId = null;
            provinceId = null;
            areaName = null;
            savedUnit = null;
            savedRequire = null;
            savedProductCount = null;
        }
        updateCategoryText();
        // Drops the trailing character of the attribute data. For example, "ab," becomes "ab". An
        // empty string never reaches substring, so length-1 cannot be negative here.
        if (StringUtils.isNotEmpty(belongData)) {
            belongData = belongData.substring(0, belongData.length() - 1);
            secondaryCategoryLayout.setVisibility(View.VISIBLE);
            secondaryCategoryText.setText(showBelongData);
        } else if (!hasBelongData) {
            secondaryCategoryLayout.setVisibility(View.GONE);
        } else {
            secondaryCategoryLayout.setVisibility(View.VISIBLE);
            secondaryCategoryText.setText(attrsHint);
        }
        // These restores only find values when the statics survived, that is, on return from the
        // attribute screen.
        if (savedUnit != null) {
            unitText.setText(savedUnit);
        }
        if (savedRequire != null) {
            requireEdit.setText(savedRequire);
        }
        if (savedProductCount != null) {
            productCountEdit.setText(savedProductCount);
        }
        if (cityId != null) {
            // Uses "area-city" with no spaces, while the city picker result in onActivityResult
            // uses " - ".
            cityChoseText.setText(areaName + "-" + cityName);
        }
        if (!StringUtils.isEmpty(picturePaths.get("front_path"))) {
            ImageLoader.getInstance().displayImage("file://" + picturePaths.get("front_path"), frontImage);
            frontDeleteButton.setVisibility(View.VISIBLE);
        } else {
            frontImage.setImageBitmap(null);
            frontDeleteButton.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(picturePaths.get("slid_path"))) {
            ImageLoader.getInstance().displayImage("file://" + picturePaths.get("slid_path"), slidImage);
            slidDeleteButton.setVisibility(View.VISIBLE);
        } else {
            slidImage.setImageBitmap(null);
            slidDeleteButton.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(picturePaths.get("opposite_path"))) {
            ImageLoader.getInstance().displayImage("file://" + picturePaths.get("opposite_path"), oppositeImage);
            oppositeDeleteButton.setVisibility(View.VISIBLE);
        } else {
            oppositeImage.setImageBitmap(null);
            oppositeDeleteButton.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(picturePaths.get("other_path"))) {
            ImageLoader.getInstance().displayImage("file://" + picturePaths.get("other_path"), otherImage);
            otherDeleteButton.setVisibility(View.VISIBLE);
        } else {
            otherImage.setImageBitmap(null);
            otherDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * 累加采购次数并显示匹配数量
     */
    final void showPurchaseCountDialog(String matchedResult) {
        // Does nothing when the text has no '@'. Otherwise it parses the text, bumps the stored
        // purchase count and shows the match dialog.
        int beginIndex;
        int endIndex;
        int tempCount = 0;
        if (matchedResult.indexOf("@") == -1) {
            return;
        }
        beginIndex = matchedResult.indexOf("@");
        // The prefix is the text before the first '@'. The units are whatever follows the last
        // '@', split on commas. For example, "P@x@a,b,c" gives prefix "P" and unitCount 3. An
        // empty tail still counts as 1, because "".split(",") returns one empty string.
        parsedPrefix = matchedResult.substring(0, beginIndex);
        endIndex = matchedResult.lastIndexOf("@");
        splitUnits = matchedResult.substring(endIndex + 1).split(",");
        unitCount = splitUnits.length;
        // A null count counts as 0, so the first purchase stores "1". The string "4" becomes "5".
        // A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (CurrentUser.getInstance().purchaseCount != null) {
            tempCount = Integer.parseInt(CurrentUser.getInstance().purchaseCount);
        }
        CurrentUser.getInstance().purchaseCount = "" + ++tempCount;
        // Writes the new count into the current user's database row so it persists beyond
        // CurrentUser.
        UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
        userDetail.CaiGouCount = CurrentUser.getInstance().purchaseCount;
        UserDetailDBManager.getManager().insert(userDetail);
        MatchingDialog matchingDialog = new MatchingDialog(NewPurchaseTimelyActivity.this);
        matchingDialog.setListener(new PurchaseFormResetCallback(this));
        matchingDialog.show();
        // The dialog displays the number of units parsed above, as a string.
        matchingDialog.showMatchResult("" + unitCount);
    }

    /**
     * 获取分类数据
     */
    private void loadIndustryData(String parentId, String level) {
        // Appends the parent id and level as query parameters to the industry endpoint. The
        // response text goes to NewPurchaseTimelyCategoryCallback.
        String industryUrl = ApiUrls.industryDataUrl
                + "&IndustryId=" + parentId + "&IndustryLevel=" + level;
        HttpRequestManager.getInstance().getText(industryUrl, new NewPurchaseTimelyCategoryCallback(this));
    }

    /**
     * 图片选择回调
     */
    final void onImageSelected() {
        // The new photo is taken as the last entry of BitmapUtils.paths, so the list must not be
        // empty. The size is recorded so onResume does not apply the same pick again.
        String path = BitmapUtils.paths.get(BitmapUtils.paths.size() - 1);
        imageCountBefore = BitmapUtils.paths.size();
        // An id that matches none of the four slots leaves picturePaths unchanged.
        switch (pendingImageId) {
            case R.id.iv_front:
                picturePaths.put("front_path", path);
                ImageLoader.getInstance().displayImage("file://" + path, frontImage);
                frontDeleteButton.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_opposite:
                picturePaths.put("opposite_path", path);
                ImageLoader.getInstance().displayImage("file://" + path, oppositeImage);
                oppositeDeleteButton.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_other:
                picturePaths.put("other_path", path);
                ImageLoader.getInstance().displayImage("file://" + path, otherImage);
                otherDeleteButton.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_slid:
                picturePaths.put("slid_path", path);
                ImageLoader.getInstance().displayImage("file://" + path, slidImage);
                slidDeleteButton.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 更新选中的图片
     */
    private void refreshSelectedImage() {
        // The path is read before the size check, so an empty list would throw here. onResume
        // calls this only when the list has at least one entry.
        String path = BitmapUtils.paths.get(BitmapUtils.paths.size() - 1);
        // If the path list has not grown since the last pick was applied, nothing new was picked,
        // so the slot is left as it was.
        if (imageCountBefore == BitmapUtils.paths.size()) {
            return;
        } else {
            switch (pendingImageId) {
                case R.id.iv_front:
                    // Replaces and reloads the slot only when the newest path differs from what it
                    // already holds. The four keys exist because initFromIntent always re-adds
                    // them when it clears the map.
                    if (!picturePaths.get("front_path").equals(path)) {
                        picturePaths.put("front_path", path);
                        ImageLoader.getInstance().displayImage("file://" + path, frontImage);
                        frontDeleteButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.iv_opposite:
                    if (!picturePaths.get("opposite_path").equals(path)) {
                        picturePaths.put("opposite_path", path);
                        ImageLoader.getInstance().displayImage("file://" + path, oppositeImage);
                        oppositeDeleteButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.iv_other:
                    if (!picturePaths.get("other_path").equals(path)) {
                        picturePaths.put("other_path", path);
                        ImageLoader.getInstance().displayImage("file://" + path, otherImage);
                        otherDeleteButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.iv_slid:
                    if (!picturePaths.get("slid_path").equals(path)) {
                        picturePaths.put("slid_path", path);
                        ImageLoader.getInstance().displayImage("file://" + path, slidImage);
                        slidDeleteButton.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // Moves the baseline forward so the next onResume treats this pick as already applied.
            imageCountBefore = BitmapUtils.paths.size();
        }

    }

    /**
     * 初始化提示
     */
    private void initHintTexts() {
        // Html.fromHtml turns the font tags into styled spans. The required marker in the name
        // hint is drawn in red.
        attrsHint = Html.fromHtml("选择商品属性");
        nameHint = Html.fromHtml("选择填写产品名称<font color='#ff0000'>(必填)</font>");
        countHint = Html.fromHtml("选择采购商品数量");
        cityHint = Html.fromHtml("选择收货城市");
    }

    private void loadNotice() {
        // Fetches the o2o unit endpoint and passes the response text to UnitCallback.
        String noticeUrl = ApiUrls.o2oUnitUrl;
        HttpRequestManager.getInstance().getText(noticeUrl, new UnitCallback(this));
    }

    /**
     * 获取广告轮播信息
     */
    private void loadBannerAds() {
        // Fetches the banner endpoint. BannerCallback handles the response text.
        String bannerUrl = ApiUrls.bannerUrl;
        HttpRequestManager.getInstance().getText(bannerUrl, new BannerCallback(this));
    }

    /**
     * 刷新广告轮播控件
     */
    final void refreshBanner() {
        // The adapter is created once and keeps a reference to adList. Later calls reuse it, so
        // refilling adList and calling this again is enough to show new ads.
        if (pagerAdapter == null) {
            pagerAdapter = new PicAdapter(this, adList, 6);
        }
        viewPager.addOnPageChangeListener(new NewPurchasePageChangeListener(this));
        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();
        }
        //添加底部小圆点
        for (int i = 0; i < adList.size(); i++) {
            View imageView = new View(this);
            imageView.setBackgroundResource(R.drawable.icon_222);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(CommonUtils.dp2px(this, 12), CommonUtils.dp2px(this, 12));
            linearParams.leftMargin = CommonUtils.dp2px(this, 5);
            if (adList.size() != 1) {
                indicatorContainer.addView(imageView, linearParams);
            }
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.icon_221);
            }
        }
        //从中间位置开始，实现无限轮播
        int pageIndex = bannerStartOffset / 2;
        // Stops the previous scroller before a new one is made, so two scrollers never drive the
        // pager at once.
        if (bannerScroller != null)
            bannerScroller.stop();
        viewPager.setAdapter(pagerAdapter);
        bannerScroller = new BannerAutoScroller(mHandler, viewPager);
        // Auto-scroll starts only with two or more ads. A single ad stays on the default item with
        // no scrolling.
        if (adList != null && adList.size() > 1) {
            int y = pageIndex % adList.size();
            viewPager.setCurrentItem(pageIndex - y);
            pagerAdapter.notifyDataSetChanged();
            bannerScroller.start();
        }
    }

    final void applyHints() {
        // Sets hints only. updateCategoryText then fills the category text itself whenever a
        // category is already known.
        masterCategoryText.setHint(Html.fromHtml("选择行业分类(<font color='#ff0000'>必填</font>)"));
        updateCategoryText();
        secondaryCategoryText.setHint(attrsHint);
        productCountEdit.setHint(countHint);
        cityChoseText.setHint(cityHint);
        requireEdit.setHint("描述您的要求（150字以内）");
    }

    /**
     * Every clickable view routes to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        masterCategoryLayout.setOnClickListener(this);
        secondaryCategoryLayout.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        cityChoseLayout.setOnClickListener(this);
        frontImage.setOnClickListener(this);
        slidImage.setOnClickListener(this);
        oppositeImage.setOnClickListener(this);
        otherImage.setOnClickListener(this);
        frontDeleteButton.setOnClickListener(this);
        slidDeleteButton.setOnClickListener(this);
        oppositeDeleteButton.setOnClickListener(this);
        otherDeleteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        mineText.setOnClickListener(this);
    }

    private void initViews() {
        // Inflated without a parent because it is added to the list as a header view in onCreate.
        headerView = getLayoutInflater().inflate(R.layout.item_purchase_content, null);
        submitButton = (Button) headerView.findViewById(R.id.btn_caigou);
        viewPager = (MyViewPager) headerView.findViewById(R.id.vp_main);
        indicatorContainer = (LinearLayout) headerView.findViewById(R.id.ll_container);
        purchaseText = (TextView) headerView.findViewById(R.id.tv_purchase);
        purchaseText.setOnClickListener(this);
        mineText = (TextView) headerView.findViewById(R.id.tv_mine);
        frontImage = (ImageView) headerView.findViewById(R.id.iv_front);
        slidImage = (ImageView) headerView.findViewById(R.id.iv_slid);
        oppositeImage = (ImageView) headerView.findViewById(R.id.iv_opposite);
        otherImage = (ImageView) headerView.findViewById(R.id.iv_other);
        frontDeleteButton = (ImageView) headerView.findViewById(R.id.iv_front_delect);
        slidDeleteButton = (ImageView) headerView.findViewById(R.id.iv_slid_delect);
        oppositeDeleteButton = (ImageView) headerView.findViewById(R.id.iv_opposite_delect);
        otherDeleteButton = (ImageView) headerView.findViewById(R.id.iv_other_delect);
        masterCategoryLayout = (LinearLayout) headerView.findViewById(R.id.ll_master_category);
        secondaryCategoryLayout = (LinearLayout) headerView.findViewById(R.id.ll_secondary_category);
        cityChoseLayout = (LinearLayout) headerView.findViewById(R.id.ll_city_chose);
        requireLayout = (LinearLayout) headerView.findViewById(R.id.ll_require);
        unitLayout = (RelativeLayout) headerView.findViewById(R.id.rl_unit_choese);
        unitText = (TextView) headerView.findViewById(R.id.tv_unit);
        masterCategoryText = (TextView) headerView.findViewById(R.id.tv_master_category);
        secondaryCategoryText = (TextView) headerView.findViewById(R.id.tv_secondary_category);
        productCountEdit = (EditText) headerView.findViewById(R.id.et_product_count);
        cityChoseText = (TextView) headerView.findViewById(R.id.tv_city_chose);
        requireEdit = (EditText) headerView.findViewById(R.id.et_require);
        // The attribute row starts hidden, and initFromIntent decides whether to show it.
        secondaryCategoryLayout.setVisibility(View.GONE);
        initHintTexts();
        applyHints();
    }

    /**
     * 后台开启线程加载分类数据
     */
    final void loadCategoryInBackground() {
        // Runs CategoryQueryTask on the shared common-level pool, off the UI thread.
        AppThreadPool.getPool(AppThreadPool.ENUM_Thread_Level.TL_common).submit(new CategoryQueryTask(this));
    }

    /**
     * 更新分类文本
     */
    private void updateCategoryText() {
        // Builds "first > second" when a first-level id is set, then appends " > third" when a
        // third name exists. For example, A, B, C gives "A > B > C". When the result is empty, the
        // text is left as it was, so the hint stays.
        StringBuffer stringBuffer = new StringBuffer();
        if (bigIndustryId != null) {
            stringBuffer.append(firstIndustryName + " > " + secondIndustryName);
        }
        if (!TextUtils.isEmpty(thirdIndustryName)) {
            stringBuffer.append(" > " + thirdIndustryName);
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            masterCategoryText.setText(stringBuffer.toString());
        }
    }

    /**
     * 提交采购
     */
    private void submitPurchase() {
        // Checks run in this order, stopping at the first failure: at least one photo, an
        // industry, a unit when a count was typed, and login.
        if (picturePaths == null || picturePaths.size() == 0) {
            Toast.makeText(this, "请至少选择一张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(picturePaths.get("front_path")) &&
                "".equals(picturePaths.get("slid_path")) &&
                "".equals(picturePaths.get("opposite_path")) &&
                "".equals(picturePaths.get("other_path"))) {
            Toast.makeText(this, "请至少选择一张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(bigIndustryId)) {
            Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(productCountEdit.getText().toString().trim())) {
            // "单位" is the placeholder text of the unit field, so it counts as no unit being
            // chosen.
            if ((StringUtils.isEmpty(unitText.getText().toString().trim()) || "单位".equals(unitText.getText().toString().trim()))) {
                Toast.makeText(this, "请选择单位", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(this);
            return;
        }
        // 分别新建对象装载各个文件
        Map<String, String> filesMap = new HashMap<>();
        filesMap.put("ZMImgUrl", NewPurchaseTimelyActivity.picturePaths.get("front_path"));
        filesMap.put("FMImgUrl", NewPurchaseTimelyActivity.picturePaths.get("opposite_path"));
        filesMap.put("CMImgUrl", NewPurchaseTimelyActivity.picturePaths.get("slid_path"));
        filesMap.put("OtherImgUrl", NewPurchaseTimelyActivity.picturePaths.get("other_path"));
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Hands the URL, fields, files, context and handler to the service before it is started.
        // The service started next carries out the post and reports back through mHandler.
        HttpPostFormService.configure(ApiUrls.gylImmediatePurchaseUrl,
                buildPurchaseParams(), filesMap, NewPurchaseTimelyActivity.this, mHandler);
        Intent intentTime = new Intent();
        intentTime.setClass(NewPurchaseTimelyActivity.this, HttpPostFormService.class);
        startService(intentTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any result that carries data is applied.
        if (requestCode == requestCodeSecondCategory && data != null) {
            belongData = data.getStringExtra("data");
            showBelongData = data.getStringExtra("showBelongData");
            // A non-empty result trims its trailing character as initFromIntent does. An empty
            // result clears both the data and the displayed text.
            if (StringUtils.isNotEmpty(belongData)) {
                belongData = belongData.substring(0, belongData.length() - 1);
                secondaryCategoryText.setText(showBelongData);
            } else {
                showBelongData = "";
                secondaryCategoryText.setText("");
            }
        } else if (requestCode == requestCodeCity && data != null) {
            cityId = data.getStringExtra("cityID");
            cityName = data.getStringExtra("cityName");
            provinceId = data.getStringExtra("areaId");
            areaName = data.getStringExtra("areaName");
            cityChoseText.setText(areaName + " - " + cityName);
        } else if (requestCode == requestCodeCheck && data != null) {
            mobilePhone = data.getStringExtra("MobilePhone");
            lastCode = data.getStringExtra("LastCode");
            Intent createIntent = new Intent(this, PurchaseCheckActivity.class);
            createIntent.putExtra("paramMap", (Serializable) buildPurchaseParams());
            Map<String, String> fileMap = new HashMap<>();
            fileMap.put("ZMImgUrl", picturePaths.get("front_path"));
            fileMap.put("FMImgUrl", picturePaths.get("opposite_path"));
            fileMap.put("CMImgUrl", picturePaths.get("slid_path"));
            fileMap.put("OtherImgUrl", picturePaths.get("other_path"));
            createIntent.putExtra("fileMap", (Serializable) fileMap);
            startActivity(createIntent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 构建采购参数
     */
    public Map<String, String> buildPurchaseParams() {
        // Any field may be null when nothing was chosen. ProductKey is always "". The count is
        // trimmed, but the requirement text is sent as typed.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("CustomerId", CurrentUser.getInstance().userCustomerId);
        paramMap.put("BigIndustryId", bigIndustryId);
        paramMap.put("MidIndustryId", midIndustryId);
        paramMap.put("SmallIndustryId", smallIndustryId);
        paramMap.put("ProvinceId", provinceId);
        paramMap.put("ProductKey", "");
        paramMap.put("CityId", cityId);
        paramMap.put("CaiGouCount", productCountEdit.getText().toString().trim());
        paramMap.put("CaiGouInfo", requireEdit.getText().toString());
        paramMap.put("Unit", unitText.getText().toString());
        paramMap.put("CaiGouAddress", areaName + "-" + cityName);
        paramMap.put("Data", belongData);
        paramMap.put("AccountID", CurrentUser.getInstance().accountId);
        return paramMap;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Records the path-list size and the tapped slot before showing the photo dialog, so
            // the returned pick lands in that slot.
            case R.id.iv_front:
            case R.id.iv_slid:
            case R.id.iv_opposite:
            case R.id.iv_other:
                imageCountBefore = BitmapUtils.paths.size();
                pendingImageId = v.getId();
                CommonUtils.showPhotoDialog(this, getPhotoDialogFragment);
                break;
            // Deleting sets the slot to "" rather than removing the key, because later code calls
            // equals on the stored value and submitPurchase compares against "".
            case R.id.iv_front_delect:
                picturePaths.put("front_path", "");
                frontImage.setImageBitmap(null);
                frontDeleteButton.setVisibility(View.GONE);
                break;
            case R.id.iv_slid_delect:
                picturePaths.put("slid_path", "");
                slidImage.setImageBitmap(null);
                slidDeleteButton.setVisibility(View.GONE);
                break;
            case R.id.iv_opposite_delect:
                picturePaths.put("opposite_path", "");
                oppositeImage.setImageBitmap(null);
                oppositeDeleteButton.setVisibility(View.GONE);
                break;
            case R.id.iv_other_delect:
                picturePaths.put("other_path", "");
                otherImage.setImageBitmap(null);
                otherDeleteButton.setVisibility(View.GONE);
                break;
            // Login and a complete profile are required before submitPurchase runs its own form
            // checks.
            case R.id.btn_caigou:
                if (!MChatApplication.getInstance().isLogin) {
                    CommonUtils.showLoginDialog(this, "该功能需要先登录");
                    break;
                }
                if (ProfileManager.getInstance().isProfileIncomplete()) {
                    CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
                    break;
                }
                submitPurchase();
                break;
            case R.id.ll_master_category:
                //跳转到所属行业
                intent = new Intent(NewPurchaseTimelyActivity.this, CategorySeleteActivity.class);
                intent.putExtra("frist_position", firstPosition);
                intent.putExtra("secondSeletedIndustry", secondIndustryName);
                intent.putExtra("thirdSeletedIndustry", thirdIndustryName);
                intent.putExtra("isCategory", true);
                // Saves the typed fields into statics before leaving, because a fresh entry
                // through initFromIntent resets the form.
                savedProductCount = productCountEdit.getText().toString();
                savedRequire = requireEdit.getText().toString();
                savedUnit = unitText.getText().toString();
                startActivity(intent);
                break;
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ll_secondary_category:
                // The attribute screen needs a chosen industry. It is asked for the third-level id
                // when one is set, otherwise the second-level id.
                if ("".equals(bigIndustryId) || bigIndustryId == null || TextUtils.isEmpty(masterCategoryText.getText().toString())) {
                    Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(NewPurchaseTimelyActivity.this, CategorySeleteNextActivity.class);
                    String id = midIndustryId;
                    if (smallIndustryId != null && !TextUtils.isEmpty(smallIndustryId)) {
                        id = smallIndustryId;
                    }
                    intent.putExtra("parentId", id);
                    intent.putExtra("level", levelId);
                    intent.putExtra("categroyBelongData", belongData);
                    startActivityForResult(intent, requestCodeSecondCategory);
                }
                break;
            case R.id.ll_city_chose:
                // isClickAllowed guards the city picker against repeated taps.
                if (CommonUtils.isClickAllowed()) {
                    Intent cityIntent = new Intent(NewPurchaseTimelyActivity.this, AreaOrTypesSLListActivity.class);
                    startActivityForResult(cityIntent, requestCodeCity);
                }
                break;
            case R.id.rl_unit_choese:
                // The unit popup lists the comma-separated units and is anchored to the bottom
                // title view.
                if (unitsText != null && !"".equals(unitsText)) {
                    List<String> types = Arrays.asList(unitsText.split(","));
                    OptionsPopup optionsPopup = new OptionsPopup(this, types);
                    optionsPopup.setCallback(new PurchaseTimelyTextCallback(this));
                    optionsPopup.show(bottomTitleView, Gravity.BOTTOM);
                }
                break;
            case R.id.tv_purchase:
                intent = new Intent(this, PurchaseHallActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine:
                if (!MChatApplication.getInstance().isLogin) {
                    CommonUtils.showLoginDialog(this);
                    break;
                }
                intent = new Intent(this, MyPurchaseListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reports zero rows, so the pull list shows only the header form while still giving it list
     * scrolling.
     */
    class EmptyAdapter extends BaseAdapter {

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
     * 初始化页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound and the hint spans built before initFromIntent, which writes to
        // them. The network loads started here finish later through their callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_timely);
        titleMidText = (TextView) findViewById(R.id.title_mid_tv);
        titleMidText.setText("滴滴找货");
        progressDialog = new CircleLoadingDialog(this);
        titleScrollView = (TitleAnimScrollView) findViewById(R.id.sv_select_bottom_item_industry);
        bottomTitleView = findViewById(R.id.select_bottom_item_industry_title);
        //返回上一层
        ((ImageView) findViewById(R.id.title_left_iv)).setOnClickListener(this);
        //设定滑动监听的背景valueView
        titleScrollView.setBgView(bottomTitleView);
        //加载listview
        pullListView = (PullTitleDownView) findViewById(R.id.lv_select_bottom_item_industry);

        pullListView.getListView().setVerticalScrollBarEnabled(false);
        initViews();
        bindClickListeners();
        // The adapter is set before the header is added, and the footer is hidden, so the list
        // holds only the form.
        pullListView.getListView().setAdapter(new EmptyAdapter());
        pullListView.getListView().addHeaderView(headerView);
        pullListView.hideFooter();
        loadBannerAds();
        loadNotice();
        loadCategoryInBackground();
        initFromIntent(getIntent());
        getPhotoDialogFragment = new GetPhotoDialogFragment();
        getPhotoDialogFragment.setPickMode(10);
        getPhotoDialogFragment.setListener(new PhotoSelectedListener(this));
    }

    @Override
    protected void onDestroy() {
        // Drops pending banner and upload messages so none run against a destroyed activity. The
        // shared path list is also cleared so the next screen starts with no picks.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        BitmapUtils.paths.clear();
        purchasing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no picked paths there is nothing to apply, and refreshSelectedImage would fail
        // reading the last element.
        if (BitmapUtils.paths.size() < 1)
            return;
        refreshSelectedImage();

    }

}
