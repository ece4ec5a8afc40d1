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

    public abstract VB createBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view is whatever root createBinding returns.
        return createBinding().getRoot();
    }
}
