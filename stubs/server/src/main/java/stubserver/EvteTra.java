package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * EvteTra phone verification (base URL http://127.0.0.1:PORT/evtetra/): a plain sign-in stand-in.
 * It sends no SMS, places no call and reads no messages: each code it issues is logged and can be
 * read at GET /_stub/otp?msisdn=; codes for inbound SMS, WhatsApp and Telegram are confirmed with
 * POST /_stub/confirm?reference=. A validated number gets a session id, which the FindNow API's
 * verify-kit turns into the phone number of the account.
 *
 * Paths are the SDK's endpoints (com.evtetra.sdk.core.Endpoint), each a POST of JSON.
 * Replies: {"meta":{"isSuccess":true},"result":{...}}; errors carry an HTTP 4xx status and
 * {"meta":{"isSuccess":false,"errorCode":"...","errorMessage":"..."},"error":{"code":status,"message":"..."},"result":null}.
 */
final class EvteTra {
    static final long TEN_MINUTES = 10 * 60 * 1000L;

    /** A country EvteTra serves: ISO code, calling code, national number length and its providers. */
    static final class Country {
        final String code, phoneCode, title, format;
        final int minLength, maxLength;
        final boolean flashCall, inbound;

        Country(String code, String phoneCode, String title, String format, int minLength, int maxLength,
                boolean flashCall, boolean inbound) {
            this.code = code;
            this.phoneCode = phoneCode;
            this.title = title;
            this.format = format;
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.flashCall = flashCall;
            this.inbound = inbound;
        }
    }

    static final List<Country> COUNTRIES = List.of(
            new Country("TR", "+90", "Türkiye", "### ### ## ##", 10, 10, true, true),
            new Country("US", "+1", "United States", "### ### ####", 10, 10, false, false),
            new Country("GB", "+44", "United Kingdom", "#### ######", 10, 10, true, false),
            new Country("DE", "+49", "Germany", "### ########", 10, 11, true, false),
            new Country("FR", "+33", "France", "# ## ## ## ##", 9, 9, true, false),
            new Country("NL", "+31", "Netherlands", "# ########", 9, 9, true, false),
            new Country("ES", "+34", "Spain", "### ### ###", 9, 9, false, false),
            new Country("IT", "+39", "Italy", "### ### ####", 9, 10, false, false),
            new Country("AZ", "+994", "Azerbaijan", "## ### ## ##", 9, 9, true, true),
            new Country("RU", "+7", "Russia", "### ###-##-##", 10, 10, true, false),
            new Country("SA", "+966", "Saudi Arabia", "## ### ####", 9, 9, false, false),
            new Country("AE", "+971", "United Arab Emirates", "## ### ####", 9, 9, false, false));

    /** By ISO code ("TR") or calling code ("+90", "90"). */
    static Country country(String codeOrPhoneCode) {
        if (codeOrPhoneCode == null) return null;
        String c = codeOrPhoneCode.trim();
        for (Country k : COUNTRIES) {
            if (k.code.equalsIgnoreCase(c) || k.phoneCode.equals(c) || k.phoneCode.equals("+" + c)) return k;
        }
        return null;
    }

    /**
     * The number in international form (+905321234567), from a country and a number typed with
     * or without trunk 0 or calling code; null when it is no valid number there. A number that
     * starts with + stands on its own.
     */
    static String msisdn(String countryCode, String number) {
        if (number == null) return null;
        String n = number.trim();
        if (n.startsWith("+") || n.startsWith("00")) {
            String d = StubServer.digits(n.startsWith("00") ? n.substring(2) : n);
            for (Country k : COUNTRIES) {
                String pc = StubServer.digits(k.phoneCode);
                if (d.startsWith(pc) && valid(k, d.substring(pc.length()))) return "+" + d;
            }
            return null;
        }
        Country k = country(countryCode);
        if (k == null) return null;
        String d = StubServer.digits(n);
        String pc = StubServer.digits(k.phoneCode);
        if (d.length() > k.maxLength && d.startsWith(pc)) d = d.substring(pc.length());
        while (d.startsWith("0")) d = d.substring(1);
        return valid(k, d) ? "+" + pc + d : null;
    }

    private static boolean valid(Country k, String national) {
        return national.length() >= k.minLength && national.length() <= k.maxLength && !national.startsWith("0");
    }

    private final StubServer server;
    private final JsonObject texts;

    EvteTra(StubServer server) throws IOException {
        this.server = server;
        try (InputStream in = EvteTra.class.getResourceAsStream("/evtetra_texts.json")) {
            texts = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    Reply handle(Req req, String path) throws Exception {
        switch (req.method + " " + path) {
            case "POST /init":
                return init(req.json());
            case "POST /country/list":
                return countries();
            case "POST /localization":
                return localization(req.json());
            case "POST /validation/msisdn":
                return validateMsisdn(req.json());
            case "POST /otp/send":
                return send(req.json(), "OTP");
            case "POST /otp/inbound/send":
                return send(req.json(), "INBOUND");
            case "POST /call/send":
                return send(req.json(), "FLASH_CALL");
            case "POST /validation/start":
                return start(req.json());
            case "POST /otp/check":
                return check(req.json(), false);
            case "POST /call/check":
                return check(req.json(), true);
            case "POST /validation/check":
                return checkValidation(req.json());
            case "POST /session":
                return session(req.json());
            case "POST /event/otp-expired":
                return expired(req.json(), "OTP");
            case "POST /event/call-expired":
                return expired(req.json(), "FLASH_CALL");
            default:
                return null;
        }
    }

    private static Reply ok(JsonObject result) {
        JsonObject meta = new JsonObject();
        meta.addProperty("isSuccess", true);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add("result", result);
        return Reply.ok(o);
    }

    static HttpError fail(int status, String code, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("isSuccess", false);
        meta.addProperty("errorCode", code);
        meta.addProperty("errorMessage", message);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        o.add("error", error);
        o.add("result", JsonNull.INSTANCE);
        return new HttpError(status, o);
    }

    private Reply init(JsonObject body) {
        Country k = country(StubServer.str(body, "countryCode"));
        JsonObject r = new JsonObject();
        r.add("list", providers(k != null ? k : COUNTRIES.get(0)));
        r.addProperty("forceMsisdnFirst", true);
        r.addProperty("forceMsisdnFirstButtonViewType", "classic");
        return ok(r);
    }

    /** The SDK's texts in the asked language (English when the stub has none in it). */
    private Reply localization(JsonObject body) {
        String lang = StubServer.str(body, "language");
        JsonObject o = new JsonObject();
        o.add("result", texts.getAsJsonObject(lang != null && texts.has(lang) ? lang : "en").deepCopy());
        return Reply.ok(o);
    }

    /** The ways a number of this country can be verified, in the order they are offered. */
    private static JsonArray providers(Country k) {
        JsonArray a = new JsonArray();
        a.add(provider("SMS", "otp", null));
        if (k.inbound) a.add(provider("Send SMS", "inbound", null));
        if (k.flashCall) a.add(provider("Call", "flashcall", null));
        a.add(provider("WhatsApp", "whatsapp", "com.whatsapp"));
        a.add(provider("Telegram", "telegram", "org.telegram.messenger"));
        return a;
    }

    /** method as the SDK's ValidationMethod names it in JSON: otp, flashcall, inbound, whatsapp, telegram. */
    private static JsonObject provider(String name, String method, String pkg) {
        JsonObject p = new JsonObject();
        p.addProperty("key", method);
        p.addProperty("name", name);
        p.addProperty("text", name);
        p.addProperty("validationMethod", method);
        p.addProperty("appPackage", pkg);
        return p;
    }

    private Reply countries() {
        JsonArray list = new JsonArray();
        for (Country k : COUNTRIES) {
            JsonObject c = new JsonObject();
            c.addProperty("countryCode", k.code);
            c.addProperty("phoneCode", k.phoneCode);
            c.addProperty("title", k.title);
            c.addProperty("inbound", k.inbound);
            c.addProperty("flashCall", k.flashCall);
            c.addProperty("msisdnFormat", k.format);
            list.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return ok(r);
    }

    private Reply validateMsisdn(JsonObject body) {
        String countryCode = StubServer.required(body, "countryCode");
        String phone = StubServer.required(body, "phoneNumber");
        Country k = country(countryCode);
        if (k == null) throw fail(400, "NOT_FOUND_PROVIDER", "No provider for country " + countryCode);
        String msisdn = msisdn(countryCode, phone);
        if (msisdn == null) throw fail(422, "NOT_FOUND_NUMBER_PARSE", "Invalid phone number");
        JsonObject r = new JsonObject();
        r.addProperty("countryCode", k.phoneCode);
        r.addProperty("phoneNumber", msisdn.substring(k.phoneCode.length()));
        r.add("list", providers(k));
        return ok(r);
    }

    /** Issues a code for the number: an SMS code, a caller number whose last digits are the code, or an inbound SMS. */
    private Reply send(JsonObject body, String method) throws Exception {
        String countryCode = StubServer.required(body, "countryCode");
        String phone = StubServer.required(body, "phoneNumber");
        String msisdn = msisdn(countryCode, phone);
        if (msisdn == null) throw fail(422, "NOT_FOUND_NUMBER_PARSE", "Invalid phone number");
        return server.store.run(true, s -> {
            State.Verification v = issue(s, method, country(countryCode), phone, msisdn);
            JsonObject r = new JsonObject();
            r.addProperty("reference", v.reference);
            r.addProperty("timeout", s.config.otpTimeoutSeconds);
            r.addProperty("resendTimer", s.config.resendTimerSeconds);
            r.addProperty("phoneNumber", msisdn);
            r.addProperty("length", v.code.length());
            if (method.equals("FLASH_CALL")) {
                String prefix = v.callerNumber.substring(1, v.callerNumber.length() - v.code.length());
                r.addProperty("originPhoneNumber", prefix);
                r.addProperty("originPhoneNumberFormat", prefix + "#".repeat(v.code.length()));
                r.addProperty("originPhoneNumberAreaCode", v.callerNumber.substring(3, 6));
            }
            if (method.equals("INBOUND")) {
                JsonObject inbound = new JsonObject();
                inbound.addProperty("phoneNumber", s.config.inboundNumber);
                inbound.addProperty("smsMessage", v.code);
                r.add("inbound", inbound);
            } else {
                r.add("inbound", JsonNull.INSTANCE);
            }
            return ok(r);
        });
    }

    /** Starts a WhatsApp or Telegram verification: the user sends the code through the app. */
    private Reply start(JsonObject body) throws Exception {
        String countryCode = StubServer.required(body, "countryCode");
        String app = StubServer.required(body, "app").toLowerCase();
        if (!app.equals("whatsapp") && !app.equals("telegram")) {
            throw fail(400, "NOT_FOUND_PROVIDER", "Unknown app " + app);
        }
        String phone = StubServer.str(body, "phoneNumber");
        String msisdn = phone == null || phone.isBlank() ? null : msisdn(countryCode, phone);
        if (phone != null && !phone.isBlank() && msisdn == null) {
            throw fail(422, "NOT_FOUND_NUMBER_PARSE", "Invalid phone number");
        }
        return server.store.run(true, s -> {
            State.Verification v = issue(s, app.toUpperCase(), country(countryCode), phone, msisdn);
            String inbound = StubServer.digits(s.config.inboundNumber);
            JsonObject r = new JsonObject();
            r.addProperty("deeplink", app.equals("whatsapp")
                    ? "https://wa.me/" + inbound + "?text=" + v.code
                    : "tg://msg?to=+" + inbound + "&text=" + v.code);
            r.addProperty("reference", v.reference);
            r.addProperty("resendTimer", s.config.resendTimerSeconds);
            r.addProperty("whatsappOtp", app.equals("whatsapp"));
            r.addProperty("timeout", s.config.otpTimeoutSeconds);
            r.addProperty("length", v.code.length());
            return ok(r);
        });
    }

    private static State.Verification issue(State s, String method, Country k, String phone, String msisdn) {
        long now = System.currentTimeMillis();
        s.verifications.values().removeIf(v -> v.expiresAt < now && !v.validated);
        if (msisdn != null) {
            long recent = s.verifications.values().stream()
                    .filter(v -> msisdn.equals(v.msisdn) && v.createdAt > now - TEN_MINUTES).count();
            if (recent >= s.config.maxSendsPer10Minutes) {
                throw fail(429, "LIMIT_ERROR", "Too many codes for this number, try again later");
            }
        }
        State.Verification v = new State.Verification();
        v.reference = StubServer.randomHex(12);
        v.method = method;
        v.countryCode = k != null ? k.phoneCode : null;
        v.phoneNumber = phone;
        v.msisdn = msisdn;
        v.code = StubServer.randomDigits(s.config.otpLength);
        if (method.equals("FLASH_CALL")) v.callerNumber = "+90850" + StubServer.randomDigits(3) + v.code;
        v.createdAt = now;
        v.expiresAt = now + s.config.otpTimeoutSeconds * 1000L;
        s.verifications.put(v.reference, v);
        StubServer.log("evtetra: " + method + " code for " + msisdn + " is " + v.code
                + (v.callerNumber != null ? " (call from " + v.callerNumber + ")" : "") + ", reference " + v.reference);
        return v;
    }

    private Reply check(JsonObject body, boolean call) throws Exception {
        String reference = StubServer.str(body, "reference") != null ? StubServer.str(body, "reference") : StubServer.str(body, "referenceId");
        String countryCode = StubServer.str(body, "countryCode");
        String phone = StubServer.str(body, "phoneNumber");
        String given = call ? StubServer.digits(StubServer.str(body, "originPhoneNumber")) : StubServer.str(body, "code");
        return server.store.run(true, s -> {
            State.Verification v = reference == null ? null : s.verifications.get(reference);
            if (v == null || v.validated || v.expiresAt < System.currentTimeMillis()
                    || !v.method.equals(call ? "FLASH_CALL" : "OTP")) {
                throw fail(403, "FORBIDDEN_NO_WAITING_OTP_VALIDATION", "No verification is waiting for this reference");
            }
            // An OTP check names the number the code went to; a call check is decided by the caller number alone
            if (!call && phone != null && !phone.isBlank()
                    && !String.valueOf(v.msisdn).equals(msisdn(countryCode != null ? countryCode : v.countryCode, phone))) {
                throw fail(422, "NOT_FOUND_NUMBER_PARSE", "The number does not match the verification");
            }
            boolean right = call ? given.equals(StubServer.digits(v.callerNumber)) || given.equals(v.code)
                    : v.code.equals(given == null ? null : given.trim());
            if (!right) {
                v.attempts++;
                if (v.attempts >= s.config.maxCodeAttempts) s.verifications.remove(v.reference);
                throw fail(400, "INVALID_CODE", "The code is wrong");
            }
            validate(s, v);
            return ok(validationResult(v));
        });
    }

    private static void validate(State s, State.Verification v) {
        State.Session session = new State.Session();
        session.sessionId = StubServer.randomHex(16);
        session.msisdn = v.msisdn;
        session.countryCode = v.countryCode;
        session.phoneNumber = v.phoneNumber;
        session.method = v.method;
        session.createdAt = System.currentTimeMillis();
        s.sessions.put(session.sessionId, session);
        v.validated = true;
        v.sessionId = session.sessionId;
        StubServer.log("evtetra: " + v.msisdn + " validated, session " + session.sessionId);
    }

    private static JsonObject validationResult(State.Verification v) {
        JsonObject r = new JsonObject();
        r.addProperty("sessionId", v.sessionId);
        r.addProperty("validationStatus", v.validated);
        r.addProperty("phoneNumber", v.msisdn);
        return r;
    }

    /** Whether the verification of a reference has ended in a session (for an interrupted verification). */
    private Reply checkValidation(JsonObject body) throws Exception {
        String reference = StubServer.str(body, "reference") != null ? StubServer.str(body, "reference") : StubServer.str(body, "refId");
        return server.store.run(false, s -> {
            State.Verification v = reference == null ? null : s.verifications.get(reference);
            if (v == null) throw fail(404, "NOT_FOUND_SESSION_ID", "Unknown reference");
            return ok(validationResult(v));
        });
    }

    private Reply session(JsonObject body) throws Exception {
        String sessionId = StubServer.required(body, "sessionId");
        return server.store.run(false, s -> {
            State.Session session = s.sessions.get(sessionId);
            if (session == null) throw fail(404, "NOT_FOUND_SESSION_ID", "Unknown session");
            JsonObject r = new JsonObject();
            r.addProperty("sessionId", session.sessionId);
            r.addProperty("phoneNumber", session.msisdn);
            r.addProperty("countryCode", session.countryCode);
            r.addProperty("validationStatus", true);
            r.addProperty("used", session.used);
            return ok(r);
        });
    }

    /** The app reports that a code ran out: the waiting verifications of that number end. */
    private Reply expired(JsonObject body, String method) throws Exception {
        String msisdn = msisdn(StubServer.str(body, "countryCode"), StubServer.str(body, "phoneNumber"));
        return server.store.run(true, s -> {
            int before = s.verifications.size();
            s.verifications.values().removeIf(v -> !v.validated && v.method.equals(method) && v.msisdn != null && v.msisdn.equals(msisdn));
            JsonObject r = new JsonObject();
            r.addProperty("expired", before - s.verifications.size());
            return ok(r);
        });
    }

    /** GET /_stub/otp?msisdn=+90...: the last code issued for the number (or ?reference=). */
    Reply issued(Req req) throws Exception {
        String wanted = StubServer.digits(req.query.get("msisdn"));
        String reference = req.query.get("reference");
        return server.store.run(false, s -> {
            State.Verification found = null;
            for (State.Verification v : s.verifications.values()) {
                boolean match = reference != null ? v.reference.equals(reference)
                        : !wanted.isEmpty() && v.msisdn != null && StubServer.digits(v.msisdn).endsWith(wanted);
                if (match && (found == null || v.createdAt >= found.createdAt)) found = v;
            }
            if (found == null) throw new HttpError(404, StubServer.error("404000", "Not Found", "No code issued"));
            JsonObject o = new JsonObject();
            o.addProperty("msisdn", found.msisdn);
            o.addProperty("reference", found.reference);
            o.addProperty("method", found.method);
            o.addProperty("code", found.code);
            o.addProperty("callerNumber", found.callerNumber);
            o.addProperty("validated", found.validated);
            o.addProperty("sessionId", found.sessionId);
            return Reply.ok(o);
        });
    }

    /**
     * POST /_stub/confirm?reference=...[&msisdn=...]: the code of an inbound SMS, WhatsApp or
     * Telegram verification has arrived (msisdn names the sender when start had no number).
     */
    Reply confirm(Req req) throws Exception {
        String reference = req.query.get("reference");
        String sender = req.query.get("msisdn");
        return server.store.run(true, s -> {
            State.Verification v = reference == null ? null : s.verifications.get(reference);
            if (v == null || v.validated || v.method.equals("OTP") || v.method.equals("FLASH_CALL")) {
                throw fail(403, "FORBIDDEN_NO_WAITING_OTP_VALIDATION", "No message verification is waiting for this reference");
            }
            if (v.msisdn == null) {
                v.msisdn = msisdn(v.countryCode, sender);
                if (v.msisdn == null) throw fail(422, "NOT_FOUND_NUMBER_PARSE", "msisdn is required");
            }
            validate(s, v);
            return ok(validationResult(v));
        });
    }

    /** Takes a validated session for verify-kit: its number, once. Null when the session is unknown or used. */
    static State.Session takeSession(State s, String sessionId) {
        State.Session session = sessionId == null ? null : s.sessions.get(sessionId);
        if (session == null || session.used) return null;
        return session;
    }
}
