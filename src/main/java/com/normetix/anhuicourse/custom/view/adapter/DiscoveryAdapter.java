/*
 * Binds each AppConfigSection to one item_section row for a BaseQuickAdapter list, putting the
 * section name in txt_description and its icon in img.
 */
package com.normetix.anhuicourse.custom.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.custom.entity.AppConfigSection;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class DiscoveryAdapter extends BaseQuickAdapter<AppConfigSection, RecyclerViewBaseViewHolder> {
    public DiscoveryAdapter() {
        super(R.layout.item_section);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, AppConfigSection item) {
        helper.setText(R.id.txt_description, item.getName());
        // getIcon is used directly as a drawable resource id.
        helper.setImageResource(R.id.img, item.getIcon());
    }
}
