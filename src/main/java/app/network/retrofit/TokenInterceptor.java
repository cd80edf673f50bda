package app.network.retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.channel.ChannelUtils;
import app.festival.AppEnvironment;

import app.rxadapter.RewardedAd2;

import o00oooOO.oOO0O0;
import o00oooOO.oOO0O00O;
import o00oooOO.oOO0OO;
import o00oooOO.ooooO0O0;

import o00ooooo.h;

import org.jetbrains.annotations.NotNull;

public final class TokenInterceptor implements oOO0O0 {

    static {
        RewardedAd2.getString(-260486260990L);
    }

    @Override
    @NotNull
    public final ooooO0O0 intercept(@NotNull oOO0O0.OooO00o_2 chain) throws IOException {
        h realChain = (h) chain;

        oOO0OO request = realChain.OooO0o;

        oOO0OO.OooO00o_2 requestBuilder = new oOO0OO.OooO00o_2(request);

        oOO0O00O url = realChain.OooO0o.OooO0O0;

        try {
            // ---------- Endpoint Match ----------
            boolean matches = false;
            // A request matches when its full URL contains any configured pattern as a substring.
            // The first hit ends the scan.
            for (String path : (ArrayList<String>) AppEnvironment.getInstance().config.getUrlPatterns()) {
                if (url.OooOO0O().toString().contains(path)) {
                    matches = true;
                    break;
                }
            }

            // Only matching requests are changed: one header is removed and another is added.
            // Other requests pass through untouched.
            if (matches) {
                String removedHeader = RewardedAd2.getString(-58622798078L);
                requestBuilder.OooO0OO.OooO0o(removedHeader);

                String headerName = RewardedAd2.getString(-105867438334L);

                String headerValue = ChannelUtils.transform(RewardedAd2.getString(-153112078590L));

                Objects.requireNonNull(AppEnvironment.getInstance().config);

                // The transformed value always gets "806" appended.
                requestBuilder.OooO00o(headerName, headerValue + "806");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realChain.OooO00o(requestBuilder.OooO0O0());
    }
}
