/*
 * Dagger module that gives each request for LibraryLocalRepository a new instance from its
 * no-argument constructor.
 */
package com.norretec.mythings.features.additem.di;

import com.norretec.mythings.respository.local.LibraryLocalRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class AddItemModule {
    @Provides
    LibraryLocalRepository provideLibraryLocalRepository(){
        return new LibraryLocalRepository();
    }
}
