/*
 * Receives KsContentPage video playback callbacks for a TestContentAllianceFragment. Each one logs
 * the item's position at error level and reports an event name to the static handleVideoEvent, so
 * start, pause, resume, completion and error all follow the same path.
 */
package com.kc.openset.listener2;

import android.util.Log;

import com.kc.openset.TestContentAllianceFragment;
import com.kwad.sdk.api.KsContentPage;

public class ContentVideoListener implements KsContentPage.VideoListener {
    public final TestContentAllianceFragment fragment;

    public ContentVideoListener(TestContentAllianceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "视频PlayCompleted");
        // Unlike the page listener, handleVideoEvent gets only the fragment and the event name,
        // not the item.
        TestContentAllianceFragment.handleVideoEvent(fragment, "PlayCompleted");

    }

    @Override
    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
        Log.e("ContentPage", "position: " + contentItem.position + "视频PlayError");
        // The player codes what and extra are neither logged nor passed on.
        TestContentAllianceFragment.handleVideoEvent(fragment, "PlayError");
    }

    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "视频PlayPaused");
        TestContentAllianceFragment.handleVideoEvent(fragment, "PlayPaused");
    }

    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "视频PlayResume");
        TestContentAllianceFragment.handleVideoEvent(fragment, "PlayResume");
    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "视频PlayStart");
        TestContentAllianceFragment.handleVideoEvent(fragment, "PlayStart");
    }
}
