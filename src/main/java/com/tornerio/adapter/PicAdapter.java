/*
 * Feeds an image banner pager from a list whose element class depends on the type code given at
 * construction. instantiateItem maps the pager position onto the list and casts the element to the
 * matching bean, or to String for codes 4 and 7. It copies the picture, title, link and, for code
 * 5, the product and account ids into shared fields. It then builds a SoleImageView whose click
 * listener gets a snapshot of those values. With more than one element the page count is very
 * large, so the pager can keep scrolling through repeats.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornerio.bean.BannerBean;
import com.tornerio.bean.RecyclerItem;
import com.tornerio.bean.response.LogisticsAdResponse;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.bean.response.ProductAdResponse;
import com.tornerio.bean.response.WShopResponse;
import com.tornerio.view.SoleImageView;

import java.util.List;

public class PicAdapter<T> extends PagerAdapter {
    List<T> items;
	Context context;
	/**
	 * Picks the cast in instantiateItem; elements of another class than the one the code expects
	 * raise ClassCastException.
	 */
	int type;

    /**
     * Scratch values rewritten by each instantiateItem call; fields a branch does not set keep the
     * value from the page built before, for example code 7 sets only picUrl.
     */
    String picUrl = "";
    int productId;
    int accountId;
    String title = "";
    String linkUrl = "";
    //保存产品名称，产品id，图片路径

    public PicAdapter(Context context, List<T> beans, int type) {
        this.items =  beans;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // One element gives a single page with no wrapping; otherwise 50000 virtual pages cycle
        // through the list.
        if (items.size() == 1) {
            return 1;
        } else {
            return items != null ? 50000 : 0;
        }

    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (items != null && items.size()>0) {
			// The modulo wraps the virtual position onto the list; with 3 items, position 7 maps
			// to index 1.
			int pos = position % items.size();
            T t = items.get(pos);
            if (type == 1) {
                RecyclerItem item = (RecyclerItem) t;
                picUrl = item.AdPicUrl;
                this.title = item.AdTitle;
                this.linkUrl = item.AdUrl;
            } else if (type == 2) {
                WShopResponse.TypesEntity.AppAdEntity adEntity = (WShopResponse.TypesEntity.AppAdEntity)t;
                picUrl = adEntity.getAdPicUrl();
                this.linkUrl = adEntity.getAdUrl();
            } else if (type == 3) {
                ProductAdResponse.TypesBean.AdsBean adsBean = (ProductAdResponse.TypesBean.AdsBean)t;
                picUrl = adsBean.getAdPicUrl();
                this.title = adsBean.getAdTitle();
                this.linkUrl = adsBean.getAdUrl();
            } else if (type == 4) {
                String url = (String)t;
                this.picUrl = url;
                this.title = url;
                this.linkUrl = url;
            } else if (type == 5) {
                NewProductIndexResponse.TypesBean.AdsBean adsBean = (NewProductIndexResponse.TypesBean.AdsBean)t;
                this.picUrl = adsBean.getProductImg();
                this.title = adsBean.getProductName();
                this.linkUrl = adsBean.getAdUrl();
                this.productId = adsBean.getProductID();
                this.accountId = adsBean.getAccountID();
            } else if (type == 6) {
                BannerBean.TypesBean.AdDataBean adDataBean = (BannerBean.TypesBean.AdDataBean)t;
                this.picUrl = adDataBean.getAdPicUrl();
                this.title = adDataBean.getAdTitle();
                this.linkUrl = adDataBean.getAdUrl();
            }
            else if (type == 7) {
                String url = (String)t;
                this.picUrl = url;

            } else if (type == 8) {
                LogisticsAdResponse.TypesBean.AdDataBean adDataBean = (LogisticsAdResponse.TypesBean.AdDataBean)t;
                this.picUrl = adDataBean.getAdPicUrl();
                this.title = adDataBean.getAdTitle();
                this.linkUrl = adDataBean.getAdUrl();
            }

            SoleImageView view = new SoleImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageUrl(picUrl);
            container.addView(view);
            // Copied to locals so the listener keeps this page's values after the shared fields
            // are rewritten for the next page.
            int productId = this.productId;
            int accountId = this.accountId;
            String url = this.linkUrl;
            String title = this.title;
            view.setOnClickListener(new PicClickListener(this, pos, url, productId, accountId, title));
            return view;
		}
		// A null or empty list yields no page view.
		return null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view returned by instantiateItem, so removing it undoes the addView
		// made there.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself as the page
		// key.
		return view == object;
	}

}
