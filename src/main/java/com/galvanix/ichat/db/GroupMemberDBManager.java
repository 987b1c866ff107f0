/*
 * Stores group membership rows in niudai_groupMember and answers membership and count questions
 * per group, through one instance that only getManager creates. queryMemberAccountList is built on
 * queryMemberList, so it takes on that method's ordering and 12-row limit.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.GroupMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberDBManager extends BaseDBManager<GroupMember> {

	private static GroupMemberDBManager manager;

	private GroupMemberDBManager() {

		super(GroupMember.class);
	}

	/**
	 * Closes the database and drops the static reference, so getManager creates a new
	 * instance next time.
	 */
	public static void destory() {
		if (manager == null) {
			return;
		}
		manager.close();
		manager = null;
	}

	public static GroupMemberDBManager getManager() {

		if (manager == null) {
			manager = new GroupMemberDBManager();
		}
		return manager;

	}

	/**
	 * Runs the same statement as deleteByGID: it removes the given user's rows within one group.
	 */
	public void delete(String groupId, String userCustomerId) {

		String[] args = { groupId, userCustomerId };
		mBeanDao.execSql("delete from niudai_groupMember where groupId=? and usercustomerid=?", args);
	}

	public void deleteAll() {

		mBeanDao.execSql("delete from niudai_groupMember", new String[]{});
	}

	public void deleteByGID(String groupId, String userCustomerId) {

		String[] args = { groupId, userCustomerId };
		mBeanDao.execSql("delete from niudai_groupMember where groupId=? and usercustomerid=?", args);
	}

	public GroupMember queryMember(String groupId, String userCustomerId) {

		// Looks up through queryByFields with the keys account and groupId, so the user id is
		// matched against the account field. Unlike the list queries here, it returns null when
		// nothing matches.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("account", userCustomerId);
		params.put("groupId", groupId);
		List<GroupMember> members = mBeanDao.queryByFields(params);
		if (members == null || members.isEmpty()) {
			return null;
		}
		return members.get(0);
	}

	public List<String> queryMemberAccountList(String groupId) {

		List<String> list = new ArrayList<String>();
		List<GroupMember> memberList = queryMemberList(groupId);
		// Collects each member's member field. With 20 members stored, only the 12 that
		// queryMemberList returns appear here.
		for (GroupMember temp : memberList) {
			list.add(temp.member);

		}
		return list;

	}

	public List<GroupMember> queryMemberList(String groupId) {

		String[] args = { groupId };
		// Sorts by usertype descending, and LIMIT 0,12 keeps rows 0 to 11. At most 12 members come
		// back, highest usertype first.
		return mBeanDao.rawQuery("SELECT * FROM niudai_groupMember where groupid=? order by usertype desc LIMIT 0,12", args);
	}

	public int queryMember_count(String groupId) {

		String[] args = { groupId };
		// Counts every matching row with no limit, so the result can exceed the size of
		// queryMemberList.
		return mBeanDao.queryCount("SELECT COUNT(*) FROM niudai_groupMember where groupid=?", args);
	}

	public int queryMember_yyc(String groupId, String userCustomerId) {

		String[] args = { groupId, userCustomerId };
		// Row count for the pair, where 0 means the user is not stored as a member of that group.
		return mBeanDao.rawQuery("SELECT * FROM niudai_groupMember where groupid=? and usercustomerid=?", args).size();
	}

	public List<GroupMember> queryQuanZhuList(String groupId, String userType) {

		String[] args = { groupId, userType };
		return mBeanDao.rawQuery("SELECT * FROM niudai_groupMember where groupid=? and usertype=?", args);
	}

	public List<GroupMember> queryQunMember(String groupId, String userCustomerId) {

		String[] args = { groupId, userCustomerId };
		return mBeanDao.rawQuery("SELECT * FROM niudai_groupMember where groupid=? and usercustomerid=?", args);
	}

	public void saveMember(GroupMember member) {

		mBeanDao.insert(member);
	}

}
