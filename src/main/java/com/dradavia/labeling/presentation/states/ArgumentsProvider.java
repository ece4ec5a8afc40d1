/*
 * Returns the Bundle held in field t of the wrapped fragment each time b is called, so null never
 * reaches the caller.
 */
package com.dradavia.labeling.presentation.states;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import o.t.b.a;
import o.t.c.k_2;

public final class ArgumentsProvider extends k_2 implements a<Bundle> {

    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        Bundle bundle = fragment.t;
        if (bundle == null) {
            // The message names the fragment through its toString, which shows which screen was
            // opened without arguments.
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }
}
