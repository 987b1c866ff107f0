/*
 * Feeds a list view with personal moment events, using one shared row layout for all six view
 * types and handing each event to the MomentsDynamicPersonalView2 inside the row through bind.
 * getItemViewType turns an event's EventType and InfoType strings into a number from 0 to 5, and
 * getView starts from that number. refreshDateIndex builds the date-prefix map and item count that
 * every bind receives, so it must run again after the shared event list changes. getItemViewType
 * and getView both write the currentEvent field.
 */
package com.tornerio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornerio.bean.PersonalDongTanEventUtil;
import com.tornerio.utils.Logger;
import com.tornerio.view.MomentsDynamicPersonalView2;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class MomentsDongtanAdapter extends BaseAdapter {
    private Handler dongtanHandler;
    private LayoutInflater inflater;

    Activity activity;
    private String ownerId;
    //存储所有数据的列表
    private ArrayList<PersonalDongTanEventUtil.TypesEntity.EventListsEntity> events;
    private boolean firstLoad =true;
    private Handler refreshHandler;

    /**
     * Size of events when refreshDateIndex last ran; this value goes to every bind, while getCount
     * reads the list's current size.
     */
    private  int itemCount;

    /**
     * Scratch field that getItemViewType and getView each overwrite with the item at the position
     * they handle, so its value only has meaning inside those calls.
     */
    private PersonalDongTanEventUtil.TypesEntity.EventListsEntity currentEvent;
     /**
      * The list is kept by reference, so later changes to it show in getCount and getItem at once,
      * but itemCount and datePositions only follow after refreshDateIndex runs again. A null list
      * makes this constructor throw inside refreshDateIndex.
      */
     public  MomentsDongtanAdapter(Activity context,ArrayList<PersonalDongTanEventUtil.TypesEntity.EventListsEntity> events,String ownerId,boolean isNeedRefreshFriend,Handler refHandler) {
        dongtanHandler = new TimeoutHandler(this);
        // Must be created before refreshDateIndex runs at the end of the constructor: the field
        // has no initializer, so put would fail on null.
        datePositions= new HashMap<>();
        this.events = events;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Environment.getExternalStorageDirectory();
        this.ownerId=ownerId;
         this.activity=context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        refreshHandler =refHandler;
        refreshDateIndex();
    }
    private HashMap<String,Integer> datePositions;
    /**
     * Maps the first 10 characters of UpdateTime to the earliest index with that prefix.
     * An UpdateTime shorter than 10 characters is skipped. The map is never
     * cleared, so entries from earlier calls keep their original index.
     */
    public void refreshDateIndex() {
        itemCount=events.size();
        for (int i = 0; i < itemCount;++i) {
            PersonalDongTanEventUtil.TypesEntity.EventListsEntity item= events.get(i);
            // A null UpdateTime throws NullPointerException here; only values shorter than 10
            // characters are skipped.
            if (item.UpdateTime.length() < 10) {
                continue;
            }
            String date=item.UpdateTime.substring(0,10);
            // get returns null for a prefix not seen yet. Example: three items where items 1 and 2
            // share their first 10 characters give two entries, with values 0 and 1.
            Integer position=datePositions.get(date);
            if (StringUtils.isEmpty(position)) {
                datePositions.put(date,i);
            }
        }
    }


    @Override
    public int getCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public PersonalDongTanEventUtil.TypesEntity.EventListsEntity getItem(int position) {
        // Positions at or past the end give null instead of throwing; a negative position still
        // reaches events.get and throws.
        return (position >= getCount()) ? null
                : events != null ? events.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 0 to 5. EventType "1" gives 0 and "3" gives 3. Under "2", InfoType "6" gives 2,
     * "100" gives 5 and any other non-empty value gives 1. Under "4", "6" gives 2 and any other
     * non-empty value gives 4. A null item, an empty or null InfoType under "2" or "4", an empty
     * or null EventType (left at 0, which hits default) and any other number all give 1.
     */
    @Override
    public int getItemViewType(int position) {

        currentEvent= getItem(position);
        if (currentEvent==null){return 1;}
        String eventType=currentEvent.EventType;
        String infoType = currentEvent.InfoType;
        int type=0;
        if (eventType!=null&&!eventType.equals("")){
         // Non-numeric text makes parseInt throw NumberFormatException, and nothing here catches
         // it.
         type=Integer.parseInt(eventType);
        }
        switch (type) {
            case 1:
                type=0;
                break;
            case 2:
                if (infoType==null||infoType.equals("")){
                    return 1;
                }
                if (infoType.equals("6")){
                    type = 2;
                }else if (infoType.equals("1")||infoType.equals("11")){
                    type = 1;
                }else if (infoType.equals("100")){
                    type = 5;
                }else {
                    type = 1;
                }
                break;
            case 3:
                type = 3;
                break;
            case 4:

                if (infoType==null||infoType.equals("")){
                    return 1;
                }
                if (infoType.equals("6")){
                    type = 2;
                }else {
                    type = 4;
                }
                break;
            default:
                type = 1;
                break;
        }
        return type;
    }


    static class MomentsViewHolder {
        private MomentsDynamicPersonalView2 contentView;//内容
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int eventType=getItemViewType(position);
        MomentsViewHolder holder = null;
        currentEvent = getItem(position);
        // With no item, convertView comes back exactly as passed, which is null if no recycled
        // view was given.
        if (currentEvent==null){return convertView;}
        Logger.log("tracer","eventType = "+eventType);
        // Every type inflates the shared layout when no recycled view is passed.
        if (0==eventType||eventType == 1||eventType == 2||eventType == 3||eventType == 4||eventType == 5){
            if (convertView == null) {
                holder = new MomentsViewHolder();
                convertView = inflater.inflate(
                        R.layout.moments_dongtai_personal_layout2, null);
                holder.contentView= (MomentsDynamicPersonalView2) convertView.findViewById(R.id.dongtai_contain);
                convertView.setTag(R.id.tag_first, holder);
            } else {
                holder = (MomentsViewHolder) convertView.getTag(R.id.tag_first);
            }
            holder.contentView.setTag(currentEvent.EventID);

            // True only for a non-empty EventID when the content view's tag differs from it, or
            // when firstLoad or needsRebind is set.
            boolean shouldRefresh =StringUtils.isNotEmpty(currentEvent.EventID)&&(!currentEvent.EventID.equals(holder.contentView.getTag())||firstLoad ||needsRebind);

            // The five bind calls differ only in the fifth argument: false when shouldRefresh is
            // false, and true in every other branch, whatever the eventType.
            if (StringUtils.isNotEmpty(currentEvent.EventID)){
                if (!shouldRefresh){
                    holder.contentView.bind(currentEvent, position, refreshHandler,activity,false,datePositions,itemCount);
                }else if (eventType==3){
                    holder.contentView.bind(currentEvent, position,refreshHandler,activity,true,datePositions,itemCount);
                }else {
                    holder.contentView.bind(currentEvent, position, refreshHandler,activity,true,datePositions,itemCount);
                }
            }else {
                if (eventType==3){
                    holder.contentView.bind(currentEvent, position, refreshHandler,activity,true,datePositions,itemCount);
                }else {
                    holder.contentView.bind(currentEvent, position, refreshHandler,activity,true,datePositions,itemCount);
                }
            }

        }
        return convertView;
    }


    private boolean needsRebind;
    @Override
    public int getViewTypeCount() {
        // Six types, one for each value from 0 to 5 that getItemViewType can return.
        return 6;
    }
}
