/*
 * Runs the activity once as a script rather than a check. It asserts nothing, prints all log
 * output, and pays each requested code before exiting.
 */
package com.dorrovik.farmbusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The start: does the Unity game's part, run by `mvn -q test -Dtest=UnityScripts -Dpay=package2,package12`.
@RunWith(RobolectricTestRunner.class)
public class UnityScripts {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Without -Dpay the property is empty and split yields one empty element; the isEmpty
        // check skips it, along with blanks left by stray commas.
        for (String code : System.getProperty("pay", "").split(",")) {
            if (!code.isEmpty()) {
                activity.pay(code);
            }
        }
        activity.exitGame();
        // The lifecycle is completed only when exitGame has actually finished the activity.
        if (activity.isFinishing()) {
            controller.pause().stop().destroy();
        }
        System.out.println("finished: " + activity.isFinishing());
    }
}
