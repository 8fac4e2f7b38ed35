/*
 * Shows one dashboard category as a vertical list and opens a detail screen when a row is tapped.
 * The item type and optional tag come from the arguments that newInstance sets. onCreate hands the
 * type to a view model obtained through the injected factory. onCreateView then sets up the
 * toolbar, builds the adapter over the view model's list and starts the matching query. Each
 * result list goes through a DisposableSubscriber into the view model, and a node returned by the
 * detail screen is forwarded to the host's NavigationInterface.
 */
package com.norretec.mythings.features.dashboard.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.dashboard.adapter.ItemInfoAdapter;
import com.norretec.mythings.features.dashboard.model.ItemInfoModel;
import com.norretec.mythings.features.dashboard.viewmodel.ItemsInfoViewModel;
import com.norretec.mythings.features.dashboard.viewmodel.factory.ItemInfoViewModelFactory;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;
import com.norretec.mythings.features.search.listener.NavigationInterface;
import com.norretec.mythings.features.search.model.SearchNodeModel;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ItemsInfoFragment extends BaseFragment {
    public static final String TAG = ItemsInfoFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_dashboard)
    RecyclerView rvItems;

    @BindView(R.id.tv_no_contents_available)
    TextView noContentsAvailable;

    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * it is set in onAttach, before onCreate reads it.
     */
    @Inject
    ItemInfoViewModelFactory itemInfoViewModelFactory;

    private ItemsInfoViewModel itemsInfoViewModel;

    private ItemInfoAdapter itemInfoAdapter;

    /**
     * Taken from the host in onAttach and looked up again from the activity in handleResult when
     * it is null; it stays null if neither implements the interface.
     */
    private NavigationInterface navigationInterface;

    /**
     * Needed only when the item type is not 1, 2 or 3, where the title reads its name and the
     * query reads its id.
     */
    private TagEntity tagEntity;

    /**
     * The bundle must hold an int under "itemType" and, for types other than 1 to 3, a parcelable
     * TagEntity under "tagEntity". A missing type reads as 0, which takes the tag branch, so such
     * a bundle also needs the tag.
     */
    public static ItemsInfoFragment newInstance(@NonNull Bundle bundle) {
        ItemsInfoFragment itemsInfoFragment = new ItemsInfoFragment();
        itemsInfoFragment.setArguments(bundle);
        return itemsInfoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreate, so the factory field is already set when
        // onCreate asks ViewModelProviders for the view model.
        AndroidSupportInjection.inject(this);
        if (context instanceof NavigationInterface)
            navigationInterface = (NavigationInterface) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders scopes the view model to this fragment, so the same instance, with
        // its item type and list, comes back after a configuration change recreates the fragment.
        itemsInfoViewModel = ViewModelProviders.of(this, itemInfoViewModelFactory).get(ItemsInfoViewModel.class);
        // getArguments() is non-null when the fragment comes from newInstance; the type is kept in
        // the view model because fetchData and the toolbar setup both switch on it.
        itemsInfoViewModel.setItemType(getArguments().getInt("itemType"));
        tagEntity = getArguments().getParcelable("tagEntity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_details, container, false);
        setMenuVisibility(false);
        bindView(view);
        // The toolbar step must run before initAdapter, because for type 2 it turns on the
        // secondary-info flag that the adapter constructor reads; initAdapter must run before
        // fetchData, because onNext notifies the adapter.
        initToolbarAndSetSecondaryInfoFlag();
        initAdapter();
        fetchData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("Navigation interface " + navigationInterface);
    }

    // 1: returns, 2: lending, 3: warranties, otherwise nodes of the given tag
    private void fetchData() {
        // Disposing the previous subscriber stops an earlier query from still writing lists into
        // the view model after a refetch.
        if (disposableSubscriber != null)
            disposableSubscriber.dispose();
        disposableSubscriber = newSubscriber();
        switch (itemsInfoViewModel.getItemType()) {
            case 1:
                itemsInfoViewModel.getProductReturnInfo(disposableSubscriber);
                break;
            case 2:
                itemsInfoViewModel.getLendingInfo(disposableSubscriber);
                break;
            case 3:
                itemsInfoViewModel.getProductWarrantyInfo(disposableSubscriber);
                break;
            default:
                itemsInfoViewModel.getNodesWithTags(tagEntity.getId(), disposableSubscriber);
                break;
        }
    }

    /**
     * Each fetch gets a fresh subscriber, which serves whichever of the four queries runs. Each
     * emission replaces the view model's list, and an empty list shows the no-contents label.
     */
    DisposableSubscriber<List<BaseItemType>> disposableSubscriber;

    private DisposableSubscriber<List<BaseItemType>> newSubscriber() {
        return new DisposableSubscriber<List<BaseItemType>>() {
                @Override
                public void onNext(List<BaseItemType> baseItemTypeList) {
                    itemsInfoViewModel.setBaseItemTypeList(baseItemTypeList);
                    // The check reads back the stored list rather than the argument, so it sees
                    // what the view model kept; an empty first result, for example, shows the
                    // label over an empty list.
                    if (itemsInfoViewModel.getBaseItemTypeList().isEmpty())
                        noContentsAvailable.setVisibility(View.VISIBLE);
                    // The whole list is redrawn rather than single rows, since any emission may
                    // change any entry.
                    itemInfoAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are only logged; the list and the label keep their previous state.
                    Timber.e(t);
                }

                @Override
                public void onComplete() {
                    Timber.d("onComplete...");
                }
            };
    }

    ItemInfoAdapter.ItemClickListener itemClickListener = new ItemInfoAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int pos) {
            startSearchDetailActivity(pos);
        }

        private void startSearchDetailActivity(int pos) {
            // Only ItemInfoModel entries can be opened: a row at pos holding any other
            // BaseItemType, such as an ItemInfoHeader, makes this cast throw ClassCastException.
            ItemInfoModel itemInfoModel = (ItemInfoModel) itemsInfoViewModel.getBaseItemTypeList().get(pos);
            // Seven node fields are copied into the model the detail screen receives; the
            // thumbnail, dates and info texts are not passed on.
            SearchNodeModel searchNodeModel = new SearchNodeModel();

            searchNodeModel.setParentId(itemInfoModel.getParentId());
            searchNodeModel.setLevel(itemInfoModel.getLevel());
            searchNodeModel.setNodeId(itemInfoModel.getNodeId());
            searchNodeModel.setName(itemInfoModel.getName());
            searchNodeModel.setIsLeafItem(itemInfoModel.getIsLeafItem());
            searchNodeModel.setNodeInfoList(itemInfoModel.getNodeInfoList());
            searchNodeModel.setParentPath(itemInfoModel.getParentPath());

            Intent detailIntent = new Intent(getContext(), SearchItemDetailActivity.class);
            detailIntent.putExtra("searchItem", searchNodeModel);
            // request code for the item detail screen
            startActivityForResult(detailIntent, 111);
        }
    };

    private void initAdapter() {
        // The adapter receives the secondary-info flag once, at creation, so the flag must already
        // hold its final value here.
        itemInfoAdapter = new ItemInfoAdapter(getContext(), itemsInfoViewModel.getBaseItemTypeList(),
                itemsInfoViewModel.isShowSecondaryInfo(), itemClickListener);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(itemInfoAdapter);
    }

    private void initToolbarAndSetSecondaryInfoFlag() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        // Without a support action bar neither the title nor the secondary-info flag is set, so
        // for type 2 the flag keeps whatever value it had before.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            // The toolbar's navigation icon and the home menu item in onOptionsItemSelected both
            // lead to the activity's back handling.
            toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

            switch (itemsInfoViewModel.getItemType()) {
                case 1:
                    actionBar.setTitle(getString(R.string.text_product_returns));
                    break;
                case 2:
                    actionBar.setTitle(getString(R.string.lending_label));
                    itemsInfoViewModel.setShowSecondaryInfo(true);

                    break;
                case 3:
                    actionBar.setTitle(getString(R.string.text_product_warranties));
                    break;
                default:
                    actionBar.setTitle(tagEntity.getTagName());
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean stat;
        // The home item is consumed here and reported as handled; every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            stat = true;
        } else
            stat = super.onOptionsItemSelected(item);
        return stat;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the detail request started by the click listener is
        // handled; anything else goes to the default handling.
        if (Activity.RESULT_OK == resultCode && 111 == requestCode) {
            handleResult(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleResult(Intent data) {
        // The reply carries a nested Bundle, and an Intent without one is ignored; data itself
        // must not be null here.
        Bundle bundle = data.getParcelableExtra("bundleObj");
        if (bundle != null) {
            SearchNodeModel searchNodeModel = bundle.getParcelable("searchItem");
            // The position defaults to -1 and is only logged.
            int position = bundle.getInt("bundleItemPos", -1);
            Timber.d("Operation type " + bundle.getInt("operationType") + " " + position + " data " + searchNodeModel);
            // Operation 555 navigates with false and 666 with true; any other value does nothing.
            // Only the 666 branch first recovers a null interface.
            switch (bundle.getInt("operationType")) {
                case 555:
                    navigationInterface.navigate(searchNodeModel, false);
                    break;
                case 666:
                    Timber.d("navigationIterface " + navigationInterface);
                    if (navigationInterface == null)
                        reInitNavigationInterface();
                    navigationInterface.navigate(searchNodeModel, true);
                    break;
            }
        }
    }

    /**
     * Falls back to the activity when onAttach's context did not supply the interface; if the
     * activity does not implement it either, the field stays null.
     */
    private void reInitNavigationInterface() {
        if (navigationInterface == null) {
            if (getActivity() instanceof NavigationInterface) {
                navigationInterface = (NavigationInterface) getActivity();
            }
        }
    }

}
