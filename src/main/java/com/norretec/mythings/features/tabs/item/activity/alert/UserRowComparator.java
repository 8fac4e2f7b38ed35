package com.norretec.mythings.features.tabs.item.activity.alert;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders AlertUser entries by name using Kotlin's compareValues, which puts a null name before any
 * non-null one.
 */
public final class UserRowComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((AlertUser) t).getName(), ((AlertUser) t2).getName());
    }
}
