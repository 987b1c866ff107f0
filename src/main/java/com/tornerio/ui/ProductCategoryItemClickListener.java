/*
 * Handles a tap on a product series in the category list: it marks that series as the only chosen
 * one, refreshes the adapter, then either returns the series as the result or opens the series
 * screen.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.ProductCategoryResponse;

class ProductCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ProductCategoryActivity mTarget;

    ProductCategoryItemClickListener(ProductCategoryActivity target) {
        this.mTarget = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductCategoryResponse.TypesEntity.SeriesListEntity item = (ProductCategoryResponse.TypesEntity.SeriesListEntity) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mTarget.mContext, Public_Activity.class);
        //大
        intent.putExtra("BigSeriseId", item.ProductSeriesID); //转入二级分类的参数序列id
        intent.putExtra("BigSeriseName", item.ProductSeriesName);
        // The position travels as a string, and the small-series extras are sent as empty strings.
        intent.putExtra("big_posion", String.valueOf(position));
        //小
        intent.putExtra("SimallSeriseId", "");
        intent.putExtra("SimallSeriseName", "");
        intent.putExtra("simall_posion", "");

        intent.putExtra("isFromProductCategory", true);

        for (ProductCategoryResponse.TypesEntity.SeriesListEntity seriesListEntity : mTarget.seriesList) {
            // Compared by identity: the tapped object gets isChoose true and every other entry
            // false.
            if(item == seriesListEntity){
                seriesListEntity.isChoose = true;
            }else {
                seriesListEntity.isChoose = false;
            }
        }
        mTarget.categoryAdapter.notifyDataSetChanged();


        // When seriesFrom is "1", the same intent is returned with RESULT_OK and the screen
        // finishes; otherwise the position is kept as pageIndex, isLoading is set and the series
        // screen is started.
        if("1".equals(mTarget.seriesFrom)){
            mTarget.setResult(Activity.RESULT_OK, intent);
            mTarget.finish();
        }else {
            mTarget.pageIndex = position;
            mTarget.isLoading = true;
            mTarget.startActivity(intent);
        }

    }
}
