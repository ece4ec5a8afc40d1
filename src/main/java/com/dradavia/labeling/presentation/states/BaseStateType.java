/*
 * Abstract base for the Parcelable screen states; each subclass fixes the three string resource
 * ids in its constructor, and the final fields keep them from changing afterwards.
 */
package com.dradavia.labeling.presentation.states;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

// String resources that StateFragment shows for a given state
public abstract class BaseStateType implements Parcelable {

    /**
     * StateFragment uses this as a format string and passes the observed user name as its
     * argument.
     */
    public final int titleRes;

    public final int descriptionRes;

    public final int buttonTextRes;

    public BaseStateType(
        int titleRes,
        int descriptionRes,
        int buttonTextRes,
        DefaultConstructorMarker marker
    ) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.buttonTextRes = buttonTextRes;
    }

}
