/*
 * Launches the app inside Robolectric and prints what each screen shows, as a command rather than
 * a check, since neither test asserts anything. start begins with the package's launch intent and
 * opens the activity it names. It then takes the next intent that activity started, and repeats
 * until none is left, so the last screen opened is the main screen. smallVideo opens the second
 * launcher activity directly. Both use open to give each screen time to load, print to dump its
 * visible view tree, and save to try drawing it to a PNG.
 */
package com.ys.resemble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.ui.login.SelectorSexActivity;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/**
 * The start commands (README). start: starts the content server, points the app at it and taps the app's icon as
 * a new user: it prints each screen the app passes (the splash, the sex choice, where the user picks the first
 * choice) and what the main screen shows (the user allows the permissions it asks for); where Robolectric's
 * native graphics can draw, it also saves target/main-screen.png. smallVideo: taps the app's second icon and
 * prints the small-video screen (target/small-video-screen.png). Run them with:
 * mvn -B -q test -Dtest=MainScreen#start, mvn -B -q test -Dtest=MainScreen#smallVideo
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen {
    /**
     * The Robolectric application whose package manager resolves the launch intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        ContentServer server = startServer();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop ends when a screen starts no further activity, and activity then holds the last
        // screen opened.
        while (intent != null) {
            activity = open(intent);
            System.out.println("screen: " + activity.getClass().getName());
            // Only the sex choice screen waits for input, so its tree is printed before its first
            // choice is clicked to move on.
            if (activity instanceof SelectorSexActivity) {
                print(activity.getWindow().getDecorView(), "  ");
                TextView choice = activity.findViewById(R.id.male);
                System.out.println("the user picks \"" + choice.getText() + "\"");
                choice.performClick();
            }
            // Returns and removes the earliest intent the activity started, or null if it started
            // none.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("P2P service: 127.0.0.1:" + AppApplication.port);
        show(activity, new File("target/main-screen.png"));
        server.stop();
    }

    @Test
    public void smallVideo() throws Exception {
        ContentServer server = startServer();
        Intent icons = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(1) is the second launcher entry in the order the package manager lists them; it
        // throws if the app declares fewer than two.
        ActivityInfo second = app.getPackageManager().queryIntentActivities(icons, 0).get(1).activityInfo;
        Activity activity = open(icons.setClassName(second.packageName, second.name));
        System.out.println("screen: " + second.name);
        show(activity, new File("target/small-video-screen.png"));
        server.stop();
    }

    private ContentServer startServer() throws Exception {
        ContentServer server = ContentServer.start(0);
        // Points the app's API at the fresh server before any screen is built, so every load goes
        // to it.
        AppConfig.setApiUrl(server.getBaseUrl());
        System.out.println("content server: " + server.getBaseUrl());
        // the user allows what the app asks for at start (its storage permissions, whose names are blanked)
        shadowOf(app).grantPermissions("");
        return server;
    }

    /** Opens the activity the intent names and lets it load from the server for a second. */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 50 rounds of running the main looper's queue, each followed by a 20 ms sleep, give about
        // one second, during which replies arriving on other threads can post their results back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private static void show(Activity activity, File picture) {
        print(activity.getWindow().getDecorView(), "  ");
        // getLatestDialog returns the last dialog created, which may already be dismissed, hence
        // the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        save(activity.getWindow().getDecorView(), picture);
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Resource ids carry a nonzero package byte in their top 8 bits. Ids without it, such as
        // generated ones, have no entry name, and getResourceEntryName would throw for them, so
        // they print with no id.
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // A view with neither id nor text is not printed and adds no indent, so its children
        // appear at its parent's level.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\"") + (view.isSelected() ? " (selected)" : ""));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void save(View view, File file) {
        try {
            // A view that was never laid out has a width or height of 0, and createBitmap throws
            // for that; the catch below covers this case as well as drawing failures.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file.getPath());
        } catch (Throwable e) {
            // Throwable is caught so that Errors as well as exceptions end in a message rather
            // than failing the command.
            System.out.println("no picture: native graphics can't draw here (" + e + ")");
        }
    }
}
