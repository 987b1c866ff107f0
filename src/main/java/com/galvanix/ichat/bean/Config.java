/*
 * Key-value row mapped by the ORM annotations: key is the primary-key column configKey, so each
 * key holds a single value.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

/**
 * One setting of the chat part (see ConfigDBManager), e.g. "sound_switch" or "ignore" + group id.
 */
@Table(name = "t_ichat_config")
public class Config implements Serializable {

	private static final long serialVersionUID = 1L;

	@PrimaryKey(name = "configKey")
	public String key;

	@Column(name = "configValue")
	public String value;
}
