/*
 * Lists image buckets in a grid with a back button. onCreate inflates the layout and reads the
 * "isTwoAdapter" and "isCompressionAndSavePhoto" extras, both defaulting to false. It then
 * initialises the shared AlbumHelper with the application context and runs initData and initView
 * in that order. initData fills bucketList and decodes the add-picture drawable, and initView
 * hands bucketList to an AlbumBucketAdapter and attaches item and back listeners that receive this
 * activity. onDestroy empties the ImageLoader memory cache before the base teardown runs.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ImageBucket;
import com.tornerio.utils.AlbumHelper;
import com.tornerio.utils.BitmapCache;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AlbumsSelectHomeActivity extends CommonBaseActivity {
    private ArrayList<ImageBucket> bucketList;
    private GridView gridView;
    private AlbumHelper albumHelper;
    /**
     * Static, so the decoded bitmap outlives this activity and is replaced each time initData
     * runs.
     */
    public static Bitmap addPictureBitmap;
    private LayoutItemAdapter adapter;
    boolean isTwoAdapter;
    boolean isCompressAndSave = false;
    private ImageView backButton;
    final BitmapCache bitmapCache = new BitmapCache();
    /**
     * Built during field initialisation, before onCreate runs, and bound to this activity.
     */
    final BitmapCache.ImageLoadCallback bitmapLoadCallback = new AlbumsSelectImageCallback(this);

    private void initData() {
        // Needs albumHelper.init to have run first, which onCreate ensures; the cast requires the
        // returned list to be an ArrayList.
        bucketList = (ArrayList<ImageBucket>) albumHelper.getImagesBucketList(false);
        addPictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shangqing_add_picture);
    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.gridview);
        backButton = (ImageView) findViewById(R.id.imageView_back);
        TextView mTitleTextView = (TextView) findViewById(R.id.back_name);
        mTitleTextView.setText(getResources().getString(R.string.photo_album));
        // bucketList must already be loaded here, which is why onCreate calls initData before
        // initView.
        adapter = new AlbumBucketAdapter(this, this, R.layout.item_image_bucket_yyc, bucketList);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_photo_choose);
        isTwoAdapter = this.getIntent().getBooleanExtra("isTwoAdapter", false);
        // 初始化相册
        albumHelper = AlbumHelper.getHelper();
        albumHelper.init(getApplicationContext());

        isCompressAndSave = this.getIntent().getBooleanExtra("isCompressionAndSavePhoto", false);
        initData();
        initView();
    }


    @Override
    public void onDestroy() {
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }


}
