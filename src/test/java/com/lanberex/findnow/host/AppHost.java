package com.lanberex.findnow.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host: starts the app as Android would (the manifest's launcher activity), follows the activities it
 * opens, replays user actions and reports each screen (activity, fragments, visible texts, a PNG).
 */
public final class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Set<Activity> onlyPaused = new java.util.HashSet<>();
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int startId;
    private final File screens;
    private final StringBuilder log = new StringBuilder();
    private int step;

    public AppHost(File screens) {
        this.screens = screens;
    }

    /** Needs @LazyApplication(LazyLoad.ON): the new device gets its own Android id before the application starts. */
    public Activity launch() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, Long.toHexString(new java.security.SecureRandom().nextLong()));
        Application app = RuntimeEnvironment.getApplication();
        startProviders(app);
        PhoneBook.ROWS.clear();
        // the device's camera app
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, new PhoneBook());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main);
        return current();
    }

    /** The manifest's content providers, which Android creates with the application as their context. */
    private static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (ProviderInfo p : info.providers) {
            ContentProvider provider = (ContentProvider) Class.forName(p.name).getDeclaredConstructor().newInstance();
            provider.attachInfo(app, p);
            ShadowContentResolver.registerProviderInternal(p.authority, provider);
        }
    }

    /** The user leaves the app for a moment and comes back: the top activity stops, then starts again. */
    public void leaveAndReturn() {
        stack.peek().pause().stop();
        settle(500);
        stack.peek().restart().resume();
        settle(500);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) {
            // under a translucent activity the one below stays visible: paused, not stopped
            top.pause();
            if (translucent(intent)) onlyPaused.add(top.get());
            else top.stop();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            say("start " + cls.getName());
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean translucent(Intent intent) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            android.content.res.Resources.Theme theme = app.getResources().newTheme();
            theme.applyStyle(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).getThemeResource(), true);
            android.content.res.TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            try {
                return a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Lets the app run for ms of app time (and a fifth of it in real time, for its network threads). Activities
     * the app starts are created right after the task that started them, as Android would before a reply comes.
     */
    public void settle(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t <= ms && !stack.isEmpty(); t += 10) {
            follow();
            long end = SystemClock.uptimeMillis() + 10;
            while (!stack.isEmpty()) {
                if (looper.isIdle()) {
                    Duration due = looper.getNextScheduledTaskTime();
                    if (due.isZero() || due.toMillis() > end) break;
                    looper.runToNextTask();
                } else {
                    looper.runOneTask();
                }
                follow();
            }
            long left = end - SystemClock.uptimeMillis();
            if (left > 0) looper.idleFor(Duration.ofMillis(left));
            // activities started from the app's background threads
            follow();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activities the app asked for, in the order it asked, and closes the finished ones. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Deque<Intent> asked = new ArrayDeque<>();
            Intent next;
            // Robolectric hands the started intents back newest first
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) asked.push(next);
            for (Intent intent : asked) {
                changed = true;
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    start(intent);
                } else {
                    say("external intent: " + intent);
                }
            }
            changed |= followServices();
            boolean topGone = false;
            List<ActivityController<? extends Activity>> all = new ArrayList<>(stack);
            for (int k = 0; k < all.size(); k++) {
                ActivityController<? extends Activity> c = all.get(k);
                if (!c.get().isFinishing()) continue;
                say("finished " + c.get().getClass().getName());
                changed = true;
                topGone |= c == stack.peek();
                stack.remove(c);
                c.pause().stop().destroy();
                if (k + 1 < all.size()) returnResult(c.get(), all.get(k + 1).get());
            }
            if (topGone && !stack.isEmpty()) {
                if (onlyPaused.remove(stack.peek().get())) stack.peek().resume();
                else stack.peek().restart().resume();
            }
        }
    }

    /**
     * Creates and starts the app's services that it started (startService, startForegroundService), one instance
     * a class, and destroys those it stopped or that stopped themselves.
     */
    @SuppressWarnings("unchecked")
    private boolean followServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (app.getPackageManager().resolveService(next, 0) == null) continue;
            changed = true;
            String name = next.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    say("start service " + name);
                    services.put(name, Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), next).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            services.get(name).withIntent(next).startCommand(0, ++startId);
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            if (next.getComponent() != null && services.containsKey(next.getComponent().getClassName())) {
                say("stop service " + next.getComponent().getClassName());
                services.remove(next.getComponent().getClassName()).destroy();
                changed = true;
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (!shadowOf(services.get(name).get()).isStoppedBySelf()) continue;
            say("stop service " + name);
            services.remove(name).destroy();
            changed = true;
        }
        return changed;
    }

    /** As Android does, the result of an activity started for a result goes to the activity below it. */
    private static void returnResult(Activity finished, Activity caller) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Method m = org.robolectric.shadows.ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            m.setAccessible(true);
            Object asked = m.invoke(instrumentation, finished.getIntent());
            java.lang.reflect.Field code = asked.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            if (code.getInt(asked) < 0) return;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return;
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * One scripted action: tap ID|TEXT, type ID TEXT, sms ID MSISDN (types the code the stub server sent there),
     * grant PERMISSION..., location LAT LNG, contact NUMBER NAME, picture [FILE] (the camera or gallery answers), push KEY=VALUE..., notification (taps the newest), touch ID X Y (at X,Y dp in the view),
     * page EVENT [DATA] (the shown paywall page's script sends a KairosEvent by name or number), back, wait MS.
     * Blank lines and # comments are skipped.
     */
    /** The screen that asked for permissions gets the answer a permission dialog gives, once. */
    private void answerPermissionRequest() {
        Activity top = current();
        ShadowActivity.PermissionsRequest asked = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (asked == null || asked == answered) return;
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = top.checkSelfPermission(asked.requestedPermissions[i]);
        top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private ShadowActivity.PermissionsRequest answered;

    public void perform(String line) {
        String[] w = line.trim().split("\\s+", 3);
        if (w[0].isEmpty() || w[0].startsWith("#")) return;
        switch (w[0]) {
            case "tap": {
                String what = line.trim().substring(4).trim();
                View v = find(what);
                if (v == null) throw new IllegalStateException("nothing to tap: " + what);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "sms": {
                // the user reads the code in the SMS the stub server sent to the number and types it
                String issued = StubBackend.call("GET", "/_stub/otp?msisdn=" + w[2], null);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"code\"\\s*:\\s*\"(\\d+)\"").matcher(issued);
                if (!m.find()) throw new IllegalStateException("no code was sent to " + w[2]);
                type(w[1], m.group(1));
                break;
            }
            case "grant": {
                // the user allows these permissions
                String[] names = line.trim().substring(5).trim().split("\\s+");
                for (int i = 0; i < names.length; i++) if (!names[i].contains(".")) names[i] = "android.permission." + names[i];
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                answerPermissionRequest();
                break;
            }
            case "push": {
                // a push message as the messaging SDK hands it to the app: key=value extras
                Intent message = new Intent("com.teldetro.hermes.MESSAGE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
                for (String kv : line.trim().substring(4).trim().split("\\s+(?=[A-Za-z_]+=)")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) message.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
                }
                RuntimeEnvironment.getApplication().sendBroadcast(message);
                break;
            }
            case "location": {
                // the device's GPS reports this position
                android.location.LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
                shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                fix.setTime(System.currentTimeMillis());
                shadowOf(lm).simulateLocation(fix);
                break;
            }
            case "contact":
                // the user saves a contact in the phone's contacts app: contact NUMBER NAME
                PhoneBook.ROWS.add(new String[] {w.length > 2 ? w[2] : w[1], w[1]});
                break;
            case "picture": {
                // the camera or gallery app answers the latest picture request: picture [image file]
                Activity a = current();
                // Robolectric hands the requests back newest first
                org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
                if (asked == null) throw new IllegalStateException("no picture was asked for");
                try {
                    byte[] image;
                    if (w.length > 1) {
                        image = java.nio.file.Files.readAllBytes(Paths.get(w[1]));
                    } else {
                        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                        Bitmap plain = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
                        plain.eraseColor(Color.rgb(40, 110, 200));
                        plain.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        image = out.toByteArray();
                    }
                    android.net.Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                    Intent data = null;
                    if (output != null) {
                        try (java.io.OutputStream o = a.getContentResolver().openOutputStream(output)) {
                            o.write(image);
                        }
                    } else {
                        File picked = new File(a.getCacheDir(), "picked.jpg");
                        java.nio.file.Files.write(picked.toPath(), image);
                        data = new Intent().setData(android.net.Uri.fromFile(picked));
                    }
                    shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
            case "notification": {
                // the user taps the newest notification
                android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
                List<android.app.Notification> all = shadowOf(nm).getAllNotifications();
                if (all.isEmpty()) throw new IllegalStateException("no notification");
                RuntimeEnvironment.getApplication().startActivity(
                        shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case "touch": {
                // the user touches a view at a point: touch ID X Y (dp from its top left corner)
                String[] t = line.trim().split("\\s+");
                View v = find(t[1]);
                if (v == null) throw new IllegalStateException("nothing to touch: " + t[1]);
                float d = v.getResources().getDisplayMetrics().density;
                long now = SystemClock.uptimeMillis();
                for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                    v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, Float.parseFloat(t[2]) * d, Float.parseFloat(t[3]) * d, 0));
                }
                break;
            }
            case "page": {
                // the shown paywall page's script reports an event: page <KairosEvent name | number> [data]
                if (!(current() instanceof kairos.core.react.SDKActivity)) throw new IllegalStateException("no paywall page is shown");
                int type = w[1].matches("\\d+") ? Integer.parseInt(w[1]) : kairos.core.models.KairosEvent.valueOf(w[1].toUpperCase(java.util.Locale.ROOT)).getValue();
                new kairos.core.react.KairosEventListenerModule(new com.facebook.react.bridge.ReactApplicationContext(current())).sendEvent(type, w.length > 2 ? w[2] : null);
                break;
            }
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                return;
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
        settle(1000);
    }

    /** Types into a text field, or as a keyboard does into the focused field of a view that holds several. */
    private void type(String id, String text) {
        View v = find(id);
        if (v instanceof EditText) {
            ((EditText) v).setText(text);
            return;
        }
        if (!(v instanceof ViewGroup)) throw new IllegalStateException("no text field: " + id);
        for (char ch : text.toCharArray()) {
            View focused = v.findFocus();
            if (!(focused instanceof EditText)) throw new IllegalStateException("no focused text field in " + id);
            ((EditText) focused).append(String.valueOf(ch));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The view with this id name, else the visible text view showing this text, topmost window first. */
    public View find(String what) {
        Activity a = current();
        int id = a.getResources().getIdentifier(what, "id", a.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v != null && v.isShown()) return v;
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byText(roots.get(i), what);
            if (v != null) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = byText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The window views of this process, bottom first: the activity's and any dialog's. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Method m = g.getMethod("getWindowViews");
            List<View> all = new ArrayList<>((List<View>) m.invoke(global));
            all.removeIf(v -> !v.isShown() || owner(v.getContext()) != current());
            if (all.isEmpty()) all.add(current().getWindow().getDecorView());
            return all;
        } catch (ReflectiveOperationException e) {
            List<View> one = new ArrayList<>();
            one.add(current().getWindow().getDecorView());
            return one;
        }
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View r : roots()) collect(r, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            else if (((TextView) v).getHint() != null) out.add("(" + ((TextView) v).getHint() + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The markers the map shows (the maps stand-in tags each marker's view with its Marker): title at position. */
    public List<String> markers() {
        List<String> out = new ArrayList<>();
        for (View r : roots()) markers(r, out);
        return out;
    }

    private static void markers(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v.getTag() instanceof com.google.android.gms.maps.model.Marker) {
            com.google.android.gms.maps.model.Marker m = (com.google.android.gms.maps.model.Marker) v.getTag();
            out.add((m.getTitle() == null || m.getTitle().isEmpty() ? "(no title)" : m.getTitle()) + " at " + m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) markers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public List<String> fragments() {
        List<String> out = new ArrayList<>();
        if (current() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) fragments(f, out);
        }
        return out;
    }

    private static void fragments(Fragment f, List<String> out) {
        if (!f.isVisible()) return;
        out.add(f.getClass().getSimpleName());
        for (Fragment c : f.getChildFragmentManager().getFragments()) fragments(c, out);
    }

    /** Prints the screen and saves its picture; returns what it printed. */
    public String report(String action) {
        step++;
        StringBuilder b = new StringBuilder();
        b.append("== step ").append(step).append(": ").append(action).append('\n');
        b.append("activity: ").append(current() == null ? "(none)" : current().getClass().getName()).append('\n');
        if (current() != null) {
            b.append("fragments: ").append(fragments()).append('\n');
            b.append("texts: ").append(texts()).append('\n');
            List<String> markers = markers();
            if (!markers.isEmpty()) b.append("map markers: ").append(markers).append('\n');
            b.append("screen: ").append(snapshot(String.format("%02d.png", step))).append('\n');
        }
        System.out.print(b);
        log.append(b);
        return b.toString();
    }

    private void say(String s) {
        System.out.println(s);
        log.append(s).append('\n');
    }

    public String log() {
        return log.toString();
    }

    private File snapshot(String name) {
        int w = 540, h = 960;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (View r : roots()) {
            boolean decor = r == current().getWindow().getDecorView();
            r.measure(View.MeasureSpec.makeMeasureSpec(decor ? w : w * 9 / 10, View.MeasureSpec.EXACTLY),
                    decor ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            r.layout(0, 0, r.getMeasuredWidth(), r.getMeasuredHeight());
            int save = c.save();
            if (!decor) {
                c.drawColor(0x80000000);
                c.translate((w - r.getMeasuredWidth()) / 2f, (h - r.getMeasuredHeight()) / 2f);
            }
            r.draw(c);
            c.restoreToCount(save);
        }
        File out = new File(screens, name);
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The device's contacts app: the name and number rows its provider gives; empty on a new device. */
    static final class PhoneBook extends ContentProvider {
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {
                    android.provider.ContactsContract.Contacts.DISPLAY_NAME, android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
