package com.normetix.business.maintab;

import com.normetix.business.R;

/**
 * The home page of the online course app; its sections are R.array.ng_home_sections.
 */
public class NgOnlineHomeFragment extends BaseHomeFragment {

    @Override
    protected String getSectionName(int sectionType) {
        // sectionType is an index into the array. A value outside it throws
        // ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(R.array.ng_home_sections)[sectionType];
    }
}
