/*
 * Holds the profile detail of one user in the UserDetail table: insert clears the table first, so
 * after an insert only that row is left, and getCurrentUser returns the first stored row or null.
 * The modify methods all write the bean through the same update call, and getManager() creates the
 * shared instance lazily.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.UserDetail;

import java.util.List;

public class UserDetailDBManager extends BaseDBManager<UserDetail> {
	static UserDetailDBManager manager;

	/**
	 * Closes and drops the reference, so getManager() afterwards creates a new instance.
	 */
	public static void destory() {
		if (manager == null) return;
		manager.close();
		manager = null;
	}

	public static UserDetailDBManager getManager() {
		if (manager == null) {
			manager = new UserDetailDBManager();
		}
		return manager;
	}

	private UserDetailDBManager() {
		super(UserDetail.class);
	}

	public void clear() {
		mBeanDao.deleteAll();
	}

	public void insert(UserDetail user) {
		// Replaces any stored detail, so the table keeps only the newest row.
		clear();
		mBeanDao.insert(user);
	}

	public UserDetail getCurrentUser() {
		List<UserDetail> users = mBeanDao.queryAll();
		if (users == null || users.isEmpty()) {
			return null;
		}else{
			return users.get(0);
		}

	}
	


	public void modifyLocation(UserDetail user) {
		mBeanDao.update(user);
	}
	
	public void modifyProfile(UserDetail user) {
		mBeanDao.update(user);
	}
	
	public void modifyPassword(UserDetail user) {
		mBeanDao.update(user);
	}

}
