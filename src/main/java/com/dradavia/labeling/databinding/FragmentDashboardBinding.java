/*
 * Binds the dashboard fragment layout, checking divider, pager, tabs and title in that order and
 * keeping all of them except the divider as public fields. bind throws with the resource name of
 * the first id it can't find. The only inflate form takes no parent, so the caller attaches the
 * root.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradavia.labeling.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDashboardBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final AppCompatTextView title;
    /**
     * divider is required by bind but not stored, so callers can't reach it through this binding.
     */
    public FragmentDashboardBinding(ConstraintLayout rootView, View divider, ViewPager2 pager, TabLayout tabs, AppCompatTextView title) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
    }

    public static FragmentDashboardBinding bind(View view) {
        int i = R.id.divider;
        // divider is read as a plain View, so a view of any type under that id passes.
        View divider = view.findViewById(i);
        if (divider != null) {
            i = R.id.pager;
            ViewPager2 pager = (ViewPager2) view.findViewById(i);
            if (pager != null) {
                i = R.id.tabs;
                TabLayout tabs = (TabLayout) view.findViewById(i);
                if (tabs != null) {
                    i = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) view.findViewById(i);
                    if (title != null) {
                        return new FragmentDashboardBinding((ConstraintLayout) view, divider, pager, tabs, title);
                    }
                }
            }
        }
        // For example, if tabs is missing, i holds R.id.tabs and the message ends with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDashboardBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_dashboard, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
