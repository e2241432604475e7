/*
 * Drives a filtered video-browse screen. loadFilters fetches the channels and their filter groups,
 * and setChannelFilters turns them into channel tabs and option lists, then starts the first video
 * load for the first channel. Each select handler keeps a single selection in its list, rewrites
 * channelId or one filter string, and calls loadVideos(true). loadVideos sends channelId, the four
 * filters and page to the repository and fills videoItems. The observable flags and one-shot
 * events carry all feedback to the view, and the loading flag blocks every selection while a
 * refresh is still waiting for its response.
 */
package com.ys.resemble.ui.channelcontent.lookcategory;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.main.base.ui.channel.look.FilterCommonItem;
import app.main.base.ui.channel.look.FilterItem;
import app.channel.look.LookChannelItem;
import app.common.core.util.RetryWhenHandler;
import app.account.AccountUtils;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ChannnelFilterEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class LookChannelViewModel extends BaseViewModel<AppRepository> {
    /**
     * Next page to request: reset to 1 by a refresh and incremented after every ok response with a
     * non-null result, even an empty one.
     */
    public int page=1;
    /**
     * Starts true, so every select handler returns early until the first loadVideos response or
     * error clears it.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> showError = new ObservableField<>(false);
    public ObservableField<Boolean> showFilterLoading = new ObservableField<>(true);
    /**
     * Overwritten with the first channel's id in setChannelFilters and with the tapped channel's
     * id in selectChannel; buildQueryString maps the values 1 to 4 to a prefix.
     */
    public int channelId = 1;//默认为获取第一个频道的数据
    /**
     * All four filter strings go into every video request, and buildQueryString leaves out any
     * that are empty.
     */
    public String regionFilter = "";
    public String categoryFilter = "";
    public String yearFilter = "";
    public String sortFilter = "";
    //视频数据
    public ObservableField<Boolean> videosLoading = new ObservableField<>(false);
    /**
     * Set true on an empty first page or a not-ok response, and cleared by every selection and by
     * errors.
     */
    public ObservableField<Boolean> showEmptyList = new ObservableField<>(false);
    /**
     * Fires on a refresh whose ok response has a non-null result, and on every not-ok response.
     */
    public SingleLiveEvent<Void> finishRefreshing = new SingleLiveEvent<>();
    /**
     * Fires whenever a page comes back with no items, whatever the page number.
     */
    public SingleLiveEvent<Void> noMoreData = new SingleLiveEvent<>();
    /**
     * Fires after every ok response with a non-null result, so a load-more indicator stops even
     * when noMoreData also fires.
     */
    public SingleLiveEvent<Void> finishLoadMore = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();

    /**
     * Raised before every selection-triggered reload so the list starts at the top.
     */
    public SingleLiveEvent<Void> scrollToTopEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> selectTabEvent = new SingleLiveEvent<>();

    /**
     * Each element wraps one response entity and holds a back reference to this view model.
     */
    public ObservableList<LookChannelItem> videoItems = new ObservableArrayList<>();
    /**
     * All five item bindings ignore position and item: each row uses binding variable 12 with one
     * fixed layout per list.
     */
    public ItemBinding<LookChannelItem> videoItemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(12, R.layout.item_look_channnel_search_result);
    });

    public ObservableList<FilterItem> filterItems = new ObservableArrayList<>();
    public ItemBinding<FilterItem> filterItemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(12, R.layout.item_look_channnel_filter);
    });

    public ObservableList<FilterCommonItem> categoryItems = new ObservableArrayList<>();
    public ItemBinding<FilterCommonItem> categoryItemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(12, R.layout.item_look_channnel_filter_common);
    });
    public ObservableList<FilterCommonItem> regionItems = new ObservableArrayList<>();
    public ItemBinding<FilterCommonItem> regionItemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(12, R.layout.item_look_channnel_filter_common);
    });
    public ObservableList<FilterCommonItem> yearItems = new ObservableArrayList<>();
    public ItemBinding<FilterCommonItem> yearItemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(12, R.layout.item_look_channnel_filter_common);
    });
    public ObservableList<FilterCommonItem> sortItems = new ObservableArrayList<>();
    public ItemBinding<FilterCommonItem> sortItemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(12, R.layout.item_look_channnel_filter_common);
    });
    /**
     * Only forwards to retryEvent; what is reloaded is left to whoever observes it.
     */
    public BindingCommand retryCommand = new BindingCommand<>(this::onRetry);
    private void onRetry() {
        retryEvent.call();
    }

    public SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    public BindingCommand refreshCommand = new BindingCommand<>(this::onRefresh);

    /**
     * Filters are cleared before loadFilters because setChannelFilters rebuilds the option lists
     * and starts a page-1 load with whatever filter strings are set at that moment.
     */
    private void onRefresh() {
        // Without a network, a toast is shown and no flag changes.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        // A rapid repeat tap, as judged by AccountUtils.isFastClick, is dropped before any state
        // changes.
        if (AccountUtils.isFastClick()) {
            return;
        }
        showError.set(false);
        showFilterLoading.set(true);

        regionFilter = "";
        categoryFilter = "";
        yearFilter = "";
        sortFilter = "";
        loadFilters();
    }

    public LookChannelViewModel(@NonNull Application application, AppRepository appRepository) {
        super(application, appRepository);

    }

    /**
     * The request is retried through RetryWhenHandler and passed through handleErrors and
     * applySchedulers. Its disposable is registered with addSubscribe so the view model's
     * subscription handling owns it.
     */
    public void loadFilters() {
        model.getChannelFilter()
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::handleErrors)
                .compose(RxTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<List<ChannnelFilterEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChannnelFilterEntry>> baseResponse) {
                        // A non-empty list hands off to setChannelFilters, while a null or empty
                        // result shows the error view instead of tabs.
                        showError.set(false);
                        showFilterLoading.set(false);
                        if (baseResponse.getResult() != null && baseResponse.getResult().size() != 0) {
                            setChannelFilters(baseResponse.getResult());
                        } else {
                            showFilterLoading.set(false);
                            showError.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the filter spinner is hidden and the error view shown;
                        // nothing else is reset.
                        showFilterLoading.set(false);
                        showError.set(true);
                    }

                    // Decodes an obfuscated string constant.
                    private static String decodeFilterString(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            // Characters are transformed in a cycle of four: positions 0 to 2 are
                            // XORed with fixed keys, and the char cast keeps only the low 16 bits;
                            // position 3 is bitwise complemented.
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (cs[i] ^ 0x2ede5));
                                    break;
                                case 1:
                                    builder.append((char) (cs[i] ^ 0x56d7d52c));
                                    break;
                                case 2:
                                    builder.append((char) (cs[i] ^ 0xee963ac1));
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
     * A refresh (isRefresh true) restarts at page 1 and shows loading, while a load-more keeps
     * page and leaves loading alone. For example, after a refresh whose ok response returns 20
     * items, page is 2, so loadVideos(false) requests page 2 and appends to videoItems.
     */
    public void loadVideos(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            loading.set(true);
        }
        // Six entries go out with each request: channelId, category, region, year, sort and page,
        // each under a key built by decodeString.
        Map params = new HashMap<>();
        params.put(decodeString("").intern(),channelId);
        params.put(decodeString("").intern(),categoryFilter);
        params.put(decodeString("").intern(),regionFilter);
        params.put(decodeString("").intern(),yearFilter);
        params.put(decodeString("").intern(),sortFilter);
        params.put(decodeString("").intern(),page);

        // The same retry, error and scheduler pipeline as loadFilters, with the disposable
        // registered through addSubscribe.
        model.getSearchVideoList(params)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::handleErrors)
                .compose(RxTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RecommandVideosEntity>> baseResponse) {
                        loading.set(false);
                        // An ok response with a null result only clears loading; the refresh,
                        // load-more and spinner states stay as they were.
                        if (baseResponse.isOk()){//获取响应成功
                            if (baseResponse.getResult()!= null){
                                // Page 1 replaces the list instead of appending, so a refresh from
                                // a channel tap, which does not clear videoItems first, still ends
                                // with only fresh rows.
                                if (page == 1) {
                                    videoItems.clear();
                                }
                                if (isRefresh) {
                                    finishRefreshing.call();
                                }
                                videosLoading.set(false);
                                showError.set(false);
                                if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                    showEmptyList.set(false);
                                    // Each entity is wrapped in a LookChannelItem and appended in
                                    // response order.
                                    for (int i = 0; i < baseResponse.getResult().size(); i++) {
                                        LookChannelItem item = new LookChannelItem(LookChannelViewModel.this, baseResponse.getResult().get(i));
                                        videoItems.add(item);
                                    }
                                } else {
                                    // An empty page shows the empty view only when it is the first
                                    // page; on a later page the loaded rows stay and only
                                    // noMoreData fires.
                                    if (page == 1){
                                        videosLoading.set(false);
                                        showEmptyList.set(true);
                                    }
                                    noMoreData.call();
                                }
                                // Advanced even after an empty page, so a further load-more asks
                                // for the page after that.
                                page++;//维护变量
                                finishLoadMore.call();
                            }
                        } else {
                            // A not-ok response stops the refresh and shows the empty view with
                            // spinners and the error hidden; page is left unchanged.
                            finishRefreshing.call();
                            showEmptyList.set(true);
                            showFilterLoading.set(false);
                            showError.set(false);
                            videosLoading.set(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On error page is not advanced, so loading again requests the same page,
                        // and the error view replaces the empty view.
                        loading.set(false);
                        showEmptyList.set(false);
                        showFilterLoading.set(false);
                        showError.set(true);
                        videosLoading.set(false);
                    }

                    // Decodes an obfuscated string constant.
                    private static String decodeVideoString(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (cs[i] ^ 0x28890));
                                    break;
                                case 1:
                                    builder.append((char) (cs[i] ^ 0x56afb23e));
                                    break;
                                case 2:
                                    builder.append((char) (cs[i] ^ 0x7a625dc5));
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
     * Drops rapid repeat taps, then starts VideoPlayDetailActivity with the entity's id in the
     * bundle under a key built by decodeString.
     */
    public void openVideoDetail(RecommandVideosEntity videoEntity) {
        if (AccountUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(decodeString("").intern(), videoEntity.getId());
        startActivity(VideoPlayDetailActivity.class, bundle);

    }

    /**
     * Ignored while a refresh is pending. The loop selects the tapped tab and clears the others.
     * For example, with tab 0 selected and tab 2 tapped, tabs 0 and 1 are cleared and tab 2 set.
     * Tapping the already selected tab returns from inside the loop, leaving filters, channelId
     * and videos untouched.
     */
    public void selectChannel(int position, ChannnelFilterEntry channnelFilterEntry) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < filterItems.size(); i++) {
            if (position == i) {
                if (!filterItems.get(position).selected.get()) {
                    filterItems.get(position).selected.set(true);
                } else {
                    return;
                }
            } else {
                //除了点击的其他全部变为未选中
                filterItems.get(i).selected.set(false);
            }
        }

        // A channel switch resets all four filters, then rebuilds option lists from the channel's
        // msg groups, matching each group name against four strings from decodeString. A group
        // matching none is skipped, and a list whose group is absent keeps its previous items.
        regionFilter = "";
        categoryFilter = "";
        yearFilter = "";
        sortFilter = "";
        channelId = channnelFilterEntry.getId();
        if (channnelFilterEntry.getMsg() != null && channnelFilterEntry.getMsg().size() > 0) {
            for (int i = 0; i < channnelFilterEntry.getMsg().size(); i++) {
                if (channnelFilterEntry.getMsg().get(i).getName().equals(decodeString("").intern())) {
                    buildCategoryItems(channnelFilterEntry.getMsg().get(i).getData());
                } else if (channnelFilterEntry.getMsg().get(i).getName().equals(decodeString("").intern())) {
                    buildRegionItems(channnelFilterEntry.getMsg().get(i).getData());
                } else if (channnelFilterEntry.getMsg().get(i).getName().equals(decodeString("").intern())) {
                    buildYearItems(channnelFilterEntry.getMsg().get(i).getData());
                } else if (channnelFilterEntry.getMsg().get(i).getName().equals(decodeString("").intern())) {
                    buildSortItems(channnelFilterEntry.getMsg().get(i).getData());
                }
            }
        }
        // Unlike the option handlers, videoItems is not cleared here; the page-1 response clears
        // it, so old rows stay visible until then.
        showEmptyList.set(false);
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);

    }

    /**
     * Ignored while a refresh is pending. The same single-selection loop as selectChannel applies,
     * including the early return when the tapped option is already selected.
     */
    public void selectCategory(int position, String categoryStr) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < categoryItems.size(); i++) {
            if (position == i) {
                if (!categoryItems.get(position).selected.get()) {
                    categoryItems.get(position).selected.set(true);
                } else {
                    return;
                }
            } else {
                //除了点击的其他全部变为未选中
                categoryItems.get(i).selected.set(false);
            }
        }
        // One value built by decodeString is stored as an empty filter; any other string becomes
        // the category filter verbatim.
        if (categoryStr.equals(decodeString("").intern())) {
            categoryFilter = "";
        } else {
            categoryFilter = categoryStr;
        }
        // Clearing before the reload, not only on the page-1 response, empties the list at once
        // and hides the empty view while the spinner shows.
        videoItems.clear();
        showEmptyList.set(false);
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);

    }

    /**
     * Same flow as selectCategory, but for regionItems and regionFilter.
     */
    public void selectRegion(int position, String region) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < regionItems.size(); i++) {
            if (position == i) {
                if (!regionItems.get(position).selected.get()) {
                    regionItems.get(position).selected.set(true);
                } else {
                    return;
                }
            } else {
                //除了点击的其他全部变为未选中
                regionItems.get(i).selected.set(false);
            }
        }
        // As with category, one value built by decodeString maps to an empty region filter.
        if (region.equals(decodeString("").intern())) {
            regionFilter = "";
        } else {
            regionFilter = region;
        }

        showEmptyList.set(false);
        videoItems.clear();
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);
    }

    /**
     * Same flow as selectCategory, but for yearItems and yearFilter.
     */
    public void selectYear(int position, String year) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < yearItems.size(); i++) {
            if (position == i) {
                if (!yearItems.get(position).selected.get()) {
                    yearItems.get(position).selected.set(true);
                } else {
                    return;
                }
            } else {
                //除了点击的其他全部变为未选中
                yearItems.get(i).selected.set(false);
            }
        }
        // One value built by decodeString maps to an empty year filter; any other string is used
        // as given.
        if (year.equals(decodeString("").intern())) {
            yearFilter = "";
        } else {
            yearFilter = year;
        }
        showEmptyList.set(false);
        videoItems.clear();
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);

    }

    /**
     * Same flow as selectCategory, but for sortItems and sortFilter.
     */
    public void selectSort(int position, String sort) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < sortItems.size(); i++) {
            if (position == i) {
                if (!sortItems.get(position).selected.get()) {
                    sortItems.get(position).selected.set(true);
                } else {
                    return;
                }
            } else {
                //除了点击的其他全部变为未选中
                sortItems.get(i).selected.set(false);
            }
        }
        // One value built by decodeString maps to an empty sort filter; any other string is used
        // as given.
        if (sort.equals(decodeString("").intern())) {
            sortFilter = "";
        } else {
            sortFilter = sort;
        }
        showEmptyList.set(false);
        videoItems.clear();
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);

    }

    /**
     * Replaces regionItems wholesale, giving each item its index in the list; a null list throws
     * at size().
     */
    public void buildRegionItems(List<String> regionList) {
        regionItems.clear();
        for (int i = 0; i < regionList.size(); i++) {
            FilterCommonItem item = new FilterCommonItem(LookChannelViewModel.this, regionList.get(i), i, 2/*副标题:地区*/);
            regionItems.add(item);
        }
    }

    /**
     * Each tab is built with the channelId current before the loop, which is 1 on a fresh view
     * model. At index 0, channelId becomes the first channel's id and loadVideos(true) is called
     * before that channel's option lists are built, so the request uses the filter strings already
     * set. Channels after the first only become tabs.
     */
    public void setChannelFilters(List<ChannnelFilterEntry> channnels) {
        filterItems.clear();
        for (int i = 0; i < channnels.size(); i++) {
            ChannnelFilterEntry channnelEntry = channnels.get(i);
            FilterItem item = new FilterItem(this, channnelEntry, i, channelId);
            filterItems.add(item);
            if (i == 0) {//默认展开第一个
                channelId = channnelEntry.getId();//获取第一个的id
                videosLoading.set(true);
                //默认选中第一个并执行对应的逻辑
                loadVideos(true);

                if (channnelEntry.getMsg() != null && channnelEntry.getMsg().size() > 0) {//加载过滤器数据
                    for (int j = 0; j < channnelEntry.getMsg().size(); j++) {
                        // Same group-name matching as selectChannel: unmatched groups are ignored,
                        // and a missing group leaves that option list as it was.
                        if (channnelEntry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                            buildCategoryItems(channnelEntry.getMsg().get(j).getData());
                        } else if (channnelEntry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                            buildRegionItems(channnelEntry.getMsg().get(j).getData());
                        } else if (channnelEntry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                            buildYearItems(channnelEntry.getMsg().get(j).getData());
                        } else if (channnelEntry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                            buildSortItems(channnelEntry.getMsg().get(j).getData());
                        }
                    }
                }


            }
        }
    }

    /**
     * Replaces sortItems wholesale, giving each item its index in the list; a null list throws at
     * size().
     */
    public void buildSortItems(List<String> sortList) {
        sortItems.clear();
        for (int i = 0; i < sortList.size(); i++) {
            FilterCommonItem item = new FilterCommonItem(LookChannelViewModel.this, sortList.get(i), i, 4/*副标题:排序*/);
            sortItems.add(item);
        }
    }

    /**
     * The prefix comes from channelId 1 to 4, and any other id gives an empty prefix. Each
     * non-empty filter is then appended after the separator in the order category, region, year,
     * sort. For example, with channelId 2, category "A", empty region, year "B" and empty sort,
     * the result is prefix2 + sep + "A" + sep + "B".
     */
    public String buildQueryString() {
        String channelFrontName = channelId == 1 ? decodeString("").intern() : channelId == 2 ? decodeString("").intern() :
                channelId == 3 ? decodeString("").intern() : channelId == 4 ? decodeString("").intern() : "";
        String separator = decodeString("").intern();
        return channelFrontName + (StringUtils.isEmpty(categoryFilter) ? "" : separator + categoryFilter) + (StringUtils.isEmpty(regionFilter) ? "" : separator + regionFilter)+ (StringUtils.isEmpty(yearFilter) ? "" : separator + yearFilter)+ (StringUtils.isEmpty(sortFilter) ? "" : separator + sortFilter);
    }

    /**
     * Replaces categoryItems wholesale, giving each item its index in the list; a null list throws
     * at size().
     */
    public void buildCategoryItems(List<String> categoryList) {
        categoryItems.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            FilterCommonItem item = new FilterCommonItem(LookChannelViewModel.this, categoryList.get(i), i, 1 /*副标题:类别*/);
            categoryItems.add(item);
        }
    }

    /**
     * Replaces yearItems wholesale, giving each item its index in the list; a null list throws at
     * size().
     */
    public void buildYearItems(List<String> yearList) {
        yearItems.clear();
        for (int i = 0; i < yearList.size(); i++) {
            FilterCommonItem item = new FilterCommonItem(LookChannelViewModel.this, yearList.get(i), i, 3/*副标题:年份*/);
            yearItems.add(item);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // Characters are transformed by position modulo 4: positions 0 to 2 are XORed with
            // fixed keys, and the char cast keeps only the low 16 bits; every fourth character is
            // bitwise complemented. Callers intern the result, so equal strings share one
            // instance.
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x37f70));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x582d9178));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x52cc60ce));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
