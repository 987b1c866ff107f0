/*
 * Dialog that previews an item to be shared, showing an image, a title line, a content line and an
 * optional message box. When the send area is tapped, it posts the share text to the caller's
 * handler. The constructor runs initImageOptions, inflates rootView and then calls initViews in
 * that order, because initViews looks up views in rootView and then calls fillContent, which
 * writes to them. fillContent chooses the title and content text from the content string,
 * optionally parsing it with fastjson to read a nested content field. Cancel only dismisses; send
 * also sets MessageFragment.needRefresh.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.ui.MessageFragment;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;


public class ShareConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Sent as Message.what for the share message; the receiving handler must check for this value.
     */
    private static int MESSAGE_SHARE = 10111;
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    private String title;
    private String content;
    private String imageUrl;
    /**
     * When true, content is a JSON object whose content field holds the text used both for display
     * and for the sent message.
     */
    private boolean jsonContent;
    private boolean circleAvatar;
    private EditText messageInput;
    private Handler handler;
    private Context context;
    private RelativeLayout saySomethingLayout;

    public ShareConfirmDialog(Activity activity, String title, String content, String imageUrl,
                              Handler handler,
                              int type, boolean jsonContent, boolean circleAvatar) {
        super(activity, R.style.dialog);
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.jsonContent = jsonContent;
        this.circleAvatar = circleAvatar;

        this.handler = handler;
        this.context = activity;

        initImageOptions();
        // rootView must be assigned here, before initViews runs, since initViews and fillContent
        // read views from it.
        rootView = View.inflate(this.context, R.layout.share_to_friend_popuwindow, null);
        setContentView(rootView);
        initViews();

        // Type 0 hides the message box and type 8 shows it; any other type keeps the layout's own
        // visibility.
        if (type == 0) {
            saySomethingLayout.setVisibility(View.GONE);
        }

        if (type == 8) {
            saySomethingLayout.setVisibility(View.VISIBLE);
        }

        DisplayMetrics dm = new DisplayMetrics();
    }

    /**
     * Uses the same icon_190 placeholder while loading, for an empty URI and on failure. RGB_565
     * uses half the memory per pixel of ARGB_8888, and results are cached in memory and on disk.
     */
    public void initImageOptions() {
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder cacheOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        cacheOptions.showImageOnLoading(R.drawable.icon_190);
        cacheOptions.showImageForEmptyUri(R.drawable.icon_190);
        cacheOptions.showImageOnFail(R.drawable.icon_190);
        cacheOptions.imageScaleType(ImageScaleType.EXACTLY);
        cacheOptions.bitmapConfig(Bitmap.Config.RGB_565);
        cacheOptions.cacheInMemory(true);
        cacheOptions.cacheOnDisc(true);
        cacheOptions.considerExifParams(false);
        imageOptions = cacheOptions.build();
    }

    /**
     * Hides any view in the dialog layout by id; rootView must already be inflated.
     */
    public void hideView(int viewId) {
        rootView.findViewById(viewId).setVisibility(View.GONE);
    }

    public void fillContent() {
        // Chooses among three cases. Empty or null content shows a fixed label as the title and
        // uses the title as body. The literal isyingxiao shows another fixed label, again with the
        // title as body. Any other value uses the title as heading and the content, or its parsed
        // form, as body.
        if (content == null || content.length() <= 0) {
            titleView.setText("产品");
            contentView.setText(title);
        } else if (!content.equals("isyingxiao")) {
            titleView.setText(title);
            boolean isFinish = false;
            // Reads the outer object's content string. If it mentions InvestigationTitle or
            // InfoTitle, it is parsed again and shown with a prefix; otherwise the string itself
            // is shown. A parse failure, or a missing field that leaves s null and throws on
            // contains, leaves isFinish false, so the raw content is shown.
            if (jsonContent) {
                try {
                    String s = JSON.parseObject(content).getString("content");
                    if (s.contains("InvestigationTitle")) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        contentView.setText("【调查】" + jsonObject.getString("InvestigationTitle"));
                        isFinish = true;
                    } else if (s.contains("InfoTitle")) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        contentView.setText("【活动】" + jsonObject.getString("InfoTitle"));
                        isFinish = true;
                    } else {
                        isFinish = true;
                        contentView.setText(s);
                    }

                } catch (Exception e) {

                }
            }
            if (!isFinish) {
                contentView.setText(content);
            }

        } else {
            titleView.setText("文章");
            contentView.setText(title);
        }

        // An empty URL or the literal "abc" shows a local placeholder: circle_head when
        // circleAvatar is set, otherwise icon_048.
        if (TextUtils.isEmpty(imageUrl) || "abc".equals(imageUrl)) {
            if (circleAvatar)
                imageView.setImageResource(R.drawable.circle_head);
            else
                imageView.setImageResource(R.drawable.icon_048);

        } else {
            imageView.setProductCategoryImageUrl(imageUrl);
        }


        messageInput.setFocusable(true);
    }

    private SoleImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private RelativeLayout cancelLayout;
    private RelativeLayout sendLayout;

    private View rootView;

    public void initViews() {
        imageView = (SoleImageView) rootView.findViewById(R.id.share_to_friend_popuwindow_image);
        titleView = (TextView) rootView.findViewById(R.id.share_to_friend_popuwindow_title);
        contentView = (TextView) rootView.findViewById(R.id.share_to_friend_popuwindow_content);
        messageInput = (EditText) rootView.findViewById(R.id.share_to_friend_popuwindow_msg);

        cancelLayout = (RelativeLayout) rootView.findViewById(R.id.share_to_friend_popuwindow_rlcancel);
        sendLayout = (RelativeLayout) rootView.findViewById(R.id.share_to_friend_popuwindow_rlsend);

        saySomethingLayout = (RelativeLayout) rootView.findViewById(R.id.msg_say_what);

        cancelLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);

        fillContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_to_friend_popuwindow_rlcancel:
                this.dismiss();
                break;
            case R.id.share_to_friend_popuwindow_rlsend:

                // With jsonContent, the message carries the parsed content field rather than the
                // typed text; the typed text is used only if parsing throws.
                Message msg = handler.obtainMessage(MESSAGE_SHARE);
                if (jsonContent) {
                    try {
                        msg.obj = JSON.parseObject(content).getString("content");
                    } catch (Exception e) {

                        msg.obj = messageInput.getText().toString();
                    }

                } else {
                    msg.obj = messageInput.getText().toString();
                }
                msg.sendToTarget();
                // Raises MessageFragment's static needRefresh flag on every send, before the
                // dialog closes.
                MessageFragment.needRefresh = true;
                this.dismiss();
                break;
        }
    }
}
