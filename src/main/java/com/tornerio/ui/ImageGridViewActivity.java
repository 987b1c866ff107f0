/*
 * Shows the album as a grid of ImageItem entries passed in the intent under "imagelist". Intent
 * flags decide compression, two-adapter mode and the one-photo option, and the purchase flag hides
 * the confirm button and finish bar. onCreate reads those flags before initView because the
 * ImageGridAdapter is built from them. Selection, item taps, back and confirm are handled by
 * separate listener classes that receive this activity. saveBitmapToFile writes a bitmap only when
 * external storage is mounted and has at least 200 MB free.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.tornerio.adapter.ImageGridAdapter;
import com.tornerio.bean.ImageItem;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.BitmapUtil;

import java.io.File;
import java.util.List;

/**
 * @ClassName: ImageGridViewActivity
 * @Description: 我的相册的GridViewActivity类
 */
public class ImageGridViewActivity extends CommonBaseActivity {
	private List<ImageItem> imageList; // 图片List
	private ImageView backButton;// 后退按钮
	ImageGridAdapter imageAdapter; // 适配器
	boolean compressAndSavePhoto = false;// 是否压缩并保存图片
	boolean twoAdapter; // 是否是两个Adapter
	boolean fromCaiGou; // 是否来自采购
	Button confirmButton; // 确定选中的图片按钮
	private GridView gridView; // 网格视图

	// 创建Handler
	Handler mHandler = new ImageGridHandler(this);

	/**
	 * 将图片旋转角度
	 *
	 * @param angle
	 *            旋转角度
	 * @param bitmap
	 *            图片
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return CommonUtils.createMatrixBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), matrix);
	}

	/**
	 * 判断设备是否有SD存储卡
	 *
	 * @return SD存在返回true
	 */
	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 初始化视图
	 */
	private void initView() {

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// twoAdapter and fromCaiGou must already be read from the intent; isOnePhoto is passed as
		// 0 when that extra is missing.
		imageAdapter = new ImageGridAdapter(ImageGridViewActivity.this, imageList, mHandler, twoAdapter, getIntent()
				.getIntExtra("isOnePhoto", 0), fromCaiGou);
		gridView.setAdapter(imageAdapter);
		imageAdapter.setSelectionListener(new ImageSelectedCountListener(this));
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));

		TextView name = (TextView) findViewById(R.id.back_name);
		name.setText(getResources().getString(R.string.album));
		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(new ImageGridBackListener(this));
	}

	/**
	 * Checks if there is enough Space on SDCard
	 *
	 * @return True if the SD card is mounted and has at least 200 MB free, false otherwise.
	 */
	private boolean hasEnoughStorage() {
		// An unmounted card returns false before StatFs is queried, so getAvailableStorageMb is
		// only reached with storage mounted.
		if (!isSdCardMounted()) {
			return false;
		}
		if (getAvailableStorageMb() < 200) {
			return false;
		}
		return true;
	}

	/**
	 * 将图片保存到本地
	 *
	 * @param bitmap
	 *            图片
	 * @param photoFile
	 *            图片文件
	 * @return 图片文件路径; null when nothing was saved
	 */
	public String saveBitmapToFile(Bitmap bitmap, File photoFile) {
		// When space is short or there is no bitmap the file is not written, and null is returned.
		if (hasEnoughStorage()) {
			// 如果bitmap图片不为空,且SD卡空间大于了200M,那么保存文件
			if ((bitmap != null) && (photoFile != null)) {
				// The returned absolute path does not depend on any result from BitmapUtil; it is
				// returned once both arguments are non-null.
				BitmapUtil.compressionAndSavePhoto(bitmap, photoFile);
				return photoFile.getAbsolutePath();
			}
		} else {
			// The toast covers both an unmounted card and less than 200 MB free; a null bitmap or
			// file returns null with no message.
			Toast.makeText(getApplicationContext(), "SD卡空间不足", Toast.LENGTH_SHORT).show();
		}
		return null;
	}

	/**
	 * 获取SD空间大小
	 *
	 * @return SD卡可用空间大小
	 */
	public long getAvailableStorageMb() {
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// blockSize is a long, so the product is computed in long arithmetic. For example, 51200
		// blocks of 4096 bytes give 209715200 bytes, which divides down to 200 MB, just enough for
		// hasEnoughStorage.
		long blockSize = statFs.getBlockSize();
		return statFs.getAvailableBlocks() * blockSize / 1024 / 1024;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		compressAndSavePhoto = getIntent().getBooleanExtra("isCompressionAndSavePhoto", false);
		imageList = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		twoAdapter = getIntent().getBooleanExtra("isTwoAdapter", false);
		fromCaiGou = getIntent().getBooleanExtra("isFromCaiGou", false);
		LinearLayout r = (LinearLayout) findViewById(R.id.activity_image_grid_finish);
		confirmButton = (Button) findViewById(R.id.bt);

		// From the purchase flow both the confirm button and the finish bar are hidden, though the
		// confirm listener is still attached below.
		if (fromCaiGou) {
			confirmButton.setVisibility(View.GONE);
			r.setVisibility(View.GONE);
		}
		initView();
		confirmButton.setOnClickListener(new ImageGridConfirmListener(this));
	}

	@Override
	public void onDestroy() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.clearMemoryCache();
		super.onDestroy();
	}
}
