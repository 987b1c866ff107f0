/*
 * Shows the keyword strings passed in the "autoReplyList" extra as a grid so one can be picked.
 * AutoReplySelectFinishClickListener handles the back icon and AutoReplySelectItemClickListener
 * handles item taps. AutoReplyAdapter serves the list to the GridView and recycles row views
 * through AutoReplyViewHolder.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class AutoReplySelectActivity extends CommonBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_reply_select_layout);
		initView();
	}
	
	private void initView(){
		findViewById(R.id.imageView_back).setOnClickListener(new AutoReplySelectFinishClickListener(this));
        ((TextView)findViewById(R.id.back_name)).setText("选择关键字");
        
        ArrayList<String> autoReplyList = getIntent().getStringArrayListExtra("autoReplyList");
        // If the list is missing or empty, no adapter or item listener is set, so the grid stays
        // empty.
        if (autoReplyList != null && autoReplyList.size() > 0) {
            GridView gridView = (GridView) findViewById(R.id.auto_reply_gridview);
            AutoReplyAdapter autoReplyAdapter = new AutoReplyAdapter(autoReplyList);
            gridView.setAdapter(autoReplyAdapter);
            gridView.setOnItemClickListener(new AutoReplySelectItemClickListener(this));
        }
	}


   /**
    * Reads the list from the extra directly; each row's position also serves as its item id.
    */
   class AutoReplyAdapter extends BaseAdapter {

        private ArrayList<String> mAutoReplyList;

       AutoReplyAdapter(ArrayList<String> autoReplyList) {
            this.mAutoReplyList = autoReplyList;
        }

        @Override
        public int getCount() {
            return mAutoReplyList.size();
        }

        @Override
        public String getItem(int position) {
            return mAutoReplyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AutoReplyViewHolder holder;
            // A null convertView means a new row: it is inflated and its TextView is cached in a
            // holder stored as the view's tag. Recycled rows take that holder back and skip
            // findViewById.
            if (convertView == null) {
                holder = new AutoReplyViewHolder();
                convertView = LayoutInflater.from(AutoReplySelectActivity.this).inflate(R.layout.auto_reply_item_layout, null);
                holder.textView = (TextView) convertView.findViewById(R.id.auto_reply_item_tv);
                convertView.setTag(holder);
            } else {
                holder = (AutoReplyViewHolder) convertView.getTag();
            }

            holder.textView.setText(getItem(position));

            return convertView;
        }
    }

    /**
     * Static, so it holds no reference to the activity; it only caches the row's text view.
     */
    private static class AutoReplyViewHolder {

        TextView textView;


    }


}
