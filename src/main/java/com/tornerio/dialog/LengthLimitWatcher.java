package com.tornerio.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvanix.ichat.util.StringUtils;

/**
 * Filters the text, then limits it to 8 width units, where a Chinese character counts 2 and any
 * other character counts 1.
 */
class LengthLimitWatcher implements TextWatcher {
    final ImageUploadDialog photoDialog;

    LengthLimitWatcher(ImageUploadDialog photoDialog) {
        this.photoDialog=photoDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String temp = photoDialog.inputEdit.getText().toString();
        String tem3 = StringUtils.stringFilter(temp.toString());
        if(!temp.equals(tem3)){
            photoDialog. inputEdit.setText(tem3);
        }
        // A single character is never trimmed, whatever its width.
        int length = tem3.length();
        int i4 = 0;
        if(length > 1){
            for(int i3=0;i3<length;i3++){
                char c = tem3.charAt(i3);
                if(StringUtils.isChinese(c)){
                    i4 = i4 + 2;
                }else{
                    i4 ++;
                }
            }
            // Only the last character is removed per pass. The setText below fires this watcher
            // again, so passes repeat until the text fits. For example, 5 Chinese characters make
            // 10 units; removing one leaves 8, which fits.
            if(i4 > 8){
                tem3 = tem3.substring(0 , length-1);
                photoDialog. inputEdit.setText(tem3);
                photoDialog.  inputEdit.setSelection(photoDialog.inputEdit.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
