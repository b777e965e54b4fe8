package com.normetix.business.maintab;

import com.normetix.business.R;

/**
 * The protocol page for a user who agreed to an older version: it tells what changed, and agreeing
 * stores the current version.
 */
public abstract class ProtocolUpdateActivity extends NormetixProtocalActivity {

    @Override
    protected int getProtocolText() {
        // Same agree path as the parent, so agreeing here also stores the current required
        // version.
        return R.string.content_protocol_update;
    }
}
