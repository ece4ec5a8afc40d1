/*
 * Declares the member-injection entry point for AccountFragment.
 */
package com.dradavia.labeling.presentation.dashboard.account;

public interface AccountInjector {
    void inject(AccountFragment fragment);
}
