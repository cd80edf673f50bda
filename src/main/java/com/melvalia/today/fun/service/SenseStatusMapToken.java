/*
 * Gson type token that keeps the generic Map<String, SenseStatus> type at runtime, so fromJson can
 * rebuild it.
 */
package com.melvalia.today.fun.service;

import com.melvalia.today.fun.statistics.repository.beans.SenseStatus;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SenseStatusMapToken extends TypeToken<Map<String, SenseStatus>> {
    public SenseStatusMapToken() {}
}
