/*
 * Subclasses supply the app image, and the advert image is decoded from the file path saved in
 * shared preferences. Three exits share one finish: a tap on the advert, a tap on the skip text,
 * or the timer posted on the main looper.
 */
package com.normetix.business.cloudservice.view;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.normetix.business.R;
import com.normetix.common.utils.SharedPreferencesUtil;

/**
 * The launch advert: the image stored under "advertisement_path" above the app's image. It closes
 * after SHOW_TIME or on a tap, and the main screen started below it shows.
 */
public abstract class NewLaunchAdvertisementActivity extends AppCompatActivity {
    /**
     * Milliseconds before the page closes itself.
     */
    private static final long SHOW_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract Drawable appImage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_advertisement);
        ImageView advertisement = findViewById(R.id.img_advertisement);
        // If the saved path cannot be decoded, decodeFile returns null and the advert view shows
        // nothing.
        advertisement.setImageBitmap(BitmapFactory.decodeFile(SharedPreferencesUtil.getString(this, "advertisement_path", "")));
        ((ImageView) findViewById(R.id.img_app)).setImageDrawable(appImage());
        View.OnClickListener close = v -> finish();
        advertisement.setOnClickListener(close);
        findViewById(R.id.txt_skip).setOnClickListener(close);
        // An earlier tap finishes the page first, and onDestroy then cancels this pending finish.
        handler.postDelayed(this::finish, SHOW_TIME);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending finish so the handler stops holding this activity once it is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
