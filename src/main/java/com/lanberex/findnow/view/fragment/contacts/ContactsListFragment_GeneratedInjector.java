/*
 * Declares the entry point through which ContactsListFragment receives its field injections.
 */
package com.lanberex.findnow.view.fragment.contacts;

public interface ContactsListFragment_GeneratedInjector {
  void injectContactsListFragment(ContactsListFragment contactsListFragment);
}
