/*
 * Tells the injector to build a new ScanBarCodeRepository around the NorretecApi on each unscoped
 * request.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class BarcodeModule {

    @Provides
    ScanBarCodeRepository provideScanBarcodeRepository(NorretecApi norretecApi) {
        return new ScanBarCodeRepository(norretecApi);
    }
}
