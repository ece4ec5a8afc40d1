/*
 * Binds the account fragment layout, keeping only its ConstraintLayout root with no child lookups.
 * bind requires a non-null view and casts it, so a layout with another root type fails with
 * ClassCastException.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FragmentAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentAccountBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentAccountBinding bind(View view) {
        // A null view fails here with the message "rootView" rather than at the cast below.
        Objects.requireNonNull(view, "rootView");
        return new FragmentAccountBinding((ConstraintLayout) view);
    }

    public static FragmentAccountBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_account, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
