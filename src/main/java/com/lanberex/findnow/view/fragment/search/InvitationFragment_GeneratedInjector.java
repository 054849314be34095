/*
 * Declares the hook through which an InvitationFragment receives its injected fields.
 */
package com.lanberex.findnow.view.fragment.search;

public interface InvitationFragment_GeneratedInjector {
  void injectInvitationFragment(InvitationFragment invitationFragment);
}
