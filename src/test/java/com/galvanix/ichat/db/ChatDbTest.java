package com.galvanix.ichat.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.PraiseMessags;
import com.galvanix.ichat.bean.UserDetail;
import com.tornerio.bean.Category;
import com.tornerio.utils.CurrentUser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat database as the app uses it: a friend saved by FriendDBManager (a second save of the
 * same account replaces it) and a received chat message saved by MessageDBManager under the
 * logged-in account, read back as the chat window reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDbTest {

	@Test
	public void savesAndReadsFriendAndChatMessage() {
		// Logged in as the app does it: the user's details are stored, CurrentUser reads them.
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();

		Friend friend = new Friend();
		friend.account = "bob";
		friend.name = "Bob";
		friend.UsercustomerId = "42";
		FriendDBManager.getManager().saveFriend(friend);
		friend.motto = "Bob from sales";
		FriendDBManager.getManager().saveFriend(friend);

		// Saved twice, stored once (other tests of this run may have stored friends of their own).
		int bobs = 0;
		for (Friend f : FriendDBManager.getManager().queryFriendList()) {
			if ("bob".equals(f.account)) {
				bobs++;
			}
		}
		assertEquals(1, bobs);
		Friend stored = FriendDBManager.getManager().queryFriend("bob");
		assertEquals("Bob", stored.name);
		assertEquals("42", stored.UsercustomerId);
		assertEquals("Bob from sales", stored.motto);

		Message message = new Message();
		message.gid = "1700000000000";
		message.sender = "bob";
		message.receiver = "alice";
		message.type = "0";
		message.fileType = "";
		message.content = "hello";
		message.status = "0";
		message.createTime = "1700000000000";
		MessageDBManager.getManager().saveMessage(message);

		Message read = null;
		for (Message m : MessageDBManager.getManager().queryMessage("bob", 1)) {
			if ("1700000000000".equals(m.gid)) {
				read = m;
			}
		}
		assertEquals("hello", read.content);
		assertEquals("alice", read.receiver);
		assertEquals("7", read.accountSwitchesFlag);
	}

	@Test
	public void deletingAChatWithBobKeepsBobsMessagesOfTheOtherAccount() {
		// Two accounts of this device (7, then 8) each receive a message from bob.
		for (String id : new String[] {"7", "8"}) {
			UserDetail detail = new UserDetail();
			detail.UserCustomerId = id;
			UserDetailDBManager.getManager().insert(detail);
			CurrentUser.markDirty();
			Message message = new Message();
			message.gid = "170000000000" + id;
			message.sender = "bob";
			message.receiver = "user" + id;
			message.type = "0";
			message.content = "hello " + id;
			message.status = "0";
			message.createTime = message.gid;
			MessageDBManager.getManager().saveMessage(message);
		}

		// Account 8 deletes its chat with bob.
		MessageDBManager.getManager().deleteBySender("bob");
		assertEquals(0, MessageDBManager.getManager().queryMessage("bob", 1).size());

		// Account 7 still has bob's message.
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		List<Message> left = MessageDBManager.getManager().queryMessage("bob", 1);
		assertEquals(1, left.size());
		assertEquals("hello 7", left.get(0).content);
	}

	@Test
	public void likeWhoseUploadEndedIsNoLongerPending() {
		PraiseMessags like = new PraiseMessags();
		like.dianzanUrl = "http://interface.example/like?eventID=9";
		like.eventID = "9";
		like.eventType = "2";
		like.status = "1";
		like.firstNumber = "1";
		like.upAddLoad = "1";
		PraiseMessgesDBManager.getManager().savePraiseMessags(like);

		// DataService.handlePraise, on a reply that carries no photo id.
		PraiseMessgesDBManager.getManager().updateUpaddPhotoIdStatu("9", "2", "0");

		for (PraiseMessags pending : PraiseMessgesDBManager.getManager().getPraiseMessagsData()) {
			assertFalse("9".equals(pending.eventID));
		}
	}

	@Test
	public void savingCategoriesLeavesTheDatabaseOpenForTheOtherManagers() {
		CategoryManager.getManager().saveCategories(java.util.Collections.singletonList(new Category(1, 1, "化工", 0)));

		Message message = new Message();
		message.gid = "1700000000009";
		message.sender = "bob";
		message.receiver = "alice";
		message.type = "0";
		message.content = "hello";
		message.status = "0";
		message.createTime = message.gid;
		MessageDBManager.getManager().saveMessage(message);
		assertEquals("hello", MessageDBManager.getManager().queryMessageById("1700000000009").content);
		assertEquals("化工", CategoryManager.getManager().queryCategoryByLevel("1").get(0).getIndustryName());
	}
}
