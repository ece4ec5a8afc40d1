package app.di;

import app.auth.AuthorizationFragmentInjector;
import dashboard.coroutines.DashboardInjector;
import e.a.a.a.dashboard.account.AccountInjector;
import app.ui.sessionlist.FragmentInjector;
import app.quiz.ui.QuizFragmentInjector;
import app.session.async.SessionFragmentInjector;
import app.state.StateFragmentInjector;
import app.tutorial.TutorialFragmentInjector;
import app.welcome.WelcomeFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the injector interfaces of the fragments so that one component can inject all of them;
 * it declares no members.
 */
public abstract class AbstractFeatureBase implements AuthorizationFragmentInjector, DashboardInjector, AccountInjector, FragmentInjector, QuizFragmentInjector, SessionFragmentInjector, StateFragmentInjector, TutorialFragmentInjector, WelcomeFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
