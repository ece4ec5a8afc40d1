/*
 * Gathers the fragments' injector interfaces into one abstract Hilt fragment component base. Each
 * injectFragment or inject overload an interface requires is implemented by forwarding to an
 * abstract method named after its fragment, such as injectDashboardFragment, which a subclass must
 * supply. A cast to one of these interfaces, like the one HiltBaseFragment makes, therefore
 * reaches the subclass's code. AuthorizationFragmentInjector's method gets no bridge here and
 * stays abstract, as do the entry point methods.
 */
package app.di;

import app.auth.AuthorizationFragmentInjector;
import dashboard.coroutines.DashboardInjector;
import com.dradavia.labeling.presentation.dashboard.account.AccountInjector;
import app.ui.sessionlist.FragmentInjector;
import app.quiz.ui.QuizFragmentInjector;
import app.session.async.SessionFragmentInjector;
import app.state.StateFragmentInjector;
import app.tutorial.TutorialFragmentInjector;
import app.welcome.WelcomeFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import com.dradavia.labeling.presentation.quizes.QuizesFragment;
import com.dradavia.labeling.presentation.session.SessionFragment;
import com.dradavia.labeling.presentation.dashboard.DashboardFragment;
import com.dradavia.labeling.presentation.welcome.WelcomeFragment;
import com.dradavia.labeling.presentation.dashboard.account.AccountFragment;
import com.dradavia.labeling.presentation.states.StateFragment;
import app.ui.sessionlist.SessionListFragment;
import com.dradavia.labeling.presentation.tutorial.TutorialFragment;

/**
 * Combines the injector interfaces of the fragments so that one component can inject all of them;
 * it declares no members.
 */
public abstract class FragmentComponentBase implements FragmentComponent, AuthorizationFragmentInjector, DashboardInjector, AccountInjector, FragmentInjector, QuizFragmentInjector, SessionFragmentInjector, StateFragmentInjector, TutorialFragmentInjector, WelcomeFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    // The component's own names for the fragment injectors' methods.

    public abstract void injectQuizesFragment(QuizesFragment fragment);

    /**
     * The injectFragment overloads are chosen by the argument's static fragment type, so
     * QuizesFragment and SessionFragment each reach their own abstract method.
     */
    @Override
    public void injectFragment(QuizesFragment fragment) {
        // Only forwards; the actual field injection lives in the subclass's injectQuizesFragment.
        injectQuizesFragment(fragment);
    }

    public abstract void injectSessionFragment(SessionFragment fragment);

    @Override
    public void injectFragment(SessionFragment fragment) {
        injectSessionFragment(fragment);
    }

    public abstract void injectDashboardFragment(DashboardFragment fragment);

    /**
     * These inject overloads differ only by parameter type, so the caller's declared fragment type
     * decides which forwarding method runs.
     */
    @Override
    public void inject(DashboardFragment fragment) {
        injectDashboardFragment(fragment);
    }

    public abstract void injectWelcomeFragment(WelcomeFragment fragment);

    @Override
    public void inject(WelcomeFragment fragment) {
        injectWelcomeFragment(fragment);
    }

    public abstract void injectAccountFragment(AccountFragment fragment);

    @Override
    public void inject(AccountFragment fragment) {
        injectAccountFragment(fragment);
    }

    public abstract void injectStateFragment(StateFragment fragment);

    @Override
    public void inject(StateFragment fragment) {
        // Forwarding keeps a single abstract entry per fragment, whichever interface name the
        // caller used.
        injectStateFragment(fragment);
    }

    public abstract void injectSessionListFragment(SessionListFragment fragment);

    @Override
    public void inject(SessionListFragment fragment) {
        injectSessionListFragment(fragment);
    }

    public abstract void injectTutorialFragment(TutorialFragment fragment);

    @Override
    public void inject(TutorialFragment fragment) {
        // Any fragment type without an overload here cannot be injected through this component's
        // injector interfaces.
        injectTutorialFragment(fragment);
    }
}
