/*
 * Pairs an item id with an answer text, two strings checked for null at construction, with value
 * equality over both. value is a plain String rather than a SoundType, so nothing here ties it to
 * the enum's texts.
 */
package com.dradavia.labeling.data.repository.sessionitem.model;


import kotlin.jvm.internal.Intrinsics;

public final class UploadSessionItem {
    private final String id;
    private final String value;

    public UploadSessionItem(String id, String value) {
        // Rejects null for either argument before assigning, so an instance built here always
        // holds two non-null strings.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
    }

    public final String getId() {
        return this.id;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UploadSessionItem) {
                UploadSessionItem uploadSessionItem = (UploadSessionItem) obj;
                return Intrinsics.areEqual(this.id, uploadSessionItem.id) && Intrinsics.areEqual(this.value, uploadSessionItem.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String value = this.value;
        // The result is id.hashCode() * 31 + value.hashCode(), with int overflow wrapping around.
        return idHash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UploadSessionItem(id=");
        builder.append(this.id);
        builder.append(", value=");
        return builder.append(this.value).append(")").toString();
    }
}
