/*
 * Maps one row of the t_ichat_article table through the core.db.orm annotations. Each annotated
 * public String field is bound to the column it names, and gid is the primary key.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "t_ichat_article")
public class Article implements Serializable {

	private static final long serialVersionUID = 1L;

	@PrimaryKey(name = "gid")
	public String gid;
	
	@Column(name = "account")
	public String account;
	
	@Column(name = "type")
	public String type;
	
	@Column(name = "image")
	public String image;
	
	@Column(name = "content")
	public String content;
	
	@Column(name = "link")
	public String link;
	
	@Column(name = "comment")
	public String comment;
	
	@Column(name = "timestamp")
	public String timestamp;
	
	@Column(name = "thumbnail")
	public String thumbnail;
	
	/**
	 * Has no Column annotation, so it lives only in memory. It stays null until addComment first
	 * runs.
	 */
	public List<Comment> commentList;

	/**
	 * Creates the list on first use so callers can append without a null check. Null and repeated
	 * entries are kept as given.
	 */
	public void addComment(Comment comment) {
		if (commentList == null) {
			commentList = new ArrayList<Comment>();
		}
		commentList.add(comment);
	}
}
