/*
 * Backs the detail screen for one special. loadSpecialDetail requests the entry by id through the
 * repository. On an ok response it fills the bound cover, title and description fields and turns
 * each video in the entry's list into an item view model for the list. Three bound flags, loading,
 * error and empty, tell the layout which state to show. The reload and back commands forward to a
 * single-shot reload event and to finishing the screen. A video click opens the play detail screen
 * with the video id in a bundle, unless AccountUtils.isFastClick() reports true.
 */
package com.ys.resemble.ui.channelcontent;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.ui.channel.item.SpecialDetailItemViewModel;
import app.account.AccountUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.SpecialDetailEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 专题详情
 */

public class SpecialDetailViewModel extends BaseViewModel<AppRepository> {
    /**
     * Starts false, and in this class only a failed request sets it true; an ok response sets it
     * back to false.
     */
    public ObservableField<Boolean> error = new ObservableField<>(false);
    /**
     * Starts true, so the loading state shows until an ok response or an error clears it.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    //内容为空的布局
    public ObservableField<Boolean> empty = new ObservableField<>(false);

    /**
     * Cover, title and description start empty and are filled from the detail entry only when a
     * response is ok.
     */
    public ObservableField<String> coverUrl = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");

    /**
     * Fired by reloadCommand. This class does not call loadSpecialDetail again itself, so whatever
     * observes the event has to start the reload.
     */
    public SingleLiveEvent<Void> reloadEvent= new SingleLiveEvent<>();


    //给RecyclerView添加ObservableList
    public ObservableList<SpecialDetailItemViewModel> videoItems = new ObservableArrayList<>();

    /**
     * Every row uses the same layout bound under variable id 12, the same id SpecialFragment
     * returns from initVariableId. The lambda ignores position and item.
     */
    public ItemBinding<SpecialDetailItemViewModel> itemBinding = ItemBinding.of(((itemBinding, position, special) -> {
        itemBinding.set(12, R.layout.item_special_detail_result);
    }));


    /**
     * The reload command only raises reloadEvent and fetches nothing itself.
     */
    public BindingCommand reloadCommand = new BindingCommand<>(() -> {
        requestReload();
    });
    /**
     * The back command only finishes the screen through the base view model.
     */
    public BindingCommand backCommand = new BindingCommand<>(() -> {
        goBack();
    });

    private void requestReload() {
        reloadEvent.call();
    }

    private void goBack() {
        finish();
    }
    public SpecialDetailViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Sends one request whose only query entry is objectId under a decoded key. The shared
     * scheduler and error transformers are applied in that order. The subscription goes to
     * addSubscribe so the base view model keeps track of it.
     */
    public void loadSpecialDetail(int objectId) {
        Map<String, Object> params = new HashMap<>();
        params.put(decode("").intern(), objectId);
        model.getSpecialDetail(params)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<SpecialDetailEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SpecialDetailEntry> response) {
                        // A response that is not ok changes nothing, so every flag keeps its
                        // earlier value and loading can stay true.
                        if (response.isOk()) {
                            loading.set(false);
                            error.set(false);
                            coverUrl.set(response.getResult().getProjectCoverUrl());
                            title.set(response.getResult().getProjectTitle());
                            desc.set(response.getResult().getProjectDesc());

                            // A null or empty video list sets empty but keeps the header fields
                            // just filled. With three videos, three item view models are appended
                            // in the order the server sent them.
                            if (response.getResult().getVideoList() != null && response.getResult().getVideoList().size() > 0) {
                                for (RecommandVideosEntity item : response.getResult().getVideoList()) {
                                    SpecialDetailItemViewModel itemViewModel = new SpecialDetailItemViewModel(SpecialDetailViewModel.this, item);
                                    videoItems.add(itemViewModel);
                                }
                            } else {
                                empty.set(true);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears empty and loading before raising error, so only the error state
                        // is set, whatever an earlier call left behind.
                        empty.set(false);
                        loading.set(false);
                        error.set(true);

                    }

                    // 按位置异或还原字符串
                    private static String unmask(String s) {
                        // Position modulo 4 picks the transform: indexes 0, 1 and 2 are XORed with
                        // their own constant, and index 3 is bitwise inverted. The char cast keeps
                        // the low 16 bits of each result. A 5-char input uses cases 0, 1, 2, 3 and
                        // then 0 again.
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x21365));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x56856bc0));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0xdf433ee6));
                                    break;
                                default:
                                    builder.append((char) ~chars[i]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }
                });
    }

    /**
     * When AccountUtils.isFastClick() reports true the click is ignored. Otherwise the entity's id
     * goes into a bundle under a decoded key, and the play detail screen is started.
     */
    public void onVideoClick(RecommandVideosEntity entity) {
        if (!AccountUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            int id=entity.getId();
            bundle.putInt(decode("").intern(),id);
            startActivity(VideoPlayDetailActivity.class,bundle);
        }
    }

    // 按位置异或还原字符串
    private static String decode(String s) {
        // Each char is mapped by its index modulo 4: the first three cases XOR with fixed
        // constants and the fourth inverts the bits. Every group of four chars repeats the same
        // pattern.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x465ea));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5881aa21));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xbac53aaa));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
