/*
 * Runs the home tab: a pull-down grid whose header holds an ad banner with page dots, three icon
 * cards, an animated purchase circle, a four-entry menu and an exhibition row, and whose body is a
 * two-column grid of hot products. On start it shows the home index JSON cached in shared
 * preferences, then fetches it from the network, stores it and applies it again. After either
 * source is applied it loads the exhibition banners. The dataLoaded flag controls whether the
 * banner and its dots are rebuilt: the first applied response sets it, and only a pull-to-refresh
 * clears it. The fragment also starts a one-shot location fix once location permission is held,
 * and handles scanner, industry and area results in onActivityResult. A broadcast receiver is
 * registered in initViews and unregistered in onDestroyView, so the two always come as a pair.
 */
package com.tornerio.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.AreaSLItemBean;
import com.tornerio.bean.BrandItemBean;
import com.tornerio.bean.DataVersionBean;
import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.bean.HGManuesBean;
import com.tornerio.bean.HGProductBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.bean.ManufactorItemBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.bean.VerietiesItemBean;
import com.tornerio.bean.ZHBean;
import com.tornerio.bean.response.HotBrandResponse;
import com.tornerio.bean.response.HotProductsResponse;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.bean.response.NoticeListResponse;
import com.tornerio.bean.response.QuoteOrderLVInfoResponse;
import com.tornerio.bean.response.UserCardResponse;
import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.ui.City_ListView_Activity;
import com.tornerio.ui.DetailsExhibitionActivity;
import com.tornerio.ui.MipcaActivityCapture;
import com.tornerio.ui.SoleFinancialActivity;
import com.tornerio.ui.MyBrandActivity;
import com.tornerio.ui.NewFindProductsIsSalesActivity;
import com.tornerio.ui.NewPurchaseTimelyActivity;
import com.tornerio.ui.RecognitionPersonActivity;
import com.tornerio.ui.RequiredInfoActivity;
import com.tornerio.ui.SearchAllKeyWordsActivity;
import com.tornerio.ui.SearchByCompanyOrProductOrContasctsActivity;
import com.tornerio.ui.SelectBottomItemIndustryActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentSettings;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.FileUtil;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.JSONUtils;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Rc4;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.PullDownGridView;
import com.tornerio.view.PullDownView;
import com.tornerio.view.RoundImageView;
import com.tornerio.view.recycleview.RotateView;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeActivity extends CIMMonitorFragment implements PullDownGridView.OnPullDownListener,View.OnClickListener
        ,AMapLocationListener, LocationSource
        , GeocodeSearch.OnGeocodeSearchListener, AppPermissions.PermissionCallbacks {

    /**
     * Wrapper that owns the grid below; initHeader adds the header view to its inner GridView.
     */
    private PullDownView pullDownView;
    PullDownGridView pullDownGrid;

    private ImageView areaTopImage, sysTopImage;
    private RoundImageView leftIcon;
    private RoundImageView contentIcon;
    private RoundImageView rightIcon;
    private TextView leftTitle;
    private LinearLayout imageLine;
    private TextView contentTitle, contentContext;
    private TextView rightTitle, rightContent;
    private GridView industryGrid;

    /**
     * Paging fields; pageNumber is reset to 1 on refresh and after a geocode result, and onMore
     * increases it.
     */
    private int currentTab = 0;
    private int pageSize = 2;

    private LinearLayout zhanhuiLayout;
    private RelativeLayout headerLayout,searchLayout
        ,rightActivityLayout
        , contentActivityLayout ,nowPurchaseLayout
            , myPurchaseLayout ,myQuoteLayout
            ,waitQuoteLayout;

    private MyViewPager bannerPager;
    private PicAdapter bannerAdapter;
    private ViewPager.OnPageChangeListener bannerPageListener;
    private RoundImageView rightExhibitionView;
    ImageView innerCircleColor0, innerCircleColor1
            ,innerCircleColor2 ,innerCircleColor3;
    private ImageView innerCircleColor6;
    private ImageView purchaseLeaf2,purchaseLeaf3
            ,purchaseLeaf4,purchaseLeaf5,purchaseLeaf6;
    private boolean permissionGranted2 = false;
    private boolean permissionGranted;
    private int pageNumber = 1;

    /**
     * Created lazily by refreshGrid the first time hot products arrive, and then bound to the
     * hotBrandList object that existed at that moment.
     */
    private LayoutItemAdapter gridAdapter;
    /**
     * Rebuilt by titleHandler on odd counts and played by TitleBlinkTask on the notice title.
     */
    private TranslateAnimation blinkAnimation;
    private boolean loadingFlag = false;
    private float rotationDegrees = 360f;

    private ArrayList<RotateView> rotateViews = new ArrayList<>();
    /**
     * Banner items: cleared and refilled only while dataLoaded is false, then handed to PicAdapter
     * in setupBanner.
     */
    ArrayList<NewProductIndexResponse.TypesBean.AdsBean> adsList = new ArrayList<>();
    private ArrayList<ZHBean.TypesBean.DataListBean> zhList = new ArrayList<>();
    /**
     * onMore compares its size to 10 to decide whether more pages can follow.
     */
    private List<ZHBean.TypesBean.DataListBean> zhListBackup = new ArrayList<>();

    List<BrandItemBean.TypesBean.DataListBean> brandList = new ArrayList<>();
    List<AreaSLItemBean.TypesBean.DataListBean> areaList = new ArrayList<>();
    List<ManufactorItemBean.TypesBean.DataListBean> manufactorList = new ArrayList<>();
    List<VerietiesItemBean.TypesBean.DataListBean> varietiesList = new ArrayList<>();
    List<HGVaritesBean> hgVarietiesList = new ArrayList<>();
    List<HGManuesBean> hgManufactureList = new ArrayList<>();
    List<HGProductBean> hgProductList = new ArrayList<>();
    List<ElectronicsBrandBean> electronicsList = new ArrayList<>();
    /**
     * Rows of the hot-product grid, filled from the index response "Datalist"; grid positions are
     * offset by one from this list because of the header view.
     */
    ArrayList<NewProductIndexResponse.TypesBean.DatalistBean> hotBrandList;
    ArrayList<UserInfoResponse> userInfoList;
    /**
     * Its parity decides whether titleHandler starts or stops the notice blink; it is incremented
     * after each message.
     */
    private int refreshCount = 0;
    private TextView noticeTitleView;
    private View titleBackground;
    private RelativeLayout titleHeader;
    private TextView adTitle;
    LinearLayout mContainer;

    /**
     * On an odd count builds a 1.5 s slide from 40 px above into place and posts the repeating
     * blink task; on an even count removes any pending blink task. loadNotice also posts the blink
     * task on this handler, so removeCallbacks here cancels that loop too.
     */
    private Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (refreshCount % 2 == 1) {
                blinkAnimation = new TranslateAnimation(0, 0, -40, 0);
                blinkAnimation.setDuration(1500);
                titleHandler.post(blinkTask);
            } else {
                titleHandler.removeCallbacks(blinkTask);
            }
            refreshCount++;
        }
    };

    private String userCustomerId;//扫一扫返回的二维码用户id
    /**
     * One shared runnable, so posting and removing it always refer to the same object.
     */
    private TitleBlinkTask blinkTask = new TitleBlinkTask();

    /**
     * While false, loadNotice writes the notice text and styling into the title view.
     */
    private boolean flag = false;


    /**
     * Last scanned text after trimming, kept between the scanner result and the "&&" user-id
     * parse.
     */
    private String scanResult = "";
    private AMapLocationClientOption locationOption;
    /**
     * cityName comes from the location fix or from the area picker result (8888), and it is passed
     * to City_ListView_Activity as "areaName".
     */
    private String cityName, areaId;
    private RelativeLayout areaLayout;

    /**
     * Opened on the "settings" file in onViewCreated; the editor writes the home index JSON under
     * "home_notice_date".
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;


    private AMapLocationClient locationClient;
    /**
     * Main-looper handler shared with BannerAutoScroller; setupBanner clears all its messages
     * before it starts a new scroller, so only one scroller drives the pager.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView areaText;
    private GeocodeSearch geocodeSearch;
    /**
     * Listener handed over by activate and cleared by deactivate.
     */
    private OnLocationChangedListener locationListener;
    CircleLoadingDialog loadingDialog;
    /**
     * Raw fix coordinates; geoLatitude and geoLongitude start as a copy of them and are
     * overwritten by a forward geocode result.
     */
    private double latitude;
    private double longitude;
    private double geoLatitude;
    private double geoLongitude;

    List<NewCategoryBean> categoryList = new ArrayList<>();
    List<DataVersionBean.TypesBean.DataListBean> versionList = new ArrayList<>();

    /**
     * Counts calls to delayRefresh.
     */
    int requestCount = 0;
    /**
     * Once true, later index responses still refresh the icons and grid but leave the banner and
     * its dots as they are, until onRefresh resets it.
     */
    boolean dataLoaded;
    /**
     * Handles the message that delayRefresh sends 1800 ms later: it fades innerCircleColor0 when
     * that view is not shown. loadIndustryData also uses this handler to post its completion log.
     */
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0x83:
                    boolean flag = !innerCircleColor0.isShown();
                    if (flag) {
                        fadeOut(innerCircleColor0);
                    }
                    break;
            }
        }
    };
    /**
     * A single thread runs the industry file parsing tasks one at a time in the order they were
     * submitted, so the last task submitted is also the last to finish.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * Alpha 1 to 0 over 700 ms with no fill-after, so the view returns to full opacity when the
     * animation ends.
     */
    final void fadeOut(View view) {
        Animation va = new AlphaAnimation(1, 0);
        va.setDuration(700);
        view.setAnimation(va);
        va.start();
    }

    /**
     * Called once from initHeader; schedules the fade check on delayHandler.
     */
    final void delayRefresh() {
        requestCount++;
        delayHandler.sendEmptyMessageDelayed(0x83, 1800);
    }

    /**
     * Whole values print without a fraction: 12.0 gives "12" and 12.5 gives "12.5". Casting to int
     * limits whole values to the int range.
     */
    private static String formatNumber(double v) {
        if (v % 1.0 == 0.0) {
            return (int) v + "";
        }
        return v + "";
    }

    /**
     * On the first call it builds the adapter and configures the grid with two columns and 10 px
     * spacing; later calls only notify the existing adapter that the data changed.
     */
    final void refreshGrid() {

        // Makes sure the adapter is never built over a null list.
        if (hotBrandList == null) {
            hotBrandList = new ArrayList<>();

        }


        if (gridAdapter == null) {
            gridAdapter = createHotBrandAdapter();
            pullDownGrid.getGridView().setAdapter(gridAdapter);
            pullDownGrid.getGridView().setNumColumns(2);

            pullDownGrid.getGridView().setHorizontalSpacing(10);
            pullDownGrid.getGridView().setVerticalSpacing(10);

        } else {
            gridAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Only inflates the layout; all view lookups happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_home_layout, container, false);
    }

    @Override
    public void getMessageRequestRefresh(Intent intent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before initViews, because loadHomeCache reads the cached index from these
        // preferences.
        preferences = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // Records whether storage read permission is already held.
        if (AppPermissions.hasPermissions(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionGranted = true;
        }
        initViews(view);

    }

    /**
     * The order matters: the grid must be found before initHeader, which adds the header to it,
     * and initHeader must run before initIndustryMenu and the menu listener, because industryGrid
     * lives in the header. The cached index is shown before the network load starts.
     */
    private void initViews(View viewFind) {
        pullDownGrid = (PullDownGridView) viewFind.findViewById(R.id.personal_layout_listview);
        initHeader();
        initIndustryMenu();
        titleHeader = (RelativeLayout) viewFind.findViewById(R.id.title_top_header);
        // The title bar is handed to the pull-down grid, which controls it during scrolling.
        titleHeader.setBackgroundColor(Color.parseColor("#3e4040"));
        pullDownGrid.setTitleView(titleHeader);
        findViewById(R.id.search_top_edit).setOnClickListener(this);
        searchLayout = (RelativeLayout) viewFind.findViewById(R.id.rl_et);
        titleBackground = viewFind.findViewById(R.id.title_bg);
        areaTopImage = (ImageView) viewFind.findViewById(R.id.area_top_img_layout);
        areaTopImage.setOnClickListener(this);
        sysTopImage = (ImageView) viewFind.findViewById(R.id.sys_top_imageView2);
        sysTopImage.setOnClickListener(this);

        // Broadcasts with this action make the receiver replace the fragment container with a
        // PersonalFragment; onDestroyView unregisters the receiver.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("receiver_reflsh_industry");
        getActivity().registerReceiver(receiver,intentFilter);

        // Shows the last stored index at once, so the header is filled before the network answer
        // in loadHomeData arrives.
        loadHomeCache();
        pullDownGrid.setOnPullDownListener(this);

        // Positions follow the order built in initIndustryMenu: 0 find products, 1 find companies,
        // 2 find contacts, and 3 find funds. A true result from loginStateCheck ends the click
        // before any navigation.
        industryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonUtils.loginStateCheck(getContext())) return;
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), SelectBottomItemIndustryActivity.class);
                    startActivity(intent);
                } else if (position == 1) {

                    Intent findBusinessIntent = new Intent(getActivity(), SearchByCompanyOrProductOrContasctsActivity.class);
                    startActivity(findBusinessIntent);
                } else if (position == 2) {
                    // The brand page URL carries the customer id and a TestToken value produced by
                    // Rc4.EnPwdCode. If building it throws, firstLoginUrl stays empty and
                    // MyBrandActivity still opens with an empty "flUrl".
                    String brandUrl = ApiUrls.MY_BRAND_URL + "CurrentUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
                    String refer = "&TestToken=";
                    String firstLoginUrl = "";
                    try {
                        String yuanwen = CurrentUser.getInstance().userCustomerId;
                        String mingwen = MChatApplication.getInstance().UserKey + yuanwen;
                        String jiamiwen = Rc4.EnPwdCode(yuanwen, mingwen);
                        refer = refer + jiamiwen;
                        firstLoginUrl = brandUrl + refer + "&Verify=ture";
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(getActivity(), MyBrandActivity.class);
                    intent.putExtra("flUrl", firstLoginUrl);
                    startActivity(intent);

                } else {
                    // Any position from 3 upward: the funds page opens only when the user is
                    // logged in; otherwise the login dialog is shown.
                    if (!MChatApplication.getInstance().isLogin) {
                        CommonUtils.showLoginDialog(getActivity());
                    } else {
                        Intent findMoneyIntent = new Intent(getActivity(), SoleFinancialActivity.class);
                        startActivity(findMoneyIntent);
                    }
                }
            }
        });
        // The grid's position 0 is the header view added in initHeader, so row n maps to
        // hotBrandList index n-1; for example, tapping position 3 opens the item at index 2. Taps
        // past the end of the list are ignored.
        pullDownGrid.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (hotBrandList == null || hotBrandList.size() <= (position - 1)) {
                    return;
                }

                // The small and big category ids of the item become the industry extras of the
                // product search page.
                String MidKey = String.valueOf(hotBrandList.get(position - 1).getO2OSmallCategroyId());
                String MidIndustryName = hotBrandList.get(position - 1).getO2OSmallCategroyName();
                String IndustryID = String.valueOf(hotBrandList.get(position - 1).getO2OBigCategroyId());
                Intent productintroduce = new Intent(getActivity(), NewFindProductsIsSalesActivity.class);
                productintroduce.putExtra("IndustryID", IndustryID);
                productintroduce.putExtra("MidIndustryID", MidKey);
                productintroduce.putExtra("MidIndustryName", MidIndustryName);
                startActivity(productintroduce);
            }
        });

        // Location setup starts before the network index load; when permission is missing, only
        // the permission request is made here.
        requestLocationPermission();
        loadHomeData();
    }

    ImageView innerCircleColor4;
    ImageView innerCircleColor5;

    /**
     * Combines a scale to 90% and an alpha fade to 0.8, each running for half the duration and
     * reversing forever, with a 48 s full turn. For example, 3000 ms gives 1500 ms shrinking and
     * 1500 ms growing back. Each leaf gets its own duration, so the leaves pulse out of step.
     */
    private void startPulseAnimation(View view, long duration) {
        // 缩小动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration / 2);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        // 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.8f);
        alphaAnimation.setDuration(duration / 2);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        // 旋转动画（让图片转一圈）
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f, //完整旋转360°
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(48*1000); // 一圈的时间
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限循环

        // 组合动画
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotateAnimation);

        view.setAnimation(animationSet);
        animationSet.start();
    }

    /**
     * Fetches the card of a scanned user and opens RecognitionPersonActivity with the fields of
     * the first message entry. The loading dialog shown by onActivityResult is dismissed on every
     * outcome: in finally on success and in onError on failure. An empty message list opens
     * nothing.
     */
    private void requestUserInfo(String userCustomerId) {
        // The scanned id is URL-encoded because it comes straight from the scanner text; the
        // logged-in user's id is appended as it is.
        String userInfoUrl = ApiUrls.userCustomerDetailUrl + "UserCustomerId=" + Uri.encode(userCustomerId) + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(userInfoUrl, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    UserCardResponse response = JSON.parseObject(str, UserCardResponse.class);
                    if (response != null && response.isIsSuccess()) {
                        if (response.getMessagelist() != null && response.getMessagelist().size() > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("userCustomerId", userCustomerId);
                            intent.putExtra("usersuccess", response.getMessagelist().get(0).getUserSuccess());
                            intent.putExtra("linkman", response.getMessagelist().get(0).getLinkMan());
                            intent
                                    .putExtra("companyname", response.getMessagelist().get(0).getCompanyName());
                            intent.putExtra("areaname", response.getMessagelist().get(0).getAreaName());
                            intent.putExtra(
                                    "listmainproduct",
                                    JSON.toJSONString(response.getMessagelist().get(0).getListMainProduct()));
                            intent.putExtra(
                                    "listservice",
                                    JSON.toJSONString(response.getMessagelist().get(0).getListService()));
                            intent.putExtra("userface", response.getMessagelist().get(0).getUserFace());
                            intent.putExtra("companyuserauth", response.getMessagelist().get(0).getCompanyUserAuth());
                            intent.putExtra("useruserauth", response.getMessagelist().get(0).getUserUserAuth());
                            intent.putExtra("orderno", response.getMessagelist().get(0).getOrderNo());
                            intent.putExtra("ismyintention", response.getMessagelist().get(0).getIsMyIntention());
                            intent.putExtra("ismyfabu", response.getMessagelist().get(0).getIsMyFabu());
                            intent.putExtra("iscompanymember", response.getMessagelist().get(0).getIsCompanyMember());
                            intent.putExtra("responseCount", response.getMessagelist().get(0).getResponseCount());
                            intent.putExtra("clickCount", response.getMessagelist().get(0).getClickCount());
                            intent.setClass(getActivity(), RecognitionPersonActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // A parse or extraction failure shows the generic "network error, please
                    // retry" toast.
                    Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } finally {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Reads entries 1 and 2 only, so the list needs at least three items; a shorter list throws,
     * and the try blocks of both callers catch it. The titles and descriptions are always set, but
     * the images load only when a network is available.
     */
    void updateIcons(List<NewProductIndexResponse.TypesBean.IconBean> icon) {

        contentTitle.setText(icon.get(1).getImgTitle());
        contentContext.setText(icon.get(1).getImgDesc());
        rightTitle.setText(icon.get(2).getImgTitle());
        rightContent.setText(icon.get(2).getImgDesc());
        if (CommonUtils.isNetworkAvailable(getContext())) {
            contentIcon.setHeadRoubdImageUrl(icon.get(1).getImgUrl());
            rightIcon.setHeadRoubdImageUrl(icon.get(2).getImgUrl());
        }
    }
    /**
     * Inflates the grid header, sizes it to the full screen width and 80% of that as its height (a
     * 1080 px wide screen gives 864 px), finds every header view, then starts the circle and leaf
     * animations.
     */
    private void initHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View headerView = inflater.inflate(R.layout.findproduct_top_heard, null);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.rl_home_header);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        int width = CommonUtils.getScreenWidth(getActivity());
        layoutParams.width = width;
        layoutParams.height = (int) (CommonUtils.getScreenWidth(getActivity()) * 0.8);
        headerLayout.setLayoutParams(layoutParams);
        headerLayout.requestLayout();

        noticeTitleView = (TextView) headerView.findViewById(R.id.soumai_notice_title_content);
        noticeTitleView.setOnClickListener(this);
        areaText = (TextView) headerView.findViewById(R.id.soumai_top_title_area_text);
        areaText.setOnClickListener(this);
        areaLayout = (RelativeLayout) headerView.findViewById(R.id.soumai_top_title_area_layout);
        industryGrid = (GridView) headerView.findViewById(R.id.top_industry_gv);
        bannerPager = (MyViewPager) headerView.findViewById(R.id.vp_main);
        adTitle = (TextView) headerView.findViewById(R.id.tv_ad_titile);
        mContainer = (LinearLayout) headerView.findViewById(R.id.ll_container);
        rightActivityLayout = (RelativeLayout) headerView.findViewById(R.id.rl_right_activity);
        contentActivityLayout = (RelativeLayout) headerView.findViewById(R.id.rl_content_activity);
        nowPurchaseLayout = (RelativeLayout) headerView.findViewById(R.id.rl_now_purchase);
        myPurchaseLayout = (RelativeLayout) headerView.findViewById(R.id.rl_my_purchase);
        myQuoteLayout = (RelativeLayout) headerView.findViewById(R.id.rl_my_quote);
        waitQuoteLayout = (RelativeLayout) headerView.findViewById(R.id.rl_wait_quote);

        headerView.findViewById(R.id.rl_purchase_anim).setOnClickListener(this);
        contentActivityLayout.setOnClickListener(this);
        rightActivityLayout.setOnClickListener(this);

        leftTitle = (TextView) headerView.findViewById(R.id.tv_left_title);
        contentTitle = (TextView) headerView.findViewById(R.id.tv_content_title);
        contentContext = (TextView) headerView.findViewById(R.id.tv_content_context);
        rightTitle = (TextView) headerView.findViewById(R.id.tv_right_title);
        rightContent = (TextView) headerView.findViewById(R.id.tv_right_content);

        leftIcon = (RoundImageView) headerView.findViewById(R.id.iv_left_icon);
        contentIcon = (RoundImageView) headerView.findViewById(R.id.iv_content_icon);
        rightIcon = (RoundImageView) headerView.findViewById(R.id.iv_right_icon);
        zhanhuiLayout = (LinearLayout) headerView.findViewById(R.id.top_zhanhui_layout);
        imageLine = (LinearLayout) headerView.findViewById(R.id.image_line);

        // Adding the header here is what shifts grid click positions by one in the item listener.
        pullDownGrid.getGridView().addHeaderView(headerView);

        // This local shadows the field of the same name; it is the circle root that breathes
        // between 105% and 95% every 1.5 s.
        RelativeLayout headerLayout = (RelativeLayout) headerView.findViewById(R.id.rl_circle_root);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.05f, 0.95f,
                1.05f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        headerLayout.setAnimation(scaleAnimation);
        scaleAnimation.start();

        innerCircleColor0 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color0);
        innerCircleColor1 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color1);
        innerCircleColor2 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color2);
        innerCircleColor3 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color3);
        innerCircleColor4 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color4);
        innerCircleColor5 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color5);
        innerCircleColor6 = (ImageView) headerView.findViewById(R.id.iv_inner_circle_color6);
        purchaseLeaf6  =  headerView.findViewById(R.id.iv_purchase_leaf6);
        purchaseLeaf5  =  headerView.findViewById(R.id.iv_purchase_leaf5);
        purchaseLeaf4  =  headerView.findViewById(R.id.iv_purchase_leaf4);
        purchaseLeaf3  =  headerView.findViewById(R.id.iv_purchase_leaf3);
        purchaseLeaf2  =  headerView.findViewById(R.id.iv_purchase_leaf2);
        // Schedules the delayed fade check for the inner circle.
        delayRefresh();
        startPulseAnimation(purchaseLeaf2, 3000);
        startPulseAnimation(purchaseLeaf3, 3500);
        startPulseAnimation(purchaseLeaf4,  2500);
        startPulseAnimation(purchaseLeaf5, 4000);
        startPulseAnimation(purchaseLeaf6, 2000);
    }

    /**
     * Builds a new PicAdapter over adsList, replaces any previous page listener so the dots are
     * not updated twice, adds one dot per ad only when there are two or more ads, then resets
     * auto-scrolling. The caller clears mContainer first, so dots from an earlier call do not pile
     * up.
     */
    final void setupBanner() {

        if (getActivity() != null) {
            bannerAdapter = new PicAdapter<NewProductIndexResponse.TypesBean.AdsBean>(getActivity(), adsList, 5);
        }


        // Removing the previous listener before adding the new one keeps a single listener across
        // repeated calls.
        bannerPager.removeOnPageChangeListener(bannerPageListener);
        bannerPager.addOnPageChangeListener(bannerPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    View view = mContainer.getChildAt(i);
                    // Maps the virtual page index to an ad index; for example, with 3 ads, page
                    // 24999 lights dot 0.
                    if (i == position % adsList.size()) {
                        view.setBackgroundResource(R.drawable.icon_221);
                    } else {
                        view.setBackgroundResource(R.drawable.icon_222);

                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for (int i = 0; i < adsList.size(); i++) {
            View view = null;
            if (getActivity() != null) {
                view = new View(getActivity());
                view.setBackgroundResource(R.drawable.icon_222);
            }
            // Each dot is 12 dp square with a 5 dp left gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(getActivity(), 12), CommonUtils.dp2px(getActivity(), 12));
            params.leftMargin = CommonUtils.dp2px(getActivity(), 5);
            // With a single ad no dots are added, though the view is still created and styled.
            if (adsList.size() > 1)
                mContainer.addView(view, params);
            // The first dot starts highlighted to match the start page chosen below, which always
            // maps to ad 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.icon_221);
            }
        }
        bannerPager.setAdapter(bannerAdapter);

        // Drops every pending message on the shared handler, which stops the scroller started by
        // an earlier call.
        mainHandler.removeCallbacksAndMessages(null);
        BannerAutoScroller scroller = new BannerAutoScroller(mainHandler, bannerPager);
        if (adsList != null && adsList.size() > 1) {
            //从靠近中间、对齐第一张广告的位置开始，便于左右循环滑动
            int pos = 25000 % adsList.size();
            // 25000 minus the remainder is a multiple of the ad count, so the page maps to ad 0;
            // with 3 ads the remainder is 1 and the pager starts at 24999.
            bannerPager.setCurrentItem(25000 - pos);
            bannerAdapter.notifyDataSetChanged();
            scroller.start();

        }


    }
    /**
     * Applies the cached index JSON the same way loadHomeData applies a fresh one: banner, icons,
     * hot grid, then exhibitions. With no cache it only loads the exhibitions. Parse errors are
     * printed and leave the views unchanged.
     */
    private void loadHomeCache(){
        String homeCache = preferences.getString("home_notice_date", "");
        if (StringUtils.isNotEmpty(homeCache)) {
            try {
                NewProductIndexResponse productIndexResponse = JSON.parseObject(homeCache, NewProductIndexResponse.class);
                if (productIndexResponse != null && productIndexResponse.isIsSuccess()) {

                    if (productIndexResponse.getTypes() != null) {
                        // Applying the banner from the cache sets dataLoaded, so the network
                        // response in loadHomeData skips its own banner rebuild unless onRefresh
                        // clears the flag first.
                        if(!dataLoaded){
                            adsList.clear();
                            if (mContainer != null) {
                                mContainer.removeAllViews();
                            }
                            dataLoaded = true;
                            if (productIndexResponse.getTypes() != null) {
                                if (productIndexResponse.getTypes().getAds().size() > 0) {
                                    adsList.addAll(productIndexResponse.getTypes().getAds());
                                }
                            }
                            setupBanner();
                        }

                        if (productIndexResponse.getTypes().getIcon() != null && productIndexResponse.getTypes().getIcon().size() > 0) {
                            List<NewProductIndexResponse.TypesBean.IconBean> icon = new ArrayList<>();
                            updateIcons(productIndexResponse.getTypes().getIcon());
                        }
                        if (productIndexResponse.getTypes() != null && productIndexResponse.getTypes().getDatalist() != null && productIndexResponse.getTypes().getDatalist().size() > 0) {
                            // A non-empty list is cleared in place, keeping the object the adapter
                            // may already hold; a null or empty list is replaced by a new one.
                            if (hotBrandList != null && hotBrandList.size() > 0) {
                                hotBrandList.clear();
                            } else {
                                hotBrandList = new ArrayList<>();

                            }
                            hotBrandList.addAll(productIndexResponse.getTypes().getDatalist());
                            refreshGrid();
                        }
                        // Exhibitions load only after a cached index with Types has been applied;
                        // otherwise the else branch below loads them.
                        loadZhanHuiIndex();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            loadZhanHuiIndex();
        }
    }
    private HomeActivity.IndustryAdapter industryAdapter;
    /**
     * Builds the four menu entries as title and drawable maps; their order is the position mapping
     * used by the click listener in initViews.
     */
    private void initIndustryMenu() {
        List<Map<String, Object>> imgData = new ArrayList<Map<String, Object>>();
        Map<String, Object> topProductMap = new HashMap<String, Object>();
        topProductMap.put("title", "找产品");
        topProductMap.put("img",R.drawable.top_product_min);
        imgData.add(topProductMap);

        Map<String, Object> topCompanyMap = new HashMap<String, Object>();
        topCompanyMap.put("title", "找企业");
        topCompanyMap.put("img", R.drawable.top_company_min);
        imgData.add(topCompanyMap);

        Map<String, Object> topPersonMap = new HashMap<String, Object>();
        topPersonMap.put("title", "找人脉");
        topPersonMap.put("img",  R.drawable.top_person_min);
        imgData.add(topPersonMap);

        Map<String, Object> topMoneyMap = new HashMap<String, Object>();
        topMoneyMap.put("title", "找资金");
        topMoneyMap.put("img", R.drawable.top_money_min);
        imgData.add(topMoneyMap);


        industryAdapter = new IndustryAdapter(getActivity(), R.layout.item_industry_layout, imgData);

        industryGrid.setAdapter(industryAdapter);
        industryAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one hot-product cell: the image URL comes from ApiUrls.getImageUrl sized to the view's
     * maximum width and height, with a placeholder while loading or when there is no image, then
     * the name and price.
     */
    private com.tornerio.adapter.LayoutItemAdapter<NewProductIndexResponse.TypesBean.DatalistBean> createHotBrandAdapter() {

        return new com.tornerio.adapter.LayoutItemAdapter<NewProductIndexResponse.TypesBean.DatalistBean>(getContext(), com.example.ui.R.layout.item_sgv_hot_brand, hotBrandList) {

            @Override
            protected void bindItem(com.tornerio.adapter.CommonViewHolder holder, int position, NewProductIndexResponse.TypesBean.DatalistBean item) {
                ImageView image = holder.findView(R.id.top_label_image);
                if (StringUtils.isNotEmpty(item.getProductImage())) {
                    String url = ApiUrls.getImageUrl(item.getProductImage(), image.getMaxWidth(), image.getMaxHeight());
                    Picasso.with(image.getContext())
                            .load(url)
                            .placeholder(R.drawable.default_logo_shape).into(image);
                } else {
                    image.setImageResource(R.drawable.default_logo_shape);
                }
                TextView name = holder.findView(R.id.item_hot_tv_name);
                name.setText(item.getProductName());
                TextView price = holder.findView(R.id.item_hot_tv_price);
                price.setVisibility(View.VISIBLE);
                // Price1 is passed as max and Price2 as min, with 0 as the third value;
                // formatPriceRange sorts the three anyway. For example, "30" and "20" give "￥20 -
                // ￥30". A missing value shows "无报价" (no quote).
                if (StringUtils.isNotEmpty(item.getPrice1()) && StringUtils.isNotEmpty(item.getPrice2())) {
                    double max = Double.parseDouble(item.getPrice1());
                    double min = Double.parseDouble(item.getPrice2());

                    price.setText("单价：" + formatPriceRange(max, min, 0));
                } else price.setText("无报价");
            }
        };

    }

    /**
     * Fetches the home index. A successful response is first stored in preferences for the next
     * loadHomeCache, then applied to banner, icons and grid, then exhibitions load. Called from
     * initViews, onResume and onRefresh; network errors leave the screen unchanged.
     */
    private void loadHomeData() {
        HttpRequestManager.getInstance().getText(ApiUrls.HOME_INDEX_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    NewProductIndexResponse productIndexResponse = JSON.parseObject(str, NewProductIndexResponse.class);
                    if (productIndexResponse != null && productIndexResponse.isIsSuccess()) {
                        // apply writes in the background, so the UI thread is not blocked by the
                        // store.
                        preferencesEditor.putString("home_notice_date", str);

                        preferencesEditor.apply();
                        if (productIndexResponse.getTypes() != null) {
                            // The banner is rebuilt only when nothing has been applied since the
                            // last refresh.
                            if(!dataLoaded){
                                adsList.clear();
                                if (mContainer != null) {
                                    mContainer.removeAllViews();
                                }
                                dataLoaded = true;
                                if (productIndexResponse.getTypes() != null) {
                                    if (productIndexResponse.getTypes().getAds().size() > 0) {
                                        adsList.addAll(productIndexResponse.getTypes().getAds());
                                    }
                                }
                                setupBanner();
                            }

                            if (productIndexResponse.getTypes().getIcon() != null && productIndexResponse.getTypes().getIcon().size() > 0) {
                                updateIcons(productIndexResponse.getTypes().getIcon());
                            }
                            if (productIndexResponse.getTypes() != null && productIndexResponse.getTypes().getDatalist() != null && productIndexResponse.getTypes().getDatalist().size() > 0) {
                                if (hotBrandList != null && hotBrandList.size() > 0) {
                                    hotBrandList.clear();
                                } else {
                                    hotBrandList = new ArrayList<>();

                                }
                                hotBrandList.addAll(productIndexResponse.getTypes().getDatalist());
                                refreshGrid();
                            }
                        }
                        // Exhibitions reload after every successful index, even when Types is
                        // missing.
                        loadZhanHuiIndex();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });


    }

    /**
     * Shows the exhibition row only when both the product and seller banner lists are non-empty.
     * The left image is a fixed header view; the right image is created anew on each load and
     * replaces the one stored in rightExhibitionView, so repeated loads do not stack images. Both
     * click handlers use the first entry of their list.
     */
    final void loadZhanHuiIndex() {
        String url = ApiUrls.zhanHuiApiUrl + "Method=ZhanHuiIndexPage&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        Logger.print("msg", "msgUrl>>>>>>>====" + url);
        HttpRequestManager.getInstance().getText(url, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    NewProductIndexResponse productIndexResponse = JSON.parseObject(str, NewProductIndexResponse.class);
                    if (productIndexResponse != null && productIndexResponse.isIsSuccess()) {

                        if (productIndexResponse.getProBannerList()!=null&&productIndexResponse.getProBannerList().size()>0&&productIndexResponse.getSalerBannerList()!=null&&productIndexResponse.getSalerBannerList().size()>0) {
                            zhanhuiLayout.setVisibility(View.VISIBLE);
                            // Searched inside the rl_home_header layout held in the field, not the
                            // circle root local in initHeader.
                            RoundImageView leftEchibitionImg = (RoundImageView) headerLayout.findViewById(R.id.iv_left_exhibition);

                            if (CommonUtils.isNetworkAvailable(getContext())) {
                                leftEchibitionImg.setHeadRoubdImageUrl(productIndexResponse.getProBannerList().get(0).getImgUrlAll(),
                                        R.drawable.default_logo_shape);

                            }


                            LinearLayout.LayoutParams rightLayoutParam=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                            rightLayoutParam.leftMargin= (int) getResources().getDimension(R.dimen.home_banner_margin_left);
                            RoundImageView rightEchibitionImg = new RoundImageView(getActivity());
                            rightEchibitionImg.setAdjustViewBounds(true);
                            rightEchibitionImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // Removing the previous right image keeps exactly one in imageLine.
                            if (rightExhibitionView != null) {
                                imageLine.removeView(rightExhibitionView);
                            }
                            rightExhibitionView = rightEchibitionImg;
                            imageLine.addView(rightEchibitionImg,rightLayoutParam);
                            if (CommonUtils.isNetworkAvailable(getContext())) {
                                rightEchibitionImg.setHeadRoubdImageUrl(productIndexResponse.getSalerBannerList().get(0).getImgUrlAll(),
                                        R.drawable.default_logo_shape);
                            }

                            leftEchibitionImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each click stops when loginStateCheck returns true or when
                                    // CommonUtils.isClickAllowed returns false.
                                    if (CommonUtils.loginStateCheck(getContext())) return;
                                    if (!CommonUtils.isClickAllowed()) return;
                                    Intent intent = new Intent(getActivity(), DetailsExhibitionActivity.class);
                                    intent.putExtra("zhanhuiUrl", productIndexResponse.getProBannerList().get(0).getUrl());
                                    intent.putExtra("UserName", CurrentUser.getInstance().userCustomerName);
                                    intent.putExtra("zhanhuiID", productIndexResponse.getProBannerList().get(0).getZhanHuiID());
                                    intent.putExtra("from", "dialog");
                                    intent.putExtra("designation_id", CurrentUser.getInstance().userCustomerId);
                                    startActivity(intent);
                                }
                            });
                            rightEchibitionImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CommonUtils.loginStateCheck(getContext())) return;
                                    if (!CommonUtils.isClickAllowed()) return;
                                    // The seller page URL joins the exhibition id, the current
                                    // user id and the full seller URL produced by
                                    // ApiUrls.getFullImageUrl.
                                    String requiredInfo = ApiUrls.REQUIRED_INFO_URL
                                            + "ZhanHuiID="
                                            + productIndexResponse.getSalerBannerList().get(0).getZhanHuiID()
                                            + "&UserCustomerId="
                                            + CurrentUser.getInstance().userCustomerId
                                            + "&SalerUrl="
                                            + ApiUrls.getFullImageUrl(productIndexResponse.getSalerBannerList().get(0).getUrl());
                                    Intent intent = new Intent(getContext(), RequiredInfoActivity.class);
                                    intent.putExtra("requiredInfo", requiredInfo);
                                    intent.putExtra("url", productIndexResponse.getSalerBannerList().get(0).getUrl());
                                    startActivity(intent);
                                }
                            });

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Needs at least two DataList entries. It relabels all three cards "最新出售" (latest for sale)
     * and puts the first two "Text" values, prefixed and suffixed, into the content and right
     * cards. Parse failures are ignored.
     */
    final void loadPurchaseList() {
        HttpRequestManager.getInstance().getText(ApiUrls.LATEST_PURCHASE_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                String firstSaleText = "";
                String secondSaleText = "";
                if (!StringUtils.isNotEmpty(str)) {
                    return;
                }
                try {
                    JSONObject temJsonObject = new JSONObject(str);
                    JSONObject typeJsonObj = temJsonObject.getJSONObject("Types");
                    JSONArray jsonArrs = typeJsonObj.getJSONArray("DataList");

                    if (jsonArrs != null && jsonArrs.length() >= 2) {
                        final JSONObject jsonObj01 = jsonArrs.getJSONObject(0);
                        final JSONObject jsonObj02 = jsonArrs.getJSONObject(1);
                        firstSaleText = "【出售】" + jsonObj01.getString("Text") + "等......";
                        secondSaleText = "【出售】" + jsonObj02.getString("Text") + "等......";
                        leftTitle.setText("最新出售");
                        contentTitle.setText("最新出售");
                        rightTitle.setText("最新出售");
                        contentContext.setText(firstSaleText);
                        rightContent.setText(secondSaleText);
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Writes the first quote's company name into the left card title when the response has one.
     */
    final void loadQuoteList() {
        HttpRequestManager.getInstance().getText(ApiUrls.QUOTE_LIST_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                if (!StringUtils.isNotEmpty(str)) return;
                final QuoteOrderLVInfoResponse quoteItemList =
                        JSONUtils.fromJson(str, QuoteOrderLVInfoResponse.class);

                if (quoteItemList != null && quoteItemList.Types != null
                        && quoteItemList.Types.Datalist != null
                        && quoteItemList.Types.Datalist.size() > 0
                        && quoteItemList.Types.Datalist.get(0).CompanyName != null)
                    leftTitle.setText("【最新报价】" + quoteItemList.Types.Datalist.get(0).CompanyName + "...");
            }

            @Override
            public void onError() {

            }
        });

    }


    final void loadMyPurchase() {

        HttpRequestManager.getInstance().getText(ApiUrls.MY_PURCHASE_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onError() {

            }
        });


    }


    /**
     * Plays the blink animation on the notice title and reposts itself every 3 s; the loop ends
     * only when titleHandler removes it.
     */
    private class TitleBlinkTask implements Runnable {


        @Override
        public void run() {

            noticeTitleView.startAnimation(blinkAnimation);
            titleHandler.postDelayed(this, 3000);

        }
    }



    /**
     * Reads the success flag from the bean, then reparses the same text as raw JSON to collect
     * every "InfoContent". Each item is preceded by three spaces: ["A","B"] becomes "   A   B".
     * Empty content leaves the title alone and starts no blink; otherwise the blink loop starts
     * after 1 s.
     */
    final void loadNotice() {

        HttpRequestManager.getInstance().getText(ApiUrls.NOTICE_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    NoticeListResponse noticeResponse = JSON.parseObject(str, NoticeListResponse.class);
                    if (noticeResponse != null && noticeResponse.isIsSuccess()) {
                        String content = "";
                        List<String> contentList = new ArrayList<>();
                        String noticeList = str;
                        if (StringUtils.isNotEmpty(noticeList)) {
                            try {
                                JSONObject typesJSONObject = new JSONObject(noticeList);
                                JSONObject typesJSON = typesJSONObject.getJSONObject("Types");
                                JSONArray dataListJSONArray = typesJSON.getJSONArray("DataList");
                                for (int i = 0; i < dataListJSONArray.length(); i++) {
                                    JSONObject dataJSONObject = dataListJSONArray.getJSONObject(i);
                                    contentList.add(dataJSONObject.getString("InfoContent"));
                                }
                                String s = "";
                                for (String infoContent : contentList) {
                                    s += "   " + infoContent;
                                }
                                content = s;
                            } catch (Exception e) {

                            }
                        }
                        if (!StringUtils.isNotEmpty(content)) {
                            return;
                        } else {
                            if (!flag) {
                                noticeTitleView.setText(content);
                                // The notice title is rebound to this fragment's onClick whenever
                                // new content is shown.
                                noticeTitleView.setOnClickListener(HomeActivity.this);
                                noticeTitleView.setTextColor(Color.WHITE);
                                noticeTitleView.setGravity(Gravity.CENTER_VERTICAL);
                            }
                            titleHandler.postDelayed(blinkTask, 1000);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Replaces the contents of areaList on a successful response; a missing data list keeps the
     * old entries.
     */
    final void loadAreaData() {
        HttpRequestManager.getInstance().getText(ApiUrls.AREA_DATA_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {

                if (!StringUtils.isNotEmpty(str))
                    return;
                AreaSLItemBean areaSLItemBean = JSON.parseObject(str, AreaSLItemBean.class);
                if (areaSLItemBean != null && areaSLItemBean.isIsSuccess()) {
                    List<AreaSLItemBean.TypesBean.DataListBean> dataList = areaSLItemBean.getTypes().getDataList();
                    if (dataList != null) {
                        areaList.clear();
                        areaList.addAll(dataList);
                    }
                }

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * The response lists industry data versions. Each entry names local files in its Extra fields,
     * which are read and parsed on the single executor thread. The four drug, food, medical and
     * biopharmaceutical codes fill the HG lists from Extra0 to Extra2, the energy code fills
     * electronicsList from Extra3, and every other code fills varieties, manufacturers, categories
     * and brands from Extra0 to Extra3.
     */
    final void loadIndustryData() {
        HttpRequestManager.getInstance().getText(ApiUrls.INDUSTRY_DATA_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                if (!StringUtils.isNotEmpty(str))
                    return;
                try {

                    DataVersionBean versionBean = JSONUtils.fromJson(str, DataVersionBean.class);

                    // versionList is refreshed only when the whole response chain is present.
                    if (versionBean != null && versionBean.getTypes() != null && versionBean.getTypes().getDataList() != null) {
                        versionList.clear();
                        versionList.addAll(versionBean.getTypes().getDataList());
                    }


                    List<DataVersionBean.TypesBean.DataListBean> dataList = versionBean.getTypes().getDataList();
                    if (dataList != null) {
                        varietiesList.clear();
                        hgManufactureList.clear();
                        hgProductList.clear();
                        electronicsList.clear();
                        categoryList.clear();
                        brandList.clear();
                        hgVarietiesList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            final DataVersionBean.TypesBean.DataListBean dataListbeans = dataList.get(i);
                            // Copied so the task can tell whether it is the last entry; on the
                            // single-thread executor the last task submitted runs last, so its
                            // delayed log marks the end of all parsing.
                            int finalI = i;
                            executor.submit(new Runnable() {
                                @Override
                                public void run() {
                                    // Extra0 is read for every entry before the branch, and the
                                    // energy and default branches then read their own files.
                                    String str = FileUtil.read(dataListbeans.getExtra0());
                                    if (TextUtils.equals(CurrentSettings.INDUSTRY_DRUG, dataListbeans.getMidCode()) ||
                                            TextUtils.equals(CurrentSettings.INDUSTRY_FOOD, dataListbeans.getMidCode()) ||
                                            TextUtils.equals(CurrentSettings.INDUSTRY_MEDICAL, dataListbeans.getMidCode()) ||
                                            TextUtils.equals(CurrentSettings.INDUSTRY_BIOPHARMACEUTICAL, dataListbeans.getMidCode())) {
                                        if (!TextUtils.isEmpty(str)) {
                                            HGVaritesBean hgh = JSONUtils.fromJson(str, HGVaritesBean.class);
                                            if (hgh != null)
                                                hgVarietiesList.add(hgh);
                                        }
                                        str = FileUtil.read(dataListbeans.getExtra1());
                                        if (!TextUtils.isEmpty(str)) {
                                            HGManuesBean hgm = JSONUtils.fromJson(str, HGManuesBean.class);
                                            if (hgm != null) {
                                                hgManufactureList.add(hgm);
                                            }
                                        }
                                        str = FileUtil.read(dataListbeans.getExtra2());
                                        if (!TextUtils.isEmpty(str)) {
                                            HGProductBean hgp = JSONUtils.fromJson(str, HGProductBean.class);
                                            if (hgp != null) {
                                                hgProductList.add(hgp);
                                            }
                                        }
                                    } else if (TextUtils.equals(CurrentSettings.INDUSTRY_ENERGY, dataListbeans.getMidCode())) {
                                        str = FileUtil.read(dataListbeans.getExtra3());
                                        ElectronicsBrandBean elect;
                                        if (!TextUtils.isEmpty(str)) {
                                            elect = JSONUtils.fromJson(str, ElectronicsBrandBean.class);
                                            if (elect != null) {

                                                electronicsList.add(elect);
                                            }
                                        }
                                    } else {
                                        str = FileUtil.read(dataListbeans.getExtra0());
                                        if (!TextUtils.isEmpty(str)) {
                                            VerietiesItemBean verietiesBean = JSONUtils.fromJson(str, VerietiesItemBean.class);
                                            // Only successful variety, manufacturer and brand
                                            // files with non-empty data lists are merged; category
                                            // files are added whenever they parse.
                                            if (verietiesBean != null && verietiesBean.isIsSuccess()) {
                                                List<VerietiesItemBean.TypesBean.DataListBean> verietiesDataList = verietiesBean.getTypes().getDataList();
                                                if (verietiesDataList != null && verietiesDataList.size() > 0) {
                                                    varietiesList.addAll(verietiesDataList);
                                                }
                                            }
                                        }
                                        str = FileUtil.read(dataListbeans.getExtra1());
                                        if (!TextUtils.isEmpty(str)) {
                                            ManufactorItemBean manuBean = JSONUtils.fromJson(str, ManufactorItemBean.class);
                                            if (manuBean != null && manuBean.isIsSuccess()) {
                                                List<ManufactorItemBean.TypesBean.DataListBean> manuBeanDataList = manuBean.getTypes().getDataList();
                                                if (manuBeanDataList != null && manuBeanDataList.size() > 0) {
                                                    manufactorList.addAll(manuBeanDataList);
                                                }
                                            }
                                        }
                                        str = FileUtil.read(dataListbeans.getExtra2());
                                        if (!TextUtils.isEmpty(str)) {
                                            NewCategoryBean category = JSONUtils.fromJson(str, NewCategoryBean.class);
                                            if (category != null) {
                                                categoryList.add(category);
                                            }
                                        }
                                        str = FileUtil.read(dataListbeans.getExtra3());
                                        if (!TextUtils.isEmpty(str)) {
                                            BrandItemBean brandBean = JSONUtils.fromJson(str, BrandItemBean.class);
                                            if (brandBean != null && brandBean.isIsSuccess()) {
                                                List<BrandItemBean.TypesBean.DataListBean> brandDataList = brandBean.getTypes().getDataList();
                                                if (brandDataList != null && brandDataList.size() > 0) {
                                                    brandList.addAll(brandDataList);
                                                }
                                            }
                                        }
                                    }
                                    if (finalI == dataList.size() - 1) {
                                        delayHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Logger.print("Tovar", "行业数据更新完毕");
                                            }
                                        }, 3000);
                                    }
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                }


            }

            @Override
            public void onError() {

            }
        });
    }



    /**
     * Sorts the three prices and returns one price or a range. For example, (25,0,0) gives "￥25"
     * and (30,20,0) gives "￥20 - ￥30". (30,30,0) gives "￥30" because the middle value equals the
     * maximum, and (10,20,30) gives "￥10 - ￥30".
     */
    static String formatPriceRange(double p1, double p2, double p3) {
        List<Double> prices = new ArrayList<>();
        prices.add(p1);
        prices.add(p2);
        prices.add(p3);
        Collections.sort(prices);
        double max = prices.get(2);
        double min = prices.get(0);
        // A single price is shown when fewer than two values are positive, or when all three are
        // equal; for example, all zeros give "￥0".
        if ((min <= 0 && prices.get(1) <= 0) || max == min) {
            return "￥" + formatNumber(max);
        } else if (min <= 0 && prices.get(1) > 0) {
            if (max == prices.get(1)) {
                return "￥" + formatNumber(max);
            }
            return "￥" + formatNumber(prices.get(1)) + " - ￥" + formatNumber(max);

        }

        return "￥" + formatNumber(min) + " - ￥" + formatNumber(max);
    }

    /**
     * On a successful response, clears loadingFlag and points hotBrandList at a new empty list;
     * the items of the response are not read here.
     */
    final void loadHotProducts() {
        HttpRequestManager.getInstance().getText(ApiUrls.HOT_PRODUCTS_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {
                try {

                    if (!StringUtils.isNotEmpty(str))
                        return;
                    HotProductsResponse hotProductsResponse = JSON.parseObject(str, HotProductsResponse.class);
                    if (hotProductsResponse != null && hotProductsResponse.isIsSuccess()) {
                        loadingFlag = false;
                        hotBrandList = new ArrayList<>();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError() {

            }
        });

    }

    final void loadBrands() {
        HttpRequestManager.getInstance().getText(ApiUrls.BRANDS_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onError() {

            }
        });
    }

    final void loadPurchaseLeaf() {
        HttpRequestManager.getInstance().getText(ApiUrls.PURCHASE_LEAF_URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onError() {

            }
        });

    }

    // 结束下拉刷新和加载更多的状态
    final void finishPullDown() {
        // Resets the grid's load state and signals that loading finished, for both pull-down and
        // load-more.
        pullDownGrid.setLoadState(true, 1);
        pullDownGrid.notifyLoadFinish();
        pullDownGrid.notifyLoadFinish();
    }



    /**
     * Handles taps by view id. The purchase circle opens the timely purchase page with CLEAR_TOP
     * and two empty extras. The scan icon opens the scanner, the search bar opens keyword search,
     * and the area icon opens the city list for a result. All of these except the scan icon are
     * throttled by isClickAllowed.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.rl_purchase_anim:
                if (!CommonUtils.isClickAllowed()) return;
                intent = new Intent(getActivity(), NewPurchaseTimelyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("DengDaiBaoJia", "");
                intent.putExtra("GeiWoBaoJia", "");
                startActivity(intent);
                break;


            case R.id.sys_top_imageView2:
                openScanner();

                break;
            case R.id.search_top_edit:
                if (!CommonUtils.isClickAllowed()) return;
                intent = new Intent(getActivity(), SearchAllKeyWordsActivity.class);
                startActivity(intent);


                break;
            case R.id.area_top_img_layout:
                if (!CommonUtils.isClickAllowed()) return;
                    intent = new Intent();

                    intent.putExtra("areaName", cityName);
                    intent.setClass(getContext(), City_ListView_Activity.class);
                    // The picked city comes back with result code 8888, which onActivityResult
                    // handles whatever the request code.
                    startActivityForResult(intent, 3333);

                break;

        }
    }


    /**
     * The scanner is launched through the host activity with request code 9998, the same code
     * onActivityResult tests for a scan result.
     */
    private void openScanner() {
        Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
        intent.putExtra("from_where", "com.tornerio.ui.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivityForResult(intent, 9998);
    }


    /**
     * Only when rCode equals 1000 and at least one address is returned: the first address's
     * coordinates become the geo position and paging restarts at page 1.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);

                geoLatitude = address.getLatLonPoint().getLatitude();
                geoLongitude = address.getLatLonPoint().getLongitude();
                pageNumber = 1;
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    /**
     * Handles a single fix: it stores the coordinates here and on MChatApplication and takes the
     * city name, then deactivate stops and destroys the client, so no further updates arrive.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation!= null) {
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            MChatApplication.getInstance().lot = longitude;
            MChatApplication.getInstance().lat = latitude;
            cityName = amapLocation.getCity();
            StringUtils.isNotEmpty(cityName);
            geoLongitude = longitude;
            geoLatitude = latitude;
            deactivate();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name for analytics page timing.
        MobclickAgent.onPageEnd("HomeFindProductFragment");
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initViews, before the view hierarchy is torn down.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFindProductFragment");
        // Every return to the fragment refetches the index; the banner stays as it is because
        // dataLoaded is already set.
        loadHomeData();

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
    }

    /**
     * Also releases the location client and sets it to null, so a later initLocation builds a
     * fresh one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();

        }
        locationClient = null;
    }

    /**
     * 申请定位权限
     */
    @PermissionRequest(8)
    public void requestLocationPermission() {
        // With the permission held, location starts at once; otherwise the request goes out with
        // code 8, the same as the annotation value, and the rationale text "需要位置信息" (location
        // needed).
        if (AppPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        } else {
            AppPermissions.requestPermissions(this, "需要位置信息",
                    8, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Does nothing while a client exists. Otherwise it starts a high-accuracy location client
     * reporting to this fragment, and creates the geocode search that reports to
     * onGeocodeSearched.
     */
    private void initLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            //启动位置定位
            locationClient.startLocation();
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMore() {
        // Fewer than 10 buffered items means no further page, so loading is marked finished;
        // otherwise the page number advances.
        if (zhListBackup != null && zhListBackup.size() < 10) {
            pullDownGrid.notifyLoadFinish();
        } else {
            pageNumber++;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the flag lets the next index response rebuild the banner. The pull state is
        // finished straight away, without waiting for that response.
        dataLoaded = false;
        loadHomeData();
        pageNumber = 1;
        finishPullDown();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is checked; a denied location permission shows the
        // settings hint dialog.
        if (perms.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION))
            CommonUtils.showPermissionDialog(getActivity(), getString(R.string.common_location));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * On the refresh broadcast, replaces the ll_fragment container with a new PersonalFragment
     * when a fragment manager is available.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PersonalFragment personalFragment=new PersonalFragment();
            FragmentManager fragmentManager= getFragmentManager();
            if (fragmentManager!=null){
                FragmentTransaction transaction=fragmentManager.beginTransaction();

                transaction.replace(R.id.ll_fragment,personalFragment).commit();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AppPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        AppPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码结果
        if (requestCode == 9998 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            scanResult = bundle.getString("result").trim();
            Logger.print("Harwen", "扫一扫====扫到的内容========" + scanResult);
            if (scanResult.startsWith("http")) {
                if (scanResult.equals("http://d.appsite.example")) {
                    Toast.makeText(getActivity(), "您已下载搜脉", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(scanResult));
                    startActivity(intent);

                }
            } else if (scanResult.startsWith("www")) {
                scanResult = "http://" + scanResult;
                if (!scanResult.equals("http://d.appsite.example")) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(scanResult));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "您已下载搜脉", Toast.LENGTH_SHORT).show();
                }
            } else if (scanResult != null && scanResult.contains("&&")) {
                // Everything after the first "&&" is the user id; for example, "card&&123" gives
                // "123".
                userCustomerId = scanResult.substring(scanResult.indexOf("&&") + 2);
                Logger.print("Quillon", "用户usercustomerid======" + userCustomerId);
                if (userCustomerId != null) {
                    // A logged-in user sees a loading dialog while the card is fetched;
                    // requestUserInfo dismisses it.
                    if (MChatApplication.getInstance().isLogin) {
                        loadingDialog = new CircleLoadingDialog(getActivity());
                        loadingDialog.show();
                        requestUserInfo(userCustomerId);
                    } else {
                        CommonUtils.showLoginDialog(getActivity());
                    }
                }

            }
        } else if (resultCode == 6666) {
            String industryName = data.getStringExtra("MidIndustryName");


            String midIndustryID = data.getStringExtra("MidIndustryID");
            String id = "";
            // A name longer than four characters keeps its first four in id, so a six-character
            // name gives four.
            if (industryName.length() > 4) {
                id = industryName.substring(0, 4);
            }

        } else if (resultCode == 8888) {
            String locPlace = data.getStringExtra("AreaName");
            areaId = data.getStringExtra("AreaID");
            String id = "";
            // A place name longer than two characters keeps its first two in id; a non-empty name
            // then replaces cityName.
            if (locPlace.length() > 2) {
                id = locPlace.substring(0, 2);
            }
            if (StringUtils.isNotEmpty(locPlace)) {
                cityName = locPlace;
            }
        }
    }

    /**
     * Binds each menu map: "img" holds the drawable id and "title" holds the label.
     */
    private class IndustryAdapter extends LayoutItemAdapter<Map<String, Object>> {
        public IndustryAdapter(Context context, int layoutId, List<Map<String, Object>> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void bindItem(com.tornerio.adapter.CommonViewHolder holder, int position, Map<String, Object> item) {
            holder.setImageResource(R.id.image_top, ((Integer) item.get("img")).intValue());
            holder.setText(R.id.top_name, (String) item.get("title"));
        }
    }
}
