package com.kc.openset;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kc.openset.listener2.ContentPageListener;
import com.kc.openset.listener2.ContentVideoListener;
import com.kwad.sdk.api.KsContentPage;

/**
 * Stand-in for the OSET ad SDK (not served): its Kuaishou content page, hosted in this fragment
 * with the SDK's own page and video listeners; the last event is kept in {@link #lastEvent}.
 */
public class TestContentAllianceFragment extends Fragment {
    public String lastEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KsContentPage page = new KsContentPage();
        page.setPageListener(new ContentPageListener(this));
        page.setVideoListener(new ContentVideoListener(this));
        getChildFragmentManager().beginTransaction().replace(view.getId(), page.getFragment()).commit();
    }

    public static void handlePageEvent(TestContentAllianceFragment fragment, KsContentPage.ContentItem item,
                                       String event) {
        fragment.lastEvent = "page" + event + " " + item.position;
        Log.i("ContentPage", fragment.lastEvent);
    }

    public static void handleVideoEvent(TestContentAllianceFragment fragment, String event) {
        fragment.lastEvent = "video" + event;
        Log.i("ContentPage", fragment.lastEvent);
    }
}
