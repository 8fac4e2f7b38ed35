/*
 * Shows the images of one album in a five-column grid and lets the user select some of them.
 * Together with the photos already taken with the camera, the selection may hold at most eight
 * photos. The album name and camera count come from the arguments. A LibraryViewModel loads the
 * images, and an observer copies them into the list the adapter shares. Each tap updates
 * countSelected and the Done label. Done broadcasts the selected paths and then either asks the
 * parent GalleryFragment to show the camera or opens item detail, depending on the camera
 * permission.
 */
package com.norretec.mythings.features.additem.fragments;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.adapter.AlbumImageAdapter;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModel;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.utils.UiUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LibraryDetailFragment extends BaseFragment
    implements View.OnClickListener, ItemClick<BaseDataModel> {
  public final static String TAG = LibraryDetailFragment.class.getSimpleName();

  private ImageView closeImg;
  private TextView txtTitle;
  private TextView txtDone;
  private TextView txtAlbumTitle;
  private RecyclerView albumDetailrv;
  /**
   * The adapter holds this same list object, and the observer refills it in place, so it must not
   * be reassigned after setAdapter.
   */
  private List<BaseDataModel> images;
  private String album;
  /**
   * Number of images selected in this grid; onItemClick keeps it in step with the Image selection
   * flags.
   */
  private int countSelected;
  /**
   * Photos already taken with the camera. They count toward the limit of eight.
   */
  private int imagesSelectedCamera;
  private AlbumImageAdapter imageSelectAdapter;

  @Inject
  LibraryViewModelFactory libraryViewModelFactory;

  public static LibraryDetailFragment newInstance(@Nullable Bundle args) {
    LibraryDetailFragment libraryDetailFragment = new LibraryDetailFragment();
    libraryDetailFragment.setArguments(args);
    return libraryDetailFragment;
  }

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach so that libraryViewModelFactory is set before
    // loadImages uses it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.album_detail_fragment, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      album = getArguments().getString("album_name");
      imagesSelectedCamera = getArguments().getInt("images_selected_count");
    }
    initView(view);
    initToolbar();
    setAlbumTitle();
    setListener();
    setAdapter();
    loadImages();

    // Done stays disabled and grey until at least one image is selected.
    if (countSelected == 0) {
      txtDone.setEnabled(false);
      txtDone.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    } else {
      txtDone.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme));
      txtDone.setEnabled(true);
    }
  }

  /**
   * Set album title
   */
  private void setAlbumTitle() {
    txtAlbumTitle.setText(album);
  }

  /**
   * Init UI
   *
   * @param view root view of the fragment
   */
  private void initView(View view) {
    closeImg = view.findViewById(R.id.iv_close);
    txtTitle = view.findViewById(R.id.txt_toolbar_title);
    // onClick matches the same numeric id to send the selection.
    txtDone = view.findViewById(2131362698);
    txtAlbumTitle = view.findViewById(R.id.txt_album_title);
    albumDetailrv = view.findViewById(R.id.album_detail_rv);
  }

  /**
   * Set toolbar title
   */
  private void initToolbar() {
    txtTitle.setText(getString(R.string.photo_library));
    txtDone.setVisibility(View.VISIBLE);
    txtDone.setText(getString(R.string.done));
    if (getActivity() != null) {
      closeImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_back));
    }
  }

  /**
   * Set Listeners
   */
  private void setListener() {
    closeImg.setOnClickListener(this);
    txtDone.setOnClickListener(this);
  }

  /**
   * Observer of the album images
   */
  private final Observer<List<BaseDataModel>> observer = iDataModels -> {
    // A null or empty result is ignored, so the grid keeps whatever it showed before.
    if (iDataModels != null && !iDataModels.isEmpty()) {
      images.clear();
      images.addAll(iDataModels);
      imageSelectAdapter.notifyDataSetChanged();
    }
  };

  /**
   * Load the images of the album
   */
  private void loadImages() {
    LibraryViewModel libraryViewModel =
        ViewModelProviders.of(this, libraryViewModelFactory).get(LibraryViewModel.class);
    // The cursor must be set for the album before fetchDetailImages runs.
    libraryViewModel.setCursor(getContext(), album);
    libraryViewModel.fetchDetailImages();
    // Observing with the fragment as owner stops updates once the fragment is destroyed.
    libraryViewModel.getAlbumList().observe(this, observer);
  }

  /**
   * Click listener
   *
   * @param view View
   */
  @Override public void onClick(View view) {
    int id = view.getId();
    Fragment fragment = getParentFragment();
    // Close acts only when the parent is a GalleryFragment.
    if (id == R.id.iv_close && fragment != null && fragment instanceof GalleryFragment) {
      ((GalleryFragment) fragment).onBackPressed();
    } else if (id == 2131362698) {
      sendIntent();
    }
  }

  /**
   * Get selected images
   *
   * @return List<String>
   */
  private List<String> getSelected() {
    List<String> selectedImages = new ArrayList<>();
    for (BaseDataModel iDataModel : images) {
      // Every entry is cast to Image here, unlike onItemClick, which checks the type first.
      Image image = (Image) iDataModel;
      if (image.isSelected()) {
        selectedImages.add(image.getPath());
      }
    }
    return selectedImages;
  }

  /**
   * Adapter set
   */
  private void setAdapter() {
    if (images == null) images = new ArrayList<>();
    imageSelectAdapter = new AlbumImageAdapter(images, this);
    GridLayoutManager layoutManager =
        new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
    albumDetailrv.setLayoutManager(layoutManager);
    albumDetailrv.setAdapter(imageSelectAdapter);
  }

  private void sendIntent() {
    Intent intent = new Intent();
    intent.setAction("images_selected");
    // The paths are broadcast before either branch below runs.
    intent.putStringArrayListExtra("gallery_images", (ArrayList<String>) getSelected());
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      if (getParentFragment() != null && getParentFragment() instanceof GalleryFragment) {
        ((GalleryFragment) getParentFragment()).setCameraFragment();
      }
    } else {
      // The fragment's own arguments are reused and extended with the paths and mtype 0. The host
      // activity must be an AddItemFolderActivity.
      Bundle bundle = getArguments();
      bundle.putStringArrayList("images_list", (ArrayList<String>) getSelected());
      bundle.putInt("mtype", 0);
      ((AddItemFolderActivity) getActivity()).launchItemDetailFragment(bundle);
    }
  }

  @Override public void onItemClick(BaseDataModel baseDataModel, int position, String tag, int type) {
    // With eight or more camera photos, every tap shows the dialog, including a tap that would
    // deselect.
    if (imagesSelectedCamera >= 8) {
      showMaxPhotosDialog();
    } else {
      if (images.get(position) instanceof Image) {
        Image image = (Image) images.get(position);
        if (image.isSelected()) {
          countSelected--;
        } else {
          // The room left is 8 minus the camera count. For example, with 3 camera photos the sixth
          // pick shows the dialog and nothing is toggled.
          if (countSelected == 8 - imagesSelectedCamera) {
            showMaxPhotosDialog();
            return;
          }
          countSelected++;
        }
        // The flag is flipped only after the count has changed, and the whole grid is redrawn.
        image.setSelected(!image.isSelected());
        imageSelectAdapter.notifyDataSetChanged();
        if (countSelected == 0) {
          String doneTxt = getString(R.string.done);
          txtDone.setText(doneTxt);
          txtDone.setEnabled(false);
          txtDone.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        } else {
          String doneTxtCount = "Done (%1$s)";
          // With three selected, for example, the label reads "Done (3)".
          txtDone.setText(String.format(doneTxtCount, String.valueOf(countSelected)));
          txtDone.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme));
          txtDone.setEnabled(true);
        }
      }
    }
  }

  /**
   * Show alert dialog when more than eight photos are selected
   */
  private void showMaxPhotosDialog() {
    // Both limit checks in onItemClick show this dialog.
    UiUtils.showAlertDialog(getString(R.string.maximum_photos),
        getString(R.string.you_can_only_add_eight_photos), getActivity(), null,
        getString(2131755456), null).show();
  }
}
