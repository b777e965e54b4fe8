/*
 * Base fragment that inflates an optional data-binding layout, injects its dependencies at attach
 * time, runs a one-time lazy load, and routes progress dialogs, toasts and HUD messages to the
 * host activity when it can. onAttach builds a BaseModule and a Dagger component and injects this
 * fragment reflectively, so injected members are set before onCreateView runs. onStart and
 * setUserVisibleHint share the isVisible, isStarted and isInited flags: whichever of them makes
 * both visible and started true first calls lazyLoad once. The UI helpers post their work to the
 * main looper and prefer the activity's own BaseView methods, otherwise falling back to a dialog
 * owned by this fragment or to the activity or application context.
 */
package com.normetix.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.DaggerBaseComponent;
import com.normetix.common.ComponentReflectionInjector;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.hud.HudManagementTool;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 最基础的fragment
 */
@SuppressLint("ValidFragment")
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements BaseView {

    //用于存储fragment是否初始化
    private Boolean           isInited  = false;
    /**
     * fragment是否可见
     */
    protected   Boolean           isVisible = false;
    /**
     * fragment是否启动
     */
    protected   Boolean           isStarted = false;
    /**
     * Set in setupComponent during onAttach and returned by getBaseModule, so it is null before
     * the fragment is attached.
     */
    private     BaseModule        baseModule;
    /**
     * Created on first use and reused; only used when the host activity is not a BaseView.
     */
    private     ProgressDialog    progressDlg;
    private     ACache            simpleCache;
    /**
     * Left unset when getLayoutId returns zero or less, because nothing is inflated then.
     */
    protected B viewBinding;

    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public BaseFragment() {

    }

    /**
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return the returned view to be added to the interface
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null when getLayoutId is zero or less gives a fragment with no view of its
        // own.
        View view = null;
        if (getLayoutId() > 0) {
            view = inflater.inflate(getLayoutId(), container, false);
            viewBinding = DataBindingUtil.bind(view);
        }
        // Runs after inflation and binding, so a subclass can already use viewBinding here, but it
        // cannot change the view that is returned.
        onCreateViewInner(inflater,container,savedInstanceState);
        return view;
    }

    protected abstract void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens at attach, before onCreate and onCreateView, so subclasses can rely on
        // their injected members in those callbacks.
        AppComponent appComponent = NormetixApp.getAppComponent();
        setupComponent(appComponent, new BaseModule(context, this));
    }

    /**
     * 譬如网络请求等不需要在onCreateView中初始化的方法在此加载，在fragment可见
     * 时加载
     */
    protected void lazyLoad() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: if setUserVisibleHint(true) came before start, isVisible is already true, so
        // this first onStart runs lazyLoad; on later starts isInited is true and it is skipped.
        this.isStarted = true;

        if (this.isVisible && this.isStarted && !this.isInited) {
            this.lazyLoad();
            this.isInited = true;
        }
    }

    /**
     * 重写该方法，判断fragment状态
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Covers the opposite order: the fragment started while hidden and now becomes visible,
        // which triggers the single lazyLoad call.
        if (this.isStarted && this.isVisible && !this.isInited) {
            this.lazyLoad();
            this.isInited = true;
        }

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 安装组件module
     *
     * @param appComponent
     * @param baseModule
     */
    private void setupComponent(AppComponent appComponent, BaseModule baseModule) {
        this.baseModule = baseModule;
        // The component combines this fragment's module with the application-wide component;
        // ComponentReflectionInjector then injects this instance through it.
        BaseComponent component = DaggerBaseComponent.builder()
                .baseModule(baseModule)
                .appComponent(appComponent)
                .build();
        ComponentReflectionInjector<BaseComponent> injector = new ComponentReflectionInjector<>(BaseComponent.class, component);
        injector.inject(this);
    }

    /**
     * 页面结束
     */
    @Override
    public void viewFinish() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * 页面显示转圈
     *
     * @param text
     * @param isCanCancel 为true的时候物理返回键可以取消dialog
     */
    @Override
    public synchronized void showProgressText(final CharSequence text, final boolean isCanCancel) {
        // Posting to the main looper lets callers on any thread request the dialog; the dialog
        // itself is created and shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof BaseView) {
                    ((BaseView) getActivity()).showProgressText(text, isCanCancel);
                } else if (getActivity() != null) {
                    // A detached fragment has no window to show a dialog in, so nothing is shown.
                    if (progressDlg == null) {
                        // Created once and reused for later calls.
                        progressDlg = UIAction.newProgressDialog(currentContext());
                    }
                    progressDlg.setMessage(text);
                    // The cancelable case lets the back key dismiss the dialog but not a touch
                    // outside it, and it removes any key listener on the reused dialog.
                    if (isCanCancel) {
                        progressDlg.setCancelable(true);
                        progressDlg.setCanceledOnTouchOutside(false);
                        progressDlg.setOnKeyListener(null);
                    } else {
                        // The non-cancelable setup is left to UIUtil.setNoCancel.
                        UIUtil.setNoCancel(progressDlg);
                    }
                    progressDlg.show();
                }
            }
        });
    }

    /**
     * 消失显示转圈
     */
    @Override
    public void dismissProgressText() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Dismissal follows the same routing as showing, and the fragment's own dialog is
                // dismissed only if it exists and is currently showing.
                if (getActivity() instanceof BaseView) {
                    ((BaseView) getActivity()).dismissProgressText();
                } else {
                    if (progressDlg != null && progressDlg.isShowing()) {
                        progressDlg.dismiss();
                    }
                }
            }
        });
    }

    /**
     * @param text 显示toast
     */
    @Override
    public void showToast(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // currentContext falls back to the application when the fragment is detached, so the
            // toast can still be shown after the activity is gone.
            if (currentContext() != null) {
                UIAction.showToast(currentContext(), text);
            }
        });
    }

    @Override
    public void showLongToast(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A BaseView activity handles the long toast; otherwise UIAction shows it with
                // Toast.LENGTH_LONG.
                if (getActivity() instanceof BaseView) {
                    ((BaseView) getActivity()).showLongToast(text);
                } else {
                    if (currentContext() != null) {
                        UIAction.showToast(text, Toast.LENGTH_LONG);
                    }
                }
            }
        });
    }

    /**
     * 回退
     *
     * @param data
     */
    protected final void okAndFinish(Intent data) {
        // Sets RESULT_OK with the given intent as the host activity's result, then finishes the
        // activity.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * 获取共用ACache简单缓存
     *
     * @return
     */
    protected ACache getSimpleCache() {
        // The cache is created from the fragment's context on first use and then reused.
        if (this.simpleCache == null) {
            this.simpleCache = ACache.get(this.getContext());
        }
        return this.simpleCache;
    }

    @Override
    public BaseModule getBaseModule() {
        return this.baseModule;
    }

    /**
     * 处理返回按钮
     *
     * @return
     */
    public Boolean onBackPressed() {
        // The base returns false; subclasses override it to take part in back handling.
        return false;
    }

    protected void showHUD(String message, int type) {
        // A BaseActivity host shows the HUD itself; any other host queues it in HudManagementTool
        // with priority 3.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showHUD(message, type);
        } else {
            showHUDWithPriority(message, type, 3);
        }
    }

    protected void showHUDWithPriority(String message, int type, int priority) {
        HudManagementTool.getInstance().addElementForHUD(message, type, priority);
    }

    private Context currentContext() {
        ContextWrapper activityContext = getActivity();
        // Returns the host activity while attached, otherwise the application object from the app
        // component.
        return activityContext == null ? NormetixApp.getAppComponent().getApplication() : activityContext;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
