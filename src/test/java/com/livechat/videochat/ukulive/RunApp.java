/*
 * Drives the app under Robolectric the way a user would. It resolves and builds the launcher
 * activity, then takes each comma-separated entry of the "taps" property in turn: it finds a
 * visible view by id entry name or text (or types into a field for id=text), clicks it, runs the
 * main looper in drawn frames and follows any activity that was started. The stack of controllers
 * acts as the back stack, and its last entry is the activity on screen. Opening pauses and stops
 * the previous top. Finished activities are destroyed, and the one below gets any result and is
 * restarted. At the end the visible screen is written as text and PNG under target/run-app and
 * printed.
 */
package com.livechat.videochat.ukulive;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.config.DeviceIdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the program as a user opens it: the App is created (from the manifest), the launcher
 * activity opens, then the taps in System property "taps" are made one by one, and the screen is
 * shown (activity, visible texts and buttons with their id names) in target/run-app/screen.txt and
 * screen.png, and on the console. A tap is a view id name, a visible text, or id=text to type into
 * a field, e.g. {@code mvn -o -q test -Dtest=RunApp -Dtaps=start_guide,checkImageView1,tv_continue}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * Back stack of activity controllers, with the on-screen activity last; open pushes onto it
     * and follow removes finishing entries from any position.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // Animations off, so that one that repeats for ever (the chat's hearts) lets the walk end.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // The launcher query is limited to the app's own package, so only its manifest's launcher
        // entries match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The first match is used, and get(0) throws if none is declared; setting the class name
        // gives the intent a component, which open needs for Class.forName.
        main.setClassName(app, launchers.get(0).activityInfo.name);
        open(main);
        // With no property the default "" splits into a single empty entry, which is skipped, so
        // the launcher screen is shown as it opened.
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty() || tap.startsWith("$")) continue;
            tap(tap.trim());
        }
        // top is null only once every activity has been removed from the stack.
        assertNotNull(top());
        show();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The current top is paused and stopped before the next is built, as leaving a screen
        // does; setup then takes the new one through create, start and resume.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
        idle();
    }

    private void tap(String tap) throws Exception {
        // The activity is captured before the click so that follow can read what this activity
        // started, even if a new one is pushed.
        Activity activity = top();
        View root = activity.getWindow().getDecorView();
        if (tap.contains("=")) {
            // The limit of 2 keeps later '=' signs in the text, so "user_name=a=b" types "a=b";
            // the left part is looked up like a tap and must be an EditText.
            String[] parts = tap.split("=", 2);
            ((EditText) find(root, parts[0])).setText(parts[1]);
        } else {
            View view = find(root, tap);
            if (view == null) {
                // The screen is printed before failing so the console lists what could have been
                // tapped.
                show();
                throw new IllegalArgumentException("No view '" + tap + "' on this screen");
            }
            view.performClick();
        }
        // Idling first lets posted click handlers run, so any startActivity or finish is recorded
        // before follow reads it.
        idle();
        follow(activity);
    }

    /** Opens what the tap started and drops the activities it finished. */
    private void follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Starts made through the application context are recorded on the application's shadow,
        // not the activity's.
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        } else if (next != null) {
            System.out.println("[opened outside the app: " + next + "]");
        }
        // Walking from the top down keeps the indices still to visit valid after a removal.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) continue;
            // wasTop is taken before removal; an activity that finishes below the top is only
            // destroyed and nothing is resumed.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i).pause().stop().destroy();
            if (wasTop && i > 0) {
                Activity back = stack.get(i - 1).get();
                try {
                    // When the lower activity never started one for a result, reading .intent on
                    // the empty request throws and the catch skips delivery; for example with
                    // stack [A, B] and B finished with a result, A receives it and is then
                    // restarted and resumed.
                    shadowOf(back).receiveResult(shadowOf(back).getNextStartedActivityForResult().intent,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                } catch (RuntimeException ignored) {
                    // not started for a result
                }
                stack.get(i - 1).restart().resume();
            }
        }
        idle();
    }

    /** Lets a second pass in frames (each one drawn, as a screen does), so that animations such as a
     *  page scroll and short delays run out. */
    private void idle() {
        // 20 frames of 50 ms advance the looper clock by one second in all.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (stack.isEmpty()) continue;
            View root = top().getWindow().getDecorView();
            // Each frame draws the decor view into a throwaway bitmap once it has been laid out
            // with a size, so work driven by drawing, like a scroll, moves on.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Shown and on the screen (a pager's other pages are shown but lie outside it). */
    private boolean visible(View view) {
        // isShown needs the view and all its ancestors visible and attached; getGlobalVisibleRect
        // is false when the view is clipped fully off screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private View find(View view, String name) {
        // A hidden view prunes its whole subtree, so views on a pager's other pages cannot match.
        if (!visible(view)) return null;
        // The search is depth-first in child order and the first match wins; at a single node an
        // id name match is tried before text, and only positive ids are tried.
        if (view.getId() > 0 && name.equals(idName(view))) return view;
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return clickable(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A label's tap goes to the nearest clickable view holding it (e.g. a tab). */
    private View clickable(View view) {
        // The walk climbs while the parent is a View and stops at the view root; it returns the
        // label itself when nothing up the chain is clickable.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    private String idName(View view) {
        try {
            // Ids that have no resource entry, such as generated ones, make this throw, and null
            // then means "no id name" to find and list.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show() throws Exception {
        Activity activity = top();
        StringWriter out = new StringWriter();
        PrintWriter w = new PrintWriter(out);
        // The header line names the activity class and the device id held by DeviceIdHolder.
        w.println("Screen: " + activity.getClass().getName() + " (device id " + DeviceIdHolder.INSTANCE.getDeviceId() + ")");
        list(activity.getWindow().getDecorView(), w);
        w.flush();
        // The path is relative to the working directory, so the files land where the test is run
        // from.
        File dir = new File("target/run-app");
        dir.mkdirs();
        try (FileOutputStream f = new FileOutputStream(new File(dir, "screen.txt"))) {
            f.write(out.toString().getBytes("UTF-8"));
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream f = new FileOutputStream(new File(dir, "screen.png"))) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
        }
        System.out.print(out);
        System.out.println("(also in " + dir.getAbsolutePath() + "/screen.txt and screen.png)");
    }

    /**
     * Pre-order listing with the same visibility pruning as find, one indented line per reported
     * view.
     */
    private void list(View view, PrintWriter w) {
        if (!visible(view)) return;
        String id = view.getId() > 0 ? idName(view) : null;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A TextView is listed only if it has text or an id name; EditText is tested first
            // because it is also a TextView, giving lines like "  button [tv_continue]: ...
            // (disabled)".
            if (text.length() > 0 || id != null) {
                String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
                w.println("  " + kind + (id != null ? " [" + id + "]" : "") + ": " + text
                        + (view.isEnabled() ? "" : " (disabled)") + (view.isSelected() ? " (selected)" : "")
                        + (isChecked(view) ? " (checked)" : ""));
            }
        } else if (id != null && view.isClickable()) {
            // A view that is not text is listed only when clickable with an id name, and being
            // activated counts as checked.
            w.println("  button [" + id + "]" + (view.isActivated() || isChecked(view) ? " (checked)" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) list(group.getChildAt(i), w);
        }
    }

    private boolean isChecked(View view) {
        return view instanceof android.widget.Checkable && ((android.widget.Checkable) view).isChecked();
    }
}
