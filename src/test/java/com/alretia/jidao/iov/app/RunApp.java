package com.alretia.jidao.iov.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * "Start the app" under Robolectric against the backend stand-in: the manifest's launcher (or
 * -Dapp.activity=FQCN), the demo account signed in first with -Dapp.login=true. Prints the visible
 * screen (and a showing dialog), types -Dapp.type=id=text,id2=text, clicks -Dapp.click=id1,id2
 * (android:button1 for a dialog button) and follows every activity started on the way; -Dapp.wait
 * seconds of posted delays pass after each step (default 3). Not matched by surefire's default
 * includes, so plain `mvn test` skips it:  mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends AppTestBase {
    private Activity current;
    private String lastToast;

    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("app.login")) login();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        intent.setClassName(ctx, System.getProperty("app.activity", intent.getComponent().getClassName()));
        System.out.println("=== start " + intent.getComponent().getClassName() + " (stand-in on port " + server.port() + ")");
        open(intent);
        for (String pair : System.getProperty("app.type", "").split(",")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            System.out.println("=== type " + pair);
            ((TextView) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
        }
        for (String id : System.getProperty("app.click", "").split(",")) {
            if (id.isEmpty()) continue;
            System.out.println("=== click " + id);
            find(id).performClick();
            step();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, intent).setup().get();
        step();
    }

    /** Answers the calls, lets the delays pass, prints, then opens an activity that was started. */
    private void step() throws Exception {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("app.wait", 3)));
        idle();
        print();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return;
        System.out.println("=== started " + next);
        if (next.getComponent() != null) open(next);
    }

    private void print() {
        System.out.println("--- " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        dump(current.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("--- toast " + toast);
        lastToast = toast;
    }

    /** The view of the id name in a showing dialog, else in the current screen. */
    private View find(String name) {
        boolean android = name.startsWith("android:");
        int id = current.getResources().getIdentifier(name.substring(android ? 8 : 0), "id", android ? "android" : current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (v == null) v = current.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view #" + name + " on " + current.getClass().getSimpleName());
        return v;
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 && v.getHeight() == 0) return;
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
        s.append(" @").append(xy[0]).append(',').append(xy[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
