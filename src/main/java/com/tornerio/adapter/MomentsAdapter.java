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

import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.service.DataService;
import com.tornerio.view.MomentsDynamicView;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * 动态列表
 */
@SuppressLint("NewApi")
public class MomentsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private DynamicCircleEventUtil.TypesEntity.EventListsEntity currentEvent;
    private ArrayList<DynamicCircleEventUtil.TypesEntity.EventListsEntity> events;
    private DataService helper = new DataService();
    private Activity activity;
    private boolean editable;
    private String ownerId;
    private boolean enabled = true;
    private int screenWidth;
    private int screenHeight;
    private Handler handler;

    public MomentsAdapter(Activity activity, ArrayList<DynamicCircleEventUtil.TypesEntity.EventListsEntity> events, String ownerId,
                          boolean editable, Handler handler) {
        this.events = events;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The return value is ignored, so this call has no effect on the adapter.
        Environment.getExternalStorageDirectory();
        this.ownerId = ownerId;
        this.activity = activity;
        this.editable = editable;
        // Screen size is read once here; it is not updated after rotation.
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public DynamicCircleEventUtil.TypesEntity.EventListsEntity getItem(int position) {
        // Positions past the end yield null instead of throwing.
        if (position >= getCount()) return null;
        return events != null ? events.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Declares six view types, but getItemViewType is not overridden, so all rows share type
        // 0.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MomentsViewHolder viewHolder;
        currentEvent = getItem(position);
        if (currentEvent == null) {
            // Returning a null convertView for a null item makes ListView fail, so events must
            // hold no nulls.
            return convertView;
        }

        if (convertView == null) {
            viewHolder = new MomentsViewHolder();
            convertView = inflater.inflate(R.layout.moments_dongtai_new_layout, null);
            viewHolder.dynamicView = (MomentsDynamicView) convertView.findViewById(R.id.dongtai_contain);
            // Held under a tag id so the plain tag stays free for other uses.
            convertView.setTag(R.id.tag_first, viewHolder);
        } else {
            viewHolder = (MomentsViewHolder) convertView.getTag(R.id.tag_first);
        }

        // currentEvent is a field, so it always holds the item bound last.
        viewHolder.dynamicView.bind(currentEvent, position, handler, activity);

        return convertView;
    }

    static class MomentsViewHolder {
        private MomentsDynamicView dynamicView;
    }
}
