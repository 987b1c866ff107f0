/*
 * Feeds a banner ViewPager with image views built for ad beans. It loops by reporting a very large
 * page count and maps each page position back to an ad by modulo. Ads with a non-empty target URL
 * get an AdClickListener that holds this adapter and the ad index.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornerio.bean.SelectBottomItemIndustryBean;
import com.tornerio.ui.SelectBottomItemIndustryActivity;
import com.tornerio.view.SoleImageView;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * 普通自动轮播的Viewpager适配器
 */

public class SelectBottonItemIndustryViewPagerAdapter extends PagerAdapter {
    private SelectBottomItemIndustryActivity.AutoScrollHandler scrollHandler;

    public SelectBottonItemIndustryViewPagerAdapter(Context context, List<SelectBottomItemIndustryBean.TypesBean.AdsBean> items, SelectBottomItemIndustryActivity.AutoScrollHandler scrollHandler) {

        this.context = context;
        this.items = items;
        this.scrollHandler = scrollHandler;
    }

    Context context;
    List<SelectBottomItemIndustryBean.TypesBean.AdsBean> items;

    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        //注意此处获取的图片的index通过对viewpager的item个数取模获得
        SoleImageView bannerImageView = new SoleImageView(context);
        // E.g. with 3 ads, page 7 maps to ad index 1.
        int index = arg1 % items.size();
        bannerImageView.setImageUrl(items.get(index).getAdPicUrl());
        bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup parentView = (ViewGroup) bannerImageView.getParent();
        if (parentView != null)
            parentView.removeAllViews();
        //设置监听，这里的循环时通过轮播计算得到的
        if (!StringUtils.isEmpty(items.get(index).getAdUrl())) {
            bannerImageView.setOnClickListener(new AdClickListener(this, index));
        }
        arg0.addView(bannerImageView);
        return bannerImageView;
    }

    //如果需要轮播，那么getCount返回Integer.MAX_VALUE，此时该类的position需要对items.size()取模，否则会越界
    @Override
    public int getCount() {
        // A single ad gives one page so the banner does not loop, an empty list gives no pages,
        // and two or more ads loop.
        if (items.size() == 1) {
            return 1;
        } else if (items.size() > 0) {
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes that add.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }

}
