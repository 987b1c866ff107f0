/*
 * Shows a prompt image for the shop feature, scaled to the full screen width with its height kept
 * in the image's aspect ratio. It sits under a title bar whose left icon is handled by
 * PromptCloseListener.
 */
package com.tornerio.ui;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class WShopPromptActivity extends CommonBaseActivity {
    private SoleImageView promptImage;
    private TextView mTitleText;

    /**
     * 初始化组件
     */
    private void initView() {
        mTitleText = (TextView) findViewById(R.id.title_mid_tv);
        mTitleText.setText(R.string.wshop);
        findViewById(R.id.title_left_iv).setOnClickListener(new PromptCloseListener(this));
        promptImage = (SoleImageView) findViewById(R.id.iv_prompt);

        // Only the bounds are decoded, so outWidth and outHeight are filled without allocating a
        // bitmap; the image itself is applied later as a background.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //不去真的解析图片，只是获取图片的头部信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.wshop_prompt, options);

        WindowManager windowManager = getWindowManager();
        Point point = new Point();                              // 获取了 屏幕宽高数据对象
        windowManager.getDefaultDisplay().getSize(point);
        int width = point.x;                                // 屏幕宽
        // Multiplying before dividing keeps integer precision: a 750×1334 image on a screen 1080
        // pixels wide gives 1080*1334/750 = 1920 after truncation.
        int height = width * options.outHeight / options.outWidth;    // 按屏幕宽等比缩放后的图片高

        // 调整图片的显示比例
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        promptImage.setLayoutParams(layoutParams);
        promptImage.setBackgroundResource(R.drawable.wshop_prompt);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call there depends on
        // it.
        setContentView(R.layout.activity_wshop_prompt);
        initView();
    }

}
