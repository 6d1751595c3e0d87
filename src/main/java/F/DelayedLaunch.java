package F;

import com.ralrotra.app.activityclass.WelcomeActivity;

public class DelayedLaunch implements Runnable {
    public final WelcomeActivity activity;

    public DelayedLaunch(WelcomeActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
