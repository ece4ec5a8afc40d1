/*
 * Lists the answers a sound can carry; Gson maps each constant to and from the JSON text in its
 * SerializedName, and getType returns that same text for code that needs a plain string.
 */
package com.dradavia.labeling.data.repository.sessionitem.model;

import com.google.gson.annotations.SerializedName;

public enum SoundType {
    @SerializedName("COUGH")
    COUGH("COUGH"),
    @SerializedName("NOT_COUGH")
    NOT_COUGH("NOT_COUGH"),
    @SerializedName("NOT_SURE")
    NOT_SURE("NOT_SURE"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");
    
    private final String type;

    private SoundType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
