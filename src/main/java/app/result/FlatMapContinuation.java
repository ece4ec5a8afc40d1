package app.result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dradavia.labeling.core.model.ActionResultExtKt", f = "ActionResultExt.kt", l = {48}, m = "flatMap")
public final class FlatMapContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public FlatMapContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ResultExtKt.flatMap(null, null, this);
    }
}
