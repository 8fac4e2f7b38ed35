/*
 * Declares the subcomponent that injects ScanQrCodeActivity, which a parent component including
 * this module can build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindScanQrCodeActivity {
    /**
     * The activity and ScanQrCodeFragment install the same three modules, and each subcomponent
     * gets its own copy of them.
     */
    @Subcomponent(modules = { NodeModule.class, TagNodeModule.class, BarcodeModule.class })
    public interface ScanQrCodeActivitySubcomponent extends AndroidInjector<ScanQrCodeActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ScanQrCodeActivity> {}
    }
}
