package com.melvalia.today.fun.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.common.core.utils.DateUtils;
import com.melvalia.today.fun.utils.SoundEffectCacheUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.state.NetworkConfig;

/**
 * Job 23: the remote config the app stored last is applied again when the app builds its config at
 * start; a key the config lacks keeps its default.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void tearDown() {
        TranslateUpdate.instance = null;
        NetworkConfig.maxRetries = 50;
    }

    @Test
    public void storedConfigIsAppliedAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        String config = "[{\"keyname\":\"" + DateUtils.transformText(TranslateUpdate.cloneSizeKey) + "\",\"keyvalue\":\"7\"}]";
        SoundEffectCacheUtil.setCache(Base64.encodeToString(config.getBytes(), Base64.NO_WRAP), app);
        TranslateUpdate.instance = null;
        TranslateUpdate.getInstance(app);
        assertEquals(7, NetworkConfig.maxRetries);

        SoundEffectCacheUtil.setCache(Base64.encodeToString("[]".getBytes(), Base64.NO_WRAP), app);
        TranslateUpdate.instance = null;
        TranslateUpdate.getInstance(app);
        assertEquals(50, NetworkConfig.maxRetries);
    }
}
