/*
 * Supplies CheckListRepository by taking a CheckListDao from its provider and passing it to
 * CheckListModule.provideCheckListRepository on every get(). Since that method calls new, each
 * get() returns a distinct repository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.respository.local.CheckListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CheckListModule_ProvideCheckListRepositoryFactory implements Factory<CheckListRepository> {
  private final CheckListModule module;

  private final Provider<CheckListDao> checkListDaoProvider;

  /**
   * Both arguments must be non-null, but the asserts enforce this only when assertions are
   * enabled.
   */
  public CheckListModule_ProvideCheckListRepositoryFactory(CheckListModule module,
      Provider<CheckListDao> checkListDaoProvider) {
    assert module != null;
    this.module = module;
    assert checkListDaoProvider != null;
    this.checkListDaoProvider = checkListDaoProvider;
  }

  @Override
  public CheckListRepository get() {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCheckListRepository(checkListDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckListRepository> create(CheckListModule module,
      Provider<CheckListDao> checkListDaoProvider) {
    return new CheckListModule_ProvideCheckListRepositoryFactory(module, checkListDaoProvider);
  }
}
