/*
 * Builds InvitationViewModel instances from a FollowRepository and an AresXDataStore. get resolves
 * both providers on every call and passes the results to newInstance, which calls the constructor.
 * create only wraps the providers, so a factory can exist before its dependencies are needed.
 */
package com.lanberex.findnow.view.fragment.search;

import com.lanberex.findnow.data.repository.FollowRepository;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationViewModel_Factory implements Factory<InvitationViewModel> {
  private final Provider<FollowRepository> followRepositoryProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public InvitationViewModel_Factory(Provider<FollowRepository> followRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    this.followRepositoryProvider = followRepositoryProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  @Override
  public InvitationViewModel get() {
    // The repository is resolved before the data store, in the constructor's parameter order; each
    // call builds a new view model.
    return newInstance(followRepositoryProvider.get(), aresXDataStoreProvider.get());
  }

  public static InvitationViewModel_Factory create(
      Provider<FollowRepository> followRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new InvitationViewModel_Factory(followRepositoryProvider, aresXDataStoreProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand.
   */
  public static InvitationViewModel newInstance(FollowRepository followRepository,
      AresXDataStore aresXDataStore) {
    return new InvitationViewModel(followRepository, aresXDataStore);
  }
}
