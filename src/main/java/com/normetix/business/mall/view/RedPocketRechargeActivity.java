/*
 * Lists the recharge items of one product in a two-column grid and tracks the single selected
 * item. Once a WeChat account is bound, it hands that item to the confirm screen. On creation it
 * loads the item config and the auth state; loadPhoneRechargeConfigSuccess then preselects the
 * first item, and getAuthInfo sets hasBindWechat. When no account is bound, the bind link or the
 * confirm button's dialog starts a third-party auth through ShareUtil. A completed auth is saved
 * through the presenter, and escape and isEmojiCharacter replace symbol-range and all
 * supplementary-plane code points in nicknames before they are shown or saved.
 */
package com.normetix.business.mall.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.databinding.ActivityRedPocketRechargeBinding;
import com.normetix.business.mall.model.PhoneRechargeItemViewModel;
import com.normetix.business.mall.presenter.PhoneRechargePresenter;
import com.normetix.business.mall.view.adapter.PhoneRechargeItemAdapter;
import com.normetix.common.RxBus;
import com.normetix.common.utils.ShareUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.NormetixSimpleDialog;
import com.mabeijianxi.smallvideorecord2.StringUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RedPocketRechargeActivity extends BaseActivity<ActivityRedPocketRechargeBinding> implements PhoneRechargeView {

    @Inject
    PhoneRechargePresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    @Extra("extra_id")
    public int productId;

    private PhoneRechargeItemAdapter phoneRechargeItemAdapter;
    private static final char emojiReplacement = 0x25A1; // 表情字符替换为空心字符框，即□
    /**
     * Set only by getAuthInfo. It stops operation from binding twice and decides whether
     * jumpToConfirmPage may go on.
     */
    private boolean hasBindWechat = false;

    /**
     * Null until the config loads or an item is tapped; the confirm button is enabled only while
     * it is non-null.
     */
    private PhoneRechargeItemViewModel currentSelectItem;

    @InjectComponent("MallComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        RxBus.getDefault().register(this);
        setTitle(getString(R.string.title_exchange_red_pocket));
        initAdapter();

        String content = getString(R.string.label_red_pocket_recharge_description_1)
                .replaceAll("联系客服", "<a href=\"normetix://contact_us/\"><u>联系客服</u></a>");

        ArticleItemTool.getDefault().setHtmlText(viewBinding.txtStatement, content);

        viewBinding.btnRechargeConfirm.setOnClickListener(v -> jumpToConfirmPage());

        viewBinding.txtWechatBind.setOnClickListener(v -> {
            // Clicks do nothing once an account is bound; operation repeats the same check.
            if (!hasBindWechat) {
                operation(ShareUtil.PLATFORM_WECHAT);
            }
        });


        // Both requests answer through the view callbacks below: the config through
        // loadPhoneRechargeConfigSuccess and the auth state through getAuthInfo.
        presenter.loadRechargeConfig(productId);
        presenter.getAuthInfo(26);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_pocket_recharge;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_help) {
            LPRouter.go(this, "red_pocket_help");
        }
        // The help route opens without consuming the event, so the base implementation still runs.
        return super.onOptionsItemSelected(item);
    }


    private void initAdapter() {
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        phoneRechargeItemAdapter = new PhoneRechargeItemAdapter();
        viewBinding.recyclerView.setAdapter(phoneRechargeItemAdapter);


        phoneRechargeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneRechargeItemViewModel item = phoneRechargeItemAdapter.getItem(position);

                // Clearing every flag before marking the tapped item keeps at most one item
                // selected. The whole grid is redrawn because two cells may change.
                for (PhoneRechargeItemViewModel vm : phoneRechargeItemAdapter.getData()) {
                    vm.isSelected = false;
                }

                if (item != null) {
                    item.isSelected = true;
                }
                phoneRechargeItemAdapter.notifyDataSetChanged();

                currentSelectItem = item;

                refreshConfirmButton();
            }
        });
    }

    private void refreshConfirmButton() {
        viewBinding.btnRechargeConfirm.setEnabled(currentSelectItem != null);
    }


    @Override
    public void getAuthInfo(int type, String nickName) {
        dismissProgressText();
        // An empty or null nickname counts as not bound. A bound nickname is shown through escape,
        // so characters in the emoji ranges become boxes.
        if (TextUtils.isEmpty(nickName)) {
            hasBindWechat = false;
        } else {
            hasBindWechat = true;
            viewBinding.txtWechatBind.setText("已绑定微信号：" + escape(nickName));
        }
    }

    @Override
    public void loadPhoneRechargeConfigSuccess(List<PhoneRechargeItemViewModel> viewModelList) {
        // Only the first element becomes the current selection, which enables the confirm button
        // without a tap; the adapter's isSelected flags are left as delivered. A list that fails
        // listHasElement leaves both the adapter data and currentSelectItem unchanged.
        if (Utility.listHasElement(viewModelList)) {
            for (PhoneRechargeItemViewModel item : viewModelList) {
                currentSelectItem = item;
                break;
            }
            phoneRechargeItemAdapter.setNewData(viewModelList);
        }

        refreshConfirmButton();
    }

    @Override
    public void loadConfigFailed(String code) {
        dismissProgressText();
        // code must be non-null, since equals is called on it. The two known codes get
        // bind-conflict messages, and any other value is shown as the HUD text itself.
        if (code.equals("80125")) {
            showHUD("绑定失败，该微信已与另一个" + getString(R.string.app_name) + "帐号绑定", -1);
        } else if (code.equals("80124")) {
            showHUD("绑定失败, 当前帐号已绑定另一个微信号", -1);
        } else {
            showHUD(code, -1);
        }
    }


    private void jumpToConfirmPage() {
        // The route and the "extra_data" key match the @Extra field of the confirm activity, which
        // reads price, bean count and ids from this item.
        if (hasBindWechat) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("extra_data", currentSelectItem);
            LPRouter.go(this, "red_pocket_recharge_confirm", param);
        } else {
            userNotBindWechat();
        }

    }

    private void userNotBindWechat() {
        new NormetixSimpleDialog.Builder()
                .setContext(this)
                .setMessage("您还没绑定微信账号")
                .setPositiveBtnText("去绑定")
                .isShowCancelBtn(false)
                .setOnDialogActionListener(new NormetixSimpleDialog.OnDiaglogActionListener() {
                    @Override
                    public void onConfirm() {
                        operation(ShareUtil.PLATFORM_WECHAT);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    private void operation(int type) {
        if (hasBindWechat) {
            return;
        }
        // onError, onCancel and onAppNotFound close this progress text. onComplete leaves it up
        // while the presenter saves the auth, and both getAuthInfo and loadConfigFailed close it.
        showProgressText(getString(R.string.toast_auth_binding), true);
        // Because of the early return above, hasBindWechat is false here, so the mode argument is
        // always 10.
        ShareUtil.authBind(type, hasBindWechat ? 11 : 10, new ShareUtil.ShareResultListener() {
            @Override
            public void onError(String platform, String message) {
                Timber.e("_dev_trace >>> onError");
                dismissProgressText();
                showHUD(message, -1);
            }

            @Override
            public void onCancel(String platform) {
                Timber.e("_dev_trace >>> onCancel");
                dismissProgressText();
            }

            @Override
            public void onComplete(String platform, HashMap<String, Object> data) {
                Timber.e("_dev_trace >>> onComplete");
                bindSuccess(type, data);
            }

            @Override
            public void onAppNotFound(int platformId) {
                Timber.e("_dev_trace >>> onAppNotFound");
                String platform = "";
                // Maps the missing platform id to a display name from string resources. An id
                // outside the three handled leaves the name empty in the message.
                if (platformId == 2) {
                    platform = getString(R.string.share_old_qq);
                } else if (platformId == ShareUtil.PLATFORM_WECHAT) {
                    platform = getString(R.string.share_old_wechat);
                } else if (platformId == 4) {
                    platform = getString(R.string.share_sina_weibo);
                }
                showHUD(getString(R.string.toast_share_no_revelvant_platform, platform), 0);
                dismissProgressText();
            }
        });
    }

    private void bindSuccess(int type, HashMap<String, Object> data) {
        // String.valueOf turns a missing key into the text "null" instead of throwing, so absent
        // fields are passed on as that string.
        String unionId = String.valueOf(data.get("unionid"));
        String openId = String.valueOf(data.get("openid"));
        String nickName = escape(String.valueOf(data.get("nickname")));
        String image = String.valueOf(data.get("headimgurl"));

        // Only the key names are logged, not their values.
        for (String key : data.keySet()) {
            Timber.e("_dev_trace >>> " + key);
        }

        presenter.thirdAuthSave(openId, nickName, image, unionId);
    }


    // 将表情字符替换为□
    public static String escape(String src) {
        // Blank input, as this library's isBlank judges it, is returned unchanged. For an empty
        // string this also avoids offsetByCodePoints with -1, which would throw.
        if (StringUtils.isBlank(src)){
            return src;
        }
        int cursor = src.offsetByCodePoints(0, 0);
        // cursor is always 0. last is the char index where the final code point starts, so a
        // trailing surrogate pair is still read whole by codePointAt.
        int last = src.offsetByCodePoints(0, src.codePointCount(0, src.length()) - 1); // 最后一个字符的起始下标
        StringBuilder buffer = new StringBuilder(src.length());
        // The loop walks char indices. For "a" followed by U+1F600 (length 3), last is 1: i=0
        // appends 'a', and i=1 reads 0x1F600 and appends the box. Its hex form "1f600" has length
        // 5, so i advances by (5-1)/4=1 past the low surrogate, and the result is "a□".
        for (int i = cursor; i <= last; i++) {
            int codePoint = src.codePointAt(i);
            // Every code point of 0x10000 or more matches, so the char cast in the other branch
            // only sees BMP values and loses nothing.
            if (isEmojiCharacter(codePoint)) {
                //如果不能匹配,则该字符串为表情字符
                String tmpStr = Integer.toHexString(codePoint);
                buffer.append(emojiReplacement);
                i += ((tmpStr.length() - 1) / 4); //辅助平面字符占两个char,跳过低位代理
            } else {
                //非表情字符,直接追加
                buffer.append((char) codePoint);
            }
        }
        return buffer.toString();
    }


    /**
     * Returns true for the listed BMP ranges (spaces and format controls, letterlike and technical
     * symbols, arrows, enclosed CJK, surrogates, private use and variation selectors) and for
     * every supplementary-plane code point.
     */
    private static boolean isEmojiCharacter(int codePoint) {
        return (codePoint >= 0x2600 && codePoint <= 0x27BF) // 杂项符号与符号字体
                || codePoint == 0x303D
                || codePoint == 0x2049
                || codePoint == 0x203C
                || (codePoint >= 0x2000 && codePoint <= 0x200F)
                || (codePoint >= 0x2028 && codePoint <= 0x202F)
                || codePoint == 0x205F
                || (codePoint >= 0x2065 && codePoint <= 0x206F)
                /* 标点符号占用区域 */
                || (codePoint >= 0x2100 && codePoint <= 0x214F)// 字母符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)// 各种技术符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)// 杂项符号和箭头
                || (codePoint >= 0x2900 && codePoint <= 0x297F)// 箭头B
                || (codePoint >= 0x3200 && codePoint <= 0x32FF)// 中文符号
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)// 高低位代理
                || (codePoint >= 0xE000 && codePoint <= 0xF8FF)// 私有使用区
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)// 变异选择器
                || codePoint >= 0x10000;// 辅助平面（Plane 1~16）
    }
}
