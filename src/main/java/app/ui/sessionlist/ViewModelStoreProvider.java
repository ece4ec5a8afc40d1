/*
 * Zero-argument function that gets an owner from ownerProducer, casts it to k0 and returns that
 * owner's v() result, typed as j0.
 */
package app.ui.sessionlist;

import j.q.j0;
import j.q.k0;

import o.t.c.k_2;

public final class ViewModelStoreProvider extends k_2 implements o.t.b.a<j0> {
    public final o.t.b.a ownerProducer;

    public ViewModelStoreProvider(o.t.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object b() {
        j0 viewModelStore = ((k0) this.ownerProducer.b()).v();
        return viewModelStore;
    }
}
