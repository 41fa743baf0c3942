package com.dorvinia.cylavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
 * that the manifest names, this class starts the stand-in for the app's server (AppServer, on
 * 127.0.0.1 at the port -Dstart.port, 0 or none: one it picks) and points the request layer at it,
 * starts the launcher, follows each activity that gets started (closing those that an intent's
 * CLEAR_TOP or CLEAR_TASK closes on a phone), prints what each screen shows with the dialog and
 * the toasts that show, and carries out the user's choices, given as
 * -Dstart.choices=choice,... one a screen, in order: a view's text or its id name clicks it, and
 * name=text types text into the view with that id name (an EditText, or the first one under it);
 * a choice is looked for in the dialog that shows first.
 * -Dstart.wait is how long (ms) a screen is watched for work on other threads, 3000 unless given.
 * -Dstart.shots=DIR also saves each screen printed as a PNG in DIR, drawn with native graphics on a 360x640 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CylaVikApplication.class, shadows = Start.PhoneTask.class, qualifiers = "w360dp-h640dp")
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
    /** The toasts already printed. */
    private int toastsShown;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Deque<String> choices = new ArrayDeque<>();
        for (String choice : System.getProperty("start.choices", "").split(",")) {
            if (!choice.trim().isEmpty()) choices.add(choice.trim());
        }
        long wait = Long.getLong("start.wait", 3000);
        System.out.println("Application: " + app.getClass().getName());
        AppServer.start(Integer.getInteger("start.port", 0)).serveOps().answerDispatch();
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
            Dialog dialog = dialog();
            if (dialog != null) shoot(dialog.getWindow().getDecorView(), top.getClass().getSimpleName() + "-dialog");
            if (choices.isEmpty()) break;
            String choice = choices.poll();
            String[] typed = choice.split("=", 2);
            View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), typed[0]);
            if (view == null) view = find(top.getWindow().getDecorView(), typed[0]);
            if (typed.length == 2) {
                EditText input = view == null ? null : editText(view);
                System.out.println(input == null ? "> no text box \"" + typed[0] + "\"" : "> type " + typed[1] + " into " + typed[0]);
                if (input != null) input.setText(typed[1]);
                continue;
            }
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
        // A phone closes the task's screens (CLEAR_TASK), or those above the one the intent names if it is
        // running and that one too, unless it takes the intent as a new one (CLEAR_TOP, SINGLE_TOP).
        int flags = intent.getFlags();
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(screen -> screen.get().getClass().getName().equals(name));
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || clearTop) {
            while (!stack.isEmpty() && !(clearTop && stack.peek().get().getClass().getName().equals(name))) {
                close(stack.pop());
            }
            if (clearTop && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                stack.peek().newIntent(intent).resume();
                return;
            }
            if (clearTop) close(stack.pop());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** A paused screen the system closes: it is finished, stopped and destroyed. */
    private static void close(ActivityController<? extends Activity> screen) {
        screen.get().finish();
        screen.stop().destroy();
    }

    /** The dialog that shows over the screen on top, if any (one of a screen that was closed went with it). */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog == null ? null : dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return dialog != null && dialog.isShowing() && context == stack.peek().get() ? dialog : null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("-- dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsShown, toasts.size())) {
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) walk(toast.getView(), texts, new ArrayList<>());
            else if (toast == ShadowToast.getLatestToast()) texts.add(ShadowToast.getTextOfLatestToast());
            System.out.println("-- toast " + texts);
        }
        toastsShown = toasts.size();
    }

    private void print(View root) {
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        walk(root, texts, ids);
        System.out.println("texts: " + texts);
        System.out.println("clickable: " + ids);
    }

    /** The texts and the ids of clickable views under view that show (a toast's view is never attached, so visibility is looked at, not isShown). */
    private void walk(View view, List<String> texts, List<String> ids) {
        if (view.getVisibility() != View.VISIBLE) return;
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
