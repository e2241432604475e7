/*
 * Shows a full-screen popup with a cancel button and, while being built, picks one reward-video ad
 * entry from the app-wide ad list. It hands that entry to AdDispatcher along with this popup, the
 * activity, the sure button as root view, a Handler and the anchor coordinates. loadAd chooses a
 * start index by rotating one past the value AdNumShowDao returns, and showAdAt branches on the
 * entry's ad source id to pick the dispatcher call, recording the index it shows. The constructor
 * assigns the fields that loadAd reads before it calls loadAd.
 */
package app.player.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.moqi.sdk.manager.MQRewardProperty;
import com.moqi.sdk.manager.MQRewardVideoLoader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;

import app.account.AccountUtils;
import app.player.core.util.AdDispatcher;
import ads.provider.RewardVideoManager;

import java.util.List;


public class AdPopup extends PopupWindow {

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the popup; building it on a thread without a Looper throws.
     */
    public Handler handler = new Handler();

    public Activity activity;

    public TextView cancelView;
    public TextView sureView;
    /**
     * Anchor coordinates, passed unchanged to every AdDispatcher call in showAdAt.
     */
    public int anchorX;
    public int anchorY;

    public AdPopup(Context context, Activity activity, int anchorX, int anchorY) {
        super(context);
        this.activity = activity;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        // 获取自定义布局文件的视图
        View customView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_video_update, null, false);
        cancelView = customView.findViewById(com.kc.openset.R.id.tv_cancel);
        sureView = customView.findViewById(R.id.tv_sure);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button only closes the popup.
                dismiss();
            }

            // XOR-decodes an embedded string
            private static String decodeCancelText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x384aa));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x58379d5f));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0xd9342b1a));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // Runs after activity, the anchor fields and sureView are assigned, because showAdAt reads
        // all of them; sureView is passed as the ad's root view.
        loadAd();
        // 设置弹出窗口的布局
        setContentView(customView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));

    }


    public void loadAd() {
        // Does nothing when position 10 of the ad configuration is null or empty, so no ad is
        // dispatched and no index is stored.
        if (AppApplication.adInfoEntry.getAd_position_10() != null && AppApplication.adInfoEntry.getAd_position_10().size() > 0) {
            List<AdInfoDetailEntry> adInfoDetailEntryList = AppApplication.adInfoEntry.getAd_position_10();
            int num = AdNumShowDao.getInstance().getNum(26);
            // Rotates one past the stored value and wraps to 0 at the end. With 3 entries, 0 gives
            // 1, 1 gives 2, and 2 or more gives 0; a stored value of -1 also gives 0.
            if (num >= adInfoDetailEntryList.size() - 1) {
                showAdAt(adInfoDetailEntryList, activity, sureView, handler, 0);
            } else {
                showAdAt(adInfoDetailEntryList, activity, sureView, handler, num + 1);
            }
        }
    }

    /**
     * numIndex must be a valid index into entryList. For source ids 1 and 2, the entry's num acts
     * as a cap compared with an AdNumShowDao value; once the cap is reached, the next entry
     * (wrapping to 0) is shown through the other dispatcher path. Ids 4 and 5 show directly, and
     * any other id shows nothing and records no index.
     */
    public void showAdAt(List<AdInfoDetailEntry> entryList, Activity activity, View rootView, Handler handler, int numIndex) {
        AdInfoDetailEntry entry = entryList.get(numIndex);
        if (entry.getAd_source_id() == 1) {
            // A num of 0 or less means no cap, so the entry is shown at once through showAdEntry.
            if (entry.getNum() > 0) {
                //展示
                if (entry.getNum() > AdNumShowDao.getInstance().getNum(15)) {
                    AdNumShowDao.getInstance().updateUpdateIndex(numIndex);
                    AdDispatcher.showAdEntry(this, entry, activity, rootView, handler, anchorX, anchorY);
                } else {
                    // Wraps to the first entry, so with 2 entries and numIndex 1 the fallback is
                    // index 0. That entry is shown through a RewardVideoManager built from its own
                    // SDK ad id.
                    int index = numIndex + 1;
                    if (index == entryList.size()) {
                        index = 0;
                    }
                    AdInfoDetailEntry adInfoDetailEntry = entryList.get(index);
                    AdNumShowDao.getInstance().updateUpdateIndex(index);
                    AdDispatcher.showLoaderAd(this, new RewardVideoManager(activity, adInfoDetailEntry.getSdk_ad_id() + ""), adInfoDetailEntry, activity, rootView, handler, anchorX, anchorY);
                }
            } else {
                AdNumShowDao.getInstance().updateUpdateIndex(numIndex);
                AdDispatcher.showAdEntry(this, entry, activity, rootView, handler, anchorX, anchorY);
            }
        } else if (entry.getAd_source_id() == 2) {
            if (entry.getNum() > 0) {
                //展示
                if (entry.getNum() > AdNumShowDao.getInstance().getNum(16)) {
                    AdNumShowDao.getInstance().updateUpdateIndex(numIndex);
                    AdDispatcher.showLoaderAd(this, new RewardVideoManager(activity, entry.getSdk_ad_id() + ""), entry, activity, rootView, handler, anchorX, anchorY);
                } else {
                    int index = numIndex + 1;
                    if (index == entryList.size()) {
                        index = 0;
                    }
                    AdInfoDetailEntry adInfoDetailEntry = entryList.get(index);
                    AdNumShowDao.getInstance().updateUpdateIndex(index);
                    AdDispatcher.showAdEntry(this, adInfoDetailEntry, activity, rootView, handler, anchorX, anchorY);
                }
            } else {
                AdNumShowDao.getInstance().updateUpdateIndex(numIndex);
                AdDispatcher.showLoaderAd(this, new RewardVideoManager(activity, entry.getSdk_ad_id() + ""), entry, activity, rootView, handler, anchorX, anchorY);
            }
        } else if (entry.getAd_source_id() == 4) {
            AdNumShowDao.getInstance().updateUpdateIndex(numIndex);
            MQRewardProperty property = new MQRewardProperty();
            // The loader receives the current account's user id through MQRewardProperty.
            property.setUserID(AccountUtils.getUserId());
            AdDispatcher.showMqAd(this, new MQRewardVideoLoader(activity, entry.getSdk_ad_id() + "", property), entry, activity, rootView, handler, anchorX, anchorY);
        } else if (entry.getAd_source_id() == 5) {
            AdNumShowDao.getInstance().updateUpdateIndex(numIndex);
            AdDispatcher.showPlatformAd(this, entry, activity, rootView, handler, anchorX, anchorY);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height is recomputed as screen height minus the anchor's visible
        // bottom plus 100 px; for example, 2000 - 600 + 100 = 1700. On older versions the
        // MATCH_PARENT height from the constructor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    // XOR-decodes an embedded string
    private static String decodeText(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x486bd));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x588ee7eb));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0xedcb63db));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
