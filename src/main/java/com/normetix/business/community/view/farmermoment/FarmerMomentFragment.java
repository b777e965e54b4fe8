package com.normetix.business.community.view.farmermoment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normetix.base.view.BaseFragment;
import com.normetix.business.R;
import com.normetix.business.databinding.FragmentFarmerMomentBinding;

/**
 * The farmers' moments page (农友圈), in its plainest form: its title over an empty list.
 */
public class FarmerMomentFragment extends BaseFragment<FragmentFarmerMomentBinding> {

    /**
     * The page takes no arguments, so there is no Bundle to fill.
     */
    public static FarmerMomentFragment newInstance() {
        return new FarmerMomentFragment();
    }

    /**
     * This must stay fragment_farmer_moment so its generated binding is
     * FragmentFarmerMomentBinding, the type parameter.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_farmer_moment;
    }

    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }
}
