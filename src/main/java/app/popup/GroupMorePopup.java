/*
 * Builds a full-width drop-down menu of text rows and picks the visible rows in two passes: first
 * by the mode string, then by the numeric type. Because the type pass runs second, it can hide a
 * row the mode pass just showed. initViews must run before both passes, since they use the row
 * fields it fills. Tapping a row sends an empty message to the caller's Handler, and its what code
 * names the row. Only the company row, which opens CreateCompanyInfoActivity, and the setting and
 * space rows close the popup themselves.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.ui.CreateCompanyInfoActivity;
import com.tornerio.utils.Logger;
import com.example.ui.R;

public class GroupMorePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Used only to start CreateCompanyInfoActivity from the company row.
     */
    private Activity activity;

    private TextView item1;
    private TextView item2;
    private TextView item3;
    private TextView item4;
    private TextView item5;
    private TextView companyItem;

    private TextView separator1;
    private TextView separator2;
    private TextView separator3;
    private TextView separator4;
    private TextView separator5;
    private TextView separator6;

    private TextView item7;
    private TextView separator7;
    private TextView item8;

    /**
     * Receives the row codes sent from onClick; the messages carry no payload, so the receiver
     * must switch on what.
     */
    private Handler handler;
    private LayoutInflater inflater;
    private View contentView;

    private TextView settingItem;
    private TextView spaceItem;

    /**
     * addChengYuan is compared with equals, so it must not be null. Only "AddChengYuan",
     * "TongShiQuan", "qun", "11" and "12" change anything; any other value leaves the rows as
     * inflated before the type pass.
     */
    public GroupMorePopup(Activity activity, int type, Handler handler, String addChengYuan) {
        this.activity = activity;
        this.handler = handler;

        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.group_public_more_layout, null);

        initViews();


        Logger.debug("yyc", "AddChengYuan====" + addChengYuan);

        // Hides item7 and its separator. This is the only place item7 gets a click listener,
        // because initViews does not register one for it.
        if (addChengYuan.equals("AddChengYuan")) {
            separator7.setVisibility(View.GONE);
            item7.setVisibility(View.GONE);
            item7.setOnClickListener(this);
        }

        // companyItem is shown only in this mode and is explicitly hidden in mode "11".
        if (addChengYuan.equals("TongShiQuan")) {//创建公司显示
            companyItem.setVisibility(View.VISIBLE);
        }
        // Shows item1, item8, item4 and item5, gives item8 and item4 new labels, and hides item7,
        // item3 and item2.
        if (addChengYuan.equals("qun")) {
            item1.setVisibility(View.VISIBLE);
            item8.setVisibility(View.VISIBLE);
            item8.setText("发布圈活动");
            item4.setVisibility(View.VISIBLE);
            item4.setText("发布圈调查");
            item5.setVisibility(View.VISIBLE);
            item7.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
        }

        // After this branch, item1 is the only row among item1 to item8 left visible, unless the
        // type pass hides it too.
        if (addChengYuan.equals("11")) {
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
            item4.setVisibility(View.GONE);
            item5.setVisibility(View.GONE);
            companyItem.setVisibility(View.GONE);
            item7.setVisibility(View.GONE);
            item8.setVisibility(View.GONE);
        }

        // Shows the setting and space rows, which onClick maps to codes 12 and 13, and hides item3
        // and item2.
        if (addChengYuan.equals("12")) {
            settingItem.setVisibility(View.VISIBLE);
            spaceItem.setVisibility(View.VISIBLE);
            item3.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
        }

        // Hides rows by type after the mode pass. For example, mode "qun" with type 2 first shows
        // item4 and item5, and then case 2 hides them again, leaving item1 and item8. Case 5 hides
        // item5 without any separator. Types with no case, such as 0 or 6, change nothing.
        switch (type) {
            case 1:
                item1.setVisibility(View.GONE);
                separator1.setVisibility(View.GONE);
                break;
            case 2:
                item2.setVisibility(View.GONE);
                separator2.setVisibility(View.GONE);
                item3.setVisibility(View.GONE);
                separator3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                separator4.setVisibility(View.GONE);
                item5.setVisibility(View.GONE);
                break;
            case 3:
                item3.setVisibility(View.GONE);
                separator3.setVisibility(View.GONE);
                break;
            case 4:
                item4.setVisibility(View.GONE);
                separator4.setVisibility(View.GONE);
                break;
            case 5:
                item5.setVisibility(View.GONE);
                break;
        }

        //popupwindow宽度与屏幕同宽
        setContentView(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is MATCH_PARENT, so the menu spans its window whatever the screen size.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null transparent background, together with the outside-touchable and focusable
        // settings, lets a touch outside the menu or the back key close it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(dw);

    }

    /**
     * Looks up every row and separator in the inflated layout. It must run before the
     * constructor's visibility passes. It registers this popup as click listener on every row
     * except item7; the separators get no listener.
     */
    private void initViews() {
        item1 = (TextView) contentView.findViewById(R.id.textview1);
        item2 = (TextView) contentView.findViewById(R.id.textview2);
        item3 = (TextView) contentView.findViewById(R.id.textview3);
        item4 = (TextView) contentView.findViewById(R.id.textview4);
        item5 = (TextView) contentView.findViewById(R.id.textview5);

        separator1 = (TextView) contentView.findViewById(R.id.text_line1);
        separator2 = (TextView) contentView.findViewById(R.id.text_line2);
        separator3 = (TextView) contentView.findViewById(R.id.text_line3);
        separator4 = (TextView) contentView.findViewById(R.id.text_line4);
        separator5 = (TextView) contentView.findViewById(R.id.text_line5);
        separator6 = (TextView) contentView.findViewById(R.id.text_line6);

        companyItem = (TextView) contentView.findViewById(R.id.textview6);
        item7 = (TextView) contentView.findViewById(R.id.textview7);
        separator7 = (TextView) contentView.findViewById(R.id.text_line7);
        item8 = (TextView) contentView.findViewById(R.id.textview8);
        settingItem = (TextView) contentView.findViewById(R.id.mtv_disc_setting);
        spaceItem = (TextView) contentView.findViewById(R.id.mtv_disc_space);

        item8.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        item5.setOnClickListener(this);
        companyItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        spaceItem.setOnClickListener(this);
    }

    /**
     * Rows that send a message leave the popup open. Only the company, setting and space rows call
     * dismiss here.
     */
    @Override
    public void onClick(View v) {
        // Handler codes: textview1 sends 10 and textview8 sends 11. The others send their own row
        // number; the setting and space rows (mode "12") close the menu and send 12 and 13.
        switch (v.getId()) {
            case R.id.textview1:
                handler.sendEmptyMessage(10);
                break;
            case R.id.textview2:
                handler.sendEmptyMessage(2);
                break;
            case R.id.textview3:
                handler.sendEmptyMessage(3);
                break;
            case R.id.textview4:
                handler.sendEmptyMessage(4);
                break;
            case R.id.textview5:
                handler.sendEmptyMessage(5);
                break;
            case R.id.textview6:
                // Closes the menu first, then opens the company screen with the extra
                // "TongShiQuan" set to "tongshiquan".
                dismiss();
                Intent intent = new Intent(activity, CreateCompanyInfoActivity.class);
                intent.putExtra("TongShiQuan", "tongshiquan");
                activity.startActivity(intent);
                break;
            case R.id.textview7:
                handler.sendEmptyMessage(7);
                break;

            case R.id.textview8:
                handler.sendEmptyMessage(11);
                break;
            case R.id.mtv_disc_setting:
                dismiss();
                handler.sendEmptyMessage(12);
                break;
            case R.id.mtv_disc_space:
                dismiss();
                handler.sendEmptyMessage(13);
                break;
        }
    }
}
