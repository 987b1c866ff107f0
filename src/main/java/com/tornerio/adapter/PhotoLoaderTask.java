/*
 * Background loop that decodes image paths one at a time into the shared BitmapUtils lists. In
 * grid mode it uses limit with thumbPaths and thumbnails; otherwise it uses index with paths and
 * bitmaps. After each decode it sends 3004 through the adapter's handler so the grid redraws; once
 * the counter reaches the path count, it sends one last 3004 and exits.
 */
package com.tornerio.adapter;

import android.graphics.Bitmap;
import android.os.Message;

import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.Logger;

import java.io.IOException;

class PhotoLoaderTask implements Runnable{
	final PhotoGridAdapter adapter;
	PhotoLoaderTask(PhotoGridAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void run() {
		while (true) {
			try {
				//当前需要显示的bitmap的个数大于 获得的总bitmap个数时 跳出循环
				Logger.log("yyc", "Bimap.max===========" + BitmapUtils.index);
				Logger.log("yyc", "Bimap.drr.size()========" + BitmapUtils.paths.size());
				Logger.log("yyc", "Bimap.bmp.size()========" + BitmapUtils.bitmaps.size());
				if (adapter.gridMode) {
					// The counter doubles as the next path index, so paths decoded by an earlier
					// run are skipped.
					if (BitmapUtils.limit < BitmapUtils.thumbPaths.size()) {
						String path = BitmapUtils.thumbPaths.get(BitmapUtils.limit);
						Logger.log("Haoran", "--------------------------------" + path);
						Bitmap bm = BitmapUtils
								.decodeSampled(path);
						Logger.log("yyc", "bm==============" + bm);
						BitmapUtils.thumbnails.add(bm);
						BitmapUtils.limit++;
						Message message = adapter.handler.obtainMessage();
						message.what = 3004;
						adapter.handler.sendMessage(message);
					} else {
						// This final message refreshes the grid even when there was nothing new to
						// decode.
						Message message = new Message();
						message.what = 3004;
						adapter.handler.sendMessage(message);
						break;
					}
				} else {
					if (BitmapUtils.index < BitmapUtils.paths.size()) {
						String path = BitmapUtils.paths.get(BitmapUtils.index);
						Logger.log("Haoran", "--------------------------------" + path);
						Bitmap bm = BitmapUtils
								.decodeSampled(path);
						Logger.log("yyc", "bm==============" + bm);
						BitmapUtils.bitmaps.add(bm);
						BitmapUtils.index++;
						Message message = adapter.handler.obtainMessage();
						message.what = 3004;
						adapter.handler.sendMessage(message);
					} else {
						Message message = new Message();
						message.what = 3004;
						adapter.handler.sendMessage(message);
						break;
					}
				}


			} catch (IOException e) {
				// A failed decode still adds a null entry and advances the counter, which keeps
				// list positions aligned with paths and lets the loop move on instead of retrying
				// the same path.
				e.printStackTrace();
				if (adapter.gridMode) {
					BitmapUtils.thumbnails.add(null);
					BitmapUtils.limit++;
				} else {
					BitmapUtils.bitmaps.add(null);
					BitmapUtils.index++;
				}
			}
		}
	}
}
