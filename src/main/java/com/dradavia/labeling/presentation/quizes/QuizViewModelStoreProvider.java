package com.dradavia.labeling.presentation.quizes;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the view model store from the owner producer on every call, so the owner is chosen when
 * the store is first needed.
 */
public final class QuizViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Function0 provider;

    @Override
    public ViewModelStore b() {
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.b()).v();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public QuizViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
