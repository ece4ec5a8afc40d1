/*
 * Lists the platforms a session item can report, with SerializedName giving the exact JSON text
 * Gson reads and writes for each constant.
 */
package com.dradavia.labeling.data.repository.sessionitem.model;

import com.google.gson.annotations.SerializedName;

public enum PlatformType {
    @SerializedName("APP")
    APP("APP"),
    @SerializedName("WEB")
    WEB("WEB"),
    @SerializedName("CLI")
    CLI("CLI");
    
    private final String type;

    private PlatformType(String type) {
        this.type = type;
    }
}
