package app.di;

import app.base.MainActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * This base only combines the listed interfaces and declares no members.
 */
public abstract class ComponentHolderBase implements MainActivityInjector, l.a.a.c.c.a, l.a.a.c.d.f.a, ViewComponentManager.a, l.a.b.a {
}
