/*
 * A lazily created, synchronized singleton over the Article DAO from BaseDBManager. save always
 * inserts, with no lookup for an existing row as the friend and config managers do.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.Article;

/**
 * Articles the current user published.
 */
public class ArticleDBManager extends BaseDBManager<Article> {

	private static ArticleDBManager manager;

	private ArticleDBManager() {
		super(Article.class);
	}

	public static synchronized ArticleDBManager getManager() {
		if (manager == null) {
			manager = new ArticleDBManager();
		}
		return manager;
	}

	public void save(Article article) {
		mBeanDao.insert(article);
	}
}
