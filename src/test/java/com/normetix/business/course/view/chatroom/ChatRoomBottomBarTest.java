/*
 * Drives the chat room's bottom input bar inside a Robolectric activity and checks what reaches
 * the IM client and the event bus. setUp builds a fresh host activity and bar, clears the static
 * list of sent IM messages, and keeps the bar's data binding so each test can type into and click
 * its views directly. The bar reacts through the main looper, so tests idle or advance that looper
 * before they assert. The class also subscribes itself to two RxBus tags and collects every
 * payload in one list. It also registers a content provider that answers picture queries from a
 * single file on disk.
 */
package com.normetix.business.course.view.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.normetix.apt.LPRouter;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.databinding.ViewChatRoomBottomBarBinding;
import com.normetix.common.RxBus;
import com.normetix.common.utils.ValueUtil;
import com.normetix.gateway.GatewayRule;
import com.normetix.im.IMClient;
import com.yanzhenjie.album.AlbumActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode sends layout and drawing through the real Android graphics code, so the
 * bar's views get measured sizes and screen positions for the touch offsets to use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatRoomBottomBarTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Both subscribers append to this one list, so an assertion on it checks the order in which
     * permission and record events arrived.
     */
    private final List<Object> events = new ArrayList<>();
    private AppCompatActivity host;
    private ChatRoomBottomBar bar;
    private ViewChatRoomBottomBarBinding binding;

    /** The device's pictures, as the picker reads them: the one at path. */
    public static class Pictures extends ContentProvider {
        /**
         * This is static because Robolectric creates the provider instance itself; the test sets
         * the path before registering the provider.
         */
        static String path;

        /**
         * Every query returns the same single row, whatever the uri, selection or sort. The first
         * requested column gets the file path and the second gets its size in bytes.
         */
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path, new File(path).length()});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /**
     * The payload posted under this tag is the tag string itself, which is why the test compares
     * the list with that string.
     */
    @RxBus.Subscribe("chatroom_apply_audio_permission")
    public void onApplyAudio(Object event) {
        events.add(event);
    }

    @RxBus.Subscribe("chatroom_audio_record_action")
    public void onRecord(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // sentMessages is static and outlives each test, so it is cleared here and get(0) always
        // means this test's first message.
        IMClient.sentMessages.clear();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        bar = new ChatRoomBottomBar(host);
        host.setContentView(bar);
        // The bar inflates its layout as its first child, and the binding is looked up from that
        // root.
        binding = DataBindingUtil.getBinding(bar.getChildAt(0));
        // Lets the bar finish any work it posted during construction before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text, then advances the clock 300 ms so the bar's delayed reaction to the change,
     * such as resizing the send button, has run before the next assertion.
     */
    private void type(String text) {
        binding.edtText.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void textGoesOutThroughTheIMToolWithinSixHundredCharacters() throws Exception {
        // the expert page of the bound class: that page is outside this program, one stands in for it
        Field routes = LPRouter.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        ((Map<String, Object>) routes.get(null)).put("group_expert_ask", AppCompatActivity.class);
        bar.bindClass(501);
        binding.imageQuestion.performClick();
        // The class id given to bindClass, 501, travels as the int extra "extra_id" of the started
        // page.
        assertEquals(501, shadowOf(host).getNextStartedActivity().getIntExtra("extra_id", 0));

        type("请问水稻什么时候追肥？");
        // With text present the send button is 48 dp wide, converted to pixels for the host's
        // density, and the picture button hides; empty text gives width 0 and a visible picture
        // button.
        assertEquals(ValueUtil.dp2px(host, 48), binding.btnPost.getLayoutParams().width);
        assertEquals(View.GONE, binding.imagePicture.getVisibility());
        CommunityUserViewModel expert = new CommunityUserViewModel();
        expert.userId = 301;
        // The mentioned user's id, 301, is carried by the next message as "atUserId".
        bar.questionAtUser(expert);
        binding.btnPost.performClick();
        Map<String, Object> sent = IMClient.sentMessages.get(0);
        assertEquals("请问水稻什么时候追肥？", sent.get("text"));
        assertEquals(301, sent.get("atUserId"));
        // After sending, the input empties, and the button only shrinks once the same 300 ms delay
        // has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, binding.btnPost.getLayoutParams().width);
        assertEquals(View.VISIBLE, binding.imagePicture.getVisibility());

        // 601 characters is one over the limit, so the bar shows the length toast and sends
        // nothing; the count stays at 1. Exactly 600 characters is accepted.
        type(String.join("", Collections.nCopies(601, "a")));
        binding.btnPost.performClick();
        assertEquals("字数不能超过600", ShadowToast.getTextOfLatestToast());
        assertEquals(1, IMClient.sentMessages.size());
        type(String.join("", Collections.nCopies(600, "a")));
        binding.btnPost.performClick();
        // the mention went with the first message only
        assertEquals(0, IMClient.sentMessages.get(1).get("atUserId"));
    }

    @Test
    public void theModeToggleAsksForAudioAndTheAudioButtonSendsRecordEvents() {
        RxBus.getDefault().register(this);
        // Audio is not yet allowed, so the toggle only posts the permission request event and the
        // text input stays shown.
        binding.imageOperation.performClick();
        // Bus delivery goes through the main looper, so it is idled before events is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("chatroom_apply_audio_permission"), events);
        assertEquals(View.VISIBLE, binding.llayoutText.getVisibility());

        bar.setCanUseAudio(true);
        binding.imageOperation.performClick();
        assertEquals(View.VISIBLE, binding.btnAudio.getVisibility());
        assertEquals(View.GONE, binding.llayoutText.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Touch positions are offsets from the button's on-screen top-left corner: 5 px inside it,
        // 30 px above (still recording) and 41 px above (past the 40 px limit).
        int[] at = new int[2];
        binding.btnAudio.getLocationOnScreen(at);
        int x = at[0] + 5;
        touch(MotionEvent.ACTION_DOWN, x, at[1] + 5);
        touch(MotionEvent.ACTION_MOVE, x, at[1] + 5);
        touch(MotionEvent.ACTION_MOVE, x, at[1] - 30);
        // more than 40 px above the button, or past its right edge, cancels
        touch(MotionEvent.ACTION_MOVE, x, at[1] - 41);
        // One pixel past the right edge also reports willCancel, and the UP inside the button that
        // follows ends the gesture with stop.
        touch(MotionEvent.ACTION_MOVE, at[0] + binding.btnAudio.getWidth() + 1, at[1] + 5);
        touch(MotionEvent.ACTION_UP, x, at[1] + 5);
        // a gesture that a parent takes over stops the recording too
        touch(MotionEvent.ACTION_DOWN, x, at[1] + 5);
        touch(MotionEvent.ACTION_CANCEL, x, at[1] + 5);
        // Flushes queued bus deliveries before unregistering, or the last events could be lost.
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.getDefault().unregister(this);
        assertEquals(Arrays.asList("chatroom_apply_audio_permission", "start", "continue", "continue", "willCancel", "willCancel", "stop",
                "start", "stop"), events);

        // muted: neither input shows, and neither mode nor pictures can be used
        bar.toggleShutUp(true);
        assertEquals(View.VISIBLE, binding.txtShutup.getVisibility());
        assertEquals(View.GONE, binding.btnAudio.getVisibility());
        binding.imageOperation.performClick();
        assertEquals(View.GONE, binding.llayoutText.getVisibility());
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
        binding.imagePicture.performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; only the action and position
        // matter to the button.
        binding.btnAudio.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aPickedPictureIsSentWithItsSizeOnceStorageIsAllowed() throws Exception {
        // A real 120 by 80 PNG is written, so the width and height in the sent message must come
        // from decoding the file; the provider supplies only its path and byte length.
        File picture = folder.newFile("rice.png");
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture);
        Pictures.path = picture.getPath();
        // Registering under the "media" authority makes the picker's media queries land on
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");

        binding.imagePicture.performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rationale).getMessage().toString().contains("需要获取手机的存储权限"));
        // Accepting the storage rationale is what triggers the runtime permission request; the
        // permission is only granted afterwards, by feeding the result back to the host.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent picker = shadowOf(host).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, picker).setup().get();
        // The album's photo grid is the second child of the first view under the content root, and
        // position 0 is the one picture the provider returns.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        // Sending a picture finishes off the main thread, so the test polls until a message has
        // been recorded.
        GatewayRule.await(() -> !IMClient.sentMessages.isEmpty());
        Map<String, Object> sent = IMClient.sentMessages.get(0);
        assertEquals(picture.getPath(), sent.get("path"));
        assertEquals(120, sent.get("width"));
        assertEquals(80, sent.get("height"));
    }
}
