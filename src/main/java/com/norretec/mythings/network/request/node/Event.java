/*
 * Holds a list of event strings, which Gson writes under the key "events".
 */
package com.norretec.mythings.network.request.node;

import com.google.gson.annotations.SerializedName;
import com.norretec.mythings.utils.Utils;

import java.util.List;

public class Event {
    @SerializedName("events")
    private List<String> eventItem;

    public Event() {

    }

    /**
     * When Utils.isEmpty reports the held list empty, the caller's list is kept by reference;
     * otherwise its entries are appended to the held list, so a list passed on an earlier call
     * grows.
     */
    public void setEventItem(List<String> eventItems) {
        if (Utils.isEmpty(eventItem)) {
            eventItem = eventItems;
        } else {
            eventItem.addAll(eventItems);
        }
    }

    public List<String> getEventItem() {
        return eventItem;
    }

    @Override
    public String toString() {
        return "Event{" +
                "eventItem=" + eventItem +
                '}';
    }
}
