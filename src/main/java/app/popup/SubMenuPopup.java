/*
 * Shows a submenu as a list of button names below a parent view and turns a tap into the action
 * named by that button's type string. The constructor wires the adapter, a footer row and the item
 * listener, sizes the window to the parent's width, and installs OutsideTouchListener. onItemClick
 * closes the popup if it is showing, then opens a web page, starts a scan, camera, gallery or map
 * screen for a result, or sends the button's key as an auto-reply. The scan, camera, gallery, map
 * and click paths cast the context to ChatFriendMessageActivity, so those types need the popup
 * created from that screen.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.bean.response.UserMenuResponse;
import com.tornerio.ui.MipcaActivityCapture;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.MapLocationActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.component.SimpleInputPanelView;

import java.io.File;
import java.util.ArrayList;

public class SubMenuPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Backs both the adapter rows and the click dispatch, which share positions.
     */
    private ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> subButtons;
    private Context context;
    private DisplayMetrics metrics;
    private SubMenuAdapter adapter;
    private View contentView;
    private ListView subList;
    private String menuTitle;// 菜单标题
    private SimpleInputPanelView.OnOperationListener operationListener;

    /**
     * The width is read from parent right away, so parent must already be laid out; an unmeasured
     * view reports width 0. context must be an Activity, since it is cast to one below.
     */
    public SubMenuPopup(Context context, ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> subButton, View parent, String menuTitle, SimpleInputPanelView.OnOperationListener onOperationListener) {
        super();
        this.subButtons = subButton;
        this.context = context;
        this.menuTitle = menuTitle;
        this.operationListener = onOperationListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.panel_class_popupwindow_layout, null);
        subList = (ListView) contentView.findViewById(R.id.panel_class_pop_listview);
        adapter = new SubMenuAdapter();
        LinearLayout footer11 = (LinearLayout) inflater.inflate(R.layout.listview_foot_fengexian, null);
        // The footer is added before setAdapter, and it takes the position right after the last
        // button, which onItemClick ignores.
        subList.addFooterView(footer11);
        subList.setAdapter(adapter);
        subList.setOnItemClickListener(this);

        metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        setWidth(parent.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mystyle);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(colorDrawable);
        setTouchInterceptor(new OutsideTouchListener(this));
    }

    // 二级菜单按下
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.info("Draco", "点击---------" + position);
        if (this.isShowing()) {
            dismiss();
        }
        // Skips taps on the footer. With 3 buttons, the footer is at position 3, and 3 < 3 fails.
        // A null or unknown type matches no branch, so such a tap only closes the popup.
        if (position < subButtons.size()) {
            String type = subButtons.get(position).getType();
            if ("view".equals(type)) {
                Intent intent = new Intent(context, ShowNetPagesActivity.class);
                // Joins the current user's customer id to the button URL with '&' as one more
                // query parameter, and passes the button name along.
                intent.putExtra("url", subButtons.get(position).getUrl() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                intent.putExtra("AccountID", "");
                intent.putExtra("ShangqingTitle", "");
                intent.putExtra("CompanyName","");
                intent.putExtra("name", subButtons.get(position).getName());
                context.startActivity(intent);
            } else if ("scancode_waitmsg".equals(type)) {
                Intent intent = new Intent();
                intent.setClass(context, MipcaActivityCapture.class);
                // scancode_waitmsg and scancode_push are handled the same way: both start the
                // capture screen with request code 5.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((ChatFriendMessageActivity) context).startActivityForResult(intent, 5);
            } else if ("scancode_push".equals(type)) {
                Intent intent = new Intent();
                intent.setClass(context, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((ChatFriendMessageActivity) context).startActivityForResult(intent, 5);
            } else if ("pic_sysphoto".equals(type)) {
                // 启动系统相机
                ((ChatFriendMessageActivity) context).customInputPanelView.photoFile = new File(Constant.CACHE_DIR + "/" + System.currentTimeMillis() + ".jpg");
                // The new file, named from the current time in milliseconds, is stored on the
                // activity's input panel. The camera is told to write there via EXTRA_OUTPUT, and
                // the result comes back under request code 1.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(((ChatFriendMessageActivity) context).customInputPanelView.photoFile));
                ((ChatFriendMessageActivity) context).startActivityForResult(intent, 1);
            } else if ("pic_photo_or_album".equals(type)) {
                // Asks for any image content, with the result under request code 2.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                ((ChatFriendMessageActivity) context).startActivityForResult(intent, 2);
            } else if ("location_select".equals(type)) {
                // Opens the map picker, with the result under request code 4.
                Intent intent = new Intent(context, MapLocationActivity.class);
                ((ChatFriendMessageActivity) context).startActivityForResult(intent, 4);
            } else if ("click".equals(type)) {
                ((ChatFriendMessageActivity) context).sendAutoReplay(subButtons.get(position).getKey());
            }
        }
    }

    /**
     * Its count matches subButtons only; ListView adds the footer row on its own.
     */
    class SubMenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return subButtons.size();
        }

        @Override
        public Object getItem(int position) {
            return subButtons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            SubMenuViewHolder viewHolder = null;
            // Inflates a row and caches its TextView in a holder tag only when no view can be
            // recycled. A recycled view reuses its holder, so only the text is rebound.
            if (convertView == null) {
                viewHolder = new SubMenuViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.panel_class_listview_adapter_item, null);
                viewHolder.nameText = (TextView) view.findViewById(R.id.panel_class_item_text);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (SubMenuViewHolder) view.getTag();
            }
            viewHolder.nameText.setText(subButtons.get(position).getName());
            return view;
        }
    }

    class SubMenuViewHolder {
        private TextView nameText;
    }
}
