/*
 * Builds a Guice injector for each authenticated session, caches it, and uses it to inject
 * dependencies into eMFrame tasks. initTaskDependencies gets or creates the injector, moves the
 * shared ResourceManager to the task's current locale, then injects the task's members. The
 * injector is stored as an auth attribute under a key built from the Injector class name, so later
 * tasks in the same session reuse one communicator, namespace, user config and ClusterService
 * singleton.
 */
package com.novell.ncs.admin.server.api.task;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.Task;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.config.UserConfig;
import com.novell.emframe.fw.RoleList;
import com.novell.ncs.admin.client.services.ClusterService;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.messaging.ClusterCommunicatorImpl;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.admin.server.services.ClusterServiceImpl;

import javax.servlet.ServletContext;

/**
 * Helper for injecting dependencies into NCS Tasks.
 */
public class TaskDependencies {

	public static void initTaskDependencies(TaskContext task, Task t) {
		// A null context or a null task is ignored without any error.
		if (task != null && t != null) {
			Injector injector = getInjector(task);
			
			ResourceManager resourceManager = injector.getInstance(ResourceManager.class);
			if (resourceManager != null) {
				// The bound ResourceManager is created once with the locale current at that
				// moment, so it is updated on every call to follow later locale changes.
				resourceManager.updateLocale(task.getLocale());
			}
			
			injector.injectMembers(t);
		}
	}

	// The injector is cached per authenticated session.
	private static Injector getInjector(final TaskContext task) {
		Injector injector = (Injector) task.getAuthAttribute("NCS: "+Injector.class.getName());
		
		if (injector == null) {
			try {
				AuthenticationBroker auth = task.getAuthenticationBroker();
				ObjectEntry objEntry = (ObjectEntry) auth.getProtocolObject("NDSNamespace");
				final NDSNamespace nameSpace = (NDSNamespace) objEntry.getNamespace();
				final String authUser = nameSpace.getAuthenticatedIdentity(objEntry).getName();
				final String authPass = auth.getAuthPIdentity();
				// The communicator is built from the authenticated NDS identity's name and the
				// value the broker returns from getAuthPIdentity.
				final ClusterCommunicatorImpl communicator = new ClusterCommunicatorImpl(authUser, authPass);
				final UserConfig config = UserConfig.getUserConfig("ncs", task);
				injector = Guice.createInjector(new AbstractModule() {
					protected void configure() {
						bind(ClusterCommunicator.class).toInstance(communicator);
						bind(ServletContext.class).toInstance(task.getSession().getServletContext());
						bind(ResourceManager.class).toInstance(new ResourceManager(task.getLocale()));
						bind(NDSNamespace.class).toInstance(nameSpace);
						bind(UserConfig.class).toInstance(config);
						bind(ClusterService.class).to(ClusterServiceImpl.class).in(Singleton.class);
						bind(RoleList.class).toInstance(RoleList.getInstance(task));
					}
				});
				task.setAuthAttribute("NCS: "+Injector.class.getName(), injector);
			}
			catch (Exception e) {
				// Any failure, such as a missing NDS protocol object, is logged and rethrown as an
				// unchecked TaskException; nothing is cached, so the next call tries again.
				D.log(e, 1, 1);
				throw new TaskException("Could not initialize NCS task injector module", e);
			}
		}
		
		return injector;
	}
}
