/*
 * Runs a camera scanner screen that turns a scanned code into either a label result or a barcode
 * lookup. handleResult sends QR text to the view model for label parsing and any other format to a
 * barcode request. The two LiveData observers set up in onCreate then pick a UI state (link button
 * enabled or disabled, found-item text) or return the result. In add-item mode the result goes to
 * AddItemFolderActivity inside the arguments bundle with the image list; otherwise it goes back to
 * the calling activity with RESULT_OK. The camera starts only for a user with both an access token
 * and an email and with camera permission, and it stops in onPause and onStop. Flash, autofocus
 * and camera id survive recreation through the saved state.
 */
package com.norretec.mythings.features.linkqrcode.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norretec.mythings.R;
import com.norretec.mythings.R2;
import com.norretec.mythings.custom.NorretecLabelCustomView;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.callback.AppPermissionCallback;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.linkqrcode.viewmodel.ScanQrCodeViewModel;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.managers.MarshmallowPermissionManager;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import timber.log.Timber;

public class ScanQrCodeFragment extends BaseFragment implements OnBackPressedListener,
        ZXingScannerView.ResultHandler {

    /**
     * Camera settings used by enableScanner and written in onSaveInstanceState; setCameraFacing
     * toggles cameraId between -1 and 1.
     */
    private boolean flash;
    private boolean autoFocus = true;
    private int cameraId = -1;
    private ZXingScannerView scannerView;
    /**
     * Read from the "node_id" argument in onViewCreated and compared with a scanned label's node
     * id to choose between the link and mismatch UIs.
     */
    private String nodeId;
    private boolean isFromAddItem;
    @BindView(R2.id.linear_layout_buttons)
    LinearLayout llButtons;
    @BindView(R2.id.button_link)
    Button btnLink;
    @BindView(R2.id.text_view_found_item)
    TextView tvFoundItem;
    @BindView(R2.id.norretec_label_custom_view)
    NorretecLabelCustomView norretecLabelCustomView;
    @BindView(R2.id.button_rescan)
    Button btnRescan;
    @BindView(R2.id.text_view_skip)
    TextView tvSkip;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_text_view_title)
    TextView txtToolbarTitle;
    @BindView(R2.id.img_switch_camera)
    ImageView imgSwitchCamera;
    @BindView(R2.id.img_toolbar_close)
    ImageView imgToolbarClose;
    @BindView(R2.id.img_flash)
    ImageView imgFlash;
    @BindView(R2.id.toolbar_text_view_next)
    TextView txtToolbarNext;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @Inject
    ScanQrCodeViewModelFactory scanQrCodeViewModelFactory;
    private ScanQrCodeViewModel scanQrCodeViewModel;
    /**
     * Latest label from the view model. onViewCreated sets it to an empty model, so button_link
     * has a non-null value to send before any scan.
     */
    private NorretecLabelModel norretecLabel;
    private AppPermissionCallback callback;
    @Inject
    PreferenceUtils preferenceUtils;
    @BindView(R2.id.linear_layout_get_plus_user)
    FrameLayout frameLayoutGetPlusUser;
    @BindView(R2.id.button_get_plus)
    Button btnGetPlus;
    @BindView(R2.id.relative_layout_camera_access)
    RelativeLayout relativeLayoutCameraAccess;
    @BindView(R2.id.text_view_enable_camera_permission)
    TextView enableCameraPermission;
    private boolean isFromSearch;
    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;
    /**
     * Images handed on to the item detail screen. Each launch method casts it to ArrayList, so a
     * list passed to setImagesList must be an ArrayList.
     */
    private List<String> imagesList = new ArrayList<>();

    public ScanQrCodeFragment() {
        // required empty constructor
    }

    /**
     * The keys written here must match those read in onViewCreated and by the launch methods; the
     * nested "arguments" bundle is the one later extended and forwarded.
     */
    public static ScanQrCodeFragment newInstance(String nodeId, boolean isFromAddItem, Bundle arguments, boolean isFromSearch) {
        Bundle args = new Bundle();
        args.putString("node_id", nodeId);
        args.putBoolean("isFromAddItem", isFromAddItem);
        args.putBundle("arguments", arguments);
        args.putBoolean("isFromSearch", isFromSearch);
        ScanQrCodeFragment fragment = new ScanQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * updateSkipButtonState does nothing while the views are unbound or the list is empty.
     */
    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
        updateSkipButtonState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The scanner is built in code and added to content_frame, so scannerView exists for every
        // later lifecycle call.
        View rootView = inflater.inflate(2131492995, container, false);
        bindView(rootView);
        ViewGroup contentFrame = rootView.findViewById(R.id.content_frame);
        scannerView = new ZXingScannerView(getActivity());
        contentFrame.addView(scannerView);

        // Without saved state, the defaults (flash off, autofocus on, camera -1) match the keys
        // and fallback values used below.
        if (savedInstanceState != null) {
            flash = savedInstanceState.getBoolean("FLASH_STATE", false);
            autoFocus = savedInstanceState.getBoolean("AUTO_FOCUS_STATE", true);
            cameraId = savedInstanceState.getInt("CAMERA_ID", -1);
        } else {
            flash = false;
            autoFocus = true;
            cameraId = -1;
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("FLASH_STATE", flash);
        outState.putBoolean("AUTO_FOCUS_STATE", autoFocus);
        outState.putInt("CAMERA_ID", cameraId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already injected the factory, because it runs before onCreate. Both
        // observers are tied to this fragment's lifecycle.
        scanQrCodeViewModel = ViewModelProviders.of(this, scanQrCodeViewModelFactory).get(ScanQrCodeViewModel.class);
        // SUCCESS with non-null data goes to the success handler, and ERROR goes to the error
        // handler even when its data is null. Any other status is ignored.
        scanQrCodeViewModel.getNorretecLabelMutableLiveData().observe(this, norretecLabelModelResource -> {
            if (norretecLabelModelResource != null) {
                if (norretecLabelModelResource.status.equals(Status.SUCCESS)) {
                    norretecLabel = norretecLabelModelResource.data;
                    if (norretecLabel != null) {
                        onSuccessOfParsingQrLabelData(norretecLabel);
                    }
                } else if (norretecLabelModelResource.status.equals(Status.ERROR)) {
                    onErrorOfParsingQrLabelData(norretecLabelModelResource);
                }
            }
        });
        scanQrCodeViewModel.getBarcodeMutableLiveData().observe(this, getBarcodeObserver());
    }

    /**
     * When both ids are set and equal, or when either is empty, the label is shown through
     * showScannedQrLabel. Two different non-empty ids, for example nodeId "A" and label "B", show
     * the label with the link button disabled.
     */
    private void onSuccessOfParsingQrLabelData(NorretecLabelModel norretecLabelModel) {
        if (!TextUtils.isEmpty(norretecLabelModel.getNodeId())
                && !TextUtils.isEmpty(nodeId)
                && norretecLabelModel.getNodeId().equals(nodeId)) {
            showScannedQrLabel(norretecLabelModel, isFromSearch);
        } else if (!TextUtils.isEmpty(norretecLabelModel.getNodeId())
                && !TextUtils.isEmpty(nodeId)) {
            norretecLabelCustomView.setVisibility(View.VISIBLE);
            norretecLabelCustomView.setNorretecLabel(norretecLabelModel);
            llButtons.setVisibility(View.VISIBLE);
            btnLink.setText(getString(2131755733));
            btnLink.setEnabled(false);
            disableQRLinkButton();
            tvFoundItem.setVisibility(View.VISIBLE);
            tvFoundItem.setText(getString(2131755261));
        } else if (TextUtils.isEmpty(nodeId)) {
            showScannedQrLabel(norretecLabelModel, isFromSearch);
        } else {
            showScannedQrLabel(norretecLabelModel, isFromSearch);
        }

    }

    /**
     * Only the text colour changes here; callers set the enabled state themselves.
     */
    private void disableQRLinkButton() {
        btnLink.setTextColor(ContextCompat.getColor(getContext(), 2131099890));
    }

    private void enableQRLinkButton() {
        btnLink.setTextColor(ContextCompat.getColor(getContext(), 2131099885));
    }

    /**
     * The checks run in order. In search mode outside add-item, a non-empty message shows a
     * disabled button. When both ids are set, a match gives the link UI and a mismatch gives the
     * error UI. Every other case gives the link UI.
     */
    private void onErrorOfParsingQrLabelData(Resource<NorretecLabelModel> norretecLabelModelResource) {
        norretecLabel = norretecLabelModelResource.data;

        if (!TextUtils.isEmpty(norretecLabelModelResource.message) && isFromSearch && !isFromAddItem) {
            tvFoundItem.setVisibility(View.VISIBLE);
            tvFoundItem.setText(getString(2131755254));
            norretecLabelCustomView.setVisibility(View.VISIBLE);
            norretecLabelCustomView.setNorretecLabel(norretecLabelModelResource.data);
            llButtons.setVisibility(View.VISIBLE);
            btnLink.setText(2131755772);
            btnLink.setEnabled(false);
        } else if (!TextUtils.isEmpty(nodeId) &&
                !TextUtils.isEmpty(norretecLabel.getNodeId())) {
            if (norretecLabel.getNodeId().equals(nodeId)) {
                showLinkQrlabelUi(norretecLabel);
            } else {
                showErrorQrlabelUi(norretecLabel);
            }
        } else if (!TextUtils.isEmpty(nodeId)) {
            showLinkQrlabelUi(norretecLabel);
        } else if (TextUtils.isEmpty(nodeId)) {
            showLinkQrlabelUi(norretecLabel);
        } else if (isFromAddItem){
            showLinkQrlabelUi(norretecLabel);
        } else {
            showErrorQrlabelUi(norretecLabel);
        }
    }

    /**
     * Shows the label with the link button enabled and coloured as active, so the user can confirm
     * the link.
     */
    private void showLinkQrlabelUi(NorretecLabelModel norretecLabel) {
        norretecLabelCustomView.setVisibility(View.VISIBLE);
        norretecLabelCustomView.setNorretecLabel(norretecLabel);
        llButtons.setVisibility(View.VISIBLE);
        btnLink.setEnabled(true);
        btnLink.setText(getString(2131755766));
        enableQRLinkButton();
    }

    /**
     * Same result as the mismatch branch of onSuccessOfParsingQrLabelData: the label is shown, but
     * the button cannot be pressed.
     */
    private void showErrorQrlabelUi(NorretecLabelModel norretecLabel) {
        llButtons.setVisibility(View.VISIBLE);
        btnLink.setEnabled(false);
        btnLink.setText(getString(2131755733));
        disableQRLinkButton();
        norretecLabelCustomView.setVisibility(View.VISIBLE);
        norretecLabelCustomView.setNorretecLabel(norretecLabel);
        tvFoundItem.setVisibility(View.VISIBLE);
        tvFoundItem.setText(getString(2131755261));
    }

    /**
     * Uses the same account check as onResume but ignores isFromAddItem, so it can start the
     * camera when onResume skips it in add-item mode.
     */
    public void enableScannerView() {
        if (!preferenceUtils.getAccessToken().isEmpty() && !preferenceUtils.getEmailId().isEmpty()) {
            checkPermissionAndEnableScanner();
        }
    }

    /**
     * The button starts enabled. Search mode outside add-item writes a title into the button and
     * the found text. Add-item mode or an empty nodeId disables the button. Any other case keeps
     * it enabled with the link text. Titles come from the norretecLabel field, which the observer
     * set just before this call.
     */
    private void showScannedQrLabel(NorretecLabelModel norretecLabel, boolean isFromSearch) {
        norretecLabelCustomView.setVisibility(View.VISIBLE);
        norretecLabelCustomView.setNorretecLabel(norretecLabel);
        llButtons.setVisibility(View.VISIBLE);
        btnLink.setEnabled(true);
        if (isFromSearch && !isFromAddItem) {
            tvFoundItem.setVisibility(View.VISIBLE);
            tvFoundItem.setText(getString(2131755261));
            // Label type "pre" takes the node title; every other type takes the label's own title.
            if (norretecLabel.getLabelType().equals("pre")) {
                btnLink.setText(getButtonLinkContent(this.norretecLabel.getNodeTitle()));
                tvFoundItem.setText(getFoundItemText(this.norretecLabel.getIsLeafItem(),this.norretecLabel.getNodeTitle()));
            } else {
                btnLink.setText(getButtonLinkContent(this.norretecLabel.getTitle()));
                tvFoundItem.setText(getFoundItemText(this.norretecLabel.getIsLeafItem(),this.norretecLabel.getTitle()));
            }

        } else if (isFromAddItem || TextUtils.isEmpty(nodeId)) {
            tvFoundItem.setVisibility(View.VISIBLE);
            tvFoundItem.setText(getString(2131755261));
            btnLink.setText(2131755733);
            btnLink.setEnabled(false);
        } else {
            btnLink.setText(getString(2131755766));
        }
    }
    /**
     * Puts the title in quotes after a prefix string; for example, prefix P and title Box give P
     * "Box".
     */
    private String getButtonLinkContent(String title){
 return   String.format("%s \"%s\"", getString(2131755810),title);
    }
    /**
     * isLeaf 0 selects one format string and any other value selects the other; the title is the
     * single format argument.
     */
    private String getFoundItemText(int isLeaf ,String title){
        String format = isLeaf==0? getString(2131755750):getString(2131755751);
        return String.format(format,title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        if (context instanceof AppPermissionCallback) {
            callback = (AppPermissionCallback) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        norretecLabel = new NorretecLabelModel();
        txtToolbarTitle.setText(2131755699);
        // The arguments are read here, not in onCreate, so nodeId and the two flags keep their
        // defaults until the view exists.
        if (getArguments() != null) {
            nodeId = getArguments().getString("node_id");
            isFromAddItem = getArguments().getBoolean("isFromAddItem");
            isFromSearch = getArguments().getBoolean("isFromSearch");
        }
        if (isFromAddItem) {
            txtToolbarNext.setText(2131755631);
        }
        // The upgrade panel needs both values empty, while the camera needs both non-empty; with
        // only one of them empty, neither happens.
        if (preferenceUtils.getAccessToken().isEmpty() && preferenceUtils.getEmailId().isEmpty()) {
            frameLayoutGetPlusUser.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099880));
        } else {
            frameLayoutGetPlusUser.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleResult(Result result) {
        // A false result from parseNorretecUrl resumes the preview at once for another try.
        // Otherwise the next scan waits for rescanScanner. Non-QR formats show the progress bar,
        // which the barcode observer hides.
        if (result.getBarcodeFormat().equals(BarcodeFormat.QR_CODE)) {
            String norretecLabelUrl = result.getText();
            if (!scanQrCodeViewModel.parseNorretecUrl(norretecLabelUrl)) {
                rescanScanner();
            }
        } else {
            String scannedResult = result.getText();
            progressBar.setVisibility(View.VISIBLE);
            scanQrCodeViewModel.getBarcodeData(scannedResult);
        }
    }

    /**
     * Works on the list in place and removes only the first matching entry.
     */
    private void removeDefaultAddPhotoString(List<String> listOfImages) {
        if (!Utils.isEmpty(listOfImages) && listOfImages.contains(getString(2131755066))) {
            listOfImages.remove(getString(2131755066));
        }

    }

    /**
     * Stale found-item text is hidden on every resume. Outside add-item mode, the camera restarts
     * here after onPause stopped it.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideTextInfoAfterResume();
        if (!isFromAddItem) {
            if (!preferenceUtils.getAccessToken().isEmpty() && !preferenceUtils.getEmailId().isEmpty()) {
                checkPermissionAndEnableScanner();
            }
        }
    }

    private void hideTextInfoAfterResume() {
        if (tvFoundItem != null) {
            tvFoundItem.setVisibility(View.GONE);
        }
    }

    /**
     * Without permission nothing changes here; showPermissionDeniedScreen is called from
     * elsewhere. With permission, the result UI and the permission panel are hidden so only the
     * preview shows.
     */
    public void checkPermissionAndEnableScanner() {
        if (getActivity() != null && MarshmallowPermissionManager.checkCameraPermission(getActivity())) {
            Timber.d("enabling camera...");
            enableScanner();
            norretecLabelCustomView.setVisibility(View.GONE);
            llButtons.setVisibility(View.GONE);
            relativeLayoutCameraAccess.setVisibility(View.GONE);
        }
    }

    /**
     * The handler is set before startCamera, and the saved flash and autofocus values are applied
     * after it. An exception is only logged, and the caller still hides its views.
     */
    private void enableScanner() {
        try {
            scannerView.setResultHandler(this);
            scannerView.startCamera(cameraId);
            scannerView.setFlash(flash);
            scannerView.setAutoFocus(autoFocus);
            scannerView.setBorderColor(ContextCompat.getColor(getContext(), 2131099837));
            scannerView.setLaserEnabled(false);
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        // Releases the camera whenever the fragment leaves the foreground; onResume or
        // setUserVisibleHint starts it again.
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void onStop() {
        scannerView.stopCamera();
        super.onStop();
    }

    /**
     * Outside add-item mode, button_link returns the current label with RESULT_OK and finishes the
     * activity. In add-item mode it resumes scanning and forwards the label to the item detail
     * screen.
     */
    @OnClick({R2.id.img_flash, R2.id.img_switch_camera, R2.id.button_link, R2.id.button_rescan, R2.id.text_view_skip, R2.id.img_toolbar_close, R2.id.toolbar_text_view_next, R2.id.button_go_to_setting, R2.id.button_get_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_flash:
                setCameraFlash();
                break;
            case R.id.img_switch_camera:
                // The camera is stopped first, because setCameraFacing calls startCamera with the
                // new id.
                scannerView.stopCamera();
                setCameraFacing();
                break;
            case R.id.button_link:
                if (!isFromAddItem) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("norretecLabel", norretecLabel);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                } else {
                    rescanScanner();
                    launchItemFragmentFromScanningQrLabel(norretecLabel);
                }
                break;
            case R.id.button_rescan:
                rescanScanner();
                break;
            case R.id.text_view_skip:
                launchItemFragment();
                break;
            case R.id.img_toolbar_close:
                if (getActivity() != null) {
                    // AddItemFolderActivity handles closing through its own result-and-back
                    // method; any other host simply finishes.
                    if (getActivity() instanceof AddItemFolderActivity) {
                        ((AddItemFolderActivity) getActivity()).setBundleResultAndBackpress();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.toolbar_text_view_next:
                launchItemFragment();
                break;
            case R.id.button_go_to_setting:
                if (callback != null) {
                    callback.openAppPermission(11);
                }
                break;
            case R.id.button_get_plus:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Upgrade_Pressed", null);

                launchGuestAccountActivity();
                break;
            default:
                break;
        }
    }

    private void launchGuestAccountActivity() {
        Intent intent = new Intent(getActivity(), GuestAccountActivity.class);
        startActivity(intent);
    }


    /**
     * Requires non-null arguments and a host that is an AddItemFolderActivity. A missing nested
     * bundle means nothing happens.
     */
    private void launchItemFragment() {
        Bundle bundle = getArguments().getBundle("arguments");
        if (bundle != null) {
            removeDefaultAddPhotoString(imagesList);
            bundle.putStringArrayList("images_list", (ArrayList<String>) imagesList);
            ((AddItemFolderActivity) getActivity()).launchItemDetailFragment(bundle);
        }
    }

    private void launchItemFragmentFromScanningQrLabel(NorretecLabelModel norretecLabel) {
        Bundle bundle = getArguments().getBundle("arguments");
        if (bundle != null) {
            removeDefaultAddPhotoString(imagesList);
            bundle.putStringArrayList("images_list", (ArrayList<String>) imagesList);
            bundle.putParcelable("norretecLabel", norretecLabel);
            ((AddItemFolderActivity) getActivity()).launchItemDetailFragment(bundle);
        }
    }

    /**
     * The barcode photo is added only while fewer than 8 entries remain after the placeholder is
     * removed. For example, 7 images plus the placeholder become 7 and then 8, but 8 images stay
     * at 8.
     */
    private void launchItemFragmentFromScanningBarCode(BarcodeApiResponse barcodeApiResponse) {
        Bundle bundle = getArguments().getBundle("arguments");
        if (bundle != null) {
            removeDefaultAddPhotoString(imagesList);
            if (imagesList.size() < 8) {
                imagesList.add(barcodeApiResponse.getPhoto());
            }
            bundle.putStringArrayList("images_list", (ArrayList<String>) imagesList);
            bundle.putParcelable("barcodeResponse", barcodeApiResponse);
            ((AddItemFolderActivity) getActivity()).launchItemDetailFragment(bundle);
        }
    }


    /**
     * Cycles through three states of (autoFocus, flash) from the defaults: (true,false) to
     * (false,true) to (false,false) and back to (true,false). Each step changes one scanner
     * setting and swaps the icon.
     */
    private void setCameraFlash() {
        Drawable drawable;
        if (autoFocus) {
            autoFocus = !autoFocus;
            flash = !flash;
            drawable = ContextCompat.getDrawable(getContext(), 2131231059);
            scannerView.setAutoFocus(autoFocus);
            scannerView.setFlash(flash);
        } else {
            if (flash) {
                flash = !flash;
                drawable = ContextCompat.getDrawable(getContext(), 2131231058);
                scannerView.setFlash(flash);
            } else {
                autoFocus = !autoFocus;
                drawable = ContextCompat.getDrawable(getContext(), 2131231057);
                scannerView.setAutoFocus(autoFocus);
            }
        }
        imgFlash.setImageDrawable(drawable);
    }

    /**
     * Only -1 and 1 are handled; each toggles to the other and restarts the camera the caller
     * stopped.
     */
    private void setCameraFacing() {
        if (cameraId == -1) {
            cameraId = 1;
            scannerView.startCamera(cameraId);
        } else if (cameraId == 1) {
            cameraId = -1;
            scannerView.startCamera(cameraId);
        }
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy ");
        // Only the label observers are removed here; the barcode observer is removed by LiveData
        // when the lifecycle reaches DESTROYED.
        scanQrCodeViewModel.getNorretecLabelMutableLiveData().removeObservers(this);
        super.onDestroy();
    }

    /**
     * Any non-null resource hides the progress bar, whatever its status. SUCCESS or ERROR is acted
     * on only when data is non-null, so ERROR with null data just hides the spinner.
     */
    public Observer<Resource<BarcodeApiResponse>> getBarcodeObserver() {
        return resource -> {
            if (resource != null) {
                progressBar.setVisibility(View.GONE);
                BarcodeApiResponse barcodeApiResponse = resource.data;
                if (resource.status.equals(Status.SUCCESS) && barcodeApiResponse != null) {
                    onSuccessOfBarcodeApiResponse(barcodeApiResponse);
                } else if (resource.status.equals(Status.ERROR) && barcodeApiResponse != null) {
                    onErrorOfBarcodeApiResponse(barcodeApiResponse);
                }
            }
        };
    }

    /**
     * Outside add-item mode the barcode goes back to the caller. In add-item mode scanning
     * resumes, the item detail screen opens and an analytics event is recorded.
     */
    private void onSuccessOfBarcodeApiResponse(BarcodeApiResponse barcodeApiResponse) {
        if (!isFromAddItem) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("barcodeResponse", barcodeApiResponse);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        } else {
            if (barcodeApiResponse != null) {
                rescanScanner();
                launchItemFragmentFromScanningBarCode(barcodeApiResponse);
                firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Barcode_Scanned", null);
            }
        }
    }

    /**
     * Clears every result view before resuming the preview, so a new scan starts from a blank
     * screen.
     */
    private void rescanScanner() {
        norretecLabelCustomView.setVisibility(View.GONE);
        norretecLabelCustomView.destroyDrawingCache();
        llButtons.setVisibility(View.GONE);
        tvFoundItem.setVisibility(View.GONE);
        scannerView.resumeCameraPreview(this);
    }

    /**
     * In add-item mode, or when a nodeId is set, the error shows as a disabled button. Otherwise
     * the error response is still returned to the caller with RESULT_OK.
     */
    private void onErrorOfBarcodeApiResponse(BarcodeApiResponse barcodeApiResponse) {
        if (isFromAddItem || !TextUtils.isEmpty(nodeId)) {
            llButtons.setVisibility(View.VISIBLE);
            btnLink.setEnabled(false);
            btnLink.setText(2131755758);
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("barcodeResponse", barcodeApiResponse);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    /**
     * Pops a child fragment when one is stacked; otherwise it finishes the host activity.
     */
    private void popBackStack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * This can be called before onCreateView, hence the null check on scannerView. Becoming
     * hidden, or lacking the account values, stops the camera.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        hideTextInfoAfterResume();
        if (isVisibleToUser && !preferenceUtils.getAccessToken().isEmpty() && !preferenceUtils.getEmailId().isEmpty()) {
            checkPermissionAndEnableScanner();
        } else {
            if (scannerView != null) {
                scannerView.stopCamera();
            }
        }
    }

    /**
     * The panel is hidden again by checkPermissionAndEnableScanner once permission is granted.
     */
    public void showPermissionDeniedScreen() {
        relativeLayoutCameraAccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    /**
     * The size check runs before the placeholder is removed. For example, [placeholder, a, b]
     * shows "(2)", and a list holding only the placeholder shows "(0)".
     */
    private void updateSkipButtonState() {
        if (imagesList.size() > 0 && tvSkip != null && txtToolbarNext != null) {
            txtToolbarNext.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.GONE);
            removeDefaultAddPhotoString(imagesList);
            txtToolbarNext.setText(getString(2131755442) + " (" + imagesList.size() + ")");
        }
    }
}
