/*
 * Keeps one shared instance that reads the media store through the ContentResolver that init sets,
 * so init must run before the first list is asked for. getImagesBucketList builds the buckets on
 * first use or on refresh. Thumbnail paths are read first into a map keyed by image id, then the
 * images, newest first, are grouped by bucket id. Each caller gets a new list holding the same
 * bucket objects.
 */
package com.tornerio.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tornerio.bean.ImageBucket;
import com.tornerio.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's photo albums for the album picker (AlbumsSelectHomeActivity): the images of the
 * media store grouped by their bucket (folder), each image with its thumbnail path where the
 * store holds one. The list is read once and kept until a refresh is asked for.
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver resolver;
	/**
	 * LinkedHashMap keeps insertion order, which is the order of each bucket's newest image.
	 */
	private final Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean loaded = false;

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	/**
	 * Only the first context's resolver is kept; later calls change nothing.
	 */
	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * The albums, in the order their first image comes from the store; refresh reads the store
	 * again.
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !loaded) {
			buildBuckets();
		}
		return new ArrayList<ImageBucket>(buckets.values());
	}

	/**
	 * Maps image id to thumbnail file path; a null cursor gives an empty map, so no image then
	 * gets a thumbnail.
	 */
	private Map<String, String> readThumbnails() {
		Map<String, String> thumbnails = new HashMap<String, String>();
		String[] columns = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if (cursor == null) {
			return thumbnails;
		}
		try {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
		} finally {
			cursor.close();
		}
		return thumbnails;
	}

	private void buildBuckets() {
		// Cleared first, so a refresh does not add the same images to the old buckets a second
		// time.
		buckets.clear();
		Map<String, String> thumbnails = readThumbnails();
		String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String id = cursor.getString(0);
					String bucketId = cursor.getString(2);
					ImageBucket bucket = buckets.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						bucket.imageList = new ArrayList<ImageItem>();
						buckets.put(bucketId, bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = id;
					item.imagePath = cursor.getString(1);
					// Null when the store holds no thumbnail for this image id.
					item.thumbnailPath = thumbnails.get(id);
					bucket.imageList.add(item);
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		// Set even when the image query returned null, so an empty result is kept until a refresh
		// is asked for.
		loaded = true;
	}
}
