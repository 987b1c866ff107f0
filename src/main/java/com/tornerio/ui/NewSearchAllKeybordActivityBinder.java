package com.tornerio.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.CategoryTabStripTwo;
import com.tornerio.view.MyTextView;
import com.example.ui.R;

/**
 * Looks up the views of NewSearchAllKeybordActivity by resource id, stores them in the activity's
 * fields, and attaches click listeners to the back icon and the cancel button; unbind undoes all
 * of this. Each lookup is required, so a missing id or a view of the wrong type makes construction
 * fail with an exception that names the field. Construction must come first, and unbind may run
 * only once.
 */
public class NewSearchAllKeybordActivityBinder<T extends NewSearchAllKeybordActivity>
        implements Unbinder {
    protected T target;

    /**
     * This view and cancelView are kept here so that unbind can detach their listeners after the
     * activity fields have been set to null.
     */
    private View titleLeftView;

    private View cancelView;

    public NewSearchAllKeybordActivityBinder(final T target,
                                             Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.title_left_iv,
                "field 'titleLeftIv' and method 'onClick'");
        target.titleLeftIv = finder.castView(view,
                R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
        titleLeftView = view;
        // The back icon and the cancel button get different listener classes, and each receives
        // this binder and the activity.
        view.setOnClickListener(new SearchKeyboardClickBinding(this, target));
        view = finder.findRequiredView(source, R.id.txt_cancel_btn,
                "field 'txtCancelBtn' and method 'onClick'");
        target.txtCancelBtn = finder.castView(view,
                R.id.txt_cancel_btn, "field 'txtCancelBtn'", MyTextView.class);
        cancelView = view;
        view.setOnClickListener(new NewSearchAllKeybordClickListener(this, target));
        target.searchTopEdit = finder.findRequiredViewAsType(source,
                R.id.search_top_edit, "field 'searchTopEdit'", EditText.class);
        target.tabs = finder.findRequiredViewAsType(source, R.id.category_strip,
                "field 'tabs'", CategoryTabStripTwo.class);
        target.categoryLayout = finder.findRequiredViewAsType(source,
                R.id.category_layout, "field 'categoryLayout'",
                RelativeLayout.class);
        target.pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'",
                ViewPager.class);
        target.ll_content_layout = finder.findRequiredViewAsType(source,
                R.id.ll_content_layout, "field 'll_content_layout'",
                LinearLayout.class);
        target.searchByKeywordsHistoryListview = finder.findRequiredViewAsType(source,
                R.id.search_by_keywords_history_listview,
                "field 'searchByKeywordsHistoryListview'", ListView.class);
        target.searchByKeywordsHistoryLayout = finder.findRequiredViewAsType(source,
                R.id.search_by_keywords_history_layout,
                "field 'searchByKeywordsHistoryLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is set to null at the end of unbind, so a second call reaches this check and
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftIv = null;
        target.txtCancelBtn = null;
        target.searchTopEdit = null;
        target.tabs = null;
        target.categoryLayout = null;
        target.pager = null;
        target.ll_content_layout = null;
        target.searchByKeywordsHistoryListview = null;
        target.searchByKeywordsHistoryLayout = null;

        // Listeners are removed through the views kept in this binder, because the matching
        // activity fields were set to null above.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
