/*
 * Shows the user's credit balance above a paged log of credit entries, under a header that fades
 * the toolbar and status bar in as the app bar collapses. onCreateSubView sizes the header and
 * wires the views. Each onResume resets to page one and asks the injected presenter for both the
 * log and the account info. The results come back through receiveData, receiveDataError,
 * noMoreData and showAccountInfo. currentPage is shared by the load-more listener and those
 * callbacks, which read it to choose between replacing and appending the list, while a gateway
 * config flag picks between a bean-charging entry and the notice strip.
 */
package com.normetix.business.mall.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.aop.RouterTool;
import com.normetix.api.ServerUrlUtil;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.cloudservice.tool.GatewayConfigTool;
import com.normetix.business.community.view.SystemMailDialog;
import com.normetix.business.databinding.ActivityUserCreditDetailBinding;
import com.normetix.business.maintab.tool.SensorEventTool;
import com.normetix.business.mall.model.UserCoinAccountInfoViewModel;
import com.normetix.business.mall.model.UserCoinLogListRequestModel;
import com.normetix.business.mall.model.UserCreditDetailItemViewModel;
import com.normetix.business.mall.presenter.UserCreditDetailPresenter;
import com.normetix.business.mall.view.adapter.UserCreditDetailRecyclerAdapter;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;
import com.normetix.common.view.lpmasrecyclerviewbottomview.NormetixRecyclerViewBottomView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserCreditDetailActivity extends BaseActivity<ActivityUserCreditDetailBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, UserCreditDetailView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_credit_detail;
    }

    /**
     * One-based number of the log page most recently requested; receiveData treats 1 as a fresh
     * list and any higher value as an append.
     */
    private int currentPage = 1;
    private UserCreditDetailRecyclerAdapter adapter;
    @Inject
    UserCreditDetailPresenter presenter;
    /**
     * Built on the first tap of the hint text, then reused for later taps.
     */
    private UserCreditAdDialog adDialog;
    /**
     * Cleared in onPause and set again in onResume; the offset listener does nothing while it is
     * false, so a paused screen does not restyle the toolbar or status bar.
     */
    private boolean isVisible = true;

    @Inject
    UserInfoModel userInfoModel;

    /**
     * Shown both in the inline notice strip and in the dialog opened by showMallNotice.
     */
    private static final String MALL_NOTICE = "2023年8月1日起将关闭奖励金提现功能,从公告发布之日起至2023年8月1日期间将不再限制奖励金提现额度，请用户尽快将奖励金提现。2023年8月1日起未提现的奖励金只能用作兑换智农豆。";

    @Override
    protected Boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    @InjectComponent("MallComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // The status-bar placeholder starts fully transparent and gets its alpha from the offset
        // listener; its height is set to the real status bar height so it covers exactly that
        // strip.
        viewBinding.viewStatus.setAlpha(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.viewStatus.getLayoutParams();
        params.height = UIUtil.getStatusBarHeight(this);
        viewBinding.viewStatus.setLayoutParams(params);


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)viewBinding.toolbar.getLayoutParams();
        // Moves the toolbar below the transparent status bar.
        layoutParams.topMargin = ValueUtil.getStatusBarHeight(this);

        // The blur image and the header info get this same height so they line up. For example, a
        // 72px status bar, a 144px navigation bar and 147dp converted to 441px give 657px.
        int blurHeight = UIUtil.getStatusBarHeight(this) + UIUtil.getNavigationBarHeight(this)
                + UIUtil.dip2pixel(this, 147); // 头部内容高度 单位dp

        LinearLayout.LayoutParams blurLayoutParams = (LinearLayout.LayoutParams)viewBinding.imgBlur.getLayoutParams();
        blurLayoutParams.height = blurHeight;

        LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams)viewBinding.rlayoutHeaderInfo.getLayoutParams();
        headerLayoutParams.height = blurHeight;


        // toolbar init
        setSupportActionBar(viewBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, true));

        // Elevation is applied only on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(1);
        }

        viewBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Scroll distance over which the toolbar goes from fully transparent to fully opaque.
        final float headerHeight = UIUtil.dip2pixel(this, 147) + UIUtil.dip2pixel(this, 130); // 头部内容高度加上标题栏高度
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!isVisible) {
                    return;
                }
                // verticalOffset 列表滚动的距离 负数

                float alpha = -(float) verticalOffset / headerHeight;
                Timber.i("透明度：" + alpha);
                // verticalOffset is 0 with the header fully open and grows more negative as it
                // collapses. With headerHeight 831px, an offset of -415 gives about 0.5, and -1000
                // gives 1.2, which is clamped to 1.
                if (alpha > 1) {
                    alpha = 1;
                }
                viewBinding.viewStatus.setAlpha(alpha);
                viewBinding.toolbar.setBackgroundColor(UIUtil.adjustAlpha(getResources().getColor(R.color.normetix_bg_content), alpha));
                // 设置标题颜色, 透明时为白色，不透明时为深色字体
                if (alpha < 0.5) {
                    viewBinding.toolbar.setTitleTextColor(getResources().getColor(R.color.normetix_white_night_same));
                } else {
                    viewBinding.toolbar.setTitleTextColor(getResources().getColor(R.color.normetix_text_color_title));
                }

                // Below half opacity the back arrow uses the white colour to stand out on the
                // header image. Above it, the arrow uses the title colour, or white again in night
                // mode.
                UserCreditDetailActivity.this.getSupportActionBar().setHomeAsUpIndicator(
                        UIUtil.customActionBarArrow(UserCreditDetailActivity.this, alpha < 0.5, R.color.normetix_white_night_same,
                                UIUtil.isNightMode(UserCreditDetailActivity.this) ? R.color.normetix_white_night_same : R.color.normetix_text_color_title));
                // The status bar follows the same half-opacity threshold: transparent over the
                // header, and the content background colour once the toolbar is mostly opaque.
                if (alpha < 0.5) {
                    UIUtil.setStatusBarColor(UserCreditDetailActivity.this, UserCreditDetailActivity.this.getResources().getColor(R.color.normetix_full_transparent), false);
                } else {
                    UIUtil.setStatusBarColor(UserCreditDetailActivity.this, UserCreditDetailActivity.this.getResources().getColor(R.color.normetix_bg_content));
                }
            }
        });

        // recyclerview
        viewBinding.recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerContent.addItemDecoration(
                new NormetixItemDecoration.Builder()
                        .setContext(this)
                        .setDividerSpace(UIUtil.dip2pixel(this, 0.5f))
                        .setColor(getResources().getColor(R.color.normetix_div_item))
                        .build());

        // The load-more listener is bound to the recycler, so reaching the end calls
        // onLoadMoreRequested. The bottom view renders the loading, failed and end states.
        adapter = new UserCreditDetailRecyclerAdapter();
        adapter.setOnLoadMoreListener(this, viewBinding.recyclerContent);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new NormetixRecyclerViewBottomView());
        viewBinding.recyclerContent.setAdapter(adapter);

        // 数据统计提示
        viewBinding.txtHintInfo.setOnClickListener(v -> {
            showBubbleLayout();
        });

        viewBinding.llayoutRanking.setOnClickListener(v -> {
            jumpToRankingView();
        });

        viewBinding.llayoutMall.setOnClickListener(v -> {
            jumpToMall();
        });

        viewBinding.txtWallet.setOnClickListener(v -> {
            RouterTool.goToWalletPage(UserCreditDetailActivity.this);
        });

        viewBinding.llayoutBeanCharging.setOnClickListener(v -> {
            RouterTool.goToBeanChargingPage(UserCreditDetailActivity.this);
        });

        viewBinding.txtCheckNotice.setOnClickListener(v -> {
            showMallNotice();
        });

        viewBinding.txtMallNotice.setText(MALL_NOTICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // onPause set the arrow with false; here the flag is recomputed from the placeholder's
        // alpha so the arrow matches the current scroll position.
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this,
                viewBinding.viewStatus.getAlpha() < 0.5));
        // Every resume restarts from page one, so coming back from the wallet, mall or ranking
        // screens refreshes both the list and the balance. receiveData then replaces the list
        // rather than appending to it.
        currentPage = 1;
        loadCreditDetail();
        presenter.loadUserCoinAccountInfo();
        // A true flag shows the bean-charging entry, hides the notice strip and sets the card's
        // top margin to 10dp. A false flag shows the notice and sets the margin to 52dp. On
        // failure the visibilities stay as they were.
        GatewayConfigTool.getDefault().loadBeanChargeEntrance(new CommonInterfaceCallback<Boolean>() {
            @Override
            public void success(Boolean config) {
                viewBinding.llayoutMallNotice.setVisibility(config ? View.GONE : View.VISIBLE);
                viewBinding.llayoutBeanCharging.setVisibility(config ? View.VISIBLE : View.GONE);

                FrameLayout.LayoutParams cardViewParams = (FrameLayout.LayoutParams)viewBinding.cardview.getLayoutParams();
                cardViewParams.topMargin = ValueUtil.dp2px(UserCreditDetailActivity.this, config ? 10 : 52);
                viewBinding.cardview.setLayoutParams(cardViewParams);
            }

            @Override
            public void failed(String error) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, false));
    }

    @Override
    public void onBackPressed() {
        // The arrow is reset with false after the default back handling runs.
        super.onBackPressed();
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, false));
    }

    private void showBubbleLayout() {
        if (adDialog == null) {
            BubbleLayout bubbleLayout = new BubbleLayout(this);
            bubbleLayout.setBubbleRadius(UIUtil.dip2pixel(this, 10));
            adDialog = new UserCreditAdDialog(this)
                    .setPosition(BubbleDialog.Position.BOTTOM)
                    .setClickedView(viewBinding.txtHintInfo)
                    .setBubbleLayout(bubbleLayout);
            adDialog.setCancelable(true);
        }
        adDialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request; a failure steps it back, so a retry
        // asks for the failed page again.
        currentPage++;
        // For example, after page 2 has loaded this requests page 3.
        loadCreditDetail();
    }

    private void loadCreditDetail() {
        // Asks for one page of ten log entries for the logged-in user at currentPage.
        UserCoinLogListRequestModel model = new UserCoinLogListRequestModel();
        model.pageSize = 10;
        model.pageNumber = currentPage;
        model.userId = userInfoModel.getUserId();
        model.appCode = ServerUrlUtil.APP_CODE;
        presenter.loadUserCreditInfo(model);
    }

    @Override
    public void noMoreData() {
        // With false, the adapter keeps its "no more data" footer visible rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void receiveData(List<UserCreditDetailItemViewModel> data) {
        // Page 1 drops the last empty view; an empty first page adds a full-size one as a header.
        if (currentPage == 1) {
            // Clears the empty view a previous empty first page may have left, so a refresh that
            // now has data does not still show it.
            adapter.removeAllHeaderView();
        }
        if (currentPage == 1 && data.size() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty,null);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The empty view is a header rather than an item, so the list itself stays empty and
            // load-more can still run.
            adapter.addHeaderView(emptyView);
        }

        if (currentPage == 1) {
            // Page 1 replaces the whole list; later pages are appended after the existing entries.
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // Ends the loading footer and re-enables load-more so the next scroll to the bottom asks
        // for the following page.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void receiveDataError(String errorMessage) {
        // For example, if page 3 fails, the count drops back to 2 and the next load-more asks for
        // page 3 again. A failed first page stays at 1, so the count never goes below one.
        if (currentPage > 1) {
            currentPage--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void showAccountInfo(UserCoinAccountInfoViewModel model) {
        // The balance text comes from the view model's formatted getter, while the analytics event
        // receives the raw accountBalance field.
        viewBinding.txtCredit.setText(model.getAccountBalance());
        SensorEventTool.getDefault().beanView(model.accountBalance);
    }

    private void jumpToRankingView() {
        // Opens the screen registered under this route key.
        LPRouter.go(this, "user_credit_ranking");
    }
    private void jumpToMall() {
        // 使用智币进行兑换
        LPRouter.go(this, "mall_prodution_list");
    }

    private void showMallNotice() {
        // Opens the shared system dialog with a title and the same notice text as the inline
        // strip.
        SystemMailDialog.getDefault().show(this, "公告", MALL_NOTICE, null);
    }

}
