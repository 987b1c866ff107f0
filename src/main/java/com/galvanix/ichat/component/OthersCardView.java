/*
 * Shows a received shared card (a person, a company micro-site, a news item, a product, an article
 * or a "生意经" item) inside a chat bubble, and routes a tap to the matching screen. onFinishInflate
 * binds the four child views, so initMessage only works after inflation. initMessage parses the
 * JSON content, fills the views and caches per-card fields. onClick reads those cached fields,
 * choosing the destination again from msg.fileType. Fields are never cleared between binds, so a
 * value set for one fileType stays until another bind overwrites it.
 */
package com.galvanix.ichat.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

@SuppressLint("NewApi")
public class OthersCardView extends LinearLayout implements View.OnClickListener {

    private ImageView headimg;//头像
    private TextView company;//公司
    private EmoticonsTextView name;//名字
    private TextView type_title_name;//顶部头显示类型
    private Context _context;

    /**
     * Values cached by initMessage for onClick; which of them are set depends on the fileType of
     * the last bound message.
     */
    private String UserCustomerID;
    private String account;
    private String niName;
    private String headImg;
    private String content;

    private String companyName;
    private String companyNetUrl;
    private String storeName;
    private String storeLogo;

    private String shangqingID;
    private String ShangQingUrl;
    private String shangqingImg;
    private String ShouCangedUserCustomerId;
    private String providerID;
    private String shangqingtitle;
    private String shangqing_isTrad;
    private String shangqingAcountid;//产品
    private String flag;

    /**
     * Assigned before any parsing, so onClick sees the latest message even when initMessage
     * returns early on bad JSON.
     */
    private Message msg;

    public OthersCardView(Context context) {
        super(context);
        _context = context;
    }

    public OthersCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _context = context;

    }

    public OthersCardView(Context context, AttributeSet attrs) {
        // Delegates with a defStyle of 0, so XML inflation behaves like the three-argument form
        // without a default style.
        super(context, attrs, 0);
        _context = context;
    }

    // 设置 接收对象
    public void initMessage(Message message) {
        this.msg = message;
        if (StringUtils.isNotEmpty(message.content)) {
            JSONObject json;

            try {
                // For types "1", "16" and "17" the card is wrapped: the outer object holds a
                // "content" string that is itself JSON. For example
                // {"content":"{\"niName\":\"A\"}"} yields an object whose niName is "A"; other
                // types parse message.content directly.
                if(message.type.equals("1") || "16".equals(message.type)|| "17".equals(message.type)){
                    json = JSON.parseObject(message.content);
                    String content = json.getString("content");
                    json = JSON.parseObject(content);
                }else{
                    json = JSON.parseObject(message.content);
                }
            } catch (Exception e) {
                // Any parse failure leaves the views as they were from inflation or the previous
                // bind.
                return;
            }


            // Reset on every bind because a type "11" card may have hidden the image.
            headimg.setVisibility(View.VISIBLE);
            if (message.fileType.equals("4")) {
                type_title_name.setText("名片");
                niName = json.getString("niName");
                company.setText(json.getString("CompanyName"));
                // The id passed to getFriendMotto is read from the outer message.content object,
                // not from the unwrapped json, so for wrapped types the two sources differ.
                name.setText(CommonUtils.getFriendMotto(JSON.parseObject(message.content).getString("UserCustomerId"),
                        niName));
                headImg = json.getString("HeadImg");
                account = json.getString("UserCustomerName");
                UserCustomerID = json.getString("UserCustomerId");
                ImageLoader.displayAvatar(json.getString("HeadImg"), headimg);
            } else if (message.fileType.equals("6")) {
                type_title_name.setText("微站");
                companyName = json.getString("CompanyName");
                UserCustomerID = json.getString("UserCustomerId");
                name.setText(CommonUtils.getFriendMotto(JSON.parseObject(message.content).getString("UserCustomerId"),
                        companyName));
                company.setText(json.getString("CompanyAddress"));
                companyNetUrl = json.getString("CompanyNet");
                headImg = json.getString("CompanyLogoUrl");
                // The cast means _context must be an Activity whenever a micro-site, news or
                // product-style card is shown.
                ImageLoader.displayImage(json.getString("CompanyLogoUrl"), headimg, CommonUtils.getScreenWidth((Activity) _context));
            } else if (message.fileType.equals("7")) {
                // A news card uses its title as the header and shows its body text in the name
                // line.
                shangqingtitle  = json.getString("net_title");
                type_title_name.setText(json.getString("net_title"));
                name.setText(json.getString("net_content"));
                content = json.getString("net_content");
                ShangQingUrl = json.getString("net_url");
                shangqingID = json.getString("net_shangyezixunID");
                ImageLoader.displayImage(json.getString("net_img"), headimg, CommonUtils.getScreenWidth((Activity) _context));
            } else if (message.fileType.equals("15") || message.fileType.equals("8") || message.fileType.equals("9")
                    || message.fileType.equals("10") || message.fileType.equals("11")) {
                // Product cards ("15", "8") also cache the account id and title, which onClick
                // needs to build the product URL.
                if (message.fileType.equals("15") || message.fileType.equals("8")) {
                    type_title_name.setText("产品");
                    shangqingAcountid = json.getString("shangqing_accountid");
                    ShangQingUrl = json.getString("shangqing_url");
                    flag = json.getString("shangqing_flag");
                    name.setText(json.getString("shangqing_title"));
                    shangqingID = json.getString("shangqing_infoid");
                    shangqingImg = json.getString("shangqing_img");
                    shangqingtitle  = json.getString("shangqing_title");
                } else if (message.fileType.equals("9") || message.fileType.equals("10")) {
                    type_title_name.setText("文章");
                    ShangQingUrl = json.getString("shangqing_url");
                    flag = json.getString("shangqing_flag");
                    name.setText(json.getString("shangqing_title"));
                    shangqingID = json.getString("shangqing_infoid");
                    shangqingImg = json.getString("shangqing_img");
                } else if (message.fileType.equals("11")) {
                    type_title_name.setText("生意经");
                    // The collector's user id is kept here because the "11" screen opened in
                    // onClick takes it as an extra.
                    ShouCangedUserCustomerId = json.getString("ShouCangedUserCustomerId");
                    name.setText(json.getString("shangqing_title"));
                    shangqingID = json.getString("shangqing_infoid");
                    shangqingImg = json.getString("shangqing_img");
                    // The image view is hidden only for type 11 when shangqing_img is null or
                    // empty; every other card shows it.
                    if (json.getString("shangqing_img") != null && !json.getString("shangqing_img").equals("")) {
                        headimg.setVisibility(View.VISIBLE);
                    } else {
                        headimg.setVisibility(View.GONE);
                    }
                } else {
                    return;
                }

                // Shared by the three sub-branches. For a type "11" card with no image, the load
                // is still requested even though the view is hidden.
                shangqing_isTrad = json.getString("shangqing_isTrad");
                ImageLoader.displayImage(json.getString("shangqing_img"), headimg, CommonUtils.getScreenWidth((Activity) _context));
            } else {
                return;
            }
        }
    }

    @Override
    public void onFinishInflate() {
        // These lookups must happen before initMessage, which writes to all four views without
        // looking them up again.
        headimg = (ImageView) findViewById(R.id.card_img);
        name = (EmoticonsTextView) findViewById(R.id.card_name);
        company = (TextView) findViewById(R.id.card_company);
        type_title_name = (TextView) findViewById(R.id.type_title_name);
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (msg.fileType.equals("4")) {//人
            // Tapping one's own card opens PersonDongTanActivity2 with the signed-in user's data;
            // any other person's card opens PersonanInformationActivity with the values cached
            // from the card.
            if (UserCustomerID.equals(CurrentUser.getInstance().userCustomerId)) {
                intent = new Intent(_context, PersonDongTanActivity2.class);
                intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                intent.putExtra("othersName", CurrentUser.getInstance().niName);
                intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
            } else {
                intent = new Intent(_context, PersonanInformationActivity.class);
                intent.putExtra("othersId", UserCustomerID);
                intent.putExtra("niName", niName);
                intent.putExtra("HeadImg", headImg);
            }
        } else if (msg.fileType.equals("6")) {//公司
            // The company card passes the cached logo as "scaleImg" together with the
            // scaleAnimation flag.
            intent = new Intent(_context, ShowNetPagesActivity.class);
            intent.putExtra("url", companyNetUrl);
            intent.putExtra("CompanyName", companyName);
            intent.putExtra("scaleImg", headImg);
            intent.putExtra("scaleAnimation", true);
        } else if (msg.fileType.equals("15") || msg.fileType.equals("8")) {
            intent = new Intent(_context, ShowNetPagesActivity.class);
            intent.putExtra("ProductImage", shangqingImg);
            intent.putExtra("ShangQingID", shangqingID);
            if(StringUtils.isNotEmpty(shangqing_isTrad) && shangqing_isTrad.equals("1"))//是否可交易 0:否 1:是
            {
            }

            // The flag picks the detail URL. With flag "o2o", shangqingID "5" and account "9", the
            // url is o2oProductDetailUrl followed by "&ProductId=5&SoleAccountId=9&SoleUserId=".
            if (StringUtils.isNotEmpty(flag) && (flag.equals("o2o") || flag.equals("o2oBulk"))) {
                intent.putExtra("isO2OBulk", true);
                intent.putExtra("url", ApiUrls.o2oProductDetailUrl + "&ProductId=" + shangqingID + "&SoleAccountId=" + shangqingAcountid + "&SoleUserId=");
                intent.putExtra("AccountID", "" + shangqingAcountid);
            } else if (StringUtils.isNotEmpty(flag) && flag.equals("chanyedai")) {
                intent.putExtra("isBeltProduct", true);
                // This variant and the default one both append the current user's id and
                // IsPreview=1.
                intent.putExtra("url", ApiUrls.productDetail3Url + "ShangQingID=" + shangqingID + "&MyUserCustomerId="
                        + CurrentUser.getInstance().userCustomerId + "&IsPreview=" + 1);
                intent.putExtra("AccountID", "" + shangqingAcountid);
            } else {
                // The default URL appends the product id directly after productDetailUrl, and this
                // is the only variant that also passes title, IsTrad and isProductDetail.
                intent.putExtra("url", ApiUrls.productDetailUrl + shangqingID + "&MyUserCustomerId="
                        + CurrentUser.getInstance().userCustomerId + "&IsPreview=" + 1);
                intent.putExtra("ProductName", shangqingtitle);
                intent.putExtra("IsTrad", shangqing_isTrad);
                intent.putExtra("isProductDetail", true);
            }
        } else if (msg.fileType.equals("9") || msg.fileType.equals("10")) {
            // Article cards ("9", "10") do nothing when tapped.
            return;
        } else if (msg.fileType.equals("11")) {

            intent = new Intent(_context, ZhaopianqiangMainActivity.class);
            intent.putExtra("id", shangqingID);
            intent.putExtra("UserCustomerID", ShouCangedUserCustomerId);
            intent.putExtra("scaleAnimation", true);
        } else {
            // Any other fileType starts nothing.
            return;
        }
        _context.startActivity(intent);
    }
}
