/*
 * Shows the more-options menu as a vertical RecyclerView list. onAttach stores the host as the
 * adapter callback. onViewCreated then builds a MoreOptionViewModel, fills its list and hands the
 * list and callback to a MoreOptionAdapter. Because onAttach runs before onCreateView and
 * onViewCreated, the callback is set before the adapter is created.
 */
package com.norretec.mythings.features.moreoptions.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;
import com.norretec.mythings.features.moreoptions.adapter.MoreOptionAdapter;
import com.norretec.mythings.features.moreoptions.viewmodel.MoreOptionViewModel;

public class MoreOptionFragment extends BaseFragment {
    public static final String TAG = MoreOptionFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MoreOptionViewModel viewModel;
    private MoreOptionAdapterCallback adapterCallback;

    /**
     * No arguments Bundle is set, so the fragment needs no saved state to rebuild.
     */
    public static MoreOptionFragment newInstance() {
        MoreOptionFragment moreOptionFragment = new MoreOptionFragment();
        return moreOptionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_option, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialiseViewModelAndPrepareData();
        setAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MoreOptionAdapterCallback; any other host fails here with
        // ClassCastException.
        adapterCallback = (MoreOptionAdapterCallback) context;
    }

    private void initialiseViewModelAndPrepareData() {
        // Built directly rather than through a ViewModelProvider, so each new view gets a freshly
        // prepared list.
        viewModel = new MoreOptionViewModel();
        viewModel.prepareData();
    }

    private void setAdapter() {
        MoreOptionAdapter moreOptionAdapter = new MoreOptionAdapter(viewModel.getItemList(), this.adapterCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(moreOptionAdapter);
    }

}
