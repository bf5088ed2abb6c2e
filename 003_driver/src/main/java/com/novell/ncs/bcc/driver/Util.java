package com.novell.ncs.bcc.driver;

import com.novell.nds.dirxml.driver.Trace;
import com.novell.xml.util.Base64Codec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class Util
{
    // These paths are relative to the _ADMIN: or /admin volume/mount point,
    // whichever one can be opened.

    private static final String NCS_CLUSTERCONFIG_VFS_FILE = "/Novell/Cluster/ClusterConfig.cmd";
    private static final String NCS_CLUSTER_VFS_FILE = "/Novell/Cluster/Cluster.cmd";
    private static final String NCS_STATE_VFS_FILE = "/Novell/Cluster/State.xml";
    private static final String BCC_VERSION_FILE = "/Novell/Cluster/BCC.xml";

    // DefaultPreferredNodesList returns the base64-encoded list of preferred
    // nodes for a BCC for when a default preferred node list is needed.
    // The nodes are returned in ascending order.

    public static String DefaultPreferredNodesList()
    {
        byte[] b = { (byte) 0x00, (byte) 0x01, (byte) 0x02, (byte) 0x03,
                     (byte) 0x04, (byte) 0x05, (byte) 0x06, (byte) 0x07,
                     (byte) 0x08, (byte) 0x09, (byte) 0x0A, (byte) 0x0B,
                     (byte) 0x0C, (byte) 0x0D, (byte) 0x0E, (byte) 0x0F,
                     (byte) 0x10, (byte) 0x11, (byte) 0x12, (byte) 0x13,
                     (byte) 0x14, (byte) 0x15, (byte) 0x16, (byte) 0x17,
                     (byte) 0x18, (byte) 0x19, (byte) 0x1A, (byte) 0x1B,
                     (byte) 0x1C, (byte) 0x1D, (byte) 0x1E, (byte) 0x1F };
        String r = "";

        try
        {
            Trace trace = new Trace("BCC: DefaultPreferredNodesList");

            try
            {
                Base64Codec codec = new Base64Codec();
                r = new String(codec.encode(b));
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
        }
        catch (Exception e)
        {
            r = "";
        }

        return r;
    }

    // NewResourceNotify writes a "BCC Add Resource" message to the
    // ClusterConfig.cmd VFS file and returns the response.

    public static String NewResourceNotify(String ResourceName, String ResourceRevision)
    {
        if (null == ResourceName || 0 == ResourceName.length())
        {
            return "<error>Invalid resource</error>";
        }

        String r = "";

        try
        {
            Trace trace = new Trace("BCC: NewResourceNotify");

            try
            {
                trace.trace("Resource: " + ResourceName);
                trace.trace("Revision: " + ResourceRevision);

                String buffer = "<ncsRequest><clusterConfig><bccAddResource>";
                buffer += ("<name>" + ResourceName + "</name>");
                buffer += ("<revision>" + ResourceRevision + "</revision>");
                buffer += "</bccAddResource></clusterConfig></ncsRequest>";

                r = SendVfsCommand(NCS_CLUSTERCONFIG_VFS_FILE, buffer);
            }
            catch (IOException e)
            {
                trace.trace("IOException");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
        }
        catch (Exception e)
        {
            r = "<exception>" + e.toString() + "</exception>";
        }

        // The response, or the exception text, is returned as CDATA.

        return "<![CDATA[" + r + "]]>";
    }

    // RefreshLocalCache issues a "cluster refresh" request to the local
    // CLI.  The "cluster refresh" is issued with the "-p" command line
    // option if the resource being modified is the BCC.  The resource
    // name and revision are only added if a resource name is given.

    public static String RefreshLocalCache(String IsBCC,
                                           String ClusterRevision,
                                           String ResourceName,
                                           String ResourceRevision)
    {
        String r = "";

        try
        {
            Trace trace = new Trace("BCC: RefreshLocalCache");

            try
            {
                trace.trace("Cluster: " + IsBCC);
                trace.trace("Cluster Revision: " + ClusterRevision);
                trace.trace("Resource: " + ResourceName);
                trace.trace("Resource Revision: " + ResourceRevision);

                if (IsMember() && IsBCCRunning())
                {
                    if (0 == ClusterRevision.length())
                    {
                        ClusterRevision = "0";
                    }

                    if (0 == ResourceRevision.length())
                    {
                        ResourceRevision = "0";
                    }

                    Boolean fIsBCC = new Boolean(IsBCC);
                    String command = "cluster refresh";

                    if (true == fIsBCC.booleanValue())
                    {
                        command += (" -p " + ClusterRevision);
                    }

                    if (0 != ResourceName.length())
                    {
                        command += (" -r " + ResourceName);

                        if (0 != ResourceRevision.length())
                        {
                            command += ("." + ResourceRevision);
                        }
                    }

                    trace.trace("CLI Command: " + command);
                    String buffer = "<ncsRequest><exec>" + command;
                    buffer += "</exec></ncsRequest>";

                    r = SendVfsCommand(NCS_CLUSTER_VFS_FILE, buffer);
                }
                else
                {
                    r = "<error>This node is not a member or BCC is not running</error>";
                }
            }
            catch (IOException e)
            {
                trace.trace("IOException");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
        }
        catch (Exception e)
        {
            r = "<exception>" + e.toString() + "</exception>";
        }

        // The response, or the exception text, is returned as CDATA.

        return "<![CDATA[" + r + "]]>";
    }

    // UpdateResourceScript applies the resource and cluster xforms to
    // a base64-encoded load or unload script.  On error the original
    // script is returned.

    public static String UpdateResourceScript(String Script,
                                              String ResourceXformSet,
                                              String ClusterXformSet)
    {
        String r = Script;

        try
        {
            Trace trace = new Trace("BCC: UpdateResourceScript");

            Base64Codec codec = new Base64Codec();

            try
            {
                String buffer = new String(codec.decode(Script));

                trace.trace("Original encoded string (" + Script.length() + "): " + Script);
                trace.trace("Original decoded string (" + buffer.length() + "): " + buffer);

                buffer = UpdateString(buffer, ResourceXformSet, ClusterXformSet);

                r = new String(codec.encode(buffer.getBytes()));

                trace.trace("Updated decoded string (" + buffer.length() + "): " + buffer);
                trace.trace("Updated encoded string (" + r.length() + "): "  + r);
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
        }
        catch (Exception e)
        {
            r = Script;
        }

        return r;
    }

    // UpdateIPAddress takes the IP address from a base64-encoded string,
    // decodes, applies cluster- and resource-level transforms, then
    // re-encodes to base64.  The first character of the string is kept
    // as is, and the 16-bit field in front of the IP address in the
    // base64-decoded buffer is skipped.

    public static String UpdateIPAddress(String Address,
                                         String ResourceXformSet,
                                         String ClusterXformSet)
    {
        String r = "";

        try
        {
            Trace trace = new Trace("BCC: UpdateIPAddress");

            Base64Codec codec = new Base64Codec();

            try
            {
                if (null == Address || 0 == Address.length())
                {
                    trace.trace("Encoded string is null");
                    return r;
                }

                trace.trace("Original encoded string ("+ Address.length() + "): " + Address);

                char string_length = Address.charAt(0);
                byte b[] = codec.decode(Address.substring(1));
                byte c[] = new byte[b.length - 2];

                // Copy out the original IP address from the base64-decoded buffer.

                for (int i=2, j=0; i<b.length; i++, j++)
                {
                    c[j] = b[i];
                }

                InetAddress addr = InetAddress.getByAddress(c);
                String s = addr.getHostAddress();
                trace.trace("Original IP address: " + s);

                s = UpdateString(s, ResourceXformSet, ClusterXformSet);
                trace.trace("Translated IP address: " + s);

                // Copy the updated IP address back into the base64-decoded buffer.

                addr = InetAddress.getByName(s);
                c = addr.getAddress();

                for (int i=0, j=2; i<c.length; i++, j++)
                {
                    b[j] = c[i];
                }

                // Base64-encode and add the leading character back on.

                s = new String(codec.encode(b));
                r = string_length + s;

                trace.trace("Translated encoded string (" + r.length() + "): "+ r);
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
        }
        catch (Exception e)
        {
            r = "";
        }

        return r;
    }

    // IncrementRevision increments the revision field passed to this function.
    // A revision of zero, or one that cannot be parsed, yields "0".

    public static String IncrementRevision(String Revision)
    {
        int i = 0;

        try
        {
            if (0 == Revision.length())
            {
                Revision = "0";
            }

            i = new Integer(Revision);

            if (0 != i)
            {
                i++;
            }
        }
        catch (Exception e)
        {
            i = 0;
        }

        Revision = String.valueOf(i);
        return Revision;
    }

    // UpdateFailoverMode copies the failover mode bit (0x1) of the resource
    // mode into the replica operation mode, and leaves the rest of the
    // operation mode alone.  On error the operation mode is returned as given.

    public static String UpdateFailoverMode(String ReplicaOperationMode, String ResourceMode)
    {
        try
        {
            Trace trace = new Trace("BCC: UpdateFailoverMode");

            try
            {
                trace.trace("OperationMode: " + ReplicaOperationMode);
                trace.trace("ResourceMode: " + ResourceMode);

                int iClear = 0x0001;     // failover mode mask

                if (0 == ResourceMode.length())
                {
                    ResourceMode = "0";
                }

                ReplicaOperationMode = String.valueOf((new Integer(ReplicaOperationMode).intValue() & ~iClear)
                                                      | (new Integer(ResourceMode).intValue() & iClear));
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
            }
        }
        catch (Exception e) { }

        return ReplicaOperationMode;
    }

    // UpdateString does the following with the string passed:
    //
    // 1. Invokes the xform parser to parse the xform sets
    // 2. Loops through the result and performs the translations.
    // 3. Returns the string with the translations applied, regardless
    //    of error condition.

    private static String UpdateString(String s,
                                       String ResourceXformSet,
                                       String ClusterXformSet)
    {
        try
        {
            Trace trace = new Trace("BCC: UpdateString");

            try
            {
                if (0 == ResourceXformSet.length() && 0 == ClusterXformSet.length())
                {
                    trace.trace("No xforms");
                }
                else
                {
                    trace.trace("Original string (" + s.length() + "): " + s);
                    trace.trace("Resource xform (" + ResourceXformSet.length() + "): " + ResourceXformSet);
                    trace.trace("Cluster xform (" + ClusterXformSet.length() + "): " + ClusterXformSet);

                    String XformSet = "<xforms>" + ResourceXformSet + ClusterXformSet + "</xforms>";

                    // Parse the xform collection into an XformParser object,
                    // then get the collection of Xforms from the parser.

                    XformParser handler = new XformParser();

                    // External entities are not resolved.
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    SAXParser parser = factory.newSAXParser();
                    InputSource input_source = new InputSource(new StringReader(XformSet));
                    parser.parse(input_source, handler);
                    Collection cxXforms = handler.GetXforms();

                    Iterator iter = cxXforms.iterator();

                    while (iter.hasNext())
                    {
                        Xform xform = (Xform) iter.next();
                        trace.trace(xform.GetSearchString() + " ==> " + xform.GetReplaceString() + " (RegEx: " + xform.IsRegEx() + ")");

                        // If the regex is set to true for the current element,
                        // do a case insensitive regular expression search and
                        // replace, otherwise, do a quoted case-insensitive search
                        // and replace that will match the literal search text regardless
                        // of case, and replace the string with the text specified
                        // in the replace element.

                        if (xform.IsRegEx())
                        {
                            s = s.replaceAll("(?iu)" + xform.GetSearchString(), xform.GetReplaceString());
                        }
                        else
                        {
                            s = s.replaceAll("(?iu)\\Q" + xform.GetSearchString() + "\\E", Matcher.quoteReplacement(xform.GetReplaceString()));
                        }
                    }

                    trace.trace("Updated string (" + s.length() + "): " + s);
                }
            }
            catch (IOException e)
            {
                trace.trace("IOException");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
            catch (Exception e)
            {
                trace.trace("Generic Exception");
                trace.trace(e.toString());
                trace.trace(e.getMessage());
                throw e;
            }
        }
        catch (Exception e) { }

        return s;
    }

    // SendVfsCommand opens the VFS file in read-write mode on the
    // local or clustered Admin volume, in order to execute the
    // command in the string passed.  Read the response, close
    // the file, and return the response to the caller.

    private static String SendVfsCommand(String FileName, String Command) throws IOException
    {
        RandomAccessFile rs;

        try
        {
            rs = new RandomAccessFile("_ADMIN:" + FileName, "rw");
        }
        catch (FileNotFoundException e)
        {
            rs = new RandomAccessFile("/admin" + FileName, "rw");
        }

        rs.writeBytes("<virtualIO><datastream name=\"command\"/></virtualIO>" + Command);

        byte[] b = new byte[4096];
        int iBytesRead = 0;
        int iMaxReads = 5;
        rs.seek(0);
        String r = "";

        while ((0 < (iBytesRead = rs.read(b))) && (0 < iMaxReads--))
        {
            r = r + new String(b, 0, iBytesRead);
        }

         rs.close();
         return r;
    }

    // IsBCCRunning reads the BCC version file, opened read-only on the
    // local or clustered Admin volume, and checks that it holds a
    // <bccReply>.  This is required so we can determine whether we can
    // execute a "cluster refresh" CLI Command or not.

    private static boolean IsBCCRunning() throws IOException
    {
        RandomAccessFile rs;

        try
        {
            rs = new RandomAccessFile("_ADMIN:" + BCC_VERSION_FILE, "r");
        }
        catch (FileNotFoundException e)
        {
            rs = new RandomAccessFile("/admin" + BCC_VERSION_FILE, "r");
        }

        byte[] b = new byte[4096];
        int iBytesRead = 0;
        rs.seek(0);
        String r = "";

        if (0 < (iBytesRead = rs.read(b)))
        {
            r = r + new String(b, 0, iBytesRead);
        }

         rs.close();

         return 0 != r.length() && r.startsWith("<bccReply>") ? true : false;        
    }

    // IsMember reads the Cluster State File to determine if the node
    // is a member or not.  The node is a member if the file is not
    // empty and contains no <failed> element.

    private static boolean IsMember() throws IOException
    {
        RandomAccessFile rs;

        try
        {
            rs = new RandomAccessFile("_ADMIN:" + NCS_STATE_VFS_FILE, "r");
        }
        catch (FileNotFoundException e)
        {
            rs = new RandomAccessFile("/admin" + NCS_STATE_VFS_FILE, "r");
        }

        byte[] b = new byte[4096];
        int iBytesRead = 0;
        rs.seek(0);
        String r = "";

        if (0 < (iBytesRead = rs.read(b)))
        {
            r = r + new String(b, 0, iBytesRead);
        }

         rs.close();

         return 0 != r.length() && -1 == r.indexOf("<failed>") ? true : false;
    }
}
