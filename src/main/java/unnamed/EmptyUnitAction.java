package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Both instances do nothing and return Unit.INSTANCE. An index other than 0 or 1 throws
 * NullPointerException when invoked.
 */
public final class EmptyUnitAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {


    public final static EmptyUnitAction FIRST=new EmptyUnitAction(0),SECOND=new EmptyUnitAction(1);

    @Override public final Object b()
    {
        switch(index) {
            case 0: break;
            case 1: break;
            default: throw null;
        }
        return Unit.INSTANCE;
    }

    public final int index;

    public EmptyUnitAction(int index) {
		super(0);
		this.index = index;
    }

}
