/*
 * A full-screen popup that lists strings and reports the chosen one to a StateSelectListener. The
 * constructor copies the items into its own list and keeps the preselected index, which
 * StateItemAdapter highlights. initView then attaches the adapter and sets size, focus, a
 * transparent background and the enter/exit animation. A click on a row root passes its position
 * and string to the listener and dismisses the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class StateSelectPopup extends PopupWindow implements View.OnClickListener {

    StateSelectListener listener;

    /**
     * Index that StateItemAdapter draws in the focus color.
     */
    int selectedIndex;
    Context context;
    /**
     * The popup's own list; the constructor clears it and copies the caller's elements in, so
     * later changes to the caller's list are not seen here.
     */
    List<String> items = new ArrayList<String>();
    private ListView listView;

    public StateSelectPopup(Context context, int selectedIndex, List<String> items, StateSelectListener listener) {
        super(context);

        this.context = context;
        this.selectedIndex = selectedIndex;
        this.items.clear();
        this.items.addAll(items);
        this.listener = listener;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_state_layout, null);
        setContentView(contentView);
        contentView.findViewById(R.id.ll_parent).setOnClickListener(new CloseOnClick(this));

        listView = (ListView) contentView.findViewById(R.id.lv_category);

        StateItemAdapter adapter = new StateItemAdapter(this, context, R.layout.item_common_popup_list, items);
        listView.setAdapter(adapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Uses the enter/exit animation style for showing and hiding.
        setAnimationStyle(R.style.popup_enter_out_anim);
    }

    @Override
    public void dismiss() {

        super.dismiss();

    }

    /**
     * The row position comes from the view tag, which must be an Integer within the items range. A
     * missing tag throws NullPointerException when unboxed, and listener must be non-null.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_item_root) {
            int position = (int) v.getTag();
            listener.onSelect(position, items.get(position));
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取需要在其下方显示的控件的位置信息
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Height above the space left for the popup. For example, an anchor at 300 with height
            // 100 gives 400, so a 1920 screen leaves 1520.
            int popupHeight = location[1] + anchor.getHeight();
            //计算出留给下拉菜单的剩余高度
            int remainHeight = (context instanceof AppCompatActivity ? CommonUtils.getScreenHeight((AppCompatActivity) context) : -10) - popupHeight;
            //设置剩余高度
            this.setHeight(remainHeight);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Callback that receives the chosen position and its string.
     */
    public interface StateSelectListener {
        void onSelect(int position, String key);
    }
}
