/*
 * Sets the error LiveData field on an existing FollowViewModel. injectMembers takes a fresh value
 * from the provider on each call. FollowViewModel_Factory also calls the static injectError
 * directly after construction, so both paths write the same field.
 */
package com.lanberex.findnow.view.fragment.follow;

import androidx.lifecycle.MutableLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowViewModel_MembersInjector implements MembersInjector<FollowViewModel> {
  private final Provider<MutableLiveData<String>> errorProvider;

  public FollowViewModel_MembersInjector(Provider<MutableLiveData<String>> errorProvider) {
    this.errorProvider = errorProvider;
  }

  public static MembersInjector<FollowViewModel> create(
      Provider<MutableLiveData<String>> errorProvider) {
    return new FollowViewModel_MembersInjector(errorProvider);
  }

  @Override
  public void injectMembers(FollowViewModel instance) {
    injectError(instance, errorProvider.get());
  }

  public static void injectError(FollowViewModel instance, MutableLiveData<String> error) {
    instance.error = error;
  }
}
