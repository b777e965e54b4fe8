package com.normetix.business.user.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.databinding.ActivityAboutAppBinding;

/**
 * The about page: the app's logo, version and introduction come from the subclass, which may also
 * add its own rows below them.
 */
public abstract class AboutAppActivity extends BaseActivity<ActivityAboutAppBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    /**
     * addCustomView runs last, so the subclass's rows are added after the logo, version and
     * introduction are filled in.
     */
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        setTitle(R.string.title_about_app);
        viewBinding.imgLogo.setImageDrawable(appNameImage());
        // The version name is placed into the label_version text.
        viewBinding.txtVersion.setText(getString(R.string.label_version, versionName()));
        viewBinding.txtIntroduction.setText(appIntroduction());
        addCustomView();
    }

    protected abstract String versionName();

    protected abstract String appIntroduction();

    protected abstract Drawable appNameImage();

    protected abstract void addCustomView();
}
