/*
 * Binds the profile screen to the injected user model and to the app settings. The layout is set
 * up once when the view is created. The subclass's three grids are filled on the first lazy load.
 * Each resume redraws the user block and the message dot. Grid taps go through onItemClick, which
 * reports analytics and then either opens sign-in or routes with merged parameters. userInfoModel
 * is read with no null check, so injection must finish before the view is created.
 */
package com.normetix.business.user.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.R;
import com.normetix.business.databinding.FragmentNgUserInfoBinding;
import com.normetix.business.expertgroup.model.ExpertDetailInfoModel;
import com.normetix.business.maintab.tool.SensorEventTool;
import com.normetix.common.adapter.item.CommonGridItem;
import com.normetix.common.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The profile page: the signed-in user, or a prompt that signs a guest in, above three grids the
 * app's subclass builds (loaded when the page is first shown). A tap opens the entry's route with
 * its parameter (as "extra_id") and extra parameters; an entry that needs a user sends a guest to
 * sign in instead. The message box icon shows a dot while MESSAGE_BOX_TIPS counts unread tips.
 */
public abstract class NgUserInfoFragment extends BaseFragment<FragmentNgUserInfoBinding> {
    /**
     * Key of an int in the shared settings; any value above zero selects the icon, and
     * clearMessageBoxTips writes 0 to hide the dot.
     */
    public static final String MESSAGE_BOX_TIPS = "message_box_tips";
    /**
     * Also the span a row-style entry takes, so a row fills exactly one line.
     */
    private static final int COLUMNS = 4;

    @Inject
    UserInfoModel userInfoModel;

    protected abstract List<CommonGridItem> buildMainSection();

    protected abstract List<CommonGridItem> buildAlwaysUseItem();

    protected abstract List<CommonGridItem> buildSettingItem();

    /**
     * The record of a user who is an expert, once it is known.
     */
    public void loadMyHunanExpertSuccess(ExpertDetailInfoModel infoModel) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ng_user_info;
    }

    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The selector's selected state is what draws the unread dot, so showMessageBoxTips only
        // needs to toggle setSelected.
        viewBinding.imageMessageBox.setImageResource(R.drawable.selector_message_box);
        // For a signed-in user the tap does nothing; only a guest is routed to sign in.
        viewBinding.llayoutUserInfo.setOnClickListener(v -> {
            if (userInfoModel.isGuest()) {
                LPRouter.go(getActivity(), "login");
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The builders are called here rather than at construction, so a subclass may depend on
        // state that exists once the page is shown.
        showGrid(viewBinding.recyclerStudyMenu, buildMainSection());
        showGrid(viewBinding.recyclerAlwaysUse, buildAlwaysUseItem());
        showGrid(viewBinding.recyclerSystemMenu, buildSettingItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have signed in since the page was last shown
        showUser();
        showMessageBoxTips();
    }

    public void clearMessageBoxTips() {
        // Zero is written first and the icon re-read afterwards, so the dot clears at once.
        SharedPreferencesUtil.putInt(NormetixApp.getAppComponent().getApplication(), MESSAGE_BOX_TIPS, 0);
        showMessageBoxTips();
    }

    private void showMessageBoxTips() {
        // The binding may not exist yet, or may already be gone, when this runs from
        // clearMessageBoxTips.
        if (viewBinding != null) {
            viewBinding.imageMessageBox.setSelected(SharedPreferencesUtil.getInt(NormetixApp.getAppComponent().getApplication(), MESSAGE_BOX_TIPS, 0) > 0);
        }
    }

    private void showUser() {
        boolean guest = userInfoModel.isGuest();
        // An empty nickname falls back to the user name; both getters are expected to return
        // non-null text, because isEmpty is called on the nickname.
        String name = userInfoModel.getNickName().isEmpty() ? userInfoModel.getUserName() : userInfoModel.getNickName();
        viewBinding.txtUserName.setText(guest ? getString(R.string.label_login_prompt) : name);
        viewBinding.txtPhoneNumber.setText(guest ? getString(R.string.label_guest_hint)
                : userInfoModel.getLoginPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // A guest, or a user with no avatar address, gets a plain primary-colour fill rather than
        // a Glide load.
        if (guest || userInfoModel.getAvatarUrl().isEmpty()) {
            viewBinding.imgAvatar.setImageResource(R.color.colorPrimary);
        } else {
            Glide.with(this).load(userInfoModel.getAvatarUrl()).into(viewBinding.imgAvatar);
        }
        // Runs on every resume, so the hook may be called many times; it receives the expert id
        // and the same display name chosen above.
        if (userInfoModel.getExpertId() > 0) {
            loadMyHunanExpertSuccess(new ExpertDetailInfoModel(userInfoModel.getExpertId(), name));
        }
    }

    private void showGrid(RecyclerView recyclerView, List<CommonGridItem> items) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMNS);
        // A row-style entry (show type 2) takes the whole line
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position).getShowType() == 2 ? COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<CommonGridItem, BaseViewHolder> adapter = new BaseQuickAdapter<CommonGridItem, BaseViewHolder>(R.layout.item_common_grid, items) {
            @Override
            protected void convert(BaseViewHolder helper, CommonGridItem item) {
                // Row entries lay out icon and title side by side and centred vertically; cells
                // stack them and centre both ways.
                boolean row = item.getShowType() == 2;
                LinearLayout itemView = (LinearLayout) helper.itemView;
                itemView.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                itemView.setGravity(row ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
                // Resource 0 clears the background, so a recycled view never keeps an earlier
                // row's divider.
                itemView.setBackgroundResource(row && item.isShowDivider() ? R.drawable.bg_divider_bottom : 0);
                helper.setText(R.id.txt_title, item.getTitle())
                        .setImageResource(R.id.img_icon, item.getIconResId())
                        .setGone(R.id.txt_new, item.isNew());
            }
        };
        // The position indexes the same list the adapter was built from, so the list must not be
        // replaced without rebuilding the grid.
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(items.get(position)));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(CommonGridItem item) {
        // Sent before the login check, so taps by guests are counted as well.
        SensorEventTool.getDefault().userCenterClick(item.getTitleForSensor());
        if (item.isNeedLogin() && userInfoModel.isGuest()) {
            LPRouter.go(getActivity(), "login");
            return;
        }
        // Extra parameters go in first and extra_id second, so an extra parameter with the key
        // "extra_id" is overwritten by the entry's parameter.
        Map<String, Object> params = new HashMap<>();
        if (item.getExtraParameter() != null) {
            params.putAll(item.getExtraParameter());
        }
        if (item.getParameter() != null) {
            params.put("extra_id", item.getParameter());
        }
        LPRouter.go(getActivity(), item.getRouterConfig(), params);
    }
}
