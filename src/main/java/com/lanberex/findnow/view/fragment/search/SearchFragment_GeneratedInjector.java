/*
 * Declares the hook through which a SearchFragment receives its injected fields.
 */
package com.lanberex.findnow.view.fragment.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
