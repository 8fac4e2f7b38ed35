/*
 * Adapts TagNodeModule's provideLocalRepository to the Provider interface, so the graph can obtain
 * a TagNodeRepository via get(), building a new one each call.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.respository.local.TagNodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagNodeModule_ProvideLocalRepositoryFactory implements Factory<TagNodeRepository> {
  private final TagNodeModule module;

  private final Provider<TagNodeDao> tagDaoProvider;

  public TagNodeModule_ProvideLocalRepositoryFactory(TagNodeModule module,
      Provider<TagNodeDao> tagDaoProvider) {
    // Asserts check only when assertions are enabled. Otherwise null arguments are kept and fail
    // on the first get().
    assert module != null;
    this.module = module;
    assert tagDaoProvider != null;
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public TagNodeRepository get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(tagDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagNodeRepository> create(TagNodeModule module,
      Provider<TagNodeDao> tagDaoProvider) {
    return new TagNodeModule_ProvideLocalRepositoryFactory(module, tagDaoProvider);
  }
}
