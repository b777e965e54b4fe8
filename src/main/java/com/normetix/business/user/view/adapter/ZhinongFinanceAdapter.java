/*
 * Binds each finance entry to a card and spaces the cards with a margin, given in dp and converted
 * to pixels for each card.
 */
package com.normetix.business.user.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normetix.business.R;
import com.normetix.business.course.model.viewmodel.CountrySpeechViewModel;
import com.normetix.common.utils.ValueUtil;

/**
 * One card per finance entry, showing its title; margin (dp) spaces the cards.
 */
public class ZhinongFinanceAdapter extends BaseQuickAdapter<CountrySpeechViewModel, BaseViewHolder> {
    private final int margin;

    public ZhinongFinanceAdapter(int margin) {
        super(R.layout.item_zhinong_finance);
        this.margin = margin;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySpeechViewModel item) {
        // Converted on every bind, using the card's own context. A margin of 10 gives 10 dp on the
        // left, top and right and none below, so neighbouring cards are separated by the top
        // margin alone.
        int px = ValueUtil.dp2px(helper.itemView.getContext(), margin);
        ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).setMargins(px, px, px, 0);
        helper.setText(R.id.txt_title, item.title);
    }
}
