package com.normetix.common.view.lpmasrecyclerviewbottomview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.normetix.common.R;

/**
 * The app's list footer: loading, failed (tap to retry) or no more data.
 */
public class NormetixRecyclerViewBottomView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // Every id below must name a view inside this layout. The adapter shows one of the three
        // according to the load state.
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.txt_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.txt_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.txt_load_more_end;
    }
}
