package fjyj.mvp;

import fjyj.mvp.base.MvpIncite;

import java.lang.ref.WeakReference;

/**
 * Stands in for the fjyj MVP library's MvpPresenter: holds its view weakly, so mIncite() is null once the view is gone.
 */
public class MvpPresenter<T extends MvpIncite> {
    private final WeakReference<T> mIncite;

    public MvpPresenter(T incite) {
        mIncite = new WeakReference<>(incite);
    }

    public T mIncite() {
        return mIncite.get();
    }
}
