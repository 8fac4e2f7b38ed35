/*
 * Shows an item's images full-screen in a swipeable pager with a dot indicator. From there the
 * user can delete the current image, save it to the device, open a grid view, or add photos. The
 * image list lives in a fragment-scoped view model, and the pager adapter, the delete pipeline and
 * the broadcast receiver all read and change that same list. Deletes pass through a publish
 * subject whose debounce collapses rapid taps before the outer listener is told and an
 * "image_deleted" local broadcast goes out. Adding photos is a round trip of local broadcasts:
 * "add_photo" goes out and "add_photo_from_preview" comes back with the new list.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.callbacks.AlertOkCancelListener;
import com.norretec.mythings.custom.CirclePageIndicator;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.adapter.ImageAdapter;
import com.norretec.mythings.features.additem.callback.ImageListChangeInterface;
import com.norretec.mythings.features.additem.callback.OnItemClickedListener;
import com.norretec.mythings.features.additem.viewmodel.ItemGridImageViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.managers.MarshmallowPermissionManager;
import com.norretec.mythings.utils.ExportDialogHelper;
import com.norretec.mythings.utils.UiUtils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts both as the pager adapter's click listener and as the image-list listener for the grid
 * fragment it opens, so grid edits flow back through onImageListChange.
 */
public class ItemPreviewFragment extends BaseFragment implements ImageListChangeInterface, OnItemClickedListener {

  public final static String TAG = ItemPreviewFragment.class.getSimpleName();

  @BindView(R.id.itemViewPager)
  ViewPager itemViewPager;

  @BindView(R.id.circlePageIndicator)
  CirclePageIndicator circlePageIndicator;

  @BindView(R.id.deleteImg)
  ImageView deleteImg;

  @BindView(R.id.saveToAlbum)
  ImageView saveToAlbum;

  @BindView(R.id.ivGrid)
  ImageView ivGrid;

  @Inject
  ItemGridImageViewModelFactory itemGridImageViewModelFactory;

  /**
   * Index of the page currently shown. It is seeded from the "selectedImagePosition" argument and
   * updated in onPageSelected, and it is the index used for deletes and for restoring the page
   * after new photos arrive.
   */
  private int selectedPosition;

  private boolean isFromEdit;

  private ItemGridImageViewModel itemGridImageViewModel;

  private ImageAdapter imageAdapter;

  /**
   * Set on any pager item click and never cleared here; callers read it through isAddClicked().
   */
  private boolean isAddClicked;

  /**
   * Outer listener told of every list change, both after a debounced delete and when the grid
   * fragment reports edits.
   */
  private ImageListChangeInterface imageListChangeInterface;

  private ExportDialogHelper exportDialogHelper;

  private PublishSubject<List<String>> deleteSubject;

  /**
   * Final stage of the delete pipeline, run once per debounce window: it forwards the
   * already-shortened list, broadcasts it, and leaves the screen when no images remain.
   */
  private Consumer<List<String>> deleteConsumer = new Consumer<List<String>>() {
    @Override
    public void accept(List<String> imageUrls) throws Exception {
      Timber.d("Done " + Thread.currentThread().getName());
      if (imageListChangeInterface != null) {
        imageListChangeInterface.onImageListChange(imageUrls);
      }
      sendIntent();
      if (imageUrls.isEmpty() && getActivity() != null) {
        //no image is present
        getActivity().onBackPressed();
      }
    }

    private void sendIntent() {
      Intent intent = new Intent();
      intent.setAction("image_deleted");
      // Copies the view model's list so the broadcast extra is a snapshot rather than the list
      // that later deletes keep changing.
      List<String> images = new ArrayList<>(itemGridImageViewModel.getImageUrls().size());
      images.addAll(itemGridImageViewModel.getImageUrls());
      intent.putStringArrayListExtra("images_list", (ArrayList<String>) images);
      LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
  };

  //BroadCast receiver which receives intent, when user adds additional photo from preview
  private BroadcastReceiver addPhotoBroadcastReceiver = new BroadcastReceiver() {
    // Holds the fragment weakly so a pending broadcast does not keep it alive; onReceive does
    // nothing once it has been collected.
    WeakReference<ItemPreviewFragment> weakSelf = new WeakReference<ItemPreviewFragment>(ItemPreviewFragment.this);

    @Override
    public void onReceive(Context context, Intent intent) {
      ItemPreviewFragment self = weakSelf.get();
      if (intent != null && self != null && TextUtils.equals(intent.getAction(), "add_photo_from_preview")) {
        if (intent.getExtras() == null)
          return;
        // Clears the current list before replacing it with the "images_list" extra, then points
        // the adapter at the result and returns the pager to the page shown before adding.
        self.itemGridImageViewModel.getImageUrls().clear();
        List<String> imageUrls = intent.getExtras().getStringArrayList("images_list");
        self.itemGridImageViewModel.setImageUrls(imageUrls);
        self.itemGridImageViewModel.addPhotosUrl(self.itemGridImageViewModel.getImageUrls());
        self.imageAdapter.setImageList(self.itemGridImageViewModel.getImageUrls());
        self.itemViewPager.setCurrentItem(self.selectedPosition);
      }
    }
  };

  /**
   * The listener is kept in a field, not in the arguments bundle.
   */
  public static ItemPreviewFragment newInstance(Bundle bundle, ImageListChangeInterface imageListChangeInterface) {
    ItemPreviewFragment itemPreviewFragment = new ItemPreviewFragment();
    itemPreviewFragment.setArguments(bundle);
    itemPreviewFragment.setImageListChangeInterface(imageListChangeInterface);
    return itemPreviewFragment;
  }

  public void setImageListChangeInterface(ImageListChangeInterface imageListChangeInterface) {
    this.imageListChangeInterface = imageListChangeInterface;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Injection in onAttach runs before this, so the factory is already set; the view model is
    // scoped to this fragment.
    itemGridImageViewModel = ViewModelProviders.of(this, itemGridImageViewModelFactory).get(ItemGridImageViewModel.class);

    return inflater.inflate(R.layout.fragment_preview, container, false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    AndroidSupportInjection.inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Views must be bound first because the receiver, adapter, indicator and page listener below
    // all use them.
    bindView(view);

    registerBroadcast();

    initDeleteSubject();

    // Arguments are read before setImageAdapter because the adapter takes this list and the pager
    // starts at selectedPosition; a missing item name becomes an empty string.
    if (getArguments() != null) {

      List<String> imageUrls = getArguments().getStringArrayList("images_list");
      itemGridImageViewModel.setImageUrls(imageUrls);
      isFromEdit = getArguments().getBoolean("is_from_edit", false);
      selectedPosition = getArguments().getInt("selectedImagePosition");
      Timber.d("selected pos " + selectedPosition + " " + itemGridImageViewModel.getImageUrls());
      String itemName = getArguments().getString("item_name");
      NodeModel.Builder builder = new NodeModel.Builder();
      builder.name(itemName != null ? itemName : "");
      itemGridImageViewModel.setNodeModel(builder.build());
    }
    setImageAdapter();
    setListener();

  }

  private void initDeleteSubject() {
    deleteSubject = PublishSubject.create();

    // Removes the entry at selectedPosition from the view model's own list before debounce runs,
    // so the selector below already sees the shortened list.
    deleteSubject.doOnNext(imageUrlList -> {
      if (!imageUrlList.isEmpty()) {
        imageUrlList.remove(selectedPosition);
        imageAdapter.notifyDataSetChanged();
      } else {
        //When deleting last element complete publish subject so that
        //Execution will immediately proceed in debounce.
        deleteSubject.onComplete();
      }
    })
        .debounce(imageUrlList -> {
          if (itemGridImageViewModel.getImageUrls().isEmpty()) {
            return Observable.just(imageUrlList);
          } else {
            //Delay for 0.5 sec
            return Observable.just(imageUrlList).delay(500,
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
          }

        })
        .subscribe(deleteConsumer, Timber::e);
  }

  private void setListener() {
    itemViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Uses the stored selectedPosition, not the scrolled position, so the buttons follow the
        // last settled page during a swipe.
        handleSaveAndDeleteOption(selectedPosition);
      }

      @Override
      public void onPageSelected(int position) {
        selectedPosition = position;
        enableActions(position);
      }

      private void enableActions(int selectedPosition) {
        // Check photo name has "add_photo" then only disable save and delete
        handleSaveAndDeleteOption(selectedPosition);
      }

      private void handleSaveAndDeleteOption(int selectedPosition) {
        List<String> imageUrlsList = itemGridImageViewModel.getImageUrls();
        // An out-of-range position leaves visibility unchanged; a page whose entry contains the
        // add-photo string hides the grid, delete and save buttons.
        if (null != imageUrlsList && imageUrlsList.size() > selectedPosition) {
          if (imageUrlsList.get(selectedPosition) != null && imageUrlsList.get(selectedPosition).contains(getString(R.string.add_photo))) {
            ivGrid.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
            saveToAlbum.setVisibility(View.GONE);
          } else {
            ivGrid.setVisibility(View.VISIBLE);
            deleteImg.setVisibility(View.VISIBLE);
            saveToAlbum.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void setImageAdapter() {
    // Skipped when detached, which leaves imageAdapter null.
    if (getActivity() != null) {
      imageAdapter = new ImageAdapter(itemGridImageViewModel.getImageUrls(), this, 101);
      itemViewPager.setAdapter(imageAdapter);
      circlePageIndicator.setViewPager(itemViewPager, selectedPosition);
      itemViewPager.setCurrentItem(selectedPosition);
    }
  }

  @OnClick({R.id.deleteImg, R.id.backArrow, R.id.ivGrid, R.id.saveToAlbum})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.deleteImg:
        handleImageDelete();
        break;
      case R.id.backArrow:
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
          getActivity().onBackPressed();
        }
        break;
      case R.id.ivGrid:
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
          Bundle bundle = getArguments();
          List<String> images = new ArrayList<>(itemGridImageViewModel.getImageUrls().size());
          images.addAll(itemGridImageViewModel.getImageUrls());
          // Writes a copy of the current list into this fragment's own arguments bundle, which the
          // grid fragment then receives; passing this as listener routes grid edits back to
          // onImageListChange.
          bundle.putStringArrayList("images_list", (ArrayList<String>) images);
          ((ItemDetailActivity) getActivity()).addFragment(
              ItemGridImageFragment.newInstance(bundle, this));
        }
        break;
      case R.id.saveToAlbum:
        // 0 is PackageManager.PERMISSION_GRANTED; otherwise the answer to the permission request
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
          savePhoto();
        } else {
          MarshmallowPermissionManager.checkStoragePermission(ItemPreviewFragment.this,
              getActivity());
        }
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      // Only request code 101 is handled, and only a grant in the first result saves; a denial
      // does nothing.
      case 101: {
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          savePhoto();
        }
      }
    }
  }

  private void savePhoto() {
    showProgressDialog();
    // Marks the visible page for export. Both outcomes clear the marks so the next save starts
    // empty, then switch the dialog to result 2 on success or 1 on error.
    itemGridImageViewModel.addOrRemovePos(itemViewPager.getCurrentItem());
    itemGridImageViewModel.saveToSdCard(new DisposableCompletableObserver() {
      @Override
      public void onComplete() {
        Timber.d("Export to SD card complete ");
        itemGridImageViewModel.clearPos();
        updateAlertDialog(2);
      }

      @Override
      public void onError(Throwable e) {
        Timber.e("Error " + e);
        itemGridImageViewModel.clearPos();
        updateAlertDialog(1);
      }
    });
  }

  private void showProgressDialog() {
    // A new helper is made for each save; updateAlertDialog relies on this having run first.
    exportDialogHelper = new ExportDialogHelper(getActivity());
    exportDialogHelper.showProgressDialog();

  }

  private void updateAlertDialog(int resultCode) {
    exportDialogHelper.updateAlertDialog(resultCode, getActivity());
  }

  private void handleImageDelete() {
    UiUtils.showAlertDialogWithOkCancel(
        getString(R.string.delete_photo),
        getString(R.string.delete_photo_warning_msg), getContext(),
        getString(R.string.delete_photo), getString(R.string.delete),
        new AlertOkCancelListener() {
          @Override
          public void onPositiveAction() {
            // Guards against a stale index and against deleting the add-photo placeholder; this
            // check uses an exact match, while the visibility check uses a substring.
            if (selectedPosition < itemGridImageViewModel.getImageUrls().size() && !itemGridImageViewModel.getImageUrls().get(selectedPosition).equals(getString(
                R.string.add_photo))) {
              deleteSubject.onNext(itemGridImageViewModel.getImageUrls());
              itemGridImageViewModel.addPhotosUrl(itemGridImageViewModel.getImageUrls());
              imageAdapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onNegativeAction() {

          }
        });
  }

  @Override
  public void onItemClick(int position) {
    Timber.d("is From Edit " + isFromEdit);
    isAddClicked = true;
    List<String> imageList = itemGridImageViewModel.getImageUrls();

    // Only a click on the add-photo entry starts the add flow; clicks on real images just set
    // isAddClicked.
    if (position < imageList.size()) {
      String positionValue = imageList.get(position);
      String addPhotoValue = getString(R.string.add_photo);
      if (positionValue.equals(addPhotoValue) && getActivity() != null) {
        sendAddPhotoIntent();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Instance state is intentionally not saved
  }

  private void unregisterBroadcast() {
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addPhotoBroadcastReceiver);
  }

  private void registerBroadcast() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("add_photo_from_preview");
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addPhotoBroadcastReceiver, intentFilter);
  }

  @Override
  public void onDestroyView() {
    // Pairs with registerBroadcast in onViewCreated, so the receiver lives as long as the view.
    unregisterBroadcast();
    super.onDestroyView();
  }

  private void sendAddPhotoIntent() {
    Intent intent = new Intent();
    intent.setAction("add_photo");
    Bundle bundle = getArguments();
    // Strips placeholder entries before the list is sent. The cast below requires the view model's
    // list to be an ArrayList.
    itemGridImageViewModel.removeAddPhotosIfExist();
    bundle.putBoolean("imageFromPreview", true);
    bundle.putStringArrayList("images_list", (ArrayList<String>) itemGridImageViewModel.getImageUrls());
    // The arguments bundle, now holding the flag and the list, travels both as the "item_details"
    // extra and as top-level extras.
    intent.putExtra("item_details", getArguments());
    Timber.d("Sending broadCast ");
    intent.putExtras(bundle);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  public boolean isAddClicked() {
    return isAddClicked;
  }

  @Override
  public void onImageListChange(List<String> photoPath) {
    // Replaces the list with the one from the grid fragment, refreshes the pager, and passes the
    // change on to the outer listener.
    itemGridImageViewModel.setImageUrls(photoPath);
    Timber.d("Calling notify DataSet Changed");
    imageAdapter.setImageList(itemGridImageViewModel.getImageUrls());
    if (imageListChangeInterface != null) {
      imageListChangeInterface.onImageListChange(itemGridImageViewModel.getImageUrls());
    }

  }
}
