/*
 * Handles a tap on a filter column row by remembering its position on the activity and opening
 * ScreenActivity for a result. The column's id and name are taken from either brandColumnList or
 * columnList, and the reply comes back under request code columnLimit.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
  final FilterActivity activity;

  FilterItemClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    //点击条目跳转到筛选更多
    activity.selectedPosition = position;
    Intent intent = new Intent();
    intent.setClass(activity.mContext, ScreenActivity.class);
    intent.putExtra("id", 4);
    // A fromHotBrand of -1 selects the plain columnList; any other value reads brandColumnList and
    // is forwarded as fromGvHotBrand.
    if (activity.fromHotBrand != -1) {
      intent.putExtra("industryColumnID", activity.brandColumnList.get(position).getIndustryColumnID());
      intent.putExtra("title", activity.brandColumnList.get(position).getIndustryColumnName());
      intent.putExtra("fromGvHotBrand", activity.fromHotBrand);
    } else {
      intent.putExtra("industryColumnID", activity.columnList.get(position).getIndustryColumnID());
      intent.putExtra("title", activity.columnList.get(position).getIndustryColumnName());
    }
    activity.startActivityForResult(intent, FilterActivity.columnLimit);
  }
}
