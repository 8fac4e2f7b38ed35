/*
 * Runs the screen for creating or editing one item. It turns an ItemDetailModel, ProductInfo,
 * LendingInfo, a tag list, a photo list and a linked label into row models through the
 * activity-scoped AddItemFolderViewModel, and shows those rows in a RecyclerView. In create mode
 * the rows are built at once. In edit mode the view model first fetches node, photo, product,
 * lending and tag data, and the rows are built only when the observed ItemFolderModel reports all
 * five fetched. Sub-screens send data back in two ways: as activity results under request codes
 * 1234, 100 and 102, or as local broadcasts. Tag results and the broadcast handlers find the row
 * to replace through the stored click position. Saving passes every piece to the view model, and
 * the same observer closes the activity once the insert, or all five updates, report done.
 */
package com.norretec.mythings.features.additem.fragments;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.adapter.ItemDetailAdapter;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.additem.callback.ImageListChangeInterface;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.AddTagModel;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.DescriptionModel;
import com.norretec.mythings.features.additem.model.HeaderModel;
import com.norretec.mythings.features.additem.model.ImageListModel;
import com.norretec.mythings.features.additem.model.ItemCountModel;
import com.norretec.mythings.features.additem.model.ItemNameModel;
import com.norretec.mythings.features.additem.model.ItemNoteModel;
import com.norretec.mythings.features.additem.model.QrModel;
import com.norretec.mythings.features.additem.model.TagModel;
import com.norretec.mythings.features.additem.model.ValueModel;
import com.norretec.mythings.features.additem.viewmodel.AddItemFolderViewModel;
import com.norretec.mythings.features.additem.viewmodel.LendingInfoViewModel;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.PhotoViewModel;
import com.norretec.mythings.features.additem.viewmodel.ProductInfoViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.AddItemFolderViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.addtag.model.TagEntityModel;
import com.norretec.mythings.features.addtag.viewmodel.TagsViewModel;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.features.linkqrcode.viewmodel.ScanQrCodeViewModel;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.tags.viewmodel.TagNodeViewModel;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.model.ItemDetailModel;
import com.norretec.mythings.model.ItemFolderModel;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;
import com.norretec.mythings.utils.EventsHelper;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Row clicks come from ItemDetailAdapter through onItemClick. Most state lives in the fields
 * below, and whenever a sub-screen returns data that state is turned back into itemList.
 */
public class ItemDetailFragment extends BaseFragment implements ItemClick<BaseDataModel> {

    public static final String TAG = ItemDetailFragment.class.getSimpleName();

    /**
     * Handlers change this list in place and then notify itemDetailAdapter, which was built from
     * it. In the edit flow it is unset until the fetched data arrives through the observer.
     */
    private List<BaseDataModel> itemList;
    @Inject
    ScanQrCodeViewModelFactory scanQrCodeViewModelFactory;
    @Inject
    NodeViewModelFactory nodeViewModelFactory;
    @Inject
    PhotoModelFactory photoViewModelFactory;
    @Inject
    ProductInfoModelFactory productViewModelFactory;
    @Inject
    LendingInfoViewModelFactory lendingInfoViewModelFactory;
    @Inject
    TagNodeViewModelFactory tagNodeViewModelFactory;
    @Inject
    TagViewModelFactory tagViewModelFactory;


    @Inject
    PreferenceUtils preferenceUtils;
    @BindView(R.id.rv_item_detail)
    RecyclerView itemRv;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.back)
    ImageView backImg;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.rl_add_another_item)
    RelativeLayout addItemRl;
    @BindView(R.id.txt_add_another_item)
    TextView txtAnotherItem;
    @BindView(R.id.img_tap_save)
    ImageView tapSave;
    /**
     * The item's photo paths. While there are fewer than eight real photos, addPhotosUrl keeps one
     * placeholder string resource as the last entry. The code that saves or sends photos removes
     * that placeholder first.
     */
    private List<String> imageUrls;
    /**
     * entityType chooses the title and the add-another label and is passed to the view model.
     * levelId comes from the level argument. position is the row index of the last click; later
     * results use it to find the row to replace.
     */
    private int entityType, levelId, position;
    private String parentId, nodeId;
    private boolean isFromEdit;
    private boolean isFromSearch;
    /**
     * Set when a delete_lending_info broadcast clears the lending data. After a successful save,
     * the observer then deletes the stored lending record for nodeId.
     */
    private boolean isLendingItemGotBack = false;
    /**
     * Set by the add-another button before validation. The observer reads it once the insert
     * finishes, and then opens a fresh add screen instead of only closing.
     */
    private boolean isAddAnotherItem;
    /**
     * True when the photos came from the preview screen. It makes getImages keep the in-memory
     * list instead of loading stored photos. It also makes updateImagesBarcodeFromBundle broadcast
     * the new list back.
     */
    private boolean isFromPreview;
    /**
     * True when the arguments carried a barcode response. setEditAdapter applies that response
     * once to the name, notes and product info, then clears this flag so later calls skip it.
     */
    private boolean updateProductInfoFromBarcodeResponse = false;

    private NodeViewModel nodeViewModel;

    private PhotoViewModel photoViewModel;

    private ProductInfoViewModel productInfoViewModel;

    private LendingInfoViewModel lendingInfoViewModel;

    private TagsViewModel tagViewModel;

    private TagNodeViewModel tagNodeViewModel;

    private ItemDetailAdapter itemDetailAdapter;

    private ScanQrCodeViewModel scanQrCodeViewModel;

    private ItemDetailModel itemDetailModel;
    private ProductInfo productInfo;
    private LendingInfo lendingInfo;
    private List<TagEntityModel> tagEntityModelList;
    private NorretecLabelModel norretecLabel;
    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;
    private BarcodeApiResponse barcodeApiResponse;
    /**
     * Handles only the add_photo action. It reaches the fragment through a weak reference and does
     * nothing once that reference is cleared. It also needs extras on the intent before it reloads
     * isFromPreview from the arguments (default false) and opens the photo screen.
     */
    private BroadcastReceiver addPhotoBroadcastReceiver = new BroadcastReceiver() {
        WeakReference<ItemDetailFragment> weakSelf = new WeakReference<>(ItemDetailFragment.this);

        @Override
        public void onReceive(Context context, Intent intent) {
            ItemDetailFragment self = weakSelf.get();
            if (intent != null && self != null && TextUtils.equals(intent.getAction(), "add_photo")) {
                if (intent.getExtras() != null) {
                    self.isFromPreview = getArguments().getBoolean("imageFromPreview", false);
                    self.sendAddPhotoIntent();
                }
            }
        }
    };

    private AddItemFolderViewModel addItemFolderViewModel;
    @Inject
    AddItemFolderViewModelFactory addItemFolderViewModelFactory;

    /**
     * Attaches the caller's bundle as arguments. onViewCreated reads the photo list, type, edit
     * and search flags, level, parent id, node id, label and barcode response from it.
     */
    public static ItemDetailFragment newInstance(Bundle bundle) {
        ItemDetailFragment itemDetailFragment = new ItemDetailFragment();
        itemDetailFragment.setArguments(bundle);
        return itemDetailFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflates the layout by its raw resource id. The views bound in onViewCreated are looked
        // up in the view returned here.
        return layoutInflater.inflate(2131492975, viewGroup, false);
    }


    @Override
    public void onAttach(final Context context) {
        // Fills the @Inject fields before super.onAttach, so the factories and the preference
        // helper are ready by the time onViewCreated runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing images_list becomes an empty list with room for eight, the same cap that
            // addPhotosUrl enforces. imageUrls stays null only when the fragment has no arguments
            // at all.
            imageUrls = bundle.getStringArrayList("images_list");
            isFromPreview = bundle.getBoolean("imageFromPreview");
            Timber.d(isFromPreview + " Image urls " + imageUrls);
            if (imageUrls == null) {
                imageUrls = new ArrayList<>(8);
            }
            entityType = bundle.getInt("mtype", 0);
            isFromEdit = bundle.getBoolean("is_from_edit", false);
            isFromSearch = bundle.getBoolean("fromSearch", false);
            levelId = bundle.getInt("level");
            parentId = bundle.getString("parentId", null);
            nodeId = bundle.getString("node_id");
            norretecLabel = bundle.getParcelable("norretecLabel");
            barcodeApiResponse = bundle.getParcelable("barcodeResponse");
            // Kept as a separate flag because barcodeApiResponse is overwritten by later activity
            // results. Only setEditAdapter reads and clears this flag.
            updateProductInfoFromBarcodeResponse = barcodeApiResponse != null;
        }

        // Through this path the save hint shows at most once, because saveStatus is written right
        // away. handleSaveClicked hides the hint when it first sets tutorialScreenStatus.
        if (!preferenceUtils.getBooleanPreference("tutorialScreenStatus") && !preferenceUtils.getBooleanPreference("saveStatus")) {
            tapSave.setVisibility(View.VISIBLE);
            preferenceUtils.setBooleanPreference("saveStatus", true);
        }
        // The order matters. initViewModels needs the level, parent id and label read above. The
        // button handlers need the itemDetailModel that initViewModels sets. Create mode builds
        // the adapter now; edit mode shows progress and waits for the observer.
        setTitle();
        initViewModels();
        handleSaveButtonClick();
        handleAnotherItemView();
        if (isFromEdit) {
            setEditData();
        } else {
            setAdapter();
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both receivers are registered on the activity's LocalBroadcastManager here and removed
        // in onDestroyView.
        registerBroadcast();
    }

    @Override
    public void onDestroyView() {
        unregisterBroadcast();
        super.onDestroyView();
    }

    /**
     * One observer serves both saving and loading. The save branch is checked first: either an
     * insert, or all five update flags (lending, node, product, photo, tag) set. Otherwise, once
     * all five fetch flags are set, the edit screen is filled. Any other mix of flags is ignored.
     */
    private final Observer<ItemFolderModel> observer = itemFolderModel -> {
        if (isAdded() && getActivity() != null && itemFolderModel != null) {
            // if all the update or insert has completed
            if (itemFolderModel.isInserted() || (itemFolderModel.isLendingEdited() && itemFolderModel.isNodeEdited() && itemFolderModel.isProductEdited() && itemFolderModel.isPhotoEdited() && itemFolderModel.isTagEdited())) {
                UiUtils.hideProgress();
                // Add-another path. It clears the insert flag and resets the view model data, then
                // starts AddItemFolderActivity with this item's navigation arguments and closes
                // the current activity.
                if (isAddAnotherItem) {
                    isAddAnotherItem = false;
                    itemFolderModel.setInserted(false);
                    addItemFolderViewModel.resetData();
                    sendIntent();
                    finishCurrentActivity();
                } else {
                    // From search, the caller receives RESULT_OK, with the action
                    // delete_lending_info when the lending was returned. Otherwise a returned
                    // lending is deleted directly. In both cases the activity then closes.
                    if (isFromSearch) {
                        setSearchDetailResult();
                    } else if (isLendingItemGotBack) {
                        deleteLendingInfoIfGotBack();
                    }
                    finishCurrentActivity();
                }
            } else if (itemFolderModel.isLendingFetched() && itemFolderModel.isNodeFetched() && itemFolderModel.isPhotoFetched() && itemFolderModel.isProductFetched() && itemFolderModel.isTagFetched()) {
                UiUtils.hideProgress();
                setItemDetails(itemFolderModel);
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d(" onActivity result " + requestCode + " : " + resultCode + " " + data);
        // Only successful results that carry data are handled. The save button is re-evaluated
        // afterwards because photos, name or product data may have changed.
        if (Activity.RESULT_OK == resultCode && data != null) {
            // 1234 comes from sendAddPhotoIntent, 100 from the tag screens, and 102 from
            // ScanQrCodeActivity.
            if (requestCode == 1234) {
                updateImagesBarcodeFromBundle(data.getExtras());
            } else if (requestCode == 100) {
                List<TagEntityModel> tagEntityModels = data.getParcelableArrayListExtra("addedTags");
                handleTagsAdded(tagEntityModels);
                Timber.d("handling added tags " + tagEntityModels + " " + position + " : " + tagEntityModelList);
            } else if (requestCode == 102) {
                // When a qr is scanned or entered manually
                NorretecLabelModel norretecLabelModel = data.getParcelableExtra("norretecLabel");
                barcodeApiResponse = data.getParcelableExtra("barcodeResponse");
                if (barcodeApiResponse != null) {
                    // A barcode fills the name, notes, product info and one photo, and is logged
                    // as an analytics event.
                    notifyBarcodeData(barcodeApiResponse);
                    firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Linked_new_item", null);
                }
                if (norretecLabelModel != null) {
                    // Applied after the barcode, so on a new item the label title overwrites the
                    // name taken from the barcode.
                    notifyNorretecLabelData(norretecLabelModel);
                }
            }
            handleSaveButtonClick();
        }
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
    }

    /**
     * Stores the label URL and unique id on the item. For a new item (empty nodeId), the label
     * title also becomes the name, and each row of item type 105 is cast to ItemNameModel and
     * refreshed in place. The label field is replaced only by a non-null argument.
     */
    private void notifyNorretecLabelData(NorretecLabelModel norretecLabelModel) {
        if (norretecLabelModel != null) {
            itemDetailModel.setLabelUrl(norretecLabelModel.getQrUrl());
            itemDetailModel.setUuid(norretecLabelModel.getUniqueId());
            if (android.text.TextUtils.isEmpty(nodeId)) {
                itemDetailModel.setName(norretecLabelModel.getTitle());
                int index = 0;
                for (BaseDataModel baseDataModel : itemList) {
                    if (baseDataModel.getItemType() == 105) {
                        ItemNameModel itemNameModel = (ItemNameModel) baseDataModel;
                        itemNameModel.setName(norretecLabelModel.getTitle());
                        itemDetailAdapter.notifyItemChanged(index);
                    }
                    index++;
                }
            }
            norretecLabel = norretecLabelModel;
        }
        // Rebuild the list with the current data
        itemList.clear();
        // The whole list is rebuilt from the stored fields, even when norretecLabelModel is null.
        itemList.addAll(addItemFolderViewModel.getEditItemList(imageUrls, entityType, itemDetailModel, productInfo, lendingInfo, tagEntityModelList, norretecLabel));
        itemDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the barcode photo only while there are fewer than eight real photos. Example: [a, b,
     * placeholder] becomes [a, b], then [a, b, photo], and addPhotosUrl then gives [a, b, photo,
     * placeholder]. With eight real photos, the barcode photo is dropped.
     */
    private void notifyBarcodeData(BarcodeApiResponse barcodeApiResponse) {
        // Name, notes and product info
        addNameProductInfoAndNotes();
        // photos
        removeDefaultAddPhotoString(imageUrls);
        if (imageUrls.size() < 8) {
            imageUrls.add(barcodeApiResponse.getPhoto());
        }
        addPhotosUrl(imageUrls);
        // Rebuild the list with the current data
        itemList.clear();
        itemList.addAll(addItemFolderViewModel.getEditItemList(imageUrls, entityType, itemDetailModel, productInfo, lendingInfo, tagEntityModelList, norretecLabel));
        itemDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the list for the create flow. The placeholder and barcode data are set first, before
     * getItemList builds the rows; getItemList also receives the label and the barcode response.
     */
    private void setAdapter() {
        Timber.d("Item Detail Model " + itemDetailModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        itemRv.setLayoutManager(linearLayoutManager);
        addPhotosUrl(imageUrls);
        addNameProductInfoAndNotes();
        itemList = addItemFolderViewModel.getItemList(imageUrls, entityType, norretecLabel, barcodeApiResponse);
        itemDetailAdapter = new ItemDetailAdapter(itemList, this);
        itemRv.setAdapter(itemDetailAdapter);
    }

    /**
     * List.remove(Object) drops only the first matching placeholder, and a new one is appended
     * only while below the cap of eight. Example: [a, placeholder, b] becomes [a, b, placeholder],
     * while eight real photos get no placeholder. The list is changed in place.
     */
    private void addPhotosUrl(List<String> imageUrls) {
        // setting add photo text to last position
        imageUrls.remove(getString(2131755066));
        if (imageUrls.size() < 8) {
            imageUrls.add(getString(2131755066));
        }
    }

    /**
     * Does nothing without a barcode response. With one, productInfo is replaced by a new object
     * that holds only the web page and uses the barcode id as the product name, and the item's
     * name and notes are overwritten.
     */
    private void addNameProductInfoAndNotes() {
        if (barcodeApiResponse != null) {
            productInfo = new ProductInfo();
            productInfo.setWebUrl(barcodeApiResponse.getWebpage());
            productInfo.setProductName(barcodeApiResponse.getId());
            itemDetailModel.setNotes(barcodeApiResponse.getNotes());
            itemDetailModel.setName(barcodeApiResponse.getName());
        }
    }

    private void initViewModels() {

        // This view model is scoped to the activity, so it outlives this fragment. The view models
        // below are scoped to this fragment.
        addItemFolderViewModel = ViewModelProviders.of(getActivity(), addItemFolderViewModelFactory).get(AddItemFolderViewModel.class);

        nodeViewModel = ViewModelProviders.of(this, nodeViewModelFactory).get(NodeViewModel.class);

        photoViewModel = ViewModelProviders.of(this, photoViewModelFactory).get(PhotoViewModel.class);

        productInfoViewModel = ViewModelProviders.of(this, productViewModelFactory).get(ProductInfoViewModel.class);

        lendingInfoViewModel = ViewModelProviders.of(this, lendingInfoViewModelFactory).get(LendingInfoViewModel.class);

        tagNodeViewModel = ViewModelProviders.of(this, tagNodeViewModelFactory).get(TagNodeViewModel.class);

        tagViewModel = ViewModelProviders.of(this, tagViewModelFactory).get(TagsViewModel.class);
        scanQrCodeViewModel = ViewModelProviders.of(this, scanQrCodeViewModelFactory).get(ScanQrCodeViewModel.class);

        // The item model comes from the shared view model and is filled with the arguments read in
        // onViewCreated. If a label is present, its title pre-fills the name.
        itemDetailModel = addItemFolderViewModel.getItemDetailModel();
        itemDetailModel.setLevel(levelId);
        itemDetailModel.setIsLeafItem(entityType);
        itemDetailModel.setParentId(parentId);
        if (norretecLabel != null) {
            itemDetailModel.setName(norretecLabel.getTitle());
        }
        // The fragment is the lifecycle owner, so results are delivered only while this fragment's
        // lifecycle allows.
        addItemFolderViewModel.getItemFolderModel().observe(this, observer);
    }

    //To handle the edit flow
    private void setEditData() {
        //Getting data from the local database
        UiUtils.showProgress(getActivity());
        // Runs asynchronously. The observer hides the progress and calls setItemDetails once every
        // fetch flag is set.
        addItemFolderViewModel.fetchEntity(imageUrls, nodeViewModel, photoViewModel, productInfoViewModel, lendingInfoViewModel, tagNodeViewModel, tagViewModel, nodeId);
    }

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addPhotoBroadcastReceiver);
    }

    /**
     * broadcastReceiver takes the four data actions, while add_photo goes to its own receiver.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("image_deleted");
        intentFilter.addAction("product_info");
        intentFilter.addAction("lending_info");
        intentFilter.addAction("delete_lending_info");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);

        IntentFilter addPhotoIntentFilter = new IntentFilter();
        addPhotoIntentFilter.addAction("add_photo");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addPhotoBroadcastReceiver, addPhotoIntentFilter);
    }

    /**
     * Chooses one of four title strings: entityType 1 versus any other value, each with an edit
     * form and a create form.
     */
    private void setTitle() {
        String title;
        if (entityType == 1) {
            if (isFromEdit)
                title = getString(2131755227);
            else title = getString(2131755062);
        } else {
            if (isFromEdit)
                title = getString(2131755225);
            else title = getString(2131755060);
        }
        txtToolbarTitle.setText(title);
    }

    @OnClick({R.id.txt_save, R.id.back, R.id.txt_add_another_item})
    public void onClick(View view) {
        UiUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back:
                if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
                    getActivity().finish();
                }
                break;
            case R.id.txt_save:
                // Disabled to stop repeated taps while the save runs. In this class, only the
                // onError path of validateCountAndCreateEntity enables it again.
                txtSave.setEnabled(false);
                handleSaveClicked();
                break;
            case R.id.txt_add_another_item:
                if (getActivity() != null) {
                    // The flag must be set before validation, because the observer reads it when
                    // the insert completes.
                    isAddAnotherItem = true;
                    validateCountAndCreateEntity();
                    if (getActivity() != null) {
                        Utils.hideKeyBoard(getActivity());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new add screen with the action add_another_item. It carries the trimmed bundle from
     * prepareBundle plus the full original arguments under item_details.
     */
    private void sendIntent() {
        Intent intent = new Intent(getActivity(), AddItemFolderActivity.class);
        intent.setAction("add_another_item");
        intent.putExtras(prepareBundle());
        intent.putExtra("item_details", getArguments());
        startActivity(intent);
    }

    /**
     * The top-level extras hold only these navigation keys; photos, label and barcode are only
     * inside the item_details copy. preserve_activity is false here and true in
     * sendAddPhotoIntent.
     */
    private Bundle prepareBundle() {
        Bundle previousBundle = getArguments();
        Bundle bundle = new Bundle();
        bundle.putInt("mtype", previousBundle.getInt("mtype", 0));
        bundle.putInt("level", previousBundle.getInt("level", 0));
        bundle.putString("parentId", previousBundle.getString("parentId"));
        bundle.putBoolean("is_from_edit", previousBundle.getBoolean("is_from_edit", false));
        bundle.putBoolean("fromSearch", previousBundle.getBoolean("fromSearch", false));
        bundle.putString("node_id", previousBundle.getString("node_id"));
        bundle.putBoolean("preserve_activity", false);
        return bundle;
    }

    /**
     * The first save sets the tutorial and bonus flags and hides the hint.
     */
    private void handleSaveClicked() {
        if (!preferenceUtils.getBooleanPreference("tutorialScreenStatus")) {
            preferenceUtils.setBooleanPreference("tutorialScreenStatus", true);
            tapSave.setVisibility(View.GONE);
            itemDetailAdapter.notifyDataSetChanged();
        }

        if (!preferenceUtils.getBooleanPreference("bonusPointStatus")) {
            preferenceUtils.setBooleanPreference("bonusPointStatus", true);
        }
        // Edit mode removes the placeholder from imageUrls itself, not from a copy, uses the first
        // remaining photo as the thumbnail and updates in place. Create mode goes through the
        // item-limit check.
        if (isFromEdit) {
            removeDefaultAddPhotoString(imageUrls);
            if (Utils.isNotEmpty(imageUrls)) {
                itemDetailModel.setThumb(imageUrls.get(0));
            }
            addItemFolderViewModel.updateEntity(nodeViewModel, photoViewModel, productInfoViewModel, lendingInfoViewModel, tagNodeViewModel, itemDetailModel, productInfo, lendingInfo, imageUrls, tagEntityModelList, nodeId);
        } else {
            validateCountAndCreateEntity();
        }
    }

    /**
     * Checks whether the user can create a new entity and creates it,
     * otherwise shows the subscription alert
     */
    private void validateCountAndCreateEntity() {
        // canCreateNodeEntity reports whether the item limit allows another entry, and gives the
        // entry count. If allowed, milestone events are logged, the entity is created and a review
        // prompt may be shown. If not, the subscription alert appears.
        nodeViewModel.canCreateNodeEntity(new DisposableSingleObserver<ItemCountModel>() {
            @Override
            public void onSuccess(ItemCountModel itemCountModel) {
                if (itemCountModel.isMaxItemEntryNotReached()) {
                    int count = itemCountModel.getEntryCount();
                    /*This records the event only when the item count reaches certain
                     * milestones
                     */
                    if (count == 1
                            || count == 5
                            || count == 10
                            || count == 25
                            || count == 50
                            || count == 100
                            || count == 200
                            || count == 500
                            || count == 1000) {
                        // Example: count 25 logs M_25_Nodes_Created, while count 26 logs nothing.
                        String numberOfNodes = String.format("M_%1$s_Nodes_Created", String.valueOf(count));
                        firebaseAnalyticsEventHandler.recordFirebaseEvent(numberOfNodes, null);
                    }
                    createEntity();
                    // Runs right after createEntity starts, with the same count.
                    showReviewScreen(count);
                } else {
                    showSubscriptionAlertDialog(getString(2131755424));
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                txtSave.setEnabled(true);
            }
        });
    }

    /**
     * Show subscription alert dialog
     *
     * @param message the alert message
     */
    private void showSubscriptionAlertDialog(final String message) {
        // OK opens GuestAccountActivity, and cancel only closes the dialog.
        UiUtils.showAlertDialog(getString(2131755795), message, getActivity(), new DialogClickListener() {
            @Override
            public void onDialogOkClicked() {
                //Go to subscription screen
                launchGuestAccountActivity();
            }

            @Override
            public void onDialogCancelClicked() {

            }
        }, getString(2131755754), getString(android.R.string.ok));
    }

    /**
     * Launch Guest account activity
     */
    private void launchGuestAccountActivity() {
        Intent themeSelectionIntent = new Intent(getActivity(), GuestAccountActivity.class);
        startActivity(themeSelectionIntent);
    }

    /**
     * Works only when the host is ItemDetailActivity. The current productInfo, possibly null, is
     * passed on. handleProductInfo reads the product_details key, the same key used here, from the
     * product_info broadcast.
     */
    private void openProductInfoFragment() {
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("product_details", productInfo);
            ((ItemDetailActivity) getActivity()).addFragment(ProductInfoFragment.newInstance(bundle));
        }
    }

    /**
     * Method to open lending info fragment
     */
    private void openLendingInfoFragment() {
        // Works only when the host is ItemDetailActivity. The current lendingInfo goes in under
        // lending_info, the same key that the lending broadcasts are read with.
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("lending_info", lendingInfo);
            ItemDetailActivity itemDetailActivity = ((ItemDetailActivity) getActivity());
            itemDetailActivity.addFragment(LendingInfoFragment.newInstance(bundle));
        }
    }

    /**
     * Works on a copy, so the displayed list keeps its placeholder. Example: [a, b, placeholder]
     * sends [a, b] with thumbnail a, while a list holding only the placeholder sets no thumbnail.
     * The linked label's URL and unique id are copied onto the item before addEntity.
     */
    private void createEntity() {
        if (getActivity() != null) {
            UiUtils.showProgress(getActivity());
            List<String> images = new ArrayList<>();
            images.addAll(imageUrls);
            removeDefaultAddPhotoString(images);
            if (Utils.isNotEmpty(images)) {
                itemDetailModel.setThumb(images.get(0));
            }
            if (norretecLabel != null) {
                itemDetailModel.setLabelUrl(norretecLabel.getQrUrl());
                itemDetailModel.setUuid(norretecLabel.getUniqueId());
            }
            addItemFolderViewModel.addEntity(nodeViewModel, photoViewModel, productInfoViewModel, lendingInfoViewModel, tagNodeViewModel, itemDetailModel, productInfo, lendingInfo, images, tagEntityModelList);
        }
    }

    /**
     * Every 15th item, asks for a review
     *
     * @param count Item Count
     */
    private void showReviewScreen(int count) {

        // Every count divisible by 15 sends action_ask_for_review. For example, 15, 30 and 45 send
        // it, and 16 does not.
        if (count % 15 == 0) {
            Intent intent = new Intent();
            intent.setAction("action_ask_for_review");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Removes one placeholder. An empty list, or one without a placeholder, is left unchanged.
     */
    private void removeDefaultAddPhotoString(List<String> images) {
        if (!Utils.isEmpty(images) && images.contains(getString(2131755066)))
            images.remove(getString(2131755066));
    }

    /**
     * Only sets the result. The observer closes the activity right after this.
     */
    private void setSearchDetailResult() {
        Intent intent = new Intent();
        if (isLendingItemGotBack) {
            intent.setAction("delete_lending_info");
            deleteLendingInfoIfGotBack();
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    private void finishCurrentActivity() {
        getActivity().finish();
    }

    private void deleteLendingInfoIfGotBack() {
        // Built from nodeId alone and passed to the view model for deletion.
        LendingInfoEntity lendingInfoEntity = new LendingInfoEntity(nodeId);
        lendingInfoViewModel.deleteLendingInfo(lendingInfoEntity);
    }

    /**
     * Handle all data for the edit flow
     *
     * @param itemFolderModel contains all the required info in edit flow
     */
    private void setItemDetails(ItemFolderModel itemFolderModel) {
        // Node data and photos are read first, then product, lending and tags. The label URL is
        // parsed last; each parsed label that arrives through the LiveData below rebuilds every
        // row.
        itemDetailModel = getItemBasicDetails(itemFolderModel.getNodeEntity());
        imageUrls = getImages(itemFolderModel.getPhotoEntity());
        productInfo = EventsHelper.getProductInfo(itemFolderModel.getProductInfoEntity());
        lendingInfo = EventsHelper.getLendingInfo(itemFolderModel.getLendingInfoEntity());
        tagEntityModelList = setTagEntityList(itemFolderModel.getTagEntities());
        // Parsing runs only when the stored node has a label URL. Otherwise the label field keeps
        // the value from the arguments or from results.
        if (!android.text.TextUtils.isEmpty(itemDetailModel.getLabelUrl())) {
            scanQrCodeViewModel.parseNorretecUrl(itemDetailModel.getLabelUrl());
        }
        scanQrCodeViewModel.getNorretecLabelMutableLiveData().observe(this, norretecLabelModelResource -> {
            if (norretecLabelModelResource != null) {
                norretecLabel = norretecLabelModelResource.data;
                itemList.clear();
                itemList.addAll(addItemFolderViewModel.getEditItemList(imageUrls, entityType, itemDetailModel, productInfo, lendingInfo, tagEntityModelList, norretecLabel));
                itemDetailAdapter.notifyDataSetChanged();
            }
        });
        setEditAdapter();
    }

    /**
     * Maps each tag entity to a model with its id, name and cloud id, and writes the field as a
     * side effect. A null or empty input leaves the field, and so the return value, as it was.
     */
    private List<TagEntityModel> setTagEntityList(List<TagEntity> tagEntities) {
        if (tagEntities != null && !tagEntities.isEmpty()) {
            tagEntityModelList = new ArrayList<>();
            for (TagEntity tagEntity : tagEntities) {
                TagEntityModel tagEntityModel = new TagEntityModel();
                tagEntityModel.setId(tagEntity.getId());
                tagEntityModel.setTagName(tagEntity.getTagName());
                tagEntityModel.setCloudId(tagEntity.getCloudId());
                tagEntityModelList.add(tagEntityModel);
            }
        }
        return tagEntityModelList;
    }

    /**
     * Applies a barcode response from the arguments once, before the rows are built, so it
     * overrides the fetched name, notes and product info.
     */
    private void setEditAdapter() {
        if (updateProductInfoFromBarcodeResponse) {
            addNameProductInfoAndNotes();
            updateProductInfoFromBarcodeResponse = false;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        itemRv.setLayoutManager(linearLayoutManager);
        itemList = addItemFolderViewModel.getEditItemList(imageUrls, entityType, itemDetailModel, productInfo, lendingInfo, tagEntityModelList, norretecLabel);
        itemDetailAdapter = new ItemDetailAdapter(itemList, this);
        itemRv.setAdapter(itemDetailAdapter);
    }

    /**
     * Set the image urls
     *
     * @param photoEntityList is of the List<PhotoEntity> type containing images urls meta
     * @return the list of image urls
     */
    private List<String> getImages(List<PhotoEntity> photoEntityList) {
        // Keeps the in-memory list when coming back from the preview, or when photos were passed
        // in. Otherwise it loads each stored photo's local URL. In both cases a placeholder is
        // appended while under eight photos.
        Timber.d("resetting image urs " + imageUrls + " \n" + photoEntityList);
        if (isFromPreview || (imageUrls != null && !imageUrls.isEmpty())) {
            addPhotosUrl(imageUrls);
        } else {
            imageUrls = new ArrayList<>(8);
            for (PhotoEntity photoEntity : photoEntityList) {
                imageUrls.add(photoEntity.getLocalUrl());
            }
            addPhotosUrl(imageUrls);
        }
        return imageUrls;
    }

    /**
     * Get the basic item details for edit flow
     *
     * @param nodeEntity contains basic data for an initial node creation
     * @return the item model containing basic data
     */
    private ItemDetailModel getItemBasicDetails(NodeEntity nodeEntity) {
        // Copies fields into the existing model and returns that same object. A null entity leaves
        // the model unchanged.
        if (nodeEntity != null) {
            itemDetailModel.setName(nodeEntity.getName());
            itemDetailModel.setNotes(nodeEntity.getNotes());
            itemDetailModel.setQuantity(nodeEntity.getQuantity());
            itemDetailModel.setPrice(nodeEntity.getPrice());
            itemDetailModel.setLabelUrl(nodeEntity.getLabelUrl());
            itemDetailModel.setTotal(nodeEntity.getTotalValue());
        }
        return itemDetailModel;
    }

    /**
     * Callback given to ItemPreviewFragment. It marks a photo change on the shared view model,
     * points imageUrls at the returned list, and updates only the first image row.
     */
    private ImageListChangeInterface imageListChangeInterface = photoPath -> {
        addItemFolderViewModel.setPhotoChanged(true);
        isFromPreview = true;
        for (int index = 0, size = itemList.size(); index < size; index++) {
            if (itemList.get(index) instanceof ImageListModel) {
                ImageListModel imageListModel = (ImageListModel) itemList.get(index);
                imageListModel.setImageUrls(imageUrls = photoPath);
                itemDetailAdapter.notifyItemChanged(index);
                break;
            }
        }
    };

    /**
     * Open image detail fragment to view image full size
     *
     * @param dataModel contains the image list
     */
    private void openImageDetailFragment(ImageListModel dataModel) {
        // A list holding only the placeholder is not empty, so this branch opens the preview. The
        // arguments bundle itself receives the list, the edit flag, the selected index and the
        // name.
        if (!imageUrls.isEmpty()) {
            Bundle bundle = getArguments();
            bundle.putStringArrayList("images_list", (ArrayList<String>) imageUrls);
            bundle.putBoolean("is_from_edit", isFromEdit);
            bundle.putInt("selectedImagePosition", dataModel.getSelectedItemPosition());
            bundle.putString("item_name", itemDetailModel.getName());
            ((ItemDetailActivity) getActivity()).addFragment(ItemPreviewFragment.newInstance(bundle, imageListChangeInterface));
        } else if (getActivity() != null) {
            sendAddPhotoIntent();
        }
    }

    @Override
    public void onItemClick(BaseDataModel dataModel, int position, String tag, int viewType) {
        Timber.d("onItemClick " + dataModel + " " + position + " " + tag + " " + viewType);
        this.position = position;
        if (dataModel instanceof ValueModel) {
            handleItemValueSet((ValueModel) dataModel);
        } else if (dataModel instanceof ItemNameModel || dataModel instanceof ItemNoteModel) {
            handleNameOrNoteModel(dataModel, tag);
        } else if (dataModel instanceof DescriptionModel) {
            handleDescriptionValueSet((DescriptionModel) dataModel);
        } else if (dataModel instanceof ProductInfo || (dataModel instanceof HeaderModel && ((HeaderModel) dataModel).getHeaderType() == 302)) {
            //In edit case if it has product info open fragment directly, else show option to add product info
            UiUtils.hideKeyboard(getView());
            openProductInfoFragment();
        } else if (dataModel instanceof LendingInfo || (dataModel instanceof HeaderModel && ((HeaderModel) dataModel).getHeaderType() == 303 && !TextUtils.equals(String.valueOf(((HeaderModel) dataModel).getTitle()), String.valueOf(getString(2131755680))))) {
            //In edit case if it has lending info open fragment directly, else show option to add lending info
            UiUtils.hideKeyboard(getView());
            openLendingInfoFragment();
        } else if (dataModel instanceof ImageListModel) {
            handleImageClicked((ImageListModel) dataModel, viewType);
        } else if (dataModel instanceof AddTagModel || dataModel instanceof TagEntityModel) {
            startTagActivity();
        } else if (dataModel instanceof QrModel) {
            linkOrUnlikQrLabel(tag);
        } else if (dataModel instanceof HeaderModel && !TextUtils.isEmpty(tag) && tag.equals("Info_image_view_tag")) {
            launchNorretecQrLabelActivity();
        }
    }

    private void handleNameOrNoteModel(final BaseDataModel dataModel, String tag) {
        // The QR image inside a name or note row starts linking a label. Any other tap saves the
        // typed value.
        if (!TextUtils.isEmpty(tag) && tag.equals("QR_IMAGE_VIEW_TAG")) {
            linkNorretecQrLabel();
        } else
            handleItemNameNoteValue(dataModel);

    }

    /**
     * Launch an activity where all the tags will go
     */
    private void startTagActivity() {
        Intent intent = new Intent(getContext(), AddTagActivity.class);
        // Passes a copy of the current tags. The result comes back under request code 100, and
        // handleTagsAdded places it at the stored position.
        intent.putParcelableArrayListExtra("addedTags", new ArrayList<>(tagEntityModelList));
        startActivityForResult(intent, 100);
    }

    /**
     * Clears the linked label when the tag asks to unlink it, otherwise starts linking a label
     *
     * @param tag the tag of the clicked view
     */
    private void linkOrUnlikQrLabel(String tag) {

        // Unlinking blanks the label URL and unique id on the model only. No row is refreshed
        // here, and the label field keeps its value.
        if (tag != null && tag.equals("TAG_UNLINK")) {
            itemDetailModel.setLabelUrl("");
            itemDetailModel.setUuid("");
        } else {
            linkNorretecQrLabel();
        }
    }

    /*
     * Opens the Norretec QR labels screen
     */

    private void launchNorretecQrLabelActivity() {
        Intent intent = new Intent(getActivity(), NorretecQrLabelsActivity.class);
        startActivity(intent);
    }

    private void linkNorretecQrLabel() {
        if (getActivity() != null) {
            Intent qrIntent = new Intent(getActivity(), ScanQrCodeActivity.class);
            // Sends the node id along. The scan result comes back under request code 102.
            qrIntent.putExtra("node_id", nodeId);
            startActivityForResult(qrIntent, 102);
        }
    }

    private void handleImageClicked(ImageListModel dataModel, int viewType) {
        UiUtils.hideKeyboard(getView());
        // viewType 1 opens AddItemFolderActivity for photos. Any other view type opens the
        // preview, or the photo screen when the list is empty.
        if (viewType == 1 && getActivity() != null) {
            sendAddPhotoIntent();
        } else
            openImageDetailFragment(dataModel);
    }

    /**
     * Real photos only are sent. The placeholder is stripped from a copy, so the field keeps it
     * until updateImagesBarcodeFromBundle replaces the list when the result arrives under request
     * 1234. The fragment's own arguments bundle is modified, so later getArguments calls see these
     * values.
     */
    private void sendAddPhotoIntent() {
        //open the add photo screen
        Intent intent = new Intent(getActivity(), AddItemFolderActivity.class);
        intent.setAction("add_photo");
        Bundle bundle = getArguments();
        Timber.d("Image Urls sending back to photo " + imageUrls);
        ArrayList<String> images = new ArrayList<>(imageUrls);
        if (images.contains(getString(2131755066)))
            images.remove(getString(2131755066));
        bundle.putStringArrayList("images_list", images);
        bundle.putBoolean("imageFromPreview", isFromPreview);
        intent.putExtra("item_details", getArguments());
        bundle.putBoolean("preserve_activity", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1234);
    }


    /**
     * Handle description text click
     *
     * @param dataModel contains the description based on the description type
     */
    private void handleDescriptionValueSet(DescriptionModel dataModel) {
        // 200 opens the tag screen without the current tags, 201 opens product info, and 202 opens
        // lending info. Other types do nothing.
        if (dataModel.getDescType() == 201) {
            openProductInfoFragment();
        } else if (dataModel.getDescType() == 202) {
            openLendingInfoFragment();
        } else if (dataModel.getDescType() == 200) {
            startActivityForResult(new Intent(getActivity(), AddTagActivity.class), 100);
        }
    }

    /**
     * Handle values after the user has dismissed the edit text
     *
     * @param dataModel contains the name/note entered by the user
     */
    private void handleItemNameNoteValue(BaseDataModel dataModel) {
        // A name change can enable the add-another button, so that button is re-evaluated. Both
        // name and note changes re-evaluate the save button.
        if (dataModel != null) {
            if (dataModel instanceof ItemNameModel) {
                itemDetailModel.setName(((ItemNameModel) dataModel).getDescription());
                handleAnotherItemView();
            } else if (dataModel instanceof ItemNoteModel) {
                itemDetailModel.setNotes(((ItemNoteModel) dataModel).getDescription());
            }
            handleSaveButtonClick();
        }
    }

    /**
     * Set item quantity and price if user has entered
     *
     * @param valueModel if the value the user has changed contains the quantity n price
     */
    private void handleItemValueSet(ValueModel valueModel) {
        // Copies price, quantity and total from the row, marks the row as edited, and refreshes
        // the save button.
        itemDetailModel.setPrice(valueModel.getPrice());
        itemDetailModel.setQuantity(valueModel.getQuantity());
        itemDetailModel.setTotal(valueModel.getTotalValue());
        valueModel.setEdited(true);
        handleSaveButtonClick();
    }

    /**
     * Toggle save button based on an item name or image count
     */
    private void handleSaveButtonClick() {
        // Disabled only when imageUrls exists and is empty or holds just the placeholder, and the
        // name is empty. Example: [placeholder] with name "" dims to 0.5 and drops the listener,
        // while [placeholder] with name "Lamp", or [a, placeholder], enables it. A null list or
        // null model leaves it enabled.
        if (txtSave != null) {
            //If there are no images(other than the add photo count) OR name
            if ((imageUrls != null && (imageUrls.isEmpty() || (imageUrls.size() == 1 && imageUrls.contains(getString(2131755066)))) && itemDetailModel != null && TextUtils.isEmpty(itemDetailModel.getName()))) {
                txtSave.setAlpha(0.5f);
                txtSave.setOnClickListener(null);
            } else {
                txtSave.setAlpha(1f);
                txtSave.setOnClickListener(this::onClick);
            }
        }
    }

    /**
     * When user adds any tag this method gets called and updates the list with proper values
     *
     * @param tagEntityModels is the list of tags added by the user
     */
    private void handleTagsAdded(List<TagEntityModel> tagEntityModels) {
        // The stored position must point at the tag row. That row becomes a TagModel when tags
        // exist, or otherwise a type 200 description row, which reopens the tag screen when
        // clicked.
        tagEntityModelList = tagEntityModels;
        itemList.remove(position);
        if (tagEntityModelList != null && !tagEntityModelList.isEmpty()) {
            TagModel tagModel = new TagModel();
            tagModel.setTagList(tagEntityModelList);
            itemList.add(position, tagModel);
        } else {
            DescriptionModel descriptionModel = new DescriptionModel();
            descriptionModel.setDescription(getString(2131755067));
            descriptionModel.setDescType(200);
            itemList.add(position, descriptionModel);
        }
        itemDetailAdapter.notifyItemChanged(position);
    }

    /**
     * Show the add another button in the create flow, enabled once a name or photo is set
     * Hide it in the edit flow
     */
    private void handleAnotherItemView() {
        // Uses the same enable rule as the save button. The label depends on whether entityType is
        // 0. Edit mode hides this button and always enables save.
        if (addItemRl != null && txtAnotherItem != null) {
            if (!isFromEdit) {
                addItemRl.setVisibility(View.VISIBLE);
                if (entityType == 0) {
                    txtAnotherItem.setText(getString(2131755058));
                } else {
                    txtAnotherItem.setText(getString(2131755059));
                }

                if ((imageUrls != null && (imageUrls.isEmpty() || (imageUrls.size() == 1 && imageUrls.contains(getString(2131755066)))) && itemDetailModel != null && TextUtils.isEmpty(itemDetailModel.getName()))) {
                    txtAnotherItem.setAlpha(0.5f);
                    txtAnotherItem.setOnClickListener(null);
                } else {
                    txtAnotherItem.setAlpha(1f);
                    txtAnotherItem.setOnClickListener(this::onClick);
                }
            } else {
                addItemRl.setVisibility(View.GONE);
                if (txtSave != null) {
                    txtSave.setAlpha(1f);
                    txtSave.setOnClickListener(this::onClick);
                }
            }
        }
    }

    /**
     * A label or barcode from the result replaces the current one only when present, so earlier
     * values survive a result without them. Product data is applied before the placeholder is
     * restored. notifyNorretecLabelData then rebuilds every row, even when no label is set.
     */
    public void updateImagesBarcodeFromBundle(Bundle bundle) {
        if (bundle != null) {
            // The returned list replaces imageUrls entirely, and a missing list becomes an empty
            // one.
            imageUrls = bundle.getStringArrayList("images_list");
            if (imageUrls == null) {
                imageUrls = new ArrayList<>(8);
            }
            if (bundle.getParcelable("norretecLabel") != null) {
                //Norretec label
                norretecLabel = bundle.getParcelable("norretecLabel");
            }
            if (bundle.getParcelable("barcodeResponse") != null) {
                //Barcode result
                barcodeApiResponse = bundle.getParcelable("barcodeResponse");
            }
            addNameProductInfoAndNotes();
            removeDefaultAddPhotoString(imageUrls);
            addPhotosUrl(imageUrls);
            notifyNorretecLabelData(norretecLabel);
            // When the photos came from the preview, the new list is written into the arguments,
            // and all the arguments are broadcast as add_photo_from_preview.
            if (isFromPreview) {
                Intent intents = new Intent();
                intents.setAction("add_photo_from_preview");
                getArguments().putStringArrayList("images_list", (ArrayList<String>) imageUrls);
                intents.putExtras(getArguments());
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intents);
            }
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Ignored once the fragment is detached. Each action has its own handler below.
            if (isAdded() && intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, "image_deleted")) {
                    handleImageDeleted(intent);
                } else if (TextUtils.equals(action, "product_info")) {
                    handleProductInfo(intent);
                } else if (TextUtils.equals(action, "lending_info")) {
                    handleLendingInfo(intent);
                } else if (TextUtils.equals(action, "delete_lending_info")) {
                    handleDeleteLendingInfo(intent);
                }
            }
        }

        // Clears the borrower, dates, reminder and return flag on the received lending info, then
        // rebuilds all rows. The stored record is deleted only after a save, through
        // isLendingItemGotBack.
        private void handleDeleteLendingInfo(Intent intent) {
            if (intent != null && intent.getParcelableExtra("lending_info") != null) {
                lendingInfo = intent.getParcelableExtra("lending_info");
                if (lendingInfo != null) {
                    lendingInfo.setBorrowerName(null);
                    lendingInfo.setLentDate(0L);
                    lendingInfo.setReturnBorrower(false);
                    lendingInfo.setRemindDate(0L);
                    lendingInfo.setRemindString(null);
                    isLendingItemGotBack = true;
                    itemList.clear();
                    itemList.addAll(addItemFolderViewModel.getEditItemList(imageUrls, entityType, itemDetailModel, productInfo, lendingInfo, tagEntityModelList, norretecLabel));
                    itemDetailAdapter.notifyDataSetChanged();
                }
            }
        }

        // With a lent date and a borrower, the lending row replaces the row after a clicked
        // header, or else the clicked row itself. Example: a header clicked at 6 puts the lending
        // row at 7 and makes the header at 6 type 303. Without them, the clicked row becomes a
        // type 202 description and the lending fields are cleared.
        private void handleLendingInfo(Intent intent) {
            if (intent != null && intent.getParcelableExtra("lending_info") != null) {
                lendingInfo = intent.getParcelableExtra("lending_info");
                if (lendingInfo.getLentDate() != 0 && lendingInfo.getBorrowerName() != null) {
                    int selectedPosition = position;
                    if (itemList.get(position) instanceof HeaderModel) {
                        selectedPosition = position + 1;
                    }
                    itemList.remove(selectedPosition);
                    itemList.add(selectedPosition, lendingInfo);
                    int prevPos = selectedPosition - 1;
                    if (prevPos != -1 && itemList.get(prevPos) instanceof HeaderModel) {
                        HeaderModel headerViewModel = (HeaderModel) itemList.get(prevPos);
                        // The header gets one resource value when the item is marked returned, and
                        // 0 otherwise.
                        headerViewModel.setResource(lendingInfo.isReturnBorrower() ? 2131230985 : 0);
                        headerViewModel.setHeaderType(303);
                        itemDetailAdapter.notifyItemChanged(prevPos);
                    }
                    itemDetailAdapter.notifyItemChanged(selectedPosition);
                } else {
                    DescriptionModel lendDescViewModel = new DescriptionModel();
                    lendDescViewModel.setDescription(getString(2131755397));
                    lendDescViewModel.setDescType(202);
                    itemList.remove(position);
                    lendingInfo.setLentDate(0L);
                    lendingInfo.setBorrowerName(null);
                    lendingInfo.setRemindDate(0L);
                    itemList.add(position, lendDescViewModel);
                }
                itemDetailAdapter.notifyItemChanged(position);
                handleSaveButtonClick();
            }
        }

        // With product details, the product row replaces the row after a clicked header, or else
        // the clicked row. The header's resource depends on the remind or expiry flags. Without
        // details, the clicked row becomes a type 201 description row.
        private void handleProductInfo(Intent intent) {
            if (intent != null && intent.getParcelableExtra("product_details") != null) {
                productInfo = intent.getParcelableExtra("product_details");
                int selectedPosition = position;
                if (itemList.get(position) instanceof HeaderModel) {
                    selectedPosition = position + 1;
                }
                itemList.remove(selectedPosition);
                itemList.add(selectedPosition, productInfo);
                int prevPos = selectedPosition - 1;
                if (prevPos != -1 && itemList.get(prevPos) instanceof HeaderModel) {
                    HeaderModel headerViewModel = (HeaderModel) itemList.get(prevPos);
                    headerViewModel.setResource((productInfo.isReturnRemind() || productInfo.isReturnExpiry()) ? 2131230985 : 0);
                    headerViewModel.setHeaderType(302);
                    itemDetailAdapter.notifyItemChanged(prevPos);
                }
                itemDetailAdapter.notifyItemChanged(selectedPosition);
            } else {
                DescriptionModel prodDescViewModel = new DescriptionModel();
                prodDescViewModel.setDescription(getString(2131755507));
                prodDescViewModel.setDescType(201);
                itemList.remove(position);
                itemList.add(position, prodDescViewModel);
            }
            itemDetailAdapter.notifyItemChanged(position);
            handleSaveButtonClick();
        }

        // The stored position must point at an image row. A copy has its placeholder moved to the
        // end; unlike addPhotosUrl, it is appended even when there are eight photos.
        private void handleImageDeleted(Intent intent) {
            List<String> images = intent.getStringArrayListExtra("images_list");
            if (images != null && itemList.get(position) instanceof ImageListModel) {
                List<String> imageList = new ArrayList<>();
                imageList.addAll(images);
                if (imageList.contains(getString(2131755066))) {
                    imageList.remove(getString(2131755066));
                }
                imageList.add(getString(2131755066));
                ImageListModel imageListModel = (ImageListModel) itemList.get(position);
                imageListModel.setImageUrls(imageList);
                itemDetailAdapter.notifyItemChanged(position);
            }
            // Only the row's list changes here. imageUrls keeps its old value, and both buttons
            // are re-evaluated from it.
            handleSaveButtonClick();
            handleAnotherItemView();
        }
    };


}
