/**
 * Stand-in for the Album library's picker screen (a fork of com.yanzhenjie.album, not served here):
 * shows the device's images (MediaStore) in a grid; a tap returns that one image to the pending
 * action. Declared in the app's manifest.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AlbumActivity extends Activity {
    // The caller's action while the picker runs
    static Action<ArrayList<AlbumFile>> pending;
    private final ArrayList<AlbumFile> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            setTitle(intent.getStringExtra("title"));
        }
        if (intent.hasExtra("statusBarColor") && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(intent.getIntExtra("statusBarColor", 0));
        }
        TextView bar = new TextView(this);
        bar.setText(getTitle());
        bar.setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setBackgroundColor(intent.getIntExtra("toolBarColor", Color.WHITE));

        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        // No storage permission is asked for before this query, unlike the Album library's picker,
        // which requests it first; this stub needs the caller to have it granted already.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                files.add(new AlbumFile(c.getString(0), c.getLong(1)));
            }
        }
        int count = Math.max(1, intent.getIntExtra("columnCount", 2));
        final int cell = getResources().getDisplayMetrics().widthPixels / count;
        GridView grid = new GridView(this);
        grid.setNumColumns(count);
        grid.setAdapter(new ArrayAdapter<AlbumFile>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(AlbumActivity.this);
                    image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                image.setImageBitmap(thumbnail(getItem(position).getPath(), cell));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void pick(AlbumFile file) {
        Action<ArrayList<AlbumFile>> action = pending;
        pending = null;
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(file);
        finish();
        if (action != null) {
            action.onAction(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            pending = null;
        }
    }

    // Decodes the image scaled down to about the cell size
    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
