/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here: the withdraw amounts that its server offers, as plain state.
 * See README.md.
 */
package com.valrera.android.xsbusi.service;

import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawItemV3;

import java.util.ArrayList;
import java.util.List;

public class WithdrawServiceV5 {
    public final List<WithdrawItemV3> withdrawItems = new ArrayList<>();

    /** The smallest withdraw amount above the user's balance, 0 when there is none. */
    public double hasNextWithdrawAmount() {
        double balance = Double.parseDouble(XSBusiSdk.getUserAmount());
        double next = 0;
        for (WithdrawItemV3 item : withdrawItems) {
            double amount = Double.parseDouble(item.balance);
            if (amount > balance && (next == 0 || amount < next)) {
                next = amount;
            }
        }
        return next;
    }
}
