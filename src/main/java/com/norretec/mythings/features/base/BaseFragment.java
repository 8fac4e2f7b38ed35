/*
 * Lets fragments bind ButterKnife views and releases those bindings when the fragment's view is
 * destroyed.
 */
package com.norretec.mythings.features.base;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Purpose - Provides common Views and Methods for child Fragments.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public void bindView(View view) {
        // Only the latest binding is kept; if bindView is never called, onDestroyView skips the
        // unbind.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        cleanUp();
        super.onDestroyView();
    }

    private void cleanUp() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
