/*
 * Shows a list of items fetched by the injected presenter and opens a destination when an item is
 * tapped. On creation the screen sets its title, builds the list, shows a loading indicator and
 * asks the presenter to load. The presenter answers through loadConfigurationSuccess or
 * loadFailed, and both of them dismiss that indicator. A tap opens the item's operationData as a
 * web page when redirectType is "WEB"; otherwise it asks HBXJTool to open a mini program.
 */
package com.normetix.business.user.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.cloudservice.tool.H5JumpingTool;
import com.normetix.business.cloudservice.tool.HBXJTool;
import com.normetix.business.course.model.viewmodel.CountrySpeechViewModel;
import com.normetix.business.databinding.ActivityZhinongFinanceBinding;
import com.normetix.business.user.presenter.ZhinongFinancePresenter;
import com.normetix.business.user.view.adapter.ZhinongFinanceAdapter;

import java.util.List;

import javax.inject.Inject;

public class ZhinongFinanceActivity extends BaseActivity<ActivityZhinongFinanceBinding> implements ZhinongFinanceView {
    @Inject
    ZhinongFinancePresenter presenter;
    private ZhinongFinanceAdapter adapter;
    @Override
    @InjectComponent("UserComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_zhinong_finance));
        // The adapter must exist before the load starts, because loadConfigurationSuccess hands
        // its list straight to it.
        initAdapter();
        showProgressText(getString(R.string.toast_loading), true);
        presenter.loadConfiguration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhinong_finance;
    }

    private void initAdapter() {
        adapter = new ZhinongFinanceAdapter(16);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            CountrySpeechViewModel item = adapter.getData().get(position);
            // The match is exact and case-sensitive, so any other value, including "web", takes
            // the mini-program branch.
            if (item.redirectType.equals("WEB"))
                H5JumpingTool.getDefault().jumpToNormalWeb(ZhinongFinanceActivity.this, item.operationData);
            else
                HBXJTool.getDefault().openHBXJMiniProgram(item.wxName, item.wxPath, () -> {
                    // This callback, handed to the mini-program opener, opens the same
                    // operationData page that a "WEB" item would.
                    H5JumpingTool.getDefault().jumpToNormalWeb(ZhinongFinanceActivity.this, item.operationData);
                });
        });
    }

    @Override
    public void loadConfigurationSuccess(List<CountrySpeechViewModel> list) {
        dismissProgressText();
        // setNewData replaces the adapter's whole list rather than appending to it.
        adapter.setNewData(list);
    }

    @Override
    public void loadFailed(String message) {
        dismissProgressText();
        showHUD(message, -1);
    }
}
