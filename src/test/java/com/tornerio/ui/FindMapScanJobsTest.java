/*
 * Drives the find tab, the QR scanner, map keyword search, nearby companies and contact search
 * with no server at all: both hosts point at the local machine. PickedImages acts as the gallery:
 * a content provider whose query answers one row holding a stored file path. The scan test writes
 * a real QR image to the cache directory, records its path there, and hands the scanner an
 * activity result pointing at the provider. openMainScreen prepares a logged-in user in both user
 * tables, a settings flag and a bindable push service before it builds MainActivity. The other
 * tests build single screens and check error text, lists, dialogs or started intents.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.ui.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.dialog.QrCodeDialog;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.ui.fragment.FindFragment;
import com.tornerio.utils.CurrentUser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Find tab, map and QR jobs: the find tab's scan entry opens the scanner, which decodes a QR
 * image picked from the gallery and hands the text back to the tab (a link is opened); the map
 * keyword search asks for a keyword and lists the matching companies; the QR card shows the
 * user's code.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMapScanJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		// The chat host is aimed the same way, so the push connection reaches nothing outside this
		// machine.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	/** The gallery: answers the picked image's path in the DATA column, as the media store does. */
	public static class PickedImages extends ContentProvider {
		/**
		 * The field is static because Robolectric creates the provider instance itself. The scan
		 * test sets it before the scanner queries, and it stays null otherwise.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Whatever the uri, projection, selection or order, the cursor has the single DATA
			// column and one row. A caller reading the first row therefore gets path.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {path});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports a PNG type, matching the file the scan test writes.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes are not supported: insert returns null, and delete and update report zero
			// rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The main screen of a signed-in user, as the start opens it. */
	private static MainActivity openMainScreen(Application app) {
		// Both tables are cleared first, so one user and one detail remain however earlier tests
		// left them.
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.niName = "Alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		User user = new User();
		user.account = "alice";
		user.name = "Alice";
		user.password = "secret";
		UserDBManager.getManager().insert(user);
		// The user just inserted is passed to updateLoginStateAll before the main screen reads the
		// login state.
		UserDBManager.getManager().updateLoginStateAll(user);
		// "1" is stored under "guanbi" in the "settings" preferences, and the commit is
		// synchronous, so the value is there before MainActivity is built.
		app.getSharedPreferences("settings", 0).edit().putString("guanbi", "1").commit();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
		// The main screen binds the push connection's service; here binding answers with its binder.
		CIMConnectorService service = Robolectric.buildService(CIMConnectorService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CIMConnectorService.class),
				service.onBind(new Intent(app, CIMConnectorService.class)));
		// With the choreographer paused, frame callbacks run only as the looper's clock is
		// advanced by the test, not on their own.
		ShadowChoreographer.setPaused(true);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void findTabScansAQrImageAndOpensItsLink() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granting the camera permission up front keeps the scanner from stopping at a permission
		// request.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		// The phone is on silent, so the scanner does not load its beep.
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		MainActivity host = openMainScreen(app);
		// Clicking the dynamic tab shows the find tab. Idling 100 ms lets the fragment transaction
		// complete.
		host.findViewById(R.id.main_tab_dynamic_layout).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		FindFragment find = null;
		// This picks the FindFragment out of the attached fragments. If none attached, find stays
		// null and the click below throws.
		for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof FindFragment) {
				find = (FindFragment) fragment;
			}
		}
		// The loop drains every intent MainActivity started while opening, so the next read
		// returns the scan intent.
		while (shadowOf(host).getNextStartedActivity() != null) {
			// what the main screen started on its own
		}

		find.getView().findViewById(R.id.ll_find_friend_scan).performClick();
		Intent scan = shadowOf(host).getNextStartedActivity();
		assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
		// The scanner is told which screen opened it through the "from_where" extra.
		assertEquals("com.tornerio.ui.MainActivity", scan.getStringExtra("from_where"));

		// A picked picture holding a QR code of a link.
		File png = new File(app.getCacheDir(), "picked-qr.png");
		// The encoder returns a 240 × 240 module matrix. Each set bit becomes a black pixel and
		// each clear bit a white one.
		BitMatrix code = new QRCodeWriter().encode("http://qr.test/card", BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		ImageIO.write(image, "png", png);
		PickedImages.path = png.getPath();
		// The provider is registered under the authority "test.picked", so the content uri used
		// below resolves to PickedImages.
		Robolectric.buildContentProvider(PickedImages.class).create("test.picked");

		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		// Request code 100 with a data uri plays the gallery's answer. The scanner resolves the
		// uri through PickedImages to the PNG's path and decodes that file.
		capture.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.picked/1")));
		// The loop allows up to 10 s of wall time, advancing the looper 50 ms per pass, until the
		// scanner finishes with its result.
		long end = System.currentTimeMillis() + 10000;
		while (!capture.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertTrue(capture.isFinishing());
		// A successful decode finishes the scanner with RESULT_OK and the decoded text unchanged
		// in the "result" extra.
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Intent result = shadowOf(capture).getResultIntent();
		assertEquals("http://qr.test/card", result.getStringExtra("result"));

		// Request code 9998 hands the scanner's result to the tab as if it had returned. A link
		// must be opened through an ACTION_VIEW intent carrying the same text as its data.
		find.onActivityResult(9998, Activity.RESULT_OK, result);
		Intent opened = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://qr.test/card", opened.getDataString());
	}

	@Test
	public void mapKeywordSearchAsksForAKeywordAndListsCompanies() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, SearchByMapKeywordResultActivity.class);
		// iSearchKey is passed as an int extra.
		intent.putExtra("iSearchKey", 6);
		SearchByMapKeywordResultActivity search = Robolectric.buildActivity(SearchByMapKeywordResultActivity.class, intent).setup().get();
		EditText input = (EditText) search.findViewById(R.id.tv_search_text);

		// A click with the field empty must set an error on the field, not search.
		search.findViewById(R.id.rl_search_by_keyword_result).performClick();
		assertEquals(search.getString(R.string.enter_search_content), String.valueOf(input.getError()));

		input.setText("中关村");
		search.findViewById(R.id.rl_search_by_keyword_result).performClick();
		// With a keyword entered, the second click searches. Idling delivers the answer before the
		// list is read.
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView list = (RecyclerView) search.findViewById(R.id.nearby_company_recyclerview);
		assertTrue(list.getAdapter().getItemCount() > 0);
		// The first result's title is checked exactly, so the order of results matters here, not
		// only their presence.
		assertEquals("中关村软件园", search.poiItems.get(0).getTitle());
	}

	@Test
	public void nearbyCompaniesShowTheFixAndTheCompaniesAroundIt() {
		Application app = RuntimeEnvironment.getApplication();
		// Fine location is granted so the screen asks for a fix at all.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		NearbyCompaniesActivity nearby = Robolectric.buildActivity(NearbyCompaniesActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The location stand-in's fix (国贸中心 of the place table) and the companies within 5000 m.
		assertEquals("北京市朝阳区建国门外大街1号国贸中心",
				((TextView) nearby.findViewById(R.id.nearby_company_address_tv)).getText().toString());
		// The titles are collected so that containsAll ignores order and extra companies.
		// names.toString() becomes the failure message.
		List<String> names = new ArrayList<>();
		for (PoiItem item : nearby.poiItems) {
			names.add(item.getTitle());
		}
		assertTrue(names.toString(), names.containsAll(Arrays.asList("京华贸易有限公司", "东方进出口有限公司")));
	}

	@Test
	public void foundContactWithoutAnyNameIsListedBlank() {
		SearchBusinessContactActivity contacts = Robolectric.buildActivity(SearchBusinessContactActivity.class).setup().get();
		BusinessContactInfo nameless = new BusinessContactInfo();
		// An empty nickname must leave the row's name view empty rather than fall back to other
		// text.
		nameless.setNiName("");
		// The callback is called directly with a one-element list, so no request is made.
		new SearchBusinessContactCallback(contacts).onSuccess(new ArrayList<>(Arrays.asList(nameless)));
		// Position 0 with no recycled view makes the adapter build the row fresh from the list
		// just delivered.
		View row = contacts.contactAdapter.getView(0, null, contacts.listView);
		assertEquals("", ((TextView) row.findViewById(R.id.item_top_username)).getText().toString());
	}

	@Test
	public void qrCardShowsTheUsersCode() {
		SearchBusinessContactActivity contacts = Robolectric.buildActivity(SearchBusinessContactActivity.class).setup().get();
		// This image opens the user's QR card, which must be a QrCodeDialog that is showing.
		contacts.findViewById(R.id.s_y_s_image).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog instanceof QrCodeDialog);
		assertTrue(dialog.isShowing());
	}
}
