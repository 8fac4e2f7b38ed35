/*
 * Shows a folder tree for picking a move destination or, in folders-only mode, for ticking
 * folders. On create, flags, moving nodes, current node and prior selection are read from the
 * MoveConfig singleton. When nodes are being moved, their depth limits are computed on a
 * background executor before the list and header are rebuilt on the UI thread. The tree is kept as
 * one flat list of rows: expanding inserts child rows after the parent, and collapsing removes the
 * rows whose parent chain leads back to it. Choices are reported through MoveConfig callbacks:
 * onMove for a destination, onSelectionDone with the selected ids when the screen closes, and
 * onSearchResult for a result from the search screen.
 */
package com.norretec.mythings.features.tabs.item.activity.move;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norretec.mythings.R;
import com.norretec.mythings.customui.layoutmanager.WrapContentLinearLayoutManager;
import com.norretec.mythings.features.base.activity.BaseActivity;
import com.norretec.mythings.objects.helpers.NodeTreeUtils;
import com.norretec.mythings.objects.helpers.PermissionChecks;
import com.norretec.mythings.objects.model.FolderNode;
import com.norretec.mythings.objects.model.NodePermission;
import com.norretec.mythings.objects.store.NodeQueries;

import core.common.app.ViewIdentifiers;
import core.common.app.dialogs.alerts.AlertHelper;
import core.common.app.features.tabs.items.list.adapter.NodeAdapter;
import core.common.app.features.tabs.items.list.model.SelectionState;
import core.common.app.features.tabs.items.move.MoveConfig;
import core.common.app.utils.helpers.ActivityHelper;
import core.common.app.views.TextStyleKey;
import core.common.app.views.TextStyler;
import core.common.app.views.ThemeColors;
import core.common.app.views.Typography;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every list and selection field here is read and changed on the UI thread, except minDepth and
 * maxDepth, which readConfig writes from a background task before posting setupList.
 */
public final class MoveActivity extends BaseActivity {
   /**
    * Rebuilt by each setupList call, so listeners and the selection-state provider must be
    * attached again each time.
    */
   private NodeAdapter adapter;
   /**
    * Node to highlight and expand to when the list loads; null leaves every row collapsed and
    * nothing highlighted.
    */
   private FolderNode currentNode;
   /**
    * When set, rows deeper than minDepth are dropped, rows at or below it cannot expand, and
    * permission to add items alone no longer makes a folder a valid target.
    */
   private boolean hasDepthLimit;
   private boolean isQuickMove;
   private boolean isItemsOnly;
   private boolean isFromSelectMove;
   private boolean isFoldersOnly;
   /**
    * Created on first lookup; keyed by view id.
    */
   private HashMap<Integer, View> viewCache;
   private boolean sortAscending;
   /**
    * Nodes being moved; their ids are kept out of fetched children, and they and their descendants
    * are refused as search-result destinations.
    */
   private ArrayList<FolderNode> movingNodes;
   /**
    * -1 means no limit yet; readConfig replaces it with the smallest allowed target depth of the
    * moving nodes.
    */
   private int minDepth;
   /**
    * -1 until readConfig computes the greatest depth among the moving nodes; setupHeader hides the
    * all-items row while it is below 1.
    */
   private int maxDepth;
   /**
    * Visible rows in display order, each child directly after its parent or that parent's earlier
    * descendants; row indexes passed to toggleExpansion refer to this list.
    */
   private ArrayList<MoveListItem> listItems;
   /**
    * Ids of ticked nodes, each held at most once because every add first checks for the id; it
    * starts as the list read from MoveConfig.
    */
   private ArrayList<String> selectedIds;

   /**
    * Sort starts ascending by name, and both depth limits start at -1, which readConfig treats as
    * unset.
    */
   public MoveActivity() {
      this.sortAscending = true;
      this.movingNodes = new ArrayList<>();
      this.minDepth = -1;
      this.maxDepth = -1;
      this.listItems = new ArrayList<>();
      this.selectedIds = new ArrayList<>();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_move);
      // Listeners come first so the quick-move row and buttons work at once; readConfig must run
      // before setupHeader, which reads the flags it sets.
      this.setupListeners();
      this.readConfig();
      // When moving nodes exist, readConfig calls setupHeader again after the depths are known,
      // because this first call still sees maxDepth at -1.
      this.setupHeader();
   }

   @Override
   protected void onResume() {
      super.onResume();
      ActivityHelper.updateStatusBar(this, false);
   }

   /**
    * Opens the search screen and registers a result handler in MoveConfig that outlives this call;
    * a later openSearch replaces it.
    */
   private final void openSearch(boolean showScannerDirectly) {
      Intent intent = new Intent(this, MoveSearchActivity.class);
      intent.putExtras(this.buildSearchExtras(showScannerDirectly));
      this.startActivity(intent);
      this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
      // The handler is held by a singleton, so it reaches this activity through a weak reference
      // and does nothing once the activity is gone.
      WeakReference<MoveActivity> weakSelf = new WeakReference<>(this);
      MoveConfig.INSTANCE.setOnSearchResult((AppCompatActivity activity, FolderNode node) -> {
         MoveActivity self = weakSelf.get();
         // In folders-only mode a result ticks the node and all its child ids without deselecting;
         // otherwise it is treated as a destination.
         if (self != null && self.isFoldersOnly) {
            if (node != null) {
               WeakReference<MoveActivity> weakActivity = new WeakReference<>(MoveActivity.this);
               NodeAdapter nodeAdapter = self.adapter;
               if (nodeAdapter == null) {
                  return null;
               }
               // Child ids are loaded by the adapter and come back through a callback; selectNode
               // runs there with hasChildren true, so the node and all those children are added.
               nodeAdapter.loadChildIds(node, (List<String> children) -> {
                  MoveActivity target = weakActivity.get();
                  if (target != null) {
                     target.selectNode(node, children, true, false);
                  }
                  return Unit.INSTANCE;
               });
            } else {
               ActivityHelper.logError("Selected node is null");
            }
         } else {
            if (self == null) {
               return null;
            }
            // The moving nodes and all their descendants are gathered off the UI thread, and the
            // check below runs when the result is posted back.
            self.collectNodesToSkip(self.movingNodes, (List<FolderNode> nodesToSkip) -> {
               if (node != null) {
                  for (FolderNode skipped : nodesToSkip) {
                     // Moving into a node being moved, or into any of its descendants, raises an
                     // alert on the search screen and stops before onMove.
                     if (Intrinsics.areEqual(skipped.getId(), node.getId())) {
                        AlertHelper.Companion.showAlert$default(AlertHelper.Companion, activity, "Can't Move!",
                              "You can't move into same Folder", null, null, false, 56, null);
                        return Unit.INSTANCE;
                     }
                  }
               }
               // onMove gets this activity, the search activity and the chosen node; a null node
               // skips the check above and still reaches onMove.
               Function3<AppCompatActivity, AppCompatActivity, FolderNode, Unit> onMove = MoveConfig.INSTANCE.getOnMove();
               if (onMove != null) {
                  onMove.invoke(self, activity, node);
               }
               // A quick move closes this screen once the destination is passed on.
               if (self.isQuickMove) {
                  self.finish();
               }
               return Unit.INSTANCE;
            });
         }
         return Unit.INSTANCE;
      });
   }

   /**
    * A null state is recomputed from the current rows; the adapter and the button label are both
    * updated from the same value.
    */
   private final void updateSelectAllButton(SelectionState state) {
      if (state == null) {
         state = this.getOverallSelectionState();
      }
      NodeAdapter nodeAdapter = this.adapter;
      if (nodeAdapter != null) {
         nodeAdapter.setSelectAllState(state);
      }

      TextView view = (TextView) this.findCachedViewById(ViewIdentifiers.selectAllButton);
      if (view != null) {
         view.setText(state.isSelected() ? "Unselect All" : "Select All");
      }
   }

   /**
    * Empty selection gives Unselected; otherwise all rows Selected gives Selected, and anything
    * else, including no row counting as selected, gives PartiallySelected.
    */
   private final SelectionState getOverallSelectionState() {
      SelectionState state;
      if (this.selectedIds.isEmpty()) {
         state = SelectionState.Unselected;
      } else {
         ArrayList<MoveListItem> selectedItems = new ArrayList<>();
         for (MoveListItem item : this.listItems) {
            if (this.getSelectionState(item).isSelected()) {
               selectedItems.add(item);
            }
         }

         // With no rows and a non-empty selection both sizes are 0, so the result is Selected.
         if (selectedItems.size() == this.listItems.size()) {
            state = SelectionState.Selected;
         } else {
            state = SelectionState.PartiallySelected;
         }
      }

      return state;
   }

   /**
    * Example with a depth limit and minDepth 2: a node at depth 2 cannot expand even with
    * children; a node at depth 1 expands only if childrenIds is non-empty.
    */
   private final boolean canExpand(FolderNode node, List<String> childrenIds) {
      if (this.hasDepthLimit && node.getDepth() >= this.minDepth) {
         return false;
      }
      return !childrenIds.isEmpty();
   }

   /**
    * Queries the children of node, or the top level when node is null, sorted by name in the
    * current direction.
    */
   private final List<FolderNode> fetchChildren(FolderNode node) {
      HashMap<String, Boolean> sortOrder = new HashMap<>();
      sortOrder.put("name", this.sortAscending);
      // Moving nodes are left out, so a folder cannot be shown as a target for itself.
      ArrayList<String> excludedIds = new ArrayList<>();
      for (FolderNode movingNode : this.movingNodes) {
         String id = movingNode.getId();
         if (id != null) {
            excludedIds.add(id);
         }
      }

      List<FolderNode> children = NodeQueries.fetchChildren(FolderNode.Companion, node, sortOrder, excludedIds);
      if (!this.isItemsOnly) {
         // keep only folders the user is allowed to move into
         ArrayList<FolderNode> permitted = new ArrayList<>();
         for (FolderNode child : children) {
            NodePermission permission = NodeQueries.getPermission(child);
            boolean allowed = true;
            // A child is kept if it may receive folders, or, with no depth limit, if it may
            // receive items; a null permission always drops it. Example: canAddFolders false,
            // canAddItems true and no depth limit keeps the child.
            if ((permission == null || !PermissionChecks.canAddFolders(permission))
                  && (this.hasDepthLimit || permission == null || !PermissionChecks.canAddItems(permission))) {
               allowed = false;
            }
            if (allowed) {
               permitted.add(child);
            }
         }
         children = permitted;
      }

      return children;
   }

   /**
    * Turns top-level nodes into rows with their child ids and expandable flag; the level is not
    * set here.
    */
   private final List<MoveListItem> buildListItems(List<FolderNode> nodes) {
      ArrayList<MoveListItem> items = new ArrayList<>();
      for (FolderNode node : nodes) {
         // With minDepth 1, nodes at depth 2 or more are skipped; at depth 1 they stay but cannot
         // expand.
         if (this.hasDepthLimit && node.getDepth() > this.minDepth) {
            continue;
         }
         MoveListItem item = new MoveListItem(node);
         List<String> childrenIds = NodeQueries.getChildrenIds(node);
         item.setExpandable(this.canExpand(node, childrenIds));
         item.setChildrenIds(childrenIds);
         items.add(item);
      }

      return items;
   }

   /**
    * Finds descendants only among rows currently in listItems, by following parent ids downward;
    * rows never expanded are not included.
    */
   private final List<MoveListItem> collectDescendantItems(FolderNode node) {
      ArrayList<MoveListItem> children = new ArrayList<>();
      for (MoveListItem item : this.listItems) {
         if (Intrinsics.areEqual(item.getNode().getParentId(), node.getId())) {
            children.add(item);
         }
      }

      ArrayList<MoveListItem> descendants = new ArrayList<>();
      descendants.addAll(children);
      // Direct children are added first, then each child's descendants in turn, so the whole
      // visible subtree is returned for removal.
      for (MoveListItem child : children) {
         descendants.addAll(this.collectDescendantItems(child.getNode()));
      }

      return descendants;
   }

   /**
    * In folders-only mode a tap toggles the row's selection with deselect allowed; otherwise it
    * chooses the row's node as destination.
    */
   private final void onItemClick(MoveListItem item) {
      if (this.isFoldersOnly) {
         this.toggleItemSelection(item, true);
         this.updateSelectAllButton(null);
         NodeAdapter nodeAdapter = this.adapter;
         if (nodeAdapter != null) {
            nodeAdapter.notifyDataSetChanged();
         }
      } else {
         this.selectDestination(item);
      }
   }

   /**
    * Reports a null destination through onMove, meaning the top level.
    */
   private final void onAllItemsClick() {
      this.selectDestination(null);
   }

   /**
    * Rebuilds everything from scratch, which drops any expanded rows; the selection is kept. Root
    * loading and the expansion to the current node run in one task on the UI thread, so the root
    * rows exist before expansion begins.
    */
   private final void setupList() {
      // Rows are cleared before the new adapter is built so it starts from an empty list.
      this.listItems.clear();
      this.adapter = new NodeAdapter(this, this.listItems, this.isFoldersOnly);
      this.adapter.setSelectionStateProvider((MoveListItem item) -> this.getSelectionState(item));

      RecyclerView list = (RecyclerView) this.findCachedViewById(ViewIdentifiers.itemsList);
      if (list != null) {
         list.setLayoutManager(new WrapContentLinearLayoutManager(this));
      }

      list = (RecyclerView) this.findCachedViewById(ViewIdentifiers.itemsList);
      if (list != null) {
         list.setAdapter(this.adapter);
      }

      // Listeners reach the activity only through this weak reference, so the adapter does not
      // hold it strongly.
      WeakReference<MoveActivity> weakSelf = new WeakReference<>(this);
      // Expansion searches listItems for ancestor rows, so it must run after loadRootItems has
      // filled them.
      this.runOnUiThread(() -> {
         MoveActivity self = weakSelf.get();
         if (self != null) {
            self.loadRootItems();
         }
         if (self != null) {
            self.expandToCurrentNode();
         }
      });

      NodeAdapter nodeAdapter = this.adapter;
      if (nodeAdapter != null) {
         nodeAdapter.setOnItemClickListener((MoveListItem item, Integer position) -> {
            MoveActivity self = weakSelf.get();
            if (self != null) {
               self.onItemClick(item);
            }
            return Unit.INSTANCE;
         });
      }

      nodeAdapter = this.adapter;
      if (nodeAdapter != null) {
         nodeAdapter.setOnSelectAllClickListener(() -> {
            MoveActivity self = weakSelf.get();
            if (self != null) {
               self.toggleSelectAll();
            }
            return Unit.INSTANCE;
         });
      }

      nodeAdapter = this.adapter;
      if (nodeAdapter != null) {
         nodeAdapter.setOnExpandClickListener((MoveListItem item, Integer position) -> {
            // The row position is captured at click time and used on the UI thread.
            int index = position;
            MoveActivity self = weakSelf.get();
            WeakReference<MoveActivity> weakActivity = new WeakReference<>(self);
            this.runOnUiThread(() -> {
               MoveActivity activity = weakActivity.get();
               if (activity != null) {
                  activity.toggleExpansion(index, item, true);
               }
            });
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Safe to call more than once; each call sets title, button visibility and the all-items row
    * again from the current flags and depths.
    */
   private final void setupHeader() {
      int cancelId = ViewIdentifiers.cancelButton;
      TextView cancelButton = (TextView) this.findCachedViewById(cancelId);
      if (cancelButton != null) {
         cancelButton.setTag("MoveCancelButton");
      }

      cancelButton = (TextView) this.findCachedViewById(cancelId);
      if (cancelButton != null) {
         // Cancel and back both go through onBackPressed, so the selection callback runs either
         // way.
         cancelButton.setOnClickListener(view -> this.onBackPressed());
      }

      int selectAllId = ViewIdentifiers.selectAllButton;
      TextView selectAllButton = (TextView) this.findCachedViewById(selectAllId);
      if (selectAllButton != null) {
         int visibility;
         // Select All and Back are shown only in folders-only mode, Cancel only outside it.
         if (this.isFoldersOnly) {
            TextView selectAllText = (TextView) this.findCachedViewById(selectAllId);
            if (selectAllText != null) {
               selectAllText.setText("Select All");
            }
            visibility = View.VISIBLE;
         } else {
            visibility = View.INVISIBLE;
         }
         selectAllButton.setVisibility(visibility);
      }

      int backId = ViewIdentifiers.backButton;
      LinearLayout backButton = (LinearLayout) this.findCachedViewById(backId);
      if (backButton != null) {
         TextStyler.setVisible$default(backButton, this.isFoldersOnly, false, 2, null);
      }

      cancelButton = (TextView) this.findCachedViewById(cancelId);
      if (cancelButton != null) {
         TextStyler.setVisible$default(cancelButton, !this.isFoldersOnly, false, 2, null);
      }

      backButton = (LinearLayout) this.findCachedViewById(backId);
      if (backButton != null) {
         backButton.setOnClickListener(view -> this.onBackPressed());
      }

      selectAllButton = (TextView) this.findCachedViewById(selectAllId);
      if (selectAllButton != null) {
         selectAllButton.setOnClickListener(view -> this.toggleSelectAll());
      }

      String title;
      // The title becomes "Quick Move" when either the quick-move flag is set or a quick-move
      // action is registered.
      if (!this.isQuickMove && MoveConfig.INSTANCE.getQuickMoveAction() == null) {
         title = "Move";
      } else {
         title = "Quick Move";
      }

      int titleId = ViewIdentifiers.titleText;
      TextView titleView = (TextView) this.findCachedViewById(titleId);
      if (titleView != null) {
         titleView.setText(title);
      }

      // With a depth limit the title stays as set above; without one it is replaced by "Folders"
      // or "Select Folder".
      if (this.hasDepthLimit) {
         titleView = (TextView) this.findCachedViewById(titleId);
         if (titleView != null) {
            titleView.setText(title);
         }

         // maxDepth below 1, including the unset -1, hides the all-items row; otherwise it is
         // shown as the move-to-items-folder target.
         if (this.maxDepth < 1) {
            ConstraintLayout allItemsRow = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.allItemsRow);
            if (allItemsRow != null) {
               allItemsRow.setVisibility(View.GONE);
            }
         } else {
            ConstraintLayout allItemsRow = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.allItemsRow);
            if (allItemsRow != null) {
               allItemsRow.setVisibility(View.VISIBLE);
            }

            TextView allItemsTitle = (TextView) this.findCachedViewById(ViewIdentifiers.allItemsTitle);
            if (allItemsTitle != null) {
               allItemsTitle.setText(this.getString(R.string.move_to_items_folder));
            }
         }
      } else {
         titleView = (TextView) this.findCachedViewById(titleId);
         if (titleView != null) {
            titleView.setText(this.isFoldersOnly ? "Folders" : "Select Folder");
         }

         TextView allItemsTitle = (TextView) this.findCachedViewById(ViewIdentifiers.allItemsTitle);
         if (allItemsTitle != null) {
            allItemsTitle.setText(this.getString(R.string.all_items));
         }

         TextView allItemsSubtitle = (TextView) this.findCachedViewById(ViewIdentifiers.allItemsSubtitle);
         if (allItemsSubtitle != null) {
            allItemsSubtitle.setVisibility(View.INVISIBLE);
         }
      }

      // These rules run last and decide the all-items row in the end: hidden for items-only, shown
      // when the user can reach the root or came from select-move, hidden otherwise.
      ConstraintLayout allItemsRow;
      if (this.isItemsOnly) {
         allItemsRow = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.allItemsRow);
         if (allItemsRow == null) {
            return;
         }
      } else {
         if (ActivityHelper.getCurrentUser().canAccessRoot() || this.isFromSelectMove) {
            ConstraintLayout visibleRow = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.allItemsRow);
            if (visibleRow != null) {
               visibleRow.setVisibility(View.VISIBLE);
            }
            return;
         }

         allItemsRow = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.allItemsRow);
         if (allItemsRow == null) {
            return;
         }
      }
      allItemsRow.setVisibility(View.GONE);
   }

   /**
    * Wires the quick-move row, sort, scan, search bar and all-items row; the quick-move row is
    * visible only when MoveConfig holds a quick-move action.
    */
   private final void setupListeners() {
      int quickMoveId = ViewIdentifiers.quickMoveRow;
      ConstraintLayout quickMoveRow = (ConstraintLayout) this.findCachedViewById(quickMoveId);
      if (quickMoveRow != null) {
         TextStyler.setVisible$default(quickMoveRow, MoveConfig.INSTANCE.getQuickMoveAction() != null, false, 2, null);
      }

      TextView allItemsTitle = (TextView) this.findCachedViewById(ViewIdentifiers.allItemsTitle);
      if (allItemsTitle != null) {
         TextStyler.applyTextStyle(allItemsTitle, Typography.Companion.forKey(TextStyleKey.Subhead1),
               ThemeColors.Companion.getTextPrimary());
      }

      quickMoveRow = (ConstraintLayout) this.findCachedViewById(quickMoveId);
      if (quickMoveRow != null) {
         quickMoveRow.setOnClickListener(view -> {
            // The action is read again at click time, so a later change in MoveConfig is picked
            // up.
            Function1<AppCompatActivity, Unit> quickMoveAction = MoveConfig.INSTANCE.getQuickMoveAction();
            if (quickMoveAction != null) {
               quickMoveAction.invoke(this);
            }
         });
      }

      ImageView sortButton = (ImageView) this.findCachedViewById(ViewIdentifiers.sortButton);
      if (sortButton != null) {
         sortButton.setOnClickListener(view -> this.toggleSortOrder());
      }

      ImageView scanButton = (ImageView) this.findCachedViewById(ViewIdentifiers.scanButton);
      if (scanButton != null) {
         scanButton.setOnClickListener(view -> this.openSearch(true));
      }

      ConstraintLayout searchBar = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.searchBar);
      if (searchBar != null) {
         searchBar.setOnClickListener(view -> this.openSearch(false));
      }

      ConstraintLayout allItemsRow = (ConstraintLayout) this.findCachedViewById(ViewIdentifiers.allItemsRow);
      if (allItemsRow != null) {
         allItemsRow.setOnClickListener(view -> this.onAllItemsClick());
      }
   }

   /**
    * Returns each node after all of its descendants. Example: folder A with child B, whose child
    * is C, gives [C, B, A].
    */
   private final List<FolderNode> flattenWithDescendants(List<FolderNode> nodes) {
      ArrayList<FolderNode> result = new ArrayList<>();
      for (FolderNode node : nodes) {
         // Children are copied into a new list before recursion, so the returned tree collection
         // is not walked directly.
         result.addAll(this.flattenWithDescendants(new ArrayList<>(NodeTreeUtils.getChildren(node))));
         result.add(node);
      }

      return result;
   }

   /**
    * Runs flattenWithDescendants on the background executor and delivers the result through the
    * main handler, so the callback runs on the UI thread.
    */
   private final void collectNodesToSkip(List<FolderNode> nodes, Function1<? super List<FolderNode>, Unit> callback) {
      WeakReference<MoveActivity> weakSelf = new WeakReference<>(this);
      ActivityHelper.getBackgroundExecutor().execute(() -> {
         MoveActivity self = weakSelf.get();
         if (self != null) {
            List<FolderNode> nodesToSkip = self.flattenWithDescendants(nodes);
            // If the activity is gone before the task starts, nothing is posted and the callback
            // never runs.
            ActivityHelper.getMainHandler().post(() -> {
               if (callback != null) {
                  callback.invoke(nodesToSkip);
               }
            });
         }
      });
   }

   /**
    * Expands each ancestor of the current node from the top down so that the current node's row
    * ends up visible and highlighted.
    */
   private final void expandToCurrentNode() {
      FolderNode node = this.currentNode;
      if (node != null) {
         List<FolderNode> ancestors = CollectionsKt.toMutableList(this.getAncestors(node));
         // Sorting by ascending depth matters: a parent must be expanded first so its child rows
         // exist when the next ancestor is looked up.
         CollectionsKt.sortWith(ancestors, (FolderNode left, FolderNode right) -> Intrinsics.compare(left.getDepth(), right.getDepth()));
         // With no root rows there is nothing to expand into.
         if (this.listItems.isEmpty()) {
            return;
         }
         for (FolderNode ancestor : ancestors) {
            MoveListItem match = null;
            for (MoveListItem item : this.listItems) {
               if (Intrinsics.areEqual(ancestor.getId(), item.getNode().getId())) {
                  match = item;
                  break;
               }
            }
            // An ancestor whose row is not shown, for example one filtered out, gives -1 and is
            // skipped while the rest continue.
            int index = CollectionsKt.indexOf(this.listItems, match);
            if (index != -1) {
               this.toggleExpansion(index, match, true);
            }
         }
      }
   }

   /**
    * Expands a collapsed row or collapses an expanded one; index must be the row's position in
    * listItems, and notify false skips the adapter refresh.
    */
   private final void toggleExpansion(int index, MoveListItem item, boolean notify) {
      Runnable refresh;
      // A null item goes to the collapse branch, which still uses the row at index.
      if (item != null && !item.isExpanded()) {
         item.setExpanded(true);
         List<FolderNode> children = this.fetchChildren(item.getNode());
         ArrayList<MoveListItem> childItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
         for (FolderNode child : children) {
            MoveListItem childItem = new MoveListItem(child);
            List<String> childrenIds = NodeQueries.getChildrenIds(child);
            childItem.setExpandable(this.canExpand(child, childrenIds));
            childItem.setChildrenIds(childrenIds);
            // Children are one level deeper than their parent row, for indentation.
            childItem.setLevel(item.getLevel() + 1);
            String childId = child.getId();
            FolderNode current = this.currentNode;
            if (Intrinsics.areEqual(childId, current != null ? current.getId() : null)) {
               childItem.setHighlighted(true);
            }
            childItems.add(childItem);
         }
         // Child rows go directly after the parent row, keeping the flat list in tree order.
         this.listItems.addAll(index + 1, childItems);
         if (!notify) {
            return;
         }
         refresh = () -> {
            NodeAdapter nodeAdapter = this.adapter;
            if (nodeAdapter != null) {
               nodeAdapter.notifyDataSetChanged();
            }
         };
      } else {
         if (item != null) {
            item.setExpanded(false);
         }
         // The descendants to remove are found from the row at index, using the parent ids of rows
         // now shown.
         MoveListItem expandedItem = this.listItems.get(index);
         List<MoveListItem> descendants = this.collectDescendantItems(expandedItem.getNode());
         this.listItems.removeAll(descendants);
         if (!notify) {
            return;
         }
         refresh = () -> {
            NodeAdapter nodeAdapter = this.adapter;
            if (nodeAdapter != null) {
               nodeAdapter.notifyDataSetChanged();
            }
         };
      }
      // The refresh is posted through runOnUiThread, which runs at once when already on the UI
      // thread.
      this.runOnUiThread(refresh);
   }

   /**
    * Loads top-level rows, highlights the current node if it is among them, and scrolls to it;
    * otherwise the scroll position stays 0.
    */
   private final void loadRootItems() {
      // A null parent fetches the top level.
      List<MoveListItem> items = this.buildListItems(this.fetchChildren(null));
      this.listItems.addAll(items);
      int scrollPosition = 0;
      if (!this.listItems.isEmpty()) {
         int size = this.listItems.size();
         for (int index = 0; index < size; index++) {
            MoveListItem item = this.listItems.get(index);
            String id = item.getNode().getId();
            FolderNode current = this.currentNode;
            // Only the first match is highlighted and the loop stops there; a null current node
            // never matches a non-null id.
            if (Intrinsics.areEqual(id, current != null ? current.getId() : null)) {
               item.setHighlighted(true);
               scrollPosition = index;
               break;
            }
         }
      }

      final int position = scrollPosition;
      this.runOnUiThread(() -> {
         NodeAdapter nodeAdapter = this.adapter;
         if (nodeAdapter != null) {
            nodeAdapter.setItems(this.listItems);
         }
         this.updateSelectAllButton(null);
         nodeAdapter = this.adapter;
         if (nodeAdapter != null) {
            nodeAdapter.notifyDataSetChanged();
         }
         RecyclerView list = (RecyclerView) this.findCachedViewById(ViewIdentifiers.itemsList);
         if (list != null) {
            list.n1(position);
         }
      });
   }

   /**
    * Flags for the search screen: scanner first or not, search mode, and opened from this screen.
    */
   private final Bundle buildSearchExtras(boolean showScannerDirectly) {
      Bundle extras = new Bundle();
      extras.putBoolean("ShowScannerDirectly", showScannerDirectly);
      extras.putBoolean("IsForSearch", true);
      extras.putBoolean("IsFromSelectMoveItemScreen", true);
      return extras;
   }

   /**
    * The depth limits come from the nodes being moved. The field named minDepth ends up as the
    * smallest of their allowed target depths, and maxDepth as the greatest depth among them.
    * Example: a quick move starts minDepth at 5; two moving nodes at depths 2 and 3 with max
    * target depths 4 and 1 give minDepth = min(5, 4, 1) = 1 and maxDepth = max(-1, 2, 3) = 3.
    */
   private final void readConfig() {
      MoveConfig config = MoveConfig.INSTANCE;
      this.currentNode = config.getCurrentNode();
      this.hasDepthLimit = config.getHasDepthLimit();
      this.movingNodes = config.getNodesToMove();
      this.isQuickMove = config.isQuickMove();
      this.isItemsOnly = config.isItemsOnly();
      this.isFromSelectMove = config.isFromSelectMove();
      this.isFoldersOnly = config.isFoldersOnly();
      this.selectedIds = config.getSelectedIds();
      // A quick move starts minDepth at 5 before any moving nodes are applied.
      if (this.isQuickMove) {
         this.minDepth = 5;
      }

      if (!this.movingNodes.isEmpty()) {
         // the depth limits depend on the nodes being moved, so they are computed before the list is built
         WeakReference<MoveActivity> weakSelf = new WeakReference<>(this);
         // getMaxTargetDepth runs for each moving node off the UI thread; the list is built only
         // after all nodes are processed.
         ActivityHelper.getBackgroundExecutor().execute(() -> {
            MoveActivity self = weakSelf.get();
            if (self != null) {
               for (FolderNode node : self.movingNodes) {
                  int targetDepth = NodeTreeUtils.getMaxTargetDepth(node);
                  int depth = node.getDepth();
                  // Keeps the smaller of the running value and this node's target depth, so a
                  // destination fits every moving node. The initial -1 sets no limit yet.
                  if (self.minDepth != -1 && targetDepth >= self.minDepth) {
                     targetDepth = self.minDepth;
                  }
                  self.minDepth = targetDepth;
                  // Keeps the greatest depth seen; the first node always replaces the initial -1.
                  if (depth <= self.maxDepth) {
                     depth = self.maxDepth;
                  }
                  self.maxDepth = depth;
               }
               // setupHeader runs again here because it depends on maxDepth, now final.
               self.runOnUiThread(() -> {
                  self.setupList();
                  self.setupHeader();
               });
            }
         });
      } else {
         this.setupList();
      }
   }

   /**
    * Returns the parent, then the grandparent and so on up to the top, nearest first.
    */
   private final List<FolderNode> getAncestors(FolderNode node) {
      if (node == null) {
         return new ArrayList<>();
      }
      ArrayList<FolderNode> ancestors = new ArrayList<>();
      FolderNode parent = NodeTreeUtils.getParent(node);
      if (parent != null) {
         ancestors.add(parent);
      }
      ancestors.addAll(this.getAncestors(parent));
      return ancestors;
   }

   /**
    * If every row counts as selected, all selected ids are cleared, including any not in the list;
    * otherwise every row is ticked without deselecting anything.
    */
   private final void toggleSelectAll() {
      SelectionState state;
      if (this.getOverallSelectionState() == SelectionState.Selected) {
         this.selectedIds.clear();
         state = SelectionState.Unselected;
      } else {
         // allowDeselect false only adds ids, so rows already selected stay selected.
         for (MoveListItem item : this.listItems) {
            this.toggleItemSelection(item, false);
         }
         state = SelectionState.Selected;
      }
      this.updateSelectAllButton(state);
      NodeAdapter nodeAdapter = this.adapter;
      if (nodeAdapter != null) {
         nodeAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Forwards the row's node, child ids and expandable flag to selectNode.
    */
   private final void toggleItemSelection(MoveListItem item, boolean allowDeselect) {
      this.selectNode(item.getNode(), item.getChildrenIds(), item.isExpandable(), allowDeselect);
   }

   /**
    * An expandable row is judged by its children first. Example: 3 child ids with 2 selected give
    * PartiallySelected; with none selected but the row's own id selected it is still
    * PartiallySelected.
    */
   private final SelectionState getSelectionState(MoveListItem item) {
      FolderNode node = item.getNode();
      if (item.isExpandable()) {
         List<String> childrenIds = item.getChildrenIds();
         if (!childrenIds.isEmpty()) {
            ArrayList<String> selectedChildren = new ArrayList<>();
            for (String childId : childrenIds) {
               String match = null;
               for (String selectedId : this.selectedIds) {
                  if (Intrinsics.areEqual(selectedId, childId)) {
                     match = selectedId;
                     break;
                  }
               }
               if (match != null) {
                  selectedChildren.add(childId);
               }
            }

            // All child ids selected makes the row Selected whatever its own id's state.
            if (selectedChildren.size() == childrenIds.size()) {
               return SelectionState.Selected;
            }
            if (selectedChildren.size() > 0) {
               return SelectionState.PartiallySelected;
            }

            String ownMatch = null;
            for (String selectedId : this.selectedIds) {
               if (Intrinsics.areEqual(selectedId, node.getId())) {
                  ownMatch = selectedId;
                  break;
               }
            }
            if (ownMatch != null) {
               return SelectionState.PartiallySelected;
            }
         } else {
            // An expandable row with no child ids falls back to its own id, like a plain row.
            String ownMatch = null;
            for (String selectedId : this.selectedIds) {
               if (Intrinsics.areEqual(selectedId, node.getId())) {
                  ownMatch = selectedId;
                  break;
               }
            }
            if (ownMatch != null) {
               return SelectionState.Selected;
            }
         }
      } else {
         String ownMatch = null;
         for (String selectedId : this.selectedIds) {
            if (Intrinsics.areEqual(selectedId, node.getId())) {
               ownMatch = selectedId;
               break;
            }
         }
         if (ownMatch != null) {
            return SelectionState.Selected;
         }
      }

      return SelectionState.Unselected;
   }

   /**
    * onMove gets no second activity here; a null item means the top-level destination.
    */
   private final void selectDestination(MoveListItem item) {
      Function3<AppCompatActivity, AppCompatActivity, FolderNode, Unit> onMove = MoveConfig.INSTANCE.getOnMove();
      if (onMove != null) {
         onMove.invoke(this, null, item != null ? item.getNode() : null);
      }
   }

   /**
    * Flips the name sort and swaps the icon; the list is rebuilt, so expanded rows collapse while
    * the selection stays.
    */
   private final void toggleSortOrder() {
      this.sortAscending = !this.sortAscending;
      int icon = this.sortAscending ? R.drawable.descending_active : R.drawable.ascending_active;
      ImageView sortButton = (ImageView) this.findCachedViewById(ViewIdentifiers.sortButton);
      if (sortButton != null) {
         sortButton.setImageDrawable(ContextCompat.getDrawable(this, icon));
      }
      this.setupList();
   }

   /**
    * Adds or removes node and child ids in selectedIds; a node with a null id is ignored.
    */
   public final void selectNode(FolderNode node, List<String> childrenIDs, boolean hasChildren, boolean allowDeselect) {
      // Adds each id not already present, so selectedIds never gets duplicates.
      Function1<List<String>, Unit> addIds = (List<String> nodeIDs) -> {
         for (String nodeId : nodeIDs) {
            String match = null;
            for (String selectedId : this.selectedIds) {
               if (Intrinsics.areEqual(selectedId, nodeId)) {
                  match = selectedId;
                  break;
               }
            }
            if (match == null) {
               this.selectedIds.add(nodeId);
            }
         }
         return Unit.INSTANCE;
      };
      // Removes the first entry equal to each id; ids not present are ignored.
      Function1<List<String>, Unit> removeIds = (List<String> nodeIDs) -> {
         for (String nodeId : nodeIDs) {
            int foundIndex = -1;
            int position = 0;
            for (String selectedId : this.selectedIds) {
               if (Intrinsics.areEqual(selectedId, nodeId)) {
                  foundIndex = position;
                  break;
               }
               position++;
            }
            if (foundIndex >= 0) {
               this.selectedIds.remove(foundIndex);
            }
         }
         return Unit.INSTANCE;
      };

      String nodeId = node.getId();
      if (nodeId != null) {
         int index = -1;
         // For a node with children, its own id and its child ids move together.
         if (hasChildren) {
            int position = 0;
            for (String selectedId : this.selectedIds) {
               if (Intrinsics.areEqual(selectedId, nodeId)) {
                  index = position;
                  break;
               }
               position++;
            }

            // Deselect happens only when the node and all its children are already selected and
            // allowDeselect is true. Example: node selected with 1 of 2 children gives no removal,
            // and the missing child is added.
            if (index >= 0) {
               ArrayList<String> selectedChildren = new ArrayList<>();
               for (String childId : childrenIDs) {
                  String match = null;
                  for (String selectedId : this.selectedIds) {
                     if (Intrinsics.areEqual(selectedId, childId)) {
                        match = selectedId;
                        break;
                     }
                  }
                  if (match != null) {
                     selectedChildren.add(childId);
                  }
               }

               if (selectedChildren.size() == childrenIDs.size() && allowDeselect) {
                  this.selectedIds.remove(index);
                  removeIds.invoke(childrenIDs);
                  return;
               }
            } else {
               this.selectedIds.add(nodeId);
            }

            // Reached when the node was just added or stays selected; adds any child ids not yet
            // present.
            addIds.invoke(childrenIDs);
            return;
         }

         int position = 0;
         for (String selectedId : this.selectedIds) {
            if (Intrinsics.areEqual(selectedId, nodeId)) {
               index = position;
               break;
            }
            position++;
         }

         // A node without children is removed only when allowDeselect is true, and added when
         // absent.
         if (index >= 0) {
            if (allowDeselect) {
               this.selectedIds.remove(index);
            }
            return;
         }

         this.selectedIds.add(nodeId);
      }
   }

   /**
    * Looks a view up once and keeps it in viewCache; a null result is stored but looks the same as
    * a miss, so the lookup is tried again on the next call.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Reports the selected ids and whether the overall state counts as selected to onSelectionDone,
    * then closes with the slide-down transition.
    */
   @Override
   public void onBackPressed() {
      try {
         super.onBackPressed();
         // Selected here covers both Selected and PartiallySelected if isSelected is true for
         // both; it is computed from rows still in listItems.
         boolean selected = this.getOverallSelectionState().isSelected();
         Function2<List<String>, Boolean, Unit> onSelectionDone = MoveConfig.INSTANCE.getOnSelectionDone();
         if (onSelectionDone != null) {
            onSelectionDone.invoke(this.selectedIds, selected);
         }

         this.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
      } catch (Exception e) {
         // the screen is closed in any case
      } finally {
         this.finish();
      }
   }
}
