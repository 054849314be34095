package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Everything the stub servers keep, saved as one JSON file (state.json) in the data folder. */
final class State {
    int nextId = 1;
    /** AresX users, one per installed app, by device_id. */
    Map<String, Device> devices = new LinkedHashMap<>();
    /** FindNow accounts (a verified phone number), by id. */
    Map<String, Account> accounts = new LinkedHashMap<>();
    List<FollowLink> follows = new ArrayList<>();
    List<Block> blocks = new ArrayList<>();
    /** EvteTra verifications waiting for a code, a call or a message, by reference. */
    Map<String, Verification> verifications = new LinkedHashMap<>();
    /** EvteTra sign-in sessions of validated numbers, by session id. */
    Map<String, Session> sessions = new LinkedHashMap<>();
    JsonObject rtdb = new JsonObject();
    /** Paywall pages shown, by "device id/action". */
    Map<String, Integer> paywallViews = new LinkedHashMap<>();
    /** Event hub events as they arrived. */
    List<HubEvent> events = new ArrayList<>();
    /** Zotlo web checkouts, by id. */
    Map<String, Checkout> checkouts = new LinkedHashMap<>();
    /** The ad user properties each device last sent to Hera, by device_id. */
    Map<String, JsonObject> heraUsers = new LinkedHashMap<>();
    Config config = new Config();
    /** Desk360 support tickets, oldest first. */
    List<Ticket> tickets = new ArrayList<>();
    /** Momus ratings (0: prompt closed without stars), oldest first. */
    List<Rating> ratings = new ArrayList<>();
    /** Firebase installations (one per app install), by FID. */
    Map<String, FirebaseInstallation> firebaseInstallations = new LinkedHashMap<>();
    /** The Remote Config template fetches are served from: the config's remoteConfig as last fetched. */
    RemoteConfigTemplate remoteConfigTemplate = new RemoteConfigTemplate();

    static final class FirebaseInstallation {
        String fid, project, appId, refreshToken, authToken, createdAt;
        long authTokenExpiresAt;
    }

    static final class RemoteConfigTemplate {
        long version;
        Map<String, String> parameters = new LinkedHashMap<>();
        String publishedAt;
    }

    static final class Ticket {
        String id, appKey, deviceId, name, email, subject, message, typeId, fileName, appVersion, languageCode;
        String status, createdAt;
    }

    static final class Rating {
        String appKey, uuid, action, countryCode, client, createdAt;
        int rate;
    }

    static final class Device {
        int id;
        String deviceId, secret, token, countryCode, languageCode, timeZone, platform;
        String appVersion, deviceLanguage, deviceRegion, textsLanguage, registeredAt, lastInitAt;
        String channel, gpsAdId;
        Map<String, String> attributions;
        int isPremium;
        Integer accountId;
    }

    static final class Account {
        int id;
        String phone, countryCode, name, surname = "", email = "", guid, avatar, avatarFile, uid, hashCode;
        String createdAt, updatedAt;
        int deviceId;
        int searches;
    }

    static final class FollowLink {
        int id, fromId, toId, circle;
        boolean approved;
        String createdAt;
    }

    static final class Block {
        int blockerId, blockedId;
    }

    static final class Verification {
        String reference, method, countryCode, phoneNumber, msisdn, code, callerNumber;
        long createdAt, expiresAt;
        int attempts;
        boolean validated;
        String sessionId;
    }

    static final class Session {
        String sessionId, msisdn, countryCode, phoneNumber, method;
        long createdAt;
        boolean used;
    }

    static final class HubEvent {
        String name, producerId, receivedAt, b64Data;
        /** The decrypted event (topic, meta, data), when the producer's secret is known. */
        JsonObject payload;
    }

    static final class Checkout {
        String id, uuid, productCode, countryCode, email, phone, createdAt;
        /** open, then declined (the card is refused: nothing is ever paid here). */
        String status;
    }

    /** Settings a test or script may change through PUT /_stub/config. */
    static final class Config {
        int freeSearchLimit = 10;
        int freeCircleLimit = 3;
        boolean justFamilyCircle = false;
        boolean showPermissionDialog = true;
        boolean softUpdate = false;
        boolean forceUpdate = false;
        String updateLink = "market://details?id=com.lanberex.findnow";
        boolean showNativeRateUsOnLanding = false;
        String invitationBaseUrl = "https://findnow.example/invite/";
        int otpLength = 4;
        int otpTimeoutSeconds = 120;
        int resendTimerSeconds = 60;
        int maxSendsPer10Minutes = 5;
        int maxCodeAttempts = 3;
        String inboundNumber = "+905550000000";
        boolean forceMsisdnFirst = true;
        int paywallReadyTimeoutSeconds = 1;
        /** How long the paywall service takes to answer a page request, as over a real network. */
        int paywallPageLatencyMillis = 300;
        List<String> paywallProducts = new ArrayList<>(List.of("findnow.premium.weekly", "findnow.premium.yearly"));
        /**
         * Paywall actions (eulaafter, eulabefore, FamilySearch, ...) that show a page to a device that isn't
         * premium. None by default: a page runs in React Native, which can't run here, so it couldn't be closed.
         */
        List<String> paywallActions = new ArrayList<>();
        /** Products a shown page sells through Zotlo's web checkout (provider "zotlo") instead of Google Play. */
        List<String> paywallZotloProducts = new ArrayList<>();
        /**
         * The client secret the paywall settings give the app (ploutosClientApiSecretKey): empty turns receipt
         * validation off in the app; Zotlo serves only requests carrying this key.
         */
        String paywallClientSecretKey = "";
        /** Ad provider Hera names (admob, admost, ironsource, none); AdMost is a stand-in that loads no ad. */
        String heraProvider = "admost";
        int heraAdIntervalSeconds = 60;
        int heraFirstAdTimeSeconds = 0;
        /** Ad actions (action -> type) the Hera config gives a user who isn't premium. */
        Map<String, String> heraActions = new LinkedHashMap<>(Map.of(
                "bottom", "banner", "inAppTransition", "interstitial",
                "afterFirstLanding", "interstitial", "afterLimitLanding", "interstitial"));
        /** Actions shown whatever the ad timer says. */
        List<String> heraIgnoreTimerActions = new ArrayList<>(List.of("afterFirstLanding", "afterLimitLanding"));
        /** Event producers whose events the hub can read (producer id -> secret): the pair KairosEventHelper sends. */
        Map<String, String> eventHubProducers = new LinkedHashMap<>(Map.of("YOUR_PRODUCER_ID", "YOUR_PRODUCER_SECRET"));
        int eventHubRateLimitPerMinute = 120;
        /** Momus actions whose rating prompt is shown; type "custom" (the app's popup) or "native". */
        List<String> momusActions = new ArrayList<>(List.of("afterLanding"));
        String momusType = "custom";
        /** What each star does after rating: "desk360" opens support, "store" the store page. */
        Map<String, List<String>> momusStarActions = new LinkedHashMap<>();
        {
            for (String star : List.of("1", "2", "3")) momusStarActions.put(star, List.of("desk360"));
            for (String star : List.of("4", "5")) momusStarActions.put(star, List.of("store"));
        }
        /**
         * Firebase Remote Config parameters (key -> string value) a fetch serves, e.g. introScreenState and
         * warningScreenState ("true" shows the intro / consent pages). None by default: the app keeps its defaults.
         */
        Map<String, String> remoteConfig = new LinkedHashMap<>();
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    /** Holds the state of one data folder; callers work on it only inside {@link #run}. */
    static final class Store {
        private final Path file;
        private State state;
        private long loadedStamp = -1;

        Store(Path dataDir) throws IOException {
            Files.createDirectories(dataDir);
            this.file = dataDir.resolve("state.json");
            reload();
        }

        interface Work<T> {
            T run(State state) throws Exception;
        }

        /**
         * Runs one request's work on the state. The file is read again when another process
         * (another stub server on the same folder) wrote it since, and written back after changes.
         */
        synchronized <T> T run(boolean changes, Work<T> work) throws Exception {
            if (stamp() != loadedStamp) reload();
            T result = work.run(state);
            if (changes) save();
            return result;
        }

        private long stamp() {
            try {
                return Files.exists(file) ? Files.getLastModifiedTime(file).toMillis() ^ Files.size(file) : 0;
            } catch (IOException e) {
                return 0;
            }
        }

        private void reload() throws IOException {
            if (Files.exists(file)) {
                State loaded = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), State.class);
                state = loaded != null ? loaded : new State();
                if (state.config == null) state.config = new Config();
                if (state.rtdb == null) state.rtdb = new JsonObject();
                if (state.paywallViews == null) state.paywallViews = new LinkedHashMap<>();
                if (state.events == null) state.events = new ArrayList<>();
                if (state.checkouts == null) state.checkouts = new LinkedHashMap<>();
                if (state.heraUsers == null) state.heraUsers = new LinkedHashMap<>();
                if (state.tickets == null) state.tickets = new ArrayList<>();
                if (state.ratings == null) state.ratings = new ArrayList<>();
                if (state.firebaseInstallations == null) state.firebaseInstallations = new LinkedHashMap<>();
                if (state.remoteConfigTemplate == null) state.remoteConfigTemplate = new RemoteConfigTemplate();
                if (state.config.remoteConfig == null) state.config.remoteConfig = new LinkedHashMap<>();
            } else {
                state = new State();
            }
            loadedStamp = stamp();
        }

        private void save() throws IOException {
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, GSON.toJson(state), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            loadedStamp = stamp();
        }
    }
}
