// Stand-in for the platform's web server: its state (users, projects, investments, money, codes, orders) and
// every endpoint and page the app reaches, answered from that state.
package com.zendavia.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.DateTimeException;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {
	static final String BASE = "http://www.lending.example";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final Pattern PHONE = Pattern.compile("1\\d{10}");
	static final String RETURN_PAGE = "http://www.lender.example/invest/mobile/getinvestprojects.action";
	static final String MERCHANT = "1001213884201";
	static final String MERCHANT_KEY = "stand-in-key";
	/** Endpoints that answer only for a known uid. */
	static final Set<String> USER_ACTIONS = Set.of("toBuyPage", "sendBuySms", "buy", "getPacketDetail", "usePacketDetail", "getPacketAmount",
			"useRedPacketDetail", "returnInterestLine", "getinvestings", "getinvesting", "getinvestingsReturn", "gettransrecords", "withdrawPage",
			"withdrawApply", "addBankCard", "deleteBankCard", "createOrderPage", "confirmName", "toAutoConfigPage", "updateAutoConfig",
			"getttyamount", "buyTTY", "ttygetback", "updatePic");

	static final class Reply {
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] body;
		String location;
	}

	static final class User {
		String uid, mobile, nick, pwd, payPwd, realName = "", idCard = "", email = "", avatar;
		User referrer;
		long avail, frozen, commission, commissionUsed, interestPaid, ttyAmt, ttyIncome, ttyToday, ttyBack, ttyInvested;
		LocalDate ttyDate, ttyFirst;
		boolean incomeUnseen;
		int userType;
		final Map<String, String> autoBid = new HashMap<>();
		final List<Map<String, Object>> cards = new ArrayList<>(), txs = new ArrayList<>(), msgs = new ArrayList<>(),
				commissionLog = new ArrayList<>(), commissionUses = new ArrayList<>(), packetUses = new ArrayList<>();
		final List<Packet> packets = new ArrayList<>();
	}

	static final class Project {
		final String no, name, productType, projectType, due, forText, agreementName;
		final double rate, addRpy;
		final long total, min, max;
		final int months, isNew, isActivity, recommend, newOnly, status;
		final LocalDateTime pub;
		final Map<String, Object> info;
		long invested;
		final List<Inv> invs = new ArrayList<>();

		@SuppressWarnings("unchecked")
		Project(Map<String, Object> c, String no) {
			this.no = no;
			name = str(c, "name", "");
			productType = str(c, "productType", "");
			projectType = str(c, "projectType", "");
			due = str(c, "due", "");
			forText = str(c, "for", "");
			agreementName = str(c, "agreementName", "借款协议");
			rate = num(c, "rate", 0);
			addRpy = num(c, "activityAddRpy", 0);
			total = fen(num(c, c.containsKey("total") ? "total" : "totalAmount", 0));
			min = fen(num(c, "minAmount", 100));
			max = fen(num(c, "maxAmount", 0));
			months = (int) num(c, "months", 1);
			isNew = (int) num(c, "isNew", 0);
			isActivity = (int) num(c, "isActivity", 0);
			recommend = (int) num(c, "recommend", 0);
			newOnly = (int) num(c, "newOnly", 0);
			status = (int) num(c, "status", -1);
			pub = LocalDateTime.now().plusHours((long) num(c, "pubHours", 0)).withNano(0);
			info = c.containsKey("info") ? (Map<String, Object>) c.get("info") : new LinkedHashMap<>();
		}

		long remaining() {
			return total - invested;
		}

		int progress() {
			int p = (int) (invested * 100 / total);
			return p == 100 && invested < total ? 99 : p;
		}

		/** 0 upcoming, 1 financing, 2 sold out; a fixed catalogue status (3-6) wins. */
		int objStatus() {
			if (status >= 0) return status;
			if (pub.isAfter(LocalDateTime.now())) return 0;
			return remaining() > 0 ? 1 : 2;
		}
	}

	static final class Inv {
		String id;
		User user;
		Project project;
		long amount;
		LocalDateTime time;
		String referee;
		double addRate;
		final List<Plan> plans = new ArrayList<>();

		double rate() {
			return project.rate + (project.isActivity == 1 ? project.addRpy : 0) + addRate;
		}

		LocalDate end() {
			return time.toLocalDate().plusMonths(project.months);
		}

		boolean done() {
			return !plans.isEmpty() && plans.get(plans.size() - 1).paid;
		}

		long interestPaid() {
			return plans.stream().filter(x -> x.paid).mapToLong(x -> x.interest).sum();
		}
	}

	static final class Plan {
		int id;
		LocalDate date;
		long amount, interest;
		String status;
		boolean paid;
	}

	static final class Packet {
		String id, type, created;
		long amount, avail, used;
		double rate;
	}

	static final class Order {
		String id, time;
		User user;
		long amount;
		boolean paid;
	}

	private final Map<String, Object> cat;
	private final Map<String, Project> projects = new LinkedHashMap<>();
	private final Project tty;
	private final List<User> users = new ArrayList<>();
	private final List<Inv> invs = new ArrayList<>();
	private final Map<String, Object[]> codes = new HashMap<>();
	private final Map<String, String> lastPurpose = new HashMap<>();
	private final Map<String, Order> orders = new HashMap<>();
	private final Map<String, Object[]> qr = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Random random = new Random();
	private int seq = 1000;

	@SuppressWarnings("unchecked")
	Api(Map<String, Object> catalogue) {
		cat = catalogue;
		for (Object o : (List<Object>) cat.get("projects")) {
			Map<String, Object> c = (Map<String, Object>) o;
			projects.put(str(c, "projectNo", ""), new Project(c, str(c, "projectNo", "")));
		}
		tty = new Project((Map<String, Object>) cat.get("tty"), "tty");
	}

	// ---------------------------------------------------------------- small helpers

	static String str(Map<String, Object> m, String k, String def) {
		Object v = m.get(k);
		return v == null ? def : v.toString();
	}

	static double num(Map<String, Object> m, String k, double def) {
		Object v = m.get(k);
		return v == null ? def : ((Number) v).doubleValue();
	}

	static long fen(double yuan) {
		return Math.round(yuan * 100);
	}

	/** Parses a yuan amount sent by the app; throws NumberFormatException on anything else. */
	static long fen(String yuan) {
		if (yuan == null) throw new NumberFormatException("null");
		return fen(Double.parseDouble(yuan.trim()));
	}

	static String y(long fen) {
		return String.format(Locale.ROOT, "%.2f", fen / 100.0);
	}

	static double round2(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static Map<String, Object> ok(String tip) {
		return m("result", "0", "tip", tip);
	}

	static Map<String, Object> fail(String tip) {
		return m("result", "1", "tip", tip);
	}

	static String abs(String path) {
		return path.startsWith("/") ? BASE + path : path;
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	static <T> List<T> newest(List<T> list) {
		List<T> l = new ArrayList<>(list);
		Collections.reverse(l);
		return l;
	}

	static <T> List<T> page(List<T> all, Map<String, String> p) {
		int cur = Math.max(1, Integer.parseInt(p.getOrDefault("page.currentPage", "1")));
		int per = Math.max(1, Integer.parseInt(p.getOrDefault("page.recordsPerPage", "10")));
		int from = Math.min(all.size(), (cur - 1) * per);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
	}

	static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private String nextId() {
		return String.valueOf(++seq);
	}

	private User byUid(String uid) {
		for (User u : users) if (u.uid.equals(uid)) return u;
		return null;
	}

	private User byName(String name) {
		for (User u : users) if (u.mobile.equals(name) || u.nick.equals(name)) return u;
		return null;
	}

	private User byMobile(String mobile) {
		for (User u : users) if (u.mobile.equals(mobile)) return u;
		return null;
	}

	private void tx(User u, String purpose, long amount, boolean in) {
		u.txs.add(m("tradingPurpose", purpose, "tradingTime", now(), "tradingAmount", y(amount), "availableAmount", y(u.avail),
				"accountWay", in ? "IN" : "OUT"));
	}

	private void msg(User u, String title, String content) {
		u.msgs.add(m("msgid", nextId(), "title", title, "content", content, "time", now()));
	}

	// ---------------------------------------------------------------- time-driven state

	/** Pays due repayments (a day's returns count from 13:30, as the app shows them) and accrues day-day income. */
	private User touch(User u) {
		if (u == null) return null;
		LocalDateTime now = LocalDateTime.now();
		for (Inv inv : invs) {
			if (inv.user != u) continue;
			for (Plan pl : inv.plans) {
				if (pl.paid || pl.date.isAfter(now.toLocalDate())
						|| (pl.date.equals(now.toLocalDate()) && now.toLocalTime().isBefore(LocalTime.of(13, 30)))) continue;
				pl.paid = true;
				u.avail += pl.amount;
				u.interestPaid += pl.interest;
				u.incomeUnseen = true;
				tx(u, "项目" + inv.project.no + "回款", pl.amount, true);
				msg(u, "回款到账", "项目" + inv.project.no + "已向您返还" + y(pl.amount) + "元");
			}
		}
		LocalDate today = now.toLocalDate();
		if (u.ttyDate != null && u.ttyDate.isBefore(today)) {
			long days = ChronoUnit.DAYS.between(u.ttyDate, today);
			u.ttyToday = Math.round(u.ttyAmt * tty.rate / 36500);
			long income = Math.round(u.ttyAmt * tty.rate / 36500 * days);
			u.ttyAmt += income;
			u.ttyIncome += income;
			u.ttyDate = today;
		}
		return u;
	}

	private List<Inv> invsOf(User u) {
		return invs.stream().filter(i -> i.user == u).collect(Collectors.toList());
	}

	/** Income of one day in yuan: project interest accrues daily from the day after the buy to the end date. */
	private double dayIncome(User u, LocalDate d) {
		double fen = 0;
		for (Inv i : invsOf(u)) {
			if (i.time.toLocalDate().isBefore(d) && !d.isAfter(i.end())) fen += i.amount * i.rate() / 36500;
		}
		if (u.ttyFirst != null && u.ttyFirst.isBefore(d)) fen += u.ttyAmt * tty.rate / 36500;
		return round2(fen / 100);
	}

	private long principal(User u) {
		return invsOf(u).stream().filter(i -> !i.done()).mapToLong(i -> i.amount).sum();
	}

	private long accruedUnpaid(User u) {
		long sum = 0;
		LocalDate today = LocalDate.now();
		for (Inv i : invsOf(u)) {
			if (i.done()) continue;
			long days = Math.min(ChronoUnit.DAYS.between(i.time.toLocalDate(), today), ChronoUnit.DAYS.between(i.time.toLocalDate(), i.end()));
			sum += Math.max(0, Math.round(i.amount * i.rate() / 36500 * days) - i.interestPaid());
		}
		return sum;
	}

	private double weightingRate(User u) {
		double w = 0, a = 0;
		for (Inv i : invsOf(u)) {
			if (!i.done()) { w += i.amount * i.rate(); a += i.amount; }
		}
		return a == 0 ? 0 : round2(w / a);
	}

	private long packetAvail(User u) {
		return u.packets.stream().mapToLong(x -> x.avail).sum();
	}

	// ---------------------------------------------------------------- replies built from state

	private Map<String, Object> userJson(User u, String tip) {
		long invested = principal(u) + u.ttyAmt, mature = u.interestPaid + u.ttyIncome, total = mature + accruedUnpaid(u);
		int checked = u.incomeUnseen ? 1 : 0;
		return m("result", "0", "tip", tip, "uid", u.uid, "nickName", u.nick, "mobileNo", u.mobile, "password", u.pwd,
				"url", u.avatar != null ? u.avatar : BASE + "/invest/style/images/avatar.png", "realName", u.realName, "idCard", u.idCard,
				"ifshiming", u.realName.isEmpty() ? 0 : 1, "checked", checked, "userType", u.userType, "bindEmail", u.email,
				"recommendUrl", BASE + "/invest/register.action?recommend=" + u.mobile,
				"balance", y(u.avail + u.frozen), "availableAmount", y(u.avail), "assetAmount", y(u.avail + u.frozen + invested),
				"investingProperty", y(invested), "matureIncome", y(mature), "totalIncome", y(total),
				"yesterdayEarnings", String.format(Locale.ROOT, "%.2f", dayIncome(u, LocalDate.now().minusDays(1))),
				"totalEarnings", y(total), "rate", String.valueOf(weightingRate(u)), "sellImg", "0");
	}

	private Map<String, Object> assets(User u) {
		Map<String, Object> r = userJson(u, "");
		long invested = principal(u) + u.ttyAmt, packetsUsed = u.packets.stream().mapToLong(x -> x.used).sum();
		r.putAll(m("Checked", r.get("checked"), "cashSum", y(u.frozen), "currReadPacket", y(packetAvail(u)), "frezzPacket", "0.00",
				"currRecommend", y(u.commission), "noSendRecommend", "0.00", "frozenInvestAmount", y(invested),
				"usedReadPacket", y(packetsUsed), "usedRecommend", y(u.commissionUsed), "forzenWithdrawAmount", y(u.frozen),
				"frezeeRecommend", "0.00", "isRealName", r.get("ifshiming")));
		return r;
	}

	private Map<String, Object> projectItem(Project p) {
		return m("projectNo", p.no, "name", p.name, "productType", p.productType, "projectType", p.projectType,
				"rate", String.format(Locale.ROOT, "%.2f", p.rate), "totalAmount", y(p.total), "dueTime", String.valueOf(p.months),
				"pubTime", p.pub.format(TIME), "progress", p.progress(), "obj_status", p.objStatus(), "isNew", p.isNew,
				"isActivity", p.isActivity, "activityAddRpy", p.addRpy, "availabelAmount", y(p.remaining()),
				"buyNum", String.valueOf(buyers(p)), "type", 1);
	}

	private long buyers(Project p) {
		return p.invs.stream().map(i -> i.user).distinct().count();
	}

	private Map<String, Object> ttyCard() {
		int s = tty.objStatus();
		return m("tty_status", 0, "tty_time", tty.pub.format(TIME), "tty_progress", tty.progress(), "obj_status", s == 0 ? 1 : s == 1 ? 2 : 3,
				"tty_rate", tty.rate, "tty_amount", y(tty.total), "tty_balance", y(tty.remaining()));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> absValues(Object node) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
			Map<String, Object> inner = new LinkedHashMap<>();
			((Map<String, Object>) e.getValue()).forEach((k, v) -> inner.put(k, abs(v.toString())));
			r.put(e.getKey(), inner);
		}
		return r;
	}

	private List<Map<String, Object>> top3(Project p) {
		Map<String, Long> sums = new LinkedHashMap<>();
		for (Inv i : p.invs) sums.merge(i.user.nick, i.amount, Long::sum);
		List<Map.Entry<String, Long>> l = new ArrayList<>(sums.entrySet());
		l.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		List<Map<String, Object>> r = new ArrayList<>();
		for (int k = 0; k < Math.min(3, l.size()); k++) r.add(m("nikeName", l.get(k).getKey(), "totalAmount", y(l.get(k).getValue()), "rank", String.valueOf(k + 1)));
		return r;
	}

	// ---------------------------------------------------------------- verification codes

	private String issue(String phone, String purpose) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone + "#" + purpose, new Object[] {code, Instant.now().plusSeconds(600)});
		lastPurpose.put(phone, purpose);
		return code;
	}

	private String live(String phone, String purpose) {
		Object[] c = codes.get(phone + "#" + purpose);
		return c != null && Instant.now().isBefore((Instant) c[1]) ? (String) c[0] : null;
	}

	/** The live code last sent to the phone, as its SMS inbox shows it (null if none). */
	String lastCode(String phone) {
		String purpose = lastPurpose.get(phone);
		return purpose == null ? null : live(phone, purpose);
	}

	private boolean checkCode(String phone, String purpose, String given) {
		String c = live(phone, purpose);
		if (c == null || !c.equals(given)) return false;
		codes.remove(phone + "#" + purpose);
		return true;
	}

	// ---------------------------------------------------------------- dispatch

	Reply serve(String method, String path, Map<String, String> p, Map<String, byte[]> files) {
		if ((path.startsWith("/invest/mobile/") || path.startsWith("/invest/mobile_se/")) && path.endsWith(".action")) {
			String action = path.substring(path.lastIndexOf('/') + 1, path.length() - ".action".length());
			Map<String, Object> r;
			try {
				r = api(action, p, files);
			} catch (IllegalArgumentException | DateTimeException | NullPointerException e) {
				r = fail("请求参数错误");
			}
			return r == null ? notFound() : reply("application/json;charset=UTF-8", Json.write(r));
		}
		return page(method, path, p);
	}

	static Reply reply(String type, String body) {
		Reply r = new Reply();
		r.type = type;
		r.body = body.getBytes(StandardCharsets.UTF_8);
		return r;
	}

	static Reply notFound() {
		Reply r = reply("text/plain;charset=UTF-8", "Not Found");
		r.status = 404;
		return r;
	}

	private Map<String, Object> api(String action, Map<String, String> p, Map<String, byte[]> files) {
		User u = touch(byUid(p.get("uid")));
		switch (action) {
		case "checkversion": {
			@SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) cat.get("version");
			Map<String, Object> r = ok("");
			r.putAll(m("version", str(v, "version", "1"), "forceUpdate", (int) num(v, "forceUpdate", 0), "versionUrl", abs(str(v, "versionUrl", ""))));
			return r;
		}
		case "getcarousels": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Object o : (List<?>) cat.get("banners")) {
				@SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) o;
				list.add(m("url", abs(str(b, "url", "")), "jumpurl", abs(str(b, "jumpurl", "")), "im_id", list.size() + 1));
			}
			Map<String, Object> r = ok("");
			r.putAll(m("size", list.size(), "list", list, "listJ", ((List<?>) cat.get("icons")).stream().map(x -> abs(x.toString())).collect(Collectors.toList())));
			return r;
		}
		case "getUserInfo": {
			if (u == null) return fail("请先登录");
			Map<String, Object> r = ok("");
			r.putAll(m("userType", u.userType, "userId", u.uid, "sellImg", "0"));
			return r;
		}
		case "getinvestprojects": {
			Map<String, Object> r = ok("");
			r.putAll(m("list", page(new ArrayList<>(projects.values()), p).stream().map(this::projectItem).collect(Collectors.toList()),
					"topFlag", (int) num(cat, "topFlag", 0), "topImage", abs(str(cat, "topImage", "")), "ttyInvest", ttyCard()));
			return r;
		}
		case "getProjectDetails2": {
			Project pr = projects.get(p.get("projNo"));
			if (pr == null) return fail("项目不存在");
			Map<String, Object> r = projectItem(pr);
			r.putAll(ok(""));
			r.putAll(m("typeInfo", pr.projectType, "balance", y(pr.remaining()), "payAmount", y(pr.invested), "progress", (double) pr.progress(),
					"status", pr.objStatus(), "endDate", pr.pub.toLocalDate().plusMonths(pr.months).toString(), "memo", "", "blFlag", "0",
					"activityAddRpy", String.valueOf(pr.addRpy), "agreementName", pr.agreementName,
					"web_url", BASE + "/invest/invest/projectDetail.action?projNo=" + pr.no, "top", top3(pr),
					"enterprise", m(), "house", m(), "vInfolist", cat.get("vInfolist"), "mInfolist", cat.get("mInfolist"),
					"标的信息", pr.info, "extend", pr.info, "vInfo", cat.get("vInfo"), "mInfo", absValues(cat.get("mInfo"))));
			return r;
		}
		case "getProjectInvestRecords": {
			Project pr = "tty".equals(p.get("projNo")) ? tty : projects.get(p.get("projNo"));
			if (pr == null) return fail("项目不存在");
			Map<String, Object> r = ok("");
			r.put("investList", page(newest(pr.invs), p).stream()
					.map(i -> m("nikeName", i.user.nick, "investAmount", y(i.amount), "investTime", i.time.format(TIME))).collect(Collectors.toList()));
			return r;
		}
		case "getAssetStatistics":
			return u == null ? fail("请先登录") : assets(u);
		case "getTTYProjectDetails": {
			Map<String, Object> r = ok("");
			r.putAll(ttyCard());
			r.putAll(m("tty_name", tty.name, "invest_count", String.valueOf(tty.invs.size()), "tty_due", tty.due, "tty_for", tty.forText,
					"agreementName", tty.agreementName));
			return r;
		}
		case "getActivityList": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Object o : (List<?>) cat.get("activities")) {
				@SuppressWarnings("unchecked") Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
				a.put("picUrl", abs(str(a, "picUrl", "")));
				a.put("actionUrl", abs(str(a, "actionUrl", "")));
				a.put("support", (int) num(a, "support", 0));
				list.add(a);
			}
			Map<String, Object> r = ok("");
			r.put("list", list);
			return r;
		}
		case "getMsg": {
			if (u == null) return fail("请先登录");
			Map<String, Object> r = ok("");
			r.put("msgList", newest(u.msgs));
			return r;
		}
		case "deleteOne": {
			for (User x : users) {
				if (x.msgs.removeIf(mm -> mm.get("msgid").equals(p.get("msgid")))) return m("result", "0", "tip", "", "deleteStatus", "删除成功");
			}
			return m("result", "1", "tip", "消息不存在", "deleteStatus", "消息不存在");
		}
		case "deleteMsgUid": {
			if (u == null) return m("result", "1", "tip", "请先登录", "deleteStatus", "清空失败");
			u.msgs.clear();
			return m("result", "0", "tip", "", "deleteStatus", "清空成功");
		}
		case "sendEmail": {
			if (u == null) return fail("请先登录");
			String email = p.get("bindEmail");
			if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return fail("请输入正确格式的邮箱");
			u.email = email;
			msg(u, "邮箱绑定", "您的账户已绑定邮箱" + email);
			return ok("已发送验证邮件至：" + email);
		}
		case "sendverifycode":
			return sendCode(u, p);
		case "updateMobileNew": {
			if (u == null) return fail("请先登录");
			String old = p.get("mobileNo"), neu = p.get("newMobileNo"), v = p.getOrDefault("verifyCode", "");
			if (!u.mobile.equals(old)) return fail("原手机号不正确");
			if (neu == null || !PHONE.matcher(neu).matches()) return fail("请输入正确的手机号");
			if (byMobile(neu) != null) return fail("该手机号已注册");
			String c4 = live(old, "4"), c7 = live(neu, "7");
			if (c4 == null || c7 == null || v.length() <= c4.length() + c7.length() || !v.startsWith(c4) || !v.endsWith(c7)) return fail("验证码错误或已过期");
			codes.remove(old + "#4");
			codes.remove(neu + "#7");
			u.mobile = neu;
			msg(u, "手机号变更", "您的绑定手机已更换为" + neu);
			return ok("绑定新手机成功");
		}
		case "toMobileSign": {
			User x = byMobile(p.getOrDefault("userLoginName", ""));
			Object[] s = qr.get(p.get("mobileValidateCode"));
			if (x == null || !x.pwd.equals(p.get("userPassword"))) return m("result", "1", "checkResult", 1, "tip", "用户名或密码错误");
			if (s == null || (int) s[0] == 2) return m("result", "1", "checkResult", 1, "tip", "二维码已失效，请刷新网页");
			s[0] = 1;
			s[1] = x;
			return m("result", "0", "checkResult", 0, "tip", "请确认登录");
		}
		case "toLoginSign": {
			Object[] s = qr.get(p.get("mobileValidateCode"));
			if (s == null || (int) s[0] != 1) return m("result", "1", "checkResult", 1, "tip", "请先扫描二维码");
			s[0] = 2;
			return m("result", "0", "checkResult", 0, "tip", "授权成功");
		}
		case "login": {
			User x = touch(byName(p.getOrDefault("name", "")));
			if (x == null || !x.pwd.equals(p.get("password"))) return fail("用户名或密码错误");
			Map<String, Object> r = userJson(x, "登录成功");
			x.incomeUnseen = false;
			return r;
		}
		case "register":
			return register(p);
		case "resetpassword": {
			String mobile = p.get("mobileNo");
			if (byMobile(mobile) == null) return fail("该手机号未注册");
			if (!checkCode(mobile, "2", p.get("verifyCode"))) return fail("验证码错误或已过期");
			if (empty(p.get("password"))) return fail("请输入密码");
			byMobile(mobile).pwd = p.get("password");
			return ok("密码修改成功");
		}
		case "updatePassword": {
			if (u == null) return fail("请先登录");
			if (!u.pwd.equals(p.get("oldPassword"))) return fail("原密码错误");
			if (empty(p.get("newPassword1")) || !p.get("newPassword1").equals(p.get("newPassword2"))) return fail("两次密码输入不一致");
			u.pwd = p.get("newPassword1");
			return ok("密码修改成功");
		}
		case "updatePayPassword": {
			if (u == null) return fail("请先登录");
			if (u.payPwd == null) return fail("您还未设置支付密码，请通过忘记支付密码设置");
			if (!u.payPwd.equals(p.get("oldPayPassword"))) return fail("原支付密码错误");
			if (empty(p.get("newPayPassword1")) || !p.get("newPayPassword1").equals(p.get("newPayPassword2"))) return fail("两次密码输入不一致");
			u.payPwd = p.get("newPayPassword1");
			return ok("密码修改成功");
		}
		case "resetZhiPassword": {
			User x = byMobile(p.get("mobileNo"));
			if (x == null) return fail("该手机号未注册");
			if (!checkCode(x.mobile, "8", p.get("verifyCode"))) return fail("验证码错误或已过期");
			if (empty(p.get("newPayPassword1"))) return fail("请输入支付密码");
			x.payPwd = p.get("newPayPassword1");
			return ok("支付密码修改成功");
		}
		case "getassetstatistics": {
			if (u == null) return fail("请先登录");
			long invested = principal(u) + u.ttyAmt;
			Map<String, Object> r = ok("");
			r.putAll(m("assetSum", y(u.avail + u.frozen + invested), "cashAmount", y(u.avail + u.frozen), "investAmount", y(invested),
					"availableAmount", y(u.avail), "frozenInvestAmount", y(invested), "forzenWithdrawAmount", y(u.frozen), "cashSum", y(u.frozen),
					"usedReadPacket", y(u.packets.stream().mapToLong(x -> x.used).sum()), "currReadPacket", y(packetAvail(u)),
					"investSum", y(invested), "investList", invsOf(u).stream().filter(i -> !i.done())
							.map(i -> m("investName", i.project.name + i.project.no, "amount", y(i.amount))).collect(Collectors.toList())));
			return r;
		}
		case "getQuestionList":
		case "searchQuestion":
			return faq(p);
		case "rechargeNotify": {
			// bgUrl of an order: the gateway's notification lands in payOrder; this only reports the order's state
			Order o = orders.get(p.get("orderId"));
			return o == null ? fail("订单不存在") : o.paid ? ok("已支付") : fail("未支付");
		}
		}
		if (!USER_ACTIONS.contains(action)) return null;
		return u == null ? fail("请先登录") : userApi(action, u, p, files);
	}

	private Map<String, Object> sendCode(User u, Map<String, String> p) {
		String type = p.getOrDefault("type", ""), phone = p.get("mobileNo");
		if ("7".equals(type)) {
			if (u == null) return fail("请先登录");
			phone = p.get("newMobileNo");
		}
		if (phone != null && phone.contains("/")) phone = phone.substring(0, phone.indexOf('/'));
		if (phone == null || !PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
		String purpose = "0".equals(type) ? lastPurpose.get(phone) : type;
		if (purpose == null || !purpose.matches("[123478]")) return fail("请先获取验证码");
		boolean known = byMobile(phone) != null;
		if ((purpose.equals("1") || purpose.equals("7")) && known) return fail("该手机号已注册");
		if (purpose.matches("[2348]") && !known) return fail("该手机号未注册");
		Map<String, Object> r = ok("验证码已发送");
		r.put("verifyCode", issue(phone, purpose));
		return r;
	}

	private Map<String, Object> register(Map<String, String> p) {
		String mobile = p.getOrDefault("mobileNo", ""), referral = null, nick = p.getOrDefault("nickName", ""), pwd = p.get("password");
		if (mobile.contains("/")) {
			referral = mobile.substring(mobile.indexOf('/') + 1);
			mobile = mobile.substring(0, mobile.indexOf('/'));
		}
		if (!PHONE.matcher(mobile).matches()) return fail("请输入正确的手机号");
		if (byMobile(mobile) != null) return fail("该手机号已注册");
		if (nick.isEmpty() || nick.matches("\\d+") || !nick.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]+")) return fail("昵称格式不正确");
		if (byName(nick) != null) return fail("该昵称已被使用");
		if (empty(pwd)) return fail("请输入密码");
		User ref = referral == null || referral.isEmpty() ? null : byMobile(referral);
		if (referral != null && !referral.isEmpty() && ref == null) return fail("推荐人手机号未注册");
		if (!"2".equals(p.get("type"))) return ok("");
		if (!checkCode(mobile, "1", p.get("verifyCode"))) return fail("验证码错误或已过期");
		User u = new User();
		u.uid = String.valueOf(10001 + users.size());
		u.mobile = mobile;
		u.nick = nick;
		u.pwd = pwd;
		u.referrer = ref;
		@SuppressWarnings("unchecked") Map<String, Object> gift = (Map<String, Object>) cat.get("registerPacket");
		if (gift != null) {
			Packet pk = new Packet();
			pk.id = nextId();
			pk.type = str(gift, "packetType", "红包");
			pk.created = LocalDate.now().toString();
			pk.amount = pk.avail = fen(num(gift, "amount", 0));
			pk.rate = num(gift, "rate", 0);
			u.packets.add(pk);
		}
		users.add(u);
		msg(u, "欢迎注册", "欢迎您成为平台会员" + (gift != null ? "，注册红包已发放到您的账户" : ""));
		return userJson(u, "注册成功");
	}

	private Map<String, Object> faq(Map<String, String> p) {
		String type = p.get("type"), title = p.get("qtitle");
		List<Map<String, Object>> list = new ArrayList<>();
		for (Object o : (List<?>) cat.get("faq")) {
			@SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) o;
			if (type != null ? type.equals(q.get("type")) : title != null && str(q, "qtitle", "").contains(title.trim()))
				list.add(m("qid", q.get("qid"), "qtitle", q.get("qtitle")));
		}
		Map<String, Object> r = ok("");
		r.put("qList", list);
		return r;
	}

	private Map<String, Object> userApi(String action, User u, Map<String, String> p, Map<String, byte[]> files) {
		switch (action) {
		case "toBuyPage": {
			Project pr = projects.get(p.get("projNo"));
			if (pr == null) return fail("项目不存在");
			Packet pk = u.packets.stream().filter(x -> x.avail > 0).findFirst().orElse(null);
			Map<String, Object> r = ok("");
			r.putAll(m("myBalance", y(u.avail), "accountBalance", y(u.avail), "vouchers", "0.00", "isVouchers", 0,
					"balance", y(pr.remaining()), "minAmountConf", y(pr.min), "maxAmountConf", y(pr.max), "multLimitConf", "1.00",
					"redPacketAmount", y(packetAvail(u)), "redPacketRate", String.valueOf(pk == null ? 0 : pk.rate),
					"redPacketmaxValue", y(packetAvail(u)), "isAllowRecommendS", pr.recommend, "isUsePacket", pk == null ? 1 : 0,
					"payAmount", y(pr.invested), "progress", String.valueOf(pr.progress()), "projNo", pr.no, "totalAmount", y(pr.total)));
			return r;
		}
		case "sendBuySms": {
			Map<String, Object> r = ok("验证码已发送");
			r.put("verifyCode", issue(u.mobile, "buy"));
			return r;
		}
		case "buy":
			return buy(u, p);
		case "getPacketDetail": {
			Map<String, Object> r = ok("");
			r.putAll(m("currRecommend", y(u.commission), "usedRecommend", y(u.commissionUsed), "amount", y(u.commission + u.commissionUsed),
					"detail", newest(u.commissionLog)));
			return r;
		}
		case "usePacketDetail": {
			Map<String, Object> r = ok("");
			r.putAll(m("currRecommend", y(u.commission), "usedRecommend", y(u.commissionUsed), "detail", newest(u.commissionUses)));
			return r;
		}
		case "getPacketAmount": {
			Map<String, Object> r = ok("");
			r.put("packetH", u.packets.stream().map(x -> m("packetType", x.type, "createdOn", x.created, "rate", x.rate,
					"freezePacket", 0.0, "usedPacket", x.used / 100.0, "sendAmount", y(x.amount), "amount", y(x.avail),
					"color", x.avail > 0 ? 0 : 2, "expiryDate", "", "expiryType", "0", "endDate", "永不过期", "useScene", "投资抵扣"))
					.collect(Collectors.toList()));
			return r;
		}
		case "useRedPacketDetail": {
			Map<String, Object> r = ok("");
			r.put("redDetail", newest(u.packetUses));
			return r;
		}
		case "returnInterestLine": {
			List<Double> list = new ArrayList<>();
			for (int d = 0; d < 7; d++) list.add(dayIncome(u, LocalDate.now().minusDays(d)));
			Map<String, Object> r = ok("");
			r.putAll(m("list", list, "todayIncome", list.get(0), "totalIncome", (u.interestPaid + u.ttyIncome + accruedUnpaid(u)) / 100.0,
					"weightingRate", weightingRate(u)));
			return r;
		}
		case "getinvestings": {
			Map<String, Object> r = ok("");
			r.put("list", page(newest(invsOf(u)), p).stream().map(i -> m("transid", i.id, "name", i.project.name, "projName", i.project.no,
					"buyTime", i.time.format(TIME), "rate", String.format(Locale.ROOT, "%.2f", i.rate()), "amount", y(i.amount),
					"isActivity", i.project.isActivity, "activityAddRpy", String.valueOf(i.project.addRpy))).collect(Collectors.toList()));
			return r;
		}
		case "getinvesting":
			return investing(u, p.get("transid"));
		case "getinvestingsReturn": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Inv i : invsOf(u)) {
				for (Plan pl : i.plans) {
					list.add(m("rp_id", pl.id, "projName", i.project.no, "proType", 1, "uid", u.uid, "amount", i.amount / 100.0,
							"returnDate", pl.date.toString(), "rate", i.rate(), "returnAmount", y(pl.amount), "status", pl.status,
							"overdue", 0));
				}
			}
			Map<String, Object> r = ok("");
			r.put("list", list);
			return r;
		}
		case "gettransrecords": {
			Map<String, Object> r = ok("");
			r.put("list", page(newest(u.txs), p));
			return r;
		}
		case "withdrawPage": {
			Map<String, Object> r = ok("");
			r.putAll(m("ifshiming", false, "amount", y(u.avail), "availableAmount", y(u.avail), "realName", u.realName, "idcard", u.idCard,
					"openDynamicPwd", "open", "accountBankList", u.cards));
			return r;
		}
		case "withdrawApply": {
			long amount = fen(p.get("amount"));
			Map<String, Object> card = u.cards.stream().filter(c -> c.get("id").equals(p.get("bankCardId"))).findFirst().orElse(null);
			if (amount < 100) return fail("提现金额必须大于1元");
			if (amount > u.avail) return fail("提现金额不能大于可提现金额");
			if (card == null) return fail("请选择银行卡");
			if (u.payPwd == null) return fail("您还未设置支付密码，请通过忘记支付密码设置");
			if (!u.payPwd.equals(p.get("payPsw"))) return fail("支付密码错误");
			if (!checkCode(u.mobile, "3", p.get("verifyCode"))) return fail("验证码错误或已过期");
			u.avail -= amount;
			u.frozen += amount;
			tx(u, "提现至" + card.get("bankName") + "尾号" + card.get("bankAccountLast"), amount, false);
			msg(u, "提现申请", "您申请提现" + y(amount) + "元，正在审核");
			return ok("您已提交成功，请等待审核");
		}
		case "addBankCard": {
			String no = p.getOrDefault("bankId", "").trim(), bank = p.get("bankName");
			if (u.realName.isEmpty()) return fail("请先进行实名认证");
			if (empty(bank)) return fail("请选择开户银行");
			if (!no.matches("\\d{16,22}")) return fail("请输入正确的银行卡号");
			if (u.cards.stream().anyMatch(c -> c.get("bankAccount").equals(no))) return fail("该银行卡已绑定");
			u.cards.add(m("id", nextId(), "bankName", bank, "bankAccount", no, "bankAccountLast", no.substring(no.length() - 4),
					"bankCode", p.getOrDefault("bankCode", ""), "bankLocality", p.getOrDefault("city", ""), "receiveBank", p.getOrDefault("recive", ""),
					"bankAccountName", u.realName, "userId", u.uid, "createdBy", u.uid, "updatedBy", u.uid, "versionOptimizedLock", "0"));
			return ok("添加银行卡成功");
		}
		case "deleteBankCard":
			return u.cards.removeIf(c -> c.get("id").equals(p.get("bankId"))) ? ok("删除银行卡成功") : fail("银行卡不存在");
		case "createOrderPage": {
			long amount = Long.parseLong(p.getOrDefault("amount", "").trim());
			if (amount < 100) return fail("充值金额必须大于1元");
			if (amount > 20000000) return fail("充值金额不能大于20万");
			Order o = new Order();
			o.id = "R" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId();
			o.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
			o.user = u;
			o.amount = amount;
			orders.put(o.id, o);
			Map<String, Object> r = ok("");
			r.putAll(m("inputCharset", "1", "pageUrl", RETURN_PAGE, "bgUrl", BASE + "/invest/mobile_se/rechargeNotify.action", "version", "mobile1.0",
					"language", "1", "signType", "4", "merchantAcctId", MERCHANT, "payerIdType", "3", "payerId", u.uid, "orderId", o.id,
					"orderAmount", String.valueOf(amount), "orderTime", o.time, "payType", "21", "redoFlag", "1", "signMsg", sign(o)));
			return r;
		}
		case "confirmName": {
			String name = p.get("raleName"), id = p.containsKey("idCard") ? p.get("idCard") : p.get("IdCard");
			if (!u.realName.isEmpty()) return fail("您已通过实名认证");
			if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return fail("请输入中文名称");
			if (id == null || !id.matches("\\d{17}[\\dXx]|\\d{15}")) return fail("请输入正确的身份证号");
			if (users.stream().anyMatch(x -> x.idCard.equalsIgnoreCase(id))) return fail("该身份证已被认证");
			u.realName = name;
			u.idCard = id.toUpperCase(Locale.ROOT);
			msg(u, "实名认证", "您已通过实名认证");
			return ok("实名认证成功");
		}
		case "toAutoConfigPage": {
			@SuppressWarnings("unchecked") Map<String, Object> ab = (Map<String, Object>) cat.get("autoBid");
			Map<String, Object> r = ok("");
			r.putAll(m("isUsed", Integer.parseInt(u.autoBid.getOrDefault("isUsed", "0")), "amount", y(u.avail), "dueTimeArr", ab.get("dueTimeArr"),
					"rateArr", ab.get("rateArr")));
			for (String k : new String[] {"validityTime", "totalAmount", "singleAmount", "minDueTime", "maxDueTime", "minRatePy", "maxRatePy"})
				r.put(k, u.autoBid.getOrDefault(k, ""));
			return r;
		}
		case "updateAutoConfig": {
			String used = p.getOrDefault("isUsed", "0");
			if (!used.matches("[01]")) return fail("设置失败");
			if (used.equals("1")) {
				if (empty(p.get("validityTime")) || LocalDate.parse(p.get("validityTime").trim()).isBefore(LocalDate.now())) return fail("选择时间错误");
				double total = Double.parseDouble(p.getOrDefault("totalAmount", "").trim()), single = Double.parseDouble(p.getOrDefault("singleAmount", "").trim());
				if (total < 100 || single < 100 || single > total) return fail("投资金额设置错误");
				if (Double.parseDouble(p.get("minDueTime")) > Double.parseDouble(p.get("maxDueTime"))
						|| Double.parseDouble(p.get("minRatePy")) > Double.parseDouble(p.get("maxRatePy"))) return fail("期限或利率范围错误");
			}
			for (String k : new String[] {"isUsed", "validityTime", "totalAmount", "singleAmount", "minDueTime", "maxDueTime", "minRatePy", "maxRatePy"})
				if (p.containsKey(k)) u.autoBid.put(k, p.get(k));
			Map<String, Object> r = ok("设置成功");
			r.put("isUsed", Integer.parseInt(used));
			return r;
		}
		case "getttyamount": {
			Map<String, Object> r = ok("");
			r.putAll(m("tty_amount", y(u.ttyAmt), "tty_flag", tty.remaining() > 0 ? 1 : 0, "tty_today_income", y(u.ttyToday),
					"tty_total_income", y(u.ttyIncome), "tty_total_back_amt", y(u.ttyBack), "tty_total_invest_amt", y(u.ttyInvested)));
			return r;
		}
		case "buyTTY": {
			long amount = fen(p.get("payAmount"));
			if (tty.objStatus() == 0) return fail("天天盈尚未开放");
			if (amount < 10000) return fail("投资金额必须大于100");
			if (amount > u.avail) return fail("投资金额不能大于账户剩余金额");
			if (amount > tty.remaining()) return fail("投资金额不能大于项目剩余金额");
			u.avail -= amount;
			if (u.ttyDate == null) u.ttyDate = LocalDate.now();
			if (u.ttyFirst == null) u.ttyFirst = LocalDate.now();
			u.ttyAmt += amount;
			u.ttyInvested += amount;
			tty.invested += amount;
			Inv i = new Inv();
			i.id = nextId();
			i.user = u;
			i.project = tty;
			i.amount = amount;
			i.time = LocalDateTime.now();
			tty.invs.add(i);
			tx(u, "投资" + tty.name, amount, false);
			msg(u, "投资成功", "您已成功投资" + tty.name + y(amount) + "元");
			return ok("投资成功");
		}
		case "ttygetback": {
			long amount = fen(p.get("payAmount"));
			if (amount <= 0) return fail("赎回金额不能为0元");
			if (amount > u.ttyAmt) return fail("赎回金额不能大于可赎回金额");
			u.ttyAmt -= amount;
			u.ttyBack += amount;
			u.avail += amount;
			tx(u, tty.name + "赎回", amount, true);
			msg(u, "赎回成功", "您已赎回" + tty.name + y(amount) + "元");
			return ok("赎回成功");
		}
		case "updatePic": {
			byte[] image = files.get("image");
			if (image == null || image.length == 0) return fail("请选择图片");
			String path = "/invest/upload/" + u.uid + "-" + nextId() + ".png";
			uploads.put(path, image);
			u.avatar = BASE + path;
			Map<String, Object> r = ok("上传成功");
			r.putAll(m("url", u.avatar, "uid", u.uid));
			return r;
		}
		default:
			return null;
		}
	}

	private Map<String, Object> buyFail(int code, String desc) {
		return m("result", "1", "tip", desc, "error_code", code, "error_desc", desc);
	}

	private Map<String, Object> buy(User u, Map<String, String> p) {
		Project pr = projects.get(p.get("projNo"));
		if (pr == null || empty(p.get("payAmount"))) return buyFail(1, "参数错误");
		long amount;
		try {
			amount = fen(p.get("payAmount"));
		} catch (NumberFormatException e) {
			return buyFail(6, "投资金额必须为数字");
		}
		int st = pr.objStatus();
		if (st == 0) return buyFail(10, "标的未到加入期");
		if (st >= 3) return buyFail(4, "项目加入期已结束");
		if (pr.remaining() == 0) return buyFail(8, "标的余额为0");
		if (amount <= 0 || amount > pr.max || (pr.remaining() >= pr.min ? amount < pr.min : amount != pr.remaining())) return buyFail(7, "投资金额错误");
		if (amount > pr.remaining()) return buyFail(2, "标的余额不足");
		if (pr.newOnly == 1 && !invsOf(u).isEmpty()) return buyFail(17, "只有新手才可参与投资");
		if (pr.newOnly == 1 && amount > 5000000) return buyFail(18, "新手标的限投50000元");
		boolean haveReferee = "1".equals(p.get("haveReferee"));
		String refMobile = p.getOrDefault("refereeMobile", "").trim();
		User referee = u.referrer;
		if (haveReferee) {
			if (refMobile.isEmpty()) return buyFail(12, "好友手机号码不能为空");
			if (!PHONE.matcher(refMobile).matches()) return buyFail(14, "手机号格式错误");
			if (refMobile.equals(u.mobile)) return buyFail(15, "不能填写自己注册用的手机号");
			referee = byMobile(refMobile);
			if (referee == null) return buyFail(11, "推荐好友的手机号未注册");
			if (pr.invs.stream().anyMatch(i -> i.user == u && refMobile.equals(i.referee))) return buyFail(16, "此标的您已经推荐过该好友");
		}
		// Red packets pay their rate of the amount, then commission, then the available balance.
		long need = amount;
		long[] takes = new long[u.packets.size()];
		for (int k = 0; k < takes.length; k++) {
			Packet pk = u.packets.get(k);
			takes[k] = Math.min(need, Math.min(pk.avail, Math.round(amount * pk.rate)));
			need -= takes[k];
		}
		long fromCommission = Math.min(need, u.commission);
		need -= fromCommission;
		if (need > u.avail) return buyFail(3, "账户余额不足");
		Inv i = new Inv();
		i.id = "T" + nextId();
		i.user = u;
		i.project = pr;
		i.amount = amount;
		i.time = LocalDateTime.now().withNano(0);
		i.referee = haveReferee ? refMobile : null;
		i.addRate = haveReferee ? num(cat, "refereeAddRate", 0) : 0;
		for (int k = 0; k < takes.length; k++) {
			Packet pk = u.packets.get(k);
			if (takes[k] == 0) continue;
			pk.avail -= takes[k];
			pk.used += takes[k];
			u.packetUses.add(m("packetId", pk.id, "packetType", pk.type, "projectNo", pr.no, "amount", takes[k] / 100.0, "createdOn", now(), "hisType", 3));
		}
		if (fromCommission > 0) {
			u.commission -= fromCommission;
			u.commissionUsed += fromCommission;
			u.commissionUses.add(m("projectNo", pr.no, "time", now(), "amount", y(fromCommission), "hisType", 3));
		}
		u.avail -= need;
		pr.invested += amount;
		pr.invs.add(i);
		invs.add(i);
		long interest = Math.round(amount * i.rate() / 1200);
		for (int k = 1; k <= pr.months; k++) {
			Plan pl = new Plan();
			pl.id = Integer.parseInt(nextId());
			pl.date = i.time.toLocalDate().plusMonths(k);
			pl.interest = interest;
			pl.amount = k == pr.months ? amount + interest : interest;
			pl.status = k == pr.months ? "金额" : "利息";
			i.plans.add(pl);
		}
		tx(u, "投资项目" + pr.no, need, false);
		msg(u, "投资成功", "您已成功投资项目" + pr.no + "，金额" + y(amount) + "元");
		if (referee != null) {
			long rec = Math.round(amount * num(cat, "referralRate", 0));
			referee.commission += rec;
			referee.commissionLog.add(m("invAmount", y(amount), "invTime", i.time.format(TIME), "recAmount", y(rec), "status", "已发放"));
			msg(referee, "推荐奖励", "您推荐的好友" + u.nick + "投资" + y(amount) + "元，您获得佣金" + y(rec) + "元");
		}
		return m("result", "0", "tip", "投资成功", "error_code", 0, "trans_id", i.id, "bindEmail", u.email, "balance", y(pr.remaining()),
				"minAmount", y(pr.min), "maxAmount", y(pr.max), "multipleLimit", "1.00", "proj_no", pr.no);
	}

	private Map<String, Object> investing(User u, String transid) {
		Inv i = invsOf(u).stream().filter(x -> x.id.equals(transid)).findFirst().orElse(null);
		if (i == null) return fail("投资记录不存在");
		long got = i.plans.stream().filter(x -> x.paid).mapToLong(x -> x.amount).sum();
		long all = i.plans.stream().mapToLong(x -> x.amount).sum();
		Plan next = i.plans.stream().filter(x -> !x.paid).findFirst().orElse(null);
		int status = i.done() ? 2 : i.project.objStatus() == 1 ? 0 : 1;
		String statusText = new String[] {"加入中", "锁定中", "已完成"}[status];
		Map<String, Object> r = ok("");
		r.putAll(m("investName", i.project.name, "name", i.project.no, "amount", y(i.amount), "rate", String.format(Locale.ROOT, "%.2f", i.rate()),
				"pastRate", i.rate(), "investReturnSum", y(got), "leftInvestReturnSum", y(all - got), "totalInvestReturnSum", y(all),
				"nextReturnTime", next == null ? "" : next.date.toString(), "status", status, "dueTime", i.project.months,
				"invest", m("01_项目名称", i.project.name, "02_项目编号", i.project.no, "03_投资金额", y(i.amount) + "元",
						"04_年化收益", String.format(Locale.ROOT, "%.2f", i.rate()) + "%", "05_投资期限", i.project.months + "个月",
						"06_投资时间", i.time.format(TIME), "07_到期日期", i.end().toString(), "08_状态", statusText),
				"amountdetail", m("01_已收本息", y(got) + "元", "02_待收本息", y(all - got) + "元",
						"03_下次回款日", next == null ? "无" : next.date.toString())));
		return r;
	}

	private String sign(Order o) {
		return md5(MERCHANT + o.id + o.amount + o.time + MERCHANT_KEY);
	}

	/** The payment gateway's confirmation: credits the order once. */
	boolean payOrder(String orderId) {
		Order o = orders.get(orderId);
		if (o == null || o.paid) return false;
		o.paid = true;
		o.user.avail += o.amount;
		tx(o.user, "充值", o.amount, true);
		msg(o.user, "充值成功", "您已成功充值" + y(o.amount) + "元");
		return true;
	}

	/** For test code only: the latest version the catalogue reports (checkversion). */
	void setVersion(String version, int forceUpdate) {
		cast(cat.get("version")).put("version", version);
		cast(cat.get("version")).put("forceUpdate", forceUpdate);
	}

	/** For test code only: the user type of a registered phone (9 = a sales user); false for an unknown phone. */
	boolean setUserType(String mobile, int type) {
		User u = byMobile(mobile);
		if (u == null) return false;
		u.userType = type;
		return true;
	}

	// ---------------------------------------------------------------- pages

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static Reply html(String title, String body, String refresh) {
		return reply("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
				+ (refresh == null ? "" : "<meta http-equiv=\"refresh\" content=\"2;url=" + esc(refresh) + "\">")
				+ "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
	}

	private String text(String key) {
		@SuppressWarnings("unchecked") Map<String, Object> pages = (Map<String, Object>) cat.get("pages");
		return str(pages, key, null);
	}

	private Reply page(String method, String path, Map<String, String> p) {
		String lower = path.toLowerCase(Locale.ROOT);
		if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
			Reply r = new Reply();
			r.type = "image/png";
			r.body = uploads.getOrDefault(path, Server.PLACEHOLDER_PNG);
			return r;
		}
		switch (path) {
		case "/invest/help/mobileRegisterAgreement.action": {
			String t = text("agreement" + p.get("type"));
			return t == null ? notFound() : html("1".equals(p.get("type")) ? "会员服务协议" : "收费规则", "<p>" + esc(t) + "</p>", null);
		}
		case "/invest/invest/investingAgreementMobile.action": {
			String no = p.getOrDefault("projNo", "");
			Project pr = projects.get(no);
			return html(pr == null ? "天天盈服务协议" : pr.agreementName, "<p>" + esc(text("investAgreement").replace("{projNo}", no)) + "</p>", null);
		}
		case "/invest/invest/investingTTYAgreement.action":
			return html("天天盈转让协议", "<p>" + esc(text("ttyAgreement")) + "</p>", null);
		case "/invest/help/aboutPhone.action": {
			String t = text(p.getOrDefault("type", ""));
			return t == null ? notFound() : html("关于我们", "<p>" + esc(t) + "</p>", null);
		}
		case "/invest/help/questionDetail.action":
			for (Object o : (List<?>) cat.get("faq")) {
				@SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) o;
				if (q.get("qid").equals(p.get("questionid"))) return html(str(q, "qtitle", ""), "<p>" + esc(str(q, "answer", "")) + "</p>", null);
			}
			return notFound();
		case "/invest/invest/invest_tty_detail.action":
			return html(tty.name, "<p>年化收益 " + tty.rate + "%，" + esc(tty.due) + "，" + esc(tty.forText) + "。剩余可投 " + y(tty.remaining()) + " 元。</p>", null);
		case "/invest/invest/projectDetail.action": {
			Project pr = projects.get(p.get("projNo"));
			return pr == null ? notFound() : html(pr.name + pr.no, "<p>年化收益 " + pr.rate + "%，期限 " + pr.months + " 个月，融资总额 " + y(pr.total)
					+ " 元，剩余 " + y(pr.remaining()) + " 元，进度 " + pr.progress() + "%。</p>", null);
		}
		case "/invest/register.action": {
			User ref = byMobile(p.getOrDefault("recommend", ""));
			return html("注册", "<p>" + (ref == null ? "" : esc(ref.nick) + " 邀请您注册。") + "下载客户端，注册时填写推荐人手机号即可获得奖励。</p>", null);
		}
		case "/invest/download.action":
			return html("下载客户端", "<p>当前最新版本：" + esc(str(cast(cat.get("version")), "version", "")) + "</p>", null);
		case "/invest/qrlogin.action": {
			String code = p.get("uuid");
			Object[] s = code == null ? null : qr.get(code);
			if (s == null) {
				StringBuilder b = new StringBuilder();
				while (b.length() < 17) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
				code = b.toString();
				qr.put(code, new Object[] {0, null});
				s = qr.get(code);
			}
			String link = BASE + "/invest/qrlogin.action?uuid=" + code;
			String state = (int) s[0] == 0 ? "请使用客户端扫描二维码登录" : (int) s[0] == 1 ? "已扫描，请在客户端确认" : "已登录：" + esc(((User) s[1]).nick);
			return html("扫码登录", "<p>二维码内容：<code id=\"qr\">" + esc(link) + "</code></p><p id=\"state\">" + state + "</p>",
					(int) s[0] == 2 ? null : link);
		}
		case "/mobilegateway/recvMerchantInfoAction.htm":
		case "/mobilegateway/order.htm": {
			Order o = orders.get(p.get("orderId"));
			if (o == null || (path.endsWith("Action.htm") && !(String.valueOf(o.amount).equals(p.get("orderAmount"))
					&& MERCHANT.equals(p.get("merchantAcctId")) && sign(o).equals(p.get("signMsg")))))
				return html("支付网关", "<p>订单信息有误</p>", null);
			if (o.paid) {
				Reply r = new Reply();
				r.status = 302;
				r.location = RETURN_PAGE + "?orderId=" + o.id;
				r.body = new byte[0];
				return r;
			}
			// This page only waits and reloads every two seconds until payOrder marks the order
			// paid, and then redirects to RETURN_PAGE; unlike a real payment gateway page, it
			// takes no payment itself.
			return html("支付网关", "<p>订单号：" + esc(o.id) + "</p><p>金额：" + y(o.amount) + " 元</p><p>等待支付……</p>",
					"/mobilegateway/order.htm?orderId=" + o.id);
		}
		case "/live800/chatClient/chatbox.jsp":
			return html("在线客服", "<p>您好，客服人员暂时不在线。请在常见问题中查找答案，或拨打客服电话。</p>", null);
		default:
			if (path.startsWith("/h5/invest/")) {
				String t = text(path.substring("/h5/invest/".length()));
				if (t != null) return html("活动", "<p>" + esc(t) + "</p>", null);
			}
			return notFound();
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}
}
