/*
 * Wraps the bind method of a k.a.a.c as a one-argument function from a Fragment to its
 * FragmentSessionListBinding; k casts its argument and forwards it to a on the stored receiver.
 */
package app.ui.sessionlist;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentSessionListBinding;

import o.t.b.l_2;
import o.t.c.i_2;

public final class BindingFactory extends i_2 implements l_2<Fragment, FragmentSessionListBinding> {
    public BindingFactory(k.a.a.c p) {

        super(1, p, k.a.a.c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object k(Object p1) {
        // Any argument that is not a Fragment fails here with a ClassCastException.
        Fragment fragment = (Fragment) p1;
        return ((k.a.a.c) p).a(fragment);
    }
}
