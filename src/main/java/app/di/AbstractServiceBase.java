package app.di;

/**
 * This base only combines the listed interfaces and declares no members.
 */
public abstract class AbstractServiceBase implements l.a.a.c.c.d.b, l.a.b.a {
}
