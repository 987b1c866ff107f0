/*
 * Renders a chat-room card for a message whose JSON content describes a carriage request or offer,
 * and opens a detail screen when it is tapped. initMessage must run first: it stores the message,
 * re-inflates the layout, binds the three text views and fills them according to fileType "38" or
 * "37". onClick later re-parses the same msg.content to read its "ID" and passes it, with a "from"
 * flag of 0 or 1, to AcceptCarriageDetailActivity.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.ui.AcceptCarriageDetailActivity;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

import org.json.JSONObject;

/**
 * 聊天室内物流承运
 *
 */
public class OtherGxlwlView extends LinearLayout implements View.OnClickListener {
    public OtherGxlwlView(Context context) {
        super(context);
        _context = context;
    }

    public OtherGxlwlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
    }

    public OtherGxlwlView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        _context = context;
    }

    /**
     * Kept from whichever constructor ran; used both to inflate the layout and to start the detail
     * activity.
     */
    private Context _context;
    private float itemHeight;

    private TextView titleName;
    private TextView titleContent;
    private TextView titleAddress;
    private SoleImageView orderImg;

    private String shangqingID;
    private Message msg;
    private OthersChatItemView parentView;

    public void initMessage(OthersChatItemView view,Message msg){
        this.parentView = view;
        this.msg = msg;
        // Clearing first means binding the same view again replaces the old layout instead of
        // stacking a second copy.
        removeAllViews();
        addView(LayoutInflater.from(_context).inflate(R.layout.other_gxlwl_layout, null), 0);

        LinearLayout the_linear = findViewById(R.id.other_gylwl_liner);
        // Only this container gets the listener, which is why onClick checks for this id.
        the_linear.setOnClickListener(this);

        titleName = findViewById(R.id.tv_gyl_title);//有人要用你的车，点击查看
        titleContent = findViewById(R.id.tv_gyl_title_name);//白糖 平板车
        titleAddress = findViewById(R.id.tv_gyl_address);//天海东路_板集路

        if(StringUtils.isNotEmpty(msg.content)){
            JSONObject json ;
            try{
                json = new JSONObject(msg.content);
            }catch(Exception e){
                // On malformed JSON the freshly inflated layout keeps its default texts.
                return;
            }

            if("38".equals(msg.fileType)){//干线要物流

                String shipType = json.optString("ShipType");
                // Car wording only when ShipType is exactly "汽运"; any other value, including a
                // missing key, gets the ship wording.
                if(StringUtils.isNotEmpty(shipType) && shipType.equals("汽运")){
                    titleName.setText("有人要用你的车，点击查看");
                }else{
                    titleName.setText("有人要用你的船，点击查看");
                }
                // optString yields "" for missing keys, so CargoName "A" with no ShipType shows "A
                // ".
                titleContent.setText(json.optString("CargoName") + " " + json.optString("ShipType"));
                // StartShipCity "X" and EndShipCity "Y" display as "X_Y".
                titleAddress.setText(json.optString("StartShipCity")  + "_"  + json.optString("EndShipCity"));
            }else if("37".equals(msg.fileType)){
                titleName.setText("有人要承运你的货物，点击查看");
                titleContent.setText("单价: " + json.optString("ShipPrice") + "元/吨");
                titleAddress.setText("总价: " + json.optString("TotalPrice") + "元");

            }else{
                // Any other fileType leaves the layout's default texts in place.
                return;
            }


        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.other_gylwl_liner){
            JSONObject json = null;
            if(msg != null){
                try{
                    // The JSON is parsed again here rather than cached, so the ID always comes
                    // from the current msg.
                    json = new JSONObject(msg.content);
                }catch (Exception e){
                    return;
                }
            }
            Intent in = new Intent();
            in.setClass(_context,AcceptCarriageDetailActivity.class);
            // "from" is 0 for fileType "38" and 1 for "37"; other types start the activity without
            // it.
            if("38".equals(msg.fileType)){//干线要物流
                in.putExtra("from",0);
            }else if("37".equals(msg.fileType)){
                in.putExtra("from",1);
            }
            in.putExtra("Id",json.optString("ID"));
            _context.startActivity(in);
        }
    }
}
