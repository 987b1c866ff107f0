/*
 * Manages the niudai_group table of chat groups, with rows tagged by the owning user's
 * usercustomerid and a mygroup category value. Only getManager creates the single instance.
 * Deletes and lookups mostly pair usercustomerid with groupid. deleteCompanyGroup and deleteGroup
 * read the user id from CurrentUser, while the other methods take it as an argument.
 */
package com.galvanix.ichat.db;

import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.bean.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupDBManager extends BaseDBManager<Group> {
	private static GroupDBManager manager;

	private GroupDBManager() {

		super(Group.class);
	}

	public static void destory() {
		if (null == manager) {
			return;
		}
		manager.close();
		manager = null;
	}

	public static GroupDBManager getManager() {
		if (manager == null) {
			manager = new GroupDBManager();
		}
		return manager;
	}

	public void deleteAll() {
		mBeanDao.execSql("delete from niudai_group", new String[]{});
	}

	/**
	 * 删除公司群组
	 */
	public void deleteCompanyGroup() {
		// Scoped to the logged-in user, so only category "2" rows owned by CurrentUser's id are
		// removed.
		String[] args = { CurrentUser.getInstance().userCustomerId, "2" };
		mBeanDao.execSql("DELETE FROM niudai_group where usercustomerid = ? and mygroup = ?", args);
	}

	/**
	 * 根据groupId删除群组
	 */
	public void deleteGroup(String groupId) {
		String[] args = { CurrentUser.getInstance().userCustomerId, groupId };
		mBeanDao.execSql("DELETE FROM niudai_group where usercustomerid = ? and groupid = ?", args);
	}

	/**
	 * 删除mygroup = 1
	 */

	public void deleteGroupTable() {

		// Not scoped by user, so category "1" rows of every usercustomerid are removed.
		String[] args = { "1" };
		mBeanDao.execSql("DELETE FROM niudai_group where mygroup=?", args);
	}

	public Group queryGroup(String groupId) {
		return mBeanDao.queryById(groupId);
	}

	/**
	 * 查询此登录用户相关的 grouplist
	 */
	public List<Group> queryGroupList(String userCustomerId, String myGroup) {

		// A null user id yields an empty list without running the query.
		if (userCustomerId == null) {
			return new ArrayList<Group>();
		}
		String[] args = { userCustomerId, myGroup };
		return mBeanDao.rawQuery("SELECT * FROM niudai_group where usercustomerid = ? and mygroup = ?", args);
	}

	public Group queryGroup_Cathy(String CustomerID, String GroupId) {
		String[] args = { CustomerID, GroupId };
		// Returns the first matching row, or a new empty Group when the query gives null or no
		// rows. The same query runs up to three times.
		if (mBeanDao.rawQuery("SELECT * FROM niudai_group where usercustomerid = ? and groupid = ?", args) == null
				|| mBeanDao.rawQuery("SELECT * FROM niudai_group where usercustomerid = ? and groupid = ?", args).size() == 0) {

			return new Group();
		}
		return mBeanDao.rawQuery("SELECT * FROM niudai_group where usercustomerid = ? and groupid = ?", args).get(0);
	}

	public int queryGroup_yyc(String userCustomerId, String groupId) {

		String[] args = { userCustomerId, groupId };
		// Returns how many rows match, so 0 means this group is not stored for that user.
		return mBeanDao.rawQuery("SELECT * FROM niudai_group where usercustomerid = ? and groupid = ?", args).size();
	}

	/**
	 * 存入group表
	 */
	public void saveGroup(Group group) {
		mBeanDao.insert(group);
	}

	public void saveGroups(List<Group> g) {
		// Clears the table through the DAO before inserting, so the given list replaces every
		// stored group.
		mBeanDao.deleteAll();
		for (Group group : g) {
			saveGroup(group);
		}
	}

	/**
	 * 按关键字搜索群（匹配群名或群ID）
	 */
	public List<Group> searchGroupList(String key, String userCustomerId) {

		// Matches by exact equality against either the name or the id, so a partial name finds
		// nothing.
		String[] args = { key, key };
		return mBeanDao.rawQuery("SELECT * FROM niudai_group where groupname = ? or groupid = ?", args);
	}

	public void updateGroup(String nickname, String userCustomerId, String groupId) {

		mBeanDao.execSql("update niudai_group set nickname = ? where usercustomerid = ? and groupid = ?", new String[] {
				nickname, userCustomerId, groupId });
	}

}
