/*
 * Builds NewProfileViewModel instances for Dagger. get() asks its providers for a
 * ProfileRepository, an AresXDataStore and an AresXLocalization, passes them to the constructor,
 * and then sets the error LiveData field through NewProfileViewModel_MembersInjector. Every get()
 * call queries each provider again, so sharing depends on how those providers are scoped.
 */
package com.lanberex.findnow.view.fragment.profile;

import androidx.lifecycle.MutableLiveData;

import com.lanberex.findnow.data.repository.ProfileRepository;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProfileViewModel_Factory implements Factory<NewProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  /**
   * A third dependency that the create and profile view model factories in this package do not
   * take.
   */
  private final Provider<AresXLocalization> aresXLocalizationProvider;

  /**
   * Feeds the error field after construction, not the constructor.
   */
  private final Provider<MutableLiveData<String>> errorProvider;

  public NewProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public NewProfileViewModel get() {
    // Arguments must follow the constructor's order: repository, then data store, then
    // localization.
    NewProfileViewModel instance = newInstance(profileRepositoryProvider.get(), aresXDataStoreProvider.get(), aresXLocalizationProvider.get());
    NewProfileViewModel_MembersInjector.injectError(instance, errorProvider.get());
    return instance;
  }

  public static NewProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    return new NewProfileViewModel_Factory(profileRepositoryProvider, aresXDataStoreProvider, aresXLocalizationProvider, errorProvider);
  }

  /**
   * Only calls the constructor and leaves the error field untouched; get() sets it.
   */
  public static NewProfileViewModel newInstance(ProfileRepository profileRepository,
      AresXDataStore cacheManager, AresXLocalization aresXLocalization) {
    return new NewProfileViewModel(profileRepository, cacheManager, aresXLocalization);
  }
}
