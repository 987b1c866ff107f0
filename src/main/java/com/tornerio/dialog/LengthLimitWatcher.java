/*
 * Text watcher on an ImageUploadDialog's edit field that filters characters with
 * StringUtils.stringFilter. It also caps the text at a display width of 8, counting each Chinese
 * character as 2 and any other character as 1.
 */
package com.tornerio.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvanix.ichat.util.StringUtils;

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
        String filtered = StringUtils.stringFilter(temp.toString());
        if(!temp.equals(filtered)){
            photoDialog. inputEdit.setText(filtered);
        }
        int length = filtered.length();
        int width = 0;
        // A single character skips the check. Above width 8 only the last character is dropped,
        // but setText fires this watcher again until the text fits. For example, "abcdefghi"
        // (width 9) becomes "abcdefgh", and a fifth Chinese character typed after four (width 10)
        // is removed.
        if(length > 1){
            for(int index=0;index<length;index++){
                char c = filtered.charAt(index);
                if(StringUtils.isChinese(c)){
                    width = width + 2;
                }else{
                    width ++;
                }
            }
            if(width > 8){
                filtered = filtered.substring(0 , length-1);
                photoDialog. inputEdit.setText(filtered);
                photoDialog.  inputEdit.setSelection(photoDialog.inputEdit.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
