/*
 * Only public static fields live here, and the private constructor keeps anyone from making an
 * instance, so every screen reads and writes the same values directly. The int fields start at -1,
 * except clickFlag, which like the booleans starts at Java's default of 0 or false. Nothing here
 * resets them, so a value stays until some screen writes it again.
 */
package com.tornerio.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state shared between screens: the last selections of the list popups (-1 means
 * none) and the flags one screen sets for another to act on when it resumes.
 */
public class AppState {

    /** Industry choice being edited in MyInfoMultiActivity (BigIndustryId, MidIndustryName, ...). */
    public static Map<String, String> appParams = new HashMap<String, String>();

    /**
     * A reader has to check for -1 before using one of these as a list position.
     */
    public static int selectedVarietyIndex = -1;
    public static int selectedSubVarietyIndex = -1;
    public static int caigouAreaIndex = -1;
    public static int subAreaIndex = -1;
    public static int savedPrimaryIndex = -1;
    public static int firstLevelIndex = -1;
    public static int secondLevelIndex = -1;
    public static int selectedIndex = -1;
    public static int selectedAreaPosition = -1;
    public static int bigIndustryPosition = -1;
    public static int midIndustryPosition = -1;
    public static int currentIndustryId = -1;
    public static int currentAreaId = -1;
    public static int currentTab = -1;
    public static int currentSubTab = -1;
    public static int clickFlag;

    public static boolean confirmed;
    public static boolean groupChanged;
    public static boolean reloadGroupInfo;
    /**
     * Friend data changed (a request accepted, a friend deleted, a remark saved): the contact
     * lists (BusinessFragment, MyFridendListOfShareActivity) reload on resume and clear it, and
     * NewFriendActivity reloads its requests.
     */
    public static boolean needReloadRequests;
    public static boolean hasLoggedIn;
    public static boolean justLoggedIn;
    public static boolean refreshAfterLogin;
    public static boolean accountChanged;

    private AppState() {
    }
}
