/*
 * Builds FollowViewModel instances for Dagger by pulling a repository and a data store from their
 * providers and passing them to the constructor, then setting the error field through
 * FollowViewModel_MembersInjector. Each get call asks every provider anew, so the scoping of those
 * providers decides whether instances are shared.
 */
package com.lanberex.findnow.view.fragment.follow;

import androidx.lifecycle.MutableLiveData;

import com.lanberex.findnow.data.repository.FollowRepository;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowViewModel_Factory implements Factory<FollowViewModel> {
  private final Provider<FollowRepository> followRepositoryProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  private final Provider<MutableLiveData<String>> errorProvider;

  public FollowViewModel_Factory(Provider<FollowRepository> followRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    this.followRepositoryProvider = followRepositoryProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public FollowViewModel get() {
    // Constructor arguments are fetched first and the error LiveData is assigned only after the
    // object exists, so the constructor cannot see it.
    FollowViewModel instance = newInstance(followRepositoryProvider.get(), aresXDataStoreProvider.get());
    FollowViewModel_MembersInjector.injectError(instance, errorProvider.get());
    return instance;
  }

  public static FollowViewModel_Factory create(
      Provider<FollowRepository> followRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    return new FollowViewModel_Factory(followRepositoryProvider, aresXDataStoreProvider, errorProvider);
  }

  /**
   * newInstance skips member injection, so a caller using it alone gets a view model whose error
   * field is unset.
   */
  public static FollowViewModel newInstance(FollowRepository followRepository,
      AresXDataStore aresXDataStore) {
    return new FollowViewModel(followRepository, aresXDataStore);
  }
}
