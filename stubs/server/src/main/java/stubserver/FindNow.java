package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * The FindNow API (its paths start at the host root: /api/v1/..., /api/register/verify-kit,
 * /api/login/verify-kit). The AresX Bearer token says which user asks; verify-kit ties the user to
 * the account of a phone number EvteTra validated. Follow requests (pending or approved, circle 1
 * family / 2 friends) and blocks are kept between accounts.
 *
 * Errors follow SafeApiRequest: 401 unknown token or account problem at verify-kit, 403 no signed-in
 * account ("Validation Unknown"), 406 with {errorCode, error, message, result} for the rest;
 * 404002 is the limit a user who isn't premium reaches.
 */
final class FindNow {
    static final String BAD_REQUEST = "400000", NOT_FOUND = "404001", LIMIT = "404002", NOT_AVAILABLE = "404003";

    private final StubServer server;

    FindNow(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req) throws Exception {
        String route = req.method + " " + req.path;
        switch (route) {
            case "GET /api/v1/pre-settings":
                return server.store.run(false, s -> {
                    // Asked with the user's token, it carries the user's Premium-State
                    State.Device d = req.bearer() == null ? null : s.devices.values().stream()
                            .filter(x -> req.bearer().equals(x.token)).findFirst().orElse(null);
                    return d == null ? settings(s) : AresX.premium(settings(s), d);
                });
            case "POST /api/v1/check-account":
                return checkAccount(req);
            case "POST /api/register/verify-kit":
                return verify(req, true);
            case "POST /api/login/verify-kit":
                return verify(req, false);
            case "POST /api/v1/profile-image":
                return uploadImage(req);
            default:
                break;
        }
        boolean read = route.equals("GET /api/v1/profile-get");
        if (!read && !route.equals("DELETE /api/v1/profile-image-delete") && !(req.method.equals("POST") && isAction(req.path))) {
            return null;
        }
        JsonObject body = read || req.method.equals("DELETE") ? new JsonObject() : req.json();
        return server.store.run(!read, s -> {
            State.Device d = AresX.device(s, req);
            try {
                State.Account me = account(s, d);
                Reply r = act(s, d, me, req.path.substring(req.path.lastIndexOf('/') + 1), body, req);
                return AresX.premium(r, d);
            } catch (HttpError e) {
                throw AresX.premium(e, d);
            }
        });
    }

    private static boolean isAction(String path) {
        switch (path) {
            case "/api/v1/profile-save":
            case "/api/v1/followers-update-firebase":
            case "/api/v1/search":
            case "/api/v1/follow-request":
            case "/api/v1/accept":
            case "/api/v1/reject":
            case "/api/v1/delete-request":
            case "/api/v1/delete-request2":
            case "/api/v1/unfollow":
            case "/api/v1/block":
            case "/api/v1/unblock":
                return true;
            default:
                return false;
        }
    }

    private Reply act(State s, State.Device d, State.Account me, String action, JsonObject body, Req req) throws Exception {
        switch (action) {
            case "profile-get":
                return profileReply(s, me);
            case "profile-save":
                return saveProfile(s, me, body);
            case "profile-image-delete":
                deleteImageFile(me);
                me.avatar = null;
                me.updatedAt = StubServer.now();
                return profileReply(s, me);
            case "followers-update-firebase":
                return followersToRtdb(s, me);
            case "search":
                return search(s, d, me, body);
            case "follow-request":
                return followRequest(s, d, me, body);
            case "accept": {
                State.FollowLink l = link(s, body);
                if (l == null || l.toId != me.id || l.approved) throw notFound();
                l.approved = true;
                return profileReply(s, me);
            }
            case "reject": {
                State.FollowLink l = link(s, body);
                if (l == null || l.toId != me.id || l.approved) throw notFound();
                s.follows.remove(l);
                return profileReply(s, me);
            }
            case "delete-request":
            case "delete-request2": {
                State.FollowLink l = link(s, body);
                if (l == null || (l.toId != me.id && l.fromId != me.id)) throw notFound();
                s.follows.remove(l);
                return profileReply(s, me);
            }
            case "unfollow": {
                int other = userId(body);
                if (!s.follows.removeIf(l -> l.fromId == me.id && l.toId == other)) throw notFound();
                return profileReply(s, me);
            }
            case "block": {
                int other = userId(body);
                if (other == me.id || s.accounts.get(String.valueOf(other)) == null) throw notFound();
                s.follows.removeIf(l -> (l.fromId == me.id && l.toId == other) || (l.fromId == other && l.toId == me.id));
                if (!blocked(s, me.id, other)) {
                    State.Block b = new State.Block();
                    b.blockerId = me.id;
                    b.blockedId = other;
                    s.blocks.add(b);
                }
                return profileReply(s, me);
            }
            case "unblock": {
                int other = userId(body);
                if (!s.blocks.removeIf(b -> b.blockerId == me.id && b.blockedId == other)) throw notFound();
                return profileReply(s, me);
            }
            default:
                throw new IllegalStateException(action);
        }
    }

    // ---- settings, accounts ----

    private Reply settings(State s) {
        JsonObject ad = new JsonObject();
        ad.addProperty("introAdEnable", false);
        ad.addProperty("status", false);
        ad.addProperty("interval", 0);
        ad.addProperty("startDelay", 0);
        for (String place : new String[]{"interstitialAfterLanding", "interstitialAfterTabChange", "interstitialAfterLimitLanding"}) {
            JsonObject networks = new JsonObject();
            int priority = 1;
            for (String network : new String[]{"Facebook", "Admob", "Huawei"}) {
                JsonObject unit = new JsonObject();
                unit.addProperty("status", false);
                unit.addProperty("unitId", "");
                unit.addProperty("priority", priority++);
                networks.add(network, unit);
            }
            ad.add(place, networks);
        }
        JsonObject data = new JsonObject();
        data.add("advertisement", ad);
        data.addProperty("justFamilyCircle", s.config.justFamilyCircle);
        return success(data);
    }

    private Reply checkAccount(Req req) throws Exception {
        JsonObject body = req.json();
        String msdn = StubServer.str(body, "msdn");
        return server.store.run(false, s -> {
            State.Device d = AresX.device(s, req);
            // A number without + is read in the user's country (as registered, else the device region)
            String wanted = msdn == null ? null : EvteTra.msisdn(d.countryCode, msdn);
            if (wanted == null && msdn != null) wanted = EvteTra.msisdn(d.deviceRegion, msdn);
            boolean exists = wanted != null && byPhone(s, wanted) != null;
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("data", exists);
            return AresX.premium(Reply.ok(o), d);
        });
    }

    /** Register makes an account for the validated number, login signs in to the number's account. */
    private Reply verify(Req req, boolean register) throws Exception {
        String sessionId = StubServer.str(req.json(), "session_id");
        return server.store.run(true, s -> {
            State.Device d = AresX.device(s, req);
            State.Session session = EvteTra.takeSession(s, sessionId);
            if (session == null) {
                throw AresX.premium(new HttpError(403, StubServer.error("403001", "Forbidden", "Validation Unknown")), d);
            }
            State.Account acc = byPhone(s, session.msisdn);
            if (register) {
                if (acc != null) {
                    throw AresX.premium(new HttpError(401, StubServer.error("401001", "Unauthenticated", "CREATEPROFILE_BTN_SIGNIN_ALREADY")), d);
                }
                acc = new State.Account();
                acc.id = s.nextId++;
                acc.phone = session.msisdn;
                acc.countryCode = session.countryCode;
                acc.uid = StubServer.randomHex(16);
                acc.hashCode = StubServer.randomHex(8);
                acc.createdAt = acc.updatedAt = StubServer.now();
                acc.deviceId = d.id;
                s.accounts.put(String.valueOf(acc.id), acc);
                StubServer.log("findnow: account " + acc.id + " for " + acc.phone);
            } else if (acc == null) {
                throw AresX.premium(new HttpError(401, StubServer.error("401002", "Unauthenticated", "LOGIN_SIGNIN_VALIDATIONTEXT")), d);
            }
            session.used = true;
            d.accountId = acc.id;
            JsonObject data = new JsonObject();
            data.addProperty("avatar", orEmpty(acc.avatar));
            data.addProperty("country_flag", countryFlag(acc));
            data.addProperty("email", orEmpty(acc.email));
            data.addProperty("id", acc.id);
            data.add("json_payload", new JsonObject());
            data.addProperty("name", acc.name);
            data.addProperty("password_updatable", false);
            data.addProperty("phone", acc.phone);
            data.addProperty("profile_image_medium", orEmpty(acc.avatar));
            data.addProperty("profile_image_original", orEmpty(acc.avatar));
            data.addProperty("profile_image_small", orEmpty(acc.avatar));
            data.addProperty("surname", orEmpty(acc.surname));
            data.addProperty("uid", acc.uid);
            data.addProperty("username", acc.phone);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("response_code", 200);
            o.add("data", data);
            return AresX.premium(Reply.ok(o), d);
        });
    }

    private static String countryFlag(State.Account acc) {
        EvteTra.Country k = EvteTra.country(acc.countryCode);
        return k == null ? "" : k.code.toLowerCase();
    }

    /** The signed-in account of the user; 403 when the user has none. */
    private static State.Account account(State s, State.Device d) {
        State.Account acc = d.accountId == null ? null : s.accounts.get(String.valueOf(d.accountId));
        if (acc == null) throw new HttpError(403, StubServer.error("403001", "Forbidden", "Validation Unknown"));
        return acc;
    }

    private static State.Account byPhone(State s, String msisdn) {
        for (State.Account a : s.accounts.values()) if (a.phone.equals(msisdn)) return a;
        return null;
    }

    private Reply saveProfile(State s, State.Account me, JsonObject body) {
        String name = StubServer.str(body, "name");
        String surname = StubServer.str(body, "surname");
        String email = StubServer.str(body, "email");
        if (name == null || name.isBlank()) throw unacceptable(BAD_REQUEST, "ALERT_ENTER_YOUR_NAME");
        if (surname == null || surname.isBlank()) throw unacceptable(BAD_REQUEST, "ALERT_ENTER_YOUR_SURNAME");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw unacceptable(BAD_REQUEST, "ALERT_ENTER_YOUR_EMAIL");
        String guid = StubServer.str(body, "guId");
        if (guid != null && !guid.isBlank()) {
            for (State.Account a : s.accounts.values()) {
                if (a.id != me.id && guid.equals(a.guid)) throw unacceptable(BAD_REQUEST, "400000");
            }
            me.guid = guid;
        }
        me.name = name.trim();
        me.surname = surname.trim();
        me.email = email.trim();
        me.updatedAt = StubServer.now();
        return profileReply(s, me);
    }

    // ---- profile image ----

    private Reply uploadImage(Req req) throws Exception {
        String type = req.header("Content-Type");
        Multipart.Part file = Multipart.file(type, req.body);
        if (file == null) throw unacceptable(BAD_REQUEST, "400000");
        String name = file.filename == null ? "" : file.filename.toLowerCase();
        String ext = name.endsWith(".png") ? ".png" : name.endsWith(".webp") ? ".webp" : ".jpg";
        return server.store.run(true, s -> {
            State.Device d = AresX.device(s, req);
            State.Account me;
            try {
                me = account(s, d);
            } catch (HttpError e) {
                throw AresX.premium(e, d);
            }
            deleteImageFile(me);
            String fileName = me.id + "-" + StubServer.randomHex(6) + ext;
            Files.write(server.imagesDir().resolve(fileName), file.data);
            me.avatarFile = fileName;
            me.avatar = req.base() + "/_images/" + fileName;
            me.updatedAt = StubServer.now();
            return AresX.premium(profileReply(s, me), d);
        });
    }

    private void deleteImageFile(State.Account me) throws Exception {
        if (me.avatarFile != null) {
            Path f = server.imagesDir().resolve(me.avatarFile);
            Files.deleteIfExists(f);
            me.avatarFile = null;
        }
    }

    // ---- search and follow ----

    private Reply search(State s, State.Device d, State.Account me, JsonObject body) {
        String circle = StubServer.str(body, "circle");
        String msisdn = EvteTra.msisdn(StubServer.str(body, "regionCode"), StubServer.required(body, "msisdn"));
        if (msisdn == null || msisdn.equals(me.phone)) throw unacceptable(BAD_REQUEST, "SCENES_SEARCH_INVALID_NUMBER");
        if (d.isPremium == 0 && me.searches >= s.config.freeSearchLimit) throw unacceptable(LIMIT, LIMIT);
        State.Account other = byPhone(s, msisdn);
        if (other == null) {
            JsonObject result = new JsonObject();
            result.addProperty("invitationUrl", s.config.invitationBaseUrl + me.uid);
            result.addProperty("phoneNumber", msisdn);
            result.addProperty("replaceKey", "{invitationUrl}");
            JsonObject e = StubServer.error(NOT_FOUND, "Not Found", NOT_FOUND);
            e.add("result", result);
            throw new HttpError(406, e);
        }
        if (blocked(s, me.id, other.id) || blocked(s, other.id, me.id)) throw unacceptable(NOT_AVAILABLE, NOT_AVAILABLE);
        me.searches++;
        State.FollowLink l = linkBetween(s, me.id, other.id);
        JsonObject o = new JsonObject();
        EvteTra.Country k = EvteTra.country(other.countryCode);
        o.addProperty("country", k == null ? null : k.code);
        o.addProperty("followState", l == null ? "none" : l.approved ? "approved" : "pending");
        o.addProperty("guid", orEmpty(other.guid));
        o.addProperty("hasFollowed", l != null && l.approved);
        o.addProperty("image", orEmpty(other.avatar));
        o.addProperty("minRating", 4);
        o.addProperty("name", other.name);
        o.addProperty("phoneNumber", other.phone);
        o.addProperty("showRating", false);
        o.addProperty("surname", other.surname);
        o.addProperty("userId", other.id);
        o.addProperty("circle", circle);
        return Reply.ok(o);
    }

    private Reply followRequest(State s, State.Device d, State.Account me, JsonObject body) {
        int circle;
        try {
            circle = Integer.parseInt(StubServer.required(body, "circleId"));
        } catch (NumberFormatException e) {
            throw unacceptable(BAD_REQUEST, "400000");
        }
        if (circle != 1 && circle != 2) throw unacceptable(BAD_REQUEST, "400000");
        if (circle == 2 && s.config.justFamilyCircle) throw unacceptable(BAD_REQUEST, "400000");
        int other = userId(body);
        if (other == me.id || s.accounts.get(String.valueOf(other)) == null) throw notFound();
        if (blocked(s, me.id, other) || blocked(s, other, me.id)) throw unacceptable(NOT_AVAILABLE, NOT_AVAILABLE);
        State.FollowLink l = linkBetween(s, me.id, other);
        if (l == null || l.circle != circle) {
            long inCircle = s.follows.stream().filter(f -> f.fromId == me.id && f.circle == circle).count();
            if (d.isPremium == 0 && inCircle >= s.config.freeCircleLimit) throw unacceptable(LIMIT, LIMIT);
        }
        if (l == null) {
            l = new State.FollowLink();
            l.id = s.nextId++;
            l.fromId = me.id;
            l.toId = other;
            l.createdAt = StubServer.now();
            s.follows.add(l);
        }
        l.circle = circle;
        return profileReply(s, me);
    }

    /** Writes who may read this account's location: followers/<guid> = {followerGuid: true}. */
    private Reply followersToRtdb(State s, State.Account me) {
        if (me.guid == null || me.guid.isBlank()) throw unacceptable(BAD_REQUEST, "400000");
        JsonObject followers = new JsonObject();
        for (State.FollowLink l : s.follows) {
            State.Account f = s.accounts.get(String.valueOf(l.fromId));
            if (l.toId == me.id && l.approved && f != null && f.guid != null && !f.guid.isBlank()) {
                followers.addProperty(f.guid, true);
            }
        }
        s.rtdb = StubServer.Rtdb.put(s.rtdb, new String[]{"followers", me.guid}, followers.size() == 0 ? JsonNull.INSTANCE : followers);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return Reply.ok(o);
    }

    private static State.FollowLink link(State s, JsonObject body) {
        String id = StubServer.str(body, "requestId") != null ? StubServer.str(body, "requestId") : StubServer.str(body, "id");
        if (id == null) throw unacceptable(BAD_REQUEST, "400000");
        for (State.FollowLink l : s.follows) if (String.valueOf(l.id).equals(id.trim())) return l;
        return null;
    }

    private static State.FollowLink linkBetween(State s, int from, int to) {
        for (State.FollowLink l : s.follows) if (l.fromId == from && l.toId == to) return l;
        return null;
    }

    private static int userId(JsonObject body) {
        try {
            return Integer.parseInt(StubServer.required(body, "userId"));
        } catch (NumberFormatException e) {
            throw unacceptable(BAD_REQUEST, "400000");
        }
    }

    private static boolean blocked(State s, int blocker, int blocked) {
        return s.blocks.stream().anyMatch(b -> b.blockerId == blocker && b.blockedId == blocked);
    }

    // ---- replies ----

    private static Reply profileReply(State s, State.Account me) {
        JsonObject profile = new JsonObject();
        profile.addProperty("avatar", me.avatar);
        profile.addProperty("created_at", me.createdAt);
        profile.addProperty("device_id", me.deviceId);
        profile.addProperty("email", orEmpty(me.email));
        profile.addProperty("email_verified_at", "");
        profile.addProperty("hash_code", me.hashCode);
        profile.addProperty("id", me.id);
        profile.addProperty("is_active", 1);
        profile.addProperty("is_email_verified", 0);
        profile.add("json_payload", new JsonObject());
        profile.addProperty("name", me.name);
        profile.addProperty("password", "");
        profile.addProperty("phone", me.phone);
        profile.addProperty("provider", "evtetra");
        profile.addProperty("surname", orEmpty(me.surname));
        profile.addProperty("terms_and_privacy", 1);
        profile.addProperty("uid", me.uid);
        profile.addProperty("guid", orEmpty(me.guid));
        profile.addProperty("updated_at", me.updatedAt);
        profile.addProperty("username", me.phone);

        JsonArray followed = new JsonArray(), followedRequest = new JsonArray();
        JsonArray follower = new JsonArray(), followerRequest = new JsonArray(), blocked = new JsonArray();
        for (State.FollowLink l : s.follows) {
            if (l.fromId == me.id) (l.approved ? followed : followedRequest).add(item(s, l.toId, l));
            if (l.toId == me.id) (l.approved ? follower : followerRequest).add(item(s, l.fromId, l));
        }
        for (State.Block b : s.blocks) if (b.blockerId == me.id) blocked.add(item(s, b.blockedId, null));
        JsonObject followInfo = new JsonObject();
        followInfo.add("blocked", blocked);
        followInfo.add("followed", followed);
        followInfo.add("followedRequest", followedRequest);
        followInfo.add("follower", follower);
        followInfo.add("followerRequest", followerRequest);

        JsonObject data = new JsonObject();
        data.add("followInfo", followInfo);
        data.add("profile", profile);
        return success(data);
    }

    private static JsonObject item(State s, int accountId, State.FollowLink l) {
        State.Account a = s.accounts.get(String.valueOf(accountId));
        JsonObject o = new JsonObject();
        o.addProperty("circle", l == null ? 0 : l.circle);
        o.addProperty("circle_name", l == null ? 0 : l.circle);
        o.addProperty("guid", a == null ? "" : orEmpty(a.guid));
        o.addProperty("image", a == null ? "" : orEmpty(a.avatar));
        o.addProperty("name", a == null ? "" : orEmpty(a.name));
        o.addProperty("phoneNumber", a == null ? "" : a.phone);
        o.addProperty("requestId", l == null ? 0 : l.id);
        o.addProperty("surname", a == null ? "" : orEmpty(a.surname));
        o.addProperty("userId", accountId);
        o.addProperty("isApproved", l != null && l.approved);
        return o;
    }

    private static Reply success(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return Reply.ok(o);
    }

    private static HttpError unacceptable(String code, String message) {
        String error = code.equals(LIMIT) ? "Limit Reached" : code.equals(BAD_REQUEST) ? "Bad Request" : "Not Found";
        return new HttpError(406, StubServer.error(code, error, message));
    }

    private static HttpError notFound() {
        return unacceptable(NOT_FOUND, NOT_FOUND);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Reads the parts of a multipart/form-data body. */
    static final class Multipart {
        static final class Part {
            String name, filename;
            byte[] data;
        }

        /** The first part that carries a file name, or null. */
        static Part file(String contentType, byte[] body) {
            for (Part p : parts(contentType, body)) if (p.filename != null) return p;
            return null;
        }

        static List<Part> parts(String contentType, byte[] body) {
            List<Part> parts = new ArrayList<>();
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return parts;
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) return parts;
            String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) break;
                Part p = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition")) {
                        p.name = attribute(line, "name");
                        p.filename = attribute(line, "filename");
                    }
                }
                int dataEnd = next - 2; // CRLF before the next boundary
                p.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static String attribute(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
