/*
 * Checks that each presenter call reaches the matching view callback, using proxy views that log
 * method names instead of real screens. routed() runs one call and waits for a new logged
 * callback. It asserts that this is the only new callback and the expected one, then returns the
 * callback's first argument. The parameter map p is reused, so each later call also sends the keys
 * put in earlier.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;

import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.bean.RepairListbean;
import com.milevex.ldnydfuz.minterface.ServeCentenrinterface;
import com.milevex.ldnydfuz.minterface.UpdateLocationInterface;
import com.milevex.ldnydfuz.presenter.ServeCentenrPresenter;
import com.milevex.ldnydfuz.presenter.UpdateLocationPresenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import stubserver.Db;

public class PresenterFlagRoutingTest extends AppTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Object> views = new ArrayList<>();
    /**
     * Holds the arguments of the last logged callback, the payload that routed() returns.
     */
    private Object[] args;

    /** A view that records the callbacks a presenter makes (endEvent aside). */
    private <T> T view(Class<T> type) {
        // Every proxied method returns null. endEvent is not logged, so only the routing callback
        // counts toward the exactly-one check.
        T v = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (!m.getName().equals("endEvent")) {
                calls.add(m.getName());
                args = a;
            }
            return null;
        }));
        // Keeps a reference to each proxy for the rest of the test.
        views.add(v);
        return v;
    }

    private Object routed(Runnable call, String callback) {
        int n = calls.size();
        call.run();
        waitUntil(() -> calls.size() > n);
        assertEquals(Arrays.asList(callback), calls.subList(n, calls.size()));
        // Returns null when the callback took no arguments.
        return args == null ? null : args[0];
    }

    @Test
    public void eachFlaggedCallReachesItsOwnCallback() throws Exception {
        login();
        server.db.task(105).status = Db.IN_SERVICE;
        UpdateLocationPresenter location = new UpdateLocationPresenter(view(UpdateLocationInterface.class));
        Map<String, Object> p = new HashMap<>();
        p.put("lat", 28.1);
        p.put("lng", 112.9);
        routed(() -> location.updatePosition(p), "updatePositionSuccess");
        p.put("id", 105);
        RepairListbean.DataBean repairs = (RepairListbean.DataBean) routed(() -> location.getRepairList(p), "updateRepairList");
        // Task 105 offers five repair options.
        assertEquals(5, repairs.getList().size());
        p.put("repairIds", Arrays.asList(2));
        routed(() -> location.updateRepairList(p), "updateRepairListsuccess");
        ServeCentenrPresenter serve = new ServeCentenrPresenter(view(ServeCentenrinterface.class));
        assertEquals("充气", ((NewTaskbean.DataBean) routed(serve::postnewTask, "updateNewTask")).getRepairList());
        p.put("id", 101);
        p.put("status", 1);
        routed(() -> serve.updateServiceStatus(p), "updateServiceStatus");
        assertEquals(Db.ACCEPTED, server.db.task(101).status);
        // The single stored position comes from the updatePosition call at the start.
        assertEquals(1, server.db.account(1).positions.size());
    }
}
