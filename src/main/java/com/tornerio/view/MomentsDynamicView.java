/*
 * Renders one moments feed entry (author header, address, text, one image or a grid of images,
 * like and comment counts, delete button) and routes its taps to other screens. onFinishInflate
 * looks up the child views and registers this view as their click listener. bind() then fills
 * those views from an event entity and stores the entity, handler, activity and position in fields
 * that the click handlers read later, so bind must run before any tap is handled. Image layout is
 * chosen in bindImages from the count of non-blank image fields. Taps on the content, title or
 * like area open the photo wall, the head image opens a profile, and the delete text posts a
 * message to the handler. The options dialog reports back through onItemClick, which copies text
 * or sends a favourite request.
 */
package com.tornerio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.ui.ImagePagerActivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.DynamicCircleEventHolder;
import com.tornerio.utils.FavoriteSender;
import com.example.ui.R;
import com.galvanix.ichat.activity.MapViewActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.component.MGridView;
import com.galvanix.ichat.component.OptionsDialog;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MomentsDynamicView extends RelativeLayout implements View.OnClickListener,
		OptionsDialog.OnOperationListener {

	/**
	 * Set by every constructor; used to build intents, the options dialog and the clipboard
	 * lookup.
	 */
	public Context context;

	/**
	 * 头像
	 */
	private RoundAngleImageView headImage;

	/**
	 * 姓名
	 */
	private TextView nameText;

	/**
	 * 公司
	 */
	private TextView companyText;

	/**
	 * 职位
	 */
	private TextView jobText;

	/**
	 * 时间
	 */
	private TextView timeText;

	/**
	 * 分割线
	 */
	private TextView jobSeparator;

	/**
	 * 地址
	 */
	private TextView addressText;

	private TextView deptLine;
	private TextView moreText;

	/**
	 * 点赞数
	 */
	private TextView likeCountText;

	/**
	 * 评论数
	 */
	private TextView commentCountText;
	private TextView deleteText;

	private ImageView deptIcon;
	private ImageView addressIcon;

	private RelativeLayout imageTitleLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout likeLayout;
	private RelativeLayout singleImageLayout;

	/**
	 * 分割线布局
	 */
	private RelativeLayout dividerLayout;

	/**
	 * 单张图片
	 */
	private SoleImageView singleImageView;

	/**
	 * 动态宫格图片
	 */
	private MGridView imageGrid;

	/**
	 * 动态内容部分
	 */
	private EmoticonsTextView contentText;

	/**
	 * Set in bind(); the delete tap posts SHOW_DEL_DIALOG with the post id to it, so bind must run
	 * before that tap.
	 */
	Handler handler;

	/**
	 * 当前项
	 */
	private int position;

	/**
	 * Entity from the latest bind(); the click handlers and onItemClick read this field rather
	 * than a per-view tag, so they act on whatever was bound last.
	 */
	DynamicCircleEventUtil.TypesEntity.EventListsEntity eventEntity;
	private Activity activity;
	final String phonePattern = "1\\d{10}";
	/**
	 * 单张图片的最大宽度
	 */
	private int imageSize;

	public MomentsDynamicView(Context context) {
		super(context);
		this.context = context;
	}

	public MomentsDynamicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MomentsDynamicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Builds the URLs to load: the same non-blank ImgUrl to ImgUrl6 fields as getRawImageUrls, in
	 * the same order, each passed through CommonUtils.swapImagePrefix, so index i in both lists
	 * names the same picture. A null event gives an empty list, and whitespace-only fields are
	 * skipped.
	 */
	final ArrayList<String> getDisplayImageUrls(DynamicCircleEventUtil.TypesEntity.EventListsEntity event) {
		ArrayList<String> imgs = new ArrayList<String>();
		if (event != null) {
			if (event.ImgUrl != null && !event.ImgUrl.trim().equals("")) {
				imgs.add(CommonUtils.swapImagePrefix(event.ImgUrl));
			}
			if (event.ImgUrl2 != null && !event.ImgUrl2.trim().equals("")) {
				imgs.add(CommonUtils.swapImagePrefix(event.ImgUrl2));
			}
			if (event.ImgUrl3 != null && !event.ImgUrl3.trim().equals("")) {
				imgs.add(CommonUtils.swapImagePrefix(event.ImgUrl3));
			}
			if (event.ImgUrl4 != null && !event.ImgUrl4.trim().equals("")) {
				imgs.add(CommonUtils.swapImagePrefix(event.ImgUrl4));
			}
			if (event.ImgUrl5 != null && !event.ImgUrl5.trim().equals("")) {
				imgs.add(CommonUtils.swapImagePrefix(event.ImgUrl5));
			}
			if (event.ImgUrl6 != null && !event.ImgUrl6.trim().equals("")) {
				imgs.add(CommonUtils.swapImagePrefix(event.ImgUrl6));
			}
		}

		return imgs;
	}

	/**
	 * Delegates to bindImages; bind() calls it last, after imageSize and activity are set, which
	 * bindImages needs.
	 */
	final void refreshImages(DynamicCircleEventUtil.TypesEntity.EventListsEntity entity, int index) {
		bindImages(entity);
	}

	/**
	 * Collects the non-blank image fields unchanged, at most six; bindImages uses its size to
	 * choose the layout.
	 */
	private ArrayList<String> getRawImageUrls(DynamicCircleEventUtil.TypesEntity.EventListsEntity event) {
		ArrayList<String> imgs = new ArrayList<String>();
		if (event != null) {
			if (event.ImgUrl != null && !event.ImgUrl.trim().equals("")) {
				imgs.add(event.ImgUrl);
			}
			if (event.ImgUrl2 != null && !event.ImgUrl2.trim().equals("")) {
				imgs.add(event.ImgUrl2);
			}
			if (event.ImgUrl3 != null && !event.ImgUrl3.trim().equals("")) {
				imgs.add(event.ImgUrl3);
			}
			if (event.ImgUrl4 != null && !event.ImgUrl4.trim().equals("")) {
				imgs.add(event.ImgUrl4);
			}
			if (event.ImgUrl5 != null && !event.ImgUrl5.trim().equals("")) {
				imgs.add(event.ImgUrl5);
			}
			if (event.ImgUrl6 != null && !event.ImgUrl6.trim().equals("")) {
				imgs.add(event.ImgUrl6);
			}
		}

		return imgs;
	}

	/**
	 * Opens the photo wall for the whole event at the tapped list position, sent as a string. The
	 * event goes into the intent as a Serializable and is also stored in
	 * DynamicCircleEventHolder.selectedEvent before the activity starts, so the static holder
	 * names the event just opened.
	 */
	private void openImagePager(DynamicCircleEventUtil.TypesEntity.EventListsEntity event, int currentPosition) {
		Intent intent = new Intent(context, ZhaopianqiangMainActivity.class);
		intent.putExtra("position", String.valueOf(currentPosition));
		Bundle bundle = new Bundle();
		bundle.putSerializable("imgMap", event);
		intent.putExtras(bundle);
		intent.putExtra("type", "moments"); // 相片墙的param
		intent.putExtra("isFromShengYiJing", true);

		DynamicCircleEventHolder.selectedEvent = event;
		context.startActivity(intent);
	}

	/**
	 * Exactly one image uses the single-image view sized from the entity's dimensions; any other
	 * count, including zero, hides it and shows the three-column grid with the raw URLs.
	 */
	private void bindImages(DynamicCircleEventUtil.TypesEntity.EventListsEntity eventEntity) {
		final ArrayList<String> imgs = getRawImageUrls(eventEntity);
		if (imgs.size() == 1) {
			// ImageWidth and ImageHeight must parse as integers, or Integer.valueOf throws.
			// Doubling both keeps the ratio. For example, 300x600 on a 720 bound gives height 720
			// and width 720 * 600 / 1200 = 360. A width of 0 with a height of 0 gives a square
			// of the bound.
			if (!(StringUtils.isEmpty(eventEntity.ImageWidth)) && !StringUtils.isEmpty(eventEntity.ImageHeight)) {
				String w = eventEntity.ImageWidth.trim();
				String h = eventEntity.ImageHeight.trim();
				int width = Integer.valueOf(w).intValue() * 2;
				int height = Integer.valueOf(h).intValue() * 2;
				if (height > width) {
					int maxHeight = imageSize;
					singleImageLayout.getLayoutParams().height = singleImageView.getLayoutParams().height = maxHeight;
					singleImageLayout.getLayoutParams().width = singleImageView.getLayoutParams().width = maxHeight
													* width / height;
				} else {
					int maxwidth = imageSize;
					singleImageLayout.getLayoutParams().width = singleImageView.getLayoutParams().width = maxwidth;
					singleImageLayout.getLayoutParams().height = singleImageView.getLayoutParams().height = width == 0 ? maxwidth
													: maxwidth * height / width;
				}
			} else {
				singleImageLayout.getLayoutParams().width = singleImageView.getLayoutParams().width = imageSize;
				singleImageLayout.getLayoutParams().height = singleImageView.getLayoutParams().height = imageSize;
			}
			// Built with the same blank test as the raw list, so it also has one entry and get(0)
			// below is in range.
			ArrayList<String> displayimgs = getDisplayImageUrls(eventEntity);
			singleImageLayout.setVisibility(View.VISIBLE);
			imageGrid.setVisibility(View.GONE);
			String url = displayimgs.get(0);
			// The tag is set to the display URL list, which the single-image click hands to
			// ImagePagerActivity.
			Object currentSingleImageUrls = singleImageView.getTag();

			if (currentSingleImageUrls == null || !url.equals(currentSingleImageUrls)) {
				singleImageView.setTag(displayimgs);
				singleImageView.setImageUrl(url);
			}
		} else {
			singleImageLayout.setVisibility(View.GONE);
			imageGrid.setVisibility(View.VISIBLE);
			LayoutParams lp = (LayoutParams) imageGrid.getLayoutParams();
			// Grid width is 80% of the screen by integer steps: 1080 gives 1080 / 10 * 8 = 864.
			lp.width = CommonUtils.getScreenWidth(activity) / 10 * 8;
			imageGrid.setLayoutParams(lp);
			imageGrid.setNumColumns(3);
			imageGrid.setData(imgs);
		}
	}

	/**
	 * Fills every child view from the entity and stores activity, handler, position and entity for
	 * the click handlers. Needs the views found in onFinishInflate and a non-null activity for the
	 * screen width.
	 */
	public void bind(final DynamicCircleEventUtil.TypesEntity.EventListsEntity eventEntity, final int position, Handler handler, Activity activity) {
		this.activity = activity;
		this.handler = handler;
		this.position = position;
		// Two thirds of the screen width, rounded down before doubling: 1080 gives 2 * 360 = 720.
		imageSize = 2 * (CommonUtils.getScreenWidth(this.activity) / 3);
		this.eventEntity = eventEntity;
		headImage.setUserHeadImageUrl(eventEntity.HeadImg);
		// These tags carry the author's id, names and head image to the head-image case in
		// onClick.
		headImage.setTag(R.id.user_customer_id, eventEntity.UserCustomerId);
		headImage.setTag(R.id.user_customer_name, eventEntity.UserCustomerName);
		headImage.setTag(R.id.user_customer_niname, eventEntity.NiName);
		headImage.setTag(R.id.user_customer_imgurl, eventEntity.HeadImg);
		Log.i("test==========", "=============" + eventEntity.UserCustomerName);
		Log.i("test==========", "=============" + eventEntity.NiName);

		nameText.setText(eventEntity.NiName);
		// The first row has no divider above it.
		if (position == 0)
			dividerLayout.setVisibility(View.GONE);
		else
			dividerLayout.setVisibility(View.VISIBLE);

		if (StringUtils.isNotEmpty(eventEntity.ZhiWei))
			jobSeparator.setVisibility(View.VISIBLE);
		else
			jobSeparator.setVisibility(View.GONE);

		if (StringUtils.isNotEmpty(eventEntity.CompanyAddress)) {
			addressText.setVisibility(View.VISIBLE);
			// Addresses of 12 or more characters show their first 12 plus "...", so one of exactly
			// 12 also gets the ellipsis; the tag below keeps the full text for the map.
			if (eventEntity.CompanyAddress.length() >= 12)
				addressText.setText(eventEntity.CompanyAddress.substring(0, 12) + "...");
			else
				addressText.setText(eventEntity.CompanyAddress);
		} else
			addressText.setVisibility(View.GONE);
		addressText.setTag(R.id.dynamic_address, eventEntity.CompanyAddress);
		if (StringUtils.isEmpty(eventEntity.ZhiWei))
			jobText.setVisibility(View.GONE);
		else {
			jobText.setVisibility(View.VISIBLE);
			jobText.setText(eventEntity.ZhiWei);
		}

		companyText.setText(eventEntity.CompanyName);
		String oldDate = eventEntity.UpdateTime;
		// Values already holding the 分钟 marker are shown as given; all others, null included, go
		// through CommonUtils.formatRelativeTime.
		if(oldDate!=null && oldDate.contains("分钟")){
			timeText.setText(eventEntity.UpdateTime);
		}else{
			timeText.setText(CommonUtils.formatRelativeTime(eventEntity.UpdateTime));
		}
		

		if (StringUtils.isEmpty(eventEntity.txtContent)) {
			contentText.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
		} else {
			// Shows at most 150 characters plus "...". The entity keeps the full text for later
			// uses, including the favourite request.
			String shownContent = eventEntity.txtContent;
			if (shownContent.length() > 150) {
				shownContent = shownContent.substring(0, 150) + "...";
				moreText.setVisibility(View.VISIBLE);
			} else {
				moreText.setVisibility(View.GONE);
			}
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(shownContent);
		}
		// Items flagged isLongClick get a grey content background; all others are reset to white,
		// which matters when the view is bound again.
		if (eventEntity.isLongClick) {
			contentText.setBackgroundColor(0xffeeeeee);
		} else {
			contentText.setBackgroundColor(Color.WHITE);
		}

		likeCountText.setText(eventEntity.DianZanCount);
		commentCountText.setText(eventEntity.PingLunCount);

		// The same position tag on all four views lets onClick open the pager at this row
		// whichever of them is tapped.
		contentLayout.setTag(R.id.current_position, position);
		contentText.setTag(R.id.current_position, position);
		imageTitleLayout.setTag(R.id.current_position, position);
		likeLayout.setTag(R.id.current_position, position);
		// Delete shows only when the author id matches the signed-in user's id and the app reports
		// a login; a null author id hides it.
		String UserCustomerId = eventEntity.UserCustomerId;
		// 判断是否显示删除按钮
		boolean showdelete = UserCustomerId != null && UserCustomerId.equals(CurrentUser.getInstance().userCustomerId) && MChatApplication.getInstance().isLogin ;
		if(showdelete){
			deleteText.setVisibility(View.VISIBLE);
		}else{
			deleteText.setVisibility(View.GONE);
		}
		
		refreshImages(eventEntity, position);
	}

	/**
	 * Routes taps by view id. The pager, single-image and delete cases read the entity stored by
	 * bind(), and the pager case unboxes the position tag that bind sets on those four views.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.renmai_address:
			intent = new Intent(context, MapViewActivity.class);
			// Passes the full address from the tag, not the shortened text shown.
			intent.putExtra("MyAddress", (String) v.getTag(R.id.dynamic_address));
			context.startActivity(intent);
			break;
		case R.id.dongtai_dianzan_layout:
		case R.id.dongtai_image_title:
		case R.id.dongtai_content:
		case R.id.dongtai_content_p:
			openImagePager(eventEntity, ((Integer) v.getTag(R.id.current_position)).intValue());
			break;
		case R.id.dongtai_headimg:
			// 点击头像,跳转个人的东坛界面或其他个人信息界面
			intent = new Intent();
			boolean isLogin = MChatApplication.getInstance().isLogin;
			if (isLogin) { // 登录
				// A logged-in user whose own id is in the tag goes to their own page with the
				// profile from CurrentUser; any other id opens the information screen with the
				// tagged names and image and empty strings for the remaining extras.
				String UserCustomerId = (String) v.getTag(R.id.user_customer_id);

				// The user id tag comes from bind() and may be null.
				if (UserCustomerId != null && UserCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
					intent = new Intent(context, PersonDongTanActivity2.class);
					intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);

					intent.putExtra("othersName", CurrentUser.getInstance().niName);
					intent.putExtra("headimg", CurrentUser.getInstance().headImg);
					intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
				} else {
					intent.setClass(activity, PersonanInformationActivity.class);
					intent.putExtra("othersId", UserCustomerId);
					intent.putExtra("othersName", (String) v.getTag(R.id.user_customer_name));
					intent.putExtra("niName", (String) v.getTag(R.id.user_customer_niname));
					intent.putExtra("BgImgUrl", "");
					intent.putExtra("HeadImg", (String) v.getTag(R.id.user_customer_imgurl));
					intent.putExtra("AccountName", "");
					intent.putExtra("AccountID", "");
					intent.putExtra("Company", "");
					intent.putExtra("CompanyLogoUrl", "");
					intent.putExtra("ProductCount", "");
					intent.putExtra("CaiGouCount", "");
					intent.putExtra("JobCount", "");
					intent.putExtra("ZiZhiCount", "");
					intent.putExtra("UserCustomerId", (String) v.getTag(R.id.user_customer_id));
				}
				activity.startActivity(intent);

			} else { // 没有登录状态
				CommonUtils.showLoginDialog(activity, "要先登录才能查看他的资料哦");
			}
			break;
		// The tag read here is the display URL list set in bindImages; the entity supplies the
		// author and post id.
		case R.id.dongtai_single_img_iv:
			final Object currenturls = v.getTag();
			intent = new Intent(context, ImagePagerActivity.class);
			intent.putExtra("imageList", (ArrayList<String>) currenturls);
			intent.putExtra("GuanZhuedUserCustomerId", eventEntity.UserCustomerId);
			intent.putExtra("headimg", eventEntity.HeadImg);
			intent.putExtra("userCustomerId", eventEntity.UserCustomerId);
			intent.putExtra("niname", eventEntity.NiName);
			intent.putExtra("InfoID", eventEntity.XiangPianQiangID);
			intent.putExtra("isFromZPQ", true);
			intent.putExtra("isNeedCollectedMethod", true);
			context.startActivity(intent);
			break;
		case R.id.tv_del_dynamic:
			// 删除自己的某条动态

			if (!TextUtils.isEmpty(eventEntity.XiangPianQiangID)) {
				// Nothing is sent when the post id is empty; the handler from bind() acts on the
				// message.
				Message msg = new Message();
				msg.obj = eventEntity.XiangPianQiangID;
				msg.what = HandlerConstant.SHOW_DEL_DIALOG;
				handler.sendMessage(msg);
			}

			break;
		}
	}

	/**
	 * Runs after the XML children exist: looks up each child, makes this view the click listener
	 * for the address, like area, head image, content, title, single image and delete text, and
	 * builds the options dialog with copy, delete and send-other hidden. The three long-click
	 * listeners are constructed with this view.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		headImage = (RoundAngleImageView) findViewById(R.id.dongtai_headimg);
		nameText = (TextView) findViewById(R.id.dongtai_name);
		addressText = (TextView) findViewById(R.id.renmai_address);
		addressText.setOnClickListener(this);
		jobSeparator = (TextView) findViewById(R.id.line1);
		addressIcon = (ImageView) findViewById(R.id.renmai_address_iv);

		likeLayout = (RelativeLayout) findViewById(R.id.dongtai_dianzan_layout);
		dividerLayout = (RelativeLayout) findViewById(R.id.dynamic_item_divider_layout);
		likeLayout.setOnClickListener(this);

		jobText = (TextView) findViewById(R.id.dongtai_dept);
		deptLine = (TextView) findViewById(R.id.dongtai_dept_line);
		deptIcon = (ImageView) findViewById(R.id.dongtai_dept_iv);
		companyText = (TextView) findViewById(R.id.dongtai_company_tv);

		timeText = (TextView) findViewById(R.id.dongtai_time);
		headImage.setOnClickListener(this);
		// 创建Dialog
		optionsDialog = new OptionsDialog(context);
		optionsDialog.setOperationListener(this);
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.delete);
		optionsDialog.hide(R.id.sendother);
		contentText = (EmoticonsTextView) findViewById(R.id.dongtai_content_p);
		moreText = (TextView) findViewById(R.id.dongtai_content_more);

		contentLayout = (RelativeLayout) findViewById(R.id.dongtai_content);
		contentText.setOnClickListener(this);
		contentText.setOnLongClickListener(new MomentsLongClickListener(this));
		contentLayout.setOnClickListener(this);
		imageTitleLayout = (RelativeLayout) findViewById(R.id.dongtai_image_title);
		imageTitleLayout.setOnClickListener(this);
		imageGrid = (MGridView) findViewById(R.id.dongtai_move_gridview);
		singleImageLayout = (RelativeLayout) findViewById(R.id.dongtai_single_img_layout);
		singleImageView = (SoleImageView) findViewById(R.id.dongtai_single_img_iv);
		singleImageView.setOnClickListener(this);
		likeCountText = (TextView) findViewById(R.id.dongtai_zan_tv);
		commentCountText = (TextView) findViewById(R.id.dongtai_pinglun_tv);
		deleteText = (TextView) findViewById(R.id.tv_del_dynamic);
		deleteText.setOnClickListener(this);
		singleImageView.setOnLongClickListener(new MomentsImageLongClickListener(this));
		imageGrid.setMyOnLongClickListener(new MomentsGridClickListener(this));
	}

	/**
	 * Favourite type sent by onItemClick; it starts as "12", and only "13" makes the request
	 * include the image at imageIndex.
	 */
	String type = "12";
	OptionsDialog optionsDialog;
    int imageIndex;
	/**
	 * Closes the dialog first, then handles the chosen option. Copy puts contentText's shown text
	 * on the clipboard, so a long post copies the 150-character cut with "...". Collection sends
	 * author id, post id, full text, head image and nickname; imgUrl stays empty unless type is
	 * "13", when imageIndex must be a valid index into the display list.
	 */
	@Override
	public void onItemClick(View v) {
		optionsDialog.dismiss();
		switch (v.getId()) {
		case R.id.copy:
			ClipboardManager systemService = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
			systemService.setText(contentText.getText().toString());
			Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
			break;
		case R.id.collection: // 收藏
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("userCustomerId", eventEntity.UserCustomerId);
			ArrayList<String> displayImageUrls = getDisplayImageUrls(eventEntity);
			String imgUrl = "";
			if (type.equals("13")) {
				imgUrl = displayImageUrls.get(imageIndex);
			}
			map.put("imgUrl", imgUrl);
			map.put("xiangPianQiangId", eventEntity.XiangPianQiangID);
			map.put("txtContent", eventEntity.txtContent);
			map.put("headImg", eventEntity.HeadImg);
			map.put("niName", eventEntity.NiName);
			
			// Without a login only the prompt appears and no request is sent.
			boolean isLogin = MChatApplication.getInstance().isLogin;
			if(isLogin){
				FavoriteSender.sendCollect(map, type, context);
			}else {
				CommonUtils.showLoginDialog(activity, "该功能需要登录后才能使用");
			}
			
			break;

		}
	}
}
