/*
 * Opens the image grid for the tapped album bucket. It passes the bucket's image list and the
 * selection options, which are held by the album activity or read from the intent that launched
 * it. It then finishes the album screen, so the grid replaces it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.ImageBucket;

import java.io.Serializable;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumsSelectHomeActivity albumsSelectHomeActivity;

    AlbumItemClickListener(AlbumsSelectHomeActivity albumsSelectHomeActivity) {
        this.albumsSelectHomeActivity = albumsSelectHomeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be ImageBucket objects for this cast to succeed.
        ImageBucket in = (ImageBucket) parent.getAdapter().getItem(position);

        Intent intent = new Intent(albumsSelectHomeActivity, ImageGridViewActivity.class);
        // The cast to Serializable throws if the bucket's list type does not implement it, so the
        // list must be a serializable type for the grid to receive it.
        intent.putExtra("imagelist", (Serializable) in.imageList);
        intent.putExtra("isTwoAdapter", albumsSelectHomeActivity.isTwoAdapter);
        intent.putExtra("isCompressionAndSavePhoto", albumsSelectHomeActivity.isCompressAndSave);
        intent.putExtra("isOnePhoto", albumsSelectHomeActivity.getIntent().getIntExtra("isOnePhoto", 0));// 是否只可以选择一张图片
        intent.putExtra("isFromCaiGou", albumsSelectHomeActivity.getIntent().getBooleanExtra("isFromCaiGou", false));

        albumsSelectHomeActivity.startActivity(intent);
        albumsSelectHomeActivity.finish();
    }
}
