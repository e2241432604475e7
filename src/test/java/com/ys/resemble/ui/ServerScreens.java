package com.ys.resemble.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/** Runs the app's screens against the content server stand-in, as a user sees them. */
public final class ServerScreens {
    private ServerScreens() {
    }

    public static ContentServer startServer() throws IOException {
        ContentServer server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
        return server;
    }

    /** Hosts a tab's fragment in a plain activity. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** Lets the main looper run until the condition holds, the server's answers arriving meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the screen never got there");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The row a list shows at a position, once it shows one. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view whose command has the app's fast-click guard, after the guard's interval. */
    public static void tap(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    public static Intent started(FragmentActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
