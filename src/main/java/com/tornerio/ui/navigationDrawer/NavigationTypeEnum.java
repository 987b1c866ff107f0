/*
 * Lists the kinds of drawer entries; NavigationDrawerItem.type holds one of these constants.
 */
package com.tornerio.ui.navigationDrawer;

public enum NavigationTypeEnum{
    personSetting,
    companySetting,
    myCart,
    myOrder,
    myProduct,
    myCollection,
    myAccount,
    myPublishProduct,
    myAttentioin,
    mySettings,
    myWshop,
    Authentication,
    extensionCenter,
}
