/*
 * Defers one of two actions behind a Runnable chosen by type: type 0 forwards an AdMetaInfo to
 * b.a, and any other type places yc's views into a TestSuiteActivity's container.
 */
package app.ads.tasks2;

import android.view.ViewGroup;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.b;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.yc;

public final class ViewAttachTask implements Runnable {
    // selects which callback run() performs
    public final int type;
    public final Object target;
    public final Object argument;

    public ViewAttachTask(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                b.a((b) this.target, (AdMetaInfo) this.argument);
                return;
            default:
                yc ycVar = (yc) this.target;
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.argument;
                // The inner view OooO0Oo is only added when the group OooO0OO exists, but the
                // group is then added to the activity container in any case.
                ViewGroup viewGroup = ycVar.OooO0OO;
                if (viewGroup != null) {
                    viewGroup.addView(ycVar.OooO0Oo);
                }
                // Adding a view that already has a parent throws IllegalStateException, so running
                // this branch again while the group is attached would throw.
                testSuiteActivity.getContainer().addView(ycVar.OooO0OO);
                return;
        }
    }
}
