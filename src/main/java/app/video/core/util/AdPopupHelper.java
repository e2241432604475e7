package app.video.core.util;

import android.app.Activity;

import com.ys.resemble.entity.AdInfoDetailEntry;

import java.util.List;

// placeholder (owner ads): shows an ad position's popup ad; the owner's version replaces this one.
public class AdPopupHelper {
    public static void show(Activity activity, List<AdInfoDetailEntry> list, boolean isNewUser) {
    }
}
