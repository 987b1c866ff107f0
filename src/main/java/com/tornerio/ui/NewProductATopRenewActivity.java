/*
 * Shows a product's paid top-placement options, lets the user pick platforms and a duration, and
 * submits the order. onCreate binds the views, reads the product id and requests prices, and
 * TopRenewCallback receives the activity for the reply. bindData is package-visible so code
 * outside the class can fill the screen from a NewTopRenewBean.TypesBean. Clicks update the shared
 * fields platform, duration and currentPrice along with the matching buttons, and
 * refreshTotalMoney redraws the amount from currentPrice alone. submitRenew sends productId,
 * duration, platform and the keyword field in one GET through HttpRequestManager, and
 * ATopRenewCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.bean.product.NewTopRenewBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新商品的一元置顶
 */

public class NewProductATopRenewActivity extends CommonBaseActivity {
    /**
     * Comes from the "pId" intent extra in initView; if the extra is absent it is null, and Java
     * string concatenation then puts "null" into both request URLs.
     */
    private String productId = "";
    /**
     * Price shown in the total for the chosen duration; it stays empty until bindData or a
     * duration click sets it, so an earlier redraw would read " 元".
     */
    private String currentPrice = "";
    /**
     * The four prices are strings from the "30", "90", "180" and "360" keys of the prices JSON;
     * optString leaves "" for a missing key.
     */
    private String price30 = "";
    private String price90 = "";
    private String price180 = "";
    private String price360 = "";
    /**
     * Platform list sent as Pingtai: "1", "2", "1,2", or "" when neither button is selected;
     * refreshPlatformButtons recomputes it from the two flags below.
     */
    private String platform = "1";
    /**
     * Days sent as Day; it starts at "30" to match bindData setting currentPrice to price30.
     */
    private String duration = "30";
    /**
     * initView sets this flag to true so that it agrees with platform's starting value "1"; the
     * second flag starts false.
     */
    private boolean platformOneSelected;
    private boolean platformTwoSelected;

    private ArrayList<NewTopRenewBean.TypesBean.ListBean> typeList = new ArrayList<>();

    /**
     * None of these view fields is assigned in this class, so ButterKnife.bind must set them
     * before initView dereferences backName.
     */
    ImageView imageViewBack;
    MyTextView backName;
    MyTextView titleRightTv;
    SoleImageView ivLeftRenew;
    EditText tvAtopKeyboad;

    MyTextView tvAtopKeyboadPlatform;
    MyTextView tvAtopKeyboadPlatform1;
    //选择时长
    MyTextView tvAtopKeyboadTime;
    MyTextView tvAtopKeyboadTime1;
    MyTextView tvAtopKeyboadTime2;
    MyTextView tvAtopKeyboadTime3;

    MyTextView tvRenew0;
    MyTextView tvRenew1;
    MyTextView tvRenew2;


    MyTextView tvBottomAllmoney;
    MyTextView tvBottomMoney;
    MyTextView tvBottomToTop;


    /**
     * The order matters: the layout is set before bind so the views exist, bind runs before
     * initView, which reads backName, and initView runs before loadPrice because the URL needs
     * productId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newproductatop_renew_layout);
        ButterKnife.bind(this);
        initView();
        loadPrice();
    }

    private void initView() {
        backName.setText(getString(R.string.top_renew));
        productId = getIntent().getStringExtra("pId");
        platformOneSelected = true;
    }

    //加载置顶 价格
    final void loadPrice() {
        // The query names "GetYiYuanZhiDingByProductID" and appends the user parameters from
        // CommonUtils; TopRenewCallback receives the response.
        String url = ApiUrls.productMethodUrl + "GetYiYuanZhiDingByProductID" + CommonUtils.buildUserParams() + "&ProductID=" + productId;
        HttpRequestManager.getInstance().getText(url, new TopRenewCallback(this));
    }

    // 填充数据到界面中
    final void bindData(NewTopRenewBean.TypesBean typesBean) {
        // Only the first list entry is used; an empty list throws IndexOutOfBoundsException here,
        // outside the try block.
        NewTopRenewBean.TypesBean.ListBean listBean = typesBean.getList().get(0);
        try {
            // Counts and prices arrive as JSON text inside the bean and are parsed here; if either
            // fails to parse, the catch skips every view update below, including the image and the
            // keyword.
            JSONObject countJo = new JSONObject(typesBean.getCounts());
            JSONObject priceJo = new JSONObject(typesBean.getPrices());

            ivLeftRenew.setImageUrl(listBean.getProductImage());
            tvAtopKeyboad.setText(listBean.getProductKey());

            String sa = "当前账户余额 <font color=\"#FF6600\">" + typesBean.getAccountMoney() + " 元</font>";
            tvBottomAllmoney.setText(Html.fromHtml(sa));
            // optString gives "" for a missing key, so the line then shows no number.
            tvRenew0.setText("昨日被搜索约" + countJo.optString("todaycount") + "次");
            tvRenew1.setText("累计搜索约" + countJo.optString("sumcount") + "次");
            tvRenew2.setText("昨日接到询盘" + countJo.optString("xunCount") + "个");

            // price30 is stored and shown first to match duration's initial "30"; the other prices
            // only need storing because refreshTotalMoney reads currentPrice alone. Example:
            // prices {"30":"1","90":"3"} show a total of "1 元" and leave price90 as "3" and
            // price180 as "".
            price30 = priceJo.optString("30");
            currentPrice = price30;
            refreshTotalMoney();
            price90 = priceJo.optString("90");
            price180 = priceJo.optString("180");
            price360 = priceJo.optString("360");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Click handler: the two platform buttons toggle independently, while the four duration
     * buttons are exclusive and pass ids "1" to "4", which mean 30, 90, 180 and 360 days.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.tv_atop_keyboad_platform: //平台
                // The flag is flipped and the buttons are then redrawn, which keeps platform in
                // step with what the buttons show.
                if (!platformOneSelected) {
                    platformOneSelected = true;
                } else {
                    platformOneSelected = false;
                }
                refreshPlatformButtons();
                break;
            case R.id.tv_atop_keyboad_platform1: //平台
                if (!platformTwoSelected) {
                    platformTwoSelected = true;
                } else {
                    platformTwoSelected = false;
                }
                refreshPlatformButtons();
                break;
            case R.id.tv_atop_keyboad_time:
                selectDuration("1");
                // The total is redrawn after selectDuration because that call is what changes
                // currentPrice.
                refreshTotalMoney();
                break;
            case R.id.tv_atop_keyboad_time1:
                selectDuration("2");
                refreshTotalMoney();
                break;
            case R.id.tv_atop_keyboad_time2:
                selectDuration("3");
                refreshTotalMoney();
                break;
            case R.id.tv_atop_keyboad_time3:
                selectDuration("4");
                refreshTotalMoney();
                break;
            case R.id.tv_bottom_to_top:
                submitRenew();
                break;
            default:
                break;
        }
    }

    // 刷新平台的显示
    private void refreshPlatformButtons() {
        TextView btnOne = tvAtopKeyboadPlatform;
        TextView btnTwo = tvAtopKeyboadPlatform1;

        // With both selected the value is "1,2"; the return keeps the single-platform branches
        // below from overwriting it.
        if (platformOneSelected && platformTwoSelected) {
            platform = "1,2";
            //两个都选中
            btnOne.setBackgroundResource(R.drawable.selected_img2);
            btnOne.setTextColor(ContextCompat.getColor(this, R.color.redline));

            btnTwo.setBackgroundResource(R.drawable.selected_img2);
            btnTwo.setTextColor(ContextCompat.getColor(this, R.color.redline));
            return;
        }
        //选中一个
        if (platformOneSelected) {
            platform = "1";
            btnOne.setBackgroundResource(R.drawable.selected_img2);
            btnOne.setTextColor(ContextCompat.getColor(this, R.color.redline));
        } else {
            // "" survives only if platform two is also off, because the next block sets "2".
            // Trace: one off and two on gives "" then "2"; one on and two off gives "1"; both off
            // gives "".
            platform = "";
            btnOne.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            btnOne.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
        }
        if (platformTwoSelected) {
            platform = "2";
            btnTwo.setBackgroundResource(R.drawable.selected_img2);
            btnTwo.setTextColor(ContextCompat.getColor(this, R.color.redline));
        } else {
            btnTwo.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            btnTwo.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
        }
    }

    //选择置顶时长
    private void selectDuration(String durationId) {
        // Each branch sets the price and the days together, highlights one button and greys the
        // other three; an id outside "1" to "4" changes nothing.
        if (durationId.equals("1")) {
            currentPrice = price30;
            duration = "30";
            tvAtopKeyboadTime.setBackgroundResource(R.drawable.selected_img);
            tvAtopKeyboadTime.setTextColor(ContextCompat.getColor(this, R.color.redline));

            tvAtopKeyboadTime1.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime1.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime2.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime2.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime3.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime3.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
        }
        if (durationId.equals("2")) {
            currentPrice = price90;
            duration = "90";
            tvAtopKeyboadTime1.setBackgroundResource(R.drawable.selected_img);
            tvAtopKeyboadTime1.setTextColor(ContextCompat.getColor(this, R.color.redline));

            tvAtopKeyboadTime.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime2.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime2.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime3.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime3.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
        }
        if (durationId.equals("3")) {
            currentPrice = price180;
            duration = "180";
            tvAtopKeyboadTime2.setBackgroundResource(R.drawable.selected_img);
            tvAtopKeyboadTime2.setTextColor(ContextCompat.getColor(this, R.color.redline));

            tvAtopKeyboadTime1.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime1.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime3.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime3.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
        }
        if (durationId.equals("4")) {
            currentPrice = price360;
            duration = "360";
            tvAtopKeyboadTime3.setBackgroundResource(R.drawable.selected_img);
            tvAtopKeyboadTime3.setTextColor(ContextCompat.getColor(this, R.color.redline));

            tvAtopKeyboadTime1.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime1.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime2.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime2.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
            tvAtopKeyboadTime.setBackgroundResource(R.drawable.corners_new_gray_line_bg);
            tvAtopKeyboadTime.setTextColor(ContextCompat.getColor(this, R.color.item_title_bg));
        }
    }

    // 刷新总金额
    private void refreshTotalMoney() {
        // Html.fromHtml puts only the amount and its unit in the orange font.
        String sa = "您总共需要支付 <font color=\"#FF6600\">" + currentPrice + " 元</font>";
        tvBottomMoney.setText(Html.fromHtml(sa));
    }

    // 提交置顶请求
    private void submitRenew() {
        // Submission is blocked when both platform buttons are off, since platform is then "".
        if (StringUtils.isEmpty(platform)) {
            Toast.makeText(this, getString(R.string.select_top_renew), Toast.LENGTH_SHORT).show();
            return;
        }
        // The parameters are joined as given; the keyword is the EditText's current text, which
        // bindData filled with the product's key but which the user may have edited.
        String url = ApiUrls.productMethodUrl + "YiYuanZhiDing" + "&ProductID=" + productId + "&Day=" + duration + CommonUtils.buildUserParams() + "&Pingtai=" + platform + "&KeyName=" + tvAtopKeyboad.getText().toString();
        HttpRequestManager.getInstance().getText(url, new ATopRenewCallback(this));
    }


}
