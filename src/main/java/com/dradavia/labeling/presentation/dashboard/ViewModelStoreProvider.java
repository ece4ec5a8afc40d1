/*
 * Wraps a producer a. Each call to b invokes the producer, casts its result to k0, and returns
 * that result's v() value after checking it with j_2.d.
 */
package com.dradavia.labeling.presentation.dashboard;

import j.q.j0;
import j.q.k0;

import o.t.b.a;
import o.t.c.j_2;
import o.t.c.k_2;

public final class ViewModelStoreProvider extends k_2 implements a<j0> {
    public final a provider;

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public Object b() {
        j0 viewModelStore = ((k0) provider.b()).v();
        j_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
