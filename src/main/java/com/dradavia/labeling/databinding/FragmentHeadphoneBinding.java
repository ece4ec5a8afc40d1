/*
 * Binds the headphone fragment layout and holds only its ConstraintLayout root, stored in two
 * fields that point to one object. bind checks the view for null and casts it, with no child
 * lookups.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FragmentHeadphoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The same view under the name that callers use. */
    public final ConstraintLayout root;

    public FragmentHeadphoneBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    public static FragmentHeadphoneBinding bind(View view) {
        // A null view fails here with the message "rootView"; a root of another type fails at the
        // cast.
        Objects.requireNonNull(view, "rootView");
        return new FragmentHeadphoneBinding((ConstraintLayout) view);
    }

    public static FragmentHeadphoneBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_headphone, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
