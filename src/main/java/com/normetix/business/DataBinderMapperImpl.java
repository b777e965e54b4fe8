/*
 * Looks up the binding class for a layout id and checks that the inflated root's tag names the
 * same layout before building the binding. A static table, filled once at class load, holds two
 * maps: layout id to binding constructor, and root tag to layout id.
 */
package com.normetix.business;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.databinding.ActivityAboutAppBindingImpl;
import com.normetix.business.databinding.ActivityMainTabBindingImpl;
import com.normetix.business.databinding.ActivityPrivacyManagementBindingImpl;
import com.normetix.business.databinding.ActivityRedPocketExchangeConfirmBindingImpl;
import com.normetix.business.databinding.ActivityRedPocketRechargeBindingImpl;
import com.normetix.business.databinding.ActivityRedPocketStatementBindingImpl;
import com.normetix.business.databinding.ActivityUserCreditDetailBindingImpl;
import com.normetix.business.databinding.FragmentFarmerMomentBindingImpl;
import com.normetix.business.databinding.FragmentHomeBindingImpl;
import com.normetix.business.databinding.FragmentNgUserInfoBindingImpl;
import com.normetix.business.databinding.FragmentUserInfoBindingImpl;
import com.normetix.business.databinding.ActivityZhinongFinanceBindingImpl;
import com.normetix.business.databinding.ViewChatRoomBottomBarBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each binding layout (and its root tag "layout/<name>_0") to its binding class, as the data
 * binding compiler's generated mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A binding constructor that takes the component and the root view, so each table entry can be
     * a constructor reference.
     */
    private interface Binder {
        ViewDataBinding bind(DataBindingComponent component, View root);
    }

    private static final SparseArray<Binder> BINDERS = new SparseArray<>();
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        add(R.layout.activity_about_app, "activity_about_app", ActivityAboutAppBindingImpl::new);
        add(R.layout.activity_main_tab, "activity_main_tab", ActivityMainTabBindingImpl::new);
        add(R.layout.activity_privacy_management, "activity_privacy_management", ActivityPrivacyManagementBindingImpl::new);
        add(R.layout.activity_red_pocket_exchange_confirm, "activity_red_pocket_exchange_confirm", ActivityRedPocketExchangeConfirmBindingImpl::new);
        add(R.layout.activity_red_pocket_recharge, "activity_red_pocket_recharge", ActivityRedPocketRechargeBindingImpl::new);
        add(R.layout.activity_red_pocket_statement, "activity_red_pocket_statement", ActivityRedPocketStatementBindingImpl::new);
        add(R.layout.activity_user_credit_detail, "activity_user_credit_detail", ActivityUserCreditDetailBindingImpl::new);
        add(R.layout.fragment_farmer_moment, "fragment_farmer_moment", FragmentFarmerMomentBindingImpl::new);
        add(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
        add(R.layout.fragment_ng_user_info, "fragment_ng_user_info", FragmentNgUserInfoBindingImpl::new);
        add(R.layout.fragment_user_info, "fragment_user_info", FragmentUserInfoBindingImpl::new);
        add(R.layout.activity_zhinong_finance, "activity_zhinong_finance", ActivityZhinongFinanceBindingImpl::new);
        add(R.layout.view_chat_room_bottom_bar, "view_chat_room_bottom_bar", ViewChatRoomBottomBarBindingImpl::new);
    }

    /**
     * Registers a layout in both maps. The tag key is "layout/" plus the name plus "_0", so
     * fragment_home gets "layout/fragment_home_0". A repeated id or name overwrites the earlier
     * entry.
     */
    private static void add(int layoutId, String name, Binder binder) {
        BINDERS.put(layoutId, binder);
        TAG_TO_LAYOUT.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id returns null rather than throwing.
        Binder binder = BINDERS.get(layoutId);
        if (binder == null) {
            return null;
        }
        Object tag = view.getTag();
        // Comparing through Integer.valueOf(...).equals handles a missing or unknown tag, because
        // the map yields null and equals is false. A root tagged "layout/fragment_home_0" but
        // bound as activity_main_tab also fails here, and the exception names the tag it received.
        if (!Integer.valueOf(layoutId).equals(TAG_TO_LAYOUT.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return binder.bind(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no <merge> root layouts
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup, since HashMap would accept null as a key. An unknown tag
        // yields 0, which is never a valid resource id.
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are mapped, so every id converts to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
