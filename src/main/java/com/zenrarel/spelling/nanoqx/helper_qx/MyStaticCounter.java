/*
 * Keeps a static running total that increase adds to, starting at zero.
 */
package com.zenrarel.spelling.nanoqx.helper_qx;

public class MyStaticCounter {
    private static int count;

    public static void increase(int value) {
        count += value;
    }
}
