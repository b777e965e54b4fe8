/*
 * Gives each screen its layout binding, an action bar with a back arrow, and the progress, toast
 * and finish calls a presenter reaches through BaseView. onCreate sets up the window, the binding,
 * the BaseModule and the swipe detector before handing over to onCreateSubView, so a subclass
 * finds viewBinding and getBaseModule() ready there. Every touch passes through a gesture detector
 * first, which turns a rightward fling from the left edge into a back press.
 */
package com.normetix.base.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normetix.base.injection.BaseModule;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.hud.HudManagementTool;

/**
 * The base screen: binds getLayoutId() into viewBinding before onCreateSubView runs, shows the
 * title with a back arrow in the action bar, and gives the presenters progress, toasts and HUD
 * messages. A swipe from the left edge goes back unless needSwipeBack() says no.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements BaseView {
    protected B viewBinding;
    private BaseModule baseModule;
    private ProgressDialog progressDlg;
    private GestureDetector swipeBackDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content is bound, so the first layout already extends under the
        // transparent status bar.
        if (isStatusBarTransparent()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        viewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        baseModule = new BaseModule(this, this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        swipeBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only if it started within 24dp of the left edge, and e1 can be
                // null when the detector missed the down event. For example, with 24dp at 72px, a
                // fling starting at x=40px with velocityX 1500 and velocityY -300 passes, since it
                // moves right and is more horizontal than vertical.
                boolean fromEdge = e1 != null && e1.getX() < ValueUtil.dp2px(BaseActivity.this, 24);
                if (fromEdge && velocityX > Math.abs(velocityY) && needSwipeBack()) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
        onCreateSubView(savedInstanceState);
    }

    protected abstract void onCreateSubView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    protected Boolean needSwipeBack() {
        return true;
    }

    /**
     * True lets the content draw under a transparent status bar.
     */
    protected Boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports an event as handled, as on the release that ends a swipe back,
        // the views never receive it. Otherwise normal dispatch runs.
        return swipeBackDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressText(CharSequence text, boolean cancelable) {
        // Posted to the UI thread so a presenter may call from any thread. A finishing screen
        // shows nothing, since its window is going away.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // One dialog is made lazily and reused, so repeated calls only change its text and its
            // cancel mode.
            if (progressDlg == null) {
                progressDlg = UIAction.newProgressDialog(this);
            }
            progressDlg.setMessage(text);
            if (cancelable) {
                progressDlg.setCancelable(true);
                progressDlg.setCanceledOnTouchOutside(false);
                // Clears any key listener the reused dialog may still carry.
                progressDlg.setOnKeyListener(null);
            } else {
                UIUtil.setNoCancel(progressDlg);
            }
            progressDlg.show();
        });
    }

    @Override
    public void dismissProgressText() {
        runOnUiThread(() -> {
            if (progressDlg != null && progressDlg.isShowing()) {
                progressDlg.dismiss();
            }
        });
    }

    @Override
    public void showToast(CharSequence text) {
        runOnUiThread(() -> UIAction.showToast(this, text));
    }

    @Override
    public void showLongToast(CharSequence text) {
        runOnUiThread(() -> UIAction.showToast(text, Toast.LENGTH_LONG));
    }

    @Override
    public void viewFinish() {
        finish();
    }

    @Override
    public BaseModule getBaseModule() {
        return baseModule;
    }

    /**
     * type -1 marks a failure, 0 a notice.
     */
    public void showHUD(String message, int type) {
        HudManagementTool.getInstance().addElementForHUD(message, type, 1);
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the UI thread, so runOnUiThread dismisses the dialog at once, before
        // the window goes.
        dismissProgressText();
        super.onDestroy();
    }
}
