/*
 * Draws a red line chart of six points, each summing the "DayTotalAccessCount" values of records
 * whose "DateStr" day falls in one of six consecutive day ranges ending when the view is built.
 * The constructor does all data work once: it fixes the range boundaries, builds six month-day
 * axis labels, sums and caps the counts and turns them into pixel heights kept in fields. onDraw
 * reads only those fields and the width, height and scale given to the constructor, painting the
 * dashed grid, axis text, connecting polyline and one marker per point. Because the list is read
 * only in the constructor, a changed list shows only in a newly built view.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import com.tornerio.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Lint's warning about allocating objects while drawing is silenced for the class, since onDraw
 * creates a new Paint, Path and DashPathEffect on each call.
 */
@SuppressLint("DrawAllocation")
public class AccessChartView extends View {

	/**
	 * Each map is read for "DateStr", parsed as yyyy-MM-dd, and "DayTotalAccessCount", parsed as
	 * an int; the list is consulted only by the constructor.
	 */
	private ArrayList<Map<String, String>> records = null;
	/**
	 * All drawing coordinates come from these constructor values rather than the view's measured
	 * size: the plot spans x from 50 to width-50 and y from 30 (top gridline) to height-50
	 * (baseline).
	 */
	private int width = 0, height = 0;
	/**
	 * Index 0 labels the construction moment and index k the moment k×3 days earlier, so index 5
	 * is drawn at the left edge and index 0 at the right.
	 */
	private String[] dateLabels = new String[6];
	private long dayMillis = (long)(1 * 24 * 60 * 60 * 1000);
	/**
	 * Set by a field initializer when the instance is created, so every boundary and label is
	 * relative to construction time and the chart does not move forward while the view lives.
	 */
	private long nowMillis = (new Date()).getTime();
	/**
	 * Each boundary steps three more days back; three days is 3 × 86,400,000 = 259,200,000 ms, so
	 * boundary15Millis lies 1,296,000,000 ms before nowMillis.
	 */
	private long boundary3Millis = nowMillis - 1 * 24 * 60 * 60 * 1000L * 3;
	private long boundary6Millis = nowMillis - 1 * 24 * 60 * 60 * 1000L * 3 * 2;
	private long boundary9Millis = nowMillis - 1 * 24 * 60 * 60 * 1000L * 3 * 3;
	private long boundary12Millis = nowMillis - 1 * 24 * 60 * 60 * 1000L * 3 * 4;
	private long boundary15Millis = nowMillis - 1 * 24 * 60 * 60 * 1000L * 3 * 5;

	/**
	 * A flag is 1 when the matching segment total reached 77 or more and was capped, and 0
	 * otherwise; it raises the point and adds a plus sign to its marker.
	 */
	private int overflow1 = 0, overflow2 = 0, overflow3 = 0, overflow4 = 0,
			overflow5 = 0, overflow6 = 0;
	/**
	 * Values below 2 select the small text size, marker radii and label offsets; 2 and above
	 * select the larger set.
	 */
	private float scale = 0;
	
	private SimpleDateFormat dateFormat = null;
	/**
	 * segment1Total holds the oldest range and segment6Total the newest; after the constructor
	 * none exceeds 76.
	 */
	private int segment1Total = 0, segment2Total = 0, segment3Total = 0,
			segment4Total = 0, segment5Total = 0, segment6Total = 0;
	/**
	 * Pixel y of each point; a total of zero maps to the baseline at height-50, and each unit of
	 * total moves it up by (height-80)/76 pixels.
	 */
	private float point1Y = 0, point2Y = 0, point3Y = 0, point4Y = 0,
			point5Y = 0, point6Y = 0;

	public AccessChartView(Context context, ArrayList<Map<String, String>> list,
			int w, int h, float s) {
		super(context);

		this.records = list;
		this.width = w;
		this.height = h;
		this.scale = s;
		
		// With only a pattern, SimpleDateFormat uses the default locale and time zone, so a parsed
		// record is midnight of its day in the device zone and a formatted boundary names the day
		// it falls on there.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTimeInMillis(nowMillis);
		// Cutting after the first '-' of a yyyy-MM-dd string drops the year, leaving
		// month-dash-day for the axis label.
		dateLabels[0] = dateFormat.format(calendar1.getTime()).substring(
				dateFormat.format(calendar1.getTime()).indexOf("-") + 1);
		calendar1.setTimeInMillis(boundary3Millis);
		dateLabels[1] = dateFormat.format(calendar1.getTime()).substring(
				dateFormat.format(calendar1.getTime()).indexOf("-") + 1);
		calendar1.setTimeInMillis(boundary6Millis);
		dateLabels[2] = dateFormat.format(calendar1.getTime()).substring(
				dateFormat.format(calendar1.getTime()).indexOf("-") + 1);
		calendar1.setTimeInMillis(boundary9Millis);
		dateLabels[3] = dateFormat.format(calendar1.getTime()).substring(
				dateFormat.format(calendar1.getTime()).indexOf("-") + 1);
		calendar1.setTimeInMillis(boundary12Millis);
		dateLabels[4] = dateFormat.format(calendar1.getTime()).substring(
				dateFormat.format(calendar1.getTime()).indexOf("-") + 1);
		calendar1.setTimeInMillis(boundary15Millis);
		dateLabels[5] = dateFormat.format(calendar1.getTime()).substring(
				dateFormat.format(calendar1.getTime()).indexOf("-") + 1);
		
		// A record whose day matches no range, such as one older than boundary15Millis's day or
		// later than today, adds to no total.
		for(int i = 0; i< records.size(); i++) {
			// The raw count is logged before the try, so records that are skipped below still
			// appear in the log.
			Logger.log("devtag", "==drawview==>>" + records.get(i).get("DayTotalAccessCount"));
			// Example with construction at 14:00 on day D: boundary15Millis is 14:00 on D-15, so
			// D-15 goes to the first total, D-14 to D-12 to the second, and so on up to D-2 to D
			// in the sixth, while D-16 matches nothing. An exception from a bad date, a missing
			// key or a non-integer count is caught here and printed, and just that record is
			// skipped.
			try {
				// Only a date on the same calendar day as boundary15Millis lands in the first bucket.
				// Later buckets use ranges
				// that are open at the lower bound and closed at the upper one.
				if(dateFormat.parse(records.get(i).get("DateStr")).getTime() == dateFormat.parse(
						dateFormat.format(new Date(boundary15Millis))).getTime()) {
					segment1Total += Integer.parseInt(records.get(i)
							.get("DayTotalAccessCount"));
				} else if(dateFormat.parse(records.get(i).get("DateStr")).getTime() > boundary15Millis
						&& dateFormat.parse(records.get(i).get("DateStr"))
								.getTime() <= boundary12Millis) {
					segment2Total += Integer.parseInt(records.get(i)
							.get("DayTotalAccessCount"));
				} else if(dateFormat.parse(records.get(i).get("DateStr")).getTime() > boundary12Millis
						&& dateFormat.parse(records.get(i).get("DateStr"))
								.getTime() <= boundary9Millis) {
					segment3Total += Integer.parseInt(records.get(i)
							.get("DayTotalAccessCount"));
				} else if(dateFormat.parse(records.get(i).get("DateStr")).getTime() > boundary9Millis
						&& dateFormat.parse(records.get(i).get("DateStr"))
								.getTime() <= boundary6Millis) {
					segment4Total += Integer.parseInt(records.get(i)
							.get("DayTotalAccessCount"));
				} else if(dateFormat.parse(records.get(i).get("DateStr")).getTime() > boundary6Millis
						&& dateFormat.parse(records.get(i).get("DateStr"))
								.getTime() <= boundary3Millis) {
					segment5Total += Integer.parseInt(records.get(i)
							.get("DayTotalAccessCount"));
				} else if(dateFormat.parse(records.get(i).get("DateStr")).getTime() > boundary3Millis
						&& dateFormat.parse(records.get(i).get("DateStr"))
								.getTime() <= nowMillis) {
					// Today's record parses to its own midnight, which is not after nowMillis, so
					// it counts in this last range.
					segment6Total += Integer.parseInt(records.get(i)
							.get("DayTotalAccessCount"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Totals are capped at 76, the top axis value; for example a total of 120 becomes 76 with
		// overflow1 set to 1, while a total of exactly 76 stays unflagged.
		if(segment1Total >= 77) {
			segment1Total = 76;
			overflow1 = 1;
		}
		if(segment2Total >= 77) {
			segment2Total = 76;
			overflow2 = 1;
		}
		if(segment3Total >= 77) {
			segment3Total = 76;
			overflow3 = 1;
		}
		if(segment4Total >= 77) {
			segment4Total = 76;
			overflow4 = 1;
		}
		if(segment5Total >= 77) {
			segment5Total = 76;
			overflow5 = 1;
		}
		if(segment6Total >= 77) {
			segment6Total = 76;
			overflow6 = 1;
		}
		
		// (height-80)/76 is integer division, so each unit moves the point a whole number of
		// pixels; with height 400 the factor is 320/76 = 4, so a total of 19 plots at 350-76 = 274
		// and 76 plots at 46.
		point1Y = height-80+30 - (height-80)/76*segment1Total;
		point2Y = height-80+30 - (height-80)/76*segment2Total;
		point3Y = height-80+30 - (height-80)/76*segment3Total;
		point4Y = height-80+30 - (height-80)/76*segment4Total;
		point5Y = height-80+30 - (height-80)/76*segment5Total;
		point6Y = height-80+30 - (height-80)/76*segment6Total;
		
		// An overflowed point is lifted 77 pixels above where a capped total of 76 plots, which
		// sets it apart from a point that is exactly 76.
		if(overflow1 == 1) {
			point1Y -= 77;
		}
		if(overflow2 == 1) {
			point2Y -= 77;
		}
		if(overflow3 == 1) {
			point3Y -= 77;
		}
		if(overflow4 == 1) {
			point4Y -= 77;
		}
		if(overflow5 == 1) {
			point5Y -= 77;
		}
		if(overflow6 == 1) {
			point6Y -= 77;
		}
	}

	/**
	 * Runs on each redraw and reads only fields prepared by the constructor, so repainting never
	 * recounts the records.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float startX = 0;

		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.RED);
		Path path = new Path();
		// Intervals of 5 give 5 px dashes separated by 5 px gaps, starting 1 px into the pattern.
		DashPathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 },
				1);
		// 画虚线
		startX = (width - 100) / 5 + 50;
		// Four dashed verticals at 50 + k×(width-100)/5 split the plot into five columns; with
		// width 600 they fall at 150, 250, 350 and 450, each through one inner point.
		path.moveTo(startX, 0);
		path.lineTo(startX, height - 50);
		paint.setPathEffect(effects);
		// The Path is never reset, so each drawPath call repaints every segment added so far; a
		// different paint set for one line would be applied to the earlier lines as well.
		canvas.drawPath(path, paint);

		startX = (width - 100) / 5 * 2 + 50;
		path.moveTo(startX, 0);
		path.lineTo(startX, height - 50);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		startX = (width - 100) / 5 * 3 + 50;
		path.moveTo(startX, 0);
		path.lineTo(startX, height - 50);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		startX = (width - 100) / 5 * 4 + 50;
		path.moveTo(startX, 0);
		path.lineTo(startX, height - 50);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		paint.setStrokeWidth(1);
		// Dashed horizontals mark quarters of the plot height beside the axis values; with height
		// 400 they lie at y 30, 110, 190 and 270 for 76, 57, 38 and 19.
		path.moveTo(50, 30);
		path.lineTo(width - 50, 30);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		path.moveTo(50, (height - 80) / 4 + 30);
		path.lineTo(width - 50, (height - 80) / 4 + 30);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		path.moveTo(50, (height - 80) / 4 * 3 + 30);
		path.lineTo(width - 50, (height - 80) / 4 * 3 + 30);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		path.moveTo(50, (height - 80) / 4 * 2 + 30);
		path.lineTo(width - 50, (height - 80) / 4 * 2 + 30);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		paint.setStyle(Style.FILL);
		// The baseline at height-50, where zero totals plot, uses the same paint, so it keeps the
		// dash effect set above.
		canvas.drawLine(50, height-80+30, width - 50, height-80+30, paint);


		// This paint is shared by axis text, polyline and markers, so each setting stays in force
		// for later drawing until changed.
		Paint metaPaint = new Paint();
		metaPaint.setAntiAlias(true);
		metaPaint.setColor(Color.RED);
		metaPaint.setTypeface(Typeface.DEFAULT_BOLD);
		if(scale < 2f) {
			metaPaint.setStrokeWidth(1);
			metaPaint.setTextSize(18);
		} else {
			metaPaint.setStrokeWidth(3);
			metaPaint.setTextSize(25);
		}
		// Each value sits at x 30 in the left margin with its text baseline 6 px below its
		// gridline.
		canvas.drawText("19", 30, (height - 80) / 4 * 3 + 36, metaPaint);
		canvas.drawText("38", 30, (height - 80) / 4 * 2 + 36, metaPaint);
		canvas.drawText("57", 30, (height - 80) / 4 + 36, metaPaint);
		canvas.drawText("76", 30, 36, metaPaint);
		if(scale < 2f) {
			// The oldest label, dateLabels[5], goes under the first point and dateLabels[0] under
			// the last, each starting 24 px left of its point's x and 16 px above the bottom edge
			// (10 px at the larger scale).
			canvas.drawText(dateLabels[5], 26, height - 16, metaPaint);
			canvas.drawText(dateLabels[4], 26 + (width - 100) / 5, height - 16,
					metaPaint);
			canvas.drawText(dateLabels[3], 26 + (width - 100) / 5 * 2,
					height - 16, metaPaint);
			canvas.drawText(dateLabels[2], 26 + (width - 100) / 5 * 3,
					height - 16, metaPaint);
			canvas.drawText(dateLabels[1], 26 + (width - 100) / 5 * 4,
					height - 16, metaPaint);
			canvas.drawText(dateLabels[0], 26 + width - 100, height - 16,
					metaPaint);
		} else {
			canvas.drawText(dateLabels[5], 26, height - 10, metaPaint);
			canvas.drawText(dateLabels[4], 26 + (width - 100) / 5, height - 10,
					metaPaint);
			canvas.drawText(dateLabels[3], 26 + (width - 100) / 5 * 2,
					height - 10, metaPaint);
			canvas.drawText(dateLabels[2], 26 + (width - 100) / 5 * 3,
					height - 10, metaPaint);
			canvas.drawText(dateLabels[1], 26 + (width - 100) / 5 * 4,
					height - 10, metaPaint);
			canvas.drawText(dateLabels[0], 26 + width - 100, height - 10,
					metaPaint);
		}

		metaPaint.setStyle(Style.FILL);
		metaPaint.setStrokeWidth(1.5f);
		metaPaint.setColor(Color.RED);
		// Five segments join consecutive points at x = 50 + k×(width-100)/5, the last at width-50;
		// with width 600 the points sit at 50, 150, 250, 350, 450 and 550.
		canvas.drawLine(50, point1Y, 50 + (width - 100) / 5, point2Y, metaPaint);

		metaPaint.setColor(Color.RED);
		metaPaint.setStrokeWidth(1.5f);
		canvas.drawLine(50 + (width - 100) / 5, point2Y, 50 + (width - 100) / 5
				* 2, point3Y, metaPaint);

		metaPaint.setColor(Color.RED);
		metaPaint.setStrokeWidth(1.5f);
		canvas.drawLine(50 + (width - 100) / 5 * 2, point3Y, 50 + (width - 100)
				/ 5 * 3, point4Y, metaPaint);

		metaPaint.setColor(Color.RED);
		metaPaint.setStrokeWidth(1.5f);
		canvas.drawLine(50 + (width - 100) / 5 * 3, point4Y, 50 + (width - 100)
				/ 5 * 4, point5Y, metaPaint);

		metaPaint.setColor(Color.RED);
		metaPaint.setStrokeWidth(1.5f);
		canvas.drawLine(50 + (width - 100) / 5 * 4, point5Y, 50 + width - 100,
				point6Y, metaPaint);

		// A zero total, which includes a range with no matching records, is drawn as a ring at the
		// baseline: a red disc of radius 12 covered by a white one of radius 9 leaves a 3 px red
		// ring (15 and 12 at the larger scale). A nonzero total gets a solid red disc of radius 10
		// or 15 at its point.
		if(segment1Total == 0) {
			metaPaint.setStyle(Style.FILL);
			metaPaint.setStrokeWidth(3);
			metaPaint.setColor(Color.RED);
			if(scale < 2f) {
				canvas.drawCircle(50, height-80+30, 12, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle(50, height-80+30, 9, metaPaint);
			} else {
				canvas.drawCircle(50, height-80+30, 15, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle(50, height-80+30, 12, metaPaint);
			}
			
		} else {
			if(scale < 2f) {
				// For an overflowed point a plus sign follows the disc, centred at x+13, y-5 with
				// 5 px arms here and at x+18, y-5 with 8 px arms at the larger scale, where x is
				// the point's column.
				if(overflow1 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50, point1Y, 10, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50, point1Y, 10, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine(50-5+13, point1Y-5, 50+5+13, point1Y-5,metaPaint);
					canvas.drawLine(50+13, point1Y-5-5, 50+13, point1Y+5-5,metaPaint);
				}
			} else {
				if(overflow1 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50, point1Y, 15, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50, point1Y, 15, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine(50-8+18, point1Y-5, 50+8+18, point1Y-5,metaPaint);
					canvas.drawLine(50+18, point1Y-8-5, 50+18, point1Y+8-5,metaPaint);
				}
			}
		}		
		// Every branch sets red before its first circle because a preceding zero marker leaves the
		// paint white; the typeface and stroke width set here do not affect filled circles.
		if(segment2Total == 0) {
			metaPaint.setStyle(Style.FILL);
			metaPaint.setTypeface(Typeface.DEFAULT_BOLD);
			metaPaint.setStrokeWidth(2.5f);
			metaPaint.setColor(Color.RED);
			if(scale < 2f) {
				canvas.drawCircle((width - 100) / 5 + 50, height-80+30, 12, metaPaint);
				metaPaint.setTypeface(Typeface.DEFAULT_BOLD);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 + 50, height-80+30, 9, metaPaint);
			} else {
				canvas.drawCircle((width - 100) / 5 + 50, height-80+30, 15, metaPaint);
				metaPaint.setTypeface(Typeface.DEFAULT_BOLD);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 + 50, height-80+30, 12, metaPaint);
			}	
		} else {
			if(scale < 2f) {
				if(overflow2 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 + 50, point2Y, 10, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 + 50, point2Y, 10, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 + 50-5+13, point2Y-5, (width - 100) / 5 + 50+5+13, point2Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 + 50+13, point2Y-5-5, (width - 100) / 5 + 50+13, point2Y+5-5,metaPaint);
				}
			} else {
				if(overflow2 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 + 50, point2Y, 15, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 + 50, point2Y, 15, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 + 50-8+18, point2Y-5, (width - 100) / 5 + 50+8+18, point2Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 + 50+18, point2Y-8-5, (width - 100) / 5 + 50+18, point2Y+8-5,metaPaint);
				}
			}
		}
		// The third point's marker follows the same ring, disc and plus-sign rules at column 50 +
		// 2×(width-100)/5.
		if(segment3Total == 0) {
			metaPaint.setStyle(Style.FILL);
			metaPaint.setColor(Color.RED);
			if(scale < 2f) {
				canvas.drawCircle((width - 100) / 5 * 2 + 50, height-80+30, 12, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 * 2 + 50, height-80+30, 9, metaPaint);
			} else {
				canvas.drawCircle((width - 100) / 5 * 2 + 50, height-80+30, 15, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 * 2 + 50, height-80+30, 12, metaPaint);
			}	
		} else {
			if(scale < 2f) {
				if(overflow3 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 2 + 50, point3Y, 10, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 2 + 50, point3Y, 10, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 * 2 + 50-5+13, point3Y-5, (width - 100) / 5 * 2 + 50+5+13, point3Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 * 2 + 50+13, point3Y-5-5, (width - 100) / 5 * 2 + 50+13, point3Y+5-5,metaPaint);
				}
			} else {
				if(overflow3 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 2 + 50, point3Y, 15, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 2 + 50, point3Y, 15, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 * 2 + 50-8+18, point3Y-5, (width - 100) / 5 * 2 + 50+8+18, point3Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 * 2 + 50+18, point3Y-8-5, (width - 100) / 5 * 2 + 50+18, point3Y+8-5,metaPaint);
				}
			}
		}
		// Fourth point, at column 50 + 3×(width-100)/5, with the same marker rules.
		if(segment4Total == 0) {
			metaPaint.setStyle(Style.FILL);
			metaPaint.setColor(Color.RED);
			if(scale < 2f) {
				canvas.drawCircle((width - 100) / 5 * 3 + 50, height-80+30, 12, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 * 3 + 50, height-80+30, 9, metaPaint);
			} else {
				canvas.drawCircle((width - 100) / 5 * 3 + 50, height-80+30, 15, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 * 3 + 50, height-80+30, 12, metaPaint);
			}	
		} else {
			if(scale < 2f) {
				if(overflow4 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 3 + 50, point4Y, 10, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 3 + 50, point4Y, 10, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 * 3 + 50-5+13, point4Y-5, (width - 100) / 5 * 3 + 50+5+13, point4Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 * 3 + 50+13, point4Y-5-5, (width - 100) / 5 * 3 + 50+13, point4Y+5-5,metaPaint);
				}
			} else {
				if(overflow4 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 3 + 50, point4Y, 15, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 3 + 50, point4Y, 15, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 * 3 + 50-8+18, point4Y-5, (width - 100) / 5 * 3 + 50+8+18, point4Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 * 3 + 50+18, point4Y-8-5, (width - 100) / 5 * 3 + 50+18, point4Y+8-5,metaPaint);
				}
			}
		}
		// Fifth point, at column 50 + 4×(width-100)/5, with the same marker rules.
		if(segment5Total == 0) {
			metaPaint.setStyle(Style.FILL);
			metaPaint.setColor(Color.RED);
			if(scale < 2f) {
				canvas.drawCircle((width - 100) / 5 * 4 + 50, height-80+30, 12, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 * 4 + 50, height-80+30, 9, metaPaint);
			} else {
				canvas.drawCircle((width - 100) / 5 * 4 + 50, height-80+30, 15, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle((width - 100) / 5 * 4 + 50, height-80+30, 12, metaPaint);
			}
		} else {
			if(scale < 2f) {
				if(overflow5 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 4 + 50, point5Y, 10, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 4 + 50, point5Y, 10, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 * 4 + 50-5+13, point5Y-5, (width - 100) / 5 * 4 + 50+5+13, point5Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 * 4 + 50+13, point5Y-5-5, (width - 100) / 5 * 4 + 50+13, point5Y+5-5,metaPaint);
				}
			} else {
				if(overflow5 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 4 + 50, point5Y, 15, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle((width - 100) / 5 * 4 + 50, point5Y, 15, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine((width - 100) / 5 * 4 + 50-8+18, point5Y-5, (width - 100) / 5 * 4 + 50+8+18, point5Y-5,metaPaint);
					canvas.drawLine((width - 100) / 5 * 4 + 50+18, point5Y-8-5, (width - 100) / 5 * 4 + 50+18, point5Y+8-5,metaPaint);
				}
			}
		}
		// The last point's marker sits at width-50, the right end of the baseline and of the
		// horizontal gridlines.
		if(segment6Total == 0) {
			metaPaint.setStyle(Style.FILL);
			metaPaint.setColor(Color.RED);
			if(scale < 2f) {
				canvas.drawCircle(50 + width - 100 , height-80+30, 12, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle(50 + width - 100 , height-80+30, 9, metaPaint);
			} else {
				canvas.drawCircle(50 + width - 100, height-80+30, 15, metaPaint);
				metaPaint.setStyle(Style.FILL);
				metaPaint.setColor(Color.WHITE);
				canvas.drawCircle(50 + width - 100, height-80+30, 12, metaPaint);
			}
		} else {
			if(scale < 2f) {
				if(overflow6 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50 + width - 100, point6Y, 10, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50 + width - 100, point6Y, 10, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine(50 + width - 100-5+13, point6Y-5, 50 + width - 100+5+13, point6Y-5,metaPaint);
					canvas.drawLine(50 + width - 100+13, point6Y-5-5, 50 + width - 100+13, point6Y+5-5,metaPaint);
				}
			} else {
				if(overflow6 != 1) {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50 + width - 100, point6Y, 15, metaPaint);
				} else {
					metaPaint.setStyle(Style.FILL);
					metaPaint.setColor(Color.RED);
					canvas.drawCircle(50 + width - 100, point6Y, 15, metaPaint);
					metaPaint.setColor(Color.RED);
					metaPaint.setStrokeWidth(2);
					canvas.drawLine(50 + width - 100-8+18, point6Y-5, 50 + width - 100+8+18, point6Y-5,metaPaint);
					canvas.drawLine(50 + width - 100+18, point6Y-8-5, 50 + width - 100+18, point6Y+8-5,metaPaint);
				}
			}
		}

	}
}
