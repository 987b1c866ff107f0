/*
 * Supplies cells for a photo grid from a list of SNSImage items. Cells are filled only once the
 * parent CustomGridView reports measured(); until then, each call inflates a bare item_grid_photo
 * view. Once measured, position 0 shows either the add-picture drawable for a null item or the
 * item's thumbnail through loadLocale, and every other position hides its photo.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.ui.R;
import com.galvanix.ichat.bean.SNSImage;
import com.galvanix.ichat.component.CustomGridView;
import com.galvanix.ichat.component.WebImageView;

import java.util.List;

public class SnsImageGridAdapter extends BaseAdapter {

    protected Context context;

    protected List<SNSImage> images;

    public SnsImageGridAdapter(Context context, List<SNSImage> images) {
        this.context = context;
        this.images = images;
    }

    public int getCount() {
        // images must be non-null; getCount calls size on it directly.
        return images.size();
    }

    public SNSImage getItem(int position) {
        return images.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SNSImage img;
        // Before measurement, convertView is ignored and a new view is inflated on each call, with
        // nothing bound to it.
        if(parent instanceof CustomGridView && ((CustomGridView)parent).measured()){
            img = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo, null);
            }
            convertView.findViewById(R.id.photo).setVisibility(View.VISIBLE);
            if (position == 0 && img == null) {
                WebImageView photo = (WebImageView)convertView.findViewById(R.id.photo);
                photo.setImageResource(R.drawable.shangqing_add_picture);
            }else if (position == 0 && img != null) {
                WebImageView photo = (WebImageView)convertView.findViewById(R.id.photo);
                photo.loadLocale(img.thumbnail);
            } else{
                // Positions other than 0 hide the photo on this view; it is made visible again above
                // when the view is reused for position 0.
                convertView.findViewById(R.id.photo).setVisibility(View.GONE);
            }
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo, null);
        }
        return convertView;
    }
}
