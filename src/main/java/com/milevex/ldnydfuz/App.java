package com.milevex.ldnydfuz;

import android.app.Application;

import com.milevex.ldnydfuz.Util.Utils;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;

import toast.XToast;

/**
 * Sets up what the code reads statically: the presenters' context, UserSp, XToast and Utils' cache dir.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HttpPresenter.PresenterContext(this);
        UserSp.getInstance(this);
        XToast.init(this);
        Utils.init(this);
    }
}
