package app.base;

import com.dradavia.labeling.presentation.MainActivity;

/**
 * Injects the dependencies of a {@link MainActivity}.
 */
public interface MainActivityInjector {

    void injectMainActivity(MainActivity activity);
}
