/*
 * Hosts the guest account screen. onCreate injects dependencies and shows GuestAccountFragment,
 * and the OnGuestAccountItemClick callbacks open the sign-in, sign-up or terms screens through
 * NavigationUtil. When a result arrives with request code 1000 or 1001 and RESULT_OK, the activity
 * writes the two merge dialog flags in PreferenceUtils and replaces itself with HomeActivity.
 */
package com.norretec.mythings.features.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norretec.mythings.R;
import com.norretec.mythings.features.account.accountinterface.OnGuestAccountItemClick;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Activity for displaying guest account section.
 * This class contains some components and methods to navigate guest account section.
 */
public class GuestAccountActivity extends BaseActivity
        implements OnGuestAccountItemClick, HasSupportFragmentInjector {

    @Inject DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    @Inject PreferenceUtils preferenceUtils;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so both @Inject fields are set before any fragment
        // restored during super.onCreate asks supportFragmentInjector for its injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_account);
        // Added without a back stack entry, so Back closes the activity rather than first removing
        // the fragment.
        FragmentUtil.addFragmentWithoutBackStack(this, R.id.container,
                GuestAccountFragment.newInstance());
    }

    @Override public void onSignInClicked() {
        NavigationUtil.launchSigninScreen(this);
    }

    @Override public void onTermsAndConditionClicked() {
        NavigationUtil.launchTermsActivity(this);
    }

    @Override public void onSignUpClicked() {
        NavigationUtil.launchSignupScreen(this);
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two codes act, and only with RESULT_OK; any other code or a cancelled result
        // leaves the screen as it is.
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    showMergeDialog(false);
                    launchAccountScreen();
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    showMergeDialog(true);
                    launchAccountScreen();
                }
                break;
            default:
        }
    }

    /**
     * The two flags are always written as opposites: true sets
     * show_merge_dialog_after_renew_subscription and clears MERGE_DIALOG, and false does the
     * reverse.
     */
    private void showMergeDialog(boolean condition) {
        preferenceUtils.setBooleanPreference("show_merge_dialog_after_renew_subscription",
                condition);
        preferenceUtils.setBooleanPreference("MERGE_DIALOG", !condition);
    }

    private void launchAccountScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP with NEW_TASK brings HomeActivity to the top and clears the activities above
        // it, and the finish below removes this guest screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("guestAccountStatus", true);
        startActivity(intent);
        finish();
    }
}
