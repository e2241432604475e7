/*
 * Declares the content server's HTTP endpoints for Retrofit, which builds the implementation. Each
 * method returns a Single that emits one BaseResponse wrapping the typed payload, or an error if
 * the call or the parsing fails. GET methods send their map as query parameters and form POST
 * methods send it as url-encoded fields. Paths are resolved against the base URL the Retrofit
 * instance is built with.
 */
package com.ys.resemble.data.source.http;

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

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import me.goldze.mvvmhabit.http.BaseResponse;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The content server's endpoints, one per repository call.
 */
public interface ApiService {
    /**
     * Map entries become query parameters as given; Retrofit rejects a null key or value in the
     * map with an exception.
     */
    @GET("home/video/list")
    Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(@QueryMap Map<String, Object> map);

    @GET("home/video/slide")
    Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(@QueryMap Map<String, Object> map);

    @GET("home/title/list")
    Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(@QueryMap Map<String, Object> map);

    /**
     * No arguments: the request carries no query parameters of its own.
     */
    @GET("search/hot")
    Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList();

    @GET("user/info")
    Single<BaseResponse<MineUserInfo>> getMineUserInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/edit")
    Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(@FieldMap Map<String, Object> map);

    /**
     * Sends one multipart part; the caller builds its name, file name and body.
     */
    @Multipart
    @POST("user/upload")
    Single<BaseResponse<UploadFileEntry>> getUploadFile(@Part MultipartBody.Part file);

    /**
     * Registers the device with form fields and returns a UserDeviceEntity.
     */
    @FormUrlEncoded
    @POST("user/device")
    Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(@FieldMap Map<String, Object> map);

    /**
     * home/module/list, change and more take the same query-map form but return a list of modules,
     * a list of videos and a single paged entry.
     */
    @GET("home/module/list")
    Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(@QueryMap Map<String, Object> map);

    @GET("home/module/change")
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(@QueryMap Map<String, Object> map);

    @GET("home/module/more")
    Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(@QueryMap Map<String, Object> map);

    @GET("home/guess/list")
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(@QueryMap Map<String, Object> map);

    /**
     * search/list and channel/video/list both return RecommandVideosEntity lists; only the path
     * and the parameters differ.
     */
    @GET("search/list")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(@QueryMap Map<String, Object> map);

    /**
     * Filter options come back with no parameters sent.
     */
    @GET("channel/filter")
    Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter();

    @GET("channel/video/list")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(@QueryMap Map<String, Object> map);

    /**
     * Returns one RecommandVideosEntity, the same type the list endpoints return for each item.
     */
    @GET("video/detail")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(@QueryMap Map<String, Object> map);

    @GET("video/share")
    Single<BaseResponse<VideoShareDataEntry>> getVideoShare(@QueryMap Map<String, Object> map);

    @GET("video/guess")
    Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(@QueryMap Map<String, Object> map);

    @GET("video/similar")
    Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(@QueryMap Map<String, Object> map);

    /**
     * The comment list returns a single VideoComment1Entry rather than a list.
     */
    @GET("video/comment/list")
    Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("video/comment/add")
    Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(@FieldMap Map<String, Object> map);

    /**
     * Endpoints typed BaseResponse<String> return a String payload inside the wrapper rather than
     * an object.
     */
    @FormUrlEncoded
    @POST("video/comment/delete")
    Single<BaseResponse<String>> requestHomeVideoDetailDelComment(@FieldMap Map<String, Object> map);

    /**
     * Barrages are read with GET and query parameters, and written with a form POST.
     */
    @GET("video/barrage/list")
    Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("video/barrage/add")
    Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("video/feedback")
    Single<BaseResponse<String>> requestHomeVideoDetailFeedback(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("video/stay")
    Single<BaseResponse<String>> requestHomeVideoDetailStayTime(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("video/download")
    Single<BaseResponse<String>> getDownloadStatisInfo(@FieldMap Map<String, Object> map);

    /**
     * Ad reports use the same form post as the other write endpoints and expect only a string
     * payload.
     */
    @FormUrlEncoded
    @POST("ad/report")
    Single<BaseResponse<String>> reportAd(@FieldMap Map<String, Object> map);

    /**
     * Returns the public configuration as a String payload, left to the caller to parse.
     */
    @GET("config/public")
    Single<BaseResponse<String>> getPublicSysConf(@QueryMap Map<String, Object> map);

    @GET("special/list")
    Single<BaseResponse<List<SpecialList>>> getSpecialNewList(@QueryMap Map<String, Object> map);

    @GET("special/detail")
    Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(@QueryMap Map<String, Object> map);

    /**
     * special/videos and rank/list decode into the same RankVideoEntry type.
     */
    @GET("special/videos")
    Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(@QueryMap Map<String, Object> map);

    @GET("rank/list")
    Single<BaseResponse<RankVideoEntry>> getRankList(@QueryMap Map<String, Object> map);

    @GET("small/list")
    Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(@QueryMap Map<String, Object> map);

    /**
     * Adds a collection and returns a CollectionVideoEntry.
     */
    @FormUrlEncoded
    @POST("collection/add")
    Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(@FieldMap Map<String, Object> map);

    @GET("collection/video/list")
    Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("collection/video/delete")
    Single<BaseResponse<String>> requestDelCollectionVideo(@FieldMap Map<String, Object> map);

    @GET("collection/special/list")
    Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(@QueryMap Map<String, Object> map);

    /**
     * Posts to collection/special/delete, the special counterpart of requestDelCollectionVideo.
     */
    @FormUrlEncoded
    @POST("collection/special/delete")
    Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("feedback/submit")
    Single<BaseResponse<String>> getFeedBackSubmit(@FieldMap Map<String, Object> map);

    @GET("feedback/record")
    Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(@QueryMap Map<String, Object> map);

    /**
     * share/info and share/record take no arguments and return single entries.
     */
    @GET("share/info")
    Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo();

    @GET("share/record")
    Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord();

    @POST("vip/active")
    Single<BaseResponse<UrgeMoreEntry>> getActiveVip();

    @GET("vip/free")
    Single<BaseResponse<VideoFreeEntry>> getLookVideoFree();
}
