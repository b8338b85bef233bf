// Replacement backend standing in for the app's server (stubs/server): in-memory state and shared rules.
package cn.misalor.studentapp.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Everything the replacement backend knows: the catalogue read from the seed file and the state
 * that requests build up (users, sessions, SMS codes, answers, purchases, posts, points...).
 * Endpoints run one at a time (the server synchronizes on this object).
 */
final class Store {

    final M cfg;
    final Map<String, M> users = new LinkedHashMap<>(), sections = new LinkedHashMap<>(), examtypes = new LinkedHashMap<>(),
            nodes = new LinkedHashMap<>(), questions = new LinkedHashMap<>(), papers = new LinkedHashMap<>(),
            mocks = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), secs = new LinkedHashMap<>(),
            teachers = new LinkedHashMap<>(), cpractices = new LinkedHashMap<>(), homework = new LinkedHashMap<>(),
            goods = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(), notices = new LinkedHashMap<>(),
            videos = new LinkedHashMap<>();
    final List<M> directions, modules, areas, slots, liveexams, redpackages, banks, posters, banners, noticebanners, announcements;

    final Map<String, String> sessions = new HashMap<>(), guests = new HashMap<>(), sms = new HashMap<>(), lastSms = new HashMap<>();
    final Map<String, M> qrTickets = new HashMap<>();
    /** Question bank: practice sessions by practiceid; latest answer per uid|topicid; option pick counts per topicid. */
    final Map<String, M> practices = new LinkedHashMap<>(), answers = new HashMap<>();
    final Map<String, Map<String, Integer>> picks = new HashMap<>();
    final Set<String> favs = new LinkedHashSet<>(), mockFavs = new LinkedHashSet<>();
    /** Submissions keyed uid|paperid, uid|aieid, uid|practiceid (course exercises), uid|ctid (homework). */
    final Map<String, M> paperSubs = new LinkedHashMap<>(), mockSubs = new LinkedHashMap<>(), cpSubs = new LinkedHashMap<>(), hwSubs = new LinkedHashMap<>();
    final Set<String> enrolled = new LinkedHashSet<>();
    final List<M> orders = new ArrayList<>(), watch = new ArrayList<>(), ratings = new ArrayList<>(), bookings = new ArrayList<>(),
            chat = new ArrayList<>(), quizAnswers = new ArrayList<>(), posts = new ArrayList<>(), comments = new ArrayList<>(),
            reports = new ArrayList<>(), ledger = new ArrayList<>(), iorders = new ArrayList<>(), addresses = new ArrayList<>(),
            ucoupons = new ArrayList<>(), bankcards = new ArrayList<>(), withdrawals = new ArrayList<>(), commissions = new ArrayList<>(),
            feedback = new ArrayList<>(), collected = new ArrayList<>();
    final Set<String> mutes = new HashSet<>(), allMuted = new HashSet<>(), grabs = new HashSet<>(), likes = new HashSet<>(),
            commentLikes = new HashSet<>(), follows = new LinkedHashSet<>(), noticeRead = new HashSet<>(), tasksDone = new HashSet<>(),
            signins = new HashSet<>();
    final Map<String, List<String>> promoters = new LinkedHashMap<>();

    private long seq = 100000;
    private final SecureRandom rnd = new SecureRandom();

    /** The seed file's text, for the image addresses it names. */
    private final String seedText;

    Store(Path file) throws Exception {
        seedText = Files.readString(file, StandardCharsets.UTF_8);
        M seed;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Object raw = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(r, Object.class);
            seed = (M) M.deep(raw);
        }
        cfg = seed.o("config");
        directions = seed.l("directions");
        modules = seed.l("modules");
        areas = seed.l("areas");
        slots = seed.l("smallclassslots");
        liveexams = seed.l("liveexams");
        redpackages = seed.l("redpackages");
        banks = seed.l("banks");
        posters = seed.l("posters");
        banners = seed.l("banners");
        noticebanners = seed.l("noticebanners");
        announcements = seed.l("announcements");
        index(seed, "users", "uid", users);
        index(seed, "examtypes", "examtypeid", examtypes);
        index(seed, "sections", "examsectionid", sections);
        index(seed, "nodes", "nodeid", nodes);
        index(seed, "questions", "topicid", questions);
        index(seed, "papers", "paperid", papers);
        index(seed, "mockexams", "aieid", mocks);
        index(seed, "courses", "csid", courses);
        index(seed, "teachers", "leid", teachers);
        index(seed, "coursepractices", "practiceid", cpractices);
        index(seed, "homework", "ctid", homework);
        index(seed, "goods", "igid", goods);
        index(seed, "coupons", "couponid", coupons);
        index(seed, "notices", "msgid", notices);
        index(seed, "videos", "videoid", videos);
        for (M t : examtypes.values()) t.l("examsection");
        for (M s : sections.values()) {
            M t = examtypes.get(s.s("examtypeid"));
            if (t != null) t.<M>l("examsection").add(M.of("examsectionid", s.s("examsectionid"), "examsectionname", s.s("examsectionname")));
        }
        for (M c : courses.values())
            for (M ch : c.<M>l("chapters"))
                for (M sec : ch.<M>l("sections")) secs.put(sec.s("sesectionid"), sec.with("csid", c.s("csid"), "chaptername", ch.s("chaptername")));
        for (M u : users.values()) u.put("created", at(-30, "08:00"));
        for (M o : seed.<M>l("orders")) {
            M c = courses.get(o.s("csid"));
            long t = ago(o.n("dayago"));
            M order = M.of("orderid", id(), "uid", o.s("uid"), "csid", o.s("csid"), "status", "paid", "payprice", o.s("payprice"),
                    "couponamount", o.s("couponamount"), "mycouponid", "", "addrid", "", "paytype", "seed", "addtime", t, "paytime", t,
                    "express", o.o("express"));
            orders.add(order);
            enrolled.add(o.s("uid") + "|" + o.s("csid"));
            if (!o.s("promoter").isEmpty() && c != null)
                commissions.add(M.of("uid", o.s("promoter"), "buyer", o.s("uid"), "csid", o.s("csid"), "commission", c.s("commission"), "time", t));
        }
        for (M l : seed.<M>l("ledger")) addPoints(l.s("uid"), l.n("scorecount"), l.n("scoretype"), l.s("scoretypename"), ago(l.n("dayago")));
        for (M c : seed.<M>l("usercoupons")) grantCoupon(c.s("uid"), c.s("couponid"), ago(c.n("dayago")));
        for (M d : seed.<M>l("distributors")) promoters.put(d.s("uid"), new ArrayList<>(d.ss("promoters")));
        for (M w : seed.<M>l("withdrawals")) withdrawals.add(w.copy().with("id", id(), "applytime", ago(w.n("dayago"))));
        for (M b : seed.<M>l("bankcards")) {
            M bank = bankOf(b.s("banknumber"));
            bankcards.add(b.copy().with("bankcardid", id(), "cardimg", bank == null ? "" : bank.s("cardimg")));
        }
        for (M h : seed.<M>l("homeworksubmissions"))
            hwSubs.put(h.s("uid") + "|" + h.s("ctid"), h.copy().with("addtime", at(h.n("addday"), "20:00"),
                    "replaytime", h.has("replayday") ? at(h.n("replayday"), "10:00") : null, "ischange", "0"));
        for (M c : seed.<M>l("chat")) chat.add(c.copy().with("msgid", id(), "time", now() - 600000, "pmsgid", ""));
        for (M p : seed.<M>l("posts")) posts.add(p.copy().with("ctime", now() - p.n("hoursago") * 3600000L, "sharecount", 0, "rpostid", p.s("rpostid")));
        for (M c : seed.<M>l("comments")) comments.add(c.copy().with("ctime", now() - c.n("hoursago") * 3600000L, "rcommentid", c.s("rcommentid")));
        for (M l : seed.<M>l("likes")) likes.add(l.s("uid") + "|" + l.s("postid"));
        for (M f : seed.<M>l("follows")) follows.add(f.s("uid") + "|" + f.s("followuid"));
    }

    private static void index(M seed, String key, String id, Map<String, M> into) {
        for (M m : seed.<M>l(key)) into.put(m.s(id), m);
    }

    // ---------------------------------------------------------------- ids and time

    String id() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds at hh:mm on today + days (local time). */
    static long at(int days, String hhmm) {
        return LocalDate.now().plusDays(days).atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A moment days ago (a minute before now on day 0), for seeded history. */
    static long ago(int days) {
        return now() - days * 86400000L - 60000L;
    }

    static String fmt(Object ms, String pattern) {
        long t = ms instanceof Number ? ((Number) ms).longValue() : 0;
        if (t == 0) return "";
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern));
    }

    static String fmt(Object ms) {
        return fmt(ms, "yyyy-MM-dd HH:mm:ss");
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String secs(Object ms) {
        return ms instanceof Number ? String.valueOf(((Number) ms).longValue() / 1000) : "";
    }

    /** One page of an ordered list: the rows after the one whose cursor equals startflag. */
    static <T> List<T> page(List<T> all, String startflag, Function<T, String> cursor, int size) {
        int from = 0;
        if (startflag != null && !startflag.isEmpty()) {
            from = all.size();
            for (int i = 0; i < all.size(); i++)
                if (startflag.equals(cursor.apply(all.get(i)))) {
                    from = i + 1;
                    break;
                }
        }
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static String pct(int part, int whole) {
        return whole <= 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
    }

    static StubServer.Fail fail(String desc) {
        return new StubServer.Fail(StubServer.ERR, desc);
    }

    static void need(boolean ok, String desc) {
        if (!ok) throw fail(desc);
    }

    static <T> T found(T v, String what) {
        if (v == null) throw new StubServer.Fail(StubServer.NOT_FOUND, what + "不存在");
        return v;
    }

    // ---------------------------------------------------------------- users, sessions, SMS

    M sessionUser(String token) {
        if (token == null || token.isEmpty()) return null;
        M u = users.get(sessions.get(token));
        return u == null || u.is("deleted") ? null : u;
    }

    M guest(String device) {
        String key = device == null || device.isEmpty() ? "-" : device;
        M u = users.get(guests.get(key));
        if (u == null) {
            u = newUser("");
            u.with("guest", 1, "nickname", "游客" + u.s("uid").substring(u.s("uid").length() - 4));
            guests.put(key, u.s("uid"));
        }
        return u;
    }

    M newUser(String phone) {
        String uid = id();
        String tail = phone.length() >= 4 ? phone.substring(phone.length() - 4) : uid;
        M u = M.of("uid", uid, "phonenumber", phone, "password", "", "nickname", "学员" + tail, "truename", "", "gender", "",
                "avatar", "", "birthday", "", "province", "", "city", "", "area", "", "isteacher", "0", "isdistributor", 0,
                "examdirectionid", "", "exammodeid", "", "examsectionid", "", "examsubjectid", "", "examprovince", "", "examcity", "",
                "examarea", "", "openid", "", "created", now());
        users.put(uid, u);
        return u;
    }

    M userByPhone(String phone) {
        for (M u : users.values()) if (!phone.isEmpty() && phone.equals(u.s("phonenumber")) && !u.is("deleted")) return u;
        return null;
    }

    String login(M u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.s("uid"));
        return token;
    }

    /** The SMS gateway stand-in: a fresh 6-digit code per phone and action, written to the log. */
    String sendSms(String phone, String action) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone + "|" + action, code);
        lastSms.put(phone, code);
        StubServer.log("SMS to " + phone + " (" + action + "): code " + code);
        return code;
    }

    /** True when code was sent to phone for one of the actions (any action when none given). */
    boolean smsOk(String phone, String code, String... actions) {
        if (phone.isEmpty() || code.isEmpty()) return false;
        if (actions.length == 0) {
            for (Map.Entry<String, String> e : sms.entrySet())
                if (e.getKey().startsWith(phone + "|") && e.getValue().equals(code)) return true;
            return false;
        }
        for (String a : actions) if (code.equals(sms.get(phone + "|" + a))) return true;
        return false;
    }

    /** UserInfoEntity as the app reads it. */
    M userinfo(M u) {
        M sec = sections.get(u.s("examsectionid"));
        M type = sec == null ? null : examtypes.get(sec.s("examtypeid"));
        return M.of("uid", u.s("uid"), "phonenumber", u.s("phonenumber"), "nickname", u.s("nickname"), "truename", u.s("truename"),
                "gender", u.s("gender"), "avatar", u.s("avatar"), "birthday", u.s("birthday"), "province", u.s("province"),
                "city", u.s("city"), "area", u.s("area"), "havepassword", u.s("password").isEmpty() ? 0 : 1, "showspecialicon",
                u.n("isdistributor"), "isteacher", u.s("isteacher").isEmpty() ? "0" : u.s("isteacher"),
                "examtypeid", type == null ? "" : type.s("examtypeid"), "examtypename", type == null ? "" : type.s("examtypename"),
                "examsectionid", u.s("examsectionid"), "examsectionname", sec == null ? "" : sec.s("examsectionname"),
                "examdirectionid", u.s("examdirectionid"), "exammodeid", u.s("exammodeid"), "examsubjectid", u.s("examsubjectid"),
                "examprovince", u.s("examprovince"), "examcity", u.s("examcity"), "examarea", u.s("examarea"));
    }

    /** Display title of the user's exam selection: direction · mode · section. */
    String headerTitle(M u) {
        List<String> parts = new ArrayList<>();
        for (M d : directions) {
            if (!d.s("examdirectionid").equals(u.s("examdirectionid"))) continue;
            parts.add(d.s("examdirectionname"));
            for (M m : d.<M>l("exammode")) if (m.s("exammodeid").equals(u.s("exammodeid"))) parts.add(m.s("exammodename"));
        }
        M sec = sections.get(u.s("examsectionid"));
        if (sec != null) parts.add(sec.s("examsectionname"));
        return String.join("·", parts);
    }

    /** The exam type (course group) of the user's section, "" when none is chosen. */
    String examtypeOf(M u) {
        M sec = sections.get(u.s("examsectionid"));
        return sec == null ? "" : sec.s("examtypeid");
    }

    M brief(M u) {
        return M.of("uid", u.s("uid"), "nickname", u.s("nickname"), "avatar", u.s("avatar"));
    }

    M userOrGone(String uid) {
        M u = users.get(uid);
        return u != null ? u : M.of("uid", uid, "nickname", "已注销用户", "avatar", "");
    }

    // ---------------------------------------------------------------- points and tasks

    int points(String uid) {
        int sum = 0;
        for (M l : ledger) if (l.s("uid").equals(uid)) sum += l.n("scorecount");
        return sum;
    }

    void addPoints(String uid, int count, int type, String typename, long time) {
        ledger.add(M.of("id", id(), "uid", uid, "scoretype", type, "scoretypename", typename, "scorecount", count, "addtime", time));
    }

    /** Marks a points task done for today and pays its points once a day. */
    void completeTask(String uid, String jobtype) {
        if (!tasksDone.add(uid + "|" + jobtype + "|" + today())) return;
        for (M t : cfg.<M>l("tasks"))
            if (t.s("jobtype").equals(jobtype)) addPoints(uid, t.n("score"), 2, t.s("jobname"), now());
    }

    // ---------------------------------------------------------------- coupons

    M grantCoupon(String uid, String couponid, long time) {
        M c = coupons.get(couponid);
        if (c == null) return null;
        M uc = M.of("mycouponid", id(), "uid", uid, "couponid", couponid, "used", 0, "receivetime", time);
        ucoupons.add(uc);
        return uc;
    }

    /** CouponEntity; for an owned coupon usestatus is 1 unused, 2 used, 3 expired. */
    M coupon(M c, M owned) {
        M out = M.of("couponid", c.s("couponid"), "categoryid", c.s("categoryid"), "name", c.s("name"), "tagname", c.s("tagname"),
                "amount", c.s("amount"), "canreceivecount", c.s("canreceivecount"), "moneystart", c.s("moneystart"),
                "usecsid", c.s("usecsid"), "validday", c.s("validday"), "mycouponid", "", "uid", "", "snum", "1", "usestatus", 0,
                "receivetime", "");
        if (owned != null) out.with("mycouponid", owned.s("mycouponid"), "uid", owned.s("uid"), "usestatus", couponStatus(owned),
                "receivetime", fmt(owned.get("receivetime")));
        return out;
    }

    int couponStatus(M owned) {
        if (owned.is("used")) return 2;
        long validMs = (long) coupons.get(owned.s("couponid")).d("validday") * 86400000L;
        return ((Number) owned.get("receivetime")).longValue() + validMs < now() ? 3 : 1;
    }

    // ---------------------------------------------------------------- courses

    boolean bought(String uid, String csid) {
        return enrolled.contains(uid + "|" + csid);
    }

    long liveStart(M sec) {
        return at(sec.n("day"), sec.s("time").isEmpty() ? "00:00" : sec.s("time"));
    }

    long liveEnd(M sec) {
        return liveStart(sec) + sec.n("minutes") * 60000L;
    }

    /** 1 not started, 2 live, 3 ended; recorded sections count as ended. */
    int liveStatus(M sec) {
        if (!"2".equals(sec.s("sesectiontype"))) return 3;
        long t = now();
        return t < liveStart(sec) ? 1 : t < liveEnd(sec) ? 2 : 3;
    }

    String liveUrl(M sec) {
        if (liveStatus(sec) != 2) return "";
        return sec.s("liveplayurl").isEmpty() ? "rtmp://live.service.example/app/" + sec.s("sesectionid") : sec.s("liveplayurl");
    }

    int watched(String uid, String sesectionid) {
        int sum = 0;
        for (M w : watch) if (w.s("uid").equals(uid) && w.s("sesectionid").equals(sesectionid)) sum += w.n("seconds");
        return sum;
    }

    /** Length in seconds of the lesson's video, 0 for a lesson without one. */
    int videoSeconds(M sec) {
        M v = videos.get(sec.s("videoid"));
        return v == null ? 0 : v.n("seconds");
    }

    /** Played seconds in percent of the lesson's video, or of half an hour for a lesson without one. */
    int studyPercent(String uid, M sec) {
        int length = videoSeconds(sec);
        return Math.min(100, watched(uid, sec.s("sesectionid")) * 100 / (length == 0 ? 1800 : length));
    }

    /** A lesson with a video is finished once a played position reaches its last second (a live sitting sends clock seconds); one without, after half an hour. */
    boolean finished(String uid, M sec) {
        int length = videoSeconds(sec);
        if (length == 0) return watched(uid, sec.s("sesectionid")) >= 1800;
        for (M w : watch)
            if (w.s("uid").equals(uid) && w.s("sesectionid").equals(sec.s("sesectionid")) && !w.is("live"))
                for (String second : w.ss("secondlist")) if (second.matches("\\d+") && Integer.parseInt(second) >= length - 1) return true;
        return false;
    }

    /** True for the address of an image that the seed data names (post images, homework photos, avatars, pictures). */
    boolean namesImage(String url) {
        return url.matches(".*\\.(png|jpg|jpeg)") && seedText.contains("\"" + url + "\"");
    }

    /** True for the address of a lesson attachment or a homework attachment. */
    boolean servesFile(String url) {
        for (M sec : secs.values()) for (M a : sec.<M>l("attachs")) if (a.s("fileurl").equals(url)) return true;
        for (M h : homework.values()) if (h.s("enclosuresrc").equals(url)) return true;
        return false;
    }

    M booking(String uid, String sesectionid) {
        for (M b : bookings) if (b.s("uid").equals(uid) && b.s("sesectionid").equals(sesectionid)) return b;
        return null;
    }

    String teacherStar(String leid) {
        M t = teachers.get(leid);
        double sum = t == null ? 0 : t.d("teachestar") * 10;
        int n = t == null ? 0 : 10;
        for (M r : ratings) if (r.s("teacherid").equals(leid)) {
            sum += r.d("score");
            n++;
        }
        return n == 0 ? "5.0" : String.format("%.1f", sum / n);
    }

    M teacher(String leid) {
        M t = teachers.get(leid);
        if (t == null) t = M.of("leid", leid, "nickname", userOrGone(leid).s("nickname"), "avatar", "", "teachertitle", "", "teachercontent", "");
        return M.of("leid", t.s("leid"), "teachestar", teacherStar(leid), "nickname", t.s("nickname"), "avatar", t.s("avatar"),
                "teachertitle", t.s("teachertitle"), "teachercontent", t.s("teachercontent"));
    }

    /** CourseSectionEntity for the viewer. */
    M section(M sec, M u) {
        M b = booking(u.s("uid"), sec.s("sesectionid"));
        boolean live = "2".equals(sec.s("sesectiontype"));
        return M.of("sesectionid", sec.s("sesectionid"), "sesectionname", sec.s("sesectionname"), "sesectiontype",
                sec.s("sesectiontype"), "lecturer_uid", sec.s("lecturer_uid"), "roomid", sec.s("roomid"), "livestatus",
                liveStatus(sec), "playstatus", live ? sec.n("playstatus") : 1, "isxbk", sec.n("isxbk"), "isyyxbk", b == null ? 0 : 1,
                "xbkyytime", b == null ? "" : b.s("timetext"), "starttimes", live ? secs(liveStart(sec)) : "",
                "endtimes", live ? secs(liveEnd(sec)) : "", "starttime", live ? fmt(liveStart(sec), "MM-dd HH:mm") : "",
                "studypercent", String.valueOf(studyPercent(u.s("uid"), sec)),
                "istry", sec.s("istry").isEmpty() ? "0" : sec.s("istry"), "liveplayurl", liveUrl(sec), "videoid", sec.s("videoid"));
    }

    /** CourseInfoEntity for the viewer; with chapters when asked (optionally filtered by section). */
    M course(M c, M u, boolean chapters, Function<M, Boolean> keep) {
        String uid = u.s("uid");
        int total = 0, finished = 0, studied = 0;
        List<M> chs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<M> tl = new ArrayList<>();
        for (String leid : c.ss("teachers")) {
            M t = teacher(leid);
            tl.add(t);
            names.add(t.s("nickname"));
        }
        boolean living = false;
        for (M ch : c.<M>l("chapters")) {
            List<M> sl = new ArrayList<>();
            for (M sec : ch.<M>l("sections")) {
                total++;
                if (watched(uid, sec.s("sesectionid")) > 0) studied++;
                if (finished(uid, sec)) finished++;
                if (liveStatus(sec) == 2) living = true;
                if (keep == null || keep.apply(sec)) sl.add(section(sec, u));
            }
            if (!sl.isEmpty()) chs.add(M.of("chaptername", ch.s("chaptername"), "sectionlist", sl));
        }
        int students = 0;
        for (String e : enrolled) if (e.endsWith("|" + c.s("csid"))) students++;
        M out = M.of("csid", c.s("csid"), "csname", c.s("csname"), "ecid", c.s("examtypeid"), "adduid", "", "moduleid", c.s("moduleid"),
                "picurl", c.s("picurl"), "iscost", c.n("iscost"), "costprice", c.s("costprice"), "price", c.s("price"),
                "istry", c.n("istry"), "trynum", c.n("trynum"), "csdesc", c.s("csdesc"), "isrecommend", c.n("isrecommend"),
                "recommendtime", "", "status", 1, "addtime", fmt(at(c.n("startday"), "08:00")), "totalsesection", total,
                "coursestartday", fmt(at(c.n("startday"), "00:00"), "yyyy-MM-dd"), "courseendday",
                fmt(at(c.n("endday"), "00:00"), "yyyy-MM-dd"), "expireday", c.s("expireday"), "teacherinfo", String.join("、", names),
                "isliving", living ? "1" : "0", "teacherlist", names, "teacherinfolist", tl, "studentcount", students,
                "isbuy", bought(uid, c.s("csid")) ? 1 : 0, "studiedcount", studied, "finishsesection", finished,
                "isexpress", c.n("isexpress"), "avatar", "", "nickname", "", "gettime", "", "commission", c.s("commission"),
                "commissionmsg", c.s("commissionmsg"), "startflag", c.s("csid"), "wechat", c.s("wechat"),
                "aftersalewechat", c.s("aftersalewechat"), "expirestr", "有效期至" + c.s("expireday"));
        if (chapters) out.put("chapterlist", chs);
        return out;
    }

    M course(M c, M u) {
        return course(c, u, false, null);
    }

    // ---------------------------------------------------------------- promotion and banks

    M bankOf(String number) {
        String digits = number.replaceAll("\\D", "");
        for (M b : banks) if (digits.startsWith(b.s("prefix"))) return b;
        return null;
    }

    double balance(String uid) {
        double sum = 0;
        for (M c : commissions) if (c.s("uid").equals(uid)) sum += c.d("commission");
        for (M w : withdrawals) if (w.s("uid").equals(uid) && !"-1".equals(w.s("status"))) sum -= w.d("price");
        return sum;
    }
}
