/*
 * Lets the user pick a destination folder for the nodes passed in through the intent, moves them
 * there, and returns the destination to the caller. onCreate loads the candidate folders once into
 * MoveViewModel's list, which the adapter reads directly. Picking a row, or tapping the title for
 * the top level, sets parentQuickNodeModel, builds a count description of the moved nodes and
 * opens a confirmation dialog. Confirming calls NodeViewModel.moveNodes. On completion,
 * ParentNodeListTask gathers the destination's ancestors off the main thread, and the activity
 * returns them with the destination as RESULT_OK extras, then closes.
 */
package com.norretec.mythings.features.move.activity;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.features.move.adapter.MoveItemAdapter;
import com.norretec.mythings.features.move.viewmodel.MoveViewModel;
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MoveActivity extends AppCompatActivity {

    @BindView(R.id.rvMoveView)
    RecyclerView rvMoveView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MoveItemAdapter moveItemAdapter;
    /**
     * Nodes being moved, read from the "moveNodeList" extra; stays null if that extra is absent.
     */
    private List<NodeModel> nodeModels;
    /**
     * Destination of the pending move, set by every row pick or title tap and read both when the
     * move runs and after it completes.
     */
    private QuickNodeModel parentQuickNodeModel;
    private NodeViewModel nodeViewModel;
    private MoveViewModel moveViewModel;
    /**
     * Replaced after a successful move by the ancestor chain, top-most first, and returned as the
     * "parentQueue" extra.
     */
    private Deque<NodeInfo> parentIdQueue = new ArrayDeque<>();

    @Inject SearchDao searchDao;
    @Inject NodeViewModelFactory nodeViewModelFactory;

    private MoveItemAdapter.MoveItemListener moveItemListener = new MoveItemAdapter.MoveItemListener() {
        @Override
        public void onItemClick(QuickNodeModel quickNodeModel, List<Integer> path) {
            // Passed on to the confirmation message as its quoting flag for the source.
            boolean sourceEnclosedWithDoubleQuotes = moveViewModel.isSingleNode(nodeModels);
            parentQuickNodeModel = quickNodeModel;
            Deque<NodeInfo> nodeInfoQueue = new ArrayDeque<>();
            final int firstItemIndex = 0;
            List<QuickNodeModel> nodeModelList = moveViewModel.getQuickNodeModelList();
            // Expects a non-empty path. If its first index falls outside the loaded list, the tap
            // is ignored and no dialog opens: with 3 loaded folders, a path starting with 3 does
            // nothing.
            if (nodeModelList.size() > path.get(firstItemIndex)) {
                QuickNodeModel quickNodeModelReference = nodeModelList.get(path.get(firstItemIndex));
                nodeInfoQueue.add(buildNodeInfo(quickNodeModelReference));
                // Removes the first index from the caller's own list, shortening that path in
                // place.
                path.remove(firstItemIndex);
                // The count string arrives through the callback, and only then does the dialog
                // open.
                moveViewModel.getFolderAndItemCountString(nodeModels, source -> showConfirmationDialog(source, sourceEnclosedWithDoubleQuotes,
                        parentQuickNodeModel.getName(), nodeInfoQueue));
            }
        }

        private NodeInfo buildNodeInfo(QuickNodeModel quickNodeModel) {
            NodeInfo nodeInfo = new NodeInfo();
            nodeInfo.setId(quickNodeModel.getId());
            nodeInfo.setParentId(quickNodeModel.getPid());
            nodeInfo.setName(quickNodeModel.getName());
            nodeInfo.setLevel(quickNodeModel.getLevel());
            return nodeInfo;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; the factory is needed by the NodeViewModel lookup below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_move);
        readIntent();
        // Views must be bound before initToolbar and initAdapter use toolbar and rvMoveView.
        ButterKnife.bind(this);
        nodeViewModel = ViewModelProviders.of(this, nodeViewModelFactory).get(NodeViewModel.class);
        moveViewModel = ViewModelProviders.of(this).get(MoveViewModel.class);
        initToolbar();
        initAdapter();
        // The view model's list outlives a recreated activity, so the fetch runs only while that
        // list is still empty.
        if (moveViewModel.getQuickNodeModelList().isEmpty()) {
            initDataFetch();
        }
    }

    private void readIntent() {
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            List<NodeModel> nodeModelsList = receivedIntent.getParcelableArrayListExtra("moveNodeList");
            if (nodeModelsList != null) {
                nodeModels = nodeModelsList;
            }
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void initAdapter() {
        // The adapter shares the view model's list, so rows appended by initDataFetch appear after
        // notifyDataSetChanged.
        moveItemAdapter = new MoveItemAdapter(this, moveViewModel.getQuickNodeModelList(),
                new ArrayList<>(),
                100, moveItemListener);
        rvMoveView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMoveView.setAdapter(moveItemAdapter);
    }

    /**
     * Picks the top level as destination: a fresh level-0 model, named "Items" in the dialog and
     * given an empty ancestor queue.
     */
    @OnClick(R.id.moveTitle)
    void onMoveTitleClick() {
        QuickNodeModel quickNodeModel = new QuickNodeModel();
        // Only the level is set; the id keeps QuickNodeModel's default, and the ancestor lookup
        // after the move starts from that id.
        quickNodeModel.setLevel(0);
        parentQuickNodeModel = quickNodeModel;
        boolean sourceEnclosedWithDoubleQuotes = moveViewModel.isSingleNode(nodeModels);
        moveViewModel.getFolderAndItemCountString(nodeModels, source -> showConfirmationDialog(source, sourceEnclosedWithDoubleQuotes,
                "Items", new ArrayDeque<>()));
    }

    private void performMove() {
        // The move runs asynchronously; the observer below reacts when it ends.
        nodeViewModel.moveNodes(nodeModels, parentQuickNodeModel, getCompletableObserver());

    }

    private CompletableObserver getCompletableObserver() {
        return new CompletableObserver() {
            // Held weakly, so completion continues only while the activity is still reachable.
            WeakReference<MoveActivity> weakSelf = new WeakReference<>(MoveActivity.this);

            @Override
            public void onSubscribe(Disposable d) {
                Timber.d("on onSubscribe ");
            }

            @Override
            public void onComplete() {
                Timber.d("Move Complete ");
                Utils.shortToast(MoveActivity.this, "Move Complete!");
                MoveActivity self = weakSelf.get();
                if (self != null) {
                    // Walks the ancestors off the main thread. The callback then runs on the main
                    // thread with them top-most first.
                    ParentNodeListTask parentNodeInfoMapper = new ParentNodeListTask(searchDao,
                            parentQuickNodeModel.getId(),
                            (parentPath, nodeInfoList) -> {
                                // The queue is replaced, not appended to, before the result is
                                // built.
                                self.parentIdQueue = new ArrayDeque<>();
                                self.parentIdQueue.addAll(nodeInfoList);
                                self.setResultAndExit();
                            });
                    parentNodeInfoMapper.execute();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed move is only logged; no result is set and the screen stays open.
                Timber.e("on Error ");
            }
        };
    }

    private void setResultAndExit() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("quickNodeModel", parentQuickNodeModel);
        resultIntent.putParcelableArrayListExtra("parentQueue", new ArrayList<>(parentIdQueue));
        // The result must be set before onBackPressed closes the activity, or the caller would not
        // receive these extras.
        setResult(RESULT_OK, resultIntent);
        onBackPressed();
    }

    private void initDataFetch() {
        DisposableSubscriber<List<QuickNodeModel>> disposableSubscriber = new DisposableSubscriber<List<QuickNodeModel>>() {
            @Override
            public void onNext(List<QuickNodeModel> quickNodeModels) {
                // Results go into the list the adapter already holds, and then the adapter
                // redraws.
                moveViewModel.getQuickNodeModelList().addAll(quickNodeModels);
                moveItemAdapter.notifyDataSetChanged();
                // Disposing after the first emission takes a single snapshot; later emissions are
                // ignored.
                dispose();
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged and leave the list empty, so the next creation of the
                // activity fetches again.
                Timber.e("onError " + t);
            }

            @Override
            public void onComplete() {
                Timber.e("onComplete ");
            }
        };
        nodeViewModel.fetchQuickNodeModels(disposableSubscriber, nodeModels);
    }
   private void showConfirmationDialog(String source, boolean sourceEnclosedWithQuotes,
                                       String destination, Deque<NodeInfo> nodeInfoQueue) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Inflated with no parent, since the dialog hosts the view.
        View dialogView = getLayoutInflater().inflate(R.layout.confirmation_dialog, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();

        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        String message = UiUtils.getMoveConfirmationMessage(source, sourceEnclosedWithQuotes, destination);
        tvMessage.setText(message);
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> alertDialog.cancel());
        // Starts the asynchronous move and closes the dialog at once; the outcome arrives later
        // through the completion observer.
        dialogView.findViewById(R.id.tvMove).setOnClickListener(v -> {
            performMove();
            alertDialog.cancel();
        });
        alertDialog.show();
    }
}
