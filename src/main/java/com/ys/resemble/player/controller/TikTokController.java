/*
 * Keeps every added component in an ordered set and attaches only the non-private ones as children
 * of this layout. onPlayStateChanged walks the set in insertion order and shows or hides the thumb
 * and play icons inside each component.
 */
package com.ys.resemble.player.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.wholepoint.wpfilms.R;

import java.util.LinkedHashSet;
import java.util.Set;

// The feed player's controls: each page's cover and play sign hide while its video plays.
public class TikTokController extends FrameLayout {
    /**
     * LinkedHashSet keeps insertion order, and adding the same component twice stores it once.
     */
    private final Set<View> components = new LinkedHashSet<>();

    public TikTokController(Context context) {
        super(context);
    }

    // A private component stays where it is (in its page); the others are laid over the video.
    public void addControlComponent(View component, boolean isPrivate) {
        components.add(component);
        if (!isPrivate) {
            addView(component);
        }
    }

    public void onPlayStateChanged(boolean playing) {
        for (View component : components) {
            // Each component must contain both an iv_thumb and an iv_play view, because the
            // findViewById results are used without a check.
            component.findViewById(R.id.iv_thumb).setVisibility(playing ? GONE : VISIBLE);
            component.findViewById(R.id.iv_play).setVisibility(playing ? GONE : VISIBLE);
        }
    }
}
