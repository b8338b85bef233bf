// Replacement backend standing in for the app's server (stubs/server): login, profile, home, notices, points.
package cn.misalor.studentapp.server;

import static cn.misalor.studentapp.server.StubServer.mem;
import static cn.misalor.studentapp.server.StubServer.pub;
import static cn.misalor.studentapp.server.Store.fmt;
import static cn.misalor.studentapp.server.Store.found;
import static cn.misalor.studentapp.server.Store.need;
import static cn.misalor.studentapp.server.Store.now;
import static cn.misalor.studentapp.server.Store.page;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** SSO, user profile and settings, index/home, regions, addresses, notices, announcements, search, points and the points mall. */
final class AccountApi {

    private static Store s;

    private AccountApi() {
    }

    private static final String[] PROFILE = {"nickname", "truename", "gender", "avatar", "birthday", "province", "city", "area"};
    private static final String[] EXAM = {"examdirectionid", "exammodeid", "examsectionid", "examsubjectid", "examprovince", "examcity", "examarea"};
    private static final String[] SWITCHES = {"sysnotice", "msg", "startclass", "course_wechat_notice", "course_sms_notice", "signin"};

    static void register(Store store) {
        s = store;

        // ------------------------------------------------------------ SSO
        pub("/sso/getsmscode", r -> {
            String phone = phone(r.p("phonenumber")), action = r.p("action");
            M u = s.userByPhone(phone);
            if ("regnew".equals(action) && u != null && !u.s("password").isEmpty())
                throw new StubServer.Fail(StubServer.REGISTERED, "该手机号已经注册账号，可直接登录");
            if ("resetpwd".equals(action)) need(u != null, "该手机号尚未注册");
            if ("changephones2".equals(action)) need(u == null, "该手机号已绑定其他账号");
            if ("changephones1".equals(action)) need(r.member().s("phonenumber").equals(phone), "请填写当前绑定的手机号");
            s.sendSms(phone, action.isEmpty() ? "smslogin" : action);
            return "验证码已发送";
        });
        pub("/sso/checksmscodeIscorrect", r -> {
            need(s.smsOk(r.p("phonenumber"), r.p("smscode")), "验证码错误");
            return "验证码正确";
        });
        pub("/sso/phonenumberregnew", r -> {
            String phone = phone(r.p("phonenumber"));
            need(s.smsOk(phone, r.p("smscode")), "验证码错误");
            need(r.p("password").length() >= 6, "密码至少6位");
            M u = s.userByPhone(phone);
            if (u != null && !u.s("password").isEmpty()) throw new StubServer.Fail(StubServer.REGISTERED, "该手机号已经注册账号，可直接登录");
            if (u == null) u = s.newUser(phone);
            u.put("password", r.p("password"));
            return "注册成功";
        });
        pub("/sso/smscodelogin", r -> {
            String phone = phone(r.p("phonenumber"));
            need(s.smsOk(phone, r.p("smscode")), "验证码错误");
            M u = s.userByPhone(phone);
            return loginRes(u != null ? u : s.newUser(phone));
        });
        pub("/sso/pwdlogin", r -> {
            M u = s.userByPhone(r.p("phonenumber").trim());
            need(u != null && !u.s("password").isEmpty() && u.s("password").equals(r.p("password")), "手机号或密码错误");
            return loginRes(u);
        });
        pub("/sso/smsoneclicklogin", r -> {
            need(r.has("token") && r.has("accessToken"), "一键登录参数缺失");
            // The carrier SDK is not here: a token that is a phone number names it, any other the demo phone.
            String phone = r.p("token").matches("1\\d{10}") ? r.p("token") : "13800000001";
            M u = s.userByPhone(phone);
            return loginRes(u != null ? u : s.newUser(phone));
        });
        pub("/sso/wxlogin", r -> {
            need(r.has("code"), "微信授权失败");
            // The openid here is made from the authorization code itself, so the same code always
            // gives the same account. In the real WeChat OAuth flow, a server exchanges a
            // short-lived, single-use code with WeChat for the openid, and that openid cannot be
            // derived from the code.
            String openid = "wx-openid-" + r.p("code");
            for (M u : s.users.values())
                if (openid.equals(u.s("openid")) && !u.is("deleted")) return loginRes(u).with("openid", openid);
            return M.of("uid", "0", "ssotoken", "", "openid", openid);
        });
        pub("/sso/wxbindphonenumber", r -> {
            String phone = phone(r.p("phonenumber"));
            need(r.has("openid"), "微信授权信息缺失");
            need(s.smsOk(phone, r.p("smscode"), "bindwx", "smslogin"), "验证码错误");
            M u = s.userByPhone(phone);
            if (u == null) u = s.newUser(phone);
            for (M o : s.users.values()) if (r.p("openid").equals(o.s("openid"))) o.put("openid", "");
            u.put("openid", r.p("openid"));
            return loginRes(u);
        });
        pub("/sso/resetpwdwithsmscode", r -> {
            String phone = phone(r.p("phonenumber"));
            M u = found(s.userByPhone(phone), "账号");
            need(s.smsOk(phone, r.p("smscode")), "验证码错误");
            need(r.p("newpassword").length() >= 6, "密码至少6位");
            u.put("password", r.p("newpassword"));
            return "密码已重置";
        });
        mem("/sso/changephonenumber", r -> {
            M u = r.member();
            String old = r.p("phonenumberold").trim(), neu = phone(r.p("phonenumbernew"));
            need(old.equals(u.s("phonenumber")), "原手机号不正确");
            need(s.smsOk(old, r.p("smscodes1"), "changephones1"), "原手机号验证码错误");
            need(s.smsOk(neu, r.p("smscodes2"), "changephones2"), "新手机号验证码错误");
            need(s.userByPhone(neu) == null, "该手机号已绑定其他账号");
            u.put("phonenumber", neu);
            return "手机号修改成功";
        });
        mem("/sso/qrcodeLoginScan", r -> {
            need(r.has("login_id"), "二维码无效");
            M t = s.qrTickets.get(r.p("login_id"));
            need(t == null || !"confirmed".equals(t.s("state")), "二维码已使用");
            s.qrTickets.put(r.p("login_id"), M.of("state", "scanned", "uid", r.member().s("uid"), "time", now()));
            return "已扫码";
        });
        mem("/sso/qrcodeLoginConfirm", r -> {
            M t = s.qrTickets.get(r.p("login_id"));
            need(t != null && "scanned".equals(t.s("state")) && t.s("uid").equals(r.member().s("uid")), "请重新扫码");
            t.with("state", "confirmed", "token", s.login(r.member()));
            return "已确认登录";
        });
        mem("/sso/qrcodeLoginClose", r -> {
            M t = s.qrTickets.get(r.p("login_id"));
            if (t != null && !"confirmed".equals(t.s("state"))) t.put("state", "closed");
            return "已取消";
        });

        // ------------------------------------------------------------ user profile and settings
        pub("/user/getuserinfo", r -> M.of("userinfo", s.userinfo(r.user())));
        pub("/user/setuserinfo", r -> {
            M u = r.user();
            if (r.has("examsectionid")) {
                String sec = r.p("examsectionid");
                found(s.sections.get(sec), "考试学段");
                if (!r.p.containsKey("examdirectionid")) // EditExamTypeActivity sends type + section only
                    for (M d : s.directions)
                        for (M m : d.<M>l("exammode"))
                            if (m.ss("examsection").contains(sec)) u.with("examdirectionid", d.s("examdirectionid"), "exammodeid", m.s("exammodeid"));
            }
            if (r.has("examdirectionid")) need(s.directions.stream().anyMatch(d -> d.s("examdirectionid").equals(r.p("examdirectionid"))), "考试方向不存在");
            for (String k : EXAM) if (r.p.containsKey(k)) u.put(k, r.p(k));
            for (String k : PROFILE) if (r.p.containsKey(k)) u.put(k, r.p(k));
            // The app sends the upload time of the avatar it stored as studentavatar/uid_time.jpg.
            if (r.p("avatar").matches("\\d+")) u.put("avatar", Storage.url("studentavatar/" + u.s("uid") + "_" + r.p("avatar") + ".jpg"));
            if (r.p.containsKey("gender")) need(u.s("gender").matches("[12]?"), "性别参数错误");
            return M.of("headerexamtitle", s.headerTitle(u), "userinfo", s.userinfo(u));
        });
        pub("/user/getuserextinfo", r -> {
            M u = r.user();
            String uid = u.s("uid");
            long posts = s.posts.stream().filter(p -> p.s("uid").equals(uid) && p.s("rpostid").isEmpty()).count();
            long history = s.watch.stream().filter(w -> w.s("uid").equals(uid)).map(w -> w.s("csid")).distinct().count()
                    + s.paperSubs.keySet().stream().filter(k -> k.startsWith(uid + "|")).count();
            long coupons = s.ucoupons.stream().filter(c -> c.s("uid").equals(uid) && s.couponStatus(c) == 1).count();
            return M.of("userextinfo", M.of("totalbbs", String.valueOf(posts), "openintegral", "1", "isdistributor", u.n("isdistributor"),
                    "totalhistory", String.valueOf(history), "totalcoupon", String.valueOf(coupons), "toalawardscore",
                    String.valueOf(s.points(uid)), "todayissignin", s.signins.contains(uid + "|" + Store.today()) ? 1 : 0));
        });
        pub("/user/getallexamtypeslist", r -> {
            List<M> out = new ArrayList<>();
            for (M d : s.directions) {
                List<M> modes = new ArrayList<>();
                for (M m : d.<M>l("exammode")) {
                    List<M> secs = new ArrayList<>();
                    for (String id : m.ss("examsection")) {
                        M sec = s.sections.get(id);
                        if (sec != null) secs.add(M.of("examsectionid", id, "examsectionname", sec.s("examsectionname")));
                    }
                    modes.add(M.of("exammodeid", m.s("exammodeid"), "exammodename", m.s("exammodename"), "examsection", secs, "examsubject", m.get("examsubject")));
                }
                out.add(M.of("examdirectionid", d.s("examdirectionid"), "examdirectionname", d.s("examdirectionname"), "exammode", modes,
                        "selectexamarea", d.n("selectexamarea"), "selecexamsection", d.n("selecexamsection"),
                        "selectexamsubject", d.n("selectexamsubject"), "selectexammode", d.n("selectexammode")));
            }
            return M.of("allexamtypes", out);
        });
        pub("/user/getallexamlist", r -> {
            List<M> out = new ArrayList<>();
            for (M t : s.examtypes.values())
                out.add(M.of("examtypeid", t.s("examtypeid"), "examtypename", t.s("examtypename"), "examsection", t.get("examsection")));
            return out;
        });
        pub("/user/getUserConfig", r -> {
            M u = r.user(), c = config(u);
            M out = M.of("uid", u.s("uid"), "utime", fmt(c.get("utime")));
            for (String k : SWITCHES) out.put(k, c.n(k));
            return out;
        });
        mem("/user/setUserConfig", r -> {
            M c = config(r.member());
            int n = 0;
            for (String k : SWITCHES)
                if (r.p.containsKey(k)) {
                    need(r.p(k).matches("[01]"), "参数错误");
                    c.with(k, Integer.parseInt(r.p(k)), "utime", now());
                    n++;
                }
            need(n > 0, "参数错误");
            return "设置成功";
        });
        mem("/user/modifypwd", r -> {
            M u = r.member();
            if (!u.s("password").isEmpty()) need(u.s("password").equals(r.p("oldpwd")), "原密码错误");
            need(r.p("newpwd").length() >= 6, "新密码至少6位");
            need(r.p("newpwd").equals(r.p("newpwd2")), "两次输入的密码不一致");
            u.put("password", r.p("newpwd"));
            return "密码修改成功";
        });
        pub("/user/aboutus", r -> s.cfg.o("aboutus"));
        mem("/user/writtenoffself", r -> {
            M u = r.member();
            u.with("deleted", 1, "reason", r.p("reason"), "oldphone", u.s("phonenumber"), "phonenumber", "", "openid", "");
            s.sessions.values().removeIf(uid -> uid.equals(u.s("uid")));
            return "账号已注销";
        });
        pub("/user/addsuggestion", r -> {
            need(r.has("content"), "请填写反馈内容");
            s.feedback.add(M.of("id", s.id(), "uid", r.user().s("uid"), "typeid", r.p("typeid"), "content", r.p("content"),
                    "datafrom", r.p("datafrom"), "time", now()));
            return "感谢您的反馈";
        });
        mem("/user/collectUserInfo", r -> {
            need(r.has("address") && r.has("province"), "请填写完整地址");
            s.collected.add(M.of("uid", r.member().s("uid"), "sesectionid", r.p("sesectionid"), "province", r.p("province"),
                    "city", r.p("city"), "area", r.p("area"), "address", r.p("address"), "time", now()));
            return "提交成功";
        });

        // ------------------------------------------------------------ index, regions, search
        pub("/index/initsysinfo", r -> {
            M c = s.cfg;
            return M.of("adrversioninfo", M.of("apkdownurl", c.s("apkdownurl"), "autoupdate", "1", "newversion", c.s("newversion"),
                    "newversioncode", c.s("newversioncode"), "forceupdateversioncode", c.s("forceupdateversioncode"), "apkmd5", "",
                    "versiondesc", M.of("title", c.s("versiontitle"), "contentdesc", c.s("versiondesc"))),
                    "headerexamtitle", s.headerTitle(r.user()), "searchword", M.of("defaultword", c.s("defaultword"), "hotwords", c.get("hotwords")),
                    "mds", c.s("mds"), "showbbs", c.s("showbbs"));
        });
        pub("/index/getindexdata", r -> {
            M u = r.user();
            String section = r.has("examsectionid") ? r.p("examsectionid") : u.s("examsectionid");
            M sec = s.sections.get(section);
            String type = sec == null ? s.examtypeOf(u) : sec.s("examtypeid");
            M mod = s.modules.stream().filter(m -> m.s("examtypeid").equals(type)).findFirst().orElse(s.modules.isEmpty() ? new M() : s.modules.get(0));
            List<M> rec = new ArrayList<>();
            for (M c : s.courses.values()) if (c.is("isrecommend") && (type.isEmpty() || c.s("examtypeid").equals(type))) rec.add(s.course(c, u));
            if (rec.isEmpty()) for (M c : s.courses.values()) if (c.is("isrecommend")) rec.add(s.course(c, u));
            return M.of("personcoursesetlink", M.of("moduleid", mod.s("moduleid"), "examtypeid", mod.s("examtypeid"), "modulename", mod.s("modulename")),
                    "recommendcourse", rec, "bannerlist", s.banners, "havenewmsg", unread(u), "subjectlist", StudyApi.subjects(section, u));
        });
        pub("/index/getareadata", r -> {
            List<M> out = new ArrayList<>();
            for (M p : s.areas) {
                List<M> cities = new ArrayList<>();
                for (M c : p.<M>l("cities")) {
                    List<M> ds = new ArrayList<>();
                    for (String d : c.ss("districts")) ds.add(M.of("name", d));
                    cities.add(M.of("name", c.s("name"), "subarealist", ds));
                }
                out.add(M.of("name", p.s("name"), "subarealist", cities));
            }
            return M.of("areadata", out);
        });
        pub("/index/getallcitylist", r -> {
            List<M> hot = new ArrayList<>(), all = new ArrayList<>();
            for (M p : s.areas)
                for (M c : p.<M>l("cities")) {
                    M city = M.of("areaid", c.s("areaid"), "name", c.s("name"));
                    all.add(city);
                    if (c.is("hot")) hot.add(city);
                }
            return M.of("hotcitylist", hot, "areadata", all);
        });
        pub("/search/contentsearch", r -> {
            String k = r.p("keyword").trim();
            need(!k.isEmpty(), "请输入搜索内容");
            List<M> out = new ArrayList<>();
            for (M c : s.courses.values())
                if (c.s("csname").contains(k) || c.s("csdesc").contains(k) || s.course(c, r.user()).s("teacherinfo").contains(k))
                    out.add(s.course(c, r.user()));
            return M.of("setlist", out);
        });

        // ------------------------------------------------------------ addresses
        mem("/user/setuseraddress", r -> {
            M u = r.member();
            for (String k : new String[]{"receivername", "phonenumber", "userarea", "addressdetail"}) need(r.has(k), "请填写完整的收货信息");
            need(r.p("phonenumber").trim().matches("1\\d{10}"), "手机号格式不正确");
            M a;
            if (r.has("addrid")) {
                a = found(address(u, r.p("addrid")), "地址");
            } else {
                a = M.of("addrid", s.id(), "uid", u.s("uid"), "addtime", now(), "isdefault", 0);
                s.addresses.add(a);
            }
            a.with("receivername", r.p("receivername"), "phonenumber", r.p("phonenumber").trim(), "userarea", r.p("userarea"),
                    "addressdetail", r.p("addressdetail"));
            boolean first = s.addresses.stream().noneMatch(o -> o != a && o.s("uid").equals(u.s("uid")));
            if ("1".equals(r.p("isdefault")) || first) {
                for (M o : s.addresses) if (o.s("uid").equals(u.s("uid"))) o.put("isdefault", 0);
                a.put("isdefault", 1);
            } else if ("0".equals(r.p("isdefault"))) {
                a.put("isdefault", 0);
            }
            return M.of("addrid", a.s("addrid"));
        });
        mem("/user/deluseraddress", r -> {
            M u = r.member(), a = found(address(u, r.p("addrid")), "地址");
            s.addresses.remove(a);
            if (a.is("isdefault"))
                s.addresses.stream().filter(o -> o.s("uid").equals(u.s("uid"))).reduce((x, y) -> y).ifPresent(o -> o.put("isdefault", 1));
            return "删除成功";
        });
        mem("/user/getuseralladdress", r -> {
            List<M> out = new ArrayList<>();
            for (M a : s.addresses) if (a.s("uid").equals(r.member().s("uid"))) out.add(addressEntity(a));
            out.sort(Comparator.comparingInt((M a) -> -a.n("isdefault")));
            return M.of("alladdr", out);
        });
        mem("/user/getuserdefaultaddress", r -> {
            for (M a : s.addresses) if (a.s("uid").equals(r.member().s("uid")) && a.is("isdefault")) return M.of("defaultaddr", addressEntity(a));
            return new M();
        });

        // ------------------------------------------------------------ notices and exam announcements
        pub("/notice/getNoticeMessageList", r -> {
            M u = r.user();
            List<M> list = new ArrayList<>();
            for (M n : s.notices.values()) list.add(notice(n, u, false));
            list.sort(Comparator.comparing((M n) -> n.s("addtime")).reversed());
            return M.of("banner", s.noticebanners, "list", list);
        });
        pub("/notice/getnoticemessagedata", r -> {
            M n = found(s.notices.get(r.p("msgid")), "消息");
            s.noticeRead.add(r.user().s("uid") + "|" + n.s("msgid"));
            return M.of("data", notice(n, r.user(), true));
        });
        pub("/gg/getgglist", r -> {
            List<M> rows = new ArrayList<>();
            String k = r.p("keyword").trim();
            for (M a : s.announcements) {
                if (r.has("areaid") && !r.p("areaid").equals(a.s("areaid")) && !r.p("areaid").equals(a.s("subareaid"))) continue;
                if (r.has("year") && !r.p("year").equals(a.s("year"))) continue;
                if (r.has("signupstatus") && !r.p("signupstatus").equals(a.s("signupstatus"))) continue;
                if (!k.isEmpty() && !a.s("title").contains(k) && !a.s("areastation").contains(k)) continue;
                rows.add(a);
            }
            rows.sort(Comparator.comparing((M a) -> a.s("pubdate")).reversed());
            List<M> out = new ArrayList<>();
            for (M a : page(rows, r.p("startflag"), a -> a.s("ggid"), 10))
                out.add(M.of("listflag", a.s("ggid"), "iteminfo", M.of("ggid", a.s("ggid"), "title", a.s("title"), "pubdate", a.s("pubdate"),
                        "areastation", a.s("areastation"), "signupstatus", a.s("signupstatus"))));
            return M.of("gglist", out);
        });
        pub("/gg/getareadata", r -> {
            List<M> out = new ArrayList<>();
            for (M p : s.areas) {
                List<M> subs = new ArrayList<>();
                for (M c : p.<M>l("cities")) subs.add(M.of("areaid", c.s("areaid"), "name", c.s("name")));
                out.add(M.of("areaid", p.s("areaid"), "name", p.s("name"), "subarealist", subs));
            }
            return M.of("areadata", out);
        });

        // ------------------------------------------------------------ points: sign-in, ledger, tasks
        mem("/awardscore/getmyawardInfo", r -> {
            String uid = r.member().s("uid");
            List<Integer> scores = signScores();
            boolean today = s.signins.contains(uid + "|" + Store.today());
            int streak = streak(uid), done = streak == 0 ? 0 : (streak - 1) % 7 + 1;
            if (!today && done == 7) done = 0;
            List<M> week = new ArrayList<>();
            for (int i = 1; i <= 7; i++) week.add(M.of("day", i, "issignin", i <= done ? 1 : 0, "scorecount", scores.get(i - 1)));
            return M.of("myawardinfo", M.of("toalawardscore", s.points(uid), "continuedays", streak,
                    "tomorrowsignscore", scores.get((today ? done : done + 1) % 7), "signin7daylist", week));
        });
        mem("/awardscore/signintoday", r -> {
            String uid = r.member().s("uid");
            need(!s.signins.contains(uid + "|" + Store.today()), "今天已经签到过了");
            int prior = streak(uid);
            int score = signScores().get(prior % 7);
            s.signins.add(uid + "|" + Store.today());
            s.addPoints(uid, score, 1, "签到奖励", now());
            return M.of("getscore", String.valueOf(score));
        });
        mem("/awardscore/getawardscorelog", r -> {
            String uid = r.member().s("uid");
            List<M> rows = new ArrayList<>();
            for (M l : s.ledger) if (l.s("uid").equals(uid)) rows.add(0, l);
            List<M> out = new ArrayList<>();
            for (M l : page(rows, r.p("startflag"), l -> l.s("id"), 15))
                out.add(M.of("startflag", l.s("id"), "scoreinfo", M.of("id", l.s("id"), "uid", uid, "day", fmt(l.get("addtime"), "yyyy-MM-dd"),
                        "cday", fmt(l.get("addtime"), "MM-dd"), "scoretype", l.n("scoretype"), "scorecount", l.n("scorecount"),
                        "addtime", fmt(l.get("addtime")), "scoretypename", l.s("scoretypename"))));
            return M.of("getscore", out);
        });
        pub("/awardscore/getrule", r -> M.of("awardscorerule", s.cfg.s("scorerule")));
        pub("/integral/getIntegralRuleList", r -> {
            String uid = r.user().s("uid");
            List<M> out = new ArrayList<>();
            for (M t : s.cfg.<M>l("tasks"))
                out.add(t.copy().with("iscomplete", s.tasksDone.contains(uid + "|" + t.s("jobtype") + "|" + Store.today()) ? "1" : "0"));
            return M.of("rulelist", out);
        });

        // ------------------------------------------------------------ points mall
        pub("/integral/getIntegralGoodsList", r -> {
            List<M> hot = new ArrayList<>(), coupons = new ArrayList<>(), goods = new ArrayList<>();
            for (M g : s.goods.values()) {
                if (g.is("hot")) hot.add(goods(g));
                ("coupon".equals(g.s("kind")) ? coupons : goods).add(goods(g));
            }
            return M.of("hotlist", hot, "couponlist", coupons, "goodslist", goods);
        });
        pub("/integral/getigoodsinfo", r -> goods(found(s.goods.get(r.p("igid")), "商品")));
        mem("/integral/addintegralorder", r -> {
            M u = r.member(), g = found(s.goods.get(r.p("igid")), "商品");
            int number = r.has("number") ? Integer.parseInt(r.p("number").trim()) : 1;
            need(number >= 1, "兑换数量错误");
            M addr = null;
            if (!"1".equals(g.s("type"))) {
                addr = address(u, r.p("addrid"));
                need(addr != null, "请选择收货地址");
            }
            int cost = g.n("integral") * number;
            need(s.points(u.s("uid")) >= cost, "积分不足");
            s.addPoints(u.s("uid"), -cost, 4, "兑换" + g.s("title"), now());
            g.put("soldnumber", g.n("soldnumber") + number);
            if (g.has("couponid")) for (int i = 0; i < number; i++) s.grantCoupon(u.s("uid"), g.s("couponid"), now());
            s.iorders.add(M.of("id", s.id(), "uid", u.s("uid"), "igid", g.s("igid"), "number", number, "integral", cost,
                    "addrid", addr == null ? "" : addr.s("addrid"), "addtime", now()));
            return "兑换成功";
        });
        mem("/integral/getmyintegralorder", r -> {
            List<M> out = new ArrayList<>();
            for (M o : s.iorders) {
                if (!o.s("uid").equals(r.member().s("uid"))) continue;
                M g = s.goods.get(o.s("igid"));
                out.add(0, M.of("igid", o.s("igid"), "goodslogo", g.s("logo"), "goodstitle", g.s("title"), "integral", o.s("integral"),
                        "number", o.s("number"), "addtime", fmt(o.get("addtime"))));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String phone(String p) {
        String t = p.trim();
        need(t.matches("1\\d{10}"), "请输入正确的手机号");
        return t;
    }

    private static M loginRes(M u) {
        need(!u.is("deleted"), "账号已注销");
        return M.of("uid", u.s("uid"), "ssotoken", s.login(u), "userinfo", s.userinfo(u));
    }

    private static M config(M u) {
        M c = u.o("config");
        if (c == null) {
            c = M.of("utime", now());
            for (String k : SWITCHES) c.put(k, 1);
            u.put("config", c);
        }
        return c;
    }

    private static M address(M u, String addrid) {
        for (M a : s.addresses) if (a.s("addrid").equals(addrid) && a.s("uid").equals(u.s("uid"))) return a;
        return null;
    }

    private static M addressEntity(M a) {
        return M.of("addrid", a.s("addrid"), "uid", a.s("uid"), "receivername", a.s("receivername"), "phonenumber", a.s("phonenumber"),
                "userarea", a.s("userarea"), "addressdetail", a.s("addressdetail"), "isdefault", a.n("isdefault"),
                "addtimeint", (int) (((Number) a.get("addtime")).longValue() / 1000), "addtime", fmt(a.get("addtime")));
    }

    static int unread(M u) {
        int n = 0;
        for (M m : s.notices.values()) if (!s.noticeRead.contains(u.s("uid") + "|" + m.s("msgid"))) n++;
        return n;
    }

    private static M notice(M n, M u, boolean withContent) {
        M out = M.of("msgid", n.s("msgid"), "title", n.s("title"), "addtime", fmt(Store.ago(n.n("dayago")), "yyyy-MM-dd HH:mm"),
                "isview", s.noticeRead.contains(u.s("uid") + "|" + n.s("msgid")) ? 1 : 0);
        if (withContent) out.put("content", n.s("content"));
        return out;
    }

    private static List<Integer> signScores() {
        List<Integer> out = new ArrayList<>();
        for (String v : s.cfg.ss("signinscores")) out.add(Integer.parseInt(v));
        while (out.size() < 7) out.add(5);
        return out;
    }

    /** Consecutive sign-in days ending today (or yesterday when today is not signed yet). */
    private static int streak(String uid) {
        LocalDate d = LocalDate.now();
        if (!s.signins.contains(uid + "|" + d)) d = d.minusDays(1);
        int n = 0;
        while (s.signins.contains(uid + "|" + d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static M goods(M g) {
        return M.of("igid", g.s("igid"), "title", g.s("title"), "logo", g.s("logo"), "image", g.get("image"), "detail", g.s("detail"),
                "integral", g.s("integral"), "soldnumber", g.s("soldnumber"), "type", g.s("type").isEmpty() ? "2" : g.s("type"),
                "amount", g.s("amount"), "moneystart", g.s("moneystart"));
    }
}
