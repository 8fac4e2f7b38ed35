/*
 * Wraps one Tag whose value is given after construction through setTag and is null until then.
 */
package com.norretec.mythings.network.request.tag;

public class TagRequest {
    private Tag tag;

    public void setTag(Tag tag) {
        this.tag = tag;
    }


    @Override
    public String toString() {
        return "TagRequest{" +
                "tag = '" + tag + '\'' +
                "}";
    }
}
