/*
 * Each call of b looks up the back stack entry of the main navigation graph through the
 * NavController that owns the fragment.
 */
package com.dradavia.labeling.presentation.states;

import androidx.fragment.app.Fragment;

import j.t.i_2;

import o.t.b.a;
import o.t.c.k_2;

public final class NavGraphProvider extends k_2 implements a<i_2> {

    public final Fragment fragment;

    public NavGraphProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
    }

    // Back stack entry of the main navigation graph
    @Override
    public Object b() {
        // findNavController throws IllegalStateException outside a NavHost, and getBackStackEntry
        // throws IllegalArgumentException when the graph is not on the back stack.
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(com.dradavia.labeling.R.id.main_nav_graph_xml);
    }
}
