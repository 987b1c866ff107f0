/*
 * Shows a picture by address through the shared ImageLoader, falls back to a bundled resource for
 * very short addresses, and remembers the last address passed on by load.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import common.image.loader.ImageLoader;

import com.galvanix.ichat.util.StringUtils;

public class WebImageView extends ImageView {
	private Context _context;
	private String url;

	public WebImageView(Context context) {
		super(context);
		_context = context;
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		_context = context;
	}

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
	}
	public String getUrl()
	{
		return this.url;
	}

	public void load(String rul, int defImgId)
	{
		// A non-null string under four characters, such as "abc", shows defImgId and keeps the
		// previous url, while null still goes on to the loader.
		if(rul != null && rul.length() < 4)
		{
			setImageResource(defImgId);
			return;
		}
		this.url =rul;
		ImageLoader.display(rul, this, 0);
		
	}

	public void loadLocale(String uri) 
	{
		if(uri == null || uri.equals(""))
		{
			return;
		}
		
		// The url field is not updated here, so getUrl still returns the last address from load.
		ImageLoader.display(StringUtils.getOSSFileURI(uri), this,0);
	}
}
