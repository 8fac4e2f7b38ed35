/*
 * The kind each AlertRow records next to its user, which may be null.
 */
package com.norretec.mythings.features.tabs.item.activity.alert.rows;

/** The rows of the alert settings list: its settings, a recipient, no recipients, removal. */
public enum AlertRowType {
    Header, Row, EmptyUsers, Footer
}
