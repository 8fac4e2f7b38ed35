/*
 * Gson body for a user object with email, first_name, last_name and password, made through the
 * nested Builder; once built it has neither setters nor getters, so only Gson reads it, by
 * reflection.
 */
package com.norretec.mythings.network.request.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "user" object of a mail signup request.
 */
public class User {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("password")
    private String password;

    private User(Builder builder) {
        email = builder.email;
        firstName = builder.firstName;
        lastName = builder.lastName;
        password = builder.password;
    }

    public static final class Builder {
        private String email;
        private String firstName;
        private String lastName;
        private String password;

        public Builder() {
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder firstName(String val) {
            firstName = val;
            return this;
        }

        public Builder lastName(String val) {
            lastName = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        /**
         * Each call makes a new User from the builder's current values, so one builder can yield
         * several users and later builder changes do not reach users already built.
         */
        public User build() {
            return new User(this);
        }
    }
}
