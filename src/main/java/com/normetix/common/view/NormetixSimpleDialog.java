/*
 * The builder collects the context, message, confirm text, cancel flag and listener, and show()
 * builds and displays an appcompat AlertDialog in one step, returning it so the caller can dismiss
 * it. The context must be set before show().
 */
package com.normetix.common.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a confirm button and, when asked for, a cancel button; it closes only through them.
 */
public class NormetixSimpleDialog {

    public interface OnDiaglogActionListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Default confirm text, used unless setPositiveBtnText replaces it.
         */
        private String positiveBtnText = "确定";
        /**
         * The cancel button is shown unless isShowCancelBtn(false) is called.
         */
        private boolean showCancelBtn = true;
        private OnDiaglogActionListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder isShowCancelBtn(boolean showCancelBtn) {
            this.showCancelBtn = showCancelBtn;
            return this;
        }

        public Builder setOnDialogActionListener(OnDiaglogActionListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                    .setPositiveButton(positiveBtnText, (dialog, which) -> {
                        // The listener is optional; with none set, either button still closes the
                        // dialog, because AlertDialog buttons dismiss it after their handler runs.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    });
            if (showCancelBtn) {
                // The cancel text is fixed; only the confirm text can be changed.
                builder.setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
            }
            return builder.show();
        }
    }
}
