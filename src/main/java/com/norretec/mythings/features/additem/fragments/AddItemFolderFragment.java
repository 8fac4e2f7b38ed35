/*
 * Hosts a three-tab pager of Gallery, Camera and QR-code pages and routes lifecycle, permission
 * and back-press events to whichever page is showing. onViewCreated builds the pager, opens it on
 * the Camera page and makes the tabs unclickable. The Camera page's callback makes them clickable
 * again once the camera opens or permission is refused. Permission results arrive through
 * setPermissionGranted and showPermissionNotGranted. Each looks up the current page through the
 * adapter's registered fragments and calls that page's matching method. Switching to the QR page
 * copies the Camera page's images into it.
 */
package com.norretec.mythings.features.additem.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.adapter.AddItemPagerAdapter;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddItemFolderFragment extends BaseFragment implements OnBackPressedListener {

    public static final String TAG = AddItemFolderFragment.class.getSimpleName();

    private ViewPager addViewPager;
    private TabLayout addTabLayout;
    private AddItemPagerAdapter addItemPagerAdapter;

    public static AddItemFolderFragment newInstance(Bundle bundle) {
        AddItemFolderFragment addItemFolderFragment = new AddItemFolderFragment();
        addItemFolderFragment.setArguments(bundle);
        return addItemFolderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_item_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        initView(view);
        setViewPager(arguments);
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a 500 ms delay on the main thread, asks the visible page to check its permission
        // or, for the QR page, to enable the scanner. If the adapter has no fragment for the
        // current page yet, no branch matches and nothing happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment currVisibleFragment = getCurrVisibleFragment();
                if (currVisibleFragment != null && currVisibleFragment instanceof CameraFragment) {
                    CameraFragment cameraFragment = (CameraFragment) currVisibleFragment;
                    cameraFragment.checkCameraPermission();
                } else if (currVisibleFragment instanceof GalleryFragment) {
                    GalleryFragment galleryFragment = (GalleryFragment) currVisibleFragment;
                    galleryFragment.checkStoragePermission();
                } else if(currVisibleFragment instanceof ScanQrCodeFragment) {
                    ScanQrCodeFragment scanQrCodeFragment = (ScanQrCodeFragment) currVisibleFragment;
                    scanQrCodeFragment.enableScannerView();
                }
            }
        }, 500);
    }

    private void initView(View view) {
        addTabLayout = view.findViewById(R.id.add_tab_layout);
        addViewPager = view.findViewById(R.id.add_view_pager);
    }

    private void setViewPager(Bundle arguments) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> profileTabList = new ArrayList<>();

        fragmentList.add(GalleryFragment.newInstance(arguments));
        // The callback holds this fragment only weakly, so the 200 ms runnable below does nothing
        // if the fragment has been collected in the meantime.
        fragmentList.add(CameraFragment.newInstance(arguments, new CameraFragment.OnStateUpdate() {

            WeakReference<AddItemFolderFragment> weakSelf = new WeakReference<>(AddItemFolderFragment.this);

            @Override
            public void onCameraOpened() {
                enableTabs();
            }

            @Override
            public void onCameraPermissionDenied() {
                enableTabs();
            }

            // Opening the camera and being refused permission end the same way: 200 ms later the
            // tab strip and every tab become clickable again, undoing disableTabs.
            private void enableTabs() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AddItemFolderFragment self = weakSelf.get();
                        if (self != null) {
                            LinearLayout tabStrip = ((LinearLayout) self.addTabLayout.getChildAt(0));
                            if (tabStrip != null) {
                                tabStrip.setEnabled(true);
                                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                                    tabStrip.getChildAt(i).setClickable(true);
                                }
                            }
                        }
                    }
                }, 200);
            }
        }));
        fragmentList.add(ScanQrCodeFragment.newInstance("", true, arguments, false));
        profileTabList.add(getString(R.string.gallery));
        profileTabList.add(getString(R.string.camera));
        profileTabList.add(getString(R.string.qr_code));
        // A limit of 3 with three pages keeps every page's fragment alive, so the Camera page is
        // still registered at index 1 when the QR page asks for its images.
        addViewPager.setOffscreenPageLimit(3);
        addItemPagerAdapter = new AddItemPagerAdapter(getChildFragmentManager(), fragmentList, profileTabList);
        addViewPager.setAdapter(addItemPagerAdapter);
        // setupWithViewPager creates the tabs, so disableTabs and the label lookups below must
        // come after this call.
        addTabLayout.setupWithViewPager(addViewPager);
        // Opens on the Camera page at index 1; the page listener is added afterwards, so this
        // first move does not reach onPageSelected.
        addViewPager.setCurrentItem(1);
        addViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment currVisibleFragment = getCurrVisibleFragment();
                // On reaching the Gallery page at index 0, the page re-runs its permission check
                // and popLibraryDetailFragmentIfAdded is called every time.
                if (position == 0 && currVisibleFragment instanceof GalleryFragment) {
                    GalleryFragment galleryFragment = (GalleryFragment) currVisibleFragment;
                    galleryFragment.checkPermission();
                    galleryFragment.popLibraryDetailFragmentIfAdded();
                } else if(position == 2 && currVisibleFragment instanceof ScanQrCodeFragment) {
                    Fragment registeredFragment = addItemPagerAdapter.getRegisteredFragment(1);
                    if(registeredFragment != null && registeredFragment instanceof CameraFragment) {
                        List<String> imageList = ((CameraFragment) registeredFragment).getImageList();
                        ((ScanQrCodeFragment) currVisibleFragment).setImagesList(imageList);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs start unclickable; only the Camera page's onCameraOpened or
        // onCameraPermissionDenied callbacks make them clickable again.
        disableTabs();

        // flip each tab label vertically
        TextView tvGallery = (TextView) ((LinearLayout) ((LinearLayout) addTabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        tvGallery.setScaleY(-1);
        TextView tvCamera = (TextView) ((LinearLayout) ((LinearLayout) addTabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
        tvCamera.setScaleY(-1);
        TextView tvQrCode = (TextView) ((LinearLayout) ((LinearLayout) addTabLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
        tvQrCode.setScaleY(-1);
    }

    private void disableTabs() {
        // Guards against a TabLayout with no children yet, where there is no strip to disable.
        if (addTabLayout.getChildCount() > 0) {
            LinearLayout tabStrip = ((LinearLayout) addTabLayout.getChildAt(0));
            if (tabStrip != null) {
                tabStrip.setEnabled(false);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    tabStrip.getChildAt(i).setClickable(false);
                }
            }
        }
    }

    /**
     * Call once the runtime permission is granted: the visible page enables its camera, gallery or
     * scanner, and with no visible page nothing happens.
     */
    public void setPermissionGranted() {
        Fragment currVisibleFragment = getCurrVisibleFragment();
        if (currVisibleFragment != null && currVisibleFragment instanceof CameraFragment) {
            CameraFragment cameraFragment = (CameraFragment) currVisibleFragment;
            cameraFragment.enableCamera();
        } else if (currVisibleFragment instanceof GalleryFragment) {
            GalleryFragment galleryFragment = (GalleryFragment) currVisibleFragment;
            galleryFragment.enableGallery();
        } else if (currVisibleFragment instanceof ScanQrCodeFragment) {
            ScanQrCodeFragment scanQrCodeFragment = (ScanQrCodeFragment) currVisibleFragment;
            scanQrCodeFragment.enableScannerView();
        }
    }

    private Fragment getCurrVisibleFragment() {
        // Returns null until onViewCreated has set the adapter, so the dispatch methods do nothing
        // before then.
        return addItemPagerAdapter != null ? addItemPagerAdapter.getRegisteredFragment(addViewPager.getCurrentItem()) : null;
    }

    @Override
    public void onBackPressed() {
        Fragment currVisibleFragment = getCurrVisibleFragment();
        if(currVisibleFragment != null && currVisibleFragment instanceof OnBackPressedListener)
            ((OnBackPressedListener) currVisibleFragment).onBackPressed();
    }

    /**
     * Index 0 is Gallery, 1 is Camera and 2 is QR; calls made before the view exists are ignored.
     */
    public void setFragment(int currFragmentIdx) {
        if(addViewPager != null)
            addViewPager.setCurrentItem(currFragmentIdx);
    }

    /**
     * The refusal counterpart of setPermissionGranted: the visible page shows its own
     * permission-denied screen.
     */
    public void showPermissionNotGranted() {
        Fragment currVisibleFragment = getCurrVisibleFragment();
        if (currVisibleFragment != null && currVisibleFragment instanceof CameraFragment) {
            CameraFragment cameraFragment = (CameraFragment) currVisibleFragment;
            cameraFragment.showCameraPermission();
        } else if (currVisibleFragment instanceof GalleryFragment) {
            GalleryFragment galleryFragment = (GalleryFragment) currVisibleFragment;
            galleryFragment.showGalleryPermission();
        } else if (currVisibleFragment instanceof ScanQrCodeFragment) {
            ScanQrCodeFragment scanQrCodeFragment = (ScanQrCodeFragment) currVisibleFragment;
            scanQrCodeFragment.showPermissionDeniedScreen();
        }
    }
}
