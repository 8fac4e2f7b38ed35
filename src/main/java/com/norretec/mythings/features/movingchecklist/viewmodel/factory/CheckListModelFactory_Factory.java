/*
 * Dagger provider for CheckListModelFactory. It holds providers for the repository and the
 * Application, and on each get it resolves both and constructs a new factory.
 */
package com.norretec.mythings.features.movingchecklist.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.respository.local.CheckListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckListModelFactory_Factory implements Factory<CheckListModelFactory> {
    private final Provider<CheckListRepository> checkListRepositoryProvider;

    private final Provider<Application> applicationProvider;

    public CheckListModelFactory_Factory(
            Provider<CheckListRepository> checkListRepositoryProvider,
            Provider<Application> applicationProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
        // surfaces later as a NullPointerException in get.
        assert checkListRepositoryProvider != null;
        this.checkListRepositoryProvider = checkListRepositoryProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CheckListModelFactory get() {
        return new CheckListModelFactory(
                checkListRepositoryProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. Nothing is cached here, so every get
     * returns a distinct CheckListModelFactory.
     */
    public static Factory<CheckListModelFactory> create(
            Provider<CheckListRepository> checkListRepositoryProvider,
            Provider<Application> applicationProvider) {
        return new CheckListModelFactory_Factory(checkListRepositoryProvider, applicationProvider);
    }
}
