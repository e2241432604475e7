/*
 * Receives KsContentPage page lifecycle callbacks for a TestContentAllianceFragment, logs each one
 * with the item's position at error level, and passes the fragment, the item and an event name to
 * the static handlePageEvent.
 */
package com.kc.openset.listener2;

import android.util.Log;

import com.kc.openset.TestContentAllianceFragment;
import com.kwad.sdk.api.KsContentPage;

public class ContentPageListener implements KsContentPage.PageListener {
    public final TestContentAllianceFragment fragment;

    public ContentPageListener(TestContentAllianceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
        // contentItem is dereferenced here, so a null item throws before the fragment is told.
        Log.e("ContentPage", "position: " + contentItem.position + "页面Enter");
        // The event name is the only thing that tells handlePageEvent which of the four callbacks
        // fired.
        TestContentAllianceFragment.handlePageEvent(fragment, contentItem, "Enter");
    }

    @Override
    public void onPageLeave(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "页面Leave");
        TestContentAllianceFragment.handlePageEvent(fragment, contentItem, "Leave");
    }

    @Override
    public void onPagePause(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "页面Pause");
        TestContentAllianceFragment.handlePageEvent(fragment, contentItem, "Pause");
    }

    @Override
    public void onPageResume(KsContentPage.ContentItem contentItem) {
        Log.e("ContentPage", "position: " + contentItem.position + "页面Resume");
        TestContentAllianceFragment.handlePageEvent(fragment, contentItem, "Resume");
    }
}
