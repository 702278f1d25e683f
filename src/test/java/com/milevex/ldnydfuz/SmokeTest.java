package com.milevex.ldnydfuz;

import static org.junit.Assert.assertNotNull;

import com.milevex.ldnydfuz.activity.UserLoginActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launcherStarts() {
        UserLoginActivityActivity a = Robolectric.buildActivity(UserLoginActivityActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.phoneEdit));
    }
}
