/*
 * Returns the view-model store of the entry read from backStackEntryLazy on each call of b, the
 * same kind of source FactoryProvider falls back to, so one entry can supply both store and
 * factory.
 */
package com.dradavia.labeling.presentation.states;

import j.q.j0;
import j.t.i_2;

import o.c;
import o.t.b.a;
import o.t.c.j_2;
import o.t.c.k_2;
import o.w.f;

public final class ViewModelStoreProvider extends k_2 implements a<j0> {

    public final c backStackEntryLazy;

    public ViewModelStoreProvider(c navBackStackEntry, f marker) {
        super(0);

        this.backStackEntryLazy = navBackStackEntry;
    }

    @Override
    public Object b() {
        i_2 backStackEntry = (i_2) backStackEntryLazy.getValue();
        j_2.b(backStackEntry, "backStackEntry");
        j0 viewModelStore = backStackEntry.getViewModelStore();
        j_2.b(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
