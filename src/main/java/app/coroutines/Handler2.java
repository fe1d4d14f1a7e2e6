/*
 * Single-method callback interface turning an F0.b_2 value into any result.
 */
package app.coroutines;

import F0.b_2;

public interface Handler2 {
    Object handle(b_2 value);
}
