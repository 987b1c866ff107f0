/*
 * Turns the development-history response into ViewPager pages for DevelopHistoryActivity. A
 * missing or empty level at any depth of the response shows the empty message. Otherwise each
 * entry gets a flag by position parity and a page index, and the entries are appended to the
 * activity's shared dataList. One DevelopHistoryFragment is then created for each group of three
 * entries. A request error dismisses the dialog and shows a timeout message.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.DevelopHistoryResponse;
import com.tornerio.ui.fragment.DevelopHistoryFragment;

import java.util.List;

class DevelopHistoryCallback extends com.tornerio.utils.ResponseCallback<DevelopHistoryResponse> {
     
     private final DevelopHistoryActivity activity;
     
     DevelopHistoryCallback(DevelopHistoryActivity activity) {
          super();
          this.activity = activity;
     }
     
     @Override
     public void onSuccess(DevelopHistoryResponse developHistoryResponse) {
          this.activity.loadingDialog.dismiss();
          if (developHistoryResponse == null) {
               this.activity.showEmpty("暂无发展历程");
          }
          else if (developHistoryResponse.getTypes() == null) {
               this.activity.showEmpty("暂无发展历程");
          }
          else if (developHistoryResponse.getTypes().getDeve() == null) {
               this.activity.showEmpty("暂无发展历程");
          }
          else if (developHistoryResponse.getTypes().getDeve().size() <= 0) {
               this.activity.showEmpty("暂无发展历程");
          }
          else {
               List histories = developHistoryResponse.getTypes().getDeve();
               for (int i = 0; i < histories.size(); i++) {
                    // Even positions get normal true and odd positions false, so rows alternate.
                    // setFragmentIndex(i / 3) assigns pages: entries 0–2 go to page 0 and entries
                    // 3–5 to page 1.
                    if (i % 2 == 0) {
                         ((DevelopHistoryResponse.TypesBean.DeveBean) histories.get(i)).setNormal(true);
                    }
                    else {
                         ((DevelopHistoryResponse.TypesBean.DeveBean) histories.get(i)).setNormal(false);
                    }
                    ((DevelopHistoryResponse.TypesBean.DeveBean) histories.get(i)).setFragmentIndex(i / 3);
               }
               // Entries are added to whatever dataList already holds rather than replacing it.
               this.activity.dataList.addAll(histories);
               int j = 0;
               while (j < histories.size()) {
                    // 每3条数据一页
                    if (j % 3 == 0) {
                         // A fragment is created at j = 0, 3, 6, …, so 7 entries give pages 0, 1
                         // and 2. Every fragment receives the whole dataList along with its page
                         // index.
                         this.activity.fragments.add(DevelopHistoryFragment.newInstance(j / 3, this.activity.dataList));
                    }
                    j = j + 1;
               }
               // The offscreen limit equals the page count, so every page stays alive once it has
               // been created.
               this.activity.viewPager.setOffscreenPageLimit(this.activity.fragments.size());
               this.activity.viewPager.setAdapter(this.activity.new FragmentsPagerAdapter(this.activity.getSupportFragmentManager(), this.activity.fragments));
          }
     }
     
     @Override
     public void onError() {
          this.activity.loadingDialog.dismiss();
          this.activity.showEmpty("网络连接超时");
     }
}
