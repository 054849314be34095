/*
 * Sets the two injected fields of the application object from providers passed in at construction.
 * injectMembers reads each provider once per call. It routes the language changer through the
 * parent type's injector helper and writes the data store here.
 */
package com.lanberex.findnow;

import com.teldetro.aresx.AresXApplication_MembersInjector;
import com.teldetro.aresx.core.helper.LanguageChanger;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindNowApplication_MembersInjector implements MembersInjector<FindNowApplication> {
  private final Provider<LanguageChanger> languageChangerProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public FindNowApplication_MembersInjector(Provider<LanguageChanger> languageChangerProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    this.languageChangerProvider = languageChangerProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  public static MembersInjector<FindNowApplication> create(
      Provider<LanguageChanger> languageChangerProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new FindNowApplication_MembersInjector(languageChangerProvider, aresXDataStoreProvider);
  }

  @Override
  public void injectMembers(FindNowApplication instance) {
    AresXApplication_MembersInjector.injectLanguageChanger(instance, languageChangerProvider.get());
    injectAresXDataStore(instance, aresXDataStoreProvider.get());
  }

  /**
   * Writes the field directly, so aresXDataStore must stay accessible from this class; the method
   * can also be called on its own without the providers.
   */
  public static void injectAresXDataStore(FindNowApplication instance, AresXDataStore aresXDataStore) {
    instance.aresXDataStore = aresXDataStore;
  }
}
