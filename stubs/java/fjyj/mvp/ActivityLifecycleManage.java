package fjyj.mvp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the fjyj MVP library's ActivityLifecycleManage: keeps the live MvpActivity instances so they can all be
 * closed at once.
 */
public class ActivityLifecycleManage {
    private static final ActivityLifecycleManage INSTANCE = new ActivityLifecycleManage();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityLifecycleManage getInstance() {
        return INSTANCE;
    }

    void add(Activity activity) {
        mActivities.add(activity);
    }

    void remove(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
