/*
 * Carries one labeling session's record, made of two ids, three timestamp strings and three
 * counts, with Gson mapping the snake_case timestamp keys. Its fields are final and set through a
 * constructor that rejects null for every string except finishedAt. copy builds a changed instance
 * by picking each field from the source or from an argument according to a bit mask, then passes
 * the result through the same null checks. equals, hashCode and toString all walk the eight fields
 * in the order id, uid, createdAt, finishedAt, expiresAt, labeled, trusted, total.
 */
package com.dradavia.labeling.data.repository.session.model;

import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class SessionDTO {
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("expires_at")
    private final String expiresAt;
    @SerializedName("finished_at")
    private final String finishedAt;
    private final String id;
    private final int labeled;
    private final int total;
    private final int trusted;
    private final String uid;

    // A set mask bit keeps the source field and a clear bit takes the argument, as for the counts.
    public static SessionDTO copy(SessionDTO sessionDTO, String id, String uid, String createdAt, String finishedAt, String expiresAt, int labeled, int trusted, int total, int mask) {
        // expiresAt starts as the argument and is replaced only when bit 16 is set, which is the
        // same choice the if/else makes for the other fields.
        String newExpiresAt = expiresAt;
        String newId;
        // Bits 1, 2, 4, 8, 16, 32, 64 and 128 stand for id, uid, createdAt, finishedAt, expiresAt,
        // labeled, trusted and total; for example mask 223 has every bit set but 32, so only
        // labeled comes from the argument.
        if ((mask & 1) != 0) {
            newId = sessionDTO.id;
        } else {
            newId = id;
        }
        String newUid;
        if ((mask & 2) != 0) {
            newUid = sessionDTO.uid;
        } else {
            newUid = uid;
        }
        String newCreatedAt;
        if ((mask & 4) != 0) {
            newCreatedAt = sessionDTO.createdAt;
        } else {
            newCreatedAt = createdAt;
        }
        String newFinishedAt = (mask & 8) != 0 ? sessionDTO.finishedAt : finishedAt;
        if ((mask & 16) != 0) {
            newExpiresAt = sessionDTO.expiresAt;
        }
        int newLabeled = (mask & 32) != 0 ? sessionDTO.labeled : labeled;
        int newTrusted = (mask & 64) != 0 ? sessionDTO.trusted : trusted;
        int newTotal = (mask & 128) != 0 ? sessionDTO.total : total;
        // These throw if bit 1, 2, 4 or 16 was clear and that argument was null.
        // finishedAt is the only string that may come out null.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newUid, "uid");
        Intrinsics.checkNotNullParameter(newCreatedAt, "createdAt");
        Intrinsics.checkNotNullParameter(newExpiresAt, "expiresAt");
        // The constructor repeats these null checks, so a copy holds the same invariant as an
        // instance built directly.
        return new SessionDTO(newId, newUid, newCreatedAt, newFinishedAt, newExpiresAt, newLabeled, newTrusted, newTotal);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionDTO) {
                SessionDTO sessionDTO = (SessionDTO) obj;
                // Counts compare with ==, and strings compare with the null-safe
                // Intrinsics.areEqual, so a null finishedAt on both sides counts as equal.
                return Intrinsics.areEqual(this.id, sessionDTO.id) && Intrinsics.areEqual(this.uid, sessionDTO.uid) && Intrinsics.areEqual(this.createdAt, sessionDTO.createdAt) && Intrinsics.areEqual(this.finishedAt, sessionDTO.finishedAt) && Intrinsics.areEqual(this.expiresAt, sessionDTO.expiresAt) && this.labeled == sessionDTO.labeled && this.trusted == sessionDTO.trusted && this.total == sessionDTO.total;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int expiresAtHash = 0;
        // expiresAtHash starts at 0 and stays 0 when expiresAt is null, matching the ternaries
        // used for the other strings.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String uid = this.uid;
        int uidHash = (idHash + (uid != null ? uid.hashCode() : 0)) * 31;
        String createdAt = this.createdAt;
        int createdAtHash = (uidHash + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        String finishedAt = this.finishedAt;
        int finishedAtHash = (createdAtHash + (finishedAt != null ? finishedAt.hashCode() : 0)) * 31;
        String expiresAt = this.expiresAt;
        if (expiresAt != null) {
            expiresAtHash = expiresAt.hashCode();
        }
        // The counts are added raw between multiplies; if every string part were 0, counts 1, 2, 3
        // would give (1*31+2)*31+3 = 1026.
        return ((((((finishedAtHash + expiresAtHash) * 31) + this.labeled) * 31) + this.trusted) * 31) + this.total;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SessionDTO(id=");
        builder.append(this.id);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", finishedAt=");
        builder.append(this.finishedAt);
        builder.append(", expiresAt=");
        builder.append(this.expiresAt);
        builder.append(", labeled=");
        builder.append(this.labeled);
        builder.append(", trusted=");
        builder.append(this.trusted);
        builder.append(", total=");
        return builder.append(this.total).append(")").toString();
    }

    /**
     * Rejects null for id, uid, createdAt and expiresAt before any field is set; finishedAt is
     * stored as given, null included.
     */
    public SessionDTO(String id, String uid, String createdAt, String finishedAt, String expiresAt, int labeled, int trusted, int total) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(expiresAt, "expiresAt");
        this.id = id;
        this.uid = uid;
        this.createdAt = createdAt;
        this.finishedAt = finishedAt;
        this.expiresAt = expiresAt;
        this.labeled = labeled;
        this.trusted = trusted;
        this.total = total;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getExpiresAt() {
        return this.expiresAt;
    }

    /**
     * The only string getter that may return null for an instance built by the constructor or
     * copy.
     */
    public final String getFinishedAt() {
        return this.finishedAt;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLabeled() {
        return this.labeled;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getTrusted() {
        return this.trusted;
    }

    public final String getUid() {
        return this.uid;
    }
}
