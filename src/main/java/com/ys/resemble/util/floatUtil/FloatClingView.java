/*
 * The constructor wires everything. The play view toggles pause or play from the last known state,
 * and the stop view posts a StartupEvent whether the stop worked or not. The caller's RxTimer
 * polls the transport info every 1000 ms, and updateState keeps transportState as the one cached
 * value that both the toggle and the poll compare against.
 */
package com.ys.resemble.util.floatUtil;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.codec.xorpad.StartupEvent;
import app.common.core.cast.control.ClingPlayControl;
import app.common.core.util.RxTimer;

import com.wholepoint.wpfilms.R;

import java.util.Map;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * The floating cast control: play/pause and stop for the cast device. Every second it asks the
 * device for its transport state and, when that changes, broadcasts it to the app.
 */
public class FloatClingView extends LinearLayout {

    public ClingPlayControl playControl = new ClingPlayControl();
    public String transportState = "";
    public TextView playView;
    public TextView stopView;

    public FloatClingView(Context context, RxTimer rxTimer) {
        super(context);
        inflate(context, R.layout.float_cling_view, this);
        playView = findViewById(R.id.tv_cast_play);
        stopView = findViewById(R.id.tv_cast_stop);
        playView.setOnClickListener(v -> {
            // Until the first poll answers, transportState is empty, so the first tap sends play.
            if ("PLAYING".equals(transportState)) {
                playControl.pause(null);
            } else {
                playControl.play(null);
            }
        });
        // Stopped or not, the cast ends: the main screen unbinds the service and removes this control.
        stopView.setOnClickListener(v -> playControl.stop(new ClingPlayControl.ControlCallback() {
            @Override
            public void success(Map<String, String> output) {
                post(() -> RxBus.getDefault().post(new StartupEvent()));
            }

            @Override
            public void fail(String message) {
                // Failure takes the same path as success with null output, which that method never
                // reads.
                success(null);
            }
        }));
        rxTimer.interval(1000, tick -> playControl.getTransportInfo(new ClingPlayControl.ControlCallback() {
            @Override
            public void success(Map<String, String> output) {
                // post runs the update on the view's UI thread, where the text view may be
                // changed.
                post(() -> updateState(output.get("CurrentTransportState")));
            }

            @Override
            public void fail(String message) {
            }
        }));
    }

    public void updateState(String state) {
        // A null or unchanged state is ignored, so a broadcast goes out only on a change; for
        // example, PLAYING reported twice in a row sends one broadcast.
        if (state == null || state.equals(transportState)) {
            return;
        }
        transportState = state;
        playView.setText("PLAYING".equals(state) ? R.string.cast_pause : R.string.cast_play);
        getContext().sendBroadcast(new Intent(ClingPlayControl.actionOf(state)));
    }
}
