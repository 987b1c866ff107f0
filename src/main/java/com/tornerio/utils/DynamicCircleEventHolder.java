/*
 * The static field is shared by all code in the process and stays null until something assigns it.
 */
package com.tornerio.utils;

import com.tornerio.bean.DynamicCircleEventUtil;

/**
 * 动态的圈子展示，用于存储和获取选中的动态
 */
public class DynamicCircleEventHolder {
    public static DynamicCircleEventUtil.TypesEntity.EventListsEntity selectedEvent;
}
