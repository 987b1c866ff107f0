/*
 * Builds a dialog with date and time wheels for a TextView and, on confirm, writes the chosen
 * value into it. Each constructor calls initDialog, which inflates the layout, limits the date
 * range by mode and seeds selectedTime through onDateChanged. Later wheel changes refresh
 * selectedTime the same way, and DateConfirmListener reads it. The time wheel is set up only when
 * showTime is true; otherwise it is hidden and only the date is formatted.
 */
package com.tornerio.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时间、日期+时间的滚轮选择框
 */
public class DateTimePicker implements DatePicker.OnDateChangedListener,TimePicker.OnTimeChangedListener{
	private DatePicker datePicker;
	private TimePicker timePicker;
	private AlertDialog dialog;
	// 是否显示时间
	private boolean showTime = false;
	// 日期可选范围的模式
	private int mode = -1;
	private Activity activity;
	/**
	 * Package-private so DateConfirmListener can write the selection into it.
	 */
	TextView targetView;
	/**
	 * Leaves mode at -1, so initDatePicker takes its default branch.
	 */
	public DateTimePicker(Activity activity, TextView text){
		this.activity = activity;
		this.targetView = text;
		initDialog("");
	}
	//展示时间 并 可以选择是 今天之后的还是今天之前的可选
	public DateTimePicker(Activity activity,TextView textView,String date, int mode){
		this.activity = activity;
		this.targetView = textView;
		this.mode = mode;
		// A null or empty date is passed on as "", which mode 2 treats as having no preset.
		if (StringUtils.isNotEmpty(date)){
			initDialog(date);
		}else {
			initDialog("");
		}
	
	}  
	
	public void show(){
		// Guards against showing the dialog again while it is visible.
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	/**
	 * 初始化日期选择控件
	 * @Title: initDatePicker
	 * @param datePicker
	 */
	public void initDatePicker(DatePicker datePicker,String date){
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		switch (mode) {
		// Starts three months after today; setMinDate uses now minus one second, so days before
		// today cannot be picked.
		case 0:
			datePicker.init(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH)+3, calendar.get(Calendar.DAY_OF_MONTH), this);//此处默认3个月起
			datePicker.setMinDate(System.currentTimeMillis()-1000);
			break;
		// Starts on today and blocks any later day.
		case 1:
			datePicker.init(calendar.get(Calendar.YEAR),calendar.get(calendar.MONTH),calendar.get(calendar.DAY_OF_MONTH), this);
			datePicker.setMaxDate(System.currentTimeMillis());
			break;
		case 2:
				if (StringUtils.isNotEmpty(date)) {
					
				// Expects yyyy-MM-dd: the year comes from characters 0–3, the month from 5–6 less
				// one because DatePicker months count from zero, and the day from 8–9.
				int year = Integer.valueOf(date.substring(0, 4));

					int month = Integer.valueOf(date.substring(5, 7))-1;

					int day = Integer.valueOf(date.substring(8, 10));
					int i = CommonUtils.daysFromToday(new Date(date.replace("-", "/").trim()));
					
					try {
						// A positive daysFromToday result makes today's date the minimum;
						// otherwise the preset date itself is the minimum. A parse failure is only
						// printed and leaves no minimum.
						if (i > 0) {
							datePicker.setMinDate(CommonUtils.parseDate(CommonUtils.getCurrentDate()).getTime());
						}else{
							datePicker.setMinDate(CommonUtils.parseDate(date).getTime());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					datePicker.init(year,month,day, this);
				}else {
					datePicker.init(calendar.get(Calendar.YEAR),calendar.get(calendar.MONTH),calendar.get(calendar.DAY_OF_MONTH), this);
				}
			
			break;
		case 3:
			datePicker.init(calendar.get(Calendar.YEAR),calendar.get(calendar.MONTH),calendar.get(calendar.DAY_OF_MONTH), this);
			datePicker.setMinDate(System.currentTimeMillis()-1000);
			break;
		default:
			// Any other mode, including the -1 from the two-argument constructor, behaves like
			// mode 0.
			datePicker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+3,calendar.get(Calendar.DAY_OF_MONTH), this);
			datePicker.setMinDate(System.currentTimeMillis()-1000);
			break;
		}
		
	}
	
	/**
	 * 初始化时间选择控件
	 * @param timePicker
	 */
	public void initTimePicker(TimePicker timePicker){
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}
	
	public void initDialog(String date){
		
		// Sets the process-wide default locale to the activity's configured locale before the
		// pickers are inflated.
		Locale.setDefault(activity.getResources().getConfiguration().locale);
		LinearLayout dateAndTime = (LinearLayout) View.inflate(activity,R.layout.time_date_choose_view, null);
		datePicker = (DatePicker) dateAndTime.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateAndTime.findViewById(R.id.timepicker);
		//是否显示时间
		if (showTime) {
			initTimePicker(timePicker);
			// In time mode the date argument is ignored and an empty string is passed.
			initDatePicker(datePicker,"");
			timePicker.setOnTimeChangedListener(this);
		}else {
			// In date-only mode the time wheel is hidden, and onDateChanged then formats without
			// hours and minutes.
			initDatePicker(datePicker,date);
			timePicker.setVisibility(View.GONE);
		}
		 
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,AlertDialog.THEME_HOLO_LIGHT);
		builder.setView(dateAndTime);
		builder.setTitle("请选择时间" );
		builder.setPositiveButton("设置", new DateConfirmListener(this));
		builder.setNegativeButton("取消", new CancelClickListener(this));
		dialog = builder.create();
		// Seeds selectedTime from the wheels' starting values, so confirming without touching them
		// still writes the preset date.
		onDateChanged(null, 0, 0, 0);
	}
	/**
	 * Ignores its arguments and reads the wheels directly, which lets initDialog and onTimeChanged
	 * call it with null and zeros.
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = null;
		if (showTime) {
			calendar.set(datePicker.getYear(), datePicker.getMonth(),
					datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
					timePicker.getCurrentMinute());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		}else {
			calendar.set(datePicker.getYear(), datePicker.getMonth(),
					datePicker.getDayOfMonth());
			sdf = new SimpleDateFormat("yyyy-MM-dd");
		}
		// Calendar month index 2 with day 5 formats as "03" and "05", since Calendar months count
		// from zero while MM counts from one.
		selectedTime = sdf.format(calendar.getTime());
	}
	
	String selectedTime;
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		//再选择时间改变后，重新刷新选择的时间
		this.onDateChanged(null, 0, 0, 0);
	}

	

}
