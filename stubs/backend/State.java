// Stand-in backend (not a real service): in-memory state shared by the handlers.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    /** Review switch of the launch image: 1 sends the app to the shop. */
    public volatile int check;
    public volatile Release release = new Release(1, "1.0.0", "1.修复已知问题\n2.优化使用体验", 0);
    /** Lifetime of an access token; 0 makes new tokens expire at once. */
    public volatile long accessTtlMillis = 2 * 60 * 60 * 1000L;
    private final List<JsonObject> pagePoints = new ArrayList<>();
    private final List<JsonObject> points = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    public final Accounts accounts = new Accounts();
    public final Loans loans = new Loans();
    public final TrialApi.Shop shop = new TrialApi.Shop();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();

    public static class Release {
        public final int version;
        public final String versionName;
        public final String description;
        public final int isForce;

        public Release(int version, String versionName, String description, int isForce) {
            this.version = version;
            this.versionName = versionName;
            this.description = description;
            this.isForce = isForce;
        }
    }

    public static class User {
        public final String userId;

        User(String userId) {
            this.userId = userId;
        }
    }

    public static class Tokens {
        public final String accessToken;
        public final String refreshToken;

        Tokens(String accessToken, String refreshToken) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }
    }

    private static class Session {
        final User user;
        final String refresh;
        final long expires;

        Session(User user, String refresh, long expires) {
            this.user = user;
            this.refresh = refresh;
            this.expires = expires;
        }
    }

    public synchronized User user(String userId) {
        User u = users.get(userId);
        if (u == null) users.put(userId, u = new User(userId));
        return u;
    }

    /** Starts a session: a fresh access token and refresh token for the user. */
    public synchronized Tokens issueTokens(String userId) {
        User u = user(userId);
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, u);
        return new Tokens(newAccess(u, refresh), refresh);
    }

    /** The user of a live access token, or null when it is unknown or expired. */
    public synchronized User userForToken(String accessToken) {
        Session s = accessTokens.get(accessToken);
        return s == null || s.expires <= System.currentTimeMillis() ? null : s.user;
    }

    /** A new access token for a known refresh token (its older access tokens are revoked), else null. */
    public synchronized String refresh(String refreshToken) {
        User u = refreshTokens.get(refreshToken);
        if (u == null) return null;
        accessTokens.values().removeIf(s -> s.refresh.equals(refreshToken));
        return newAccess(u, refreshToken);
    }

    private String newAccess(User u, String refresh) {
        String t = UUID.randomUUID().toString();
        accessTokens.put(t, new Session(u, refresh, System.currentTimeMillis() + accessTtlMillis));
        return t;
    }

    synchronized void addPoint(boolean page, JsonObject point) {
        (page ? pagePoints : points).add(point);
    }

    public synchronized List<JsonObject> pagePoints() {
        return new ArrayList<>(pagePoints);
    }

    public synchronized List<JsonObject> points() {
        return new ArrayList<>(points);
    }

    /** Ends an access token's session: it, its refresh token and that refresh token's other access tokens stop working. */
    public synchronized void revoke(String accessToken) {
        Session s = accessTokens.remove(accessToken);
        if (s == null) return;
        refreshTokens.remove(s.refresh);
        accessTokens.values().removeIf(o -> o.refresh.equals(s.refresh));
    }
}
