/*
 * Shows the view model's images in a two-column grid and lets the user pick some and save them to
 * external storage. ImagePreviewViewModel is scoped to the activity, so image urls, selected
 * positions and edit mode are shared with the activity's other fragments, and the adapter receives
 * them when it is created. The download button enters edit mode once storage read permission is
 * held and requests the permission otherwise. In edit mode, taps toggle positions and show the
 * bottom action while any position is selected. Saving shows a progress dialog, runs saveToSdCard
 * and reports status 2 on success or 1 on failure; back first leaves edit mode before removing the
 * fragment.
 */
package com.norretec.mythings.features.additem.fragments;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.adapter.ImageGridSelectionAdapter;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.additem.viewmodel.ImagePreviewViewModel;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.managers.MarshmallowPermissionManager;
import com.norretec.mythings.utils.ExportDialogHelper;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.observers.DisposableCompletableObserver;

import timber.log.Timber;

/**
 * Displays list of photos.
 */
public class ImageGridSelectionFragment extends BaseFragment implements
    ImageGridSelectionAdapter.ItemClickListener, OnBackPressedListener {

    private ImageGridSelectionAdapter imageGridSelectionAdapter;
    private ImagePreviewViewModel imagePreviewViewModel;

    @BindView(R.id.download_photos)
    AppCompatImageView ivDownload;

    @BindView(R.id.rl_save_delete)
    RelativeLayout savePhoto;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.txt_save_delete)
    TextView tvSave;

    /**
     * A new helper is created on each save; updateAlertDialog needs showProgressDialog to have run
     * first.
     */
    private ExportDialogHelper exportDialogHelper;

    public static ImageGridSelectionFragment newInstance(Bundle args) {
        ImageGridSelectionFragment imagePreviewFragment = new ImageGridSelectionFragment();
        imagePreviewFragment.setArguments(args);
        return imagePreviewFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle
        savedInstanceState) {
        // Obtained here in onCreateView because onViewCreated builds the adapter from it.
        imagePreviewViewModel = ViewModelProviders.of(getActivity()).get(ImagePreviewViewModel.class);
        View view = inflater.inflate(R.layout.fragment_image_grid_selection, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the url list, the selection set and the current edit mode at
        // construction; later edit mode changes reach it through setEditMode.
        imageGridSelectionAdapter = new ImageGridSelectionAdapter(imagePreviewViewModel.getImageUrls(),
            this, imagePreviewViewModel.getSelectedPos(), imagePreviewViewModel.isEditMode());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,
            GridLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setAdapter(imageGridSelectionAdapter);
        // The bottom action starts hidden until a selection exists in edit mode.
        savePhoto.setVisibility(View.GONE);
        // Download stays inactive and disabled while the view model holds no photo entities.
        if (imagePreviewViewModel.getPhotoEntityList().isEmpty()) {
            enableToolbarAction(false);
        } else {
            enableToolbarAction(true);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101 is handled; any other code, an empty result or a denial is
        // ignored.
        if (requestCode == 101
            && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleGalleryPermissionGranted();
        }
    }

    @OnClick(R.id.download_photos)
    void onSaveClick() {
        // If permission is already held, edit mode starts at once; otherwise the request goes out
        // and onRequestPermissionsResult continues the flow after a grant.
        if (ContextCompat.checkSelfPermission(getContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            handleGalleryPermissionGranted();
        } else {
            // we don't have permission...
            MarshmallowPermissionManager.checkStoragePermission(this, getActivity());
        }
    }

    /**
     * setEditMode(true) activates the download icon, and changeDownloadOptioStatus then flips it,
     * so after this call the icon is inactive and disabled.
     */
    private void handleGalleryPermissionGranted() {
        setEditMode(true);
        changeDownloadOptioStatus();
    }

    private void changeDownloadOptioStatus() {
        // The bottom action reappears if positions were already selected, for example ones left
        // over in the shared view model from an earlier edit session.
        handleBottomToolbar(!imagePreviewViewModel.getSelectedPos().isEmpty());
        if (ivDownload.isActivated()) {
            ivDownload.setActivated(false);
            ivDownload.setEnabled(false);
        } else {
            ivDownload.setActivated(true);
            ivDownload.setEnabled(true);
        }
    }


    @OnClick(R.id.txt_save_delete)
    void onSaveOrDeleteClick() {
        saveSelectedPhotos();

    }

    private void saveSelectedPhotos() {
        showProgressDialog();
        // Hides the bottom action for the duration of the save.
        savePhoto.setVisibility(View.GONE);
        imagePreviewViewModel.saveToSdCard(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // Saving is reachable only while in edit mode, because the bottom action is shown
                // only then, so this toggle leaves edit mode; download is then re-enabled.
                toggleEditMode();
                enableToolbarAction(true);
                updateAlertDialog(2);
                Utils.runMediaScanner();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Error " + e);
                // On error, edit mode and the selected positions stay as they were.
                updateAlertDialog(1);
            }
        });
    }

    @OnClick(R.id.back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    private void enableToolbarOption() {
        if (savePhoto != null && savePhoto.getVisibility() == View.VISIBLE) {
            savePhoto.setVisibility(View.GONE);
        }
        enableToolbarAction(true);
    }

    @Override
    public void onItemClick(int type, int pos) {
        // A click on the add-folder item starts AddItemFolderActivity and finishes the host
        // activity; the code below then also runs for the same click.
        if (type == R.id.ivAddFolder) {
            startAddFolderActivity();
        }
        Timber.d("onItemClick Click " + type + ": " + pos + " ");
        boolean isEditMode = imagePreviewViewModel.isEditMode();
        boolean handleDelete = false;
        // Outside edit mode handleDelete stays false, so a tap hides the bottom action.
        if (isEditMode) {
            imagePreviewViewModel.addOrRemovePos(pos);
            imageGridSelectionAdapter.notifyItemChanged(pos);
            // Turning off the last selected position, for example, empties the set and hides the
            // bottom action.
            handleDelete = !(imagePreviewViewModel.getSelectedPos().isEmpty());
        }
        handleBottomToolbar(handleDelete);
    }

    private void handleBottomToolbar(boolean handleDelete) {
        if (handleDelete) {
            savePhoto.setVisibility(View.VISIBLE);
            tvSave.setText(R.string.delete);
        } else {
            savePhoto.setVisibility(View.GONE);
        }
    }

    private void startAddFolderActivity() {
        // Passes the node's id, level, parent id, and an mtype of 1 for leaf items or 0 otherwise,
        // then finishes the current activity so it is not left underneath the new one.
        NodeModel nodeModel = imagePreviewViewModel.getNodeModel();
        Intent intent = new Intent(getContext(), AddItemFolderActivity.class);
        intent.putExtra("is_from_edit", true);
        intent.putExtra("node_id", nodeModel.getId());
        intent.putExtra("level", nodeModel.getLevel());
        intent.putExtra("parentId", nodeModel.getParentId());
        intent.putExtra("mtype",
            nodeModel.isLeafItem() ? 1
                : 0);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onBackPressed() {

        // In edit mode, back only leaves edit mode and re-enables download; the fragment stays on
        // screen.
        boolean isEditMode = imagePreviewViewModel.isEditMode();
        if (isEditMode) {
            setEditMode(false);
            enableToolbarOption();
            return;
        }

        FragmentUtil.removeTopFragment((AppCompatActivity) getActivity());
    }

    private void toggleEditMode() {
        setEditMode(!imagePreviewViewModel.isEditMode());
    }


    /**
     * Activated and enabled always change together here, and changeDownloadOptioStatus flips them
     * as a pair based on the activated state.
     */
    private void enableToolbarAction(boolean enable) {
        ivDownload.setActivated(enable);
        ivDownload.setEnabled(enable);
    }

    /**
     * Both the adapter and the view model take the flag, so the grid and the shared state agree;
     * the adapter must already exist, so this works only after onViewCreated.
     */
    void setEditMode(boolean isEditMode) {
        enableToolbarAction(isEditMode);
        imageGridSelectionAdapter.setEditMode(isEditMode);
        imagePreviewViewModel.setEditMode(isEditMode);
    }

    private void showProgressDialog() {
        exportDialogHelper = new ExportDialogHelper(getActivity());
        exportDialogHelper.showProgressDialog();
    }

    /**
     * Uses the helper created by the most recent showProgressDialog call.
     */
    private void updateAlertDialog(int dialogStatus) {
        exportDialogHelper.updateAlertDialog(dialogStatus, getActivity());
    }
}
