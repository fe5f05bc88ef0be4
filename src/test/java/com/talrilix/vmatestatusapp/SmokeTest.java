package com.talrilix.vmatestatusapp;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void lists() throws Exception {
        TestSupport.loadLists();
        assertTrue(VMateSplashActivity.statusListSecond.size() >= 9);
    }
}
