/*
 * Keeps a floating tag text in step with a scrolling city list. While the first visible row is a
 * data row, the tag shows that row's "model" value; it is hidden over header rows and before the
 * adapter exists.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AbsListView;

import java.util.Map;

class CityListViewScrollListener implements AbsListView.OnScrollListener{


    final City_ListView_Activity activity;

    CityListViewScrollListener(City_ListView_Activity activity){
        this.activity=activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // List positions count header views but adapter positions do not; e.g. with one header,
        // firstVisibleItem 3 maps to adapter item 2, and firstVisibleItem 0 hides the tag.
        if(activity.cityAdapter!=null && firstVisibleItem>=activity.cityListView.getHeaderViewsCount()){
            activity.tagText.setVisibility(View.VISIBLE);
            //获取当前可见的第一个item的bean
            Map<String, String> map=activity.cityAdapter.getItem(firstVisibleItem-activity.cityListView.getHeaderViewsCount());
            activity.tagText.setText((CharSequence)map.get("model"));
        }
        else{
            activity.tagText.setVisibility(View.GONE);
        }
    }
}
