/*
 * Looks up the rank page's four category containers and their four labels, plus the search text
 * and pager. Only the search click is bound, to RankViewModel. The containers, labels and pager
 * are public and not bound here. Since no observable is read, only a new view model reruns bind.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.ranklist.RankViewModel;

public class FragmentRankBinding extends BaseBinding<RankViewModel> {
    public final RelativeLayout rlTv;
    public final RelativeLayout rlMovie;
    public final RelativeLayout rlVariety;
    public final RelativeLayout rlComic;
    public final TextView tvTv;
    public final TextView tvMovie;
    public final TextView tvVariety;
    public final TextView tvComic;
    public final TextView tvSearch;
    public final ViewPager viewPager;

    public FragmentRankBinding(DataBindingComponent component, View root) {
        super(component, root);
        rlTv = root.findViewById(R.id.rl_tv);
        rlMovie = root.findViewById(R.id.rl_movie);
        rlVariety = root.findViewById(R.id.rl_variety);
        rlComic = root.findViewById(R.id.rl_comic);
        tvTv = root.findViewById(R.id.tv_tv);
        tvMovie = root.findViewById(R.id.tv_movie);
        tvVariety = root.findViewById(R.id.tv_variety);
        tvComic = root.findViewById(R.id.tv_comic);
        tvSearch = root.findViewById(R.id.tv_search);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    protected void bind(RankViewModel viewModel) {
        onClick(tvSearch, viewModel.searchCommand);
    }
}
