/*
 * Builds the RPC service the way a signed-in browser session gets it, by calling the task's init
 * with a proxy request. It checks favourites, rights, server addresses and user settings. Settings
 * files go to a per-test temporary folder chosen by a system property. A second newSession reads
 * those files back, which is how the tests check that changes persist across sessions. The
 * ncs.rights property narrows the tasks the user may run.
 */
package com.novell.ncs.admin.server.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.novell.emframe.dev.TaskContext;
import com.novell.ncs.admin.client.services.ClusterService;
import com.novell.ncs.admin.shared.model.Cluster;
import com.novell.ncs.admin.shared.model.NcsObject;
import com.novell.ncs.admin.shared.model.RbsRights;
import com.novell.ncs.admin.shared.model.Resource;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The portal's RPC service as ClusterServiceTask's Guice wiring makes it for a signed-in session,
 * on the directory stand-in and the per-user settings of the sample user (admin.acme).
 */
public class ClusterServiceTaskTest {
    @Rule
    public TemporaryFolder settingsDir = new TemporaryFolder();

    /**
     * Set before each test so the service reads and writes only the temporary folder. The clean-up
     * below clears this property and ncs.rights, so neither leaks into other tests.
     */
    @Before
    public void useOwnSettingsDir() {
        System.setProperty("ncs.settings.dir", settingsDir.getRoot().getPath());
    }

    @After
    public void clearSettings() {
        System.clearProperty("ncs.settings.dir");
        System.clearProperty("ncs.rights");
    }

    /** The service of a new browser session: a new injector, reading the user's settings anew. */
    private static ClusterService newSession() {
        // Session attributes live in this map, so getAttribute and setAttribute behave like a real
        // session within one newSession call. Each call gets a new map, so sessions share only the
        // settings files.
        Map<String, Object> attributes = new HashMap<>();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
                new Class<?>[] {HttpSession.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getAttribute": return attributes.get(args[0]);
                    case "setAttribute": return attributes.put((String) args[0], args[1]);
                    // The servlet context proxy returns null for every call.
                    case "getServletContext": return Proxy.newProxyInstance(ServletContext.class.getClassLoader(),
                            new Class<?>[] {ServletContext.class}, (p, m, a) -> null);
                    // Other session methods return null. A method with a primitive return type
                    // would throw a NullPointerException through the proxy.
                    default: return null;
                    }
                });
        // The request hands out the session and the English locale; every other call returns null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getSession") ? session
                                : method.getName().equals("getLocale") ? Locale.ENGLISH : null);
        ClusterServiceTask task = new ClusterServiceTask();
        // init builds the service into the task's clusterService field, which is read directly
        // here.
        task.init(new TaskContext(request, "ncs.ClusterService"), null);
        return task.clusterService;
    }

    private static List<String> names(List<? extends NcsObject> objects) {
        List<String> names = new ArrayList<>();
        for (NcsObject o : objects) {
            names.add(o.getName());
        }
        return names;
    }

    @Test
    public void favouritesAreListedAndThoseTheDirectoryLacksMarked() throws Exception {
        // Values are newline-separated DN lists. The doubled backslash in Java writes \n into the
        // file, and properties loading reads that as a newline. The file is named after the sample
        // user.
        Files.write(settingsDir.getRoot().toPath().resolve("ncs-admin.acme.properties"), List.of(
                "FAVORITE_CLUSTER_DNS=cluster1.ncs.acme\\ngone.ncs.acme",
                "FAVORITE_RESOURCE_DNS=WEB_SERVER.cluster1.ncs.acme\\nGONE.cluster1.ncs.acme"));
        ClusterService service = newSession();

        List<Cluster> clusters = service.getFavoriteClusters();
        // The order follows the settings. A DN the directory lacks still appears, named from its
        // first component and marked as not existing.
        assertEquals("[cluster1, gone]", names(clusters).toString());
        assertTrue(clusters.get(0).exists());
        assertFalse(clusters.get(1).exists());
        assertEquals("127.0.0.1", clusters.get(0).getIpAddress());

        List<Resource> resources = service.getFavoriteResources();
        assertEquals("[WEB_SERVER, GONE]", names(resources).toString());
        assertTrue(resources.get(0).exists());
        assertFalse(resources.get(1).exists());
        assertEquals("127.0.0.1", resources.get(0).getClusterIP());
        // The cluster name of a missing resource still comes from its DN.
        assertEquals("cluster1", resources.get(1).getClusterName());
    }

    @Test
    public void addedAndRemovedFavouritesAreKeptForTheUser() throws Exception {
        ClusterService service = newSession();
        // Adding returns the object found, with its address; an unknown DN returns null and is not
        // stored, as the lists read later show.
        assertEquals("127.0.0.3", service.addFavoriteCluster("cluster3.ncs.acme").getIpAddress());
        assertEquals("cluster1", service.addFavoriteCluster("cluster1.ncs.acme").getName());
        assertNull(service.addFavoriteCluster("nowhere.ncs.acme"));
        service.removeFavoriteCluster("cluster2.ncs.acme");
        assertEquals("cluster1", service.addFavoriteResource("POOL1_SERVER.cluster1.ncs.acme").getClusterName());
        assertNull(service.addFavoriteResource("NOWHERE.cluster1.ncs.acme"));
        service.removeFavoriteResource("DB_SERVER.cluster1.ncs.acme");

        // A new session reads the saved file, so matching lists prove the changes were written.
        // The added resource comes last, and the removed ones are gone.
        ClusterService next = newSession();
        assertEquals("[cluster1, cluster3]", names(next.getFavoriteClusters()).toString());
        assertEquals("[WEB_SERVER, ARCHIVE_SERVER, POOL1_SERVER]", names(next.getFavoriteResources()).toString());
    }

    @Test
    public void rightsFollowTheTasksTheUserMayRun() {
        // Without ncs.rights every task counts as available.
        RbsRights all = newSession().getRbsRights();
        assertTrue(all.isMonitoringTaskAvailable() && all.isConfigurationTaskAvailable());

        // A task list limits rights to the tasks it names: EventLog is listed, and the monitoring,
        // configuration and BCC configuration tasks are not.
        System.setProperty("ncs.rights", "ncs.MyClusters,ncs.ClusterService,ncs.EventLog");
        RbsRights some = newSession().getRbsRights();
        assertTrue(some.isEventLogTaskAvailable());
        assertFalse(some.isMonitoringTaskAvailable() || some.isConfigurationTaskAvailable() || some.isBccConfigurationTaskAvailable());
    }

    @Test
    public void serverAddressOfANode() {
        ClusterService service = newSession();
        // A node unknown to the directory gives null.
        assertEquals("127.0.0.1", service.getServerIpAddress("node1.ncs.acme"));
        assertNull(service.getServerIpAddress("nowhere.ncs.acme"));
    }

    @Test
    public void userSettingIsReadBack() {
        ClusterService service = newSession();
        // The default comes back only for a key with no stored value.
        service.setUserSetting("portalHeight", "520");
        assertEquals("520", service.getUserSetting("portalHeight", "400"));
        assertEquals("400", service.getUserSetting("other", "400"));
    }
}
