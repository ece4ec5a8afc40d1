package unnamed;

import com.dradavia.labeling.presentation.quizes.QuizesFragment;

import o.m_2;
import o.t.c.k_2;

/**
 * Index 0 resets the swiper in the fragment's binding, and 1 reloads the fragment. Other indexes
 * throw NullPointerException, and target must be a QuizesFragment.
 */
public final class QuizesFragmentAction extends k_2 implements o.t.b.a<m_2> {

    @Override public final Object b()
    {
        switch(index) {
            case 0:
                ((QuizesFragment)
                         target)
                        .getBinding().content.panel.swiper.reset();
                break;
            case 1:
                QuizesFragment.reload((QuizesFragment) target);
                break;
            default:
                throw null;
        }
        return m_2.a;
    }

    public final int index;
    public final Object target;

    public QuizesFragmentAction(int index, Object target) {
		super(0);
		this.index = index;
		this.target = target;
    }
}
