/*
 * Gson type token that keeps the generic List<ResponseServerBean> type at runtime for fromJson in
 * TranslateUpdate.
 */
package com.melvalia.today.fun.service;

import com.melvalia.today.fun.repository.beans.ResponseServerBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ServerBeanListToken extends TypeToken<List<ResponseServerBean>> {
    public ServerBeanListToken() {}
}
