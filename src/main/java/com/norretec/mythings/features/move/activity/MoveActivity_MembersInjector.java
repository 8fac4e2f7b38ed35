/*
 * Fills MoveActivity's two @Inject fields from Dagger Providers. The constructor, also reached
 * through create, stores one provider per field, and injectMembers takes an instance from each and
 * writes it into the activity. Whether each is new or shared depends on the provider's scope.
 */
package com.norretec.mythings.features.move.activity;

import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveActivity_MembersInjector implements MembersInjector<MoveActivity> {
  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  private final Provider<SearchDao> searchDaoProvider;

  public MoveActivity_MembersInjector(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<SearchDao> searchDaoProvider) {
    // These asserts check only when Java assertions are enabled.
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
    assert searchDaoProvider != null;
    this.searchDaoProvider = searchDaoProvider;
  }

  public static MembersInjector<MoveActivity> create(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<SearchDao> searchDaoProvider) {
    return new MoveActivity_MembersInjector(nodeViewModelFactoryProvider, searchDaoProvider);
  }

  @Override
  public void injectMembers(MoveActivity instance) {
    // A null activity fails at once with NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
    instance.searchDao = searchDaoProvider.get();
  }
}
