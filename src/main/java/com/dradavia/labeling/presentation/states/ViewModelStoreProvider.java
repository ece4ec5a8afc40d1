package com.dradavia.labeling.presentation.states;

import androidx.lifecycle.ViewModelStore;
import j.t.i_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final Lazy backStackEntryLazy;

    /**
     * The second argument is not stored.
     */
    public ViewModelStoreProvider(Lazy navBackStackEntry, KProperty marker) {
        super(0);

        this.backStackEntryLazy = navBackStackEntry;
    }

    @Override
    public Object b() {
        i_2 backStackEntry = (i_2) backStackEntryLazy.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        // Returning the entry's store ties the view model's lifetime to that back stack entry
        // instead of to this fragment.
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
