package com.melvalia.today.fun.statistics.constant;

import app.strings2.LegacyStringDecoder;

/**
 * Which sense (table) of the outside scene SDK an ad request is for, by kind: 0 a loading sense
 * (LogRequest.isSenseLoading), 2 the close page (LogRequest.isSenseCloseLoading).
 */
public final class TableName {

    // The close page is the scene that BasePlayerToolUtils.isShowClosePage asks FlagChecker about.
    // The loading senses are named only inside the outside SDK, so no table is of kind 0 here.
    public static boolean checkTable(String tableName, int kind) {
        switch (kind) {
            case 2:
                return LegacyStringDecoder.decode(-15969466525713L).equals(tableName);
            default:
                return false;
        }
    }
}
