package com.normetix.business.mall.view;

import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.databinding.ActivityRedPocketStatementBinding;
import com.normetix.common.utils.ImageUtil;

/**
 * Help page with two tutorial videos and fixed poster images.
 */
public class RedPocketStatementActivity extends BaseActivity<ActivityRedPocketStatementBinding> {

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        setTitle(getString(R.string.label_help));

        // The empty title and the normal screen mode are passed straight to Jzvd.
        viewBinding.player1.setUp(ServerUrlUtil.getWechatAuthVideoUrl(), "", Jzvd.SCREEN_NORMAL);
        viewBinding.player2.setUp(ServerUrlUtil.getWechatRedPocket(), "", Jzvd.SCREEN_NORMAL);

        ImageUtil.showImage(this, viewBinding.player1.posterImageView, "https://img.files.example/exchange/rp/2.png");
        ImageUtil.showImage(this, viewBinding.player2.posterImageView, "https://img.files.example/exchange/rp/1.png");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_pocket_statement;
    }

    @Override
    public void onBackPressed() {
        // If Jzvd.backPress() consumes the press, such as exiting full screen, the activity stays
        // open and the video plays on; otherwise any playing video is paused before leaving.
        if (Jzvd.backPress()) {
            return;
        }
        Jzvd.goOnPlayOnPause();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The players' static state would otherwise keep the media and this page's views.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
