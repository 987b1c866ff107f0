package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 16 through the app's own screens: publishing a product needs a photo, a shop name may
 * not be empty, and the promotion center leads to the shop settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductShopJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void publishingAProductWithoutPhotoAsksForOne() {
		Public_Activity publish = Robolectric.buildActivity(Public_Activity.class).setup().get();
		publish.findViewById(R.id.title_right_tv).performClick();
		assertEquals("至少选择一张图片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopNameMayNotBeEmpty() {
		Intent intent = new Intent(app, UpdateShopActivity.class);
		intent.putExtra("type", "name");
		intent.putExtra("dateString", "");
		UpdateShopActivity update = Robolectric.buildActivity(UpdateShopActivity.class, intent).setup().get();
		update.findViewById(R.id.title_right_tv).performClick();
		assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void promotionCenterOpensShopSettings() {
		ExtensionCenterActivity center = Robolectric.buildActivity(ExtensionCenterActivity.class).setup().get();
		RecyclerView list = (RecyclerView) center.findViewById(R.id.extension_recyclerview);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		shadowOf(Looper.getMainLooper()).idle();
		list.findViewHolderForAdapterPosition(4).itemView.performClick();
		Intent next = shadowOf(center).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(ShopSettingActivity.class.getName(), next.getComponent().getClassName());
	}
}
