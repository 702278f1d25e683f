package fjyj.mvp;

import fjyj.mvp.base.CallFlag;
import fjyj.mvp.base.MvpIncite;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Stands in for the fjyj MVP library's MvpModel: sends Retrofit calls with itself as the callback and remembers each
 * call's flag. The incite is held weakly, so mIncite() is null once it is gone.
 */
public abstract class MvpModel<T, B, I extends MvpIncite> implements Callback<T> {
    private final WeakReference<I> mIncite;
    /**
     * The flag of every call sent and not yet forgotten; a finished call drops out once nothing else holds it.
     */
    protected Map<Call, CallFlag> mCalls = new WeakHashMap<>();

    public MvpModel(I incite) {
        mIncite = new WeakReference<>(incite);
    }

    public I mIncite() {
        return mIncite.get();
    }

    public void doPost(Call<T> call) {
        doPost(call, "");
    }

    public void doPost(Call<T> call, String flag) {
        mCalls.put(call, new CallFlag(flag));
        call.enqueue(this);
    }
}
