/*
 * Fills ItemDetailFragment's ten dependency fields from Provider objects supplied at construction.
 * A caller builds the injector through create or the constructor, then calls injectMembers on each
 * fragment instance. Every such call asks each provider for a value with get and assigns it to the
 * matching field. The injector keeps no per-fragment state, so one instance can inject many
 * fragments. The fields are assigned directly, so they must be visible from this package.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.factory.AddItemFolderViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailFragment_MembersInjector implements MembersInjector<ItemDetailFragment> {
    /**
     * All providers are final and set only in the constructor; they are declared here in
     * alphabetical order, but the constructor takes them in a different order.
     */
    private final Provider<AddItemFolderViewModelFactory> addItemFolderViewModelFactoryProvider;
    private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;
    private final Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider;
    private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;
    private final Provider<PhotoModelFactory> photoViewModelFactoryProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<ProductInfoModelFactory> productViewModelFactoryProvider;
    private final Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;
    private final Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider;
    private final Provider<TagViewModelFactory> tagViewModelFactoryProvider;

    /**
     * Each of the ten parameters has a distinct Provider type, so passing two in the wrong order
     * fails to compile instead of wiring the wrong dependency into a field.
     */
    public ItemDetailFragment_MembersInjector(Provider<NodeViewModelFactory> nodeViewModelFactoryProvider, Provider<PhotoModelFactory> photoViewModelFactoryProvider, Provider<ProductInfoModelFactory> productViewModelFactoryProvider, Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider, Provider<AddItemFolderViewModelFactory> addItemFolderViewModelFactoryProvider, Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider, Provider<TagViewModelFactory> tagViewModelFactoryProvider, Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
        // Java assert runs only when assertions are enabled; otherwise a null provider is stored,
        // and the failure shows up as a NullPointerException at its first get in injectMembers.
        assert nodeViewModelFactoryProvider != null;
        this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
        assert photoViewModelFactoryProvider != null;
        this.photoViewModelFactoryProvider = photoViewModelFactoryProvider;
        assert productViewModelFactoryProvider != null;
        this.productViewModelFactoryProvider = productViewModelFactoryProvider;
        assert lendingInfoViewModelFactoryProvider != null;
        this.lendingInfoViewModelFactoryProvider = lendingInfoViewModelFactoryProvider;
        assert addItemFolderViewModelFactoryProvider != null;
        this.addItemFolderViewModelFactoryProvider = addItemFolderViewModelFactoryProvider;
        assert tagNodeViewModelFactoryProvider != null;
        this.tagNodeViewModelFactoryProvider = tagNodeViewModelFactoryProvider;
        assert tagViewModelFactoryProvider != null;
        this.tagViewModelFactoryProvider = tagViewModelFactoryProvider;
        assert scanQrCodeViewModelFactoryProvider != null;
        this.scanQrCodeViewModelFactoryProvider = scanQrCodeViewModelFactoryProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert firebaseAnalyticsEventHandlerProvider != null;
        this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it returns the
     * MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector<ItemDetailFragment> create(Provider<NodeViewModelFactory> nodeViewModelFactoryProvider, Provider<PhotoModelFactory> photoViewModelFactoryProvider, Provider<ProductInfoModelFactory> productViewModelFactoryProvider, Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider, Provider<AddItemFolderViewModelFactory> addItemFolderViewModelFactoryProvider, Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider, Provider<TagViewModelFactory> tagViewModelFactoryProvider, Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
        return new ItemDetailFragment_MembersInjector(nodeViewModelFactoryProvider, photoViewModelFactoryProvider, productViewModelFactoryProvider, lendingInfoViewModelFactoryProvider, addItemFolderViewModelFactoryProvider, tagNodeViewModelFactoryProvider, tagViewModelFactoryProvider, scanQrCodeViewModelFactoryProvider, preferenceUtilsProvider, firebaseAnalyticsEventHandlerProvider);
    }

    @Override
    public void injectMembers(ItemDetailFragment instance) {
        // A null instance is rejected with an explicit message before any provider is called, so
        // no get runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called again on every injectMembers call; whether it returns a shared or a new
        // object depends on how the provider was built, not on this class. Fields are filled in
        // this order, so if one provider throws, the fields above it are already set and the ones
        // below keep their previous values.
        instance.nodeViewModelFactory = this.nodeViewModelFactoryProvider.get();
        instance.photoViewModelFactory = this.photoViewModelFactoryProvider.get();
        instance.productViewModelFactory = this.productViewModelFactoryProvider.get();
        instance.lendingInfoViewModelFactory = this.lendingInfoViewModelFactoryProvider.get();
        instance.addItemFolderViewModelFactory = this.addItemFolderViewModelFactoryProvider.get();
        instance.tagNodeViewModelFactory = this.tagNodeViewModelFactoryProvider.get();
        instance.tagViewModelFactory = this.tagViewModelFactoryProvider.get();
        instance.scanQrCodeViewModelFactory = this.scanQrCodeViewModelFactoryProvider.get();
        instance.preferenceUtils = this.preferenceUtilsProvider.get();
        instance.firebaseAnalyticsEventHandler = this.firebaseAnalyticsEventHandlerProvider.get();
    }
}
