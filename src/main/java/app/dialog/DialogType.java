package app.dialog;

import android.os.Parcelable;

import app.presentation.base.UnitFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a status dialog shows: its texts and colours (resource ids), the two numbers and the actions of
 * its buttons. The subclasses give their numbers through getTotalNumber and getActualNumber; the
 * actions are not parcelled and default to doing nothing.
 */
public abstract class DialogType implements Parcelable {
    public final int title;
    public final int description;
    public final int positiveLabel;
    public final int negativeLabel;
    public final int backgroundColorRes;
    public final int textColorRes;
    public Function0<Unit> positiveAction = UnitFunction0.INSTANCE;
    public Function0<Unit> negativeAction = UnitFunction0.INSTANCE;

    public DialogType(int title, int description, int positiveLabel, int negativeLabel,
                      int backgroundColorRes, int textColorRes, DefaultConstructorMarker marker) {
        this.title = title;
        this.description = description;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
    }

    public abstract int getTotalNumber();

    public abstract int getActualNumber();

    public final Function0<Unit> getPositiveAction() {
        return positiveAction;
    }

    public final void setPositiveAction(Function0<Unit> positiveAction) {
        this.positiveAction = positiveAction;
    }

    public final Function0<Unit> getNegativeAction() {
        return negativeAction;
    }
}
