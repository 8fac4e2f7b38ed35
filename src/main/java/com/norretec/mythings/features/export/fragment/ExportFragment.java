/*
 * Lists the items that can be exported and lets the user pick which ones go on to
 * ExportOutputFragment. onCreate gets an ExportViewModel scoped to this fragment and a
 * NodeViewModel scoped to the activity. onCreateView binds the views, builds the adapter from the
 * view model's item list and selected positions, and then subscribes to the item stream. Row taps
 * and the select-all icon change the selection held in ExportViewModel, and the Next and
 * select-all controls are redrawn from it. Tapping Next asks the view model for the selected node
 * cloud ids and opens the output screen with them.
 */
package com.norretec.mythings.features.export.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.export.adapter.ExportItemAdapter;
import com.norretec.mythings.features.export.viewmodel.ExportViewModel;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.utils.FragmentUtil;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ExportFragment extends BaseFragment {

    public static final String TAG = ExportFragment.class.getSimpleName();

    /**
     * Filled by AndroidSupportInjection in onAttach. It must be set before onCreate, which uses it
     * to build the NodeViewModel.
     */
    @Inject
    NodeViewModelFactory nodeViewModelFactory;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ExportItemAdapter exportItemAdapter;
    private ExportViewModel exportViewModel;

    private NodeViewModel nodeViewModel;

    public static ExportFragment newInstance(Bundle bundle) {
        ExportFragment exportFragment = new ExportFragment();
        exportFragment.setArguments(bundle);
        return exportFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate, so nodeViewModelFactory is ready when the
        // NodeViewModel is created.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exportViewModel = ViewModelProviders.of(this).get(ExportViewModel.class);
        // Registering the listener lets the view model trigger a full redraw of the rows and a
        // recheck of Next.
        exportViewModel.setExportItemListener(exportItemListener);
        // Keyed to the activity rather than this fragment, so each fragment of that activity
        // asking for NodeViewModel gets the same instance.
        nodeViewModel = ViewModelProviders.of(getActivity(), nodeViewModelFactory).get(NodeViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters here. bindView must run before setToolbarTitle and initAdapter, which
        // touch bound views. initAdapter must run before fetchData, whose onNext calls
        // notifyDataSetChanged on the adapter.
        View view = inflater.inflate(2131492964, container, false);
        bindView(view);
        setToolbarTitle(getArguments());
        initAdapter();
        fetchData();
        setHasOptionsMenu(true);
        return view;
    }

    private void fetchData() {
        exportViewModel.fetchData(nodeViewModel, getListDisposableOberver());
    }

    /**
     * Each emission replaces the view model's list, recounts the selectable items and redraws
     * every row. Errors are only logged, so the rows keep whatever was shown before.
     */
    private DisposableSubscriber<List<BaseItemType>> getListDisposableOberver() {
        return new DisposableSubscriber<List<BaseItemType>>() {
            @Override
            public void onNext(List<BaseItemType> baseItemTypeList) {

                Timber.d("onNext ");
                exportViewModel.setBaseItemTypeList(baseItemTypeList);
                exportViewModel.updateSelectableItemCount();
                exportItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                Timber.d("onError...");
                Timber.e(t);
            }

            @Override
            public void onComplete() {
                Timber.d("onComplete...");
            }
        };
    }

    private void initAdapter() {
        exportItemAdapter = new ExportItemAdapter(getContext(),
                exportViewModel.getBaseItemTypeList(),
                exportViewModel.getSelectedPositions(),
                itemClickListener);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(exportItemAdapter);
    }

    @OnClick(R.id.btn_back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_next)
    void onNext() {
        // The selected ids arrive in the single observer below, which handles the navigation.
        exportViewModel.getSelectedNodeIds(getListDisposableSingleObserver());
    }

    /**
     * On success this builds the output screen's arguments, adds it, and then disposes itself.
     */
    private DisposableSingleObserver<List<String>> getListDisposableSingleObserver() {
        return new DisposableSingleObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> cloudIds) {
                Timber.d("list of node cloud Ids " + cloudIds);
                startExportOutputFragment(cloudIds);
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            private void startExportOutputFragment(List<String> cloudIds) {
                Bundle bundle = new Bundle();
                Bundle globalBundle = getArguments();
                // exportFromMore falls back to true when this fragment's arguments lack it.
                // exportType falls back to 0 through getInt.
                bundle.putBoolean("exportFromMore", globalBundle.getBoolean("exportFromMore", true));
                bundle.putInt("exportType", globalBundle.getInt("exportType"));
                // The cast requires the emitted list to be an ArrayList at runtime, otherwise it
                // throws ClassCastException.
                bundle.putStringArrayList("nodeCloudIdList", (ArrayList<String>) cloudIds);
                ExportOutputFragment exportOutputFragment = ExportOutputFragment.newInstance(bundle);
                // Added with a back stack entry, so Back leaves the output screen and returns
                // here.
                FragmentUtil.addFragmentWithBackStack((AppCompatActivity) getActivity(), R.id.home_container, exportOutputFragment);
            }
        };
    }

    /**
     * Reads the flag before toggling it. If everything is currently selected, the view model
     * deselects all; otherwise it selects all. The flag is then flipped, so false leads to
     * selectAll and becomes true. The icon chosen is the one updateSelectAllButton uses for the
     * state after the toggle.
     */
    @OnClick(R.id.iv_select_all)
    void onSelectAllClick(ImageView ivSelectAll) {
        boolean isSelectAll = exportViewModel.isSelectAll();

        ivSelectAll.setImageDrawable(ContextCompat.getDrawable(getContext(), isSelectAll ? 2131231221 : 2131231219));

        if (isSelectAll) {
            exportViewModel.deSelectAll();
        } else {
            exportViewModel.selectAll();
        }

        exportViewModel.setSelectAll(!isSelectAll);
    }

    /**
     * Hands the tapped position to the view model, then rereads whether any item and whether all
     * items are selected to set Next and the select-all icon.
     */
    private ExportItemAdapter.ItemClickListener itemClickListener = (position, nodeEntityModel) -> {
        exportViewModel.updateSelectedList(position);
        enableNextButton(exportViewModel.isAnyItemSelected());
        updateSelectAllButton();
    };

    /**
     * Colour and enabled state change together, so a greyed Next cannot trigger onNext.
     */
    private void enableNextButton(boolean enable) {
        tvNext.setTextColor(ContextCompat.getColor(getContext(), enable ?
                2131099885 : 2131099888));
        tvNext.setEnabled(enable);
    }

    private void updateSelectAllButton() {
        ivSelectAll.setImageDrawable(ContextCompat.getDrawable(getContext(), exportViewModel.isAllItemsSelected() ? 2131231219 : 2131231221));
    }

    /**
     * Does nothing when the arguments or their title are missing, leaving the layout's own text.
     */
    public void setToolbarTitle(Bundle bundle) {
        if (bundle != null) {
            String title = bundle.getString("title");
            if (title != null) {
                tvTitle.setText(title);
            }
        }
    }

    /**
     * Called by ExportViewModel when its selection changes. It redraws all rows and rechecks
     * whether Next may be used.
     */
    ExportViewModel.ExportItemListener exportItemListener = () -> {
        exportItemAdapter.notifyDataSetChanged();
        enableNextButton(exportViewModel.isAnyItemSelected());
    };

}
