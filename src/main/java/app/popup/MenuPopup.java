/*
 * A full-screen menu popup. The constructor inflates popwindow_menu and makes its touch area
 * dismiss the window. It fills a ListView through MenuItemAdapter with the caller's maps and
 * passes item clicks to the caller's listener. When an anchor is given, it shows itself below that
 * anchor. The showAsDropDown override limits the height on API 24 and later to the space from the
 * anchor's bottom edge to the screen height.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuPopup extends PopupWindow {
    /**
     * Kept for showAsDropDown, which needs an AppCompatActivity to read the screen height.
     */
    private  Context context;
    private  LayoutInflater inflater;
    private  View contentView;
    private ListView listView;
    public  MenuPopup(Context context, ArrayList<HashMap<String,Object>> menuItems, View parent, AdapterView.OnItemClickListener itemClickListener)
    {
        super(context);
        this.context = context;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popwindow_menu, null);

        contentView.findViewById(R.id.popuwindowTouch).setOnTouchListener(new DismissTouchListener(this));

        setContentView(contentView);

        listView = (ListView)contentView.findViewById(R.id.listview_pop_menu);

        MenuItemAdapter adapter = new MenuItemAdapter(this,context,R.layout.popwindow_menu_listitem,menuItems);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // A semi-transparent black background dims the screen behind the menu.
        ColorDrawable dw = new ColorDrawable(0x55000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);

        DisplayMetrics dm = new DisplayMetrics();

        int width = dm.widthPixels;

        if(parent != null)
        {
            showAsDropDown(parent,-(width/2-60), 0);
        }
    }
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取需要在其下方显示的控件的位置信息
            int[] location = new int[2];

            anchor.getLocationInWindow(location);
            // This is the Y coordinate of the anchor's bottom edge in window coordinates. For
            // example, a top at 200 with height 120 gives 320, and a screen height of 1920 then
            // leaves 1600 for the popup.
            int popupHeight = location[1] + anchor.getHeight();
            //计算出留给下拉菜单的剩余高度
            int remainHeight = (context instanceof AppCompatActivity ? CommonUtils.getScreenHeight((AppCompatActivity) context) : -10) - popupHeight;
            //设置剩余高度
            this.setHeight(remainHeight);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
