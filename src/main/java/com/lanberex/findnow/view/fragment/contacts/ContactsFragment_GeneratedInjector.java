/*
 * Declares the entry point through which ContactsFragment receives its field injections.
 */
package com.lanberex.findnow.view.fragment.contacts;

public interface ContactsFragment_GeneratedInjector {
  void injectContactsFragment(ContactsFragment contactsFragment);
}
