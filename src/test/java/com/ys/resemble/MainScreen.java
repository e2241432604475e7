package com.ys.resemble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import com.ys.resemble.app.AppApplication;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/**
 * The start command (README): starts the content server, points the app at it, launches the app from
 * its manifest as the launcher does (the user allows the permissions it asks for), and prints what the main screen shows; where Robolectric's native
 * graphics can draw, it also saves target/main-screen.png. Run it with: mvn -B -q test -Dtest=MainScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for at start (its storage permissions, whose names are blanked)
        shadowOf(app).grantPermissions("");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("content server: " + server.getBaseUrl());
        System.out.println("P2P service: 127.0.0.1:" + AppApplication.port);
        System.out.println("screen: " + launcher.getName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        save(activity.getWindow().getDecorView(), new File("target/main-screen.png"));
        server.stop();
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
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
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("no picture: native graphics can't draw here (" + e + ")");
        }
    }
}
