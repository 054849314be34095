/*
 * Sets the error LiveData field on a ContactsViewModel after construction. injectMembers pulls one
 * value from the stored provider per call. The static injectError lets ContactsViewModel_Factory
 * set the field without creating an injector.
 */
package com.lanberex.findnow.view.fragment.contacts;

import androidx.lifecycle.MutableLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsViewModel_MembersInjector implements MembersInjector<ContactsViewModel> {
  private final Provider<MutableLiveData<String>> errorProvider;

  public ContactsViewModel_MembersInjector(Provider<MutableLiveData<String>> errorProvider) {
    this.errorProvider = errorProvider;
  }

  public static MembersInjector<ContactsViewModel> create(
      Provider<MutableLiveData<String>> errorProvider) {
    return new ContactsViewModel_MembersInjector(errorProvider);
  }

  @Override
  public void injectMembers(ContactsViewModel instance) {
    injectError(instance, errorProvider.get());
  }

  public static void injectError(ContactsViewModel instance,
      MutableLiveData<String> error) {
    instance.error = error;
  }
}
