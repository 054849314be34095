/*
 * Builds CreateProfileViewModel instances for Dagger. get() asks its providers for a
 * ProfileRepository and an AresXDataStore, passes them to the constructor, and then sets the error
 * LiveData field through CreateProfileViewModel_MembersInjector. Every get() call queries each
 * provider again, so whether dependencies are shared between view models depends on how those
 * providers are scoped.
 */
package com.lanberex.findnow.view.fragment.profile;

import androidx.lifecycle.MutableLiveData;

import com.lanberex.findnow.data.repository.ProfileRepository;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfileViewModel_Factory implements Factory<CreateProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  /**
   * Supplies the value written into the view model's error field after construction; it is not a
   * constructor argument.
   */
  private final Provider<MutableLiveData<String>> errorProvider;

  public CreateProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public CreateProfileViewModel get() {
    CreateProfileViewModel instance = newInstance(profileRepositoryProvider.get(), aresXDataStoreProvider.get());
    // The error field can only be set once the instance exists, so this step has to follow
    // newInstance.
    CreateProfileViewModel_MembersInjector.injectError(instance, errorProvider.get());
    return instance;
  }

  public static CreateProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    return new CreateProfileViewModel_Factory(profileRepositoryProvider, aresXDataStoreProvider, errorProvider);
  }

  /**
   * Only calls the constructor and never sets the error field; get() handles that.
   */
  public static CreateProfileViewModel newInstance(ProfileRepository profileRepository,
      AresXDataStore cacheManager) {
    return new CreateProfileViewModel(profileRepository, cacheManager);
  }
}
