/*
 * Fills the three @Inject fields of GenerateLabelFragment from Dagger providers. It is called
 * during AndroidSupportInjection.inject in the fragment's onAttach.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import com.norretec.mythings.features.qrcodegeneration.viewmodel.factory.QrCodeViewModelFactory;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerateLabelFragment_MembersInjector implements MembersInjector<GenerateLabelFragment> {
    private final Provider<QrCodeViewModelFactory> qrCodeViewModelFactoryProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<FirebaseAnalyticsEventHandler>
            firebaseAnalyticsEventHandlerProvider;

    public GenerateLabelFragment_MembersInjector(
            Provider<QrCodeViewModelFactory> qrCodeViewModelFactoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
        // These assert checks run only when JVM assertions are enabled; otherwise null providers
        // are stored unchecked.
        assert qrCodeViewModelFactoryProvider != null;
        this.qrCodeViewModelFactoryProvider = qrCodeViewModelFactoryProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert firebaseAnalyticsEventHandlerProvider != null;
        this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    }

    /**
     * Static factory with the same arguments as the constructor.
     */
    public static MembersInjector<GenerateLabelFragment> create(
            Provider<QrCodeViewModelFactory> qrCodeViewModelFactoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
        return new GenerateLabelFragment_MembersInjector(
                qrCodeViewModelFactoryProvider,
                preferenceUtilsProvider,
                firebaseAnalyticsEventHandlerProvider);
    }

    @Override
    public void injectMembers(GenerateLabelFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() on every provider, so whether the fragment shares an instance
        // depends on how each provider is bound.
        instance.qrCodeViewModelFactory = qrCodeViewModelFactoryProvider.get();
        instance.preferenceUtils = preferenceUtilsProvider.get();
        instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
    }
}
