/*
 * Screen for composing either a product post (type "1", the default) or a recruitment post (type
 * "3"), chosen by the "shangqingTpye" extra. onCreate reads industry and series ids from the
 * launching intent, sets up a four-column image grid whose list ends in a null slot, and, when
 * opened with isFromMyProducts "yes", fills the form from CompanyProductList.currentProductInfo.
 * Picked images are tracked in the static BitmapUtils.paths, bitmaps and index, which are shared
 * beyond this screen; this activity clears them on create, on delete, on an empty back press and
 * when draftFlag is "1". Tapping the right title runs validation; a product is passed on as two
 * serializable maps to ProductAttributesActivity, and a recruitment post goes back to the caller
 * through setResult(3333). Series and industry choices come back through onActivityResult.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.PhotoGridAdapter;
import com.tornerio.bean.response.ChamberCommerceRow;
import com.tornerio.bean.response.ProductInfoResponse;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.KeywordPushDialog;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.component.CustomGridView;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles clicks on the title bar, category, series and delete views, and receives the
 * message-sent callback from SendMessageRequester.
 */
public class Public_Activity extends CommonBaseActivity implements
        View.OnClickListener, SendMessageRequester.OnMessageSendCallBack {

	private TextView midTitleView;
	TextView rightTitleView;

	private EditText titleEdit;
	private EditText contentEdit;

	/**
	 * Exactly one of these two layouts is made visible in onCreate, depending on type:
	 * zhaopinLayout for "3" and shangqingLayout for "1".
	 */
	private LinearLayout zhaopinLayout;
	private LinearLayout shangqingLayout;

	EditText productNameEdit;
	private EditText categoryEdit;
	private TextView productSeriesView;
	private EditText modelEdit;
	EditText priceEdit;
	EditText stockEdit;
	TextView desNumberView;
	private LinearLayout freightContainer;
	private EditText keywordEdit;
	private EditText descEdit;
	private CustomGridView imageGridView;
	private TextView delTextView;

	MessageLoadingDialog messageDialog;

	/**
	 * productParams is rebuilt on each product publish. fileUrls maps the keys FileUrl1 to
	 * FileUrl6 to image paths. Both maps are wrapped in SerializableMap for the next screen.
	 */
	Map<String, String> productParams;
	Map<String, String> fileUrls;

	PhotoGridAdapter imageAdapter;// 图片适配器

	GetPhotoDialogFragment photoDialogFragment; // 图片对话框

	/**
	 * Holds the launching intent itself, so the extras added later (imgPath, ShangQingType,
	 * ShangQingTitle, ShangQingContent) travel back with setResult.
	 */
	private Intent resultIntent; // 返回intent

	private Map<String, String> imageInfo; // 图片信息
	/**
	 * Backing list of the image grid. Every reset leaves a single null entry at the end, and
	 * addImage inserts in front of it.
	 */
	private ArrayList<Map<String, String>> imageList;

	private String type = "1";// 3招聘 1产品

	String fromMyProducts = "";

	private Spanned nameHint;
	private Spanned priceHint;
	private Spanned stockHint;
	private Spanned descHint;
	private Spanned categoryHint;
	private Spanned keywordHint;
	private Spanned seriesHint;
	/**
	 * A non-null value stops onBackPressed from leaving without asking. Only the delete action
	 * sets it back to null.
	 */
	File cacheFile = null;

	private Intent serviceIntent;
	private String bigIndustryId = "";
	private String subIndustryId = "";
	private String smallIndustryId = "";// 小分类id
	private String bigIndustryName = "";
	private String midIndustryName = "";
	private String smallIndustryName = "";
	private String bigSeriesId;
	private String bigSeriesName;// 大系列的 name
	private String simallSeriesId;
	private String simallSeriesName;// 小系列的 name
	private String bigPosition; // 大的position
	/**
	 * Passed to SelecltOrAddCategoryActivity as big_p and simall_p, and replaced by the values
	 * returned with request code 1003.
	 */
	private String simallPosition;// 小的position
	private boolean fromProductCategory; // whether from product category page

	Context mContext = this;

	String shareText = "";
	/**
	 * When this is "1", both validation paths clear the shared image state and stop early instead
	 * of checking fields.
	 */
	private String draftFlag = "0";
	private String fileUrlList = "";
	String productId = "";
	String tagText = "";
	String remarkText = "";
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private ArrayList<String> fileList = new ArrayList<String>();
	private String groupId;
	KeywordPushDialog tipDialog;
	String searchKey = "";
	private ArrayList<ChamberCommerceRow> chamberRows = new ArrayList<ChamberCommerceRow>();
	private MsgSelectDialog discardDialog; // 编辑状态的对话框
	private int pendingMode = 1;
	/**
	 * The same handler is given to the photo adapter and to the discard dialog, so their events
	 * come back to this activity.
	 */
	Handler mHandler = new PublicActivityHandler(this);
	private String extraText = "";

	CircleLoadingDialog waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_layout);
		// The intent is set to target HttpPostFormService, and onCreate does nothing further with
		// it.
		serviceIntent = new Intent();
		serviceIntent.setClass(this, HttpPostFormService.class);

		groupId = getIntent().getStringExtra("GroupId");
		MChatApplication.addActivity(this);
		// initHtmlHints must run before initViews, because initViews installs these Spanned hints
		// on the fields.
		initHtmlHints();
		initViews();
		bigIndustryId = getIntent().getStringExtra("BigIndustryId");
		subIndustryId = getIntent().getStringExtra("SubIndustryId");
		smallIndustryId = getIntent().getStringExtra("smallIndustryId");
		bigIndustryName = getIntent().getStringExtra("BigIndustryName");
		midIndustryName = getIntent().getStringExtra("MidIndustryName");
		smallIndustryName = getIntent().getStringExtra("SmallIndustryName");
		bigSeriesId = getIntent().getStringExtra("BigSeriseId");
		bigSeriesName = getIntent().getStringExtra("BigSeriseName");
		simallSeriesId = getIntent().getStringExtra("SimallSeriseId");
		simallSeriesName = getIntent().getStringExtra("SimallSeriseName");
		bigPosition = getIntent().getStringExtra("big_posion");
		simallPosition = getIntent().getStringExtra("simall_posion");

		fromProductCategory = getIntent().getBooleanExtra(
				"isFromProductCategory", false);
		// If the extra is absent, type falls back to "1", so the product form is used.
		type = getIntent().getStringExtra("shangqingTpye") == null ? "1"
				: getIntent().getStringExtra("shangqingTpye");
		fromMyProducts = getIntent().getStringExtra("isFromMyProducts");
		productId = getIntent().getStringExtra("ProductId");
		resultIntent = getIntent();
		imageList = new ArrayList<Map<String, String>>();
		// The grid starts with just the null slot; addImage and the reset paths all preserve that
		// trailing null.
		imageList.add(null);
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		imageAdapter = new PhotoGridAdapter(this, imageList,
				displayMetrics.widthPixels, displayMetrics.heightPixels,
				mHandler, false);
		imageGridView.setAdapter(imageAdapter);
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		if (displayMetrics.widthPixels >= 540) {

		}
		imageGridView.setNumColumns(4);

		// Clears the static image selection so images chosen on an earlier visit do not appear in
		// this form. This happens before fillProductInfo starts loading images for an existing
		// product.
		BitmapUtils.bitmaps.clear();
		BitmapUtils.paths.clear();
		BitmapUtils.index = 0;

		// fillProductInfo may replace the industry ids and names read from the intent above. The
		// category text below then uses whichever values are current.
		fillProductInfo();

		// Shows the most specific name that is not empty: small, then mid, then big. For example,
		// empty small plus mid "Tools" shows "Tools".
		if (!StringUtils.isEmpty(smallIndustryName)) {
			categoryEdit.setText(smallIndustryName);
		} else if (!StringUtils.isEmpty(midIndustryName)) {
			categoryEdit.setText(midIndustryName);
		} else {
			categoryEdit.setText(bigIndustryName);
		}

		// A type other than "1" or "3" changes neither layout and keeps the title set in
		// initViews.
		if (type.equals("1")) {
			midTitleView.setText("发布产品");
			shangqingLayout.setVisibility(View.VISIBLE);
			imageGridView.setVisibility(View.VISIBLE);
			zhaopinLayout.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			midTitleView.setText("发布招聘");
			imageGridView.setVisibility(View.GONE);
			zhaopinLayout.setVisibility(View.VISIBLE);
			shangqingLayout.setVisibility(View.GONE);
		}
		
		photoDialogFragment = new GetPhotoDialogFragment();
		photoDialogFragment.setPickMode(9);
		photoDialogFragment.setListener(new PhotoPickCallback(this));

		// The click, long-click and photo callbacks are separate classes that receive this
		// activity and act on its fields.
		imageGridView.setOnItemClickListener(new PublicItemClickListener(this));

		imageGridView.setOnItemLongClickListener(new PublicItemLongClickListener(this));

	}

	/**
	 * Returns the bitmap produced by applying the rotation matrix to the input.
	 */
	public static Bitmap rotateBitmap(int orientationDegree, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(orientationDegree);
		bitmap = CommonUtils.createMatrixBitmap(bitmap, bitmap.getWidth(),
				bitmap.getHeight(), matrix);
		return bitmap;
	}

	private void initViews() {
		// Looks up and wires every view used later. onCreate, validation and onBackPressed
		// dereference these fields, so this must run before any of them.
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		waitDialog = new CircleLoadingDialog(this);
		midTitleView = (TextView) findViewById(R.id.title_mid_tv);
		midTitleView.setText(getResources().getString(R.string.business_circle));
		rightTitleView = (TextView) findViewById(R.id.title_right_tv);
		// The right title starts with the next_step resource text. onClick compares this text with
		// a literal string to decide between leaving delete mode and publishing.
		rightTitleView.setText(getResources().getString(R.string.next_step));
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setOnClickListener(this);
		imageGridView = (CustomGridView) findViewById(R.id.imageGridView);

		titleEdit = (EditText) findViewById(R.id.edit_workmate_title);
		contentEdit = (EditText) findViewById(R.id.public_content);
		delTextView = (TextView) findViewById(R.id.del_text);
		delTextView.setOnClickListener(this);

		zhaopinLayout = (LinearLayout) findViewById(R.id.zhaopin_layout);
		shangqingLayout = (LinearLayout) findViewById(R.id.shangqing_layout);

		categoryEdit = (EditText) findViewById(R.id.partOfIndustry);
		productSeriesView = (TextView) findViewById(R.id.product_Serise_container);
		productSeriesView.setHint(seriesHint);

		findViewById(R.id.product_Serise_container).setOnClickListener(this);
		categoryEdit.setHint(categoryHint);
		categoryEdit.setOnClickListener(this);

		keywordEdit = (EditText) findViewById(R.id.product_Keyword_ev);
		keywordEdit.setHint(keywordHint);
		findViewById(R.id.partOfIndustry_iv).setOnClickListener(this);

		productNameEdit = (EditText) findViewById(R.id.productName);
		productNameEdit.setHint(nameHint);
		productNameEdit.addTextChangedListener(new NameTextWatcher(this));
		priceEdit = (EditText) findViewById(R.id.productPrice);
		priceEdit.setHint(priceHint);
		priceEdit.addTextChangedListener(new PublicActivityTextWatcher(this));
		stockEdit = (EditText) findViewById(R.id.product_stock_et);
		stockEdit.setHint(stockHint);
		stockEdit.addTextChangedListener(new StockTextWatcher(this));
		freightContainer = (LinearLayout) findViewById(R.id.product_freight_container);
		// Adds one fixed label to the freight container; no input is collected there.
		View viewTemp = LayoutInflater.from(mContext).inflate(
				R.layout.moments_dynamic_high_light_label_layout, null);
		TextView tv = (TextView) viewTemp
				.findViewById(R.id.product_high_light_item_tv);
		tv.setText("全国包邮");
		freightContainer.addView(viewTemp);
		descEdit = (EditText) findViewById(R.id.productDescribe);
		descEdit.setHint(descHint);
		desNumberView = (TextView) findViewById(R.id.tv_des_number);
		descEdit.addTextChangedListener(new DescTextWatcher(this));
	}

	/**
	 * Builds the grey hint texts with Html.fromHtml. The hint fields stay null until this runs.
	 */
	private void initHtmlHints() {
		descHint = Html.fromHtml("<font color='#CACACF'>填写产品描述，让产品信息更加全面</font>");
		nameHint = Html
				.fromHtml("<font color='#CACACF'>包含且只包含1次关键词（6-30字）</font>");
		priceHint = Html.fromHtml("<font color='#CACACF'>产品价格（0为面议）</font>");
		stockHint = Html
				.fromHtml("<font color='#CACACF'>产品数量应为数字(1-9位数，1为不限)</font>");
		categoryHint = Html
				.fromHtml("<font color='#CACACF'>请选择产品分类</font>");
		keywordHint = Html
				.fromHtml("<font color='#CACACF'>产品关键词（2-12字）</font>");
		seriesHint = Html
				.fromHtml("<font color='#CACACF'>请选择产品系列</font>");
	}

	/**
	 * The comparison is strict: with a limit of 30, a 30-character string returns false and a
	 * 31-character one returns true.
	 */
	private boolean isLongerThan(String content, int length) {
		if (content.length() > length) {
			return true;
		} else {
			return false;
		}
	}

	private void showToast(String msg) {
		Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	final void requestData(String url) {
		HttpRequestManager.getInstance().getText(url, new PublicActivityResultCallback(this));
	}

	private void requestProductSearch() {
		// The search key is URL-encoded and the user customer id and UserKey are appended. The
		// response goes to PublicActivityResultCallback, the same callback that requestData uses.
		String url = ApiUrls.productSearchUrl + "key=" + URLEncoder.encode(searchKey)
				+ "&UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId
				+ "&UserKey="
				+ MChatApplication.getInstance().UserKey;
		HttpRequestManager.getInstance().getText(url,
				new PublicActivityResultCallback(this));
	}

	/**
	 * Used before the category search. It rebuilds fileUrls and fileUrlList from the shared paths,
	 * then requires at least one image and a non-blank description, but only for product posts.
	 */
	private boolean checkImagesAndDesc() {
		fileUrls = new HashMap<String, String>();
		for (int s = 0; s < BitmapUtils.paths.size(); s++) {
			if (s == 0) {
				fileUrls.put("FileUrl1", BitmapUtils.paths.get(0));
				fileUrlList = "file://" + BitmapUtils.paths.get(0);
			} else if (s == 1) {
				fileUrls.put("FileUrl2", BitmapUtils.paths.get(1));
				fileUrlList = fileUrlList + "," + "file://"
						+ BitmapUtils.paths.get(1);
			} else if (s == 2) {
				fileUrls.put("FileUrl3", BitmapUtils.paths.get(2));
				fileUrlList = fileUrlList + "," + "file://"
						+ BitmapUtils.paths.get(2);
			} else if (s == 3) {
				fileUrls.put("FileUrl4", BitmapUtils.paths.get(3));
				fileUrlList = fileUrlList + "," + "file://"
						+ BitmapUtils.paths.get(3);
			} else if (s == 4) {
				fileUrls.put("FileUrl5", BitmapUtils.paths.get(4));
				fileUrlList = fileUrlList + "," + "file://"
						+ BitmapUtils.paths.get(4);
			} else if (s == 5) {
				fileUrls.put("FileUrl6", BitmapUtils.paths.get(5));
				fileUrlList = fileUrlList + "," + "file://"
						+ BitmapUtils.paths.get(5);
			}
			Logger.d("lzy", "fileAll======" + fileUrlList);
		}
		// In draft mode the shared selection is cleared and the check passes without looking at
		// any field.
		if (draftFlag.equals("1")) {
			if (BitmapUtils.paths != null) {
				BitmapUtils.paths.clear();
				BitmapUtils.index = 0;
			}
			if (BitmapUtils.bitmaps != null) {
				BitmapUtils.bitmaps.clear();
			}
			return true;
		}
		// For products, a missing image is reported before a missing description. Any type other
		// than "1" passes without checks.
		if (type.equals("1")) {
			String sTemp = productNameEdit.getText().toString().trim();
			String cTemp = categoryEdit.getText().toString().trim();
			String pTemp = priceEdit.getText().toString().trim();
			String stockTemp = stockEdit.getText().toString().trim();
			String dTemp = descEdit.getText().toString().trim();
			if (fileUrls.size() == 0) {
				showToast("至少选择一张图片");
				return false;
			} else if (dTemp.length() > 0) {
				return true;
			} else {
				showToast("请填写产品描述！");
			}
			return false;
		}
		return true;
	}

	private boolean hasEnoughStorage() {
		// Requires external storage to be mounted and at least 200 MB free, as computed by
		// getAvailableStorageMb.
		return isSdCardMounted() && getAvailableStorageMb() >= 200;
	}

	/**
	 * Compresses the bitmap into file, renames it in Constant.CACHE_DIR to a random UUID name, and
	 * records that name plus a thumbnail name in imageInfo under the keys "image_path" and
	 * "thumb_iamge_path".
	 */
	public void addImage(Bitmap bitmap, File file) {
		imageInfo = new HashMap<String, String>();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (hasEnoughStorage()) {
			bitmap = BitmapUtil.compressionAndSavePhoto(bitmap, file);
			String imagePath = StringUtils.getUUID();
			file.renameTo(new File(Constant.CACHE_DIR + "/" + imagePath));
			imageInfo.put("image_path", imagePath);
			String thumbImgName = StringUtils.getUUID();
			Bitmap thumb = BitmapUtil.getThumbnail(bitmap,
					thumbImgName);
			// When getThumbnail returns the same bitmap it was given, the thumbnail key reuses the
			// image name instead of the new UUID.
			if (thumb == bitmap) {
				imageInfo.put("thumb_iamge_path", imageInfo.get("image_path"));
			} else {
				imageInfo.put("thumb_iamge_path", thumbImgName);
				thumb.recycle();
			}
			// The full cache path of the latest image is stored on resultIntent, replacing any
			// earlier imgPath.
			resultIntent.putExtra("imgPath", Constant.CACHE_DIR + "/"
					+ imagePath);
			thumb.recycle();
			bitmap.recycle();
			// 如果是从草稿里面给过来的
			if (imageList.size() != 1) {
				imageList.remove(0);
			}
			imageList.add((imageList.size() - 1), imageInfo);
			delTextView.setVisibility(View.VISIBLE);
			imageAdapter.notifyDataSetChanged();
		} else {
			// With too little storage the list and the grid are left unchanged.
			Toast.makeText(mContext, "SD卡空间不足", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the file's absolute path even when storage is short and nothing was written.
	 */
	public String saveBitmapToFile(Bitmap bitmap, File cameraPhotoFile) {
		if (hasEnoughStorage()) {
			BitmapUtil.compressionAndSavePhoto(bitmap, cameraPhotoFile);
		} else {
			Toast.makeText(mContext, "SD卡空间不足", Toast.LENGTH_SHORT).show();
		}
		return cameraPhotoFile.getAbsolutePath();
	}

	/**
	 * The cache file name is the MD5 of the URL plus the text from its last '.', so ".../p/b.jpg"
	 * maps to md5 + ".jpg". The URL must contain a '.', otherwise substring(-1) throws.
	 */
	public String downloadImage(String url) throws IOException {
		File file = new File(Constant.CACHE_DIR, Md5Util.md5Pure(url)
				+ url.substring(url.lastIndexOf(".")));
		// An existing cache file is returned without any network access.
		if (!file.exists()) {
			Logger.d("lzy", "开始下载图片");
			URL urlnew = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlnew
					.openConnection();
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("GET");
			// Any status other than 200 returns null and writes no file.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				FileOutputStream fos = new FileOutputStream(file);
				InputStream is = conn.getInputStream();
				byte[] bytes = new byte[1024];
				int len = 0;
				while ((len = is.read(bytes)) != -1) {
					fos.write(bytes, 0, len);
				}
				is.close();
				fos.close();
			} else {
				return null;
			}
		} else {
			Logger.d("lzy", "图片已存在");
		}

		return file.toString();
	}

	/**
	 * Returns null when any exception occurs or when BitmapFactory cannot decode the stream.
	 */
	public Bitmap loadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		try {
			URL url;
			HttpURLConnection conn;
			url = new URL(imageUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	public void showMessageDialog(final String text) {
		// Skipped while the activity is finishing. The dialog is kept in messageDialog so
		// onKeyDown can dismiss it.
		if (!isFinishing()) {
			messageDialog = new MessageLoadingDialog(this);
			messageDialog.setMessage(text);
			messageDialog.show();
		}
	}

	/**
	 * SD卡是否装载
	 */
	private boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * @return Number of megabytes available on the external storage.
	 */
	public long getAvailableStorageMb() {
		// Free bytes divided by 1024 twice. Example: 51200 available blocks of 4096 bytes is
		// 209,715,200 bytes, which is 200 MB, exactly the minimum hasEnoughStorage accepts.
		File externalStorageDirectory = Environment
				.getExternalStorageDirectory();
		StatFs stat = new StatFs(externalStorageDirectory.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return (availableBlocks * blockSize) / 1024 / 1024;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Series results arrive with RESULT_OK and request code 1003. The industry result uses the
		// custom result code 1818, so it is handled in the else branch.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1003:// 返回的系列
				bigSeriesId = data
						.getStringExtra("BigSeriseId");
				bigSeriesName = data
						.getStringExtra("BigSeriseName");
				simallSeriesId = data
						.getStringExtra("SimallSeriseId");
				simallSeriesName = data
						.getStringExtra("SimallSeriseName");
				bigPosition = data
						.getStringExtra("big_posion");
				simallPosition = data
						.getStringExtra("simall_posion");

				// Shows the small series name, otherwise the big one. If both are empty, the view
				// keeps its previous text.
				if (simallSeriesName != null && !simallSeriesName.equals("")) {
					((TextView) findViewById(R.id.product_Serise_container))
							.setText(simallSeriesName);
				} else if (bigSeriesName != null && !bigSeriesName.equals("")) {
					((TextView) findViewById(R.id.product_Serise_container))
							.setText(bigSeriesName);
				}
				break;

			default:
				break;
			}
		} else if (requestCode == 1618 && resultCode == 1818) {
			// Industry results replace all six ids and names, and the category field uses the same
			// small, mid, big order as onCreate.
			bigIndustryId = data
					.getStringExtra("BigIndustryId");
			subIndustryId = data
					.getStringExtra("SubIndustryId");
			smallIndustryId = data
					.getStringExtra("smallIndustryId");
			bigIndustryName = data
					.getStringExtra("BigIndustryName");
			midIndustryName = data
					.getStringExtra("MidIndustryName");
			smallIndustryName = data
					.getStringExtra("SmallIndustryName");
			if (!StringUtils.isEmpty(smallIndustryName)) {
				categoryEdit.setText(smallIndustryName);
			} else if (!StringUtils.isEmpty(midIndustryName)) {
				categoryEdit.setText(midIndustryName);
			} else {
				categoryEdit.setText(bigIndustryName);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Leaves without asking only if all six listed text fields are empty, no shared paths are
		// selected and cacheFile is null. The stock and keyword fields are not part of this test.
		if (StringUtils.isEmpty(titleEdit.getText().toString())
				&& StringUtils.isEmpty(contentEdit.getText().toString())
				&& StringUtils.isEmpty(productNameEdit.getText().toString())
				&& StringUtils.isEmpty(categoryEdit.getText().toString())
				&& StringUtils.isEmpty(priceEdit.getText().toString())
				&& StringUtils.isEmpty(descEdit.getText().toString())
				&& (BitmapUtils.paths == null || BitmapUtils.paths
						.size() <= 0) && cacheFile == null) {
			if (BitmapUtils.paths != null) {
				BitmapUtils.paths.clear();
				BitmapUtils.index = 0;
			}
			if (BitmapUtils.bitmaps != null) {
				BitmapUtils.bitmaps.clear();
			}
			// Before finishing, the shared selection is cleared and FileUtil.deleteDir is called.
			FileUtil.deleteDir();
			finish();
			return;
		}
		// The dialog reports its choice through mHandler, not by a direct call back here.
		discardDialog = new MsgSelectDialog(this, "放弃此次编辑?", mHandler);
		discardDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.partOfIndustry:
		case R.id.partOfIndustry_iv: {
			// A category tap first needs images and a description to pass checkImagesAndDesc. Only
			// then are the wait dialog and the product search started.
			if (!checkImagesAndDesc()) {
				return;
			} else {
				waitDialog.show();
				requestProductSearch();
			}
		}
			break;
		case R.id.product_Serise_container:// 系列
		{
			Intent intent = new Intent(Public_Activity.this,
					SelecltOrAddCategoryActivity.class);
			// Sends the current series ids, names and positions so the selection screen can start
			// from them. Its result comes back under 1003.
			intent.putExtra("serise_", "1");
			intent.putExtra("BigSeriseId", bigSeriesId);
			intent.putExtra("BigSeriseName", bigSeriesName);
			intent.putExtra("SimallSeriseId", simallSeriesId);
			intent.putExtra("SimallSeriseName", simallSeriesName);
			intent.putExtra("big_p", bigPosition);
			intent.putExtra("simall_p", simallPosition);
			startActivityForResult(intent, 1003);
		}
			break;

		case R.id.title_left_iv: {
			onBackPressed();
		}
			break;
		case R.id.title_right_tv:
			// The right title works as a toggle. When it reads the "done" text, it switches to the
			// publish text and turns off deletion in the adapter instead of publishing.
			if (rightTitleView.getText().toString().equals("完成")) {
				rightTitleView.setText("发布");
				imageAdapter.setDeletable(false);
				imageAdapter.notifyDataSetChanged();
			} else {
				// Publishing stops at once, with a toast, when no network is available.
				if (!AppTools.netWorkAvailable(Public_Activity.this)) {
					Toast.makeText(Public_Activity.this, "网络连接不可用,请设置网络",
							Toast.LENGTH_SHORT).show();
					return;
				}
				fileUrls = new HashMap<String, String>();
				// Builds the same six-slot fileUrls and fileUrlList as checkImagesAndDesc.
				for (int s = 0; s < BitmapUtils.paths.size(); s++) {
					if (s == 0) {
						fileUrls.put("FileUrl1", BitmapUtils.paths.get(0));
						fileUrlList = "file://" + BitmapUtils.paths.get(0);
					} else if (s == 1) {
						fileUrls.put("FileUrl2", BitmapUtils.paths.get(1));
						fileUrlList = fileUrlList + ","
								+ "file://" + BitmapUtils.paths.get(1);
					} else if (s == 2) {
						fileUrls.put("FileUrl3", BitmapUtils.paths.get(2));
						fileUrlList = fileUrlList + ","
								+ "file://" + BitmapUtils.paths.get(2);
					} else if (s == 3) {
						fileUrls.put("FileUrl4", BitmapUtils.paths.get(3));
						fileUrlList = fileUrlList + ","
								+ "file://" + BitmapUtils.paths.get(3);
					} else if (s == 4) {
						fileUrls.put("FileUrl5", BitmapUtils.paths.get(4));
						fileUrlList = fileUrlList + ","
								+ "file://" + BitmapUtils.paths.get(4);
					} else if (s == 5) {
						fileUrls.put("FileUrl6", BitmapUtils.paths.get(5));
						fileUrlList = fileUrlList + ","
								+ "file://" + BitmapUtils.paths.get(5);
					}
					Logger.d("lzy", "fileAll======" + fileUrlList);
				}
				// In draft mode the shared selection is cleared and publishing stops here.
				if (draftFlag.equals("1")) {
					if (BitmapUtils.paths != null) {
						BitmapUtils.paths.clear();
						BitmapUtils.index = 0;
					}
					if (BitmapUtils.bitmaps != null) {
						BitmapUtils.bitmaps.clear();
					}
					return;
				}
				// Checks run in this order: image, description (non-empty and at most 10000
				// characters), category, series, keyword (at least 2 characters), name (6 to 30
				// characters), price, stock. The first failure shows a toast and returns; for
				// example, a 5-character name stops at the name-length check.
				if (type.equals("1")) {
					String sTemp = productNameEdit.getText().toString().trim();
					String cTemp = categoryEdit.getText().toString().trim();
					String pTemp = priceEdit.getText().toString().trim();
					String stockTemp = stockEdit.getText().toString().trim();
					String dTemp = descEdit.getText().toString().trim();
					if (fileUrls.size() == 0) {
						showToast("至少选择一张图片");
						return;
					} else if (dTemp.length() <= 0) {
						showToast("请填写产品描述！");
						return;
					} else if (isLongerThan(dTemp, 10000)) {
						showToast("产品描述不能超过10000字符！");
						return;
					} else if (cTemp.length() <= 0) {
						showToast("请选择产品分类！");
						return;
					} else if (productSeriesView.getText().toString().length() <= 0) {
						showToast("请选择产品系列！");
						return;
					} else if (keywordEdit.getText().toString().length() <= 0) {
						showToast("请填写产品关键字！");
						return;
					} else if (keywordEdit.getText().toString().length() < 2) {
						showToast("产品关键字至少2个字符！");
						return;
					} else if (sTemp.length() <= 0) {
						showToast("请填写产品名称！");
						return;
					} else if (sTemp.length() < 6) {
						showToast("产品名称请至少输入6个字符");
						return;
					} else if (isLongerThan(sTemp, 30)) {
						showToast("产品名称不能超过30个字！");
						return;
					} else if (pTemp.length() <= 0) {
						showToast("请填写产品单价！");
						return;
					} else if (Float.valueOf(pTemp) == 0) {
						showToast("产品价格需大于0！");
						return;
					}
					// A price starting with "." gets a leading zero, so ".5" is sent as "0.5".
					if (pTemp.substring(0, 1).toString().equals(".")) {
						Logger.i("msg", ">>>>>>>>>>>>===="+pTemp.substring(0, 1).toString());
						pTemp = "0"+pTemp;
					}
					// Stock is compared as text: empty and "0" are rejected, while "00" passes.
					if (StringUtils.isEmpty(stockTemp)) {
						showToast("产品库存需大于0！");
						return;
					} else if (!stockTemp.equals("")&&stockTemp.equals("0")) {
						showToast("产品库存需大于0！");
						return;
					}
					// Product fields are sent under the server's keys, with subIndustryId sent as
					// MidIndustryId.
					productParams = new HashMap<String, String>();
					productParams.put("UserCustomerId",
							CurrentUser.getInstance().userCustomerId);
					productParams.put("AccountId",
							CurrentUser.getInstance().accountId);
					productParams.put("ProductName", sTemp);
					productParams.put("BigIndustryId", bigIndustryId);
					productParams.put("MidIndustryId", subIndustryId);
					productParams.put("SmallIndustryId", smallIndustryId);
					productParams.put("ProductPrice", pTemp);
					productParams.put("ProductNum", stockTemp);
					productParams.put("Description", dTemp);
					productParams.put("ProductKey", keywordEdit.getText().toString());
					// The next screen is started without a request code, so this activity stays
					// underneath it.
					openProductAttributes(fileUrls);

					// Only the grid list is reset here; BitmapUtils.paths keeps its entries.
					imageList.clear();
					imageList.add(null);
				} else if (type.equals("3")) {
					String t = titleEdit.getText().toString();
					String c = contentEdit.getText().toString();
					// The 250-character limit applies to the raw title; the emptiness checks apply
					// to the trimmed title and content.
					if (t.length() > 250) {
						showToast("标题不能超过250个字符！");
						return;
					} else if (t.trim().length() <= 0) {
						showToast("标题不能为空！");
						return;
					} else if (c.trim().length() <= 0) {
						showToast("内容不能为空！");
						return;
					}
					resultIntent.putExtra("ShangQingType", "3");
					resultIntent.putExtra("ShangQingTitle", t);
					resultIntent.putExtra("ShangQingContent", c);
					// Returns result code 3333 with the posting type, title and content on the
					// launching intent.
					setResult(3333, resultIntent);
					finish();
					if (imageList == null)
						return;
					imageList.clear();
					imageList.add(null);
				}
			}
			break;
		// Clears every image and the shared selection, keeps the trailing null slot, and forgets
		// the cache file.
		case R.id.del_text:
			// Nothing happens when the list is null or empty.
			if (imageList == null || imageList.size() == 0) {
				return;
			}
			imageList.clear();
			imageList.add(null);
			BitmapUtils.paths.clear();
			BitmapUtils.bitmaps.clear();
			BitmapUtils.index = 0;
			cacheFile = null;
			delTextView.setVisibility(View.GONE);
			imageAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Puts the file map under "map" and the product fields under "map1", together with the six
	 * industry ids and names, then opens ProductAttributesActivity.
	 */
	private void openProductAttributes(Map<String, String> fileUrls) {
		Intent intent = new Intent(this, ProductAttributesActivity.class);
		intent.putExtra("BigIndustryId", bigIndustryId);
		intent.putExtra("BigIndustryName", bigIndustryName);
		intent.putExtra("SubIndustryId", subIndustryId);
		intent.putExtra("MidIndustryName", midIndustryName);
		intent.putExtra("smallIndustryId", smallIndustryId);
		intent.putExtra("SmallIndustryName", smallIndustryName);
		SerializableMap smap = new SerializableMap();
		SerializableMap smap1 = new SerializableMap();
		smap.setData(fileUrls);
		smap1.setData(productParams);
		Bundle bundle = new Bundle();
		Logger.i("msg", ">>>>>>>>>==="+smap+">>>>>>>>==="+fileUrls);
		// 将map数据添加到封装的bundle中
		bundle.putSerializable("map", smap);
		bundle.putSerializable("map1", smap1);

		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		// Clears the memory cache of the global image loader and undoes the addActivity
		// registration made in onCreate.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.d("lzy", "onKeyDown=============" + 1);
		// The first back press closes a visible message dialog; otherwise it goes to the discard
		// logic in onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.d("lzy", "onKeyDown=============" + 2);
			if (messageDialog != null && messageDialog.isShowing())
				messageDialog.dismiss();
			else {
				Logger.d("lzy", "onKeyDown=============" + 3);
				onBackPressed();
			}
		}
		// Returns false for every key, including back.
		return false;
	}

	@Override
	public void onMessageSend(Message message) {
		// Only a non-null message is saved and plays the sent sound. The broadcast and the refresh
		// flag are sent in every case.
		if (message != null) {
			MessageDBManager.getManager().saveMessage(message);

			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
		}
		sendBroadcast(new Intent("receiver_group_shangqing_send_successed"));
		MessageFragment.needRefresh = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the image adapter whenever the screen comes back to the foreground, for
		// example after the photo picker or the series screen.
		imageAdapter.refresh();
	}
	
	private void fillProductInfo() {
		// Prefills the form only when opened with isFromMyProducts "yes" and a product is cached.
		// The first entry of its product info list is used.
		if (fromMyProducts != null && "yes".equals(fromMyProducts)
				&& CompanyProductList.currentProductInfo != null) {
			ProductInfoResponse.ProductInfoEntity item = CompanyProductList.currentProductInfo
					.getProductInfo().get(0);
			bigIndustryId = item.getBigIndustryId();
			subIndustryId = item.getMidIndustryId();
			smallIndustryId = item.getSmallIndustryId();
			bigIndustryName = item.getBigIndustryName();
			midIndustryName = item.getMidIndustryName();
			smallIndustryName = item.getSmallIndustryName();
			productNameEdit.setText(item.getProductName());
			if (smallIndustryName != null && smallIndustryName.length() > 0) {
				categoryEdit.setText(smallIndustryName);
			} else if (midIndustryName != null && midIndustryName.length() > 0) {
				categoryEdit.setText(midIndustryName);
			} else {
				categoryEdit.setText(bigIndustryName);
			}
			// the model field has no view bound in this layout
			if (modelEdit != null) {
				modelEdit.setText(item.getProductModel());
			}
			priceEdit.setText(item.getProductPrice());
			descEdit.setText(CompanyProductList.currentProductInfo
					.getProductDesc());
			// Image URLs come from ProductImage1 and Column1 to Column5, in that order. Blank or
			// null values are skipped before LoadImagesThread runs.
			String img1 = item.getProductImage1();
			String img2 = item.getColumn1();
			String img3 = item.getColumn2();
			String img4 = item.getColumn3();
			String img5 = item.getColumn4();
			String img6 = item.getColumn5();
			ArrayList<String> imgUrl = new ArrayList<String>();
			if (img1 != null && img1.trim().length() > 0)
				imgUrl.add(img1);
			if (img2 != null && img2.trim().length() > 0)
				imgUrl.add(img2);
			if (img3 != null && img3.trim().length() > 0)
				imgUrl.add(img3);
			if (img4 != null && img4.trim().length() > 0)
				imgUrl.add(img4);
			if (img5 != null && img5.trim().length() > 0)
				imgUrl.add(img5);
			if (img6 != null && img6.trim().length() > 0)
				imgUrl.add(img6);
			LoadImagesThread loadImagesTask = new LoadImagesThread(this,
					imgUrl);
			loadImagesTask.start();

		} else {
			// For a new post the grid is just redrawn with its single null slot.
			imageAdapter.notifyDataSetChanged();
		}
	}


}
