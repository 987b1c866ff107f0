/*
 * Shows a chat image message as a scaled thumbnail and opens a full-size image viewer when tapped.
 * onFinishInflate looks up the image and its overlay view and builds the shared loader options.
 * load then reads the thumbnail key and original size from the message JSON, sizes both views to
 * the same aspect ratio, and starts the download behind a progress spinner. onClick uses the
 * stored message's sender to query messages, rebuilds mBigPicLists from their image URLs and
 * starts PersonBigPicActivity at the tapped image's index. load needs onFinishInflate to have run
 * first, and onClick needs load to have set message.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.PersonalDongTanEventUtil;
import com.tornerio.ui.PersonBigPicActivity;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatWebImageView extends RelativeLayout implements View.OnClickListener {
    private ImageView image;
    private ImageView iamgeAbove;
    private Context context;
    private Message message;
    /**
     * Original thumbnail size from the "tw" and "th" keys; only their ratio is used, and a missing
     * key read through fastjson's getIntValue becomes 0.
     */
    private int orgWidth;
    private int orgHeight;
    private String key;
    private DisplayImageOptions options;
    /**
     * Viewer entries, cleared and rebuilt on every click from the messages that parse; the whole
     * list goes out as the "imageList" extra.
     */
    public  ArrayList<PersonalDongTanEventUtil.TypesEntity.EventListsEntity> mBigPicLists=new ArrayList<PersonalDongTanEventUtil.TypesEntity.EventListsEntity>();
    /**
     * Scratch holder for the entry being built in onClick; each loop pass replaces it.
     */
    private PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity;
private ChatFriendMessageActivity mActivity;
   public ChatWebImageView(Context context) {
        super(context);
        this.context = context;
    }
    public ChatWebImageView(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        this.context = context;
    }
    public ChatWebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.context = context;
    }

    /**
     * Shows the spinner first, then fills key, orgWidth and orgHeight before sizing and loading;
     * the loader callbacks are what hide the spinner again.
     */
    public void load(Message message) {

        findViewById(R.id.loadImagePprogressbar).setVisibility(VISIBLE);
        this.message = message;
        if(this.message.type.equals("1") || "17".equals(message.type) || "16".equals(message.type)){
            // the image description is nested inside the "content" string, sometimes one level deeper
            try {

                // Any parse failure here, such as a missing key or text that is not JSON, sends
                // control to the fastjson fallback in the catch.
                String testContent = new JSONObject(this.message.content).getString("content");
                JSONObject testObject = new JSONObject(testContent);
                // When the inner text mentions both "infotype" and "content", the thumbnail fields
                // sit in its own "content" string, one level deeper.
                if(testContent != null && testContent.contains("infotype") &&testContent.contains("content")){
                    String testString = testObject.getString("content");
                    JSONObject jsonObject = new JSONObject(testString);
                    key = jsonObject.getString("thumbnail");
                    // Integer.valueOf throws on a missing or non-numeric size, which also ends in
                    // the fallback.
                    orgWidth = Integer.valueOf(jsonObject.getString("tw"));
                    orgHeight = Integer.valueOf(jsonObject.getString("th"));
                }else{
                    key = testObject.getString("thumbnail");
                    orgWidth = Integer.valueOf(testObject.getString("tw"));
                    orgHeight = Integer.valueOf(testObject.getString("th"));
                }

            }catch (Exception e){
                // The fallback reads only two levels deep, so a size from a deeper level comes
                // back as 0.
                key = JSON.parseObject(JSON.parseObject(this.message.content).getString("content")).getString("thumbnail");
                orgWidth = JSON.parseObject(JSON.parseObject(this.message.content).getString("content")).getIntValue("tw");
                orgHeight = JSON.parseObject(JSON.parseObject(this.message.content).getString("content")).getIntValue("th");
            }
        }else {
            // Other message types keep the thumbnail fields at the top level of content.
            key = JSON.parseObject(message.content).getString("thumbnail");
            orgWidth = JSON.parseObject(message.content).getIntValue("tw");
            orgHeight = JSON.parseObject(message.content).getIntValue("th");
        }
        // Landscape: height is pinned to chat_thumbnail_min_side and width scales up. If that
        // dimen is 100px, tw=400 and th=200 give 100 by (100*400)/200=200.
        if (orgWidth > orgHeight && orgHeight != 0) {
            image.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.chat_thumbnail_min_side);
            image.getLayoutParams().width = (image.getLayoutParams().height * orgWidth) / orgHeight;
            iamgeAbove.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.chat_thumbnail_min_side);
            iamgeAbove.getLayoutParams().width = (image.getLayoutParams().height * orgWidth) / orgHeight;

        } else {
            // Portrait, square or unknown size: width is pinned to the same dimen instead.
            image.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.chat_thumbnail_min_side);
            Logger.log("imgtag","orgHeight==========="+orgHeight);
            Logger.log("imgtag","orgWidth============"+orgWidth);
            iamgeAbove.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.chat_thumbnail_min_side);
            // A zero size would divide by zero, so the fixed chat_thumbnail_min_hide height is
            // used.
            if (orgHeight == 0 || orgWidth == 0)  {
                image.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.chat_thumbnail_min_hide);
                iamgeAbove.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.chat_thumbnail_min_hide);

            } else{
                // Integer division truncates, so tw=200, th=300 with width 100 gives height 150,
                // and 3x7 gives 233 rather than 233.3.
                image.getLayoutParams().height = (image.getLayoutParams().width * orgHeight) / orgWidth;
                iamgeAbove.getLayoutParams().height = (image.getLayoutParams().width * orgHeight) / orgWidth;
            }

        }
        Logger.log("imgtag", "Url======" + StringUtils.getOSSFileURI(key));
        if (StringUtils.isNotEmpty(key) && key.startsWith("http://")) {
            ImageLoader.getInstance().displayImage(key, this.image, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // The spinner is hidden whether the load fails or succeeds.
                    findViewById(R.id.loadImagePprogressbar).setVisibility(GONE);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(GONE);
                }
            });
        }else {
            ImageLoader.getInstance().displayImage(StringUtils.getOSSFileURI(key), this.image, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(GONE);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(GONE);
                }
            });

        }

    }

    @Override
        public void onClick(View view) {
            // The query uses the sender of the message last passed to load.
            List<Message> messageList = MessageDBManager.getManager().queryMessage_yyc2(message.sender, 1);
            if(mBigPicLists.size() > 0){
                mBigPicLists.clear();
            }
            try {
                for (int i = 0; i < messageList.size(); i++) {
                    String bigPicUrl ="";
                    // Each listed message is parsed by its own content. When "image" is not at the
                    // top level, it is looked up inside the nested "content" JSON string.
                    JSONObject mjsonObject = new JSONObject(messageList.get(i).content);
                    while(!mjsonObject.has("image") && mjsonObject.has("content")){
                        mjsonObject = new JSONObject(mjsonObject.getString("content"));
                    }
                    // optString gives an empty string when no level has "image", so that entry
                    // holds only the prefix.
                    bigPicUrl = mjsonObject.optString("image");
                    entity = new PersonalDongTanEventUtil.TypesEntity.EventListsEntity();
                    // relative image paths are resolved against the storage bucket
                    entity.bigPic = bigPicUrl.contains("http://")?bigPicUrl:"http://media-bucket.example/"+bigPicUrl;
                    entity.UpdateTime = messageList.get(i).createTime;
                    mBigPicLists.add(entity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent i = new Intent(context, PersonBigPicActivity.class);
            // The tapped view's tag must be a String that equals a bigPic value for the viewer to
            // open on that image.
            String thisImage = (String) view.getTag();
            i.putExtra("imageList", mBigPicLists);
            int pos = 0;
            // With no break, the last matching index wins; if nothing matches, the viewer starts
            // at 0.
            for (int j = 0; j < mBigPicLists.size();j++){
                if(thisImage.equals(mBigPicLists.get(j).bigPic)){
                    pos = j;
                }
            }
            i.putExtra("imagePosition", pos);
            context.startActivity(i);


    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both views are looked up here, so load called before inflation finishes would find them
        // null.
        this.image = (ImageView) findViewById(R.id.image);
        iamgeAbove = (ImageView) findViewById(R.id.layout_chat_iamge_item_above);
        this.image.setAdjustViewBounds(true);

        // Shows default_pic while loading and default_bad_pic for an empty URI or a failure.
        // Caches in memory and on disk, and honours EXIF orientation.
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.showImageOnLoading(R.drawable.default_pic);
        b.showImageForEmptyUri(R.drawable.default_bad_pic);
        b.showImageOnFail(R.drawable.default_bad_pic);
        b.cacheInMemory(true);
        b.cacheOnDisk(true);
        b.considerExifParams(true);

        options = b.build();
    }
}
