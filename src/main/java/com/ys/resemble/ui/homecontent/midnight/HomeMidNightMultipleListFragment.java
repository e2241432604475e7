/*
 * Loads one Home page whose modules come in a single request. initData gives the view model this
 * page's title id before the first request, so the request is for this page. A pull and the base
 * class's refresh() both run the same refreshCommand. The view model's refreshEvent closes the
 * pull, and its openVideoEvent opens a tapped video through HomePageFragment.
 */
package com.ys.resemble.ui.homecontent.midnight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeMidnightMultipleListBinding;
import com.ys.resemble.ui.homecontent.HomeListPageFragment;
import com.ys.resemble.ui.homecontent.HomePageFragment;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The midnight page of Home: its modules between a header and a footer, all in one load.
 */
public class HomeMidNightMultipleListFragment extends HomeListPageFragment<FragmentHomeMidnightMultipleListBinding, HomeMidNightMultipleListViewModel> {

    /**
     * The id goes through the base class's of; initData reads it back with titleId().
     */
    public static HomeMidNightMultipleListFragment newInstance(int id) {
        return of(new HomeMidNightMultipleListFragment(), id);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_midnight_multiple_list;
    }

    @Override
    public HomeMidNightMultipleListViewModel initViewModel() {
        return new HomeMidNightMultipleListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Set before requestHomeData below, so the first request already carries this page's id.
        viewModel.setPageIndex(titleId());
        binding.refreshLayout.G(false);
        // A pull runs the same command as refresh(), so both paths reload the page the same way.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        // The first load is requested with true; every later reload goes through refreshCommand
        // instead.
        viewModel.requestHomeData(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each refreshEvent ends the pull that the listener above started, whether or not new data
        // arrived.
        viewModel.refreshEvent.observe(this, v -> binding.refreshLayout.a());
        viewModel.openVideoEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
    }

    @Override
    protected void refresh() {
        // Lets the base class start the same reload as a pull, without this fragment knowing when
        // it is called.
        viewModel.refreshCommand.execute();
    }
}
