// The stub server replacing the app's REST server (and the cdn.example host of the ledger icon
// list) in tests and in the start command: every endpoint of ApiService on in-memory data per user,
// answered in the app's envelope {success, message, data}; errors as HTTP 4xx with a body that
// io.solvario.network.ApiException reads (metadata.REASON). "Today" is Joda's clock, as in the app.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

object StubServer {
    const val PORT = 18080
    /** Entries per page of GET ledger?page=n. */
    const val LEDGER_PAGE_SIZE = 20
    private const val OUTLAY = 1
    private const val INCOME = 0
    private const val STARTED = "stubserver.started"

    private class Fail(val status: Int, message: String) : Exception(message)

    private class User(val id: Int) {
        val accounts = mutableListOf<Account>()
        val ledgers = mutableListOf<Ledger>()
        val plans = mutableListOf<Plan>()
        val likes = mutableSetOf<Int>()
        val dislikes = mutableSetOf<Int>()
    }

    private class Account(val id: Int, val created: String, var name: String, var icon: String, var note: String, var amount: BigDecimal)
    private class Ledger(val id: Int, var kind: Int, var assetsId: String, var name: String, var icon: String, var date: LocalDate, var amount: BigDecimal, var note: String)
    private class Punch(val id: Int, val date: LocalDate, val created: String, val repair: Boolean)
    private class Plan(val id: Int, val user: Int, val created: String, var title: String, var icon: String, val begin: LocalDate, val end: LocalDate, val total: BigDecimal, var rank: Boolean) {
        val punches = mutableListOf<Punch>()
    }

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val users = mutableMapOf<Int, User>()
    private val codes = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, User>()
    private var lastId = 0
    private var started = false

    private val dataDir: File by lazy {
        generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/server/data") }
            .firstOrNull { it.isDirectory } ?: error("stubs/server/data not found from ${File("").absolutePath}")
    }

    /**
     * Starts the API on 127.0.0.1:18080 and, given -Dstub.keystore, HTTPS for cdn.example on 443.
     * Once per JVM: a copy of this class in another class loader (a Robolectric sandbox) skips it.
     */
    @Synchronized
    fun start() {
        if (started || System.getProperty(STARTED) != null) return
        val api = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0)
        api.createContext("/") { handle(it) }
        val cdn = System.getProperty("stub.keystore")?.let { cdn(it) }
        // Started from a daemon thread: the servers' threads inherit it and never keep the JVM alive.
        Thread { api.start(); cdn?.start() }.apply { isDaemon = true; start(); join() }
        started = true
        System.setProperty(STARTED, "true")
    }

    private fun cdn(store: String): HttpsServer {
        val pass = "changeit".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { File(store).inputStream().use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pass) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { ex ->
                if (ex.requestMethod == "GET" && ex.requestURI.path == "/pocketbook/ledger/ledgers.json") {
                    send(ex, 200, File(dataDir, "ledgers.json").readBytes())
                } else send(ex, 404, gson.toJson(failure(404, "not found")).toByteArray())
            }
        }
    }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val form = if (ex.requestMethod == "POST" || ex.requestMethod == "PUT") ex.requestBody.readBytes().toString(Charsets.UTF_8) else ""
            val params = parse(ex.requestURI.rawQuery) + parse(form)
            val path = ex.requestURI.path.split('/').filter { it.isNotEmpty() }
            val data = synchronized(this) { route(ex.requestMethod, path, params, ex.requestHeaders.getFirst("Authorization")) }
            200 to mapOf("success" to true, "message" to "ok", "data" to data)
        } catch (e: Fail) {
            e.status to failure(e.status, e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to failure(500, e.toString())
        }
        send(ex, status, gson.toJson(body).toByteArray())
    }

    private fun failure(status: Int, message: String?) =
        mapOf("success" to false, "message" to message, "data" to null, "code" to status, "metadata" to mapOf("REASON" to message))

    private fun send(ex: HttpExchange, status: Int, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun parse(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private val words = setOf("auth", "user", "assets_icons", "assets", "ledger", "stat", "plan_icons", "plans", "punch", "repair", "rank", "my", "liker")

    private fun route(method: String, path: List<String>, f: Map<String, String>, auth: String?): Any? {
        val key = method + " " + path.joinToString("/") { if (it in words) it else "*" }
        val a = path.filter { it !in words }
        if (key == "POST auth/*") return login(req(f, "authorization_code"))
        val u = tokens[auth?.removePrefix("Bearer ")?.trim()] ?: throw Fail(401, "请先登录")
        return when (key) {
            "GET user" -> mapOf("id" to u.id, "nickname" to "用户${u.id}")
            "DELETE user" -> { deleteUser(u); "ok" }
            "GET assets_icons" -> dataFile("assets_icons.json")
            "GET assets" -> u.accounts.map { accountJson(u, it) }
            "POST assets" -> accountJson(u, saveAccount(u, null, f))
            "PUT assets/*" -> accountJson(u, saveAccount(u, account(u, a[0]), f))
            "DELETE assets/*" -> { u.accounts.remove(account(u, a[0])); "ok" }
            "GET ledger" -> ledgers(u, f).map(::ledgerJson)
            "POST ledger" -> ledgerJson(saveLedger(u, null, f))
            "PUT ledger/*" -> ledgerJson(saveLedger(u, ledger(u, a[0]), f))
            "DELETE ledger/*" -> { u.ledgers.remove(ledger(u, a[0])); "ok" }
            "GET ledger/stat" -> ledgerStat(u)
            "GET plan_icons" -> dataFile("plan_icons.json")
            "GET plans" -> u.plans.sortedByDescending { it.id }.map(::planJson)
            "POST plans" -> planJson(addPlan(u, f))
            "GET plans/*" -> planJson(plan(u, a[0]))
            "PUT plans/*" -> plan(u, a[0]).apply {
                title = req(f, "title"); icon = f["icon_url"] ?: icon; rank = f["is_rank"] == "true"
            }.let(::planJson)
            "DELETE plans/*" -> plan(u, a[0]).also { u.plans.remove(it); forgetPlans(listOf(it)) }.let(::planJson)
            "POST plans/*/punch" -> planJson(punch(plan(u, a[0]), req(f, "date"), repair = false))
            "POST plans/*/repair/punch" -> planJson(punch(plan(u, a[0]), req(f, "date"), repair = true))
            "GET plans/*/punch" -> plan(u, a[0]).let { p -> p.punches.sortedBy { it.date }.map { punchJson(p, it) } }
            "DELETE plans/*/punch/*" -> plan(u, a[0]).let { p ->
                p.punches.remove(p.punches.find { "${it.id}" == a[1] } ?: throw Fail(404, "打卡记录不存在")); "ok"
            }
            "GET rank/plans/*" -> rank(a[0].toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw Fail(404, "排行类型不存在"))
            "GET plans/my/liker" -> mapOf("liker" to u.likes.sorted(), "dis_liker" to u.dislikes.sorted())
            "POST plans/liker" -> like(u, f)
            "GET plans/stat" -> u.plans.let { ps ->
                mapOf("total_plan" to str(ps.sumOf { it.total }), "total_punch" to str(ps.sumOf { saved(it) }))
            }
            else -> throw Fail(404, "接口不存在: $method /${path.joinToString("/")}")
        }
    }

    // ---- users ----

    private fun login(code: String): Any {
        val u = codes.getOrPut(code) {
            User(++lastId).also { u ->
                users[u.id] = u
                val icon = dataFile("assets_icons.json").asJsonArray.firstOrNull()?.asJsonObject?.get("image_url")?.asString ?: ""
                u.accounts += Account(++lastId, now(), "默认账户", icon, "", BigDecimal.ZERO)
            }
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = u
        return mapOf("token" to token)
    }

    private fun deleteUser(u: User) {
        forgetPlans(u.plans)
        users.remove(u.id)
        codes.values.removeIf { it === u }
        tokens.values.removeIf { it === u }
    }

    /** Drops the likes and dislikes of deleted plans. */
    private fun forgetPlans(plans: List<Plan>) = users.values.forEach { o ->
        plans.forEach { o.likes -= it.id; o.dislikes -= it.id }
    }

    // ---- asset accounts ----

    private fun account(u: User, id: String) = u.accounts.find { "${it.id}" == id } ?: throw Fail(404, "资产账户不存在")

    private fun saveAccount(u: User, old: Account?, f: Map<String, String>): Account {
        val name = req(f, "name")
        val amount = num(f, "amount")
        val acc = old ?: Account(++lastId, now(), name, "", "", amount).also { u.accounts += it }
        return acc.apply { this.name = name; icon = f["icon_url"].orEmpty(); note = f["note"].orEmpty(); this.amount = amount }
    }

    private fun accountJson(u: User, a: Account): Map<String, Any?> {
        val booked = u.ledgers.filter { it.assetsId == "${a.id}" }
        return mapOf(
            "id" to "${a.id}", "user_id" to u.id, "name" to a.name, "icon_url" to a.icon, "note" to a.note,
            "amount" to a.amount.toInt(), "created_at" to a.created, "sequence" to u.accounts.indexOf(a) + 1,
            "cumulative_income" to booked.filter { it.kind == INCOME }.sumOf { it.amount }.toInt(),
            "cumulative_outlay" to booked.filter { it.kind == OUTLAY }.sumOf { it.amount }.toInt()
        )
    }

    // ---- ledger ----

    private fun ledger(u: User, id: String) = u.ledgers.find { "${it.id}" == id } ?: throw Fail(404, "账单不存在")

    /** Newest first; by from_date..finish_date (inclusive) when given, else the page (1-based). */
    private fun ledgers(u: User, f: Map<String, String>): List<Ledger> {
        val all = u.ledgers.sortedWith(compareByDescending<Ledger> { it.date }.thenByDescending { it.id })
        if (f.containsKey("from_date") || f.containsKey("finish_date")) {
            val from = date(req(f, "from_date"))
            val to = date(req(f, "finish_date"))
            return all.filter { it.date in from..to }
        }
        val page = (f["page"] ?: "1").toIntOrNull()?.takeIf { it > 0 } ?: throw Fail(400, "页码错误")
        return all.drop((page - 1) * LEDGER_PAGE_SIZE).take(LEDGER_PAGE_SIZE)
    }

    private fun saveLedger(u: User, old: Ledger?, f: Map<String, String>): Ledger {
        val kind = req(f, "kind").toIntOrNull()?.takeIf { it == OUTLAY || it == INCOME } ?: throw Fail(400, "账单类型错误")
        val amount = num(f, "amount").takeIf { it.signum() > 0 } ?: throw Fail(400, "金额必须大于0")
        val assetsId = f["assets_id"].orEmpty()
        if (assetsId.isNotEmpty()) account(u, assetsId)
        val name = req(f, "name")
        val day = date(req(f, "date"))
        val l = old ?: Ledger(++lastId, kind, assetsId, name, "", day, amount, "").also { u.ledgers += it }
        return l.apply {
            this.kind = kind; this.assetsId = assetsId; this.name = name; icon = f["icon_url"].orEmpty()
            date = day; this.amount = amount; note = f["note"].orEmpty()
        }
    }

    private fun ledgerJson(l: Ledger) = mapOf(
        "id" to l.id, "kind" to l.kind, "amount" to l.amount.toDouble(), "name" to l.name, "note" to l.note,
        "icon_url" to l.icon, "date" to "${l.date}", "assets_id" to l.assetsId
    )

    /** All-time totals; the *_range fields are the number of entries of each kind. */
    private fun ledgerStat(u: User): Map<String, Any> {
        val (outlay, income) = u.ledgers.partition { it.kind == OUTLAY }
        return mapOf(
            "total_income" to income.sumOf { it.amount }.toDouble(), "total_income_range" to income.size,
            "total_outlay" to outlay.sumOf { it.amount }.toDouble(), "total_outlay_range" to outlay.size
        )
    }

    // ---- plans ----

    private fun plan(u: User, id: String) = u.plans.find { "${it.id}" == id } ?: throw Fail(404, "计划不存在")

    private fun addPlan(u: User, f: Map<String, String>): Plan {
        val title = req(f, "title")
        val total = num(f, "total_amount").takeIf { it.signum() > 0 } ?: throw Fail(400, "金额必须大于0")
        val begin = date(req(f, "begin_at"))
        val end = date(req(f, "end_at"))
        if (end < begin) throw Fail(400, "结束日期不能早于开始日期")
        return Plan(++lastId, u.id, now(), title, f["icon_url"].orEmpty(), begin, end, total, f["is_rank"] == "true").also { u.plans += it }
    }

    private fun punch(p: Plan, day: String, repair: Boolean): Plan {
        val d = date(day)
        val today = LocalDate.now()
        if (d > today) throw Fail(400, "还未到打卡日期")
        if (repair && d == today) throw Fail(400, "补签只能选择今天以前的日期")
        if (p.punches.any { it.date == d }) throw Fail(400, "该日期已打卡")
        p.punches += Punch(++lastId, d, now(), repair)
        return p
    }

    /** One punch a day from begin_at to end_at inclusive. */
    private fun totalDays(p: Plan) = Days.daysBetween(p.begin, p.end).days + 1

    /** As the app computes it: total_amount / total_punch * punch_times, cut to two decimals. */
    private fun saved(p: Plan): BigDecimal = p.total.divide(totalDays(p).toBigDecimal(), 10, RoundingMode.HALF_UP)
        .multiply(p.punches.size.toBigDecimal()).setScale(2, RoundingMode.DOWN)

    private fun likes(planId: Int, kind: Int) = users.values.count { planId in (if (kind == 1) it.likes else it.dislikes) }

    private fun planJson(p: Plan) = mapOf(
        "id" to "${p.id}", "created_at" to p.created, "user_id" to "${p.user}", "icon_url" to p.icon, "title" to p.title,
        "begin_at" to "${p.begin}", "end_at" to "${p.end}", "amount" to str(saved(p)), "total_amount" to str(p.total),
        "punch_times" to "${p.punches.size}", "last_punch_date" to p.punches.maxOfOrNull { it.date }?.toString(),
        "total_punch" to "${totalDays(p)}", "liker" to likes(p.id, 1), "dis_likers" to likes(p.id, 2), "is_rank" to p.rank
    )

    private fun punchJson(p: Plan, x: Punch) = mapOf(
        "id" to "${x.id}", "plan_id" to "${p.id}", "punch" to true, "date" to "${x.date}", "created_at" to x.created,
        "is_repair_punch" to if (x.repair) 1 else 0
    )

    // ---- ranking and likes ----

    /** Kind 1: days punched in a row up to today (or yesterday while today is open). */
    private fun streak(p: Plan, today: LocalDate): Int {
        val days = p.punches.map { it.date }.toSet()
        var d = if (today in days) today else today.minusDays(1)
        var n = 0
        while (d in days) { n++; d = d.minusDays(1) }
        return n
    }

    /** Kind 2: the plan's days before today that have no punch. */
    private fun missed(p: Plan, today: LocalDate): Int {
        val last = minOf(p.end, today.minusDays(1))
        if (last < p.begin) return 0
        return Days.daysBetween(p.begin, last).days + 1 - p.punches.count { it.date in p.begin..last }
    }

    /** The plans with is_rank of all users, by the kind's measure, highest first; count = likes (1) or dislikes (2). */
    private fun rank(kind: Int): List<Map<String, Any?>> {
        val today = LocalDate.now()
        return users.values.flatMap { it.plans }.filter { it.rank }
            .map { it to if (kind == 1) streak(it, today) else missed(it, today) }
            .sortedWith(compareByDescending<Pair<Plan, Int>> { it.second }.thenBy { it.first.id })
            .map { (p, days) ->
                mapOf(
                    "id" to p.id, "user_id" to p.user, "title" to p.title, "icon_url" to p.icon,
                    "total_amount" to p.total.toInt(), "total_days" to totalDays(p), "punch_days" to days,
                    "remain_days" to maxOf(0, Days.daysBetween(maxOf(today, p.begin), p.end).days + 1),
                    "count" to likes(p.id, kind)
                )
            }
    }

    /** kind 1 like / kind 2 dislike of plan id by this user, set (liker=true) or cleared; the new count. */
    private fun like(u: User, f: Map<String, String>): Int {
        val kind = req(f, "kind").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw Fail(400, "类型错误")
        val id = req(f, "id").toIntOrNull()?.takeIf { id -> users.values.any { o -> o.plans.any { it.id == id } } }
            ?: throw Fail(404, "计划不存在")
        val set = if (kind == 1) u.likes else u.dislikes
        if (f["liker"] == "true") set += id else set -= id
        return likes(id, kind)
    }

    // ---- helpers ----

    private fun dataFile(name: String) = File(dataDir, name).reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }

    private fun now() = LocalDateTime.now().toString("yyyy-MM-dd'T'HH:mm:ss")

    private fun str(v: BigDecimal) = if (v.signum() == 0) "0" else v.stripTrailingZeros().toPlainString()

    private fun req(f: Map<String, String>, key: String) = f[key]?.takeIf { it.isNotBlank() } ?: throw Fail(400, "缺少参数: $key")

    private fun num(f: Map<String, String>, key: String) = req(f, key).trim().toBigDecimalOrNull() ?: throw Fail(400, "不是有效的数字: $key")

    /** yyyy-MM-dd, also unpadded (yyyy-M-d); a time part is ignored. */
    private fun date(s: String): LocalDate = try {
        val (y, m, d) = s.trim().substringBefore('T').substringBefore(' ').split('-').map { it.toInt() }
        LocalDate(y, m, d)
    } catch (e: Exception) {
        throw Fail(400, "日期格式错误: $s")
    }
}
