/*
 * Chooses the view-model factory for a screen: a caller-supplied producer wins when it yields a
 * non-null factory, and otherwise the default factory of the entry read from backStackEntryLazy is
 * used.
 */
package com.dradavia.labeling.presentation.states;

import j.q.i0;
import j.t.i_2;

import o.c;
import o.t.b.a;
import o.t.c.j_2;
import o.t.c.k_2;
import o.w.f;

public final class FactoryProvider extends k_2 implements a<i0.b> {

    public final a factoryProducer;
    public final c backStackEntryLazy;

    public FactoryProvider(a factoryProducer, c navBackStackEntry, f marker) {
        super(0);

        this.factoryProducer = factoryProducer;
        this.backStackEntryLazy = navBackStackEntry;
    }

    // Prefers the given factory, falling back to the back stack entry's default one
    @Override
    public Object b() {
        i0.b factory;
        // A null producer and a producer that returns null both fall through to the back stack
        // entry, and backStackEntryLazy is read only on that path.
        if (factoryProducer != null) {
            factory = (i0.b) factoryProducer.b();
            if (factory != null) {
                return factory;
            }
        }
        i_2 backStackEntry = (i_2) backStackEntryLazy.getValue();
        j_2.b(backStackEntry, "backStackEntry");
        factory = backStackEntry.getDefaultViewModelProviderFactory();
        j_2.b(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
}
