package com.novell.emframe.fw;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Stand-in for the portal host: starts an embedded servlet container with JSP support on
 * 127.0.0.1 (port: setting "ncs.port", default 8080) that serves the plug-in's pages
 * (005_NCSMgmt/src/main/webapp), the storage library's and the portal's host pages
 * (stubs/src/main/webapp) and the compiled GWT module (target/gwt) under /nps, with the task
 * dispatch of FrameService and the object selector.
 */
public final class PortalLauncher {
    public static final String CONTEXT_PATH = "/nps";
    /** Where the build compiles the GWT module of the portal pages (served once it is there). */
    private static final String GWT_MODULE = "target/gwt";

    private PortalLauncher() {
    }

    public static void main(String[] args) throws Exception {
        Server server = start(Integer.getInteger("ncs.port", 8080));
        System.out.println("Serving http://127.0.0.1:" + port(server) + CONTEXT_PATH + "/frameservice?taskId=ncs.Monitoring");
        server.join();
    }

    public static int port(Server server) {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public static Server start(int port) throws Exception {
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        WebAppContext context = new WebAppContext();
        context.setContextPath(CONTEXT_PATH);
        List<String> bases = new ArrayList<>(Arrays.asList("005_NCSMgmt/src/main/webapp", "stubs/src/main/webapp"));
        if (new File(GWT_MODULE).isDirectory()) {
            bases.add(GWT_MODULE);
        }
        context.setBaseResource(new ResourceCollection(bases.toArray(new String[0])));
        context.setClassLoader(new URLClassLoader(new URL[0], PortalLauncher.class.getClassLoader()));
        context.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        context.addBean(new ServletContainerInitializersStarter(context), true);
        for (String path : new String[] {"/frameservice", "/servlet/frameservice", "/servlet/customcontentservice"}) {
            context.addServlet(FrameService.class, path);
        }
        context.addServlet(ObjectSelector.class, "/servlet/webacc");
        server.setHandler(context);
        server.start();
        return server;
    }
}
