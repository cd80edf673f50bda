package com.github.dranorix.route.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A URL split into its address (everything before the query) and its query parameters, which can
 * be changed and put back together with toURL.
 */
public final class UrlEntity {
    private final Uri uri;
    private final Map<String, String> params = new LinkedHashMap<>();

    public UrlEntity(String url) {
        uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String toURL() {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
