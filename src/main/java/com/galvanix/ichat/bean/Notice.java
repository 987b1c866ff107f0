/*
 * Maps one row of t_ichat_notice, keyed by gid, with sender, receiver, content, an optional file
 * and a status, all held as Strings.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "t_ichat_notice")
public class Notice implements Serializable {

	/**
	 * Public, and the same value is used by PraiseMessags and RequestMessage; serialization only
	 * compares it within one class.
	 */
	public static final long serialVersionUID = 1845362556725768545L;
	@PrimaryKey(name = "gid")
	public String gid;
	@Column(name = "receiver")
	public String receiver;
	@Column(name = "sender")
	public String sender;
	@Column(name = "createTime")
	public String createTime;
	@Column(name = "type")
	public String type;
	@Column(name = "fileType")
	public String fileType;
	@Column(name = "file")
	public String file;
	@Column(name = "content")
	public String content;
	@Column(name = "title")
	public String title;
	@Column(name = "status")
	public String status;
	 
	
}
