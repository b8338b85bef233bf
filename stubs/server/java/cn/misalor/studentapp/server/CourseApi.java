// Replacement backend standing in for the app's server (stubs/server): courses, live lessons, chat, homework, orders, coupons.
package cn.misalor.studentapp.server;

import static cn.misalor.studentapp.server.StubServer.mem;
import static cn.misalor.studentapp.server.StubServer.pub;
import static cn.misalor.studentapp.server.Store.at;
import static cn.misalor.studentapp.server.Store.fmt;
import static cn.misalor.studentapp.server.Store.found;
import static cn.misalor.studentapp.server.Store.need;
import static cn.misalor.studentapp.server.Store.now;
import static cn.misalor.studentapp.server.Store.page;
import static cn.misalor.studentapp.server.Store.secs;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Course catalogue and study data, live schedule and small classes, class chat, homework, course orders and coupons. */
final class CourseApi {

    private static Store s;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Map<String, Set<String>> viewers = new HashMap<>();

    private CourseApi() {
    }

    static void register(Store store) {
        s = store;
        viewers.clear();

        // ------------------------------------------------------------ catalogue
        pub("/courseinfo/getcoursesetgroups", r -> {
            if (r.host.startsWith("stuapi.")) { // "my homework" groups: exam types of the user's courses
                M u = r.member401();
                Set<String> types = new HashSet<>();
                for (M c : s.courses.values()) if (s.bought(u.s("uid"), c.s("csid"))) types.add(c.s("examtypeid"));
                List<M> out = new ArrayList<>();
                for (M t : tabs(u)) if (types.contains(t.s("examtypeid"))) out.add(t);
                return M.of("coursesetgroup", out);
            }
            return M.of("coursesetgroup", tabs(r.user()));
        });
        pub("/courseinfo/getexamdirections", r -> M.of("list", tabs(r.user())));
        pub("/courseinfo/getcoursesetlist", r -> {
            M u = r.user();
            List<M> rows = new ArrayList<>();
            for (M c : s.courses.values()) {
                if (r.has("moduleid") && !r.p("moduleid").equals(c.s("moduleid"))) continue;
                if (r.has("examtypeid") && !r.p("examtypeid").equals(c.s("examtypeid"))) continue;
                if ("1".equals(r.p("isrecommend")) && !c.is("isrecommend")) continue;
                rows.add(c);
            }
            return M.of("setlist", courses(page(rows, r.p("startflag"), c -> c.s("csid"), 10), u));
        });
        pub("/courseinfo/getcourseindexdata", r -> {
            M u = r.user();
            String type = r.has("examtypeid") ? r.p("examtypeid") : s.examtypeOf(u);
            List<M> rows = new ArrayList<>();
            int bought = 0, studied = 0;
            for (M c : s.courses.values()) {
                if (!type.isEmpty() && !c.s("examtypeid").equals(type)) continue;
                rows.add(c);
                if (!s.bought(u.s("uid"), c.s("csid"))) continue;
                for (M sec : sections(c)) {
                    bought++;
                    if (s.watched(u.s("uid"), sec.s("sesectionid")) > 0) studied++;
                }
            }
            rows.sort(Comparator.comparingInt((M c) -> -c.n("isrecommend")));
            return M.of("studydata", M.of("buytotalsesection", bought, "studysesection", studied, "studyper", bought == 0 ? 0 : studied * 100 / bought),
                    "setlist", courses(page(rows, r.p("startflag"), c -> c.s("csid"), 10), u));
        });
        pub("/courseinfo/getcoursesetinfo", r -> {
            M u = r.user(), c = found(s.courses.get(r.p("csid")), "课程");
            String type = r.p("type");
            boolean small = "1".equals(r.p("zcxbk"));
            M info = s.course(c, u, true, sec -> {
                if (sec.is("isxbk") && !small) return false;
                if ("2".equals(type)) return "2".equals(sec.s("sesectiontype")) && s.liveStatus(sec) != 3;
                if ("1".equals(type)) return !"2".equals(sec.s("sesectiontype")) || s.liveStatus(sec) == 3;
                return true;
            });
            if ("desc".equals(r.p("sort"))) {
                List<M> chs = info.l("chapterlist");
                Collections.reverse(chs);
                for (M ch : chs) Collections.reverse(ch.l("sectionlist"));
            }
            return M.of("coursesetinfo", info, "shareurl", s.cfg.s("shareurl") + "/course?csid=" + c.s("csid") + "&uid=" + u.s("uid"));
        });
        pub("/courseinfo/getcoursesettearcherlist", r -> {
            M c = found(s.courses.get(r.p("csid")), "课程");
            List<M> out = new ArrayList<>();
            for (String leid : c.ss("teachers")) out.add(s.teacher(leid));
            return M.of("csteacherdata", out);
        });
        mem("/courseinfo/addteacherscore", r -> {
            M u = r.member(), sec = found(s.secs.get(r.p("sesectionid")), "课节");
            String teacher = r.has("teacherid") ? r.p("teacherid") : sec.s("teacherid");
            int score = num(r.p("score"));
            need(score >= 1 && score <= 5, "评分需在1-5之间");
            s.ratings.removeIf(x -> x.s("uid").equals(u.s("uid")) && x.s("sesectionid").equals(sec.s("sesectionid")) && x.s("teacherid").equals(teacher));
            s.ratings.add(M.of("uid", u.s("uid"), "sesectionid", sec.s("sesectionid"), "teacherid", teacher, "score", score, "time", now()));
            return M.of("teacherstar", starInt(teacher));
        });
        mem("/courseinfo/courseShare", r -> {
            s.completeTask(r.member().s("uid"), "courseshare");
            return "分享成功";
        });
        pub("/courseinfo/getonesesectioninfo", r -> {
            M u = r.user(), sec = found(s.secs.get(r.p("sesectionid")), "课节"), c = s.courses.get(sec.s("csid"));
            need(s.bought(u.s("uid"), c.s("csid")) || "1".equals(sec.s("istry")) || u.s("uid").equals(sec.s("teacherid")), "购买课程后即可学习");
            List<M> attachs = new ArrayList<>();
            for (M a : sec.<M>l("attachs")) attachs.add(M.of("fileid", a.s("fileid"), "filename", a.s("filename"), "fileurl", a.s("fileurl")));
            M t = s.teacher(sec.s("teacherid"));
            return M.of("sesectioninfo", M.of("sesectionid", sec.s("sesectionid"), "sesectiontype", sec.s("sesectiontype"),
                    "liveplayurl", s.liveUrl(sec), "teacherid", sec.s("teacherid"), "videoid", sec.s("videoid"), "teacherstar", starInt(sec.s("teacherid")),
                    "teachername", t.s("nickname"), "coursename", c.s("csname"), "attachs", attachs, "videoimg", c.s("picurl")));
        });

        // ------------------------------------------------------------ study data
        mem("/studydata/uploadvideosecond", r -> {
            M u = r.member(), sec = found(s.secs.get(r.p("sesectionid")), "课节");
            // The app sends the played seconds as a list ("12, 13, 14") and sends them again at its
            // next stop: each second of a lesson counts once per student and day.
            List<String> seconds = new ArrayList<>(new java.util.LinkedHashSet<>(java.util.Arrays.asList(r.p("seconds").replace(" ", "").split(","))));
            seconds.remove("");
            need(!seconds.isEmpty(), "时长无效");
            for (M w : s.watch)
                if (w.s("uid").equals(u.s("uid")) && w.s("sesectionid").equals(sec.s("sesectionid")) && fmt(w.get("time"), "yyyy-MM-dd").equals(Store.today()))
                    seconds.removeAll(w.ss("secondlist"));
            if (!seconds.isEmpty()) s.watch.add(M.of("uid", u.s("uid"), "csid", sec.s("csid"), "sesectionid", sec.s("sesectionid"), "seconds", seconds.size(),
                    "secondlist", seconds, "live", s.liveStatus(sec) == 2 ? 1 : 0, "time", now()));
            return "ok";
        });
        pub("/studydata/getvideostudystat", r -> {
            String uid = r.user().s("uid");
            long today = at(0, "00:00"), day30 = at(-29, "00:00");
            int todayS = 0, rec = 0, live = 0, d30 = 0, total = 0;
            Set<String> days = new HashSet<>();
            for (M w : s.watch) {
                if (!w.s("uid").equals(uid)) continue;
                long t = ((Number) w.get("time")).longValue();
                int sec = w.n("seconds");
                total += sec;
                if (w.is("live")) live += sec;
                else rec += sec;
                if (t >= today) todayS += sec;
                if (t >= day30) d30 += sec;
                days.add(fmt(t, "yyyy-MM-dd"));
            }
            return M.of("videostat", M.of("todaytotal", min(todayS), "recordvideo", min(rec), "livevideo", min(live), "day30total", min(d30),
                    "totalvideostudy", min(total), "totaldays", String.valueOf(days.size())));
        });
        pub("/studydata/getcoursesethistorylist", r -> {
            M u = r.user();
            LinkedHashMap<String, M> seen = new LinkedHashMap<>();
            for (int i = s.watch.size() - 1; i >= 0; i--) {
                M w = s.watch.get(i);
                if (w.s("uid").equals(u.s("uid")) && !seen.containsKey(w.s("csid"))) seen.put(w.s("csid"), s.courses.get(w.s("csid")));
            }
            return M.of("coursesethistorylist", courses(new ArrayList<>(seen.values()), u));
        });
        pub("/studydata/getrecommendcourse", r -> {
            M u = r.user();
            String type = s.examtypeOf(u);
            List<M> rows = new ArrayList<>();
            for (M c : s.courses.values())
                if (!s.bought(u.s("uid"), c.s("csid")) && (type.isEmpty() || type.equals(c.s("examtypeid")))) rows.add(c);
            rows.sort(Comparator.comparingInt((M c) -> -c.n("isrecommend")));
            return M.of("courselist", courses(rows, u));
        });

        // ------------------------------------------------------------ my courses and live schedule
        mem("/courseinfo/getMyCoursesetInfo", r -> {
            M u = r.member();
            List<M> week = new ArrayList<>();
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                week.add(M.of("date", d.toString(), "day", String.format("%02d", d.getDayOfMonth()), "title", WEEK[i],
                        "istoday", d.equals(LocalDate.now()) ? "1" : "0"));
            }
            List<M> mine = new ArrayList<>();
            for (M c : s.courses.values()) if (s.bought(u.s("uid"), c.s("csid"))) mine.add(c);
            return M.of("weekdata", week, "setlist", courses(page(mine, r.p("startflag"), c -> c.s("csid"), 10), u));
        });
        mem("/courseinfo/getMyTodayLiveList", r -> {
            M u = r.member();
            LocalDate d = r.has("date") ? LocalDate.parse(r.p("date").trim().substring(0, 10)) : LocalDate.now();
            List<M> out = new ArrayList<>();
            for (M sec : lives(d, c -> s.bought(u.s("uid"), c.s("csid")))) if (!sec.is("isxbk") || "1".equals(r.p("zcxbk"))) out.add(live(sec, u));
            return M.of("livelist", out);
        });
        pub("/courseinfo/getcourseindexlive", r -> {
            M u = r.user();
            String type = r.has("examtypeid") ? r.p("examtypeid") : s.examtypeOf(u);
            Function<M, Boolean> ofType = c -> type.isEmpty() || c.s("examtypeid").equals(type);
            String[] keys = {"today", "tomorrow", "aftertommorrow"};
            M days = new M();
            for (int i = 0; i < 3; i++) {
                List<M> l = new ArrayList<>();
                for (M sec : lives(LocalDate.now().plusDays(i), ofType)) if (!sec.is("isxbk")) l.add(live(sec, u));
                days.put(keys[i], l);
            }
            return M.of("livelist", days);
        });
        pub("/livecourse/getalllivelist", r -> {
            List<M> out = new ArrayList<>();
            for (M sec : s.secs.values()) if (s.liveStatus(sec) == 2) out.add(M.of("sesectionid", sec.s("sesectionid"), "liveplayurl", s.liveUrl(sec)));
            return M.of("livelist", out);
        });
        pub("/courseinfo/getXbkYuyueTime", r -> {
            M sec = found(s.secs.get(r.p("sesectionid")), "课节");
            List<M> out = new ArrayList<>();
            for (M slot : s.slots) {
                if (!slot.s("sesectionid").equals(sec.s("sesectionid"))) continue;
                M t = slot(slot);
                boolean taken = s.bookings.stream().anyMatch(b -> b.s("starttime").equals(t.s("starttime")) && !b.s("uid").equals(r.user().s("uid")));
                if (!taken && ((Number) t.remove("ms")).longValue() > now()) out.add(t);
            }
            return out;
        });
        mem("/courseinfo/xbkYuyue", r -> {
            M u = r.member(), sec = found(s.secs.get(r.p("sesectionid")), "课节");
            need(s.bought(u.s("uid"), sec.s("csid")), "购买课程后才能预约");
            M chosen = null;
            for (M slot : s.slots)
                if (slot.s("sesectionid").equals(sec.s("sesectionid")) && slot(slot).s("starttime").equals(r.p("starttime"))) chosen = slot(slot);
            need(chosen != null, "该时间段不可预约");
            for (M b : s.bookings) need(!(b.s("starttime").equals(chosen.s("starttime")) && !b.s("uid").equals(u.s("uid"))), "该时间段已被预约");
            s.bookings.removeIf(b -> b.s("uid").equals(u.s("uid")) && b.s("sesectionid").equals(sec.s("sesectionid")));
            s.bookings.add(M.of("uid", u.s("uid"), "sesectionid", sec.s("sesectionid"), "starttime", chosen.s("starttime"),
                    "endtime", chosen.s("endtime"), "timetext", chosen.s("timetext"), "title", r.p("triallecturetitle"), "time", now()));
            return "预约成功";
        });

        // ------------------------------------------------------------ class chat
        pub("/sectionmsg/getmsglist", r -> {
            M u = r.user(), sec = found(s.secs.get(r.p("sesectionid")), "课节");
            String sid = sec.s("sesectionid");
            viewers.computeIfAbsent(sid, k -> new HashSet<>()).add(u.s("uid"));
            List<M> all = new ArrayList<>();
            for (M m : s.chat) if (m.s("sesectionid").equals(sid)) all.add(m);
            long cursor = num(r.p("startmsgid"));
            List<M> rows = new ArrayList<>();
            if ("early".equals(r.p("datatype"))) {
                for (M m : all) if (Long.parseLong(m.s("msgid")) < cursor) rows.add(m);
                rows = rows.subList(Math.max(0, rows.size() - 20), rows.size());
            } else {
                for (M m : all) if (Long.parseLong(m.s("msgid")) > cursor) rows.add(m);
                if (cursor == 0) rows = rows.subList(Math.max(0, rows.size() - 20), rows.size());
            }
            List<M> msgs = new ArrayList<>();
            for (M m : rows) msgs.add(msg(m));
            M out = M.of("looklivetotal", viewers.get(sid).size(), "isAllforbindden", s.allMuted.contains(sid) ? 1 : 0, "msglist", msgs);
            for (M q : s.liveexams)
                if (q.s("sesectionid").equals(sid) && s.liveStatus(sec) == 2 && s.quizAnswers.stream().noneMatch(a -> a.s("uid").equals(u.s("uid")) && a.s("seid").equals(q.s("seid"))))
                    out.put("examinfo", M.of("seid", q.s("seid"), "sesectionid", sid, "examstatus", q.s("examstatus"), "examtype", q.s("examtype"),
                            "rightanswer", q.s("rightanswer"), "addtime", fmt(now())));
            for (M p : s.redpackages)
                if (p.s("sesectionid").equals(sid) && s.liveStatus(sec) == 2 && !s.grabs.contains(u.s("uid") + "|" + p.s("redpackageid")))
                    out.put("redpackage", M.of("redpackageid", p.s("redpackageid"), "sesectionid", sid));
            return out;
        });
        mem("/sectionmsg/sendtextmsg", r -> {
            M u = r.member(), sec = found(s.secs.get(r.p("sesectionid")), "课节");
            need(!r.p("content").trim().isEmpty(), "请输入内容");
            boolean teacher = "1".equals(u.s("isteacher"));
            need(teacher || !s.allMuted.contains(sec.s("sesectionid")), "全员禁言中");
            need(teacher || !s.mutes.contains(sec.s("sesectionid") + "|" + u.s("uid")), "您已被禁言");
            if (r.has("pmsgid")) need(s.chat.stream().anyMatch(m -> m.s("msgid").equals(r.p("pmsgid"))), "回复的消息不存在");
            s.chat.add(M.of("msgid", s.id(), "sesectionid", sec.s("sesectionid"), "uid", u.s("uid"), "content", r.p("content"),
                    "pmsgid", r.p("pmsgid"), "time", now()));
            return "发送成功";
        });
        mem("/sectionexam/sendexamanswer", r -> {
            M u = r.member();
            M q = found(s.liveexams.stream().filter(x -> x.s("seid").equals(r.p("seid"))).findFirst().orElse(null), "题目");
            need(r.has("answer"), "请选择答案");
            s.quizAnswers.removeIf(a -> a.s("uid").equals(u.s("uid")) && a.s("seid").equals(q.s("seid")));
            s.quizAnswers.add(M.of("uid", u.s("uid"), "seid", q.s("seid"), "answer", r.p("answer"),
                    "right", StudyApi.keys(r.p("answer")).equals(StudyApi.keys(q.s("rightanswer"))) ? 1 : 0, "time", now()));
            return "提交成功";
        });
        mem("/sectionmsg/forbiddenusermsglist", r -> {
            List<M> out = new ArrayList<>();
            for (String k : s.mutes)
                if (k.startsWith(r.p("sesectionid") + "|")) {
                    M u = s.userOrGone(k.substring(k.indexOf('|') + 1));
                    out.add(M.of("uid", u.s("uid"), "userinfo", M.of("avatar", u.s("avatar"), "nickname", u.s("nickname"))));
                }
            return out;
        });
        mem("/sectionmsg/forbiddenusermsg", r -> {
            String sid = moderated(r);
            if ("all".equals(r.p("type"))) s.allMuted.add(sid);
            else s.mutes.add(sid + "|" + found(s.users.get(r.p("puid")), "用户").s("uid"));
            return "禁言成功";
        });
        mem("/sectionmsg/removeforbiddenusermsg", r -> {
            String sid = moderated(r);
            if ("all".equals(r.p("type"))) s.allMuted.remove(sid);
            else s.mutes.remove(sid + "|" + r.p("puid"));
            return "已解除禁言";
        });
        mem("/sectionmsg/removesectionmsg", r -> {
            M u = r.member();
            M m = found(s.chat.stream().filter(x -> x.s("msgid").equals(r.p("msgid"))).findFirst().orElse(null), "消息");
            need(m.s("uid").equals(u.s("uid")) || "1".equals(u.s("isteacher")), "无权删除该消息");
            s.chat.remove(m);
            return M.of("msgid", m.s("msgid"));
        });
        mem("/sectionmsg/robredenvelope", r -> {
            M u = r.member();
            M p = found(s.redpackages.stream().filter(x -> x.s("redpackageid").equals(r.p("redpackageid"))).findFirst().orElse(null), "红包");
            need(s.grabs.add(u.s("uid") + "|" + p.s("redpackageid")), "您已经抢过这个红包了");
            int points = p.has("integral") ? p.n("integral") : s.cfg.n("redpacketpoints");
            s.addPoints(u.s("uid"), points, 3, "直播红包", now());
            return M.of("integral", String.valueOf(points));
        });

        // ------------------------------------------------------------ homework
        mem("/Coursesectiontask/getCourseTaskList", r -> {
            List<M> out = new ArrayList<>();
            for (M h : myHomework(r.member(), r.p("examtypeid")))  // the lesson player's tab asks for one section
                if (!r.has("sesectionid") || h.s("sesectionid").equals(r.p("sesectionid"))) out.add(task(h, r.member()));
            return M.of("tasklist", out);
        });
        mem("/Coursesectiontask/getCoursesectionTaskDetail", r -> M.of("taskdetail", task(found(s.homework.get(r.p("ctid")), "作业"), r.member())));
        mem("/Coursesectiontask/saveCourseTask", r -> {
            M u = r.member(), h = found(s.homework.get(r.p("ctid")), "作业");
            need(s.bought(u.s("uid"), s.secs.get(h.s("sesectionid")).s("csid")), "购买课程后才能提交作业");
            need(!s.hwSubs.containsKey(u.s("uid") + "|" + h.s("ctid")), "作业已提交，可修改作业");
            need(r.has("content") || r.has("resources"), "请填写作业内容");
            s.hwSubs.put(u.s("uid") + "|" + h.s("ctid"), M.of("uid", u.s("uid"), "ctid", h.s("ctid"), "content", r.p("content"),
                    "resources", split(r.p("resources")), "addtime", now(), "ischange", "0"));
            return "提交成功";
        });
        mem("/Coursesectiontask/changeCourseTask", r -> {
            M u = r.member(), h = found(s.homework.get(r.p("ctid")), "作业");
            M sub = found(s.hwSubs.get(u.s("uid") + "|" + h.s("ctid")), "作业提交");
            need(!sub.has("replaycontent"), "作业已批改，不能修改");
            need(!"1".equals(sub.s("ischange")), "作业只能修改一次");
            need(r.has("content") || r.has("resources"), "请填写作业内容");
            sub.with("content", r.p("content"), "resources", split(r.p("resources")), "addtime", now(), "ischange", "1");
            return "修改成功";
        });
        pub("/courseinfo/getCourseTaskList", r -> { // direct call on stuapi.example (form fields, fastjson)
            M u = r.member401();
            List<M> out = new ArrayList<>();
            for (M h : myHomework(u, r.p("examtypeid"))) {
                M t = task(h, u);
                String st = r.p("status");
                if (st.equals("1") && !t.s("ismake").equals("0") || st.equals("2") && !t.s("ismake").equals("1")
                        || st.equals("3") && !t.s("ismake").equals("2")) continue;
                out.add(M.of("title", t.s("title"), "filename", t.s("filename"), "enclosuresrc", t.s("enclosuresrc"), "ctid", t.s("ctid"),
                        "sesectionid", t.s("sesectionid"), "ismake", t.n("ismake"), "addtime", t.s("addtime")));
            }
            return M.of("tasklist", out);
        });
        pub("/courseinfo/getMyCoursesetTeacher", r -> { // direct call on api.example
            M u = r.member401();
            List<M> out = new ArrayList<>();
            for (M c : s.courses.values()) {
                if (!s.bought(u.s("uid"), c.s("csid"))) continue;
                List<String> desc = new ArrayList<>();
                for (String leid : c.ss("teachers")) desc.add(s.teacher(leid).s("nickname") + "：" + s.teacher(leid).s("teachertitle"));
                out.add(M.of("csid", c.s("csid"), "csname", c.s("csname"), "totalsesectionnum", sections(c).size(),
                        "teacherdesc", String.join("；", desc)));
            }
            return M.of("setlist", out);
        });

        // ------------------------------------------------------------ orders and payment
        mem("/orderpay/freebuycourseset", r -> {
            M u = r.member(), c = found(s.courses.get(r.p("csid")), "课程");
            need(price(c) <= 0, "该课程为付费课程，请购买后学习");
            if (s.bought(u.s("uid"), c.s("csid"))) return "已加入学习";
            s.enrolled.add(u.s("uid") + "|" + c.s("csid"));
            s.orders.add(M.of("orderid", s.id(), "uid", u.s("uid"), "csid", c.s("csid"), "status", "paid", "payprice", "0.00",
                    "couponamount", "0", "mycouponid", "", "addrid", "", "paytype", "free", "addtime", now(), "paytime", now()));
            return "已加入学习";
        });
        mem("/Orderpay/getWxReadycharge", r -> {
            M o = pending(r, "wxpay");
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            String ts = secs(o.get("addtime"));
            // The sign is Java's String.hashCode of order id, nonce and timestamp, in upper-case
            // hex, and prepayid is built from the order id with no request sent anywhere. WeChat
            // Pay differs: prepayid is issued by its unified-order request, and the app's sign
            // must be an MD5 or HMAC-SHA256 digest of the sorted parameters plus the merchant key.
            String sign = Integer.toHexString((o.s("orderid") + nonce + ts).hashCode()).toUpperCase();
            return M.of("appid", "wx-app-stub", "partnerid", "stub-partner", "prepayid", "prepay-" + o.s("orderid"), "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", sign);
        });
        mem("/orderpay/getalireadycharge", r -> {
            M o = pending(r, "alipay");
            M c = s.courses.get(o.s("csid"));
            // The order string ends in the fixed sign=stub, and its values, including the JSON in
            // biz_content, are not URL-encoded. Alipay's app payment differs: the order string is
            // URL-encoded and carries an RSA2 signature over the sorted parameters, made with the
            // merchant's private key.
            return "app_id=stub-alipay&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + fmt(o.get("addtime"))
                    + "&biz_content={\"out_trade_no\":\"" + o.s("orderid") + "\",\"total_amount\":\"" + o.s("payprice")
                    + "\",\"subject\":\"" + c.s("csname") + "\"}&sign_type=RSA2&sign=stub";
        });
        mem("/user/mycoursesetorderlist", r -> {
            M u = r.member();
            List<M> out = new ArrayList<>();
            for (M o : s.orders)
                if (o.s("uid").equals(u.s("uid")) && "paid".equals(o.s("status")) && !"free".equals(o.s("paytype")))
                    out.add(0, M.of("orderid", o.s("orderid"), "payprice", o.s("payprice"), "paytime", fmt(o.get("paytime")),
                            "couponamount", o.s("couponamount"), "coursesetinfo", s.course(s.courses.get(o.s("csid")), u)));
            return M.of("myorderlist", out);
        });
        mem("/user/getexpressinfo", r -> {
            M o = found(s.orders.stream().filter(x -> x.s("orderid").equals(r.p("orderid")) && x.s("uid").equals(r.member().s("uid")))
                    .findFirst().orElse(null), "订单");
            need(s.courses.get(o.s("csid")).is("isexpress"), "该订单无需配送");
            M e = o.o("express");
            List<M> trace = new ArrayList<>();
            if (e == null) {
                trace.add(M.of("time", secs(o.get("paytime")), "desc", "订单已支付，等待发货"));
                return M.of("expressname", "待发货", "erpressnumber", "", "erpressinfo", trace);
            }
            for (M t : e.<M>l("erpressinfo")) trace.add(0, M.of("time", String.valueOf((now() - t.n("hoursago") * 3600000L) / 1000), "desc", t.s("desc")));
            return M.of("expressname", e.s("expressname"), "erpressnumber", e.s("erpressnumber"), "erpressinfo", trace);
        });

        // ------------------------------------------------------------ coupons
        pub("/courseinfo/getordergivecouponinfo", r -> {
            found(s.courses.get(r.p("csid")), "课程");
            List<M> out = new ArrayList<>();
            M give = s.cfg.o("coursegivecoupons");
            if (give != null) for (String id : give.ss(r.p("csid"))) if (s.coupons.containsKey(id)) out.add(s.coupon(s.coupons.get(id), null));
            return M.of("showcouponlist", out, "template", out.isEmpty() ? "" : "购买本课程后将赠送以下优惠券");
        });
        pub("/coupon/getnewcouponlist", r -> {
            List<M> out = new ArrayList<>();
            for (String id : newCoupons(r.user())) out.add(s.coupon(s.coupons.get(id), null));
            return M.of("showcouponlist", out, "template", out.isEmpty() ? "" : "newuser"); // the dialog shows its first-login picture for "newuser"
        });
        mem("/coupon/savecoupon", r -> {
            M u = r.member();
            List<String> open = newCoupons(u), ids = split(r.p("couponids"));
            need(!ids.isEmpty(), "请选择优惠券");
            for (String id : ids) need(open.contains(id), "优惠券已领取或不存在");
            for (String id : ids) s.grantCoupon(u.s("uid"), id, now());
            return "领取成功";
        });
        mem("/coupon/getmycouponlist", r -> {
            M u = r.member();
            int want = num(r.p("usestatus"));
            List<M> out = new ArrayList<>();
            for (M c : s.ucoupons)
                if (c.s("uid").equals(u.s("uid")) && (want == 0 || s.couponStatus(c) == want)) out.add(0, s.coupon(s.coupons.get(c.s("couponid")), c));
            return M.of("mycouponList", out);
        });
        mem("/coupon/getcoursesetcoupons", r -> {
            M u = r.member(), c = found(s.courses.get(r.p("csid")), "课程");
            List<M> ok = new ArrayList<>(), no = new ArrayList<>();
            for (M uc : s.ucoupons)
                if (uc.s("uid").equals(u.s("uid")) && s.couponStatus(uc) == 1)
                    (usable(uc, c) ? ok : no).add(s.coupon(s.coupons.get(uc.s("couponid")), uc));
            return M.of("usablelist", ok, "unusablelist", no);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static List<M> tabs(M u) {
        String mine = s.examtypeOf(u);
        List<M> out = new ArrayList<>();
        for (M t : s.examtypes.values())
            if (s.courses.values().stream().anyMatch(c -> c.s("examtypeid").equals(t.s("examtypeid"))))
                out.add(M.of("examtypeid", t.s("examtypeid"), "ecname", t.s("examtypename"), "selected", t.s("examtypeid").equals(mine) ? 1 : 0));
        if (!out.isEmpty() && out.stream().noneMatch(t -> t.is("selected"))) out.get(0).put("selected", 1);
        return out;
    }

    private static List<M> courses(List<M> rows, M u) {
        List<M> out = new ArrayList<>();
        for (M c : rows) if (c != null) out.add(s.course(c, u));
        return out;
    }

    static List<M> sections(M c) {
        List<M> out = new ArrayList<>();
        for (M ch : c.<M>l("chapters")) out.addAll(ch.<M>l("sections"));
        return out;
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String min(int seconds) {
        return String.valueOf((seconds + 59) / 60);
    }

    private static String starInt(String leid) {
        return String.valueOf(Math.round(Double.parseDouble(s.teacherStar(leid))));
    }

    static double price(M c) {
        return c.d("price");
    }

    /** Live sections starting on day d, of courses accepted by filter, by start time. */
    private static List<M> lives(LocalDate d, Function<M, Boolean> filter) {
        List<M> out = new ArrayList<>();
        long from = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), to = from + 86400000L;
        for (M sec : s.secs.values()) {
            if (!"2".equals(sec.s("sesectiontype")) || !filter.apply(s.courses.get(sec.s("csid")))) continue;
            long t = s.liveStart(sec);
            if (t >= from && t < to) out.add(sec);
        }
        out.sort(Comparator.comparingLong(x -> s.liveStart(x)));
        return out;
    }

    /** CourseLiveInfoEntity for the viewer. */
    private static M live(M sec, M u) {
        M c = s.courses.get(sec.s("csid")), view = s.section(sec, u);
        List<M> teachers = new ArrayList<>();
        teachers.add(s.teacher(sec.s("teacherid")));
        return M.of("csid", c.s("csid"), "coursename", c.s("csname"), "sesectionid", sec.s("sesectionid"), "videoid", sec.s("videoid"),
                "lecturer_uid", sec.s("lecturer_uid"), "starttimes", view.s("starttimes"), "starttime",
                fmt(s.liveStart(sec), "HH:mm") + "-" + fmt(s.liveEnd(sec), "HH:mm"), "sesectionname", sec.s("sesectionname"),
                "isyyxbk", view.n("isyyxbk"), "isxbk", sec.n("isxbk"), "xbkyytime", view.s("xbkyytime"), "liveplayurl", view.s("liveplayurl"),
                "isbuy", s.bought(u.s("uid"), c.s("csid")) ? "1" : "0", "roomid", sec.s("roomid"), "livestatus", view.n("livestatus"),
                "playstatus", view.n("playstatus"), "teacherinfolist", teachers);
    }

    private static M slot(M slot) {
        long t = at(slot.n("day"), slot.s("time")), e = t + slot.n("minutes") * 60000L;
        return M.of("starttime", secs(t), "endtime", secs(e), "timetext", fmt(t, "MM月dd日 HH:mm") + "-" + fmt(e, "HH:mm"), "ms", t);
    }

    private static M msg(M m) {
        M u = s.userOrGone(m.s("uid"));
        M out = M.of("msgid", m.s("msgid"), "uid", m.s("uid"), "content", m.s("content"), "addtime", fmt(m.get("time")),
                "userinfo", M.of("nickname", u.s("nickname"), "avatar", u.s("avatar"), "isteacher", "1".equals(u.s("isteacher")) ? "1" : "0"));
        if (!m.s("pmsgid").isEmpty()) {
            M p = s.chat.stream().filter(x -> x.s("msgid").equals(m.s("pmsgid"))).findFirst().orElse(null);
            if (p != null) out.put("replyinfo", M.of("uid", p.s("uid"), "nickname", s.userOrGone(p.s("uid")).s("nickname"), "content", p.s("content")));
        }
        return out;
    }

    private static String moderated(StubServer.Req r) {
        M u = r.member(), sec = found(s.secs.get(r.p("sesectionid")), "课节");
        need("1".equals(u.s("isteacher")), "只有老师可以管理禁言");
        need("all".equals(r.p("type")) || r.has("puid"), "请选择用户");
        return sec.s("sesectionid");
    }

    private static List<M> myHomework(M u, String examtypeid) {
        List<M> out = new ArrayList<>();
        for (M h : s.homework.values()) {
            M c = s.courses.get(s.secs.get(h.s("sesectionid")).s("csid"));
            if (s.bought(u.s("uid"), c.s("csid")) && (examtypeid.isEmpty() || c.s("examtypeid").equals(examtypeid))) out.add(h);
        }
        return out;
    }

    /** CourseHomeworkEntity: ismake "0" to do, "1" submitted, "2" corrected. */
    private static M task(M h, M u) {
        M sub = s.hwSubs.get(u.s("uid") + "|" + h.s("ctid"));
        String ismake = sub == null ? "0" : sub.has("replaycontent") ? "2" : "1";
        return M.of("ctid", h.s("ctid"), "sesectionid", h.s("sesectionid"), "title", h.s("title"), "filename", h.s("filename"),
                "enclosuresrc", h.s("enclosuresrc"), "ismake", ismake, "ischange", sub == null ? "0" : sub.s("ischange"),
                "content", sub == null ? "" : sub.s("content"), "resources", sub == null ? new ArrayList<>() : sub.ss("resources"),
                "addtime", fmt(sub == null ? at(h.n("addday"), "09:00") : sub.get("addtime")), "replaycontent", sub == null ? "" : sub.s("replaycontent"),
                "replaystar", sub == null ? "" : sub.s("replaystar"), "replaytime", sub == null ? "" : fmt(sub.get("replaytime")));
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static List<String> newCoupons(M u) {
        List<String> out = new ArrayList<>();
        for (String id : s.cfg.ss("newusercouponids"))
            if (s.coupons.containsKey(id) && s.ucoupons.stream().noneMatch(c -> c.s("uid").equals(u.s("uid")) && c.s("couponid").equals(id))) out.add(id);
        return out;
    }

    private static boolean usable(M owned, M course) {
        M c = s.coupons.get(owned.s("couponid"));
        return (c.s("usecsid").isEmpty() || c.s("usecsid").equals(course.s("csid"))) && c.d("moneystart") <= price(course);
    }

    /** A pending (unpaid) course order; payment is never confirmed here, so it stays unpaid. */
    private static M pending(StubServer.Req r, String paytype) {
        M u = r.member(), c = found(s.courses.get(r.p("csid")), "课程");
        need(!s.bought(u.s("uid"), c.s("csid")), "您已购买该课程");
        need(price(c) > 0, "免费课程无需支付");
        double discount = 0;
        if (r.has("mycouponid")) {
            M uc = s.ucoupons.stream().filter(x -> x.s("mycouponid").equals(r.p("mycouponid")) && x.s("uid").equals(u.s("uid"))).findFirst().orElse(null);
            need(uc != null && s.couponStatus(uc) == 1 && usable(uc, c), "优惠券不可用");
            discount = s.coupons.get(uc.s("couponid")).d("amount");
        }
        String addrid = "";
        if (c.is("isexpress") || r.has("addrid")) {
            addrid = r.p("addrid");
            String a = addrid;
            need(s.addresses.stream().anyMatch(x -> x.s("addrid").equals(a) && x.s("uid").equals(u.s("uid"))), "请选择收货地址");
        }
        for (M o : s.orders) if (o.s("uid").equals(u.s("uid")) && o.s("csid").equals(c.s("csid")) && "unpaid".equals(o.s("status"))) o.put("status", "closed");
        M o = M.of("orderid", s.id(), "uid", u.s("uid"), "csid", c.s("csid"), "status", "unpaid",
                "payprice", String.format("%.2f", Math.max(0.01, price(c) - discount)), "couponamount", M.str(discount),
                "mycouponid", r.p("mycouponid"), "addrid", addrid, "paytype", paytype, "addtime", now());
        s.orders.add(o);
        return o;
    }
}
