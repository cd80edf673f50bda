package com.melvalia.today.fun.statistics.constant;

/**
 * Names of the ad kinds by the id that the ad rules give them (LogStatus.type).
 */
public final class PlatformType {

    // A type with no name here is given as its number.
    public static String getName(int type) {
        switch (type) {
            case 0:
                return "native";
            case 1:
                return "banner";
            case 2:
                return "full";
            case 3:
                return "native_full";
            case 5:
                return "mrec";
            default:
                return String.valueOf(type);
        }
    }
}
