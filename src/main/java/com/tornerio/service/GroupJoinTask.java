/*
 * Background thread that requests the query URL and reads the reply as one string. Unless the
 * reply is "-1" or "-2", it splits the reply on "∫" into fields that update the current user and
 * possibly a joined group. Field 0 is the account id, which goes into both CurrentUser and the
 * stored UserDetail. When extra is "0" only that user record is saved. Otherwise fields 1 to 4
 * fill a Group saved through GroupDBManager, the user is marked as having joined a company, and
 * the field array is posted as message 111.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;

import java.io.InputStream;

class GroupJoinTask extends Thread {
	final Handler handler;
	final String query;
	final String extra;
	final DataService service;

	GroupJoinTask(DataService dataService, String qry, Handler handler,
			String ext) {
		service = dataService;
		this.query = qry;
		this.handler = handler;
		this.extra = ext;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		ResponseParser parser = ResponseParser.getInstance();
		String result = parser.readStream(stream);
		if (!"-1".equals(result) && !"-2".equals(result)) {
			Logger.info("lzy", "=result======>>" + result);
			String[] personArr = null;
			// A reply without the separator leaves personArr null, so nothing is saved and no
			// message is sent. For example "abc" is skipped, while "42∫7∫Acme" gives the three
			// fields "42", "7" and "Acme".
			if (result != null && result.length() > 0 && result.contains("∫")) {
				personArr = result.split("∫");
			}
			if (personArr != null) {
				UserDetail user = UserDetailDBManager.getManager()
						.getCurrentUser();
				// extra is dereferenced here, so it must not be null once the reply has been
				// split.
				if (extra.equals("0")) {
					CurrentUser.getInstance().accountId = personArr[0];
					user.AccountID = CurrentUser.getInstance().accountId;
					UserDetailDBManager.getManager().insert(user);
				} else {
					Group group = new Group();
					// 用户基本信息
					CurrentUser.getInstance().accountId = personArr[0];
					user.AccountID = CurrentUser.getInstance().accountId;
					// With fewer than 3 parts only the user is saved and no group is stored.
					if (personArr.length < 3) {
						UserDetailDBManager.getManager().insert(user);
						return;
					}

					// 对应组织信息
					group.groupid = personArr[1];
					group.groupname = personArr[2];
					CurrentUser.getInstance().company = personArr[2];
					// Fields 3 and 4 are optional. With 4 fields, the logo is field 3 and usertype
					// stays unset. With 5 fields, field 4 maps "1" and "2" to themselves and any
					// other text to "0".
					group.grouplogo = personArr.length > 3 ? personArr[3] : "";

					if (personArr.length > 4 && personArr[4] != null) {
						if ("1".equals(personArr[4])) {
							group.usertype = "1";
						} else if ("2".equals(personArr[4])) {
							group.usertype = "2";
						} else {
							group.usertype = "0";
						}

					}

					// mygroup is fixed at "2", and the group is tied to the current user's
					// userCustomerId.
					group.mygroup = "2";
					group.usercustomerid = CurrentUser.getInstance().userCustomerId;
					GroupDBManager.getManager().saveGroup(group);

					user.Company = CurrentUser.getInstance().company;
					user.IsJoinCompany = "1";

					CurrentUser.getInstance().isCompanyUser = "0";
					user.IsCompanyUser = "0";

					UserDetailDBManager.getManager().insert(user);
					// Message 111 is sent only on this full path. The extra "0" branch and the
					// short-reply return save data but post nothing.
					Message message = handler.obtainMessage(111);
					message.obj = personArr;
					message.sendToTarget();
				}
			}
		}
	}
}
