/*
 * Lets Dagger build MarkDeleteRepository instances from a provider of the mark-delete DAO.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkDeleteRepository_Factory implements Factory<MarkDeleteRepository> {
  private final Provider<MarkDeleteDao> markDeleteDaoProvider;

  public MarkDeleteRepository_Factory(Provider<MarkDeleteDao> markDeleteDaoProvider) {
    // The null check runs only when Java assertions are enabled.
    assert markDeleteDaoProvider != null;
    this.markDeleteDaoProvider = markDeleteDaoProvider;
  }

  @Override
  public MarkDeleteRepository get() {
    // Each call asks the provider again and builds a new repository, so nothing is cached here.
    return new MarkDeleteRepository(markDeleteDaoProvider.get());
  }

  public static Factory<MarkDeleteRepository> create(Provider<MarkDeleteDao> markDeleteDaoProvider) {
    return new MarkDeleteRepository_Factory(markDeleteDaoProvider);
  }
}
