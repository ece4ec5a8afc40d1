package app.presentation.base;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * A fragment's view binding that inflates its own view: BaseBindingFragment.onCreateView returns the
 * root of the binding read here, so a binding is inflated whenever the fragment has no view yet and
 * is kept while that view lives.
 */
public final class InflateViewBindingProperty<T extends ViewBinding> implements ViewBindingProperty<Fragment, T> {
    private final Function1<LayoutInflater, T> inflate;
    private T binding;

    public InflateViewBindingProperty(Function1<LayoutInflater, T> inflate) {
        this.inflate = inflate;
    }

    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        if (binding == null || thisRef.getView() != binding.getRoot()) {
            binding = inflate.invoke(thisRef.getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void clear() {
        binding = null;
    }
}
