/*
 * Hosts item-detail screens as fragments inside one container, starting with an ItemDetailFragment
 * built from the launching intent's extras. Other screens swap or stack fragments through
 * changeFragment and addFragment. Back navigation depends on which fragment is visible: a grid or
 * preview fragment whose add flag is set removes every fragment except ItemDetailFragment, and
 * every other case takes the default back behaviour. Fragment injection goes through the
 * dispatching injector field, which AndroidInjection must fill before super.onCreate.
 */
package com.norretec.mythings.features.additem.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.R;
import android.support.v4.app.Fragment;

import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class ItemDetailActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * supportFragmentInjector returns this injector so fragments in this activity can be injected.
     * It is only set after AndroidInjection.inject runs in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    /**
     * Copies the bundle into the new intent and then finishes the caller, so pressing back from
     * the detail screen does not return to the launching activity.
     */
    public static void startItemDetailActivity(@NonNull final Activity activity, @NonNull Bundle bundle) {
        final Intent itemDetailIntent = new Intent(activity, ItemDetailActivity.class);
        itemDetailIntent.putExtras(bundle);
        activity.startActivity(itemDetailIntent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection comes before super.onCreate because fragments restored during it may already
        // ask for supportFragmentInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(com.norretec.mythings.R.layout.activity_item_detail);

        // On recreation the FragmentManager restores the detail fragment by itself, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtil.replaceFragmentWithoutBackStack(this, R.id.container,
                    ItemDetailFragment.newInstance(getIntent().getExtras()), ItemDetailFragment.TAG);
        }
    }

    public void changeFragment(BaseFragment baseFragment) {
        FragmentUtil.replaceFragmentWithBackStack(this, R.id.container, baseFragment);
    }

    public void addFragment(BaseFragment baseFragment) {
        FragmentUtil.addFragmentWithBackStack(this, R.id.container, baseFragment);
    }

    private Fragment getCurrVisibleFragment() {
        return FragmentUtil.getCurrentVisibleFragment(this, R.id.container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1234 with RESULT_OK and non-null data is forwarded, and only when the
        // visible fragment is an ItemDetailFragment. super still receives every result.
        if (resultCode == RESULT_OK && data != null && requestCode == 1234) {
            final Fragment fragment = getCurrVisibleFragment();
            if (fragment != null && fragment instanceof ItemDetailFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, so it is dismissed whichever branch runs below.
        Utils.hideKeyBoard(this);
        final Fragment fragment = getCurrVisibleFragment();
        if (fragment instanceof ItemGridImageFragment) {
            handleOnGridBackPressed(fragment);
        } else if (fragment instanceof ItemPreviewFragment) {
            handleOnPreviewBackPressed(fragment);
        } else {
            // Pending transactions are executed first so the default back handling works on the
            // current back stack and not a stale one.
            getSupportFragmentManager().executePendingTransactions();
            super.onBackPressed();
        }
    }

    private void handleOnGridBackPressed(Fragment baseFragment) {
        ItemGridImageFragment gridImageFragment = (ItemGridImageFragment) baseFragment;
        // When add was clicked, every non-detail fragment is removed, not just the top one;
        // otherwise the default back behaviour applies.
        if (gridImageFragment.isAddClicked()) {
            popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void handleOnPreviewBackPressed(Fragment fragment) {
        ItemPreviewFragment previewFragment = (ItemPreviewFragment) fragment;
        if (previewFragment.isAddClicked()) {
            popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each fragment other than ItemDetailFragment is removed with commitNow and then followed by
     * an immediate back-stack pop, leaving ItemDetailFragment in the container. Example: with the
     * detail, grid and preview fragments present, grid and preview are each removed, and two pops
     * run.
     */
    private void popBackStack() {
        if (getSupportFragmentManager() != null) {
            final List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                for (Fragment selectedFrag : fragmentList) {
                    if (!(selectedFrag instanceof ItemDetailFragment)) {
                        getSupportFragmentManager().beginTransaction().remove(selectedFrag).commitNow();
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
