/*
 * Holds a single AnalyticsClient, created when the class first loads, and getClient returns that
 * same instance on every call.
 */
package core;

import analytics.AnalyticsClient;

/** The one analytics client of the rating screen. */
public final class AnalyticsFactory {
    private static final AnalyticsClient CLIENT = new AnalyticsClient();

    private AnalyticsFactory() {
    }

    public static AnalyticsClient getClient() {
        return CLIENT;
    }
}
