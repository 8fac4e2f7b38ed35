/*
 * Adapts TagModule's provideLocalRepository to the Provider interface, so the graph can request a
 * TagRepository that needs both a TagDao and a MarkDeleteDao.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.respository.local.TagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing: each get() asks both DAO providers for a value and has the module build a new
 * repository.
 */
public final class TagModule_ProvideLocalRepositoryFactory implements Factory<TagRepository> {
  private final TagModule module;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<MarkDeleteDao> markDeleteDaoProvider;

  public TagModule_ProvideLocalRepositoryFactory(TagModule module,
      Provider<TagDao> tagDaoProvider, Provider<MarkDeleteDao> markDeleteDaoProvider) {
    assert module != null;
    this.module = module;
    assert tagDaoProvider != null;
    this.tagDaoProvider = tagDaoProvider;
    assert markDeleteDaoProvider != null;
    this.markDeleteDaoProvider = markDeleteDaoProvider;
  }

  @Override
  public TagRepository get() {
    // Java evaluates arguments left to right, so the TagDao provider is called before the
    // MarkDeleteDao provider. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(tagDaoProvider.get(), markDeleteDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagRepository> create(TagModule module,
      Provider<TagDao> tagDaoProvider, Provider<MarkDeleteDao> markDeleteDaoProvider) {
    return new TagModule_ProvideLocalRepositoryFactory(module, tagDaoProvider, markDeleteDaoProvider);
  }
}
