/*
 * Holds one labeled item of a session as Gson reads it from JSON, including its platform, remote
 * sound path and answer as a SoundType. The fields are mutable but have no constructor or setter,
 * so only Gson fills them, and the getters expose all of them except platform. equals, hashCode
 * and toString each run over the nine fields in one shared order: id, uid, createdAt, labeledAt,
 * isTrusted, platform, sessionId, remoteFilePath, remoteAnswer.
 */
package com.dradavia.labeling.data.repository.sessionitem.model;

import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class SessionItemDTO {
    @SerializedName("created_at")
    private String createdAt;
    private String id;
    /**
     * A missing "is_trusted" key leaves this at its default, false.
     */
    @SerializedName("is_trusted")
    private boolean isTrusted;
    @SerializedName("labeled_at")
    private String labeledAt;
    /**
     * Without SerializedName, Gson reads the JSON key "platform" as named; only the texts APP, WEB
     * and CLI map to a constant.
     */
    private PlatformType platform;
    /**
     * Reads the same "value" key that QuizDTO maps to its soundType, with the same SoundType
     * constants.
     */
    @SerializedName("value")
    private SoundType remoteAnswer;
    @SerializedName("sound_path")
    private String remoteFilePath;
    @SerializedName("session_id")
    private String sessionId;
    private String uid;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabeledAt() {
        return this.labeledAt;
    }

    public final SoundType getRemoteAnswer() {
        return this.remoteAnswer;
    }

    public final String getRemoteFilePath() {
        return this.remoteFilePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionItemDTO) {
                SessionItemDTO sessionItemDTO = (SessionItemDTO) obj;
                // Any change to the field set has to be made here, in hashCode and in toString
                // together, or equal objects could hash apart.
                return Intrinsics.areEqual(this.id, sessionItemDTO.id) && Intrinsics.areEqual(this.uid, sessionItemDTO.uid) && Intrinsics.areEqual(this.createdAt, sessionItemDTO.createdAt) && Intrinsics.areEqual(this.labeledAt, sessionItemDTO.labeledAt) && this.isTrusted == sessionItemDTO.isTrusted && Intrinsics.areEqual(this.platform, sessionItemDTO.platform) && Intrinsics.areEqual(this.sessionId, sessionItemDTO.sessionId) && Intrinsics.areEqual(this.remoteFilePath, sessionItemDTO.remoteFilePath) && Intrinsics.areEqual(this.remoteAnswer, sessionItemDTO.remoteAnswer);
            }
            return false;
        }
        return true;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean isTrusted() {
        return this.isTrusted;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String uid = this.uid;
        int uidHash = (idHash + (uid != null ? uid.hashCode() : 0)) * 31;
        String createdAt = this.createdAt;
        int createdAtHash = (uidHash + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        String labeledAt = this.labeledAt;
        int labeledAtHash = (createdAtHash + (labeledAt != null ? labeledAt.hashCode() : 0)) * 31;
        // The boolean adds 1 or 0 before the next multiply by 31, so the trust flag alone changes
        // the hash.
        int trusted = this.isTrusted ? 1 : 0;
        int trustedHash = (labeledAtHash + trusted) * 31;
        PlatformType platformType = this.platform;
        int platformHash = (trustedHash + (platformType != null ? platformType.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int sessionIdHash = (platformHash + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String remoteFilePath = this.remoteFilePath;
        int remoteFilePathHash = (sessionIdHash + (remoteFilePath != null ? remoteFilePath.hashCode() : 0)) * 31;
        SoundType soundType = this.remoteAnswer;
        return remoteFilePathHash + (soundType != null ? soundType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SessionItemDTO(id=");
        builder.append(this.id);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", labeledAt=");
        builder.append(this.labeledAt);
        builder.append(", isTrusted=");
        builder.append(this.isTrusted);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", remoteFilePath=");
        builder.append(this.remoteFilePath);
        builder.append(", remoteAnswer=");
        builder.append(this.remoteAnswer);
        builder.append(")");
        return builder.toString();
    }
}
