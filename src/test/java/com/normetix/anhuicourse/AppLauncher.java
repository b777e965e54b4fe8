/*
 * The methods share the activity stack, whose head is the front screen, the map from an activity
 * started for a result to the activity waiting for it, and a screen counter. start() builds,
 * pushes and records an activity. follow() must run after each main-looper idle to start the
 * intents the shadows recorded and to pop finished activities, passing on their results. run()
 * ends when nothing is left to tap and a five-second wait changed nothing, or when no activity is
 * left.
 */
package com.normetix.anhuicourse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normetix.api.ServerUrlUtil;
import com.normetix.gateway.GatewayServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the program with Robolectric as the Android host: the gateway stand-in, the manifest's
 * launcher activity and every activity started after it. It taps the views showing the texts
 * -Dtaps lists (comma separated, in order), lets time pass when there is nothing to tap, and prints
 * each screen's activity and visible texts, with a PNG of it in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private final Deque<Activity> stack = new ArrayDeque<>();
    // an activity started for a result -> {its intent, the activity waiting for the result}
    private final Map<Activity, Object[]> requests = new HashMap<>();
    /**
     * Numbers every show() call; the prefix keeps the printouts and PNGs in order.
     */
    private int screens;

    @Test
    public void run() throws Exception {
        GatewayServer gateway = new GatewayServer().start(0);
        ServerUrlUtil.setServerHost(gateway.host());
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Limited to this package, the MAIN/LAUNCHER query names the launcher activity;
        // setClassName gives start() a component to load.
        start(launcher.setClassName(app, app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name), null);
        follow();
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        // An unset property splits into one empty string, which is dropped here; "a,,b" gives a,
        // then b.
        taps.removeIf(String::isEmpty);
        boolean waited = false;
        while (!stack.isEmpty()) {
            // Only the front activity is searched; the first shown text view in layout order whose
            // whole text equals the next tap wins.
            View view = taps.isEmpty() ? null : shown(stack.peek().getWindow().getDecorView(), new ArrayList<>())
                    .stream().filter(text -> text.getText().toString().equals(taps.peek())).findFirst().orElse(null);
            if (view != null) {
                System.out.println("-- tap " + taps.poll());
                // Clicks the nearest clickable ancestor of the text, or the decor view if none is
                // clickable.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // A tap that changed no activity still gets its screen recorded.
                if (!follow()) {
                    show(stack.peek());
                }
                waited = false;
            } else if (!waited) {
                // nothing to tap: time passes, as for a screen that closes by itself
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                // waited stays true only when the wait changed nothing; a screen closing on a
                // timer resets it, and otherwise the next pass with nothing to tap stops.
                waited = !follow();
            } else {
                System.out.println(taps.isEmpty() ? "-- done" : "-- no view shows \"" + taps.peek() + "\"");
                break;
            }
        }
        gateway.stop();
    }

    /** Starts the activities asked for and drops the finished ones; true if the screen changed. */
    private boolean follow() {
        boolean changed = false;
        // Repeats while a pass started or finished something, since new screens or results may
        // start more; changed gathers the outcome of every pass.
        for (boolean again = true; again && !stack.isEmpty(); changed |= again) {
            Activity actor = stack.peek();
            List<Intent> forResult = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(actor).getNextStartedActivityForResult()) != null; ) {
                forResult.add(next.intent);
            }
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(actor).getNextStartedActivity()) != null; ) {
                // Inserting at 0 reverses the shadow's order, so the first intent handed out is
                // started last and ends on top.
                started.add(0, next);
            }
            started.forEach(intent -> start(intent, forResult.contains(intent) ? actor : null));
            again = !started.isEmpty();
            // Iterates a copy, because removing from the deque while iterating it would throw.
            for (Activity done : new ArrayList<>(stack)) {
                if (done.isFinishing()) {
                    stack.remove(done);
                    Object[] request = requests.remove(done);
                    if (request != null) {
                        // Hands the finished activity's result code and data to the requester,
                        // matched by the original intent.
                        shadowOf((Activity) request[1]).receiveResult((Intent) request[0],
                                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    // start() already showed any new screen; otherwise the uncovered front one is
                    // shown.
                    if (started.isEmpty() && !stack.isEmpty()) {
                        show(stack.peek());
                    }
                    again = true;
                }
            }
        }
        return changed;
    }

    private void start(Intent intent, Activity requester) {
        try {
            // setup() runs create through resume and makes the view visible; the idle then runs
            // what that work posted.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            if (requester != null) {
                requests.put(activity, new Object[]{intent, requester});
            }
            stack.push(activity);
            show(activity);
        } catch (ClassNotFoundException e) {
            // Nothing is pushed, so the run goes on with the current screen.
            System.out.println("-- no activity " + intent.getComponent());
        }
    }

    private void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + shown(root, new ArrayList<>()).stream().map(text -> text.getText().toString())
                .filter(text -> !text.isEmpty()).map(text -> text.replace('\n', ' ')).collect(Collectors.joining(" | ")));
        // xhdpi is density 2, so the qualifiers give a 720 by 1280 pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text views on screen, in layout order. */
    private static List<TextView> shown(View view, List<TextView> into) {
        // isShown needs the view and all its ancestors visible; getGlobalVisibleRect is false when
        // none of the view is on screen.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            into.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
