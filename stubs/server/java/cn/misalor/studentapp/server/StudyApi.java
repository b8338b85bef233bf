// Replacement backend standing in for the app's server (stubs/server): question bank, papers, AI mock exams.
package cn.misalor.studentapp.server;

import static cn.misalor.studentapp.server.StubServer.mem;
import static cn.misalor.studentapp.server.StubServer.pub;
import static cn.misalor.studentapp.server.Store.fmt;
import static cn.misalor.studentapp.server.Store.found;
import static cn.misalor.studentapp.server.Store.need;
import static cn.misalor.studentapp.server.Store.now;
import static cn.misalor.studentapp.server.Store.pct;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Chapter practice (sessions graded against the stored options, wrong book, favourites, progress),
 * course exercises, past/simulation papers and AI mock exams (scores, ranks, reports).
 */
final class StudyApi {

    private static Store s;
    private static final String[] TYPE_NAMES = {"", "单选题", "多选题", "判断题", "材料分析题", "不定项选择题", "填空题", "简答题"};

    private StudyApi() {
    }

    static void register(Store store) {
        s = store;

        // ------------------------------------------------------------ question bank
        pub("/question/getsubjectlist", r -> M.of("subjectlist", subjects(section(r), r.user())));
        pub("/question/getquestionchapterlist", r -> {
            M u = r.user();
            String type = r.p("datatype");
            List<M> out = new ArrayList<>();
            for (M n : s.nodes.values()) {
                M parent = s.nodes.get(n.s("parent"));
                if (parent == null || !parent.s("examsectionid").equals(section(r))) continue;
                if (type.isEmpty()) {
                    out.add(node(n, u));
                } else {
                    List<String> pool = "fav".equals(type) ? favsUnder(u, n.s("nodeid")) : wrongUnder(u, n.s("nodeid"));
                    if (!pool.isEmpty()) out.add(node(n, u).with("finishquestion", String.valueOf(pool.size()), "totalquestion", String.valueOf(pool.size())));
                }
            }
            return M.of("chapterlist", out);
        });
        pub("/index/getonesubjectchapterlist", r -> {
            found(s.nodes.get(r.p("nodeid")), "知识点");
            List<M> out = new ArrayList<>();
            for (M n : s.nodes.values()) if (n.s("parent").equals(r.p("nodeid"))) out.add(node(n, r.user()));
            return M.of("chapterlist", out);
        });
        pub("/question/getchapterpracticelist", r -> {
            M u = r.user();
            String type = r.p("contenttype");
            if (r.has("practiceid")) { // resume or replay of an earlier session
                M p = s.practices.get(r.p("practiceid"));
                need(p != null && p.s("uid").equals(u.s("uid")), "练习记录不存在");
                List<M> qs = new ArrayList<>();
                for (String t : p.ss("topics")) qs.add(question(s.questions.get(t), u, p.o("answers").s(t)));
                return M.of("practiceid", p.s("practiceid"), "questionlist", qs);
            }
            need(!"history".equals(type), "练习记录不存在");
            String nodeid = r.p("nodeid");
            found(s.nodes.get(nodeid), "知识点");
            List<String> pool;
            if ("fav".equals(type)) pool = favsUnder(u, nodeid);
            else if ("ct".equals(type)) pool = wrongUnder(u, nodeid);
            else pool = topicsUnder(nodeid);
            if ("ai".equals(type)) { // smart practice: wrong first, then new, then the rest; ten at most
                List<String> sorted = new ArrayList<>(pool);
                sorted.sort(Comparator.comparingInt(t -> {
                    M a = s.answers.get(u.s("uid") + "|" + t);
                    return a == null ? 1 : a.is("right") ? 2 : 0;
                }));
                pool = sorted.subList(0, Math.min(10, sorted.size()));
            }
            need(!pool.isEmpty(), "fav".equals(type) ? "暂无收藏的题目" : "ct".equals(type) ? "暂无错题" : "该知识点暂无题目");
            pool = new ArrayList<>(pool);
            if ("random".equals(r.p("ordermode"))) Collections.shuffle(pool);
            M p = M.of("practiceid", s.id(), "uid", u.s("uid"), "nodeid", nodeid, "contenttype", type, "topics", pool,
                    "answers", new M(), "usetime", 0, "stime", now(), "submitted", 0);
            s.practices.put(p.s("practiceid"), p);
            boolean review = "fav".equals(type) || "ct".equals(type);
            List<M> qs = new ArrayList<>();
            for (String t : pool) qs.add(question(s.questions.get(t), u, review ? lastAnswer(u, t) : ""));
            return M.of("practiceid", p.s("practiceid"), "questionlist", qs);
        });
        mem("/question/savepracticeresult", r -> {
            M u = r.member(), p = s.practices.get(r.p("practiceid"));
            // a visitor who logs in to hand in (DoExamActivity's login prompt) keeps the practice
            if (p != null && p.s("uid").equals(s.guest(r.device).s("uid"))) p.put("uid", u.s("uid"));
            need(p != null && p.s("uid").equals(u.s("uid")), "练习记录不存在");
            M answers = p.o("answers");
            int wrong = 0;
            for (Map.Entry<String, String> e : parseAnswers(r.p("answerresult"), "topicid").entrySet()) {
                if (!p.ss("topics").contains(e.getKey()) || e.getValue().isEmpty()) continue;
                M q = s.questions.get(e.getKey());
                answers.put(e.getKey(), stored(q, e.getValue()));
                record(u, q, e.getValue());
            }
            for (String t : p.ss("topics")) if (!right(s.questions.get(t), answers.s(t))) wrong++;
            p.with("usetime", p.n("usetime") + Math.max(1, num(r.p("usetime"))), "submitted", 1, "subtime", now());
            s.completeTask(u.s("uid"), "questionpractice");
            List<M> peers = new ArrayList<>();
            Map<String, M> latest = new LinkedHashMap<>();
            for (M o : s.practices.values()) if (o.is("submitted") && o.s("nodeid").equals(p.s("nodeid"))) latest.put(o.s("uid"), o);
            peers.addAll(latest.values());
            return rank(M.of("practiceresult", M.of("errorcount", wrong)), peers, p, o -> rate(o));
        });
        mem("/question/getpracticeanswerinfo", r -> {
            M p = s.practices.get(r.p("practiceid"));
            need(p != null && p.s("uid").equals(r.member().s("uid")), "练习记录不存在");
            int right = 0, wrong = 0;
            for (String t : p.ss("topics")) {
                String a = p.o("answers").s(t);
                if (a.isEmpty()) continue;
                if (right(s.questions.get(t), a)) right++;
                else wrong++;
            }
            int total = p.ss("topics").size();
            return M.of("practiceresult", M.of("totaltopiccount", total, "usetime", p.n("usetime"), "righttopiccount", right,
                    "errorcount", wrong, "correctpercent", pct(right, total)));
        });
        pub("/question/getpracticehistory", r -> {
            M u = r.user();
            List<String> under = nodesUnder(r.p("nodeid"));
            List<M> out = new ArrayList<>();
            for (M p : s.practices.values()) {
                if (!p.s("uid").equals(u.s("uid")) || !p.is("submitted") || !under.contains(p.s("nodeid"))) continue;
                int done = 0, right = 0;
                for (String t : p.ss("topics")) {
                    String a = p.o("answers").s(t);
                    if (a.isEmpty()) continue;
                    done++;
                    if (right(s.questions.get(t), a)) right++;
                }
                out.add(0, M.of("practiceid", p.s("practiceid"), "nodeid", p.s("nodeid"), "stime", fmt(p.get("stime"), "yyyy-MM-dd HH:mm"),
                        "finishquestion", done, "totalquestion", p.ss("topics").size(), "correctpercent", pct(right, Math.max(p.ss("topics").size(), 1))));
            }
            return M.of("history", out);
        });
        mem("/question/clearpracticehistory", r -> {
            String uid = r.member().s("uid");
            List<String> under = nodesUnder(r.p("nodeid"));
            need(!under.isEmpty(), "知识点不存在");
            s.practices.values().removeIf(p -> p.s("uid").equals(uid) && under.contains(p.s("nodeid")));
            for (String t : topicsUnder(r.p("nodeid"))) s.answers.remove(uid + "|" + t);
            return "已清除";
        });
        mem("/question/favquestion", r -> {
            found(s.questions.get(r.p("topicid")), "题目");
            String key = r.member().s("uid") + "|" + r.p("topicid");
            if ("del".equals(r.p("action"))) s.favs.remove(key);
            else s.favs.add(key);
            return "del".equals(r.p("action")) ? "已取消收藏" : "已收藏";
        });
        pub("/studydata/getquestionstudystat", r -> {
            String uid = r.user().s("uid");
            Map<String, int[]> per = new HashMap<>(); // uid -> answered, right
            for (Map.Entry<String, M> e : s.answers.entrySet()) {
                int[] c = per.computeIfAbsent(e.getKey().split("\\|")[0], k -> new int[2]);
                c[0]++;
                if (e.getValue().is("right")) c[1]++;
            }
            int[] mine = per.getOrDefault(uid, new int[2]);
            int seconds = 0, below = 0;
            for (M p : s.practices.values()) if (p.s("uid").equals(uid)) seconds += p.n("usetime");
            for (Map.Entry<String, int[]> e : per.entrySet()) if (!e.getKey().equals(uid) && e.getValue()[0] < mine[0]) below++;
            return M.of("questionstat", M.of("accuracyper", pct(mine[1], mine[0]), "totalusetimes", String.valueOf((seconds + 59) / 60),
                    "practicecount", String.valueOf(mine[0]), "exceper", pct(below, Math.max(1, per.size() - (per.containsKey(uid) ? 1 : 0)))));
        });

        // ------------------------------------------------------------ course exercises
        pub("/courseinfo/getcoursesetpractice", r -> {
            List<M> out = new ArrayList<>();
            for (M p : s.cpractices.values())
                if (p.s("sesectionid").equals(r.p("sesectionid")))
                    out.add(M.of("practiceid", p.s("practiceid"), "title", p.s("title"), "sesectionid", p.s("sesectionid"),
                            "addtime", fmt(Store.at(p.n("addday"), "10:00"), "yyyy-MM-dd"),
                            "ispractice", s.cpSubs.containsKey(r.user().s("uid") + "|" + p.s("practiceid")) ? 2 : 0)); // 2: done (the app opens it in parsing)
            return M.of("practicelist", out);
        });
        pub("/courseinfo/getpracticequestion", r -> {
            M p = found(s.cpractices.get(r.p("practiceid")), "练习"), u = r.user();
            M sub = s.cpSubs.get(u.s("uid") + "|" + p.s("practiceid"));
            List<M> qs = new ArrayList<>();
            for (String t : p.ss("topics")) qs.add(question(s.questions.get(t), u, sub == null ? "" : sub.o("answers").s(t)));
            return M.of("practicequestionlist", qs);
        });
        mem("/courseinfo/savecoursesetpracticeresult", r -> {
            M u = r.member(), p = found(s.cpractices.get(r.p("practiceid")), "练习");
            M sub = grade(u, p.ss("topics"), parseAnswers(r.p("answerresult"), "topicid"), new M(), num(r.p("usetime")));
            s.cpSubs.put(u.s("uid") + "|" + p.s("practiceid"), sub);
            List<M> peers = new ArrayList<>();
            for (Map.Entry<String, M> e : s.cpSubs.entrySet()) if (e.getKey().endsWith("|" + p.s("practiceid"))) peers.add(e.getValue());
            return rank(M.of("practiceresult", M.of("errorcount", sub.n("wrong"))), peers, sub, o -> o.d("score"));
        });

        // ------------------------------------------------------------ papers
        pub("/exampaper/getrealpaperlist", r -> M.of("paperlist", papers(r, "1")));
        pub("/exampaper/getsimulationpaperlist", r -> M.of("paperlist", papers(r, "2")));
        pub("/exampaper/getpaperquestionlist", r -> {
            M p = found(s.papers.get(r.p("paperid")), "试卷"), u = r.user();
            M sub = s.paperSubs.get(u.s("uid") + "|" + p.s("paperid"));
            List<M> qs = new ArrayList<>();
            for (String t : p.ss("topics")) qs.add(question(s.questions.get(t), u, sub == null ? "" : sub.o("answers").s(t)));
            return M.of("paperquestionlist", qs);
        });
        mem("/exampaper/savepaperresult", r -> {
            M u = r.member(), p = found(s.papers.get(r.p("paperid")), "试卷");
            // The app sends only this sitting's answers: the earlier sittings' stay where this one left a question blank.
            M earlier = s.paperSubs.remove(u.s("uid") + "|" + p.s("paperid"));
            M sub = grade(u, p.ss("topics"), parseAnswers(r.p("answerresult"), "topicid"), earlier == null ? new M() : earlier.o("answers"), num(r.p("usetime")));
            s.paperSubs.put(u.s("uid") + "|" + p.s("paperid"), sub);
            return paperResult(p, sub, false);
        });
        mem("/exampaper/getpaperresult", r -> {
            M p = found(s.papers.get(r.p("paperid")), "试卷");
            M sub = found(s.paperSubs.get(r.member().s("uid") + "|" + p.s("paperid")), "答题记录");
            return paperResult(p, sub, true);
        });
        pub("/studydata/getpaperhistory", r -> {
            String uid = r.user().s("uid");
            List<M> out = new ArrayList<>();
            for (String k : s.paperSubs.keySet())
                if (k.startsWith(uid + "|")) out.add(0, paper(s.papers.get(k.substring(uid.length() + 1)), r.user()));
            return M.of("paperlist", out);
        });

        // ------------------------------------------------------------ AI mock exams
        pub("/aiexamination/getaiexaminationlist", r -> {
            M u = r.user();
            List<M> out = new ArrayList<>();
            for (M m : mocksOf(u)) {
                boolean ended = now() >= end(m);
                if (r.has("isend") && ended != "1".equals(r.p("isend"))) continue;
                double total = 0;
                for (String t : m.ss("topics")) total += s.questions.get(t).d("score");
                // the list's reader shows minutes; its info dialog shows the paper's total score as fraction
                out.add(mock(m, u).with("duration", m.n("duration") / 60, "fraction", M.str(total)));
            }
            return M.of("aiexaminationlist", out, "sm", s.cfg.s("mocksm"), "bannerurl", s.cfg.s("mockbanner"));
        });
        pub("/aiexamination/getAiExaminationQuestionList", r -> {
            M m = found(s.mocks.get(r.p("aieid")), "模考"), u = r.user();
            need(now() >= start(m), "考试还未开始");
            return M.of("aiedata", mock(m, u), "questionlist", mockQuestions(m, u, q -> true));
        });
        mem("/aiexamination/saveAiexaminationAnswer", r -> {
            M u = r.member(), m = found(s.mocks.get(r.p("aieid")), "模考");
            need(now() >= start(m), "考试还未开始");
            need(!s.mockSubs.containsKey(u.s("uid") + "|" + m.s("aieid")), "您已交卷");
            M sub = grade(u, m.ss("topics"), parseAnswers(r.p("answerlist"), "questionid"), new M(), num(r.p("answertime")));
            s.mockSubs.put(u.s("uid") + "|" + m.s("aieid"), sub);
            return "交卷成功";
        });
        mem("/aiexamination/getAiexaminationResult", r -> {
            M u = r.member(), m = found(s.mocks.get(r.p("aieid")), "模考");
            M sub = found(s.mockSubs.get(u.s("uid") + "|" + m.s("aieid")), "答题记录");
            List<M> cases = new ArrayList<>();
            Map<String, int[]> byType = new LinkedHashMap<>();
            for (String t : m.ss("topics")) {
                int[] c = byType.computeIfAbsent(s.questions.get(t).s("questiontypeid"), k -> new int[2]);
                c[1]++;
                if (right(s.questions.get(t), sub.o("answers").s(t))) c[0]++;
            }
            for (Map.Entry<String, int[]> e : byType.entrySet()) {
                int[] c = e.getValue();
                cases.add(M.of("title", typeName(e.getKey()), "correcttotal", String.valueOf(c[0]), "total", String.valueOf(c[1]),
                        "correctrate", pct(c[0], c[1]), "content", c[0] == c[1] ? "全部答对，继续保持" : "答错" + (c[1] - c[0]) + "题，建议查看解析"));
            }
            List<M> peers = mockPeers(m.s("aieid"));
            int[] rk = position(peers, sub, o -> o.d("score"));
            M c = s.courses.get(m.s("csid"));
            return M.of("successlist", M.of("coursename", c == null ? "" : c.s("csname"), "starttime", fmt(start(m), "yyyy-MM-dd HH:mm"),
                    "sesectionid", m.s("sesectionid"), "isbuy", c != null && s.bought(u.s("uid"), c.s("csid")) ? "1" : "0", "csid", m.s("csid"),
                    "examinationresult", cases, "fraction", M.str(sub.d("score")), "sumfraction", M.str(sub.d("total")),
                    "questiontotal", String.valueOf(m.ss("topics").size()), "correcttotal", sub.s("right"), "errortotal", String.valueOf(sub.n("count") - sub.n("right")),
                    "beatrate", pct(rk[2], Math.max(1, rk[1] - 1)), "uansertotal", String.valueOf(m.ss("topics").size() - sub.n("answered")),
                    "usersort", String.valueOf(rk[0])));
        });
        pub("/aiexamination/getAnalysis", r -> {
            M m = found(s.mocks.get(r.p("aieid")), "模考"), u = r.user();
            M sub = s.mockSubs.get(u.s("uid") + "|" + m.s("aieid"));
            String type = r.p("gettype");
            Predicate<M> keep = q -> true;
            if ("sc".equals(type)) keep = q -> s.mockFavs.contains(u.s("uid") + "|" + m.s("aieid") + "|" + q.s("topicid"));
            else if (type.startsWith("err")) {
                need(sub != null, "请先交卷");
                keep = q -> !right(q, sub.o("answers").s(q.s("topicid")));
            }
            return M.of("aiedata", mock(m, u), "aiexaminationlist", mockQuestions(m, u, keep));
        });
        mem("/aiexamination/getErrorBook", r -> M.of("errorbooklist", mockList(r, m -> {
            M sub = s.mockSubs.get(r.member().s("uid") + "|" + m.s("aieid"));
            return sub != null && sub.n("wrong") + m.ss("topics").size() - sub.n("answered") > 0;
        })));
        mem("/aiexamination/getAiExaminationCollections", r -> M.of("collectionslist",
                mockList(r, m -> favCount(r.member(), m) > 0)));
        mem("/aiexamination/getAiExaminationHistory", r -> M.of("list",
                mockList(r, m -> s.mockSubs.containsKey(r.member().s("uid") + "|" + m.s("aieid")))));
        mem("/aiexamination/collectionsQuestions", r -> {
            M m = found(s.mocks.get(r.p("aieid")), "模考");
            need(m.ss("topics").contains(r.p("questionid")), "题目不存在");
            String key = r.member().s("uid") + "|" + m.s("aieid") + "|" + r.p("questionid");
            if (!s.mockFavs.remove(key)) s.mockFavs.add(key);
            return s.mockFavs.contains(key) ? "已收藏" : "已取消收藏";
        });
        mem("/aiexamination/getMyreport", r -> {
            M u = r.member();
            Map<String, double[]> per = new LinkedHashMap<>(); // uid -> n, score sum, rate sum, seconds per question sum
            for (Map.Entry<String, M> e : s.mockSubs.entrySet()) {
                M sub = e.getValue();
                double[] a = per.computeIfAbsent(e.getKey().split("\\|")[0], k -> new double[4]);
                a[0]++;
                a[1] += sub.d("score");
                a[2] += sub.n("right") * 100.0 / Math.max(1, sub.n("count"));
                a[3] += sub.d("usetime") / Math.max(1, sub.n("count"));
            }
            double[] mine = per.get(u.s("uid"));
            M rep = M.of("uid", u.s("uid"));
            List<M> board = new ArrayList<>();
            for (Map.Entry<String, double[]> e : per.entrySet())
                board.add(M.of("uid", e.getKey(), "avg", e.getValue()[1] / e.getValue()[0]));
            board.sort(Comparator.comparingDouble((M b) -> -b.d("avg")));
            List<M> sortlist = new ArrayList<>();
            for (int i = 0; i < board.size() && i < 10; i++)
                sortlist.add(M.of("average", String.format("%.1f", board.get(i).d("avg")), "sort", String.valueOf(i + 1),
                        "nickname", s.userOrGone(board.get(i).s("uid")).s("nickname")));
            if (mine != null) {
                String[] names = {"fraction", "correctrate", "answerspeed"};
                for (int k = 1; k <= 3; k++) {
                    final int idx = k;
                    double my = mine[k] / mine[0], all = 0;
                    for (double[] a : per.values()) all += a[idx] / a[0];
                    all /= per.size();
                    int sort = 1;
                    for (double[] a : per.values()) if (idx == 3 ? a[idx] / a[0] < my : a[idx] / a[0] > my) sort++;
                    boolean up = idx == 3 ? my <= all : my >= all;
                    rep.with(names[k - 1] + "type", up ? "up" : "down", names[k - 1] + "diff", String.format("%.1f", Math.abs(my - all)),
                            names[k - 1] + "sort", String.valueOf(sort));
                }
                rep.with("average", String.format("%.1f", mine[1] / mine[0]), "correctrate", String.format("%.0f", mine[2] / mine[0]),
                        "answerspeed", String.format("%.0f秒/题", mine[3] / mine[0]), "addtime", fmt(now()), "updtime", fmt(now()));
            }
            return M.of("userreport", rep, "sortlist", sortlist);
        });
    }

    // ---------------------------------------------------------------- question bank helpers

    private static String section(StubServer.Req r) {
        return r.has("examsectionid") ? r.p("examsectionid") : r.user().s("examsectionid");
    }

    /** Node ids of nodeid and all nodes below it. */
    static List<String> nodesUnder(String nodeid) {
        List<String> out = new ArrayList<>();
        if (!s.nodes.containsKey(nodeid)) return out;
        out.add(nodeid);
        for (int i = 0; i < out.size(); i++)
            for (M n : s.nodes.values()) if (n.s("parent").equals(out.get(i))) out.add(n.s("nodeid"));
        return out;
    }

    static List<String> topicsUnder(String nodeid) {
        List<String> under = nodesUnder(nodeid), out = new ArrayList<>();
        for (M q : s.questions.values()) if (under.contains(q.s("nodeid"))) out.add(q.s("topicid"));
        return out;
    }

    private static List<String> favsUnder(M u, String nodeid) {
        List<String> out = new ArrayList<>();
        for (String t : topicsUnder(nodeid)) if (s.favs.contains(u.s("uid") + "|" + t)) out.add(t);
        return out;
    }

    /** The wrong-question book: questions answered wrong and not since right twice in a row (DoExamModeDialog). */
    private static List<String> wrongUnder(M u, String nodeid) {
        List<String> out = new ArrayList<>();
        for (String t : topicsUnder(nodeid)) {
            M a = s.answers.get(u.s("uid") + "|" + t);
            if (a != null && a.is("wrongbook")) out.add(t);
        }
        return out;
    }

    private static String lastAnswer(M u, String topicid) {
        M a = s.answers.get(u.s("uid") + "|" + topicid);
        return a == null ? "" : a.s("answer");
    }

    /** ExamChapterEntity / ExamQuestionSubjectEntity with the user's progress (finishprogress in stars, 0-5). */
    static M node(M n, M u) {
        List<String> topics = topicsUnder(n.s("nodeid"));
        int done = 0;
        for (String t : topics) if (s.answers.containsKey(u.s("uid") + "|" + t)) done++;
        return M.of("nodeid", n.s("nodeid"), "nodename", n.s("nodename"), "finishquestion", String.valueOf(done),
                "totalquestion", String.valueOf(topics.size()), "finishprogress", topics.isEmpty() ? 0 : Math.round(done * 5f / topics.size()));
    }

    static List<M> subjects(String section, M u) {
        List<M> out = new ArrayList<>();
        for (M n : s.nodes.values()) if (n.s("parent").isEmpty() && n.s("examsectionid").equals(section)) out.add(node(n, u));
        return out;
    }

    private static boolean choice(M q) {
        return !q.<M>l("options").isEmpty();
    }

    private static String correctKeys(M q) {
        StringBuilder b = new StringBuilder();
        for (M o : q.<M>l("options")) if (o.is("correct")) b.append(o.s("keyname"));
        return b.toString();
    }

    /** Choice answers in any of the app's spellings ("A, C", "AC", "[A, C]") become sorted keys: "AC". */
    static String keys(String answer) {
        TreeSet<Character> set = new TreeSet<>();
        for (char c : answer.toUpperCase().toCharArray()) if (c >= 'A' && c <= 'Z') set.add(c);
        StringBuilder b = new StringBuilder();
        for (char c : set) b.append(c);
        return b.toString();
    }

    static boolean right(M q, String answer) {
        if (answer == null || answer.trim().isEmpty()) return false;
        if (choice(q)) return keys(answer).equals(keys(correctKeys(q)));
        if ("6".equals(q.s("questiontypeid"))) return answer.replaceAll("\\s", "").equals(q.s("answer").replaceAll("\\s", ""));
        return true; // subjective questions (material analysis, essay) count as done once answered
    }

    private static String stored(M q, String answer) {
        return choice(q) ? keys(answer) : answer.trim();
    }

    /** Keeps the user's latest answer to a bank question (progress, wrong book) and the option pick counts. */
    private static void record(M u, M q, String answer) {
        if (q == null || answer.trim().isEmpty()) return;
        M last = s.answers.get(u.s("uid") + "|" + q.s("topicid"));
        int streak = !right(q, answer) ? 0 : last == null ? 1 : last.n("streak") + 1;
        s.answers.put(u.s("uid") + "|" + q.s("topicid"), M.of("answer", stored(q, answer), "right", right(q, answer) ? 1 : 0, "time", now(),
                "streak", streak, "wrongbook", streak == 0 || last != null && last.is("wrongbook") && streak < 2 ? 1 : 0));
        if (choice(q)) {
            Map<String, Integer> c = s.picks.computeIfAbsent(q.s("topicid"), k -> new HashMap<>());
            c.merge("", 1, Integer::sum);
            for (char k : keys(answer).toCharArray()) c.merge(String.valueOf(k), 1, Integer::sum);
        }
    }

    /** ExamQuestionEntity for the viewer. */
    static M question(M q, M u, String lastanswer) {
        Map<String, Integer> c = s.picks.getOrDefault(q.s("topicid"), Collections.emptyMap());
        List<M> opts = new ArrayList<>();
        for (M o : q.<M>l("options"))
            opts.add(M.of("keyname", o.s("keyname"), "title", o.s("title"), "correct", o.n("correct"),
                    "selectrate", pct(c.getOrDefault(o.s("keyname"), 0), c.getOrDefault("", 0))));
        M sec = nodesectionOf(q);
        return M.of("topicid", q.s("topicid"), "questiontypeid", q.s("questiontypeid"), "ecid", sec == null ? "" : sec.s("examtypeid"),
                "topic", q.s("topic"), "dlevel", q.s("dlevel"), "analysis", q.s("analysis"), "answer", q.s("answer"),
                "lastanswer", lastanswer == null ? "" : lastanswer, "correct", right(q, lastanswer), "score", q.d("score"),
                "isfav", s.favs.contains(u.s("uid") + "|" + q.s("topicid")) ? 1 : 0, "options", opts);
    }

    private static M nodesectionOf(M q) {
        M n = s.nodes.get(q.s("nodeid"));
        return n == null ? null : s.sections.get(n.s("examsectionid"));
    }

    /** answerresult / answerlist: JSON array text of {idKey, questiontypeid, useranswer}. */
    private static Map<String, String> parseAnswers(String json, String idKey) {
        Map<String, String> out = new LinkedHashMap<>();
        need(json.trim().startsWith("["), "答题结果格式错误");
        JsonArray a = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            JsonElement id = o.has(idKey) ? o.get(idKey) : o.get("topicid"), ans = o.get("useranswer");
            if (id != null && !id.isJsonNull()) out.put(id.getAsString(), ans == null || ans.isJsonNull() ? "" : ans.getAsString());
        }
        return out;
    }

    private static int num(String v) {
        try {
            return Math.max(1, Integer.parseInt(v.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Grades a submission over the given questions: answers, score, right/wrong/answered counts. */
    /** Grades the given answers; where one is blank, the kept answer (of an earlier sitting, already recorded) counts. */
    private static M grade(M u, List<String> topics, Map<String, String> given, M kept, int usetime) {
        M answers = new M();
        int right = 0, wrong = 0, answered = 0;
        double score = 0, total = 0;
        for (String t : topics) {
            M q = s.questions.get(t);
            String a = given.getOrDefault(t, "");
            total += q.d("score");
            if (a.trim().isEmpty()) a = kept.s(t);
            else record(u, q, a);
            if (a.trim().isEmpty()) continue;
            answered++;
            answers.put(t, stored(q, a));
            if (right(q, a)) {
                right++;
                score += q.d("score");
            } else {
                wrong++;
            }
        }
        return M.of("uid", u.s("uid"), "answers", answers, "right", right, "wrong", wrong, "answered", answered, "count", topics.size(),
                "score", score, "total", total, "usetime", usetime, "time", now());
    }

    private static double rate(M practice) {
        int right = 0;
        for (String t : practice.ss("topics")) if (right(s.questions.get(t), practice.o("answers").s(t))) right++;
        return right * 100.0 / Math.max(1, practice.ss("topics").size());
    }

    /** {rank, count, beaten} of mine among peers by a value (higher is better). */
    private static int[] position(List<M> peers, M mine, java.util.function.ToDoubleFunction<M> value) {
        int rank = 1, beaten = 0;
        boolean in = false;
        for (M p : peers) {
            if (p == mine) {
                in = true;
                continue;
            }
            if (value.applyAsDouble(p) > value.applyAsDouble(mine)) rank++;
            else if (value.applyAsDouble(p) < value.applyAsDouble(mine)) beaten++;
        }
        return new int[]{rank, peers.size() + (in ? 0 : 1), beaten};
    }

    private static M rank(M out, List<M> peers, M mine, java.util.function.ToDoubleFunction<M> value) {
        int[] p = position(peers, mine, value);
        return out.with("exceper", pct(p[2], Math.max(1, p[1] - 1)), "rankingself", String.valueOf(p[0]), "rankingtall", String.valueOf(p[1]));
    }

    // ---------------------------------------------------------------- papers

    private static List<M> papers(StubServer.Req r, String type) {
        M u = r.user();
        List<M> out = new ArrayList<>();
        for (M p : s.papers.values())
            if (p.s("papertype").equals(type) && p.s("examsectionid").equals(u.s("examsectionid"))) out.add(paper(p, u));
        out.sort(Comparator.comparingInt((M p) -> -p.n("year")));
        return out;
    }

    /** QuestionPagerEntity: ispractice 0 not done, 1 partly answered, 2 all answered. */
    private static M paper(M p, M u) {
        M sub = s.paperSubs.get(u.s("uid") + "|" + p.s("paperid"));
        int total = p.ss("topics").size(), done = sub == null ? 0 : sub.n("answered");
        return M.of("finishquestion", done, "totalquestion", total, "paperid", p.s("paperid"), "ispractice", sub == null ? 0 : done >= total ? 2 : 1,
                "startflag", p.s("paperid"), "year", p.n("year"), "paperinfo", M.of("year", p.n("year"), "paperid", p.s("paperid"),
                        "title", p.s("title"), "papertype", p.s("papertype"), "ecid", p.s("ecid"), "examtime", p.n("examtime"), "ctime", p.s("ctime")));
    }

    private static M paperResult(M p, M sub, boolean full) {
        List<M> peers = new ArrayList<>();
        for (Map.Entry<String, M> e : s.paperSubs.entrySet()) if (e.getKey().endsWith("|" + p.s("paperid"))) peers.add(e.getValue());
        int[] rk = position(peers, sub, o -> o.d("score"));
        M out = M.of("myscore", M.str(sub.d("score")), "totalscore", M.str(sub.d("total")), "beatstu", pct(rk[2], Math.max(1, rk[1] - 1)),
                "rankingself", String.valueOf(rk[0]), "rankingtall", String.valueOf(rk[1]));
        if (full) out.with("totaltopiccount", sub.n("count"), "righttopiccount", sub.n("right"), "errorcount", sub.n("wrong"),
                "correctpercent", pct(sub.n("right"), sub.n("count")), "usetime", sub.n("usetime"));
        return out;
    }

    // ---------------------------------------------------------------- mock exams

    private static long start(M m) {
        return Store.at(m.n("startday"), m.s("starttime"));
    }

    private static long end(M m) {
        return Store.at(m.n("endday"), m.s("endtime"));
    }

    private static List<M> mocksOf(M u) {
        List<M> out = new ArrayList<>();
        for (M m : s.mocks.values()) if (m.s("examsectionid").equals(u.s("examsectionid"))) out.add(m);
        return out.isEmpty() ? new ArrayList<>(s.mocks.values()) : out;
    }

    private static int favCount(M u, M m) {
        int n = 0;
        for (String t : m.ss("topics")) if (s.mockFavs.contains(u.s("uid") + "|" + m.s("aieid") + "|" + t)) n++;
        return n;
    }

    private static List<M> mockPeers(String aieid) {
        List<M> out = new ArrayList<>();
        for (Map.Entry<String, M> e : s.mockSubs.entrySet()) if (e.getKey().endsWith("|" + aieid)) out.add(e.getValue());
        return out;
    }

    /** MockExamEntity for the viewer (flags "1"/"0", counts from the viewer's submission). */
    private static M mock(M m, M u) {
        M sub = s.mockSubs.get(u.s("uid") + "|" + m.s("aieid"));
        M c = s.courses.get(m.s("csid"));
        String sort = "";
        if (sub != null) sort = String.valueOf(position(mockPeers(m.s("aieid")), sub, o -> o.d("score"))[0]);
        return M.of("starttime", fmt(start(m), "yyyy-MM-dd HH:mm"), "endtime", fmt(end(m), "yyyy-MM-dd HH:mm"),
                "isend", now() >= end(m) ? "1" : "0", "isstart", now() >= start(m) ? "1" : "0",
                "isbuy", c != null && s.bought(u.s("uid"), c.s("csid")) ? "1" : "0", "isanswer", sub == null ? "0" : "1",
                "sctotal", String.valueOf(favCount(u, m)), "correcttotal", sub == null ? "0" : sub.s("right"),
                "errortotal", sub == null ? "0" : String.valueOf(sub.n("count") - sub.n("right")), "csname", c == null ? "" : c.s("csname"),
                "sesectionid", m.s("sesectionid"), "videoimg", c == null ? "" : c.s("picurl"), "sort", sort,
                "coursename", c == null ? "" : c.s("csname"), "csid", m.s("csid"), "questiontotal", String.valueOf(m.ss("topics").size()),
                "aieid", m.s("aieid"), "title", m.s("title"), "aietype", m.s("aietype"), "fraction", sub == null ? "" : M.str(sub.d("score")),
                "dates", fmt(start(m), "yyyy-MM-dd"), "subjectname", m.s("subjectname"), "projectname", m.s("projectname"),
                "duration", m.n("duration"));
    }

    private static List<M> mockQuestions(M m, M u, Predicate<M> keep) {
        M sub = s.mockSubs.get(u.s("uid") + "|" + m.s("aieid"));
        M c = s.courses.get(m.s("csid"));
        List<M> out = new ArrayList<>();
        for (String t : m.ss("topics")) {
            M q = s.questions.get(t);
            if (!keep.test(q)) continue;
            M node = s.nodes.get(q.s("nodeid"));
            List<M> opts = new ArrayList<>();
            for (M o : q.<M>l("options")) opts.add(M.of("keyname", o.s("keyname"), "title", o.s("title"), "correct", o.n("correct")));
            out.add(M.of("topic", q.s("topic"), "dlevel", q.s("dlevel"), "analysis", q.s("analysis"), "answer", q.s("answer"),
                    "points", node == null ? "" : node.s("nodename"), "details", "", "lables", typeName(q.s("questiontypeid")),
                    "isbuy", c != null && s.bought(u.s("uid"), c.s("csid")) ? "1" : "0", "options", opts,
                    "isfav", s.mockFavs.contains(u.s("uid") + "|" + m.s("aieid") + "|" + t) ? 1 : 0,
                    "lastanswer", sub == null ? "" : sub.o("answers").s(t), "positionnumber", out.size(), "score", M.str(q.d("score")),
                    "topicid", t, "coursename", c == null ? "" : c.s("csname"), "ecid", "", "questiontypeid", q.s("questiontypeid"),
                    "questionid", t, "videoimg", c == null ? "" : c.s("picurl"), "sesectionid", m.s("sesectionid"), "csid", m.s("csid")));
        }
        return out;
    }

    private static List<M> mockList(StubServer.Req r, Predicate<M> keep) {
        M u = r.member();
        List<M> out = new ArrayList<>();
        for (M m : s.mocks.values()) if (keep.test(m)) out.add(mock(m, u));
        Comparator<M> byTime = Comparator.comparing((M x) -> x.s("starttime"));
        out.sort("asc".equals(r.p("sort")) ? byTime : byTime.reversed());
        return out;
    }

    private static String typeName(String id) {
        int i = CourseApi.num(id);
        return i > 0 && i < TYPE_NAMES.length ? TYPE_NAMES[i] : "其他";
    }
}
