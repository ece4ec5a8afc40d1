package app.ui.sessionlist;

/**
 * HiltSessionFragment casts generatedComponent() to this type. It calls inject at most once per
 * instance.
 */
public interface FragmentInjector {
    void inject(SessionListFragment sessionListFragment);
}
