/*
 * Commits the edited photo selection. The activity's lists and counter replace the shared
 * BitmapUtils ones, every file path that deletions queued in max is deleted, and the screen
 * closes.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.BitmapUtils;
import com.galvanix.ichat.util.FileUtil;

/**
 * 照片保存
 */
class   PhotoSaveClickListener implements View.OnClickListener {

    final PhotoActivity photoActivity;

    PhotoSaveClickListener(PhotoActivity photoActivity) {
        this.photoActivity = photoActivity;
    }

    /**
     * 保存图片
     */
    @Override
    public void onClick(View v) {
        //将选择好的集合重新添加到选择页面集合中
        if (photoActivity.isTwoAdapter) {
            // The lists are assigned, not copied, so BitmapUtils and the activity share the same
            // list objects afterwards.
            BitmapUtils.thumbnails = photoActivity.twoAdapterbmp;
            BitmapUtils.thumbPaths =  photoActivity.twoAdapterdrr;
            BitmapUtils.limit = photoActivity.currentIndex;
        } else {
            BitmapUtils.bitmaps = photoActivity.bmp;
            BitmapUtils.paths = photoActivity.drr;
            BitmapUtils.index = photoActivity.pickedIndex;
        }
        //如果remove的paths有数据，删除无用的图片
        for (int i = 0; i < photoActivity.max.size(); i++) {
            FileUtil.delFile(photoActivity.max.get(i));
        }
        photoActivity.finish();
    }





}
