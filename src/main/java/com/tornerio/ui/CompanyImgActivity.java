/*
 * Runs a single screen in one of two modes, picked by the isLogo extra: the company logo page or
 * the company qualification (certificate) page. In logo mode, the photo at imagePath is decoded,
 * shown and posted with the user's keys. In certificate mode, the list is fetched into a grid.
 * Picked photos are turned to their EXIF orientation, compressed, moved into the cache directory
 * and queued in the static BitmapUtils.paths list. uploadCertificates then puts placeholder
 * entries at the front of the grid and posts every queued path in one request. Upload replies come
 * back through mHandler, and the uploading flag stops onResume from sending the queue again.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.CertificatePhotoAdapter;
import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.FileHelper;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.SNSImage;
import com.galvanix.ichat.component.CustomGridView;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司logo/公司资质
 */
public class CompanyImgActivity extends CommonBaseActivity implements View.OnClickListener {

	/**
	 * The activity itself, handed to the adapter and dialogs that need a Context.
	 */
	Context mContext=this;
	boolean isOtherCompany =false;
	ArrayList<String> pendingPaths=new ArrayList<>();
	MessageLoadingDialog progressDialog;
	GetPhotoDialogFragment photoDialogFragment;
	boolean isOtherCompanyFlag=false;
	/**
	 * Set to true when a certificate upload starts; while it is true, onResume does not start
	 * another upload from the shared path list.
	 */
	boolean uploading;
	
	/**
	 * A ViewStub can be inflated only once, so after the first call inflateView just makes the
	 * inflated view visible again.
	 */
	private boolean firstInflate=true;
	
	private RelativeLayout logoRoot;//公司logo
	/**
	 * Read from the isLogo extra, default true; decides which half of the layout is shown and
	 * which upload branch uploadLogo takes.
	 */
	private boolean isLogo;//是否是logo页面
	private SoleImageView logoPicture;//公司logo
	private TextView titleText;
	private LinearLayout logoPictureLayout;
	
	private ScrollView photoRoot;//公司资质
	TextView rightText;//公司资质
	/**
	 * Grid contents; new local entries are inserted at index 0, so the latest uploads appear
	 * first.
	 */
	ArrayList<CompanyCertificateResponse> certificates;
	private View emptyView;
	private TextView emptyText;
	private TextView emptySubText;
	private boolean isEmptyPage;
	private ViewStub emptyStub;
	CertificatePhotoAdapter adapter;
	/**
	 * Rebuilt by addCertificates from the img value of every certificate, in the same order as
	 * certificates.
	 */
	ArrayList<String> imagePaths;
	CustomGridView gridView;
	int unusedCount;
	private int accountId;
	CircleLoadingDialog loadingDialog;
	String imagePath;
	/**
	 * Set only in certificate mode, from the display width in pixels, and passed to
	 * CertificatePhotoAdapter.
	 */
	int screenWidth;
	FileHelper fileHelper;

/**
 * Receives the results of the HttpPostFormService requests configured in uploadLogo and
 * uploadCertificates.
 */
Handler mHandler=new CompanyImgHandler(this);

/**
 * Returns the rotated bitmap. The matrix is built from angle, for example 90 for a
 * quarter turn.
 */
public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
	// 旋转图片 动作
	Matrix matrix = new Matrix();
	// postRotate takes degrees, so the EXIF rotation from showSelectedImage is passed as is; the
	// caller gets a new bitmap back in place of the one it passed.
	matrix.postRotate(angle);
	// 创建新的图片
	bitmap = CommonUtils.createMatrixBitmap(bitmap, bitmap.getWidth(),
			bitmap.getHeight(), matrix);
	return bitmap;
}


/**
 * Formats epoch milliseconds with the default time zone and locale; used for the start and end
 * dates sent with a certificate.
 */
private String formatTime(long time){
	Date date = new Date(time);
	GregorianCalendar cd = new GregorianCalendar();   //因为 Calendar类是抽象类，这里用其子类对其实例化
	cd.setTime(date);
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	return sdf.format(cd.getTime());
}
/**
 * Each local path becomes a placeholder certificate with empty text fields and its file in
 * uploadFile, inserted at index 0; for paths [a, b] the list starts b, a, then the older entries.
 * imagePaths is then rebuilt from every certificate, so placeholders add empty strings to it.
 * Relies on imagePaths having been created in initView's certificate branch.
 */
private void addCertificates(ArrayList<String> paths){
	for (String path : paths) {
		CompanyCertificateResponse info = new CompanyCertificateResponse();
		info.setID("");
		info.setImg("");
		info.setCertname("");
		info.setOrgan("");
		info.setStartdate("");
		info.setEnddate("");
		info.setSysdate("");
		info.setUploadFile(path);
		
		if(certificates==null){
			certificates=new ArrayList<CompanyCertificateResponse>();
		}
		certificates.add(0, info);
	}
	if(imagePaths!=null){
		imagePaths.clear();
	}
	for(int i=0;i<certificates.size();i++){
		imagePaths.add(certificates.get(i).getImg());
	}
	// Reuse the bound adapter when there is one by swapping its list and notifying it; otherwise
	// create one and attach it to the grid.
	if(adapter!=null){
		adapter.replaceCertificates(certificates);
		adapter.notifyDataSetChanged();
	}
	else{
		adapter = new CertificatePhotoAdapter(mContext, certificates,screenWidth,isOtherCompanyFlag);
		gridView.setAdapter(adapter);
	}
}

/**
 * Does nothing for a null or empty path. Logo mode posts the account id, customer id and user key
 * with the file under CompanyLogo. The other mode posts one certificate with blank name and organ,
 * start and end both set to now, and the file under img.
 */
private void uploadLogo(String imgPath){
	if(StringUtils.isNotEmpty(imgPath)){
	Map<String,String> params=new HashMap<String, String>();
	if (isLogo) {
		Logger.info("CompanyImg","上传公司logo");
		Toast.makeText(this, "开始上传公司logo", Toast.LENGTH_SHORT).show();
		params.put("AccountID", CurrentUser.getInstance().accountId);
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String,String> files=new HashMap<String, String>();
		if (imgPath.length()>0) {
			files.put("CompanyLogo",imgPath);
		}else{
			files.put("CompanyLogo","");
		}

		HttpPostFormService.configure(ApiUrls.uploadCompanyLogoUrl, params, files, this, mHandler);
	}else{
		Logger.info("CompanyImg","开始上传资质");
		uploading=true;
		params.put("UserId", CurrentUser.getInstance().accountId);
		params.put("certname", "");
		params.put("organ", "");
		params.put("startdate", formatTime(System.currentTimeMillis()));
		params.put("enddate", formatTime(System.currentTimeMillis()));
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String,String> files=new HashMap<String, String>();
		if (imgPath.length()>0) {
			files.put("img",imgPath);
		}else{
			files.put("img","");
		}
		showProgressDialog("请稍后...", true);
		HttpPostFormService.configure(ApiUrls.addCertificateUrl, params, files, this, mHandler);
	}
	// The request reaches the service only through the static configure call above, because this
	// Intent carries no extras, so configure must run before startService.
	Intent intent=new Intent();
	intent.setClass(this, HttpPostFormService.class);
	startService(intent);

	}
}

/**
 * Null or empty lists are ignored. Placeholders go into the grid first so the photos show at once.
 * Then all paths are sent in one configureWithFiles request with an empty files map, and the
 * service is started the same way as in uploadLogo.
 */
private void uploadCertificates(ArrayList<String> paths){

	if(paths!=null&&paths.size()>0){
		uploading=true;
		 addCertificates(paths);
		Map<String,String> params=new HashMap<String, String>();
		params.put("UserId", CurrentUser.getInstance().accountId);
		params.put("certname", "");
		params.put("organ", "");
		params.put("startdate", formatTime(System.currentTimeMillis()));
		params.put("enddate", formatTime(System.currentTimeMillis()));
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String,String> files=new HashMap<String, String>();
		HttpPostFormService.configureWithFiles(ApiUrls.addCertificateUrl, params, files, paths, this, mHandler);
		showProgressDialog("请稍后...", true);
		Intent intent=new Intent();
		intent.setClass(this, HttpPostFormService.class);
		startService(intent);
	}
}

/**
 * Requests imgId as text; the reply is handled by CompanyImgCertCallback, which is given this
 * activity.
 */
final void loadImageUrl(String imgId ) {
	//用于去请求一张图片
	HttpRequestManager.getInstance().getText(imgId, new CompanyImgCertCallback(this));
}
/**
 * Reads imagePath, which must be set before the call. A logo is decoded, shown and uploaded from
 * its original path. A certificate photo is decoded, rotated when its EXIF rotation is above zero,
 * and passed to saveCompressedPhoto, which queues and uploads it.
 */
final void showSelectedImage() {
	Logger.error("imgdebug", "图的路径-----"+imagePath);
	if (isLogo) {
		Bitmap bitmap= BitmapFactory.decodeFile(imagePath);
		logoPicture.setImageBitmap(bitmap);
		uploadLogo(imagePath);
	}else{
		Bitmap bitmap2 = BitmapFactory.decodeFile(this.imagePath,
				null);
		int rotation = CommonUtils.getExifRotation(this.imagePath);

		if (rotation > 0) {
			bitmap2 = rotateBitmap(rotation, bitmap2);
		}

		File file0 = new File(this.imagePath);
		saveCompressedPhoto(bitmap2, file0);
	}
}

/**
 * Copies the non-null entries of the shared static BitmapUtils.paths into a new list, e.g. [p1,
 * null, p2] gives [p1, p2]; the shared list itself is left unchanged.
 */
private ArrayList<String> getSelectedImages(){
	ArrayList<String> paths=new ArrayList<String>();
	for (String path : BitmapUtils.paths) {
		if(path!=null){
			paths.add(path);
		}
	}
	return paths;
}

/**
 * Reads the extras with defaults isLogo true, isOtherCompany false, isEmpty false and AccountId 0,
 * then sets up one of the two modes.
 */
private void initView(){
	emptyStub=(ViewStub) findViewById(R.id.custom_empty_layout);
	logoRoot=(RelativeLayout) findViewById(R.id.rl_logo_root);
	photoRoot=(ScrollView) findViewById(R.id.sv_photo_root);
	logoPictureLayout=(LinearLayout) findViewById(R.id.logo_select_picture_image);
	logoPicture=(SoleImageView) findViewById(R.id.logo_picture);

	isLogo=getIntent().getBooleanExtra("isLogo", true);
	isOtherCompanyFlag=getIntent().getBooleanExtra("isOtherCompany", false);
	isEmptyPage=getIntent().getBooleanExtra("isEmpty", false);
	accountId = getIntent().getIntExtra("AccountId",0);
	loadingDialog = new CircleLoadingDialog(mContext);

	findViewById(R.id.title_left_iv).setOnClickListener(this);
	titleText=(TextView) findViewById(R.id.title_mid_tv);
	if(isLogo==true){
		titleText.setText(R.string.company_logo);
		photoRoot.setVisibility(View.GONE);
		logoPictureLayout.setOnClickListener(this);
		// Shows the stored logo URL when there is one, else the bundled default image.
		if (!StringUtils.isEmpty(CurrentUser.getInstance().companyLogoUrl)) {
			Logger.info("msg", ">>>>>>logoUrl==" + CurrentUser.getInstance().companyLogoUrl);
			logoPicture.setImageUrl(CurrentUser.getInstance().companyLogoUrl);

		} else {
			logoPicture.setImageResource(R.drawable.company_logo_default);
		}
	}else {
		titleText.setText(R.string.company_qualification);
		logoRoot.setVisibility(View.GONE);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		rightText=(TextView) findViewById(R.id.title_right_tv);
		imagePaths=new ArrayList<String>();
		certificates=new ArrayList<CompanyCertificateResponse>();
		adapter = new CertificatePhotoAdapter(mContext, certificates,screenWidth,isOtherCompanyFlag);

		gridView = (CustomGridView) findViewById(R.id.imageGridView);
		gridView.setAdapter(adapter);
		rightText.setText(getResources().getString(R.string.deletec));
		
		// When viewing another company the delete action is hidden. An empty other-company page
		// shows the empty view and returns before the list load, the listeners and the photo
		// dialog are set up.
		if(isOtherCompanyFlag){
			rightText.setVisibility(View.GONE);
			if(isEmptyPage){
				inflateView();
				return;
			}
		}else{
			rightText.setVisibility(View.VISIBLE);
		}
		// certificates was just created empty above, so this branch always runs: the list is
		// fetched and the delete action is hidden.
		if(certificates==null||certificates.size()==0){
			loadCertificates();
			rightText.setVisibility(View.GONE);
		}
		rightText.setOnClickListener(new CompanyImgClickListener(this));
		gridView.setOnItemClickListener(new CompanyImgItemClickListener(this));
	}
	// Created in both modes unless the early return above was taken; onClick reuses it for each
	// pick.
	photoDialogFragment=new GetPhotoDialogFragment();
	photoDialogFragment.setListener(new PhotoPickedListener(this));
}

/**
 * Skipped while the activity is finishing. Another company is looked up by the AccountId extra (0
 * when absent) and the current user by their own account id; either id is appended straight to the
 * list URL.
 */
final void loadCertificates(){
	if (CompanyImgActivity.this.isFinishing()) {
		 return;
	}
	loadingDialog.show();
	String url=null;
	if(isOtherCompanyFlag){
		url=ApiUrls.certificateListUrl+accountId;
	}else{
		url=ApiUrls.certificateListUrl+CurrentUser.getInstance().accountId;
	}
	HttpRequestManager.getInstance().getText(url, new CompanyImgLoadCallback(this));
}

/**
 * Creates a new dialog on each call and keeps the latest in progressDialog; nothing is shown once
 * the activity is finishing, so no dialog is attached to a closing window.
 */
@Override
public void showProgressDialog(String message,boolean cancelable){
	if(CompanyImgActivity.this.isFinishing()){
		return;
	}else{
		progressDialog=new MessageLoadingDialog(CompanyImgActivity.this);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}
}
@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.logo_select_picture_image:
		// initView registers this click only in logo mode; the same dialog fragment is reused,
		// with a pick mode chosen by isLogo.
		photoDialogFragment.setPickMode(isLogo?12:9);
		CommonUtils.showPhotoDialog(CompanyImgActivity.this, photoDialogFragment);
		break;
	case R.id.title_left_iv:
		
		finish();
		break;


	default:
		break;
	}
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before initView looks up its views.
	setContentView(R.layout.activity_company_img);
	initView();
}

@Override
protected void onResume() {
	super.onResume();
	// Checked on every resume, including the first one after onCreate, so paths already waiting in
	// the shared list are sent unless an upload is running.
	if(!uploading){
		ArrayList<String> paths = getSelectedImages();
		if(paths.size()>0)
		uploadCertificates(paths);	
	}
}

/**
 * Compresses against a width of screen width minus 200 pixels and the screen height; a
 * 1080-pixel-wide screen gives 880. It then moves the source file into the cache directory under a
 * random name, adds that path to the shared list, and uploads the whole list.
 */
public void saveCompressedPhoto(Bitmap bitmap, final File sourcePhotoFile) {
	SNSImage photo = new SNSImage();
	// 获取压缩后的图片
	DisplayMetrics metrics = new DisplayMetrics();
	this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	// This local value shadows the screenWidth field and leaves the field unchanged.
	int screenWidth = metrics.widthPixels;
	int screenHeight = metrics.heightPixels;
	int width=screenWidth-200;
	Bitmap bitmap2 = BitmapUtil.compressionAndSavePhoto_view(bitmap, sourcePhotoFile, width, screenHeight);
	String cacheFileName = StringUtils.getUUID();

	// After a successful rename, sourcePhotoFile no longer points at the image; only imgPath does.
	// If the rename fails, imgPath keeps the source file's path.
	final String imgPath = sourcePhotoFile.renameTo(new File(Constant.CACHE_DIR + "/" + cacheFileName))
			? Constant.CACHE_DIR + "/" + cacheFileName : sourcePhotoFile.getPath();
	final List<String> imagpaths = BitmapUtils.paths;
	if (imagpaths != null) {
		imagpaths.add(imgPath);
	}
	
	/******************* 设置图片属性(宽/高/缩略图.........) ********************/
	photo.image = cacheFileName;
	photo.oh = bitmap2.getHeight();
	photo.ow = bitmap2.getWidth();
	String thumUUID = StringUtils.getUUID();
	
	Bitmap thumbnailBitmap = BitmapUtil.getThumbnail(bitmap2, thumUUID);
	photo.th = thumbnailBitmap.getHeight();
	photo.tw = thumbnailBitmap.getWidth();
	// When getThumbnail returns the compressed bitmap itself, the thumbnail reuses the image name
	// and is not recycled here, since bitmap2 is recycled below; a separate thumbnail bitmap is
	// recycled at once.
	if (thumbnailBitmap == bitmap2) {
		photo.thumbnail = photo.image;
	} else {
		photo.thumbnail = thumUUID;
		thumbnailBitmap.recycle();
	}
	photo.view_width = width;

	// Recycled only after its size has been read and the thumbnail made from it.
	bitmap2.recycle();
	// 请求发送图片
	ArrayList<String> paths=getSelectedImages();
	if(paths.size()>0){
		uploadCertificates(paths);
	}
}

/**
 * Shows the empty layout with the no-qualification message and hides its second text line.
 */
public void inflateView() {
	if(firstInflate==true){
		if(emptyStub!=null){
			emptyView = emptyStub.inflate();
			firstInflate=false;
		}
	}else{
		// Once the stub has been inflated, ViewStub.setVisibility is applied to the inflated view.
		emptyStub.setVisibility(View.VISIBLE);
	}
	if(emptyView!=null){
		emptyText = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
		emptyText.setText("暂无公司资质");
		emptySubText = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
		emptySubText.setVisibility(View.GONE);
	}
}

}
