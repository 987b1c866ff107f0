/*
 * Implemented by SystemMsg, which gives its type as the id, a fixed name and no web icon, so such
 * a row always falls back to the default icon.
 */
package com.galvanix.ichat.bean;

/**
 * What a message list row shows for the other side of a message (a friend, a group or a system
 * sender): its id, name, web icon and the icon resource used when there is no web icon.
 */
public interface MessageItemSource {

	String getId();

	String getName();

	String getWebIcon();

	int getDefaultIconRID();
}
