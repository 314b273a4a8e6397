/*
 * Holds six int constants numbered 0x7f0e0000 to 0x7f0e0005 in declaration order, a range that
 * overlaps neither the layout values nor the raw values.
 */
package com.zendavia;

public final class R$menu {
    /**
     * Same name as R$layout.activity_main but a different value: 0x7f0e0000 here, 0x7f030006
     * there.
     */
    public static final int activity_main = 0x7f0e0000;
    public static final int context_contact_list = 0x7f0e0001;
    public static final int context_tab_contact = 0x7f0e0002;
    public static final int delete_contact = 0x7f0e0003;
    public static final int delete_message = 0x7f0e0004;
    public static final int remove_from_blacklist = 0x7f0e0005;
}
