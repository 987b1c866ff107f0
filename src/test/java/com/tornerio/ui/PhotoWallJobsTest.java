package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.titlebar.FillingAccountSetupActivity;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Posts and the photo wall, through the app's own screens: a post without text or
 * photos is refused with the message the code gives; a post published from the dynamics page
 * reaches the stand-in server, shows in the dynamics list and on the photo wall, and takes a like
 * and a comment that the wall shows again when opened anew; a post collected from the wall's menu
 * is listed in my collections; a post with one picture lists its size and the author's position;
 * a complaint about a post is confirmed; after 完善资料's 保存 the profile still lets the user post;
 * an album picture that could not be saved is not added to the post; a product collected while the
 * server cannot be reached says it failed.
 * The instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
 * so ApiUrls loads here after trade.host names this class's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.photowall.againstserver")
public class PhotoWallJobsTest {

	private static final String PHONE = "13900000051";
	private static TradeServer server;

	@BeforeClass
	public static void startServer() {
		server = TradeServer.start(0);
		System.setProperty("trade.host", "127.0.0.1:" + server.port());
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		MChatApplication.getInstance().isLogin = false;
		BitmapUtils.paths.clear();
	}

	@Test
	public void emptyPostIsRefused() {
		ArticlePublishActivity publish = Robolectric.buildActivity(ArticlePublishActivity.class).setup().get();
		publish.findViewById(R.id.title_right_tv).performClick();
		assertEquals(app.getString(R.string.text66), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void publishedPostShowsOnThePhotoWallWithItsLikeAndComment() throws Exception {
		String[] ids = publishPost(PHONE, "新到一批钢材");
		String postId = ids[0];
		String id = ids[1];

		// On the photo wall: like it, then comment on it.
		ZhaopianqiangMainActivity wall = openWall(postId, id);
		assertEquals("新到一批钢材", wall.contentText.getText().toString().trim());
		wall.zanCountText.performClick();
		for (int i = 0; i < 100 && !"已点赞".equals(ShadowToast.getTextOfLatestToast()); i++) {
			idle();
		}
		assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
		((EditText) wall.findViewById(R.id.zhaopianqiang_comment_edit)).setText("价格多少");
		wall.findViewById(R.id.zhaopianqiang_send_bt).performClick();
		runStartedServices();

		// Opened anew, the wall shows the like and the comment the server kept.
		ZhaopianqiangMainActivity again = openWall(postId, id);
		assertEquals(1, again.praiseList.size());
		assertEquals(1, again.commentList.size());
		assertEquals("价格多少", again.commentList.get(0).get("PingLunContent"));
	}

	@Test
	public void postCollectedOnThePhotoWallIsListedInMyCollections() throws Exception {
		String[] ids = publishPost("13900000052", "求购不锈钢板");
		ZhaopianqiangMainActivity wall = openWall(ids[0], ids[1]);
		wall.findViewById(R.id.homepage_more_imageview).performClick();
		android.widget.ListView menu = (android.widget.ListView) wall.menuPopup.getContentView().findViewById(R.id.listview_pop_menu);
		menu.performItemClick(null, 1, 0);
		for (int i = 0; i < 100 && !app.getString(R.string.toast_shoucang_success).equals(ShadowToast.getTextOfLatestToast()); i++) {
			idle();
		}
		assertEquals(app.getString(R.string.toast_shoucang_success), ShadowToast.getTextOfLatestToast());

		android.app.Activity collections = Robolectric.buildActivity(com.tornerio.ui.titlebar.MyCollectionActivity.class).setup().get();
		boolean listed = false;
		for (int i = 0; i < 100 && !listed; i++) {
			idle();
			listed = shows(collections.getWindow().getDecorView(), "求购不锈钢板");
		}
		assertTrue(listed);
	}

	private static boolean shows(android.view.View view, String text) {
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Registers the phone with the web stand-in, as the register screen does; answers its UserCustomerId. */
	private String signUp(String base, String phone) throws Exception {
		request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
		request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
				+ server.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=");
		return JSON.parseArray(request(base + "/getUserCustomerDetail.aspx?UserCustomerName=" + phone, null))
				.getJSONObject(0).getString("UserCustomerId");
	}

	@Test
	public void postWithOnePictureListsItsSizeAndTheAuthorsPosition() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		String phone = "13900000053";
		String id = signUp(base, phone);
		// The profile's 职位 screen saves the position as Profession (ChangeInfoActivity).
		request(base + "/ver3.0/UpdateUserCustomerByParam.ashx?Profession=" + java.net.URLEncoder.encode("采购经理", "UTF-8")
				+ "&UserCustomerId=" + id, null);
		signIn(id, phone, base);
		java.io.File png = new java.io.File(app.getCacheDir(), "steel.png");
		try (OutputStream out = new java.io.FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}

		PersonDongTanActivity dynamics = Robolectric.buildActivity(PersonDongTanActivity.class).setup().get();
		dynamics.findViewById(R.id.homepage_more_imageview).performClick();
		Intent publishIntent = shadowOf(dynamics).getNextStartedActivity();
		ArticlePublishActivity publish = Robolectric.buildActivity(ArticlePublishActivity.class, publishIntent).setup().get();
		((EditText) publish.findViewById(R.id.content)).setText("一张照片");
		BitmapUtils.paths.add(png.getAbsolutePath()); // what the photo dialog's pick adds
		publish.findViewById(R.id.title_right_tv).performClick();
		shadowOf(dynamics).receiveResult(publishIntent, Activity.RESULT_OK, shadowOf(publish).getResultIntent());
		runStartedServices();

		// The list lays the single picture out by its size (0 x 0 divides by zero) under the author's position.
		PersonDongTanActivity reloaded = Robolectric.buildActivity(PersonDongTanActivity.class).setup().visible().get();
		for (int i = 0; i < 100 && reloaded.eventLists.isEmpty(); i++) {
			idle();
		}
		assertEquals("30", reloaded.eventLists.get(0).ImageWidth);
		assertEquals("20", reloaded.eventLists.get(0).ImageHeight);
		assertEquals("采购经理", reloaded.eventLists.get(0).ZhiWei);
	}

	@Test
	public void postingAfterSavingTheProfileOpensThePublishScreen() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		String phone = "13900000054";
		signIn(signUp(base, phone), phone, base);

		// 完善资料's 保存 (the title's right button), then the dynamics page's publish button.
		FillingAccountSetupActivity filling = Robolectric.buildActivity(FillingAccountSetupActivity.class).setup().get();
		filling.findViewById(R.id.title_right_tv).performClick();
		for (int i = 0; i < 100 && !"公司资料更新成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			idle();
		}
		PersonDongTanActivity dynamics = Robolectric.buildActivity(PersonDongTanActivity.class).setup().get();
		dynamics.findViewById(R.id.homepage_more_imageview).performClick();
		assertEquals(ArticlePublishActivity.class.getName(), shadowOf(dynamics).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void complaintAboutAPostIsConfirmed() throws Exception {
		MChatApplication.getInstance().isLogin = true;
		// As the photo wall's menu (投诉) opens it for a post.
		Intent intent = new Intent(app, ComplaintActivity.class);
		intent.putExtra("InfoType", "1");
		intent.putExtra("InfoID", "1");
		ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
		android.widget.ListView reasons = complaint.findViewById(R.id.lv_complaint);
		reasons.performItemClick(null, 1, 1);
		complaint.findViewById(R.id.enterbt).performClick();
		for (int i = 0; i < 100 && !"举报成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			idle();
		}
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void albumPictureThatCouldNotBeSavedIsNotAddedToThePost() throws Exception {
		java.io.File png = new java.io.File(app.getCacheDir(), "coil.png");
		try (OutputStream out = new java.io.FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// The card is mounted but has under 200 MB free.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 10, 10);
		com.tornerio.bean.ImageItem picture = new com.tornerio.bean.ImageItem();
		picture.imagePath = png.getAbsolutePath();
		Intent intent = new Intent(app, ImageGridViewActivity.class);
		intent.putExtra("imagelist", new java.util.ArrayList<>(java.util.Collections.singletonList(picture)));
		intent.putExtra("isCompressionAndSavePhoto", true);
		ImageGridViewActivity album = Robolectric.buildActivity(ImageGridViewActivity.class, intent).setup().get();
		android.widget.GridView grid = album.findViewById(R.id.gridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.image).performClick();
		album.findViewById(R.id.bt).performClick();
		assertEquals("SD卡空间不足", ShadowToast.getTextOfLatestToast());
		assertTrue(BitmapUtils.paths.toString(), BitmapUtils.paths.isEmpty());
	}

	@Test
	public void productCollectedWhileTheServerCannotBeReachedSaysItFailed() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		String phone = "13900000056";
		signIn(signUp(base, phone), phone, base);
		String address = com.tornerio.utils.ApiUrls.addShouCangUrl;
		com.tornerio.utils.ApiUrls.addShouCangUrl = "http://127.0.0.1:9/ver3.0/AddShouCang.ashx?"; // nothing answers there
		try {
			Intent intent = new Intent(app, ChamberAlertH5Activity.class);
			intent.putExtra("url", base + "/product.html");
			ChamberAlertH5Activity page = Robolectric.buildActivity(ChamberAlertH5Activity.class, intent).setup().get();
			android.webkit.WebView web = page.findViewById(R.id.webview);
			shadowOf(web).getWebChromeClient().onReceivedTitle(web, "商品详情");
			page.findViewById(R.id.imageview_share).performClick();
			android.widget.ListView menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview_pop_menu);
			menu.performItemClick(null, 0, 0); // 收藏
			for (int i = 0; i < 100 && !"收藏失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
				idle();
			}
			assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
		} finally {
			com.tornerio.utils.ApiUrls.addShouCangUrl = address;
		}
	}

	/** Signed in as the login stores the user, with the complete profile that publishing asks for. */
	private static void signIn(String id, String phone, String base) {
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = id;
		detail.userCustomerName = phone;
		detail.niName = "老李";
		detail.UserKey = "key";
		detail.HeadImg = base + "/head.jpg";
		detail.Company = "钢材公司";
		detail.CompanyAddress = "上海市浦东路1号";
		detail.BigIndustryName = "钢铁";
		detail.City = "上海";
		detail.Profession = "采购经理";
		detail.MobilePhone = phone;
		UserDetailDBManager.getManager().clear();
		UserDetailDBManager.getManager().insert(detail);
		User user = new User();
		user.account = phone;
		user.name = "老李";
		UserDBManager.getManager().clear();
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	/** Signs phone up and in (with the complete profile publishing asks for) and publishes TEXT from the dynamics page; returns the post's id and the user's. */
	private String[] publishPost(String phone, String text) throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		String id = signUp(base, phone);
		signIn(id, phone, base);

		// Publish from the dynamics page: the publish screen answers it, which sends the post.
		PersonDongTanActivity dynamics = Robolectric.buildActivity(PersonDongTanActivity.class).setup().get();
		dynamics.findViewById(R.id.homepage_more_imageview).performClick();
		Intent publishIntent = shadowOf(dynamics).getNextStartedActivity();
		assertEquals(ArticlePublishActivity.class.getName(), publishIntent.getComponent().getClassName());
		ArticlePublishActivity publish = Robolectric.buildActivity(ArticlePublishActivity.class, publishIntent).setup().get();
		((EditText) publish.findViewById(R.id.content)).setText(text);
		publish.findViewById(R.id.title_right_tv).performClick();
		shadowOf(dynamics).receiveResult(publishIntent, Activity.RESULT_OK, shadowOf(publish).getResultIntent());
		runStartedServices();

		// The post shows in the dynamics list, as loaded from the server.
		PersonDongTanActivity reloaded = Robolectric.buildActivity(PersonDongTanActivity.class).setup().get();
		for (int i = 0; i < 100 && reloaded.eventLists.isEmpty(); i++) {
			idle();
		}
		assertEquals(text, reloaded.eventLists.get(0).txtContent);
		return new String[] { reloaded.eventLists.get(0).XiangPianQiangID, id };
	}

	/** Opens the photo wall as the dynamics list does, and waits for the post to load. */
	private ZhaopianqiangMainActivity openWall(String postId, String ownerId) throws InterruptedException {
		Intent intent = new Intent(app, ZhaopianqiangMainActivity.class);
		intent.putExtra("id", postId);
		intent.putExtra("UserCustomerID", ownerId);
		intent.putExtra("type", "moments");
		ZhaopianqiangMainActivity wall = Robolectric.buildActivity(ZhaopianqiangMainActivity.class, intent).setup().get();
		for (int i = 0; i < 100 && !wall.dataLoaded; i++) {
			idle();
		}
		assertTrue(wall.dataLoaded);
		return wall;
	}

	/** Runs the services the screens started (the posts and comments go out through them), as a device would. */
	private void runStartedServices() throws InterruptedException {
		Intent service;
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildService(HttpPostFormService.class, service).create().startCommand(0, 1);
		}
		for (int i = 0; i < 20; i++) {
			idle();
		}
	}

	private static void idle() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String request(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void dynamicsPageOpenedFromThePhotoWallListsThePost() throws Exception {
		String[] ids = publishPost("13900000055", "出售二手机床");
		// As the photo wall opens it for a commenter who is the current user (UserItemClickListener).
		Intent intent = new Intent(app, PersonDongTanActivity2.class);
		intent.putExtra("UserCustomerId", ids[1]);
		intent.putExtra("othersName", "老李");
		PersonDongTanActivity2 page = Robolectric.buildActivity(PersonDongTanActivity2.class, intent).setup().visible().get();
		for (int i = 0; i < 100 && page.eventLists.isEmpty(); i++) {
			idle();
		}
		idle();
		assertTrue(shows(page.getWindow().getDecorView(), "出售二手机床"));
	}
}
