// Stands in for the maker's asset-management REST server, which the app is a client of and which
// cannot be had here. It serves the calls of the app's core/network *ControllerApi classes (see
// backend-contract.md) on 127.0.0.1, from an in-memory store loaded from backend-data.json at each
// start, computing every answer from that store. Tests: StubBackend.start() ... stop().
package com.example.rensarel.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

typealias Row = MutableMap<String, JsonElement>

private const val FULL_AUTH = "Full authentication is required to access this resource"
private const val C = "_c" // hidden key: the collection a row belongs to
private val HIDDEN = setOf(C, "pinCode")
private val SEARCHED = listOf(
    "catalogItemName", "name", "code", "inventoryNumber", "barcodeValue", "factoryNumber", "internalNumber",
    "lastname", "firstname", "patronymic", "accountingObjectName", "accountingObjectInventoryNumber",
)
private const val LOCATIONS = "workPlaces premises floors buildings"
private const val EMPLOYEES = "employees"

/** `xxxId` (minus From/To) -> the collections its `extendedXxx` object is looked up in. */
private val REFS = mapOf(
    "balanceUnit" to "balanceUnits", "structuralUnit" to "structuralUnits", "parent" to "structuralUnits",
    "plant" to "plants", "project" to "projects", "counterparty" to "counterparties",
    "equipmentType" to "equipmentTypes", "mol" to EMPLOYEES, "molReceiving" to EMPLOYEES,
    "exploiting" to EMPLOYEES, "employee" to EMPLOYEES, "location" to LOCATIONS, "building" to "buildings",
    "floor" to "floors", "premises" to "premises", "accountingObject" to "accountingObjects", "action" to "actions",
    "accountingObjectStatus" to "accountingObjectStatuses", "actionStatus" to "actionStatuses",
    "actionType" to "actionTypes", "inventoryState" to "inventoryStates", "inventoryType" to "inventoryTypes",
    "manualInputReason" to "manualInputReasons",
)

private class Fail(val status: Int, val body: JsonElement) : Exception()

private fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key as String to j(it.value) })
    is List<*> -> JsonArray(v.map(::j))
    else -> error("not JSON: $v")
}

private fun obj(vararg pairs: Pair<String, Any?>) = j(mapOf(*pairs)) as JsonObject
private fun err(code: String, message: String) = obj("errorCode" to code, "message" to message)
private fun Map<String, JsonElement>.s(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
private fun Map<String, JsonElement>.b(key: String) = (this[key] as? JsonPrimitive)?.booleanOrNull
private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

class StubBackend private constructor(port: Int) {
    /** The store, collection name -> rows, loaded fresh at each start; tests may read or change it. */
    val db: Map<String, MutableList<Row>> = Json.parseToJsonElement(
        StubBackend::class.java.getResource("/backend-data.json")!!.readText(),
    ).jsonObject.mapValues { (c, rows) ->
        rows.jsonArray.mapTo(mutableListOf()) { it.jsonObject.toMutableMap().apply { put(C, j(c)); putIfAbsent("deleted", j(false)) } }
    }
    private val tokens = mutableMapOf<String, Row>()
    private val blobs = mutableMapOf<String, ByteArray>()
    private var seq = 1000
    private var origin = ""
    private val routes = mutableListOf<Route>()
    private val executor = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    private class Route(val method: String, val path: List<String>, val open: Boolean, val handle: Call.(List<String>) -> Any)

    private inner class Call(val ex: HttpExchange) {
        val q: Map<String, List<String>> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .groupBy({ dec(it.substringBefore('=')) }, { dec(it.substringAfter('=', "")) })
        val body: ByteArray by lazy { ex.requestBody.readBytes() }
        val json: JsonObject by lazy { Json.parseToJsonElement(body.decodeToString()).jsonObject }
        var user: Row = mutableMapOf()
        fun p(name: String) = q[name]?.firstOrNull()
    }

    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    private fun on(spec: String, open: Boolean = false, handle: Call.(List<String>) -> Any) {
        val (method, path) = spec.split(' ')
        routes += Route(method, path.split('/'), open, handle)
    }

    private fun handle(ex: HttpExchange) {
        val (status, out) = try {
            synchronized(this) { route(ex) }
        } catch (f: Fail) {
            f.status to f.body
        } catch (e: Exception) {
            500 to err("INTERNAL", e.toString())
        }
        val bytes = if (out is Pair<*, *>) out.second as ByteArray else out.toString().toByteArray()
        ex.responseHeaders.set("Content-Type", if (out is Pair<*, *>) out.first as String else "application/json; charset=UTF-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Pair<Int, Any> {
        origin = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        val path = ex.requestURI.rawPath.trim('/').split('/').map(::dec)
        val route = routes.firstOrNull { r ->
            r.method == ex.requestMethod && r.path.size == path.size && r.path.indices.all { r.path[it] == "*" || r.path[it] == path[it] }
        } ?: throw Fail(404, err("NOT_FOUND", "Нет метода ${ex.requestMethod} ${path.joinToString("/")}"))
        val call = Call(ex)
        if (!route.open) {
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            call.user = tokens[token] ?: throw Fail(401, obj("error" to FULL_AUTH, "message" to "Требуется авторизация"))
        }
        return 200 to route.handle(call, path.filterIndexed { i, _ -> route.path[i] == "*" })
    }

    // ---- store helpers ----
    private fun rows(c: String) = db.getValue(c)
    private fun live(c: String) = rows(c).filter { it.b("deleted") != true }
    private fun find(id: String?, cs: String): Row? =
        cs.split(' ').firstNotNullOfOrNull { c -> live(c).find { it.s("id") == id } }
    private fun get(c: String, id: String?) = find(id, c) ?: throw Fail(404, err("NOT_FOUND", "Запись $id не найдена"))
    private fun item(row: Row?) = obj("value" to row?.let { view(it) })
    private fun newId(c: String) = "$c-${++seq}"

    /** Tree lineage: the row id and every ancestor id (structural units by parentId, locations by their parent level). */
    private fun lineage(id: String?): List<String> = generateSequence(find(id, "structuralUnits $LOCATIONS")) { r ->
        find(r.s("parentId") ?: r.s("premisesId") ?: r.s("floorId") ?: r.s("buildingId") ?: return@generateSequence null, "structuralUnits $LOCATIONS")
    }.mapNotNull { it.s("id") }.toList()

    /** Filter value forms: `X` (or `X,Y`), `!X` (not X), `<X` (X or below it), `%00` (no value). */
    private fun match(row: Row, field: String, v: String): Boolean {
        val value = row.s(field.removePrefix("<"))
        return when {
            v == "\u0000" -> value == null
            v.startsWith("!") -> value != v.drop(1)
            v.startsWith("<") || field.startsWith("<") -> v.removePrefix("<") in lineage(value)
            else -> value in v.split(',')
        }
    }

    private fun images(objectId: String?) =
        live("files").filter { it.s("objectId") == objectId }.sortedByDescending { it.b("mainImage") == true }

    private fun fileJson(f: Row, main: Boolean?): JsonObject {
        val url = "$origin/api/files/accounting-objects/${f.s("objectId")}/${f.s("id")}"
        return obj("id" to f.s("id"), "url" to url, "thumbnailUrl" to "$url?thumbnail=true", "mainImage" to main)
    }

    /** A row as the app reads it: hidden keys dropped, computed fields and `extendedXxx` objects added. */
    private fun view(r: Row, depth: Int = 2): JsonObject {
        val out = r.filterKeys { it !in HIDDEN }.toMutableMap()
        val id = r.s("id")
        fun count(c: String, key: String) = live(c).count { it.s(key) == id }
        when (r.s(C)) {
            "accountingObjects" -> images(id).firstOrNull()?.let { out["mainImageData"] = fileJson(it, null) }
            "structuralUnits" -> out["hasChildren"] = j(count("structuralUnits", "parentId") > 0)
            "buildings" -> out["hasFloor"] = j(count("floors", "buildingId") > 0)
            "floors" -> out["hasPremises"] = j(count("premises", "floorId") > 0)
            "premises" -> out["hasWorkplace"] = j(count("workPlaces", "premisesId") > 0)
            "actions" -> out["recordsCount"] = j(count("actionRecords", "actionId"))
            "inventories" -> stats(id).let { (found, new, notFound) ->
                out += mapOf("accountingObjectsCount" to j(found + notFound), "accountingObjectsFoundAndNewCount" to j(found + new), "remainsCount" to j(notFound))
            }
        }
        if (depth > 0) for ((key, v) in r) {
            val base = key.takeIf { it.endsWith("Id") }?.removeSuffix("Id") ?: continue
            val cs = REFS[base.removeSuffix("From").removeSuffix("To")] ?: continue
            val ref = find((v as? JsonPrimitive)?.content, cs) ?: continue
            out["extended" + base.replaceFirstChar(Char::uppercase) + if (base == "counterparty") "Dto" else ""] = view(ref, depth - 1)
        }
        return JsonObject(out)
    }

    private fun stats(inventoryId: String?): List<Int> {
        val st = live("inventoryRecords").filter { it.s("inventoryId") == inventoryId }.groupingBy { it.s("inventoryRecordStatusId") }.eachCount()
        return listOf("FOUND", "NEW", "NOT_FOUND").map { st[it] ?: 0 }
    }

    /** Search, filters, sort and paging over a collection, answered as a ListResponse. */
    private fun Call.page(c: String, filters: Map<String, String> = emptyMap(), keep: (Row) -> Boolean = { true }): JsonObject {
        var items = live(c).filter { r -> keep(r) && filters.all { (param, field) -> q[param].orEmpty().all { match(r, field, it) } } }.map { view(it) }
        p("searchQuery")?.trim()?.takeIf { it.isNotEmpty() }?.let { s ->
            items = items.filter { o ->
                listOfNotNull(o, o["extendedAccountingObject"] as? JsonObject).any { x -> SEARCHED.any { x.s(it)?.contains(s, ignoreCase = true) == true } }
            }
        }
        p("sort")?.split(',')?.let { sort ->
            val sorted = items.sortedWith(compareBy { (it.s(sort[0]) ?: it.s(sort[0] + "Id"))?.lowercase() })
            items = if (sort.getOrNull(1) == "desc") sorted.reversed() else sorted
        }
        val page = p("page")?.toInt() ?: 0
        val size = p("size")?.toInt() ?: items.size
        return obj("list" to items.drop(page * size).take(size), "page" to page, "size" to size, "total" to items.size)
    }

    /** Creates (old == null) or updates a row from a request body; `replace` keeps only server-owned fields of the old row. */
    private fun save(c: String, old: Row?, body: JsonObject, replace: Boolean = false): Row {
        val row = old ?: mutableMapOf(C to j(c), "id" to j(newId(c)), "deleted" to j(false), "dateInsert" to j(now())).also { rows(c) += it }
        if (replace) row.keys.retainAll(setOf(C, "id", "deleted", "version", "dateInsert", "creationDate", "code", "viewed", "completionDate"))
        body.forEach { (k, v) -> if (k != "id" && !k.startsWith("extended") && v !is JsonNull) row[k] = v }
        row["dateUpdate"] = j(now())
        row["version"] = j(((row["version"] as? JsonPrimitive)?.intOrNull ?: 0) + 1)
        return row
    }

    private fun set(c: String, id: String, vararg values: Pair<String, Any?>): JsonObject {
        val row = get(c, id)
        values.forEach { (k, v) -> if (v == null) row.remove(k) else row[k] = j(v) }
        return obj()
    }

    /** On COMPLETED, the action's objects move to its receiving side. */
    private fun complete(a: Row) {
        a["completionDate"] = j(now())
        val moves: Map<String, JsonElement?> = when (a.s("actionTypeId")) {
            "GIVE" -> mapOf("exploitingId" to a["molReceivingId"], "locationId" to a["locationToId"], "accountingObjectStatusId" to j("GIVEN"))
            "RETURN" -> mapOf("exploitingId" to JsonNull, "molId" to a["molReceivingId"], "locationId" to a["locationToId"], "accountingObjectStatusId" to j("AVAILABLE"))
            else -> listOf("molId" to "molId", "structuralUnitId" to "structuralUnitToId", "balanceUnitId" to "balanceUnitToId", "plantId" to "plantToId", "locationId" to "locationToId")
                .associate { (to, from) -> to to a[from] }
        }
        for (record in live("actionRecords").filter { it.s("actionId") == a.s("id") }) {
            val o = find(record.s("accountingObjectId"), "accountingObjects") ?: continue
            moves.forEach { (k, v) -> if (v is JsonNull) o.remove(k) else if (v != null) o[k] = v }
        }
    }

    private fun Call.signIn(activeDirectory: Boolean): JsonObject {
        val login = json.s("login")
        val u = live("users").find { it.s("login").equals(login, ignoreCase = true) && (it.b("activeDirectory") == true) == activeDirectory }
        if (u == null || u.s("password") != json.s("password")) throw Fail(401, err("BAD_CREDENTIALS", "Неверный логин или пароль"))
        if (activeDirectory) {
            val code = json.s("verificationCode")
            if (code.isNullOrBlank()) return obj("verificationCodeRequired" to true, "userLogin" to u.s("login"))
            if (code != u.s("verificationCode")) throw Fail(400, err("BAD_VERIFICATION_CODE", "Неверный код подтверждения"))
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = u
        return obj("accessToken" to token, "refreshToken" to UUID.randomUUID().toString(), "userLogin" to u.s("login"),
            "verificationCodeRequired" to false, "temporaryPassword" to (u.b("temporaryPassword") == true))
    }

    private fun Call.multipart(): Pair<String, ByteArray> {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").substringBefore(';').trim('"')
        val part = String(body, Charsets.ISO_8859_1).split(boundary).firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") }
            ?: throw Fail(400, err("NO_FILE", "Файл не передан"))
        val type = Regex("(?i)content-type:\\s*([^\\s;]+)").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: "image/jpeg"
        return type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    private fun png(rgb: String?): ByteArray {
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 48) for (y in 0 until 48) image.setRGB(x, y, (rgb ?: "888888").toInt(16))
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    init {
        // Session
        on("GET api/active-directory/use", open = true) { view(rows("activeDirectory").first(), 0) }
        on("POST api/auth/sign-in", open = true) { signIn(false) }
        on("POST api/auth/sign-in-from-active-directory", open = true) { signIn(true) }
        on("POST api/auth/send-verification-code-for-active-directory", open = true) { obj() }
        on("POST api/auth/invalidate-token", open = true) { obj("success" to (tokens.remove(json.s("token")) != null)) }
        on("POST api/auth/change-password") {
            if (user.s("password") != json.s("oldPassword")) throw Fail(400, err("BAD_PASSWORD", "Неверный текущий пароль"))
            user["password"] = j(json.s("newPassword"))
            user["temporaryPassword"] = j(false)
            obj()
        }
        on("GET api/security/permissions/my") {
            val permissions = user.getValue("permissions").jsonArray.map {
                val (model, action) = (it as JsonPrimitive).content.split(':')
                obj("id" to "perm-$model-$action", "deleted" to false, "model" to model, "action" to action)
            }
            obj("list" to permissions, "superuser" to false, "employee" to view(get(EMPLOYEES, user.s("employeeId")), 1),
                "person" to obj("unionUser" to obj("id" to user.s("id"), "deleted" to false, "login" to user.s("login"), "employeeId" to user.s("employeeId"))))
        }
        on("POST api/devices/push-token") { obj() }
        on("DELETE api/devices/push-token") { obj() }

        // Accounting objects
        val objectFilters = mapOf(
            "accountingObjectStatus" to "accountingObjectStatusId", "exploiting" to "exploitingId", "barcodeValue" to "barcodeValue",
            "balanceUnit" to "balanceUnitId", "structuralUnit" to "structuralUnitId", "plant" to "plantId", "location" to "<locationId",
            "mol" to "molId", "type" to "equipmentTypeId",
        )
        on("GET api/catalogs/accounting-objects") {
            page("accountingObjects", objectFilters) { p("writtenOff") != "false" || it.s("accountingObjectStatusId") != "WRITTEN_OFF" }
        }
        on("GET api/catalogs/employee-accounting-objects") {
            val me = user.s("employeeId")
            page("accountingObjects") { it.s("exploitingId") == me || it.s("molId") == me }
        }
        on("GET api/catalogs/accounting-objects/*") { (id) -> item(find(id, "accountingObjects")) }
        on("PUT api/catalogs/accounting-objects/*/comment") { (id) -> set("accountingObjects", id, "comment" to json.s("value")) }
        on("PUT api/catalogs/accounting-objects/*/barcode") { (id) -> set("accountingObjects", id, "barcodeValue" to json.s("value")) }
        for (flag in listOf("forWriteOff", "requiresRepair")) {
            val path = flag.replace(Regex("[A-Z]")) { "-" + it.value.lowercase() }
            on("PUT api/catalogs/accounting-objects/*/$path") { (id) -> set("accountingObjects", id, flag to (get("accountingObjects", id).b(flag) != true)) }
        }
        on("GET api/enums/accounting-object-statuses") { page("accountingObjectStatuses") }
        on("GET api/files/accounting-objects/*/metadata") { (id) ->
            JsonArray(images(id).mapIndexed { i, f -> JsonObject(fileJson(f, i == 0) + ("deleted" to j(false))) })
        }
        on("POST api/files/accounting-objects/*/upload") { (id) ->
            get("accountingObjects", id)
            val (type, bytes) = multipart()
            val file = save("files", null, obj("objectId" to id, "contentType" to type, "mainImage" to images(id).isEmpty()))
            file["id"] = j(newId("img") + if ("png" in type) ".png" else ".jpg")
            blobs[file.s("id")!!] = bytes
            fileJson(file, file.b("mainImage"))
        }
        on("DELETE api/files/accounting-objects/*/*") { (_, fileId) -> set("files", fileId, "deleted" to true) }
        on("GET api/files/accounting-objects/*/*", open = true) { (_, fileId) ->
            val f = get("files", fileId)
            (f.s("contentType") ?: "image/png") to (blobs[fileId] ?: png(f.s("color")))
        }

        // Catalogs
        val catalogs = mapOf(
            "balance-units" to "balanceUnits", "plants" to "plants", "projects" to "projects", "counterparties" to "counterparties",
            "equipment-types" to "equipmentTypes", "employees" to EMPLOYEES, "structural-units" to "structuralUnits",
            "buildings" to "buildings", "floors" to "floors", "premises" to "premises", "work-places" to "workPlaces",
        )
        val catalogFilters = mapOf(
            "employees" to mapOf("structuralUnit" to "structuralUnitId"),
            "structuralUnits" to mapOf("parent" to "parentId", "balanceUnit" to "balanceUnitId"),
            "floors" to mapOf("building" to "buildingId"), "premises" to mapOf("floor" to "floorId"),
            "workPlaces" to mapOf("premises" to "premisesId"),
        )
        for ((path, c) in catalogs) on("GET api/catalogs/$path") { page(c, catalogFilters[c].orEmpty()) }
        on("GET api/catalogs/employees/*") { (id) -> item(find(id, EMPLOYEES)) }
        for (path in listOf("structural-units", "buildings", "floors", "premises", "work-places")) {
            on("GET api/catalogs/$path/*") { (id) -> JsonObject(view(get(catalogs.getValue(path), id)) - "code") }
        }

        // Actions
        on("GET api/documents/actions") {
            val me = user.s("employeeId")
            page("actions", mapOf(
                "actionTypeId" to "actionTypeId", "mol" to "molId", "molReceiving" to "molReceivingId", "status" to "actionStatusId",
                "exploiting" to "exploitingId", "structuralUnitFrom" to "structuralUnitFromId", "balanceUnitFrom" to "balanceUnitFromId",
            )) { p("needConfirmation") != "true" || it.s("actionStatusId") == "WAITING_CONFIRMATION" && it.s("molReceivingId") == me }
        }
        on("GET api/documents/actions/*") { (id) -> item(find(id, "actions")) }
        on("POST api/documents/actions") {
            val a = save("actions", null, json)
            a.putIfAbsent("code", j("ДОК-$seq"))
            a.putIfAbsent("creationDate", a.getValue("dateInsert"))
            a.putIfAbsent("actionStatusId", j("CREATED"))
            a["viewed"] = j(true)
            item(a)
        }
        on("PUT api/documents/actions/*") { (id) -> item(save("actions", get("actions", id), json, replace = true)) }
        on("PUT api/documents/actions/*/mark-as-viewed") { (id) -> set("actions", id, "viewed" to true) }
        on("POST api/documents/actions/*/complete") { (id) ->
            val a = save("actions", get("actions", id), json, replace = true)
            if (a.s("actionStatusId") == "COMPLETED") complete(a)
            item(a)
        }
        on("GET api/enums/action-statuses") { page("actionStatuses") }
        on("GET api/settings/action-system-settings") { page("actionSystemSettings") }
        on("GET api/documents/action-records") { page("actionRecords", mapOf("action" to "actionId")) }
        on("POST api/documents/action-records") { item(save("actionRecords", null, json)) }
        on("PUT api/documents/action-records/*") { (id) -> item(save("actionRecords", find(id, "actionRecords"), json)) }
        on("DELETE api/documents/action-records/*") { (id) -> set("actionRecords", id, "deleted" to true) }
        on("POST api/catalogs/employee-pin-codes/validate") {
            val pin = find(json.s("employeeId"), EMPLOYEES)?.s("pinCode")
            val valid = pin != null && pin == json.s("pinCode")
            obj("valid" to valid, "message" to if (valid) null else "Неверный ПИН-код")
        }

        // Inventory
        on("GET api/documents/inventories") {
            page("inventories", mapOf("inventoryState" to "inventoryStateId", "inventoryType" to "inventoryTypeId"))
        }
        on("GET api/documents/inventories/*") { (id) -> item(find(id, "inventories")) }
        on("GET api/documents/inventories/*/accounting-objects-record-statuses") { (id) ->
            val (found, new, notFound) = stats(get("inventories", id).s("id"))
            obj("actualCount" to found + new, "newCount" to new, "byPlanCount" to found + notFound, "notFindRecordsCount" to notFound)
        }
        on("PUT api/documents/inventories/*/mark-as-viewed") { (id) -> set("inventories", id, "viewed" to true) }
        on("GET api/documents/inventory-records") { page("inventoryRecords", mapOf("inventory" to "inventoryId")) }
        // A record is matched by id, else by inventory and object, so local ids ("local-...") and "" upsert.
        fun upsert(body: JsonObject, id: String?) = save("inventoryRecords", find(id, "inventoryRecords")
            ?: find(body.s("id"), "inventoryRecords")
            ?: live("inventoryRecords").find { body.s("accountingObjectId") != null && it.s("accountingObjectId") == body.s("accountingObjectId") && it.s("inventoryId") == body.s("inventoryId") },
            body)
        on("POST api/documents/inventory-records") {
            json["inventoryRecordDtos"]?.let { list -> obj("list" to list.jsonArray.map { view(upsert(it.jsonObject, null)) }) }
                ?: item(upsert(json, null))
        }
        on("PUT api/documents/inventory-records/*") { (id) -> item(upsert(json, id)) }
        on("PUT api/documents/inventory/*/make-records-not-found") { (id) ->
            get("inventories", id)
            live("inventoryRecords").filter { it.s("inventoryId") == id && it.s("inventoryRecordStatusId") == "FOUND" }
                .forEach { it["inventoryRecordStatusId"] = j("NOT_FOUND"); it.remove("readingDate") }
            obj("value" to id)
        }
        on("GET api/enums/manual-input-reasons") { page("manualInputReasons") }
        on("GET api/settings/inventory-rules-settings") { page("inventoryRulesSettings") }

        server.createContext("/", ::handle)
        server.executor = executor
        server.start()
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1:[port] (0 = a free port) with a fresh copy of the data. */
        fun start(port: Int = 0) = StubBackend(port)

        @JvmStatic
        fun main(args: Array<String>) {
            println("Backend stand-in listening on " + start(args.firstOrNull()?.toInt() ?: 8080).baseUrl)
        }
    }
}
