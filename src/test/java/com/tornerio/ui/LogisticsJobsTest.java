/*
 * Drives the logistics screens under Robolectric against a TradeServer started in this JVM. The
 * static block points the app's host properties at that server before any test runs. Each test
 * builds an activity, fills its fields, clicks, and then reads the latest toast, the result code
 * or the activity's list fields. Server answers arrive off the main thread, so tests poll by
 * sleeping and idling the main looper until a condition holds or a bounded number of rounds runs
 * out. setUp stores one logged-in user before every test.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;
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
 * Logistics, through the app's own screens: registering a vehicle, sending goods and
 * offering to carry a cargo refuse an empty required field with the code's message; a carriage
 * detail that can't be loaded shows "no data"; a hint picture of unknown size keeps its layout's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.logistics.againstserver")
public class LogisticsJobsTest {

	/** The stand-in server in this process; the app's own hosts are never contacted. */
	static final TradeServer SERVER = TradeServer.start(0);

	static {
		// The static block runs when the class is initialised, before any activity is built, so
		// code that reads these properties sees the local server's port.
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() {
		// Clearing first leaves exactly one user row, id "7" with key "key7", whatever an earlier
		// test stored.
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		// This is called only after the row is inserted, so the new row is already in place when
		// CurrentUser is next consulted.
		CurrentUser.markDirty();
		// Screens that check for a login see one without going through the login screen.
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void vehicleRegistrationNeedsItsTypeThenTheShipsPort() {
		// setup() takes the activity through create, start and resume, so its views exist and can
		// be clicked.
		ZMLogisticsActivity logistics = Robolectric.buildActivity(ZMLogisticsActivity.class).setup().get();
		logistics.findViewById(R.id.ll_enter).performClick();
		// The click only records the intent; the entry screen is built from that intent on the
		// next line rather than being launched.
		Intent enterIntent = shadowOf(logistics).getNextStartedActivity();
		assertEquals(LogisticsEnterActivity.class.getName(), enterIntent.getComponent().getClassName());

		LogisticsEnterActivity enter = Robolectric.buildActivity(LogisticsEnterActivity.class, enterIntent).setup().get();
		enter.findViewById(R.id.btn_submit).performClick();
		// With every field empty, the vehicle type is the first check the submit reaches.
		assertEquals("请输入车型", ShadowToast.getTextOfLatestToast());

		// A ship shows the ship fields instead, and asks for its own.
		enter.findViewById(R.id.rb_carriage_by_sea).performClick();
		// Choosing carriage by sea makes the other-carriage block visible, which holds the ship
		// fields filled below.
		assertEquals(View.VISIBLE, enter.findViewById(R.id.ll_other_carriage).getVisibility());
		((EditText) enter.findViewById(R.id.et_ship_type)).setText("散货船");
		((EditText) enter.findViewById(R.id.et_ship_load_weight)).setText("5000");
		((TextView) enter.findViewById(R.id.tv_empty_ship_date)).setText("2024-06-01");
		enter.findViewById(R.id.btn_submit).performClick();
		// Type, load weight and date are filled but the port is not, so the port message is the
		// one expected.
		assertEquals("请选择空船港口", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registeredVehicleShowsInFindShip() throws InterruptedException {
		LogisticsEnterActivity enter = Robolectric.buildActivity(LogisticsEnterActivity.class).setup().get();
		((EditText) enter.findViewById(R.id.et_car_type)).setText("厢式货车");
		((EditText) enter.findViewById(R.id.et_car_load_weight)).setText("20");
		((EditText) enter.findViewById(R.id.et_car_number)).setText("沪A12345");
		((TextView) enter.findViewById(R.id.tv_empty_car_date)).setText("2026-12-20");
		((TextView) enter.findViewById(R.id.tv_empty_car_place)).setText("上海上海市");
		((EditText) enter.findViewById(R.id.et_contact_person)).setText("王五");
		((EditText) enter.findViewById(R.id.et_contact_phone)).setText("13912345678");
		enter.findViewById(R.id.btn_submit).performClick();
		// This loop runs at most 50 rounds of 50 ms, about 2.5 s, and stops once the screen
		// finishes after the server answers. Each sleep gives the request time to complete, and
		// each idle runs what it posted to the main thread.
		for (int i = 0; i < 50 && !enter.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		ZMFindShipActivity find = Robolectric.buildActivity(ZMFindShipActivity.class).setup().get();
		RecyclerView list = (RecyclerView) find.findViewById(R.id.rv_content);
		// The same bounded poll, this time until the find screen's ships list has been filled from
		// the server.
		for (int i = 0; i < 50 && find.ships.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, find.ships.size());
		// Advancing the looper clock 500 ms runs delayed posts, so the RecyclerView has rows
		// before its children are read.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		TextView name = null;
		// The first child that has a tv_ship_name view is taken. If no child has one, name stays
		// null and the assertion below fails with an exception.
		for (int i = 0; i < list.getChildCount() && name == null; i++) {
			name = (TextView) list.getChildAt(i).findViewById(R.id.tv_ship_name);
		}
		// The row text joins the typed car type, the load weight with its unit, and the plate
		// number, e.g. 厢式货车, 20 and 沪A12345.
		assertEquals("厢式货车  20吨 车牌号沪A12345", name.getText().toString());
	}

	@Test
	public void findShipFilterNeedsMaxAboveMinThenNarrowsTheList() throws InterruptedException {
		LogisticsEnterActivity enter = Robolectric.buildActivity(LogisticsEnterActivity.class).setup().get();
		((EditText) enter.findViewById(R.id.et_car_type)).setText("平板车");
		((EditText) enter.findViewById(R.id.et_car_load_weight)).setText("30");
		((EditText) enter.findViewById(R.id.et_car_number)).setText("浙A54321");
		((TextView) enter.findViewById(R.id.tv_empty_car_date)).setText("2026-12-21");
		((TextView) enter.findViewById(R.id.tv_empty_car_place)).setText("浙江杭州市");
		((EditText) enter.findViewById(R.id.et_contact_person)).setText("钱七");
		((EditText) enter.findViewById(R.id.et_contact_phone)).setText("13912345678");
		enter.findViewById(R.id.btn_submit).performClick();
		for (int i = 0; i < 50 && !enter.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		ZMFindShipActivity find = Robolectric.buildActivity(ZMFindShipActivity.class).setup().get();
		// The title's right text opens the filter screen; its intent is reused below both to build
		// the filter and to deliver its result.
		find.findViewById(R.id.title_right_tv).performClick();
		Intent filterIntent = shadowOf(find).getNextStartedActivity();
		FindShipFilterActivity filter = Robolectric.buildActivity(FindShipFilterActivity.class, filterIntent).setup().get();
		((EditText) filter.findViewById(R.id.et_min_weight)).setText("100");
		((EditText) filter.findViewById(R.id.et_max_weight)).setText("10");
		filter.findViewById(R.id.tv_enter).performClick();
		// A minimum of 100 with a maximum of 10 fails the range check before anything is sent.
		assertEquals("上限吨位不能小于下限吨位", ShadowToast.getTextOfLatestToast());

		// A vehicle is filtered by its area, answered as AreaOrTypesSLListActivity does.
		((EditText) filter.findViewById(R.id.et_min_weight)).setText("");
		((EditText) filter.findViewById(R.id.et_max_weight)).setText("");
		filter.findViewById(R.id.rb_carriage_by_car).performClick();
		// More than a second passes between the previous click and the next one on this screen.
		Thread.sleep(1100);
		filter.findViewById(R.id.tv_port_name).performClick();
		// The intent the port click started comes back with result code 6666 and the extras from
		// area(), province 浙江 and city 杭州市.
		shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivity(), 6666, area("9", "浙江", "901", "杭州市"));
		filter.findViewById(R.id.tv_enter).performClick();
		// A valid filter ends the screen with result code 131.
		assertEquals(131, shadowOf(filter).getResultCode());

		// The find screen receives the filter's own result intent under the original request,
		// which reloads its list with the area filter.
		shadowOf(find).receiveResult(filterIntent, 131, shadowOf(filter).getResultIntent());
		for (int i = 0; i < 50 && find.ships.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, find.ships.size());
		// The vehicle registered above with place 浙江杭州市 matches province plus city, so the list
		// holds that one entry.
		assertEquals("浙江杭州市", find.ships.get(0).getShipPort());
	}

	@Test
	public void sendingGoodsNeedsTheStartPlace() {
		// The start date is today's unless picked; the start province and city are not.
		ZMSendOutGoodsActivity send = Robolectric.buildActivity(ZMSendOutGoodsActivity.class).setup().get();
		// Only the start place is checked first, because the start date is already set to today.
		send.findViewById(R.id.enter_btn).performClick();
		assertEquals("请选择起始地省市", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sentGoodsShowInFindCargoAndTakeAnOffer() throws InterruptedException {
		sendGoods("动力煤", "500", null);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		ZMFindCargoActivity find = Robolectric.buildActivity(ZMFindCargoActivity.class).setup().get();
		// The poll waits until dataList has been filled from the server, or until 50 rounds have
		// run.
		for (int i = 0; i < 50 && find.dataList.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		RecyclerView list = (RecyclerView) find.findViewById(R.id.rv_content);
		View row = null;
		// The first child that holds an accept button is taken as the cargo row; children without
		// one leave row null and the loop continues.
		for (int i = 0; i < list.getChildCount() && row == null; i++) {
			row = list.getChildAt(i).findViewById(R.id.tv_accept_carriage) != null ? list.getChildAt(i) : null;
		}
		// The start place shows as province and city separated by a space, from the areas that
		// sendGoods picks.
		assertEquals("广东 广州市", ((TextView) row.findViewById(R.id.tv_start_ship_city)).getText().toString());
		assertEquals("货物: 动力煤  500 吨", ((TextView) row.findViewById(R.id.tv_cargo_weight)).getText().toString());

		Thread.sleep(1100);
		row.findViewById(R.id.tv_accept_carriage).performClick();
		// The accept button starts AcceptCarriageActivity, and that intent carries the cargo it
		// was started for.
		Intent offerIntent = shadowOf(find).getNextStartedActivity();
		AcceptCarriageActivity offer = Robolectric.buildActivity(AcceptCarriageActivity.class, offerIntent).setup().get();
		((EditText) offer.findViewById(R.id.et_unit_price)).setText("80");
		((EditText) offer.findViewById(R.id.et_total_price)).setText("40000");
		((EditText) offer.findViewById(R.id.et_contact_person)).setText("王五");
		((EditText) offer.findViewById(R.id.et_contact_phone)).setText("13912345678");
		offer.findViewById(R.id.btn_submit).performClick();
		for (int i = 0; i < 50 && !offer.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendingGoodsTakesADecimalWeightRange() throws InterruptedException {
		// A decimal minimum of "1.5" with a maximum of "3" must pass validation and reach a
		// successful submit.
		sendGoods("焦炭", "1.5", "3");
		assertEquals("the weight range 1.5 to 3 is not sent", "提交成功", ShadowToast.getTextOfLatestToast());
	}

	/** Fills 发货 from 广东 广州市 to 上海 上海市 with the goods and weights (max left empty when null) and submits. */
	private void sendGoods(String goods, String minWeight, String maxWeight) throws InterruptedException {
		// The helper leaves the screen's result in the latest toast, and callers assert on it.
		ZMSendOutGoodsActivity send = Robolectric.buildActivity(ZMSendOutGoodsActivity.class).setup().get();
		// The area pickers answer as AreaOrTypesSLListActivity does (ids of the stand-in's area list).
		send.findViewById(R.id.star_area_province).performClick();
		// Result code -1 is Activity.RESULT_OK. The picker's answer sets the start province and
		// city.
		shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), -1, area("7", "广东", "701", "广州市"));
		Thread.sleep(1100);
		send.findViewById(R.id.end_area_province).performClick();
		shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), -1, area("5", "上海", "501", "上海市"));
		// The click opens the shipping-type choice, and onItemSelected answers it directly with
		// index 2, as a selection from the list would.
		send.findViewById(R.id.type_of_shipping_txt).performClick();
		send.onItemSelected(2, "type_shipping");
		((EditText) send.findViewById(R.id.edit_goods)).setText(goods);
		((EditText) send.findViewById(R.id.last_txt)).setText(minWeight);
		// When maxWeight is null, the maximum field is left at whatever the layout gives it.
		if (maxWeight != null) {
			((EditText) send.findViewById(R.id.maximum_amount_txt)).setText(maxWeight);
		}
		((EditText) send.findViewById(R.id.content_person_txt)).setText("赵六");
		((EditText) send.findViewById(R.id.content_phone_txt)).setText("13912345678");
		send.findViewById(R.id.enter_btn).performClick();
		// The poll runs until the send screen finishes or 50 rounds have run, so callers read the
		// toast after the submit's answer.
		for (int i = 0; i < 50 && !send.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void carOwnerEntrySendsTheCheckedOwnerKind() throws InterruptedException {
		// The checked box's own text is sent as FType; a box without a word is refused.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLogisticsEnterprisesActivity.class);
		// The "type" extra "1" opens the entry screen in the mode whose form has the owner boxes
		// checked below.
		intent.putExtra("type", "1");
		AddLogisticsEnterprisesActivity entry = Robolectric.buildActivity(AddLogisticsEnterprisesActivity.class, intent).setup().get();
		// Checking this box sets the owner kind that is sent.
		entry.findViewById(R.id.theowner_cox).performClick();
		((EditText) entry.findViewById(R.id.add_edit_phone)).setText("13912345678");
		((EditText) entry.findViewById(R.id.add_edit_content)).setText("王五");
		((EditText) entry.findViewById(R.id.add_edit_grade)).setText("沪A12345");
		entry.findViewById(R.id.enter_send_btn).performClick();
		for (int i = 0; i < 50 && !entry.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Builds the extras an area picker returns. Note that the city id key is "cityID" while the
	 * others use "Id" or "Name" casing.
	 */
	private static Intent area(String areaId, String areaName, String cityId, String cityName) {
		Intent data = new Intent();
		data.putExtra("areaId", areaId);
		data.putExtra("areaName", areaName);
		data.putExtra("cityID", cityId);
		data.putExtra("cityName", cityName);
		return data;
	}

	@Test
	public void carryingOfferNeedsTheUnitPrice() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptCarriageActivity.class);
		// The id is an int extra; with no unit price entered, the submit stops at the first check.
		intent.putExtra("id", 12);
		intent.putExtra("shipType", "海运");
		AcceptCarriageActivity accept = Robolectric.buildActivity(AcceptCarriageActivity.class, intent).setup().get();
		accept.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入单价", ShadowToast.getTextOfLatestToast());
		// A refused form keeps the screen open.
		assertFalse(accept.isFinishing());
	}

	@Test
	public void carriageDetailWithoutAnAnswerShowsNoData() throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptCarriageDetailActivity.class);
		// This screen reads a String extra "Id" with a capital I, unlike the int "id" that
		// AcceptCarriageActivity gets.
		intent.putExtra("from", 1);
		intent.putExtra("Id", "12");
		AcceptCarriageDetailActivity detail = Robolectric.buildActivity(AcceptCarriageDetailActivity.class, intent).setup().get();
		TextView empty = (TextView) detail.findViewById(R.id.tv_carriage_detail_empty);
		// The poll waits until the empty-data text becomes visible, meaning the load of order 12
		// came back with nothing usable.
		for (int i = 0; i < 50 && empty.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, empty.getVisibility());
		// The message comes from the without_data string resource, so a change to that resource
		// does not break the test.
		assertEquals(detail.getString(R.string.without_data), empty.getText().toString());
	}

	@Test
	public void areaPickerOpenedAgainListsTheCitiesOfTheAreaItHighlights() throws InterruptedException {
		// AppState keeps the picker's choices in static fields, so finally resets them to -1 even
		// when an assertion fails. Without the reset, the choices would carry into later tests in
		// the same sandbox.
		try {
			AreaOrTypesSLListActivity picker = Robolectric.buildActivity(AreaOrTypesSLListActivity.class).setup().get();
			ListView areas = (ListView) picker.findViewById(R.id.my_multi_listView);
			// The poll waits until the area list has at least three entries, so position 1 exists.
			for (int i = 0; i < 50 && (areas.getAdapter() == null || areas.getAdapter().getCount() < 3); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			ListView cities = (ListView) picker.findViewById(R.id.my_multi_subListView);
			// Clicking area position 1 fills the city list with that area's cities. The first of
			// them is read and then picked.
			areas.performItemClick(null, 1, 0);
			String city = ((AreaSLBean) cities.getItemAtPosition(0)).getAreaName();
			cities.performItemClick(null, 0, 0);
			// Picking a city sets the activity result, whose cityName is the chosen city.
			assertEquals(city, shadowOf(picker).getResultIntent().getStringExtra("cityName"));

			// A newly built picker restores position 1 from AppState and lists the same area's
			// cities, without any click.
			AreaOrTypesSLListActivity again = Robolectric.buildActivity(AreaOrTypesSLListActivity.class).setup().get();
			assertEquals(1, again.selectedIndex);
			assertEquals(city, ((AreaSLBean) ((ListView) again.findViewById(R.id.my_multi_subListView)).getItemAtPosition(0)).getAreaName());
		} finally {
			AppState.firstLevelIndex = -1;
			AppState.selectedAreaPosition = -1;
		}
	}

	@Test
	public void logisticsHintPictureWithoutItsWidthKeepsTheLayoutsHeight() throws InterruptedException {
		ZMLogisticsActivity logistics = Robolectric.buildActivity(ZMLogisticsActivity.class).setup().get();
		// This runs ten fixed rounds of about 50 ms each, with no condition, so that loads started
		// at creation settle before the callback is called directly.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The picture list as the server sends an entry whose size it doesn't know.
		new ZMLogisticsPicCallback(logistics).onSuccess(com.alibaba.fastjson.JSON.parseObject(
				"{\"Types\":{\"DataList\":[{\"ID\":1,\"ImageHeight\":300,\"ImgUrl\":\"http://127.0.0.1:" + SERVER.port()
						+ "/hint.png\"}]}}", com.tornerio.bean.response.ZMPicResponse.class));
		// With only ImageHeight given and no width, the hint view's height stays WRAP_CONTENT
		// instead of being scaled.
		assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, logistics.middleHint.getLayoutParams().height);
	}
}
