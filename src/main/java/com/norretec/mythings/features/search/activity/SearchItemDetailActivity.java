/*
 * Shows the details of one item or folder picked from search results, and lets the user edit,
 * move, delete, export or print labels for it. The launching intent supplies a SearchNodeModel and
 * a list position. Five fetches through SearchItemDetailViewModel each feed one DisposableObserver
 * field, and each observer fills its own section of the layout and copies some loaded values back
 * into searchNodeModel. Actions either start other activities for a result (request 111 for edit,
 * 100 for move) or finish with a result bundle under "bundleObj". That bundle holds an operation
 * code, the updated searchNodeModel and the original position, so the caller can update its list.
 */
package com.norretec.mythings.features.search.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.callbacks.AlertOkCancelListener;
import com.norretec.mythings.custom.CirclePageIndicator;
import com.norretec.mythings.custom.NorretecLabelCustomView;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.additem.viewmodel.LendingInfoViewModel;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.PhotoViewModel;
import com.norretec.mythings.features.additem.viewmodel.ProductInfoViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.features.linkqrcode.viewmodel.ScanQrCodeViewModel;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.move.activity.MoveActivity;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;
import com.norretec.mythings.features.search.adapter.ImageAdapter;
import com.norretec.mythings.features.search.adapter.TagAdapter;
import com.norretec.mythings.features.search.model.NodeEntityModel;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.features.search.viewmodel.SearchItemDetailViewModel;
import com.norretec.mythings.features.tags.viewmodel.TagNodeViewModel;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements HasSupportFragmentInjector so that fragments added to this activity, such as the
 * export options fragment, are injected through fragmentDispatchingAndroidInjector.
 */
public class SearchItemDetailActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.ll_option_parent)
    LinearLayout llOptionParent;
    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_title)
    TextView  tvToolbarTitle;
    @BindView(R.id.tv_folder_count)
    TextView tvFolderCount;
    @BindView(R.id.tv_folder_qty_label)
    TextView tvFolderQtyLabel;
    @BindView(R.id.tv_item_count)
    TextView tvItemCount;
    @BindView(R.id.tv_items_price_label)
    TextView tvItemsPriceLabel;
    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;
    /**
     * Row holding the total value; it is hidden for items and used only for folders.
     */
    @BindView(R.id.tv_total_value_layout)
    LinearLayout tvTotalValueLayout;
    @BindView(R.id.tv_parent_folder)
    TextView tvParentFolder;
    @BindView(R.id.llParentFolderContainer)
    LinearLayout llParentFolderContainer;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;

    @BindView(R.id.img_overlay)
    View imageOverlay;
    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.ll_product_container)
    LinearLayout llProductContainer;
    @BindView(R.id.ll_serial_container)
    LinearLayout llSerialContainer;
    @BindView(R.id.ll_web_container)
    LinearLayout llWebContainer;
    @BindView(R.id.ll_purchase_container)
    LinearLayout llPurchaseContainer;
    @BindView(R.id.ll_return_container)
    LinearLayout llReturnContainer;
    @BindView(R.id.ll_expiry_container)
    LinearLayout llExpiryContainer;

    @BindView(R.id.ll_borrower_container)
    LinearLayout llBorrowerContainer;
    @BindView(R.id.ll_lent_container)
    LinearLayout llLentContainer;
    @BindView(R.id.ll_get_back_container)
    LinearLayout llGetBackContainer;

    @BindView(R.id.tv_open_folder_label)
    TextView tvOpenFolderLabel;
    @BindView(R.id.tv_notes_label)
    TextView tvNotesLabel;
    @BindView(R.id.tv_tags_label)
    TextView tvTagsLabel;
    @BindView(R.id.tv_product_label)
    TextView tvProductLabel;
    @BindView(R.id.tv_lending_label)
    TextView tvLendingLabel;
    @BindView(R.id.rl_product_details)
    RelativeLayout rlProductDetails;
    @BindView(R.id.rl_lending_layout)
    RelativeLayout rlLendingLayout;

    @BindView(R.id.ll_tags_rv_parent)
    LinearLayout llTagsRvParent;
    @BindView(R.id.fl_view_pager_container)
    FrameLayout flViewPagerContainer;

    @BindView(R.id.tv_serial_num)
    TextView tvSerialNum;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_expiry)
    TextView tvExpiry;

    @BindView(R.id.tv_borrower_name)
    TextView tvBorrowerName;
    @BindView(R.id.tv_lent_date)
    TextView tvLentDate;
    @BindView(R.id.tv_get_back)
    TextView tvGetBack;

    /**
     * Stays in its layout state until the label observer receives parsed label data, and is hidden
     * when the node has no label URL.
     */
    @BindView(R.id.norretec_label_view)
    NorretecLabelCustomView norretecLabelView;

    /**
     * Used in initViewModels, so its value must be injected before that call runs.
     */
    @Inject
    ScanQrCodeViewModelFactory scanQrCodeViewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;


    /**
     * Holds the list position received at launch, which every result bundle sends back under
     * "bundleItemPos".
     */
    private SearchItemDetailViewModel searchItemDetailViewModel;
    private NodeViewModel nodeViewModel;

    @Inject
    NodeViewModelFactory nodeViewModelFactory;
    @Inject
    PhotoModelFactory photoModelFactory;
    private PhotoViewModel photoViewModel;
    @Inject
    ProductInfoModelFactory productViewModelFactory;
    private ProductInfoViewModel productInfoViewModel;
    @Inject
    LendingInfoViewModelFactory lendingInfoViewModelFactory;
    private LendingInfoViewModel lendingInfoViewModel;

    @Inject
    TagNodeViewModelFactory tagNodeViewModelFactory;
    private TagNodeViewModel tagNodeViewModel;
    private ScanQrCodeViewModel scanQrCodeViewModel;

    private TagAdapter tagAdapter;

    private ImageAdapter imageAdapter;

    /**
     * Item taken from the launching intent. The observers, updateInfo and the edit and delete
     * flows all read or change it, and every result bundle returns it, so the caller sees the
     * latest name, notes, thumbnail, product name, serial number, borrower and parent.
     */
    private SearchNodeModel searchNodeModel;
    /**
     * Stays null until the node observer first emits; until then the export and QR popup actions
     * do nothing.
     */
    private NodeEntityModel nodeEntityModel;

    /**
     * Replaced by a new window on each showMorePopup call; it is kept only so a popup click can
     * dismiss it.
     */
    private PopupWindow morePopupWindow;

    /**
     * Set when the edit screen returns RESULT_OK and consumed on the next back press, which then
     * finishes with code 444.
     */
    private boolean isEdited;

    @Inject
    PreferenceUtils preferenceUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject factories and preferenceUtils, which initViewModels and the observers
        // use, so this must come before initViewModels.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_search_item_detail);
        // Binding must follow setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        // Runs before setSearchNodeModel because that method stores the item position in
        // searchItemDetailViewModel.
        initViewModels();
        setSearchNodeModel();
        // the activity is already finishing when no item was passed in
        if (searchNodeModel == null) {
            return;
        }
        // The photo observer calls imageAdapter.setImageList, so the adapter must exist before the
        // fetches start.
        initPhotoAdapter();
        // Must follow setSearchNodeModel, since every fetch is keyed by the node id taken from
        // searchNodeModel.
        initDataFetch();
        initToolbar();

        // The label view becomes visible only through this observer, once initData has passed a
        // label URL to parseNorretecUrl.
        scanQrCodeViewModel.getNorretecLabelMutableLiveData().observe(this, getNorretecLabelObserver());

    }

    /**
     * Each ViewModel is scoped to this activity. All except SearchItemDetailViewModel are built by
     * an injected factory, so they depend on the injection done earlier in onCreate.
     */
    private void initViewModels() {
        searchItemDetailViewModel = ViewModelProviders.of(this).get(SearchItemDetailViewModel.class);
        nodeViewModel = ViewModelProviders.of(this, nodeViewModelFactory).get(NodeViewModel.class);
        photoViewModel = ViewModelProviders.of(this, photoModelFactory).get(PhotoViewModel.class);
        productInfoViewModel = ViewModelProviders.of(this, productViewModelFactory).get(ProductInfoViewModel.class);
        lendingInfoViewModel = ViewModelProviders.of(this, lendingInfoViewModelFactory).get(LendingInfoViewModel.class);
        tagNodeViewModel = ViewModelProviders.of(this, tagNodeViewModelFactory).get(TagNodeViewModel.class);
        scanQrCodeViewModel = ViewModelProviders.of(this, scanQrCodeViewModelFactory).get(ScanQrCodeViewModel.class);

    }

    /**
     * Folders keep the toolbar title set in the layout; only items get the item details title.
     */
    private void initToolbar() {

        if (searchNodeModel.isLeafItem()) {
            tvToolbarTitle.setText(getString(R.string.item_details));
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared first so the edit result is delivered only once. The result code 444
        // is set before super.onBackPressed runs, so the caller receives the edit result in place
        // of a cancelled result.
        if (isEdited) {
            isEdited = false;
            setResultAndFinish(444);
        }
        super.onBackPressed();
    }

    @OnClick
    void onBackPress() {
        // Routes the toolbar back tap through onBackPressed so a pending edit result is still
        // delivered.
        onBackPressed();
    }

    @OnClick
    void onEditClick() {
        // Opens the editor for this node. Request code 111 is matched in onActivityResult, which
        // marks the screen as edited when the editor returns RESULT_OK.
        Intent intent = new Intent(this, AddItemFolderActivity.class);
        intent.putExtra("is_from_edit", true);
        intent.putExtra("fromSearch", true);
        intent.putExtra("node_id", searchNodeModel.getNodeId());
        intent.putExtra("level", searchNodeModel.getLevel());
        intent.putExtra("parentId", searchNodeModel.getParentId());
        // 1 for an item, 0 for a folder
        int entityType = 0;

        if (searchNodeModel.isLeafItem()) {
            entityType = 1;
        }
        intent.putExtra("mtype", entityType);
        startActivityForResult(intent, 111);
    }

    private void initDataFetch() {
        // Starts five independent fetches. Each result arrives at its own observer field below, in
        // no fixed order, and each observer touches only its own section plus searchNodeModel.
        String nodeId = searchNodeModel.getNodeId();
        searchItemDetailViewModel.getNodeEntityModel(nodeId, nodeViewModel, nodeEntityModelDisposableObserver);
        searchItemDetailViewModel.getAllPhotos(searchNodeModel.getNodeId(), photoViewModel, photoUriSubscriber);
        searchItemDetailViewModel.getProductInfo(nodeId, productInfoViewModel, productInfoEntityDisposableSubscriber);
        // Tags also receive searchNodeModel, so the tag fetch can use more than the node id.
        searchItemDetailViewModel.getAllTags(nodeId, searchNodeModel, tagNodeViewModel, tagEntityListSubscriber);
        searchItemDetailViewModel.getLendingInfo(nodeId, lendingInfoViewModel, lendingInfoDisposableSubscriber);
    }


    /**
     * Receives the node record and fills the title, counts, value, parent, notes and label
     * sections.
     */
    DisposableObserver<NodeEntityModel> nodeEntityModelDisposableObserver = new DisposableObserver<NodeEntityModel>() {
        @Override
        public void onNext(NodeEntityModel nodeEntityModel) {
            Timber.d("on next nodeEntityModel " + nodeEntityModel);
            initData(nodeEntityModel);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e);
        }

        @Override
        public void onComplete() {
            Timber.d("onComplete...");
        }

        // Stores the record in the activity field, which enables the export and QR actions, and
        // copies the name and notes back into searchNodeModel so they reach the caller.
        private void initData(NodeEntityModel nodeEntity) {
            SearchItemDetailActivity.this.nodeEntityModel = nodeEntity;
            if (!TextUtils.isEmpty(nodeEntity.getName())) {
                tvTitle.setText(nodeEntity.getName());
                searchNodeModel.setName(nodeEntity.getName());
            }

            // For an item the folder-count and item-count views are reused: tvFolderCount shows
            // the quantity and tvItemCount shows the price with the country currency. For example,
            // a price of 12.5 is shown as formatted 12.5, while an unset price of -1 is shown as
            // formatted 0.
            if (searchNodeModel.isLeafItem()) {
                tvOpenFolderLabel.setVisibility(View.GONE);
                tvTotalValueLayout.setVisibility(View.GONE);
                tvFolderQtyLabel.setText(getString(R.string.quantity_));
                tvItemsPriceLabel.setText(String.format(getString(R.string.price_plus_currency_plus), preferenceUtils.getCountryCurrency()));
                // a price of -1 means no price was set
                tvItemCount.setText(nodeEntity.getPrice() == -1 ? Utils.getFormattedPrice(0, preferenceUtils.getCountryCurrency()) : Utils.getFormattedPrice(nodeEntity.getPrice(), preferenceUtils.getCountryCurrency()));
                tvFolderCount.setText(String.valueOf(nodeEntity.getQuantity()));
            } else {
                // For a folder the same views show how many items and subfolders it holds, and the
                // total value row shows the summed value.
                tvItemCount.setText(String.valueOf(nodeEntity.getItemCount()));
                tvFolderCount.setText(String.valueOf(nodeEntity.getFolderCount()));
                tvTotalValue.setText(Utils.getFormattedPrice(nodeEntity.getTotalValue(), preferenceUtils.getCountryCurrency()));
            }

            // An empty parent name is shown as "Items", the same text updateInfo uses when an item
            // is moved to the top level.
            tvParentFolder.setText(TextUtils.isEmpty(nodeEntity.getParentName()) ? "Items" : nodeEntity.getParentName());

            if (!TextUtils.isEmpty(nodeEntity.getNotes())) {
                tvNotesLabel.setVisibility(View.VISIBLE);
                tvNotes.setVisibility(View.VISIBLE);
                tvNotes.setText(nodeEntity.getNotes());
                searchNodeModel.setNotes(nodeEntity.getNotes());
            } else {
                // Notes are reset to an empty string rather than left as they were, so a caller
                // never keeps notes that were cleared during an edit.
                searchNodeModel.setNotes("");
                tvNotesLabel.setVisibility(View.GONE);
                tvNotes.setVisibility(View.GONE);
            }

            // A label URL is handed to scanQrCodeViewModel for parsing, and the result reaches the
            // label observer registered in onCreate.
            if (!TextUtils.isEmpty(nodeEntityModel.getLabelUrl())) {
                scanQrCodeViewModel.parseNorretecUrl(nodeEntityModel.getLabelUrl());
            } else {
                norretecLabelView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives the node's tags and shows them in a horizontal list, or hides the tag section when
     * the list is empty.
     */
    DisposableObserver<List<TagEntity>> tagEntityListSubscriber = new DisposableObserver<List<TagEntity>>() {
        @Override
        public void onNext(List<TagEntity> tagEntityList) {
            Timber.d("onNext tagEntityList " + tagEntityList);
            updateTagData(tagEntityList);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e("onError " + e);
        }

        @Override
        public void onComplete() {
            Timber.d("onComplete ");
        }

        private void updateTagData(List<TagEntity> tagEntityList) {
            // The adapter is created on the first emission; later emissions only replace its list,
            // so the layout manager is set just once.
            if (tagAdapter == null) {
                initTagAdapter(tagEntityList);
            } else {
                tagAdapter.setTagsList(tagEntityList);
            }

            // The label and list are shown again only when they are not already visible, which
            // covers a list that was empty before and now has tags.
            if (tagEntityList.isEmpty()) {
                tvTagsLabel.setVisibility(View.GONE);
                llTagsRvParent.setVisibility(View.GONE);
            } else if (tvTagsLabel.getVisibility() != View.VISIBLE) {
                tvTagsLabel.setVisibility(View.VISIBLE);
                llTagsRvParent.setVisibility(View.VISIBLE);
            }
        }

        // Uses a horizontal layout with fixed size, so tag changes do not resize the RecyclerView.
        private void initTagAdapter(List<TagEntity> tagEntityList) {
            tagAdapter = new TagAdapter(SearchItemDetailActivity.this, tagEntityList);
            rvTags.setLayoutManager(new LinearLayoutManager(SearchItemDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvTags.setAdapter(tagAdapter);
            rvTags.setHasFixedSize(true);
        }
    };

    private void initPhotoAdapter() {
        // Starts empty so the pager and indicator can be bound before any photos load;
        // updatePhotos fills it later.
        imageAdapter = new ImageAdapter(new ArrayList<>());
        vpPhotos.setAdapter(imageAdapter);
        circlePageIndicator.setViewPager(vpPhotos);
    }


    /**
     * Receives the node's photo URIs, fills the pager and records the first URI as the thumbnail.
     */
    DisposableObserver<List<String>> photoUriSubscriber = new DisposableObserver<List<String>>() {
        @Override
        public void onNext(List<String> photoUris) {
            Timber.d("onNext photo " + photoUris);
            updatePhotos(photoUris);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e("onError " + e);
        }

        @Override
        public void onComplete() {
            Timber.d("onComplete ");
        }

        private void updatePhotos(List<String> photoUris) {
            // With no photos the pager and overlay are hidden and the thumbnail is cleared.
            // Otherwise the first URI becomes the thumbnail; for example, ["a", "b"] sets the
            // thumbnail to "a" and gives the pager two pages.
            if (photoUris.isEmpty()) {
                vpPhotos.setVisibility(View.GONE);
                imageOverlay.setVisibility(View.GONE);
                searchNodeModel.setThumbnailPath("");
            } else if (vpPhotos.getVisibility() != View.VISIBLE) {
                vpPhotos.setVisibility(View.VISIBLE);
            }

            if (!photoUris.isEmpty())
                searchNodeModel.setThumbnailPath(photoUris.get(0));
            imageAdapter.setImageList(photoUris);
            // The indicator is refreshed after the adapter list changes so its page count matches
            // the new list.
            circlePageIndicator.notifyDataSetChanged();
        }
    };


    @OnClick
    void openFolder() {
        // Code 555 asks the caller to open this node as a folder; this screen only reports the
        // choice and closes.
        setResultAndFinish(555);
    }

    @OnClick
    void openParentFolder() {
        // Code 666 asks the caller to open this node's parent folder.
        setResultAndFinish(666);
    }

    @OnClick
    void onMoveClick() {
        // MoveActivity takes a list, so the single node is wrapped in a one-element list. The
        // outcome returns under request code 100 and is applied by updateInfo.
        NodeModel nodeModel = nodeViewModel.buildNodeModel(searchNodeModel);
        ArrayList<NodeModel> nodeModelList = new ArrayList<>();
        nodeModelList.add(nodeModel);
        startMoveActivity(nodeModelList);
    }

    @OnClick
    void onDeleteClick() {
        // Deletion happens only after the user confirms in the dialog.
        showConfirmationDialog(searchNodeModel);
    }

    private void setResultAndFinish(int code) {
        // Reuses the launching intent as the result, so its original extras go back along with the
        // bundle. A new Intent is used only when none exists.
        Intent result = getIntent();
        if(result==null){
            result = new Intent();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", code);
        bundle.putParcelable("searchItem", searchNodeModel);
        // Returns the position passed in at launch, or -1 if none was given, so the caller can
        // find the row to update.
        bundle.putInt("bundleItemPos", searchItemDetailViewModel.getItemPosition());
        result.putExtra("bundleObj", bundle);
        setResult(RESULT_OK, result);
        Timber.d("setting result done " + code + " " + searchItemDetailViewModel.getItemPosition());
        finish();
    }

    /**
     * Same result as setResultAndFinish but keeps the screen open. It is used after a move so that
     * a result is already set if the user leaves by any path; a later result call replaces it.
     */
    private void setIntentResult(int code) {
        Intent result = getIntent();
        if(result==null){
            result = new Intent();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", code);
        bundle.putParcelable("searchItem", searchNodeModel);
        bundle.putInt("bundleItemPos", searchItemDetailViewModel.getItemPosition());
        result.putExtra("bundleObj", bundle);
        setResult(RESULT_OK, result);
    }

    @OnClick
    void onMoreClick(View view) {
        // Reads the tapped view's position in screen coordinates, because showAtLocation in
        // showMorePopup places the popup in screen coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Point point = new Point();
        point.x = location[0];
        point.y = location[1];
        showMorePopup(point);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivity Result " + requestCode + " " + resultCode + " data " + data);
        // Only successful results are handled; any other result code leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            // Request 100 is the move screen. Its data carries the new parent and the parent
            // chain, and data is needed to read them.
            if (requestCode == 100 && data != null) {
                QuickNodeModel quickNodeModel = (QuickNodeModel) data.getParcelableExtra("quickNodeModel");
                List<NodeInfo> parentNodeInfo = data.getParcelableArrayListExtra("parentQueue");
                Timber.d("Quick node model " + quickNodeModel + "\n" + parentNodeInfo);

                updateInfo(quickNodeModel, parentNodeInfo);

            } else if (requestCode == 111) {
                // Request 111 is the edit screen. Any successful edit marks the screen as edited,
                // with or without data.
                isEdited = true;
                // The editor's "delete_lending_info" action hides the lending section here
                // directly.
                if (data != null && data.getAction() != null && data.getAction().equals("delete_lending_info")) {
                    tvLendingLabel.setVisibility(View.GONE);
                    rlLendingLayout.setVisibility(View.GONE);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Applies a move only when the new parent differs from the current one. Objects.equals treats
     * two null ids as equal, so a move from the top level to the top level changes nothing and
     * sets no result.
     */
    private void updateInfo(QuickNodeModel quickNodeModel, List<NodeInfo> parentNodeInfo) {
        Timber.d("Quick node model id " + quickNodeModel.getPid() + " " + searchNodeModel.getParentId());

        if (!Objects.equals(quickNodeModel.getId(), searchNodeModel.getParentId())) {
            // For example, a move into folder B stores B's id, a level one step deeper than B's
            // via NodeUtils.increaseLevel, and B's parent chain, then shows B's name.
            searchNodeModel.setParentId(quickNodeModel.getId());
            searchNodeModel.setLevel(NodeUtils.increaseLevel(quickNodeModel.getLevel()));
            searchNodeModel.setNodeInfoList(parentNodeInfo);

            // a null id means the item was moved to the root
            String name = quickNodeModel.getId() != null ? quickNodeModel.getName() : "Items";
            tvParentFolder.setText(name);
            searchNodeModel.setParentPath(name);
            // Code 222 reports the move to the caller while the screen stays open.
            setIntentResult(222);
        }
    }

    private void startMoveActivity(ArrayList<NodeModel> nodeModelList) {
        Intent intent = new Intent(this, MoveActivity.class);
        // The list is sent under "moveNodeList", and request code 100 routes the result to
        // updateInfo.
        intent.putParcelableArrayListExtra("moveNodeList", nodeModelList);
        startActivityForResult(intent, 100);
    }
    private void setSearchNodeModel(){
        Intent intent = getIntent();

        if (intent != null) {
            // finish() does not stop onCreate, so onCreate checks searchNodeModel for null again
            // and returns early when it is missing.
            searchNodeModel = intent.getParcelableExtra("searchItem");
            // A missing position is stored as -1 and returned as-is in every result bundle.
            searchItemDetailViewModel.setItemPosition(intent.getIntExtra("bundleItemPos", -1));

            if (searchNodeModel == null) {
                Utils.shortToast(this, "Something went wrong!!!");
                finish();
            }

        } else {
            finish();
        }

        Timber.d("Search model " + searchNodeModel);
    }
    /**
     * Shows the label view only when both the resource and its data are non-null; otherwise the
     * view keeps its current visibility.
     */
    public Observer<Resource<NorretecLabelModel>> getNorretecLabelObserver() {
        return mResources -> {
            if (mResources != null) {
                NorretecLabelModel mNorretecLabelModel = mResources.data;
                if (mNorretecLabelModel != null) {
                    norretecLabelView.setVisibility(View.VISIBLE);
                    norretecLabelView.setNorretecLabel(mNorretecLabelModel);
                }
            }
        };
    }

    /**
     * Builds a new popup on each call with the export and QR options, both wired to
     * popupItemClickListener.
     */
    private void showMorePopup(Point point) {
        @SuppressLint("InflateParams")
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View view = layoutInflater.inflate(R.layout.more_popup_search_item_details, null);

            TextView tvExport = view.findViewById(R.id.tv_export);
            TextView tvQR = view.findViewById(R.id.tv_qr);

            tvExport.setOnClickListener(popupItemClickListener);
            tvQR.setOnClickListener(popupItemClickListener);

            morePopupWindow = new PopupWindow(this);
            morePopupWindow.setContentView(view);
            morePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting focusable and a transparent background drawable lets the popup receive
            // touches and be dismissed like a normal popup window.
            morePopupWindow.setFocusable(true);

            // place the popup up and to the left of the more button
            int windowPosX = point.x - getResources().getDimensionPixelSize(R.dimen.popup_width);
            int windowPosY = point.y - getResources().getDimensionPixelSize(R.dimen.popup_height);

            morePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            morePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, windowPosX, windowPosY);
        }
    }


    /**
     * Handles the two popup options. Both need a login: export needs an access token, and QR
     * labels also need an email id. Without these, a dialog offering login is shown. The popup is
     * dismissed after either choice.
     */
    View.OnClickListener popupItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_export:
                    if (!TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
                        List<String> cloudIds = new ArrayList<>();
                        // Both actions use the node's cloud id, so they do nothing until the node
                        // observer has stored nodeEntityModel.
                        if(nodeEntityModel != null){
                            cloudIds.add(String.valueOf(nodeEntityModel.getCloudId()));
                            launchExportFragment(cloudIds);
                        }
                    } else {
                        showAlertDialog(getString(R.string.to_perform_action_username_password_will_be_needed));
                    }
                    break;

                case R.id.tv_qr:
                    if (!preferenceUtils.getAccessToken().isEmpty() && !(preferenceUtils.getEmailId().isEmpty())) {
                        ArrayList<String> cloudIds = new ArrayList<>();
                        if(nodeEntityModel != null){
                            cloudIds.add(String.valueOf(nodeEntityModel.getCloudId()));
                            startQrCodeActivity(cloudIds);
                        }
                    }
                    else {
                        showAlertDialog(getString(R.string.to_perform_action_username_password_email_id_will_be_needed));
                    }
                    break;
            }

            if (morePopupWindow != null)
                morePopupWindow.dismiss();
        }

        private void showAlertDialog(String message) {
            // The OK action opens GuestAccountActivity to log in or sign up; cancel only closes
            // the dialog.
            UiUtils.showAlertDialog(getString(R.string.please_login_to_norretec), message, SearchItemDetailActivity.this, new DialogClickListener() {
                @Override
                public void onDialogOkClicked() {
                    launchGuestAccountActivity();
                }

                @Override
                public void onDialogCancelClicked() {

                }
            }, getString(R.string.login_sign_up), getString(android.R.string.ok));
        }

        private void launchGuestAccountActivity() {
            Intent intent = new Intent(SearchItemDetailActivity.this, GuestAccountActivity.class);
            startActivity(intent);
        }

        // Reuses an existing export fragment found by its tag and replaces its arguments, or
        // creates a new one, then adds it to fl_container with a back stack entry.
        private void launchExportFragment(List<String> cloudIds) {
            ExportOptionsFragment exportOptionsFragment = (ExportOptionsFragment) FragmentUtil.getFragmentByTag(SearchItemDetailActivity.this, ExportOptionsFragment.TAG);
            Bundle bundle = new Bundle();
            // "fromItems" is true whenever ids are given; the single caller always passes one id.
            bundle.putBoolean("fromItems", !cloudIds.isEmpty());
            // The cast holds because the export branch builds the list as an ArrayList.
            bundle.putStringArrayList("nodeCloudIdList", (ArrayList<String>) cloudIds);
            if (exportOptionsFragment == null) {
                exportOptionsFragment = ExportOptionsFragment.newInstance(bundle);
            } else {
                exportOptionsFragment.setArguments(bundle);
            }

            FragmentUtil.addFragmentWithBackStack(SearchItemDetailActivity.this, R.id.fl_container, exportOptionsFragment);
        }

        private void startQrCodeActivity(ArrayList<String> cloudIds) {
            Timber.d("Cloud Ids " + cloudIds);
            Intent qrIntent = new Intent(SearchItemDetailActivity.this, NorretecQrLabelsActivity.class);
            // The QR label screen receives the ids under "cloudIdList"; here it always holds this
            // node's single id.
            qrIntent.putStringArrayListExtra("cloudIdList", cloudIds);
            startActivity(qrIntent);
        }

    };

    /**
     * Receives product info and shows each non-empty field, hiding the whole product section when
     * every field is empty.
     */
    DisposableObserver<ProductInfo> productInfoEntityDisposableSubscriber = new DisposableObserver<ProductInfo>() {
        @Override
        public void onNext(ProductInfo productInfoEntity) {
            Timber.d("on onNext prod " + productInfoEntity);
            updateProductInfo(productInfoEntity);
        }

        @Override
        public void onError(Throwable e) {
            Timber.d("on onError " + e);
        }

        @Override
        public void onComplete() {
            Timber.d("on onComplete ");
        }

        private void updateProductInfo(ProductInfo productInfoEntity) {
            // counts the shown fields; the section is hidden when none is left
            int totalFieldCount = 6;

            // The section is shown first and hidden again at the end only if no field remains.
            if (tvProductLabel.getVisibility() != View.VISIBLE) {
                tvProductLabel.setVisibility(View.VISIBLE);
                rlProductDetails.setVisibility(View.VISIBLE);
            }
            // Only the product name and serial number are copied into searchNodeModel, and an
            // empty one is reset to "", so the caller gets current values.
            if (!TextUtils.isEmpty(productInfoEntity.getProductName())) {
                llProductContainer.setVisibility(View.VISIBLE);
                tvProductName.setText(productInfoEntity.getProductName());
                searchNodeModel.setProductName(productInfoEntity.getProductName());
            } else {
                searchNodeModel.setProductName("");
                llProductContainer.setVisibility(View.GONE);
                totalFieldCount--;
            }

            if (!TextUtils.isEmpty(productInfoEntity.getSerialNumber())) {
                llSerialContainer.setVisibility(View.VISIBLE);
                tvSerialNum.setText(productInfoEntity.getSerialNumber());
                searchNodeModel.setSerialNumber(productInfoEntity.getSerialNumber());
            } else {
                llSerialContainer.setVisibility(View.GONE);
                searchNodeModel.setSerialNumber("");
                totalFieldCount--;
            }

            if (!TextUtils.isEmpty(productInfoEntity.getWebUrl())) {
                llWebContainer.setVisibility(View.VISIBLE);
                tvWeb.setText(productInfoEntity.getWebUrl());
            } else {
                llWebContainer.setVisibility(View.GONE);
                totalFieldCount--;
            }

            // A date of 0 counts as unset; other dates are formatted with Utils.getDate.
            if (productInfoEntity.getPurchaseDate() != 0L) {
                llPurchaseContainer.setVisibility(View.VISIBLE);
                tvPurchase.setText(Utils.getDate(productInfoEntity.getPurchaseDate()));
            } else {
                llPurchaseContainer.setVisibility(View.GONE);
                totalFieldCount--;
            }

            if (productInfoEntity.getReturnDate() != 0L) {
                llReturnContainer.setVisibility(View.VISIBLE);
                tvReturn.setText(Utils.getDate(productInfoEntity.getReturnDate()));
            } else {
                llReturnContainer.setVisibility(View.GONE);
                totalFieldCount--;
            }

            if (productInfoEntity.getExpiryDate() != 0L) {
                llExpiryContainer.setVisibility(View.VISIBLE);
                tvExpiry.setText(Utils.getDate(productInfoEntity.getExpiryDate()));
            } else {
                llExpiryContainer.setVisibility(View.GONE);
                totalFieldCount--;
            }

            // For example, product info holding only a serial number and a purchase date ends with
            // 6 - 4 = 2, so the section stays visible; with all six fields empty it reaches 0 and
            // is hidden.
            if (totalFieldCount == 0) {
                tvProductLabel.setVisibility(View.GONE);
                rlProductDetails.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives lending info and shows the borrower, lent date and reminder date, hiding the
     * lending section when all three are empty.
     */
    DisposableObserver<LendingInfo> lendingInfoDisposableSubscriber = new DisposableObserver<LendingInfo>() {
        @Override
        public void onNext(LendingInfo lendingInfo) {
            Timber.d(" on next Lending info " + lendingInfo);
            setLendingDetails(lendingInfo);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e);
        }

        @Override
        public void onComplete() {
            Timber.d("onComplete... ");
        }

        private void setLendingDetails(LendingInfo lendingInfo) {
            // counts the shown fields; the section is hidden when none is left
            int fieldCount = 3;
            // A null lendingInfo skips every field, so the count stays at 3 and the section keeps
            // its current visibility.
            if (lendingInfo != null) {
                rlLendingLayout.setVisibility(View.VISIBLE);
                tvLendingLabel.setVisibility(View.VISIBLE);

                // An empty borrower is stored as "" in searchNodeModel so the caller does not keep
                // an old name.
                if (!TextUtils.isEmpty(lendingInfo.getBorrowerName())) {
                    llBorrowerContainer.setVisibility(View.VISIBLE);
                    tvBorrowerName.setText(lendingInfo.getBorrowerName());
                    searchNodeModel.setBorrowerName(lendingInfo.getBorrowerName());
                } else {
                    searchNodeModel.setBorrowerName("");
                    llBorrowerContainer.setVisibility(View.GONE);
                    fieldCount--;
                }

                if (lendingInfo.getLentDate() != 0L) {
                    llLentContainer.setVisibility(View.VISIBLE);
                    tvLentDate.setText(Utils.getDate(lendingInfo.getLentDate()));
                } else {
                    llLentContainer.setVisibility(View.GONE);
                    fieldCount--;
                }

                if (lendingInfo.getRemindDate() != 0L) {
                    llGetBackContainer.setVisibility(View.VISIBLE);
                    tvGetBack.setText(Utils.getDate(lendingInfo.getRemindDate()));
                } else {
                    llGetBackContainer.setVisibility(View.GONE);
                    fieldCount--;
                }
            }
            // For example, lending info holding only a borrower name gives 3 - 2 = 1, so the
            // section stays visible.
            if (fieldCount == 0) {
                tvLendingLabel.setVisibility(View.GONE);
                rlLendingLayout.setVisibility(View.GONE);
            }
        }
    };

    private void showConfirmationDialog(SearchNodeModel searchNodeModel) {
        // "Item" or "Folder" is inserted with the node name into the confirmation message.
        String mType = searchNodeModel.isLeafItem() ? "Item" : "Folder";
        String itemLabel = getString(R.string.item_folder_name_would_be_permanently_deleted);
        UiUtils.showAlertDialogWithOkCancel(getString(R.string.delete), UiUtils.getDeleteConfirmationMessage(itemLabel, mType, searchNodeModel.getName())
                , this, getString(R.string.delete), getString(R.string.cancel), new AlertOkCancelListener() {
                    @Override
                    public void onPositiveAction() {
                        performDelete();
                    }

                    @Override
                    public void onNegativeAction() {

                    }
                });
    }


    private void performDelete() {
        // Builds the node model from searchNodeModel and deletes it, then finishes with code 333
        // so the caller can remove the row at the returned position.
        nodeViewModel.deleteNode(nodeViewModel.buildNodeModel(searchNodeModel));
        Utils.shortToast(this, "Delete Successful");
        setResultAndFinish(333);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected dispatcher, which Dagger uses to inject fragments attached to this
        // activity.
        return fragmentDispatchingAndroidInjector;
    }

}
