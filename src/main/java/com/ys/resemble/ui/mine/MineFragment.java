/*
 * Drives the "mine" tab of the app. On data init it loads user info through MineViewModel, and
 * after a 500 ms delay it shows the ad popup for ad position 9 if entries exist. It keeps the
 * header in step with account state through view-model events and RxBus events for login, logout,
 * user-info changes and a sticky loading event carrying a VIP flag, each registered with
 * addSubscribe. Handlers write into the view model's observable fields and load the avatar from
 * AppConfig into binding.avatar. Showing the tab again refreshes user info and reapplies the light
 * status bar.
 */
package com.ys.resemble.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.video.core.event.LoginSuccessEvent;
import app.video.core.event.LogoutEvent;
import app.codec.xorpad.UserInfoChangedEvent;
import app.codec.xorpad.LoadingEvent;
import app.video.core.util.AdPopupHelper;
import app.video.core.util.AdReporter;
import app.common.core.util.AppConfig;
import app.video.core.util.Navigator;
import app.text.crypto.BaseTabFragment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.databinding.FragmentMineBinding;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import app.codec.hexxor.ApiClient;
import app.video.core.widget.image.ImageLoader;
import app.ui.toast.ActivityUtils;
import lib.mvvm.core.utils.StatusBarUtils;
import app.ui.toast.StringUtils;
import me.goldze.mvvmhabit.bus.RxBus;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> implements BaseTabFragment {

    @Override
    public void initData() {
        super.initData();
        // This same load also runs after a login and each time the tab becomes visible again.
        viewModel.loadMineUserInfo();

        // The no-argument Handler posts to the calling thread's looper, so the popup check runs
        // 500 ms after initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The ad list is checked when the runnable fires, not when it is posted, so ad
                // info that arrives during the delay still counts. An empty or null list shows
                // nothing.
                if (AppApplication.adInfoEntry.getAd_position_9() != null && AppApplication.adInfoEntry.getAd_position_9().size() > 0) {
                    AdPopupHelper.show(getActivity(), AppApplication.adInfoEntry.getAd_position_9(), false);
                }
            }

            // Decodes an obfuscated string constant
            private static String decryptString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char)(chars[i] ^ 0x0002D962));
                            break;
                        case 1:
                            sb.append((char)(chars[i] ^ 0x56CBFB68));
                            break;
                        case 2:
                            sb.append((char)(chars[i] ^ 0xE234FE01));
                            break;
                        default:
                            sb.append((char)~chars[i]);
                    }
                }
                return sb.toString();
            }
        }, 500);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model's login event only refreshes the avatar. The RxBus LoginSuccessEvent
        // below does the full switch to the logged-in state.
        viewModel.loginSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void object) {
                updateAvatar(object);
            }
        });

        addSubscribe(RxBus.getDefault()
                .toObservable(LoginSuccessEvent.class)
                .subscribe(loginSuccessEvent -> onUserLoggedIn(loginSuccessEvent)));

        // This view-model event opens VideoPlayDetailActivity through openPlayDetail. Clearing the
        // login state is done by the RxBus LogoutEvent handler instead.
        viewModel.logoutEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void object) {
                openPlayDetail(object);
            }
        });

        viewModel.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void object) {
            }
        });

        // toObservableSticky also delivers the most recent LoadingEvent on subscribe, so vipFlag
        // is set even if that event was posted before this fragment subscribed.
        addSubscribe(RxBus.getDefault()
                .toObservableSticky(LoadingEvent.class)
                .subscribe(loadingEvent -> updateVipState(loadingEvent)));
        addSubscribe(RxBus.getDefault()
                .toObservable(UserInfoChangedEvent.class)
                .subscribe(changedEvent -> onUserInfoUpdated(changedEvent)));
        addSubscribe(RxBus.getDefault()
                .toObservable(LogoutEvent.class)
                .subscribe(logoutEvent->onLogout(logoutEvent)));

    }

    /**
     * Declaring Exception lets this method serve as the body of an RxJava Consumer lambda. The
     * steps are to mark the user logged out, rerun initDevice with an empty argument, then report
     * and flush through AdReporter with both flags false.
     */
    private void onLogout(LogoutEvent logoutEvent) throws Exception {
        viewModel.loggedIn.set(false);
        viewModel.initDevice("");
        AdReporter.report(false,false);
        AdReporter.flush();
    }

    /**
     * Only the name and the avatar are refreshed. The login flag and userIdText keep their current
     * values.
     */
    private void onUserInfoUpdated(UserInfoChangedEvent changedEvent) throws Exception {
        viewModel.userName.set(AppConfig.getUserName());

        // An empty avatar value falls back to the default head drawable, which is also passed
        // twice to ImageLoader.
        if (!StringUtils.isEmpty(AppConfig.getAvatar())) {
            ImageLoader.load(getActivity(), AppConfig.getAvatar(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatar, false);
        } else {
            binding.avatar.setImageResource(R.drawable.ic_mine_head_default);
        }
    }


    private void openPlayDetail(Void id) {
        // The Void argument is ignored. The detail screen is opened with two empty strings and the
        // fixed value 21365.
        Navigator.open(getActivity(), VideoPlayDetailActivity.class, "", "", 21365);
    }


    private void updateVipState(LoadingEvent loadingEvent) throws Exception {
        // The event's flag is copied straight into vipFlag, with nothing else changed.
        viewModel.vipFlag.set(loadingEvent.flag);
    }

    private void updateAvatar(Void v) {
        // The same avatar-or-default logic appears in three handlers, so all three need to change
        // together.
        if (!StringUtils.isEmpty(AppConfig.getAvatar())) {
            ImageLoader.load(getActivity(), AppConfig.getAvatar(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatar, false);
        } else {
            binding.avatar.setImageResource(R.drawable.ic_mine_head_default);
        }
    }



    /**
     * 用户登录成功，切换到Login状态
     */
    private void onUserLoggedIn(LoginSuccessEvent loginSuccessEvent) throws Exception {
        viewModel.loggedIn.set(true);
        viewModel.userName.set(AppConfig.getUserName());
        // The user id text is a fixed prefix from decryptString followed by AppConfig's user id.
        viewModel.userIdText.set(decryptString("").intern() + AppConfig.getUserId());
        if (!StringUtils.isEmpty(AppConfig.getAvatar())) {
            ImageLoader.load(getActivity(), AppConfig.getAvatar(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatar, false);
        } else {
            binding.avatar.setImageResource(R.drawable.ic_mine_head_default);
        }
        // The method finishes by reloading user info, the same call initData makes.
        viewModel.loadMineUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged also fires when the fragment is hidden. Only the transition to visible
        // refreshes user info and restores the light status bar.
        if (!hidden) {
            viewModel.loadMineUserInfo();
            StatusBarUtils.setLightMode(getActivity(), true);
            ActivityUtils.setStatusBarStyle(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached to its activity by onCreate, so getActivity() can be used for
        // the status-bar setup.
        StatusBarUtils.setLightMode(getActivity(),true);
        ActivityUtils.setStatusBarStyle(getActivity());
    }

    @Override
    public BaseFragment getFragment() {
        // BaseTabFragment asks for the fragment, and this one returns itself.
        return this;
    }

    public void onMenuItemClick() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        // This is the binding variable id under which the base class sets MineViewModel on
        // fragment_mine.
        return 12;
    }

    @Override
    public MineViewModel initViewModel() {
        return new MineViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }


    // Decodes an obfuscated string constant
    private static String decryptString(String s) {
        // Each char is XORed with one of three constants chosen by its position mod 4, and every
        // fourth char is bitwise inverted. The char cast drops all but the low 16 bits of each
        // key.
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(chars[i] ^ 0x0003A04F));
                    break;
                case 1:
                    sb.append((char)(chars[i] ^ 0x583ACF63));
                    break;
                case 2:
                    sb.append((char)(chars[i] ^ 0xDCABDD74));
                    break;
                default:
                    sb.append((char)~chars[i]);
            }
        }
        return sb.toString();
    }
}
