/*
 * Runnable that calls openNextScreen on the WelcomeActivity it was given, so that call can be
 * scheduled.
 */
package F;

import com.ralrotra.app.activityclass.WelcomeActivity;

public class DelayedLaunch implements Runnable {
    public final WelcomeActivity activity;

    public DelayedLaunch(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
