/*
 * Checks how HttpModel routes each response to its HttpIncite callback. Every callback is recorded
 * as a string in one list, so the assertion covers both which callbacks fire and their order. Each
 * request is awaited before the next starts, so list order matches call order. The final
 * onResponse calls run directly on the test thread.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpIncite;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;

import fjyj.mvp.base.CallFlag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpModelRuleTest extends AppTest {
    @Test
    public void routesByCode() throws Exception {
        login();
        List<String> got = new ArrayList<>();
        HttpIncite incite = new HttpIncite() {
            public void onTokenError() { got.add("token"); }
            public void onSuccess(Call c, CallFlag f, Object d) { got.add("ok " + f.flagString); }
            public void endEvent() { got.add("end"); }
            public void onFailure(Call c, CallFlag f, Throwable t) { got.add("failure"); }
            public void onError(Call c, CallFlag f, String msg) { got.add(f.flagString + " " + msg); }
        };
        HttpModel model = new HttpModel(incite);
        Call info = HttpModel.netApi().GetinstallerInfo(UserSp.getInstance().getTO_KEN());
        model.doPost(info, "info");
        waitUntil(() -> got.size() == 1);
        Map<String, Object> sms = new HashMap<>();
        sms.put("phone", PHONE);
        sms.put("type", 9);
        model.doPost(HttpModel.netApi().PostsendSms(sms), "sms");
        waitUntil(() -> got.size() == 2);
        // A call with no flag and a token the server does not know ends in onTokenError.
        model.doPost(HttpModel.netApi().GetinstallerInfo("stale"));
        waitUntil(() -> got.size() == 3);
        // Codes 902 and 904 in a successful body each go to onTokenError, which adds two more
        // "token" entries.
        for (int code : new int[] {902, 904}) {
            BaseData bean = new BaseData();
            bean.setCode(code);
            model.onResponse(info, Response.success(bean));
        }
        // A success with a null body records only "end" and leaves the network-error text as the
        // latest toast. Because the list must match exactly, no earlier call fired endEvent,
        // onFailure or a second callback.
        model.onResponse(info, Response.success(null));
        assertEquals(Arrays.asList("ok info", "sms 短信类型有误", "token", "token", "end"), got);
        assertEquals("网络异常，请重试...", ShadowToast.getTextOfLatestToast());
    }
}
