/*
 * Splits its height into equal cells, one per entry of the static letters list, draws each letter
 * centred in its cell and maps a touch's y position to a cell index. dispatchTouchEvent reports a
 * letter only when the touched cell changes. It keeps that cell in chosen so onDraw can highlight
 * it, and clears chosen on release or cancel. clearLetters, resetLetters and addLetter change the
 * one list that every SideBar draws.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical letter index beside a sorted list: touching or sliding over a letter reports it, and
 * the letter is shown in the text view given with setTextView (if any) while touched. The letters
 * are shared (static) so the list screen can narrow them to the letters of its results.
 */
public class SideBar extends View {

    /**
     * The master order, A to Z followed by "#"; addLetter sorts by position in this array.
     */
    private static final String[] ALL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Public and static, so every SideBar and any other code read and change the same list.
     */
    public static List<String> letters = new ArrayList<String>(Arrays.asList(ALL_LETTERS));

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView letterDialog;
    /**
     * Index of the highlighted cell, or -1 for none.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** Text view that shows the touched letter; null shows nothing. */
    public void setTextView(TextView letterDialog) {
        this.letterDialog = letterDialog;
    }

    public void clearLetters() {
        letters.clear();
        chosen = -1;
    }

    /** Back to the whole alphabet and "#". */
    public void resetLetters() {
        letters.clear();
        letters.addAll(Arrays.asList(ALL_LETTERS));
        chosen = -1;
    }

    /** Adds a letter, keeping the alphabet's order ("#" last). */
    public void addLetter(String letter) {
        if (letter == null || letters.contains(letter)) {
            return;
        }
        // The letter is appended and the whole list is then sorted by position in ALL_LETTERS, so
        // adding "C" to [A, D, #] gives [A, C, D, #].
        letters.add(letter);
        final List<String> order = Arrays.asList(ALL_LETTERS);
        java.util.Collections.sort(letters, new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int ia = order.indexOf(a);
                int ib = order.indexOf(b);
                // A string not in ALL_LETTERS ranks after all of them, so it lands after "#".
                ia = ia < 0 ? order.size() : ia;
                ib = ib < 0 ? order.size() : ib;
                return ia - ib;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int width = getWidth();
        // With 27 letters on a 540 px bar, each cell is 20 px high.
        float cellHeight = (float) getHeight() / letters.size();
        // The text fills 80% of the smaller of the cell height and the bar width, so letters fit
        // in both directions.
        paint.setTextSize(Math.min(cellHeight * 0.8f, width * 0.8f));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == chosen ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            String letter = letters.get(i);
            float x = (width - paint.measureText(letter)) / 2f;
            // Centres the text vertically: ascent is negative, so subtracting half of descent plus
            // ascent puts the baseline below the cell's middle.
            float y = cellHeight * i + cellHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || getHeight() == 0) {
            return super.dispatchTouchEvent(event);
        }
        // Maps y to a cell: y = 250 on a 540 px bar with 27 letters gives 12.5, so index 12, which
        // is "M" in the full list.
        int index = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the highlight and hides the letter view, but reports
                // nothing to the listener.
                chosen = -1;
                if (letterDialog != null) {
                    letterDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Down and move events report only when the cell changes; a y position above or
                // below the bar gives an out-of-range index and is ignored.
                if (index != chosen && index >= 0 && index < letters.size()) {
                    chosen = index;
                    String letter = letters.get(index);
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter);
                    }
                    if (letterDialog != null) {
                        letterDialog.setText(letter);
                        letterDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Always returns true, so the bar keeps receiving the rest of the gesture.
        return true;
    }
}
