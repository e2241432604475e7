/*
 * Adapts VideoPlayerView to the feed's player calls: setUrl, start and pause map onto setPlayUri,
 * startPlayer and onPause. The view registers itself as its own player listener. Play-state
 * changes go to the attached TikTokController, and at the end of a video it seeks to 0 and starts
 * again only when looping is set.
 */
package com.ys.resemble.codec;

import android.content.Context;
import android.view.ViewGroup;

import app.module.core.media.render.RenderFactory;

import com.ys.resemble.player.controller.TikTokController;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

/**
 * Stand-in for the feed's ExoPlayer video view: it plays on the detail player's stand-in (a clock over the
 * file at the URL, no picture), starts over at the end when looping, and reports play and pause to its
 * controller. q() releases it.
 */
public class ExoVideoView extends VideoPlayerView implements VideoPlayerView.PlayerListener {
    private TikTokController controller;
    private boolean looping;
    private boolean cacheEnabled;

    public ExoVideoView(Context context) {
        super(context, null);
        setPlayerListener(this);
    }

    public void setUrl(String url) {
        setPlayUri(url);
    }

    public void start() {
        startPlayer();
    }

    public void pause() {
        onPause();
    }

    public void q() {
        onPause();
        // Pauses first and then seeks to 0, so the next start plays from the beginning.
        seekTo(0);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setRenderViewFactory(RenderFactory factory) {
        // Index 0 puts the render view beneath every other child, such as a controller added
        // afterwards.
        addView(factory.createRenderView(getContext()), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoController(TikTokController controller) {
        this.controller = controller;
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // Until setVideoController runs, play-state changes are dropped.
        if (controller != null) {
            controller.onPlayStateChanged(playing);
        }
    }

    @Override
    public void onProgress(long position, long duration) {
    }

    @Override
    public void onPlayEnd() {
        if (looping) {
            seekTo(0);
            startPlayer();
        }
    }
}
