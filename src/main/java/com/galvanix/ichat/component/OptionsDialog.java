/*
 * A long-press menu dialog with copy, delete, send-to-other and collection entries; a tap on any
 * of them is reported to one OnOperationListener. Entries are hidden and shown again by id, a tag
 * and a title can be put on its title view, and each show() vibrates for 15 ms.
 * setOperationListener must be called before an entry is tapped, because onClick calls the
 * listener directly.
 */
package com.galvanix.ichat.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;

public class OptionsDialog extends Dialog implements View.OnClickListener 
{
	private Context context;
	
	private OnOperationListener operationListener;
	
	private TextView collectTV;
	
	/**
	 * Receives the tapped entry view; callers tell the entries apart by getId().
	 */
	public interface OnOperationListener 
	{
		public void onItemClick(View view);
	}
	
	
	public OptionsDialog(Context context)
	{
		super(context, R.style.custom_dialog);
		setContentView(R.layout.custom_options_dialog);
		findViewById(R.id.copy).setOnClickListener(this);
		findViewById(R.id.delete).setOnClickListener(this);
		findViewById(R.id.sendother).setOnClickListener(this);
		collectTV = (TextView) findViewById(R.id.collection);
		collectTV.setOnClickListener(this);
		this.context  = context;
		setCanceledOnTouchOutside(true);	
	}	

	public Object getTag()
	{
		return findViewById(R.id.title).getTag();
	}
	
	/**
	 * GONE removes the entry from the layout, and it stays hidden until show(int) is called with
	 * the same id.
	 */
	public void hide(int id)
	{
		findViewById(id).setVisibility(View.GONE);
	}
	public void hintView(){
		findViewById(R.id.copy).setVisibility(View.GONE);
		findViewById(R.id.collection).setVisibility(View.GONE);
	}
	@Override
	public void onClick(View view)
	{
		operationListener.onItemClick(view);
	}
	
	public void setOperationListener(OnOperationListener listener)
	{
		this.operationListener = listener;
	}
	
	public void setTag(Object tag)
	{
		findViewById(R.id.title).setTag(tag);
	}
	
	public void setText(int id,String text)
	{
		((TextView)findViewById(id)).setText(text);
	}
	
	@Override
	public void setTitle(CharSequence msg)
	{
		((TextView)findViewById(R.id.title)).setText(msg);
	}
	
	@Override
	public void show()
	{
        // Vibrating for 15 ms needs the VIBRATE permission on Android.
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(15);
        super.show();
	}
	
	public void show(int id)
	{
		findViewById(id).setVisibility(View.VISIBLE);
	}
	
}
