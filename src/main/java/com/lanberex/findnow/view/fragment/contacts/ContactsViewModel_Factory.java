/*
 * Creates ContactsViewModel instances in two stages. First, four dependencies go to the
 * constructor through newInstance; then the error LiveData is set as a field through
 * ContactsViewModel_MembersInjector. get runs both stages, so its callers receive a fully filled
 * object. Callers of newInstance alone get an object whose error field is still unset.
 */
package com.lanberex.findnow.view.fragment.contacts;

import androidx.lifecycle.MutableLiveData;

import com.lanberex.findnow.data.repository.FollowRepository;
import com.lanberex.findnow.data.repository.ProfileRepository;
import com.lanberex.findnow.data.repository.SearchRepository;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<FollowRepository> repositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  /**
   * Used after construction rather than passed to the constructor, because error is a field on
   * ContactsViewModel.
   */
  private final Provider<MutableLiveData<String>> errorProvider;

  public ContactsViewModel_Factory(Provider<FollowRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Providers are read in constructor order, and error is read only once the object exists. If
    // an earlier provider throws, no instance is returned.
    ContactsViewModel instance = newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), searchRepositoryProvider.get(), aresXDataStoreProvider.get());
    ContactsViewModel_MembersInjector.injectError(instance, errorProvider.get());
    return instance;
  }

  public static ContactsViewModel_Factory create(Provider<FollowRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<MutableLiveData<String>> errorProvider) {
    return new ContactsViewModel_Factory(repositoryProvider, profileRepositoryProvider, searchRepositoryProvider, aresXDataStoreProvider, errorProvider);
  }

  /**
   * The constructor-only path. The returned object has no error LiveData until injectError is
   * called on it.
   */
  public static ContactsViewModel newInstance(FollowRepository repository,
      ProfileRepository profileRepository, SearchRepository searchRepository,
      AresXDataStore aresXDataStore) {
    return new ContactsViewModel(repository, profileRepository, searchRepository, aresXDataStore);
  }
}
