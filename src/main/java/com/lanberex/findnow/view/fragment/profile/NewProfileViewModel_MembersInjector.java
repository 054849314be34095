/*
 * Sets the error LiveData field on a NewProfileViewModel that already exists. This happens either
 * through injectMembers with the stored provider, or through the static injectError that the
 * factory calls.
 */
package com.lanberex.findnow.view.fragment.profile;

import androidx.lifecycle.MutableLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileViewModel_MembersInjector implements MembersInjector<NewProfileViewModel> {
  private final Provider<MutableLiveData<String>> errorProvider;

  public NewProfileViewModel_MembersInjector(
      Provider<MutableLiveData<String>> errorProvider) {
    this.errorProvider = errorProvider;
  }

  public static MembersInjector<NewProfileViewModel> create(
      Provider<MutableLiveData<String>> errorProvider) {
    return new NewProfileViewModel_MembersInjector(errorProvider);
  }

  @Override
  public void injectMembers(NewProfileViewModel instance) {
    // Calls get() on every injection, so each instance receives whatever the provider yields at
    // that moment.
    injectError(instance, errorProvider.get());
  }

  public static void injectError(NewProfileViewModel instance, MutableLiveData<String> error) {
    // Writes the field directly, so error has to stay visible within this package.
    instance.error = error;
  }
}
