package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** S1, S2: the agreement gate of the launch screen and the routing after it. */
public class WelcomeTest extends AppCase {

    @Test
    public void acceptingTheAgreementGoesToTheMainScreen() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.agreement_agreement).performClick();
        later(600);
        assertTrue(BaseApplication.basePreferences.readIsAgreement());
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningTwiceCloses() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cancel).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
        assertFalse(welcome.isFinishing());
        remind.findViewById(R.id.agreement_remind_cancel).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(BaseApplication.basePreferences.readIsAgreement());
    }
}
