/*
 * Wraps each call of ApiClient.getService() in a method with the same name and result type, so
 * screens use this class rather than the service. Methods with parameters first copy the map into
 * a new HashMap. The service then gets a HashMap of its own, later edits to the caller's map don't
 * reach it, and a null map throws NullPointerException before any call. Methods without parameters
 * pass straight through.
 */
package com.ys.resemble.data;

import app.codec.hexxor.ApiClient;

import com.ys.resemble.entity.BarrageListEntry;
import com.ys.resemble.entity.ChannnelFilterEntry;
import com.ys.resemble.entity.CollectionVideoEntry;
import com.ys.resemble.entity.CommentSuccessEntry;
import com.ys.resemble.entity.ExtensionRecordEntry;
import com.ys.resemble.entity.ExtensionShareEntry;
import com.ys.resemble.entity.FeedbackRecordEntry;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.entity.HomeTitleEntry;
import com.ys.resemble.entity.HomeVideoPageEntry;
import com.ys.resemble.entity.HotNewSearchEntry;
import com.ys.resemble.entity.MineUserInfo;
import com.ys.resemble.entity.RankVideoEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.ShortVideoListEntry;
import com.ys.resemble.entity.SpecialDetailEntry;
import com.ys.resemble.entity.SpecialList;
import com.ys.resemble.entity.SpecialListEnntry;
import com.ys.resemble.entity.SpecialMineCollectionEntry;
import com.ys.resemble.entity.UploadFileEntry;
import com.ys.resemble.entity.UrgeMoreEntry;
import com.ys.resemble.entity.UserDeviceEntity;
import com.ys.resemble.entity.VideoCollectionBeanEntry;
import com.ys.resemble.entity.VideoComment1Entry;
import com.ys.resemble.entity.VideoFreeEntry;
import com.ys.resemble.entity.VideoMoreEntry;
import com.ys.resemble.entity.VideoShareDataEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import me.goldze.mvvmhabit.http.BaseResponse;
import okhttp3.MultipartBody;

/**
 * Every screen loads through here; each call goes to the content server through {@link ApiClient}.
 */
public class AppRepository {
    /**
     * The copy widens Map<String, ?> to the HashMap the service takes; the keys and values are the
     * same objects.
     */
    public Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(Map<String, ?> map) {
        return ApiClient.getService().getHomeVideoList(new HashMap<>(map));
    }

    /**
     * Answers with the slide videos as a list of RecommandVideosEntity.
     */
    public Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(Map<String, ?> map) {
        return ApiClient.getService().getHomeVideoSlideList(new HashMap<>(map));
    }

    public Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(Map<String, ?> map) {
        return ApiClient.getService().getHomeTitleList(new HashMap<>(map));
    }

    /**
     * Takes no parameters, so nothing is copied.
     */
    public Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList() {
        return ApiClient.getService().getNewHotSearchVideoList();
    }

    public Single<BaseResponse<MineUserInfo>> getMineUserInfo(Map<String, ?> map) {
        return ApiClient.getService().getMineUserInfo(new HashMap<>(map));
    }

    /**
     * Shares the MineUserInfo result type with getMineUserInfo.
     */
    public Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(Map<String, ?> map) {
        return ApiClient.getService().getMineEditUserInfo(new HashMap<>(map));
    }

    /**
     * The multipart part is passed as given, with no copy as the map calls make.
     */
    public Single<BaseResponse<UploadFileEntry>> getUploadFile(MultipartBody.Part file) {
        return ApiClient.getService().getUploadFile(file);
    }

    /**
     * Answers with a UserDeviceEntity for the device parameters in the map.
     */
    public Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(Map<String, ?> map) {
        return ApiClient.getService().getInitUserDevice(new HashMap<>(map));
    }

    /**
     * Answers with a list of HomeMultipleEntry, the type the recommend module rows are built from.
     */
    public Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(Map<String, ?> map) {
        return ApiClient.getService().requestHomRecommendeMultipleVideoList(new HashMap<>(map));
    }

    /**
     * Answers with a list of RecommandVideosEntity, the same type the module rows wrap in their
     * items.
     */
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(Map<String, ?> map) {
        return ApiClient.getService().requestHomeModuleChangeVideoList(new HashMap<>(map));
    }

    /**
     * Unlike the change call, the answer is a single VideoMoreEntry rather than a list.
     */
    public Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(Map<String, ?> map) {
        return ApiClient.getService().requestHomeModuleMoreVideoList(new HashMap<>(map));
    }

    /**
     * Answers with a plain list of RecommandVideosEntity.
     */
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(Map<String, ?> map) {
        return ApiClient.getService().requestHomRecommendeMultipleGussLikeList(new HashMap<>(map));
    }

    /**
     * Both search calls answer with lists of RecommandVideosEntity but go to separate service
     * methods.
     */
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(Map<String, ?> map) {
        return ApiClient.getService().getSearchList(new HashMap<>(map));
    }

    /**
     * Takes no parameters and answers with the channel filter entries.
     */
    public Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter() {
        return ApiClient.getService().getChannelFilter();
    }

    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(Map<String, ?> map) {
        return ApiClient.getService().getSearchVideoList(new HashMap<>(map));
    }

    /**
     * Answers with one RecommandVideosEntity, not a list.
     */
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(Map<String, ?> map) {
        return ApiClient.getService().getHomeVideoDetailListNew(new HashMap<>(map));
    }

    /**
     * Answers with a VideoShareDataEntry for the video named in the map.
     */
    public Single<BaseResponse<VideoShareDataEntry>> getVideoShare(Map<String, ?> map) {
        return ApiClient.getService().getVideoShare(new HashMap<>(map));
    }

    /**
     * Answers with a list of RecommandVideosEntity.
     */
    public Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(Map<String, ?> map) {
        return ApiClient.getService().getGuessVideoList(new HashMap<>(map));
    }

    /**
     * Similar videos come back as SpecialListEnntry items, not as video entities.
     */
    public Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(Map<String, ?> map) {
        return ApiClient.getService().getSimilarVideoList(new HashMap<>(map));
    }

    /**
     * Answers with a VideoComment1Entry for the map's parameters.
     */
    public Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailCommentList(new HashMap<>(map));
    }

    /**
     * Adding a comment answers with a CommentSuccessEntry rather than a bare string.
     */
    public Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailAddComment(new HashMap<>(map));
    }

    /**
     * The delete answers with only a String payload inside BaseResponse.
     */
    public Single<BaseResponse<String>> requestHomeVideoDetailDelComment(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailDelComment(new HashMap<>(map));
    }

    /**
     * Answers with a list of BarrageListEntry.
     */
    public Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailBarrageList(new HashMap<>(map));
    }

    /**
     * Adding a barrage answers with a String payload.
     */
    public Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailAddBarrage(new HashMap<>(map));
    }

    /**
     * Feedback from the detail page answers with a String payload.
     */
    public Single<BaseResponse<String>> requestHomeVideoDetailFeedback(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailFeedback(new HashMap<>(map));
    }

    /**
     * The stay-time report answers with a String payload.
     */
    public Single<BaseResponse<String>> requestHomeVideoDetailStayTime(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailStayTime(new HashMap<>(map));
    }

    /**
     * Answers with a list of SpecialList.
     */
    public Single<BaseResponse<List<SpecialList>>> getSpecialNewList(Map<String, ?> map) {
        return ApiClient.getService().getSpecialNewList(new HashMap<>(map));
    }

    /**
     * Answers with one SpecialDetailEntry.
     */
    public Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(Map<String, ?> map) {
        return ApiClient.getService().getSpecialDetail(new HashMap<>(map));
    }

    /**
     * Shares the RankVideoEntry result type with getRankList.
     */
    public Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(Map<String, ?> map) {
        return ApiClient.getService().getSpecialDetailNewList(new HashMap<>(map));
    }

    /**
     * Answers with a RankVideoEntry.
     */
    public Single<BaseResponse<RankVideoEntry>> getRankList(Map<String, ?> map) {
        return ApiClient.getService().getRankList(new HashMap<>(map));
    }

    /**
     * Answers with a list of ShortVideoListEntry.
     */
    public Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(Map<String, ?> map) {
        return ApiClient.getService().getSmallVideoList(new HashMap<>(map));
    }

    /**
     * Answers with a CollectionVideoEntry.
     */
    public Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailCollection(new HashMap<>(map));
    }

    /**
     * Answers with a list of VideoCollectionBeanEntry.
     */
    public Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(Map<String, ?> map) {
        return ApiClient.getService().getVideoCollection(new HashMap<>(map));
    }

    /**
     * Answers with a String payload; requestHomeVideoDetailDelCollection is a separate call.
     */
    public Single<BaseResponse<String>> requestDelCollectionVideo(Map<String, ?> map) {
        return ApiClient.getService().requestDelCollectionVideo(new HashMap<>(map));
    }

    /**
     * Answers with a list of SpecialMineCollectionEntry.
     */
    public Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(Map<String, ?> map) {
        return ApiClient.getService().getMineCollectionSpecial(new HashMap<>(map));
    }

    /**
     * Answers with a String payload.
     */
    public Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(Map<String, ?> map) {
        return ApiClient.getService().requestHomeVideoDetailDelCollection(new HashMap<>(map));
    }

    /**
     * Takes a raw Map, so the copy is a raw HashMap and keys of any type pass without a
     * compile-time check.
     */
    public Single<BaseResponse<String>> getFeedBackSubmit(Map map) {
        return ApiClient.getService().getFeedBackSubmit(new HashMap<>(map));
    }

    /**
     * Answers with a list of FeedbackRecordEntry.
     */
    public Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(Map<String, ?> map) {
        return ApiClient.getService().getFeedBackRecord(new HashMap<>(map));
    }

    /**
     * Takes no parameters.
     */
    public Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo() {
        return ApiClient.getService().getExtensionShareInfo();
    }

    /**
     * Takes no parameters and answers with an ExtensionRecordEntry.
     */
    public Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord() {
        return ApiClient.getService().getExtensionShareRecord();
    }

    /**
     * Takes no parameters and answers with an UrgeMoreEntry.
     */
    public Single<BaseResponse<UrgeMoreEntry>> getActiveVip() {
        return ApiClient.getService().getActiveVip();
    }

    /**
     * Takes no parameters and answers with a VideoFreeEntry.
     */
    public Single<BaseResponse<VideoFreeEntry>> getLookVideoFree() {
        return ApiClient.getService().getLookVideoFree();
    }
}
