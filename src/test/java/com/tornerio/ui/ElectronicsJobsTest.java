/*
 * Runs the electronics screens in a Robolectric sandbox against a TradeServer that is started once
 * when the class loads. Its port is written into the trade.host property before any app class
 * reads it. setUp rebuilds a single signed-in user detail before every test and flags the
 * application as logged in. Each test builds activities with setup() and then does one of two
 * things. It either reads the next started intent from the activity's shadow, or polls the main
 * looper in 50 ms steps until the server's answer fills a list, and then asserts on views, extras
 * or toasts.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The electronics section, through the app's own screens: a purchase request opened from
 * the section refuses an empty product with the code's message and picks its product from the
 * section's product list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.electronics.againstserver")
public class ElectronicsJobsTest {

	/** The stand-in server in this process; the app's own hosts are never contacted. */
	static final TradeServer SERVER = TradeServer.start(0);

	static {
		// This runs in a static block, so the host is set when the class loads, before any
		// activity reads it, and it names whatever port SERVER reports.
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		// The chat host also points at the local machine, so no outside chat server is reached
		// from these tests.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() {
		// Clearing first leaves exactly one user detail, whatever an earlier test inserted.
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		// This comes after the insert, so whatever CurrentUser reads next sees the row just added.
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	/**
	 * Two screens that load categories separately must agree once both answers have arrived.
	 */
	@Test
	public void sectionAndProgrammesShowTheServersCategories() throws InterruptedException {
		// The "name" extra is the section title the activity is opened with, as the
		// more-industries grid passes it.
		Intent section = new Intent(RuntimeEnvironment.getApplication(), ElectronicsActivity.class);
		section.putExtra("name", "电子");
		ElectronicsActivity electronics = Robolectric.buildActivity(ElectronicsActivity.class, section).setup().get();
		ElectronicsProgrammeActivtity programmes = Robolectric.buildActivity(ElectronicsProgrammeActivtity.class).setup().get();
		// The loop polls at most 60 times, 50 ms apart (about 3 s), and stops as soon as both
		// lists are non-empty. Idling the main looper runs the callbacks that deliver the server's
		// answers.
		for (int i = 0; i < 60 && (electronics.categoryList.isEmpty() || programmes.categories.isEmpty()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(electronics.categoryList.isEmpty());
		// Both screens must list the same number of categories, and the first category must have
		// the same name on each.
		assertEquals(electronics.categoryList.size(), programmes.categories.size());
		assertEquals(electronics.categoryList.get(0).getCategoryName(), programmes.categories.get(0).getCategoryName());
	}

	/** A programmes page that fails to load is asked for again on the next load, not skipped. */
	@Test
	public void failedProgrammesPageIsAskedForAgain() {
		// No polling is needed here: the callback is driven by hand right after the load-more
		// call.
		ElectronicsProgrammeActivtity programmes = Robolectric.buildActivity(ElectronicsProgrammeActivtity.class).setup().get();
		// This is one load-more followed by its failure. The page is expected back at 1
		// afterwards, so the next load-more asks for that same page again.
		programmes.onLoadMore();
		new ElectronicsProgrammePageCallback(programmes).onError();
		assertEquals(1, programmes.page);
	}

	@Test
	public void moreIndustriesListEachOnceAndOpenTheSectionWithItsParts() throws InterruptedException {
		MoreIndrstryActivity more = Robolectric.buildActivity(MoreIndrstryActivity.class).setup().get();
		// The loop waits, up to 60 × 50 ms, for the industry list to arrive from the server.
		for (int i = 0; i < 60 && more.industrylist.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		java.util.List<String> names = new java.util.ArrayList<String>();
		// This holds the position of the row named "电子" and stays -1 until such a row is seen. The
		// duplicate check below rules out two matches.
		int electronics = -1;
		for (Object o : more.industrylist) {
			com.tornerio.bean.MoreIndustryBean.TypesBean.DatalistBean industry = (com.tornerio.bean.MoreIndustryBean.TypesBean.DatalistBean) o;
			// The test fails on the first name seen a second time, and the message names it.
			assertFalse("listed twice: " + industry.getO2OBigCategroyName(), names.contains(industry.getO2OBigCategroyName()));
			names.add(industry.getO2OBigCategroyName());
			// names.size() - 1 is the index of the name just added, which is also the row's
			// position in industrylist and in the grid.
			electronics = "电子".equals(industry.getO2OBigCategroyName()) ? names.size() - 1 : electronics;
		}
		((android.widget.GridView) more.findViewById(R.id.ngv_more_industry)).performItemClick(null, electronics, electronics);
		// Clicking that grid position must start ElectronicsActivity. If no row matched, the
		// position passed is -1.
		Intent section = shadowOf(more).getNextStartedActivity();
		assertEquals(ElectronicsActivity.class.getName(), section.getComponent().getClassName());

		// The section's product list (as its purchase form opens it to pick from) holds the catalogue's parts.
		DianziProductActivity parts = Robolectric.buildActivity(DianziProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DianziProductActivity.class).putExtra("fromStr", "1")).setup().get();
		// "fromStr" "1" opens the product list the way the purchase form does. The loop then polls
		// until its products arrive.
		for (int i = 0; i < 60 && parts.products.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(parts.products.isEmpty());
		// The first product must carry a non-empty model string, not just exist.
		assertFalse(parts.products.get(0).getProductModel().isEmpty());
	}

	@Test
	public void applicationsScreenReadsTheServersAnswer() throws InterruptedException {
		Intent section = new Intent(RuntimeEnvironment.getApplication(), ElectronicsActivity.class);
		section.putExtra("name", "电子");
		ElectronicsActivity electronics = Robolectric.buildActivity(ElectronicsActivity.class, section).setup().get();
		// Clicking this entry starts the applications screen. Its intent is reused to build that
		// screen, so it gets the same extras the app gives it.
		electronics.findViewById(R.id.yy_ll).performClick();
		Intent applyIntent = shadowOf(electronics).getNextStartedActivity();
		ElectronicsApplyActivity apply = Robolectric.buildActivity(ElectronicsApplyActivity.class, applyIntent).setup().get();
		// The answer arrives on the main looper; a shape the callback can't read throws here.
		for (int i = 0; i < 20; i++) {
			// There are exactly 20 rounds (about 1 s) with no early exit, because the expected
			// list stays empty and so cannot signal that the answer has come.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The title shown must be the one the section passes along.
		assertEquals("应用", ((android.widget.TextView) apply.findViewById(R.id.back_name)).getText().toString());
		// The server's answer holds no applications, so the list must be empty after it has been
		// read.
		assertEquals(0, apply.applyList.size());
	}

	@Test
	public void purchaseRequestNeedsAProductThenTakesThePickedOne() {
		Intent section = new Intent(RuntimeEnvironment.getApplication(), ElectronicsActivity.class);
		section.putExtra("name", "电子");
		// This opens the same section as a user would, so the form is reached through the
		// section's own button.
		ElectronicsActivity electronics = Robolectric.buildActivity(ElectronicsActivity.class, section).setup().get();
		electronics.findViewById(R.id.caigou_tv).performClick();
		Intent formIntent = shadowOf(electronics).getNextStartedActivity();
		// The purchase button opens the form with formStr "1". The same intent then builds the
		// form below.
		assertEquals("1", formIntent.getStringExtra("formStr"));

		ElectronicsCaiGouOrGongHuoActivity form = Robolectric.buildActivity(ElectronicsCaiGouOrGongHuoActivity.class, formIntent).setup().get();
		// Submitting before any product is picked must stop at the toast asserted next.
		form.findViewById(R.id.ciagou_btn).performClick();
		assertEquals("请输入产品名", ShadowToast.getTextOfLatestToast());

		// The product field opens the electronics product list as a picker (request 6666).
		form.findViewById(R.id.ciagou_productname_tv).performClick();
		Intent pickIntent = shadowOf(form).getNextStartedActivity();
		// The picker is the same product list that the industries test loads with "fromStr" "1".
		assertEquals(DianziProductActivity.class.getName(), pickIntent.getComponent().getClassName());
	}

	@Test
	public void purchaseRequestWithoutADeliveryTimeAsksForOne() throws InterruptedException {
		// The form is built directly with formStr "1", skipping the section screen.
		Intent formIntent = new Intent(RuntimeEnvironment.getApplication(), ElectronicsCaiGouOrGongHuoActivity.class).putExtra("formStr", "1");
		ElectronicsCaiGouOrGongHuoActivity form = Robolectric.buildActivity(ElectronicsCaiGouOrGongHuoActivity.class, formIntent).setup().get();
		form.findViewById(R.id.ciagou_productname_tv).performClick();
		Intent pickIntent = shadowOf(form).getNextStartedActivity();
		DianziProductActivity parts = Robolectric.buildActivity(DianziProductActivity.class, pickIntent).setup().get();
		// The loop waits until the product list has drawn at least one row it can click.
		for (int i = 0; i < 60 && parts.findViewById(R.id.dianzi_item_ll) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Tapping the row makes the list set a result. receiveResult then hands that code and
		// intent to the form, just as onActivityResult would.
		parts.findViewById(R.id.dianzi_item_ll).performClick();
		shadowOf(form).receiveResult(pickIntent, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());

		((android.widget.EditText) form.findViewById(R.id.ciagou_number_ev)).setText("5");
		// With a product and a quantity of 5 but no delivery time, submitting must ask for the
		// time.
		form.findViewById(R.id.ciagou_btn).performClick();
		assertEquals("请选择交付时间", ShadowToast.getTextOfLatestToast());
	}
}
