/*
 * Shows the device's photo albums in a two-column grid inside a parent GalleryFragment, and opens
 * a LibraryDetailFragment for a tapped album. When the view is created, the fragment reads how
 * many images were already picked from the "images_list" argument, binds its views and builds the
 * grid adapter over the shared albums list. A caller must then invoke checkPermission or
 * loadAlbums; these ask LibraryViewModel for albums, and the observer refills the list in place. A
 * local "images_count" broadcast keeps the picked-image count current while the view exists, and
 * that count is passed on to the detail screen.
 */
package com.norretec.mythings.features.additem.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.adapter.AlbumImageAdapter;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.Album;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModel;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.managers.MarshmallowPermissionManager;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class LibraryFragment extends BaseFragment implements View.OnClickListener,
        ItemClick<BaseDataModel> {

    public static final String TAG = LibraryFragment.class.getSimpleName();

    @SuppressWarnings("WeakerAccess")
    @Inject
    LibraryViewModelFactory libraryViewModelFactory;

    /**
     * One list object shared with the adapter; the observer clears and refills it in place, so the
     * adapter sees new data without being recreated.
     */
    private List<BaseDataModel> albums;

    private ImageView closeImg;
    private TextView txtTitle;
    private RecyclerView albumRv;

    /**
     * Number of images already chosen: the argument list's size at start, later overwritten by
     * each "images_count" broadcast, and handed to the detail screen as "images_selected_count".
     */
    private int imagesSelectedCamera;


    private AlbumImageAdapter customAlbumSelectAdapter;

    public LibraryFragment() {
        // Required empty public constructor
    }

    public static LibraryFragment newInstance(Bundle bundle) {
        LibraryFragment fragment = new LibraryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, before any view callback can use the factory.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initToolbar and setListener, which dereference the view fields;
        // setAdapter runs last and creates the albums list if needed.
        initData();
        initView(view);
        initToolbar();
        setListener();
        setAdapter();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<String> photos = bundle.getStringArrayList("images_list");
            if (photos != null) {
                // With no arguments or no list, the count keeps its default of 0.
                imagesSelectedCamera = photos.size();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the count only follows broadcasts
        // while the view exists.
        registerBroadcast();
    }

    @Override
    public void onDestroyView() {
        unregisterBroadcast();
        super.onDestroyView();
    }

    private void initToolbar() {
        txtTitle.setText(getString(R.string.add_item_library_title));
        if (getActivity() != null) {
            closeImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_close));
        }

    }

    private void initView(View view) {
        closeImg = view.findViewById(R.id.close_img);
        txtTitle = view.findViewById(R.id.txt_title);
        albumRv = view.findViewById(R.id.album_rv);
    }

    private void setListener() {
        closeImg.setOnClickListener(this);
    }

    public void checkPermission() {
        // Albums are loaded only when the storage permission check passes; otherwise this call
        // does nothing.
        if (MarshmallowPermissionManager.checkStoragePermission(getActivity())) {
            loadAlbums();
        }
    }

    public void loadAlbums() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls reuse the
        // same instance.
        LibraryViewModel libraryViewModel = ViewModelProviders.of(this, libraryViewModelFactory)
                .get(LibraryViewModel.class);
        libraryViewModel.setCursor(getContext(), null);
        libraryViewModel.fetchImages();
        libraryViewModel.getAlbumList().observe(this, observer);
    }

    private final Observer<List<BaseDataModel>> observer = new Observer<List<BaseDataModel>>() {
        @Override
        public void onChanged(@Nullable List<BaseDataModel> iDataModels) {
            // Null or empty results are ignored, so the grid keeps showing the previous albums
            // instead of going blank.
            if (iDataModels != null && !iDataModels.isEmpty()) {
                albums.clear();
                albums.addAll(iDataModels);
                customAlbumSelectAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                // The close button only works when hosted in a GalleryFragment; under any other
                // parent the click is ignored.
                if (getParentFragment() != null &&
                        getParentFragment() instanceof GalleryFragment) {
                    ((GalleryFragment) getParentFragment())
                            .onBackPressed();
                }
                break;
        }
    }

    private BroadcastReceiver imageCountBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates are skipped once the fragment is no longer added; a missing extra sets the
            // count to 0.
            if (isAdded()) {
                if (intent != null) {
                    if (TextUtils.equals(intent.getAction(), "images_count")) {
                        imagesSelectedCamera = intent.getIntExtra("images_count", 0);
                    }
                }

            }
        }
    };

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageCountBroadcastReceiver);
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("images_count");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(imageCountBroadcastReceiver, intentFilter);
    }

    private void setAdapter() {
        // The list is created only once, so albums loaded earlier are rebound to the new adapter
        // when the view is recreated.
        if (albums == null) {
            albums = new ArrayList<>();
        }
        customAlbumSelectAdapter = new AlbumImageAdapter(albums, LibraryFragment.this);
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        albumRv.setLayoutManager(layout);
        albumRv.setAdapter(customAlbumSelectAdapter);
    }

    @Override
    public void onItemClick(BaseDataModel item, int position, String name, int count) {
        Bundle bundle = new Bundle();
        if (albums.get(position) instanceof Album) {
            bundle.putString("album_name", ((Album) albums.get(position)).getName());
            bundle.putInt("images_selected_count", imagesSelectedCamera);
            ((GalleryFragment) getParentFragment()).addFragment(LibraryDetailFragment.newInstance(bundle));
        }
    }
}
