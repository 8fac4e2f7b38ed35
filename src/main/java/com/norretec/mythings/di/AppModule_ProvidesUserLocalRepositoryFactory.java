/*
 * Builds a UserLocalRepository on each get() by taking a UserDao from its provider and passing it
 * to the module's providesUserLocalRepository. The repository therefore depends on the DAO binding
 * rather than on the database directly.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.UserDao;
import com.norretec.mythings.respository.local.UserLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvidesUserLocalRepositoryFactory implements Factory<UserLocalRepository> {
  private final AppModule module;

  private final Provider<UserDao> userDaoProvider;

  public AppModule_ProvidesUserLocalRepositoryFactory(AppModule module,
      Provider<UserDao> userDaoProvider) {
    assert module != null;
    this.module = module;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserLocalRepository get() {
    // The DAO is fetched again on every call, and a null repository from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUserLocalRepository(userDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLocalRepository> create(AppModule module,
      Provider<UserDao> userDaoProvider) {
    return new AppModule_ProvidesUserLocalRepositoryFactory(module, userDaoProvider);
  }
}
