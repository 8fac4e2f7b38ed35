/*
 * Previews a list of image paths passed as "images_list", with a swipeable full-size pager and a
 * horizontal thumbnail strip, and lets the user delete the current image. imageUrls holds the
 * paths, which feed the pager, and imagesList holds Image wrappers with a selected flag, which
 * feed the strip; the two lists stay index-aligned. Tapping a thumbnail and swiping the pager both
 * update selectedPosition and toggle selection flags. Deleting removes the entry from both lists,
 * refreshes both adapters, broadcasts the remaining paths as "image_deleted", and closes the
 * screen when none are left.
 */
package com.norretec.mythings.features.additem.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.adapter.ImageAdapter;
import com.norretec.mythings.features.additem.adapter.ImagePreviewAdapter;
import com.norretec.mythings.features.additem.callback.OnItemClickedListener;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.features.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PreviewFragment extends BaseFragment implements View.OnClickListener, OnItemClickedListener {

    public static final String TAG = PreviewFragment.class.getSimpleName();

    /**
     * Replaced by the argument list in onViewCreated; this same list object is given to
     * ImageAdapter and sent in the broadcast.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<Image> imagesList = new ArrayList<>();
    private RecyclerView imageRv;
    private ViewPager imageViewpager;
    private ImagePreviewAdapter previewAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Index of the current page; it is shared by the thumbnail tap, the page listener and delete,
     * and starts at 0.
     */
    private int selectedPosition;
    private ImageView closeImg;
    private ImageView deleteImg;
    /**
     * Set by a thumbnail tap just before it moves the pager, so onPageSelected skips its own
     * toggle and the flag is not flipped twice.
     */
    private boolean isItemClicked;

    public PreviewFragment() {
        // Required empty public constructor
    }

    public static PreviewFragment newInstance(Bundle bundle) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_preview, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // setAdapter appends one Image per path, so clearing first avoids duplicate thumbnails
            // when the view is recreated.
            imagesList.clear();
            imageUrls = getArguments().getStringArrayList("images_list");
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
            }
        }
        initView(view);
        setListener();
        setAdapter();
    }

    private void setAdapter() {
        for (String path : imageUrls) {
            Image image = new Image();
            image.setPath(path);
            imagesList.add(image);
        }
        if (!imagesList.isEmpty()) {
            // Marks the first thumbnail to match the pager's initial page 0.
            imagesList.get(0).setSelected(true);
        }
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        imageRv.setLayoutManager(layout);
        previewAdapter = new ImagePreviewAdapter(imagesList,
                (item, position, name, count) -> {
                    isItemClicked = true;
                    selectedPosition = position;
                    imagesList.get(position).setSelected(!imagesList.get(position).isSelected());
                    previewAdapter.notifyDataSetChanged();
                    imageViewpager.setCurrentItem(position, true);
                });
        imageRv.setAdapter(previewAdapter);
        imageAdapter = new ImageAdapter(imageUrls, this, 101);
        imageViewpager.setAdapter(imageAdapter);
    }

    private void setListener() {
        imageViewpager.addOnPageChangeListener(imageViewPagerListener);
        closeImg.setOnClickListener(this);
        deleteImg.setOnClickListener(this);
    }

    private ViewPager.OnPageChangeListener imageViewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Timber.d("on page selected " + position);
            selectedPosition = position;
            if (isItemClicked) {
                isItemClicked = false;
            } else {
                // A page reached by swiping toggles that thumbnail's flag here, because no tap
                // handler has done it.
                imagesList.get(position).setSelected(
                        !imagesList.get(position).isSelected());
                previewAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initView(View view) {
        imageRv = view.findViewById(R.id.image_rv);
        imageViewpager = view.findViewById(R.id.image_viewpager);
        closeImg = view.findViewById(R.id.close_img);
        deleteImg = view.findViewById(R.id.delete_img);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                if (getActivity() != null &&
                        getActivity() instanceof AddItemFolderActivity) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.delete_img:
                deleteSelectedImage();
                break;
        }
    }

    /**
     * Example: with 3 images and position 0, both lists drop index 0. Index 0 now holds the former
     * second image, so its flag is toggled and the pager moves there. With position 2, index 2 no
     * longer exists after removal, so nothing is reselected.
     */
    private void deleteSelectedImage() {
        Timber.d("Selected Position " + selectedPosition
                + " " + imagesList.size() + " " + imageUrls.size());
        if (isValidListPosition(selectedPosition)) {
            imagesList.remove(selectedPosition);
            imageUrls.remove(selectedPosition);
            notifyAdapters();
            if (isValidListPosition(selectedPosition)) {
                imagesList.get(selectedPosition).setSelected(!
                        imagesList.get(selectedPosition).isSelected());
                imageViewpager.setCurrentItem(selectedPosition);
                notifyAdapters();
            }
            Timber.d("Image list size " + getImageListSize() +
                    " Selected " + selectedPosition);
            if (getImageListSize() == 0) {
                // The broadcast below is still sent after going back, so listeners also learn that
                // the list is now empty.
                getActivity().onBackPressed();
            }
            sendIntent();
        }

    }

    private boolean isValidListPosition(int selectedPosition) {
        // A position is valid only from 0 to size minus 1.
        return (imagesList.size() > selectedPosition && selectedPosition >= 0);
    }

    private int getImageListSize() {
        return imagesList.size();
    }

    private void notifyAdapters() {
        imageAdapter.notifyDataSetChanged();
        previewAdapter.notifyDataSetChanged();
    }

    private void sendIntent() {
        Intent intent = new Intent();
        intent.setAction("image_deleted");
        // The cast holds because imageUrls is always either the bundle's ArrayList or a new
        // ArrayList.
        intent.putStringArrayListExtra("images_list", (ArrayList<String>) imageUrls);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

}
