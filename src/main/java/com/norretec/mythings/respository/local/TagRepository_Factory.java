/*
 * Dagger factory that builds a TagRepository from a TagDao provider and a MarkDeleteDao provider.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.TagDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagRepository_Factory implements Factory<TagRepository> {
	private final Provider<TagDao> tagDaoProvider;

	private final Provider<MarkDeleteDao> markDeleteDaoProvider;

	public TagRepository_Factory(
			Provider<TagDao> tagDaoProvider, Provider<MarkDeleteDao> markDeleteDaoProvider) {
		// These checks run only when Java assertions are enabled. Otherwise a null provider
		// surfaces later, inside get().
		assert tagDaoProvider != null;
		this.tagDaoProvider = tagDaoProvider;
		assert markDeleteDaoProvider != null;
		this.markDeleteDaoProvider = markDeleteDaoProvider;
	}

	/**
	 * Each call asks both providers again and returns a new repository, so nothing is cached here.
	 */
	@Override
	public TagRepository get() {
		return new TagRepository(tagDaoProvider.get(), markDeleteDaoProvider.get());
	}

	public static Factory<TagRepository> create(Provider<TagDao> tagDaoProvider,
	                                            Provider<MarkDeleteDao> markDeleteDaoProvider) {
		return new TagRepository_Factory(tagDaoProvider, markDeleteDaoProvider);
	}
}
