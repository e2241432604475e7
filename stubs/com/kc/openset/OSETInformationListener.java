package com.kc.openset;

import android.view.View;

import java.util.List;

/** Stand-in for the OSET ad SDK (not served): what an information (native) ad tells its user. */
public interface OSETInformationListener {
    void loadSuccess(List<View> views);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    void onError(String code, String message);

    void onRenderSuess(View view);

    void onRenderFail(View view);

    void onVideoPlayError(View view, String code, String message);
}
