/*
 * Exercises the driver's static Util functions and its XformParser against a relative folder named
 * _ADMIN:. Before each test the folder is emptied and reseeded with a member State.xml and a
 * running BCC.xml. Commands the functions send are read back from the .cmd files they write.
 * Scripts and addresses go in and come out Base64-encoded, so the helpers encode and decode around
 * each call. xform builds one search/replace element, marked regex on request.
 */
package com.novell.ncs.bcc.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The driver functions as the engine calls them. The build runs these tests in a folder of their
 * own, where "_ADMIN:" is a plain folder standing for the node's admin volume.
 */
public class UtilTest {
    private static final File ADMIN = new File("_ADMIN:/Novell/Cluster");
    private static final String MEMBER = "<ncsReply><cluster><epoch>3</epoch></cluster></ncsReply>";
    private static final String BCC_RUNNING = "<bccReply><module><version>1.2.0</version></module></bccReply>";

    @Before
    public void node() throws Exception {
        // listFiles returns only direct children, and delete fails on a non-empty folder, so this
        // clears the files earlier tests wrote but not any subfolders.
        ADMIN.mkdirs();
        for (File f : ADMIN.listFiles()) {
            f.delete();
        }
        write("State.xml", MEMBER);
        write("BCC.xml", BCC_RUNNING);
    }

    private static void write(String file, String content) throws Exception {
        Files.write(new File(ADMIN, file).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(new File(ADMIN, file).toPath()), StandardCharsets.UTF_8);
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    /**
     * Search and replace text is inserted raw, so callers must pass text that is already XML-safe.
     */
    private static String xform(String search, String replace, boolean regex) {
        return "<xform><search" + (regex ? " regex=\"true\"" : "") + ">" + search + "</search><replace>" + replace
                + "</replace></xform>";
    }

    @Test
    public void defaultPreferredNodesListIsNodesZeroToThirtyOne() {
        // The default list is the Base64 form of 32 bytes, each equal to its index.
        byte[] nodes = Base64.getDecoder().decode(Util.DefaultPreferredNodesList());
        assertEquals(32, nodes.length);
        for (int i = 0; i < nodes.length; i++) {
            assertEquals(i, nodes[i]);
        }
    }

    @Test
    public void newResourceNotifySendsBccAddResource() throws Exception {
        String command = "<ncsRequest><clusterConfig><bccAddResource><name>WEB</name><revision>4</revision>"
                + "</bccAddResource></clusterConfig></ncsRequest>";
        // The return value wraps a one-stream virtualIO header and the command in CDATA, and the
        // same command ends the ClusterConfig.cmd file.
        assertEquals("<![CDATA[<virtualIO><datastream name=\"command\"/></virtualIO>" + command + "]]>",
                Util.NewResourceNotify("WEB", "4"));
        assertTrue(read("ClusterConfig.cmd").endsWith(command));
    }

    @Test
    public void newResourceNotifyRefusesAMissingName() {
        // Empty and null names give the same error, without CDATA, and write no command file.
        assertEquals("<error>Invalid resource</error>", Util.NewResourceNotify("", "4"));
        assertEquals("<error>Invalid resource</error>", Util.NewResourceNotify(null, "4"));
        assertTrue(!new File(ADMIN, "ClusterConfig.cmd").exists());
    }

    @Test
    public void refreshLocalCacheSendsTheRefreshCommand() throws Exception {
        // With the first flag true, the refresh names the resource with a .0 suffix and -p 0. With
        // false, as in the second call, a plain cluster refresh is sent.
        Util.RefreshLocalCache("true", "", "WEB", "");
        assertTrue(read("Cluster.cmd").endsWith("<ncsRequest><exec>cluster refresh -p 0 -r WEB.0</exec></ncsRequest>"));
        Util.RefreshLocalCache("false", "7", "", "2");
        assertTrue(read("Cluster.cmd").contains("<ncsRequest><exec>cluster refresh</exec></ncsRequest>"));
    }

    @Test
    public void refreshLocalCacheNeedsMembershipAndRunningBcc() throws Exception {
        String refused = "<![CDATA[<error>This node is not a member or BCC is not running</error>]]>";
        // A State.xml without the cluster element, an empty State.xml, and a BCC.xml without the
        // module element each give the same refusal, and no Cluster.cmd is written.
        write("State.xml", "<ncsReply><failed></failed></ncsReply>");
        assertEquals(refused, Util.RefreshLocalCache("true", "7", "WEB", "4"));
        write("State.xml", "");
        assertEquals(refused, Util.RefreshLocalCache("true", "7", "WEB", "4"));
        write("State.xml", MEMBER);
        write("BCC.xml", "<ncsReply/>");
        assertEquals(refused, Util.RefreshLocalCache("true", "7", "WEB", "4"));
        assertTrue(!new File(ADMIN, "Cluster.cmd").exists());

        // A missing BCC.xml is not a refusal: the exception text comes back in CDATA instead.
        new File(ADMIN, "BCC.xml").delete();
        assertTrue(Util.RefreshLocalCache("true", "7", "WEB", "4").startsWith("<![CDATA[<exception>java.io.FileNotFoundException"));
    }

    @Test
    public void updateResourceScriptAppliesTheXforms() {
        String script = encode("add secondary ipaddress 10.1.1.5\nCVB=Cluster1_POOL\n");
        // Cluster1_POOL matches cluster1_(\w+) despite the capital C, so regex xforms also ignore
        // case, and $1 carries POOL into the replacement.
        String updated = Util.UpdateResourceScript(script, xform("10.1.1.", "10.2.2.", false),
                xform("cluster1_(\\w+)", "CLUSTER2_$1", true));
        assertEquals("add secondary ipaddress 10.2.2.5\nCVB=CLUSTER2_POOL\n", decode(updated));
    }

    @Test
    public void xformRules() {
        String script = encode("a.b A.B aXb");
        // plain text matches only itself, in any case
        assertEquals("c c aXb", decode(Util.UpdateResourceScript(script, xform("a.b", "c", false), "")));
        // and its replacement is plain text too
        assertEquals("$1 $1 aXb", decode(Util.UpdateResourceScript(script, xform("a.b", "$1", false), "")));
        // a regular expression matches any character for "."
        assertEquals("c c c", decode(Util.UpdateResourceScript(script, xform("a.b", "c", true), "")));
        // the resource set is applied before the cluster set
        assertEquals("z.b z.B zXb", decode(Util.UpdateResourceScript(script, xform("a", "y", false), xform("y", "z", false))));
        // no xforms leaves the script alone, and bad xforms give the script back
        assertEquals(script, Util.UpdateResourceScript(script, "", ""));
        assertEquals(script, Util.UpdateResourceScript(script, "<xform><search>", ""));
        // Input that is not Base64 also comes back exactly as given.
        assertEquals("not base64!", Util.UpdateResourceScript("not base64!", xform("a", "b", false), ""));
    }

    @Test
    public void updateIPAddressTranslatesTheAddressAndKeepsThePort() {
        // The leading X sits before the Base64 bytes and is kept in the output. Only the last four
        // bytes, which match the xform's dotted address, change from 10,1,1,5 to 10,2,2,7; the
        // first two stay as they were.
        String address = "X" + Base64.getEncoder().encodeToString(new byte[] {2, 12, 10, 1, 1, 5});
        String updated = Util.UpdateIPAddress(address, "", xform("10.1.1.5", "10.2.2.7", false));
        assertEquals('X', updated.charAt(0));
        byte[] bytes = Base64.getDecoder().decode(updated.substring(1));
        assertEquals("[2, 12, 10, 2, 2, 7]", java.util.Arrays.toString(bytes));
        // Empty and null addresses both give an empty string.
        assertEquals("", Util.UpdateIPAddress("", "", ""));
        assertEquals("", Util.UpdateIPAddress(null, "", ""));
    }

    @Test
    public void incrementRevision() {
        // Only "5" increments here; "0", empty, non-numeric and null inputs all give "0".
        assertEquals("6", Util.IncrementRevision("5"));
        assertEquals("0", Util.IncrementRevision("0"));
        assertEquals("0", Util.IncrementRevision(""));
        assertEquals("0", Util.IncrementRevision("five"));
        assertEquals("0", Util.IncrementRevision(null));
    }

    @Test
    public void updateFailoverModeCopiesOnlyTheFailoverBit() {
        // Only the lowest bit is taken from the second value. 6 with 1 gives 7, 7 with 0 gives 6,
        // and 6 with 14 (lowest bit clear) stays 6. An empty second value clears the bit (5 gives
        // 4), and a non-numeric first value comes back unchanged.
        assertEquals("7", Util.UpdateFailoverMode("6", "1"));
        assertEquals("6", Util.UpdateFailoverMode("7", "0"));
        assertEquals("6", Util.UpdateFailoverMode("6", "14"));
        assertEquals("4", Util.UpdateFailoverMode("5", ""));
        assertEquals("x", Util.UpdateFailoverMode("x", "1"));
    }

    @Test
    public void xformParserRejectsMisplacedElements() throws Exception {
        // Each misplaced element raises a SAXException with its own numbered message: xform inside
        // xform (1), search outside xform (2), and replace inside search (3).
        String[][] cases = {
            {"<xforms><xform><xform/></xform></xforms>", "Invalid XML (1)"},
            {"<xforms><search/></xforms>", "Invalid XML (2)"},
            {"<xforms><xform><search><replace/></search></xform></xforms>", "Invalid XML (3)"},
        };
        for (String[] c : cases) {
            try {
                SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(c[0])), new XformParser());
                fail(c[0]);
            } catch (SAXException e) {
                assertEquals(c[0], c[1], e.getMessage());
            }
        }
        // End tags sent straight to a fresh parser, with no matching start tag, give messages 4 to
        // 6.
        XformParser parser = new XformParser();
        assertThrows("Invalid XML (4)", () -> parser.endElement("", "", "xform"));
        assertThrows("Invalid XML (5)", () -> parser.endElement("", "", "search"));
        assertThrows("Invalid XML (6)", () -> parser.endElement("", "", "replace"));
    }

    private interface SaxCall {
        void run() throws SAXException;
    }

    /**
     * Passes only if the call throws a SAXException with exactly this message; any other exception
     * propagates to the test.
     */
    private static void assertThrows(String message, SaxCall call) {
        try {
            call.run();
            fail(message);
        } catch (SAXException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
