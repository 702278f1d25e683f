/*
 * View callback that AuthFlowServicePresenter signals after its authService request succeeds.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface AuthFlowServiceInterface extends HttpIncite<BaseData>{
    void updateAuthServiceSuccess();
}
