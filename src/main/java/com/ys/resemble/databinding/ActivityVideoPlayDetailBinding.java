/*
 * Binds the video detail screen to VideoPlayDetailViewModel. The constructor looks up every view
 * once and creates the adapters for the episode and comment lists. Each bind pass copies text,
 * icons and visibility flags from the view model, wires clicks to its commands and attaches the
 * five lists. Every value read through get is watched, so a change to any of them schedules
 * another full pass. The list contents are handed to BindingRecyclerViewAdapters and are not read
 * through get.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.videodetail.CommentListAdapter;
import com.ys.resemble.ui.homecontent.videodetail.TvAndComicAdapter;
import com.ys.resemble.ui.homecontent.videodetail.VarietyAdapter;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import d.a.a.c.DanmakuView;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ActivityVideoPlayDetailBinding extends BaseBinding<VideoPlayDetailViewModel> {
    public final View flPlayer;
    public final VideoPlayerView videoPlayer;
    public final DanmakuView danmakuView;
    public final ImageView ivQr;
    public final TextView tvSpeed;
    public final TextView tvSetNum;
    public final TextView tvMore;
    public final TextView tvFullscreen;
    public final TextView tvCast;
    public final TextView tvLoading;
    public final View llError;
    public final TextView tvReload;
    public final View scrollView;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvTags;
    public final TextView tvEpisodeInfo;
    public final TextView tvUploader;
    public final TextView tvIntro;
    public final ImageView ivCollection;
    public final TextView tvDownload;
    public final TextView tvShare;
    public final TextView tvAllSet;
    public final RecyclerView rvTvSet;
    public final RecyclerView rvVarietySet;
    public final RecyclerView rvSpecial;
    public final RecyclerView rvRecommend;
    public final TextView tvCommentNum;
    public final TextView tvDeleteReply;
    public final TextView tvRefreshComment;
    public final TextView tvNoComment;
    public final RecyclerView rvComment;
    public final TextView tvMoreComment;
    public final EditText etInput;
    public final TextView tvSend;
    public final TextView tvSendBarrage;
    /**
     * These three adapters are built once with the root's context and passed on every pass. Each
     * of these lists therefore keeps the same adapter instance across rebinds instead of getting a
     * default one.
     */
    private final TvAndComicAdapter tvSetAdapter;
    private final VarietyAdapter varietySetAdapter;
    private final CommentListAdapter commentAdapter;

    public ActivityVideoPlayDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        flPlayer = root.findViewById(R.id.fl_player);
        videoPlayer = root.findViewById(R.id.video_player);
        danmakuView = root.findViewById(R.id.danmaku_view);
        ivQr = root.findViewById(R.id.iv_qr);
        tvSpeed = root.findViewById(R.id.tv_speed);
        tvSetNum = root.findViewById(R.id.tv_set_num);
        tvMore = root.findViewById(R.id.tv_more);
        tvFullscreen = root.findViewById(R.id.tv_fullscreen);
        tvCast = root.findViewById(R.id.tv_cast);
        tvLoading = root.findViewById(R.id.tv_loading);
        llError = root.findViewById(R.id.ll_error);
        tvReload = root.findViewById(R.id.tv_reload);
        scrollView = root.findViewById(R.id.scroll_view);
        tvName = root.findViewById(R.id.tv_name);
        tvScore = root.findViewById(R.id.tv_score);
        tvTags = root.findViewById(R.id.tv_tags);
        tvEpisodeInfo = root.findViewById(R.id.tv_episode_info);
        tvUploader = root.findViewById(R.id.tv_uploader);
        tvIntro = root.findViewById(R.id.tv_intro);
        ivCollection = root.findViewById(R.id.iv_collection);
        tvDownload = root.findViewById(R.id.tv_download);
        tvShare = root.findViewById(R.id.tv_share);
        tvAllSet = root.findViewById(R.id.tv_all_set);
        rvTvSet = root.findViewById(R.id.rv_tv_set);
        rvVarietySet = root.findViewById(R.id.rv_variety_set);
        rvSpecial = root.findViewById(R.id.rv_special);
        rvRecommend = root.findViewById(R.id.rv_recommend);
        tvCommentNum = root.findViewById(R.id.tv_comment_num);
        tvDeleteReply = root.findViewById(R.id.tv_delete_reply);
        tvRefreshComment = root.findViewById(R.id.tv_refresh_comment);
        tvNoComment = root.findViewById(R.id.tv_no_comment);
        rvComment = root.findViewById(R.id.rv_comment);
        tvMoreComment = root.findViewById(R.id.tv_more_comment);
        etInput = root.findViewById(R.id.et_input);
        tvSend = root.findViewById(R.id.tv_send);
        tvSendBarrage = root.findViewById(R.id.tv_send_barrage);
        tvSetAdapter = new TvAndComicAdapter(root.getContext());
        varietySetAdapter = new VarietyAdapter(root.getContext());
        commentAdapter = new CommentListAdapter(root.getContext());
    }

    /**
     * Runs on each pass that has a non-null view model. It reads 13 watched values, well within
     * the 32 slots BaseBinding reserves. Each value takes its own registration slot, 0 through 12,
     * in the order below, so loadingVisibility is slot 0 and selectReplyItem is slot 12.
     */
    @Override
    protected void bind(VideoPlayDetailViewModel vm) {
        visible(tvLoading, get(vm.loadingVisibility));
        // Boolean.TRUE.equals treats a null value as false, so the error page shows only for an
        // explicit true.
        visible(llError, Boolean.TRUE.equals(get(vm.showNetWorkErrorPage)));
        tvName.setText(get(vm.videoName));
        tvScore.setText(get(vm.doubanScore));
        tvTags.setText(get(vm.videoTags));
        tvEpisodeInfo.setText(get(vm.episodeInfo));
        tvUploader.setText(get(vm.uploaderName));
        ivCollection.setImageDrawable(get(vm.collectionIcon));
        tvCommentNum.setText(get(vm.commentNumString));
        visible(tvNoComment, get(vm.discussListNoDataVis));
        // The recommend and special lists are hidden with GONE, so a hidden section takes no
        // space. Their items are still attached below either way.
        visible(rvRecommend, get(vm.showRecommendList));
        visible(rvSpecial, get(vm.showSpecialList));
        // The delete-reply action appears only while a reply is selected. Because the field is
        // watched, selecting or clearing a reply reruns bind.
        visible(tvDeleteReply, get(vm.selectReplyItem) != null);
        onClick(tvReload, vm.reloadClickCommand);
        onClick(ivCollection, vm.collectionCommand);
        onClick(tvDownload, vm.downCommand);
        // The all-episodes text and the episode count text both run the same choicenessCommand.
        onClick(tvAllSet, vm.choicenessCommand);
        onClick(tvSetNum, vm.choicenessCommand);
        onClick(tvSpeed, vm.onPlayerPlayTypeClickCommand);
        onClick(tvMore, vm.moreCommand);
        onClick(tvIntro, vm.moreVideoInfoCommand);
        onClick(tvFullscreen, vm.clickFullscreenCommand);
        onClick(tvSend, vm.commitVideoCommand);
        onClick(tvMoreComment, vm.onMoreDiscussCilckCommand);
        onClick(tvRefreshComment, vm.onDiscussListRefreshCommand);
        onClick(tvDeleteReply, vm.myDiscussDeleteCommand);
        // The trailing nulls leave item ids, the view holder factory and the diff callback at the
        // library's defaults.
        BindingRecyclerViewAdapters.setAdapter(rvTvSet, vm.tvSetBinding, vm.tvSetList, tvSetAdapter, null, null, null);
        BindingRecyclerViewAdapters.setAdapter(rvVarietySet, vm.varietySetBinding, vm.varietySetList, varietySetAdapter, null, null, null);
        BindingRecyclerViewAdapters.setAdapter(rvComment, vm.commentListBinding, vm.commentList, commentAdapter, null, null, null);
        // Passing no adapter leaves the choice of adapter for these two lists to the library.
        items(rvSpecial, vm.specialListBinding, vm.specialList);
        items(rvRecommend, vm.recommendListBinding, vm.recommendList);
    }
}
