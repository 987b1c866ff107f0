/*
 * Handles one page of the PSIM list request for PSIMActivity. A non-empty page is appended to
 * items with every entry unchecked, then the list is told the page has loaded. An empty first page
 * shows the empty view and stops there. On error the page index steps back one, never below 1,
 * before reporting the load as finished.
 */
package com.tornerio.ui;

import android.util.Log;

import com.tornerio.bean.PSIMItemBean;
import com.tornerio.bean.PSIMResponseBean;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class PsimResponseCallback extends ResponseCallback<PSIMResponseBean> {
		final PSIMActivity activity;

		PsimResponseCallback(PSIMActivity psimActivity) {
			super();
			this.activity = psimActivity;
		}

		@Override
		public void onSuccess(PSIMResponseBean psimResponseBean) {

			if (psimResponseBean != null && psimResponseBean.getTypes() != null && psimResponseBean.getTypes().getList() != null
					&& psimResponseBean.getTypes().getList().size() > 0) {

				List<PSIMItemBean> newData = psimResponseBean.getTypes().getList();

				List<PSIMItemBean> list = new ArrayList<PSIMItemBean>();
				for (PSIMItemBean newDatum : newData) {
					PSIMItemBean selectBean = newDatum;
					// The beans from the response are reset to unchecked in place rather than
					// copied.
					selectBean.setCheck(false);
					list.add(selectBean);
				}
				activity.items.addAll(list);
				activity.adapter.setItems(activity.items);
				activity.adapter.notifyDataSetChanged();


			} else {
				//显示空界面
				if (activity.pageIndex == 1) {
					Log.i("Draco", "没数据==========");
					activity.showEmptyView("暂无数据");
					return;
				}
			}

			// An empty page after the first still reaches here, ending the load without adding
			// rows.
			activity.psim_rv.onDataLoaded(activity.pageIndex);

		}

		@Override
		public void onError() {
			if (activity.pageIndex > 1) {
				activity.pageIndex--;
			}
			activity.psim_rv.onDataLoaded(activity.pageIndex);
		}
	}
