// Stand-in for com.ironsource.mediationsdk.testSuite.TestSuiteActivity (ironSource SDK): the SDK's
// integration test screen, a blank container.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TestSuiteActivity extends Activity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContainer());
    }

    public FrameLayout getContainer() {
        if (container == null) {
            container = new FrameLayout(this);
        }
        return container;
    }
}
