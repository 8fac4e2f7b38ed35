/*
 * Requests two factory objects by field injection and has them filled when the fragment attaches
 * to its host context.
 */
package com.norretec.mythings.features.splash.fragment;

import android.content.Context;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.base.BaseFragment;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class SplashFragment extends BaseFragment {

    @Inject
    NodeViewModelFactory nodeViewModelFactory;

    @Inject
    PhotoModelFactory photoModelFactory;

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means both factories are already set when the superclass
        // code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
