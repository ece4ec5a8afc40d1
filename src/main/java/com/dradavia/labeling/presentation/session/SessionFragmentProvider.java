/*
 * Each b call returns the Fragment given to the constructor; there is no lookup.
 */
package com.dradavia.labeling.presentation.session;

import androidx.fragment.app.Fragment;

import o.t.b.a;
import o.t.c.k_2;

public final class SessionFragmentProvider extends k_2 implements a<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment b() {
        return this.fragment;
    }

    public SessionFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
