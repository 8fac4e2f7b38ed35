/*
 * Lets Dagger build NodeLocalRepository instances from providers of the node, mark-delete and
 * delete DAOs. Each get call asks every provider for a fresh value and passes the three results to
 * the repository constructor in the same order as the constructor parameters.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeLocalRepository_Factory implements Factory<NodeLocalRepository> {
  private final Provider<NodeDao> nodeDaoProvider;

  private final Provider<MarkDeleteDao> markDeleteDaoProvider;

  private final Provider<DeleteDao> deleteDaoProvider;

  public NodeLocalRepository_Factory(
      Provider<NodeDao> nodeDaoProvider,
      Provider<MarkDeleteDao> markDeleteDaoProvider,
      Provider<DeleteDao> deleteDaoProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, when get dereferences it.
    assert nodeDaoProvider != null;
    this.nodeDaoProvider = nodeDaoProvider;
    assert markDeleteDaoProvider != null;
    this.markDeleteDaoProvider = markDeleteDaoProvider;
    assert deleteDaoProvider != null;
    this.deleteDaoProvider = deleteDaoProvider;
  }

  @Override
  public NodeLocalRepository get() {
    // No instance is cached, so each call yields a new repository.
    return new NodeLocalRepository(
        nodeDaoProvider.get(), markDeleteDaoProvider.get(), deleteDaoProvider.get());
  }

  public static Factory<NodeLocalRepository> create(
      Provider<NodeDao> nodeDaoProvider,
      Provider<MarkDeleteDao> markDeleteDaoProvider,
      Provider<DeleteDao> deleteDaoProvider) {
    // A static shortcut that just wraps the constructor.
    return new NodeLocalRepository_Factory(
        nodeDaoProvider, markDeleteDaoProvider, deleteDaoProvider);
  }
}
