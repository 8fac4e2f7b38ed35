/*
 * Shows one level of a folder-and-item tree in a RecyclerView and lets the user go down into
 * folders, back up, jump to any folder, sort, reorder by drag, switch between grid and list, and
 * act on a selection (move, delete, export, QR labels). Navigation state is held in
 * ItemFragmentViewModel: the current level, a deque of NodeInfo whose head is the folder on
 * screen, the shown list, the selection list and the grid and manual-sort flags. It is passed in
 * by newInstance or taken from HomeActivity, so it survives view recreation. Each fetch goes
 * through the activity-scoped NodeViewModel's getNodesWithHeader, and its live list comes back
 * through listObserver, which updates the view model, the adapter and the toolbar. onCreateView
 * must run before onViewCreated: the first binds views and resolves both view models, and the
 * second builds the adapter and starts the first fetch.
 */
package com.norretec.mythings.features.home.fragment;

import android.animation.LayoutTransition;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.EmptyResultSetException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norretec.mythings.R;
import com.norretec.mythings.callbacks.AlertOkCancelListener;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.home.adapter.ItemAdapter;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.helper.DeleteLocalFilesCallback;
import com.norretec.mythings.features.home.helper.ItemTouchAdapterHelper;
import com.norretec.mythings.features.home.helper.ItemTouchHelperCallback;
import com.norretec.mythings.features.home.helper.OnStartDragListener;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.features.home.model.RootInfo;
import com.norretec.mythings.features.home.viewmodel.ItemFragmentViewModel;
import com.norretec.mythings.features.move.activity.MoveActivity;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.quickjump.listener.QuickJumpListener;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.NetworkUtil;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.UiUtils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The host calls the overridden onFabClick, onBackPress and getCurrentLevel through its
 * interfaces. Bottom-sheet choices arrive in onSheetItemClick, and drag starts from the adapter
 * arrive in onStartDrag.
 */
public class ItemsFragment extends BaseFragment implements HomeActivity.NodeLevelInteractor, HomeActivity.OnClickListener,
        OptionsBottomSheetFragment.BottomSheetItemClickListener, OnStartDragListener {
    public static final String TAG = ItemsFragment.class.getSimpleName();
    /**
     * Butter Knife fills these fields from fragment_item_list. onCreateView calls bindView before
     * any of them is touched, so a method that uses them must not run before onCreateView.
     */
    @BindView(R.id.iv_quick_jump)
    ImageView quickJump;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_grid_or_list)
    ImageView ivGridOrList;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.toolbar_container)
    RelativeLayout toolbarContainer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_no_contents)
    TextView tvNoContents;
    @BindView(R.id.rv_items)
    RecyclerView itemRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.container_action_bar_contextual)
    LinearLayout contextualActionLayout;
    @BindView(R.id.iv_action_move)
    ImageView ivActionMove;
    @BindView(R.id.iv_action_delete)
    ImageView ivActionDelete;
    @BindView(R.id.iv_action_more_options)
    ImageView ivActionMoreOptions;
    /**
     * Neither field is assigned in this class. Both must be set before onCreateView, which uses
     * the factory to build the activity-scoped NodeViewModel and reads the grid preference.
     * onResume and the account checks read the preferences as well.
     */
    NodeViewModelFactory nodeViewModelFactory;
    PreferenceUtils preferenceUtils;
    private NodeViewModel nodeViewModel;
    private ItemAdapter itemAdapter;
    /**
     * Maps a tree level to the last visible adapter position at that level. The value is saved
     * when going one level deeper and read back when returning. For example, at level 100 with
     * position 12 last visible, opening a folder stores {100: 12}. Going back removes any entry
     * for the deeper level, lowers the level and scrolls to 12 again.
     */
    private Map<Integer, Integer> scrollPositions = new HashMap<>();
    private ItemFragmentViewModel itemFragmentViewModel;
    /**
     * Receives every list emitted after a getNodesWithHeader call. A null emission is treated as
     * an empty folder, so the adapter and the empty-state view always get a list.
     */
    private Observer<List<BaseItemType>> listObserver = baseItemTypes -> {
        Timber.d("list obs " + String.valueOf(baseItemTypes));

        if (baseItemTypes == null) {
            baseItemTypes = new ArrayList<>();
        }

        // updating node list entities
        itemFragmentViewModel.setNodeEntityList(baseItemTypes);

        // The list is stored in the view model first. This lets sorting, dragging and the grid
        // span lookup read the same list the adapter is drawing.
        itemAdapter.setNodeList(baseItemTypes);
        // check for when the folder is empty
        boolean isEmpty = baseItemTypes.isEmpty();
        // When the list is empty, both calls make tvNoContents visible. When it is not empty, only
        // showNoContentsLayout hides it, so this pair must stay together.
        enableToolbarAction(!isEmpty);
        showNoContentsLayout(isEmpty);
        // showing fab menu
        this.itemScreenEventListeners.showFabMenu();

        // expanding app bar if it is collapsed
        if (!this.isExpanded) {
            Timber.d("isActivated ");
            appBarLayout.setExpanded(true, true);
        }
    };
    /**
     * Turns a tap on a sort-popup row into a sort constant: 1 ascending, 2 descending, 3 newest, 4
     * oldest, 5 manual. An unknown view id falls back to 1. The popup is dismissed after any tap,
     * even when the order does not change.
     */
    private View.OnClickListener popupItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sortPopupWindow != null) {
                switch (v.getId()) {
                    case R.id.tv_sort_ascending:
                        updateSortingOrder(1);
                        break;
                    case R.id.tv_sort_descending:
                        updateSortingOrder(2);
                        break;
                    case R.id.tv_sort_newest:
                        updateSortingOrder(3);
                        break;
                    case R.id.tv_sort_oldest:
                        updateSortingOrder(4);
                        break;
                    case R.id.ll_manual_ordering:
                        Timber.d("current Sort Pref " + nodeViewModel.getSortPreference());
                        // storing the latest node view model reference before switching to manual sort
                        itemFragmentViewModel.setNodeViewModel(nodeViewModel);
                        updateSortingOrder(5);

                        break;
                    default:
                        updateSortingOrder(1);
                }
                sortPopupWindow.dismiss();
            }
        }

        // Does nothing when the chosen constant equals the stored preference. For example, if the
        // preference is 3 and newest is tapped again, the list is not re-sorted. Otherwise the
        // manual flag is set first, then the preference is stored, then the list held in the view
        // model is re-sorted in place by NodeViewModel.
        private void updateSortingOrder(int sortConstant) {
            if (sortConstant != nodeViewModel.getSortPreference()) {
                setManualSort(sortConstant == 5);
                nodeViewModel.setSortPreference(sortConstant);
                final List<BaseItemType> baseItemTypeList = itemFragmentViewModel.getNodeEntityList();

                // The same list reference goes to the sort and to the observer, so onNext stores
                // the re-ordered list back and onComplete redraws it.
                nodeViewModel.sortListByType(baseItemTypeList, sortConstant, getObserverInterface(baseItemTypeList));
            }
        }

        // onComplete calls notifyDataSetChanged to redraw the whole list, because the sort can
        // move any row. An error is only logged, and the adapter keeps showing the previous order.
        private ObserverInterface getObserverInterface(List<BaseItemType> baseItemTypeList) {
            return new ObserverInterface() {
                @Override
                public void onNext() {
                    itemFragmentViewModel.setNodeEntityList(baseItemTypeList);
                }

                @Override
                public void onError(Throwable error) {
                    Timber.e("ObserverInterface onError " + error);
                }

                @Override
                public void onComplete() {
                    itemAdapter.notifyDataSetChanged();
                }
            };
        }

        // Sets the view model flag and the adapter flag together, so the adapter shows the same
        // manual-sort state that the view model reports.
        private void setManualSort(boolean isManualSort) {
            itemFragmentViewModel.setManualSort(isManualSort);
            // updating manual sort for view adapter
            itemAdapter.setManualSort(isManualSort);
        }
    };
    private DeleteLocalFilesCallback deleteCallback;
    /**
     * Rebuilds the navigation deque from the chosen path. An empty path means the root: the level
     * is set to 100, the toolbar shows the root logo and the top-level nodes are fetched.
     */
    private QuickJumpListener quickJumpListener = parentQueue -> {

        // clearing list while navigating when click on quick jump
        itemFragmentViewModel.getParentIdQueue().clear();

        if (parentQueue.isEmpty()) {
            // handling in case of quick jump root index
            itemFragmentViewModel.setLevel(100);
            updateToolbar(false, "");
            nodeViewModel.getNodesWithHeader();

        } else {
            // The path is read from last to first and each entry is appended at the tail, so the
            // order is reversed. For a path [A, B, C] the deque becomes [C, B, A], and C, now at
            // the head, is the folder whose children are shown.
            Deque<NodeInfo> nodeInfoDeque = itemFragmentViewModel.getParentIdQueue();
            Iterator parentQueueIterator = parentQueue.descendingIterator();
            while (parentQueueIterator.hasNext()) {
                nodeInfoDeque.add((NodeInfo) parentQueueIterator.next());
            }

            NodeInfo nodeInfo = nodeInfoDeque.peek();
            // The new level is derived from the level of the head node, not from the current
            // level, so a jump of any depth puts the level in step with the opened folder.
            itemFragmentViewModel.setLevel(NodeUtils.increaseLevel(nodeInfo.getLevel()));

            updateToolbar(true, nodeInfo.getName());
            nodeViewModel.getNodesWithHeader(nodeInfo.getId());
        }
    };
    /**
     * A new helper is made every time the adapter is rebuilt. onStartDrag always uses the latest
     * one.
     */
    private ItemTouchHelper itemTouchHelper;
    private boolean isExpanded;
    private PopupWindow sortPopupWindow;
    private ItemScreenEventListeners itemScreenEventListeners;
    /**
     * ItemFragmentViewModel decides whether the move is allowed and reorders its list. Only when
     * it returns true is the adapter told about the move and the manual order saved for the target
     * position. A refused move leaves both untouched and reports false to the touch callback.
     */
    ItemTouchAdapterHelper itemTouchAdapterHelper = (fromPosition, toPosition) -> {
        boolean isItemMove = itemFragmentViewModel.onItemMove(fromPosition, toPosition);
        if (isItemMove) {
            itemAdapter.notifyItemMoved(fromPosition, toPosition);
            itemFragmentViewModel.updateManualSortOrder(toPosition);
        }
        return isItemMove;
    };
    /**
     * Scrolling down (dy > 0) hides the FAB menu and scrolling up shows it. A zero dy changes
     * nothing. In selection mode the FAB is left hidden, whatever the direction.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!itemFragmentViewModel.isSelectionMode()) {
                if (dy > 0) {
                    itemScreenEventListeners.hideFabMenu();
                } else if (dy < 0) {
                    itemScreenEventListeners.showFabMenu();
                }
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    /**
     * Routes an adapter click by the id of the view that was tapped. ivMoreOrSelection depends on
     * the mode, ivMore always opens the options sheet, ivSelection only refreshes the action
     * icons, the row body opens or selects, and the type icon opens the image preview. Any other
     * id is ignored.
     */
    private ItemAdapter.ItemClickListener itemClickListener = (id, view, position, nodeEntityModel) -> {

        if (id == R.id.ivMoreOrSelection) {
            onMoreClick(position);

        } else if (id == R.id.ivMore) {
            showBottomSheet(position);

        } else if (id == R.id.ivSelection) {
            checkAndEnableContextualAction(position);

        } else if (id == R.id.itemParentLayout) {
            onParentItemClicked(nodeEntityModel, position);

        } else if (id == R.id.itemType) {
            startImagePreviewActivity(view, nodeEntityModel);
        }
    };

    /**
     * The listener and view model are stored in plain fields, not in fragment arguments. A
     * fragment that the system recreates gets null here, and initViewModelsAndListeners then takes
     * both from HomeActivity.
     */
    public static ItemsFragment newInstance(ItemScreenEventListeners itemScreenEventListeners,
                                            ItemFragmentViewModel itemFragmentViewModel) {
        ItemsFragment itemsFragment = new ItemsFragment();
        itemsFragment.itemScreenEventListeners = itemScreenEventListeners;
        itemsFragment.itemFragmentViewModel = itemFragmentViewModel;
        return itemsFragment;
    }

    /**
     * Injection runs before super.onAttach and before any view is created, so injected members are
     * in place when onCreateView reads the factory and the preferences.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        Timber.d("items view model " + itemFragmentViewModel);
    }

    public void setItemScreenEventListeners(ItemScreenEventListeners itemScreenEventListeners) {
        this.itemScreenEventListeners = itemScreenEventListeners;
    }

    /**
     * The callback is optional. The merge dialog checks it for null before asking for local
     * entries to be deleted.
     */
    public void setDeleteCallback(DeleteLocalFilesCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * The merge prompt is offered only when the renew flag is set and MERGE_DIALOG is not yet set.
     * Both flags are then written, even when no access token exists and no dialog is shown, so the
     * prompt is skipped on later resumes. On that resume no sync starts here: only the dialog's OK
     * starts one. Every other resume starts a sync.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (preferenceUtils.getBooleanPreference("show_merge_dialog_after_renew_subscription")
                && !preferenceUtils.getBooleanPreference("MERGE_DIALOG")) {
            if (!TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
                showMergeDialog();
            }
            preferenceUtils.setBooleanPreference("show_merge_dialog_after_renew_subscription", false);
            preferenceUtils.setBooleanPreference("MERGE_DIALOG", true);
        } else {
            SyncJob.startSync();
        }
    }

    /**
     * The observer is registered before getRootInfo is requested, so the answer cannot be missed.
     * The dialog appears only when there is at least one local folder or item. OK starts a sync,
     * and the delete button asks the delete callback to remove local entries.
     */
    private void showMergeDialog() {
        nodeViewModel.getRootInfoLiveData().observe(ItemsFragment.this, rootInfoResource -> {

            if (rootInfoResource != null && rootInfoResource.data != null && (rootInfoResource.data.getFolderCount() > 0 || rootInfoResource.data.getItemCount() > 0)) {
                String mergeMessage = formatMergeMessage(rootInfoResource.data);
                UiUtils.showAlertDialog(getString(R.string.merge_data), mergeMessage,
                        getActivity(), new DialogClickListener() {
                            @Override
                            public void onDialogOkClicked() {

                                SyncJob.startSync();
                            }

                            @Override
                            public void onDialogCancelClicked() {
                                if (deleteCallback != null) {
                                    deleteCallback.deleteLocalEntries();
                                }
                            }
                        }, getString(R.string.action_ok), getString(R.string.action_delete));
            }
        });
        nodeViewModel.getRootInfo();
    }

    /**
     * Builds the text from the counts. For example, 2 folders and 3 items give merge_want_to + "2"
     * + the folder plural + or + "3" + the item plural + merge_to_your_account. MessageFormat
     * applies the locale's grouping, so 1234 becomes "1,234". With one count zero only the other
     * part appears. With both zero only the prefix and suffix remain, but showMergeDialog never
     * asks for that case.
     */
    private String formatMergeMessage(RootInfo data) {
        String message = getString(R.string.merge_want_to);
        if (data.getFolderCount() > 0 && data.getItemCount() > 0) {
            message += MessageFormat.format("{0}{1}", data.getFolderCount(), getResources().getQuantityString(R.plurals.plural_folder, data.getFolderCount()));
            message += getString(R.string.or);
            message += MessageFormat.format("{0}{1}", data.getItemCount(), getResources().getQuantityString(R.plurals.plural_item, data.getItemCount()));
        } else if (data.getFolderCount() > 0) {
            message += MessageFormat.format("{0}{1}", data.getFolderCount(), getResources().getQuantityString(R.plurals.plural_folder, data.getFolderCount()));
        } else if (data.getItemCount() > 0) {
            message += MessageFormat.format("{0}{1}", data.getItemCount(), getResources().getQuantityString(R.plurals.plural_item, data.getItemCount()));
        }
        return String.format("%s%s", message, getString(R.string.merge_to_your_account));
    }

    /**
     * The order matters. Both view models must exist before the grid flag and NodeViewModel are
     * handed to ItemFragmentViewModel, and the views must be bound before the offset listener and
     * the toolbar are set. The adapter is created later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("Lifecycle onCreateView");
        final View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        initViewModelsAndListeners();
        bindView(view);

        itemFragmentViewModel.setGrid(preferenceUtils.getBooleanPreference("isGridView"));
        itemFragmentViewModel.setNodeViewModel(nodeViewModel);
        // The bar counts as expanded only at offset 0. Any partial collapse makes listObserver
        // expand it again on the next list.
        appBarLayout.addOnOffsetChangedListener((appBar, verticalOffset) -> {
            isExpanded = verticalOffset == 0;
        });
        animateOnLayoutChange();
        updateToolbar(false, "");
        setManualSort();

        return view;
    }

    /**
     * NodeViewModel is scoped to the activity, so every fragment of that activity shares one
     * instance and its live list. The two fallbacks run only when newInstance did not supply the
     * objects and the host is a HomeActivity.
     */
    private void initViewModelsAndListeners() {
        nodeViewModel = ViewModelProviders.of(getActivity(), nodeViewModelFactory).get(NodeViewModel.class);
        if (itemFragmentViewModel == null && getActivity() instanceof HomeActivity) {
            itemFragmentViewModel = ((HomeActivity) getActivity()).getItemFragmentViewModel();
        }
        if (itemScreenEventListeners == null && getActivity() instanceof HomeActivity) {
            ItemScreenEventListeners itemScreenEventListener = (ItemScreenEventListeners) getActivity();
            setItemScreenEventListeners(itemScreenEventListener);
        }
    }

    /**
     * Toolbar children animate in when they appear. The disappearing transition is disabled, so
     * views that are removed go at once.
     */
    private void animateOnLayoutChange() {
        LayoutTransition lt = new LayoutTransition();
        lt.disableTransitionType(LayoutTransition.DISAPPEARING);
        toolbarContainer.setLayoutTransition(lt);
    }

    /**
     * The adapter is built only after the live list is observed, and selection state is restored
     * before the first fetch, so the first list is drawn in the right mode. Pull-to-refresh stops
     * its spinner at once and starts a sync. Any new data arrives through listObserver.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodeViewModel.getNodeEntityLiveList().observe(this, listObserver);

        initItemAdapter(itemFragmentViewModel.isGrid());

        restoreChanges();

        initDataFetch();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            SyncJob.startSync();
        });
    }

    /**
     * Sort constant 5 means manual ordering. Any other stored value turns the manual flag off.
     */
    private void setManualSort() {
        int sortPreference = nodeViewModel.getSortPreference();
        itemFragmentViewModel.setManualSort(5 == sortPreference);
    }

    /**
     * Re-applies view-model state to a new view. In selection mode, the action icons are enabled
     * only when something is already selected, and the select icon stays disabled. The grid/list
     * icon shows the mode a tap would switch to, so in grid mode it shows the list icon.
     */
    private void restoreChanges() {
        if (itemFragmentViewModel.isSelectionMode()) {
            // restoring selection mode
            enableSelectionMode();
            enableContextualActions(!itemFragmentViewModel.getSelectionList().isEmpty());
            disableSelectClick();
            itemScreenEventListeners.hideFabMenu();
        } else {
            enableContextualActions(false);
            itemScreenEventListeners.showFabMenu();
        }
        if (itemFragmentViewModel.isGrid()) {
            ivGridOrList.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_view_list_black_24dp));
        }
    }

    /**
     * At root the top-level nodes are fetched. Deeper, the head of the deque is shown at once
     * while popIfCurrentParentIsDeletedFromDB checks it in the background. When not at root and
     * the deque is empty, nothing is fetched.
     */
    private void initDataFetch() {
        if (itemFragmentViewModel.isRootLevel()) {
            nodeViewModel.getNodesWithHeader();
        } else {
            if (!itemFragmentViewModel.isParentQueueEmpty()) {
                popIfCurrentParentIsDeletedFromDB();
                NodeInfo currentNodeInfo = itemFragmentViewModel.getParentIdQueue().peek();

                Timber.d("Seach Trace onViewCreated " + currentNodeInfo);

                if (currentNodeInfo != null) {

                    Timber.d("Trace onViewCreated " + currentNodeInfo);
                    updateToolbar(true, currentNodeInfo.getName());
                    nodeViewModel.getNodesWithHeader(currentNodeInfo.getId());
                }
            }
        }
    }

    /**
     * Checks that the folder at the head of the deque still exists. Room's EmptyResultSetException
     * from the Single means it is gone. The fragment then drops that level's scroll entry, lowers
     * the level, pops the folder, shows its parent and checks again. The recursion stops at the
     * first folder that exists, or at an empty deque, where initDataFetch loads the root if the
     * level is the root.
     */
    private void popIfCurrentParentIsDeletedFromDB() {
        if (!itemFragmentViewModel.isParentQueueEmpty()) {
            NodeInfo currentNodeInfo = itemFragmentViewModel.getParentIdQueue().peek();
            if (currentNodeInfo != null) {
                Single<NodeEntity> nodeEntitySingle = nodeViewModel.getNode(currentNodeInfo.getId());

                nodeEntitySingle.compose(RxUtil.applyCommonSchedulersSingle())
                        .subscribe(new SingleObserver<NodeEntity>() {
                            // The observer holds the fragment weakly. If the reference has been
                            // cleared when an error arrives, the unwinding is skipped.
                            WeakReference<ItemsFragment> weakSelf = new WeakReference<>(ItemsFragment.this);

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            // An existing folder needs no change. The fetch started by
                            // initDataFetch stands.
                            @Override
                            public void onSuccess(NodeEntity nodeEntity) {
                                Timber.e("Log", nodeEntity.getName());
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("Log", e.getLocalizedMessage());
                                ItemsFragment self = weakSelf.get();
                                if (e instanceof EmptyResultSetException && self != null) {
                                    self.removeCurrentScrollPosition();
                                    self.itemFragmentViewModel.reduceLevel();
                                    self.restoreRecyclerViewPosition();

                                    NodeInfo nodeInfo = self.itemFragmentViewModel.getParentIdQueue().pop();
                                    NodeInfo parentNodeInfo = self.itemFragmentViewModel.getParentIdQueue().peek();

                                    // A null parent means the popped folder was the last one in
                                    // the deque, so the toolbar returns to the root style with an
                                    // empty title.
                                    Boolean enableBackButton = parentNodeInfo != null;

                                    updateToolbar(enableBackButton, enableBackButton ? parentNodeInfo.getName() : "");
                                    // The children of the removed folder's parent are loaded,
                                    // which is the folder the user lands in after the removal.
                                    self.nodeViewModel.getNodesWithHeader(nodeInfo.getParentId());
                                    self.popIfCurrentParentIsDeletedFromDB();
                                }
                            }
                        });
            }
        } else {
            initDataFetch();
        }
    }

    /**
     * Forgets the saved position for the level being left, so a later visit to another folder at
     * that level starts at the top.
     */
    private void removeCurrentScrollPosition() {
        Integer scrollPosition = scrollPositions.get(itemFragmentViewModel.getLevel());
        if (scrollPosition != null) {
            scrollPositions.remove(itemFragmentViewModel.getLevel());
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the space of the hidden icons, so the toolbar layout does not
     * shift when a folder is empty. The false branch also shows tvNoContents.
     */
    private void enableToolbarAction(boolean enable) {
        Timber.d("Enable toolbar action ? " + enable);
        if (enable) {
            ivSelect.setVisibility(View.VISIBLE);
            ivGridOrList.setVisibility(View.VISIBLE);
            ivFilter.setVisibility(View.VISIBLE);
        } else {
            tvNoContents.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.INVISIBLE);
            ivGridOrList.setVisibility(View.INVISIBLE);
            ivFilter.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoContentsLayout(boolean show) {
        if (show) {
            tvNoContents.setVisibility(View.VISIBLE);
        } else {
            tvNoContents.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar back arrow uses the same path as the system back button. Here the handled flag
     * is ignored.
     */
    @OnClick
    void onBackClick() {
        onBackPress();
    }

    /**
     * Leaves selection mode before sorting. The on-screen position of the tapped view is used to
     * place the popup next to it.
     */
    @OnClick
    void onSortClick(View v) {

        // disabling contextual action if enabled
        if (itemFragmentViewModel.isSelectionMode()) {
            closeContextualActionBar();
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Point point = new Point();
        point.x = location[0];
        point.y = location[1];
        showSortPopup(point);

    }

    /**
     * Builds a new popup on each tap. The manual-ordering text forwards its click to its row, so
     * both go through the ll_manual_ordering case. A check mark is shown on the row for the stored
     * preference; a value outside 1 to 5 shows no mark. The popup is moved left by popup_x_axis
     * from the icon's x position and placed at the icon's top.
     */
    private void showSortPopup(Point point) {
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View sortPopupView = layoutInflater.inflate(R.layout.layout_sort_popup_menu, null, false);

            TextView tvSortAscending = sortPopupView.findViewById(R.id.tv_sort_ascending);
            TextView tvSortDescending = sortPopupView.findViewById(R.id.tv_sort_descending);
            TextView tvSortNewest = sortPopupView.findViewById(R.id.tv_sort_newest);
            TextView tvSortOldest = sortPopupView.findViewById(R.id.tv_sort_oldest);
            TextView tvSortManual = sortPopupView.findViewById(R.id.tv_sort_manual_ordering);
            LinearLayout manualSortLayout = sortPopupView.findViewById(R.id.ll_manual_ordering);

            tvSortManual.setOnClickListener(view -> manualSortLayout.performClick());

            tvSortAscending.setOnClickListener(popupItemClickListener);
            tvSortDescending.setOnClickListener(popupItemClickListener);
            tvSortNewest.setOnClickListener(popupItemClickListener);
            tvSortOldest.setOnClickListener(popupItemClickListener);
            manualSortLayout.setOnClickListener(popupItemClickListener);

            int sortPreference = nodeViewModel.getSortPreference();

            Timber.d("Sort pref " + sortPreference);

            if (sortPreference == 1) {
                setTextDrawableRight(tvSortAscending);
            } else if (sortPreference == 2) {
                setTextDrawableRight(tvSortDescending);
            } else if (sortPreference == 3) {
                setTextDrawableRight(tvSortNewest);
            } else if (sortPreference == 4) {
                setTextDrawableRight(tvSortOldest);
            } else if (sortPreference == 5) {
                setTextDrawableRight(tvSortManual);
            }

            sortPopupWindow = new PopupWindow(getContext());
            sortPopupWindow.setContentView(sortPopupView);
            sortPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable with a background drawable lets the popup take focus and close when
            // the user touches outside it.
            sortPopupWindow.setFocusable(true);
            int windowPosX = point.x - getResources().getDimensionPixelSize(R.dimen.popup_x_axis);
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sortPopupWindow.showAtLocation(sortPopupView, Gravity.NO_GRAVITY, windowPosX, point.y);
        }
    }

    /**
     * Puts the check mark at the end of the row's text and clears any other compound drawable on
     * it.
     */
    private void setTextDrawableRight(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_check_black_24dp), null);
    }

    /**
     * Flips the mode, stores it under isGridView so later views start in it, and rebuilds the
     * adapter. For example, in grid mode the icon changes to the grid icon, the flag becomes false
     * and a list layout is built.
     */
    @OnClick
    void onGridOrListClick() {
        boolean isGrid = itemFragmentViewModel.isGrid();
        ivGridOrList.setImageDrawable(ContextCompat.getDrawable(getContext(),
                isGrid ? R.drawable.ic_grid_view_24dp : R.drawable.ic_view_list_black_24dp));
        itemFragmentViewModel.setGrid(!isGrid);
        preferenceUtils.setBooleanPreference("isGridView", itemFragmentViewModel.isGrid());
        updateListOrGridView(itemFragmentViewModel.isGrid());
    }

    /**
     * The select icon stays non-clickable while selection mode lasts. Only
     * closeContextualActionBar makes it clickable again.
     */
    @OnClick
    void onSelectClick(ImageView ivSelect) {
        ivSelect.setClickable(false);
        ivSelect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_circle_black_24dp));
        showContextualActionMenu();
        if (itemScreenEventListeners != null) {
            itemScreenEventListeners.hideFabMenu();
        }
    }

    /**
     * Gives the same select-icon state as onSelectClick, for use when selection mode is restored
     * after view recreation.
     */
    private void disableSelectClick() {
        ivSelect.setClickable(false);
        ivSelect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_circle_black_24dp));
    }

    /**
     * A quick-jump dialog already found under its tag is reused. If it is already added, the tap
     * is ignored. A new dialog gets quickJumpListener and the current deque.
     */
    @OnClick
    void onQuickJumpClick() {
        // skipping if the quick jump dialog is already added
        DialogFragment quickJumpFragment =
                (DialogFragment) FragmentUtil.getFragmentByTag((AppCompatActivity) getActivity(), QuickJumpFragment.TAG);

        if (quickJumpFragment != null && quickJumpFragment instanceof QuickJumpFragment) {
            if (quickJumpFragment.isAdded()) return;

            quickJumpFragment.show(getFragmentManager(), QuickJumpFragment.TAG);

        } else {
            quickJumpFragment = QuickJumpFragment.newInstance(quickJumpListener, itemFragmentViewModel.getParentIdQueue());
            // show can throw IllegalStateException once the fragment's state has been saved. The
            // exception is logged and no dialog appears.
            try {
                quickJumpFragment.show(getFragmentManager(), QuickJumpFragment.TAG);
            } catch (IllegalStateException e) {
                Timber.d("QuickJumpFragment IllegalStateException Occur:" + e);
            }
        }
        // Selection mode is closed even when the dialog was not shown.
        if (itemFragmentViewModel.isSelectionMode()) {
            closeContextualActionBar();
        }
    }

    /**
     * Builds a new adapter each time the mode changes. The list and selection list come from the
     * view model, so switching layout keeps both. Grid mode adds op_20dp of padding on every side,
     * and list mode uses none. Old scroll listeners are cleared before onScrollListener is added,
     * so rebuilding does not stack duplicate FAB toggles.
     */
    private void initItemAdapter(boolean isGrid) {
        itemAdapter = new ItemAdapter(getContext(), isGrid, itemFragmentViewModel.getNodeEntityList(), itemClickListener);
        itemAdapter.setSelectionMode(itemFragmentViewModel.isSelectionMode());
        itemAdapter.setSelectionList(itemFragmentViewModel.getSelectionList());
        itemAdapter.setManualSort(itemFragmentViewModel.isManualSort());
        itemAdapter.setOnStartDragListener(this);
        RecyclerView.LayoutManager layoutManager = isGrid ? getGridLayoutManager() : getLinearLayoutManager();
        itemRecyclerView.setLayoutManager(layoutManager);
        int padding = isGrid ? (int) getResources().getDimension(R.dimen.op_20dp) : 0;
        itemRecyclerView.setPadding(padding, padding, padding, padding);
        itemRecyclerView.setAdapter(itemAdapter);

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(itemTouchAdapterHelper);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(itemRecyclerView);
        itemRecyclerView.clearOnScrollListeners();
        itemRecyclerView.addOnScrollListener(onScrollListener);
    }

    private GridLayoutManager getGridLayoutManager() {
        int GRID_COLUMNS = 2;
        // The grid has two columns. A span of 2 makes a row full width, and a span of 1 puts two
        // rows side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), GRID_COLUMNS, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                final List<BaseItemType> nodeEntityList = itemFragmentViewModel.getNodeEntityList();
                // A position past the end of the stored list takes one column instead of failing
                // on the lookup.
                if (position < nodeEntityList.size()) {
                    int itemType = nodeEntityList.get(position).getItemType();
                    // item types 0 and 1 take the full row
                    spanSize = itemType != 0 && itemType != 1 ? 1 : 2;
                } else {
                    spanSize = 1;
                }
                return spanSize;
            }
        });
        return gridLayoutManager;
    }

    private LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * The sheet is hosted by the child fragment manager, and the row position goes back to
     * onSheetItemClick with the chosen action.
     */
    private void showBottomSheet(int listItemPosition) {
        OptionsBottomSheetFragment optionsBottomSheetFragment = new OptionsBottomSheetFragment();
        optionsBottomSheetFragment.setListItemPosition(listItemPosition);
        optionsBottomSheetFragment.setBottomSheetItemClickListener(this);
        optionsBottomSheetFragment.show(getChildFragmentManager(), OptionsBottomSheetFragment.TAG);
    }

    /**
     * Common exit from selection mode, used after every selection action, on cancel and on error.
     * It clears the shared selection list, resets both flags, hides the action bar, resets the
     * adapter, restores the select icon, shows the FAB menu and expands the app bar.
     */
    @OnClick
    void closeContextualActionBar() {
        // clearing and resetting all properties
        itemFragmentViewModel.getSelectionList().clear();
        itemFragmentViewModel.setSelectAll(false);
        itemFragmentViewModel.setSelectionMode(false);
        contextualActionLayout.setVisibility(View.GONE);
        itemAdapter.disableSelectionMode();
        enableContextualActions(false);
        ivSelect.setClickable(true);
        ivSelect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_circle_outline_black_black_24dp));
        if (itemScreenEventListeners != null) {
            itemScreenEventListeners.showFabMenu();
        }
        appBarLayout.setExpanded(true, true);
    }

    /**
     * Toggles between all and none. The action icons follow the new value, so after selecting all
     * they are enabled and after deselecting they are disabled.
     */
    @OnClick
    void onSelectAll() {
        final boolean selectAll = !itemFragmentViewModel.isSelectAll();
        itemFragmentViewModel.setSelectAll(selectAll);
        itemAdapter.selectOrDeselectAll(selectAll);
        enableContextualActions(selectAll);
    }

    /**
     * Deletes every node in the selection list after confirmation. The delete observer leaves
     * selection mode whether deletion completes or fails. Cancel also leaves selection mode.
     */
    @OnClick
    void onDeleteAll() {
        UiUtils.showAlertDialogWithOkCancel(getString(R.string.action_delete), getString(R.string.are_you_want_to_delete_items),
                getContext(), getString(R.string.action_delete), getString(R.string.action_cancel),
                new AlertOkCancelListener() {
                    @Override
                    public void onPositiveAction() {
                        itemFragmentViewModel.deleteNodes(nodeViewModel, itemFragmentViewModel.getSelectionList(),
                                getDeleteDisposable());
                    }

                    @Override
                    public void onNegativeAction() {
                        closeContextualActionBar();
                    }
                });
    }

    /**
     * The sheet offers export and QR code. Its listener reaches the fragment through a weak
     * reference. The sheet is shown under the tag of the single-item options sheet.
     */
    @OnClick
    void onMoreOptionsClicked() {
        WeakReference<ItemsFragment> self = new WeakReference<>(this);
        MoreOptionsSheetFragment optionsSheetFragment = new MoreOptionsSheetFragment();
        MoreOptionsSheetFragment.SheetItemClickListener bottomSheetItemClickListener = new MoreOptionsSheetFragment.SheetItemClickListener() {
            @Override
            public void onSheetItemClick(OptionType type) {
                ItemsFragment weakSelf = self.get();
                switch (type) {
                    case export:
                        weakSelf.onExportClick();
                        break;
                    case qrCode:
                        weakSelf.onQrClick();
                        break;
                    default:
                        break;
                }
            }
        };

        MoreOptionsSheetFragment.Option[] options = {new MoreOptionsSheetFragment.Option(getString(R.string.export),
                R.drawable.ic_export_black, OptionType.export),
                new MoreOptionsSheetFragment.Option(getString(R.string.lbl_generate_qr_code),
                        R.drawable.ic_square_qr_code, OptionType.qrCode)};
        optionsSheetFragment.setOptions(options);
        optionsSheetFragment.setSheetItemClickListener(bottomSheetItemClickListener);
        optionsSheetFragment.show(getChildFragmentManager(), OptionsBottomSheetFragment.TAG);
    }

    /**
     * Both completion and error end selection mode, so the user is never left in it after a delete
     * attempt. The error is only logged.
     */
    private DisposableCompletableObserver getDeleteDisposable() {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                Timber.d("on Delete Complete");
                closeContextualActionBar();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                closeContextualActionBar();
            }
        };
    }

    /**
     * A missing access token or email id leads to the guest-account prompt. Otherwise the view
     * model collects the cloud ids of the selection, and the QR activity opens before selection
     * mode is closed.
     */
    void onQrClick() {
        if (preferenceUtils.getAccessToken().isEmpty()
                || preferenceUtils.getEmailId().isEmpty()) {
            showAlertDialog(getString(R.string.lbl_qr_code_alert_message));

        } else {
            itemFragmentViewModel.prepareCloudIdsForSelectedItems(selectedCloudNodeIds -> {
                startQrCodeActivity((ArrayList<String>) selectedCloudNodeIds);
                closeContextualActionBar();
            });
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty. The host receives the selected cloud ids, and the
     * FAB menu is hidden after selection mode ends, because closing it had shown the menu.
     */
    void onExportClick() {
        if (TextUtils.isEmpty(preferenceUtils.getEmailId()) || TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
            showAlertDialog(getString(R.string.guest_account_message_export_csv));

        } else {
            itemFragmentViewModel.prepareCloudIdsForSelectedItems(selectedCloudNodeIds -> {
                itemScreenEventListeners.onExportClick(selectedCloudNodeIds);
                closeContextualActionBar();
                itemScreenEventListeners.hideFabMenu();
            });
        }
    }

    /**
     * The view model turns the selection into NodeModel objects. MoveActivity then starts, and
     * selection mode is closed.
     */
    @OnClick
    void onMove() {
        itemFragmentViewModel.prepareSelectedItemsForMove(nodeModelList -> {
            startMoveActivity(nodeModelList);
            closeContextualActionBar();
        });
    }

    /**
     * Icons and clickability change together, so a greyed-out action never responds to a tap.
     */
    private void enableContextualActions(boolean enable) {
        ivActionMove.setImageDrawable(ContextCompat.getDrawable(getContext(), enable ?
                R.drawable.ic_move_enable_24dp : R.drawable.ic_move_disable_24dp));
        ivActionDelete.setImageDrawable(ContextCompat.getDrawable(getContext(), enable ?
                R.drawable.ic_delete_black_24dp : R.drawable.ic_dustbin_disable));
        ivActionMoreOptions.setImageDrawable(ContextCompat.getDrawable(getContext(), enable ?
                R.drawable.ic_more_vertical_enable : R.drawable.ic_more_vertical_disable));
        ivActionMove.setClickable(enable);
        ivActionDelete.setClickable(enable);
        ivActionMoreOptions.setClickable(enable);
    }

    /**
     * Handles the per-row options sheet. itemPos indexes the list held in the view model, and each
     * case casts that entry to NodeModel. Delete asks for confirmation first; cancelling it also
     * closes any selection mode.
     */
    @Override
    public void onSheetItemClick(int id, int itemPos) {
        switch (id) {
            case R.id.delete:
                UiUtils.showAlertDialogWithOkCancel(getString(R.string.action_delete),
                        getString(R.string.are_you_want_to_delete_items), getContext(),
                        getString(R.string.action_delete), getString(R.string.action_cancel),
                        new AlertOkCancelListener() {
                            @Override
                            public void onPositiveAction() {
                                deleteNode(itemPos);
                            }

                            @Override
                            public void onNegativeAction() {
                                closeContextualActionBar();
                            }
                        });
                break;
            case R.id.edit:
                navigateToItemDetail((NodeModel) itemFragmentViewModel.getNodeEntityList().get(itemPos));
                break;
            case R.id.move:
                List<NodeModel> nodeModelList = new ArrayList<>();
                nodeModelList.add((NodeModel) itemFragmentViewModel.getNodeEntityList().get(itemPos));
                startMoveActivity(nodeModelList);
                break;
            case R.id.export:
                if (TextUtils.isEmpty(preferenceUtils.getEmailId()) || TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
                    showAlertDialog(getString(R.string.guest_account_message_export_csv));
                } else {
                    startExportFragment(itemPos);
                }

                break;
            // The checks run in order: sync disabled, then wifi-only sync without wifi, then
            // missing account data. Only when all pass does the QR activity open, with this one
            // node's cloud id.
            case R.id.qr_code:
                if (preferenceUtils.getBooleanPreference("sync_disable")) {
                    showSyncAlertDialog(getString(R.string.msg_guest_qr_code));
                } else if (preferenceUtils.getBooleanPreference("sync_only_on_wifi")
                        && !NetworkUtil.isOnWifi(getContext())) {
                    showSyncAlertDialog(getString(R.string.msg_sync_only_wifi));
                } else if (preferenceUtils.getAccessToken().isEmpty()
                        || preferenceUtils.getEmailId().isEmpty()) {
                    showAlertDialog(getString(R.string.lbl_qr_code_alert_message));

                } else {
                    final ArrayList<String> cloudIds = new ArrayList<>();
                    NodeModel nodeModel = (NodeModel) itemFragmentViewModel.getNodeEntityList().get(itemPos);
                    cloudIds.add(String.valueOf(nodeModel.getCloudId()));
                    startQrCodeActivity(cloudIds);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. Its single button only dismisses
     * it.
     */
    private void showSyncAlertDialog(String errorMsg) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.guest_account_text_sync_disable));
        sweetAlertDialog.setContentText(errorMsg);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmButton(getString(R.string.lbl_ok), sweetAlertDialog1 -> sweetAlertDialog.dismiss());
        sweetAlertDialog.show();
    }

    /**
     * The OK callback opens the guest account screen. The cancel callback does nothing.
     */
    private void showAlertDialog(String errorMsg) {
        UiUtils.showAlertDialog(getString(R.string.guest_account_title),
                errorMsg, getActivity(), new DialogClickListener() {
                    @Override
                    public void onDialogOkClicked() {
                        launchGuestAccountActivity();
                    }

                    @Override
                    public void onDialogCancelClicked() {
                    }
                }, getString(R.string.not_yet), getString(android.R.string.ok));
    }

    private void launchGuestAccountActivity() {
        Intent intent = new Intent(getActivity(), GuestAccountActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a one-element id list to the host's export handler and hides the FAB menu.
     */
    private void startExportFragment(int itemPosition) {
        final List<String> cloudIds = new ArrayList<>();
        NodeModel nodeModel = (NodeModel) itemFragmentViewModel.getNodeEntityList().get(itemPosition);
        cloudIds.add(String.valueOf(nodeModel.getCloudId()));
        itemScreenEventListeners.onExportClick(cloudIds);
        itemScreenEventListeners.hideFabMenu();
    }

    /**
     * Repeats the account check, because onQrClick and the sheet path both lead here. On success
     * the ids go out under cloudIdList, and only the selection list is cleared. Selection flags
     * and the action bar are left for the caller to reset.
     */
    private void startQrCodeActivity(ArrayList<String> cloudIds) {
        if (preferenceUtils.getAccessToken().isEmpty()
                || preferenceUtils.getEmailId().isEmpty()) {
            UiUtils.showAlertDialog(getString(R.string.guest_account_title),
                    getString(R.string.lbl_qr_code_alert_message), getActivity(), new DialogClickListener() {
                        @Override
                        public void onDialogOkClicked() {
                            launchGuestAccountActivity();
                        }

                        @Override
                        public void onDialogCancelClicked() {
                        }
                    }, getString(R.string.not_yet), getString(android.R.string.ok));
        } else {
            Timber.d("Cloud Ids " + cloudIds);
            Intent qrIntent = new Intent(getContext(), NorretecQrLabelsActivity.class);
            qrIntent.putStringArrayListExtra("cloudIdList", cloudIds);
            startActivity(qrIntent);

            itemFragmentViewModel.getSelectionList().clear();
        }
    }

    /**
     * The deque is copied into a list in head-first order, so MoveActivity receives the current
     * folder first and the root-most folder last.
     */
    private void startMoveActivity(List<NodeModel> nodeModelList) {
        Intent intent = new Intent(getContext(), MoveActivity.class);
        intent.putParcelableArrayListExtra("moveNodeList", (ArrayList<? extends Parcelable>) nodeModelList);
        intent.putParcelableArrayListExtra("parentQueue", new ArrayList<>(itemFragmentViewModel.getParentIdQueue()));
        startActivity(intent);
    }

    /**
     * Deletes the single row at itemPos from the list held in the view model.
     */
    private void deleteNode(int itemPos) {
        NodeModel nodeModel = (NodeModel) itemFragmentViewModel.getNodeEntityList().get(itemPos);
        nodeViewModel.deleteNode(nodeModel);
    }

    /**
     * The add_item id sends type 1 (a leaf item) and any other id sends 0 (a folder). The parent id
     * stays null when the parent queue is empty.
     */
    @Override
    public void onFabClick(int id) {
        String parentId = null;
        NodeInfo currentParentInfo = null;
        if (!itemFragmentViewModel.isParentQueueEmpty()) {
            currentParentInfo = itemFragmentViewModel.getParentIdQueue().peek();
            parentId = currentParentInfo.getId();
        }
        startAddItemFolderActivity(id == R.id.add_item ? 1 : 0, itemFragmentViewModel.getLevel(), parentId);
        Timber.d("Trace passing " + currentParentInfo + " : " + itemFragmentViewModel.getLevel());
    }

    /**
     * AddItemFolderActivity reads mtype, level and parentId. A null parentId goes through
     * unchanged.
     */
    private void startAddItemFolderActivity(int itemFolder, int level, String parentId) {
        Intent intent = new Intent(getContext(), AddItemFolderActivity.class);
        intent.putExtra("mtype", itemFolder);
        intent.putExtra("level", level);
        intent.putExtra("parentId", parentId);
        startActivity(intent);
    }

    /**
     * Returns true only when it went up a level. At root, or when the deque is empty, it returns
     * false so the host does its own back handling. At root, selection mode is left as it is.
     */
    @Override
    public boolean onBackPress() {
        boolean handled;
        if (itemFragmentViewModel.isRootLevel()) {
            if (!itemFragmentViewModel.isSelectionMode()) {
                itemScreenEventListeners.showFabMenu();
            }
            handled = false;
        } else {
            if (itemFragmentViewModel.isSelectionMode()) {
                closeContextualActionBar();
            } else {
                itemScreenEventListeners.showFabMenu();
            }

            // For example, with deque [B, A] at the second level, back removes the saved position
            // for that level and lowers the level. If that reaches the root, the last entry is
            // popped and the root is fetched. Otherwise B is popped, A's name is shown and B's
            // parent's children are loaded.
            if (!itemFragmentViewModel.isParentQueueEmpty()) {
                removeCurrentScrollPosition();
                itemFragmentViewModel.reduceLevel();
                if (itemFragmentViewModel.isRootLevel()) {
                    //  popping current node when reached to root folder , no need to keep track on current node info
                    itemFragmentViewModel.getParentIdQueue().pop();

                    nodeViewModel.getNodesWithHeader();

                    updateToolbar(false, "");
                } else if (!itemFragmentViewModel.isParentQueueEmpty()) {
                    final NodeInfo nodeInfo = itemFragmentViewModel.getParentIdQueue().pop();
                    final NodeInfo parentNodeInfo = itemFragmentViewModel.getParentIdQueue().peek();
                    updateToolbar(true, parentNodeInfo != null ? parentNodeInfo.getName() : "");
                    nodeViewModel.getNodesWithHeader(nodeInfo.getParentId());
                }

                enableContextualActions(false);

                restoreRecyclerViewPosition();
                handled = true;
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * The lookup runs when the delayed task fires 20 ms later, so it uses the level current at
     * that moment. If no position was saved for that level, the list stays where it is.
     */
    private void restoreRecyclerViewPosition() {
        new Handler().postDelayed(() -> {
            Integer position = scrollPositions.get(itemFragmentViewModel.getLevel());
            if (position != null) {
                itemRecyclerView.scrollToPosition(position);
            }
        }, 20);
    }

    /**
     * The layout manager cannot keep the adapter's grid/list mode in step by itself, so a full
     * rebuild follows the flag change.
     */
    private void updateListOrGridView(boolean isGrid) {
        itemFragmentViewModel.setGrid(isGrid);
        initItemAdapter(isGrid);
    }

    /**
     * Selection mode is entered only once, but the app bar collapses on every call.
     */
    private void showContextualActionMenu() {

        if (!itemFragmentViewModel.isSelectionMode()) {
            itemFragmentViewModel.setSelectionMode(true);
            enableSelectionMode();
        }
        appBarLayout.setExpanded(false, true);
    }

    /**
     * Shows the action bar and puts the adapter in selection mode. The view-model flag is left to
     * the caller.
     */
    private void enableSelectionMode() {
        contextualActionLayout.setVisibility(View.VISIBLE);
        itemAdapter.enableSelectionMode();
    }

    /**
     * The tapped view is the shared element, matched by the image_transition name, so the preview
     * animates from the row's image.
     */
    private void startImagePreviewActivity(View view, NodeModel nodeEntityModel) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("nodeModel", nodeEntityModel);
        ActivityOptionsCompat options;
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, getString(R.string.image_transition));
        startActivity(intent, options.toBundle());
    }

    /**
     * Opens the same activity as onFabClick, in edit mode. mtype is 1 for a leaf item and 0 for a
     * folder, as there, and the node's own level and parentId are passed.
     */
    private void navigateToItemDetail(NodeModel nodeModel) {
        Intent intent = new Intent(getContext(), AddItemFolderActivity.class);
        intent.putExtra("is_from_edit", true);
        intent.putExtra("node_id", nodeModel.getId());
        intent.putExtra("level", nodeModel.getLevel());
        intent.putExtra("parentId", nodeModel.getParentId());

        int entityType = nodeModel.isLeafItem() ? 1 : 0;

        intent.putExtra("mtype", entityType);
        startActivity(intent);
    }

    /**
     * In selection mode a row tap only refreshes the action icons. Otherwise a leaf opens its
     * detail and a folder opens its children.
     */
    private void onParentItemClicked(NodeModel nodeEntityModel, int position) {
        if (itemFragmentViewModel.isSelectionMode()) {

            checkAndEnableContextualAction(position);
        } else {

            if (nodeEntityModel.isLeafItem()) {
                navigateToItemDetail(nodeEntityModel);
            } else {
                navigateNextLevel(nodeEntityModel);
            }
        }
    }

    /**
     * Saves the last visible position under the current level, then raises the level, pushes the
     * folder and loads its children. The new list scrolls to the top.
     */
    private void navigateNextLevel(NodeModel nodeEntityModel) {
        RecyclerView.LayoutManager layoutManager = itemRecyclerView.getLayoutManager();
        int currentScrollPosition = 0;
        // GridLayoutManager is a LinearLayoutManager subclass, so the first test catches grid
        // mode. Both branches read the same value.
        if (layoutManager instanceof GridLayoutManager) {
            currentScrollPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

        } else if (layoutManager instanceof LinearLayoutManager) {
            currentScrollPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        scrollPositions.put(itemFragmentViewModel.getLevel(), currentScrollPosition);

        itemFragmentViewModel.increaseLevel();
        updateToolbar(true, nodeEntityModel.getName());
        itemFragmentViewModel.pushNodeInfo(nodeEntityModel);

        nodeViewModel.getNodesWithHeader(nodeEntityModel.getId());
        itemScreenEventListeners.showFabMenu();
        itemRecyclerView.scrollToPosition(0);
    }

    /**
     * At the root, the back arrow is hidden and the logo is drawn at the start of the title.
     * Deeper, the arrow is shown and the logo removed.
     */
    private void updateToolbar(boolean backButtonEnabling, String title) {
        Timber.d("update Toolbar " + backButtonEnabling + " title " + title);
        if (backButtonEnabling) {
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_explorer_root_logo), null, null, null);
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * The same icon selects a row in selection mode and opens the options sheet otherwise.
     */
    private void onMoreClick(int position) {
        boolean isSelectionMode = itemFragmentViewModel.isSelectionMode();
        if (isSelectionMode) {
            checkAndEnableContextualAction(position);
        } else {
            showBottomSheet(position);
        }
    }

    /**
     * The adapter has already updated the shared selection list. This only turns the action icons
     * on or off to match it, and the position is used just for logging.
     */
    private void checkAndEnableContextualAction(int position) {
        if (!itemFragmentViewModel.getSelectionList().isEmpty()) {
            enableContextualActions(true);
            Timber.d("Selection Mode " + position
                    + " isSelection " + itemFragmentViewModel.isSelectionMode()
                    + " Size " + itemFragmentViewModel.getSelectionList().size());
        } else {
            enableContextualActions(false);
        }

    }

    /**
     * Starts the drag on the helper made by the latest initItemAdapter call.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Reports the current tree level from the view model.
     */
    @Override
    public int getCurrentLevel() {
        return itemFragmentViewModel.getLevel();
    }

    /**
     * Callbacks to the host screen. When newInstance did not supply them, the HomeActivity itself
     * is cast to this type.
     */
    public interface ItemScreenEventListeners {
        void showFabMenu();

        void hideFabMenu();

        void onExportClick(List<String> cloudIdList);
    }

    /**
     * Progress callbacks for a list sort. onNext stores the sorted list and onComplete redraws the
     * adapter.
     */
    public interface ObserverInterface {

        void onNext();

        void onError(Throwable error);

        void onComplete();
    }
}
