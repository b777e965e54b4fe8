package com.normetix.business.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normetix.api.ServerUrlUtil;
import com.normetix.business.R;
import com.normetix.common.utils.SharedPreferencesUtil;

/**
 * The protocol page: the user agreement and privacy policy for the app's name, agreed with "同意"
 * or passed by for browse mode. Either choice is stored under the keys the launch screen reads,
 * runs the subclass's hook and hands a result back to the launch screen, which then closes; going
 * back declines and closes both.
 */
public abstract class NormetixProtocalActivity extends AppCompatActivity {

    /**
     * Prefixes every stored key, so each app keeps its own agreement.
     */
    protected abstract String getAppName();

    protected abstract void agree();

    protected abstract void enterScanMode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ((TextView) findViewById(R.id.txt_title)).setText(getString(R.string.title_protocol, getAppName()));
        ((TextView) findViewById(R.id.txt_content)).setText(getString(getProtocolText(), getAppName()));
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Agreeing writes both the flag and the protocol version it covers.
            SharedPreferencesUtil.putString(this, getAppName() + "_protocol", "1");
            SharedPreferencesUtil.putInt(this, getAppName() + "_protocol_update", ServerUrlUtil.REQUIRED_PROTOCOL_VERSION);
            // The hook runs before the page closes and sends its result.
            agree();
            close(RESULT_OK);
        });
        findViewById(R.id.btn_scan_mode).setOnClickListener(v -> {
            // Browse mode writes no protocol keys, so the agreement stays unrecorded.
            SharedPreferencesUtil.putString(this, getAppName() + "_appScanMode", "1");
            enterScanMode();
            close(RESULT_OK);
        });
    }

    /**
     * The protocol text, formatted with the app's name.
     */
    protected int getProtocolText() {
        return R.string.content_protocol;
    }

    @Override
    public void onBackPressed() {
        // Declining writes nothing to preferences.
        close(RESULT_CANCELED);
    }

    private void close(int resultCode) {
        // The launch screen closes on any result that carries data
        setResult(resultCode, new Intent());
        finish();
    }
}
