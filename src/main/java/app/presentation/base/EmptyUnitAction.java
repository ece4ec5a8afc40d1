/*
 * Provides two shared no-argument actions, FIRST and SECOND, each of which does nothing and
 * returns m_2.a when invoked. An instance built with any other index throws NullPointerException
 * when b() runs.
 */
package app.presentation.base;

import o.m_2;
import o.t.c.k_2;

public final class EmptyUnitAction extends k_2 implements o.t.b.a<m_2> {


    public final static EmptyUnitAction FIRST=new EmptyUnitAction(0),SECOND=new EmptyUnitAction(1);

    @Override public final Object b()
    {
        switch(index) {
            case 0: break;
            case 1: break;
            default: throw null;
        }
        return m_2.a;
    }

    public final int index;

    public EmptyUnitAction(int index) {
		super(0);
		this.index = index;
    }

}
