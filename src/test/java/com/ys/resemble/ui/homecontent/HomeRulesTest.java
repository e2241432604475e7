/*
 * Checks the Home list rules: swapping a block's batch, the empty state and its retry, the
 * fallback to cached modules when the server fails, and modules that have no blocks. Tests either
 * host HomeContentMultipleListFragment in a plain activity or drive the list view models directly
 * with the repository from ApiClient. Network answers come from the content server that
 * HomeTestSupport starts, and waits go through waitUntil.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ys.resemble.databinding.FragmentHomeContentMultipleListBinding;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.codec.hexxor.ApiClient;
import app.common.core.util.AppConfig;
import app.home.item.HomeBlockItem;
import app.home.item.HomeVideoItem3;
import app.video.core.ui.home.item.ModuleItemViewModel;
import app.video.core.ui.home.items.ImageVideosItem;
import app.video.core.ui.home.items.SlideVideosItem;

public class HomeRulesTest extends HomeTestSupport {
    /**
     * Returns the block's video ids in display order, so two batches can be compared entry by
     * entry.
     */
    private static List<Integer> idsOf(HomeBlockItem block) {
        List<Integer> ids = new ArrayList<>();
        for (HomeVideoItem3 item : block.items) {
            ids.add(item.video.getId());
        }
        return ids;
    }

    @Test
    public void aChangedBatchRecordsItsIdsAndTheNextBatchLeavesThemOut() {
        HomeContentMultipleListViewModel viewModel = new HomeContentMultipleListViewModel(RuntimeEnvironment.getApplication(), ApiClient.provideRepository());
        // loadData runs asynchronously against the server; the wait below holds until at least a
        // second item exists, because index 1 is the block under test.
        viewModel.loadData(true, false);
        waitUntil(() -> viewModel.items.size() > 1);
        HomeBlockItem block = (HomeBlockItem) viewModel.items.get(1);
        // The first batch joins its ids with commas, unlike the changed batches checked below.
        assertEquals("101,102,103,104", block.videoIds);

        block.onChangeClick.execute();
        // The change is detected once the joined ids no longer begin with the first batch's first
        // id, 101.
        waitUntil(() -> !block.videoIds.startsWith("101"));
        List<Integer> first = idsOf(block);
        assertEquals(6, first.size());
        // The expected string is built with no separator: for example, ids 105 and 106 give
        // "105106".
        StringBuilder joined = new StringBuilder();
        for (int id : first) {
            joined.append(id);
        }
        // the separator is blank in the code: the ids run together
        assertEquals(joined.toString(), block.videoIds);

        block.onChangeClick.execute();
        // The wait holds until the batch differs, and then no id from the recorded batch may come
        // back.
        waitUntil(() -> !idsOf(block).equals(first));
        for (int id : idsOf(block)) {
            assertFalse(first.contains(id));
        }
    }

    @Test
    public void modulesThatCannotLoadShowTheEmptyStateAndATapLoadsThem() {
        // Every request fails under this path, so the page has nothing to show and no cached copy
        // to fall back on.
        AppConfig.setApiUrl(server.getBaseUrl() + "missing/");
        HomeContentMultipleListFragment page = HomeContentMultipleListFragment.newInstance(2);
        host(page);
        FragmentHomeContentMultipleListBinding binding = DataBindingUtil.getBinding(page.requireView());
        waitUntil(() -> binding.tvEmpty.getVisibility() == View.VISIBLE);
        // The loading image is hidden once the failure shows the empty state.
        assertEquals(View.GONE, binding.ivLoading.getVisibility());

        AppConfig.setApiUrl(server.getBaseUrl());
        pauseBeforeGuardedTap();
        binding.tvEmpty.performClick();
        // The tap reloads from the restored server; once rows show, the empty view has to be gone.
        waitUntil(() -> findText(binding.recyclerView, "Hot movies") != null);
        assertEquals(View.GONE, binding.tvEmpty.getVisibility());
    }

    @Test
    public void cachedModulesShowWhenTheServerCannotAnswer() {
        HomeContentMultipleListFragment first = HomeContentMultipleListFragment.newInstance(2);
        // The first page loads from the server, and it is expected to store the modules that the
        // second page needs.
        host(first);
        waitUntil(() -> findText(first.requireView(), "Hot movies") != null);

        AppConfig.setApiUrl(server.getBaseUrl() + "missing/");
        HomeContentMultipleListFragment again = HomeContentMultipleListFragment.newInstance(2);
        host(again);
        FragmentHomeContentMultipleListBinding binding = DataBindingUtil.getBinding(again.requireView());
        waitUntil(() -> findText(binding.recyclerView, "Hot movies") != null);
        // findText skips views that are not shown, so this passes when the empty text is hidden as
        // well as when it is missing.
        assertNull(findText(binding.getRoot(), "Nothing here"));
        assertNotNull(findText(binding.recyclerView, "River Road"));
    }

    @Test
    public void modulesWithoutBlocksAreListedAndTheirMoreAndChangeTapsDoNothing() {
        Gson gson = new Gson();
        // Gson reads these unquoted keys leniently. The modules are: one with no block list, one
        // with an empty list, and one with neither field.
        List<HomeMultipleEntry> modules = Arrays.asList(gson.fromJson("{type:7,is_title:0}", HomeMultipleEntry.class),
                gson.fromJson("{type:7,is_title:1,block_list:[]}", HomeMultipleEntry.class), gson.fromJson("{type:6}", HomeMultipleEntry.class));
        HomeContentMultipleListViewModel content = new HomeContentMultipleListViewModel(RuntimeEnvironment.getApplication(), ApiClient.provideRepository());
        content.addItems(modules, false);
        // addItems yields one item for each of the three modules, even those without blocks.
        assertEquals(3, content.items.size());
        ((HomeBlockItem) content.items.get(1)).onMoreClick.execute();
        ((HomeBlockItem) content.items.get(1)).onChangeClick.execute();

        HomeRecommendMultipleListViewModel recommend = new HomeRecommendMultipleListViewModel(RuntimeEnvironment.getApplication(), ApiClient.provideRepository());
        // From the same modules the recommend model builds a ModuleItemViewModel first, and its
        // commands must also run quietly.
        recommend.buildItems(modules, true);
        ((ModuleItemViewModel) recommend.items.get(0)).onMoreClick.execute();
        ((ModuleItemViewModel) recommend.items.get(0)).onChangeClick.execute();

        HomeMidNightMultipleListViewModel midnight = new HomeMidNightMultipleListViewModel(RuntimeEnvironment.getApplication(), ApiClient.provideRepository());
        // The midnight model builds at least four items from these three modules, with an
        // ImageVideosItem at index 1 and a SlideVideosItem at index 3.
        midnight.buildItems(modules);
        ((ImageVideosItem) midnight.items.get(1)).onChangeClick.execute();
        ((SlideVideosItem) midnight.items.get(3)).onChangeClick.execute();
    }
}
