package fjyj.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Stands in for the fjyj MVP library's MvpActivity: an AppCompatActivity that ActivityLifecycleManage tracks while it lives.
 */
public class MvpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycleManage.getInstance().add(this);
    }

    /**
     * Hook for subclasses to set things up; they call it themselves.
     */
    protected void prepare() {
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleManage.getInstance().remove(this);
        super.onDestroy();
    }
}
