/*
 * Reformats a bank card number as the user types, grouping digits in fours with spaces.
 * beforeTextChanged records the old length and space count, onTextChanged copies the new text and
 * decides whether to reformat, and afterTextChanged rebuilds the text and moves the cursor. The
 * formatting flag also keeps the watcher from reformatting its own setText change.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class BankCardNumberWatcher implements TextWatcher {
    final MoneyToBindBankCardActivity activity;
    private final EditText editText;

    int lastLength;
    int currentLength;
    boolean formatting;
    int cursor;
    private StringBuffer buffer;
    private char[] charBuffer;
    int spaceCount;

    BankCardNumberWatcher(MoneyToBindBankCardActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        lastLength = 0;
        currentLength = 0;
        formatting = false;
        cursor = 0;
        buffer = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The space count of the old text is later compared with the spaces inserted, to push the
        // cursor past new separators.
        lastLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        buffer.append(s.toString());
        // Only a length change on text longer than three characters sets the flag. The nested
        // change fired by setText in afterTextChanged sees the flag still true and clears it, so
        // it is not reformatted again.
        if (currentLength != lastLength && currentLength > 3 && !formatting) {
            formatting = true;
        } else {
            formatting = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            cursor = editText.getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            int t = 0;
            for (int i = 0; i < buffer.length(); i++) {
                // Inserting while scanning shifts later characters, so indices 4, 9, 14 and 19
                // fall where each group of four ends: "1234567890" becomes "1234 5678 90".
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    buffer.insert(i, ' ');
                    t++;
                }
            }
            // Example: typing a fifth digit into "1234" gives t 1 against spaceCount 0, so the
            // cursor moves from 5 to 6, past the new space in "1234 5".
            if (t > spaceCount) {
                cursor += (t - spaceCount);
            }

            charBuffer = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), charBuffer, 0);
            String str = buffer.toString();
            // The clamp keeps the selection within the new text, since deletions can leave the old
            // cursor beyond its end.
            if (cursor > str.length()) {
                cursor = str.length();
            } else if (cursor < 0) {
                cursor = 0;
            }

            editText.setText(str);
            Selection.setSelection(editText.getText(), cursor);
            formatting = false;
        }
    }
}
