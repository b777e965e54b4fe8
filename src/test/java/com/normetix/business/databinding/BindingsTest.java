/*
 * Inflates several generated data-binding layouts in Robolectric and checks that each binding's
 * fields are the same view objects that findViewById returns. Where the binding exposes the root
 * under an id field, that field must be the root itself. A second bind of an already bound root
 * must return the existing binding. The other test checks that a binding class refuses a root
 * whose layout tag names a different layout.
 */
package com.normetix.business.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Each call builds its own activity only for a context, and it inflates with no parent and no
     * attach.
     */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        T binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false);
        // a second bind of the same root finds the binding that is already there
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        return binding;
    }

    @Test
    public void eachLayoutBindsItsViews() {
        ActivityRedPocketRechargeBinding recharge = inflate(R.layout.activity_red_pocket_recharge);
        // The inflated object is the generated Impl subclass of the declared binding type.
        assertTrue(recharge instanceof ActivityRedPocketRechargeBindingImpl);
        assertSame(recharge.getRoot().findViewById(R.id.txt_statement), recharge.txtStatement);
        assertSame(recharge.getRoot().findViewById(R.id.txt_wechat_bind), recharge.txtWechatBind);

        ActivityUserCreditDetailBinding credit = inflate(R.layout.activity_user_credit_detail);
        assertSame(credit.getRoot().findViewById(R.id.view_status), credit.viewStatus);
        assertSame(credit.getRoot().findViewById(R.id.img_Blur), credit.imgBlur);

        ActivityPrivacyManagementBinding privacy = inflate(R.layout.activity_privacy_management);
        assertSame(privacy.getRoot(), privacy.llayoutRoot);
        assertSame(privacy.getRoot().findViewById(R.id.switch_recommend), privacy.switchRecommend);

        FragmentUserInfoBinding userInfo = inflate(R.layout.fragment_user_info);
        assertSame(userInfo.getRoot(), userInfo.flayoutRoot);
        assertSame(userInfo.getRoot().findViewById(R.id.grid_config), userInfo.gridConfig);

        FragmentNgUserInfoBinding ngUserInfo = inflate(R.layout.fragment_ng_user_info);
        assertSame(ngUserInfo.getRoot(), ngUserInfo.llayoutRoot);
        assertSame(ngUserInfo.getRoot().findViewById(R.id.txt_fans_count), ngUserInfo.txtFansCount);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aViewWithoutTheLayoutTagIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflated through the plain LayoutInflater, so no binding is attached yet and bind must
        // work from the root's tag alone.
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_privacy_management, null);
        // This tag names another layout, so the bind call below fails with
        // IllegalArgumentException.
        root.setTag("layout/fragment_user_info_0");
        ActivityPrivacyManagementBinding.bind(root);
    }
}
