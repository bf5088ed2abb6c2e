package javax.wbem.client;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.wbem.cim.CIMArgument;
import javax.wbem.cim.CIMClass;
import javax.wbem.cim.CIMDataType;
import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMValue;
import javax.wbem.cim.UnsignedInt32;

/**
 * Stand-in for the cluster node: the CIM broker client that opens the node's cluster admin files.
 * No cluster logic is rebuilt. The node at IP address a.b.c.d is the folder
 * {@code <ncs.cluster.dir>/a.b.c.d} (setting "ncs.cluster.dir", default "stubs/cluster"):
 * <ul>
 * <li>a cluster file such as State.xml is served from the file of that name in the folder;</li>
 * <li>a command written to a .cmd file is appended to commands.log in the folder and answered from
 * the reply file {@code <file>.cmd/<operation>.xml}, where the operation is the third element of
 * the command, e.g. autoRepair in {@code <ncsRequest><clusterConfig><autoRepair/>...}; a command
 * that names an item (the text of its first {@code <name>} element) is answered from
 * {@code <file>.cmd/<operation>.<name>.xml} where that file exists. The replies never change;</li>
 * <li>an IP address with no folder cannot be reached: getClass fails the way a refused connection
 * does (XMLERROR with "getClass" and a ConnectException).</li>
 * </ul>
 */
public class CIMClient {
    /** The only admin root the node stand-in answers for. */
    private static final String ADMIN_ROOT = "/admin/Novell/Cluster/";
    private static final String DATASTREAM_HEADER = "<virtualIO><datastream name=\"command\"/></virtualIO>";
    private static final Pattern OPERATION = Pattern.compile("^\\s*<[^>]+>\\s*<[^>]+>\\s*<([\\w.-]+)");
    private static final Pattern ITEM = Pattern.compile("<name>([^<]*)</name>");

    private final File node;
    private final Map<CIMObjectPath, OpenFile> openFiles = new HashMap<>();

    private static class OpenFile {
        final File file;
        String content = "";
        int offset;

        OpenFile(File file) {
            this.file = file;
        }
    }

    public CIMClient(CIMNameSpace nameSpace, Principal principal, Object credential) throws CIMException {
        String host = URI.create(nameSpace.getURI()).getHost();
        node = nodeFolder(String.valueOf(host));
    }

    public CIMClass getClass(CIMObjectPath path) throws CIMException {
        if (!node.isDirectory()) {
            throw new CIMException("XMLERROR", "getClass", new ConnectException("Connection refused"));
        }
        return new CIMClass(path.getObjectName(), "seek", "write", "read");
    }

    public CIMObjectPath createInstance(CIMObjectPath path, CIMInstance instance) throws CIMException {
        String fileName = (String) instance.getProperty("filename").getValue();
        File file = fileName.startsWith(ADMIN_ROOT) ? new File(node, fileName.substring(ADMIN_ROOT.length())) : null;
        if (file == null || !file.exists()) {
            throw new CIMException("CIM_ERR_NOT_FOUND", fileName);
        }
        OpenFile open = new OpenFile(file);
        if (file.isFile()) {
            open.content = read(file);
        }
        CIMObjectPath instancePath = new CIMObjectPath(path.getObjectName());
        openFiles.put(instancePath, open);
        return instancePath;
    }

    public CIMValue invokeMethod(CIMObjectPath path, String method, CIMArgument[] in, CIMArgument[] out)
            throws CIMException {
        OpenFile open = openFiles.get(path);
        if (open == null) {
            throw new CIMException("CIM_ERR_NOT_FOUND", path.getObjectName());
        }
        long result = 0;
        switch (method) {
            case "seek":
                open.offset = ((Number) in[0].getValue().getValue()).intValue();
                break;
            case "write":
                String toWrite = (String) in[0].getValue().getValue();
                if (!DATASTREAM_HEADER.equals(toWrite)) {
                    open.content = answer(node, open.file.getName(), toWrite);
                }
                break;
            case "read":
                int length = ((Number) in[0].getValue().getValue()).intValue();
                int end = Math.min(open.content.length(), open.offset + length);
                out[0].setValue(new CIMValue(open.content.substring(open.offset, end), new CIMDataType(8)));
                open.offset = end;
                result = end == open.content.length() ? 1 : 0;
                break;
            default:
                throw new CIMException("CIM_ERR_METHOD_NOT_FOUND", method);
        }
        return new CIMValue(new UnsignedInt32(result), new CIMDataType(4));
    }

    public void deleteInstance(CIMObjectPath path) throws CIMException {
        openFiles.remove(path);
    }

    public void close() throws CIMException {
        openFiles.clear();
    }

    /**
     * Records a command written to the command file of the node at the host address and returns
     * the reply file chosen by its operation and item ("" if none). The storage library stand-in's virtual
     * files answer through this too.
     */
    public static String answer(String host, String cmdFileName, String command) throws CIMException {
        return answer(nodeFolder(host), cmdFileName, command);
    }

    private static File nodeFolder(String host) {
        return new File(System.getProperty("ncs.cluster.dir", "stubs/cluster"), host);
    }

    private static String answer(File node, String cmdFileName, String command) throws CIMException {
        File cmdFile = new File(node, cmdFileName);
        try {
            Files.write(new File(node, "commands.log").toPath(),
                    (cmdFile.getName() + " " + command + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new CIMException("CIM_ERR_FAILED", e);
        }
        Matcher m = OPERATION.matcher(command);
        File reply = m.find() ? new File(cmdFile, m.group(1) + ".xml") : null;
        Matcher item = ITEM.matcher(command);
        File itemReply = reply != null && item.find() ? new File(cmdFile, m.group(1) + "." + item.group(1) + ".xml") : null;
        if (itemReply != null && itemReply.isFile()) {
            reply = itemReply;
        }
        return reply != null && reply.isFile() ? read(reply) : "";
    }

    private static String read(File file) throws CIMException {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new CIMException("CIM_ERR_FAILED", e);
        }
    }
}
