package com.novell.ncs.testing;

import static org.junit.Assert.assertEquals;

import com.novell.emframe.fw.PortalLauncher;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.junit.rules.ExternalResource;

/**
 * The portal stand-in started from its launcher, as the program's start does, and browser
 * sessions on it: each session keeps its own cookies, so each has its own task instances.
 */
public class Portal extends ExternalResource {
    private Server server;
    private String base;

    @Override
    protected void before() throws Throwable {
        server = PortalLauncher.start(0);
        base = "http://127.0.0.1:" + PortalLauncher.port(server) + PortalLauncher.CONTEXT_PATH + "/";
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new browser session. */
    public Browser browser() {
        return new Browser();
    }

    public class Browser {
        private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

        /** The page at a URL relative to the portal's context, which must answer 200. */
        public String get(String url) throws Exception {
            return send(HttpRequest.newBuilder(URI.create(base + url)).build());
        }

        /** The page that posting the form (URL-encoded) to frameservice gives. */
        public String post(String form) throws Exception {
            return send(HttpRequest.newBuilder(URI.create(base + "frameservice"))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form)).build());
        }

        /** Connects the monitoring task to a cluster, as the start page's form does. */
        public String connect(String cluster) throws Exception {
            return get("frameservice?taskId=ncs.Monitoring&nssConnect=true&ncsClusterName="
                    + URLEncoder.encode(cluster, StandardCharsets.UTF_8));
        }

        private String send(HttpRequest request) throws Exception {
            HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
            assertEquals(request.uri().toString(), 200, response.statusCode());
            return response.body();
        }
    }
}
