/*
 * Backs a grid of image thumbnails built from a list of ImageItem records, reusing each cell view
 * through a ViewHolder stored as the view's tag. getView loads the thumbnail through a BitmapCache
 * and marks selected items with an icon and a background. It hands taps on the image to an
 * ImageSelectClickListener that receives this adapter, the position, the item and the holder.
 * Selection bookkeeping sits in fields that listener can reach: selectedItems, selectedCount,
 * selectionOrder and the mode flags fixed in the constructor. Each finished bitmap load calls
 * notifyDataSetChanged, so the grid redraws.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.ImageItem;
import com.tornerio.utils.BitmapCache;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

// 图片网格适配器
public class ImageGridAdapter extends BaseAdapter {
    //选中状态监听器，通知选中数量变化
    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }
    /**
     * Stays null until setSelectionListener is called.
     */
    SelectionListener selectionListener = null;

    //标记
    final String TAG = ImageGridAdapter.class.getSimpleName();

    // 接收选择结果消息的Handler
    Handler handler;

    // 数据源
    List<ImageItem> items;

    private BitmapCache bitmapCache;
    private Activity context;

    // 已选中的图片，供外部调用
    public ArrayList<ImageItem> selectedItems = new ArrayList<>();

    /**
     * Count of chosen images, kept beside selectedItems in the same class.
     */
    int selectedCount = 0;
    int selectMode; //1：最多选1张，其他：最多选6张
    int selectionOrder = 0; // 选择顺序计数器
    boolean multiSelect;
    final boolean photoMode;

    // 图片加载回调
    private BitmapCache.ImageLoadCallback imageCallback = new BitmapCache.ImageLoadCallback() {
        @Override
        public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
            // Redraws every visible cell on each completed load, not only the ImageView that was
            // loaded.
            notifyDataSetChanged();
        }
    };

    public ImageGridAdapter(Activity context, List<ImageItem> items, Handler handler,
                            boolean multiSelect, int selectMode, boolean photoMode) {

        this.context = context;
        this.items = items;
        // Each adapter builds its own BitmapCache, so cached bitmaps are not shared with other
        // adapter instances.
        bitmapCache = new BitmapCache();
        this.handler = handler;
        this.multiSelect = multiSelect;
        this.selectMode = selectMode;
        this.photoMode = photoMode;


    }

    // 设置选择监听器
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }


    @Override
    public int getCount() {
      // A null list reports zero cells instead of throwing.
      return items != null ? items.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private ImageView imageView;
        ImageView selectedIcon;
        TextView nameText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
          holder = new ViewHolder();
          convertView = View.inflate(context,R.layout.item_image_grid, null);
          holder.imageView = (ImageView) convertView.findViewById(R.id.image);
          holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
          holder.nameText =(TextView)convertView.findViewById(R.id.item_image_grid_text);
          convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }


        final ImageItem item = items.get(position);


        // Tags the view with the full image path before the load is requested, so a recycled view
        // carries the path of the item it now shows.
        holder.imageView.setTag(item.imagePath);
        bitmapCache.displayImage(holder.imageView, item.thumbnailPath, item.imagePath, imageCallback);
        if (item.isSelected) {
            //被选中
            holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
            holder.nameText.setBackgroundResource(R.drawable.bgd_relatly_line);
        }
        else {
            //未被选中
            holder.selectedIcon.setImageResource(0);
            holder.nameText.setBackgroundColor(Color.TRANSPARENT);

        }

        // A new listener is attached on every bind, so a tap acts on this position's item and not
        // on the item the recycled view showed before.
        holder.imageView.setOnClickListener(new ImageSelectClickListener(this, position, item, holder));

        return convertView;
    }
}
