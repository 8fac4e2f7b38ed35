/*
 * Shows the images of one node in a swipeable pager with a page indicator. It starts with the
 * node's thumbnail URI, or an "Add Photos" placeholder when there is none, and then loads the
 * node's photos through ImagePreviewViewModel and refreshes the adapter and indicator. The URL
 * list held by the view model is the shared state: the adapter, the page listener and the grid
 * button all read it. Save exports the current page once storage permission is available, edit
 * reopens the node in AddItemFolderActivity and finishes this screen, and back is diverted to an
 * open ImageGridSelectionFragment.
 */
package com.norretec.mythings.features.additem.activity;

import android.annotation.TargetApi;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import com.norretec.mythings.R;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norretec.mythings.custom.CirclePageIndicator;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.features.additem.adapter.ImageItemAdapter;
import com.norretec.mythings.features.additem.fragments.ImageGridSelectionFragment;
import com.norretec.mythings.features.additem.viewmodel.ImagePreviewViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.ImagePreviewViewModelFactory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.managers.MarshmallowPermissionManager;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableMaybeObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ImagePreviewActivity extends BaseActivity {

    @Inject
    ImagePreviewViewModelFactory imagePreviewViewModelFactory;

    @BindView(R.id.ivGridImage)
    AppCompatImageView ivGridImage;

    @BindView(R.id.ivSave)
    ImageView ivSave;

    @BindView(R.id.ivEditImage)
    ImageView ivEditImage;

    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.vpPreview)
    ViewPager vpPreview;

    private ImagePreviewViewModel imagePreviewViewModel;

    private SweetAlertDialog sweetAlertDialog;

    private ImageItemAdapter imageItemAdapter;

    /**
     * Hides save on the placeholder page, since that entry is a label and not an image; every
     * other page shows it.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (imagePreviewViewModel.getImageUrls().get(position).equals("Add Photos")) {
                ivSave.setVisibility(View.INVISIBLE);
            } else {
                ivSave.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede ViewModelProviders.of, which uses the injected factory.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_image_preview);
        if (Utils.isLollipopOrAbove()) {
            Fade fade = new Fade();
            fade.excludeTarget(2131362769, true);
            fade.excludeTarget(2131361909, true);
            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(fade);
            // Entering is held back until setStartPostTransition sees a shared view ready to draw.
            supportPostponeEnterTransition();
        }
        // Binding must come before parseIntent, which changes ivGridImage.
        ButterKnife.bind(this);
        imagePreviewViewModel = ViewModelProviders.of(this, imagePreviewViewModelFactory)
                .get(ImagePreviewViewModel.class);
        // The intent is parsed before the adapter is built so the first URL, thumbnail or
        // placeholder, is in the list from the start. The photo fetch runs last because its
        // callback notifies that adapter.
        parseIntent();
        initAdapter();
        imagePreviewViewModel.fetchAllPhotos(getDisposableMaybeObserver());
    }

    private void initAdapter() {
        // The adapter gets the view model's URL list and a callback that releases the postponed
        // enter transition.
        imageItemAdapter = new ImageItemAdapter(this,
                imagePreviewViewModel.getImageUrls(),
                this::setStartPostTransition);
        vpPreview.setAdapter(imageItemAdapter);
        vpPreview.addOnPageChangeListener(onPageChangeListener);
        circlePageIndicator.setViewPager(vpPreview);
    }

    @OnClick(R.id.ivEditImage)
    void onEditClick() {
        onAddPhotoClick();
    }

    /**
     * Opens AddItemFolderActivity in edit mode for the current node and finishes this activity, so
     * the preview does not stay beneath it.
     */
    private void onAddPhotoClick() {
        final NodeModel nodeModel = imagePreviewViewModel.getNodeModel();
        Intent intent = new Intent(this, AddItemFolderActivity.class);
        intent.putExtra("is_from_edit", true);
        intent.putExtra("node_id", nodeModel.getId());
        intent.putExtra("level", nodeModel.getLevel());
        intent.putExtra("parentId", nodeModel.getParentId());
        // 1 for an item, 0 for a folder
        int entityType;
        if (nodeModel.isLeafItem()) {
            entityType = 1;
        } else {
            entityType = 0;
        }
        intent.putExtra("mtype", entityType);
        startActivity(intent);
        finish();
    }

    private DisposableMaybeObserver<List<PhotoEntity>> getDisposableMaybeObserver() {
        return new DisposableMaybeObserver<List<PhotoEntity>>() {

            @Override
            public void onSuccess(List<PhotoEntity> photoEntities) {
                Timber.d("photo list " + photoEntities);
                // With an empty result the placeholder is the only page, so save is hidden. Either
                // way the adapter and indicator are refreshed.
                if (!photoEntities.isEmpty()) {
                    imagePreviewViewModel.setPhotoEntityList(photoEntities);
                } else {
                    ivSave.setVisibility(View.INVISIBLE);
                }
                imageItemAdapter.notifyDataSetChanged();
                circlePageIndicator.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Throwable " + e);
            }

            @Override
            public void onComplete() {
                Timber.d("onComplete ");
            }
        };
    }

    @OnClick(R.id.ivGridImage)
    void onGridClick() {
        Bundle bundle = new Bundle();
        // The selection fragment receives the current URL list under "images_list" and is added
        // with a back-stack entry, so back closes it.
        bundle.putStringArrayList("images_list", (ArrayList) imagePreviewViewModel.getImageUrls());
        ImageGridSelectionFragment imageGridSelectionFragment = ImageGridSelectionFragment.newInstance(bundle);
        FragmentUtil.addFragmentWithBackStack(this, R.id.container, imageGridSelectionFragment);
    }

    @OnClick(R.id.ivSave)
    void onSaveClick() {
        // Saves right away only if storage permission is already held. Otherwise saving resumes
        // only when request code 101 comes back granted in onRequestPermissionsResult.
        if (MarshmallowPermissionManager.checkStoragePermission(this)) {
            savePhotosToAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101: storage permission request
        if (requestCode == 101
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePhotosToAlbum();
        }
    }

    private void savePhotosToAlbum() {
        showAlertDialog();
        // Marks the page being shown as the one to export. Both outcomes clear the marked
        // positions, so the next save starts from an empty selection.
        imagePreviewViewModel.addOrRemovePos(vpPreview.getCurrentItem());
        imagePreviewViewModel.saveToSdCard(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                Timber.d("Export to SD card complete ");
                imagePreviewViewModel.clearPos();
                // The dialog is switched to a result state rather than dismissed, and the media
                // scanner runs so the exported file can appear in the gallery.
                updateAlertDialog(SweetAlertDialog.SUCCESS_TYPE);
                Utils.runMediaScanner();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Error " + e);
                imagePreviewViewModel.clearPos();
                updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }

    private void parseIntent() {
        NodeModel nodeModel = getIntent().getParcelableExtra("nodeModel");
        imagePreviewViewModel.setNodeModel(nodeModel);
        Timber.d("Image preview " + nodeModel.getThumbnailUri());
        // TextUtils.isEmpty treats both null and "" as empty, disabling the grid button and using
        // the placeholder entry.
        if (TextUtils.isEmpty(nodeModel.getThumbnailUri())) {
            ivGridImage.setActivated(false);
            ivGridImage.setEnabled(false);
        } else {
            ivGridImage.setActivated(true);
            ivGridImage.setEnabled(true);
        }
        imagePreviewViewModel.getImageUrls().add(TextUtils.isEmpty(nodeModel.getThumbnailUri()) ?
                "Add Photos" : nodeModel.getThumbnailUri());
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStartPostTransition(final View sharedView) {
        sharedView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so it fires once. Returning false skips this
                        // frame so the transition starts from the laid-out state.
                        sharedView.getViewTreeObserver().removeOnPreDrawListener(this);
                        startPostponedEnterTransition();
                        return false;
                    }
                });
    }

    @OnClick(R.id.ivBack)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (shouldGoBack()) {
            super.onBackPressed();
        }
    }

    /**
     * The grid fragment is looked up by its simple class name as tag. When it is open, it receives
     * the back press and the activity stays.
     */
    private boolean shouldGoBack() {
        boolean goBack = true;
        ImageGridSelectionFragment imageGridSelectionFragment = (ImageGridSelectionFragment)
                FragmentUtil.getFragmentByTag(this, ImageGridSelectionFragment.class.getSimpleName());
        if (imageGridSelectionFragment != null) {
            imageGridSelectionFragment.onBackPressed();
            goBack = false;
        }
        return goBack;
    }

    /**
     * A new non-cancelable progress dialog is created on each save and stored so updateAlertDialog
     * can change it.
     */
    private void showAlertDialog() {
        sweetAlertDialog = new SweetAlertDialog(this,
                SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setRimColor(getResources().
                getColor(R.color.color_3c6eb6));
        sweetAlertDialog.setTitleText(getString(R.string.saving_image_to_phone));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    private void updateAlertDialog(int type) {
        if (sweetAlertDialog != null) {
            // Any type other than SUCCESS_TYPE is shown as a failure. Nothing happens if no dialog
            // was created.
            if (type == SweetAlertDialog.SUCCESS_TYPE) {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(getString(R.string.image_saved));
            } else {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(getString(R.string.image_not_saved));
            }
        }
    }
}
