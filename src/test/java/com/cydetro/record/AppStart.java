/*
 * Drives a cold start inside Robolectric. It reads the launcher activity's name out of the
 * manifest with a regex, sets up that activity, then follows up to five started activities, idling
 * the main looper three seconds after each. The last activity's decor view is drawn into a bitmap,
 * with any showing dialog drawn on top, and written out as PNG. page() walks the content view to
 * name the visible page.
 */
package com.cydetro.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the manifest's launcher activity the way the host does, follows the
 * activities it starts, runs the main looper until the window is drawn, saves a PNG of the window
 * (-Dstart.png, default target/start.png; a dialog showing is drawn over it) and prints the activity and the page showing. The stand-in server
 * (stubs/server) is started first and the app pointed at it. Not a test: surefire
 * runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before any activity, so the first requests the app makes find it.
        standin.StandInServer.start();
        String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), "UTF-8");
        // Takes the first activity whose android:name is followed by the LAUNCHER category before
        // its closing tag; DOTALL lets the match span lines.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"(?:(?!</activity>).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        if (!m.find()) throw new AssertionError("no launcher activity in the manifest");
        // A name starting with a dot is relative to the app's package, which is prefixed to it.
        String name = m.group(1).startsWith(".") ? "com.cydetro.record" + m.group(1) : m.group(1);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = null;
        // At most five hops, so activities that keep starting one another still end the loop; it
        // stops early when nothing new was started.
        for (int hop = 0; hop < 5 && name != null; hop++) {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent.setClassName(RuntimeEnvironment.getApplication(), name))
                    .setup().get();
            // Three seconds of looper time lets delayed and posted work run, so a following start
            // gets recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A started intent without a component ends the chain, as does no intent at all.
            name = next != null && next.getComponent() != null ? next.getComponent().getClassName() : null;
            // The started intent is reused as it is, so its extras reach the next activity.
            intent = next;
        }
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out reports zero size; 1080 by 1920 is used then, so
        // createBitmap never gets a zero dimension.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog showing (the privacy popup, for one) is a window of its own over the activity: drawn centred.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // A translucent black layer dims the page before the dialog is drawn over it.
            canvas.drawColor(0x99000000);
            // Example: a 1080-wide canvas and an 800-wide dialog shift the dialog 140 px to the
            // right.
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("dialog: " + page(top.findViewById(android.R.id.content)));
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        // Creates the output folder when it is missing; the path is made absolute first so a bare
        // relative name still has a parent.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("page: " + page(activity.findViewById(android.R.id.content)));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The page showing: the visible child of the app's ViewContainer if there is one, else the content view. */
    private static String page(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks children from last to first, topmost first, skipping those not visible.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) continue;
                // Inside a ViewContainer, the first visible child found from the top is taken as
                // the page.
                if (group.getClass().getSimpleName().equals("ViewContainer")) return child.getClass().getName();
                String inner = page(child);
                if (inner != null) return inner;
            }
            // With no deeper match, the content view's first child names the page.
            if (group.getId() == android.R.id.content && group.getChildCount() > 0) {
                return group.getChildAt(0).getClass().getName();
            }
        }
        return null;
    }
}
