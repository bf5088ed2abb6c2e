/*
 * Builds XML requests for a cluster management service, sends each one with the inherited
 * XMLWriteThenRead (or only reads, with XMLRead) and turns the replies into ClusterObject,
 * ClusterProperties and NCSEventLog values. Almost every operation follows one path: assemble
 * nested tags named by NCS.getXMLTag with user values passed through xmlEscape, log the request,
 * send it, log the reply, then step into the section and operation tags with XMLCheckTagAndResult
 * before reading fields. Results are often stored on NCSSession: node and resource lists, the
 * current resource properties, the new-resource object, the log cookie, the epoch and OS facts.
 * Several calls rely on earlier ones: cookie-mode queryLog reuses the cookie a previous queryLog
 * saved; getClusterNodeInfo falls back to the node list filled by a listing call;
 * setClusterResourceInfo and setClusterNodeInfo send whatever resource properties the session
 * currently holds.
 */
package com.novell.ncs.managelib;

import com.novell.admin.common.exceptions.SPIException;
import com.novell.admin.ns.ObjectAttribute;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.XmlUtils;
import com.novell.nss.nssGadgetLib.NSSLibException;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

/**
 * The class declares no instance fields, only string constants, so a command object carries
 * nothing from one call to the next. All state between calls lives in the NCSSession passed in, in
 * the returned objects, or on the server. Every public method that talks to the server takes the
 * NSSServer explicitly and hands it straight to the base-class read and write helpers, so one
 * instance can serve several servers and sessions.
 */
public class NCSBuildXMLCmd extends NCSBuildManageCmd {

    // Used to filter commands per the selected types of information
    public static final String basicInfo            = "basicInfo";
    /**
     * Like basicInfo above, each of these keys is compared case-insensitively with the entries of
     * the request list passed to getClusterInfo and setClusterInfo, and each selects one section
     * tag of the cluster configuration. An entry such as "BASICINFO" therefore still selects the
     * basic section, while a string that matches none of the five keys is skipped without any
     * error in both methods.
     */
    public static final String notificationInfo     = "notificationInfo";
    public static final String priorityInfo         = "priorityInfo";
    public static final String protocolInfo         = "protocolInfo";
    public static final String RMEGroupInfo         = "RME_Groups";

    /**
     * Both attribute names begin with a space so they can be concatenated directly after a tag
     * name. For example "<" + tag + attrState + "=\"enabled\"/>" produces a tag carrying a state
     * attribute with the value enabled. getClusterNotificationInfo calls trim on attrState so that
     * it looks the attribute up by its bare name, state, without the leading space.
     */
    public static final String attrResponse         = " response";
    public static final String attrState            = " state";

    /**
     * These two values are written into state attributes and into the monitor mode element to
     * represent boolean settings. getClusterNotificationInfo compares the notification state
     * attribute against them case-insensitively when reading it back, and any other value there
     * leaves the setting unchanged.
     */
    public static final String disabled     = "disabled";
    public static final String enabled      = "enabled";

    /**
     * Reads a reply from the server without sending a request string first, takes the version, OS
     * type and BCC details from the module tag, and records the OS and BCC facts on the session
     * before returning the version. The version is null when the reply contains no module tag. An
     * OS value other than Linux or NetWare fails with error 30523 once the reply has been read,
     * and the session is then left untouched.
     */
    public String
        getNCSVersion(NCSSession session, NSSServer server)
        throws NSSClientException, NCSException
    {
        String version    = null;
        String osType     = null;
        boolean bccTagFound = false;
        boolean bccAvailable = false;
        NCSXMLElement reply = null;
        NCSXMLElement tagArray = null;
        NCSXMLTagList [] tagList = new NCSXMLTagList[4];

	// The array order fixes the indexes used below: 1 holds the version text, 2 the OS type and 3
	// the BCC element. The OS and BCC entries are only read behind tagFound checks, whereas the
	// version is read directly.
	tagList[0] = new NCSXMLTagList("TAG_BUILD", 4);
	tagList[1] = new NCSXMLTagList("TAG_VERSION", 4);
        tagList[2] = new NCSXMLTagList("TAG_OS", 1);
        tagList[3] = new NCSXMLTagList("TAG_BCC", 1);

        try {
	    // XMLRead is given no request text, unlike every other operation in this class, which
	    // builds a request and calls XMLWriteThenRead. Its reply is logged before parsing so a
	    // failed parse can still be traced in the log.
	    reply = XMLRead(server, 13);
            NCS.printXMLReplyString("getNCSVersion", reply);

	    // Every top-level child of the reply is visited, but only module tags are used. If the
	    // reply held several module tags, each would overwrite the version, and the OS and BCC
	    // values when present, so the last one wins.
	    while ((tagArray = reply.getNextTag()) != null) {
		String actual = tagArray.getTagName();

		String expected = NCS.getXMLTag("TAG_MODULE");

		if (actual.equals(expected)) {
		    // Use the tagList above to get standard fields from the tag
		    // array.
		    tagArray.getTagContents(tagList);

		    version = tagList[1].getTagContent();
		    if (tagList[2].tagFound()) {
                        osType = tagList[2].getTagContent();
                    }

                    if (tagList[3].tagFound()) {
                        // bccTagFound records only that the tag is present, independently of
                        // whether its enabled attribute says yes. A BCC tag with no enabled
                        // attribute therefore gives found true and available false. Availability
                        // requires the attribute to equal NCS.ATTR_YES, compared
                        // case-insensitively.
                        bccTagFound = true;
                        NCSXMLElement element = tagList[3].getTagElement();
                        String bccEnabled = element.getTagAttribute(NCS.getXMLTag("TAG_ENABLED"));
                        bccAvailable = bccEnabled != null && bccEnabled.equalsIgnoreCase(NCS.ATTR_YES);
                    }
		}
	    }
        } catch (NSSClientException ce) {
            // Client errors 30501 and 30506 are both reported to the caller as a new
            // NSSClientException carrying code 30550. Any other client error is rethrown
            // unchanged, so callers only need to distinguish 30550 for those two cases.
            int error = ce.getErrorCode();
            if (error == 30501 ||
                    error == 30506) {
                throw new NSSClientException(30550);
            } else {
                throw ce;
            }
        } catch (NCSException ne) {
            throw ne;
        } catch (NSSLibException le) {
            // Parse failures from the tag library are converted into NCSException with the same
            // error code, so callers of this method only see the two declared exception types.
            throw new NCSException(le.getErrorCode());
        }

        // A reply with no OS tag, including one with no module tag at all, is treated as NetWare
        // and so passes the platform check that follows.
        if (osType == null)
            osType = "NetWare";
        if (! (osType.equalsIgnoreCase("Linux")
                || osType.equalsIgnoreCase("NetWare")) ) {
            // The comparison ignores case, so "LINUX" or "netware" are accepted. The exception is
            // thrown before the session is written, so a rejected platform never reaches the
            // session.
            throw new NSSClientException(30523);
        }

        // The session fields are written only after the read and the platform check have both
        // succeeded. On any exception earlier in the method, the session keeps its previous OS
        // type and BCC flags.
        session.setOSType(osType);
        session.setBCCTagFound(bccTagFound);
        session.setIsBCCAvailable(bccAvailable);

        return version;
    }

    /* Query a log from the cluster
     * @param [in] logFilter - NCSLogFilter - contains the filter specs
     * @param [in] session - current session.
     * @param [in/out] session - for saving the cookie
     * @return - an ArrayList of EventLog object.
     * @exception Throws exception.
     */
    public ArrayList
        queryLog( NSSServer server,NCSLogFilter logFilter, NCSSession session)
        throws NSSClientException, NCSException
    {
        // For the cluster event
        String tmp;

	// The positions in this list fix the indexes used when each log entry is parsed: 0 date, 1
	// node, 2 resource, 3 severity, 4 cluster event and 5 detail message. Date, severity and event
	// are read without a found check; node, resource and detail are read only when tagFound
	// reports them.
	NCSXMLTagList [] tagList = new NCSXMLTagList[6];

	tagList[0] = new NCSXMLTagList("TAG_DATE", 4);
        tagList[1] = new NCSXMLTagList("TAG_NODE", 1);
        tagList[2] = new NCSXMLTagList("TAG_RESOURCE", 1);
        tagList[3] = new NCSXMLTagList("TAG_SEVERITY", 4);
        tagList[4] = new NCSXMLTagList("TAG_CLUSTEREVENT", 4);
        tagList[5] = new NCSXMLTagList("TAG_DETAIL", 1);

	NCSXMLElement replyXML = null;
        // For the individual log entry
	NCSXMLElement tagArray = null;

        // Build actual request string
        ArrayList eventLog = new ArrayList();

        // The request opens three nested elements here and closes them in reverse order after the
        // number-of-entries element. Every optional filter section appended in between therefore
        // sits inside the query-log element.
        StringBuffer queryLogBuffer = new StringBuffer("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERREPORT")+ ">"
                + "<" + NCS.getXMLTag("TAG_QUERYLOG") + ">");

        // Start building the request
        //
        // Build add node filter list
        if ( logFilter.getSelectAllNodes() == false ) {
            // When not all nodes are selected, the node element is written even if the selection
            // is null or empty. The result is an empty node filter rather than no filter section
            // at all.
            ArrayList selectedNodes = logFilter.getSelectedNodes();
            queryLogBuffer.append("<" + NCS.getXMLTag("TAG_NODE") + ">");

            if (selectedNodes != null && selectedNodes.size() != 0) {
                for (int i = 0; i < selectedNodes.size(); i++) {
                    // Each selected node name is escaped and wrapped in a name element. A node
                    // called a<b, for example, is sent as a&lt;b.
                    queryLogBuffer.append("<" + NCS.getXMLTag("TAG_NAME") + ">"
                            + xmlEscape((String)selectedNodes.get(i)) + "</"
                            + NCS.getXMLTag("TAG_NAME") + ">");
                }
            }
            queryLogBuffer.append("</" + NCS.getXMLTag("TAG_NODE") + ">");
        }
        //
        //  Build add resource filter list
        if ( logFilter.getSelectAllResources() == false ) {
            // Resource filtering follows the node pattern: with select-all off, a resource element
            // is written even for an empty selection, and each selected name becomes an escaped
            // name element.
            ArrayList selectedResources = logFilter.getSelectedResources();
            queryLogBuffer.append("<" + NCS.getXMLTag("TAG_RESOURCE") + ">");

            if (selectedResources != null && selectedResources.size() != 0) {
                for (int i = 0; i < selectedResources.size(); i++) {
                    queryLogBuffer.append("<" + NCS.getXMLTag("TAG_NAME") + ">"
                            + xmlEscape((String)selectedResources.get(i)) + "</"
                            + NCS.getXMLTag("TAG_NAME") + ">");
                }
            }
            queryLogBuffer.append("</" + NCS.getXMLTag("TAG_RESOURCE") + ">");
        }
        //
        // Build severity filters if any
        if ( logFilter.getSelectAllSeverity() == false ) {
            // Unlike the node and resource filters, the severity section is written only when the
            // list has entries. Each entry is placed as the name of an empty element, not as text
            // content, so the list must hold tag-name strings.
            ArrayList severity = logFilter.getSeverity();
    
            if (severity != null && severity.size() != 0) {
                queryLogBuffer.append("<" + NCS.getXMLTag("TAG_SEVERITY") + ">");
                for (int i = 0; i < severity.size(); i++) {
                        queryLogBuffer.append("<" + xmlEscape(severity.get(i)) + "/>");
                }
                queryLogBuffer.append("</" + NCS.getXMLTag("TAG_SEVERITY") + ">");
            }
        }
        //
        //  Older vs newer
        if (logFilter.getOlderEntry() == false)
        {
            // The direction element is always sent. It contains the newer marker unless older
            // entries were requested, in which case it contains the older marker.
            queryLogBuffer.append("<" + NCS.getXMLTag("TAG_DIRECTION") + ">" + "<"
                + NCS.getXMLTag("TAG_NEWER") + "/>" + "</"
                + NCS.getXMLTag("TAG_DIRECTION") + ">");
        }
        else {
            queryLogBuffer.append("<" + NCS.getXMLTag("TAG_DIRECTION") + ">" + "<"
                + NCS.getXMLTag("TAG_OLDER") + "/>" + "</"
                + NCS.getXMLTag("TAG_DIRECTION") + ">");
        }
        //
        //  Entire log or specific period
        if (logFilter.getEntireLog())
        {
            // The entire-log flag is always sent, as the literal text true or false produced by
            // Boolean.toString.
            queryLogBuffer.append("<" + NCS.getXMLTag("TAG_ENTIRELOG") + ">" 
                +  Boolean.toString(true) + "</" 
                +  NCS.getXMLTag("TAG_ENTIRELOG") + ">");
        }
        else {
            queryLogBuffer.append("<" + NCS.getXMLTag("TAG_ENTIRELOG") + ">"
                +  Boolean.toString(false) + "</"
                +  NCS.getXMLTag("TAG_ENTIRELOG") + ">");
        }

        // Start at either oldest(beginning or earliest), newest (end), or
        // specified time
        String startHere = logFilter.getStartHere();
        // The start point is sent only when the filter names one; a null or empty value omits the
        // whole start element.
        if (startHere != null && startHere.length() != 0) {
            queryLogBuffer.append("<"
                + NCS.getXMLTag("TAG_STARTHERE") + ">");
                // OLDEST
                if (startHere.equalsIgnoreCase(NCS.getXMLTag("TAG_OLDEST")) )
                {
                    // startHere is compared case-insensitively with the tag names themselves, so
                    // the filter must hold the oldest, newest, cookie or start-date tag string.
                    // Any other non-empty value produces a start element with nothing inside it.
                    queryLogBuffer.append( "<"
                    + NCS.getXMLTag("TAG_OLDEST") + "/>");
                    // Append date if it was specified.
                    if (logFilter.getEntireLog() == false) {
                        // A date range is attached only for a partial-log query that has a start
                        // date set. For older entries the start date goes into the start-date tag
                        // and the end date into endDate; for newer entries the two dates are
                        // exchanged.
                        if (logFilter.getOlderEntry())
                        {
                            if (null != logFilter.getStartDateTime()) {
                                queryLogBuffer.append("<"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">"
                                    + xmlEscape(logFilter.getStartDateTime())
                                    + "</"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">");

                                queryLogBuffer.append("<"
                                    + "endDate" + ">"
                                    + xmlEscape(logFilter.getEndDateTime())
                                    + "</" + "endDate" + ">");
                            }
                        }
                        else {
                            if (null != logFilter.getStartDateTime())
                            {
                                queryLogBuffer.append("<"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">"
                                    + xmlEscape(logFilter.getEndDateTime()) + "</"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">");
                                queryLogBuffer.append("<"
                                    + "endDate" + ">"
                                    + xmlEscape(logFilter.getStartDateTime())
                                    + "</"
                                    + "endDate" + ">");
                            }
                        }
                    }
                }
                // NEWEST
                else if (startHere.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWEST")))
                {
                    // The newest branch uses exactly the same date handling as the oldest branch:
                    // a range only for a partial log with a start date set, with the dates
                    // exchanged when newer entries are requested.
                    queryLogBuffer.append( "<"
                    + NCS.getXMLTag("TAG_NEWEST") + "/>");
                    if (logFilter.getEntireLog() == false)
                    {
                        if ( logFilter.getOlderEntry())
                        {
                            if (null != logFilter.getStartDateTime())
                            {
                                queryLogBuffer.append("<"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">"
                                    + xmlEscape(logFilter.getStartDateTime())
                                    + "</"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">");

                                queryLogBuffer.append("<"
                                    + "endDate" + ">"
                                    + xmlEscape(logFilter.getEndDateTime())
                                    + "</" + "endDate" + ">");
                            }
                        }
                        else {
                            if (null != logFilter.getStartDateTime())
                            {
                                queryLogBuffer.append("<"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">"
                                    + xmlEscape(logFilter.getEndDateTime()) + "</"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">");
                                queryLogBuffer.append("<"
                                    + "endDate" + ">"
                                    + xmlEscape(logFilter.getStartDateTime())
                                    + "</"
                                    + "endDate" + ">");
                            }
                        }
                    }
                }
                // RECENTLY REQUESTED
                else if (startHere.equalsIgnoreCase(NCS.getXMLTag("TAG_COOKIE"))) {
                    // Cookie mode resends the value that an earlier queryLog stored on the session
                    // from the cookie tag of its reply, which links one call to the next. The
                    // value is escaped like any other text.
                    String endHere = session.getStartHere();
                    queryLogBuffer.append("<" 
                        +  NCS.getXMLTag("TAG_COOKIE") + ">"
                        +  xmlEscape(endHere)
                        +  "</" 
                        +  NCS.getXMLTag("TAG_COOKIE") + ">");
                    // If an upper date range was specified.
                    if (logFilter.getEntireLog() == false) {
                        // The dates are added under the same conditions as in the oldest and
                        // newest branches: partial log, start date present, and exchanged for
                        // newer entries.
                        if (logFilter.getOlderEntry()) {
                            if (null != logFilter.getStartDateTime()) {
                                queryLogBuffer.append("<"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">"
                                    + xmlEscape(logFilter.getStartDateTime())
                                    + "</"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">");

                                queryLogBuffer.append("<"
                                    + "endDate" + ">"
                                    + xmlEscape(logFilter.getEndDateTime())
                                    + "</" + "endDate" + ">");
                            }
                        }
                        else {
                            if (null != logFilter.getStartDateTime())
                            {
                                queryLogBuffer.append("<"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">"
                                    + xmlEscape(logFilter.getEndDateTime()) + "</"
                                    + NCS.getXMLTag("TAG_STARTDATE") + ">");
                                queryLogBuffer.append("<"
                                    + "endDate" + ">"
                                    + xmlEscape(logFilter.getStartDateTime())
                                    + "</" + "endDate" + ">");
                            }
                        }
                   }
                } // Primitive user request
                else if (startHere.equalsIgnoreCase(NCS.getXMLTag("TAG_STARTDATE"))) {
                    // Start-date mode sends both dates without checking the entire-log flag or
                    // whether the start date is set, again exchanging them when newer entries are
                    // requested.
                    if (logFilter.getOlderEntry())
                    {
                        queryLogBuffer.append("<"
                            + NCS.getXMLTag("TAG_STARTDATE") + ">"
                            + xmlEscape(logFilter.getStartDateTime()) + "</"
                            + NCS.getXMLTag("TAG_STARTDATE") + ">");
                        queryLogBuffer.append("<"
                            + "endDate" + ">"
                            + xmlEscape(logFilter.getEndDateTime()) + "</"
                            + "endDate" + ">");
                    }
                    else
                    {
                        queryLogBuffer.append("<"
                            + NCS.getXMLTag("TAG_STARTDATE") + ">"
                            + xmlEscape(logFilter.getEndDateTime()) + "</"
                            + NCS.getXMLTag("TAG_STARTDATE") + ">");
                        queryLogBuffer.append("<"
                            + "endDate" + ">"
                            + xmlEscape(logFilter.getStartDateTime()) + "</"
                            + "endDate" + ">");
                    }
                }
            // Closes the start element opened above; it is written only when a start element was
            // opened, keeping the request well formed.
            queryLogBuffer.append("</" 
                + NCS.getXMLTag("TAG_STARTHERE") + ">");
        }
        //
        // Set max num. of entries per round
         queryLogBuffer.append("<"
                + NCS.getXMLTag("TAG_NUMOFENTRIES") + ">"
                + Integer.toString(logFilter.getNumOfEntries()) + "</"
                + NCS.getXMLTag("TAG_NUMOFENTRIES") + ">");
        //
        // tack on the ending...
        queryLogBuffer.append("</" + NCS.getXMLTag("TAG_QUERYLOG") + ">"
                + "</" + NCS.getXMLTag("TAG_CLUSTERREPORT") + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        // Finally done with building request
        NCS.printXMLRequestString("queryLog", queryLogBuffer.toString());

        try {
           // The reply is unwrapped one level at a time: first the report element, then its
           // query-log child. Each level is passed to XMLCheckTagAndResult before the next child
           // is fetched from it.
           replyXML = XMLWriteThenRead( server, 12, queryLogBuffer.toString());
            NCS.printXMLReplyString("queryLog", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERREPORT");
            NCSXMLElement tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            // After this step replyXML points at the query-log element, whose children are the
            // individual log entries and the cookie that the loop below reads.
            retTag = NCS.getXMLTag("TAG_QUERYLOG");
            replyXML = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, replyXML);

        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

        // Finally ready to process all the Log entries...
        //
	while ((tagArray = replyXML.getNextTag()) != null) {

	    // Entries are collected in reply order. Children that are neither log entries nor the
	    // cookie are ignored.
	    String actual = tagArray.getTagName();

	    String expected = NCS.getXMLTag("TAG_LOGENTRY");

	    if (actual.equals(expected)) {
		// If the fields of one entry cannot be extracted, the entries gathered so far are returned
		// without an error. The rest of the reply is then skipped, including any cookie that comes
		// after that entry, so the session cookie is not updated in that case.
		try { // to enumerate
		    tagArray.getTagContents(tagList);
		} catch (NSSLibException ne) {
		    return eventLog;
		}

                // The same tag list object is refilled for each entry. The date is read without a
                // found check; the node, resource and detail values are read only when present.
                String dateStamp = tagList[0].getTagContent();

                String node             = null;
                String resource         = null;
                String severity         = null;
                String clusterEvent     = null;
                String message          = null;

                if (tagList[1].tagFound()) {
                    node = tagList[1].getTagContent();
                }
                if (tagList[2].tagFound()) {
                    resource = tagList[2].getTagContent();
                }
                if (tagList[5].tagFound()) {
                    message = tagList[5].getTagContent();
                }
                
                // Get severity tag.
                NCSXMLElement tmpElement = tagList[3].getTagElement();
                // Severity arrives as a child element whose name is the value. Only the error,
                // warning and normal names are recognised; any other name, or no child at all,
                // leaves severity null on the new entry.
                NCSXMLElement sevTag;
                if ( (sevTag = tmpElement.getNextTag()) != null)
                {
                    // set severity tag name: Error, Warning, or Normal.
                    if (sevTag.getTagName().equals(NCS.getXMLTag("TAG_ERROR")))
                        severity = NCS.getXMLTag("TAG_ERROR");
                    else if (sevTag.getTagName().equals(NCS.getXMLTag("TAG_WARNING")))
                        severity = NCS.getXMLTag("TAG_WARNING");
                   else if (sevTag.getTagName().equals(NCS.getXMLTag("TAG_NORMAL")))
                        severity = NCS.getXMLTag("TAG_NORMAL");
                }
                // The cluster event text is read directly, without a found check, like the date.
                clusterEvent    = tagList[4].getTagContent();

                // A new event log object is created for every entry; node, resource and message
                // are set only when non-empty, leaving the object's own defaults otherwise, while
                // severity and event are set even when null.
                NCSEventLog newEntry = new NCSEventLog();
                newEntry.setTimeStamp(dateStamp);

                if (node != null && node.length() != 0)
                    newEntry.setNode(node);

                if (resource != null && resource.length() != 0)
                    newEntry.setResource(resource);

                newEntry.setSeverity(severity);
                newEntry.setClusterEvent(clusterEvent);

                if (message != null && message.length() != 0)
                    newEntry.setMessage(message);

                eventLog.add(newEntry);
            }   // end if log entry

            // The cookie value is saved on the session whenever it is non-null, so a following
            // queryLog in cookie mode can send it back.
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_COOKIE")))
            {
                if ( (tmp = tagArray.getTagValue()) != null)
                    session.setStartHere(tmp);
            }
        } // end while (tagArray.getNextTag())

        return eventLog;
    }

    /* Get the time range of the cluster log.
     * @param [in] session - current session.
     * @return - String Array containing the newest [0] and oldest [1]
     *           timestamps
     * @exception Throws exception.
     */
    public String[] getLogTimeRange(NCSSession session, NSSServer server)
        throws NSSClientException, NCSException
    {
        // Requests the time range of the cluster log and returns the two timestamps as strings
        // exactly as the reply gives them.
        NCSXMLElement replyXML = null;
        NCSXMLElement tagTimeRange = null;
        NCSXMLElement tagArray = null;

 
        // The request has no parameters: an empty time-range element inside the report element.
        StringBuffer getTimeRangeBuffer = new StringBuffer("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERREPORT") + ">"
                + "<" + NCS.getXMLTag("TAG_GETLOGTIMERANGE") + ">"
                + "</" + NCS.getXMLTag("TAG_GETLOGTIMERANGE") + ">"
                + "</" + NCS.getXMLTag("TAG_CLUSTERREPORT") + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                );

        NCS.printXMLRequestString("getLogTimeRange", getTimeRangeBuffer.toString());

        try {
            replyXML = XMLWriteThenRead( server, 12, getTimeRangeBuffer.toString());
            NCS.printXMLReplyString("getLogTimeRange", replyXML);
            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERREPORT");
            NCSXMLElement tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            // Check getLogTimeRange
            retTag = NCS.getXMLTag("TAG_GETLOGTIMERANGE");
            tagTimeRange = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagTimeRange);

        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
        // Index 0 receives the newest time and index 1 the oldest. Either stays null if its tag is
        // missing from the reply, and a repeated tag overwrites the earlier value.
        String [] retLog = new String [2];

        while ((tagArray = tagTimeRange.getNextTag()) != null) {
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_NEWESTTIME")))
            {
                retLog[0] = tagArray.getTagValue();
            }
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_OLDESTTIME")))
            {
                retLog[1] = tagArray.getTagValue();
            }
        }
        return retLog;
    }



   /* Clear all logs from the cluster.  "Global eraser"
    * @param [in] session - current session.
    * @exception Throws exception.
    */
    public void clearLog(NCSSession session, NSSServer server) throws NSSClientException, NCSException
    {
        NCSXMLElement replyXML = null;

        // The clear request is an empty element with no filter. Success is judged only by the
        // result checks on the report and clear-log levels, and nothing is returned to the caller.
        StringBuffer clearLogBuffer = new StringBuffer("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERREPORT") + ">"
                + "<" + NCS.getXMLTag("TAG_CLEARLOG") + "/>"
                + "</" + NCS.getXMLTag("TAG_CLUSTERREPORT") + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                );

        NCS.printXMLRequestString("clearLog", clearLogBuffer.toString());

        try {
            replyXML = XMLWriteThenRead( server, 12, clearLogBuffer.toString());
            NCS.printXMLReplyString("clearLog", replyXML);
            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERREPORT");
            NCSXMLElement tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_CLEARLOG");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
        return;
    }

    /**
     * Builds the fixed request for the full cluster report. It contains no variable text, so
     * nothing needs escaping, and the same string is produced on every call.
     */
    public String getClusterReportXML(NCSSession session)
    {
        StringBuffer data = new StringBuffer();

        data.append("<" + NCS.getXMLTag("TAG_NCSREQUEST")
                + "><" + NCS.getXMLTag("TAG_CLUSTERREPORT")
                + "><" + NCS.getXMLTag("TAG_GETCLUSTERREPORT") 
                + "/>"
                + "</" + NCS.getXMLTag("TAG_CLUSTERREPORT")
                + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                );
        return data.toString();
    }

    /**
     * Separates sending from parsing: the request text comes from getClusterReportXML, and the raw
     * reply is handed to processGetClusterReport. Because that parser is public, it can also be
     * given a reply obtained some other way.
     */
    public ClusterProperties getClusterReport(NSSServer server, NCSSession session)
        throws NSSClientException, NCSException
    {
        NCSXMLElement replyXML = null;

        // Build the request.
        String clusterReportRequest = getClusterReportXML(session);

        // Log the request string.
        NCS.printXMLRequestString("getClusterReport", clusterReportRequest);

        // Send the request and get the reply.
        try
        {
            replyXML = XMLWriteThenRead( server, 12, clusterReportRequest);
            NCS.printXMLReplyString("getClusterReport", replyXML);
        }
        catch ( NSSClientException ce )
        {
            throw ce;  // throw the same exception to Body
        }
        catch ( NCSException ne )
        {
            throw ne;
        }
        return processGetClusterReport(session, replyXML);
    }

    /**
     * Unwraps the report and get-report levels, splits the content into a state element and a
     * config element, and fills a fresh ClusterProperties. Every failure surfaces as NCSException,
     * since this method performs no I/O of its own.
     */
    public ClusterProperties
        processGetClusterReport( NCSSession session, NCSXMLElement replyXML )
        throws NCSException
    {
        NCSXMLTagList [] tagList = new NCSXMLTagList[2];
        tagList[0] = new NCSXMLTagList("TAG_CLUSTERSTATE", 4);
        tagList[1] = new NCSXMLTagList("TAG_CLUSTERCONFIG", 4);
        NCSXMLElement tagReport = null;

        ClusterProperties ret = new ClusterProperties(session);

        try {
            String retTag = NCS.getXMLTag("TAG_CLUSTERREPORT");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_GETCLUSTERREPORT");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        } catch (NCSException ne1) {
            throw ne1;
        }

        try {
            // Library parse errors are converted into NCSException with the same code, so callers
            // of this parser deal with only one exception type.
            tagReport.getTagContents(tagList);
        } catch (NSSLibException ne1) {
            throw new NCSException (ne1.getErrorCode());
        }

        NCSXMLElement clusterState = tagList[0].getTagElement();
        NCSXMLElement clusterConfig = tagList[1].getTagElement();

        // State is parsed first because the node and resource detail readers reached from
        // getClusterReportConfigInfo look objects up by name in the lists that
        // getClusterReportStateInfo stores on ret. With the order reversed, those details would
        // have no node or resource objects to attach to.
        try {
            getClusterReportStateInfo(session, clusterState, ret);
            // The basic, notification, priority, protocol and RME group readers are the same ones
            // getClusterInfo uses; here they are all applied to the config element of the report.
            getClusterBasicInfo(clusterConfig, ret);
            getClusterNotificationInfo(clusterConfig, ret);
            getClusterPriorityInfo(clusterConfig, ret);
            getClusterProtocolInfo(clusterConfig, ret);
            getClusterRMEGroupInfo(clusterConfig, ret);
            getClusterReportConfigInfo(clusterConfig, ret);
        } catch ( NCSException ne1) {
            throw ne1;
        }
        return ret;
    }
    
    /**
     * Walks the state element once, saving the epoch on the session and building fresh node and
     * resource lists that replace those on ret. The master node name is remembered when its tag is
     * reached and compared with the names of nodes that come after it, so a node listed before the
     * master tag is not marked as master.
     */
    private void
        getClusterReportStateInfo(
            NCSSession session,
            NCSXMLElement tagElement,
            ClusterProperties ret
            )
        throws NCSException
    {
        ArrayList clusterNodes = new ArrayList();
        ArrayList clusterResources = new ArrayList();
        NCSXMLTagList [] tagList = null;
        ClusterObject tmpObject = null;
	String masterNodeTagValue = null;
        NCSXMLElement tagArray = null;


        while ( (tagArray = tagElement.getNextTag()) != null)
        {
            // An empty or missing epoch value leaves the session's previous epoch in place. The
            // continue statement in each branch ensures that a tag matches at most one branch of
            // this loop.
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_EPOCH")))
            {
                String epoch = tagArray.getTagValue();

                if ( epoch != null
                        && epoch.length() != 0)
                {
                    session.setNodeEpoch(epoch);
		}
	        continue;
            }

            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_MASTERNODE")))
	    {
		masterNodeTagValue = tagArray.getTagValue();
		continue;
	    }

            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_NODEINFO")))
            {
                // A fresh tag list and a fresh ClusterObject are built for every node, so no value
                // from one node can carry over into the next.
                tagList = new NCSXMLTagList[2];
                tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
                tagList[1] = new NCSXMLTagList("TAG_STATE", 1);
                tmpObject = new ClusterObject(session, false);

                try {
                    tagArray.getTagContents(tagList);
                } catch (NSSLibException ne) {
                    throw new NCSException (ne.getErrorCode());
                }
    
                String nodeName = tagList[0].getTagContent();
                tmpObject.setName(nodeName);

		// equalsIgnoreCase returns false for a null argument, so no node is marked as master while
		// the master tag has not yet been seen.
		if (nodeName.equalsIgnoreCase(masterNodeTagValue))
		    tmpObject.setIsMasterNode(true);

                if (tagList[1].tagFound() )
                    tmpObject.setState(tagList[1].getTagContent());
                clusterNodes.add(tmpObject);
                continue;
            }

            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_RESOURCEINFO")))
            {
                // For resources, name, type, state and incarnation are read directly, while
                // location and up-since are read only when present. The incarnation value is
                // stored with setLives.
                tagList = new NCSXMLTagList[6];
	        tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
	        tagList[1] = new NCSXMLTagList("TAG_RESOURCETYPE", 4);
	        tagList[2] = new NCSXMLTagList("TAG_STATE", 4);
	        tagList[3] = new NCSXMLTagList("TAG_LOCATION", 1);
	        tagList[4] = new NCSXMLTagList("TAG_INCARNATION", 4);
	        tagList[5] = new NCSXMLTagList("TAG_UPSINCE", 1);

                tmpObject = new ClusterObject(session, false);

                try {
                    tagArray.getTagContents(tagList);

                } catch (NSSLibException ne) {
                    throw new NCSException (ne.getErrorCode());
                }

                tmpObject.setName(tagList[0].getTagContent());
                tmpObject.setType(tagList[1].getTagContent());
                tmpObject.setState(new String(tagList[2].getTagContent()) );

                if (tagList[3].tagFound())
                    tmpObject.setLocation(tagList[3].getTagContent());

                tmpObject.setLives(tagList[4].getTagContent());

                if (tagList[5].tagFound())
                    tmpObject.setUpSince(tagList[5].getTagContent());

                clusterResources.add(tmpObject);
            }
        }
        // Both lists are set even when empty, replacing whatever ret held before.
        ret.setNodeList(clusterNodes);
        ret.setResourceList(clusterResources);
    }

    /**
     * Sends each node-info and resource-info child of the config element to the matching detail
     * reader. Other children, such as the basic or notification sections handled by their own
     * readers, are skipped here.
     */
    private void
        getClusterReportConfigInfo(
            NCSXMLElement tagElement,
            ClusterProperties ret
            )
            throws NCSException
    {
        NCSXMLElement tagArray = null;

        // Just get all the nodeInfo and resourceInfo and pass to 
        // functions for further parsing.
        while ( (tagArray = tagElement.getNextTag()) != null)
        {
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_NODEINFO")))
            {
                // Get the name and the rest

                getClusterReportNodeInfo(tagArray, ret);
            } // end if node info
            else if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_RESOURCEINFO")))
            {
                getClusterReportResourceInfo(tagArray, ret);
            } // end if resource info
        } // end while
    } // end function

    /**
     * Adds the IP address, distinguished name (stored as server name) and node number to the node
     * object already present in ret's node list. A node whose name matches no entry is ignored, a
     * missing name fails with 30104, and a null node list fails with 30021.
     */
    private void
        getClusterReportNodeInfo(NCSXMLElement tagElement, ClusterProperties ret)
        throws NCSException
    {
        String nodeNameVal = null;
        NCSXMLTagList [] tagList = new NCSXMLTagList[4];
        tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
        tagList[1] = new NCSXMLTagList("TAG_IPADDRESS", 1);
        tagList[2] = new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 1);
        tagList[3] = new NCSXMLTagList("TAG_NODENUMBER", 1);

        try {
            ArrayList nodeList = ret.getNodeList();

            tagElement.getTagContents(tagList);
        
            // TAG_NAME will represent the key of the object so please do
            // not write any data to this tag. 
            nodeNameVal = tagList[0].getTagContent();

            if (nodeNameVal != null)
            {
                if (nodeList != null)
                {
                    for (int i = 0; i < nodeList.size(); i++)
                    {
                        // See if name matches
                        ClusterObject tmpObject = (ClusterObject)nodeList.get(i);
                        // The comparison ignores case, so a config entry named NODE1 updates the
                        // node1 object built from the state section. The break stops at the first
                        // match.
                        if (tmpObject.getName().equalsIgnoreCase(nodeNameVal))
                        {
                            if (tagList[1].tagFound())
                                tmpObject.setIPAddress(tagList[1].getTagContent());
                            if (tagList[2].tagFound())
                                tmpObject.setServerName(tagList[2].getTagContent());
                            if (tagList[3].tagFound())
                                tmpObject.setNodeNumber(tagList[3].getTagContent());
                            break;  // found it...
                        }
                    }
                }
                else {
                    throw new NCSException(30021);
                }
            }
            else throw new NCSException (30104);
        } catch (NSSLibException ne) {
            throw new NCSException (ne.getErrorCode());
        }
    }

    /**
     * Works like the node reader, but the loop has no break, so every resource object whose name
     * matches case-insensitively receives the details. A missing name fails with 30104 and a null
     * resource list with 30021.
     */
    private void
        getClusterReportResourceInfo( NCSXMLElement tagElement, ClusterProperties ret)
        throws NCSException
    {
        String resourceName = null;
        NCSXMLTagList [] tagList = new NCSXMLTagList[10];
        tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
        tagList[1] = new NCSXMLTagList("TAG_IPADDRESS", 1);
        tagList[2] = new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 1);
        tagList[3] = new NCSXMLTagList("TAG_POOLNAME", 1);
        tagList[4] = new NCSXMLTagList("TAG_RESOURCETYPE", 4);
        tagList[5] = new NCSXMLTagList("TAG_SCRIPTINFO", 4);
        tagList[6] = new NCSXMLTagList("TAG_POLICYINFO", 4);
        tagList[7] = new NCSXMLTagList("TAG_PREFERREDNODEINFO", 4);
        tagList[8] = new NCSXMLTagList("TAG_PROTOCOLINFO", 1);
        tagList[9] = new NCSXMLTagList("TAG_MONITORINFO", 1);

        ClusterObject tmpObject = null;

        try {
            ArrayList resourceList = ret.getResourceList();
            tagElement.getTagContents(tagList);

            // TAG_NAME will represent the key of the object so please do
            // not write any data to this tag. 
            resourceName = tagList[0].getTagContent();

            if (resourceName != null)
            {
                if (resourceList != null)
                {
                    for (int i = 0; i < resourceList.size(); i++)
                    {
                        // See if name matches
                        tmpObject = (ClusterObject)resourceList.get(i);
                        if (resourceName.equalsIgnoreCase(tmpObject.getName()))
                        {
                            // Now lets get information for this resource
                            if (tagList[1].tagFound())
                                tmpObject.setIPAddress(tagList[1].getTagContent());
                            if (tagList[2].tagFound())
                                tmpObject.setServerName(tagList[2].getTagContent());
                            if (tagList[3].tagFound())
                                tmpObject.setPoolName(tagList[3].getTagContent());

                            // Get type of resource
                            NCSXMLElement resType;
                            // The resource type is taken from the name of the first child of the
                            // type element. Pool, resource, template and master IP tags map to
                            // fixed lower-case strings; any other name leaves the type set from
                            // the state section unchanged.
                            resType = tagList[4].getTagElement();
                            if ( (resType = resType.getNextTag()) != null)
                            {
                                if (resType.getTagName().equals(NCS.getXMLTag("TAG_POOL")) )
                                    tmpObject.setType("pool");
                                if (resType.getTagName().equals(NCS.getXMLTag("TAG_RESOURCE")) )
                                    tmpObject.setType("resource");
                                if (resType.getTagName().equals(NCS.getXMLTag("TAG_TEMPLATE")) )
                                    tmpObject.setType("template");
                                if (resType.getTagName().equals(NCS.getXMLTag("TAG_MASTERIP")) )
                                    tmpObject.setType("masterIP");
                            }

                            // The script, policy and preferred-node sections are passed on without
                            // a found check, while the protocol and monitor sections are read only
                            // when their tags are present.
                            getResourceScriptInfo(tagList[5].getTagElement(), tmpObject);

                            getResourcePolicyInfo(tagList[6].getTagElement(), tmpObject);

                            getResourceReportPrefNodeInfo(tagList[7].getTagElement(), tmpObject);

                            if ( tagList[8].tagFound() == true)
                            {
                                getResourceProtocolInfo(tagList[8].getTagElement(), tmpObject);
                            }

                            if ( tagList[9].tagFound() == true)
                            {
                                getResourceMonitorInfo(tagList[9].getTagElement(), tmpObject);
                            }
                        }
                    }
                }
                else {
                    throw new NCSException(30021);
                }
            }
            else throw new NCSException (30104);
        } catch (NSSLibException ne) {
            throw new NCSException (ne.getErrorCode());
        }
    }

    /**
     * Copies load, unload and monitor scripts and timeouts from their sections onto the object.
     * One two-entry tag list is reused for all three sections, and each value accumulates in its
     * own buffer, so if a section appeared twice the second value would be appended to the first
     * before being set.
     */
    private void
        getResourceScriptInfo( NCSXMLElement scriptTag, ClusterObject tmpObject)
        throws NCSException
    {
        NCSXMLTagList [] smallList = new NCSXMLTagList[2];
        smallList[0] = new NCSXMLTagList("TAG_SCRIPT", 1);
        smallList[1] = new NCSXMLTagList("TAG_TIMEOUT", 1);

        NCSXMLElement tagArray = null;

        StringBuffer loadScript = new StringBuffer();
        StringBuffer unloadScript = new StringBuffer();
        StringBuffer monitorScript = new StringBuffer();
        StringBuffer loadTimeoutValue = new StringBuffer();
        StringBuffer unloadTimeoutValue = new StringBuffer();
        StringBuffer monitorTimeoutValue = new StringBuffer();

        while ( (tagArray = scriptTag.getNextTag()) != null)
        {
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_UNLOADSCRIPT")))
            {
                try { // to enumerate
                    tagArray.getTagContents(smallList);
                } catch (NSSLibException ne)
                {
                    throw new NCSException (ne.getErrorCode());
                }
                // Script text and timeout are each optional; a missing one leaves the object's
                // existing value untouched.
                if (smallList[0].tagFound())
                {
                    unloadScript.append(smallList[0].getTagContent());
                    tmpObject.setUnloadScript(unloadScript.toString());
                }
                if (smallList[1].tagFound())
                {
                    unloadTimeoutValue.append(smallList[1].getTagContent());
                    tmpObject.setUnloadTimeoutValue(unloadTimeoutValue.toString());
                }
            }
            else if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_LOADSCRIPT")))
            {
                try { // to enumerate
                    tagArray.getTagContents(smallList);
                } catch (NSSLibException ne)
                {
                    throw new NCSException (ne.getErrorCode());
                }
                if (smallList[0].tagFound())
                {
                    loadScript.append(smallList[0].getTagContent());
                    tmpObject.setLoadScript(loadScript.toString());
                }
                if (smallList[1].tagFound())
                {
                    loadTimeoutValue.append(smallList[1].getTagContent());
                    tmpObject.setLoadTimeoutValue(loadTimeoutValue.toString());
                }
            }
            else if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_MONITORSCRIPT")))
            {
                try { // to enumerate
                    tagArray.getTagContents(smallList);
                } catch (NSSLibException ne)
                {
                    throw new NCSException (ne.getErrorCode());
                }
                if (smallList[0].tagFound())
                {
                    monitorScript.append(smallList[0].getTagContent());
                    tmpObject.setMonitorScript(monitorScript.toString());
                }
                if (smallList[1].tagFound())
                {
                    monitorTimeoutValue.append(smallList[1].getTagContent());
                    tmpObject.setMonitorTimeoutValue(monitorTimeoutValue.toString());
                }
            } // end if looking for scripts

        } // end while looking through
    } // end function

    /**
     * Follow-master and ignore-quorum are presence flags: a present tag sets true and an absent
     * one leaves the object's current value. Each mode is taken from the name of the first child
     * under its mode element and mapped to manual or auto, with disable also allowed for failback;
     * an unknown child name leaves that mode unset.
     */
    private void
        getResourcePolicyInfo(
            NCSXMLElement policyTag,
            ClusterObject tmpObject
            )
        throws NCSException
    {
        NCSXMLTagList [] smallList = new NCSXMLTagList[5];
        smallList[0] = new NCSXMLTagList("TAG_FOLLOWMASTER", 1);
        smallList[1] = new NCSXMLTagList("TAG_IGNOREQUORUM", 1);
        smallList[2] = new NCSXMLTagList("TAG_STARTMODE", 4);
        smallList[3] = new NCSXMLTagList("TAG_FAILOVERMODE", 4);
        smallList[4] = new NCSXMLTagList("TAG_FAILBACKMODE", 4);

        NCSXMLElement tmpArray = null;

        try { // to enumerate
            policyTag.getTagContents(smallList);
        } catch (NSSLibException ne)
        {
            throw new NCSException (ne.getErrorCode());
        }

        if (smallList[0].tagFound())
            tmpObject.setFollowMaster(true);

        if (smallList[1].tagFound())
            tmpObject.setIgnoreQuorum(true);

        // The mode elements are read without a found check, so getTagElement is expected to return
        // an element for each of the three modes.
        if ( (tmpArray = smallList[2].getTagElement().getNextTag()) != null)
        {
            // Get the string value associated with this mode
            if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_MANUAL")))
                tmpObject.setStartMode("manual");
            else if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_AUTO")))
                tmpObject.setStartMode("auto");
        }

        if ( (tmpArray = smallList[3].getTagElement().getNextTag()) != null)
        {
            // Get the string value associated with this mode
            if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_MANUAL")))
                tmpObject.setFailoverMode("manual");
            else if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_AUTO")))
                tmpObject.setFailoverMode("auto");
        }

        if ( (tmpArray = smallList[4].getTagElement().getNextTag()) != null)
        {
            // Get the string value associated with this mode
            if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_MANUAL")))
                tmpObject.setFailbackMode("manual");
            else if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_AUTO")))
                tmpObject.setFailbackMode("auto");
            else if (tmpArray.getTagName().equals(NCS.getXMLTag("TAG_DISABLE")))
                tmpObject.setFailbackMode("disable");
        }
    } // end function


    /**
     * Collects the values of the node children under the preferred-nodes element into a new list
     * on the object, in reply order. Children of any other name are skipped.
     */
    private void
        getResourceReportPrefNodeInfo(
            NCSXMLElement prefNodeTag,
            ClusterObject tmpObject
            )
        throws NCSException
    {
        NCSXMLElement tagArray = null;
        NCSXMLTagList [] smallList = null;
        smallList = new NCSXMLTagList[2];
        smallList[0] = new NCSXMLTagList("TAG_PREFERREDNODES", 1);
        smallList[1] = new NCSXMLTagList("TAG_UNASSIGNEDNODES", 1);
        try { // to enumerate
            prefNodeTag.getTagContents(smallList);
        } catch (NSSLibException ne)
        {
            throw new NCSException (ne.getErrorCode());
        }

        // For assigned nodes
        if (smallList[0].tagFound())
        {
            NCSXMLElement tmpTag;
            tmpTag = smallList[0].getTagElement();

            // Get all the nodes for this guy.
            ArrayList prefAssigned = new ArrayList();
            while ( (tagArray = tmpTag.getNextTag()) != null)
            {
                if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_NODE")) )
                    prefAssigned.add(tagArray.getTagValue());
            }
            tmpObject.setAssignedPreferredNodes(prefAssigned);
        }
    } // end function

    /**
     * Virtual and CIFS server names are copied when present. AFP, CIFS and NCP flags are set to
     * true when their tags exist; an absent tag leaves the flag as it was, whereas
     * parseResourceProtocolInfo sets the flag to false in that case.
     */
    private void
        getResourceProtocolInfo(
            NCSXMLElement protoTag,
            ClusterObject tmpObject
            )
            throws NCSException
    {
        NCSXMLTagList [] smallList = new NCSXMLTagList[6];
        smallList[0] = new NCSXMLTagList("TAG_VIRTUALSERVERNAME", 1);
        smallList[1] = new NCSXMLTagList("TAG_CIFSSERVERNAME", 1);
        smallList[2] = new NCSXMLTagList("TAG_IPADDRESS", 1);
        smallList[3] = new NCSXMLTagList("TAG_AFP", 1);
        smallList[4] = new NCSXMLTagList("TAG_CIFS", 1);
        smallList[5] = new NCSXMLTagList("TAG_NCP", 1);

        try { // to enumerate
            protoTag.getTagContents(smallList);
        } catch (NSSLibException ne)
        {
            throw new NCSException (ne.getErrorCode());
        }
       
        if (smallList[0].tagFound() == true)
            tmpObject.setPoolVirtServerName(smallList[0].getTagContent());

        if (smallList[1].tagFound() == true)
            tmpObject.setPoolCIFSServerName(smallList[1].getTagContent());

        if ( smallList[3].tagFound() == true)
        {
            tmpObject.setAFPEnabled(true);
        }
        if ( smallList[4].tagFound() == true)
        {
            tmpObject.setCIFSEnabled(true);
        }
        if ( smallList[5].tagFound() == true)
        {
            tmpObject.setNCPEnabled(true);
        }
    } // end function


    /**
     * Monitoring is marked enabled only when the first child of the mode element is the enabled
     * tag. Frequency, maximum failures and period are copied as text. The failure action comes
     * from the first child of the action element and maps to comatose, migrate or reboot.
     */
    private void
        getResourceMonitorInfo(
            NCSXMLElement monTag,
            ClusterObject tmpObject
            )
            throws NCSException
    {
        NCSXMLElement tagArray = null;
        NCSXMLTagList [] smallList = new NCSXMLTagList[5];
        smallList[0] = new NCSXMLTagList("TAG_MONITORMODE", 1);
        smallList[1] = new NCSXMLTagList("TAG_FREQUENCY", 1);
        smallList[2] = new NCSXMLTagList("TAG_MAXFAILURES", 1);
        smallList[3] = new NCSXMLTagList("TAG_PERIOD", 1);
        smallList[4] = new NCSXMLTagList("TAG_ACTION", 1);

        try { // to enumerate
            monTag.getTagContents(smallList);
        } catch (NSSLibException ne)
        {
            throw new NCSException (ne.getErrorCode());
        }

        NCSXMLElement tmpTagArray;

        if ( smallList[0].tagFound() == true)
        {
            NCSXMLElement child = smallList[0].getTagElement();
            // The null check on the mode element protects against a found tag that has no element
            // attached; an empty mode leaves monitoring as it was.
            if ( (null != child ) && (tmpTagArray = child.getNextTag()) != null)
            {
                if (tmpTagArray.getTagName().equals(NCS.getXMLTag("TAG_ENABLED")) )
                    tmpObject.setMonitorEnabled(true);
            }
        }

        if ( smallList[1].tagFound() == true)
            tmpObject.setMonitorFrequency(smallList[1].getTagContent());

        if ( smallList[2].tagFound() == true)
            tmpObject.setMonitorMaxFailures(smallList[2].getTagContent());

        if ( smallList[3].tagFound() == true)
            tmpObject.setMonitorPeriod(smallList[3].getTagContent());

        // The action element is read without a found check; any unrecognised action name leaves
        // the failure action unchanged.
        if ( (tagArray = smallList[4].getTagElement().getNextTag()) != null)
        {
            // Get the string value associated with this mode
            if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_COMATOSE")))
                tmpObject.setMonitorFailureAction("comatose");
            else if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_MIGRATE")))
                tmpObject.setMonitorFailureAction("migrate");
            else if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_REBOOT")))
                tmpObject.setMonitorFailureAction("reboot");
        }
    } // end function

    /* List all the cluster nodes which are currently configured in the cluster.
     * @param [in] server - server to query.
     * @return ArrayList - names of the configured nodes.
     * @exception Throws exception.
     */    
    public ArrayList
        listConfigClusterNodes(NSSServer server)
	throws NSSClientException, NCSException 
    {
        // Asks the configuration section for its node list and returns the plain node names as
        // strings, unlike the session overload, which stores full ClusterObject entries.
        NCSXMLElement replyXML = null;
        ArrayList nodeList = new ArrayList();
	NCSXMLTagList [] tagList = new NCSXMLTagList[4];
	NCSXMLElement tagArray = null;
	NCSXMLElement tagArrayClusterConfig = null;

	// TAG_EPOCH is ignored here because only the node name will be
	// returned...
        tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
        tagList[1] = new NCSXMLTagList("TAG_IPADDRESS", 4);
        tagList[2] = new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 1);
        tagList[3] = new NCSXMLTagList("TAG_NODENUMBER", 4);

	StringBuffer listClusterNodesBuffer = new StringBuffer("<"
		+ NCS.getXMLTag("TAG_NCSREQUEST") + ">"
		+ "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
		+ "<" + NCS.getXMLTag("TAG_LISTCLUSTERNODES") + "/>"
		+ "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
		+ "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"	
		);

	NCS.printXMLRequestString("listClusterNodes", listClusterNodesBuffer.toString());

        try {
            // The second argument is the same value used by the other configuration-section
            // requests in this class.
            replyXML = XMLWriteThenRead( server, 10, listClusterNodesBuffer.toString());
	    NCS.printXMLReplyString("listClusterNodes", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagArrayClusterConfig = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterConfig);

            retTag = NCS.getXMLTag("TAG_LISTCLUSTERNODES");
            tagArrayClusterConfig = tagArrayClusterConfig.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterConfig);
    
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

        // Finally go through all the returned nodes and grab info.
	while ((tagArray = tagArrayClusterConfig.getNextTag()) != null) {
	    String actual = tagArray.getTagName();
	    String expected = NCS.getXMLTag("TAG_NODEINFO");
	    if (actual.equals(expected)) {
                try { // to enumerate
		    // If one node's contents cannot be extracted, the walk stops and the names collected
		    // so far are returned without an error.
		    tagArray.getTagContents(tagList);
                } catch (NSSLibException ne) {

                    // Just return what we have up to this point.
		    return nodeList;
                }
		nodeList.add(tagList[0].getTagContent());
	    }
	}
	return nodeList;
    }

    /* List all the cluster nodes which are currently configured in the cluster.
     * @param [in] session - current session.
     * @exception Throws exception.
     */    
    public void
        listConfigClusterNodes(
            NCSSession session,
            NSSServer server
            )
	throws NSSClientException, NCSException 
    {
	// The session list is cleared before the request is sent, so a failed request leaves the
	// session with no node list until a later call succeeds.
	session.clearClusterNodeList();
	NCSXMLElement replyXML = null;
	NCSXMLTagList [] tagList = new NCSXMLTagList[4];
	NCSXMLElement tagArray = null;
	NCSXMLElement tagArrayClusterConfig = null;

        tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
        tagList[1] = new NCSXMLTagList("TAG_IPADDRESS", 4);
        tagList[2] = new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 1);
        tagList[3] = new NCSXMLTagList("TAG_NODENUMBER", 4);

	StringBuffer listClusterNodesBuffer = new StringBuffer("<"
		+ NCS.getXMLTag("TAG_NCSREQUEST") + ">"
		+ "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
		+ "<" + NCS.getXMLTag("TAG_LISTCLUSTERNODES") + "/>"
		+ "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
		+ "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"	
		);

	NCS.printXMLRequestString("listClusterNodes", listClusterNodesBuffer.toString());
        ArrayList nodeList = new ArrayList();

        try {
            replyXML = XMLWriteThenRead( server, 10, listClusterNodesBuffer.toString());
	    NCS.printXMLReplyString("listClusterNodes", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagArrayClusterConfig = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterConfig);

            retTag = NCS.getXMLTag("TAG_LISTCLUSTERNODES");
            tagArrayClusterConfig = tagArrayClusterConfig.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterConfig);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

        ClusterObject tmpObject = null;
	// Get the real name of the config node not the netbios name or ip
	// address.
	while ((tagArray = tagArrayClusterConfig.getNextTag()) != null) {

	    String actual = tagArray.getTagName();

	    String expected = NCS.getXMLTag("TAG_NODEINFO");

	    if (actual.equals(expected)) {
                try { // to enumerate
		    tagArray.getTagContents(tagList);
                } catch (NSSLibException ne) {
                    throw new NCSException (ne.getErrorCode());
                }

                // Each node becomes a ClusterObject of type node carrying name, IP address,
                // distinguished name stored as server name, and node number. Unlike the string
                // overload, an extraction failure here aborts with NCSException.
                tmpObject = new ClusterObject(session, false);
                tmpObject.setType("node");
                tmpObject.setName(tagList[0].getTagContent());
		tmpObject.setIPAddress(tagList[1].getTagContent());
                tmpObject.setServerName(tagList[2].getTagContent());
		tmpObject.setNodeNumber(tagList[3].getTagContent());
                nodeList.add(tmpObject);
            }
        }    // end list nodes
        
        // The new list is stored on the session only after the whole reply has been parsed.
        session.setClusterNodeList(nodeList);
	return;
    }

    /**
     * Builds a get-resource-info request for the escaped resource name. With a null list the
     * type-of-info element is omitted entirely. With a list, the element is written (even empty),
     * and each non-empty entry becomes an empty element named by its escaped text, so protocolInfo
     * becomes a protocolInfo element.
     */
    public String getClusterResourceInfoXML(String resourceName, ArrayList resourceInfoList)
    {
        StringBuffer clusterResourceRequest = new StringBuffer();

        // Build the parts of the request.
        clusterResourceRequest.append("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "<"
                + NCS.getXMLTag("TAG_GETRESOURCEINFO") + ">"
                + "<" + NCS.getXMLTag("TAG_NAME") + ">"
                + xmlEscape(resourceName) + "</" + NCS.getXMLTag("TAG_NAME") + ">");

        if (resourceInfoList != null)
        {
            clusterResourceRequest.append("<" + NCS.getXMLTag("TAG_TYPEOFINFO") + ">");

            for (int i = 0; i < resourceInfoList.size(); i++)
            {
                String infoType = (String)resourceInfoList.get(i);
                if (infoType != null && infoType.length() > 0)
                    clusterResourceRequest.append("<" + xmlEscape(infoType) + "/>");
            }
            clusterResourceRequest.append("</" + NCS.getXMLTag("TAG_TYPEOFINFO") + ">");
        }
        clusterResourceRequest.append("</" + NCS.getXMLTag("TAG_GETRESOURCEINFO") + ">" + "</"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "</"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">");
        return clusterResourceRequest.toString();
    }

    /* Method to retrieve the specified info for the given cluster resource.
     * @param resourceName Input resource name
     * @param resourceInfoList Input list of types of resource info to retrieve (e.g., "protocolInfo")
     */ 
    public void
        getClusterResourceInfo(
            NCSSession session,
            NSSServer server,
            String resourceName,
            ArrayList resourceInfoList
            )
        throws NSSClientException, NCSException
    {
        // Sends the request and leaves the parsed result in the session's resource properties;
        // nothing is returned, so callers read the result from the session afterwards.
        NCSXMLElement replyXML = null;

        // Build the request.
        String clusterResourceRequest = getClusterResourceInfoXML(resourceName, resourceInfoList);

        // Set up to process the reply from the cluster.

        try
        {
            NCS.printXMLRequestString("getClusterObjectProperties", clusterResourceRequest);

            replyXML = XMLWriteThenRead(server, 10, clusterResourceRequest);
            NCS.printXMLReplyString("getClusterObjectProperties", replyXML);

            // Process reply
            processGetClusterResourceInfo(replyXML, session);
        }
        catch (NSSClientException ce)
        {
            throw ce;  // throw the same exception to Body
        }
        catch (NCSException ne)
        {
            throw ne;
        }
    } // end function

    /**
     * Fills the session's current resource properties object, creating a new one when the session
     * has none. Details therefore accumulate onto whatever object earlier calls left on the
     * session.
     */
    public void
        processGetClusterResourceInfo( NCSXMLElement replyXML, NCSSession session )
        throws NCSException
    { 
        NCSXMLElement tagReport = null;

        try
        {
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_GETRESOURCEINFO");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        }
        catch (NCSException ne)
        {
            throw ne;
        }

        // Get session pointer.
        ClusterObject resourceProperties = session.getResProperties();
        if (resourceProperties == null)
            resourceProperties = new ClusterObject(session, false);

        NCSXMLTagList [] tagLists = new NCSXMLTagList[6];
        tagLists[0] = new NCSXMLTagList("TAG_RESOURCETYPE", 4);
        tagLists[1] = new NCSXMLTagList("TAG_SCRIPTINFO", 1);
	tagLists[2] = new NCSXMLTagList("TAG_POLICYINFO", 1);
	tagLists[3] = new NCSXMLTagList("TAG_PREFERREDNODEINFO", 1);
	tagLists[4] = new NCSXMLTagList("TAG_PROTOCOLINFO", 1);
	tagLists[5] = new NCSXMLTagList("TAG_MONITORINFO", 1);

	try {
	    tagReport.getTagContents(tagLists);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}

        // Set cluster name and resource type
        String clusterNameCheck = resourceProperties.getClusterName();
        String clusterName = session.getClusterName();
        // Cluster name and type are filled only when the object has none yet, so values set
        // earlier on a reused object are kept.
        if (clusterNameCheck == null || clusterNameCheck.length() < 1)
            resourceProperties.setClusterName(clusterName);

        String typeCheck = resourceProperties.getType();
        if (typeCheck == null || typeCheck.length() < 1)
        {
            if (tagLists[0].tagFound())
            {
                try {
                    // The type is the name of the first child of the type element. Any failure
                    // along that chain, such as a missing child, is reported as 21702.
                    resourceProperties.setType(tagLists[0].getTagElement().getNextTag().getTagName());
                } catch (Exception ex) {
                    throw new NCSException(21702);
                }
            }
        }
        // The object is stored on the session before the section parsers run because each of them
        // fetches it back with getResProperties. Storing it afterwards would hand those parsers
        // null when the session started without an object.
        session.setResProperties(resourceProperties);
        
        // Parse further into specific resource object attributes
        if (tagLists[1].tagFound())
        {
            parseResourceScriptInfo(session, tagLists[1].getTagElement());
        }

        if (tagLists[2].tagFound())
        {
            parseResourcePolicyInfo(session, tagLists[2].getTagElement());
        }

        if (tagLists[3].tagFound())
        {
            parseResourcePrefNodesInfo(session, tagLists[3].getTagElement());
        }

        if (tagLists[4].tagFound())
        {
           parseResourceProtocolInfo(session, tagLists[4].getTagElement());
        }

        if (tagLists[5].tagFound())
        {
            parseResourceMonitorInfo(session, tagLists[5].getTagElement());
        }
    }


    /**
     * Splits each of the three script sections with the same two-entry list into script text and
     * timeout. Values are written straight onto the session's resource object, replacing earlier
     * values rather than appending.
     */
    private void
        parseResourceScriptInfo(
        NCSSession session,
        NCSXMLElement tagScriptInfo
        )
        throws NCSException
    {
        ClusterObject resourceProperties = session.getResProperties();
	NCSXMLTagList [] tagLists = new NCSXMLTagList[3];
        tagLists[0] = new NCSXMLTagList("TAG_LOADSCRIPT", 1);
        tagLists[1] = new NCSXMLTagList("TAG_UNLOADSCRIPT", 1);
        tagLists[2] = new NCSXMLTagList("TAG_MONITORSCRIPT", 1);
	NCSXMLTagList [] smallList = new NCSXMLTagList[2];
        smallList[0] = new NCSXMLTagList("TAG_SCRIPT", 1);
        smallList[1] = new NCSXMLTagList("TAG_TIMEOUT", 1);

	try {
	    tagScriptInfo.getTagContents(tagLists);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}

	// Start with load script
	if (tagLists[0].tagFound())
	{
            // The load, unload and monitor sections are handled identically; each reuses
            // smallList, which getTagContents fills again for that section.
            NCSXMLElement tmpScript = tagLists[0].getTagElement();
	    try {
		tmpScript.getTagContents(smallList);

                if (smallList[0].tagFound())
                    resourceProperties.setLoadScript(smallList[0].getTagContent());

                if (smallList[1].tagFound())
                    resourceProperties.setLoadTimeoutValue(smallList[1].getTagContent());
	    } catch (NCSException ne) {
	        throw ne;
	    } catch (NSSLibException ne) {
	        throw new NCSException (ne.getErrorCode());
	    }
	}

	// Then the unload script
	if (tagLists[1].tagFound())
	{
            NCSXMLElement tmpScript = tagLists[1].getTagElement();
	    try {
		tmpScript.getTagContents(smallList);

                if (smallList[0].tagFound())
                    resourceProperties.setUnloadScript(smallList[0].getTagContent());

                if (smallList[1].tagFound())
                    resourceProperties.setUnloadTimeoutValue(smallList[1].getTagContent());
	    } catch (NCSException ne) {
	        throw ne;
	    } catch (NSSLibException ne) {
	        throw new NCSException (ne.getErrorCode());
	    }
	}

	// Then the monitor script
	if (tagLists[2].tagFound())
	{
            NCSXMLElement tmpScript = tagLists[2].getTagElement();
	    try {
		tmpScript.getTagContents(smallList);

                if (smallList[0].tagFound())
                    resourceProperties.setMonitorScript(smallList[0].getTagContent());

                if (smallList[1].tagFound())
                    resourceProperties.setMonitorTimeoutValue(smallList[1].getTagContent());
	    } catch (NCSException ne) {
	        throw ne;
	    } catch (NSSLibException ne) {
	        throw new NCSException (ne.getErrorCode());
	    }
	}
        // The object is written back so the session holds it even if the getter returned a fresh
        // instance.
        session.setResProperties(resourceProperties);
    }

    /**
     * Asks the management section whether the given version is safe to upgrade and returns the
     * text of the safe-to-upgrade tag.
     */
    public String
        listManageClusterResourcesStatus(NSSServer server, String version)
        throws NSSClientException, NCSException
    {
        // The empty string is the result when the request fails, when the info element is missing,
        // or when no safe-to-upgrade tag appears.
        String safeToUpgrade = "";

        NCSXMLElement replyXML = null;
        NCSXMLElement tagArrayClusterVersion = null; 
        NCSXMLTagList [] tagList = new NCSXMLTagList[2];
        tagList[0] = new NCSXMLTagList("TAG_INFOCLUSTERVERSION", 4);
        tagList[1] = new NCSXMLTagList("TAG_SAFETOUPGRADEFS", 4);

        // Build actual request string
        StringBuffer infoVsionBuffer = new StringBuffer();
        infoVsionBuffer.append("<" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                            + "<" + NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">"
                            + "<" + NCS.getXMLTag("TAG_INFOCLUSTERVERSION") + ">"
                            + "<" + NCS.getXMLTag("TAG_VERSION") + ">" 
                            + xmlEscape(version)
                            + "</" + NCS.getXMLTag("TAG_VERSION") + ">" 
                            + "</" + NCS.getXMLTag("TAG_INFOCLUSTERVERSION") + ">"
                            + "</" + NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">"
                            + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"); 

        // Finally done with building request
        NCS.printXMLRequestString("InfoclusterVersion", infoVsionBuffer.toString());

        try {
    	    // Exceptions from sending and from the first result check are logged rather than
    	    // rethrown, so this method reports problems only through its return value.
    	    replyXML = XMLWriteThenRead(server, 11, infoVsionBuffer.toString());
    	    NCS.printXMLReplyString("InfoclusterVersion", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERMANAGE");
            tagArrayClusterVersion = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterVersion);

            retTag = NCS.getXMLTag("TAG_INFOCLUSTERVERSION");
            // The inner element is fetched without a result check; the loop below accepts a null
            // element and then returns the empty string.
            tagArrayClusterVersion = tagArrayClusterVersion.getTagElement(retTag);

            } catch (NSSClientException ce) {
            	D.log(ce);
            } catch (NCSException ne) {
            	D.log(ne);
            }


        NCSXMLElement tagArray = null; 
	    
        // Get the value of the TAG_SAFETOUPGRADEFS
        while (tagArrayClusterVersion != null && (tagArray = tagArrayClusterVersion.getNextTag()) != null) {

    	    // If the tag appears more than once, the last value is returned.
    	    if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_SAFETOUPGRADEFS"))) {
                safeToUpgrade = tagArray.getTagValue();
	    }
    	}
        
    	return safeToUpgrade;
        
    }

    /**
     * Applies the same mapping as getResourcePolicyInfo, but to the session's resource object.
     * Follow-master and ignore-quorum are only ever set to true here, so a flag already true on a
     * reused object stays true when its tag is absent.
     */
    private void
        parseResourcePolicyInfo(
        NCSSession session,
        NCSXMLElement tagPolicyInfo
        )
        throws NCSException
    {
        ClusterObject resourceProperties = session.getResProperties();

	NCSXMLTagList [] tagLists = new NCSXMLTagList[5];
        tagLists[0] = new NCSXMLTagList("TAG_FOLLOWMASTER", 1);
        tagLists[1] = new NCSXMLTagList("TAG_IGNOREQUORUM", 1);
        tagLists[2] = new NCSXMLTagList("TAG_STARTMODE", 4);
        tagLists[3] = new NCSXMLTagList("TAG_FAILOVERMODE", 4);
        tagLists[4] = new NCSXMLTagList("TAG_FAILBACKMODE", 4);

	try {
	    tagPolicyInfo.getTagContents(tagLists);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}

	if (tagLists[0].tagFound())
	    resourceProperties.setFollowMaster(true);

	if (tagLists[1].tagFound())
	    resourceProperties.setIgnoreQuorum(true);

	NCSXMLElement tmpElement;   // temporary attribute array when looking at
				    // modes
	// Start with start mode
	if ( (tmpElement = tagLists[2].getTagElement().getNextTag()) != null)
	{
	    // Modes map to manual or auto; the failback mode also accepts disable. An unrecognised
	    // child name leaves the mode untouched.
	    if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_MANUAL")))
            {
		resourceProperties.setStartMode("manual");
	    }
            else if
                (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_AUTO")))
            {
                resourceProperties.setStartMode("auto");
            }
        }

	if ( (tmpElement = tagLists[3].getTagElement().getNextTag()) != null)
	{
	    if
                (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_MANUAL")))
            {
		resourceProperties.setFailoverMode("manual");
	    }
            else if (
                tmpElement.getTagName().equals(NCS.getXMLTag("TAG_AUTO")))
            {
                resourceProperties.setFailoverMode("auto");
            }
        }

	if ( (tmpElement = tagLists[4].getTagElement().getNextTag()) != null)
	{
	    if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_MANUAL")))
            {
		resourceProperties.setFailbackMode("manual");
	    }
            else if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_AUTO")))
            {
                resourceProperties.setFailbackMode("auto");
            }
            else if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_DISABLE")))
            {
                resourceProperties.setFailbackMode("disable");
            }
        }
        session.setResProperties(resourceProperties);
    }

    /**
     * Replaces the assigned and the unassigned preferred-node lists independently. A missing
     * section leaves the corresponding list on the object as it was, and within a section only
     * node children contribute values.
     */
    private void
        parseResourcePrefNodesInfo(
        NCSSession session,
        NCSXMLElement tagPrefNodesInfo
        )
        throws NCSException
    {
        ClusterObject resourceProperties = session.getResProperties();

	NCSXMLElement tagArray = null;
	NCSXMLTagList [] tagList = new NCSXMLTagList[2];
	tagList[0] = new NCSXMLTagList("TAG_PREFERREDNODES", 1);
	tagList[1] = new NCSXMLTagList("TAG_UNASSIGNEDNODES", 1);
	try {
	    tagPrefNodesInfo.getTagContents(tagList);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}

	// Process assigned nodes
	if (tagList[0].tagFound())
	{
	    // A new list is built for each section, so the values from one reply never mix with a list
	    // already on the object.
	    NCSXMLElement tmpElement;
	    tmpElement = tagList[0].getTagElement();

            // Walk down tag and add entries.
            ArrayList assignedList = new ArrayList();
	    while ( (tagArray = tmpElement.getNextTag()) != null)
	    {
	        if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_NODE")))
                {
		    assignedList.add(tagArray.getTagValue());
		}
	    }
	    resourceProperties.setAssignedPreferredNodes(assignedList);
	}

	// Process unassigned nodes
	if (tagList[1].tagFound())
	{
	    NCSXMLElement tmpElement;
	    tmpElement = tagList[1].getTagElement();

            // Walk down tag and add entries.
            ArrayList unassignedList = new ArrayList();
	    while ( (tagArray = tmpElement.getNextTag()) != null)
	    {
	        if (tagArray.getTagName().equals(NCS.getXMLTag("TAG_NODE")))
                {
		    unassignedList.add(tagArray.getTagValue());
		}
	    }
	    resourceProperties.setUnassignedPreferredNodes(unassignedList);
	}
        session.setResProperties(resourceProperties);
    }

    /**
     * Copies names and the IP address only when present, while the AFP, CIFS and NCP flags are set
     * directly from tag presence, so each flag is cleared when its tag is missing.
     */
    private void
        parseResourceProtocolInfo(
        NCSSession session,
        NCSXMLElement tagProtocolInfo
        )
        throws NCSException
    {
        ClusterObject resourceProperties = session.getResProperties();

	NCSXMLTagList [] tagList = new NCSXMLTagList[6];
	tagList[0] = new NCSXMLTagList("TAG_IPADDRESS", 1);
	tagList[1] = new NCSXMLTagList("TAG_VIRTUALSERVERNAME", 1);
	tagList[2] = new NCSXMLTagList("TAG_CIFSSERVERNAME", 1);
	tagList[3] = new NCSXMLTagList("TAG_AFP", 1);
	tagList[4] = new NCSXMLTagList("TAG_CIFS", 1);
	tagList[5] = new NCSXMLTagList("TAG_NCP", 1);
	try {
	    tagProtocolInfo.getTagContents(tagList);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}

	// Pool virtual server name
	if (tagList[1].tagFound())
	    resourceProperties.setPoolVirtServerName(tagList[1].getTagContent());

	// Pool CIFS virtual server name
	if (tagList[2].tagFound())
	    resourceProperties.setPoolCIFSServerName(tagList[2].getTagContent());

	if (tagList[0].tagFound())
	    resourceProperties.setIPAddress(tagList[0].getTagContent());

	// AFP
        resourceProperties.setAFPEnabled(tagList[3].tagFound());

	// CIFS
        resourceProperties.setCIFSEnabled(tagList[4].tagFound());

	// NCP
        resourceProperties.setNCPEnabled(tagList[5].tagFound());
        session.setResProperties(resourceProperties);
    }

    /**
     * Monitoring is set enabled exactly when an enabled tag is found inside the mode element and
     * set false otherwise, unlike getResourceMonitorInfo, which only ever sets it true. Frequency,
     * failures and period are copied as text when present.
     */
    private void
        parseResourceMonitorInfo(
        NCSSession session,
        NCSXMLElement tagMonitorInfo
        )
        throws NCSException
    {
        ClusterObject resourceProperties = session.getResProperties();

	NCSXMLTagList [] tagList = new NCSXMLTagList[5];
	tagList[0] = new NCSXMLTagList("TAG_MONITORMODE", 1);
	tagList[1] = new NCSXMLTagList("TAG_FREQUENCY", 1);
	tagList[2] = new NCSXMLTagList("TAG_MAXFAILURES", 1);
	tagList[3] = new NCSXMLTagList("TAG_PERIOD", 1);
	tagList[4] = new NCSXMLTagList("TAG_ACTION", 1);
	try {
	    tagMonitorInfo.getTagContents(tagList);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}

	// Monitor mode and other stuff
	if (tagList[0].tagFound())
	{
	    NCSXMLTagList [] tmpTagList = new NCSXMLTagList[1];
	    tmpTagList[0] = new NCSXMLTagList("TAG_ENABLED", 1);
	    NCSXMLElement tmpElement;
	    tmpElement = tagList[0].getTagElement();
	    try {
	        tmpElement.getTagContents(tmpTagList);
	    } catch (NSSLibException ne) {
	        throw new NCSException (ne.getErrorCode());
	    }

	    resourceProperties.setMonitorEnabled(tmpTagList[0].tagFound());
	}

	if (tagList[1].tagFound())
	    resourceProperties.setMonitorFrequency(tagList[1].getTagContent());

	if (tagList[2].tagFound())
	    resourceProperties.setMonitorMaxFailures(tagList[2].getTagContent());

	if (tagList[3].tagFound())
	    resourceProperties.setMonitorPeriod(tagList[3].getTagContent());

	NCSXMLElement tmpElement;
	// The action is read only when its tag is present, then mapped from the first child's name to
	// comatose, migrate or reboot; any other name leaves it unchanged.
	if (tagList[4].tagFound() && (tmpElement = tagList[4].getTagElement().getNextTag()) != null)
	{
	    if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_COMATOSE")))
	    {
		resourceProperties.setMonitorFailureAction("comatose");
	    }
            else if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_MIGRATE")))
	    {
		resourceProperties.setMonitorFailureAction("migrate");
	    }
            else if (tmpElement.getTagName().equals(NCS.getXMLTag("TAG_REBOOT")))
	    {
		resourceProperties.setMonitorFailureAction("reboot");
	    }
        }
        session.setResProperties(resourceProperties);
    }

   /* Retrieve meta data about the given config cluster node.
     * @param nodeName
     */ 
    public void
        getClusterNodeInfo(
        NCSSession session,
        NSSServer server,
        String nodeName
        )
        throws NSSClientException, NCSException
    {
        // Fetches node details and makes a node object the session's resource properties, either
        // built from the reply or taken from the session node list.
        NCSXMLElement replyXML = null;
        NCSXMLElement tagReport;
        String retTag;

        // Build actual request string
        StringBuffer getClusterNodeInfoBuffer = new StringBuffer();
        // The node name is escaped before being placed in the name element of the get-node-info
        // request.
        getClusterNodeInfoBuffer.append("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "<"
                + NCS.getXMLTag("TAG_GETNODEINFO") + ">"
                + "<" + NCS.getXMLTag("TAG_NAME") + ">"
                + xmlEscape(nodeName)
                + "</" + NCS.getXMLTag("TAG_NAME") + ">"
                + "</" + NCS.getXMLTag("TAG_GETNODEINFO") + ">"
                + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        // Finally done with building request
        try
        {
            NCS.printXMLRequestString("getClusterNodeInfo", getClusterNodeInfoBuffer.toString());

            replyXML = XMLWriteThenRead( server, 10, getClusterNodeInfoBuffer.toString());

            NCS.printXMLReplyString("getClusterNodeInfo", replyXML);

            // Check tagReport.
            retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_GETNODEINFO");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        }
        catch (NSSClientException ce)
        {
            throw ce;  // throw the same exception to Body
        }
        catch (NCSException ne)
        {
            throw ne;
        }

        // Regardless of whether the node exists in the scoreboard or not,
        // retrieve the full node info from the server

        // Set up to process the reply from the cluster. (The node object will
        // be COMPLETELY overwritten.)
        // Check tagReport.

        retTag = NCS.getXMLTag("TAG_NODEINFO");
        // When the reply carries a node-info element, a new node object is built from its four
        // fields, with the distinguished name stored as server name. It replaces the session
        // resource properties completely rather than updating the previous object.
        NCSXMLElement nodeInfo = tagReport.getTagElement(retTag);
        if (nodeInfo != null)
        {
            XMLCheckTagAndResult(retTag, nodeInfo);
            // Okay, retrieve the appropriate node
            NCSXMLTagList [] tagLists = new NCSXMLTagList[4];
            tagLists[0] = new NCSXMLTagList("TAG_NAME", 4);
            tagLists[1] = new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 4);
            tagLists[2] = new NCSXMLTagList("TAG_IPADDRESS", 4);
            tagLists[3] = new NCSXMLTagList("TAG_NODENUMBER", 4);
            ClusterObject tmpNodeObject = new ClusterObject(session, false);
            String clusterName = session.getClusterName();

            try {
                nodeInfo.getTagContents(tagLists);
            } catch (NSSLibException ne) {
                throw new NCSException (ne.getErrorCode());
            }

            tmpNodeObject.setClusterName(clusterName);

            tmpNodeObject.setName(tagLists[0].getTagContent());

            tmpNodeObject.setType("node");
            tmpNodeObject.setServerName(tagLists[1].getTagContent());
            tmpNodeObject.setIPAddress(tagLists[2].getTagContent());

            tmpNodeObject.setNodeNumber(tagLists[3].getTagContent());

            // Set the node pointer.
            session.setResProperties(tmpNodeObject);
            return; 
        }
        else   // no node info returned, so find the node in the list that is
               // maintained on the page.
        {
            // Get the node info from the scoreboard.
            ArrayList nodeList = session.getClusterNodeList();

            // Without node info in the reply, the node is looked up by exact, case-sensitive name
            // in the session node list filled by a listing call; StringUtils.equals treats two
            // nulls as equal. If nothing matches, or the list is null, the session's resource
            // properties are left as they were.
            if (nodeList != null)
            {
                Iterator it = nodeList.iterator();
                ClusterObject tmpNodeObject;
                while (it.hasNext())
                {
                    tmpNodeObject = (ClusterObject)it.next();
                    if (StringUtils.equals(nodeName, tmpNodeObject.getName()))
                    {
                        // Set the node pointer.
                        session.setResProperties(tmpNodeObject);
                        return; 
                    }
               } // end while 
           }
        }
    } // end method.

    /* Set all the properties for the given resource.
     * @param resourceName
     * @param resourceInfoList list of resource properties to set to the server
     */ 
    public void
        setClusterResourceInfo(
        NCSSession session,
        NSSServer server,
        String resourceName,
        ArrayList resourceInfoList
        )
        throws NSSClientException, NCSException
    {
        // Serialises chosen sections of the session's current resource properties into a
        // set-resource-info request and sends it. The values come from whatever
        // getClusterResourceInfo or the caller last put on the session.
        NCSXMLElement replyXML = null;

        // Get session data.
        ClusterObject resourceProperties = session.getResProperties();

        // Build actual request string
        StringBuffer setResourceBuffer = new StringBuffer();
        setResourceBuffer.append("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "<"
                + NCS.getXMLTag("TAG_SETRESOURCEINFO") + ">"
                + "<" + NCS.getXMLTag("TAG_NAME") + ">" 
                + xmlEscape(resourceName)
                + "</" + NCS.getXMLTag("TAG_NAME") + ">");

        // A null list means all sections: policy, monitor, preferred nodes, the three script
        // entries and protocol. Each of the three script entries matches the script branch below,
        // which sends all three scripts every time it matches.
        if (resourceInfoList == null)
        {
            // Set up default list
            resourceInfoList = new ArrayList();
            resourceInfoList.add(NCS.getXMLTag("TAG_POLICYINFO"));
            resourceInfoList.add(NCS.getXMLTag("TAG_MONITORINFO"));
            resourceInfoList.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));
            resourceInfoList.add(NCS.getXMLTag("TAG_LOADSCRIPT"));
            resourceInfoList.add(NCS.getXMLTag("TAG_UNLOADSCRIPT"));
            resourceInfoList.add(NCS.getXMLTag("TAG_MONITORSCRIPT"));
            resourceInfoList.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));
        }
        // Iterate through and form the request.
        for (int i = 0; i < resourceInfoList.size(); i++)
        {
            String type = (String)resourceInfoList.get(i);
            // Null or empty entries are skipped. A non-empty entry that matches no section fails
            // the whole call with 21750 before anything is sent.
            if (type != null && type.length() > 0)
            {
                if (type.equalsIgnoreCase(NCS.getXMLTag("TAG_POLICYINFO")))
                {
                    // Get properties.
                    String followMasterVal, ignoreQuorumVal;
                    String startModeVal, failoverModeVal, failbackModeVal;

                    // Boolean flags travel as a state attribute: follow-master true gives the
                    // follow-master tag with state="enabled". Each mode string becomes the name of
                    // an empty element, so a start mode of auto is sent as an auto element.
                    if (resourceProperties.getFollowMaster() == true)
                        followMasterVal = enabled;
                    else followMasterVal = disabled;

                    if (resourceProperties.getIgnoreQuorum() == true)
                        ignoreQuorumVal = enabled;
                    else ignoreQuorumVal = disabled;

                    startModeVal = resourceProperties.getStartMode();

                    failbackModeVal = resourceProperties.getFailbackMode();

                    failoverModeVal = resourceProperties.getFailoverMode();

                    setResourceBuffer.append("<"
                        + NCS.getXMLTag("TAG_POLICYINFO") + ">"
                        + "<" + NCS.getXMLTag("TAG_FOLLOWMASTER") + attrState
                        + "=\"" + followMasterVal + "\"/>"
                        + "<" + NCS.getXMLTag("TAG_IGNOREQUORUM") + attrState
                        + "=\"" + ignoreQuorumVal + "\"/>"
                        + "<" + NCS.getXMLTag("TAG_STARTMODE") + ">"
                        + "<" + xmlEscape(startModeVal) + "/>"
                        + "</" + NCS.getXMLTag("TAG_STARTMODE") + ">"
                        + "<" + NCS.getXMLTag("TAG_FAILOVERMODE") + ">"
                        + "<" + xmlEscape(failoverModeVal) + "/>"
                        + "</" + NCS.getXMLTag("TAG_FAILOVERMODE") + ">"
                        + "<" + NCS.getXMLTag("TAG_FAILBACKMODE") + ">"
                        + "<" + xmlEscape(failbackModeVal) + "/>"
                        + "</" + NCS.getXMLTag("TAG_FAILBACKMODE") + ">"
                        + "</" + NCS.getXMLTag("TAG_POLICYINFO") + ">"
                    );
                }
                else if (type.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORINFO")))
                {
                    String monitorModeEnabled;
                    String monitorFrequency;
                    String monitorMaxFailures;
                    String monitorPeriod;
                    String monitorFailureAction;

                    // The monitor mode is sent as an enabled or disabled element rather than as an
                    // attribute; frequency, maximum failures and period are escaped text, and the
                    // failure action is an element named after its string.
                    if (resourceProperties.getMonitorEnabled() == true)
                        monitorModeEnabled = enabled;
                    else monitorModeEnabled = disabled;

                    monitorFrequency = resourceProperties.getMonitorFrequency();
                    monitorMaxFailures = resourceProperties.getMonitorMaxFailures();
                    monitorPeriod = resourceProperties.getMonitorPeriod();
                    monitorFailureAction = resourceProperties.getMonitorFailureAction();
                    setResourceBuffer.append("<"
                        + NCS.getXMLTag("TAG_MONITORINFO") + ">"
                        + "<" + NCS.getXMLTag("TAG_MONITORMODE") + ">"
                        + "<" + monitorModeEnabled + "/>"
                        + "</" + NCS.getXMLTag("TAG_MONITORMODE") + ">"
                        + "<" + NCS.getXMLTag("TAG_FREQUENCY") + ">"
                        + xmlEscape(monitorFrequency)
                        + "</" + NCS.getXMLTag("TAG_FREQUENCY") + ">"
                        + "<" + NCS.getXMLTag("TAG_MAXFAILURES") + ">"
                        + xmlEscape(monitorMaxFailures)
                        + "</" + NCS.getXMLTag("TAG_MAXFAILURES") + ">"
                        + "<" + NCS.getXMLTag("TAG_PERIOD") + ">"
                        + xmlEscape(monitorPeriod)
                        + "</" + NCS.getXMLTag("TAG_PERIOD") + ">"
                        + "<" + NCS.getXMLTag("TAG_ACTION") + ">"
                        + "<" + xmlEscape(monitorFailureAction) + "/>"
                        + "</" + NCS.getXMLTag("TAG_ACTION") + ">" 
                        + "</" + NCS.getXMLTag("TAG_MONITORINFO") + ">");
                }
                else if (type.equalsIgnoreCase(NCS.getXMLTag("TAG_PREFERREDNODEINFO")))
                {
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_PREFERREDNODEINFO") + ">"
                        + "<" + NCS.getXMLTag("TAG_PREFERREDNODES") + ">");

                    // The assigned preferred-node list must not be null here because its size is
                    // read directly. Null or empty names inside it are skipped rather than
                    // rejected, unlike in createClusterResource.
                    ArrayList nodes = resourceProperties.getAssignedPreferredNodes();

                    for (int node = 0; node < nodes.size(); node++)
                    {
                        String nodeName = (String)nodes.get(node);
                        if (nodeName != null && nodeName.length() > 0)
                        {
                            // Add nodes
                            setResourceBuffer.append("<" + NCS.getXMLTag("TAG_NODE") + ">"
                                + xmlEscape(nodeName)
                                + "</" + NCS.getXMLTag("TAG_NODE") + ">");
                        }
                    }
                    setResourceBuffer.append("</" + NCS.getXMLTag("TAG_PREFERREDNODES") + ">"
                        + "</" + NCS.getXMLTag("TAG_PREFERREDNODEINFO") + ">");
                }
                else if (type.equalsIgnoreCase(NCS.getXMLTag("TAG_LOADSCRIPT"))
                    || type.equalsIgnoreCase(NCS.getXMLTag("TAG_UNLOADSCRIPT"))
                    || type.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORSCRIPT")))
                {
                    // Any script type sends all three scripts.
                    String script;
                    String timeoutValue;
    
                    // Any script entry writes all three script elements, so a change to one script
                    // always resends the other two.
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_SCRIPTINFO") + ">");

                    script = resourceProperties.getLoadScript();
                    timeoutValue = resourceProperties.getLoadTimeoutValue();

                    // Null scripts become empty strings before writeCDataTag, so each script
                    // element is always present. Timeouts are passed through xmlEscape even when
                    // null.
                    if (script == null) script = new String();
                        
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_LOADSCRIPT") + ">");
                    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), script, setResourceBuffer);
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                        + xmlEscape(timeoutValue)
                        + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                        + "</" + NCS.getXMLTag("TAG_LOADSCRIPT") + ">");

                    script = resourceProperties.getUnloadScript();
                    timeoutValue = resourceProperties.getUnloadTimeoutValue();

                    if (script == null) script = new String();

                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_UNLOADSCRIPT") + ">");
                    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), script, setResourceBuffer);
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                        + xmlEscape(timeoutValue)
                        + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                        + "</" + NCS.getXMLTag("TAG_UNLOADSCRIPT") + ">");

                    script = resourceProperties.getMonitorScript();
                    timeoutValue = resourceProperties.getMonitorTimeoutValue();

                    if (script == null) script = new String();

                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_MONITORSCRIPT") + ">");
                    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), script, setResourceBuffer);
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                        + xmlEscape(timeoutValue)
                        + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                        + "</" + NCS.getXMLTag("TAG_MONITORSCRIPT") + ">");

                    setResourceBuffer.append("</" + NCS.getXMLTag("TAG_SCRIPTINFO") + ">");
                }
                else if (type.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOLINFO")))
                {
                    // Get properties.
                    String cifsEnabled, afpEnabled;
                    String cifsName;
                    String ipAddress;

                    // Protocol settings require an IP address, failing with 21750, and when CIFS
                    // is enabled a CIFS server name, failing with 30020. Both checks run before
                    // the request is sent.
                    ipAddress = resourceProperties.getIPAddress();

                    if (ipAddress == null)
                    {
                        throw new NCSException(21750);
                    }

                    if (resourceProperties.getAFPEnabled() == true)
                        afpEnabled = enabled;
                    else afpEnabled = disabled;

                    if (resourceProperties.getCIFSEnabled() == true)
                        cifsEnabled = enabled;
                    else cifsEnabled = disabled;

                    cifsName = null;

                    if (resourceProperties.getCIFSEnabled() == true)
                    {
                        cifsName = resourceProperties.getPoolCIFSServerName();
                        if (cifsName == null)
                        {
                            throw new NCSException(30020);
                        }
                    }
                    
                    setResourceBuffer.append("<" + NCS.getXMLTag("TAG_PROTOCOLINFO") + ">"
                        + "<" + NCS.getXMLTag("TAG_IPADDRESS") + ">"
                        + xmlEscape(ipAddress)
                        + "</" + NCS.getXMLTag("TAG_IPADDRESS") + ">"
                        + "<" + NCS.getXMLTag("TAG_AFP") + attrState
                        + "=\"" + afpEnabled + "\"/>"
                        + "<" + NCS.getXMLTag("TAG_CIFS") + attrState
                        + "=\"" + cifsEnabled + "\"/>");

                    // The CIFS server name element is written only when CIFS is enabled, since
                    // cifsName stays null otherwise.
                    if (cifsName != null) 
                    {
                        setResourceBuffer.append("<" + NCS.getXMLTag("TAG_CIFSSERVERNAME") + ">"
                            + xmlEscape(cifsName)
                            + "</" + NCS.getXMLTag("TAG_CIFSSERVERNAME") + ">");
                    }
                    setResourceBuffer.append("</" + NCS.getXMLTag("TAG_PROTOCOLINFO") + ">");
                }
                else
                {
                    throw new NCSException(21750);
                }
            }
        }
            // Finish the request
        setResourceBuffer.append("</" + NCS.getXMLTag("TAG_SETRESOURCEINFO") + ">" + "</"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "</"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        try
        {
            NCSXMLElement tagReport;

            // Finally done with building request
            NCS.printXMLRequestString("setClusterResourceInfo", setResourceBuffer.toString());

            // Success is judged by the result checks on the configuration and set-resource-info
            // levels; nothing from the reply is copied back to the session.
            replyXML = XMLWriteThenRead( server, 10, setResourceBuffer.toString());

            NCS.printXMLReplyString("setClusterResourceInfo", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_SETRESOURCEINFO");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        }
        catch (NSSClientException ce)
        {
            throw ce;  // throw the same exception to Body
        }
        catch (NCSException ne)
        {
            throw ne;
        }
    } // end function

  
    /**
     * Sends only the node name and the IP address from the session's resource properties, so the
     * node object must already be on the session, for example from getClusterNodeInfo. A null IP
     * address fails with 21750 before anything is sent.
     */
    public void
        setClusterNodeInfo(
            NCSSession session,
            NSSServer server,
            String nodeName
            )
        throws NSSClientException, NCSException
    {
        NCSXMLElement replyXML = null;

        // Get session data.
        ClusterObject resourceProperties = session.getResProperties();
        String nodeIP = resourceProperties.getIPAddress();

        if (nodeIP == null)
        {
            throw new NCSException(21750);
        }

        // Build actual request string
        StringBuffer setNodeBuffer = new StringBuffer("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "<"
                + NCS.getXMLTag("TAG_SETNODEINFO") + ">"
                + "<" + NCS.getXMLTag("TAG_NAME") + ">"
                + xmlEscape(nodeName) + "</" + NCS.getXMLTag("TAG_NAME") + ">"
                + "<" + NCS.getXMLTag("TAG_IPADDRESS") + ">"
                + xmlEscape(nodeIP) + "</" + NCS.getXMLTag("TAG_IPADDRESS") + ">"
                + "</" + NCS.getXMLTag("TAG_SETNODEINFO") + ">" + "</"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "</"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        try
        {
            NCSXMLElement tagReport;

            // Finally done with building request
            NCS.printXMLRequestString("setClusterNodeInfo", setNodeBuffer.toString());
            replyXML = XMLWriteThenRead( server, 10, setNodeBuffer.toString());
            NCS.printXMLReplyString("setClusterNodeInfo", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_SETNODEINFO");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        }
        catch (NSSClientException ce)
        {
            throw ce;  // throw the same exception to Body
        }
        catch (NCSException ne)
        {
            throw ne;
        }
    } // end function

    /* List all the resources in the cluster and populate a list in session
     * @param session
     * @exception
     */
    public void
        listManageClusterResources(
        NCSSession session,
        NSSServer server
        )
        throws NSSClientException, NCSException
    {
        // Builds the live resource list from the management listing and stores it on the session,
        // replacing the previous list. Each entry carries cluster name, name, type, state,
        // location, up-since and incarnation.
        NCSXMLElement replyXML = null;
        NCSXMLElement tagArray = null;
        NCSXMLElement tagArrayClusterManage = null;
        ClusterObject resource = null;
	NCSXMLTagList [] tagList = new NCSXMLTagList[6];

	tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
        tagList[1] = new NCSXMLTagList("TAG_RESOURCETYPE", 4);
        tagList[2] = new NCSXMLTagList("TAG_STATE", 4);
        tagList[3] = new NCSXMLTagList("TAG_LOCATION", 1);
        tagList[4] = new NCSXMLTagList("TAG_UPSINCE", 1);
        tagList[5] = new NCSXMLTagList("TAG_INCARNATION", 4);

        StringBuffer listManageResourcesBuffer = new StringBuffer("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">" + "<"
                + NCS.getXMLTag("TAG_LISTCLUSTERRESOURCES") + "/>" + "</"
                + NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">" + "</"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        try {
	    NCS.printXMLRequestString("listManageClusterResources", listManageResourcesBuffer.toString());
	    replyXML = XMLWriteThenRead( server, 11,listManageResourcesBuffer.toString());
	    NCS.printXMLReplyString("listManageClusterResources", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERMANAGE");
            tagArrayClusterManage = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterManage);

            retTag = NCS.getXMLTag("TAG_LISTCLUSTERRESOURCES");
            tagArrayClusterManage = tagArrayClusterManage.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterManage);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

        // Since this is the active list get the cluster name from the session
        // and use it as the namespace of the resources.
        String clusterName = session.getClusterName();
        // The session list is cleared only after the reply checks have passed, so a failed request
        // keeps the old list.
        session.clearClusterResourceList();
        ArrayList clusterResources = new ArrayList();
        // Iterate through and add configuration of cluster resource
        while ((tagArray = tagArrayClusterManage.getNextTag()) != null) {
	    String actual = tagArray.getTagName();
            String expected = NCS.getXMLTag("TAG_RESOURCEINFO");
            if (actual.equals(expected)) {
                try { // to enumerate
                     tagArray.getTagContents(tagList);
                } catch (NSSLibException ne) {
                    // An entry whose contents cannot be extracted is skipped, and the walk
                    // continues with the next child.
                    continue;
                }

                resource = new ClusterObject(session, false);
		// Use the cluster name as the namespace that holds the
		// resources which belong to it...
		resource.setClusterName(clusterName);
                if (tagList[0].tagFound())
                    resource.setName(tagList[0].getTagContent());

                if (tagList[1].tagFound())
                {
                    try {
                        // The type is the name of the first child of the type element; any failure
                        // in that chain is reported as 21702 and abandons the whole listing.
                        resource.setType(tagList[1].getTagElement().getNextTag().getTagName());
                    } catch (Exception ex) {
                        throw new NCSException(21702);
                    }
                }

                if (tagList[2].tagFound())
                    resource.setState(tagList[2].getTagContent());

                if (tagList[3].tagFound()) // Location may not exist
                    resource.setLocation(tagList[3].getTagContent());   

                if (tagList[4].tagFound()) // UpSince may not exist offline
                    resource.setUpSince(tagList[4].getTagContent());

                if (tagList[5].tagFound())
                    resource.setLives(tagList[5].getTagContent());

                clusterResources.add(resource);
            }
        }

        // Store the resource list in the session.
        session.setClusterResourceList(clusterResources);
    }

    /**
     * Builds the live node list with state and master flag, saves the cluster epoch on the
     * session, and stores the list there.
     */
    public void
        listManageClusterNodes (NCSSession session, NSSServer server)
        throws NSSClientException, NCSException
    {
        NCSXMLElement replyXML = null;
        NCSXMLElement tagArray = null;
        NCSXMLElement tagArrayClusterManage = null;
        ClusterObject node = null;
	NCSXMLTagList [] tagList = new NCSXMLTagList[2];
	tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
	tagList[1] = new NCSXMLTagList("TAG_STATE", 4);

	StringBuffer clusterConfig = new StringBuffer("<"
		+ NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
		+ NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">" + "<"
		+ NCS.getXMLTag("TAG_LISTCLUSTERNODES") + "/>" + "</"
		+ NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">" + "</"
		+ NCS.getXMLTag("TAG_NCSREQUEST") + ">");

	NCS.printXMLRequestString("listManageClusterNodes", clusterConfig.toString());

        try {
	    replyXML = XMLWriteThenRead( server, 11, clusterConfig.toString());
	    NCS.printXMLReplyString("listManageClusterNodes", replyXML);
            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERMANAGE");
            tagArrayClusterManage = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterManage);

            retTag = NCS.getXMLTag("TAG_LISTCLUSTERNODES");
            tagArrayClusterManage = tagArrayClusterManage.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterManage);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

	// The session list is cleared after the reply checks but before the epoch check, so a reply
	// with an empty epoch leaves the session with no node list.
	session.clearClusterNodeList();
	ArrayList nodeList = new ArrayList();
        
        String epoch, masterNode;
        epoch = masterNode = null;

        // The epoch and master node are fetched by tag name before the node walk, so their
        // position in the reply does not matter here, unlike in getClusterReportStateInfo.
        String retTag = NCS.getXMLTag("TAG_EPOCH");
        NCSXMLElement tagEpoch = tagArrayClusterManage.getTagElement(retTag);
        XMLCheckTagAndResult(retTag, tagEpoch);
        epoch = tagEpoch.getTagValue();

        if (epoch != null && epoch.length() > 0)
        {
            session.setNodeEpoch(epoch);

            retTag = NCS.getXMLTag("TAG_MASTERNODE");
            NCSXMLElement tagMaster = tagArrayClusterManage.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagMaster);
            masterNode = tagMaster.getTagValue();
        }
        else
        {
            // An empty or missing epoch value fails the call with 30103, and the master node is
            // then never read.
            throw new NCSException (30103);
        }

        // Since this is the active list get the cluster name from the session
        // and use it as the namespace of the nodes.
        String clusterName = session.getClusterName();

        while ((tagArray = tagArrayClusterManage.getNextTag()) != null) {
	    String actual = tagArray.getTagName();
		String expected = NCS.getXMLTag("TAG_NODEINFO");

		if (actual.equals(expected)) {
		    try { // to enumerate
			tagArray.getTagContents(tagList);
		    } catch (NSSLibException ne) {
			// A node whose contents cannot be extracted is skipped and the walk continues.
			continue;
		    }

                node = new ClusterObject(session, false);

		// Use the cluster name as the namespace to hold the nodes...             
		node.setClusterName(clusterName);
                node.setType("node");
                
		String nodeName = null;

                if (tagList[0].tagFound())
                {
		    nodeName = tagList[0].getTagContent();
                    node.setName(nodeName);
                }

                if (tagList[1].tagFound()) // Status may not exist
                    node.setState(tagList[1].getTagContent());

		if (nodeName.equalsIgnoreCase(masterNode))
		    node.setIsMasterNode(true);

                nodeList.add(node);
            }
        }

        // Store the node list in the session.
        session.setClusterNodeList(nodeList);
    }

    /* Produce the contents of a management action as an XML String (such as:
       TAG_MIGRATE).
     * @param resourceName
     * @param actionType
     * @param alert
     * @param nodeName
     * @returns XMLRequest String.
     */ 
    public String
        doManagementActionXML(
            String resourceName,
            String actionType,
            String alert,
            String nodeName
            )
    {
        // The action is an empty element named by the escaped action type. For the alert action a
        // non-null alert adds a response attribute, for example alert yes yields the alert element
        // with response="yes". A non-empty node name adds a node-name element after the action.
        StringBuffer XMLRequest = new StringBuffer();

        XMLRequest.append("<" + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">" + "<"
                + NCS.getXMLTag("TAG_CONTROLRESOURCE") + ">"
                + "<" + NCS.getXMLTag("TAG_NAME") + ">"
                + xmlEscape(resourceName) + "</" + NCS.getXMLTag("TAG_NAME") + ">"
                + "<" + NCS.getXMLTag("TAG_ACTION") + ">"
                + "<" + xmlEscape(actionType));
        if (actionType.equalsIgnoreCase(NCS.getXMLTag("TAG_ALERT"))
                && alert != null)
        {
            XMLRequest.append(attrResponse + "=\"" + xmlEscape(alert) + "\"");
        }
        XMLRequest.append("/>" + "</" + NCS.getXMLTag("TAG_ACTION") + ">");

        if (nodeName != null && nodeName.length() > 0)
        {
            XMLRequest.append("<" + NCS.getXMLTag("TAG_NODENAME") + ">"
                + xmlEscape(nodeName) + "</" + NCS.getXMLTag("TAG_NODENAME") + ">");
        }

        XMLRequest.append(""
                + "</" + NCS.getXMLTag("TAG_CONTROLRESOURCE") + ">" + "</"
                + NCS.getXMLTag("TAG_CLUSTERMANAGE") + ">" + "</"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">");
        return XMLRequest.toString();
    }

    public void
        doManagementAction(
            NCSSession session,
            NSSServer server,
            ClusterObject resource,
            String actionType,
            String nodeName,
            String alert
            )
        throws NSSClientException, NCSException
    {
        String retTag;
        NCSXMLElement replyXML = null;
        String resourceName;

	// A null resource, or any action other than online, offline, migrate or alert (compared
	// case-insensitively with those tag names), is rejected with 21750 before any request is
	// built.
	if ( resource == null
	    || (actionType.equalsIgnoreCase(NCS.getXMLTag("TAG_ONLINE")) == false
            && actionType.equalsIgnoreCase(NCS.getXMLTag("TAG_OFFLINE")) == false
            && actionType.equalsIgnoreCase(NCS.getXMLTag("TAG_MIGRATE")) == false
            && actionType.equalsIgnoreCase(NCS.getXMLTag("TAG_ALERT")) == false)
        )
	{
	    throw new NCSException(21750);
	}

        resourceName = resource.getName();

        // A resource without a name is rejected the same way, since the name is the only
        // identifier the control request carries.
        if (resourceName == null || resourceName.length() <= 0)
        {
            throw new NCSException(21750);
        }

	if (actionType.equalsIgnoreCase(NCS.getXMLTag("TAG_MIGRATE"))
            && (resourceName == null || resourceName.length() <= 0))
        {
	    throw new NCSException(21750);
	}

        try {
            // Build actual request string
            String XMLRequest = doManagementActionXML(resourceName, actionType, alert, nodeName);

            NCS.printXMLRequestString("doControlAction", XMLRequest);
            replyXML = XMLWriteThenRead( server, 11, XMLRequest);
            NCS.printXMLReplyString("doControlAction", replyXML);

            NCSXMLElement tagArray = null;
            // Success is judged by the result checks on the management and control-resource
            // levels; the reply carries nothing else that is used here.
            retTag = NCS.getXMLTag("TAG_CLUSTERMANAGE");
            tagArray = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArray);

            retTag = NCS.getXMLTag("TAG_CONTROLRESOURCE");
            tagArray = tagArray.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArray);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
    }

    /* List all the resources in the cluster.
     * @param session
     * @exception
     */
    public void
        listConfigClusterResources(
        NCSSession session,
        NSSServer server
        )
        throws NSSClientException, NCSException
    {
        // Builds the configured resource list with name, type, IP address, distinguished name
        // stored as server name, and pool name, and stores it on the session.
        NCSXMLElement replyXML = null;
        NCSXMLElement tagArray = null;
        NCSXMLElement tagArrayClusterConfig = null;
        NCSXMLTagList [] tagList = new NCSXMLTagList[5];
        ClusterObject resource;
        // The session list is cleared before the request is sent, so a failed request leaves the
        // session without a resource list.
        session.clearClusterResourceList();

	tagList[0] = new NCSXMLTagList("TAG_NAME", 4);
        tagList[1] = new NCSXMLTagList("TAG_RESOURCETYPE", 4);
        tagList[2] = new NCSXMLTagList("TAG_IPADDRESS", 1);
        tagList[3] = new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 1);
        tagList[4] = new NCSXMLTagList("TAG_POOLNAME", 1);


        StringBuffer clusterConfigBuffer = new StringBuffer("<"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">" + "<"
                + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "<"
                + NCS.getXMLTag("TAG_LISTCLUSTERRESOURCES") + "/>"
                + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" + "</"
                + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        try {
	    NCS.printXMLRequestString("listConfigClusterResources", clusterConfigBuffer.toString());
	    replyXML = XMLWriteThenRead(server, 10, clusterConfigBuffer.toString());
	    NCS.printXMLReplyString("listConfigClusterResources", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagArrayClusterConfig = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterConfig);

            retTag = NCS.getXMLTag("TAG_LISTCLUSTERRESOURCES");
            tagArrayClusterConfig = tagArrayClusterConfig.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagArrayClusterConfig);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

        // Since this is the config list get the cluster name from the session
        // and use it as the namespace of the resources.
        String clusterName = session.getClusterName();
        ArrayList clusterResources = new ArrayList();

        // Iterate through and add configuration of cluster resource
        while ((tagArray = tagArrayClusterConfig.getNextTag()) != null) {
	    String actual = tagArray.getTagName();
            String expected = NCS.getXMLTag("TAG_RESOURCEINFO");

            if (actual.equals(expected)) {
                try { // to enumerate
                     tagArray.getTagContents(tagList);
                } catch (NSSLibException ne) {
                    // An entry that cannot be extracted is skipped, while a type that cannot be
                    // read aborts the listing with 21702.
                    continue;
                }
                resource = new ClusterObject(session, false);
                // Always use the cluster name as the namespace...
		resource.setClusterName(clusterName);

                if (tagList[0].tagFound())
                    resource.setName(tagList[0].getTagContent());

                if (tagList[1].tagFound())
                {
                    try {
                        resource.setType(tagList[1].getTagElement().getNextTag().getTagName());
                    } catch (Exception ex) {
                        throw new NCSException(21702);
                    }
                }

                if (tagList[2].tagFound())
                    resource.setIPAddress(tagList[2].getTagContent());

                if (tagList[3].tagFound()) // may not exist
                    resource.setServerName(tagList[3].getTagContent());   

                if (tagList[4].tagFound())
                    resource.setPoolName(tagList[4].getTagContent());

                clusterResources.add(resource);
            }
        }

        // Store the resource list in the session.
        session.setClusterResourceList(clusterResources);
    }

    /* Get various types of cluster related information.
     * @param [in] list of strings delimiting the type of cluster
     *     	info desired.
     * @return ClusterProperties holding the retrieved info.
     * @exception any exceptions during read/write ops with Cluster.
     * 
     */
    public ClusterProperties
        getClusterInfo( NCSSession session, NSSServer server, ArrayList requestList )
        throws NSSClientException, NCSException
    {
        // Fetches the requested cluster configuration sections and returns them in a new
        // ClusterProperties.
        NCSXMLElement replyXML = null;

        StringBuffer request = new StringBuffer();

        request.append("<" + NCS.getXMLTag("TAG_NCSREQUEST")
                + ">" + "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG")
                + ">" + "<" + NCS.getXMLTag("TAG_GETCLUSTERINFO")
                + ">"
                );

        // Build the parts of the request.
        if ( requestList != null && requestList.size() != 0) {
            // A null or empty list sends no type-of-info element at all, and the parsing below
            // then reads all five sections.
            request.append("<" + NCS.getXMLTag("TAG_TYPEOFINFO")
                 + ">"
                 );

            for (int i = 0; i < requestList.size(); i++) {
                String type = (String)requestList.get(i);

                // Entries that match no key are dropped without error, both when building the
                // request and when parsing the reply.
                if (type.equalsIgnoreCase(basicInfo)) {
                    request.append("<" + NCS.getXMLTag("TAG_BASICINFO") + "/>");
                } else if (type.equalsIgnoreCase(notificationInfo)) {
                    request.append("<" + NCS.getXMLTag("TAG_NOTIFICATIONINFO") + "/>");
                } else if (type.equalsIgnoreCase(priorityInfo)) {
                    request.append("<" + NCS.getXMLTag("TAG_PRIORITYINFO") + "/>");
                } else if (type.equalsIgnoreCase(protocolInfo)) {
                    request.append("<" + NCS.getXMLTag("TAG_PROTOCOLINFO") + "/>");
                } else if (type.equalsIgnoreCase(RMEGroupInfo)) {
                    request.append("<" + NCS.getXMLTag("TAG_RMEGROUPINFO") + "/>");
                }
            }
            request.append("</"  + NCS.getXMLTag("TAG_TYPEOFINFO") + ">");
        }
        request.append("</" + NCS.getXMLTag("TAG_GETCLUSTERINFO") + ">"
                + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">" 
                );

        // This is used to reference in case anything needs to be set.
        // 
        ClusterProperties retCluster = new ClusterProperties(session);
        // The returned properties carry the session's current resource list, so callers get the
        // resources from the last listing call together with the fetched settings.
        retCluster.setResourceList(session.getClusterResourceList());

        NCSXMLElement tagReport;


        try
        {
            // Log the xml request.
            NCS.printXMLRequestString("getClusterInfo", request.toString());

            replyXML = XMLWriteThenRead( server, 10, request.toString());

            NCS.printXMLReplyString("getClusterInfo", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_GETCLUSTERINFO");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
    
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }

        // At this point any item in the list above is valid 
        if ( (requestList != null) && (requestList.size() != 0))
        {
            // Sections are parsed in request-list order; each reader fetches its own section by
            // tag name from the same get-cluster-info element.
            try {
                for (int i = 0; i < requestList.size(); i++)
                {
                    String type = (String)requestList.get(i);

                    // Basic Info
                    if (type.equalsIgnoreCase(basicInfo))
                    {
                        getClusterBasicInfo(tagReport, retCluster); 
                    }
                    // Notification Info
                    else if (type.equalsIgnoreCase(notificationInfo))
                    {
                        getClusterNotificationInfo(tagReport, retCluster);
                    }
                    // Priority Info
                    else if (type.equalsIgnoreCase(priorityInfo))
                    {
                        getClusterPriorityInfo(tagReport, retCluster);
                    }
                    // Protocol Info
                    else if (type.equalsIgnoreCase(protocolInfo))
                    {
                        getClusterProtocolInfo(tagReport, retCluster);
                    }
                    // Resource Monitor
                    else if (type.equalsIgnoreCase(RMEGroupInfo))
                    {
                        getClusterRMEGroupInfo(tagReport, retCluster);
                    }
                }
            } catch (NCSException ne) {
                throw ne;
            }
        } else {           // get the overview of the cluster
                           // basic, notification, priority, protocol, RME groups in order.
            try {
                getClusterBasicInfo(tagReport, retCluster); 
                getClusterNotificationInfo(tagReport, retCluster);
                getClusterPriorityInfo(tagReport, retCluster);
                getClusterProtocolInfo(tagReport, retCluster);
                getClusterRMEGroupInfo(tagReport, retCluster);
            } catch (NCSException ne) {
                throw ne;
            } 
        }
        return retCluster;
    }

    /**
     * Copies IP address and port, then scans the quorum element's children for timeout and
     * membership values, matched case-insensitively; membership is stored as the node count.
     */
    private void
        getClusterBasicInfo(
            NCSXMLElement node,
            ClusterProperties retCluster
            )
        throws NCSException
    {
	NCSXMLElement tagArray = null;
        NCSXMLElement tmpElement = null;

	// Process boot up information only
	NCSXMLTagList [] smallList = new NCSXMLTagList[3];
        smallList[0] = new NCSXMLTagList("TAG_IPADDRESS", 4);
        smallList[1] = new NCSXMLTagList("TAG_PORT", 4);
        smallList[2] = new NCSXMLTagList("TAG_QUORUM", 4);

        tagArray = node.getTagElement(NCS.getXMLTag("TAG_BASICINFO"));

	try { // to enumerate
	    tagArray.getTagContents(smallList);

	    // Set min. temporal cluster info
            retCluster.setIPAddress(smallList[0].getTagContent());
            retCluster.setPort(smallList[1].getTagContent());
	    NCSXMLElement quorum = smallList[2].getTagElement();
            // Quorum children other than timeout and membership are skipped; a repeated tag
            // overwrites the earlier value.
            while ( (tmpElement = quorum.getNextTag()) != null)
            {
        	String expected = NCS.getXMLTag("TAG_TIMEOUT");
        	String actual = tmpElement.getTagName();
        	if (actual.equalsIgnoreCase(expected))
                {
        	    retCluster.setTimeoutValue(tmpElement.getTagValue());
        	}
                else if (actual.equalsIgnoreCase(NCS.getXMLTag("TAG_MEMBERSHIP")) )
                {
                    retCluster.setNumNodes(tmpElement.getTagValue());
                }
            }

	} catch (NCSException ne) {
	    throw ne;
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}
    }

    /**
     * Reads the notification section: enabled state, email addresses, critical-only and verbose
     * markers, and the XML-message flag.
     */
    private void
        getClusterNotificationInfo(
            NCSXMLElement node,
            ClusterProperties retCluster)
            throws NCSException
    {
	NCSXMLElement tagArray = null;
        NCSXMLElement tmpElement = null;

        NCSXMLTagList [] smallList = new NCSXMLTagList [3];
        smallList[0] = new NCSXMLTagList("TAG_EMAILADDRESSES", 4);
        smallList[1] = new NCSXMLTagList("TAG_NOTIFICATIONTYPE", 4);
        smallList[2] = new NCSXMLTagList("TAG_XMLMSG", 1);

        tagArray = node.getTagElement(NCS.getXMLTag("TAG_NOTIFICATIONINFO"));

	// The state attribute decides whether notification events are enabled; a value other than
	// enabled or disabled leaves the setting untouched.
	String nodeVal = tagArray.getTagAttribute(attrState.trim());
	if (nodeVal.equalsIgnoreCase(enabled))
        {
	    retCluster.setEnableNotificationEvents(true);
	}
        else if (nodeVal.equalsIgnoreCase(disabled))
        {
	    retCluster.setEnableNotificationEvents(false);
        }

	try {
	    tagArray.getTagContents(smallList);
	    NCSXMLElement emailList = smallList[0].getTagElement();
            ArrayList items = new ArrayList();
	    // Only email children with non-empty values are kept in reply order, matched
	    // case-insensitively by tag name.
	    while ( (tmpElement = emailList.getNextTag()) != null)
	    {
	        String emailVal = tmpElement.getTagName();
		if (emailVal.equalsIgnoreCase(NCS.getXMLTag("TAG_EMAIL")))         // XMLTAG name must be "TAG_EMAIL" or this will fail...
                {
		    String emailAddr = tmpElement.getTagValue();
		    if (emailAddr != null && emailAddr.length() > 0)
                    {
		        items.add(emailAddr);
		    }
	        }
	    }
	    // The address list is replaced only when at least one address survived, so a reply with no
	    // addresses keeps the list already on the object.
	    if (items.size() > 0)
            {
		retCluster.setEMailAddresses(items);
	    }
	    NCSXMLElement typeList = smallList[1].getTagElement();
	    // Critical-only and verbose are set to true when their tags appear and are never cleared
	    // here.
	    while ((tmpElement = typeList.getNextTag()) != null)
	    {
	        String actual = tmpElement.getTagName();
	        if (actual.equalsIgnoreCase(NCS.getXMLTag("TAG_ONLYCRITICAL")))
                {
		    retCluster.setCriticalonly(true);
		}
                else if (actual.equalsIgnoreCase(NCS.getXMLTag("TAG_VERBOSE")))
                {
        	    retCluster.setVerbose(true);
		}
	    }

            // The XML-message flag is set to true by the presence of its tag and left unchanged
            // when it is absent.
            if (smallList[2].tagFound())
            {
                retCluster.setXMLMsgs(true);
            }
        }    // end try getting notification tags
        catch (NCSException ne) {
	    throw ne;
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}
    }

    /**
     * The priority list is the resource names in the order they appear under the resource-list
     * element. Other children are skipped, and the list is always replaced, possibly by an empty
     * one.
     */
    private void
        getClusterPriorityInfo(NCSXMLElement node, ClusterProperties retCluster)
            throws NCSException
    {
	NCSXMLElement tagArray = null;
        NCSXMLElement tmpElement = null;
        NCSXMLElement resources = null;

        tagArray = node.getTagElement(NCS.getXMLTag("TAG_PRIORITYINFO"));
        resources = tagArray.getTagElement(NCS.getXMLTag("TAG_RESOURCELIST"));

        ArrayList order = new ArrayList();

	while ( (tmpElement = resources.getNextTag()) != null)
        {
            // The name
            String pair = tmpElement.getTagName();
            if (pair.equalsIgnoreCase(NCS.getXMLTag("TAG_NAME")))
            {
                pair = tmpElement.getTagValue();
                order.add(pair);
            }
        }
        retCluster.setPriorityList(order);
    }

    /**
     * Encodes the groups as alternating lines: for each resource with both a name and a membership
     * child, the name and then the membership, each followed by a newline; a resource R1 with
     * membership M1 gives "R1\nM1\n". setClusterRMEGroupXML parses that format back.
     */
    private void
        getClusterRMEGroupInfo( NCSXMLElement node, ClusterProperties retCluster)
        throws NCSException
    {
        NCSXMLElement tagArray = null;
        NCSXMLElement tagGroup = null;
        tagGroup = node.getTagElement(NCS.getXMLTag("TAG_RMEGROUPINFO"));
        // Without a group section the method returns before touching retCluster, so its previous
        // group string stays.
        if (null == tagGroup)
            return;

        StringBuffer data = new StringBuffer();
        String pair;
        while (null != (tagArray = tagGroup.getNextTag()))
        {
            // The name
            pair = tagArray.getTagName();
            if (pair.equalsIgnoreCase(NCS.getXMLTag("TAG_RESOURCE")))
            {
                NCSXMLElement tag1;
                NCSXMLElement tag2;
                tag1 = tag2 = null;
                // A resource missing either its name or its membership child adds nothing to the
                // string, keeping the lines strictly paired.
                if (null != (tag1 = tagArray.getTagElement(NCS.getXMLTag("TAG_NAME")))
                    && null != (tag2 = tagArray.getTagElement(NCS.getXMLTag("TAG_MEMBERSHIP")))
                    )
                {
                    data.append(tag1.getTagValue() + "\n");
                    data.append(tag2.getTagValue() + "\n");
                }
            }
        }
        retCluster.setClusterRMEGroupInfo(data.toString());
    }
    /**
     * Copies heartbeat, tolerance, master and slave watchdog, maximum retransmits and summary as
     * text, with no conversion or range check.
     */
    private void
        getClusterProtocolInfo(NCSXMLElement node, ClusterProperties retCluster)
            throws NCSException
    {
	NCSXMLElement tagArray = null;
        NCSXMLTagList [] smallList = new NCSXMLTagList [6];
	smallList[0] = new NCSXMLTagList("TAG_HEARTBEAT", 4);
	smallList[1] = new NCSXMLTagList("TAG_TOLERANCE", 4);
	smallList[2] = new NCSXMLTagList("TAG_MASTERWATCHDOG", 4);
	smallList[3] = new NCSXMLTagList("TAG_SLAVEWATCHDOG", 4);
	smallList[4] = new NCSXMLTagList("TAG_MAXRETRANSMITS", 4);
        smallList[5] = new NCSXMLTagList("TAG_SUMMARY", 4);

        tagArray = node.getTagElement(NCS.getXMLTag("TAG_PROTOCOLINFO"));
	try { // to enumerate
	    tagArray.getTagContents(smallList);
	} catch (NSSLibException ne) {
	    throw new NCSException (ne.getErrorCode());
	}
	String heartBeatVal = smallList[0].getTagContent();
	String toleranceVal = smallList[1].getTagContent();
	String masterVal = smallList[2].getTagContent();
	String slaveVal = smallList[3].getTagContent();
	String transmitVal = smallList[4].getTagContent();
	String summaryVal = smallList[5].getTagContent();

	// Process the retrieved config of tags
	retCluster.setProtocolsHeartBeat(heartBeatVal);
        retCluster.setProtocolsTolerance(toleranceVal);
        retCluster.setProtocolsMasterWatchdog(masterVal);
        retCluster.setProtocolsSlaveWatchdog(slaveVal);
        retCluster.setProtocolsMaxRetransmits(transmitVal);
        retCluster.setClusterSummary(summaryVal);
        return;
    }

    /* Set various types of cluster related information.
     * @param [in] ClusterProperties holding the values to set.
     * @param [in] list of strings delimiting the type of cluster
     *     	       info to set.
     * @exception any exceptions during read/write ops with Cluster.
     */
    public void
        setClusterInfo(
            NCSSession session,
            NSSServer server,
            ClusterProperties clusterInfo,
            ArrayList requestList
            )
        throws NSSClientException, NCSException
    {
        // Mirrors getClusterInfo: the same five keys choose which setter appends its section to
        // the set-cluster-info request. A null or empty list sends every section in basic,
        // notification, priority, protocol and RME group order.
        NCSXMLElement replyXML = null;

        StringBuffer request = new StringBuffer();

        request.append("<" + NCS.getXMLTag("TAG_NCSREQUEST")
                 + ">" + "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG")
                 + ">" + "<" + NCS.getXMLTag("TAG_SETCLUSTERINFO")
                 + ">");

        // Build the parts of the request.
        if ( requestList != null && requestList.size() != 0)
        {
            for (int i = 0; i < requestList.size(); i++)
            {
                String type = (String)requestList.get(i);

                // Each setter appends to the same buffer, so sections appear in the order the keys
                // appear in the list; unknown keys add nothing.
                if (type.equalsIgnoreCase(basicInfo)) {
                    setClusterBasicInfo(request, clusterInfo);
                } else if (type.equalsIgnoreCase(notificationInfo)) {
                    setClusterNotificationInfo(request, clusterInfo);
                } else if (type.equalsIgnoreCase(priorityInfo)) {
                    setClusterPriorityInfo(request, clusterInfo);
                } else if (type.equalsIgnoreCase(protocolInfo)) {
                    setClusterProtocolInfo(request, clusterInfo);
                } else if (type.equalsIgnoreCase(RMEGroupInfo)) {
                    setClusterRMEGroupXML(request, clusterInfo);
                }
            }
        } else {
            setClusterBasicInfo(request, clusterInfo);
            setClusterNotificationInfo(request, clusterInfo);
            setClusterPriorityInfo(request, clusterInfo);
            setClusterProtocolInfo(request, clusterInfo);
            setClusterRMEGroupXML(request, clusterInfo);
        } 
        request.append("</" + NCS.getXMLTag("TAG_SETCLUSTERINFO") + ">"
                 + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
                 + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                 );

        NCSXMLElement tagReport = null;

        try
        {
            // Log the xml request.
            NCS.printXMLRequestString("setClusterInfo", request.toString());

            replyXML = XMLWriteThenRead( server, 10, request.toString());

            NCS.printXMLReplyString("setClusterInfo", replyXML);

            // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            // Success is judged by the result checks on the configuration and set-cluster-info
            // levels; nothing from the reply is copied back.
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            // Check tagReport.
            retTag = NCS.getXMLTag("TAG_SETCLUSTERINFO");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
    }


    /** Append the basic cluster info to the request.
     */
    public void
        setClusterBasicInfo(StringBuffer request, ClusterProperties clusterInfo)
    {
        // Add Basic info
        request = request.append("<" + NCS.getXMLTag("TAG_BASICINFO") + ">"
             + "<" + NCS.getXMLTag("TAG_IPADDRESS") + ">" 
             + xmlEscape(clusterInfo.getIPAddress()) + "</" + NCS.getXMLTag("TAG_IPADDRESS") + ">" 
             + "<" + NCS.getXMLTag("TAG_PORT") + ">" 
             + xmlEscape(clusterInfo.getPort()) + "</" + NCS.getXMLTag("TAG_PORT") + ">" 
             + "<" + NCS.getXMLTag("TAG_QUORUM") + ">" 
             + "<" + NCS.getXMLTag("TAG_TIMEOUT") + ">" 
             + xmlEscape(clusterInfo.getTimeoutValue()) + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">" 
             + "<" + NCS.getXMLTag("TAG_MEMBERSHIP") + ">" 
             + xmlEscape(clusterInfo.getNumNodes()) + "</" + NCS.getXMLTag("TAG_MEMBERSHIP")
             + "></" + NCS.getXMLTag("TAG_QUORUM") + "></" + NCS.getXMLTag("TAG_BASICINFO") + ">");
    }

    /**
     * Always writes the notification section with a state attribute, an email list (possibly
     * empty), a notification-type element holding the critical-only and verbose markers, and an
     * XML-message element whose state attribute carries its flag.
     */
    public void
        setClusterNotificationInfo(StringBuffer request, ClusterProperties clusterInfo)
    {
        // Add Notification info
        if (clusterInfo.getEnableNotificationEvents())
        {
            request.append("<" + NCS.getXMLTag("TAG_NOTIFICATIONINFO")
                 + attrState + "=\"" + enabled + "\">"
                 );
        }
        else
        {
            request.append("<" + NCS.getXMLTag("TAG_NOTIFICATIONINFO")
                 + attrState + "=\"" + disabled+ "\">"
                 );
        }

        request.append("<" + NCS.getXMLTag("TAG_EMAILADDRESSES") + ">"); 

        ArrayList eMailAddresses = clusterInfo.getEMailAddresses();

        // The null check in the loop condition lets a null address list produce an empty
        // email-addresses element.
        for (int i=0; eMailAddresses != null && i < eMailAddresses.size(); i++)
        {
            request.append("<" + NCS.getXMLTag("TAG_EMAIL") + ">" 
                 + xmlEscape((String)eMailAddresses.get(i))
                 + "</" + NCS.getXMLTag("TAG_EMAIL") + ">" 
                 );
        }

        request.append("</" + NCS.getXMLTag("TAG_EMAILADDRESSES") + ">" 
            + "<" + NCS.getXMLTag("TAG_NOTIFICATIONTYPE") + ">" 
            );

        // Markers are written only for true flags, so a false flag is expressed by leaving its
        // marker out.
        if (clusterInfo.getCriticalonly()) {
            request.append("<" + NCS.getXMLTag("TAG_ONLYCRITICAL") + "/>");
        }
        if (clusterInfo.getVerbose()) {
            request.append("<" + NCS.getXMLTag("TAG_VERBOSE") + "/>");
        }
        request.append("</" + NCS.getXMLTag("TAG_NOTIFICATIONTYPE") + ">");

        // Add XML msg boolean as attribute
        if (clusterInfo.getXMLMsgs())
        request.append("<" + NCS.getXMLTag("TAG_XMLMSG")
                + attrState + "=\"" + enabled + "\"/>"
                );
        else
        request.append("<" + NCS.getXMLTag("TAG_XMLMSG")
                + attrState + "=\"" + disabled + "\"/>"
                );

        request.append("</" + NCS.getXMLTag("TAG_NOTIFICATIONINFO") + ">");
    }

    /**
     * Writes the resource names of the priority list, in order, as escaped name elements inside a
     * resource list.
     */
    public void
        setClusterPriorityInfo(StringBuffer request, ClusterProperties clusterInfo)
    {
        // Add Priority Info
        ArrayList priorityList = clusterInfo.getPriorityList();
        // An empty list writes no priority section at all. The list must not be null, because its
        // size is read before any other check.
        if (0 == priorityList.size())
            return;
        request.append("<" + NCS.getXMLTag("TAG_PRIORITYINFO") + ">" 
            + "<" + NCS.getXMLTag("TAG_RESOURCELIST") + ">" 
            );
        for (int i=0; priorityList != null && i < priorityList.size(); i++)
        {
            request.append("<" + NCS.getXMLTag("TAG_NAME") + ">" 
                 + xmlEscape((String)priorityList.get(i)) + "</" + NCS.getXMLTag("TAG_NAME") + ">"); 
        }
        request.append("</" + NCS.getXMLTag("TAG_RESOURCELIST") + ">" 
             + "</" + NCS.getXMLTag("TAG_PRIORITYINFO") + ">");
    }

    // Converts the newline separated name / membership pairs into RME group
    // XML.
    public void
        setClusterRMEGroupXML(StringBuffer request, ClusterProperties clusterInfo)
    {
        // Add RME group info.
        String data = clusterInfo.getClusterRMEGroupInfo();
        // An empty group string writes no section; the string must be non-null, since its length
        // is read first.
        if (0 == data.length())
            return;
        int crlf = data.indexOf('\n');
        request.append("<" + NCS.getXMLTag("TAG_RMEGROUPINFO") + ">");
        String resource;
        // Consumes two lines per group, a name then its membership: "R1\nM1\nR2\nM2\n" emits R1
        // with M1, then R2 with M2. A final name with no newline-terminated membership line after
        // it is dropped, and text after the last newline is ignored.
        while (crlf >= 0)
        {
            resource = new String(data.substring(0,crlf));
            data = data.substring(crlf + 1);
            crlf = data.indexOf('\n');
            if (crlf >= 0)
            {
                request.append("<" + NCS.getXMLTag("TAG_RESOURCE") + ">" 
                     + "<" + NCS.getXMLTag("TAG_NAME") + ">" + xmlEscape(resource) + "</" + NCS.getXMLTag("TAG_NAME") + ">" 
                     + "<" + NCS.getXMLTag("TAG_MEMBERSHIP") + ">" + xmlEscape(data.substring(0, crlf)) + "</" + NCS.getXMLTag("TAG_MEMBERSHIP") + ">"
                     + "</" + NCS.getXMLTag("TAG_RESOURCE") + ">"
                     );
                data = data.substring(crlf + 1);
                crlf = data.indexOf('\n');
            }
        }
        request.append("</" + NCS.getXMLTag("TAG_RMEGROUPINFO") + ">");
    }


    /**
     * Writes heartbeat, tolerance, both watchdog values and maximum retransmits as escaped text,
     * in the same order getClusterProtocolInfo reads them.
     */
    public void
        setClusterProtocolInfo(StringBuffer request, ClusterProperties clusterInfo)
    {
        // Add Protocol Info 
        request.append("<" + NCS.getXMLTag("TAG_PROTOCOLINFO") + ">" 
           + "<" + NCS.getXMLTag("TAG_HEARTBEAT") + ">" + xmlEscape(clusterInfo.getProtocolsHeartBeat()) + "</" + NCS.getXMLTag("TAG_HEARTBEAT") + ">" 
           + "<" + NCS.getXMLTag("TAG_TOLERANCE") + ">" + xmlEscape(clusterInfo.getProtocolsTolerance()) + "</" + NCS.getXMLTag("TAG_TOLERANCE") + ">" 
           + "<" + NCS.getXMLTag("TAG_MASTERWATCHDOG") + ">" 
           + xmlEscape(clusterInfo.getProtocolsMasterWatchdog()) + "</" + NCS.getXMLTag("TAG_MASTERWATCHDOG") + ">" 
           + "<" + NCS.getXMLTag("TAG_SLAVEWATCHDOG") + ">" 
           + xmlEscape(clusterInfo.getProtocolsSlaveWatchdog()) + "</" + NCS.getXMLTag("TAG_SLAVEWATCHDOG") + ">"
           + "<" + NCS.getXMLTag("TAG_MAXRETRANSMITS") + ">" 
           + xmlEscape(clusterInfo.getProtocolsMaxRetransmits()) + "</" + NCS.getXMLTag("TAG_MAXRETRANSMITS")
           + "></" + NCS.getXMLTag("TAG_PROTOCOLINFO") + ">"
        );
    }

    /* Create a new cluster resource
     * @param session
     * @exception Throws exception.
     */
    public void
        createClusterResource(NCSSession session, NSSServer server) throws NSSClientException, NCSException
    {
        // Builds a create-resource request from the session's new-resource object: name and type,
        // an online marker for non-pool resources, pool protocol data, scripts, policy and
        // preferred nodes. For a pool with online requested, it afterwards deactivates the pool
        // and brings its server resource online.
        NCSXMLElement replyXML = null;

        // Get session data.
        ClusterObject newResource = session.getNewResource();

        // Get the type first. and if it is not there or not a valid choice
        if (newResource == null)
        {
            throw new NCSException(30021);
        }

        String resType = newResource.getType();
        // Only resource, template and pool types are accepted, compared case-insensitively,
        // otherwise 30022; a missing new-resource object fails earlier with 30021.
        if (resType == null
                || (resType.equalsIgnoreCase(NCS.getXMLTag("TAG_RESOURCE")) == false
                    && resType.equalsIgnoreCase(NCS.getXMLTag("TAG_TEMPLATE")) == false
                    && resType.equalsIgnoreCase(NCS.getXMLTag("TAG_POOL")) == false
                    )
        )
        {
            throw new NCSException(30022);
        }

        boolean isPool = newResource.isPoolType(); 
        String resourceName = null;

        // Check the resource name
        if (resType.equalsIgnoreCase(NCS.getXMLTag("TAG_POOL")) == false)
            resourceName = newResource.getName();
        else
            resourceName = newResource.getClusterName();

        if (resourceName == null)
        {
            throw new NCSException(21750);
        }

        // Build actual request string
        StringBuffer createResourceBuffer = new StringBuffer();
        createResourceBuffer.append("<" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG")+ ">" 
                + "<" + NCS.getXMLTag("TAG_CREATECLUSTERRESOURCE") + ">" 
                + "<" + NCS.getXMLTag("TAG_NAME") + ">" + xmlEscape(resourceName) + "</" + NCS.getXMLTag("TAG_NAME") + ">"
                + "<" + NCS.getXMLTag("TAG_RESOURCETYPE") + ">" 
                + "<" + resType + "/>" + "</" + NCS.getXMLTag("TAG_RESOURCETYPE") 
                +">");

        // Set the optional tag to bring the new resource online.
        if (isPool == false && newResource.getOnlineRes())
        {
            // For a pool the online marker is never written here; the pool is brought online by
            // the separate deactivate-then-online step after creation.
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_ONLINERESOURCE") + "/>");
        }

        // Without an LDAP name, one is built from the pool name and tree: pool P1 in tree T1 gives
        // P1.T1. An existing LDAP name gets ,T= and the tree appended, so cn=P1 becomes
        // cn=P1,T=T1. With no tree name the name is used as it is.
        if (resType.equalsIgnoreCase(NCS.getXMLTag("TAG_POOL")))
        {
            String ldapName = newResource.getPoolLDAPName();
            if  (ldapName == null || ldapName.length() <= 0)
            {
                // Create LDAP name out of pool name if there is one.
                String poolName = newResource.getPoolName();
                if  (poolName == null || poolName.length() <= 0)
                    throw new NCSException(21750);

                // Create the full LDAP name
                String treeName = session.getTreeName();

                if  (treeName != null && treeName.length() > 0)
                    ldapName = poolName + "." + treeName;
                else
                    ldapName = poolName;
            }
            else
            {
                // Create distinguished name from the common name
                String treeName = session.getTreeName();

                if  (treeName != null && treeName.length() > 0)
                {
                    ldapName += ",T=" + treeName;
                }
            }

            // The pool protocol section needs both a distinguished name and an IP address; either
            // one missing fails with 21750.
            String ipAddress = newResource.getIPAddress();
            if  (ldapName != null && ldapName.length() > 0
                    && ipAddress != null && ipAddress.length() > 0)
            {
                createResourceBuffer.append("<" + NCS.getXMLTag("TAG_PROTOCOLINFO") + ">"
                    + "<" + NCS.getXMLTag("TAG_POOLDISTINGUISHEDNAME") + ">"
                    + xmlEscape(ldapName)
                    + "</" + NCS.getXMLTag("TAG_POOLDISTINGUISHEDNAME") + ">"
                    + "<" + NCS.getXMLTag("TAG_IPADDRESS") + ">"
                    + xmlEscape(ipAddress)
                    + "</" + NCS.getXMLTag("TAG_IPADDRESS") + ">");

                // Add virtual server name if exists
                String virtServerName = newResource.getPoolVirtServerName();
                if  (virtServerName != null && virtServerName.length() > 0)
                    createResourceBuffer.append("<" + NCS.getXMLTag("TAG_VIRTUALSERVERNAME") + ">"
                        + xmlEscape(virtServerName)
                        + "</" + NCS.getXMLTag("TAG_VIRTUALSERVERNAME") + ">");
                if (newResource.getAFPEnabled())
                {
                    createResourceBuffer.append("<" + NCS.getXMLTag("TAG_AFP") + "/>");
                }

                // CIFS requires a server name, otherwise 21750, and the CIFS marker is written
                // only together with that name.
                if (newResource.getCIFSEnabled())
                {
                    // Add CIFS tag\server name if exists
                    String cifsServerName = newResource.getPoolCIFSServerName();
                    if  (cifsServerName != null && cifsServerName.length() > 0)
                        createResourceBuffer.append("<" + NCS.getXMLTag("TAG_CIFS") + "/>"
                            + "<" + NCS.getXMLTag("TAG_CIFSSERVERNAME") + ">"
                            + xmlEscape(cifsServerName)
                            + "</" + NCS.getXMLTag("TAG_CIFSSERVERNAME") + ">");
                    else throw new NCSException(21750);
                }
                if (newResource.getNCPEnabled())
                {
                    createResourceBuffer.append("<" + NCS.getXMLTag("TAG_NCP") + "/>");
                }
                createResourceBuffer.append("</" + NCS.getXMLTag("TAG_PROTOCOLINFO") + ">");
            }
            else throw new NCSException(21750);
         }   // end pool section of creation

        // Add scripts (if any).
        String loadScript = newResource.getLoadScript();
        String loadTimeoutValue = newResource.getLoadTimeoutValue();
        String unloadScript = newResource.getUnloadScript();
        String unloadTimeoutValue = newResource.getUnloadTimeoutValue();
        String monitorScript = newResource.getMonitorScript();
        String monitorTimeoutValue = newResource.getMonitorTimeoutValue();

        // The script section is written when any of the six script values is set, and then
        // contains all three script elements, each possibly empty. Scripts go in CDATA through
        // writeCDataTag, while timeouts are escaped text.
        if ( loadScript != null
            || loadTimeoutValue != null
            || unloadScript != null
            || unloadTimeoutValue != null
            || monitorScript != null
            || monitorTimeoutValue != null)
        {
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_SCRIPTINFO") + ">");

            // Add load scripts
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_LOADSCRIPT") + ">");

            if (loadScript != null)
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), loadScript, createResourceBuffer);
            if (loadTimeoutValue != null)
            {
                createResourceBuffer.append("<" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                            + xmlEscape(loadTimeoutValue) + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">");
            }
            createResourceBuffer.append("</" + NCS.getXMLTag("TAG_LOADSCRIPT") + ">");

            // Add unload scripts
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_UNLOADSCRIPT") + ">");

            if (unloadScript != null)
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), unloadScript, createResourceBuffer);
            if (unloadTimeoutValue != null)
            {
                createResourceBuffer.append("<" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                            + xmlEscape(unloadTimeoutValue) + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">");
            }
            createResourceBuffer.append("</" + NCS.getXMLTag("TAG_UNLOADSCRIPT") + ">");

            // Add monitor scripts
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_MONITORSCRIPT") + ">");
            if (monitorScript != null)
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), monitorScript, createResourceBuffer);
            if (monitorTimeoutValue != null)
            {
                createResourceBuffer.append("<" + NCS.getXMLTag("TAG_TIMEOUT") + ">"
                            + xmlEscape(monitorTimeoutValue) + "</" + NCS.getXMLTag("TAG_TIMEOUT") + ">");
            }
            createResourceBuffer.append("</" + NCS.getXMLTag("TAG_MONITORSCRIPT") + ">");
            createResourceBuffer.append("</" + NCS.getXMLTag("TAG_SCRIPTINFO") + ">");
        }

        // Section for the policy tag
        String startMode = newResource.getStartMode();
        String failbackMode = newResource.getFailbackMode();
        String failoverMode = newResource.getFailoverMode();

        // The policy section is always written; each mode string becomes an empty element name,
        // while follow-master and ignore-quorum are bare markers written only when true, unlike
        // the state attributes used by setClusterResourceInfo.
        createResourceBuffer.append("<" + NCS.getXMLTag("TAG_POLICYINFO") + ">"
            + "<" + NCS.getXMLTag("TAG_STARTMODE") + ">" 
            + "<" + xmlEscape(startMode)
            + "/>"
            + "</" + NCS.getXMLTag("TAG_STARTMODE") + ">"
            + "<" + NCS.getXMLTag("TAG_FAILOVERMODE") + ">" 
            + "<" + xmlEscape(failoverMode)
            + "/>" + "</" + NCS.getXMLTag("TAG_FAILOVERMODE") + ">"
            + "<" + NCS.getXMLTag("TAG_FAILBACKMODE") + ">" 
            + "<" + xmlEscape(failbackMode)
            + "/>" + "</" + NCS.getXMLTag("TAG_FAILBACKMODE") + ">"
        );

        if (newResource.getFollowMaster() ) {
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_FOLLOWMASTER") + "/>");
        }
        if (newResource.getIgnoreQuorum() ) {
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_IGNOREQUORUM") + "/>");
        }
        // End policy section.
        createResourceBuffer.append("</" + NCS.getXMLTag("TAG_POLICYINFO") + ">");

        // Assigned Preferred Nodes
        ArrayList assignedList = newResource.getAssignedPreferredNodes();
        // A preferred-node list, when present, must contain only non-empty names; a null or empty
        // entry fails the whole creation with 21750.
        if (assignedList != null)
        {
            createResourceBuffer.append("<" + NCS.getXMLTag("TAG_PREFERREDNODEINFO") + ">"
                + "<" + NCS.getXMLTag("TAG_PREFERREDNODES") + ">");

            for (int i = 0; i < assignedList.size(); i++)
            {
                String node = (String)assignedList.get(i);
                if (node != null && node.length() > 0)
                    createResourceBuffer.append("<" + NCS.getXMLTag("TAG_NODE") + ">"
                        + xmlEscape(node) + "</" + NCS.getXMLTag("TAG_NODE") + ">");
                else throw new NCSException(21750);
            }
            
            createResourceBuffer.append("</" + NCS.getXMLTag("TAG_PREFERREDNODES") + ">"
                + "</" + NCS.getXMLTag("TAG_PREFERREDNODEINFO") + ">");
        }

        createResourceBuffer.append("</" + NCS.getXMLTag("TAG_CREATECLUSTERRESOURCE") + ">"
            + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">"
            + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        // Now make the request

        try
        {
            NCSXMLElement tagReport;
            // Get the pool name (if a pool resource) for later deactivation / activation.
            String poolName = null;
            // The short pool name is looked up in the directory before the create request is sent.
            // A failed lookup yields null, which skips the online step without failing the
            // creation.
            if (isPool)
            {
                poolName = newResource.getPoolName();
                poolName = getSimplePoolName (session, poolName);
            }
    
                // Finally done with building request
                NCS.printXMLRequestString("createClusterResource", createResourceBuffer.toString());
                replyXML = XMLWriteThenRead( server, 10, createResourceBuffer.toString());
                NCS.printXMLReplyString("createClusterResource", replyXML);
    
                String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
                tagReport = replyXML.getTagElement(retTag);
                XMLCheckTagAndResult(retTag, tagReport);
    
                retTag = NCS.getXMLTag("TAG_CREATECLUSTERRESOURCE");
                tagReport = tagReport.getTagElement(retTag);
                XMLCheckTagAndResult(retTag, tagReport);
    
                // For a pool resource that should come online, deactivate the
                // pool and then online its resource.
                if (isPool && newResource.getOnlineRes() && (poolName != null))
                {
                    // Deactivation is sent first, then the online request naming the resource as
                    // the short pool name plus _SERVER, so P1 becomes P1_SERVER. A failure in
                    // either step propagates after the resource has already been created.
                    try
                    {
                        // Deactivate pool.
                        deactivateNssPool (session, server, poolName);

                        // Now online it
                        onlinePoolResource (session, server, poolName + "_SERVER");
                    }
                    catch (NSSClientException ce)
                    {
                        throw ce;
                    }
                    catch (NCSException ne)
                    {
                        throw ne;
                    }
                }
            }
            catch (NSSClientException ce)
            {
                throw ce;
            }
            catch (NCSException ne)
            {
                throw ne;
            }
        }

	/**
	 * Brings a named resource online through the management section. It uses literal tag names
	 * instead of NCS.getXMLTag, and the reply is logged but not parsed, so only exceptions thrown
	 * by XMLWriteThenRead reach the caller.
	 */
	private void 
		onlinePoolResource (NCSSession session, NSSServer server, String poolName)
		throws NSSClientException, NCSException
	{
            StringBuffer xmlDoc = new StringBuffer();

            xmlDoc.append("<ncsRequest><clusterManage><controlResource><name>");
    	    xmlDoc.append(xmlEscape(poolName));
    	    xmlDoc.append("</name><action><online/></action></controlResource>");
    	    xmlDoc.append("</clusterManage></ncsRequest>");

    	    // Set up to process the reply from the cluster.
    	    try
            {
    	        // Log the xml request.
    	        NCS.printXMLRequestString("onlinePoolResource", xmlDoc.toString());
    	        NCSXMLElement replyXML = XMLWriteThenRead(
            		server,
            		11,
            		xmlDoc.toString() );
    	        NCS.printXMLReplyString("onlinePoolResource", replyXML);
    	    }
    	    catch ( NSSClientException ce )
            {
                throw ce;  // throw the same exception to Body
            }
    	    catch ( NCSException ne )
            {
                throw ne;
            }

	}

	/**
	 * Asks the storage service to change the named pool's state to deactive. The request root
	 * differs from the cluster requests, as does the second argument to XMLWriteThenRead; as in
	 * onlinePoolResource, the reply is only logged.
	 */
	private void 
		deactivateNssPool (NCSSession session, NSSServer server, String poolName)
		throws NSSClientException, NCSException
	{
		StringBuffer xmlDoc = new StringBuffer();

    	    xmlDoc.append("<nssRequest><pool><modifyState><poolName>");
    	    xmlDoc.append(xmlEscape(poolName));
    	    xmlDoc.append("</poolName><poolState>deactive</poolState></modifyState></pool></nssRequest>");

    	    // Set up to process the reply from the server.
    	    try
            {
    	        // Log the xml request.
    	        NCS.printXMLRequestString("deactivateNssPool", xmlDoc.toString());
    	        NCSXMLElement replyXML = XMLWriteThenRead(
            		server,
            		1,
            		xmlDoc.toString() );
    	        NCS.printXMLReplyString("deactivateNssPool", replyXML);
    	    }
    	    catch ( NSSClientException ce )
            {
                throw ce;  // throw the same exception to Body
            }
    	    catch ( NCSException ne )
            {
                throw ne;
            }
	}

	/**
	 * Resolves the pool's distinguished name through the directory namespace taken from the
	 * session's auth broker and returns the first value of its Host Resource Name attribute as a
	 * string. A missing attribute, an attribute without values, or an SPIException all give null,
	 * the last after logging.
	 */
	private String 
		getSimplePoolName (NCSSession session, String poolDN)
	{
			final String hostResourceAttr = "Host Resource Name";
			try
			{
				// Get the top-level API object for NDS.
	    		ObjectEntry apiObject = 
					(ObjectEntry) session.getAuthBroker().getAPIObject("NDSNamespace");
	
				// Get the namespace which NDS supports.
				NDSNamespace ns = (NDSNamespace)apiObject.getNamespace();
	    		
				// Get the attribute for the specified ObjectEntry and attribute name.
				ObjectAttribute attr = ns.getAttribute(ns.getObjectEntry (apiObject, poolDN), hostResourceAttr);
	
				if (attr == null)
				{
					return null;
				}
	
				Enumeration valueEnum = attr.getValueComponents();
				if (! valueEnum.hasMoreElements() )
				{
					return null;
				}
				
				// Only the first value is used; any further values of the attribute are ignored.
				return valueEnum.nextElement().toString();
			}
			catch (SPIException exc)
			{
				D.log("Couldn't get the pool name from the DN: " + poolDN, 1);
				D.log(exc);
				return null;
			}
    	}
            


        /* Delete the cluster resource
     * @param session
     * @exception Throws exception.
     */
    public void
        deleteClusterResources(NCSSession session, NSSServer server, String resourceName) throws NSSClientException, NCSException
    {
        // Deletes the resource by its escaped name; no session state is read or changed.
        NCSXMLElement replyXML = null;

        // Build actual request string
        StringBuffer deleteResourceBuffer = new StringBuffer();
        deleteResourceBuffer.append("<" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG")+ ">" 
                + "<" + NCS.getXMLTag("TAG_DELETECLUSTERRESOURCE") + ">" 
                + "<" + NCS.getXMLTag("TAG_NAME") + ">" + xmlEscape(resourceName) + "</" + NCS.getXMLTag("TAG_NAME") + ">"
                + "</" + NCS.getXMLTag("TAG_DELETECLUSTERRESOURCE") + ">" 
                + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        // Now make the request

        try
        {
            NCSXMLElement tagReport;

            // Finally done with building request
            NCS.printXMLRequestString("deleteClusterResources", deleteResourceBuffer.toString());

            replyXML = XMLWriteThenRead( server, 10, deleteResourceBuffer.toString());

            NCS.printXMLReplyString("deleteClusterResources", replyXML);

             // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_DELETECLUSTERRESOURCE");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
    }

     /* Perform Auto-repair
     * @param session
     * @exception Throws exception.
     */
    public void
        autoRepair(NCSSession session, NSSServer server) throws NSSClientException, NCSException
    {
        // Sends an empty auto-repair element and relies on the two result checks; nothing is
        // returned.
        NCSXMLElement replyXML = null;

        // Build actual request string
        StringBuffer autoRepairBuffer = new StringBuffer();
        autoRepairBuffer.append("<" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG")+ ">" 
                + "<" + NCS.getXMLTag("TAG_AUTOREPAIR") + "/>"
                + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">" 
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        // Now make the request

        try
        {
            NCSXMLElement tagReport;

            // Finally done with building request
            NCS.printXMLRequestString("autoRepair", autoRepairBuffer.toString());

            replyXML = XMLWriteThenRead( server, 10, autoRepairBuffer.toString());

            NCS.printXMLReplyString("autoRepair", replyXML);

             // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            retTag = NCS.getXMLTag("TAG_AUTOREPAIR");
            tagReport = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
    }

    /* Get default pool names using the specified LDAP name or from that from the pool name (using the tree name).
     * @param session
     * @exception Throws exception.
     */
    public void
        getPoolDefaultNames(NCSSession session, NSSServer server) throws NSSClientException, NCSException
    {
        // Computes the pool distinguished name the same way createClusterResource does, asks the
        // server for default names, and stores the returned virtual server and CIFS names on the
        // new-resource object.
        NCSXMLElement replyXML = null;

        // Get session data.
        ClusterObject newResource = session.getNewResource();
        
        if (newResource == null)
        {
            throw new NCSException(30021);
        }

        String ldapName = newResource.getPoolLDAPName();

        // A missing new-resource object fails with 30021, and a missing pool name when no LDAP
        // name is set fails with 21750, both before any request is sent.
        if  (ldapName == null || ldapName.length() <= 0)
        {
            // Add the tree name if there is one.
            String poolName = newResource.getPoolName();
            if  (poolName == null || poolName.length() <= 0)
                throw new NCSException(21750);

            // Create the full LDAP name
            String treeName = session.getTreeName();

            if  (treeName != null && treeName.length() > 0)
                ldapName = poolName + "." + treeName;
            else
                ldapName = poolName;
        }
	else
	{
	    // Create full ldap name
	    String treeName = session.getTreeName();
	    if  (treeName != null && treeName.length() > 0)
                ldapName += ",T=" + treeName;
	}

        // Build actual request string
        StringBuffer getDefaultNamesBuffer = new StringBuffer();
        getDefaultNamesBuffer.append("<" + NCS.getXMLTag("TAG_NCSREQUEST") + ">"
                + "<" + NCS.getXMLTag("TAG_CLUSTERCONFIG")+ ">" 
                + "<" + NCS.getXMLTag("TAG_GETDEFAULTNAMES") + ">" 
                + "<" + NCS.getXMLTag("TAG_POOLDISTINGUISHEDNAME") + ">" 
                + xmlEscape(ldapName)
                + "</" + NCS.getXMLTag("TAG_POOLDISTINGUISHEDNAME")
                + ">" + "</" + NCS.getXMLTag("TAG_GETDEFAULTNAMES")
                + ">" + "</" + NCS.getXMLTag("TAG_CLUSTERCONFIG") + ">"
                + "</" + NCS.getXMLTag("TAG_NCSREQUEST") + ">");

        // Now make the request

        try
        {
            NCSXMLElement tagReport;
            NCSXMLElement tagGetNames;

            // Finally done with building request
            NCS.printXMLRequestString("getPoolDefaultNames", getDefaultNamesBuffer.toString());

            replyXML = XMLWriteThenRead( server, 10, getDefaultNamesBuffer.toString());

            NCS.printXMLReplyString("getPoolDefaultNames", replyXML);

             // Check tagReport.
            String retTag = NCS.getXMLTag("TAG_CLUSTERCONFIG");
            tagReport = replyXML.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            // Check tagGetNames
            retTag = NCS.getXMLTag("TAG_GETDEFAULTNAMES");
            tagGetNames = tagReport.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagGetNames);

            // Set virtual server name
            retTag = NCS.getXMLTag("TAG_VIRTUALSERVERNAME");
            // Both name tags are required; each passes XMLCheckTagAndResult before its value is
            // copied, and setNewResource runs only after both names have been copied.
            tagReport = tagGetNames.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            // set it in the new object.
            newResource.setPoolVirtServerName(tagReport.getTagValue());

            // Set CIFS server name
            retTag = NCS.getXMLTag("TAG_CIFSSERVERNAME");
            tagReport = tagGetNames.getTagElement(retTag);
            XMLCheckTagAndResult(retTag, tagReport);

            // set it in the new object.
            newResource.setPoolCIFSServerName(tagReport.getTagValue());

            // Store this object back into the session.
            session.setNewResource(newResource);
        } catch (NSSClientException ce) {
            throw ce;  // throw the same exception to Body
        } catch (NCSException ne) {
            throw ne;
        }
    } // end function

    // Encodes a value as XML character data for inclusion in a request.
    private static String xmlEscape(Object value)
    {
        // String.valueOf turns a null value into the text null, so a null field is sent as those
        // four characters rather than as an empty element.
        String text = String.valueOf(value);
        StringBuffer out = new StringBuffer(text.length());
        // The five XML special characters are replaced with entities, so a&b<c becomes
        // a&amp;b&lt;c. Every other character passes through unchanged.
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':  out.append("&amp;");  break;
                case '<':  out.append("&lt;");   break;
                case '>':  out.append("&gt;");   break;
                case '"':  out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default:   out.append(c);
            }
        }
        return out.toString();
    }


}
