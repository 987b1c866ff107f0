/*
 * Countdown TextView that is its own Runnable: start clears any pending tick and runs one at once,
 * and each run decrements the time, shows hours, minutes and seconds as text and reposts itself
 * 1000 ms later while running is true. setTimes loads the starting values.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimerTextView extends TextView implements Runnable {

    private long days;

    private long hours;

    private long minutes;

    private long seconds;

    private boolean running = false;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Borrows across units: seconds below 0 wrap to 59 and take a minute, minutes below 0 wrap to
     * 59 and take an hour; hours may go negative, which run treats as the end.
     */
    private void tick() {
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if(minutes < 0) {
                minutes = 59;
                hours--;
            }
        }
    }

    public void start() {
        running = true;
        // Removing pending callbacks first keeps repeated start calls from running several tick
        // chains at once.
        removeCallbacks(this);
        run();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        if(running) {
            tick();
            // 倒计时走过零点后归零并停止
            if (hours < 0) {
                // From 0:0:0 a tick gives hours -1, minutes 59, seconds 59, so the display is
                // reset to zeros here.
                hours = seconds = minutes = 0;
                stop();
            }
            setText("" +hours + "小时:" + minutes + "分钟:" + seconds + "秒");
            // After stop this still posts once more; that run sees running false and removes the
            // callbacks.
            postDelayed(this,1000);
        } else {
            removeCallbacks(this);
        }
    }

    /**
     * Expects at least four entries in days, hours, minutes, seconds order; only hours, minutes
     * and seconds take part in the countdown and the text.
     */
    public void setTimes(long[] times) {
        this.days = times[0];
        this.hours = times[1];
        this.minutes = times[2];
        this.seconds = times[3];
    }
}
