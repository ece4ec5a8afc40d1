package com.dradavia.labeling.presentation.session;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the view model store from the provider on every call. With SessionFragmentProvider,
 * that is always the fragment's own store.
 */
public final class SessionViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Function0 provider;

    @Override
    public ViewModelStore b() {
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.b()).v();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public SessionViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
