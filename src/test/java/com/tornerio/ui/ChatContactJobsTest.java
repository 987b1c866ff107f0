package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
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
 * Messages and contacts jobs: a one-to-one chat shows the text typed and sent; the contact search
 * asks for a keyword and hands it to the add-friend screen, which shows its results page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContactJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void logIn() {
		app = RuntimeEnvironment.getApplication();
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
		UserDBManager.getManager().updateLoginStateAll(user);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void chatShowsTheTextSent() {
		Intent intent = new Intent(app, ChatFriendMessageActivity.class);
		intent.putExtra("othersId", "bob");
		intent.putExtra("othersName", "Bob");
		intent.putExtra("UserCustomerId", "42");
		intent.putExtra("type", "0");
		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, intent).setup().get();

		((EditText) chat.findViewById(R.id.messageEditText)).setText("hello");
		chat.findViewById(R.id.sendMessageButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ListAdapter rows = ((ListView) chat.findViewById(R.id.chat_list)).getAdapter();
		Message sent = null;
		for (int i = 0; i < rows.getCount(); i++) {
			if (rows.getItem(i) instanceof Message) {
				sent = (Message) rows.getItem(i);
			}
		}
		assertEquals("hello ", sent.content);
		assertEquals("bob", sent.receiver);
		assertEquals("alice", sent.sender);
		assertEquals("0", sent.type);
		assertEquals("", ((EditText) chat.findViewById(R.id.messageEditText)).getText().toString());
	}

	@Test
	public void contactSearchAsksForAKeywordAndShowsResults() {
		SearchBusinessContactActivity addFriend = Robolectric.buildActivity(SearchBusinessContactActivity.class).setup().get();
		addFriend.findViewById(R.id.search_top_layout).performClick();
		Intent next = shadowOf(addFriend).getNextStartedActivity();
		assertEquals(SearchContactActivity.class.getName(), next.getComponent().getClassName());

		SearchContactActivity search = Robolectric.buildActivity(SearchContactActivity.class, next).setup().get();
		search.findViewById(R.id.boom_search_layout).performClick();
		assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.search_top_layout)).setText("bob");
		search.findViewById(R.id.boom_search_layout).performClick();
		assertTrue(search.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		Intent result = shadowOf(search).getResultIntent();
		assertEquals("bob", result.getStringExtra("request"));

		addFriend.onActivityResult(2222, Activity.RESULT_OK, result);
		assertEquals("搜索结果", ((TextView) addFriend.findViewById(R.id.title_mid_tv)).getText().toString());
	}
}
