/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here. It holds, as plain state, what the business server would
 * report for this user, a new user's at start; the SDK example or a test's own call sets it.
 * See README.md.
 */
package com.valrera.android.xsbusi;

public class XSBusiSdk {
    /** The user's balance, a decimal number as text. */
    public static String userAmount = "0";
    /** The cash that the user can withdraw, a decimal number as text. */
    public static String cashAmount = "0";
    /** Correct answers, in all and today. */
    public static int succCount;
    public static int dailySuccCount;
    /** Amounts not bound to a claim are masked while this is above the correct answers. */
    public static int questionMarkNum;
    /** The WeChat account bound to the user (a sign-in service): unbound at start. */
    public static boolean wxBind;
    public static String wxName;
    /** How often the withdraw screen, which belongs to the business SDK, was asked for. */
    public static int withdrawOpenRequests;

    public static String getUserAmount() {
        return userAmount;
    }

    public static String getCashAmount() {
        return cashAmount;
    }

    public static int getSUCCCount() {
        return succCount;
    }

    public static int getDailySUCCount() {
        return dailySuccCount;
    }

    public static int getQuestionMarkNum() {
        return questionMarkNum;
    }

    public static boolean isWXBind() {
        return wxBind;
    }

    public static String getWXName() {
        return wxName;
    }

    public static void openWithdraw() {
        withdrawOpenRequests++;
    }
}
