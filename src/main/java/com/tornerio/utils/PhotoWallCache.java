/*
 * A single static field shared by every caller; the private constructor keeps the class from being
 * instantiated.
 */
package com.tornerio.utils;

/**
 * Data of the photo-wall screen kept across openings; null makes the screen load it again.
 */
public class PhotoWallCache {

    public static Object data;

    private PhotoWallCache() {
    }
}
