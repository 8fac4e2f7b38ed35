/*
 * Reads the sheet's label count and current start position from its arguments and lays them out in
 * a grid whose column count depends on the label count. Each change that GridAdapter reports is
 * passed on to the host activity as it happens. Back and the toolbar end text both just close the
 * screen through onBackPressed, so there is no separate confirm step.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.qrcodegeneration.adapter.GridAdapter;

/**
 * Lets the user pick the label on the sheet where printing begins, and reports the choice to the
 * NorretecQrLabelsActivity host.
 */
public class StartingPostionFragment extends BaseFragment implements
        GridAdapter.OnChangeStartingPosListener {

    @BindView(R.id.recycler_view_starting_position)
    RecyclerView recyclerViewStartingPosition;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_toolbar_end_txt)
    TextView tvToolbarEndTxt;

    /**
     * These defaults of 1 are used only when the fragment has no arguments; a present Bundle
     * missing a key yields 0 from getInt instead.
     */
    private int noOfLabelsPerSheet = 1;
    private int labelStartsFromSheet = 1;

    public static StartingPostionFragment newInstance(int noOfLabels, int labelStartsFrom) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onViewCreated.
        bundle.putInt("noOfLabels", noOfLabels);
        bundle.putInt("labelsStartFromSheet", labelStartsFrom);
        StartingPostionFragment startingPosition = new StartingPostionFragment();
        startingPosition.setArguments(bundle);
        return startingPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_starting_position, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            noOfLabelsPerSheet = getArguments().getInt("noOfLabels");
            labelStartsFromSheet = getArguments().getInt("labelsStartFromSheet");
        }
        setupRecyclerView(view, noOfLabelsPerSheet, labelStartsFromSheet);
    }

    private void setupRecyclerView(View view, int noOfLabels, int labelStartFrom) {
        GridLayoutManager layoutManager;
        RecyclerView gridRecyclerView = view.findViewById(R.id.recycler_view_starting_position);
        // Sheets with 24 or 30 labels are laid out in three columns, others in two
        if (noOfLabels == 24 || noOfLabels == 30) {
            layoutManager = new GridLayoutManager(view.getContext(), 3);
        } else {
            layoutManager = new GridLayoutManager(view.getContext(), 2);
        }
        gridRecyclerView.setLayoutManager(layoutManager);

        // The start position is shifted down by one before reaching the adapter, so the default 1
        // becomes 0 and a start of 5 becomes 4.
        GridAdapter adapter = new GridAdapter(noOfLabels, labelStartFrom - 1,
                this);
        gridRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_toolbar_end_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both controls share one action; the position the host already received through
            // onStartingPositionChanged is what stands when the screen closes.
            case R.id.tv_toolbar_end_txt:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Host must be NorretecQrLabelsActivity; any other activity makes this cast throw.
     */
    @Override
    public void onStartingPositionChanged(int value) {
        ((NorretecQrLabelsActivity) getActivity()).updateStartingPosition(value);

    }
}
