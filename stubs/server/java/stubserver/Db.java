// Stand-in for the app's server: its in-memory state, loaded from the class path resource "server-seed.json"
// (and the files it names under "server-files/"). Lists are kept oldest first.
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {
    /** Task status: offered, accepted (waiting for service), declined, in service, finished, cancelled after accepting. */
    public static final String NEW = "new", ACCEPTED = "accepted", DECLINED = "declined", IN_SERVICE = "inService",
            FINISHED = "finished", CANCELLED = "cancelled";

    public static class Item {
        public int id;
        public String name;
    }

    public static class Banner {
        public String image, linkUrl;
    }

    public static class Message {
        public int id;
        public String title, content, createTime;
    }

    public static class AppVersion {
        public String version, url;
    }

    /** An authentication record; type 1 installer, 2 mobile service. */
    public static class ServiceInfo {
        public int type;
        public String linkman, linkPhone, idCardSn, serviceArea, serviceAddress, carSn, carName, createTime;
        public Integer serviceRadius;
        public List<Integer> skillIds = new ArrayList<>();
        public String idCardFront, idCardBack, driverFront, driverBack, carFront, carBack;
    }

    public static class Position {
        public double lat, lng;
        public String address, time;
    }

    /**
     * A user of the app. serviceType stays 0 until an authentication is approved (the record's type then);
     * authStatus 0 none, 1 waiting, 2 approved, 3 rejected; serviceStatus 1 while taking orders.
     */
    public static class Account {
        public int id;
        public String phone, password, payPwd, nickname, avatarUrl, address;
        public int serviceType, authStatus, serviceStatus;
        public Double lat, lng;
        public ServiceInfo serviceInfo;
        public List<Position> positions = new ArrayList<>();
    }

    public static class Goods {
        public String goodsName, goodsImg, goodsSpec, goodsPrice;
        public int goodsNum;
    }

    /** A task offered to an installer; type 1 tyre change, 2 repair, 3 after-sales. */
    public static class Task {
        public int id, accountId, type;
        public String status, orderSn, createTime, orderAddress, repairTime, orderLinkman, orderLinkphone;
        public String problemDetail, problemImage, serviceImage, finishTime;
        public BigDecimal orderPrice, realPrice;
        public Double lat, lng;
        public List<Integer> repairIds = new ArrayList<>();
        public List<Goods> goodsList = new ArrayList<>();
    }

    public static class Income {
        public int id, accountId, taskId;
        public BigDecimal price;
        public String createTime;
    }

    public static class Card {
        public int id, accountId;
        public String holder, account, bankAddress;
    }

    /** A withdrawal; status 0 pending, 1 paid, 2 rejected. */
    public static class Cash {
        public int id, accountId, status;
        public BigDecimal money;
        public String createTime, bankAddress, account;
    }

    public static class Feedback {
        public int id, accountId, type, appType;
        public String content, createTime;
    }

    public String customPhone;
    public AppVersion appVersion;
    public List<String> seedFiles = new ArrayList<>();
    public List<Item> skills = new ArrayList<>();
    public List<Item> repairs = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Income> incomes = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Cash> cashRecords = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    /** URLs answered by the upload call, in order. */
    public List<String> uploads = new ArrayList<>();
    /** Stored files by name, served under files/. */
    public transient Map<String, byte[]> files = new LinkedHashMap<>();
    /** Last SMS code per "phone/type". */
    public transient Map<String, String> sms = new HashMap<>();
    /** Login tokens to account ids. */
    public transient Map<String, Integer> tokens = new HashMap<>();
    private int seq = 1000;

    /**
     * The seed with {base} replaced by the server's URL; every finished task brings its income record.
     */
    static Db load(String base) {
        Db db = new Gson().fromJson(new String(resource("server-seed.json"), StandardCharsets.UTF_8).replace("{base}", base), Db.class);
        for (String name : db.seedFiles) db.files.put(name, resource("server-files/" + name));
        db.tasks.sort((a, b) -> Integer.compare(a.id, b.id));
        List<Task> finished = new ArrayList<>();
        for (Task t : db.tasks) if (FINISHED.equals(t.status)) finished.add(t);
        finished.sort((a, b) -> a.finishTime.compareTo(b.finishTime));
        for (Task t : finished) db.addIncome(t);
        return db;
    }

    private static byte[] resource(String name) {
        try (InputStream in = Db.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing class path resource " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int next() {
        return ++seq;
    }

    void addIncome(Task t) {
        Income income = new Income();
        income.id = next();
        income.accountId = t.accountId;
        income.taskId = t.id;
        income.price = t.realPrice;
        income.createTime = t.finishTime;
        incomes.add(income);
    }

    public Account account(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    public Account account(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public Task task(int id) {
        for (Task t : tasks) if (t.id == id) return t;
        return null;
    }

    public Item skill(int id) {
        for (Item s : skills) if (s.id == id) return s;
        return null;
    }

    public Item repair(int id) {
        for (Item r : repairs) if (r.id == id) return r;
        return null;
    }

    /** Income so far less every withdrawal not rejected. */
    public BigDecimal balance(Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Income i : incomes) if (i.accountId == a.id) sum = sum.add(i.price);
        for (Cash c : cashRecords) if (c.accountId == a.id && c.status != 2) sum = sum.subtract(c.money);
        return sum;
    }
}
