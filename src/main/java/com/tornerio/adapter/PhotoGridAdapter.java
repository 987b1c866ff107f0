/*
 * Grid adapter for picking photos. Its cells show bitmaps from static lists in BitmapUtils
 * (thumbnails when gridMode is true, bitmaps otherwise), followed by one extra add-picture tile.
 * loadImages starts a PhotoLoaderTask thread that fills those lists and posts message 3004 to
 * handler after each step, which makes this adapter call notifyDataSetChanged. Cell size is
 * derived from the screen width.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tornerio.utils.BitmapUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.component.WebImageView;

import java.util.ArrayList;
import java.util.Map;

public class PhotoGridAdapter extends BaseAdapter {
	private Context context;
	private int screenWidth = 0;
	private LayoutInflater inflater;
	private ArrayList<Map<String, String>> data;

	private int maxCount = 0;

	private SoleImageView placeholderView;

	public PhotoGridAdapter(Context context,
			ArrayList<Map<String, String>> data, int screenWidth, int maxCount,
			Handler callback,boolean gridMode) {
		this.context = context;
		this.data = data;
		this.screenWidth = screenWidth;
		this.maxCount = maxCount;
		this.callback = callback;
		this.gridMode=gridMode;
		inflater = LayoutInflater.from(this.context);
	}

	public void loadImages() {
		new Thread(new PhotoLoaderTask(this)).start();
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public void refresh() {
		loadImages();
	}

	@Override
	public int getCount() {
		// The count is the size of the chosen list plus one for the add tile; for example, three
		// thumbnails in grid mode give 4 cells, with position 3 as the tile.
		return (!gridMode ? BitmapUtils.bitmaps
				.size() : BitmapUtils.thumbnails
				.size()) + 1;
	}

	@Override
	public Map<String, String> getItem(int position) {
		if (data != null)
			return data.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class PhotoHolder {
		public WebImageView photo;
        public ImageView deleteButton;
    }

	private int mode;
	boolean gridMode;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder holder = null;
		// Both branches inflate the same layout and build the same holder; a recycled view reuses
		// the holder stored in its tag.
		if (gridMode) {
			if (convertView != null) {
				holder = (PhotoHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.item_grid_photo2,
						parent, false);
				holder = new PhotoHolder();
				holder.photo = (WebImageView) convertView
						.findViewById(R.id.dynamic_publishing_group_photo);
				holder.deleteButton = (ImageView) convertView
						.findViewById(R.id.dynamic_publishing_group_del);
				convertView.setTag(holder);
			}
		} else {
			if (convertView != null) {
				holder = (PhotoHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.item_grid_photo2,
						parent, false);
				holder = new PhotoHolder();
				holder.photo = (WebImageView) convertView
						.findViewById(R.id.dynamic_publishing_group_photo);
				holder.deleteButton = (ImageView) convertView
						.findViewById(R.id.dynamic_publishing_group_del);
				convertView.setTag(holder);
			}
		}
		holder.photo.setVisibility(View.VISIBLE);
		if (!gridMode) {
            // In list mode, mode 1 hides the add tile once one bitmap exists; any other mode hides
            // it at position 6, so at most six photos can be added.
            if (mode == 1) {
                // The position equal to the list size is the trailing add tile; with two bitmaps,
                // positions 0 and 1 are photos and 2 is the tile.
                if ((position == BitmapUtils.bitmaps.size())) {
                    holder.photo.setImageBitmap(BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.shangqing_add_picture));
                    if (position == 1) {
                        holder.photo.setVisibility(View.GONE);
                        // placeholderView is never assigned in this class, so these branches
                        // skip it while it is null.
                        if (placeholderView != null)
                            placeholderView.setVisibility(View.GONE);
                    }
                } else {
                    if (BitmapUtils.bitmaps.size() > 0 && placeholderView != null)
                        placeholderView.setVisibility(View.GONE);
                    holder.photo
                            .setImageBitmap(BitmapUtils.bitmaps.get(position));
                }
            } else {
                if ((position == BitmapUtils.bitmaps.size())) {
                    holder.photo.setImageBitmap(BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.shangqing_add_picture));
                    if (position == 6) {
                        holder.photo.setVisibility(View.GONE);
                    }
                } else {
                    holder.photo
                            .setImageBitmap(BitmapUtils.bitmaps.get(position));
                }
            }
        } else {
            // Grid mode behaves like mode 1: the tile follows the last thumbnail and is hidden
            // once one thumbnail is present.
            if ((position == BitmapUtils.thumbnails.size())) {
                holder.photo.setImageBitmap(BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.shangqing_add_picture));
                if (position == 1) {
                    holder.photo.setVisibility(View.GONE);
                    if (placeholderView != null)
                        placeholderView.setVisibility(View.GONE);
                }
            } else {
                if (BitmapUtils.thumbnails.size() > 0 && placeholderView != null)
                    placeholderView.setVisibility(View.GONE);
                holder.photo.setImageBitmap(BitmapUtils.thumbnails
                        .get(position));
            }
        }

		// Each bind re-tags the delete button with its current position and attaches a fresh
		// remove listener, so a recycled view never keeps an old index.
		holder.deleteButton.setTag(position);
		holder.deleteButton
				.setOnClickListener(new  SelectedImageRemoveListener (this));
		// The last cell is the add tile, so it never shows a delete button even when deletable is
		// true.
		if (deletable && position != getCount() - 1) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}
		ViewGroup.LayoutParams params = convertView.findViewById(
				R.id.dynamic_publishing_group_photo).getLayoutParams();
		// Cell width is a quarter of the screen minus a margin that grows with screen size: 1080
		// gives 230, 1440 gives 240 and 1200 gives 200. Widths below 720 keep the layout's own
		// width, and the height is then set equal to the width for a square cell.
		if (screenWidth > 0) {
			if (screenWidth >= 1440) {
				params.width = (screenWidth / 4 - 120);
			} else if (screenWidth > 1080 && screenWidth < 1440) {
				params.width = (screenWidth / 4 - 100);
			} else if (screenWidth >= 720 && screenWidth <= 1080) {
				params.width = (screenWidth / 4 - 40);
			}
			params.height = params.width;
		} else {
			// Without a known screen width, a fixed 110-pixel square is used.
			params.width = 110;
			params.height = 110;
		}
		return convertView;
	}

	private boolean deletable;
	private int selectedIndex = -1;
	private Handler callback;
	/**
	 * The handler is built on the thread that constructs the adapter, so the loader's 3004
	 * messages run notifyDataSetChanged on that thread's looper.
	 */
	Handler handler = new AdapterRefreshHandler(this);
}
