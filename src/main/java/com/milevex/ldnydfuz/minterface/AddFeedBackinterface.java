package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

/**
 * AddFeedBackPresenter shows the toast and finishes the activity itself.
 */
public interface AddFeedBackinterface extends HttpIncite<BaseData> {
    void addFeedBacksuccese();

    void addFeedBackerror();
}
