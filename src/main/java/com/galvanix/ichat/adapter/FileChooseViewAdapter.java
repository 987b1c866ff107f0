/*
 * Shows a list of File objects for a file chooser, one inflated row per file with its name.
 * Directories get a folder icon and a visible arrow and hide the size. Other files show a size
 * string built from their byte length and an icon chosen from the file name.
 */
package com.galvanix.ichat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.util.FileTypeIconBuilder;
import com.galvanix.ichat.util.FileUtil;

import java.io.File;
import java.util.List;

public class FileChooseViewAdapter extends BaseAdapter {

	protected Context context;
	protected List<File> list;

	public FileChooseViewAdapter(Context context, List<File> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return list != null ? list.size() : 0;
	}

	@Override
	public File getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		File file = getItem(position);
		// Recycled rows are reused as they are, but each bind still looks up every child by id
		// because no holder is cached.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate( R.layout.item_filechoose, null);

		((TextView) convertView.findViewById(R.id.fileName)).setText( file.getName());
		// The arrow and size views are set in both branches, since a recycled row may last have
		// shown the other kind of entry.
		if (file.isDirectory()) {
			convertView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.fileSize).setVisibility( View.GONE);
			((ImageView) convertView.findViewById(R.id.fileIcon)) .setImageResource(R.drawable.file_icon_folder);
		} 
		else {
			convertView.findViewById(R.id.fileSize).setVisibility(View.VISIBLE);
			((TextView) convertView.findViewById(R.id.fileSize)) .setText(FileUtil.getSizeName(file.length()) );
			convertView.findViewById(R.id.arrow).setVisibility( View.GONE);
			((ImageView) convertView.findViewById(R.id.fileIcon)).setImageResource(FileTypeIconBuilder .create(context)  .getFileIcon(file.getName(), false));
		}

		return convertView;
	}

}
