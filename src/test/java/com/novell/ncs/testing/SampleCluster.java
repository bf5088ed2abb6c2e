package com.novell.ncs.testing;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * A copy of the sample cluster (stubs/cluster) in a temporary folder, with the cluster node
 * stand-in pointed at it, so that a test may change the node's files and read its command log.
 */
public class SampleCluster extends ExternalResource {
    public static final String IP = "127.0.0.1";
    public static final String UNREACHABLE_IP = "127.0.0.2";
    /** The node of cluster3, which has business continuity on. */
    public static final String BCC_IP = "127.0.0.3";

    private final TemporaryFolder folder = new TemporaryFolder();
    private final String ip;
    private Path root;

    public SampleCluster() {
        this(IP);
    }

    /** A copy whose node at this address is the one that write and commandLog use. */
    public SampleCluster(String ip) {
        this.ip = ip;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        root = folder.getRoot().toPath();
        Path sample = Paths.get("stubs/cluster");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = root.resolve(sample.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else if (!p.getFileName().toString().equals("commands.log")) {
                    Files.copy(p, target);
                }
            }
        }
        System.setProperty("ncs.cluster.dir", root.toString());
    }

    @Override
    protected void after() {
        System.clearProperty("ncs.cluster.dir");
        folder.delete();
    }

    /** Replaces or adds a file of the sample node, e.g. "State.xml" or "ClusterConfig.cmd/autoRepair.xml". */
    public void write(String file, String content) throws IOException {
        Path target = root.resolve(ip).resolve(file);
        Files.createDirectories(target.getParent());
        Files.write(target, content.getBytes(StandardCharsets.UTF_8));
    }

    /** The commands the sample node was sent, one line each: "file command". */
    public String commandLog() throws IOException {
        File log = root.resolve(ip).resolve("commands.log").toFile();
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }
}
