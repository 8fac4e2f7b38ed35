/*
 * Makes ScanQrCodeFragment injectable through a subcomponent that a component including this
 * module can create.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindScanQrCodeFragment {
    /**
     * The same module set as ScanQrCodeActivity, so both screens can receive the same types.
     */
    @Subcomponent(modules = { NodeModule.class, TagNodeModule.class, BarcodeModule.class })
    public interface ScanQrCodeFragmentSubcomponent extends AndroidInjector<ScanQrCodeFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ScanQrCodeFragment> {}
    }
}
