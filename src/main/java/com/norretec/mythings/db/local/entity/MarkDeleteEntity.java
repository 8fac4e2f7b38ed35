/*
 * Room entity that records a remote item by its cloud id together with an int type.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * This is a local entity class represents the deleted remote item for sync purpose
 */
@Entity
public class MarkDeleteEntity {

    /**
     * Because cloudId is the primary key, each cloud id is stored in this table at most once.
     */
    @PrimaryKey
    private long cloudId;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    @Override
    public String toString() {
        return "MarkDeleteEntity{" +
                "type=" + type +
                ", cloudId=" + cloudId +
                '}';
    }
}
