package com.kc.openset.listener2;

/** Stand-in for the OSET ad SDK (not served): the app's extra parameter for reward checks. */
public class AdConstants {
    public static String verifyParam = "";
}
