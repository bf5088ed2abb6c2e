import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

/**
 * Build-only, not part of the program: the system class loader of the JVM that runs the GWT 2.7
 * compiler (-Djava.system.class.loader=GwtCompilerClassLoader -Xshare:off). That compiler was
 * written for JDKs up to 8: it reads the class path from a URLClassLoader, and it lists the JRE's
 * packages from the jar that holds java/lang/Object.class. This loader is a URLClassLoader over
 * java.class.path, and it answers that resource from a jar that holds one entry for each package
 * of the running JDK.
 */
public class GwtCompilerClassLoader extends URLClassLoader {
    private URL jreIndex;

    public GwtCompilerClassLoader(ClassLoader parent) {
        super(classPath(), parent);
    }

    private static URL[] classPath() {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(entry, e);
            }
        }
        return urls.toArray(new URL[0]);
    }

    @Override
    public synchronized URL getResource(String name) {
        if (!name.equals("java/lang/Object.class")) {
            return super.getResource(name);
        }
        if (jreIndex == null) {
            jreIndex = writeJreIndex();
        }
        return jreIndex;
    }

    private static URL writeJreIndex() {
        TreeSet<String> packages = new TreeSet<>();
        try (Stream<Path> files = Files.walk(FileSystems.getFileSystem(URI.create("jrt:/")).getPath("/modules"))) {
            files.filter(p -> p.toString().endsWith(".class") && p.getNameCount() > 3)
                    .forEach(p -> packages.add(p.subpath(2, p.getNameCount() - 1).toString() + "/"));
            File jar = File.createTempFile("jre-packages", ".jar");
            jar.deleteOnExit();
            try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
                for (String pkg : packages) {
                    out.putNextEntry(new ZipEntry(pkg + (pkg.equals("java/lang/") ? "Object.class" : "package-info.class")));
                    out.closeEntry();
                }
            }
            return new URL("jar:" + jar.toURI() + "!/java/lang/Object.class");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
