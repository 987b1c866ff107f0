/*
 * Closes ImageGridViewActivity when the header back view is clicked, which returns to the previous
 * screen.
 */
package com.tornerio.ui;

import android.view.View;

// 图片九宫格展示 点击头部返回

class ImageGridBackListener implements View.OnClickListener {
    private final ImageGridViewActivity activity;

    ImageGridBackListener(ImageGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
