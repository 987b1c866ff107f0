/*
 * Binds each image bucket to an album list row. The row's count and bucket name are written as
 * text and the selection marker is hidden. If the bucket has images, its first image is loaded as
 * the row thumbnail through the activity's shared bitmap cache and load callback; a bucket with no
 * images gets its image cleared.
 */
package com.tornerio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ImageBucket;
import com.example.ui.R;

import java.util.List;

class AlbumBucketAdapter extends LayoutItemAdapter<ImageBucket>{
    /**
     * Owning activity; its bitmapCache and bitmapLoadCallback are shared by every row this adapter
     * binds.
     */
    final AlbumsSelectHomeActivity albumsSelectHomeActivity;

    AlbumBucketAdapter(AlbumsSelectHomeActivity albumsSelectHomeActivity, Context context, int itemLayoutId, List<ImageBucket> data) {
        super(context, itemLayoutId, data);
        this.albumsSelectHomeActivity = albumsSelectHomeActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int p, ImageBucket imageBucket) {
        holder.setText(R.id.count, "" + imageBucket.count);
        holder.setText(R.id.name, imageBucket.bucketName);
        holder.setVisibility(R.id.isselected,View.GONE);

        if (imageBucket.imageList != null && imageBucket.imageList.size() > 0) {
            String thumbnailPath = imageBucket.imageList.get(0).thumbnailPath;
            String originPath = imageBucket.imageList.get(0).imagePath;

            ImageView imageView = holder.getImageView(R.id.image);
            // The view is tagged with the same original path that is handed to the cache call
            // below.
            imageView.setTag(originPath);
            // 利用BitmapCache加载图片
            albumsSelectHomeActivity.bitmapCache.displayImage(imageView, thumbnailPath, originPath, albumsSelectHomeActivity.bitmapLoadCallback);

        } else {
            // Clearing the image matters because list rows are recycled, and an empty bucket would
            // otherwise keep the previous bucket's thumbnail.
            holder.setImageBitmap(R.id.image, (Bitmap) null);
        }
    }


}
