/*
 * Shows a full-screen dialog listing a tree of QuickNodeModel items and reports the user's choice
 * as a path of NodeInfo. Dagger injection in onAttach supplies the view model factory that
 * onCreate uses. onViewCreated then builds the adapter and subscribes to the view model's node
 * stream, appending the first emitted list to quickNodeModels. A tap on an item arrives through
 * quickJumpItemListener as an index path, which is turned into a top-to-deepest deque and passed
 * to the QuickJumpListener before the dialog is dismissed. The open-items text sends an empty
 * deque instead.
 */
package com.norretec.mythings.features.quickjump.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.quickjump.adapter.ItemAdapter;
import com.norretec.mythings.features.quickjump.listener.QuickJumpItemListener;
import com.norretec.mythings.features.quickjump.listener.QuickJumpListener;
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class QuickJumpFragment extends DialogFragment {

    public static final String TAG = QuickJumpFragment.class.getSimpleName();
    private QuickJumpListener quickJumpListener;
    /**
     * Top-level nodes. This list is passed to the adapter, filled in place by the subscriber in
     * initDataFetch, and is the root for resolving index paths in onItemClick.
     */
    private List<QuickNodeModel> quickNodeModels = new ArrayList<>();
    private ItemAdapter itemAdapter;
    /**
     * Holds an empty deque unless newInstance sets it. In that case it is the caller's deque
     * itself, not a copy, and its head supplies the parent id in initAdapter.
     */
    private Deque<NodeInfo> parendIdQueue = new ArrayDeque<>();

    @BindView(R.id.rvQuickJump)
    RecyclerView rvQuickJump;

    @BindView(R.id.tvOpenItems)
    TextView tvOpenItems;

    @Inject
    NodeViewModelFactory nodeViewModelFactory;

    private NodeViewModel nodeViewModel;

    @BindView(R.id.closeQuickJump)
    ImageView closeQuickJump;

    /**
     * Turns an index path from the adapter into NodeInfo objects. The first index selects from
     * quickNodeModels, and each later index selects from the previous node's child list.
     */
    private QuickJumpItemListener quickJumpItemListener = new QuickJumpItemListener() {
        @Override
        public void onItemClick(List<Integer> indexes) {
            // For indexes [2, 0, 3] the deque holds quickNodeModels[2], then its child 0, then
            // that child's child 3, in that order.
            Deque<NodeInfo> nodeInfoQueue = new ArrayDeque<>();
            QuickNodeModel quickNodeModelReference = quickNodeModels.get(indexes.get(0));
            nodeInfoQueue.add(buildNodeInfo(quickNodeModelReference));

            // This removes from the caller's list itself, so the list must be modifiable. It must
            // also be non-empty, since an empty list throws IndexOutOfBoundsException at get(0)
            // above.
            indexes.remove(0);

            for (Integer index : indexes) {
                quickNodeModelReference = quickNodeModelReference.getQuickNodeModelList().get(index);
                nodeInfoQueue.add(buildNodeInfo(quickNodeModelReference));
            }

            // The path is delivered before the dialog closes. The listener is set only by
            // newInstance, so a fragment re-created through the no-arg constructor has none.
            if (quickJumpListener != null) {
                quickJumpListener.update(nodeInfoQueue);
            }
            dismiss();
        }

        // Copies id, pid as the parent id, name and level. Cloud ids, the thumbnail and the
        // children are not carried into NodeInfo.
        private NodeInfo buildNodeInfo(QuickNodeModel quickNodeModel) {
            NodeInfo nodeInfo = new NodeInfo();
            nodeInfo.setId(quickNodeModel.getId());
            nodeInfo.setParentId(quickNodeModel.getPid());
            nodeInfo.setName(quickNodeModel.getName());
            nodeInfo.setLevel(quickNodeModel.getLevel());
            return nodeInfo;
        }
    };

    public QuickJumpFragment() {
    }

    /**
     * Sets the fields directly rather than through fragment arguments, so both values exist only
     * on this instance.
     */
    public static QuickJumpFragment newInstance(QuickJumpListener quickJumpListener, Deque<NodeInfo> parendIdQueue) {
        QuickJumpFragment fragment = new QuickJumpFragment();
        fragment.quickJumpListener = quickJumpListener;
        fragment.parendIdQueue = parendIdQueue;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before the dialog's content is set, so it is done
        // here before any view is attached.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The size is applied in onStart, once the dialog window exists, so the dialog fills the
        // screen. Setting the status bar color needs Lollipop or later.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.windowBackground));
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen before onCreate, which reads nodeViewModelFactory.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
        // ViewModelProviders keeps one NodeViewModel for this fragment across configuration
        // changes and uses the factory only when none exists yet.
        nodeViewModel = ViewModelProviders.of(this, nodeViewModelFactory).get(NodeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quick_jump, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Binding fills rvQuickJump, tvOpenItems and closeQuickJump, which initAdapter needs in
        // onViewCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the fetch starts, because onNext calls
        // itemAdapter.notifyDataSetChanged.
        initAdapter();
        initDataFetch();
    }

    @OnClick(R.id.tvOpenItems)
    void onQuickJumpClick() {
        if (quickJumpListener != null) {
            // An empty deque marks this action, as opposed to the node path that onItemClick
            // sends.
            quickJumpListener.update(new ArrayDeque<>());
        }
        dismiss();
    }

    /**
     * Initialize the adapter with the main data list and set as the RecyclerView adapter
     */
    private void initAdapter() {
        // parentId is the id of the deque's head, or stays empty when the deque is empty.
        // TextUtils.isEmpty treats a null id the same as an empty one.
        String parentId = "";
        if (!parendIdQueue.isEmpty()) {
            parentId = parendIdQueue.getFirst().getId();
        }
        if (TextUtils.isEmpty(parentId)) {
            tvOpenItems.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_notification_caption_text));
        }
        // onItemClick resolves every index path the adapter reports against quickNodeModels and
        // its child lists, so those lists' order is the order the paths refer to.
        itemAdapter = new ItemAdapter(getContext(), quickNodeModels, 100, quickJumpItemListener, parendIdQueue, new ArrayList<>(), parentId);

        rvQuickJump.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvQuickJump.setAdapter(itemAdapter);
    }

    /**
     * Fetch the quick jump nodes from the view model
     */
    private void initDataFetch() {
        DisposableSubscriber<List<QuickNodeModel>> disposableSubscriber = new DisposableSubscriber<List<QuickNodeModel>>() {
            @Override
            public void onNext(List<QuickNodeModel> items) {
                // The items are appended to the shared list and the adapter is notified. dispose
                // then ends the subscription, so only the first emitted list is shown and later
                // emissions are not received.
                quickNodeModels.addAll(items);
                itemAdapter.notifyDataSetChanged();
                dispose();
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged, and the list keeps whatever it held.
                Timber.e("onError " + t);
            }

            @Override
            public void onComplete() {
                Timber.e("onComplete ");
            }
        };

        nodeViewModel.getNodes(disposableSubscriber);
    }

    @OnClick(R.id.closeQuickJump)
    void onBackPressed() {
        // Closes without calling the listener.
        dismiss();
    }
}
