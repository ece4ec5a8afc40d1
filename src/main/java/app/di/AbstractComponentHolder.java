package app.di;

/**
 * This base only combines the listed interfaces and declares no members.
 */
public abstract class AbstractComponentHolder implements l.a.a.b.a, l.a.a.c.d.a.a_2, l.a.a.c.d.c.c_2, l.a.b.a {
}
