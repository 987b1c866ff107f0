/*
 * Runs the landing screen for one commodity vertical, chosen by the "style" extra ("666", "777",
 * "888" or "999"). The extra must be present, since equals is called on it, and other codes
 * request nothing and build no list adapter. onCreate builds a pull-down list whose header holds
 * an ad banner and shortcut entries, then starts the banner request and loadByStyle. loadByStyle
 * asks for the first page of company listings and the vertical's base type data. The request
 * callbacks receive this activity, refreshBanner and refreshList redraw from adDataList and
 * dataList, and pulling down repeats the requests. The static typeData outlives instances and
 * gates both the base-data request and the 明期 entry in onClick.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.BannerBean;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailRelaseActivity extends CommonBaseActivity implements View.OnClickListener,PullDownView.PullDownListener {


    private List<Object> listItems = new ArrayList<Object>();
    private LinearLayout caigouInfoLayout,xianhuoLayout,minqiLayout;
    private TextView caigouText,gonghuoText;
    private View headView,titleView;

    PullDownView pullDownView;
    LinearLayout containerLayout;
    private MyViewPager viewPager;
    private TextView adTitleView;
    private PicAdapter picAdapter;
    private DetailReleasePageChangeListener pageChangeListener;
    /**
     * Request body shared by every requestPage call; its pageIndex and pageSize entries are
     * overwritten on each call rather than rebuilt.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private ImageView circleBgView;
    /**
     * Row list handed to the list adapter; refreshList creates it when still null, so the adapter
     * always receives a non-null list.
     */
    List dataList;
    private LayoutItemAdapter adapter;
    /**
     * Page number sent by requestPage, starting at 1.
     */
    int pageIndex = 1;
    /**
     * Banner entries that refreshBanner counts for the dots and hands to picAdapter when it is
     * first built.
     */
    ArrayList<BannerBean.TypesBean.AdDataBean> adDataList = new ArrayList<>();
    /**
     * Vertical code from the intent, forwarded to the opened screens under the extra key "strType"
     * or "style", depending on the target.
     */
    private  String style;

    @Override
    public void onClick(View v) {
        // AppState.clickFlag is reset to 0 on every click, whichever view was tapped.
        AppState.clickFlag = 0;
        // The back icon finishes the screen; with no break it still falls into the second switch,
        // which has no case for that id, so nothing else runs.
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
        }
        // Local copy of the static typeData, read only by the 明期 entry below.
        CommonTypeBean<CommonBaseBean> typeData = DetailRelaseActivity.typeData;
        switch (v.getId()) {
            case R.id.detil_relase_caigou_tv:
                // Publishing a purchase here, or supply below, needs network, a logged-in user and
                // a completed profile, checked in that order; a failed check shows its toast or
                // dialog and returns without opening anything.
                if (!CommonUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (!MChatApplication.getInstance().isLogin){
						CommonUtils.showLoginDialog(this);
                        return;
                    } else if (ProfileManager.getInstance().isProfileIncomplete()) {
						CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
                        return;
                    } else {
                        Intent intent = new Intent(DetailRelaseActivity.this, ReleaseCaigouActivity.class);
                        intent.putExtra("strType", this.style);
                        startActivity(intent);
                    }

                }
                break;

            // The browsing entries (purchase list, market, spot goods) only check the network
            // before opening their screen.
            case R.id.detil_relase_caigouinfo_ll:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(DetailRelaseActivity.this, CaigouListActivity.class);
                    // CaigouListActivity and HangqingActivity get the code under "style"; the
                    // other targets get it under "strType".
                    intent.putExtra("style", this.style);
                    startActivity(intent);
                }
                break;
            case R.id.detil_relase_gonghuo_tv:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (!MChatApplication.getInstance().isLogin){
						CommonUtils.showLoginDialog(this);
                        return;
                    } else if (ProfileManager.getInstance().isProfileIncomplete()) {
						CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
                        return;
                    } else {
                        Intent intent = new Intent(DetailRelaseActivity.this, ReleaseGongHuoActivity.class);
                        intent.putExtra("strType", this.style);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.detil_relase_hangqing_ll:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(DetailRelaseActivity.this, HangqingActivity.class);
                    intent.putExtra("style", this.style);
                    startActivity(intent);
                }
                break;

            case R.id.detil_relase_xianhuo_ll:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(DetailRelaseActivity.this, XianHuoResourceActivity.class);
                    intent.putExtra("strType", this.style);
                    startActivity(intent);
                }
                break;

            case R.id.detil_relase_minqi_ll:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // 这几类需要明期数据，其余类型需要类型列表数据
                    if( "777".equals(this.style)|| "666".equals(this.style)||"999".equals(this.style)) {
                        // For "666", "777" and "999" only getMingQiData is checked, and the break
                        // in both branches leaves the switch, so the getDataList check below is
                        // reached only for "888". For "999", loadByStyle sets typeData to an empty
                        // bean before its requests answer, so a tap in that gap shows the 正在拉取
                        // toast.
                        if (typeData == null || typeData.getMingQiData() == null || typeData.getMingQiData().size() <= 0) {
                            Toast.makeText(this, "正在拉取基础数据", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Intent intent = new Intent(DetailRelaseActivity.this, MingqiResourceActivity.class);
                            intent.putExtra("strType", this.style);
                            startActivity(intent);
                            break;
                        }

                    }
                    // Example: style "888" with typeData still null, or with an empty data list,
                    // shows the toast; once the plastic type list has entries, the same tap opens
                    // MingqiResourceActivity.
                    if( typeData == null || typeData.getDataList() == null || typeData.getDataList().size() <= 0) {
                        Toast.makeText(this, "正在拉取基础数据", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        Intent intent = new Intent(DetailRelaseActivity.this, MingqiResourceActivity.class);
                        intent.putExtra("strType", this.style);
                        startActivity(intent);
                        break;
                    }
                }
        }

    }

    /**
     * @Description: 连接后台，获取类型基础数据（已有缓存时不再请求）
     */
    private void loadTypeData(String url, final Type type) {
        // typeData is static, so once any instance has loaded it, later instances and refreshes
        // skip the request until the screen the verticals are opened from clears it on resume.
        if (typeData != null) return;
        // loading marks that a type request has started; ReleaseTypeCallback gets the Type to
        // parse the reply into.
        loading = true;
        HttpRequestManager.getInstance().getText(url, new ReleaseTypeCallback(this,type));

    }

    private void loadData(String uriString) {
        // The banner address is the ad base URL plus the vertical code; for example, "666" gives
        // zhaoMeiAdImgDataUrl followed by 666.
        String url = ApiUrls.zhaoMeiAdImgDataUrl + uriString;
        HttpRequestManager.getInstance().getText(url, new DetailReleaseBannerCallback(this));
    }



    private void requestPage( String url,final Type type) {
        // Each call writes the paging fields into the shared params map (page pageIndex, 10 rows)
        // and posts the map with this activity as the request context.
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        HttpRequestManager.getInstance().postWithContext(url, params, this, new DetailReleaseCallback(this,type));
    }
    // 请求明期数据
    private void loadMingqiData(String url,Type type) {
        // The callback gets both the Type to parse with and the url it was created for.
        HttpRequestManager.getInstance().getText(url, new DetailReleaseDataCallback(this ,type,url));
    }

    /**
     * Each vertical pairs a company-listing request, parsed with its own Type, with a base-data
     * request; an unknown code starts neither.
     */
    private void loadByStyle() {
        if (this.style.equals("666")) {//煤炭
            Type type =new DetailReleaseCompanyType(this).getType();
            requestPage(ApiUrls.zhaoMeiXianHuoUrl,type); //公司挂牌资源数据
            type = new DetailReleaseCoalBaseDataTypeReference(this).getType() ;
            loadTypeData(ApiUrls.zhaoMeiBaseDataUrl,type);
        } else if (this.style.equals("888")) {//塑料类型
            Type type =new DetailReleasePlasticCompanyTypeReference(this).getType();
            requestPage(ApiUrls.zhaoSuLiaoXianHuoUrl,type);  //公司挂牌资源数据
            type = new CommonListTypeReference(this).getType() ;
            loadTypeData(ApiUrls.plasticTypeUrl,type);
        } else if (this.style.equals("777")) {//钢铁类
            Type type =new CompanyReleaseTypeRef(this).getType();
            requestPage(ApiUrls.zhaoGangXianHuoUrl,type);  //公司挂牌资源数据
            type = new DetailRelaseTypeReference(this).getType() ;
            loadTypeData(ApiUrls.zhaoGangBaseDataUrl,type);

        } else if (this.style.equals("999")) {//化工
            // 化工 requests two 明期 lists instead of one type list. Creating an empty typeData first
            // means a refresh, or a later instance while the static is still set, skips both
            // requests, and loadTypeData for the other verticals also returns early while it is
            // non-null.
            Type type =new CompanyReleaseTypeReference(this).getType();
            requestPage(ApiUrls.huaGongXianHuoUrl,type);
            type =new DetailReleaseTypeReference(this).getType();
            if (typeData == null) {
                typeData = new CommonTypeBean<>();
                loadMingqiData(ApiUrls.huaGongQiYeUrl,type);
                loadMingqiData(ApiUrls.huaGongCategoryUrl,type);
            }

        }
    }

    private void initView() {
        // style is set here, before anything later in initView or onCreate reads it.
        style = getIntent().getStringExtra("style");
        TextView tv = (TextView) findViewById(R.id.title_mid_tv);
        circleBgView =  (ImageView) findViewById(R.id.iv_circle_bg);
        circleBgView.setVisibility(View.VISIBLE);
        // An unknown code leaves the layout's title text as it is.
        if (style.equals("666")) {
            tv.setText("煤炭");
        } else if (style.equals("888")) {
            tv.setText("塑料");
        } else if (style.equals("777")) {
            tv.setText("钢铁");
        } else if (style.equals("999")) {
            tv.setText("化工");
        }
        pullDownView = (PullDownView) findViewById(R.id.detil_relase_listview);
        headView = View.inflate(this, R.layout.activity_product_detail_release_head, null);
        // The header is added before refreshList sets the adapter, which is the order ListView
        // requires on older platform versions.
        pullDownView.getListView().addHeaderView(headView);
        pullDownView.getListView().setDividerHeight(0);
        pullDownView.getListView().setVerticalScrollBarEnabled(false);
        // This must run before bindClickListeners, which sets listeners on the header views found
        // here.
        bindHeadViews(headView);
        titleView=findViewById(R.id.title_top_header);
        titleView.setBackgroundColor(Color.parseColor("#3e4040"));
        // The title bar is handed to the pull-down view; onRefresh hides it when a refresh starts.
        pullDownView.setTitleView(titleView);
        pullDownView.setOnPullDownListener(this);
    }

    /**
     * Looks up the banner pager, ad title, dot container and shortcut entries inside the list
     * header that initView inflated and passed in.
     */
    private void bindHeadViews(View mFooterView) {
        viewPager = (MyViewPager) mFooterView.findViewById(R.id.vp_main);
        adTitleView = (TextView) mFooterView.findViewById(R.id.tv_ad_titile);
        containerLayout = (LinearLayout) mFooterView.findViewById(R.id.ll_container);
        caigouInfoLayout=(LinearLayout) mFooterView.findViewById(R.id.detil_relase_caigouinfo_ll);
        xianhuoLayout=(LinearLayout) mFooterView.findViewById(R.id.detil_relase_xianhuo_ll);
        minqiLayout=(LinearLayout) mFooterView.findViewById(R.id.detil_relase_minqi_ll);
        caigouText=(TextView) mFooterView.findViewById(R.id.detil_relase_caigou_tv);
        gonghuoText=(TextView) mFooterView.findViewById(R.id.detil_relase_gonghuo_tv);
    }


    /**
     * Rebuilds the dots and the adapter after each banner load. Each call replaces the previous
     * page-change listener and auto scroller.
     */
    final void refreshBanner() {
        // The adapter is built on the first load only and reused with adDataList afterwards.
        if(picAdapter==null) {
            picAdapter = new PicAdapter<BannerBean.TypesBean.AdDataBean>(this, adDataList, 6);
        }
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new DetailReleasePageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }
        // Each ad gets one 12dp square dot with a 5dp left margin, and the first dot starts with
        // the selected icon_221 background. Dots are added only when there are at least two ads:
        // three ads give three dots, one ad gives none.
        for (int i = 0; i < adDataList.size(); i++) {
            View dotView = new View(this);
            dotView.setBackgroundResource(R.drawable.icon_222);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(this, 12), CommonUtils.dp2px(this, 12));
            params.leftMargin = CommonUtils.dp2px(this, 5);
            if (adDataList.size() > 1) {
                containerLayout.addView(dotView, params);
            }
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.icon_221);
            }
        }
        viewPager.setAdapter(picAdapter);
        // Clearing every pending message on mHandler stops the previous scroller, because each
        // scroller posts to this same handler.
        mHandler.removeCallbacksAndMessages(null);
        BannerAutoScroller autoScroller =  new BannerAutoScroller(mHandler,viewPager);
        // With zero or one ad the pager stays at its first item and no scroller is started.
        if (null != adDataList&&adDataList.size()>1) {
            // 从靠中间且对齐第一张的位置开始，便于左右循环滑动
            int mMiddle = 25000 % adDataList.size();
            // Example: 3 ads give 25000 % 3 = 1, so the pager starts at 24999, a multiple of 3; 4
            // ads give 0, so it starts at 25000.
            viewPager.setCurrentItem(25000 - mMiddle);
            picAdapter.notifyDataSetChanged();
            autoScroller.start();
        }

    }


    final void refreshList() {
        // dataList is created lazily, so a call made before any data arrives gives the adapter an
        // empty list.
        if (dataList == null) {
            dataList = new ArrayList();
        }
        // The first call builds the adapter for the current style and tells the pull-down view
        // that loading has finished; later calls only notify the existing adapter that its data
        // changed.
        if(adapter == null) {
            adapter = createListAdapter();
            pullDownView.getListView().setAdapter(adapter);
            pullDownView.notifyLoadFinish();
        } else
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the row adapter by vertical code; an unrecognised code returns null, which refreshList
     * then sets on the list.
     */
    private LayoutItemAdapter<CompanyReleaseBean.DataListBean> createListAdapter() {
        if(style.equals("666")) {
            return new DetailReleaseAdapter(this,this,R.layout.item_detail_release,dataList);
        } else if (style.equals("777")){
            return new DetailReleaseSteelAdapter(this,this,R.layout.item_detail_release,dataList);
        } else if (style.equals("888")){
            return  new DetailReleasePlasticAdapter(this,this,R.layout.item_detail_release,dataList);
        } else if (style.equals("999")){
            return new CompanyReleaseAdapter(this,this,R.layout.item_detail_release,dataList);
        }
        return null;
    }
    /**
     * Relies on initView having filled the header fields; the back icon also gets a transparent
     * background.
     */
    private void bindClickListeners(){
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        findViewById(R.id.title_left_iv).setBackgroundColor(0x00000000);
        caigouInfoLayout.setOnClickListener(this);
        xianhuoLayout.setOnClickListener(this);
        minqiLayout.setOnClickListener(this);
        caigouText.setOnClickListener(this);
        gonghuoText.setOnClickListener(this);
        findViewById(R.id.detil_relase_hangqing_ll).setOnClickListener(this);
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_release);
        initView();
        bindClickListeners();
        // Each branch passes its own code, so for the four known codes this equals
        // loadData(style); an unknown code requests no banner.
        if(this.style.equals("666")){
            loadData("666");
        }else if(this.style.equals("888")){
            loadData("888");
        }else if(this.style.equals("777")){
            loadData("777");
        }else if(this.style.equals("999")){
            loadData("999");
        }
        // The list adapter is set up with an empty list before loadByStyle sends its requests.
        refreshList();
        loadByStyle();
    }


    @Override
    protected void onDestroy() {
        // Dropping all pending messages stops the banner scroller from posting to the pager after
        // the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    /**
     * Main-thread handler shared with each BannerAutoScroller; refreshBanner and onDestroy clear
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    boolean loading = false;

    @Override
    public void onRefresh() {  //下拉刷新
        Logger.debug("detail", "onRefresh");
        // Hides the title bar for the duration of the refresh.
        this.findViewById(R.id.title_top_header).setVisibility(View.INVISIBLE);
        if(this.style.equals("666")){
            loadData("666");
        }else if(this.style.equals("888")){
            loadData("888");
        }else if(this.style.equals("777")){
            loadData("777");
        }else if(this.style.equals("999")){
            loadData("999");
        }
        // A refresh repeats the listing request for page pageIndex, but the base data is requested
        // again only while typeData is still null.
        loadByStyle();
    }

    @Override
    public void onMore() {          //上提加载
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    @Override
    protected void onResume() {
        super.onResume();
/**
 *           @Description: 调用统计SDK
 * */
		MobclickAgent.onPageStart("DetailRelaseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
		// Closes the page that onResume opened under the same name; the two names must match for
		// the analytics page to pair up.
		MobclickAgent.onPageEnd("DetailRelaseActivity");
    }

    /**
     * Static, so base data loaded by any instance is shared with later ones. Null means it has not
     * been requested yet; for 化工, an empty bean is set by loadByStyle before its two requests
     * answer.
     */
    public static CommonTypeBean<CommonBaseBean> typeData;

}
