package com.weldemex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

/**
 * Does the Android host's part for the app under Robolectric, and no more: starts the launcher, starts
 * the activities the app asks for (and returns their results), lets the main thread run while the app's
 * background calls finish, passes a user's taps, typing and permission answers, and shows what is on
 * screen as text or as a picture.
 */
public class AppHost {
    private static final AtomicInteger BACKGROUND_WORK = new AtomicInteger();
    private static final long QUIET_MILLIS = 150;
    private static final long PUMP_LIMIT_MILLIS = 20_000;

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            BACKGROUND_WORK.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    BACKGROUND_WORK.decrementAndGet();
                }
            };
        });
    }

    /** every host started in this sandbox, for closeAll */
    private static final List<AppHost> sLaunched = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final List<Integer> mRequestCodes = new ArrayList<>();
    private ShadowActivity.PermissionsRequest mAnswered;
    private ShadowActivity mLauncher;
    private int mToastsSeen;
    private ShadowActivity.IntentForResult mExternal;

    /** Starts the app as the launcher icon does. */
    public static AppHost launch() {
        AppHost host = new AppHost();
        sLaunched.add(host);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(intent, -1);
        host.pump();
        return host;
    }

    /** Closes every activity of the app and starts it again, as after the process ended: what it stored stays. */
    public static AppHost restart(AppHost host) {
        host.close();
        RuntimeEnvironment.getApplication().onCreate();
        return launch();
    }

    private void start(Intent intent, int requestCode) {
        if (!mStack.isEmpty() && !top().isFinishing()) {
            mStack.get(mStack.size() - 1).pause().stop();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        mStack.add(Robolectric.buildActivity(cls, intent).setup());
        mRequestCodes.add(requestCode);
        if (mLauncher == null) {
            mLauncher = shadowOf(top());
        }
    }

    /** A user's step begins: the screen shows the toasts of this step only. */
    private void beginStep() {
        mToastsSeen = ShadowToast.shownToastCount();
    }

    /** Runs the main thread until the app is quiet: no work in the background, nothing more to start. */
    public void pump() {
        long limit = System.currentTimeMillis() + PUMP_LIMIT_MILLIS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < limit && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            boolean busy = BACKGROUND_WORK.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            busy |= followActivities();
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        if (mLauncher != null) {
            // the started activities are kept for the whole app: any activity's shadow hands them out
            ShadowActivity.IntentForResult started = mLauncher.getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() != null) {
                start(started.intent, started.requestCode);
                changed = true;
            } else if (started != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                // another app's screen (a picker, the browser, the settings): the user answers it by answerExternal
                mExternal = started;
            }
        }
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity activity = mStack.get(i).get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                boolean wasTop = i == mStack.size() - 1;
                mStack.get(i).pause().stop().destroy();
                int requestCode = mRequestCodes.remove(i);
                mStack.remove(i);
                if (wasTop && !mStack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(top()).callOnActivityResult(requestCode, shadowOf(activity).getResultCode(),
                                shadowOf(activity).getResultIntent());
                    }
                    if (!top().isFinishing()) {
                        mStack.get(mStack.size() - 1).start().resume();
                    }
                }
                changed = true;
            }
        }
        return changed;
    }

    /** The activity on screen; null once the app has closed. */
    public Activity top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
    }

    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** The permissions the app asked for and the user has not answered, or null. */
    public String[] pendingPermissions() {
        ShadowActivity.PermissionsRequest request = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return request == null || request == mAnswered ? null : request.requestedPermissions;
    }

    /** The user's answer to the system's permission question. */
    public void answerPermissions(boolean grant) {
        beginStep();
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        mAnswered = request;
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        pump();
    }

    /** What the app last asked of another app (its intent), or null once answered. */
    public Intent pendingExternal() {
        return mExternal == null ? null : mExternal.intent;
    }

    /** The other app's answer to what the app asked of it: the result goes back to the app's screen. */
    public void answerExternal(int resultCode, Intent data) {
        beginStep();
        ShadowActivity.IntentForResult request = mExternal;
        mExternal = null;
        if (request.requestCode >= 0) {
            shadowOf(top()).callOnActivityResult(request.requestCode, resultCode, data);
        }
        pump();
    }

    /** Taps the view showing this text, in the topmost dialog that has one, else in the activity. */
    public void click(String text) {
        beginStep();
        View view = find(text);
        if (view == null) {
            throw new IllegalStateException("nothing on screen reads \"" + text + "\":\n" + screen());
        }
        // a tap lands on the innermost view that takes taps: the text itself or a row around it
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        pump();
    }

    /** Types into the first text field on screen. */
    public void type(String text) {
        beginStep();
        EditText field = find(EditText.class, top().getWindow().getDecorView());
        field.setText(text);
        pump();
    }

    /** Types into the text field whose hint reads this, in the topmost window that has one. */
    public void type(String hint, String text) {
        beginStep();
        // the topmost window that has the field: a dialog over the activity first
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            windows.add(0, dialog.getWindow().getDecorView());
        }
        windows.add(top().getWindow().getDecorView());
        EditText field = null;
        for (View window : windows) {
            for (EditText candidate : all(EditText.class, window, new ArrayList<>())) {
                if (field == null && hint.contentEquals(candidate.getHint())) {
                    field = candidate;
                }
            }
        }
        if (field == null) {
            throw new IllegalStateException("no field hints \"" + hint + "\":\n" + screen());
        }
        field.setText(text);
        pump();
    }

    private static <T extends View> List<T> all(Class<T> type, View view, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(type, ((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private View find(String text) {
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = findText(dialogs.get(i).getWindow().getDecorView(), text);
            if (view != null) {
                return view;
            }
        }
        return top() == null ? null : findText(top().getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(Class<T> type, View view) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen as text: the activity, its title and visible texts, each showing dialog's texts, the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        if (top == null) {
            return "(the app has closed)\n";
        }
        out.append("activity ").append(top.getClass().getName()).append(" \"").append(top.getTitle()).append("\"\n");
        texts(top.getWindow().getDecorView(), out, "  ");
        for (Dialog dialog : dialogs()) {
            out.append("dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out, "  ");
        }
        if (mExternal != null) {
            out.append("asked another app: ").append(mExternal.intent).append('\n');
        }
        String[] permissions = pendingPermissions();
        if (permissions != null) {
            out.append("permission request ").append(String.join(", ", permissions)).append('\n');
        }
        if (ShadowToast.shownToastCount() > mToastsSeen) {
            out.append("toast \"").append(toastText()).append("\"\n");
        }
        return out.toString();
    }

    /** The latest toast's text, also when it shows its own view (as utilcode's toasts do). */
    private static CharSequence toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        TextView text = view == null ? null : find(TextView.class, view);
        return text != null ? text.getText() : ShadowToast.getTextOfLatestToast();
    }

    /** Closes the activities of every host started so far (between tests). */
    public static void closeAll() {
        for (AppHost host : sLaunched) {
            host.close();
        }
        sLaunched.clear();
    }

    /** Closes every activity of the app, as when the process ends (nothing stays behind for the next test). */
    public void close() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (!mStack.get(i).get().isDestroyed()) {
                mStack.get(i).pause().stop().destroy();
            }
        }
        mStack.clear();
        mRequestCodes.clear();
    }

    private static void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(indent).append(kind).append(" \"").append(shown).append("\"\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }

    /** A picture of the screen: the activity's window with the showing dialogs over it, centred. */
    public void screenshot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
