/*
 * Shows one account's products in a grid, fetched ten per page from the product API using the
 * AccountID passed in the launching intent. onCreate reads the intent extras, sets up the title
 * bar and menu, and requests page 1. The list callback hands each page to showProducts, which
 * appends the rows and either adds a trailing null row that the adapter draws as a "loading more"
 * footer or marks the list finished. pageIndex, noMoreData and productList are shared by the
 * loader, the adapter and the separate scroll, click and callback classes, and onResume resets all
 * three when the static needRefresh flag is set. The screen can also open the owner's profile,
 * delete a product or post a bid form through a background service.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.O2OProductDispayBean;
import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.bean.response.ProductInfoResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.SoleImageView;
import com.tornerio.view.TradeLeadsFooterView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyProductList extends CommonBaseActivity {
    private TextView homeButton;
    TextView typeText;
    /**
     * Compared with the "comeFromPage" intent extra in onCreate; when they match, the menu text is
     * hidden.
     */
    public static String COME_FROM_PAGE_CODE = "4";
    private String searchKeyword = "";
    private RelativeLayout titleLayout;


    private String fromPage = "";
    CircleLoadingDialog loadingDialog;

    /**
     * Set by showProducts once a page comes back with fewer than ten rows, meaning the server has
     * no further pages; onResume clears it for a full reload.
     */
    boolean noMoreData;
    /**
     * Rows shown by the adapter. While the adapter has a footer, the last element is a null
     * placeholder for it rather than a product.
     */
    List<O2OProductDispayBean.TypesBean.DatalistBean> productList = new ArrayList<>();
    List<ProductCategoryResponse> categoryList = new ArrayList<>();
    private String companyTopBg;
    private String companyIcon;
    /**
     * 产品详细信息
     */
    public static ProductInfoResponse currentProductInfo;
    /**
     * Checked in onResume and cleared before reloading, so one request to refresh causes only one
     * reload.
     */
    public static boolean needRefresh;

    MsgSelectDialog dialog;
    /**
     * Index into productList of the row an action targets; deleteProduct removes this index before
     * sending its request.
     */
    int selectedPosition;
    private TextView emptyTitle;
    private View emptyView;
    private ViewStub emptyStub;
    private TextView emptySubtitle;
    private Intent intent;
    private String userName;
    private TextView menuText;
    private String lot;
    private String lat;

    private String bannerUrl = "";
    private String logoUrl = "";

    private String categoryName = "";
    private String regionName = "";
    private String companyName;
    private String userCustomerId;
    private String bidId;
    String purchaseId;


    private boolean stubInflatable = true;
    private ImageView menuButton;


    /**
     * 公司或个人的titleBar
     */
    LinearLayout titleBar;
    /**
     * 产品列表适配器处理数据
     */
    ProductAdapter adapter;

    private GridView gridView;


    /**
     * Number of the next page to request. showProducts increments it only after a full page, so a
     * short page leaves it in place.
     */
    int pageIndex = 1;
    int listState = 0;

    String productUrlPrefix = "";
    boolean categoriesLoaded = false;

    private ImageView backButton;
    private TextView titleText;
    public static Activity instance;
    String accountId;
    String bigCategoryId;
    String smallCategoryId;
    List<ProductCategoryResponse> productCategories;

    /**
     * 发起投标
     */
    void submitBid(O2OProductDispayBean.TypesBean.DatalistBean productInfoResponse) {
        // Text fields of the bid form; imagemap is sent alongside it with its four image entries
        // all empty.
        HashMap<String, String> map = new HashMap<String, String>();
        Map<String, String> imagemap = new HashMap<>();
        imagemap.put("ZMImgUrl", "");
        imagemap.put("FMImgUrl", "");
        imagemap.put("CMImgUrl", "");
        imagemap.put("OtherImgUrl", "");
        map.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        map.put("AccountID", CurrentUser.getInstance().accountId);
        map.put("UserKey", MChatApplication.getInstance().UserKey);
        map.put("WoYaoCaiGouID", purchaseId);// 我要采购ID
        map.put("WoYaoBaoJiaID", bidId);
        // If the current user has no address, the product's T_Name is sent as the bid address
        // instead.
        if (CurrentUser.getInstance().address != null && CurrentUser.getInstance().address.length() > 0) {
            map.put("BaoJiaAddress", CurrentUser.getInstance().address); // 发起投标的地址
        } else {
            map.put("BaoJiaAddress", productInfoResponse.getT_Name()); // 发起投标的地址
        }
        map.put("JuLi", "0");
        map.put("ClientType", "0");

        // Missing coordinates are sent as "1", so both fields are always present in the form.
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

        map.put("Memo", productInfoResponse.getPrice());
        map.put("BaoJiaShuoMing", "");
        map.put("BaoJiaType", "2");
        map.put("ProductId", productInfoResponse.getProductID() + "");
        map.put("RuleDesc", "");
        map.put("Unit", "");
        // A bid ID that is present, not "0" and not empty selects the update URL; otherwise the
        // insert URL is used. For example, bidId "0" or null posts to addWoYaoBaoJiaInsertNewUrl.
        String url = (map.get("WoYaoBaoJiaID") != null && !map.get("WoYaoBaoJiaID").equals("0") && !map.get("WoYaoBaoJiaID").equals("")) ? ApiUrls.addWoYaoBaoJiaNewUrl : ApiUrls.addWoYaoBaoJiaInsertNewUrl;
        postForm(url, map, imagemap);
    }

    Handler mHandler = new CompanyProductHandler(this);

    /**
     * The form and mHandler are configured on HttpPostFormService before the service starts, so
     * the service has everything it needs when it runs, and the result comes back through
     * mHandler.
     */
    private void postForm(String url, HashMap<String, String> map, Map<String, String> imagemap) {
        HttpPostFormService.configure(url, map, imagemap, this, mHandler);
        Intent it = new Intent();
        it.setClass(this, HttpPostFormService.class);
        startService(it);
    }

    /**
     * Removes the row at selectedPosition locally before the delete request finishes, so the grid
     * updates at once; selectedPosition must still point at the row this url deletes.
     */
    final void deleteProduct(String url) {
        productList.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        HttpRequestManager.getInstance().getText(url, new CompanyProductDeleteCallback(this));
    }

    /**
     * 获取产品分类
     */
    final void loadCategoryList(String url) {
        HttpRequestManager.getInstance().getText(url, new CompanyProductCategoryCallback(this));
    }

    final void loadProductCategories(String url) {
        HttpRequestManager.getInstance().getText(url, new CompanyProductListCategoryCallback(this));
    }

    /**
     * 获取商品列表
     */
    final void loadProductPage(String url) {
        HttpRequestManager.getInstance().getText(url, new CompanyProductListCallback(this));
    }


    /**
     * 打开个人/企业信息资料
     */
    final void openPersonInfo() {
        // A logged-in user is sent to the profile screen with the launching intent's extras copied
        // over, some under new keys: "Company" becomes "companyName" and "UserCustomerName"
        // becomes "othersId". A user who is not logged in gets the login screen instead.
        Intent it = new Intent();
        if (MChatApplication.getInstance().isLogin) {
            it.setClass(this, PersonanInformationActivity.class);
            it.putExtra("BgImgUrl", intent.getStringExtra("BgImgUrl"));
            it.putExtra("HeadImg", intent.getStringExtra("HeadImg"));
            it.putExtra("UserCustomerId", intent.getStringExtra("UserCustomerId"));
            it.putExtra("AccountID", intent.getStringExtra("AccountID"));
            it.putExtra("AccountName", intent.getStringExtra("AccountName"));
            it.putExtra("companyName", intent.getStringExtra("Company"));
            it.putExtra("CompanyLogoUrl", intent.getStringExtra("CompanyLogoUrl"));
            it.putExtra("ProductCount", intent.getStringExtra("ProductCount"));
            it.putExtra("CaiGouCount", intent.getStringExtra("CaiGouCount"));
            it.putExtra("JobCount", intent.getStringExtra("JobCount"));
            it.putExtra("ZiZhiCount", intent.getStringExtra("ZiZhiCount"));
            it.putExtra("othersName", intent.getStringExtra("niName"));
            it.putExtra("othersId", intent.getStringExtra("UserCustomerName"));
            // The follow state is always sent as "0" and is not taken from the launching intent.
            it.putExtra("IsGuanZhued", "0");// 与此人的关注状态
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            it.setClass(this, LoginNewActivity.class);
        }
        startActivity(it);
    }


    /**
     * 获取或刷新产品列表
     */
    final void loadProducts() {
        // The page size of 10 must match the threshold in showProducts, which treats a page of
        // fewer than 10 rows as the last one. For example, pageIndex 3 requests rows 21–30.
        String URL = ApiUrls.productApiUrl + "methodData=GetProductShowCaseNew" + "&AccountID=" + accountId
                + "&PageIndex=" + pageIndex + "&PageSize=10";
        Logger.debug("dev", "product url:" + URL);
        loadProductPage(URL);
    }


    public void showProducts(List<O2OProductDispayBean.TypesBean.DatalistBean> productResponsList) {

        // If the previous page left a null footer placeholder at the end, it is removed first so
        // that new rows follow the last real product and not the placeholder.
        if (productList.size() > 0) {
            if (adapter.isHasFooter()) {
                productList.remove(productList.get(productList.size() - 1));
            }
        }

        /**
         * 显示/隐藏空视图
         */
        if (pageIndex == 1) {
            if (productResponsList == null || productResponsList.size() == 0) {
                inflateView();
            } else {
                gridView.setVisibility(View.VISIBLE);
                emptyStub.setVisibility(View.GONE);
            }
        }

        // The size() == 0 test is already covered by size() < 10. A null list ends paging without
        // adding anything.
        if (productResponsList == null || productResponsList.size() < 10
                || productResponsList.size() == 0) {
            noMoreData = true;//加载完毕，没有更多数据了
            //数据不足10条，footerview不显示
            if (productResponsList != null) {
                productList.addAll(productResponsList);
            }
            adapter.setHasFooter(false);

        } else {
            // A full page of 10 suggests more may follow, so the page counter advances and a null
            // row is appended for the footer. The adapter's getView draws that last position as
            // the footer view.
            adapter.setHasFooter(true);
            pageIndex++;
            productList.addAll(productResponsList);//保存已查询出的所有数据
            //数据满10条，另外多加一个footerview显示“正在加载。。。”
            productList.add(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示空视图
     */
    public void inflateView() {
        // A ViewStub can be inflated only once, so the first call inflates it and later calls just
        // toggle visibility. If emptyStub is null the view stays uninflated and nothing changes.
        if (stubInflatable) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                stubInflatable = false;
            }
        } else {
            gridView.setVisibility(View.GONE);
            emptyStub.setVisibility(View.VISIBLE);
        }
        // The texts are set again on every call once the view exists; the subtitle is hidden so
        // only the title shows.
        if (emptyView != null) {
            gridView.setVisibility(View.GONE);
            emptyStub.setVisibility(View.VISIBLE);
            emptyTitle = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitle.setText("没有新产品发布");
            emptySubtitle = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubtitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.companyproductlist);
        // Exposed as a static reference to the current instance, replaced each time onCreate runs.
        instance = this;
        productUrlPrefix = ApiUrls.defaultProductUrl;
        pageIndex = 1;
        titleBar = (LinearLayout) findViewById(R.id.product_title);
        titleText = (TextView) findViewById(R.id.back_name);
        titleText.setText("产品橱窗");
        menuButton = (ImageView) findViewById(R.id.imageView_menu);
        // This local copy shadows the field, which is assigned from the same extra further down.
        // The ownership check below compares against the local copy.
        String accountId = getIntent().getStringExtra("AccountID");
        loadingDialog = new CircleLoadingDialog(CompanyProductList.this);
        // The loading dialog is shown before the first page is requested in the same method.
        loadingDialog.show();
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        backButton = (ImageView) findViewById(R.id.imageView_back);
        typeText = (TextView) findViewById(R.id.type_text);
        gridView = (GridView) findViewById(R.id.recomm_business);
        // A transparent selector removes the grid's pressed and selected highlight.
        gridView.setSelector(new ColorDrawable(0));
        titleLayout = (RelativeLayout) findViewById(R.id.title_parent);

        menuText = (TextView) findViewById(R.id.imageView_menu3);

        menuButton.setOnClickListener(new ProductCategoryClickListener(this));
        menuText.setOnTouchListener(new CompanyProductListTouchListener(this));

        CompanyProductScrollListener scrollListener = new CompanyProductScrollListener(this,
                com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true);
        gridView.setOnScrollListener(scrollListener);

        adapter = new ProductAdapter();
        gridView.setAdapter(adapter);
        intent = getIntent();
        if (intent.getBooleanExtra("isFabu", false)) {
            // Launching with "isFabu" true sets MainActivity's static isCached flag.
            MainActivity.isCached = true;
        }

        companyName = intent.getStringExtra("companyName");
        this.accountId = intent.getStringExtra("AccountID");
        userCustomerId = intent.getStringExtra("UserCustomerId");
        userName = intent.getStringExtra("UserName");
        homeButton = (TextView) findViewById(R.id.zhuye);
        // With a user name the title stays "产品橱窗". Without one, the company name becomes the title
        // unless it matches the current user's own company, in which case the default title is
        // kept.
        if (StringUtils.isNotEmpty(userName)) {
            titleText.setText("产品橱窗");
        } else {
            if (StringUtils.isNotEmpty(companyName)
                    && companyName.equals(CurrentUser.getInstance().company)) {

            } else {
                titleText.setText(companyName);
            }
        }

        if (getIntent().getStringExtra("woYaoBaoJiaId") != null) {
            bidId = getIntent().getStringExtra("woYaoBaoJiaId");
        }
        if (getIntent().getStringExtra("woYaoCaiGouID") != null) {
            purchaseId = getIntent().getStringExtra("woYaoCaiGouID");
        }

        if (intent.getStringExtra("from") != null) {
            fromPage = intent.getStringExtra("from");
        }

        if (intent.getStringExtra("companyicon") != null) {
            companyIcon = intent.getStringExtra("companyicon");
        }

        if (intent.getStringExtra("companytopbg") != null) {
            companyTopBg = intent.getStringExtra("companytopbg");
        }

        if (intent.getStringExtra("lot") != null) {
            lot = intent.getStringExtra("lot");
        }

        if (intent.getStringExtra("lat") != null) {
            lat = intent.getStringExtra("lat");
        }

        homeButton.setVisibility(View.GONE);

        // Only "from" values "0" and "2" attach the home button's click listener, and "2" also
        // switches productUrlPrefix to the alternate URL. The button itself was just hidden above.
        if (fromPage.equals("0") || fromPage.equals("2")) {
            if (fromPage.equals("2")) {
                productUrlPrefix = ApiUrls.alternateProductUrl;
            }
            homeButton.setOnClickListener(new CompanyProductRefreshClickListener(this));
        }
        // If the account is the current user's own, the menu button is hidden but still gets the
        // publish icon. For another account, a "comeFromPage" of "4" hides only the menu text, and
        // with no comeFromPage the menu button is hidden.
        if (CurrentUser.getInstance().accountId.equals(accountId)) {
            menuButton.setVisibility(View.INVISIBLE);
            menuButton.setImageDrawable(getResources().getDrawable(R.drawable.search_fabu_icon));
        } else if (intent.getStringExtra("comeFromPage") != null) {
            if (intent.getStringExtra("comeFromPage").equals(COME_FROM_PAGE_CODE)) {
                menuText.setVisibility(View.INVISIBLE);
            }
        } else {
            menuButton.setVisibility(View.INVISIBLE);
        }

        // The first request uses pageIndex 1, which was set earlier in this method.
        loadProducts();
        backButton.setOnClickListener(new CompanyProductListCloseListener(this));
        gridView.setOnItemClickListener(new CompanyProductItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // Page index and the held rows are reset, so showProducts starts again from the
            // first page.
            pageIndex = 1;
            noMoreData = false;
            productList.clear();
            // The adapter is told about the cleared list before the request goes out, so the grid
            // empties at once instead of showing stale rows until the response arrives.
            adapter.notifyDataSetChanged();
            loadProducts();
        }
    }

    /**
     * Caches one product cell's child views in the cell's tag so that recycled cells skip
     * findViewById.
     */
    class ProductViewHolder {
        SoleImageView image;
        TextView describe;
        TextView price;
        TextView place;
        RelativeLayout itemLayout;
    }


    /**
     * Serves productList to the grid. When hasFooter is true the last position is the footer view
     * and not a product cell.
     */
    class ProductAdapter extends BaseAdapter {

        private TradeLeadsFooterView footerView;
        /**
         * Set by showProducts: true only after a full page, when productList ends with the null
         * placeholder.
         */
        private boolean hasFooter = false;

        private ProductAdapter() {}

        private int getScreenWidth(Activity mActivity) {
            return mActivity.getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度
        }

        public TradeLeadsFooterView getFooterView() {
            return footerView;
        }

        public void setHasFooter(boolean hasFooter) {
            this.hasFooter = hasFooter;
        }


        /**
         * Does nothing until getView has created the footer view.
         */
        public void setFooterStatus(int state) {
            if (footerView != null) {
                footerView.setStatus(state);
            }
        }

        public boolean isHasFooter() {
            return hasFooter;
        }

        @Override
        public int getCount() {
            // The count includes the null footer placeholder, so the grid asks for that last
            // position too.
            return productList != null ? productList.size() : 0;
        }

        @Override
        public O2OProductDispayBean.TypesBean.DatalistBean getItem(int arg0) {
            return productList != null ? productList.get(arg0) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ProductViewHolder holder = null;

            // The footer view is built once, sized to the full screen width, and returned again
            // for every later request. Its status is set to 1 each time it is shown.
            if (hasFooter && position == productList.size() - 1) {
                if (footerView == null) {
                    footerView = new TradeLeadsFooterView(parent.getContext());
                    android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(
                            getScreenWidth(CompanyProductList.this), android.widget.AbsListView.LayoutParams.WRAP_CONTENT);
                    footerView.setLayoutParams(layoutParams);
                    footerView.setOnClickListener(new CompanyProductClickListener(this));
                }
                setFooterStatus(1);
                return footerView;
            } else {
                // A recycled view that is the footer has no ProductViewHolder tag, so it is not
                // reused and a new product cell is inflated instead.
                if (convertView == null || convertView.equals(footerView)) {
                    holder = new ProductViewHolder();
                    convertView = LayoutInflater.from(CompanyProductList.this).inflate(R.layout.item_sgv_hot_brand, null);
                    holder.image = (SoleImageView) convertView.findViewById(R.id.iv_sign);
                    holder.describe = (TextView) convertView.findViewById(R.id.tv_describe);
                    holder.price = (TextView) convertView.findViewById(R.id.tv_money);
                    holder.place = (TextView) convertView.findViewById(R.id.tv_place);
                    holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.trade_leads_item_layout);
                    convertView.setTag(holder);
                } else {
                    holder = (ProductViewHolder) convertView.getTag();
                }
            }
            // Not reached for the footer position because of the return above, so info is a real
            // product here.
            O2OProductDispayBean.TypesBean.DatalistBean info = getItem(position);
            holder.describe.setText(info.getProductName());
            // All three price strings must parse as numbers for Double.valueOf; the formatted
            // range comes from CommonUtils.formatPriceRange.
            holder.price.setText(CommonUtils.formatPriceRange(Double.valueOf(info.getPrice1()), Double.valueOf(info.getPrice2()), Double.valueOf(info.getPrice3())));
            // An empty or null T_Name shows the placeholder text for "no location information".
            if (TextUtils.isEmpty(info.getT_Name())) {
                holder.place.setText("暂无位置信息");
            } else {
                holder.place.setText(info.getT_Name());
            }
            holder.image.setImageUrl(info.getProductImage());
            return convertView;
        }

    }

}
