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

/**
 * This class renders the cluster nodes as icons and names whose links
 * open the properties of the clicked node.
 */

public class ncsManagerNodesTag extends TagSupport
{
	/** for serialization */
	private static final long serialVersionUID = -5433070220301122950L;
	
    /** name of the form that is submitted when a node is clicked */
    String form = "";
    
    /**
     *  The ncsSession that was passed in to us.
     */
    NCSSession ncsSession = null;

    /**
     *  Max nodes we will allow to be rendered in one row.
     */
    final int maxRowNodes = 10;

    /**
     * Get the form name that is submitted when a node is clicked.
     * @return name of the form.
     */
    public String getForm() { return this.form; }

    /**
     * Set the form name that is submitted when a node is clicked.
     * @param ns name of the form.
     */
    public void setForm(String ns) { this.form = ns; }

    /**
     * The start tag of this control.  Writes the node edit script
     * and the node icons and names.
     */
    public int doStartTag() throws JspException
    {
        // get a writer. 
        JspWriter out = pageContext.getOut();
        HttpServletRequest request = 
                 (HttpServletRequest)pageContext.getRequest();
        
        // get the ncsSession.
        ncsSession =
         (NCSSession)pageContext.getRequest().getAttribute("ncsSession");
        
        // Get the node list.
        ArrayList<ClusterObject> nodeList = 
                        ncsSession.getClusterNodeList();
        
        // Sort the nodes based upon their node number. 
        ClusterObject[] nodes = sortClusterNodes(nodeList);
        
        try
        {
            if (nodes != null)
            {
                out.println("	<script language=\"JavaScript\">");
                out.println("");
                out.println("		// This function will edit a node whose link was clicked.");
                out.println("		function editNode(name)");
                out.println("		{");
                out.println("			var selItems = new Array(1);");
                out.println("			selItems[0] = name;");
                out.println("			document.getElementById(\"selectedObjs\").value = pack(selItems);");
                out.println("			document.getElementById(\"nextState\").value = \"CfgResourceProperties\";");
                out.println("			hideNavigationButtonFrame();");
                out.println("			document." + this.form + ".submit();");
                out.println("		}");
                out.println("	</script>");
                
                out.println("");
                out.println("");
                out.println("	<div class=\"margintop3\">");
                
                for (int j = 0; j < nodes.length; j++)
                {
                    ClusterObject cobj = nodes[j];
                    
                    if (cobj != null)
                    {
                        // Get the type of this object,
                        String type = cobj.getType();
                        if (type != null && type.equalsIgnoreCase("node"))
                        {
                            // Get the node's alt title or attribute.  At this
                            // point we are using the same message.
                            String nodeAltAttr = cobj.getNodeAltText();
                            
                            // Get the node's icon, depending on whether all
                            // nodes fit in one row.
                            String nodeIconName = cobj.getNodeIcon((nodes.length <= maxRowNodes), true);
                            
                            // Get the node name.
                            String nodeName = cobj.getName();
                        
                            out.println("		<table style=\"display:inline\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >");
                            out.println("			<tr>");
                            out.println("				<td nowrap >");
                            out.println("					<a title=\"" + nodeAltAttr + "\" href=\"#\">");                
                            out.println("						<img src=\"" + request.getContextPath() + nodeIconName +"\" border=\"0\" onClick=\"editNode('" + nodeName + "')\" />");
                            out.println("					</a>");
                            out.println("				</td>");
                            out.println("			</tr>");
                            out.println("			<tr>");
                            out.println("				<td nowrap >");
                            out.println("					<a title=\"" + nodeAltAttr + "\" href=\"#\" onClick=\"editNode('" +nodeName +"')\" >");                
                            out.println("						<label>" + nodeName + "</label>");
                            out.println("					</a>");
                            out.println("				</td>");
                            out.println("			</tr>");
                            out.println("		</table>");
                        }
                    }
                }
            
                out.println("	</div>");
            }
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        
        // This wrapper does not contribute to the responses, pretend we
        // didn't exist.
        return TagSupport.SKIP_BODY;
    }

    /**
     * Called when its time to finish the tag.  Do nothing.
     */
    public int doEndTag()
    {        
        return TagSupport.EVAL_PAGE;
    }
    
    /**
     * This method will place the cluster nodes in an array of
     * ClusterObjects sorted by their node numbers.
     * @param objs array list of clusterobjects.
     * @return a sorted array of ClusterObjects, or null if the list
     * is null or empty.
     */
    private ClusterObject[] sortClusterNodes(ArrayList<ClusterObject> objs)
    {
         ClusterObject[] arr = null;
        
         if (objs != null && objs.size() > 0)
         {
             // Transfer to an array for sorting handling.
             arr = (ClusterObject[])objs.toArray(new ClusterObject[0]);
        
             try
             {
                 Arrays.sort(arr, new NodeNameSort());
             }
             catch (ClassCastException e) {};
         }
        
        return arr;
    }
    
    /**
     * Comparator objects must implement a compare method that returns positive, 
     * negative or 0 values as desired by java.util sort routines. Compare 2 nodes
     * and dictate the ordering via our return values.
     */
    class NodeNameSort implements Comparator
    {
        Collator collator = null;

        public NodeNameSort()
        {
            this.collator = Collator.getInstance();

        }
       
        /**
         * Compare the 2 node objects based upon their node numbers.
         */
          public int compare(Object obj1, Object obj2)
        {
              boolean doNodeNumberSorting = true;
            
              if (doNodeNumberSorting)
                  return this.compareNodeNumbers(obj1, obj2);
            else
                return this.compareNodeNames(obj1, obj2);

        }
        
        /**
         * Sort based on the node number.  Node numbers that cannot be
         * parsed sort last.
         */
        public int compareNodeNumbers(Object obj1, Object obj2)
        {
            int retVal = -1; 
            
            ClusterObject co1 = (ClusterObject)obj1;
            ClusterObject co2 = (ClusterObject)obj2;        
        
            int node1 = parseNodeNumber(co1);
            int node2 = parseNodeNumber(co2);
            if (node1 > node2)
                retVal = 1;
            else if (node1 < node2)
                retVal = -1;
            else
                retVal = 0;
        
            return retVal;
        }
        
        /**
         * Compare 2 ClusterObject objects.  These should be nodes. Take into account whether they 
         * are the master node, if they are that one will sort first.
         */
        public int compareNodeNames(Object obj1, Object obj2)
        {
            int retVal = -1;

            ClusterObject co1 = (ClusterObject)obj1;
            ClusterObject co2 = (ClusterObject)obj2;

            // Master will always be less than non-master, so it shows up
            // higher in the list. Otherwise compare by name.
            boolean isMaster1 = co1.getIsMasterNode();
            boolean isMaster2 = co2.getIsMasterNode();
            if (isMaster1)
                retVal = -1;
            else if (isMaster2)
                retVal = 1;
            else
                retVal = this.compareString(co1.getName(), co2.getName());

            return(retVal);
        }

        /**
         * Compare 2 strings, honoring locale.
         * @param s1 one string to compare
         * @param s2 second string to compare.
         * @return an integer indicating whether s1 is less than, equal to or greater than s2
         */
        private int compareString(String s1, String s2) {return collator.compare(s1,s2); }

        /**
         * Parse the node number of a node, or Integer.MAX_VALUE if it cannot be parsed.
         */
        private int parseNodeNumber(ClusterObject co)
        {
            try
            {
                return Integer.parseInt(co.getNodeNumber());
            }
            catch (Exception e)
            {
                return Integer.MAX_VALUE;
            }
        }
    }
}
