/*
 * Builds AboutUsActivity and checks the version label, the introduction string, the logo and its
 * single custom row. It then clicks that row twice: first with no package installed, then with the
 * package and a launcher activity registered in the shadow package manager. It expects the
 * download page first and then the app.
 */
package com.normetix.anhuicourse.custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.normetix.business.databinding.ActivityAboutAppBinding;
import com.normetix.common.utils.AppInstallUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsVersionIntroductionLogoAndTheInstallRow() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The activity's layout is the first child of the content frame;
        // DataBindingUtil.getBinding returns the binding created for it.
        ActivityAboutAppBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("版本 1.2.0", binding.txtVersion.getText().toString());
        assertEquals(activity.getString(com.normetix.anhuicourse.R.string.text_about_us), binding.txtIntroduction.getText().toString());
        assertNotNull(binding.imgLogo.getDrawable());
        assertEquals(1, binding.flayoutCustom.getChildCount());
        View installRow = binding.flayoutCustom.getChildAt(0);

        // not installed: its download page
        installRow.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only that click's intent.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppInstallUtil.NG_CLASS_DOWNLOAD_URL, download.getDataString());

        // installed: the app itself
        PackageInfo ngClass = new PackageInfo();
        ngClass.packageName = AppInstallUtil.NG_CLASS_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(ngClass);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AppInstallUtil.NG_CLASS_PACKAGE);
        // Registers a launcher activity so a MAIN/LAUNCHER query limited to the package resolves
        // to NG_CLASS_PACKAGE + ".MainActivity"; the double braces set fields in an anonymous
        // ResolveInfo subclass.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = AppInstallUtil.NG_CLASS_PACKAGE;
            activityInfo.name = AppInstallUtil.NG_CLASS_PACKAGE + ".MainActivity";
        }});
        installRow.performClick();
        assertEquals(AppInstallUtil.NG_CLASS_PACKAGE, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
