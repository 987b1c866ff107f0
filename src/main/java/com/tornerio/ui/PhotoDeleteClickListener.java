/*
 * Removes the photo at the activity's current position from a photo pager. isTwoAdapter picks
 * whether the two-adapter lists or the default lists are edited. The removed file path is queued
 * in max, and the pager is rebuilt from the shortened view list.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.BitmapUtils;
import com.galvanix.ichat.util.FileUtil;

/**
 * 删除当前页面的点击事件
 */
class   PhotoDeleteClickListener implements View.OnClickListener {

    final PhotoActivity photoActivity;


    PhotoDeleteClickListener(PhotoActivity photoActivity) {
        this.photoActivity = photoActivity;
    }

    /**
     * 删除图片
     */
    @Override
    public void onClick(View v) {
        //仅剩的一个照片，直接删除整个页面
        if (photoActivity.listViews.size() == 1) {
            // For the last photo, the matching shared BitmapUtils lists and counter are reset,
            // FileUtil deletes the directory and the screen closes.
            if (photoActivity.isTwoAdapter){
                BitmapUtils.thumbnails.clear();
                BitmapUtils.thumbPaths.clear();
                BitmapUtils.limit=0;
            }else{
                BitmapUtils.bitmaps.clear();
                BitmapUtils.paths.clear();
                BitmapUtils.index=0;
            }
            FileUtil.deleteDir();
            photoActivity.finish();
            return;
        }
        //还剩多张照片
        //先将需要删除的图片的文件路径保存到paths集合中
        if (photoActivity.isTwoAdapter) {
            //如果可以支持第二个适配器则从第二个适配器中添加路径并删除第二个适配器中的数据
            photoActivity.max.add(photoActivity.twoAdapterdrr.get(photoActivity.position));
            // The bitmap and the path at position are removed together so the two lists stay
            // aligned, and the count drops by one to match.
            photoActivity.twoAdapterbmp.remove(photoActivity.position);
            photoActivity.twoAdapterdrr.remove(photoActivity.position);
            photoActivity.currentIndex = photoActivity.currentIndex-1;
        } else {
            photoActivity.max.add(photoActivity.drr.get(photoActivity.position));
            photoActivity.bmp.remove(photoActivity.position);
            photoActivity.drr.remove(photoActivity.position);
            photoActivity.pickedIndex = photoActivity.pickedIndex-1;
        }
        // All pager views are removed before the adapter gets the shortened list and redraws.
        photoActivity.pager.removeAllViews();
        photoActivity.listViews.remove(photoActivity.position);
        photoActivity.adapter.setListViews(photoActivity.listViews);
        photoActivity.adapter.notifyDataSetChanged();
    }
}
