package com.github.dranorix.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.github.dranorix.route.common.IClose;
import com.github.dranorix.route.common.IRefresh;
import com.github.dranorix.route.data.IBaseData;
import com.github.dranorix.route.subscribe.ISubscribe;

/**
 * Carries out an address a web page opens, on the screen that hosts it. A web address (http, https,
 * file) is loaded by the host (IRefresh). A command address {@code native://group/command?params}
 * calls the host's side of the bridge, when the host has it:
 * common/refresh?url=, common/close, data/baseData?callback=, subscribe/purchase?goodsId=,
 * subscribe/getPrice?callback=&goodsId=. Any other address is handed to the system.
 */
public final class WebRouter {
    public static final String SCHEME = "native";

    public void executeCommand(Activity host, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            if (host instanceof IRefresh) {
                ((IRefresh) host).refresh(url);
            }
            return;
        }
        if (!SCHEME.equals(scheme)) {
            try {
                host.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        String command = uri.getHost() + uri.getPath();
        switch (command) {
            case "common/refresh":
                if (host instanceof IRefresh) {
                    ((IRefresh) host).refresh(uri.getQueryParameter("url"));
                }
                break;
            case "common/close":
                if (host instanceof IClose) {
                    ((IClose) host).closePage();
                }
                break;
            case "data/baseData":
                if (host instanceof IBaseData) {
                    ((IBaseData) host).callBaseData(callbackId(uri));
                }
                break;
            case "subscribe/purchase":
                if (host instanceof ISubscribe) {
                    ((ISubscribe) host).purchase(uri.getQueryParameter("goodsId"));
                }
                break;
            case "subscribe/getPrice":
                if (host instanceof ISubscribe) {
                    ((ISubscribe) host).getPrice(callbackId(uri), uri.getQueryParameter("goodsId"));
                }
                break;
            default:
        }
    }

    private static int callbackId(Uri uri) {
        try {
            return Integer.parseInt(uri.getQueryParameter("callback"));
        } catch (Exception e) {
            return 0;
        }
    }
}
