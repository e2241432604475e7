/*
 * Drives a home list screen built from view-model items. requestHomeData fetches module entries
 * from the repository, and buildItems turns them into one header item, the matching module items
 * and one footer item, appended to items. itemBinding then picks a layout for each item from its
 * type. refresh, triggered through refreshCommand, checks network and click rate, clears the list
 * and requests again with clear set. loadSlideVideos and loadImageVideos replace the child list of
 * a single module with a new batch and rebuild its videoIds; loadingVisible, emptyVisible and the
 * events are shared state that the view observes.
 */
package com.ys.resemble.ui.homecontent.midnight;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.video.core.ui.home.items.FooterItem;
import app.video.core.ui.home.items.HeaderItem;
import app.video.core.ui.home.items.HotVideoItem;
import app.video.core.ui.home.items.ImageVideosItem;
import app.video.core.ui.home.items.NewVideosItem;
import app.video.core.ui.home.items.RecommandVideoItem;
import app.video.core.ui.home.items.SlideVideosItem;
import app.account.AccountUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.entity.RecommandVideosEntity;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * The repository arrives through the base class as model, and every request in this class goes
 * through it.
 */
public class HomeMidNightMultipleListViewModel extends BaseViewModel<AppRepository> {

    /**
     * Sent as a request field by requestHomeData. Only setPageIndex changes it, so it keeps its
     * value between refreshes.
     */
    public int pageIndex = 0;
    /**
     * The adapter-bound list. refresh and a successful clear response empty it, and buildItems
     * appends to it.
     */
    public ObservableList<HomeItemViewModel> items = new ObservableArrayList<>();
    /**
     * The first branch whose decoded constant equals the item type sets the layout. A type that
     * matches no branch sets no layout. Every branch uses the same binding variable id, so each of
     * these layouts has to declare that variable.
     */
    public ItemBinding<HomeItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<HomeItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomeItemViewModel item) {
            // The numeric item type is turned into text so it can be compared with the decoded
            // strings. equals compares content, so intern does not change the result.
            String type = String.valueOf(item.getItemType());
            if (type.equals(decodeForBinding("").intern())) {
                itemBinding.set(12, R.layout.item_home_midnight_multiple_slide);
            } else if (type.equals(decodeForBinding("").intern())) {
                itemBinding.set(12, R.layout.item_home_midnight_multiple_image);
            } else if (type.equals(decodeForBinding("").intern())) {
                itemBinding.set(12, R.layout.item_home_midnight_multiple_hot);
            } else if (type.equals(decodeForBinding("").intern())) {
                itemBinding.set(12, R.layout.item_home_midnight_multiple_new);
            }else if (type.equals(decodeForBinding("").intern())) {
                itemBinding.set(12, R.layout.item_home_midnight_multiple_category);
            }else if (type.equals(decodeForBinding("").intern())) {
                itemBinding.set(12, R.layout.item_home_midnight_multiple_bottom);
            }else if (type.equals(decodeForBinding("").intern())){
                itemBinding.set(12, R.layout.item_home_midnight_multiple_expect);
            }
        }

        //解码混淆字符串
        private static String decodeForBinding(String s) {
            // Each character is XORed with a mask picked by its index modulo 4, or bit-inverted at
            // index 3. The cast to char keeps only the low 16 bits of the int result. Output
            // length equals input length, and index 4 reuses the case 0 mask.
            StringBuilder builder = new StringBuilder();
            char[] cs = s.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cs[i] ^ 0x51bac));
                        break;
                    case 1:
                        builder.append((char) (cs[i] ^ 0x59ee4ee1));
                        break;
                    case 2:
                        builder.append((char) (cs[i] ^ 0xe1d976aa));
                        break;
                    default:
                        builder.append((char) ~cs[i]);
                        break;
                }
            }
            return builder.toString();
        }
    });

    //刷新
    public BindingCommand refreshCommand = new BindingCommand(this::refresh);



    /**
     * The events are single-fire, so each call reaches the observer once. Only refreshEvent and
     * dataLoadedEvent are called in this class.
     */
    public SingleLiveEvent<RecommandVideosEntity> openVideoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> dataLoadedEvent = new SingleLiveEvent<>();
    /**
     * Starts true, so the loading indicator shows before the first response arrives.
     */
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);

    public HomeMidNightMultipleListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);

    }

    /**
     * The checks run in order. With no network, a centered toast is shown and nothing else
     * changes. A fast repeated tap returns silently. Only then are the list and indicators reset.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        //刷新数据
        items.clear();
        emptyVisible.set(false);
        loadingVisible.set(true);
        // Passing true makes a successful response clear the list again and fire refreshEvent
        // before rebuilding.
        requestHomeData(true);
    }


    //请求换一批数据
    public void loadSlideVideos(SlideVideosItem slideVideosItem, int videosType, ObservableList<RecommandVideoItem> allItems,String categoryId) {
        // The raw map carries the module type, a fixed 6 and the category id under decoded keys.
        // The response goes through two RxTransformers steps before reaching the observer.
        Map map = new HashMap();
        map.put(decode("").intern(), videosType);
        map.put(decode("").intern(), 6);
        map.put(decode("").intern(), categoryId);
        model.requestHomeModuleChangeVideoList(map).compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> searchRecommendBaseResponse) {
                        // Only an ok, non-null, non-empty result replaces the batch. A failed or
                        // empty response leaves the old items and videoIds as they were.
                        if (searchRecommendBaseResponse.isOk() && searchRecommendBaseResponse.getResult() != null && searchRecommendBaseResponse.getResult().size() > 0) {
                            allItems.clear();
                            // videoIds is rebuilt from scratch, with a separator between ids and
                            // none after the last. For example, ids 11, 12, 13 give 11, sep, 12,
                            // sep, 13, which has two separators.
                            slideVideosItem.videoIds = "";
                            for (int i = 0; i < searchRecommendBaseResponse.getResult().size(); i++) {
                                if (i == searchRecommendBaseResponse.getResult().size() - 1) {
                                    slideVideosItem.videoIds = slideVideosItem.videoIds + searchRecommendBaseResponse.getResult().get(i).getId();
                                } else {
                                    slideVideosItem.videoIds = slideVideosItem.videoIds + searchRecommendBaseResponse.getResult().get(i).getId() + decodeForSlide("").intern();
                                }
                                // Each entity is wrapped with this view model as its parent and
                                // appended in response order.
                                RecommandVideoItem itemViewModel = new RecommandVideoItem(HomeMidNightMultipleListViewModel.this, searchRecommendBaseResponse.getResult().get(i));
                                allItems.add(itemViewModel);
                            }
                        }
                    }

                    //解码混淆字符串
                    private static String decodeForSlide(String s) {
                        // Same per-index scheme as the other decoders, but with its own three
                        // masks.
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (cs[i] ^ 0x52f8b));
                                    break;
                                case 1:
                                    builder.append((char) (cs[i] ^ 0x59f0985b));
                                    break;
                                case 2:
                                    builder.append((char) (cs[i] ^ 0xe4fcae66));
                                    break;
                                default:
                                    builder.append((char) ~cs[i]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }

                    // An error is ignored, so the module keeps its current batch and the user gets
                    // no message.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    //请求换一批数据
    public void loadImageVideos(ImageVideosItem imageVideosItem, int videosType, ObservableList<HotVideoItem> images,String categoryId) {
        // Builds the same request as loadSlideVideos, but the result fills a list of HotVideoItem
        // under an ImageVideosItem.
        Map map = new HashMap();
        map.put(decode("").intern(), videosType);
        map.put(decode("").intern(), 6);
        map.put(decode("").intern(), categoryId);
        model.requestHomeModuleChangeVideoList(map).compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> searchRecommendBaseResponse) {
                        // The guard here matches the slide variant. An empty or failed result
                        // keeps the existing images and ids.
                        if (searchRecommendBaseResponse.isOk() && searchRecommendBaseResponse.getResult() != null && searchRecommendBaseResponse.getResult().size() > 0) {
                            images.clear();
                            // Reset before the loop so ids from the previous batch never carry
                            // over.
                            imageVideosItem.videoIds = "";
                            for (int i = 0; i < searchRecommendBaseResponse.getResult().size(); i++) {
                                if (i == searchRecommendBaseResponse.getResult().size() - 1) {
                                    imageVideosItem.videoIds = imageVideosItem.videoIds + searchRecommendBaseResponse.getResult().get(i).getId();
                                } else {
                                    imageVideosItem.videoIds = imageVideosItem.videoIds + searchRecommendBaseResponse.getResult().get(i).getId() + decodeForImage("").intern();
                                }
                                // Each entity is added as a HotVideoItem, in the order the server
                                // returned.
                                HotVideoItem itemViewModel = new HotVideoItem(HomeMidNightMultipleListViewModel.this, searchRecommendBaseResponse.getResult().get(i));
                                images.add(itemViewModel);
                            }
                        }
                    }

                    //解码混淆字符串
                    private static String decodeForImage(String s) {
                        // Uses the same mod-4 XOR and invert scheme with a third set of masks.
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (cs[i] ^ 0x2f174));
                                    break;
                                case 1:
                                    builder.append((char) (cs[i] ^ 0x56d845ea));
                                    break;
                                case 2:
                                    builder.append((char) (cs[i] ^ 0x13bdbb5f));
                                    break;
                                default:
                                    builder.append((char) ~cs[i]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }

                    // The error is ignored here too, so the old images stay on screen.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Entries are mapped by type: 6 to a slide module, 7 to an image module and 9 to a new-videos
     * module; other types are skipped. For example, types 6, 9, 8 yield header, slide, new and
     * footer, which is four items.
     */
    public void buildItems(List<HomeMultipleEntry> list) {
        // Collected first so that addAll inserts everything in one change notification on the
        // observable list.
        List<HomeItemViewModel> tempViewModel = new ArrayList<>();
        // The header always comes first, even when no entry matches a known type.
        tempViewModel.add(new HeaderItem(this,decode("").intern()));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 6) {
                tempViewModel.add(new SlideVideosItem(this, list.get(i),decode("").intern()));
            } else if (list.get(i).getType() == 7) {
                tempViewModel.add(new ImageVideosItem(this, list.get(i),decode("").intern()));
            } else if (list.get(i).getType() == 9) {
                tempViewModel.add(new NewVideosItem(this, list.get(i),decode("").intern()));
            }
        }
        // The footer always comes last, after all matched modules.
        tempViewModel.add(new FooterItem(this,decode("").intern()));
        items.addAll(tempViewModel);
    }

    /**
     * The map sends pageIndex, a fixed 100 and a fixed 1 under decoded keys. When clear is false,
     * the results are appended after the existing items.
     */
    public void requestHomeData(boolean clear) {
        Map map = new HashMap();
        map.put(decode("").intern(), pageIndex);
        map.put(decode("").intern(), 100);
        map.put(decode("").intern(), 1);
        model.requestHomRecommendeMultipleVideoList(map).compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<HomeMultipleEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeMultipleEntry>> searchRecommendBaseResponse) {
                        // A response that is not ok changes nothing, so the loading indicator
                        // stays in whatever state it was.
                        if (searchRecommendBaseResponse.isOk()) {
                            // Clearing here, before the build, stops a refresh from showing the
                            // old modules twice.
                            if (clear) {
                                items.clear();
                                refreshEvent.call();
                            }
                            // Both indicators are hidden first; the empty branch below turns
                            // emptyVisible back on.
                            loadingVisible.set(false);
                            emptyVisible.set(false);
                            if (searchRecommendBaseResponse.getResult()!=null && searchRecommendBaseResponse.getResult().size() > 0) {
                                buildItems(searchRecommendBaseResponse.getResult());
                            }else {
                                emptyVisible.set(true);
                                loadingVisible.set(false);
                            }
                            // Fires for every ok response, the empty case included, so the view
                            // can end its refresh state.
                            dataLoadedEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the empty state but keeps any items already in the list.
                        loadingVisible.set(false);
                        emptyVisible.set(true);
                    }

                    //解码混淆字符串
                    private static String decodeForHome(String s) {
                        // Uses the same per-index XOR and invert scheme with its own masks.
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (cs[i] ^ 0x48141));
                                    break;
                                case 1:
                                    builder.append((char) (cs[i] ^ 0x588e6484));
                                    break;
                                case 2:
                                    builder.append((char) (cs[i] ^ 0xed95ce9a));
                                    break;
                                default:
                                    builder.append((char) ~cs[i]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }
                });
    }

    /**
     * Only stores the value; the next requestHomeData call sends it.
     */
    public void setPageIndex(int length) {
        this.pageIndex = length;
    }

    //解码混淆字符串
    private static String decode(String s) {
        // Shared by the request keys, the header and footer titles and the no-network toast. Uses
        // the same scheme as the nested decoders with its own masks, and empty input yields empty
        // output.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x3c935));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x58494821));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x1022dea4));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }


}
