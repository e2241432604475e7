/*
 * Shows the user's own page inside the tab activity: the layout binds to MineSmallVideoViewModel,
 * and this fragment fills in the avatar image and copies event data into the view model's fields.
 * User info is fetched when data is set up and again each time the fragment is unhidden, because
 * tab switches hide and show it rather than recreate it. RxBus events for login, user info changes
 * and a sticky loading flag update the account, id, VIP and avatar state. The avatar falls back to
 * a default drawable when no head image is stored.
 */
package com.ys.resemble.ui.smallvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.codec.xorpad.LoadingEvent;
import app.video.core.event.LoginSuccessEvent;
import app.codec.xorpad.UserInfoChangedEvent;
import app.video.core.widget.image.ImageLoader;
import app.text.crypto.BaseTabFragment;
import app.common.core.util.AppConfig;
import app.video.core.util.Navigator;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentSmallVideoMineBinding;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import me.goldze.mvvmhabit.bus.RxBus;
import app.ui.toast.ActivityUtils;
import lib.mvvm.core.utils.StatusBarUtils;
import app.ui.toast.StringUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class MineSmallVideoFragment extends BaseFragment<FragmentSmallVideoMineBinding, MineSmallVideoViewModel> implements BaseTabFragment {
    // 字符串解码
    private static String xorDecodeMineFragment(String in) { StringBuilder sb = new StringBuilder(); char[] chars = in.toCharArray(); for (int i = 0; i < chars.length; i++) { switch (i % 4) { case 0: sb.append((char) (chars[i] ^ 0x46a67)); break; case 1: sb.append((char) (chars[i] ^ 0x588222db)); break; case 2: sb.append((char) (chars[i] ^ 0xbc17df7b)); break; default: sb.append((char) ~chars[i]); break; } } return sb.toString(); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets light status bar mode and closes the keyboard on creation; onHiddenChanged repeats
        // both because another tab may have changed them while this one was hidden.
        StatusBarUtils.setLightMode(getActivity(), true);
        ActivityUtils.hideSoftInput(getActivity());
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_small_video_mine;
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches user info from the server once the view is set up.
        viewModel.loadUserInfo();
    }

    @Override
    public int initVariableId() {
        // 数据绑定的变量 id
        return 12;
    }

    @Override
    public MineSmallVideoViewModel initViewModel() {
        return new MineSmallVideoViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public BaseFragment getFragment() {
        // Returns itself so the host activity can add, show and hide this fragment through the
        // BaseTabFragment interface.
        return this;
    }

    public void onMenuItemClick() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the tab becomes visible after being hidden by the host's transactions,
        // which keep the fragment alive, so the data refresh happens here rather than in a new
        // initData.
        if (!hidden) {
            viewModel.loadUserInfo();
            StatusBarUtils.setLightMode(getActivity(), true);
            ActivityUtils.hideSoftInput(getActivity());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新头像
        viewModel.refreshAvatarEvent.observe(this, v -> onAvatarRefresh(v));
        addSubscribe(RxBus.getDefault().toObservable(LoginSuccessEvent.class).subscribe(e -> onLoginEvent(e)));
        viewModel.openDetailEvent.observe(this,v->openVideoDetail(v));
        viewModel.emptyEvent.observe(this, v -> {
        });

        // Sticky subscription, so a LoadingEvent posted before this fragment subscribed still
        // reaches it; its flag becomes isVip.
        addSubscribe(RxBus.getDefault().toObservableSticky(LoadingEvent.class).subscribe(event -> onNicknameEvent(event)));
        // Only the account and avatar are refreshed on this event; the user id text is left as it
        // is.
        addSubscribe(RxBus.getDefault().toObservable(UserInfoChangedEvent.class).subscribe(event -> onUserRefreshEvent(event)));
    }

    private void onAvatarRefresh(Void v) {
        // Loads the stored head image URL with the default drawable as both the placeholder and
        // the failure image; with no stored URL the default drawable is set directly.
        if (!StringUtils.isEmpty(AppConfig.getHeadImage())) {
            ImageLoader.load(getActivity(), AppConfig.getHeadImage(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.ivUserIcon, false);
        } else {
            binding.ivUserIcon.setImageResource(R.drawable.ic_mine_head_default);
        }
    }

    /**
     * Copies the account and user id from AppConfig, refreshes the avatar the same way as
     * onAvatarRefresh, then reloads user info from the server.
     */
    private void onLoginEvent(LoginSuccessEvent event) throws Exception {
        viewModel.isLoggedIn.set(true);
        viewModel.userAccount.set(AppConfig.getAccount());
        viewModel.userIdText.set(xorDecodeMineFragment("").intern() + AppConfig.getUserId());
        //刷新头像
        if (!StringUtils.isEmpty(AppConfig.getHeadImage())) {
            ImageLoader.load(getActivity(), AppConfig.getHeadImage(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.ivUserIcon, false);
        } else {
            binding.ivUserIcon.setImageResource(R.drawable.ic_mine_head_default);
        }
        viewModel.loadUserInfo();
    }

    private void onNicknameEvent(LoadingEvent event) throws Exception {
        // The VIP state shown on the page follows the event's flag directly, with no server call.
        viewModel.isVip.set(event.flag);
    }

    private void onUserRefreshEvent(UserInfoChangedEvent event) throws Exception {
        viewModel.userAccount.set(AppConfig.getAccount());
        if (!StringUtils.isEmpty(AppConfig.getHeadImage())) {
            ImageLoader.load(getActivity(), AppConfig.getHeadImage(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.ivUserIcon, false);
        } else {
            binding.ivUserIcon.setImageResource(R.drawable.ic_mine_head_default);
        }
    }

    private void openVideoDetail(Void v){
        // Opens the video detail screen with two empty string arguments whenever the view model
        // posts openDetailEvent.
        Navigator.open(getActivity(), VideoPlayDetailActivity.class,"","",21365);
    }
}
