/*
 * Limits a DecimalEditView while the user types: at most two decimals, a single point, and a value
 * no larger than maxLength read as a number.
 */
package com.tornerio.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class DecimalTextWatcher implements TextWatcher {

	final DecimalEditView editView;
	
	DecimalTextWatcher(DecimalEditView editView) {
		this.editView = editView;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if(TextUtils.isEmpty(s))
			return;
		
		String text = s.toString();
		
		// split drops a trailing empty piece, so "12." has one part and is accepted.
		String[] texts = text.split("\\.");   
		if(texts.length>1 && texts[1].length()>2){
			ToastUtils.showToast(editView.context, "只能输入到小数点后两位", 2000);
			// Keeps the integer part, the point and two digits, so "12.345" becomes "12.34".
			editView.setText(text.substring(0, texts[0].length() + 3));
		} else if(text.indexOf('.') != text.lastIndexOf('.')) {
			// A second decimal point is not allowed; the inserted characters are removed again.
			editView.setText(text.substring(0, start) + text.substring(start + count));
		} else if(!".".equals(text) && Double.parseDouble(text) > Double.parseDouble(editView.maxLength)) {
			// With maxLength "100", typing "1000" shows a toast and drops the last digit, leaving
			// "100"; a lone "." skips this branch because parseDouble cannot read it.
			ToastUtils.showToast(editView.context, "不能超过" + editView.maxLength, 2000);
			editView.setText(text.substring(0, text.length() - 1));
		}
		
		// The cursor is put at the end after every change, including the trimmed ones.
		editView.setSelection(editView.getText().toString().length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
