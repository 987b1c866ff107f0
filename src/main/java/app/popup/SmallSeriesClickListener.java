/*
 * Handles a tap on a small-series row inside ProductTypePopup. It highlights the row, sends the
 * series' name and ID to the popup's handler as a map in message 4 with arg1 1, and dismisses the
 * popup.
 */
package app.popup;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.ProductCategoryResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SmallSeriesClickListener implements AdapterView.OnItemClickListener {
    final ProductTypePopup.ProductTypeAdapter adapterRef;
    final ProductTypePopup.ProductTypeAdapter.ChildItemAdapter childAdapter;
    /**
     * Raw list of ProductCategoryResponse.SmallSeries, the same list the child adapter shows, so
     * position i indexes both.
     */
    final List smallSeriesList;

    SmallSeriesClickListener(ProductTypePopup.ProductTypeAdapter adapter, ProductTypePopup.ProductTypeAdapter.ChildItemAdapter itemAdapter, List list) {
        adapterRef = adapter;

        childAdapter = itemAdapter;
        smallSeriesList = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        childAdapter.setSelectedChild(i);
        childAdapter.notifyDataSetChanged();
        Map map = new HashMap();
        map.put("ProductSmallSeriesName", ((ProductCategoryResponse.SmallSeries) smallSeriesList.get(i)).getProductSmallSeriesName());
        map.put("ProductSmallSeriesID", ((ProductCategoryResponse.SmallSeries) smallSeriesList.get(i)).getProductSmallSeriesID());
        Message message = adapterRef.getPopup().handler.obtainMessage(4);
        message.obj = map;
        message.arg1 = 1;
        message.sendToTarget();
        adapterRef.getPopup().dismiss();
    }
}
