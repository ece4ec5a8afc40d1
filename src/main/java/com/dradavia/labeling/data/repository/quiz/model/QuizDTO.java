/*
 * Holds one quiz sound as Gson reads it from JSON, with SerializedName mapping the snake_case keys
 * onto the fields, while the getters only expose them. equals, hashCode and toString all cover the
 * same three fields in the same order, so two instances read from identical JSON compare equal and
 * hash alike.
 */
package com.dradavia.labeling.data.repository.quiz.model;

import com.google.gson.annotations.SerializedName;
import com.dradavia.labeling.data.repository.sessionitem.model.SoundType;


import kotlin.jvm.internal.Intrinsics;

public final class QuizDTO {

    /**
     * No constructor or setter assigns these, so Gson fills them, and a key absent from the JSON
     * leaves its field null.
     */
    @SerializedName("sound_id")
    private String soundId;

    @SerializedName("sound_path")
    private String remotePath;

    /**
     * The JSON key "value" maps to SoundType through the SerializedName on each constant, so only
     * those four texts give a non-null value.
     */
    @SerializedName("value")
    private SoundType soundType;

    public final String getRemotePath() {
        return this.remotePath;
    }

    public final String getSoundId() {
        return this.soundId;
    }

    public final SoundType getSoundType() {
        return this.soundType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizDTO) {
                QuizDTO quizDTO = (QuizDTO) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two instances with the same
                // absent fields still compare equal.
                return Intrinsics.areEqual(this.soundId, quizDTO.soundId) && Intrinsics.areEqual(this.remotePath, quizDTO.remotePath) && Intrinsics.areEqual(this.soundType, quizDTO.soundType);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String soundId = this.soundId;
        // Each step adds the next field's hash, or 0 for null, and multiplies by 31; with all
        // three fields null the result is 0.
        int soundIdHash = (soundId != null ? soundId.hashCode() : 0) * 31;
        String remotePath = this.remotePath;
        int remotePathHash = (soundIdHash + (remotePath != null ? remotePath.hashCode() : 0)) * 31;
        SoundType soundType = this.soundType;
        return remotePathHash + (soundType != null ? soundType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QuizDTO(soundId=");
        builder.append(this.soundId);
        builder.append(", remotePath=");
        builder.append(this.remotePath);
        builder.append(", soundType=");
        builder.append(this.soundType);
        builder.append(")");
        return builder.toString();
    }
}
