/*
 * Lists saved search history strings in a ListView, one TextView per row. When showProductName is
 * set, each string is parsed as JSON and its ProductName shown. When only showCompanyName is set,
 * its CompanyName is shown. With neither flag, the string is shown as it is, and showProductName
 * wins if both flags are true. Rows reuse convertView through a holder kept in the view's tag.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ui.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchKeyWordsHistoryAdapter extends BaseAdapter{

    private Context context;

    public SearchKeyWordsHistoryAdapter(Context context,ArrayList<String> items,boolean showProductName,boolean showCompanyName){
        this.context = context;
        this.items = items;
        this.showProductName = showProductName;
        this.showCompanyName = showCompanyName;
    }

    @Override
    public int getCount() {
        // items must be non-null; size is called on it directly.
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ArrayList<String> items;
    private boolean showProductName;
    private boolean showCompanyName;
    /**
     * Public field overwritten on every getView call, so it only refers to the holder of the row
     * handled last.
     */
    public KeyWordViewHolder holder;
    private static class KeyWordViewHolder{
        TextView keywordText;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = null;

        if (convertView == null){
            holder = new KeyWordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_key_words_history_item_layout,null);
            holder.keywordText = (TextView) convertView.findViewById(R.id.search_key_words_item_tv);
            convertView.setTag(holder);
        }else{
            holder = (KeyWordViewHolder) convertView.getTag();
        }

        if (showProductName){

            try {
                JSONObject json = new JSONObject(getItem(position));
                // A missing ProductName gives the fallback string; if the text is not valid JSON,
                // title stays null and is still passed to setText.
                title = json.optString("ProductName", "www.tradesite.example");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.keywordText.setText(title);

        }else if (showCompanyName){

            try {
                JSONObject json = new JSONObject(getItem(position));
                title = json.optString("CompanyName");
                // setText is inside the try, so on a parse failure a reused row keeps the text of
                // the row it showed before.
                holder.keywordText.setText(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{

            holder.keywordText.setText(getItem(position));

        }

        return convertView;
    }
}
