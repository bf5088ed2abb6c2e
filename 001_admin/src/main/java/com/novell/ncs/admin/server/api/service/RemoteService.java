/*
 * Adapts the GWT RPC servlet to run on a Guice-injected servlet context under a fixed servlet
 * name, and reports unexpected failures as a plain-text HTTP 500 that carries the stack trace.
 * After writing that trace it still rethrows the failure wrapped in RemoteServiceException.
 */
package com.novell.ncs.admin.server.api.service;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.google.inject.Inject;

import java.io.IOException;
import java.io.PrintStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

public class RemoteService extends RemoteServiceServlet {
    @Inject ServletContext servletContext;

    // expose the injected servlet context
    @Override
    public ServletContext getServletContext() {
        return servletContext;
    }

    @Override
    public String getServletName() {
        return "NCS RemoteServiceServlet";
    }

    @Override
    protected void doUnexpectedFailure(Throwable e) {
        // The response may already be partially written; reset its state.
        try {
            getThreadLocalResponse().reset();
        } catch (IllegalStateException ex) {
            // The response has already been committed, so the failure cannot be reported.
            throw new RuntimeException("Unable to report failure", e);
        }

        HttpServletResponse response = getThreadLocalResponse();
        response.setContentType("text/plain");
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

        try {
            // The stream is created with autoflush and UTF-8, so the trace is pushed to the client
            // as it is printed.
            e.printStackTrace(new PrintStream(response.getOutputStream(),
                                              true, "UTF-8"));
        } catch (IOException ex) {
            getServletContext()
                    .log("doUnexpectedFailure failed while sending the previous failure to the client",
                         ex);
        }
        throw new RemoteServiceException(e);
    }
}
