/*
 * Declares an empty interface with no methods, constants or bindings.
 */
package com.norretec.mythings.di;

public interface ActivityFragmentBuilder {
}
