/*
 * Hosts the photo library screens in a child container and hands control back to the activity when
 * they finish. On view creation it loads LibraryFragment as the first child. On each resume it
 * re-checks storage read permission and, when granted, hides the access banner and asks the
 * visible LibraryFragment to load albums. Back presses pop the child back stack first and reach
 * AddItemFolderActivity only when that stack is empty. The permission button forwards request code
 * 10 to the attached AppPermissionCallback, and skip opens item details with an empty image list.
 */
package com.norretec.mythings.features.additem.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.callback.AppPermissionCallback;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.utils.FragmentUtil;

import java.util.ArrayList;

public class GalleryFragment extends BaseFragment implements OnBackPressedListener {
    /**
     * Permission banner; it is hidden when the view is created and shown again only by
     * showGalleryPermission.
     */
    private RelativeLayout galleryAccess;
    private TextView galleryPermission;
    private TextView skip;
    /**
     * Set only when the host context implements AppPermissionCallback; it stays null otherwise,
     * and the permission click then does nothing.
     */
    private AppPermissionCallback callback;

    public static GalleryFragment newInstance(Bundle args) {
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131492967, container, false);
        galleryAccess = view.findViewById(2131362316);

        galleryPermission = view.findViewById(2131362599);
        skip = view.findViewById(2131362682);

        galleryAccess.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view replaces the child with a fresh
        // LibraryFragment built from the same arguments.
        changeFragment(LibraryFragment.newInstance(getArguments()));
        galleryPermission.setOnClickListener(v -> {
            if (callback != null)
                callback.openAppPermission(10);
        });

        //Proceed without photo option
        skip.setOnClickListener(v -> {
            // Builds arguments with an empty "images_list" and "mtype" 0, so item details open
            // with no photos attached.
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("images_list", new ArrayList<>());
            arguments.putInt("mtype", 0);
            ((AddItemFolderActivity) getActivity())
                    .launchItemDetailFragment(arguments);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppPermissionCallback)
            callback = (AppPermissionCallback) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on each resume picks up a permission granted in system settings while the
        // fragment was paused.
        checkStoragePermission();
    }

    /**
     * @brief This Method checks if gallery Permission is Granted or Not.
     */
    public void checkStoragePermission() {
        // Nothing happens when permission is missing; showGalleryPermission is the separate path
        // that reveals the banner.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission
                .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            galleryAccess.setVisibility(View.GONE);
            enableGallery();
        }
    }

    /**
     * @brief Enables Gallery when Permission is granted.
     */
    public void enableGallery() {
        galleryAccess.setVisibility(View.GONE);
        // Only a visible LibraryFragment reloads; when another child is on top, albums are not
        // reloaded.
        Fragment fragment = getCurrVisibleFragment();
        if (fragment != null && fragment instanceof LibraryFragment) {
            ((LibraryFragment) fragment).loadAlbums();
        }
    }

    /**
     * Delegates to the visible LibraryFragment and does nothing when any other child is on top.
     */
    public void checkPermission() {
        Fragment fragment = getCurrVisibleFragment();
        if (fragment != null && fragment instanceof LibraryFragment) {
            ((LibraryFragment) fragment).checkPermission();
        }
    }

    private Fragment getCurrVisibleFragment() {
        return FragmentUtil.getCurrentVisibleChildFragment(this, R.id.container);
    }

    /**
     * @brief This Method changes the child Fragment and add it to Backstack.
     * @param fragment Fragment to be changed
     */
    public void changeFragment(BaseFragment fragment) {
        FragmentUtil.replaceChildFragmentWithBackStack(this, R.id.container, fragment);
    }

    /**
     * @brief Add a child fragment which is this class child
     * @param fragment Fragment to be added
     */
    public void addFragment(BaseFragment fragment) {
        FragmentUtil.addChildFragment(this, R.id.container, fragment);
    }

    /**
     * @brief Pops all child fragments if the library detail fragment is shown
     */
    public void popLibraryDetailFragmentIfAdded() {
        // All children are popped only when a LibraryDetailFragment is the visible child;
        // otherwise the stack is left alone.
        Fragment frag = getCurrVisibleFragment();
        if (frag instanceof LibraryDetailFragment) {
            FragmentUtil.popAllChildFragments(this);
        }
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    /**
     * @brief This is a helper method to pop Backstack from the fragment. If no fragment is left
     * to pop back it hands the back press to AddItemFolderActivity
     */
    private void popBackStack() {
        // popBackStackImmediate pops synchronously, so the next back press already sees the
        // reduced entry count.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        } else if (getActivity() != null) {
            ((AddItemFolderActivity) getActivity()).setBundleResultAndBackpress();
        }
    }

    private void popAllFragments() {
        FragmentUtil.popAllChildFragments(this);
    }

    /**
     * Clears the child stack before asking a parent AddItemFolderFragment to switch to index 1;
     * under any other parent, only the clearing happens.
     */
    public void setCameraFragment() {
        popAllFragments();
        if (getParentFragment() != null && getParentFragment() instanceof AddItemFolderFragment) {
            ((AddItemFolderFragment) getParentFragment()).setFragment(1);
        }
    }

    public void showGalleryPermission() {
        galleryAccess.setVisibility(View.VISIBLE);
    }
}
