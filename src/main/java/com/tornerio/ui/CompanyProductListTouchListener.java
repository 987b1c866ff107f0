/*
 * On a touch-down, opens a category drop-down for the product list activity, or shows a toast when
 * categories are still loading or none exist. It reads the activity's loaded flag, category list,
 * category data and handler, and places the popup under titleBar using the screen width.
 */
package com.tornerio.ui;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.popup.ProductTypePopup;

class CompanyProductListTouchListener implements View.OnTouchListener {

    final CompanyProductList list;
    CompanyProductListTouchListener(CompanyProductList list){
        this.list=list;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While categoriesLoaded is false the categories are treated as still being fetched.
                if (!list.categoriesLoaded) {
                    Toast.makeText(CompanyProductList.instance, "分类信息获取中……", Toast.LENGTH_SHORT).show();
                } else if (list.categoryList.size() == 0 || list.productCategories == null) {
                    Toast.makeText(CompanyProductList.instance, "暂无分类", Toast.LENGTH_SHORT).show();
                } else {
                    // The popup gets the activity's handler together with both category
                    // collections.
                    ProductTypePopup popupWindow = new ProductTypePopup(list,
                            list.mHandler, list.categoryList, list.productCategories);

                    DisplayMetrics dm = new DisplayMetrics();  // 获取屏幕宽度
                    list.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;

                    // Shifts the popup left of titleBar's left edge by half the screen width minus
                    // 60 px; e.g. a 1080 px wide screen gives an x offset of -480.
                    popupWindow.showAsDropDown(list.titleBar, -(screenWidth / 2 - 60), 0);
                    popupWindow.update();
                }
                break;
        }
        // Returns true for every action, so every touch is consumed here, whether or not a popup
        // opened.
        return true;
    }
}
