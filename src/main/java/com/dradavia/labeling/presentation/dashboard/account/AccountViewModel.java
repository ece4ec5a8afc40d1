/*
 * A BaseViewModel subclass that adds no fields or methods.
 */
package com.dradavia.labeling.presentation.dashboard.account;

import app.presentation.base.BaseViewModel;

public final class AccountViewModel extends BaseViewModel {

}
