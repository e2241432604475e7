/*
 * Backs a channel screen that shows paged video search results narrowed by four filters: genre,
 * region, year and sort. loadChannelFilter fetches filter groups, and parseFilters routes the
 * group whose id matches channelType into the four option lists. loadVideos sends channelType, the
 * four filter strings and page to the repository, then appends results and advances page. The
 * select methods mark one option, store its value, clear the list and reload from page one. The
 * view is driven through the observable flags and the one-shot events, and the mutable fields
 * page, channelType and the filter strings are read by every request.
 */
package com.ys.resemble.ui.channelcontent;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.core.common.ui.channel.FilterItemViewModel;
import app.core.common.ui.channel.FilterOptionViewModel;
import app.ui.channel.item.ChannelItemViewModel;
import app.account.AccountUtils;
import app.common.core.util.RetryWhenHandler;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ChannnelFilterEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;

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

public class ChannelViewModel extends BaseViewModel<AppRepository> {
    /**
     * Starts true, so every select method ignores taps until the first video response arrives;
     * both onSuccess and onError set it back to false.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> showError = new ObservableField<>(false);
    /**
     * Cleared when the filter request succeeds or fails, or when a video response is not ok;
     * onReset sets it again before reloading.
     */
    public ObservableField<Boolean> showFilterLoading = new ObservableField<>(true);
    /**
     * Each select method sets this before reloading, and any video response clears it.
     */
    public ObservableField<Boolean> videosLoading = new ObservableField<>(false);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);

    public ObservableField<String> title = new ObservableField<>("");

    /**
     * finishRefreshEvent fires after a successful refresh and after a not-ok response;
     * finishLoadMoreEvent fires whenever a page comes back empty.
     */
    public SingleLiveEvent<Void> finishRefreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadMoreEvent = new SingleLiveEvent<>();

    /**
     * Fires after every ok response with a non-null result, including an empty page.
     */
    public SingleLiveEvent<Void> loadCompleteEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> scrollToTopEvent = new SingleLiveEvent<>();

    /**
     * Carries the index of the genre option that matches the current genre, set by
     * setGenreOptions.
     */
    public SingleLiveEvent<Integer> selectedTabEvent = new SingleLiveEvent<>();

    /**
     * Holds one item view model per returned video, appended page after page and cleared only when
     * page 1 arrives or a filter changes.
     */
    public ObservableList<ChannelItemViewModel> videoItems = new ObservableArrayList<>();
    public ItemBinding<ChannelItemViewModel> videoItemBinding =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.set(12, R.layout.item_channnel_search_result));

    public ObservableList<FilterItemViewModel> filterItems = new ObservableArrayList<>();
    public ItemBinding<FilterItemViewModel> filterItemBinding =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.set(12, R.layout.item_channnel_filter));


    /**
     * The four option lists all use the same layout; their items are built with type 1 for genre,
     * 2 for region, 3 for year and 4 for sort.
     */
    public ObservableList<FilterOptionViewModel> genreOptions = new ObservableArrayList<>();
    public ItemBinding<FilterOptionViewModel> genreOptionBinding =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.set(12, R.layout.item_channnel_filter_common));

    public ObservableList<FilterOptionViewModel> regionOptions = new ObservableArrayList<>();
    public ItemBinding<FilterOptionViewModel> regionOptionBinding =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.set(12, R.layout.item_channnel_filter_common));
    public ObservableList<FilterOptionViewModel> yearOptions = new ObservableArrayList<>();
    public ItemBinding<FilterOptionViewModel> yearOptionBinding =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.set(12, R.layout.item_channnel_filter_common));

    public ObservableList<FilterOptionViewModel> sortOptions = new ObservableArrayList<>();
    public ItemBinding<FilterOptionViewModel> sortOptionBinding =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.set(12, R.layout.item_channnel_filter_common));

    public BindingCommand backCommand = new BindingCommand<>(this::onBack);

    public BindingCommand searchCommand = new BindingCommand<>(this::openSearch);
    public BindingCommand resetCommand = new BindingCommand<>(this::onReset);

    private void onBack() {
        finish();
    }

    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }

    /**
     * The network check runs before the fast-click guard, so an offline tap always shows the
     * toast.
     */
    private void onReset() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        showError.set(false);
        showFilterLoading.set(true);
        // Emptying the filters before reloading makes setGenreOptions select the first genre
        // option, and page 1 is requested with no filters.
        region = "";
        genre = "";
        year = "";
        sort = "";
        // The two requests run independently; the video list does not wait for the filter options.
        loadChannelFilter();
        loadVideos(true);
    }

    /**
     * Next page to request: loadVideos(true) resets it to 1, and each ok non-null result adds one,
     * so a refresh that returns page 1 leaves it at 2 for the next loadVideos(false).
     */
    public int page = 1;
    /**
     * Sent with every search, used to pick the matching filter entry, and chosen among four
     * prefixes in buildQueryString.
     */
    public int channelType = 1;
    public ObservableField<String> keyword = new ObservableField<>();
    //筛选数据
    public String region = "";
    public String genre = "";
    public String year = "";
    public String sort = "";

    public ChannelViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Retries go through RetryWhenHandler before the scheduler and error transformers are applied;
     * failure only switches the screen to the error state.
     */
    public void loadChannelFilter() {
        model.getChannelFilter()
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<ChannnelFilterEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registering the disposable with the base view model ties the request to
                        // its lifecycle.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChannnelFilterEntry>> response) {
                        showError.set(false);
                        showFilterLoading.set(false);
                        // parseFilters clears filterItems and rebuilds the option lists from the
                        // returned groups.
                        parseFilters(response.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFilterLoading.set(false);
                        showError.set(true);
                    }
                });
    }



    /**
     * Pass true to start over from page 1 with the loading flag shown; pass false to fetch the
     * current page as a load-more.
     */
    public void loadVideos(boolean refresh) {
        if (refresh) {
            page = 1;
            loading.set(true);
        }
        // Six parameters are sent: channel type, genre, region, year, sort and page number.
        Map<String, Object> params = new HashMap<>();
        params.put(decodeString("").intern(), channelType);
        params.put(decodeString("").intern(), genre);
        params.put(decodeString("").intern(), region);
        params.put(decodeString("").intern(), year);
        params.put(decodeString("").intern(), sort);
        params.put(decodeString("").intern(), page);
        model.getSearchVideoList(params)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> response) {
                        loading.set(false);
                        if (response.isOk()) {
                            // An ok response with a null result only clears loading; the list,
                            // page and events are left unchanged.
                            if (response.getResult() != null) {
                                // The check is on page rather than refresh, so any request for
                                // page 1 replaces the list instead of appending to it.
                                if (page == 1) {
                                    videoItems.clear();
                                }
                                if (refresh)
                                    finishRefreshEvent.call();

                                videosLoading.set(false);
                                showError.set(false);

                                if (response.getResult() != null && response.getResult().size() > 0) {
                                    showEmpty.set(false);
                                    for (int i = 0; i < response.getResult().size(); i++) {
                                        ChannelItemViewModel itemViewModel = new ChannelItemViewModel(ChannelViewModel.this, response.getResult().get(i));
                                        videoItems.add(itemViewModel);
                                    }

                                } else {
                                    // An empty first page shows the empty view, and any empty page
                                    // still fires finishLoadMoreEvent so the list stops loading
                                    // more.
                                    if (page == 1) {
                                        videosLoading.set(false);
                                        showEmpty.set(true);
                                    }
                                    finishLoadMoreEvent.call();
                                }
                                // Advances even after an empty page, so a second load-more after
                                // page 3 came back empty asks for page 5.
                                page++;
                                loadCompleteEvent.call();

                            }

                        } else {
                            //刷新请求失败，显示无频道
                            finishRefreshEvent.call();
                            // A not-ok response is shown as an empty list rather than an error,
                            // and the filter and video loaders are hidden.
                            showEmpty.set(true);
                            showFilterLoading.set(false);
                            showError.set(false);
                            videosLoading.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the empty view and shows the error view instead.
                        loading.set(false);
                        showEmpty.set(false);
                        showFilterLoading.set(false);
                        showError.set(true);
                        videosLoading.set(false);

                    }
                });
    }

    /**
     * Opens the detail screen with the video id in a bundle; repeated taps caught by the
     * fast-click guard are dropped.
     */
    public void openVideoDetail(RecommandVideosEntity entity) {

        if (AccountUtils.isFastClick()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(decodeString("").intern(), entity.getId());
        startActivity(VideoPlayDetailActivity.class, bundle);
    }

    /**
     * Runs only after loading has cleared; tapping the option that is already selected returns
     * with nothing reloaded.
     */
    public void selectGenre(int position, String value) {
        if (loading.get()) {
            return;
        }
        // One pass marks the tapped option selected and clears every other one, so at most one
        // genre stays highlighted.
        for (int i = 0; i < genreOptions.size(); i++) {
            if (position == i && !genreOptions.get(position).selected.get()) {//点击了一个未选中的类型
                genreOptions.get(position).selected.set(true);

            } else if (position == i) {
                //处于选中状态，再次点击 直接return
                return;
            } else {
                genreOptions.get(i).selected.set(false);
            }
        }
        // One option label, compared with a decoded constant, clears the genre filter instead of
        // being sent as a value.
        if (value.equals(decodeString("").intern())) {
            genre = "";
        } else {
            genre = value;
        }
        // The list is cleared and scrolled to the top before the refresh, so page 1 fills an empty
        // list from the start.
        videoItems.clear();
        showEmpty.set(false);
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);
    }

    /**
     * Same flow as selectGenre, applied to regionOptions and the region field.
     */
    public void selectRegion(int position, String value) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < regionOptions.size(); i++) {
            if (position == i && !regionOptions.get(position).selected.get()) {//点击了一个未选中的类型
                regionOptions.get(position).selected.set(true);

            } else if (position == i) {
                //处于选中状态，再次点击 直接return
                return;
            } else {
                regionOptions.get(i).selected.set(false);
            }
        }
        if (value.equals(decodeString("").intern())) {
            region = "";
        } else {
            region = value;
        }
        showEmpty.set(false);
        videoItems.clear();
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);
    }

    /**
     * Same flow as selectGenre, applied to yearOptions and the year field.
     */
    public void selectYear(int position, String value) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < yearOptions.size(); i++) {
            if (position == i && !yearOptions.get(position).selected.get()) {//点击了一个未选中的类型
                yearOptions.get(position).selected.set(true);

            } else if (position == i) {
                //处于选中状态，再次点击 直接return
                return;
            } else {
                yearOptions.get(i).selected.set(false);
            }
        }
        if (value.equals(decodeString("").intern())) {
            year = "";
        } else {
            year = value;
        }
        showEmpty.set(false);
        videoItems.clear();
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);
    }


    /**
     * Same flow as selectGenre, applied to sortOptions and the sort field; the new sort reaches
     * buildQueryString only when a year is set.
     */
    public void selectSort(int position, String value) {
        if (loading.get()) {
            return;
        }
        for (int i = 0; i < sortOptions.size(); i++) {
            if (position == i && !sortOptions.get(position).selected.get()) {//点击了一个未选中的类型
                sortOptions.get(position).selected.set(true);

            } else if (position == i) {
                //处于选中状态，再次点击 直接return
                return;
            } else {
                sortOptions.get(i).selected.set(false);
            }
        }
        if (value.equals(decodeString("").intern())) {
            sort = "";
        } else {
            sort = value;
        }

        showEmpty.set(false);
        videoItems.clear();
        videosLoading.set(true);
        scrollToTopEvent.call();
        loadVideos(true);
    }


    /**
     * With genre empty the first option is selected; otherwise the option equal to genre is
     * selected and its index is reported, so options [A, B, C] with genre B select B and send 1.
     * If nothing matches, no option is selected and 0 is sent.
     */
    public void setGenreOptions(List<String> options) {
        genreOptions.clear();
        int selectPosition = 0;
        for (int i = 0; i < options.size(); i++) {
            if (StringUtils.isEmpty(genre)) {
                FilterOptionViewModel filterOptionViewModel = new FilterOptionViewModel(ChannelViewModel.this, options.get(i), i, 1);
                if (i == 0) {
                    filterOptionViewModel.selected.set(true);
                }
                genreOptions.add(filterOptionViewModel);
            } else {
                if (options.get(i).equals(genre)) {
                    FilterOptionViewModel filterOptionViewModel = new FilterOptionViewModel(ChannelViewModel.this, options.get(i), i, 1);
                    filterOptionViewModel.selected.set(true);
                    selectPosition = i;
                    genreOptions.add(filterOptionViewModel);
                } else {
                    FilterOptionViewModel filterOptionViewModel = new FilterOptionViewModel(ChannelViewModel.this, options.get(i), i, 1);
                    genreOptions.add(filterOptionViewModel);
                }
            }
        }
        selectedTabEvent.setValue(selectPosition);


    }

    /**
     * Unlike genre, the region, year and sort lists are rebuilt with no option marked selected.
     */
    public void setRegionOptions(List<String> options) {
        regionOptions.clear();
        for (int i = 0; i < options.size(); i++) {
            FilterOptionViewModel filterOptionViewModel = new FilterOptionViewModel(ChannelViewModel.this, options.get(i), i, 2);
            regionOptions.add(filterOptionViewModel);
        }
    }

    public void setYearOptions(List<String> options) {
        yearOptions.clear();
        for (int i = 0; i < options.size(); i++) {
            FilterOptionViewModel filterOptionViewModel = new FilterOptionViewModel(ChannelViewModel.this, options.get(i), i, 3);
            yearOptions.add(filterOptionViewModel);
        }
    }

    public void setSortOptions(List<String> options) {
        sortOptions.clear();
        for (int i = 0; i < options.size(); i++) {
            FilterOptionViewModel filterOptionViewModel = new FilterOptionViewModel(ChannelViewModel.this, options.get(i), i, 4);
            sortOptions.add(filterOptionViewModel);
        }
    }


    /**
     * Only the entry whose id equals channelType is used, and each of its groups is routed by name
     * to one of the four setters; groups with other names are ignored, and entries for other
     * channels are only logged.
     */
    public void parseFilters(List<ChannnelFilterEntry> filters) {
        filterItems.clear();
        for (int i = 0; i < filters.size(); i++) {
            ChannnelFilterEntry entry = filters.get(i);
            // The log line joins the entry id, the entry name and the current channelType.
            String data = decodeString("").intern() + entry.getId() + decodeString("").intern()
                    + entry.getName() + decodeString("").intern() + channelType;
            Log.i(decodeString("").intern(), data);
            //当前只处理满足当前频道id的数据
            if (entry.getId() == channelType && entry.getMsg() != null && entry.getMsg().size() > 0) {
                for (int j = 0; j < entry.getMsg().size(); j++) {
                    if (entry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                        setGenreOptions(entry.getMsg().get(j).getData());
                    } else if (entry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                        setRegionOptions(entry.getMsg().get(j).getData());
                    } else if (entry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                        setYearOptions(entry.getMsg().get(j).getData());
                    } else if (entry.getMsg().get(j).getName().equals(decodeString("").intern())) {
                        setSortOptions(entry.getMsg().get(j).getData());
                    }
                }

            }
        }

    }

    /**
     * The prefix depends on channelType from 1 to 4, and any other value leaves it empty. Each
     * non-empty filter is appended after a separator, so region R and year Y with genre and sort
     * empty give prefix + sep + R + sep + Y.
     */
    public String buildQueryString(){
        StringBuilder stringBuilder=new StringBuilder();
        String id="";
        switch (channelType){
            case 1:
                id=decodeString("").intern();
                break;
            case 2:
                id=decodeString("").intern();
                break;
            case 3:
                id=decodeString("").intern();
                break;
            case 4:
                id=decodeString("").intern();
                break;

        }
        String separator=decodeString("").intern();

        // The sort option is only appended together with a year
        stringBuilder.append(id)
                .append(StringUtils.isEmpty(genre)?"":separator+genre)
                .append(StringUtils.isEmpty(region)?"":separator+region)
                .append(StringUtils.isEmpty(year)?"":separator+year+(StringUtils.isEmpty(sort)?"":separator+sort));


        return  stringBuilder.toString();
    }

    // Decodes an obfuscated string constant
    private static String decodeString(String s) {
        // Each character is changed by its index modulo 4: the first three positions are XORed
        // with a constant and cast back to char, so only the low 16 bits of that constant matter,
        // and the fourth position is bitwise complemented. The output has the same length as the
        // input.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x525d3));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59ef9cf9));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xe37e566d));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
