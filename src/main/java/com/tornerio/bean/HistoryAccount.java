/*
 * Describes a pair of strings through annotations, with @Table naming t_history_account, account
 * as @PrimaryKey and username as a @Column. The no-arg constructor leaves both fields null, and
 * the other sets both.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "t_history_account")
public class HistoryAccount implements Serializable {

    public static final long serialVersionUID = 0L;
    @Column(name = "username")
    public String username;
    @PrimaryKey(name = "account")
    public String account;

    public HistoryAccount() {
    	
    }
    
    public HistoryAccount(String username, String account) {
    	this.username = username;
    	this.account = account;
    }

}
