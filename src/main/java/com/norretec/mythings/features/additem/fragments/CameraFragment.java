/*
 * Runs the camera step of the add-item flow: it starts and stops a CameraView as permission, page
 * visibility and the lifecycle change, takes photos, and keeps an image list and a running
 * imageCount in step with the thumbnail, the count label and the shutter button, which is disabled
 * once the count reaches 8. Captured bytes go to CameraManager, which returns a background Handler
 * that is passed back on the next capture and finally to stopCamera in onDestroyView. Other
 * screens reach this fragment through local broadcasts registered in onActivityCreated, which add,
 * delete or reset images, and each count change is broadcast back as "images_count". The fragment
 * leaves the screen through CameraFragmentActionListener codes, handing on its arguments bundle
 * with the current list.
 */
package com.norretec.mythings.features.additem.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.cameraview.CameraView;
import com.norretec.mythings.R;
import com.norretec.mythings.custom.CircleImageView;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.callback.AppPermissionCallback;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.CameraFragmentActionListener;
import com.norretec.mythings.managers.MarshmallowPermissionManager;
import com.norretec.mythings.utils.CameraManager;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * onClick routes every tappable view by id, and the host forwards back presses through
 * OnBackPressedListener.
 */
public class CameraFragment extends BaseFragment implements View.OnClickListener, OnBackPressedListener {
    public static final String TAG = CameraFragment.class.getSimpleName();

    @BindView(R.id.camera_view)
    CameraView cameraView;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_next)
    TextView txtNext;

    @BindView(R.id.camera_click_img)
    ImageView cameraImg;

    @BindView(R.id.flash_img)
    ImageView flashImg;

    @BindView(R.id.toggle_camera_img)
    ImageView switchImg;

    @BindView(R.id.photo_img)
    CircleImageView photoImg;

    @BindView(R.id.txt_count)
    TextView txtCount;

    @BindView(R.id.close_btn)
    ImageView closeImg;

    @BindView(R.id.images_rl)
    RelativeLayout imagesRl;

    @BindView(R.id.add_photo_default_img)
    ImageView imgDefault;

    @BindView(R.id.camera_permission)
    RelativeLayout cameraPermission;

    @BindView(R.id.btn_enable_camera_permission)
    TextView enableCameraPermission;

    @BindView(R.id.snap_photo)
    ImageView snapPhoto;

    @BindView(R.id.tap_next)
    ImageView tapNext;

    @BindView(R.id.skip)
    TextView skip;

    @Inject
    PreferenceUtils preferenceUtils;

    private AppPermissionCallback callback;

    /**
     * The OnStateUpdate listener is kept only in a field, not in the bundle, and onCameraOpened
     * and showCameraPermission call it without a null check, so instances must come from this
     * factory.
     */
    public static CameraFragment newInstance(Bundle bundle, OnStateUpdate update) {
        CameraFragment itemFragment = new CameraFragment();
        itemFragment.setArguments(bundle);
        itemFragment.onStateUpdate = update;
        return itemFragment;
    }

    /**
     * Counts the images for the badge and the capture limit; the shutter is disabled when it
     * equals 8.
     */
    private int imageCount;

    /**
     * Every assignment is an ArrayList, either from getStringArrayList or new ArrayList, which
     * keeps the casts to ArrayList in the launch methods valid.
     */
    private List<String> imageList;

    private boolean isFrontFacing;

    private Handler cameraBackgroundHandler;

    /**
     * Starts at 0 in initCameraView; it picks the flash icon and is replaced by whatever
     * CameraManager.setCameraFlash returns.
     */
    private int flash;

    private int entityType;

    private OnStateUpdate onStateUpdate;

    /**
     * Set only when enableCamera calls start, and cleared wherever the view is stopped, so
     * checkCameraPermission does not start an already running camera.
     */
    private boolean isCameraEnabled;

    private boolean isNextClicked;

    /**
     * True from the takePicture call until handleImageClicked runs; launchItemFragment copies it
     * into isNextClicked.
     */
    private boolean isCapturePending;

    private CameraManager cameraManager;

    private boolean isFromPreview;

    private CameraFragmentActionListener actionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated reads the bound view fields, so binding has to happen here, right after
        // inflation.
        View view = inflater.inflate(2131492957, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraManager = CameraManager.getInstance();
        // Missing keys fall back to type 0, a null list and false for the preview flag.
        if (getArguments() != null) {
            entityType = getArguments().getInt("mtype", 0);
            imageList = getArguments().getStringArrayList("images_list");
            isFromPreview = getArguments().getBoolean("imageFromPreview");
            Timber.d("Image List " + imageList);
        }
        // hide camera controls initially
        disableCameraControls();
        // Hides the permission view and resets flash to 0 before any capture can happen.
        initCameraView();
        setTitle();
        setListeners();
        // If permission is already granted nothing starts here; the camera is then started by
        // checkCameraPermission when setUserVisibleHint reports the page visible.
        if (getActivity() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // camera permission is not granted yet, let the permission manager check it
            if (MarshmallowPermissionManager.checkCameraPermission(getActivity())) {
                enableCamera();
            }
        }
        //showing the snap photo view once.
        if (!preferenceUtils.getBooleanPreference("tutorialScreenStatus") && !preferenceUtils.getBooleanPreference("snapPhotoStatus")) {
            snapPhoto.setVisibility(View.VISIBLE);
            preferenceUtils.setBooleanPreference("snapPhotoStatus", true);
        }
        // Example: an incoming list [a, P, b], where P equals the resource string
        // removeDefaultAddPhotoString strips, has already lost P in setTitle, so imageCount
        // becomes 2 and the thumbnail shows a.
        if (imageList == null || imageList.isEmpty()) {
            // The initial capacity matches the limit of 8 photos.
            imageList = new ArrayList<>(8);
        } else {
            imageCount = imageList.size();
            setImageUrl(imageList.get(0));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so preferenceUtils is set before onViewCreated
        // reads it.
        AndroidSupportInjection.inject(this);
        // Both host interfaces are optional; when the host lacks one, the matching button taps do
        // nothing.
        if (context instanceof AppPermissionCallback)
            callback = (AppPermissionCallback) context;
        if (context instanceof CameraFragmentActionListener) {
            actionListener = (CameraFragmentActionListener) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        // Clearing isCameraEnabled lets a later checkCameraPermission or enableCamera start the
        // camera again.
        if (cameraView != null) {
            isCameraEnabled = false;
            cameraView.stop();
        }
        super.onPause();
    }

    /**
     * start the camera if it is not enabled yet and the camera permission is granted
     */
    public void checkCameraPermission() {
        // Public so the host can call it after a permission result; it starts the camera only when
        // permission is granted and the fragment did not start it.
        if (!isCameraEnabled && getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            cameraPermission.setVisibility(View.GONE);
            enableCamera();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, both through the activity's
        // LocalBroadcastManager.
        registerBroadcast();
    }

    @Override
    public void onDestroyView() {
        // Passes the handler last returned by handleOnImageClicked, or null if no photo was taken.
        cameraManager.stopCamera(cameraView, cameraBackgroundHandler);
        unregisterBroadcast();
        super.onDestroyView();
    }

    /**
     * init camera
     */
    private void initCameraView() {
        cameraPermission.setVisibility(View.GONE);
        flash = 0;
    }

    /**
     * set listeners
     */
    private void setListeners() {
        cameraImg.setOnClickListener(this);
        flashImg.setOnClickListener(this);
        switchImg.setOnClickListener(this);
        cameraView.addCallback(cameraCallback);
        closeImg.setOnClickListener(this);
        imagesRl.setOnClickListener(this);
        txtNext.setOnClickListener(this);
        imgDefault.setOnClickListener(this);
        skip.setOnClickListener(this);
        enableCameraPermission.setOnClickListener(this);
    }

    /**
     * set toolbar title
     */
    private void setTitle() {
        // Runs before onViewCreated assigns imageCount, so a placeholder entry is removed while
        // the count is still 0 (no decrement), and the size read afterwards already excludes it.
        txtTitle.setText(getString(2131755632));
        txtNext.setText(getString(2131755631));
        if (imageList != null)
            removeDefaultAddPhotoString(imageList);
        txtCount.setText(String.valueOf(imageCount));

    }

    /**
     * hide the permission view and start the camera if it is not opened yet.
     */
    public void enableCamera() {
        // Null checks are needed because the host may call this before the views are bound or
        // after unbind has cleared them.
        if (cameraPermission != null) {
            cameraPermission.setVisibility(View.GONE);
        }
        // The isCameraOpened check keeps a second start call off a camera that is already running.
        if (cameraView != null && !cameraView.isCameraOpened()) {
            isCameraEnabled = true;
            cameraView.start();
        }
    }

    /**
     * This broadcast will be sent when we update the image count after
     * delete or click
     */
    private void sendImageCount() {
        // Sent after every change to imageCount; the action and the extra key share the same
        // string.
        Intent intent = new Intent();
        intent.setAction("images_count");
        intent.putExtra("images_count", imageCount);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * disable the camera button.
     */
    private void disableCameraClick() {
        // Dimming to half alpha marks the button as disabled; used when the camera closes and when
        // the count reaches 8.
        if (cameraImg != null) {
            cameraImg.setEnabled(false);
            cameraImg.setAlpha(0.5f);
        }
    }

    /**
     * enabling the camera controls as the camera is opened.
     */
    private void enableCameraControls() {
        // Flash and switch are re-enabled only when the device has that hardware; otherwise they
        // stay in the disabled state set at startup.
        if (flashImg != null && cameraManager.isFlashAvailable(getContext())) {
            flashImg.setEnabled(true);
            flashImg.setAlpha(1.0f);
        }
        if (switchImg != null && cameraManager.isFrontCameraAvailable(getContext())) {
            switchImg.setEnabled(true);
            switchImg.setAlpha(1.0f);
        }
    }

    /**
     * disabling the camera controls as the camera is closed.
     */
    private void disableCameraControls() {
        if (flashImg != null) {
            flashImg.setEnabled(false);
            flashImg.setAlpha(0.5f);
        }
        if (switchImg != null) {
            switchImg.setEnabled(false);
            switchImg.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The camera is started if closed and takePicture is called at once; isCapturePending
            // is set first so a Next tap before the callback discards this shot. The shutter stays
            // disabled until handleOnImageClicked (kept shot) or handleImageClicked (discarded
            // shot) re-enables it.
            case R.id.camera_click_img:
                handleCameraTutorial();
                if (cameraView != null) {
                    if (!cameraView.isCameraOpened()) {
                        cameraView.start();
                    }
                    isCapturePending = true;
                    cameraView.takePicture();
                    disableCameraClick();
                }
                break;
            case R.id.flash_img:
                setCameraFlash();
                break;
            case R.id.toggle_camera_img:
                setCameraFacing();
                break;
            case R.id.close_btn:
                onBackPressed();
                break;
            // Only the current count goes to the host here, not the list itself.
            case R.id.add_photo_default_img:
                Bundle bundle = new Bundle();
                bundle.putInt("images_selected_count", imageCount);
                if(actionListener != null) {
                    actionListener.onCameraAction(102, bundle);
                }
                break;

            // Preview opens only with at least one image and an AddItemFolderActivity host.
            case R.id.images_rl:
                if (!imageList.isEmpty() && getActivity() != null && getActivity() instanceof AddItemFolderActivity) {
                    launchPreviewFragment();
                }
                break;
            // Next and Skip take the same path.
            case R.id.txt_next:
            case R.id.skip:
                launchItemFragment();
                break;
            case R.id.btn_enable_camera_permission:
                if (callback != null)
                    callback.openAppPermission(11);
                break;
        }
    }

    /**
     * launch preview fragment
     */
    private void launchPreviewFragment() {
        // The arguments bundle is changed in place and handed on, so the list written here also
        // stays in this fragment's arguments.
        Bundle bundle = getArguments();
        if (imageList.contains(getString(2131755066))) {
            imageList.remove(getString(2131755066));
        }
        bundle.putStringArrayList("images_list", (ArrayList<String>) imageList);
        if(actionListener != null) {
            actionListener.onCameraAction(100, bundle);
        }
    }

    /**
     * hide the snap photo tutorial and show the next button tutorial once
     */
    private void handleCameraTutorial() {
        // Swaps the snap-photo hint for the tap-next hint on the first shutter tap, at most once.
        if (!preferenceUtils.getBooleanPreference("tutorialScreenStatus")
                && !preferenceUtils.getBooleanPreference("nextButtonStatus")) {
            snapPhoto.setVisibility(View.GONE);
            tapNext.setVisibility(View.VISIBLE);
            preferenceUtils.setBooleanPreference("nextButtonStatus", true);
        }
    }

    /**
     * launch item fragment on next button click
     */
    private void launchItemFragment() {
        // Set only while a capture is in flight, so that capture is discarded by handleImageClicked.
        isNextClicked = isCapturePending;
        // A Next tap with no capture in flight sets isNextClicked to false, so an earlier true
        // value does not discard a later photo.
        Bundle bundle = getArguments();
        Timber.d("ItemDetailFragment Bundle Key Images " + imageList);
        bundle.putStringArrayList("images_list", (ArrayList<String>) imageList);
        bundle.putInt("mtype", entityType);
        bundle.putBoolean("imageFromPreview", isFromPreview);
        if(actionListener != null) {
            actionListener.onCameraAction(101, bundle);
        }
        if (!preferenceUtils.getBooleanPreference("tutorialScreenStatus")) {
            tapNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the close button share the same pop logic.
        popBackStack();
    }

    /**
     * pop backstack on back btn or close
     */
    private void popBackStack() {
        // A child back stack entry is popped first; otherwise the host is cast to
        // AddItemFolderActivity, so any other host type would throw ClassCastException.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        } else if (getActivity() != null) {
            ((AddItemFolderActivity) getActivity()).setBundleResultAndBackpress();
        }
    }

    /**
     * set camera flash based on the flash value
     */
    private void setCameraFlash() {
        Drawable drawable;
        // The icon follows the value held before the change: 3, 1 and any other value each map to
        // a different drawable, and the manager's return value becomes the next flash value.
        if (flash == 3) {
            drawable = ContextCompat.getDrawable(getContext(), 2131231059);
        } else if (flash == 1) {
            drawable = ContextCompat.getDrawable(getContext(), 2131231058);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), 2131231057);
        }
        flashImg.setImageDrawable(drawable);
        flash = cameraManager.setCameraFlash(flash, cameraView);
    }

    /**
     * set camera facing
     */
    private void setCameraFacing() {
        // CameraManager switches the facing on the view and returns the new state, which is stored
        // for the next toggle.
        isFrontFacing = cameraManager.setFrontFacing(isFrontFacing, cameraView);
    }

    /**
     * unregister broadcast
     */
    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * register broadcast
     */
    private void registerBroadcast() {
        // Five actions are registered here, and onReceive sends each to one handler.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("images_selected");
        intentFilter.addAction("image_deleted");
        intentFilter.addAction("image_clicked");
        intentFilter.addAction("default_icon_selected");
        intentFilter.addAction("add_another_item");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * camera callback handling camera open/close and captured pictures
     */
    private CameraView.Callback cameraCallback = new CameraView.Callback() {
        WeakReference<CameraFragment> weakSelf = new WeakReference<>(CameraFragment.this);

        @Override
        public void onCameraOpened(CameraView cameraView) {
            CameraFragment self = weakSelf.get();
            if (self != null) {
                self.hideKeyboardIfVisible();
                // A camera that reopens at 8 photos keeps the shutter disabled.
                if (imageCount == 8)
                    disableCameraClick();
                else
                    enableCameraClick();
                enableCameraControls();
                // onStateUpdate must be non-null here; only newInstance sets it.
                onStateUpdate.onCameraOpened();
            }
            Timber.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            CameraFragment self = weakSelf.get();
            if (self != null) {
                // While the camera is closed, both the shutter and the flash/switch controls are
                // disabled.
                disableCameraClick();
                disableCameraControls();
            }
            Timber.d(TAG, "onCameraClosed");
        }

        /**
         * When picture is taken, this callback would be called with the image data.
         */
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Timber.d(TAG, "onPictureTaken " + data.length);
            handleImageClicked(data);
        }

        /**
         * action after clicking the image
         */
        private void handleImageClicked(byte[] data) {
            // Trace: shutter tap sets isCapturePending, Next tap copies it into isNextClicked, and
            // the late callback takes the else branch, which resets the flag, re-enables the
            // shutter and keeps imageCount and the bytes unused. A capture that arrives after the
            // fragment is detached takes the same branch.
            isCapturePending = false;
            if (isAdded() && !isNextClicked) {
                // The count goes up here, before the image is saved; with 7 photos a capture makes
                // it 8 and locks the shutter.
                imageCount++;
                sendImageCount();
                if (imageCount == 8)
                    disableCameraClick();
                blinkScreen();
                // The returned handler is kept for the next capture and for stopCamera; the cast
                // requires a BaseActivity host.
                cameraBackgroundHandler = cameraManager.handleOnImageClicked(data, cameraBackgroundHandler, ((BaseActivity) getActivity()));
            } else {
                isNextClicked = false;
                //enable camera click again as its disabled
                enableCameraClick();
            }
        }

        /**
         *
         * Method to blink the screen with a breif animation
         */
        private void blinkScreen() {
            // The preview dips to 0.8 alpha over 50 ms and returns to 1 over another 50 ms;
            // fillAfter holds each end state between the two steps.
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0.8f);
            fadeOutAnimation.setDuration(50);
            fadeOutAnimation.setFillAfter(true);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.8f, 1);
                    fadeInAnimation.setDuration(50);
                    fadeInAnimation.setFillAfter(true);
                    cameraView.startAnimation(fadeInAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            cameraView.startAnimation(fadeOutAnimation);
        }
    };

    /**
     * camera click is enabled.
     */
    private void enableCameraClick() {
        // Counterpart of disableCameraClick, restoring full alpha.
        cameraImg.setEnabled(true);
        cameraImg.setAlpha(1.0f);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the fragment is not added are ignored.
            if (!isAdded() || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "images_selected")) {
                handleImagesFromGallery(intent);
            } else if (TextUtils.equals(action, "image_deleted")) {
                handleImageDeleted(intent);
            } else if (TextUtils.equals(action, "image_clicked")) {
                handleOnImageClicked(intent);
            } else if (TextUtils.equals(action, "default_icon_selected")) {
                handleDefaultIconsSelected(intent);
            } else if (TextUtils.equals(action, "add_another_item")) {
                handleAddAnotherItem();
            }
        }

        // imageCount was already raised in handleImageClicked, so this only checks the limit and
        // appends the reported image_url without counting it again.
        private void handleOnImageClicked(Intent intent) {
            if (intent != null) {
                // enable the camera click if total photos count is < 8
                if (imageCount == 8)
                    disableCameraClick();
                else
                    enableCameraClick();
                String url = intent.getStringExtra("image_url");
                imageList.add(url);
                setImageUrl(url);
            }
        }

        // The list is rebuilt from the sender's copy with the placeholder removed, and the count
        // becomes its size; example: 5 entries including the placeholder give a count of 4, with
        // the 4th shown as thumbnail. An empty result sets the count to 0 and clears the
        // thumbnail.
        private void handleImageDeleted(Intent intent) {
            Timber.d("ItemDetailFragment Bundle Key Images " + imageList);
            List<String> images = intent.getStringArrayListExtra("images_list");
            imageList = new ArrayList<>();
            if (images != null) {
                if (images.contains(getString(2131755066))) {
                    images.remove(getString(2131755066));
                }
                if (!images.isEmpty()) {
                    imageList.addAll(images);
                    imageCount = images.size();
                    // setting the last image as the url to display its preview.
                    String url = imageList.get(imageCount - 1);
                    setImageUrl(url);
                } else {
                    imageCount = 0;
                    setImageUrl("");
                }
            }
            // enable the camera click if total photos count is < 8
            if (imageList.size() < 8) {
                enableCameraClick();
            }
            sendImageCount();
        }

        // Gallery picks are appended and counted, and the last one becomes the thumbnail; example:
        // 5 existing plus 3 picks gives 8 and disables the shutter.
        private void handleImagesFromGallery(Intent intent) {
            List<String> selectedImages = intent.getStringArrayListExtra("gallery_images");
            if (!selectedImages.isEmpty()) {
                imageList.addAll(selectedImages);
                imageCount = imageCount + selectedImages.size();
                String url = selectedImages.get(selectedImages.size() - 1);
                setImageUrl(url);
                if (imageCount == 8) {
                    disableCameraClick();
                }
            }
            sendImageCount();
        }

        // Same steps as the gallery handler, fed from the "default_icons" extra.
        private void handleDefaultIconsSelected(Intent intent) {
            List<String> selectedImages = intent.getStringArrayListExtra("default_icons");
            if (!selectedImages.isEmpty()) {
                imageList.addAll(selectedImages);
                imageCount = imageCount + selectedImages.size();
                String url = selectedImages.get(selectedImages.size() - 1);
                setImageUrl(url);
                if (imageCount == 8) {
                    disableCameraClick();
                }
            }
            sendImageCount();
        }

        // Starts an empty set for the next item: list, count and thumbnail cleared, shutter
        // enabled, and the zero count broadcast.
        private void handleAddAnotherItem() {
            imageList = new ArrayList<>();
            imageCount = 0;
            setImageUrl("");
            enableCameraClick();
            sendImageCount();
        }
    };

    /**
     * Setting the image preview url to custom image view.
     */
    private void setImageUrl(String url) {
        // A non-zero id means the string names a drawable resource, which is shown directly;
        // otherwise the string is passed to UiUtils.setRectangularImage along with another
        // drawable resource id.
        int resId = UiUtils.getDrawableResId(getContext(), url);
        if (resId == 0) {
            UiUtils.setRectangularImage(getActivity().getApplicationContext(), photoImg, url, 2131231123);
        } else {
            photoImg.setImageResource(resId);
        }
        if (imageList != null)
            removeDefaultAddPhotoString(imageList);
        txtCount.setText(String.valueOf(imageCount));
        // Once an image is set, the Next label switches from the text set in setTitle to another
        // string resource.
        txtNext.setText(getString(2131755442));
    }

    /**
     * show camera permission view
     */
    public void showCameraPermission() {
        // Called by the host to show the permission prompt and report the denial through
        // OnStateUpdate.
        cameraPermission.setVisibility(View.VISIBLE);
        onStateUpdate.onCameraPermissionDenied();
    }

    /**
     * start or stop the camera as the fragment becomes visible or hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible page hides the keyboard and starts the camera if it may; a hidden page stops
        // it and clears isCameraEnabled so it can be started again.
        if (isVisibleToUser) {
            hideKeyboardIfVisible();
            checkCameraPermission();
        } else {
            if (cameraView != null) {
                isCameraEnabled = false;
                cameraView.stop();
            }
        }
    }

    /**
     * keep the keyboard hidden even when the screen loads.
     */
    private void hideKeyboardIfVisible() {
        Activity activity = getActivity();
        if (activity != null) {
            UiUtils.hideKeyboard(getActivity().getCurrentFocus());
        }
    }

    /**
     * remove default add photo string
     */
    private void removeDefaultAddPhotoString(List<String> qData) {
        // List.remove(Object) drops only the first matching entry, and imageCount goes down by one
        // but never below zero.
        if (!Utils.isEmpty(qData)) {
            if (qData.contains(getString(2131755066))) {
                qData.remove(getString(2131755066));
                if (imageCount > 0) {
                    imageCount--;
                }
            }
        }
    }

    /**
     * Returns the live list, so changes made by the caller are seen here.
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Lets the host react when the camera opens and when the permission prompt is shown.
     */
    public interface OnStateUpdate {
        void onCameraOpened();

        void onCameraPermissionDenied();
    }
}
