/*
 * Binds the main activity layout, whose root is a ConstraintLayout, and checks at bind time that
 * the progress FrameLayout exists, though only the root is kept. Both inflate forms end in bind,
 * which throws with the resource name of the missing id.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * progress is taken only to mirror what bind checked; it is not stored.
     */
    public ActivityMainBinding(ConstraintLayout rootView, FrameLayout progress) {
        this.rootView = rootView;
    }

    public static ActivityMainBinding bind(View view) {
        int i = R.id.progress;
        FrameLayout progress = (FrameLayout) view.findViewById(i);
        if (progress != null) {
            return new ActivityMainBinding((ConstraintLayout) view, progress);
        }
        // Reached only when progress is absent; i still holds its id, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, layout params from the root's XML aren't applied until the caller
        // attaches the view.
        return bind(layoutInflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * The form that the activity's view-binding delegate looks up by reflection.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so bind gets the layout's own root
        // rather than the parent; parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
