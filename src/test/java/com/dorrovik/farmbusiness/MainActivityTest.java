/*
 * Robolectric tests that check MainActivity only through log output. The stubbed UC SDK logs
 * lifecycle events under "UCGameSdk", the stubbed Unity player logs messages sent to the game
 * under "Unity", and the app's own debug lines appear under "crazy debug". The pay tests change
 * the static SDKCore.paid flag, and the @After method resets it.
 */
package com.dorrovik.farmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import cn.uc.paysdk.SDKCore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh activity that
     * setup() has already created, started and resumed.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * paid is static, so a test that sets it would otherwise carry into later tests.
     */
    @After
    public void unpaid() {
        SDKCore.paid = false;
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launchInitsUcSdkAndForwardsLifecycle() {
        // setup() gave only create, start and resume, so driving pause, stop and destroy completes
        // the six lifecycle events expected below.
        controller.pause().stop().destroy();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(log("crazy debug").containsAll(List.of("UC SDK init success", "LISTENER_TYPE_INIT")));
        // Exact list equality, so both the order and the absence of extra events are checked.
        assertEquals(List.of("LIFE_ON_CREATE", "LIFE_ON_START", "LIFE_ON_RESUME", "LIFE_ON_PAUSE", "LIFE_ON_STOP",
                "LIFE_ON_DESTROY"), log("UCGameSdk"));
    }

    @Test
    public void buyDiamondsFailsUnpaidAndSucceedsPaid() {
        activity.pay("package2");
        assertTrue(log("crazy debug").contains("onErrorResponse, unpaid: 一包钻石, 2, 30000959620002,2"));
        SDKCore.paid = true;
        activity.pay("package2");
        // One fail and then one success, in the order of the two pay calls.
        assertEquals(List.of("ForAndroid.payResult(fail)", "ForAndroid.payResult(success)"), log("Unity"));
    }

    @Test
    public void unknownCodeSendsEmptyPayCodeAndFailsEvenPaid() {
        SDKCore.paid = true;
        // The logged pay code is empty, and SDKCore rejects an empty code before it looks at paid,
        // so this fails even though paid is true.
        activity.pay("package12");
        assertTrue(log("crazy debug").contains(" pay() ,mmpayCode :"));
        assertEquals(List.of("ForAndroid.payResult(fail)"), log("Unity"));
    }

    @Test
    public void exitGameFinishesActivity() {
        activity.exitGame();
        assertTrue(activity.isFinishing());
    }
}
