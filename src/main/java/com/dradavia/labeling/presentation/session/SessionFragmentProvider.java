package com.dradavia.labeling.presentation.session;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the fragment given at construction and never substitutes a parent.
 */
public final class SessionFragmentProvider extends Lambda implements Function0<Fragment> {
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
