/*
 * Searches videos. initData lists the cached hot words as tappable rows and wires the search
 * button, the keyboard's search action and load-more. A search stores the trimmed query in
 * keyword, clears the hot words, resets the no-more state and asks for the first page. Load-more
 * and reload events always reuse keyword, so every later page is for the last query. View-model
 * events end a load-more, mark the end of results, or open a tapped video.
 */
package com.ys.resemble.ui.homecontent.videosearch;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.codec.hexxor.ApiClient;
import app.common.core.util.CacheUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivitySearchContentVideoBinding;
import com.ys.resemble.entity.HotNewSearchEntry;
import com.ys.resemble.ui.homecontent.HomePageFragment;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Search: the hot words the Home tab cached, a query box, and the videos found, a page at a time.
 */
public class SearchContentVideoActivity extends BaseActivity<ActivitySearchContentVideoBinding, HomeContentSearchListViewModel> {
    /**
     * The last query searched; load-more and reload read it, so it must be set before any page is
     * requested.
     */
    public String keyword = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_content_video;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomeContentSearchListViewModel initViewModel() {
        return new HomeContentSearchListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The Home tab caches its hot words under this key.
        List<HotNewSearchEntry> words = CacheUtils.getList("", HotNewSearchEntry.class);
        // With nothing cached no hot words show; that is not an error.
        if (words != null) {
            for (HotNewSearchEntry word : words) {
                TextView view = new TextView(this);
                view.setText(word.getName());
                view.setPadding(0, 8, 0, 8);
                // Tapping a word runs the same search as typing it.
                view.setOnClickListener(v -> search(word.getName()));
                binding.llHot.addView(view);
            }
        }
        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action starts a search and is consumed; any other action returns
            // false and falls through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
            }
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.refreshLayout.F(false);
        // Load-more runs loadMoreCommand; the view model answers with loadMoreEvent, which asks
        // for the next page of keyword.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMoreCommand.execute());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loadMoreEvent.observe(this, v -> viewModel.loadData(false, 0, keyword));
        // A reload asks again for the first page of the current keyword.
        viewModel.reloadEvent.observe(this, v -> viewModel.loadData(true, 0, keyword));
        viewModel.loadCompleteEvent.observe(this, v -> binding.refreshLayout.d());
        viewModel.emptyEvent.observe(this, v -> binding.refreshLayout.u());
        viewModel.entityEvent.observe(this, video -> HomePageFragment.openVideo(this, video));
    }

    // A new query: the hot words give way to the first page of what is found.
    private void search(String word) {
        // A blank query is ignored, and the last keyword and results stay.
        if (word.trim().isEmpty()) {
            return;
        }
        keyword = word.trim();
        // The trimmed word is put back in the box, so a tapped hot word shows as the query.
        binding.etSearch.setText(keyword);
        // The hot words are removed and stay gone for the rest of this screen.
        binding.llHot.removeAllViews();
        // The no-more state is reset first, so load-more works again for the new query.
        viewModel.resetNoMoreCommand.execute();
        viewModel.loadData(true, 0, keyword);
    }
}
