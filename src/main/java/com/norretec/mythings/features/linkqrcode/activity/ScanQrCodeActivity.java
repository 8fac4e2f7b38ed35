/*
 * Hosts the scan fragment and serves it: injects itself, adds the fragment once from its extras,
 * passes back presses to the fragment when it wants them, and opens app settings on its request.
 * Injection runs before super.onCreate so that fragments restored there can already get their
 * injector.
 */
package com.norretec.mythings.features.linkqrcode.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.AppPermissionCallback;
import com.norretec.mythings.features.additem.callback.OnBackPressedListener;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.utils.FragmentUtil;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts ScanQrCodeFragment for linking a label to the item in "node_id" or, with "isFromSearch",
 * for scan to search. The fragment sets the result and finishes.
 */
public class ScanQrCodeActivity extends AppCompatActivity
        implements AppPermissionCallback, HasSupportFragmentInjector {

    /**
     * Filled by AndroidInjection.inject and handed out by supportFragmentInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            FragmentUtil.addFragmentWithoutBackStack(this, R.id.container,
                    ScanQrCodeFragment.newInstance(getIntent().getStringExtra("node_id"), false, null,
                            getIntent().getBooleanExtra("isFromSearch", false)));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentUtil.getCurrentVisibleFragment(this, R.id.container);
        // A fragment implementing OnBackPressedListener takes the press instead of the default
        // back handling.
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens this app's system settings, where the camera permission can be granted.
     */
    @Override
    public void openAppPermission(int type) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The scheme comes from the package_string resource and the rest is this app's package
        // name; type becomes the request code of the result.
        intent.setData(Uri.fromParts(getString(R.string.package_string), getPackageName(), null));
        startActivityForResult(intent, type);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
