package com.normetix.business.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.R;
import com.normetix.business.mall.model.UserCreditDetailItemViewModel;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

/**
 * The bean log: what each entry was for, when, and the beans it added or took.
 */
public class UserCreditDetailRecyclerAdapter extends BaseQuickAdapter<UserCreditDetailItemViewModel, RecyclerViewBaseViewHolder> {

    public UserCreditDetailRecyclerAdapter() {
        super(R.layout.item_user_credit_detail);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, UserCreditDetailItemViewModel item) {
        // The model's values are shown as they are, with no formatting here. Whether an entry
        // added or took beans must be readable from amount itself.
        helper.setText(R.id.txt_title, item.title)
                .setText(R.id.txt_time, item.time)
                .setText(R.id.txt_amount, item.amount);
    }
}
