/*
 * Hosts the add-or-edit flow for an item or folder in the single R.id.container slot and decides
 * on first creation whether to show AddItemFolderFragment or hand off to the item detail screen.
 * Each launch path receives the same bundle, which prepareBundle copies from the incoming intent.
 * The hosted fragments call back through onCameraAction to push preview, default-icon or detail
 * steps. Camera and storage permission results, whether from the system dialog or from the app
 * settings screen, are forwarded to the visible AddItemFolderFragment. Back presses go to the
 * visible fragment first and fall back to normal activity back handling.
 */
package com.norretec.mythings.features.additem.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import com.norretec.mythings.R;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.norretec.mythings.features.additem.callback.AppPermissionCallback;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.additem.fragments.AddItemFolderFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.PreviewFragment;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.CameraFragmentActionListener;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class AddItemFolderActivity extends BaseActivity
        implements AppPermissionCallback, CameraFragmentActionListener, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    /**
     * Read from the "preserve_activity" extra; when true, the detail step returns a result to the
     * caller instead of opening ItemDetailActivity.
     */
    private boolean holdActivityInstance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fragment injector field is set before any
        // fragments restored by super.onCreate ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additem_folder);
        if (getIntent() != null) {
            Bundle bundle = prepareBundle();
            boolean isFromEdit = getIntent().getBooleanExtra("is_from_edit", false);
            // Read before the saved-state check so that a recreated activity still knows whether
            // to return a result.
            holdActivityInstance = getIntent().getBooleanExtra("preserve_activity", false);
            // On recreation the fragment manager has already restored the container, so adding a
            // fragment again would stack a duplicate.
            if (savedInstanceState != null) {
                return;
            }
            String action = getIntent().getAction();
            // Both the "add_photo" action and the plain case open AddItemFolderFragment; the edit
            // route is taken only for an edit intent without that action.
            if (action != null && action.equals("add_photo")) {
                launchAddItemFolderFragmentNewInstance(bundle);
            } else if (isFromEdit) {
                launchItemDetailFragment(bundle);
            } else {
                launchAddItemFolderFragmentNewInstance(bundle);
            }
        }
    }

    private void launchAddItemFolderFragmentNewInstance(Bundle bundle) {
        changeFragmentWithoutBackStack(AddItemFolderFragment.newInstance(bundle), AddItemFolderFragment.TAG);
    }


    /**
     * Adds no fragment: it starts ItemDetailActivity, or, when holdActivityInstance is set,
     * finishes with RESULT_OK carrying the bundle.
     */
    public void launchItemDetailFragment(Bundle bundle) {
        if (!holdActivityInstance) {
            ItemDetailActivity.startItemDetailActivity(this, bundle);
        } else {
            setResultAndFinish(bundle);
        }
    }

    public void setResultAndFinish(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // Calls the superclass back handling directly, skipping this class's override, so visible
        // fragments cannot intercept the finish.
        super.onBackPressed();
    }

    public void setBundleResultAndBackpress() {
        setResultAndFinish(prepareBundle());
    }

    /**
     * Missing extras fall back to 0 for the ints and false for the booleans, while the two strings
     * and the image list stay null. The bundle is the single carrier passed to every fragment and
     * result this activity produces.
     */
    private Bundle prepareBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("mtype", getIntent().getIntExtra("mtype", 0));
        bundle.putInt("level", getIntent().getIntExtra("level", 0));
        bundle.putString("parentId", getIntent().getStringExtra("parentId"));
        bundle.putBoolean("is_from_edit", getIntent().getBooleanExtra("is_from_edit", false));
        bundle.putBoolean("fromSearch", getIntent().getBooleanExtra("fromSearch", false));
        bundle.putString("node_id", getIntent().getStringExtra("node_id"));
        bundle.putStringArrayList("images_list", getIntent().getStringArrayListExtra("images_list"));
        bundle.putBoolean("imageFromPreview", getIntent().getBooleanExtra("imageFromPreview", false));
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100: camera permission request, 101: storage permission request
        if ((requestCode == 100
                || requestCode == 101)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleOnCameraGranted();
        } else {
            handleOnPermissionDenied();
        }
    }

    private void handleOnPermissionDenied() {
        Fragment fragment = getCurrVisibleFragment();
        // Does nothing when another fragment is visible, so the denial is not shown.
        if (fragment != null && fragment instanceof AddItemFolderFragment) {
            ((AddItemFolderFragment) fragment).showPermissionNotGranted();
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before dispatch so it does not stay open over the fragment being
        // returned to.
        Utils.hideKeyBoard(this);
        Fragment fragment = getCurrVisibleFragment();
        // This check comes first, so a fragment that implements OnBackPressedListener handles back
        // itself even if it is also a grid or preview fragment.
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else if (fragment instanceof ItemGridImageFragment) {
            handleOnGridBackpressed(fragment);
        } else if (fragment instanceof ItemPreviewFragment) {
            handleOnPreviewBackpressed(fragment);
        } else {
            // Pending transactions are flushed so the default back handling sees the current back
            // stack.
            getSupportFragmentManager().executePendingTransactions();
            super.onBackPressed();
        }
    }


    private void handleOnGridBackpressed(Fragment baseFragment) {
        // When the user got here by tapping add, every pushed fragment is unwound back to
        // AddItemFolderFragment; otherwise the default back handling runs.
        if (((ItemGridImageFragment) baseFragment).isAddClicked()) {
            popBackstack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * For each fragment that is not an AddItemFolderFragment, removes it synchronously and then
     * pops one back-stack entry. For example, with AddItemFolderFragment, PreviewFragment and
     * DefaultIconFragment present, two removals and two pops run, leaving AddItemFolderFragment.
     */
    private void popBackstack() {
        if (getSupportFragmentManager() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment selectedFrag : fragments) {
                    if (!(selectedFrag instanceof AddItemFolderFragment)) {
                        getSupportFragmentManager().beginTransaction().remove(selectedFrag).commitNow();
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                }
            }
        }
    }

    private void handleOnPreviewBackpressed(Fragment baseFragment) {
        if (((ItemPreviewFragment) baseFragment).isAddClicked()) {
            popBackstack();
        } else {
            super.onBackPressed();
        }
    }

    private void handleOnCameraGranted() {
        Fragment fragment = getCurrVisibleFragment();
        if (fragment != null && fragment instanceof AddItemFolderFragment) {
            ((AddItemFolderFragment) fragment).setPermissionGranted();
        }
    }

    private Fragment getCurrVisibleFragment() {
        return FragmentUtil.getCurrentVisibleFragment(this, R.id.container);
    }

    public void changeFragmentWithoutBackStack(BaseFragment baseFragment, String fragmentName) {
        FragmentUtil.replaceFragmentWithoutBackStack(this, R.id.container, baseFragment, fragmentName);
    }

    /**
     * Unlike changeFragmentWithoutBackStack, which replaces the container's contents, this adds on
     * top with a back-stack entry, so back removes it again.
     */
    public void addFragment(BaseFragment baseFragment) {
        FragmentUtil.addFragmentWithBackStack(this, R.id.container, baseFragment);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * The type doubles as the request code, so onActivityResult can tell which permission the user
     * went to change.
     */
    @Override
    public void openAppPermission(int type) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package-scheme Uri for this app so the settings screen opens on its details
        // page.
        Uri uri = Uri.fromParts(getString(R.string.package_string), getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10: returned from storage settings, 11: returned from camera settings
        if (requestCode == 10) {
            // The settings screen returns no grant result, so the permission is checked again
            // here. Both the storage and camera cases notify the fragment through the same granted
            // path.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                handleOnCameraGranted();
            }
        } else if (requestCode == 11) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                handleOnCameraGranted();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraAction(int fragmentType, Bundle bundle) {
        // 100 opens the image preview only if images are present, 101 leaves for the detail step,
        // 102 pushes the default icon picker, and any other value is ignored.
        switch (fragmentType) {
            case 100:
                validateAndLaunch(bundle);
                break;
            case 101:
                launchItemDetailFragment(bundle);
                break;
            case 102:
                addFragment(DefaultIconFragment.newInstance(bundle));
                break;
            default:
                break;
        }
    }

    private void validateAndLaunch(Bundle bundle) {
        // A null bundle, a missing list or an empty list opens nothing.
        if (bundle != null) {
            List<String> urls = bundle.getStringArrayList("images_list");
            if (urls != null && !urls.isEmpty()) {
                addFragment(PreviewFragment.newInstance(bundle));
            }
        }

    }
}
