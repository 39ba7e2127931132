/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here: one withdraw amount as its server describes it. See README.md.
 */
package com.valrera.android.xsbusi.module;

public class WithdrawItemV3 {
    public int id;
    /** 1: an amount that can be claimed a limited number of times (residue); others: open. */
    public int type;
    /** Claims left; type 1 with 0 left is claimed. */
    public int residue;
    /** The amount in yuan, as text. */
    public String balance;

    public WithdrawItemV3(int id, int type, int residue, String balance) {
        this.id = id;
        this.type = type;
        this.residue = residue;
        this.balance = balance;
    }
}
