/*
 * Runs the login flow as one shared object. init records the screen size and the game's callback,
 * and showAccounts and loginWith open dialogs whose buttons call login, loginByPhone or
 * requestVerifyCode. Every request goes through post, which sends a form on a new thread and
 * returns the status code and raw answer on the main thread. Only one dialog is held at a time:
 * opening another dismisses the last, and a successful login dismisses it before telling the game.
 * Accounts that log in by name are kept in shared preferences through KeptAccounts.
 */
package com.tordetix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.tordetix.sdk.RequestCallback;
import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.YhStatusCode;
import com.tordetix.sdk.login.LoginPresenter;
import com.tordetix.sdk.login.LoginView;
import com.tordetix.sdk.ui.CustomDialog;
import com.tordetix.sdk.ui.ToastUtil;
import com.tordetix.sdk.util.ResourceLoader;
import com.tordetix.sdk.util.SdkLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录核心：打开登录对话框，向账号服务器提交请求，保存登录过的账号
 */
public final class AccountStore {
    /**
     * loginWith action: the phone login.
     */
    public static final String PHONE_LOGIN = "phone_login";
    /**
     * The account login, which SecondaryClickListener opens through showAccounts.
     */
    public static final String ACCOUNT_LOGIN = "account_login";

    /**
     * Status codes travel as decimal strings, so success is compared as text; post turns the
     * server's integer code into that same form.
     */
    private static final String SUCCESS = String.valueOf(YhStatusCode.SUCCESS);
    private static final int TIMEOUT_MS = 10000;
    private static final AccountStore instance = new AccountStore();

    private RequestCallback gameCallback;
    /**
     * This is the dialog now open; show replaces it, so no two dialogs stay on screen together.
     */
    private CustomDialog dialog;
    /**
     * Set when a code request starts and cleared when its answer arrives on the main thread;
     * LoginPresenter reads it through isRequestingCode.
     */
    private boolean requestingCode;

    private AccountStore() {
    }

    public static AccountStore getInstance() {
        return instance;
    }

    /**
     * Called by the game once at start; login results reach callback.
     */
    public void init(Activity activity, RequestCallback callback) {
        // The pixel size is read once here, and screenSize keeps these numbers until init runs
        // again.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SdkConfig.screenSize.width = metrics.widthPixels;
        SdkConfig.screenSize.height = metrics.heightPixels;
        gameCallback = callback;
    }

    /**
     * Every instance opens the same preferences file, so they all share one stored list.
     */
    public KeptAccounts forContext(Context context) {
        return new KeptAccounts(context);
    }

    /**
     * 打开账号登录
     */
    public void showAccounts(Activity activity) {
        // LoginView.show builds and shows the dialog, and show then dismisses any older dialog and
        // keeps this one.
        show(new LoginView(activity).show());
    }

    /**
     * 按 action 打开其他登录方式；extras is not needed by the phone login
     */
    public void loginWith(Context context, String action, Bundle extras) {
        // Any other action, ACCOUNT_LOGIN included, is ignored here. The cast requires context to
        // be an Activity.
        if (PHONE_LOGIN.equals(action)) {
            show(new LoginPresenter((Activity) context).show());
        }
    }

    private void show(CustomDialog next) {
        // With next null, as after a successful login, this only closes the current dialog and
        // clears the field.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = next;
    }

    public void login(Activity activity, CharSequence username, CharSequence password) throws JSONException {
        // The account is built before the request, so exactly the entered text is what a
        // successful login keeps.
        JSONObject account = new JSONObject().put("username", username.toString()).put("password", password.toString());
        // Form pairs go name first, then value, so the body becomes username=...&password=... with
        // each value URL-encoded.
        post("/login", loginAnswer(activity, account), "username", username.toString(), "password", password.toString());
    }

    public void loginByPhone(Activity activity, String phone, String code) {
        // The null account means a phone login is never added to the kept accounts.
        post("/phone_login", loginAnswer(activity, null), "phone", phone, "code", code);
    }

    /**
     * On success keeps the account (if any), closes the dialog and tells the game; else shows
     * the server's message and the dialog stays.
     */
    private RequestCallback loginAnswer(final Activity activity, final JSONObject account) {
        return new RequestCallback() {
            @Override
            public void callback(String code, String result) {
                // Any code other than success, including the ones post makes for network, HTTP or
                // format failures, shows the server's msg or the login_excep_toast string, and the
                // dialog stays open for another try.
                if (!SUCCESS.equals(code)) {
                    ToastUtil.get().show(activity, message(activity, result, "login_excep_toast"));
                    return;
                }
                // add puts this account first and drops any older entry with the same username, so
                // logging in again updates the kept password.
                if (account != null) {
                    forContext(activity).add(account);
                }
                // The dialog closes before the game hears of the login.
                show(null);
                ToastUtil.get().show(activity, ResourceLoader.getInstance().getString(activity, "login_success_toast"));
                // init must have run, since gameCallback is set only there. The game gets the
                // success code and the server's raw JSON answer.
                gameCallback.callback(code, result);
            }
        };
    }

    public void requestVerifyCode(final Activity activity, String phone, int type, String scene) {
        // The flag is set before the thread starts, so a tap straight after this already sees a
        // request in flight.
        requestingCode = true;
        post("/code", new RequestCallback() {
            @Override
            public void callback(String code, String result) {
                // The flag is cleared on every answer, success or failure, so after a failure the
                // user can ask again.
                requestingCode = false;
                if (!SUCCESS.equals(code)) {
                    ToastUtil.get().show(activity, message(activity, result, "phone_vcode_excpt_toast"));
                }
            }
        }, "phone", phone, "type", String.valueOf(type), "scene", scene);
    }

    public boolean isRequestingCode() {
        return requestingCode;
    }

    /**
     * The answer only reaches the debug log; the user sees nothing either way.
     */
    public void uploadData(Context context, String data) {
        post("/upload", new RequestCallback() {
            @Override
            public void callback(String code, String result) {
                SdkLogger.get().debug("upload data answer: " + code);
            }
        }, "data", data);
    }

    /**
     * The server's "msg", or the string resource fallbackName when the answer has none.
     */
    private static String message(Activity activity, String result, String fallbackName) {
        // A null result, as after a network or HTTP failure, goes straight to the fallback.
        if (result != null) {
            try {
                // An answer that is not a JSON object, or has no msg, falls through to the
                // fallback; for example {"code":1} shows the resource text.
                return new JSONObject(result).getString("msg");
            } catch (JSONException e) {
                SdkLogger.get().debug("answer without message: " + result);
            }
        }
        return ResourceLoader.getInstance().getString(activity, fallbackName);
    }

    /**
     * Posts the form pairs to the account server on a background thread; answer hears the
     * YhStatusCode and the server's answer on the main thread.
     */
    private static void post(final String path, final RequestCallback answer, final String... form) {
        // Each request gets a new thread with no queue, so two quick taps send two requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code;
                String result = null;
                try {
                    StringBuilder body = new StringBuilder();
                    // Pairs are read two at a time, so form must have even length; an odd length
                    // throws outside the caught exceptions and the answer never runs. For phone
                    // 123 and code 4567 the body is phone=123&code=4567. Names go in as written;
                    // only values are encoded.
                    for (int i = 0; i < form.length; i += 2) {
                        body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                                .append(URLEncoder.encode(form[i + 1], "UTF-8"));
                    }
                    // With serverUrl unset the address becomes "null/login". It has no protocol,
                    // so MalformedURLException, an IOException, makes the answer NET_UNAVAILABLE.
                    HttpURLConnection conn = (HttpURLConnection) new URL(SdkConfig.serverUrl + path).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    // setDoOutput makes the request send a body, as a POST.
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The body stream is closed before getResponseCode, which waits for the
                    // server's answer.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    // Any HTTP status other than 200, for example 500, becomes SERVER_ERROR with
                    // result still null, so the caller's message falls back to its resource
                    // string.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        code = String.valueOf(YhStatusCode.SERVER_ERROR);
                    } else {
                        result = read(conn.getInputStream());
                        // result is assigned before parsing, so a 200 body that is not JSON, or
                        // has no integer code, gives RESULT_FORMAT_ERROR while result keeps the
                        // raw text.
                        code = String.valueOf(new JSONObject(result).getInt("code"));
                    }
                } catch (JSONException e) {
                    code = String.valueOf(YhStatusCode.RESULT_FORMAT_ERROR);
                } catch (IOException e) {
                    SdkLogger.get().error("请求账号服务器失败：" + path, e);
                    // A refused connection, a timeout after TIMEOUT_MS and a failed encoding all
                    // end here.
                    code = String.valueOf(YhStatusCode.NET_UNAVAILABLE);
                }
                final String answerCode = code;
                final String answerResult = result;
                // Answers always run on the main thread, so callbacks may show toasts and touch
                // dialogs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answer.callback(answerCode, answerResult);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // The loop ends at -1; with a non-empty buffer, read blocks until it has at least one
            // byte, so 0 does not occur here.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once at the end, so a multi-byte character split across two buffers
            // comes out whole.
            return out.toString("UTF-8");
        }
    }

    /**
     * The accounts kept after a login, newest first, each stored as the exact
     * JSONObject.toString() of {username, password}.
     */
    public static final class KeptAccounts {
        private static final String KEY = "accounts";
        private final SharedPreferences prefs;

        KeptAccounts(Context context) {
            // The list is stored under one key as a JSON array of strings, each string the text of
            // an account object.
            prefs = context.getSharedPreferences("yhsdk_accounts", Context.MODE_PRIVATE);
        }

        /**
         * Entries that fail to parse are logged and skipped, so the result may be shorter than the
         * stored array.
         */
        public List<JSONObject> list() {
            List<JSONObject> accounts = new ArrayList<>();
            for (String account : strings()) {
                try {
                    accounts.add(new JSONObject(account));
                } catch (JSONException e) {
                    SdkLogger.get().error("读取保存的账号异常：", e);
                }
            }
            return accounts;
        }

        /**
         * Keeps account first; an older entry of the same username goes.
         */
        void add(JSONObject account) {
            // Rebuilds the list with the new account first, then every older one whose username
            // differs. Stored [a, b] plus a new a gives [a(new), b]; a new c gives [c, a, b].
            List<String> kept = new ArrayList<>();
            kept.add(account.toString());
            for (JSONObject old : list()) {
                if (!old.optString("username").equals(account.optString("username"))) {
                    // Old entries are written back from their parsed form, so an entry that failed
                    // to parse is dropped at the next add.
                    kept.add(old.toString());
                }
            }
            save(kept);
        }

        /**
         * Removes the first stored string that matches account exactly, so callers must pass the
         * same text that add stored; any other text leaves the list unchanged.
         */
        public void remove(String account) {
            List<String> kept = strings();
            kept.remove(account);
            save(kept);
        }

        private List<String> strings() {
            List<String> accounts = new ArrayList<>();
            try {
                // A missing key reads as an empty array; a stored value that is not a JSON array
                // is logged and gives an empty list.
                JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
                for (int i = 0; i < array.length(); i++) {
                    accounts.add(array.getString(i));
                }
            } catch (JSONException e) {
                SdkLogger.get().error("读取保存的账号异常：", e);
            }
            return accounts;
        }

        private void save(List<String> accounts) {
            // apply writes in the background, but later reads through the same preferences object
            // already see the new list.
            prefs.edit().putString(KEY, new JSONArray(accounts).toString()).apply();
        }
    }
}
