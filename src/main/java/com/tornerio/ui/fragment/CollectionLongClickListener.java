/*
 * Handles a long press on the collection list. It records the selected row in the fragment and
 * builds an OptionsDialog that reports to the fragment. For some chat-message items it hides the
 * send-to-other option. The dialog is shown only when the fragment's type is empty. The delete
 * handlers later use the recorded selectedPosition.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.component.OptionsDialog;
import com.galvanix.ichat.util.StringUtils;

class CollectionLongClickListener implements AdapterView.OnItemLongClickListener {
    CollectionLongClickListener(OthersCollectionFragment othersCollectionFragment) {
        this.fragment = othersCollectionFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position minus 2 is used as the index into responses. If the result falls
        // outside 0 to size-1, the press is consumed with no dialog. For example, position 1 gives
        // -1.
        fragment.selectedPosition = position - 2;
        if (fragment.selectedPosition < 0 || fragment.responses.size() <= fragment.selectedPosition)
            return true;

        // A new dialog replaces any earlier optionsDialog on each valid press, before the item is
        // inspected.
        fragment.optionsDialog = new OptionsDialog(fragment.getActivity());
        fragment.optionsDialog.hintView();
        fragment.optionsDialog.setOperationListener(fragment);

        OtherCollectResponse map = (OtherCollectResponse) parent.getItemAtPosition(position);
        if (map != null) {
            Logger.info("ccccccccccc", " map = " + map);
            // For info type "8", the item's content is parsed as a chat Message and that message's
            // content as JSON. A non-empty infotype hides the send-to-other row and its divider
            // line. A parse failure is printed and both rows stay visible.
            if (map.getInfoType().equals("8")) {
                Message message = JSON.parseObject(map.getInfoContent(), com.galvanix.ichat.bean.Message.class);
                try {
                    String product = JSON.parseObject(message.content).getString("infotype");
                    if (!StringUtils.isEmpty(product)) {
                        fragment.optionsDialog.hide(R.id.sendother);
                        fragment.optionsDialog.hide(R.id.sendother_line);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (StringUtils.isEmpty(fragment.type))
                fragment.optionsDialog.show();
        }
        // Every path returns true, so each long press is consumed.
        return true;
    }
    final OthersCollectionFragment fragment;

}
