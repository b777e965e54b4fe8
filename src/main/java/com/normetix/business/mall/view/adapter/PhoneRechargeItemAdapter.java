/*
 * Binds each red pocket option to an item_phone_recharge row, showing its price with the currency
 * label and its bean count, and marks the row selected from its model.
 */
package com.normetix.business.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.R;
import com.normetix.business.mall.model.PhoneRechargeItemViewModel;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

/**
 * The red pocket options: face price and beans, the selected one highlighted.
 */
public class PhoneRechargeItemAdapter extends BaseQuickAdapter<PhoneRechargeItemViewModel, RecyclerViewBaseViewHolder> {

    public PhoneRechargeItemAdapter() {
        super(R.layout.item_phone_recharge);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, PhoneRechargeItemViewModel item) {
        // Price 10 and bean 1000 show as "10" followed by the label_rmb text, and "1000" followed
        // by the fixed unit suffix.
        helper.setText(R.id.txt_price, item.price + helper.itemView.getContext().getString(R.string.label_rmb))
                .setText(R.id.txt_bean, item.bean + "颗");
        // The selected state is set on every bind, true or false, so a recycled row does not keep
        // an earlier item's highlight.
        helper.itemView.setSelected(item.isSelected);
    }
}
