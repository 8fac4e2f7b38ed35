/*
 * Builds NodeLocalRepository from the NodeModule instance and providers for three DAOs, all passed
 * in by the component. Each get() resolves all three DAOs and hands them to
 * NodeModule.provideLocalRepository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.respository.local.NodeLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NodeModule_ProvideLocalRepositoryFactory
    implements Factory<NodeLocalRepository> {
  private final NodeModule module;

  /**
   * The three DAO providers are kept separately, and each get() asks each one anew; whether
   * instances are shared depends on how those DAO bindings are scoped.
   */
  private final Provider<NodeDao> nodeDaoProvider;

  private final Provider<MarkDeleteDao> markDeleteDaoProvider;

  private final Provider<DeleteDao> deleteDaoProvider;

  public NodeModule_ProvideLocalRepositoryFactory(
      NodeModule module,
      Provider<NodeDao> nodeDaoProvider,
      Provider<MarkDeleteDao> markDeleteDaoProvider,
      Provider<DeleteDao> deleteDaoProvider) {
    // The four asserts guard the arguments only when assertions are enabled; any null that gets
    // past them fails in get().
    assert module != null;
    this.module = module;
    assert nodeDaoProvider != null;
    this.nodeDaoProvider = nodeDaoProvider;
    assert markDeleteDaoProvider != null;
    this.markDeleteDaoProvider = markDeleteDaoProvider;
    assert deleteDaoProvider != null;
    this.deleteDaoProvider = deleteDaoProvider;
  }

  @Override
  public NodeLocalRepository get() {
    // The providers are asked in order (node, mark-delete, then delete) before the module method
    // runs. A null repository result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(
            nodeDaoProvider.get(), markDeleteDaoProvider.get(), deleteDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameters follow the constructor's order exactly.
   */
  public static Factory<NodeLocalRepository> create(
      NodeModule module,
      Provider<NodeDao> nodeDaoProvider,
      Provider<MarkDeleteDao> markDeleteDaoProvider,
      Provider<DeleteDao> deleteDaoProvider) {
    return new NodeModule_ProvideLocalRepositoryFactory(
        module, nodeDaoProvider, markDeleteDaoProvider, deleteDaoProvider);
  }
}
