/*
 * Keeps the saved state for resuming a suspended transform call. Its g method stores the resumed
 * value in result, sets the sign bit of label, and passes this object back to e.g.a.c.a.o0 with
 * null arguments.
 */
package app.result;

import o.q.d;
import o.q.j.a.c;
import o.q.j.a.e_2;

@e_2(c = "com.dradavia.labeling.core.model.ActionResultExtKt", f = "ActionResultExt.kt", l = {28}, m = "transform")
public final class TransformContinuation extends c {
    public int label;
    public Object result;

    public TransformContinuation(d continuation) {
        super(continuation);
    }

    @Override
    public final Object g(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return e.g.a.c.a.o0(null, null, this);
    }
}
