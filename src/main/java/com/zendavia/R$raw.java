/*
 * Holds two int constants, beep and outgoing, numbered 0x7f050000 and 0x7f050001.
 */
package com.zendavia;

public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int outgoing = 0x7f050001;
}
