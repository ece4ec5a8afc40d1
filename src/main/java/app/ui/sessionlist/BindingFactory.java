package app.ui.sessionlist;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentSessionListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function of arity 1 from Fragment to FragmentSessionListBinding. The name and signature strings
 * refer to the bind method of p.
 */
public final class BindingFactory extends FunctionReferenceImpl implements Function1<Fragment, FragmentSessionListBinding> {
    public BindingFactory(k.a.a.c p) {

        super(1, p, k.a.a.c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object k(Object p1) {
        Fragment fragment = (Fragment) p1;
        return ((k.a.a.c) p).a(fragment);
    }
}
