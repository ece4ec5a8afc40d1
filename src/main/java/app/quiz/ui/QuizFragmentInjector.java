/*
 * Contract the Hilt component is cast to so it can inject QuizesFragment.
 */
package app.quiz.ui;

import com.dradavia.labeling.presentation.quizes.QuizesFragment;

public interface QuizFragmentInjector {
   void injectFragment(QuizesFragment fragment);
}
