/*
 * Shop-server stand-in: the route table. A pattern's "{name}" segment matches one raw path segment,
 * handed to the handler url-decoded. Paths are matched as sent: repeated slashes count as one, and
 * an encoded brace such as "%7BmenuId%7D" is an ordinary literal segment.
 */
package shopserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    interface Handler {
        Object handle(ShopServer.Req req) throws Exception;
    }

    static final class Route {
        final String verb;
        final String[] segments;
        final Handler handler;

        Route(String verb, String pattern, Handler handler) {
            this.verb = verb;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> vars;

        Match(Route route, Map<String, String> vars) {
            this.route = route;
            this.vars = vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route. A path without a leading "/" is relative in AppApi: it is served under "/" and "/v9/". */
    void add(String verb, String path, Handler handler) {
        if (path.startsWith("/")) {
            routes.add(new Route(verb, path, handler));
        } else {
            routes.add(new Route(verb, "/" + path, handler));
            routes.add(new Route(verb, "/v9/" + path, handler));
        }
    }

    Match find(String verb, String rawPath) {
        String[] segs = split(rawPath);
        for (Route r : routes) {
            if (!r.verb.equals(verb) || r.segments.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = r.segments[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), decode(segs[i]));
                } else {
                    ok = p.equals(segs[i]);
                }
            }
            if (ok) return new Match(r, vars);
        }
        return null;
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
