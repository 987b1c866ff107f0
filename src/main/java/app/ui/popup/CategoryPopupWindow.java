/*
 * Builds a two-level picker popup from a layout with two lists. The left list shows the names of
 * productCategories in order; choosing one either reports it to the handler and closes, when it
 * has no children, or refills the right list's backing names and notifies its adapter. Choosing on
 * the right reports that child and closes. Reports are handler messages, so they arrive on the
 * handler's thread.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.ui.R;
import com.tornerio.bean.response.ProductCategoryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product category picker of a company's product list: big series on the left, the chosen
 * series' small series on the right. A big series without small series is reported at once as
 * message 5 (obj: the ProductCategoryResponse); a small series as message 4 (obj: a map with
 * ProductSmallSeriesID and ProductSmallSeriesName). The popup closes after reporting.
 */
public class CategoryPopupWindow extends PopupWindow {

    static final int MSG_SMALL_SERIES = 4;
    static final int MSG_BIG_SERIES = 5;

    private final Handler handler;
    /**
     * Row positions of the left list index straight into this list, since its names were added in
     * the same order.
     */
    private final List<ProductCategoryResponse> series;
    /**
     * The live backing list of smallAdapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing it.
     */
    private final List<String> smallNames = new ArrayList<String>();
    /**
     * Parallel to smallNames: the right list's row 2 is smallSeries.get(2). Empty until a big
     * series with children is chosen.
     */
    private List<ProductCategoryResponse.SmallSeries> smallSeries = new ArrayList<ProductCategoryResponse.SmallSeries>();
    private ArrayAdapter<String> smallAdapter;

    /**
     * @param categories        the screen's local category list (not shown)
     * @param productCategories the big series as the server gave them
     */
    public CategoryPopupWindow(Context context, Handler handler,
                               List<ProductCategoryResponse> categories,
                               List<ProductCategoryResponse> productCategories) {
        super(context);
        this.handler = handler;
        this.series = productCategories;

        View contentView = View.inflate(context, R.layout.class_two_grade, null);
        setContentView(contentView);
        ListView bigList = (ListView) contentView.findViewById(R.id.class_lv_1);
        ListView smallList = (ListView) contentView.findViewById(R.id.class_lv_2);

        List<String> bigNames = new ArrayList<String>();
        for (ProductCategoryResponse item : series) {
            bigNames.add(item.getProductSeriesName());
        }
        bigList.setAdapter(new ArrayAdapter<String>(context, R.layout.item_textview,
                R.id.item_text_one, bigNames));
        smallAdapter = new ArrayAdapter<String>(context, R.layout.item_textview,
                R.id.item_text_one, smallNames);
        smallList.setAdapter(smallAdapter);

        bigList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectSeries(position);
            }
        });
        smallList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectSmallSeries(position);
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    void selectSeries(int position) {
        ProductCategoryResponse chosen = series.get(position);
        List<ProductCategoryResponse.SmallSeries> children = chosen.getProductSmallSeriesList();
        // A null and an empty child list both count as a leaf series.
        if (children == null || children.isEmpty()) {
            Message msg = handler.obtainMessage(MSG_BIG_SERIES, chosen);
            msg.sendToTarget();
            dismiss();
            return;
        }
        // Both lists are refilled before notifyDataSetChanged so right-hand row positions keep
        // matching smallSeries.
        smallSeries = children;
        smallNames.clear();
        for (ProductCategoryResponse.SmallSeries child : children) {
            smallNames.add(child.getProductSmallSeriesName());
        }
        smallAdapter.notifyDataSetChanged();
    }

    void selectSmallSeries(int position) {
        ProductCategoryResponse.SmallSeries chosen = smallSeries.get(position);
        Map<String, Object> result = new HashMap<String, Object>();
        // Fixed string keys; whoever handles the message has to read the same two.
        result.put("ProductSmallSeriesID", chosen.getProductSmallSeriesID());
        result.put("ProductSmallSeriesName", chosen.getProductSmallSeriesName());
        // obtainMessage targets this handler, and sendToTarget queues the message on it rather
        // than calling it directly.
        Message msg = handler.obtainMessage(MSG_SMALL_SERIES, result);
        msg.sendToTarget();
        dismiss();
    }
}
