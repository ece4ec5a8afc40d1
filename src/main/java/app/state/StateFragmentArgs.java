/*
 * Carries the one navigation argument of a state screen, a non-null BaseStateType, and rebuilds it
 * from a Bundle under the key "stateType". fromBundle is the entry point. equals, hashCode and
 * toString all rest on that single field, so two instances with equal state types are
 * interchangeable.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dradavia.labeling.presentation.states.BaseStateType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StateFragmentArgs implements NavArgs {
    public final BaseStateType stateType;

    public static final StateFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unmarshal Parcelable or Serializable
        // values whose classes belong to this app.
        bundle.setClassLoader(StateFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("stateType")) {
            throw new IllegalArgumentException("Required argument \"stateType\" is missing and does not have an android:defaultValue");
        } else {
            BaseStateType stateType;
            // This test looks only at the BaseStateType class, never at the stored value, so it
            // gives the same answer on every call; an enum passes because every Java enum is
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(BaseStateType.class) && !Serializable.class.isAssignableFrom(BaseStateType.class)) {
                throw new UnsupportedOperationException(BaseStateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A stored value of another type fails this cast with ClassCastException.
                stateType = (BaseStateType)bundle.get("stateType");
                if (stateType == null) {
                    throw new IllegalArgumentException("Argument \"stateType\" is marked as non-null but was passed a null value.");
                } else {
                    return new StateFragmentArgs(stateType);
                }
            }
        }
    }

    public StateFragmentArgs(BaseStateType stateType) {
        super();
        this.stateType = stateType;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof StateFragmentArgs)) {
                return false;
            } else {
                StateFragmentArgs other = (StateFragmentArgs)object;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal and match
                // the 0 hash below.
                if (!Intrinsics.areEqual(this.stateType, other.stateType)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        BaseStateType stateType = this.stateType;
        return stateType != null ? stateType.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StateFragmentArgs(stateType=");
        builder.append(this.stateType);
        builder.append(")");
        return builder.toString();
    }
}
