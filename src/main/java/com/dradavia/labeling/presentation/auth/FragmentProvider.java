/*
 * Wraps a fragment as a no-argument function whose b() returns that same fragment on every call.
 */
package com.dradavia.labeling.presentation.auth;

import androidx.fragment.app.Fragment;

import o.t.b.a;
import o.t.c.k_2;

public final class FragmentProvider extends k_2 implements a<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment b() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
