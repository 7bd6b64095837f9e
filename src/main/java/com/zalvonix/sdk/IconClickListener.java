/*
 * Declares an empty interface that asks nothing of its implementers.
 */
package com.zalvonix.sdk;

public interface IconClickListener {
}
