/*
 * Parses a user object plus the inherited error message from one response body.
 */
package com.norretec.mythings.network.response.currentuser;

import com.norretec.mythings.network.response.GeneralErrorResponse;

public class CurrentUser extends GeneralErrorResponse{
    private User user;

    public User getUser() {
        return user;
    }
}
