// Stand-in for the app's server: every NetApi call (POST api/..., JSON body, "token" header) and the file upload,
// over the JDK's HttpServer, answering {code, msg, data} from the in-memory state in Db. SMS codes go to stdout.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final String url;
    private final Random random = new Random();
    /** The state; replaced by reset(). */
    public volatile Db db;

    /** A refused request: answered with this code and message. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(HttpServer http) {
        this.http = http;
        url = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
        db = Db.load(url);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Serves on the loopback address; port 0 takes a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() {
        db = Db.load(url);
    }

    /** The last code sent to this phone for this type, null if none. */
    public synchronized String sms(String phone, int type) {
        return db.sms.get(phone + "/" + type);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Db.Account a = server.db.accounts.get(0);
        System.out.println("Stand-in server at " + server.url());
        System.out.println("Seeded login: phone " + a.phone + ", password " + a.password + " (pay password " + a.payPwd + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("files/")) {
                byte[] file;
                synchronized (this) {
                    file = db.files.get(path.substring(6));
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type != null ? type : "application/octet-stream", file);
                }
                return;
            }
            Map<String, Object> answer;
            try {
                if (!method.equals("POST")) throw new Refused(404, "接口不存在");
                byte[] body = readAll(ex.getRequestBody());
                synchronized (this) {
                    answer = answer(200, "请求成功", path.equals("api/upload")
                            ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                            : call(path, ex.getRequestHeaders().getFirst("token"), params(body)));
                }
            } catch (Refused r) {
                answer = answer(r.code, r.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = answer(500, "服务器错误：" + e, null);
            }
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static JsonObject params(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            return GSON.fromJson(text, JsonObject.class);
        } catch (RuntimeException e) {
            throw new Refused(400, "请求格式错误");
        }
    }

    private Object call(String path, String token, JsonObject p) {
        switch (path) {
            case "api/user/login": return login(p);
            case "api/user/register": return register(p);
            case "api/user/sendSms": return sendSms(p);
        }
        Integer id = token == null ? null : db.tokens.get(token);
        if (id == null) throw new Refused(401, "登录已过期，请重新登录");
        Db.Account me = db.account(id);
        switch (path) {
            case "api/user/changePhone": return changePhone(me, p);
            case "api/user/changePwd": return changePwd(me, p);
            case "api/user/checkPayPwdSms": return checkPayPwdSms(p);
            case "api/user/setPayPwd": return setPayPwd(me, p);
            case "api/user/updatePayPwd": return updatePayPwd(me, p);
            case "api/installer/statusInfo": return statusInfo(me);
            case "api/installer/info": return map("serviceInfo", serviceInfo(me.serviceInfo));
            case "api/installer/skillList": return skillList();
            case "api/installer/authInstaller": return authInstaller(me, p);
            case "api/installer/authService": return authService(me, p);
            case "api/installer/updateServiceStatus": return updateServiceStatus(me);
            case "api/installer/updatePosition": return updatePosition(me, p);
            case "api/installer/updateAvatar": me.avatarUrl = str(p, "avatar"); return null;
            case "api/home/advertiseList": return map("advertisementList", db.banners);
            case "api/system/setting": return map("custom_phone", db.customPhone);
            case "api/system/messageList": return messageList(p);
            case "api/system/appVersion": return map("app_version", db.appVersion.version, "app_load_url", db.appVersion.url);
            case "api/system/feedback": return feedback(me, p);
            case "api/task/newTask": return taskView(firstTask(me, Db.NEW));
            case "api/task/serviceStatus": return serviceStatus(me, p);
            case "api/task/waitService": return waitView(firstTask(me, Db.ACCEPTED));
            case "api/task/serviceIng": return taskView(firstTask(me, Db.IN_SERVICE));
            case "api/task/repairList": return repairList(me, p);
            case "api/task/updateRepairList": return updateRepairList(me, p);
            case "api/task/offerFinish": return offerFinish(me, p);
            case "api/task/finishList": return finishList(me, p);
            case "api/income/myIncome": return myIncome(me);
            case "api/income/record": return record(me, p);
            case "api/income/cashRecordList": return cashRecordList(me, p);
            case "api/income/cashApply": return cashApply(me, p);
            case "api/bank/bankInfo": return bankInfo(me, p);
            case "api/bank/bankList": return bankList(me, p);
            case "api/bank/addBankInfo": return addBankInfo(me, p);
            case "api/bank/deleteBankInfo": return deleteBankInfo(me, p);
        }
        throw new Refused(404, "接口不存在");
    }

    // ---- user

    private Object login(JsonObject p) {
        Db.Account a = db.account(str(p, "username"));
        need(a != null, "该手机号未注册");
        need(a.password.equals(str(p, "password")), "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, a.id);
        return map("user_id", a.id, "roleType", 1, "authStatus", a.authStatus, "token", token);
    }

    private Object register(JsonObject p) {
        String phone = phone(p, "username");
        need(db.account(phone) == null, "该手机号已注册");
        checkCode(phone, 1, str(p, "code"));
        String password = str(p, "password");
        need(password.length() >= 6, "密码不小于六位数");
        Db.Account a = new Db.Account();
        a.id = db.next();
        a.phone = phone;
        a.password = password;
        db.accounts.add(a);
        return null;
    }

    /** Types: 1 register and 3 change phone (to a new number), 4 set and 6 forgotten pay password (a registered one). */
    private Object sendSms(JsonObject p) {
        String phone = phone(p, "phone");
        int type = integer(p, "type");
        need(Arrays.asList(1, 3, 4, 6).contains(type), "短信类型有误");
        if (type == 1 || type == 3) need(db.account(phone) == null, "该手机号已注册");
        else need(db.account(phone) != null, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        db.sms.put(phone + "/" + type, code);
        System.out.println("SMS " + phone + " type " + type + ": " + code);
        return null;
    }

    private void checkCode(String phone, int type, String code) {
        need(code.equals(db.sms.get(phone + "/" + type)), "验证码错误");
    }

    private Object changePhone(Db.Account me, JsonObject p) {
        String phone = phone(p, "phone");
        need(db.account(phone) == null, "该手机号已注册");
        checkCode(phone, 3, str(p, "code"));
        me.phone = phone;
        return null;
    }

    private Object changePwd(Db.Account me, JsonObject p) {
        need(me.password.equals(str(p, "oldPassword")), "原密码错误");
        String password = str(p, "newPassword");
        need(password.length() >= 6, "密码不小于六位数");
        need(password.equals(str(p, "repeatPassword")), "两次新密码输入不一致");
        me.password = password;
        return null;
    }

    private Object checkPayPwdSms(JsonObject p) {
        int type = integer(p, "type");
        need(type == 4 || type == 6, "短信类型有误");
        checkCode(str(p, "phone"), type, str(p, "code"));
        return null;
    }

    private Object setPayPwd(Db.Account me, JsonObject p) {
        me.payPwd = payPwd(p, "newPassword");
        return null;
    }

    private Object updatePayPwd(Db.Account me, JsonObject p) {
        need(me.payPwd != null, "请先设置支付密码");
        need(me.payPwd.equals(str(p, "oldPassword")), "原支付密码错误");
        me.payPwd = payPwd(p, "newPassword");
        return null;
    }

    // ---- installer

    private Object statusInfo(Db.Account me) {
        return map("serviceType", me.serviceType, "authStatus", me.authStatus, "serviceStatus", me.serviceStatus,
                "status", me.serviceStatus == 1, "hasPwd", me.payPwd != null, "phone", me.phone, "nickname", me.nickname,
                "avatarUrl", me.avatarUrl, "address", me.address);
    }

    private Object serviceInfo(Db.ServiceInfo s) {
        if (s == null) return null;
        List<String> skills = new ArrayList<>();
        for (int id : s.skillIds) skills.add(db.skill(id).name);
        return map("linkman", s.linkman, "linkPhone", s.linkPhone, "idCardSn", s.idCardSn, "serviceArea", s.serviceArea,
                "serviceAddress", s.serviceAddress, "serviceRadius", s.serviceRadius == null ? 0 : s.serviceRadius,
                "carSn", s.carSn, "carName", s.carName, "skills", skills, "idCardFront", s.idCardFront,
                "idCardBack", s.idCardBack, "driverFront", s.driverFront, "driverBack", s.driverBack,
                "carFront", s.carFront, "carBack", s.carBack);
    }

    private Object skillList() {
        List<Object> list = new ArrayList<>();
        for (Db.Item s : db.skills) list.add(map("id", s.id, "name", s.name, "type", 0));
        return map("list", list);
    }

    /** The submitted record waits for review (authStatus 1); serviceType changes only when it is approved. */
    private Db.ServiceInfo application(Db.Account me, JsonObject p, int type) {
        need(me.authStatus != 1, "认证审核中，请勿重复提交");
        need(me.serviceType == 0, "您已成功入驻，请勿重新提交入驻申请！");
        Db.ServiceInfo s = new Db.ServiceInfo();
        s.type = type;
        s.linkman = str(p, "linkman");
        s.linkPhone = str(p, "linkPhone");
        s.idCardFront = str(p, "idCardFront");
        s.idCardBack = str(p, "idCardBack");
        s.skillIds = ints(p, "serviceSkillIds");
        need(!s.skillIds.isEmpty(), "请选择技能");
        for (int id : s.skillIds) need(db.skill(id) != null, "技能不存在");
        s.createTime = now();
        return s;
    }

    private void submit(Db.Account me, Db.ServiceInfo s) {
        me.serviceInfo = s;
        me.authStatus = 1;
        if (me.nickname == null) me.nickname = s.linkman;
    }

    private Object authInstaller(Db.Account me, JsonObject p) {
        Db.ServiceInfo s = application(me, p, 1);
        s.idCardSn = str(p, "idCardSn");
        s.serviceArea = str(p, "serviceArea");
        submit(me, s);
        return null;
    }

    private Object authService(Db.Account me, JsonObject p) {
        Db.ServiceInfo s = application(me, p, 2);
        s.serviceAddress = str(p, "serviceAddress");
        s.carSn = str(p, "carSn");
        s.carName = str(p, "carName");
        s.serviceRadius = integer(p, "serviceRadius");
        s.carFront = str(p, "carFront");
        s.carBack = str(p, "carBack");
        s.driverFront = str(p, "driverFront");
        s.driverBack = str(p, "driverBack");
        submit(me, s);
        return null;
    }

    private Object updateServiceStatus(Db.Account me) {
        need(me.serviceType != 0 && me.authStatus == 2, "请先完成认证");
        me.serviceStatus = me.serviceStatus == 1 ? 0 : 1;
        return map("status", me.serviceStatus);
    }

    private Object updatePosition(Db.Account me, JsonObject p) {
        Db.Position at = new Db.Position();
        at.lat = decimal(p, "lat").doubleValue();
        at.lng = decimal(p, "lng").doubleValue();
        at.address = opt(p, "address");
        at.time = now();
        me.positions.add(at);
        me.lat = at.lat;
        me.lng = at.lng;
        if (at.address != null && !at.address.isEmpty()) me.address = at.address;
        return null;
    }

    // ---- system

    private Object messageList(JsonObject p) {
        List<Db.Message> list = new ArrayList<>(db.messages);
        Collections.reverse(list);
        return map("messageList", page(list, p));
    }

    private Object feedback(Db.Account me, JsonObject p) {
        Db.Feedback f = new Db.Feedback();
        f.type = integer(p, "type");
        need(f.type == 1 || f.type == 2, "反馈类型有误");
        f.content = opt(p, "content");
        need(f.type == 1 || f.content != null && !f.content.trim().isEmpty(), "请输入您的问题或建议");
        f.id = db.next();
        f.accountId = me.id;
        f.appType = p.has("appType") ? integer(p, "appType") : 0;
        f.createTime = now();
        db.feedback.add(f);
        return null;
    }

    // ---- tasks

    private Db.Task firstTask(Db.Account me, String status) {
        for (Db.Task t : db.tasks) if (t.accountId == me.id && status.equals(t.status)) return t;
        return null;
    }

    /** The installer's task with the "id" parameter (and "type" when sent). */
    private Db.Task myTask(Db.Account me, JsonObject p) {
        Db.Task t = db.task(integer(p, "id"));
        need(t != null && t.accountId == me.id && (!p.has("type") || integer(p, "type") == t.type), "订单不存在");
        return t;
    }

    private String repairNames(Db.Task t) {
        List<String> names = new ArrayList<>();
        for (int id : t.repairIds) names.add(db.repair(id).name);
        return String.join(",", names);
    }

    private Object taskView(Db.Task t) {
        if (t == null) return null;
        return map("id", t.id, "type", t.type, "orderSn", t.orderSn, "createTime", t.createTime,
                "orderAddress", t.orderAddress, "repairTime", t.repairTime, "orderLinkman", t.orderLinkman,
                "orderLinkphone", t.orderLinkphone, "repairList", repairNames(t), "problemDetail", t.problemDetail,
                "problemImage", t.problemImage, "goodsList", t.goodsList);
    }

    private Object waitView(Db.Task t) {
        if (t == null) return null;
        return map("id", t.id, "type", t.type, "orderSn", t.orderSn, "createTime", t.createTime,
                "orderAddress", t.orderAddress, "orderPrice", money(t.orderPrice), "orderLinkman", t.orderLinkman,
                "orderLinkphone", t.orderLinkphone, "lat", t.lat, "lng", t.lng);
    }

    /** status 1 accepts a new task, 0 declines it (or cancels an accepted one), 2 starts the service of an accepted one. */
    private Object serviceStatus(Db.Account me, JsonObject p) {
        Db.Task t = myTask(me, p);
        switch (integer(p, "status")) {
            case 0:
                need(Db.NEW.equals(t.status) || Db.ACCEPTED.equals(t.status), "订单状态已变更");
                t.status = Db.NEW.equals(t.status) ? Db.DECLINED : Db.CANCELLED;
                break;
            case 1:
                need(Db.NEW.equals(t.status), "订单状态已变更");
                t.status = Db.ACCEPTED;
                break;
            case 2:
                need(Db.ACCEPTED.equals(t.status), "订单状态已变更");
                t.status = Db.IN_SERVICE;
                break;
            default:
                throw new Refused(400, "状态有误");
        }
        return null;
    }

    private Object repairList(Db.Account me, JsonObject p) {
        Db.Task t = myTask(me, p);
        List<Object> list = new ArrayList<>();
        for (Db.Item r : db.repairs) list.add(map("id", r.id, "name", r.name, "type", t.repairIds.contains(r.id) ? 1 : 0));
        return map("list", list);
    }

    private Object updateRepairList(Db.Account me, JsonObject p) {
        Db.Task t = myTask(me, p);
        need(Arrays.asList(Db.NEW, Db.ACCEPTED, Db.IN_SERVICE).contains(t.status), "订单状态已变更");
        List<Integer> ids = ints(p, "repairIds");
        for (int id : ids) need(db.repair(id) != null, "维修选项不存在");
        t.repairIds = ids;
        return null;
    }

    /** Finishes the task in service; a tyre change earns its order price, repairs and after-sales the real price given. */
    private Object offerFinish(Db.Account me, JsonObject p) {
        Db.Task t = myTask(me, p);
        need(Db.IN_SERVICE.equals(t.status), "订单状态已变更");
        String images = opt(p, "images");
        need(images != null && !images.isEmpty(), "请上传完工图片");
        BigDecimal price = t.orderPrice;
        if (t.type != 1) {
            need(p.has("realPrice"), "请输入实际金额");
            price = decimal(p, "realPrice");
            need(price.signum() > 0, "请输入实际金额");
        }
        t.status = Db.FINISHED;
        t.serviceImage = images;
        t.realPrice = price;
        t.finishTime = now();
        db.addIncome(t);
        return null;
    }

    /** Finished tasks up to "times" (now when sent empty), newest first; times comes back for the next pages. */
    private Object finishList(Db.Account me, JsonObject p) {
        String times = opt(p, "times");
        if (times == null || times.isEmpty()) times = now();
        List<Db.Task> finished = new ArrayList<>();
        for (Db.Task t : db.tasks)
            if (t.accountId == me.id && Db.FINISHED.equals(t.status) && t.finishTime.compareTo(times) <= 0) finished.add(t);
        finished.sort((a, b) -> b.finishTime.compareTo(a.finishTime));
        List<Object> list = new ArrayList<>();
        for (Db.Task t : page(finished, p)) {
            list.add(map("id", t.id, "type", t.type, "orderSn", t.orderSn, "createTime", t.createTime,
                    "orderLinkman", t.orderLinkman, "orderLinkphone", t.orderLinkphone, "orderAddress", t.orderAddress,
                    "repairTime", t.repairTime, "repairList", repairNames(t), "problemDetail", t.problemDetail,
                    "problemImage", t.problemImage, "serviceImage", t.serviceImage, "goodsList", t.goodsList));
        }
        return map("times", times, "list", list);
    }

    // ---- income

    private Object myIncome(Db.Account me) {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (Db.Income i : db.incomes) {
            if (i.accountId == me.id) {
                total = total.add(i.price);
                count++;
            }
        }
        return map("cashMoney", money(db.balance(me)), "priceTotal", money(total), "countTotal", count);
    }

    private Object record(Db.Account me, JsonObject p) {
        List<Db.Income> mine = new ArrayList<>();
        for (Db.Income i : db.incomes) if (i.accountId == me.id) mine.add(0, i);
        List<Object> list = new ArrayList<>();
        for (Db.Income i : page(mine, p)) {
            Db.Task t = db.task(i.taskId);
            list.add(map("id", i.id, "type", t.type, "orderSn", t.orderSn, "price", money(i.price),
                    "createTime", i.createTime, "address", t.orderAddress, "problemDetail", t.problemDetail,
                    "goodsList", t.goodsList));
        }
        return map("list", list);
    }

    private Object cashRecordList(Db.Account me, JsonObject p) {
        List<Db.Cash> mine = new ArrayList<>();
        for (Db.Cash c : db.cashRecords) if (c.accountId == me.id) mine.add(0, c);
        List<Object> list = new ArrayList<>();
        for (Db.Cash c : page(mine, p)) {
            list.add(map("id", c.id, "money", money(c.money), "status", c.status, "createTime", c.createTime,
                    "bankAddress", c.bankAddress, "account", c.account));
        }
        return map("cashList", list);
    }

    /** A withdrawal waiting for review; it leaves the balance at once. */
    private Object cashApply(Db.Account me, JsonObject p) {
        Db.Card card = myCard(me, integer(p, "cardId"));
        need(me.payPwd != null, "请先设置支付密码");
        need(me.payPwd.equals(str(p, "pwd")), "支付密码错误");
        BigDecimal amount = decimal(p, "money");
        need(amount.signum() > 0, "请输入正确的提现金额");
        need(amount.compareTo(db.balance(me)) <= 0, "可提现金额不足");
        Db.Cash c = new Db.Cash();
        c.id = db.next();
        c.accountId = me.id;
        c.money = amount;
        c.createTime = now();
        c.bankAddress = card.bankAddress;
        c.account = card.account;
        db.cashRecords.add(c);
        return null;
    }

    // ---- bank cards

    private List<Db.Card> cards(Db.Account me) {
        List<Db.Card> mine = new ArrayList<>();
        for (Db.Card c : db.cards) if (c.accountId == me.id) mine.add(c);
        return mine;
    }

    private Db.Card myCard(Db.Account me, int id) {
        for (Db.Card c : cards(me)) if (c.id == id) return c;
        throw new Refused(400, "银行卡不存在");
    }

    /** The card asked for, else the first one (info null without any), with the withdrawable money. */
    private Object bankInfo(Db.Account me, JsonObject p) {
        List<Db.Card> mine = cards(me);
        Db.Card card = p.has("id") ? myCard(me, integer(p, "id")) : mine.isEmpty() ? null : mine.get(0);
        return map("money", money(db.balance(me)),
                "info", card == null ? null : map("id", card.id, "account", card.account, "bankAddress", card.bankAddress));
    }

    private Object bankList(Db.Account me, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (Db.Card c : page(cards(me), p)) {
            list.add(map("id", c.id, "holder", c.holder, "account", c.account, "bankAddress", c.bankAddress));
        }
        return map("list", list);
    }

    private Object addBankInfo(Db.Account me, JsonObject p) {
        Db.Card c = new Db.Card();
        c.holder = str(p, "holder");
        c.bankAddress = str(p, "bankaddress");
        c.account = str(p, "account");
        for (Db.Card other : cards(me)) need(!other.account.equals(c.account), "该银行卡已添加");
        c.id = db.next();
        c.accountId = me.id;
        db.cards.add(c);
        return null;
    }

    private Object deleteBankInfo(Db.Account me, JsonObject p) {
        db.cards.remove(myCard(me, integer(p, "id")));
        return null;
    }

    // ---- upload

    /** Stores the multipart part "file" and answers its URL. */
    private Object upload(String contentType, byte[] body) {
        need(contentType != null && contentType.contains("boundary="), "未收到文件");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // Prefixing CRLF lets the first delimiter match like the others.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length + 2;
            int headStop = indexOf(data, headEnd, headStart);
            int next = headStop < 0 ? -1 : indexOf(data, delimiter, headStop + 4);
            if (next < 0) break;
            String head = new String(data, headStart, headStop - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String filename = "file";
                int f = head.indexOf("filename=\"");
                if (f >= 0) filename = head.substring(f + 10, head.indexOf('"', f + 10));
                String name = db.next() + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                db.files.put(name, Arrays.copyOfRange(data, headStop + 4, next));
                String fileUrl = url + "files/" + name;
                db.uploads.add(fileUrl);
                return fileUrl;
            }
            at = next;
        }
        throw new Refused(400, "未收到文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Refused(400, msg);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The page of the list from offset "page", "pageSize" items long (defaults 0 and 10). */
    private static <T> List<T> page(List<T> all, JsonObject p) {
        int from = Math.max(0, p.has("page") ? integer(p, "page") : 0);
        int size = Math.max(0, p.has("pageSize") ? integer(p, "pageSize") : 10);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String opt(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    private static String str(JsonObject p, String key) {
        String value = opt(p, key);
        need(value != null && !value.isEmpty(), "缺少参数 " + key);
        return value;
    }

    private static BigDecimal decimal(JsonObject p, String key) {
        try {
            return new BigDecimal(str(p, key));
        } catch (NumberFormatException e) {
            throw new Refused(400, "参数有误 " + key);
        }
    }

    private static int integer(JsonObject p, String key) {
        try {
            return decimal(p, key).intValueExact();
        } catch (ArithmeticException e) {
            throw new Refused(400, "参数有误 " + key);
        }
    }

    private static List<Integer> ints(JsonObject p, String key) {
        JsonElement e = p.get(key);
        need(e != null && e.isJsonArray(), "缺少参数 " + key);
        List<Integer> list = new ArrayList<>();
        try {
            for (JsonElement item : (JsonArray) e) list.add(item.getAsInt());
        } catch (RuntimeException bad) {
            throw new Refused(400, "参数有误 " + key);
        }
        return list;
    }

    private static String phone(JsonObject p, String key) {
        String phone = str(p, key);
        need(phone.matches("1\\d{10}"), "手机号码错误");
        return phone;
    }

    private static String payPwd(JsonObject p, String key) {
        String pwd = str(p, key);
        need(pwd.matches("\\d{6}"), "支付密码为六位数");
        return pwd;
    }
}
