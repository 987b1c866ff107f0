/*
 * Shows a chat image through Universal Image Loader, with a progress bar shown when a load starts
 * and hidden when it completes or fails. load and loadMove record the message, fix the image
 * height and pick a URI out of the message's nested JSON; they differ only for type "1", where
 * load prefers the remote URL and loadMove always uses the local path. onClick opens a photo
 * dialog for the recorded message, so a loader must run before any click. onFinishInflate creates
 * the image reference and display options and must precede any load.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class GroupChatWebImageView extends RelativeLayout implements View.OnClickListener {

    private ImageView image;
    private int orgWidth;
    private int orgHeight;
    private Context _context;
    private Message message;
    private DisplayImageOptions options;
    private String key;

    public GroupChatWebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this._context = context;
    }

    public GroupChatWebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
    }

    public GroupChatWebImageView(Context context) {
        super(context);
        this._context = context;
    }

    public void load(Message msg) {
        this.message = msg;
        findViewById(R.id.loadImagePprogressbar).setVisibility(View.VISIBLE);
        // Height is set in raw pixels on the existing layout params, not in dp, so the visible
        // size varies with screen density.
        image.getLayoutParams().height = 300;
        if (message.type.equals("1")) {
            // The outer content field is itself a JSON string; the inner object carries imgurl and
            // localimg.
            String key = JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("imgurl");
            // A type "1" message with a null or empty remote URL falls back to its local path.
            if (!StringUtils.isNotEmpty(key)) {
                final String img_path = JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("localimg");
                ImageLoader.getInstance().displayImage(img_path, image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Both callbacks hide the bar, so it disappears on success and failure
                        // alike; a cancelled load reaches neither.
                        findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage(key, image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                    }
                });
            }
        } else {
            String imgurl = JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("imgurl");
            ImageLoader.getInstance().displayImage(imgurl, image, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                }
            });
        }
    }

    public void loadMove(Message msg) {
        this.message = msg;
        findViewById(R.id.loadImagePprogressbar).setVisibility(View.VISIBLE);
        image.getLayoutParams().height = 300;
        if (message.type.equals("1")) {
            // For type "1" this always uses localimg and does not look at imgurl as load does.
            String local = JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("localimg");

            ImageLoader.getInstance().displayImage(local, image, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                }
            });
        } else {
            String imgurl = JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("imgurl");
            ImageLoader.getInstance().displayImage(imgurl, image, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    findViewById(R.id.loadImagePprogressbar).setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Needs message from load or loadMove; the dialog gets the current drawable and the same
        // URI choice as loadMove.
        PhotoViewsDialog dialog_photo = new PhotoViewsDialog(_context);
        if (message.type.equals("1")) {
            dialog_photo.setImage(JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("localimg"), image.getDrawable());
        } else {
            dialog_photo.setImage(JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("imgurl"), image.getDrawable());
        }
        dialog_photo.show();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        image = (ImageView) findViewById(R.id.image);
        // One placeholder covers loading, failure and an empty URI; EXIF orientation is applied
        // and results are cached in memory and on disk.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_190)
                .showImageOnFail(R.drawable.icon_190).showImageForEmptyUri(R.drawable.icon_190)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }
}
