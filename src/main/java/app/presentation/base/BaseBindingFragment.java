package app.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Subclasses hook this instead of overriding onDestroyView. It runs after the superclass call.
     */
    public void onStarted() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onStarted();
    }

    /**
     * Subclasses override either this or getBinding; each defaults to the other.
     */
    public VB createBinding() {
        return getBinding();
    }

    public VB getBinding() {
        return createBinding();
    }

    /**
     * Clears cached view lookups; the subclasses' overrides keep nothing to clear.
     */
    public void clearViewCache() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view is whatever root createBinding returns.
        return createBinding().getRoot();
    }
}
