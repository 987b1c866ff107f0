/*
 * Applies a sort option chosen from the sort popup to the product list page currently shown, then
 * reloads that list.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.List;

class ProductManagerMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ProductManagerActivity activity;
    final List list;

    ProductManagerMenuItemClickListener(ProductManagerActivity productManagerActivity, List list) {
        this.activity = productManagerActivity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The popup is closed first, so it disappears even when no list is reloaded.
        if (this.activity.sortPopupWindow != null && this.activity.sortPopupWindow.isShowing()) {
            this.activity.sortPopupWindow.dismiss();
        }
        // Each menu entry is a HashMap whose "menu_name" text is turned into a sort type by
        // getSortType. An entry of another type throws ClassCastException.
        int sortType = this.activity.getSortType((String) ((HashMap) this.list.get(position)).get("menu_name"));
        // currentPage 0 reloads the selling fragment and 1 reloads the under-shelf fragment. Any
        // other value, for example 2, returns after closing the popup.
        int page = activity.currentPage;
        if (page != 0) {
            if (page !=1) {
                return;
            }
            activity.underShelfFragment.setOrderType(sortType);
            activity.underShelfFragment.loadList();
            return;
        }
        activity.sellingFragment.setOrderType(sortType);
        activity.sellingFragment.loadList();
    }
}
