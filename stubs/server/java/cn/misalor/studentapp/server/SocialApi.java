// Replacement backend standing in for the app's server (stubs/server): forum and the promotion centre.
package cn.misalor.studentapp.server;

import static cn.misalor.studentapp.server.StubServer.mem;
import static cn.misalor.studentapp.server.StubServer.pub;
import static cn.misalor.studentapp.server.Store.fmt;
import static cn.misalor.studentapp.server.Store.found;
import static cn.misalor.studentapp.server.Store.need;
import static cn.misalor.studentapp.server.Store.now;
import static cn.misalor.studentapp.server.Store.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Forum posts, replies, comments, likes, follows and reports; the promotion (distribution) centre. */
final class SocialApi {

    private static Store s;
    private static final int INLINE_COMMENTS = 3;

    private SocialApi() {
    }

    static void register(Store store) {
        s = store;

        // ------------------------------------------------------------ forum
        pub("/zgbbs/postlist", r -> {
            M u = r.user();
            String type = r.p("listtype");
            List<M> rows = new ArrayList<>();
            for (M p : s.posts) {
                if (!p.s("rpostid").isEmpty()) continue;
                if ("myself".equals(type) && !p.s("uid").equals(u.s("uid"))) continue;
                if ("follow".equals(type) && !s.follows.contains(u.s("uid") + "|" + p.s("uid"))) continue;
                rows.add(0, p);
            }
            if ("hot".equals(type)) rows.sort(Comparator.comparingInt((M p) -> -(likes(p) * 2 + replies(p).size())));
            List<M> out = new ArrayList<>();
            for (M p : page(rows, r.p("startflag"), p -> p.s("postid"), 10)) out.add(M.of("listflag", p.s("postid"), "postinfo", post(p, u, false)));
            return M.of("postlist", out);
        });
        pub("/zgbbs/getpostdetail", r -> M.of("postdetail", post(found(post(r.p("postid")), "帖子"), r.user(), false)));
        mem("/zgbbs/sendpostdata", r -> {
            M u = r.member();
            List<String> imgs = new ArrayList<>();
            for (String i : r.p("imgs").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
            need(!r.p("content").trim().isEmpty() || !imgs.isEmpty(), "请输入内容");
            if (r.has("rpostid")) found(post(r.p("rpostid")), "帖子");
            M p = M.of("postid", s.id(), "uid", u.s("uid"), "content", r.p("content"), "imgs", imgs, "ctime", now(), "sharecount", 0,
                    "rpostid", r.p("rpostid"), "qa", 0);
            s.posts.add(p);
            return M.of("postid", p.s("postid"));
        });
        pub("/zgbbs/getpostreplaylist", r -> {
            M u = r.user(), parent = found(post(r.p("postid")), "帖子");
            List<M> rows = replies(parent);
            if ("1".equals(r.p("showlz"))) rows.removeIf(p -> !p.s("uid").equals(parent.s("uid")));
            if ("desc".equals(r.p("sortvalue"))) java.util.Collections.reverse(rows);
            List<M> out = new ArrayList<>();
            for (M p : page(rows, r.p("startflag"), p -> p.s("postid"), 10)) out.add(M.of("listflag", p.s("postid"), "postinfo", post(p, u, true)));
            return M.of("replylist", out);
        });
        pub("/zgbbs/getmorepostcomment", r -> {
            M u = r.user(), p = found(post(r.p("postid")), "帖子");
            List<M> all = comments(p);
            List<M> rows;
            if ("new".equals(r.p("type"))) {
                rows = all.subList(Math.max(0, all.size() - INLINE_COMMENTS), all.size());
            } else {
                List<M> ordered = new ArrayList<>(all);
                if ("desc".equals(r.p("sortvalue"))) java.util.Collections.reverse(ordered);
                rows = page(ordered, r.p("startflag"), c -> c.s("commentid"), 10);
            }
            List<M> out = new ArrayList<>();
            for (M c : rows) out.add(comment(c, u));
            return M.of("ismorecomment", all.size() > INLINE_COMMENTS ? "1" : "0", "commentcount", String.valueOf(all.size()), "commentlist", out);
        });
        mem("/zgbbs/sendcomment", r -> {
            M u = r.member(), p = found(post(r.p("postid")), "帖子");
            need(!r.p("content").trim().isEmpty(), "请输入评论内容");
            if (r.has("rcommentid"))
                need(s.comments.stream().anyMatch(c -> c.s("commentid").equals(r.p("rcommentid")) && c.s("postid").equals(p.s("postid"))), "评论不存在");
            s.comments.add(M.of("commentid", s.id(), "postid", p.s("postid"), "uid", u.s("uid"), "content", r.p("content"),
                    "rcommentid", r.p("rcommentid"), "ctime", now()));
            return new M();
        });
        mem("/zgbbs/likepostdata", r -> {
            M p = found(post(r.p("postid")), "帖子");
            String key = r.member().s("uid") + "|" + p.s("postid");
            if (!s.likes.remove(key)) s.likes.add(key);
            return M.of("likecount", String.valueOf(likes(p)));
        });
        mem("/zgbbs/likepostcomment", r -> {
            M c = found(s.comments.stream().filter(x -> x.s("commentid").equals(r.p("commentid"))).findFirst().orElse(null), "评论");
            String key = r.member().s("uid") + "|" + c.s("commentid");
            if (!s.commentLikes.remove(key)) s.commentLikes.add(key);
            return M.of("likecount", String.valueOf(commentLikes(c)));
        });
        pub("/zgbbs/sharepostdata", r -> {
            M p = found(post(r.p("postid")), "帖子");
            p.put("sharecount", p.n("sharecount") + 1);
            return String.valueOf(p.n("sharecount"));
        });
        mem("/zgbbs/postdatareport", r -> {
            found(post(r.p("postid")), "帖子");
            need(r.has("msg"), "请选择举报原因");
            s.reports.add(M.of("id", s.id(), "uid", r.member().s("uid"), "postid", r.p("postid"), "msg", r.p("msg"), "time", now()));
            return "举报成功，我们会尽快处理";
        });
        mem("/user/addfollow", r -> {
            M u = r.member(), f = found(s.users.get(r.p("followuid")), "用户");
            need(!f.s("uid").equals(u.s("uid")), "不能关注自己");
            s.follows.add(u.s("uid") + "|" + f.s("uid"));
            return "关注成功";
        });
        mem("/user/delfollow", r -> {
            s.follows.remove(r.member().s("uid") + "|" + r.p("followuid"));
            return "已取消关注";
        });
        pub("/zgbbs/tiwenlist", r -> { // direct GET on api.sample-campus.example: hot Q&A
            M u = r.user();
            List<M> rows = new ArrayList<>();
            for (M p : s.posts) if (p.is("qa") && p.s("rpostid").isEmpty()) rows.add(0, p);
            List<M> out = new ArrayList<>();
            for (M p : page(rows, r.p("startflag"), p -> p.s("postid"), 10)) {
                M a = s.userOrGone(p.s("uid"));
                out.add(M.of("listflag", p.s("postid"), "postinfo", M.of("postid", p.s("postid"), "uid", p.s("uid"), "content", p.s("content"),
                        "imgs", p.get("imgs"), "ctime", fmt(p.get("ctime"), "yyyy-MM-dd HH:mm"), "islike", liked(u, p) ? "1" : "0",
                        "likecount", String.valueOf(likes(p)), "replycount", String.valueOf(replies(p).size()),
                        "userinfo", M.of("uid", a.s("uid"), "avatar", a.s("avatar"), "nickname", a.s("nickname")))));
            }
            return M.of("postlist", out);
        });
        pub("/Zgbbs/postuserinfo", r -> { // direct POST on api.example: the user's forum counters
            M u = r.member401();
            int likes = 0, replies = 0, posts = 0;
            for (M p : s.posts) {
                if (!p.s("uid").equals(u.s("uid"))) continue;
                likes += likes(p);
                replies += replies(p).size();
                if (p.s("rpostid").isEmpty()) posts++;
            }
            return M.of("userinfo", M.of("uid", u.s("uid"), "avatar", u.s("avatar"), "nickname", u.s("nickname")),
                    "postinfo", M.of("likecount", likes, "replycount", replies,
                            "followcount", s.follows.stream().filter(f -> f.startsWith(u.s("uid") + "|")).count(),
                            "fanscount", fans(u.s("uid")), "postcount", posts));
        });

        // ------------------------------------------------------------ promotion centre
        mem("/CoursesetDistribution/getDistributorDetail", r -> {
            M u = distributor(r);
            String uid = u.s("uid"), today = Store.today();
            double total = 0;
            int todayN = 0;
            for (M c : s.commissions)
                if (c.s("uid").equals(uid)) {
                    total += c.d("commission");
                    if (fmt(c.get("time"), "yyyy-MM-dd").equals(today)) todayN++;
                }
            List<M> rows = new ArrayList<>();
            for (M c : s.courses.values()) if (c.d("commission") > 0 && c.s("csname").contains(r.p("csname").trim())) rows.add(c);
            List<M> list = new ArrayList<>();
            for (M c : page(rows, r.p("startflag"), c -> c.s("csid"), 10)) list.add(s.course(c, u));
            return M.of("distributor", M.of("balance", money(s.balance(uid)), "promoter", String.valueOf(s.promoters.getOrDefault(uid, new ArrayList<>()).size()),
                    "promotionrules", s.cfg.s("promotionrules"), "studentnumber", String.valueOf(students(uid).size()),
                    "todaypushnumber", String.valueOf(todayN), "totalprofit", money(total)), "setlist", list);
        });
        mem("/CoursesetDistribution/getDistributionTemplate", r -> {
            M u = distributor(r), c = found(s.courses.get(r.p("csid")), "课程");
            return M.of("tmplist", s.posters, "qrcode", s.cfg.s("qrcode") + "?csid=" + c.s("csid") + "&inviter=" + u.s("uid"),
                    "shareurl", s.cfg.s("shareurl") + "/course?csid=" + c.s("csid") + "&inviter=" + u.s("uid"));
        });
        mem("/CoursesetDistribution/getUserDistributionBalance", r -> M.of("balance", money(s.balance(r.member().s("uid"))), "wrule", s.cfg.s("wrule")));
        mem("/CoursesetDistribution/applydistributionbalancewithdrawal", r -> {
            M u = r.member(), card = card(u, r.p("bankcardid"));
            need(card != null, "请选择银行卡");
            double price;
            try {
                price = Double.parseDouble(r.p("price").trim());
            } catch (NumberFormatException e) {
                price = 0;
            }
            need(price > 0, "请输入正确的提现金额");
            need(price <= s.balance(u.s("uid")) + 1e-9, "可提现余额不足");
            s.withdrawals.add(M.of("id", s.id(), "uid", u.s("uid"), "price", money(price), "bankname", card.s("bank"),
                    "banknumber", card.s("banknumber"), "status", "0", "statustext", "审核中", "remark", "", "applytime", now()));
            return "提现申请已提交";
        });
        mem("/CoursesetDistribution/getwithdrawalrecordlist", r -> {
            List<M> out = new ArrayList<>();
            for (M w : s.withdrawals)
                if (w.s("uid").equals(r.member().s("uid")))
                    out.add(0, M.of("applytime", fmt(w.get("applytime"), "yyyy-MM-dd HH:mm"), "price", w.s("price"), "bankname", w.s("bankname"),
                            "banknumber", mask(w.s("banknumber")), "status", w.s("status"), "statustext", w.s("statustext"), "remark", w.s("remark")));
            out.sort(Comparator.comparing((M w) -> w.s("applytime")).reversed()); // newest first
            return M.of("list", out);
        });
        mem("/CoursesetDistribution/UserBankCardList", r -> {
            List<M> out = new ArrayList<>();
            for (M b : s.bankcards)
                if (b.s("uid").equals(r.member().s("uid")))
                    out.add(M.of("bankcardid", b.s("bankcardid"), "bank", b.s("bank"), "banknumber", b.s("banknumber"), "cardimg", b.s("cardimg")));
            return M.of("bankList", out);
        });
        pub("/CoursesetDistribution/banknumbergetbank", r -> {
            M b = s.bankOf(r.p("cardno"));
            return new StubServer.Raw(200, b == null ? null : M.of("bank", M.of("bank", b.s("bank"))));
        });
        mem("/CoursesetDistribution/addbankcard", r -> {
            M u = r.member();
            String number = r.p("banknumber").replaceAll("\\s", "");
            need(number.matches("\\d{12,19}"), "银行卡号格式不正确");
            need(r.has("cardholder"), "请填写持卡人姓名");
            need(r.p("phonenumber").trim().matches("1\\d{10}"), "手机号格式不正确");
            need(r.p("idcard").trim().matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号格式不正确");
            need(s.bankcards.stream().noneMatch(b -> b.s("uid").equals(u.s("uid")) && b.s("banknumber").equals(number)), "该银行卡已添加");
            M bank = s.bankOf(number);
            String name = r.has("bank") ? r.p("bank") : bank == null ? "" : bank.s("bank");
            need(!name.isEmpty(), "无法识别银行，请填写开户行");
            s.bankcards.add(M.of("bankcardid", s.id(), "uid", u.s("uid"), "bank", name, "banknumber", number, "phonenumber", r.p("phonenumber").trim(),
                    "cardholder", r.p("cardholder"), "idcard", r.p("idcard").trim(), "cardimg", bank == null ? "" : bank.s("cardimg")));
            return "添加成功";
        });
        mem("/CoursesetDistribution/removeBankCard", r -> {
            String uid = r.member().s("uid"), number = r.p("banknumber").replaceAll("\\s", "");
            need(s.bankcards.removeIf(b -> b.s("uid").equals(uid) && b.s("banknumber").equals(number)), "银行卡不存在");
            return "解绑成功";
        });
        mem("/CoursesetDistribution/getTodayPayCourseset", r -> M.of("inviterrewards", rewards(r.member().s("uid"), true)));
        mem("/CoursesetDistribution/getCoursesetInviteRewardsList", r -> M.of("inviterrewards", rewards(r.member().s("uid"), false)));
        mem("/CoursesetDistribution/getstudentlist", r -> {
            List<M> out = new ArrayList<>();
            for (M st : students(r.member().s("uid")).values())
                out.add(M.of("avatar", st.s("avatar"), "nickname", st.s("nickname"), "phonenumber", mask(st.s("phonenumber"))));
            return M.of("student", out);
        });
        mem("/CoursesetDistribution/getpromoterlist", r -> {
            List<M> out = new ArrayList<>();
            for (String uid : s.promoters.getOrDefault(r.member().s("uid"), new ArrayList<>())) {
                M p = s.userOrGone(uid);
                out.add(M.of("avatar", p.s("avatar"), "nickname", p.s("nickname"), "phonenumber", p.s("phonenumber")));
            }
            return M.of("promoterlist", out);
        });
        mem("/CoursesetDistribution/relievedistributorbind", r -> {
            List<String> mine = s.promoters.getOrDefault(r.member().s("uid"), new ArrayList<>());
            M p = s.userByPhone(r.p("phonenumber").trim());
            need(p != null && mine.remove(p.s("uid")), "未找到该推广员");
            return "已解除绑定";
        });
    }

    // ---------------------------------------------------------------- forum helpers

    private static M post(String postid) {
        for (M p : s.posts) if (p.s("postid").equals(postid)) return p;
        return null;
    }

    private static List<M> replies(M p) {
        List<M> out = new ArrayList<>();
        for (M o : s.posts) if (o.s("rpostid").equals(p.s("postid"))) out.add(o);
        return out;
    }

    private static List<M> comments(M p) {
        List<M> out = new ArrayList<>();
        for (M c : s.comments) if (c.s("postid").equals(p.s("postid"))) out.add(c);
        return out;
    }

    private static int likes(M p) {
        int n = 0;
        for (String k : s.likes) if (k.endsWith("|" + p.s("postid"))) n++;
        return n;
    }

    private static boolean liked(M u, M p) {
        return s.likes.contains(u.s("uid") + "|" + p.s("postid"));
    }

    private static int commentLikes(M c) {
        int n = 0;
        for (String k : s.commentLikes) if (k.endsWith("|" + c.s("commentid"))) n++;
        return n;
    }

    private static long fans(String uid) {
        return s.follows.stream().filter(f -> f.endsWith("|" + uid)).count();
    }

    /** BBSPostInfoEntity for the viewer; reply posts carry their latest comments inline. */
    private static M post(M p, M viewer, boolean inline) {
        M a = s.userOrGone(p.s("uid"));
        long posts = s.posts.stream().filter(o -> o.s("uid").equals(a.s("uid")) && o.s("rpostid").isEmpty()).count();
        List<M> cs = comments(p), shown = new ArrayList<>();
        if (inline) for (M c : cs.subList(Math.max(0, cs.size() - INLINE_COMMENTS), cs.size())) shown.add(comment(c, viewer));
        return M.of("postid", p.s("postid"), "uid", a.s("uid"), "content", p.s("content"), "ctime", fmt(p.get("ctime"), "yyyy-MM-dd HH:mm"),
                "imgs", p.get("imgs"), "islike", liked(viewer, p) ? "1" : "0", "likecount", String.valueOf(likes(p)),
                "replycount", String.valueOf(replies(p).size()), "sharecount", String.valueOf(p.n("sharecount")),
                "commentcount", String.valueOf(cs.size()), "ismorecomment", cs.size() > INLINE_COMMENTS ? "1" : "0",
                "shareurl", s.cfg.s("shareurl") + "/post?postid=" + p.s("postid"), "rpostid", p.s("rpostid"),
                "userinfo", M.of("uid", a.s("uid"), "nickname", a.s("nickname"), "avatar", a.s("avatar"),
                        "isfollow", s.follows.contains(viewer.s("uid") + "|" + a.s("uid")) ? "1" : "0", "fanscount", String.valueOf(fans(a.s("uid"))),
                        "bbspostcount", String.valueOf(posts)), "postcomment", shown);
    }

    /** BBSPostCommentEntity for the viewer. */
    private static M comment(M c, M viewer) {
        M a = s.userOrGone(c.s("uid"));
        M out = M.of("commentid", c.s("commentid"), "postid", c.s("postid"), "content", c.s("content"), "ctime", fmt(c.get("ctime"), "yyyy-MM-dd HH:mm"),
                "islike", s.commentLikes.contains(viewer.s("uid") + "|" + c.s("commentid")) ? "1" : "0", "likecount", String.valueOf(commentLikes(c)),
                "userinfo", M.of("uid", a.s("uid"), "nickname", a.s("nickname"), "avatar", a.s("avatar")));
        if (!c.s("rcommentid").isEmpty())
            s.comments.stream().filter(x -> x.s("commentid").equals(c.s("rcommentid"))).findFirst().ifPresent(t -> {
                M ru = s.userOrGone(t.s("uid"));
                out.put("replyuserinfo", M.of("uid", ru.s("uid"), "nickname", ru.s("nickname")));
            });
        return out;
    }

    // ---------------------------------------------------------------- promotion helpers

    private static M distributor(StubServer.Req r) {
        M u = r.member();
        need(u.is("isdistributor"), "您还不是推广员");
        return u;
    }

    private static M card(M u, String id) {
        for (M b : s.bankcards) if (b.s("bankcardid").equals(id) && b.s("uid").equals(u.s("uid"))) return b;
        return null;
    }

    private static Map<String, M> students(String uid) {
        Map<String, M> out = new LinkedHashMap<>();
        for (M c : s.commissions) if (c.s("uid").equals(uid)) out.put(c.s("buyer"), s.userOrGone(c.s("buyer")));
        return out;
    }

    private static List<M> rewards(String uid, boolean todayOnly) {
        List<M> rows = new ArrayList<>(s.commissions), out = new ArrayList<>();
        rows.sort(Comparator.comparingLong((M c) -> -((Number) c.get("time")).longValue()));
        for (M c : rows) {
            if (!c.s("uid").equals(uid) || todayOnly && !fmt(c.get("time"), "yyyy-MM-dd").equals(Store.today())) continue;
            M buyer = s.userOrGone(c.s("buyer"));
            out.add(s.course(s.courses.get(c.s("csid")), s.userOrGone(uid)).with("avatar", buyer.s("avatar"), "nickname", buyer.s("nickname"),
                    "commission", c.s("commission"), "gettime", fmt(c.get("time"), "yyyy-MM-dd HH:mm")));
        }
        return out;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String mask(String digits) {
        return digits.length() < 8 ? digits : digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4);
    }
}
