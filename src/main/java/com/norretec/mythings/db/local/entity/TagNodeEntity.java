/*
 * Links tags to nodes as many-to-many join rows in Room, one row per tag and node pair.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index on the pair stops the same tag being linked to the same node twice. Both
 * foreign keys cascade, so deleting either the node or the tag removes its links.
 */
@Entity(indices = {@Index(value = {"tagId", "nodeId"}, unique = true)},
        foreignKeys = {
                @ForeignKey(
                entity = NodeEntity.class,
                parentColumns = "id",
                childColumns = "nodeId",
                onDelete = ForeignKey.CASCADE),
                @ForeignKey(
                        entity = TagEntity.class,
                        parentColumns = "id",
                        childColumns = "tagId",
                        onDelete = ForeignKey.CASCADE)})
public class TagNodeEntity {

    // Room fills this in on insert when it is left at 0.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long tagId;
    private String nodeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
