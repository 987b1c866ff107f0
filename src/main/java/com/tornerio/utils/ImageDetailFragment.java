/*
 * Shows one image full-screen in two stages. A small view first gets the cached thumbnail for the
 * page position, or a placeholder, and the big view is then filled by Universal Image Loader.
 * Arguments set by newInstance drive onCreate, which builds the display options, while onAttach
 * must set app before onActivityCreated reads its imageCache. Taps and long clicks go to separate
 * listener classes. The options dialog's items either send message 0 to the shared handler or save
 * the current bitmap to storage and ask the media scanner to index it.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.ui.R;
import com.tornerio.dialog.TimedToastDialog;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.OptionsDialog;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

// Fragment that shows a single image.
public class ImageDetailFragment extends Fragment implements OptionsDialog.OnOperationListener{
	private MChatApplication app;
	ImageView smallImage;
	ImageView bigImage;
	PhotoViewAttacher bigAttacher;
	PhotoViewAttacher smallAttacher;
	ProgressBar progressBar;
	
	Context context;
	Activity activity;
	Bitmap bitmap=null;
	OptionsDialog optionsDialog;
	String imageUrl;
	String fileName;
	/**
	 * Static, so every instance shares the handler passed to the most recent newInstance call.
	 */
	static Handler handler;
	/**
	 * 1 selects icon_048 as the placeholder; any other value, including a missing argument, uses
	 * the default category icon.
	 */
	int flag = 0;
	// 替代的图片资源
	private DisplayImageOptions displayOptions;

	/**
	 * Stores the URL and position as arguments so they survive re-creation; position is the key
	 * into the app's image cache. This overload stores no flag, so onCreate reads it back as 0.
	 */
	public static ImageDetailFragment newInstance(String imageUrl, int position, Handler deltehandler) {
		final ImageDetailFragment f = new ImageDetailFragment();
		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		args.putInt("pos", position);//用于读取图片缓存
		f.setArguments(args);
		handler = deltehandler;
		return f;
	}
	
	public static ImageDetailFragment newInstance(String imageUrl,
	                                              int position, Handler deltehandler, int flag) {
		final ImageDetailFragment f = new ImageDetailFragment();
		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		args.putInt("pos", position);
		args.putInt("flag", flag);
		f.setArguments(args);
		handler = deltehandler;
		return f;
	}
	
	int position;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments give a null URL, position 0 and flag 0.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
		position = getArguments() != null ? getArguments().getInt("pos") : 0;
		flag = getArguments() != null ? getArguments().getInt("flag") : 0;

		DisplayImageOptions.Builder builder=new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		int defaultImage;
		if(flag == 1){
			defaultImage = R.drawable.icon_048;
		}else{
			defaultImage = R.drawable.category_unclassify_default_icon;
		}
		// 默认占位图
		builder.showImageOnLoading(defaultImage);
		builder.showImageForEmptyUri(defaultImage);
		builder.showImageOnFail(defaultImage);
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		builder.cacheInMemory(true);
		builder.cacheOnDisc(true);
		builder.considerExifParams(false);
		displayOptions=builder.build();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.group_dongtai_gridview_item_layout,
				container, false);
		this.progressBar = (ProgressBar) v.findViewById(R.id.m_loadImagePprogressbar);
		bigImage = (ImageView) v.findViewById(R.id.group_dongtai_big_image);
		smallImage = (ImageView) v.findViewById(R.id.group_dongtai_small_image);
		bigAttacher = new PhotoViewAttacher(bigImage);
		smallAttacher=new PhotoViewAttacher(smallImage);
		optionsDialog=new OptionsDialog(getActivity());
		optionsDialog.setOperationListener(this);
		// Taps on the big and small images go to different listeners, and only the big image
		// reacts to long clicks.
		bigAttacher.setOnPhotoTapListener(new PhotoTapFinishListener(this));
		bigAttacher.setOnLongClickListener(new ImageDetailLongClickListener(this));
		smallAttacher.setOnPhotoTapListener(new PhotoTapExitListener(this));
		
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void loadImage(String imageUrl) {
			ImageLoader.getInstance().displayImage(imageUrl, bigImage, displayOptions, new DetailImageLoadListener(this));
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Starts with the small view visible and the big one hidden. The cached drawable is looked
		// up under the position as a string, so position 2 uses key "2".
		smallImage.setVisibility(View.VISIBLE);
		bigImage.setVisibility(View.GONE);
		Drawable bitmap;
		if (app.imageCache != null && app.imageCache.size()>0 && app.imageCache.get(""+position) != null) {
			bitmap = app.imageCache.get(""+position).get();
		} else {
			if(flag == 1){
				bitmap = getResources().getDrawable(R.drawable.icon_048);
			}else{
				bitmap = getResources().getDrawable(R.drawable.category_unclassify_default_icon);
			}
		}
		smallImage.setImageDrawable(bitmap);
		super.onActivityCreated(savedInstanceState);
		// Loading starts only after the views exist and the placeholder is set.
		loadImage(imageUrl);

	}
	
	@Override
	public void onAttach(Activity activity) {
		// app is set here, before onActivityCreated reads app.imageCache.
		this.context=activity;
		this.activity = activity ;
		app = (MChatApplication) context.getApplicationContext();
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		// Clears ImageLoader's whole memory cache, not just this image, each time a page detaches.
		ImageLoader.getInstance().clearMemoryCache();
		super.onDetach();
	}
	
	@Override
	public void onItemClick(View view) {
		// The dialog closes before either action runs.
		optionsDialog.dismiss();
		switch(view.getId()){
		case R.id.collection:
			// Message 0 goes to the shared static handler.
			handler.sendEmptyMessage(0);
			break;
		case R.id.copy:
			TimedToastDialog timedToastDialog=new TimedToastDialog(getActivity());
			// Builds the file under soleimages/ that the scan broadcast points at. A name without
			// a dot gets ".jpeg" added, so "abc" becomes abc.jpeg.
			String p = FileUtil.getRootFilePath() + "soleimages/";
			String filename = StringUtils.getSubString(fileName);
			File savefile=null;
			
			if(filename.contains(".")){
				savefile = new File(p, filename);
			}else{
				savefile = new File(p, filename +".jpeg");
			}
			
			if(FileUtil.saveBitmap(bitmap, filename)){
				//保存成功后通知系统刷新图库,按系统版本选择广播
				try {
					// From KitKat on, only the saved file is scanned; earlier versions broadcast
					// MEDIA_MOUNTED for the external storage root. A failure here is only logged,
					// and the success message is still shown.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){              
					    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					     Uri uri = Uri.fromFile(savefile);
						intent.setData(uri);
						context.sendBroadcast(intent);
					}else{
						context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
								Uri.parse("file://" + Environment.getExternalStorageDirectory())));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				timedToastDialog.setMessage(getResources().getText(R.string.save_ok));
			}else{
				timedToastDialog.setMessage(getResources().getText(R.string.save_err));
			}
			// The toast closes after 1000 ms.
			timedToastDialog.dismissAfter(1000L);
			break;
			
		}
	}

}
