/*
 * Plain holder for one drawer row, whose public fields the adapter reads directly.
 */
package com.tornerio.ui.navigationDrawer;

public class NavigationDrawerItem {
	
	public int sortOrder;
	public NavigationTypeEnum type;
	public String title;
	public int iconRes;
	public String newMsgFlag;
	public String authState;
}
