/*
 * Base class for bottom-sheet dialog fragments: a subclass supplies a layout and a peek height in
 * dp, and this class inflates the layout, applies a custom dialog theme and sets up the sheet each
 * time the dialog is shown. onCreateDialog applies the outside-touch and keyboard-resize hooks,
 * then registers a show listener, because the sheet container and its behavior can only be reached
 * once the dialog is on screen. That listener makes the sheet background transparent, installs or
 * looks up a BottomSheetBehavior, and applies the hideable flag and the peek and max height. The
 * lifecycle overrides report each event to an analytics tracking helper.
 */
package com.normetix.base.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.normetix.common.FixedHeightBehavior;
import com.normetix.common.R;
import com.normetix.common.utils.ValueUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import timber.log.Timber;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Assigned only inside the show listener, so it stays null until the dialog is first shown,
     * and it is reassigned on every later show.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the dialog decides where the view
        // is placed.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    /**
     * Height in dp, converted to pixels with ValueUtil.dp2px; if the pixel value is zero or less,
     * the peek and max height calls are skipped.
     */
    public abstract int peekHeight();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.e("onCreate");
        // The theme has to be set here, before onCreateDialog runs, because a style set after the
        // dialog exists has no effect on it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.NormetixBottomSheetDialogFragment);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Timber.e("onCreateDialog");
        // 获取dialog
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(dismissWhenTouchOutside());
        if (needAdjustSize()) {
            Window window = dialog.getWindow();
            // With adjust-resize, the window shrinks when the soft keyboard opens, so the sheet
            // sits above the keyboard instead of under it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // 获取BottomSheetDialog的windowStyle
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // 监听dialog显示的时候就可以获取bottomSheetBehavior了
            bottomSheetDialog.setOnShowListener(shownDialog -> {
                // 获取windowStyle生效的bottomSheet
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // The container is looked up by the library's sheet id; if it is absent, the sheet
                // is left with its default look and behavior.
                if (bottomSheet == null) {
                    return;
                }

                // 去除白色边框
                bottomSheet.setBackgroundColor(getResources().getColor(R.color.normetix_full_transparent));

                // 获取BottomSheetBehavior实例
                if (isFixedHeight()) {
                    // The fixed-height behavior receives the same dp-to-pixel height that is
                    // applied below, and it only takes effect once it is set on the sheet's layout
                    // params.
                    bottomSheetBehavior = new FixedHeightBehavior(ValueUtil.dp2px(requireContext(),peekHeight()));
                    // The behavior is installed on the sheet's own CoordinatorLayout params.
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                    layoutParams.setBehavior(bottomSheetBehavior);
                } else {
                    // Reuses the behavior the dialog already attached to the sheet, so nothing has
                    // to be installed.
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                }

                // 设置滑动可隐藏
                bottomSheetBehavior.setHideable(canDragHide());

                // 设置高度
                int height = ValueUtil.dp2px(requireContext(), peekHeight());
                // Converted from dp as on the fixed-height path; equal peek and max height keep the
                // sheet from expanding beyond its first position.
                if (height > 0) {
                    bottomSheetBehavior.setPeekHeight(height);

                    bottomSheetBehavior.setMaxHeight(height);
                }
            });
        }

        // The dialog is returned before it is shown, so everything in the listener runs later, on
        // each show.
        return dialog;
    }

    /**
     * 是否固定高度
     * @return
     */
    protected boolean isFixedHeight(){
        // When false, the show listener uses the existing behavior rather than a fixed-height one.
        return false;
    }

    /**
     * 是否需要底部弹出框贴着软键盘
     * @return
     */
    protected boolean needAdjustSize() {
        // When true, onCreateDialog sets adjust-resize on the dialog window.
        return true;
    }

    /**
     * 是否允许拖动隐藏
     * @return
     */
    protected boolean canDragHide() {
        // Passed to setHideable, so by default dragging the sheet down can hide it.
        return true;
    }

    /**
     * 点击外面区域能否关闭对话框
     * @return
     */
    protected boolean dismissWhenTouchOutside(){
        // Passed to setCanceledOnTouchOutside when the dialog is created.
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Each tracked override calls super first and then reports the event to the tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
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
}
