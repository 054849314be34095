/*
 * Builds ProfileViewModel instances for Dagger. get() asks its providers for a ProfileRepository
 * and an AresXDataStore, passes them to the constructor, and then sets the error LiveData field
 * through ProfileViewModel_MembersInjector. Every get() call queries each provider again, so
 * sharing depends on how those providers are scoped.
 */
package com.lanberex.findnow.view.fragment.profile;

import androidx.lifecycle.MutableLiveData;

import com.lanberex.findnow.data.repository.ProfileRepository;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  /**
   * Feeds the error field after construction; it is not a constructor argument.
   */
  private final Provider<MutableLiveData<String>> errorProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public ProfileViewModel get() {
    ProfileViewModel instance = newInstance(profileRepositoryProvider.get(), aresXDataStoreProvider.get());
    // The error field can only be set once the instance exists, so this step has to follow
    // newInstance.
    ProfileViewModel_MembersInjector.injectError(instance, errorProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, aresXDataStoreProvider, errorProvider);
  }

  /**
   * Only calls the constructor and never sets the error field.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      AresXDataStore cacheManager) {
    return new ProfileViewModel(profileRepository, cacheManager);
  }
}
