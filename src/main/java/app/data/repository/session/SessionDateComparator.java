/*
 * Orders Session objects by ascending createdDate. Any element that is not a Session fails the
 * cast with ClassCastException.
 */
package app.data.repository.session;

import domain.model.session.Session;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compare sessions by date.
 */
public final class SessionDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((Session) t1).createdDate, ((Session) t2).createdDate);
    }
}
