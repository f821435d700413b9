/*
 * Builds CollectionViewModel instances for Dagger. Each get() pulls an AppRepository from the
 * stored provider and passes it to newInstance, so every call yields a new view model. create
 * wraps a provider, while newInstance builds from an already resolved repository.
 */
package com.torterel.seashellid.ui.collection;

import com.torterel.seashellid.data.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<AppRepository> repoProvider;

  public CollectionViewModel_Factory(Provider<AppRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CollectionViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CollectionViewModel_Factory create(Provider<AppRepository> repoProvider) {
    return new CollectionViewModel_Factory(repoProvider);
  }

  public static CollectionViewModel newInstance(AppRepository repo) {
    return new CollectionViewModel(repo);
  }
}
