package app.di;

/**
 * Supplies AppInjector, the type HiltApplicationBase casts to; it has no members.
 */
public abstract class AbstractInjectedBase implements AppInjector, l.a.a.c.d.c.a, l.a.b.a {
}
