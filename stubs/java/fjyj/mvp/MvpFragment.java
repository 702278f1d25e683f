package fjyj.mvp;

import android.support.v4.app.Fragment;

/**
 * Stands in for the fjyj MVP library's MvpFragment: the support Fragment the app's fragments build on.
 */
public class MvpFragment extends Fragment {
}
