/*
 * Stand-in for the licence manager of the outside library this pane was written against, which is
 * not available here. It holds only the members that OutlookTabbedPane calls, and no product is
 * ever purchased: there is no key, setting or setter that changes that.
 */
package com.jidesoft.utils;

public class Lm {
    public static boolean isCompProductPurchased() {
        return false;
    }

    /**
     * Prints the message to standard error and returns, so that a headless load goes on.
     */
    public static void showInvalidProductMessage(String className, int product) {
        System.err.println(className + ": product " + product + " is not purchased.");
    }
}
