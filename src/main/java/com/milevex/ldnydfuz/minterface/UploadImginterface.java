/*
 * View callback with a single hook for a successful finish upload, extending HttpIncite.
 */
package com.milevex.ldnydfuz.minterface;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;

public interface UploadImginterface extends HttpIncite<BaseData> {
    void updateofferFinishSuccess();

}
