/*
 * A chat room bottom bar that shows a text box, a hold-to-talk audio button or a muted notice,
 * depending on the shut-up flag and the text/audio mode. Typed text goes to NormetixIMTool
 * together with an optional at-user id, and the id is reset after each send attempt. Pictures are
 * picked with Album after a storage permission prompt, then sent with their measured width and
 * height. Audio is not recorded here: presses on the audio button become RxBus posts, and so does
 * the request for audio access. The host feeds state through setCanUseAudio, toggleShutUp and
 * bindClass, and setCanUseAudio is what installs the audio touch handling.
 */
package com.normetix.business.course.view.chatroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.normetix.aop.RouterTool;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.business.R;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.databinding.ViewChatRoomBottomBarBinding;
import com.normetix.common.NormetixIMTool;
import com.normetix.common.RxBus;
import com.normetix.common.utils.AnimationTool;
import com.normetix.common.utils.FileUtil;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.utils.permission.PermissionCallback;
import com.normetix.common.utils.permission.PermissionUITool;
import com.normetix.common.viewModel.VideoViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import timber.log.Timber;

public class ChatRoomBottomBar extends LinearLayout {
    private ViewChatRoomBottomBarBinding binding;

    /**
     * When false, the mode button posts an audio-permission request instead of switching to audio
     * mode; only setCanUseAudio changes it.
     */
    private boolean canUseAudio = false;
    /**
     * When true, refreshUI hides both inputs, and the mode and picture buttons show a toast and do
     * nothing else.
     */
    private boolean isShutUp = false;
    // true表示显示文字输入界面，false表示显示语音录制界面
    private boolean isTextMode = true;
    /**
     * User id sent with the next text message, 0 meaning none; questionAtUser sets it and
     * clearEdtText resets it.
     */
    private int atUserId = 0;

    /**
     * Passed to the expert ask page; stays 0 until bindClass is called.
     */
    private int classId = 0;

    public ChatRoomBottomBar(Context context) {
        this(context, null);
    }

    public ChatRoomBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this LinearLayout makes the layout's views its children; binding must exist
        // before initUI and the listeners below run.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_room_bottom_bar, this, true);
        initUI();
        binding.imageQuestion.setOnClickListener(v -> {
            jumpToExpertPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.imageOperation.setOnClickListener(v -> {
            toggleChatMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnPost.setOnClickListener(v -> {
            sendText();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.imagePicture.setOnClickListener(v -> {
            checkPicturePermission();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void sendText() {
        // Counts raw characters, whitespace included: 601 shows the toast and keeps the text, 600
        // is sent.
        if (getNormalMessage().length() > 600) {
            UIAction.showToast(getContext(), "字数不能超过600");
            return;
        }
        // Success and failure both clear the box and the at-user id.
        NormetixIMTool.getDefault().sendTextMessage(getNormalMessage(), atUserId, false, 0, new CommonInterfaceCallback<Boolean>() {
            @Override
            public void success(Boolean info) {
                clearEdtText();
            }

            @Override
            public void failed(String errorInfo) {
                clearEdtText();
            }
        });
    }

    private void toggleChatMode() {
        // The muted check comes first, so a muted user cannot switch modes even when audio is
        // allowed.
        if (isShutUp) {
            UIAction.showToast(getContext(), "你已被禁言");
            return;
        }
        if (canUseAudio) {
            // Flipping the flag and then running initUI redraws visibility through refreshUI.
            isTextMode = !isTextMode;
            initUI();
        } else {
            // Nothing changes locally; the bar stays in its current mode and only the event is
            // posted, with the same string as key and payload.
            RxBus.getDefault().post("chatroom_apply_audio_permission", "chatroom_apply_audio_permission");
        }
    }

    private void initUI() {
        refreshUI();
        binding.edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means whitespace-only input keeps the post button collapsed; the
                // isEmpty and length tests check the same thing.
                String content = editable.toString().trim();
                toggleBtnPostVisibility(!TextUtils.isEmpty(content) && content.length() > 0);

                Timber.e("getLineCount = " + binding.edtText.getLineCount());

                // Once the text wraps past one line, the row's children align to the bottom;
                // otherwise they are centered vertically.
                refreshEdtUI(binding.edtText.getLineCount() > 1);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void refreshEdtUI(boolean isMultiLine) {
        binding.llayoutRoot.setGravity(isMultiLine ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
    }

    private void refreshUI() {
        // Muting overrides the mode, but the mode icon below is still set from isTextMode.
        if (isShutUp) {
            binding.llayoutText.setVisibility(GONE);
            binding.btnAudio.setVisibility(GONE);
            binding.txtShutup.setVisibility(VISIBLE);
        } else {
            binding.llayoutText.setVisibility(isTextMode ? VISIBLE : GONE);
            binding.btnAudio.setVisibility(isTextMode ? GONE : VISIBLE);
            binding.txtShutup.setVisibility(GONE);
        }
        // In text mode the button shows the audio icon, and in audio mode the keyboard icon.
        binding.imageOperation.setImageResource(isTextMode ? R.drawable.icon_chat_audio : R.drawable.icon_chat_keyboard);
    }

    private void toggleBtnPostVisibility(boolean isVisible) {
        // The button's width doubles as its visibility state, with width above 0 meaning shown;
        // the early returns stop the animation restarting on every keystroke.
        LayoutParams params = (LayoutParams) binding.btnPost.getLayoutParams();
        if (isVisible) {
            if (params.width > 0) {
                return;
            }
            params.leftMargin = ValueUtil.dp2px(getContext(), 16);
            // Animates the width to 48 over 200 and hides the picture button while the post button
            // is shown.
            AnimationTool.widthAnimation(binding.btnPost, 48, 200);
            binding.imagePicture.setVisibility(View.GONE);
        } else {
            if (params.width == 0) {
                return;
            }
            params.leftMargin = ValueUtil.dp2px(getContext(), 0);
            AnimationTool.widthAnimation(binding.btnPost, 0, 200);
            binding.imagePicture.setVisibility(View.VISIBLE);
        }
        // Applies the changed left margin; the width itself is driven by the animation.
        binding.btnPost.setLayoutParams(params);
    }

    private String getNormalMessage() {
        return binding.edtText.getText().toString();
    }

    private void clearEdtText() {
        // Setting empty text fires afterTextChanged, which collapses the post button and shows the
        // picture button again.
        binding.edtText.setText("");
        atUserId = 0;
    }

    public void bindClass(int classId) {
        this.classId = classId;
    }

    public void toggleShutUp(boolean isShutup) {
        // Only the display is refreshed; isTextMode is kept, so unmuting returns to the mode used
        // before.
        this.isShutUp = isShutup;
        refreshUI();
    }

    private void jumpToExpertPage() {
        RouterTool.goToGroupExpertAskPage(getContext(), classId);
    }


    public void questionAtUser(CommunityUserViewModel expert) {
        // Only stores the id; the edit text is not changed.
        atUserId = expert.userId;
        Timber.e("edt = " + getNormalMessage());
    }

    private void checkPicturePermission() {
        if (isShutUp) {
            UIAction.showToast(getContext(), "你已被禁言");
            return;
        }

        // The permission dialog, the app name string and the album are all tied to the app's
        // current activity, not to this view's context.
        Activity activity = NormetixApp.getCurrentActivity();
        new PermissionUITool.Builder().setActivity(activity)
                .isStoragePermission()
                .setMessage("为了上传照片，" + activity.getString(R.string.app_name) + "需要获取手机的存储权限")
                .setCallback(new PermissionCallback() {
                    @Override
                    public void granted() {
                        openAlbum(activity);
                    }

                    @Override
                    public void failed() {
                        // On denial the HUD uses the camera permission string, even though storage
                        // is the permission requested.
                        UIAction.showHUD(activity, activity.getString(R.string.toast_check_camera_permission), -1);
                    }
                })
                .make();
    }

    private void openAlbum(Activity activity) {
        // A single-choice picker with three columns and the camera allowed, themed with the app's
        // content background and primary colors.
        Album.image(activity)
                .singleChoice()
                .columnCount(3)
                .camera(true)
                .appName(activity.getString(R.string.app_name))
                .widget(Widget.newLightBuilder(activity)
                        .title(activity.getString(R.string.label_select_picture))
                        .statusBarColor(getResources().getColor(R.color.normetix_bg_content))
                        .toolBarColor(getResources().getColor(R.color.normetix_bg_content))
                        .mediaItemCheckSelector(getResources().getColor(R.color.normetix_bg_content), getResources().getColor(R.color.colorPrimary))
                        .bucketItemCheckSelector(getResources().getColor(R.color.normetix_text_color_title), getResources().getColor(R.color.colorPrimary))
                        .buttonStyle(
                                Widget.ButtonStyle.newLightBuilder(activity)
                                        .setButtonSelector(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                                        .build()
                        )
                        .build()
                )
                .onResult(result -> {
                    // Nothing is sent unless the result list has an element, and only the first
                    // item is used.
                    if (Utility.listHasElement(result)) {
                        Timber.e("size = " + result.get(0).getSize());

                        String imageUrl = result.get(0).getPath();
                        // Size is measured through a callback, then the image message is sent with
                        // the local path and the width and height cast to int.
                        ImageUtil.getImageSize(imageUrl, new FileUtil.NetworkRatioListener() {
                            @Override
                            public void onResourceReady(VideoViewModel viewModel) {
                                Timber.e("width = " + viewModel.width);
                                Timber.e("height = " + viewModel.height);
                                NormetixIMTool.getDefault().sendImageMessage(imageUrl, (int) viewModel.width, (int) viewModel.height, false, 0);
                            }
                        });
                    }
                })
                .start();
    }

    public void setCanUseAudio(boolean canUseAudio) {
        // Each call installs the touch listener whatever the value; the audio button is only shown
        // in audio mode, which toggleChatMode enters only when canUseAudio is true.
        this.canUseAudio = canUseAudio;
        initAudioRecordTouch();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAudioRecordTouch() {
        // DOWN posts start, MOVE posts willCancel or continue, and UP or CANCEL post stop.
        // Returning true claims the gesture so the later MOVE and UP events reach this listener.
        binding.btnAudio.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    RxBus.getDefault().post("chatroom_audio_record_action", "start");
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isCancelled(v, event)) {
                        RxBus.getDefault().post("chatroom_audio_record_action", "willCancel");
                    } else {
                        RxBus.getDefault().post("chatroom_audio_record_action", "continue");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    RxBus.getDefault().post("chatroom_audio_record_action", "stop");
                    break;
            }
            return true;
        });
    }

    private boolean isCancelled(View view, MotionEvent event) {
        // Uses screen coordinates. It counts as cancelled when the finger is left or right of the
        // button, or more than 40 pixels above its top; moving below never cancels. For example,
        // with the top at y 1800, raw y 1750 is under 1760 and cancels, while 1770 continues.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }
}
