/*
 * Immutable value holder for one sessions_item row: its owning session, remote and local file
 * paths, remote and local answers, position, page, and downloaded, sent and trusted flags. The
 * constructor stores the id under both itemId and id, and equals(), hashCode() and toString() read
 * itemId. Equality compares all thirteen stored values, and hashCode() folds the same values in
 * the same order, so equal objects hash alike.
 */
package com.dradavia.labeling.data.db.entities;

import java.util.Objects;

public final class SessionItemEntity {
    public final long createdAt;
    public final String localAnswer;
    public final String localFilePath;
    public final boolean isDownloaded;
    public final boolean isSent;
    public final boolean isTrusted;
    /**
     * Holds the same value as id; the value methods below read this copy.
     */
    public final String itemId;
    /** The id column under its column name, as the DAO binds it. */
    public final String id;
    public final int page;
    public final int position;
    public final String remoteAnswer;
    public final String remoteFilePath;
    public final String sessionId;

    public final String uid;

    /**
     * The parameters follow the column order of sessions_item; localFilePath, remoteAnswer and
     * localAnswer may be null, matching the nullable columns.
     */
    public SessionItemEntity(String id, String uid, String sessionId, long createdAt, boolean isTrusted, String remoteFilePath, String localFilePath, int position, String remoteAnswer, String localAnswer, boolean isDownloaded, boolean isSent, int page) {
        this.itemId = id;
        this.id = id;
        this.uid = uid;
        this.sessionId = sessionId;
        this.createdAt = createdAt;
        this.isTrusted = isTrusted;
        this.remoteFilePath = remoteFilePath;
        this.localFilePath = localFilePath;
        this.position = position;
        this.remoteAnswer = remoteAnswer;
        this.localAnswer = localAnswer;
        this.isDownloaded = isDownloaded;
        this.isSent = isSent;
        this.page = page;
    }

    /**
     * The same instance is equal, and null or another type is not; otherwise all thirteen values
     * must match, with Objects.equals handling null strings.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SessionItemEntity)) {
                return false;
            }
            SessionItemEntity sessionItemEntity = (SessionItemEntity) obj;
            if (!Objects.equals(this.itemId, sessionItemEntity.itemId) || !Objects.equals(this.uid, sessionItemEntity.uid) || !Objects.equals(this.sessionId, sessionItemEntity.sessionId) || this.createdAt != sessionItemEntity.createdAt || this.isTrusted != sessionItemEntity.isTrusted || !Objects.equals(this.remoteFilePath, sessionItemEntity.remoteFilePath) || !Objects.equals(this.localFilePath, sessionItemEntity.localFilePath) || this.position != sessionItemEntity.position || !Objects.equals(this.remoteAnswer, sessionItemEntity.remoteAnswer) || !Objects.equals(this.localAnswer, sessionItemEntity.localAnswer) || this.isDownloaded != sessionItemEntity.isDownloaded || this.isSent != sessionItemEntity.isSent || this.page != sessionItemEntity.page) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a 31-multiplier fold of the thirteen values in equals() order: each step adds one
     * value's hash to the running total and multiplies by 31, null strings add 0, and each boolean
     * adds 1 for true and 0 for false.
     */
    @Override
    public int hashCode() {
        String itemId = this.itemId;
        int localAnswerHash = 0;
        int afterId = (itemId != null ? itemId.hashCode() : 0) * 31;
        String uid = this.uid;
        int afterUid = (afterId + (uid != null ? uid.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int afterCreatedAt = (((afterUid + (sessionId != null ? sessionId.hashCode() : 0)) * 31) + Long.hashCode(this.createdAt)) * 31;
        boolean trusted = this.isTrusted;
        // sentHash keeps this starting 1 when isSent is true and is set to 0 when it is false, the
        // same mapping used for the other flags.
        int sentHash = 1;
        int trustedHash = trusted ? 1 : 0;
        int afterTrusted = (afterCreatedAt + trustedHash) * 31;
        String remoteFilePath = this.remoteFilePath;
        int afterRemoteFilePath = (afterTrusted + (remoteFilePath != null ? remoteFilePath.hashCode() : 0)) * 31;
        String localFilePath = this.localFilePath;
        // position enters as its raw int value, as page does at the end.
        int afterPosition = (((afterRemoteFilePath + (localFilePath != null ? localFilePath.hashCode() : 0)) * 31) + this.position) * 31;
        String remoteAnswer = this.remoteAnswer;
        int afterRemoteAnswer = (afterPosition + (remoteAnswer != null ? remoteAnswer.hashCode() : 0)) * 31;
        String localAnswer = this.localAnswer;
        if (localAnswer != null) {
            localAnswerHash = localAnswer.hashCode();
        }
        int afterLocalAnswer = (afterRemoteAnswer + localAnswerHash) * 31;
        boolean downloaded = this.isDownloaded;
        int downloadedHash = downloaded ? 1 : 0;
        int afterDownloaded = (afterLocalAnswer + downloadedHash) * 31;
        boolean sent = this.isSent;
        if (!sent) {
            sentHash = sent ? 1 : 0;
        }
        // With every value zero, null or false except isSent=true, afterDownloaded is 0, so this
        // gives (0 + 1) * 31 + 0 = 31; with page=5 as well, it gives 36.
        return ((afterDownloaded + sentHash) * 31) + this.page;
    }

    @Override
    public String toString() {
        // Prints itemId under the label id.
        StringBuilder sb = new StringBuilder("SessionItemEntity(id=");
        sb.append(this.itemId);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", isTrusted=");
        sb.append(this.isTrusted);
        sb.append(", remoteFilePath=");
        sb.append(this.remoteFilePath);
        sb.append(", localFilePath=");
        sb.append(this.localFilePath);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", remoteAnswer=");
        sb.append(this.remoteAnswer);
        sb.append(", localAnswer=");
        sb.append(this.localAnswer);
        sb.append(", isDownloaded=");
        sb.append(this.isDownloaded);
        sb.append(", isSent=");
        sb.append(this.isSent);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(")");
        return sb.toString();
    }
}
