/*
 * Renders one chat row for a message sent by someone else. initMessage reads message.fileType and
 * message.type, shows exactly one content child (text, image, voice, file, card, map, order, ad,
 * transfer, article, public-account view or a centred notice line), hides the rest and points the
 * balloon's click at the chosen child. onFinishInflate must run before initMessage, because it
 * looks up every child view and builds the long-press OptionsDialog. onItemClick then acts on that
 * dialog's choice through the delete and collect listeners. onClick and onLongClick read the
 * message, tempMsg, friend, edit box and adapters that the latest initMessage call stored.
 */
package com.galvanix.ichat.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.CreateCompanyInfoActivity;
import com.tornerio.ui.ExihibitionDelegateOrderActivity;
import com.tornerio.ui.ExihibitionPurChaseOrderActivity;
import com.tornerio.ui.ExihibitionSupplyOrderActivity;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.NewPersionAutoManagerActivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.framework.tools.StringUtil;
import com.galvanix.ichat.adapter.ChatListViewAdapter;
import com.galvanix.ichat.adapter.GroupChatAdapter;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.GroupMemberDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 非本人发送的消息内容显示项
 */
public class OthersChatItemView extends RelativeLayout implements OptionsDialog.OnOperationListener, View.OnLongClickListener, View.OnClickListener, EmoticonsTextView.TextViewClickImpl {
    /**
     * Context from the constructor; used to start activities, read string resources and reach the
     * clipboard service.
     */
    public Context _context;
    public Message message;
    /**
     * When non-null, this message is given to the collect listener instead of message; it is also
     * passed to the voice view.
     */
    public Message tempMsg;
    private Friend others;
    private EditText mEditText;
    /**
     * When true, a long press shows no options dialog but is still consumed.
     */
    private boolean isSoumaiTool;
    private View others_chat_balloon;
    private View rl_onClik; // 整个聊天框区域
    private EmoticonsTextView others_text;
    public RoundAngleImageView others_headImageView;
    private ChatWebImageView others_image_layout; // 图片
    private ChatVoiceView others_voice_layout; // 语音
    private ChatFileView others_file_layout; // 文件\文档\ppt
    private NewOrderView orther_neworder_view; // 采购、供应、委托
    private OthersGroupShangqingView others_group_shangqing_view; // 商情
    private PublicNumberView others_public_number_view;
    private OthersCardView others_card_layout; // 名片
    private ChatMapView my_map_layout; // 位置
    private AdvertisementView advertisement_view; // 广告
    private TextView othersName;
    private Button others_button;
    /**
     * Built once in onFinishInflate and reused for every long press on this row.
     */
    private OptionsDialog optionsDialog;
    /**
     * Set through setOnMessageDeleteListenter; only the dialog's delete item calls it.
     */
    private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
    private OthersPayDetialView othersPayDetialView; // 转账明细
    private EmoticonsTextView others_circle_text;
    private LinearLayout ll_circle_01;
    /**
     * Set only by the six-argument initMessage overload and handed to the voice view.
     */
    private ChatListViewAdapter mAdapter;
    private OtherGxlwlView otherGxlwlView; // 我左 供销链文章
    /**
     * Besides going to the voice view, it picks the forward target: null forwards with
     * others.UsercustomerId, otherwise with message.sender.
     */
    private GroupChatAdapter mGroupAdapter;

    /**
     * All three constructors only keep the context; child views stay null until onFinishInflate
     * binds them.
     */
    public OthersChatItemView(Context context) {
        super(context);
        this._context = context;
    }

    public OthersChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
    }

    public OthersChatItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this._context = context;
    }

    /**
     * Opens ShowNetPagesActivity for a product entry described by the map's "shangQingImg",
     * "shangqingtitle" and "shangqingid" values. The page URL is productDetailUrl, then the id,
     * then the current user's customer id as a query parameter. A missing key yields a null extra
     * and the text "null" inside the URL.
     */
    private void jumpToShangqingDetail(Map<String, String> map) {
        Intent intent = new Intent(_context, ShowNetPagesActivity.class);
        intent.putExtra("ProductImage", map.get("shangQingImg"));
        intent.putExtra("ProductName", map.get("shangqingtitle"));
        intent.putExtra("ShangQingID", map.get("shangqingid"));
        intent.putExtra("isProductDetail", true);
        intent.putExtra("url", ApiUrls.productDetailUrl + map.get("shangqingid") + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
        intent.putExtra("ProductPrice", "");
        _context.startActivity(intent);
    }

    /**
     * 写一个方法，将正常内容之外的都移动不显示
     *
     * @param others       交谈者
     */

    @SuppressLint("NewApi")
    public void initMessage(Message msm, User me, Friend others, EditText editText, Message tempMsg, boolean isSoumaiTool,
                            GroupChatAdapter adapters) {
        // Stores the arguments for the click handlers, resets the shared views, sets avatar and
        // name, then runs a chain of independent fileType tests, each of which hides every sibling
        // it knows about. Because rows are recycled, any view a branch does not touch keeps the
        // state left by the previous message. After the branches, a first "<a href=" anchor in the
        // text is turned into a link. Type "2" system messages are then handled last and may
        // overwrite what the branches set.
        this.mGroupAdapter = adapters;
        this.message = msm;
        this.tempMsg = tempMsg;
        this.others = others;
        this.mEditText = editText;
        this.isSoumaiTool = isSoumaiTool;
        // Clears a text click listener left by a recycled row; only the type "2" order-status and
        // certification branches set it again.
        others_text.setOnClickListener(null);
        // The action button stays hidden unless the message is type "2" with title "0".
        others_button.setVisibility(View.GONE);
        my_map_layout.setVisibility(View.GONE);
        others_card_layout.setVisibility(View.GONE);
        others_group_shangqing_view.setVisibility(View.GONE);
        others_public_number_view.setVisibility(View.GONE);
        // In group (type "3") and public-account (type "16") messages the avatar comes from
        // others.icon. An icon that is null, or 2 or fewer characters after trimming, gets the
        // default drawable.
        if ("3".equals(message.type)) {
            if (others.icon == null || others.icon.trim().length() <= 2) {
                others_headImageView.setImageResource(R.drawable.icon_048);
            } else {
                others_headImageView.setUserHeadImageUrl(others.icon);
            }
        } else if ("16".equals(message.type)) {// 公众号
            if (others.icon == null || others.icon.trim().length() <= 2) {
                others_headImageView.setImageResource(R.drawable.icon_048);
            } else {
                others_headImageView.setUserHeadImageUrl(others.icon);
            }
        } else {
            if (message.headimg == null || message.headimg.trim().length() <= 2) {
                others_headImageView.setImageResource(R.drawable.icon_048);
            } else {
                others_headImageView.setUserHeadImageUrl(others.icon);
            }
        }
        // Only group chats show the sender's name, route avatar clicks to onClick and let a long
        // press on the avatar insert a mention.
        if ("3".equals(message.type.trim())) {
            othersName.setVisibility(View.VISIBLE);
            others_headImageView.setOnClickListener(this);
            others_headImageView.setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Uses the display name, or the account when the name is empty. For name "abc"
                    // the box receives "@abc" followed by two the_blank_space strings.
                    String to;
                    if (others.name != null && others.name.length() > 0) {
                        to = "@" + others.name + _context.getString(R.string.the_blank_space);
                    } else {
                        to = "@" + others.account + _context.getString(R.string.the_blank_space);
                    }
                    mEditText.append(to + _context.getString(R.string.the_blank_space));
                    mEditText.requestFocus();
                    CommonUtils.showKeyboard(_context, mEditText);
                    // Puts the cursor after the mention just appended, so typing continues from
                    // there.
                    mEditText.setSelection(mEditText.getText().length());
                    return true;
                }
            });
        }
        // The name passes through CommonUtils.getFriendMotto with the friend's customer id before
        // it is shown; a null name shows the account instead.
        if (others.name != null) {
            String otherName = others.name;
            otherName = CommonUtils.getFriendMotto(others.UsercustomerId, otherName);
            othersName.setText(otherName);
        } else {
            othersName.setText(others.account);
        }

        // Location message: the map view draws its own frame, so the balloon background is made
        // transparent.
        if ("5".equals(message.fileType)) {
            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            others_card_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            my_map_layout.setVisibility(View.VISIBLE);
            my_map_layout.initViews(message);
            orther_neworder_view.setVisibility(View.GONE);
            // Replaces the onClick listener set in onFinishInflate, so balloon taps go to the map
            // view.
            others_chat_balloon.setOnClickListener(my_map_layout);
            advertisement_view.setVisibility(View.GONE);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(GONE);
        }
        // Image message: the image view loads itself from the message, and the balloon also gets
        // the full image URL as its tag.
        if ("1".equals(message.fileType)) {
            others_text.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.VISIBLE);
            others_voice_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            others_public_number_view.setVisibility(View.GONE);
            my_map_layout.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            others_image_layout.load(message);
            String imgPth = null;
            // For type "1" the content is JSON whose "content" field is itself JSON, so it is
            // parsed twice; for other types the content is parsed once. The "image" key is read
            // from the innermost object.
            String imageTag = JSON.parseObject(message.type.equals("1") ? JSON.parseObject(message.content).getString("content") : message.content)
                    .getString("image");
            others_chat_balloon.setOnClickListener(others_image_layout);
            if (StringUtils.isNotEmpty(imageTag)) {
                imgPth = imageTag;
                if (!imgPth.contains("http://")) {
                    imgPth = "http://media.example/" + imgPth;
                }
                others_chat_balloon.setTag(imgPth);
            }
            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            advertisement_view.setVisibility(View.GONE);
            orther_neworder_view.setVisibility(View.GONE);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(GONE);
        }

        // Voice message: the name is hidden even in a group chat, and the balloon background is
        // removed entirely.
        if ("2".equals(message.fileType)) {
            // 显示语音
            othersName.setVisibility(GONE);
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.VISIBLE);
            others_image_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            othersPayDetialView.setVisibility(GONE);
            others_chat_balloon.setBackgroundResource(0);
            // Receives both adapters; depending on which overload was called, one or both of them
            // may be null.
            others_voice_layout.initView(false, message, tempMsg, mAdapter, mGroupAdapter);
            others_chat_balloon.setOnClickListener(others_voice_layout);
            advertisement_view.setVisibility(View.GONE);
            orther_neworder_view.setVisibility(View.GONE);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(GONE);

        }

        // Generic file message; unlike most other branches it keeps the left balloon drawable as
        // its background.
        if ("3".equals(message.fileType)) {
            // 显示通用文件
            others_chat_balloon.setBackgroundDrawable(getResources().getDrawable(R.drawable.balloon_left));
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            others_file_layout.setVisibility(View.VISIBLE);
            others_file_layout.initView(message);
            others_chat_balloon.setOnClickListener(others_file_layout);
            advertisement_view.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            orther_neworder_view.setVisibility(View.GONE);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(GONE);
        }
        // File types 4 and 6 through 11 are all drawn by others_card_layout, which also takes
        // balloon clicks.
        if ("4".equals(message.fileType) || "6".equals(message.fileType) || "7".equals(message.fileType) || "8".equals(message.fileType)
                || "9".equals(message.fileType) || "10".equals(message.fileType) || "11".equals(message.fileType)) {
            // 显示商情

            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            others_file_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.VISIBLE);
            others_card_layout.initMessage(message);
            orther_neworder_view.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            others_chat_balloon.setOnClickListener(others_card_layout);
            advertisement_view.setVisibility(View.GONE);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(GONE);

        }
        // Public-account message: avatar and name are hidden, and the public-number view fills the
        // row.
        if ("16".equals(message.fileType)) {
            // 公众号
            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            others_public_number_view.setVisibility(View.VISIBLE);
            others_public_number_view.initMessage(OthersChatItemView.this, message);
            advertisement_view.setVisibility(View.GONE);
            orther_neworder_view.setVisibility(View.GONE);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.GONE);
            ll_circle_01.setVisibility(GONE);
            othersName.setVisibility(GONE);
        }
        // Advertisement: both the balloon and the whole row area forward clicks to the ad view.
        if ("21".equals(message.fileType)) {// 广告页面
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.GONE);
            ll_circle_01.setVisibility(GONE);
            othersName.setVisibility(GONE);
            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            advertisement_view.setVisibility(View.VISIBLE);
            otherGxlwlView.setVisibility(GONE);
            orther_neworder_view.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            advertisement_view.initView(message);
            others_chat_balloon.setOnClickListener(advertisement_view);
            rl_onClik.setOnClickListener(advertisement_view);
        }
        // Purchase, supply and delegation order types share one view; avatar and name are hidden.
        if ("22".equals(message.fileType) || "23".equals(message.fileType) || "27".equals(message.fileType) || "28".equals(message.fileType)
                || "32".equals(message.fileType) || "33".equals(message.fileType) || "34".equals(message.fileType) || "35".equals(message.fileType)
                || "36".equals(message.fileType)) {// 采购、供应、委托

            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            advertisement_view.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            orther_neworder_view.setVisibility(View.VISIBLE);
            orther_neworder_view.initMessage(OthersChatItemView.this, message);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.GONE);
            ll_circle_01.setVisibility(GONE);
            othersName.setVisibility(GONE);
        }

        // Status notices 24, 25, 26 and 29 show as plain balloon text. Their wording is built
        // later, in the type "2" block.
        if ("24".equals(message.fileType) || "26".equals(message.fileType) || "25".equals(message.fileType) || "29".equals(message.fileType)) {
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(GONE);
            others_chat_balloon.setBackgroundDrawable(getResources().getDrawable(R.drawable.balloon_left));
            others_card_layout.setVisibility(GONE);
            others_voice_layout.setVisibility(GONE);
            otherGxlwlView.setVisibility(GONE);
            others_file_layout.setVisibility(GONE);
            others_group_shangqing_view.setVisibility(GONE);
            others_image_layout.setVisibility(GONE);
            othersPayDetialView.setVisibility(GONE);
            others_card_layout.setVisibility(GONE);
            others_text.setVisibility(View.VISIBLE);
            advertisement_view.setVisibility(GONE);
            orther_neworder_view.setVisibility(GONE);
            others_text.setFaceSize(22);
        }
        // Transfer details: the pay view fills the row without avatar or name.
        if ("31".equals(message.fileType)) {// 转账信息
            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            otherGxlwlView.setVisibility(GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(VISIBLE);
            advertisement_view.setVisibility(View.GONE);
            orther_neworder_view.setVisibility(View.GONE);
            othersPayDetialView.initMessage(this, message);
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.GONE);
            ll_circle_01.setVisibility(GONE);
            othersName.setVisibility(GONE);
        }

        // Article types 37 and 38: clicks on the whole row area go to the article view.
        if ("38".equals(message.fileType)||"37".equals(message.fileType)) {//我左供销链文章。
            others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
            others_text.setVisibility(View.GONE);
            others_voice_layout.setVisibility(View.GONE);
            others_image_layout.setVisibility(View.GONE);
            others_file_layout.setVisibility(View.GONE);
            others_card_layout.setVisibility(View.GONE);
            others_group_shangqing_view.setVisibility(View.GONE);
            others_public_number_view.setVisibility(View.GONE);
            othersPayDetialView.setVisibility(GONE);
            otherGxlwlView.setVisibility(VISIBLE);
            advertisement_view.setVisibility(View.GONE);
            orther_neworder_view.setVisibility(View.GONE);
            otherGxlwlView.initMessage(this, message);
            others_headImageView.setVisibility(View.GONE);
            ll_circle_01.setVisibility(GONE);
            othersName.setVisibility(GONE);
            rl_onClik.setOnClickListener(otherGxlwlView);
        }

        // Plain text covers an empty fileType whose content has no "NewsId"; NewsId content is
        // handled as an advertisement in the type "2" block.
        if (StringUtil.isEmpty(message.fileType) && !message.content.contains("NewsId")) {// 显示文本
            others_chat_balloon.setVisibility(View.VISIBLE);
            others_headImageView.setVisibility(View.VISIBLE);
            otherGxlwlView.setVisibility(GONE);
            ll_circle_01.setVisibility(GONE);
            others_text.setVisibility(View.VISIBLE);
            others_chat_balloon.setBackgroundDrawable(getResources().getDrawable(R.drawable.balloon_left));
            others_card_layout.setVisibility(GONE);
            othersPayDetialView.setVisibility(GONE);
            others_voice_layout.setVisibility(GONE);
            others_group_shangqing_view.setVisibility(GONE);
            others_file_layout.setVisibility(GONE);
            others_image_layout.setVisibility(GONE);
            others_card_layout.setVisibility(GONE);
            advertisement_view.setVisibility(GONE);
            orther_neworder_view.setVisibility(GONE);
            others_text.setFaceSize(22);
            // Type "0" messages never show the sender's name.
            if (message.type.equals("0")) {
                othersName.setVisibility(GONE);
            }
            // Group notices are recognised by substrings such as ",infoType:30" in the raw
            // content. They hide the balloon and avatar and show a centred line instead. The
            // content must also parse as a JSONObject; if it does not, the stack trace is printed
            // and the notice line keeps its previous text.
            if (message.content != null && message.content.contains(",infoType:30")) {
                others_chat_balloon.setVisibility(GONE);
                others_headImageView.setVisibility(GONE);
                ll_circle_01.setVisibility(VISIBLE);
                others_text.setVisibility(GONE);
                othersName.setVisibility(GONE);
                try {
                    JSONObject object = new JSONObject(message.content);
                    // Builds "welcome <niname from the content> join <message.niname>" in Chinese.
                    others_circle_text.setText("欢迎" + object.optString("niname") + "加入" + message.niname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (message.content != null && message.content.contains(",infoType:40")) {
                others_chat_balloon.setVisibility(GONE);
                others_headImageView.setVisibility(GONE);
                ll_circle_01.setVisibility(VISIBLE);
                others_text.setVisibility(GONE);
                othersName.setVisibility(GONE);
                try {
                    JSONObject object = new JSONObject(message.content);
                    others_circle_text
                            .setText(object.optString("niname") + "退出" + (StringUtils.isNotEmpty(message.niname) ? message.niname : message.sender));
                    // Besides showing the exit notice, this removes the sender's record from the
                    // local group member table, keyed by sender and usercustomerid. It runs every
                    // time the row is bound.
                    GroupMemberDBManager.getManager().delete(message.sender, message.usercustomerid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }  else if (message.content != null && message.content.contains(",infoType:50")) {
                others_chat_balloon.setVisibility(GONE);
                others_headImageView.setVisibility(GONE);
                ll_circle_01.setVisibility(VISIBLE);
                others_text.setVisibility(GONE);
                othersName.setVisibility(GONE);
                try {
                    JSONObject object = new JSONObject(message.content);
                    // Uses the b_group_exit string resource, filled with the niname value from the
                    // content.
                    others_circle_text.setText(_context.getString(R.string.b_group_exit, (object.optString("niname"))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (message.content != null && message.content.contains(",infoType:60")) {
                others_chat_balloon.setVisibility(GONE);
                others_headImageView.setVisibility(GONE);
                ll_circle_01.setVisibility(VISIBLE);
                others_text.setVisibility(GONE);
                othersName.setVisibility(GONE);
                try {
                    JSONObject object = new JSONObject(message.content);
                    others_circle_text.setText("欢迎" + object.optString("niname") + "加入" + message.niname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Public-account text lives in the JSON "content" field. If parsing fails, t stays
                // null and the text view is given null.
                if ("16".equals(message.type)) {// 公众号
                    String t = null;
                    try {
                        JSONObject object = new JSONObject(message.content);
                        t = object.optString("content");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Auto-linking is applied only when the text does not already carry an anchor
                    // tag, so Linkify does not compete with the anchor handled below.
                    if (t != null && !t.contains("a href=")) {
                        others_text.setAutoLinkMask(Linkify.ALL);
                    }
                    // Text with both "&lt" and "&gt" is run through Html.fromHtml, which turns the
                    // entities into literal angle brackets. For example "&lt;a href=..." becomes
                    // "<a href=...", which the anchor pass below can then find.
                    if (t != null && t.contains("&lt") && t.contains("&gt")) {
                        others_text.setText(Html.fromHtml(t));
                    } else {
                        others_text.setText(t);
                    }
                } else {
                    if (message.content != null && !message.content.contains("a href=")) {
                        others_text.setAutoLinkMask(Linkify.ALL);
                    }
                    if (message.content != null && message.content.contains("&lt") && message.content.contains("&gt")) {
                        others_text.setText(Html.fromHtml(message.content));
                    } else {
                        others_text.setText(message.content);
                    }
                }

            }
        }

        // Handles only the first anchor. The URL starts 9 characters after "<a href=", skipping
        // the tag and its opening quote. In `see <a href="u">x</a>!` aStart is 4, aMid is 14 (at
        // least 13) and aEnd is 17 (at least 16). That gives URL "u", text "x" and the result "see
        // x!" with a URLSpan over index 4 to 5.
        String chatContent = others_text.getText().toString().trim();
        int aStart = chatContent.indexOf("<a href=");
        int aMid = chatContent.indexOf("\">");
        int aEnd = chatContent.indexOf("</a>");
        if (aStart >= 0 && aMid >= aStart + 9 && aEnd >= aMid + 2) {
            String leftStr = "";
            // Text before the tag is kept only when the tag does not start at index 0; otherwise
            // leftStr stays empty.
            if (chatContent.indexOf("<a href=") > 0) {
                leftStr = chatContent.substring(0, chatContent.indexOf("<a href="));
            }
            String linkUrlStr = chatContent.substring(chatContent.indexOf("<a href=") + 9, chatContent.indexOf("\">"));
            String contentStr = chatContent.substring(chatContent.indexOf("\">") + 2, chatContent.indexOf("</a>"));
            String rightStr = "";
            // Text after "</a>" is kept only when the closing tag is not the last thing in the
            // string.
            if (chatContent.indexOf("</a>") + 4 < chatContent.length()) {
                rightStr = chatContent.substring(chatContent.indexOf("</a>") + 4, chatContent.length());
            }
            StringBuilder sb = new StringBuilder(leftStr);
            sb.append(contentStr).append(rightStr);
            SpannableString spanableInfo = new SpannableString(sb);
            spanableInfo.setSpan(new URLSpan(linkUrlStr), leftStr.length(), leftStr.length() + contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            others_text.setText(spanableInfo);
            // Without LinkLinkMovementMethod the URLSpan would be drawn but taps would not open
            // it.
            others_text.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Type "2" with title "0" is a join-company request: the content is shown as text, and a
        // button opens CreateCompanyInfoActivity with a URL that carries the current user's
        // customer id.
        if ("2".equals(message.type) && message.title != null && message.title.equals("0")) {
            Logger.info("dev_a", "join  content==1=if" + message.content);
            othersName.setVisibility(GONE);
            if (message.content != null && !message.content.contains("<a href=")) {
                others_text.setAutoLinkMask(Linkify.ALL);
            }
            if (message.content.contains("&lt") && message.content.contains("&gt")) {
                others_text.setText(Html.fromHtml(message.content));
            } else {
                others_text.setText(message.content);
            }
            others_button.setVisibility(View.VISIBLE);
            others_button.setText("点击处理");
            others_button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(_context, CreateCompanyInfoActivity.class);
                    intent.putExtra("joinCompanyUrl", "https://api.example/VerifyApplyJoinCompanyList.aspx?UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                    _context.startActivity(intent);
                }
            });
        } else if ("2".equals(message.type)) {
            Logger.debug("dev_b", "message.content=============" + message.content);
            othersName.setVisibility(GONE);
            // File type "12" uses the three-argument setText of EmoticonsTextView, passing null
            // for both extra arguments.
            if ("12".equals(message.fileType)) {
                others_text.setText(message.content, null, null);
            } else if (message.content != null && message.content.contains("NewsId")) {
                others_chat_balloon.setVisibility(View.VISIBLE);
                others_headImageView.setVisibility(GONE);
                othersName.setVisibility(GONE);
                ll_circle_01.setVisibility(GONE);
                others_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
                others_text.setVisibility(View.GONE);
                others_voice_layout.setVisibility(View.GONE);
                others_group_shangqing_view.setVisibility(View.GONE);
                others_image_layout.setVisibility(View.GONE);
                othersPayDetialView.setVisibility(GONE);
                others_file_layout.setVisibility(View.GONE);
                advertisement_view.setVisibility(View.VISIBLE);
                others_card_layout.setVisibility(GONE);
                orther_neworder_view.setVisibility(GONE);
                otherGxlwlView.setVisibility(GONE);
                advertisement_view.initView(message);
                others_chat_balloon.setOnClickListener(advertisement_view);
                rl_onClik.setOnClickListener(advertisement_view);
            } else if ("24".equals(message.fileType) || "26".equals(message.fileType) || "25".equals(message.fileType) || "29".equals(message.fileType)) {
                if (message.content != null && !message.content.contains("a href=")) {
                    others_text.setAutoLinkMask(Linkify.ALL);
                }
                String contents = "";
                try {
                    JSONObject object = new JSONObject(message.content);
                    if ("24".equals(message.fileType)) {
                        String productName = object.optString("productName");
                        String statusName = object.optString("StatusName");
                        contents = "您采购的【" + productName + "】状态为<font color=\"#BF4242\">:" + statusName + "</font>";
                    } else if ("25".equals(message.fileType)) {
                        String productName = object.optString("productName");
                        String statusName = object.optString("StatusName");
                        contents = "您供应的【" + productName + "】状态为<font color=\"#BF4242\">:" + statusName + "</font>";
                    } else if ("26".equals(message.fileType)) {
                        String productName = object.optString("productName");
                        String statusName = object.optString("StatusName");
                        contents = "您委托的【" + productName + "】状态为<font color=\"#BF4242\">:" + statusName + "</font>";
                    } else if ("29".equals(message.fileType)) {
                        contents = "您收到一条采购信息" + object.optString("Title") + "数量为<font color=\"#BF4242\">:" + object.optString("CaiGouCount") + "</font>";
                    }
                    others_text.setText(Html.fromHtml(contents));
                    others_text.setOnClickListener(this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("30".equals(message.fileType)) {
                String t = "";
                try {
                    JSONObject object = new JSONObject(message.content);
                    String CheckStatus = object.optString("CheckStatus");
                    String CheckMemo = object.optString("CheckMemo");
                    if (CheckStatus.equals("1")) {
                        t = "恭喜您，您的认证信息通过审核。对于您提供的个人信息我们将尊重您的隐私，并严格保密您将享受到更为优质的服务。";
                    } else if (CheckStatus.equals("2")) {
                        t = "很抱歉，由于<font color=\"#BF4242\">" + CheckMemo + "</font>" + "，您的认证信息未能通过审核。";
                    }
                    others_text.setText(Html.fromHtml(t));
                    others_text.setOnClickListener(this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String t = "";
                // Removes every "(00000000000)" substring from the content, shows empty text when
                // the content is null, and registers this view for textViewClick.
                others_text.setText((message.content != null ? message.content.replace("(00000000000)", "") : t), null, null);
                others_text.setOnTextViewClickListener(this);
            }

        }
    }

    /**
     * No tempMsg and no group adapter; mAdapter keeps whatever an earlier call stored.
     */
    @SuppressLint("NewApi")
    public void initMessage(Message msm, User me, Friend others, EditText editText, boolean isSoumaiTool) {
        initMessage(msm, me, others, editText, null, isSoumaiTool, null);
    }

    /**
     * Stores the list adapter, then delegates with a null group adapter, so forwarding from this
     * row uses others.UsercustomerId.
     */
    @SuppressLint("NewApi")
    public void initMessage(Message msm, User me, Friend others, EditText editText, boolean isSoumaiTool, ChatListViewAdapter mAdapter) {
        this.mAdapter = mAdapter;
        initMessage(msm, me, others, editText, null, isSoumaiTool, null);
    }

    /**
     * Handles taps on the avatar, the balloon and the text; any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.others_headImageView) {
            // The keyboard is raised on every avatar tap, before any profile check.
            CommonUtils.showKeyboard(_context, mEditText);
            // 说明点击的是群聊头像
            if ("3".equals(message.type)) {
                // A profile opens only if the local group member table has a record for this
                // sender and friend id. A user who is not logged in is sent to the login screen
                // instead.
                if (GroupMemberDBManager.getManager().queryQunMember(message.sender, others.UsercustomerId) != null) {
                    Intent intent = new Intent();
                    if (!MChatApplication.getInstance().isLogin) {
                        intent.setClass(_context, LoginNewActivity.class);
                    } else {
                        intent.setClass(_context, PersonanInformationActivity.class);
                        intent.putExtra("UserCustomerId", others.UsercustomerId);
                        // Each extra prefers the richer field (UserCustomerName, niName, HeadImg)
                        // and falls back to account, name or icon when it is empty.
                        intent.putExtra("othersName", StringUtils.isNotEmpty(others.UserCustomerName) ? others.UserCustomerName : others.account);
                        intent.putExtra("niName", StringUtils.isNotEmpty(others.niName) ? others.niName : others.name);
                        intent.putExtra("HeadImg", StringUtils.isNotEmpty(others.HeadImg) ? others.HeadImg : others.icon);
                    }
                    _context.startActivity(intent);
                }

            }

        } else if (v.getId() == R.id.others_chat_balloon) {
            // Type "2" business cards (fileType "20") carry the target in JSON under
            // "UserCusetomerId" and "UserCustomerName"; malformed content only prints a stack
            // trace.
            if ("2".equals(message.type) && "20".equals(message.fileType)) {
                Intent intent;
                try {
                    JSONObject object = new JSONObject(message.content);
                    String userCustomerId = object.optString("UserCusetomerId");
                    String userCustomerName = object.optString("UserCustomerName");
                    intent = new Intent(_context, PersonanInformationActivity.class);
                    intent.putExtra("UserCustomerId", userCustomerId);
                    intent.putExtra("othersName", userCustomerName);
                    _context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if ("2".equals(message.type) && "4".equals(message.title)) {
            }
        } else if (v.getId() == R.id.others_text) {
            // Text taps open the purchase, supply or delegation order screen for fileTypes 24, 25
            // and 26, or the certification screen for 30; anything else returns without starting
            // an activity.
            Intent intent = new Intent();
            if ("2".equals(message.type) && message.fileType.equals("24")) { // 采购
                intent = new Intent(_context, ExihibitionPurChaseOrderActivity.class);
            } else if ("2".equals(message.type) && message.fileType.equals("25")) { // 供应
                intent = new Intent(_context, ExihibitionSupplyOrderActivity.class);
            } else if ("2".equals(message.type) && message.fileType.equals("26")) {// 委托
                intent = new Intent(_context, ExihibitionDelegateOrderActivity.class);
            } else if ("2".equals(message.type) && "30".equals(message.fileType)) {
                intent = new Intent(_context, NewPersionAutoManagerActivity.class);
                // The certification screen receives isSendApplication and isRefuseStr from the
                // application instance, not from the message.
                intent.putExtra("type", MChatApplication.getInstance().isSendApplication);
                intent.putExtra("contStr", MChatApplication.getInstance().isRefuseStr);
            } else {
                return;
            }
            _context.startActivity(intent);
        }
    }

    /**
     * Binds every child view once per inflate. Clicks on the balloon and the whole row area go to
     * onClick, and long presses on the text and balloon go to onLongClick, until initMessage
     * replaces the balloon's click listener. The options dialog is created here with this view as
     * its operation listener.
     */
    @Override
    @SuppressLint("NewApi")
    public void onFinishInflate() {
        others_chat_balloon = findViewById(R.id.others_chat_balloon);
        others_chat_balloon.setBackgroundDrawable(getResources().getDrawable(R.drawable.balloon_left));
        others_chat_balloon.setOnClickListener(OthersChatItemView.this);

        rl_onClik = findViewById(R.id.rl_onClik);
        rl_onClik.setOnClickListener(OthersChatItemView.this);

        others_text = (EmoticonsTextView) findViewById(R.id.others_text);
        others_text.setOnLongClickListener(OthersChatItemView.this);
        others_button = (Button) findViewById(R.id.others_button);
        othersName = (TextView) findViewById(R.id.othersName);
        others_headImageView = (RoundAngleImageView) findViewById(R.id.others_headImageView);

        others_image_layout = (ChatWebImageView) findViewById(R.id.others_image_layout);
        advertisement_view = (AdvertisementView) findViewById(R.id.other_advertisement_message_layout);// 广告条
        others_voice_layout = (ChatVoiceView) findViewById(R.id.others_voice_layout);// 语音
        others_file_layout = (ChatFileView) findViewById(R.id.others_file_layout);// 文件
        others_card_layout = (OthersCardView) findViewById(R.id.others_card_layout); // 名片
        orther_neworder_view = (NewOrderView) findViewById(R.id.orther_neworder_view); // 新的采购、供应、委托
        others_group_shangqing_view = (OthersGroupShangqingView) findViewById(R.id.others_group_shangqing_view);
        others_public_number_view = (PublicNumberView) findViewById(R.id.others_public_number_view);
        my_map_layout = (ChatMapView) findViewById(R.id.others_map_layout);
        othersPayDetialView = (OthersPayDetialView) findViewById(R.id.others_paydetial_view);
        otherGxlwlView = (OtherGxlwlView) findViewById(R.id.other_gxlwl_view);
        others_chat_balloon.setOnLongClickListener(OthersChatItemView.this);
        rl_onClik.setOnClickListener(OthersChatItemView.this);
        optionsDialog = new OptionsDialog(_context);
        optionsDialog.setOperationListener(this);

        others_circle_text = (EmoticonsTextView) findViewById(R.id.others_circle_text);
        ll_circle_01 = (LinearLayout) findViewById(R.id.ll_circle_01);

        super.onFinishInflate();
    }

    /**
     * The dialog is dismissed before any action, so a failing action does not leave it open.
     */
    @Override
    public void onItemClick(View v) {
        optionsDialog.dismiss();
        if (v.getId() == R.id.copy) {

            // JSON content copies its "content" field (empty if the key is missing), and non-JSON
            // content is copied as is. For example "hello" copies "hello", while {"content":"hi"}
            // copies "hi".
            ClipboardManager clipboard = (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                JSONObject object = new JSONObject(message.content);
                clipboard.setText(object.optString("content"));
            } catch (JSONException e) {
                clipboard.setText(message.content);
            }
        } else if (v.getId() == R.id.delete) {
            OnMessageDeleteListenter.onDelete(message);
        } else if (v.getId() == R.id.sendother) {
            // Forwarding passes type "2", the message's gid and a user id chosen by whether a
            // group adapter is set.
            Intent in = new Intent(_context, MyFridendListOfShareActivity.class);
            in.putExtra("type", "2");
            in.putExtra("gid", message.gid);
            in.putExtra("UsercustomerId", mGroupAdapter == null ? others.UsercustomerId : message.sender);
            _context.startActivity(in);

        } else if (v.getId() == R.id.collection) {
            // With no collect listener this item does nothing. Otherwise message.usercustomerid is
            // overwritten with the friend's id before tempMsg, when present, or message is handed
            // to the listener.
            if (msgCollectListener != null) {
                message.usercustomerid = others.UsercustomerId;
                if (tempMsg == null) {
                    msgCollectListener.onCollect(message);
                } else {
                    msgCollectListener.onCollect(tempMsg);
                }
            }
        }
    }

    /**
     * Always returns true, so a long press never also fires a click. Messages with any fileType
     * cannot be copied. Type "11" cannot be collected, and type "20" can be neither forwarded nor
     * collected.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!isSoumaiTool) {

            optionsDialog.show();
            if (!StringUtils.isEmpty(message.fileType)) {
                optionsDialog.hide(R.id.copy);
                if ("11".equals(message.fileType)) {
                    optionsDialog.hide(R.id.collection);
                }
                if ("20".equals(message.fileType)) {
                    optionsDialog.hide(R.id.sendother);
                    optionsDialog.hide(R.id.collection);
                }

            }
        }
        return true;

    }

    public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter listenter) {
        this.OnMessageDeleteListenter = listenter;
    }

    @Override
    public void textViewClick() {
        if ("2".equals(message.type) && message.title != null) {
            if (message.title.equals("4")) {
            }
        }
    }

    /**
     * Package-private and null until setOnMessageCollectListener runs; while null, the collect
     * menu item has no effect.
     */
    ChatListView.OnMessageCollectListener msgCollectListener;

    public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener listener) {
        this.msgCollectListener = listener;
    }
}
