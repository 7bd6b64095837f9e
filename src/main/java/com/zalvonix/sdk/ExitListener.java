/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.zalvonix.sdk;

public interface ExitListener {
}
