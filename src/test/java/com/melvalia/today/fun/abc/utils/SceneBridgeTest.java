package com.melvalia.today.fun.abc.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvalia.today.fun.statistics.repository.beans.SenseStatus;
import com.melvalia.today.fun.statistics.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.helper.PreferenceStore;
import app.strings2.LegacyStringDecoder;

/**
 * Job 38: the outside scene SDK asks the app whether a scene's close page may show; it shows at the
 * server's percentage until the user turns the close page off.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneBridgeTest {

    @After
    public void tearDown() {
        AppConfig.senseConfig = null;
    }

    @Test
    public void closePageShowsUntilTheUserTurnsItOff() {
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication());
        SenseStatus status = new SenseStatus();
        status.closePagePercent = 100;
        AppConfig.senseConfig = Collections.singletonMap("exit", status);
        assertTrue(BasePlayerToolUtils.isShowClosePage("exit"));

        BasePlayerToolUtils.clickDisable(LegacyStringDecoder.decode(-15969466525713L));
        assertFalse(BasePlayerToolUtils.isShowClosePage("exit"));
    }
}
