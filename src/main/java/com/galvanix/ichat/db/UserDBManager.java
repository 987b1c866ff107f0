/*
 * Keeps the accounts that have logged in on this device in the User table, one row per account,
 * with currentLogin "1" marking the active one. insert adds or updates by account,
 * updateLoginStateAll sets the flag to "0" on every other account, and getCurrentUser reads the
 * active one back. getManager() is synchronized, so concurrent first calls still create one
 * instance.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.User;

import java.util.List;

public class UserDBManager extends BaseDBManager<User> {

	static UserDBManager manager;

	public synchronized static UserDBManager getManager() {
		if (manager == null) {
			manager = new UserDBManager();
		}
		return manager;
	}

	private UserDBManager() {
		super(User.class);
	}


	/**
	 * Scans the stored users and updates the row whose account equals user.account; when none
	 * matches, or the table is empty, it inserts. With a and b stored, inserting b updates and
	 * inserting c inserts.
	 */
	public void insert(User user) {
		boolean isi = true;
		List<User> list = mBeanDao.queryAll();
		if (list != null && list.size() > 0) {
			for (User u : list) {
				// The account of every stored row must be non-null, since equals is called on it.
				if (u.account.equals(user.account)) {
					mBeanDao.update(user);
					isi = false;
					break;
				}
			}
		} else {
			mBeanDao.insert(user);
			isi = false;
		}
		if (isi) {
			mBeanDao.insert(user);
		}
	}

	public void clear() {
		mBeanDao.deleteAll();
	}

	public void delete(User user) {
		// Deletes by account, which is passed as the row id.
		mBeanDao.deleteById(user.account);
	}

	public User getCurrentUser() {
		List<User> users = mBeanDao.queryAll();
		if (users == null || users.isEmpty()) {
			return null;
		}
		// A single stored user is returned whatever its currentLogin; with several, the first with
		// "1" wins, and null comes back when none has it.
		if (users.size() == 1) {
			return users.get(0);
		}
		for (User user : users) {
			if ("1".equals(user.currentLogin)) {
				return user;
			}
		}
		return null;
	}

	public List<User> getUserList() {
		return mBeanDao.queryAll();
	}

	public void modifyProfile(User user) {
		mBeanDao.update(user);
	}

	public void modifyLocation(User user) {
		mBeanDao.update(user);
	}

	public void update(User user) {
		mBeanDao.update(user);
	}


	public void updateLoginStateAll(User user) {
		// Sets currentLogin "0" on every other account and leaves the given account's row
		// untouched.
		List<User> users = mBeanDao.queryAll();
		if (users != null && users.size() > 0) {
			for (User u : users) {
				if (!u.account.equals(user.account)) {
					u.currentLogin = "0";
					mBeanDao.update(u);
				}
			}
		}
	}

}
