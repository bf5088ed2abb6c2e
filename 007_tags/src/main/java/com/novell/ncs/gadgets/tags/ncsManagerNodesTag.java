/*
 * Renders each cluster entry of type node from the request's NCSSession as an inline
 * icon-plus-label block, ordered by node number, and makes each one a link into the editNode
 * client script. That script writes the node name into the hidden selectedObjs field, sets
 * nextState to CfgResourceProperties and submits the form named by the form attribute. doStartTag
 * reads the session, sorts its node list through sortClusterNodes and the inner NodeNameSort
 * comparator, then writes the script once and one small table per node. Names pass through
 * escapeJavaScript and then escapeHtml before they enter an onClick attribute, and through
 * escapeHtml alone for visible text.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCSSession;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ncsManagerNodesTag extends TagSupport 
{
	private static final long serialVersionUID = -5433070220301122950L;

    /**
     * Name of the page's HTML form, concatenated unescaped into the generated
     * document.<form>.submit() call, so it has to be set through setForm to a plain script
     * identifier before rendering.
     */
    String form = ""; // Default form name.
    /**
     * Overwritten from the ncsSession request attribute on every doStartTag call.
     */
    NCSSession ncsSession     = null;
    /**
     * Threshold on the length of the whole sorted list, including entries that are not nodes: 10
     * or fewer entries use getNodeIcon(true,true), and 11 or more use getNodeIcon(false,true).
     */
    final int maxRowNodes = 10;

    public String getForm() { return form; }
    public void setForm(String formValue) { this.form = formValue; }

    // This tag displays an icon and a label for each cluster node; clicking either
    // submits the form to edit that node.
	public int doStartTag() throws JspException 
	{
		JspWriter out = pageContext.getOut();
		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
        // The ncsSession request attribute has to be present before this tag runs, because it is
        // dereferenced on the next line.
        ncsSession = (NCSSession)pageContext.getRequest().getAttribute("ncsSession");

        // Sorting happens before the try; a null result (null or empty node list) means nothing at
        // all is written, not even the script.
        ClusterObject[] list = sortClusterNodes(ncsSession.getClusterNodeList());

		try 
		{
		    if(list !=null)
		    {
		        //script for node editing
		        out.println( "	<script language=\"JavaScript\">" );
		        out.println( "" );
		        out.println( "		// This function will edit a node whose link was clicked." );
		        out.println( "		function editNode(name)" );
		        out.println( "		{" );
		        out.println( "			var selItems = new Array(1);" );
		        out.println( "			selItems[0] = name;" );
		        out.println( "			document.getElementById(\"selectedObjs\").value = pack(selItems);" );
		        out.println( "			document.getElementById(\"nextState\").value = \"CfgResourceProperties\";" );
		        out.println( "			hideNavigationButtonFrame();" );
		        // The form name is inserted raw, so the generated call only works when form names
		        // an existing form.
		        out.println( "			document." + form + ".submit();" );
		        out.println( "		}" );
		        out.println( "	</script>" );

		        out.println( "" );
		        out.println( "" );
		        // Each node table is display:inline inside this single div, so the nodes flow side
		        // by side and wrap with the page width.
		        out.println("	<div class=\"margintop3\">");

		        
	                //node\res icons
	                String nodeType = "";
			for (int i=0; i < list.length; i++)
			{
                            ClusterObject nodeObj = list[i];
                            if(nodeObj !=null)
                            {
                                nodeType = nodeObj.getType();
                                if(nodeType !=null)
                                {
                                    // Entries of any other type are skipped silently but still
                                    // count toward the maxRowNodes threshold above.
                                    if (nodeType.equalsIgnoreCase("node"))
                                    {
                                        // The alt text is read before tempNodeIcon is reused for
                                        // the icon path; it becomes the title tooltip on both the
                                        // icon link and the label link.
                                        String tempNodeIcon = nodeObj.getNodeAltText();
                                        String tempAltText = tempNodeIcon;

                                        if (list.length <= maxRowNodes) 
                                            tempNodeIcon = nodeObj.getNodeIcon(true,true);
                                        else
                                            tempNodeIcon = nodeObj.getNodeIcon(false,true);

                                        String nameValue = nodeObj.getName();
                                        String nameHtml = escapeHtml(nameValue);
                                        String nameScript = escapeHtml(escapeJavaScript(nameValue));
                                        tempAltText = escapeHtml(tempAltText);

                                        out.println( "		<table style=\"display:inline\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >" );
                                        out.println( "			<tr>" );
                                        out.println( "				<td nowrap >" );
                                        out.println( "					<a title=\"" + tempAltText + "\" href=\"#\">" );
                                        // The context path is prefixed so the icon path resolves
                                        // under this web application, and the whole URL is
                                        // HTML-escaped for the src attribute.
                                        out.println( "						<img src=\"" + escapeHtml(req.getContextPath() + tempNodeIcon) + "\" border=\"0\" onClick=\"editNode('" + nameScript + "')\" />" );
                                        out.println( "					</a>" );
                                        out.println( "				</td>" );
                                        out.println( "			</tr>" );
                                        out.println( "			<tr>" );
                                        out.println( "				<td nowrap >" );
                                        out.println( "					<a title=\"" + tempAltText + "\" href=\"#\" onClick=\"editNode('" + nameScript + "')\" >" );
                                        out.println( "						<label>" + nameHtml + "</label>" );
                                        out.println( "					</a>" );
                                        out.println( "				</td>" );
                                        out.println( "			</tr>" );
                                        out.println( "		</table>" );

                                    }
                                }
                            }
                        }
                        out.println( "	</div>" );
		    }

		} 
		catch (IOException ioException) 
		{
			// Write failures are rethrown as a JspException carrying the original IOException as
			// its cause.
			throw new JspException(ioException.getMessage(), ioException);
		}

		return SKIP_BODY;
	}
        /**
         * The rest of the page will be evaluated.
         */
        public int doEndTag() 
        {
            return EVAL_PAGE;
        }

    /**
     * Replaces the five HTML-special characters with entities, so a<b becomes a&lt;b. Null is
     * returned as null.
     */
    private static String escapeHtml(String value)
    {
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJavaScript(String value)
    {
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '.' || c == '-' || c == '_')
            {
                sb.append(c);
            }
            else
            {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // toHexString drops leading zeros, so the hex is left-padded to four digits; a
                // Java char never needs more than four.
                for (int j = hex.length(); j < 4; j++)
                    sb.append('0');
                sb.append(hex);
            }
        }
        return sb.toString();
    }
    
    /**
     * Fixed to true, so compare always takes the node-number path and compareNodeNames is never
     * reached through compare.
     */
    private static final boolean USE_NODE_NUMBER_SORT = true;
    /**
     * Copies the raw list into an array and sorts that array in place, leaving the session's list
     * unchanged; returns null for a null or empty list.
     */
    private ClusterObject[] sortClusterNodes(ArrayList clusterNodeList)
    {
        ClusterObject[] nodeData = null;

        // Need to sort the cluster detail object array.
        if (clusterNodeList != null  && clusterNodeList.size() > 0)
        {
            nodeData = (ClusterObject[])clusterNodeList.toArray(new ClusterObject[0]);

            // Apply the proper sorting.
            try 
            {
                // Arrays.sort on objects is stable, so entries with equal node numbers, including
                // all unparsable ones, keep their list order.
                Arrays.sort(nodeData, new NodeNameSort());
            }
            catch (ClassCastException exception) 
            {
                // The list holds something other than cluster objects; keep the unsorted order.
            }
        }

        return nodeData;
    }

    /**
     * Comparator over ClusterObjects that selects its ordering through USE_NODE_NUMBER_SORT; the
     * collator uses the default locale and is created once per comparator for the name path.
     */
    class NodeNameSort implements Comparator
    {
        Collator collator = null;

        public NodeNameSort()
        {
            collator = Collator.getInstance();
        }

        public int compare(Object object1, Object object2)
        {
        	
        	if (USE_NODE_NUMBER_SORT)
        	{
        		return compareNodeNumbers(object1, object2);
        	}
        	else
        	{
        		return compareNodeNames(object1, object2);
        	}
         }
        /**
         * Orders by numeric node number, ascending; for example "2" and "10" compare as 2 < 10, so
         * node 2 sorts first, which a plain string compare would reverse.
         */
        public int compareNodeNumbers(Object object1, Object object2)
        {
        	ClusterObject co1 = (ClusterObject)object1;
        	ClusterObject co2 = (ClusterObject)object2;
        	
        	// Check the node numbers associated with the two objects.
        	int node1 = nodeNumberOf(co1);
        	int node2 = nodeNumberOf(co2);

        	// An explicit three-way compare avoids subtraction, which would overflow when
        	// Integer.MAX_VALUE is compared with a negative number.
        	if (node1 > node2)
        		return 1;
        	else if (node1 < node2)
        		return -1;
        	else
        		return 0;
        }

        /**
         * Any failure while reading or parsing the number (null, blank or non-numeric text) maps
         * to Integer.MAX_VALUE, so such entries sort after every numbered node and tie with each
         * other.
         */
        private int nodeNumberOf(ClusterObject co)
        {
        	try
        	{
        		return Integer.parseInt(co.getNodeNumber());
        	}
        	catch (Exception exception)
        	{
        		return Integer.MAX_VALUE;
        	}
        }

        /**
         * Puts the master node ahead of any other; otherwise orders the two names by locale-aware
         * collation rather than by raw char codes.
         */
        public int compareNodeNames(Object object1, Object object2)
        {
            int result = 0;

            ClusterObject co1 = (ClusterObject)object1;
            ClusterObject co2 = (ClusterObject)object2;

            // Check to see if any of the objects is the master node.
            boolean master1 = co1.getIsMasterNode();
            boolean master2 = co2.getIsMasterNode();

            if (master1 == true)
            {
            	// Give priority to the master node.
            	result = -1;
            }
            else if (master2 == true)
            {
            	// Give priority to the master node.
            	result = 1;
            }
            else
            {
            	// Neither node is the master node - perform string compare.
            	result = compareString(co1.getName(), co2.getName());
            }

            return result;
        }

        private int compareString(String s1, String s2)
        {
            // Compare the two string values.
            return(collator.compare(s1, s2));
        }
    }
}
