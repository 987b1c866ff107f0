/*
 * Serializable class with no fields, so it can sit inside a serialized Article.
 */
package com.galvanix.ichat.bean;

import java.io.Serializable;

/**
 * A comment on an Article, kept in Article.commentList (not stored in a table of its own).
 */
public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;
}
