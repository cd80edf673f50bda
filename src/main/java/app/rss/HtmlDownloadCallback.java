/*
 * Kotlin callback invoked with a download result: it first calls controller.OooOOOo.a with the
 * controller. It then passes an existing o7 result to controller.a, and otherwise reports a g7
 * with code 1 against an o7 named mobileController.html. invoke returns null in every case.
 */
package app.rss;

import kotlin.jvm.functions.Function1;

import com.ironsource.g7;
import com.ironsource.o7;
import com.ironsource.sdk.controller.v;

public final class HtmlDownloadCallback implements Function1 {
    public final v controller;

    public HtmlDownloadCallback(v controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object result) {
        v mobileController = this.controller;
        o7 htmlFile = (o7) result;
        mobileController.OooOOOo.a(mobileController);
        if (htmlFile != null && htmlFile.exists()) {
            mobileController.a(htmlFile);
        } else {
            mobileController.a(new o7("mobileController.html"), new g7(1, "Unable to download Html file"));
        }

        return null;
    }
}
