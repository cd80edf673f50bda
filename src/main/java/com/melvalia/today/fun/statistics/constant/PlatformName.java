package com.melvalia.today.fun.statistics.constant;

/**
 * Names of the ad platforms by the id that the ad rules give them (LogStatus.name).
 */
public final class PlatformName {

    // An id with no name here is given as its number.
    public static String getName(int name) {
        switch (name) {
            case -2:
                return "custom";
            case 0:
                return "admob";
            case 4:
                return "ironsource";
            case 6:
                return "adcolony";
            case 7:
                return "yahoo";
            case 9:
                return "max";
            case 11:
                return "mintegral";
            case 13:
                return "inmobi";
            case 14:
                return "vungle";
            case 15:
                return "mobilefuse";
            default:
                return String.valueOf(name);
        }
    }
}
