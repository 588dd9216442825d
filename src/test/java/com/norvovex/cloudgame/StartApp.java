/*
 * Drives the whole app once on the JVM. The launcher activity named in the manifest is resolved
 * and started through Robolectric's full create-to-resume setup. run then alternates fake-clock
 * looper time with real sleeps, so server answers from background threads land. Clicks, the
 * optional plugin example and the text dump all act on that one activity. The dump walks the
 * activity's decor view and then each showing DialogFragment's dialog window, since those sit in
 * windows of their own, and the same decor view is finally measured, laid out and drawn into the
 * PNG.
 */
package com.norvovex.cloudgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.kr.android.plugin.example.PluginHostExample;

import server.StandInServer;

/**
 * The README's start command (mvn -Pstart test), not a test: starts the stand-in server, launches
 * the manifest's launcher activity as a device would, lets the start run, optionally taps the view
 * whose id name -Dclick gives (-Dexample=plugins runs the SDK plugins' host example), then prints the text the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before the activity, so the requests made while it starts have a server to
        // answer them.
        StandInServer.ensureStarted();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApplication.Instance.getPackageName());
        // Takes the first activity matching MAIN plus LAUNCHER in this package; if there is none,
        // get(0) throws and nothing starts.
        ResolveInfo launcher = MyApplication.Instance.getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass fails fast with ClassCastException if the manifest's launcher is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The launch intent gets an explicit component, so the started activity receives the same
        // intent a launcher would send.
        Activity activity = Robolectric.buildActivity(cls, main.setClassName(MyApplication.Instance, cls.getName())).setup().get();
        run(3000);
        // Splitting an empty property gives one empty name, which is skipped below; -Dclick=a,,b
        // clicks a, then b.
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) continue;
            View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            // Prints false when the id matches no view or the view has no click listener, since
            // performClick returns true only when a listener ran.
            System.out.println("click " + name + ": " + (view != null && view.performClick()));
            run(3000);
        }
        if ("plugins".equals(System.getProperty("example"))) {
            // Log calls made by the example go to the console.
            ShadowLog.stream = System.out;
            PluginHostExample.run(activity);
            run(1000);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // The launcher must be a FragmentActivity, or this cast throws.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                System.out.println("=== dialog " + fragment.getClass().getSimpleName() + " shows:");
                printTexts(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        // Exact specs force the 1280 by 720 size whatever the window was given, and draw needs
        // this layout done first.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        // With native graphics mode, the canvas really paints pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target directory must already exist,
        // or the stream fails to open.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Each round advances the looper clock by 50 ms and sleeps 50 ms, so run(3000) makes at most
     * 60 rounds, about three seconds on both clocks.
     */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A view laid out at no size shows nothing (a placeholder's word over a gone view).
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getWidth() * view.getHeight() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
