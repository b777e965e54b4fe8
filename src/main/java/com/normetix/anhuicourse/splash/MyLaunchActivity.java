/*
 * Supplies the logo_about_us drawable as the app image for the launch advertisement screen defined
 * by NewLaunchAdvertisementActivity.
 */
package com.normetix.anhuicourse.splash;

import android.graphics.drawable.Drawable;

import com.normetix.anhuicourse.R;
import com.normetix.business.cloudservice.view.NewLaunchAdvertisementActivity;

public class MyLaunchActivity extends NewLaunchAdvertisementActivity {

    @Override
    public Drawable appImage() {
        return getResources().getDrawable(R.drawable.logo_about_us);
    }
}
