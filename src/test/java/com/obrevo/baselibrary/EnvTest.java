/*
 * Checks that after library init the domain reads as the production API root. It then checks that
 * a domain set through Env comes back from Env.getDomain and is also stored in MMKV under
 * BaseConstants.CHANGE_ENV.
 */
package com.obrevo.baselibrary;

import static org.junit.Assert.assertEquals;

import com.obrevo.baselibrary.global.BaseConstants;
import com.obrevo.baselibrary.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvTest {

    @Test
    public void keepsTheChosenDomainAndFallsBackToProduction() {
        BaseLibarayUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("https://www.app.example/api/rest/", Env.getDomain());

        Env.setDomain("https://test.vendor.example/api/rest/");
        assertEquals("https://test.vendor.example/api/rest/", Env.getDomain());
        // LoginActivity reads the same key to label the current environment
        assertEquals("https://test.vendor.example/api/rest/", MMKVUtils.get(BaseConstants.CHANGE_ENV, "", false));
    }
}
