package com.dorvinia.cylavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of the start (README, "Start"), not a test: Robolectric creates the Application
 * that the manifest names, this class starts the launcher, follows each activity that gets started,
 * prints what each screen shows, and clicks the user's choices, given as
 * -Dstart.choices=text-or-id,... (a view's text or its id name), one a screen, in order.
 * -Dstart.wait is how long (ms) a screen is watched for work on other threads, 3000 unless given.
 * -Dstart.shots=DIR also saves each screen printed as a PNG in DIR, drawn with native graphics on a 360x640 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** On a phone an activity's task has an id above 0; Robolectric's answers 0, the launcher's "no task yet". */
    @Implements(Activity.class)
    public static class PhoneTask extends ShadowActivity {
        @Implementation
        protected int getTaskId() {
            return 1;
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Deque<String> choices = new ArrayDeque<>();
        for (String choice : System.getProperty("start.choices", "").split(",")) {
            if (!choice.trim().isEmpty()) choices.add(choice.trim());
        }
        long wait = Long.getLong("start.wait", 3000);
        System.out.println("Application: " + app.getClass().getName());
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!stack.isEmpty()) {
            settle(wait);
            Activity top = stack.peek().get();
            if (top.isFinishing() || top.isDestroyed()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().resume();
                continue;
            }
            show(top);
            shoot(top.getWindow().getDecorView(), top.getClass().getSimpleName());
            if (choices.isEmpty()) break;
            String choice = choices.poll();
            View view = find(top.getWindow().getDecorView(), choice);
            System.out.println(view == null ? "> no view shows \"" + choice + "\"" : "> click " + choice);
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) view.performClick();
        }
    }

    /** The next activity started, once the boot's other threads have had up to ten seconds. */
    public static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity was started");
    }

    /** Lets the main looper and the boot's threads run until nothing new happens for a while. */
    private void settle(long wait) throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < wait) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null) {
            System.out.println("> started, with no activity here for it: " + intent);
            return;
        }
        if (!stack.isEmpty()) stack.peek().pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void show(Activity activity) {
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        walk(activity.getWindow().getDecorView(), texts, ids);
        System.out.println("== " + activity.getClass().getName());
        System.out.println("texts: " + texts);
        System.out.println("clickable: " + ids);
    }

    private void walk(View view, List<String> texts, List<String> ids) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isClickable() && view.getId() != View.NO_ID) ids.add(idName(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), texts, ids);
            }
        }
    }

    private int shots;

    /** With -Dstart.shots=DIR, draws a window's view (an activity's or a dialog's decor view) into DIR/NN-name.png. */
    private void shoot(View window, String name) throws IOException {
        String dir = System.getProperty("start.shots", "");
        if (dir.isEmpty() || window.getWidth() == 0 || window.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }

    private View find(View view, String choice) {
        if (!view.isShown()) return null;
        if ((view.getId() != View.NO_ID && choice.equals(idName(view)))
                || (view instanceof TextView && choice.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), choice);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
