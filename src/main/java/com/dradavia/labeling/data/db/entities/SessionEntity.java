/*
 * Immutable value holder for one sessions row, with field-by-field equality, hashing and a
 * readable string form. The constructor stores the id under both sessionId and id, and the uid
 * under both ownerUid and uid. equals(), hashCode() and toString() read only sessionId and
 * ownerUid, which always hold the same values as id and uid.
 */
package com.dradavia.labeling.data.db.entities;

import java.util.Objects;

public final class SessionEntity {
    public final long createdTimestamp;
    public final long expireTimestamp;
    /**
     * This is null when the session has no finishedAt value, matching the one nullable column of
     * sessions.
     */
    public final Long finishedAt;
    public final int labeled;
    public final int trusted;
    public final String sessionId;
    /** The id and uid columns under their column names, as the DAO binds them. */
    public final String id;
    public final String uid;
    public final int total;

    /**
     * The parameters follow the column order of the sessions table.
     */
    public SessionEntity(String id, int labeled, int total, int trusted, String uid, long createdTimestamp, long expireTimestamp, Long finishedAt) {
        this.sessionId = id;
        this.id = id;
        this.labeled = labeled;
        this.total = total;
        this.trusted = trusted;
        this.ownerUid = uid;
        this.uid = uid;
        this.createdTimestamp = createdTimestamp;
        this.expireTimestamp = expireTimestamp;
        this.finishedAt = finishedAt;
    }

    /**
     * Returns true for the same instance and false for null or any other type; otherwise it
     * compares all eight stored values, using Objects.equals for the nullable ones.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SessionEntity)) {
                return false;
            }
            SessionEntity sessionEntity = (SessionEntity) obj;
            if (!Objects.equals(this.sessionId, sessionEntity.sessionId) || this.labeled != sessionEntity.labeled || this.total != sessionEntity.total || this.trusted != sessionEntity.trusted || !Objects.equals(this.ownerUid, sessionEntity.ownerUid) || this.createdTimestamp != sessionEntity.createdTimestamp || this.expireTimestamp != sessionEntity.expireTimestamp || !Objects.equals(this.finishedAt, sessionEntity.finishedAt)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the same eight values as equals() with multiplier 31, and nulls add 0. For example,
     * labeled=1 with every other value zero or null gives 29791 after trusted and 887503681 after
     * expireTimestamp; larger values wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
        String sessionId = this.sessionId;
        int finishedAtHash = 0;
        int afterTrusted = (((((((sessionId != null ? sessionId.hashCode() : 0) * 31) + this.labeled) * 31) + this.total) * 31) + this.trusted) * 31;
        String ownerUid = this.ownerUid;
        int afterExpire = (((((afterTrusted + (ownerUid != null ? ownerUid.hashCode() : 0)) * 31) + Long.hashCode(this.createdTimestamp)) * 31) + Long.hashCode(this.expireTimestamp)) * 31;
        Long finishedAt = this.finishedAt;
        if (finishedAt != null) {
            finishedAtHash = finishedAt.hashCode();
        }
        return afterExpire + finishedAtHash;
    }

    @Override
    public String toString() {
        // Prints the id and uid under those labels, although it reads them from sessionId and
        // ownerUid.
        StringBuilder sb = new StringBuilder("SessionEntity(id=");
        sb.append(this.sessionId);
        sb.append(", labeled=");
        sb.append(this.labeled);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", trusted=");
        sb.append(this.trusted);
        sb.append(", uid=");
        sb.append(this.ownerUid);
        sb.append(", createdTimestamp=");
        sb.append(this.createdTimestamp);
        sb.append(", expireTimestamp=");
        sb.append(this.expireTimestamp);
        sb.append(", finishedAt=");
        sb.append(this.finishedAt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * This is the second copy of uid, and it is the one read by equals(), hashCode() and
     * toString().
     */
    public final String ownerUid;
}
