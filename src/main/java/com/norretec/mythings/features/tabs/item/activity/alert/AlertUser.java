/*
 * Immutable holder of a user's numeric id, display name and email, fixed in the constructor and
 * read through getters; nothing here rejects null or checks the email's form.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

/** A team member who can be told about an alert. */
public final class AlertUser {
    private final long id;
    private final String name;
    private final String email;

    public AlertUser(long id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
