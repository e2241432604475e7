package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Kuaishou content SDK (not served): a feed of short videos in a fragment. Each
 * video is a blank view; the page reports its lifecycle and the current video's, and a tap plays the
 * current video to its end and moves on to the next one.
 */
public class KsContentPage {
    private final PageFragment fragment = new PageFragment();
    private PageListener pageListener;
    private VideoListener videoListener;

    public KsContentPage() {
        fragment.page = this;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class ContentItem {
        public int position;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class PageFragment extends Fragment {
        KsContentPage page;
        private ContentItem item = new ContentItem();
        private boolean entered;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> {
                page.videoListener.onVideoPlayCompleted(item);
                page.pageListener.onPageLeave(item);
                ContentItem next = new ContentItem();
                next.position = item.position + 1;
                item = next;
                page.pageListener.onPageEnter(item);
                page.videoListener.onVideoPlayStart(item);
            });
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!entered) {
                entered = true;
                page.pageListener.onPageEnter(item);
                page.videoListener.onVideoPlayStart(item);
            } else {
                page.pageListener.onPageResume(item);
                page.videoListener.onVideoPlayResume(item);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            page.videoListener.onVideoPlayPaused(item);
            page.pageListener.onPagePause(item);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            page.pageListener.onPageLeave(item);
        }
    }
}
