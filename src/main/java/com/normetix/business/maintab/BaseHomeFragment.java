/*
 * Home page fragment whose content comes from its arguments Bundle. Builder collects the section
 * type and title, and build creates the subclass reflectively and attaches that Bundle.
 * locationDefaultSelect can then add a location and a level to the same Bundle. When the view is
 * created, onCreateViewInner reads all of these into the binding's text views, asking the
 * subclass's getSectionName for the section label. locationDefaultSelect must therefore run before
 * the view is created, and on a fragment that already has arguments, as Builder provides.
 */
package com.normetix.business.maintab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normetix.base.model.LocationModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.R;
import com.normetix.business.databinding.FragmentHomeBinding;

/**
 * The home page: the title and section its Builder gives and the location it starts on; the app's
 * subclass names the sections.
 */
public abstract class BaseHomeFragment extends BaseFragment<FragmentHomeBinding> {
    private static final String EXTRA_SECTION_TYPE = "extra_type";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_LOCATION = "extra_location";
    private static final String EXTRA_LEVEL = "extra_level";

    protected abstract String getSectionName(int sectionType);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        viewBinding.txtTitle.setText(arguments.getString(EXTRA_TITLE));
        // A missing section type reads as 0, so getSectionName must handle 0.
        viewBinding.txtSection.setText(getSectionName(arguments.getInt(EXTRA_SECTION_TYPE)));
        LocationModel location = (LocationModel) arguments.getSerializable(EXTRA_LOCATION);
        if (location != null) {
            LocationModel.AreaModel[] areas = {location.getProvince(), location.getCity(), location.getCounty()};
            // level indexes the array; for example, level 1 shows the city's areaName. An absent
            // level reads as 0, the province, and a level outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            viewBinding.txtLocation.setText(areas[arguments.getInt(EXTRA_LEVEL)].areaName);
        }
    }

    /**
     * Starts the page on this location, shown at the level: 0 province, 1 city, 2 county.
     */
    public void locationDefaultSelect(int level, LocationModel location) {
        getArguments().putInt(EXTRA_LEVEL, level);
        getArguments().putSerializable(EXTRA_LOCATION, location);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder setSectionType(int sectionType) {
            arguments.putInt(EXTRA_SECTION_TYPE, sectionType);
            return this;
        }

        public Builder setTextTitle(String title) {
            arguments.putString(EXTRA_TITLE, title);
            return this;
        }

        /**
         * A new page of the class, through its public no-argument constructor.
         */
        public <T extends BaseHomeFragment> T build(Class<T> type) {
            try {
                T fragment = type.newInstance();
                fragment.setArguments(arguments);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
