/*
 * A lazily created, synchronized singleton over the Friend DAO, keyed by account. saveFriend
 * chooses update or insert by looking the account up first. saveFriends repeats that for each
 * friend in list order.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.Friend;

import java.util.List;

/**
 * The current user's contacts, one row per friend account.
 */
public class FriendDBManager extends BaseDBManager<Friend> {

	private static FriendDBManager manager;

	private FriendDBManager() {
		super(Friend.class);
	}

	public static synchronized FriendDBManager getManager() {
		if (manager == null) {
			manager = new FriendDBManager();
		}
		return manager;
	}

	public List<Friend> queryFriendList() {
		return mBeanDao.queryAll();
	}

	/**
	 * The friend with this account, or null.
	 */
	public Friend queryFriend(String account) {
		return mBeanDao.queryById(account);
	}

	/**
	 * Stores the friend, replacing the stored row of the same account.
	 */
	public void saveFriend(Friend friend) {
		// friend.account must be set: it is the key for both the lookup and the write.
		if (mBeanDao.queryById(friend.account) != null) {
			mBeanDao.update(friend);
		} else {
			mBeanDao.insert(friend);
		}
	}

	public void saveFriends(List<Friend> friends) {
		// An empty list does nothing. Each friend costs one lookup and one write.
		for (Friend friend : friends) {
			saveFriend(friend);
		}
	}

	public void deleteFriend(String account) {
		mBeanDao.deleteById(account);
	}

	/**
	 * Removes every stored friend.
	 */
	public void delFriendList() {
		mBeanDao.deleteAll();
	}
}
