/*
 * Stores request messages in T_ICHAT_REQUEST_MESSAGE and separates the accounts used on one device
 * by the accountSwitchesFlag column. saveMessage stamps each row with the current user's customer
 * id, and most reads, updates and deletes add the same accountSwitchesFlag condition, so they act
 * only on the logged-in account's rows. getRecentMessage builds a list with one entry per
 * conversation partner, decoding each message through the parser registered for its type. Status
 * "0" marks an unread request; the read methods move rows to "1", and readByAgree writes any
 * status given. The shared instance is created lazily by getManager() and closed by destory().
 */
package com.galvanix.ichat.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.SystemMsg;
import com.galvanix.ichat.message.parser.MessageParser;
import com.galvanix.ichat.message.parser.MessageParserFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RequestMessageDBManager  extends BaseDBManager<RequestMessage>{
	static RequestMessageDBManager manager;


	public static void destory() {
		if (manager == null) return;
		manager.close();
		manager = null;
	}

	public static RequestMessageDBManager getManager() {
		if (manager == null) {
			manager = new RequestMessageDBManager();
		}
		return manager;
	}

	private RequestMessageDBManager() {
		super(RequestMessage.class);
	}

	//删除所有请求消息
	public void deleteAll() {
		// Clears the rows of every account, as there is no accountSwitchesFlag condition.
		mBeanDao.execute("delete from T_ICHAT_REQUEST_MESSAGE", new String[] {});
	}

	//删除指定的请求求消息
	public void deleteById(String gid) {
		// A gid stored under another account is left in place.
		mBeanDao.execute("delete from T_ICHAT_REQUEST_MESSAGE where   gid = ? and  accountSwitchesFlag=?", new String[] {gid, CurrentUser.getInstance().userCustomerId,});
	}

	//删除所有与指定好友的请求消息
	public void deleteBySender(String sender) {
		// The account filter applies to both the sender and the receiver branch, so only rows
		// of the current account are removed.
		mBeanDao.execute("delete from T_ICHAT_REQUEST_MESSAGE where (sender = ?  or receiver = ?) and  accountSwitchesFlag=?", new String[] { sender, sender,CurrentUser.getInstance().userCustomerId, });
	}

	//根据对象的Type删除
	public void deleteByType(String type) {
		mBeanDao.execute("delete from T_ICHAT_REQUEST_MESSAGE where   type = ? and  accountSwitchesFlag=?", new String[] { type,CurrentUser.getInstance().userCustomerId });
	}

	public List<RequestMessage> queryMessage(String owner, int pag) {

		// Pages start at one: pag 1 gives offset 0 and pag 2 gives offset 10. owner is bound twice
		// so a row matches as sender or as receiver.
		String[] args = { owner, owner,CurrentUser.getInstance().userCustomerId, String.valueOf((pag-1)*10), String.valueOf(10) };
		return mBeanDao.query("SELECT * FROM T_ICHAT_REQUEST_MESSAGE where ( sender = ?   or   receiver = ?) and  accountSwitchesFlag=?  order by createTime desc   LIMIT ?,? ", args);
	}

	public List<HashMap<String, Object>> getRecentMessage(String accountss, int pag) {

		List<HashMap<String, Object>> mapList = new ArrayList<HashMap<String, Object>>();
		Set<String> senders = new HashSet<String>();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accountSwitchesFlag",CurrentUser.getInstance().userCustomerId);
		// All rows of the current account are loaded, newest first; pag does not page here, it
		// only picks the status filter below.
		List<RequestMessage> sourceList = mBeanDao.queryWhereOrdered(params, "createTime desc", null);
		for (RequestMessage message : sourceList) {
			// Skips rows where the current user's name is neither receiver nor sender; this
			// compares names, not the customer id kept in accountSwitchesFlag.
			if ((!message.receiver.equals(CurrentUser.getInstance().userCustomerName) && !message.sender.equals(CurrentUser.getInstance().userCustomerName))) {
				continue;
			}
			// With pag 0, messages with status "1", "3" or "4" are skipped; any other pag keeps
			// every status.
			if(pag==0){
				if(message.status.trim().equals("1")||(message.status.trim().equals("3"))||message.status.equals("4")){
					continue;
				}
			}
			
			// Both orders of the pair are stored, so A to B and B to A count as one conversation;
			// since rows come newest first, the kept message is the latest. For sender A and
			// receiver B the keys are AB and BA.
			if (senders.contains(message.sender + message.receiver) || senders.contains(message.receiver + message.sender)) {
				continue;
			}
			senders.add(message.receiver + message.sender);
			senders.add(message.sender + message.receiver);
			HashMap<String, Object> map = new HashMap<String, Object>();
			MessageParser parser = MessageParserFactory.getFactory().getMessageParser(message.type);
			// A type with no parser is skipped, but its pair was already added to senders, so
			// older messages of that pair are dropped as well.
			if (parser == null) {
				continue;
			}
			Logger.debug("yyc", "name===========" + message.sendname);
			// Overwrites content on the bean only; nothing is written back to the table.
			message.content = parser.decodeContentToRequestString(message);
			map.put("message", message);
			map.put("SOURCE", MessageParserFactory.getFactory().getMessageParser(message.type).decodeRequestMessageSource(message));
			mapList.add(map);
		}
		return mapList;
	}

	public List<RequestMessage> queryNewMessage(String receiver) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("receiver", receiver);
		params.put("status", "0");
		// Filters by receiver and unread status, without the account condition.
		return mBeanDao.queryWhere(params);
	}

	public RequestMessage queryMessageById(String gid) {
		return mBeanDao.queryById(gid);
	}

	public List<RequestMessage> queryMessage(String sender) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sender", sender);
    	return mBeanDao.queryWhereOrdered(params, "createTime desc", null);
	}

	public void updateStatus(String gid, String status) {
		String sql = "update T_ICHAT_REQUEST_MESSAGE set status = ? where gid = ? and  accountSwitchesFlag=?";
		mBeanDao.execute(sql, new String[] { status, gid,CurrentUser.getInstance().userCustomerId });

	}

	//置该发送者的所有请求消息为已读
	public void readBySender(String sender) {
		String sql = "update T_ICHAT_REQUEST_MESSAGE set status = ? where sender = ? and status = ? and  accountSwitchesFlag=?";
		mBeanDao.execute(sql, new String[] { "1", sender, "0",CurrentUser.getInstance().userCustomerId});
	}

	//置所有的新请求为已读
	public void readBySendAll() {
		String sql = "update T_ICHAT_REQUEST_MESSAGE set status = ? where status=? and  accountSwitchesFlag=?";
		mBeanDao.execute(sql, new String[] { "1",
				"0",CurrentUser.getInstance().userCustomerId });
	}

	//设置该发送者请求消息的状态
	public void readByAgree(String sender, String status) {
		String sql = "update T_ICHAT_REQUEST_MESSAGE set status = ? where sender = ? and  accountSwitchesFlag=?";
		// Sets the status on all of this sender's rows whatever their current status.
		mBeanDao.execute(sql, new String[] { status, sender,CurrentUser.getInstance().userCustomerId});
	}

	public int countMessage(String type) {
		String sql = "SELECT count(gid)  FROM T_ICHAT_REQUEST_MESSAGE where type =? and status =? and  accountSwitchesFlag=?";
		return mBeanDao.count(sql, new String[] { type, "0",CurrentUser.getInstance().userCustomerId});
	}

	public int countNewBySender(String sender) {
		// A null sender returns 0 without running a query.
		if(sender ==null){
			return 0;
		}
		String sql = "SELECT count(gid)  FROM t_ichat_request_message where sender =? and status =? and  accountSwitchesFlag=?";
		return mBeanDao.count(sql, new String[] { sender, "0" ,CurrentUser.getInstance().userCustomerId});
	}
	
	public int queryNewCount() {
		String sql = "SELECT count(gid)  FROM T_ICHAT_REQUEST_MESSAGE where status =? and  accountSwitchesFlag=?";
		return mBeanDao.count(sql, new String[] { "0" ,CurrentUser.getInstance().userCustomerId});
	}

	public void modifyMsgContent(RequestMessage message) {

		mBeanDao.execute("update T_ICHAT_REQUEST_MESSAGE set content = ? where   gid = ? and  accountSwitchesFlag=?", new String[] { message.content, message.gid ,CurrentUser.getInstance().userCustomerId});
	}

	public void saveMessage(RequestMessage requestMessage) {
		// Action messages are never stored.
		if(requestMessage.isActionMessage()){
			return;
		}
		// Overwrites any flag already on the bean, tying the row to the account logged in now.
		requestMessage.accountSwitchesFlag= CurrentUser.getInstance().userCustomerId;
		mBeanDao.insert(requestMessage);
	}

	/**
	 * Marks as agreed each request of this type whose content JSON has sourceAccount equal to user
	 * and no HANDLE_RESULT yet, so requests already handled keep their result. The lookup is by
	 * type only, while modifyMsgContent writes only rows of the current account.
	 */
	public void batchModifyAgree(String user,String type){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type",type);
		List<RequestMessage> messages = mBeanDao.queryWhere(params );
		for (RequestMessage requestMessage2 : messages) {
			// Content must parse as a JSON object for every row of this type, and user must not be
			// null since equals is called on it.
			JSONObject object=JSON.parseObject(requestMessage2.content);
			if(!user.equals(object.get("sourceAccount"))){
				continue;
			}
			if(object.get(SystemMsg.HANDLE_RESULT)!=null){
				continue;
			}
			object.put(SystemMsg.HANDLE_RESULT, SystemMsg.RESULT_AGREE);
			requestMessage2.content=JSON.toJSONString(object);
			modifyMsgContent(requestMessage2);
		}
		
		
	}

}
