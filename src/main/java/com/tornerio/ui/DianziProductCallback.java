/*
 * Loads paged product data into DianziProductActivity's list. A first page replaces the activity's
 * products, later pages append to them, and setupAdapter is then called to show the result. On
 * error the page index steps back so the same page can be requested again. Every path except a
 * null result ends by calling onLoadComplete on the list.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.lang.reflect.Type;

class DianziProductCallback extends ResponseCallback {
   final DianziProductActivity activity;

   DianziProductCallback(DianziProductActivity activity, Type type) {
      super(type);
      this.activity = activity;
   }

   public void onError() {
      Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
      // Example: a failure while loading page 3 sets pageIndex to 2; a failure on page 1 leaves it
      // at 1.
      if(this.activity.pageIndex > 1) {
         this.activity.pageIndex--;
      }
      this.activity.productList.onLoadComplete();
   }

   public void onSuccess(Object result) {
      if(result != null) {
         CommonListBean bean;
         // A result of any other type ends the load and hides the list instead of throwing.
         try {
            bean = (CommonListBean)result;
         } catch (Exception e) {
            e.printStackTrace();
            this.activity.productList.onLoadComplete();
            this.activity.productList.setVisibility(View.GONE);
            return;
         }

         if(this.activity.pageIndex == 1) {
            this.activity.products.clear();
         }

         this.activity.products.addAll(((CommonTypeBean)bean.getTypes()).getDataList());
         this.activity.setupAdapter();
         // A page with data shows the list; an empty page with no products at all hides it; an
         // empty later page leaves visibility unchanged.
         if(((CommonTypeBean)bean.getTypes()).getDataList().size() > 0) {
            this.activity.productList.setVisibility(View.VISIBLE);
            this.activity.productList.onLoadComplete();
         } else if(this.activity.products.size() == 0) {
            this.activity.productList.setVisibility(View.GONE);
            this.activity.productList.onLoadComplete();
         } else {
            this.activity.productList.onLoadComplete();
         }

         // Only a first-page load scrolls back to the top; appended pages keep the scroll
         // position.
         if(this.activity.pageIndex == 1) {
            this.activity.productList.getLayoutManager().scrollToPosition(0);
         }
      }

   }
}
