package com.dradavia.labeling.presentation.states;

import androidx.lifecycle.ViewModelProvider;
import j.t.i_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class FactoryProvider extends Lambda implements Function0<ViewModelProvider.b> {

    public final Function0 factoryProducer;
    public final Lazy backStackEntryLazy;

    /**
     * The third argument is not stored; a null producer is allowed.
     */
    public FactoryProvider(Function0 factoryProducer, Lazy navBackStackEntry, KProperty marker) {
        super(0);

        this.factoryProducer = factoryProducer;
        this.backStackEntryLazy = navBackStackEntry;
    }

    // Prefers the given factory, falling back to the back stack entry's default one
    @Override
    public Object b() {
        ViewModelProvider.b factory;
        if (factoryProducer != null) {
            factory = (ViewModelProvider.b) factoryProducer.b();
            // A producer that returns null falls through to the default factory.
            if (factory != null) {
                return factory;
            }
        }
        // The back stack entry is resolved only on this fallback path.
        i_2 backStackEntry = (i_2) backStackEntryLazy.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        factory = backStackEntry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
}
