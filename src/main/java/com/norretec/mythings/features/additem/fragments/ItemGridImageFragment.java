/*
 * Shows an item's photo URLs in a two-column grid that can be reordered by drag, and lets the user
 * pick photos to save to storage or delete. The fragment arguments supply the starting URL list
 * and item name to the view model, which holds the grid list, edit mode and selected positions.
 * The adapter shows those same lists, so each change made through the view model is followed by an
 * adapter notify. Tapping the add entry sends an "add_photo" local broadcast, and a receiver that
 * is live between onViewCreated and onDestroyView takes the new list back from
 * "add_photo_from_preview". Reorders and deletions are passed to the ImageListChangeInterface when
 * one is set.
 */
package com.norretec.mythings.features.additem.fragments;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.callbacks.AlertOkCancelListener;
import com.norretec.mythings.features.additem.adapter.PreviewGridAdapter;
import com.norretec.mythings.features.additem.callback.ImageListChangeInterface;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.additem.callback.PreviewGridItemClickListener;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewmodel.ItemGridImageViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.ItemTouchAdapterHelper;
import com.norretec.mythings.features.home.helper.ItemTouchHelperCallback;
import com.norretec.mythings.features.home.helper.OnStartDragListener;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.managers.MarshmallowPermissionManager;
import com.norretec.mythings.model.AddPhotoModel;
import com.norretec.mythings.utils.ExportDialogHelper;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableCompletableObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the adapter and drag callbacks itself, and the fragment is passed to
 * PreviewGridAdapter as its listeners, so grid taps and drag starts come back here.
 */
public class ItemGridImageFragment extends BaseFragment implements ItemClick<BaseDataModel>,
        OnBackPressedListener, PreviewGridItemClickListener, OnStartDragListener {
    public static final String TAG = ItemGridImageFragment.class.getSimpleName();
    /**
     * These view fields are assigned by ItemGridImageFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.item_rv) RecyclerView itemRv;
    @BindView(R.id.iv_download) AppCompatImageView ivDownload;
    @BindView(R.id.iv_delete) AppCompatImageView ivDelete;
    @BindView(R.id.save_or_delete_photo) RelativeLayout saveOrDeletePhoto;
    @BindView(R.id.tv_delete_or_save) TextView tvDeleteOrSave;

    /**
     * Filled in onAttach by the members injector, before onCreateView uses it to get the view
     * model.
     */
    @Inject
    ItemGridImageViewModelFactory itemGridImageViewModelFactory;

    private PreviewGridAdapter itemGridAdapter;
    private ItemTouchHelper itemTouchHelper;
    private ItemGridImageViewModel itemGridImageViewModel;
    /**
     * Set to true on any ItemClick tap and never reset in this class; isAddClicked exposes it.
     */
    private boolean isAddClicked;
    private ImageListChangeInterface imageListChangeInterface;
    /**
     * Chooses what the bottom bar does and what it says: true after the download path, false after
     * the delete path.
     */
    private boolean savePhotoStatus;
    /**
     * Created only by showProgressDialog, so updateAlertDialog must not run before a save has
     * started.
     */
    private ExportDialogHelper exportDialogHelper;


    /**
     * The bundle is read for "images_list" and "item_name". The listener is kept in a field, not
     * in the bundle.
     */
    public static ItemGridImageFragment newInstance(Bundle bundle,
                                                    ImageListChangeInterface imageListChangeInterface) {
        ItemGridImageFragment fragment = new ItemGridImageFragment();
        fragment.setArguments(bundle);
        fragment.setImageListChangeInterface(imageListChangeInterface);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach and before onCreateView, which needs the factory.
        AndroidSupportInjection.inject(this);
    }

    public void setImageListChangeInterface(ImageListChangeInterface imageListChangeInterface) {
        this.imageListChangeInterface = imageListChangeInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so grid, selection and edit mode survive
        // configuration changes.
        itemGridImageViewModel = ViewModelProviders.of(this,
                itemGridImageViewModelFactory)
                .get(ItemGridImageViewModel.class);
        View view = inflater.inflate(R.layout.fragment_image_grid_photo, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBroadcast();
        // With no arguments the view model keeps whatever URLs it already has. A missing item name
        // becomes "".
        if (getArguments() != null) {
            List<String> imageUrls = getArguments().getStringArrayList("images_list");
            Timber.d("image urls " + imageUrls);
            itemGridImageViewModel.setImageUrls(imageUrls);
            String itemName = getArguments().getString("item_name");
            NodeModel.Builder builder = new NodeModel.Builder();
            builder.name(itemName == null ? "" : itemName);
            itemGridImageViewModel.setNodeModel(builder.build());
        }
        // The save/delete bar stays hidden until a selection exists, and both toolbar icons start
        // enabled.
        saveOrDeletePhoto.setVisibility(View.GONE);
        enableToolbarAction(true);
        bindView(view);
        // Runs after the URLs are set, because setAdapter builds the grid list from them.
        setAdapter();
    }

    @OnClick(R.id.back_image)
    public void onClick(View v) {
        if (v.getId() == R.id.back_image) {
            onBackPressed();
        }
    }

    /**
     * Marks an add click for any position, but opens the add flow only when the tapped entry is an
     * AddPhotoModel.
     */
    @Override
    public void onItemClick(BaseDataModel object, int position, String tag, int action) {
        isAddClicked = true;
        if (itemGridImageViewModel.getGridList().get(position) instanceof AddPhotoModel) {
            sendIntent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Keeps the activated look and the clickable state of both icons in step.
     */
    private void enableToolbarAction(boolean editable) {
        ivDownload.setActivated(editable);
        ivDelete.setActivated(editable);
        ivDelete.setEnabled(editable);
        ivDownload.setEnabled(editable);
    }

    /**
     * Changes edit mode in three places (toolbar, adapter and view model) so they never disagree.
     */
    void setEditMode(boolean editMode) {
        enableToolbarAction(editMode);
        itemGridAdapter.setEditMode(editMode);
        itemGridImageViewModel.setEditMode(editMode);
    }


    private void unregisterBroadcast() {
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.unregisterReceiver(addPhotoBroadcastReceiver);
    }

    /**
     * Listens only for "add_photo_from_preview", the reply to the "add_photo" broadcast sent by
     * sendIntent.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("add_photo_from_preview");
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(addPhotoBroadcastReceiver, intentFilter);
    }

    /**
     * Holds the fragment only weakly. Once the fragment is gone, self is null and the broadcast is
     * ignored.
     */
    private BroadcastReceiver addPhotoBroadcastReceiver = new BroadcastReceiver() {
        WeakReference<ItemGridImageFragment> weakSelf = new WeakReference<>(ItemGridImageFragment.this);

        @Override
        public void onReceive(Context context, Intent intent) {
            ItemGridImageFragment self = weakSelf.get();
            if (intent != null && self != null && TextUtils.equals(intent.getAction(), "add_photo_from_preview")
                    && intent.getExtras() != null) {
                // Empties the view model's current list object, then points the local variable at
                // the list from the broadcast.
                List<String> imageUrls = self.itemGridImageViewModel.getImageUrls();
                imageUrls.clear();
                imageUrls = intent.getExtras().getStringArrayList("images_list");
                self.itemGridImageViewModel.setImageUrls(imageUrls);
                self.itemGridImageViewModel.addPhotosUrl(imageUrls);
                // Rebuilds the grid from the new image list and redraws the whole adapter, since
                // entries may have been added anywhere.
                self.itemGridImageViewModel.setGridList(self.itemGridImageViewModel.getImageList());
                self.itemGridAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so a receiver exists only
        // while the view does.
        unregisterBroadcast();
        super.onDestroyView();
    }

    /**
     * Writes into the fragment's own arguments bundle, so "imageFromPreview" and the URL list also
     * stay in getArguments(). This needs arguments to have been set, as newInstance does.
     */
    private void sendIntent() {
        Intent intent = new Intent();
        intent.setAction("add_photo");
        Bundle bundle = getArguments();
        // Runs before the URLs are read, so the list that is sent reflects the view model after
        // the add entries are removed.
        itemGridImageViewModel.removeAddPhotosIfExist();
        bundle.putBoolean("imageFromPreview", true);
        bundle.putStringArrayList("images_list", (ArrayList<String>) itemGridImageViewModel
                .getImageUrls());
        // The arguments go out twice: nested under "item_details" and copied flat into the intent
        // extras.
        intent.putExtra("item_details", getArguments());
        intent.putExtras(bundle);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.sendBroadcast(intent);
    }

    private void setAdapter() {
        // Two columns, scrolling vertically. The span lookup below gives each entry 1 column or
        // the full 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                2, LinearLayoutManager.VERTICAL, false);
        itemRv.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The add-photo entry spans the full row
                return (itemGridImageViewModel.getGridList().get(position).getItemType() ==
                        112) ? 2 : 1;
            }
        });
        // The grid list must exist before the adapter is built and before the span lookup runs,
        // because both read it.
        itemGridImageViewModel.setGridList(itemGridImageViewModel.getImageList());
        itemGridAdapter = new PreviewGridAdapter(itemGridImageViewModel.getGridList(),
                this, this, this,
                itemGridImageViewModel.isEditMode(),
                itemGridImageViewModel.getSelectedPos());
        itemRv.setAdapter(itemGridAdapter);
        // Drags reported by ItemTouchHelper reach itemTouchAdapterHelper through
        // ItemTouchHelperCallback.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(itemTouchAdapterHelper);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(itemRv);
    }

    public boolean isAddClicked() {
        return isAddClicked;
    }

    /**
     * Shows the bar only when something is selected, then flips the download icon. Coming from
     * saveSelectedPhotosToAlbum, setEditMode(true) has just activated it, so the flip leaves
     * download inactive while delete stays active.
     */
    private void changeDownloadOptionStatus() {
        handleBottomToolbar(!itemGridImageViewModel.getSelectedPos().isEmpty());
        if (ivDownload.isActivated()) {
            ivDownload.setActivated(false);
            ivDownload.setEnabled(false);
        } else {
            ivDownload.setActivated(true);
            ivDownload.setEnabled(true);
        }
    }

    @OnClick(R.id.iv_download)
    void onSaveClick() {
        // With READ_EXTERNAL_STORAGE granted the save flow starts at once. Otherwise a request is
        // made and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveSelectedPhotosToAlbum();
        } else {
            MarshmallowPermissionManager.checkStoragePermission(this, getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled. An empty result array (a cancelled request) or a
        // denial does nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveSelectedPhotosToAlbum();
            }
        }
    }

    private void saveSelectedPhotosToAlbum() {
        savePhotoStatus = true;
        setEditMode(true);
        changeDownloadOptionStatus();
    }

    @OnClick(R.id.iv_delete)
    void onDeleteClick() {
        // Same pattern as saving, with the roles swapped: delete mode, and it is the delete icon
        // that gets flipped.
        savePhotoStatus = false;
        setEditMode(true);
        changeDeleteOptionStatus();
    }

    private void changeDeleteOptionStatus() {
        handleBottomToolbar(!itemGridImageViewModel.getSelectedPos().isEmpty());
        if (ivDelete.isActivated()) {
            ivDelete.setActivated(false);
            ivDelete.setEnabled(false);
        } else {
            ivDelete.setActivated(true);
            ivDelete.setEnabled(true);
        }
    }

    @OnClick(R.id.save_or_delete_photo)
    void onSaveOrDeleteClick() {
        // The mode chosen by the last toolbar tap decides whether the bar saves or deletes the
        // selection.
        if (savePhotoStatus) {
            saveSelectedPhotos();
        } else {
            deleteSelectedPhotos();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(int action, int pos) {
        // Outside edit mode this stays false, so a tap hides the bar. In edit mode the tap adds or
        // removes the position and redraws that one cell.
        boolean handleView = false;
        Timber.d("onItemClick Click " + action + ": " + pos + " ");
        boolean editMode = itemGridImageViewModel.isEditMode();
        if (editMode) {
            itemGridImageViewModel.addOrRemovePos(pos);
            itemGridAdapter.notifyItemChanged(pos);
            handleView = !itemGridImageViewModel.getSelectedPos().isEmpty();
        }
        handleBottomToolbar(handleView);
    }

    @Override
    public void onBackPressed() {
        boolean editMode = itemGridImageViewModel.isEditMode();
        // setEditMode(false) turns both toolbar icons off, so enableToolbarAction(true) is needed
        // to turn them back on. Outside edit mode the fragment removes itself from the stack.
        if (editMode) {
            setEditMode(false);
            saveOrDeletePhoto.setVisibility(View.GONE);
            enableToolbarAction(true);
        } else {
            FragmentUtil.removeTopFragment((AppCompatActivity) getActivity());
        }
    }

    /**
     * The view model reorders first so the list matches when the adapter is told about the move.
     * The listener then receives the new URL order. Every move is accepted.
     */
    ItemTouchAdapterHelper itemTouchAdapterHelper = (fromPosition, toPosition) -> {
        itemGridImageViewModel.onItemMove(fromPosition, toPosition);
        itemGridAdapter.notifyItemMoved(fromPosition, toPosition);
        if (imageListChangeInterface != null) {
            imageListChangeInterface.onImageListChange(itemGridImageViewModel.getImageUrls());
        }
        return true;
    };

    /**
     * Hides the bar when false. When true it shows the bar and sets its label from
     * savePhotoStatus.
     */
    private void handleBottomToolbar(boolean showActiveIndicator) {
        if (showActiveIndicator) {
            saveOrDeletePhoto.setVisibility(View.VISIBLE);
            setBottomToolbarText();
        } else {
            saveOrDeletePhoto.setVisibility(View.GONE);
        }
    }

    private void setBottomToolbarText() {
        if (!savePhotoStatus) {
            tvDeleteOrSave.setText(R.string.delete);
        } else {
            tvDeleteOrSave.setText(R.string.save);
        }
    }

    private void deleteSelectedPhotos() {
        // Shows a confirmation dialog. Cancel does nothing, and the selection and edit mode stay
        // as they are.
        UiUtils.showAlertDialogWithOkCancel(getString(R.string.delete_photo),
                getString(R.string.ok),
                getContext(),
                getString(R.string.delete_photo),
                getString(R.string.cancel), new AlertOkCancelListener() {
                    @Override
                    public void onPositiveAction() {
                        deletePhotos();
                    }

                    @Override
                    public void onNegativeAction() {

                    }

                    private void deletePhotos() {
                        saveOrDeletePhoto.setVisibility(View.GONE);
                        // On success, toggleEditMode leaves edit mode, which disables the icons,
                        // so enableToolbarAction(true) follows it. The grid is rebuilt from the
                        // remaining images and the new URL list is reported. On error the failure
                        // is only logged, and the bar is already hidden.
                        itemGridImageViewModel.deletePhotos(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                toggleEditMode();
                                enableToolbarAction(true);
                                itemGridImageViewModel.setGridList(itemGridImageViewModel.getImageList());
                                itemGridAdapter.notifyDataSetChanged();
                                if (imageListChangeInterface != null) {
                                    imageListChangeInterface.onImageListChange(itemGridImageViewModel.getImageUrls());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("Error " + e);
                            }
                        });
                    }
                });
    }

    private void saveSelectedPhotos() {
        // Opens the progress dialog first. Afterwards the result dialog is updated with 2 on
        // success or 1 on failure, and the media scanner runs only on success.
        showProgressDialog();
        saveOrDeletePhoto.setVisibility(View.GONE);
        itemGridImageViewModel.saveToSdCard(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                Timber.e("saveToSdCard  Success");
                enableToolbarAction(true);
                toggleEditMode();
                Utils.runMediaScanner();
                updateAlertDialog(2);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Error " + e);
                updateAlertDialog(1);
            }
        });
    }

    /**
     * Flips the view model's current mode. Both completion handlers call it while in edit mode, so
     * it ends edit mode.
     */
    private void toggleEditMode() {
        setEditMode(!itemGridImageViewModel.isEditMode());
    }

    private void showProgressDialog() {
        // A new helper is created on each save and replaces the earlier one.
        exportDialogHelper = new ExportDialogHelper(getActivity());
        exportDialogHelper.showProgressDialog();
    }

    /**
     * @param type is 1 for failure and 2 for success
     */
    private void updateAlertDialog(int type) {
        exportDialogHelper.updateAlertDialog(type, getActivity());
    }
}
