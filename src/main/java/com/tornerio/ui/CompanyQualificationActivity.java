/*
 * Shows a company's certificate images in a three-column grid and lets the user add, delete or
 * regroup them. onCreate binds the views, then initView wires the adapter, grid and photo dialog,
 * and initData requests the list for the current account or for the account passed in the intent,
 * handing the reply to CertificateListCallback. The certificates list is shared with PhotoAdapter,
 * and imagePaths is kept in the same order so a tap can open ImagePagerActivity at the matching
 * index. A select mode, toggled from the title's right button, marks entries through isChoose and
 * switches the bottom bar; move and delete then send the chosen IDs in a GET URL. Paths left in
 * BitmapUtils.paths are picked up in onResume, shown at once and uploaded through
 * HttpPostFormService, which reports back on mHandler.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司资质的展示和管理
 */
public class CompanyQualificationActivity extends CommonBaseActivity implements
		View.OnClickListener {

	/**
	 * Given to PhotoAdapter in initView and changed in place, followed each time by
	 * notifyDataSetChanged so the grid redraws.
	 */
	ArrayList<CompanyCertificateResponse> certificates = new ArrayList<CompanyCertificateResponse>();
	RecyclerView mRvContent;
	PhotoAdapter adapter;
	TextView mTvMovePic;
	TextView mTvDelPic;
	TextView mTvTitle;
	TextView mTvRight;
	RelativeLayout mRlAllBottom;
	RelativeLayout mRlSelectBottom;
	View mViewDivideLine;
	TextView mTvSelectDesc;
	TextView mTvAddPic;

	CircleLoadingDialog loadingDialog;
	private int groupId;

	private GetPhotoDialogFragment photoDialog;

	/**
	 * Screen width less 5dp, set in initView; PhotoAdapter divides it by three to size each cell.
	 */
	private int gridWidth;

	/**
	 * True while the user is picking images. PhotoAdapter reads it to show the selection overlay,
	 * and onPhotoClick reads it to choose between toggling a pick and opening the pager;
	 * updateBottomBar also writes it.
	 */
	private boolean selectMode;

	MessageLoadingDialog progressDialog;

	private View emptyView;

	private TextView emptyTitleView;

	private TextView emptyDescView;

    ViewStub emptyViewStub;

	/**
	 * Read from the intent in initView; when it is true, an accountId of -1 means there is no
	 * account to query and initData shows the empty view instead.
	 */
	boolean isOtherCompany;

	private int accountId;

	/**
	 * Handed to HttpPostFormService in uploadImages so the upload result comes back to this
	 * activity.
	 */
	private Handler mHandler = new CompanyQualificationHandler(this);

	/**
	 * Skipped while the activity is finishing, since a dialog cannot be shown on a closing window;
	 * each call creates a new dialog and replaces the field.
	 */
	@Override
	public void showProgressDialog(String message) {
		if (!isFinishing()) {
			progressDialog = new MessageLoadingDialog(this);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	/** 格式化时间 */
	private String formatTime(long milliseconds) {
		// Uses the device's default time zone; uploadImages calls it for both startdate and
		// enddate, so both hold the moment of upload.
		java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(
				"yyyy-MM-dd hh:mm:ss");
		return dateFormat.format(new java.util.Date(milliseconds));
	}

	/**
	 * RecyclerView 的adapter
	 */
	class PhotoAdapter extends SimpleRecyclerAdapter<CompanyCertificateResponse> {

		public PhotoAdapter(Context context, int layoutId,
				List<CompanyCertificateResponse> datas) {
			super(context, layoutId, datas);

		}

		@Override
		protected void convert(RecyclerItemHolder holder, final int position,
				final CompanyCertificateResponse bean) {
			ImageView photo = (ImageView) holder.findView(R.id.iv_photo);
			RelativeLayout selected = (RelativeLayout) holder.findView(R.id.rl_selected);

			ViewGroup.LayoutParams params = photo.getLayoutParams();
			ViewGroup.LayoutParams layoutParamsSelect = selected.getLayoutParams();
			// Each cell is a third of gridWidth less 5dp, and the overlay gets the same square
			// size. On a 1080px screen at 3x density, 5dp is 15px, so gridWidth is 1065 and each
			// side is 1065 / 3 - 15 = 340px.
			params.width = gridWidth / 3
					- CommonUtils.dp2px(getApplicationContext(), 5);
			params.height = params.width;
			layoutParamsSelect.width = gridWidth / 3
					- CommonUtils.dp2px(getApplicationContext(), 5);
			layoutParamsSelect.height = params.width;

			common.image.loader.ImageLoader.display(bean.getImg(), photo, 0);
			// The overlay shows only when select mode is on and this entry is chosen, so leaving
			// select mode hides every overlay.
			holder.setVisibility(R.id.rl_selected, selectMode && bean.isChoose() ? View.VISIBLE : View.GONE);
			// The position travels as the view's tag; onClick reads it back as an Integer and
			// passes it to onPhotoClick.
			holder.setClickListenerWithTag(R.id.iv_photo,
					CompanyQualificationActivity.this, position);
		}

	}

	final void addImage(boolean useCamera, String path) {
		if (useCamera) {
			CompanyCertificateResponse bean = new CompanyCertificateResponse();
			bean.setID("-1");
			bean.setChoose(false);
			bean.setImg("file://" + path);
			// imagePaths is prepended in step with certificates so the pager positions match.
			certificates.add(0, bean);
			imagePaths.add(0, bean.getImg());
		} else {
			for (int i = 0; i < BitmapUtils.paths.size(); i++) {
				if (!TextUtils.isEmpty(BitmapUtils.paths.get(i))) {
					CompanyCertificateResponse bean = new CompanyCertificateResponse();
					bean.setID("-1");
					bean.setChoose(false);
					bean.setImg("file://" + BitmapUtils.paths.get(i));

					certificates.add(0, bean);
					imagePaths.add(0, bean.getImg());
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Counts chosen entries in select mode; reset to 0 on entering it and checked by move and
	 * delete so they do nothing when it is zero.
	 */
	private int selectedCount = 0;

	private void onPhotoClick(int position) {

		if (selectMode) {
			CompanyCertificateResponse bean = certificates.get(position);
			bean.setChoose(!bean.isChoose());
			adapter.notifyDataSetChanged();
			// Updated from the flag after toggling: a tap that chooses adds one, a tap that
			// unchooses takes one away.
			selectedCount = bean.isChoose() ? selectedCount + 1
					: selectedCount - 1;
			if (selectedCount > 0) {
				mTvSelectDesc.setText("已选择" + selectedCount + "张图片");
			} else {
				mTvSelectDesc.setText("选择图片");
			}
		} else {
			Intent intent = new Intent(CompanyQualificationActivity.this,
					ImagePagerActivity.class);

			// Sends the whole imagePaths list with the tapped grid position, which relies on
			// imagePaths and certificates keeping the same order.
			intent.putExtra("imageList", imagePaths);
			intent.putExtra("imagePosition", position);
			intent.putExtra("hidePoint", true);
			startActivity(intent);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.title_left_iv:
			finish();
			break;
		case R.id.title_right_tv:
			toggleSelectMode();
			break;
		case R.id.tv_move_pic:
			if (selectedCount <= 0) {
				return;
			}
			Intent intent = new Intent(this, CompanyPhotoCoverActivity.class);
			intent.putExtra("changeType", true);
			// Request code 256 is matched in onActivityResult, where the returned coverId is used
			// to move the chosen images.
			CommonUtils.startActivityForResultThrottled(this, intent,
					256);
			break;
		case R.id.tv_add_pic:
			photoDialog.setPickMode(9);
			CommonUtils.showPhotoDialog(this, photoDialog);
			break;
		case R.id.tv_del_pic:
			if (selectedCount <= 0) {
				return;
			}

			// Deletion waits for confirmation; the listener gets both the activity and the dialog
			// to act on the answer.
			final InputDialog dialog = new InputDialog(this);
			dialog.setPromptText("是否删除图片?");
			dialog.setButtonTexts("取消", "确认");
			dialog.setListener(new CompanyQualificationDialogClickListener(this, dialog));
			dialog.show();
			break;
		case R.id.iv_photo:
			onPhotoClick((Integer) view.getTag());
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives RESULT_OK from a back press.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	/**
	 * The argument means selection is finished: true leaves select mode and shows the add button,
	 * false enters it and shows the move/delete bar with its divider.
	 */
	private void updateBottomBar(boolean selected) {
		selectMode = !selected;
		if (selected) {
			mTvAddPic.setVisibility(View.VISIBLE);
			mRlSelectBottom.setVisibility(View.GONE);
			mViewDivideLine.setVisibility(View.GONE);
		} else {
			mTvAddPic.setVisibility(View.GONE);
			mRlSelectBottom.setVisibility(View.VISIBLE);
			mViewDivideLine.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Leaves select mode first, then collects every chosen entry while clearing its flag. With IDs
	 * 12 and 30 chosen, ids grows to "&id=12,30," and the last comma is cut to "&id=12,30"; with
	 * nothing chosen it returns without a request.
	 */
	private void moveImagesToGroup(int localGroup) {
		updateBottomBar(true);
		String ids = "&id=";
		boolean hasChoose = false;
		for (CompanyCertificateResponse bean : certificates) {
			if (bean.isChoose()) {
				ids += bean.getID() + ",";
				bean.setChoose(false);
				hasChoose = true;
			}
		}
		if (!hasChoose) {
			return;
		}
		adapter.notifyDataSetChanged();
		ids = ids.substring(0, ids.length() - 1);

		String url = ApiUrls.moveToGroupUrl + ids + "&groupID=" + groupId
				+ "&localGroup=" + localGroup + "&UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId + "&UserKey="
				+ MChatApplication.getInstance().UserKey;

		HttpRequestManager.getInstance().getText(url,
				new CompanyQualificationCallback(this));
	}

	/**
	 * Same collection as moveImagesToGroup but with no prefix, so IDs 12 and 30 give "12,30",
	 * placed straight after delCertificateUrl; the reply goes to QualificationDeleteCallback.
	 */
	final void deleteImages() {
		updateBottomBar(true);
		String ids = "";
		boolean hasChoose = false;
		for (CompanyCertificateResponse bean : certificates) {
			if (bean.isChoose()) {
				ids += bean.getID() + ",";
				bean.setChoose(false);
				hasChoose = true;
			}
		}
		if (!hasChoose) {
			return;
		}
		adapter.notifyDataSetChanged();
		ids = ids.substring(0, ids.length() - 1);

		String url = ApiUrls.delCertificateUrl + ids + "&UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId + "&UserKey="
				+ MChatApplication.getInstance().UserKey;

		HttpRequestManager.getInstance().getText(url,
				new QualificationDeleteCallback(this));
	}

	/**
	 * Leaving clears every choose flag so the next round starts unchosen; entering resets the
	 * counter and prompt. The refresh at the end redraws the overlays in both cases.
	 */
	private void toggleSelectMode() {

		if (selectMode) {
			selectMode = !selectMode;
			mTvRight.setText("选择");
			updateBottomBar(true);
			for (CompanyCertificateResponse bean : certificates) {
				bean.setChoose(false);
			}
		} else {
			selectMode = !selectMode;
			mTvRight.setText("取消");
			updateBottomBar(false);
			selectedCount = 0;
			mTvSelectDesc.setText("选择图片");
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Must run after ButterKnife.bind, which fills the view fields used here, and before initData,
	 * which needs loadingDialog, isOtherCompany and accountId.
	 */
	private void initView() {
		emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);
		loadingDialog = new CircleLoadingDialog(this);
		isOtherCompany = getIntent().getBooleanExtra("isOtherCompany", false);
		accountId = getIntent().getIntExtra("AccountId", -1);
		adapter = new PhotoAdapter(this, R.layout.item_company_photo_list,
				certificates);
		mRvContent.setLayoutManager(new GridLayoutManager(this, 3));
		mRvContent.setAdapter(adapter);
		gridWidth = CommonUtils.getScreenWidth(this)
				- CommonUtils.dp2px(getApplicationContext(), 5);
		mTvTitle.setText("公司资质");
		mTvRight.setText("选择");
		mTvRight.setVisibility(View.GONE);
		mTvMovePic.setVisibility(View.GONE);

		photoDialog = new GetPhotoDialogFragment();
		photoDialog.setListener(new CompanyQualificationPhotoListener(this));
	}

	/**
	 * Copies the non-empty entries of BitmapUtils.paths into a new list, so the upload keeps them
	 * after the cache is cleared.
	 */
	private ArrayList<String> getSelectedPaths() {
		ArrayList<String> pathList = new ArrayList<String>();
		for (int i = 0; i < BitmapUtils.paths.size(); i++) {
			if (!TextUtils.isEmpty(BitmapUtils.paths.get(i))) {
				pathList.add(BitmapUtils.paths.get(i));
			}
		}
		return pathList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_photo_list);
		ButterKnife.bind(this);
		initView();
		initData();
	}



    @Override
	protected void onResume() {
		super.onResume();

		ArrayList<String> selectedPaths = getSelectedPaths();
		if (selectedPaths.size() > 0) {
			// addImage reads BitmapUtils.paths itself, so it runs before clearCache; the upload
			// then uses the copy taken above.
			addImage(false, "");
			BitmapUtils.clearCache();
			uploadImages(selectedPaths);
		}
	}

	/**
	 * Cleared once the stub has been inflated, since a ViewStub can be inflated only once.
	 */
	boolean firstInflate = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case 256:
				if (data != null) {
					// -1 when the extra is missing; it is passed on unchanged as localGroup.
					int coverId = data.getIntExtra("coverId", -1);
					Logger.error("lqx", "coverId:" + coverId);
					moveImagesToGroup(coverId);
				}
				break;
			}

		}
	}

	final void initData() {

		// Another company with no account ID gets the empty view and no bottom bar, and no request
		// is sent.
		if (isOtherCompany) {
			if (accountId == -1) {
				mRlAllBottom.setVisibility(View.GONE);
				inflateView();
				return;
			}
		}
		loadingDialog.show();
		String url = null;
		if (isOtherCompany) {
			url = ApiUrls.certificateListUrl + accountId;
		} else {
			url = ApiUrls.certificateListUrl
					+ CurrentUser.getInstance().accountId;

		}
		HttpRequestManager.getInstance().getText(url,
				new CertificateListCallback(this));

	}

    public void inflateView() {

        // 判断是否是第一次加载视图
        if (firstInflate) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                firstInflate = false;
            }
        } else { // 非第一次我们就将它可见设置为可见
            // After inflation, setVisibility on the stub is passed on to the inflated layout.
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            // 得到title提示TextView
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText("暂无资质");
            // 得到描述提示TextView
            emptyDescView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyDescView.setVisibility(View.GONE);
        }
    }

	/**
	 * Sends the paths as files with a fixed form: blank certname and organ and both dates set to
	 * now. The URL, fields and paths are handed to the service before it is started; the files map
	 * is empty.
	 */
	void uploadImages(ArrayList<String> paths) {
		showProgressDialog("请稍后...");
		Map<String, String> params = new HashMap<String, String>();

		params.put("UserId", CurrentUser.getInstance().accountId);
		params.put("certname", "");
		params.put("organ", "");
		params.put("startdate", formatTime(System.currentTimeMillis()));
		params.put("enddate", formatTime(System.currentTimeMillis()));
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String, String> files = new HashMap<String, String>();

		HttpPostFormService.configureWithFiles(ApiUrls.addCertificateUrl, params, files,
				paths, this, mHandler);
		Intent intent = new Intent();
		intent.setClass(this, HttpPostFormService.class);
		// From Android 8.0 a service started while the app may be in the background needs
		// startForegroundService, and the service then has to call startForeground soon after.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			this.startForegroundService(intent);
		} else {
			this.startService(intent);
		}
	}


}
