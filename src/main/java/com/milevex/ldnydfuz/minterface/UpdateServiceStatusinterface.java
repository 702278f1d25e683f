/*
 * View callback for a status change that carries an int type, plus separate success hooks for
 * position and avatar.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface UpdateServiceStatusinterface extends HttpIncite<BaseData> {
    void updateStatus(int type);
    void updatePositionSuccess();
    void updateAvatarSuccess();
}
