/*
 * Shows the moving checklist as a RecyclerView with sticky section headers and opens a detail
 * screen for a tapped entry. The list lives in CheckListViewModel, created in onCreate after
 * injection in onAttach. Each time a view is created, the adapter is built over that list and a
 * new subscriber is passed to getAllCheckListEntity; onDestroyView disposes it. Taps arrive
 * through CheckListItemClickListener as a position into the same list, which is used to build
 * CheckListDetailFragment and show it in R.id.fragment_container.
 */
package com.norretec.mythings.features.movingchecklist.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.movingchecklist.adapter.CheckListAdapter;
import com.norretec.mythings.features.movingchecklist.callback.CheckListItemClickListener;
import com.norretec.mythings.features.movingchecklist.model.CheckListItem;
import com.norretec.mythings.features.movingchecklist.util.TopSnappedStickyLayoutManager;
import com.norretec.mythings.features.movingchecklist.viewmodel.CheckListViewModel;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.utils.FragmentUtil;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * MovingCheckListFragment responsible for showing the list of static values in sectional manner.
 */

public class MovingCheckListFragment extends BaseFragment implements CheckListItemClickListener {

    public static final String TAG = MovingCheckListFragment.class.getSimpleName();

    @BindView(R.id.check_list_recycler_view)
    RecyclerView checkListRecyclerView;

    @Inject
    CheckListModelFactory checkListModelFactory;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private CheckListViewModel checkListViewModel;

    /**
     * Rebuilt in every onViewCreated; onNext redraws through it, so it must exist before the
     * subscription starts.
     */
    private CheckListAdapter checkListAdapter;
    /**
     * Each view gets a fresh subscriber. Each emission replaces the view model's list and redraws every row. Errors and completion
     * are only logged.
     */
    private DisposableSubscriber<List<BaseItemType>> listDisposableSubscriber;

    /**
     * A disposed subscriber cannot be subscribed again, so each view creation asks for a new one
     * here.
     */
    private DisposableSubscriber<List<BaseItemType>> newSubscriber() {
        return new DisposableSubscriber<List<BaseItemType>>() {
        @Override
        public void onNext(List<BaseItemType> baseItemTypes) {
            Timber.d("on next " + baseItemTypes);
            checkListViewModel.setCheckListEntityList(baseItemTypes);
            checkListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable t) {
            Timber.e("onError " + t);
        }

        @Override
        public void onComplete() {
            Timber.e("onComplete() ");
        }
    };
    }

    /**
     * Creates a new instance of this fragment
     *
     * @return MovingCheckListFragment
     */
    public static MovingCheckListFragment newInstance() {
        return new MovingCheckListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so the view model and its list outlive a destroyed view and are reused
        // by the next onViewCreated.
        checkListViewModel = ViewModelProviders.of(this, checkListModelFactory).get(CheckListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Timber.d("on onCreateView ");
        View view = inflater.inflate(R.layout.fragment_move_management_checklist, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("on View Created ");
        setToolbarTitle();
        // Order matters: the adapter must exist before subscribing, because any emission, even one
        // delivered during the subscribe call itself, calls checkListAdapter.notifyDataSetChanged.
        initialiseCheckListItems();
        listDisposableSubscriber = newSubscriber();
        checkListViewModel.getAllCheckListEntity(listDisposableSubscriber);
    }

    @OnClick(R.id.iv_back)
    void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        // onResume and onPause only add logging around the default behaviour.
        Timber.d("on Resume ");
        super.onResume();
    }

    @Override
    public void onPause() {
        Timber.d("on onPause ");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops emissions that would redraw an adapter whose RecyclerView is going
        // away; the next onViewCreated subscribes again with a fresh subscriber.
        cleanUpDisposableSubscriber();
        Timber.d("on onDestroyView ");
        super.onDestroyView();
    }


    /**
     * This will dispose the current subscription. This method is useful to clean up when fragment on onDestoryView().
     */
    private void cleanUpDisposableSubscriber() {
        // The field is null when onViewCreated never ran, and an already disposed subscriber is
        // skipped, so only a live one is disposed.
        if (listDisposableSubscriber != null && !listDisposableSubscriber.isDisposed()) {
            Timber.d("Disposabled successfully...");
            listDisposableSubscriber.dispose();
        }
    }


    private void initialiseCheckListItems() {
        // The adapter reads the view model's list as it is at this moment and reports taps back to
        // this fragment through onCheckListItemClick.
        checkListAdapter = new CheckListAdapter(checkListViewModel.getCheckListEntityList(), this);
        StickyLayoutManager layoutManager = new TopSnappedStickyLayoutManager(getContext(), checkListAdapter);
        // Headers are drawn flat, without raised elevation.
        layoutManager.elevateHeaders(false);
        checkListRecyclerView.setLayoutManager(layoutManager);
        checkListRecyclerView.setAdapter(checkListAdapter);
    }

    @Override
    public void onCheckListItemClick(int currentPosition) {
        // The position indexes the view model's whole BaseItemType list, so the row there must be
        // a CheckListItem for the cast; the same position later selects the detail text in
        // CheckListDetailFragment.
        CheckListItem checkListItem = (CheckListItem) checkListViewModel.getCheckListEntityList().get(currentPosition);
        CheckListDetailFragment checkListDetailFragment = CheckListDetailFragment.newInstance(checkListItem, currentPosition);
        // The detail screen leaves again by calling onBackPressed on this activity.
        FragmentUtil.addFragmentWithBackStack((AppCompatActivity) getActivity(), R.id.fragment_container, checkListDetailFragment);
    }

    private void setToolbarTitle() {
        toolbarTitle.setText(getString(R.string.component_15));
    }
}
