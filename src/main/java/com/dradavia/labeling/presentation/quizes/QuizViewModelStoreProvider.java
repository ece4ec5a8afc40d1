/*
 * Each call to b asks the wrapped provider for an object, casts it to k0 and returns what its v
 * call gives, so nothing is cached between calls.
 */
package com.dradavia.labeling.presentation.quizes;

import j.q.j0;
import j.q.k0;

import o.t.b.a;
import o.t.c.j_2;
import o.t.c.k_2;

public final class QuizViewModelStoreProvider extends k_2 implements a<j0> {
    public final a provider;

    @Override
    public j0 b() {
        j0 store = ((k0) this.provider.b()).v();
        j_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public QuizViewModelStoreProvider(a provider) {
        super(0);
        this.provider = provider;
    }
}
