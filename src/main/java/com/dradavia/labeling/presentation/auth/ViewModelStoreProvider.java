/*
 * Wraps another provider: each call to b() invokes that provider again, casts its result to k0 and
 * returns that object's v() value, with no caching between calls.
 */
package com.dradavia.labeling.presentation.auth;

import j.q.j0;
import j.q.k0;

import o.t.b.a;
import o.t.c.j_2;
import o.t.c.k_2;

public final class ViewModelStoreProvider extends k_2 implements a<j0> {
    public final a provider;

    @Override
    public j0 b() {
        j0 store = ((k0) this.provider.b()).v();
        j_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(a provider) {
        super(0);
        this.provider = provider;
    }
}
