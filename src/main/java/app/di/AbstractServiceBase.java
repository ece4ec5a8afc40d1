package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This base only combines the listed interfaces and declares no members.
 */
public abstract class AbstractServiceBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
