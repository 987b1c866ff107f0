package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.utils.BitmapUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 23 (posts and the photo wall) through the app's own screens: a post without text or
 * photos is refused with the message the code gives, and a post opened from the moments list
 * shows its owner, its text and its time.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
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
	public void postFromMomentsShowsItsOwnerAndText() {
		DynamicCircleEventUtil.TypesEntity.EventListsEntity post = new DynamicCircleEventUtil.TypesEntity.EventListsEntity();
		post.XiangPianQiangID = "7";
		post.UserCustomerId = "42";
		post.NiName = "老王";
		post.txtContent = "新到一批钢材";
		post.UpdateTime = "3分钟前";
		Intent intent = new Intent(app, ZhaopianqiangMainActivity.class);
		intent.putExtra("imgMap", post);
		intent.putExtra("isFromShengYiJing", true);
		intent.putExtra("position", "0");
		ZhaopianqiangMainActivity wall = Robolectric.buildActivity(ZhaopianqiangMainActivity.class, intent).setup().get();

		assertEquals("老王", ((TextView) wall.findViewById(R.id.zhaopianqiang_name)).getText().toString());
		assertEquals("新到一批钢材", ((TextView) wall.findViewById(R.id.zhaopianqiang_content)).getText().toString().trim());
		assertEquals("3分钟前", ((TextView) wall.findViewById(R.id.zhaopianqiang_time)).getText().toString());
		assertEquals("7", wall.photoId);
	}
}
