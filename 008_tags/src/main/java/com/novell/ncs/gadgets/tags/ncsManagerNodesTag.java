/*
 * Renders the cluster's nodes as a row of clickable icons with name labels, plus an editNode
 * script that submits the chosen node name. doStartTag reads the NCSSession stored in the
 * "ncsSession" request attribute and takes its node list. sortClusterNodes puts the master node
 * first and the rest in locale name order using the inner NodeNameSort comparator. Each node entry
 * writes a small inline table whose icon and label both call editNode, which submits the form
 * named by the form attribute.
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

/**
 * 
 * This is a tag which displays the cluster nodes.
 * 
 *
 */
public class ncsManagerNodesTag extends TagSupport
{
	private static final long serialVersionUID = -5433070220301122950L;
	
    /**
     * Name of the page form that editNode submits; setForm must set it before doStartTag writes
     * the script.
     */
    String	 form = "";
    NCSSession ncsSession = null;
    // Above this many nodes, the small icons are used.
	final int maxRowNodes = 10;
	
    public String getForm() 
    {
        return form;
    }

    public void setForm(String form) 
    {
        this.form = form;
    }

    public int doStartTag() throws JspException 
    {
        JspWriter out = pageContext.getOut();
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
        // The session must already be stored under the request attribute "ncsSession", because the
        // node list is read from it straight away.
        ncsSession = (NCSSession)pageContext.getRequest().getAttribute("ncsSession");	       
        ArrayList nodeList = ncsSession.getClusterNodeList();
        // Null when the node list is null or empty, and then the whole output block is skipped, so
        // the tag writes nothing.
        ClusterObject[] allNodes = sortClusterNodes( nodeList );
        
        try
        {
        	if( allNodes != null )
        	{
        		out.println("\t<script language=\"JavaScript\">");
        		out.println("");
        		out.println("\t\t// This function will edit a node whose link was clicked.");
        		// editNode packs the single clicked name into selectedObjs, sets nextState to
        		// CfgResourceProperties and submits the form.
        		out.println("\t\tfunction editNode(name)");
        		out.println("\t\t{");
        		out.println("\t\t\tvar selItems = new Array(1);");
        		out.println("\t\t\tselItems[0] = name;");
        		out.println("\t\t\tdocument.getElementById(\"selectedObjs\").value = pack(selItems);");
        		out.println("\t\t\tdocument.getElementById(\"nextState\").value = \"CfgResourceProperties\";");
        		out.println("\t\t\thideNavigationButtonFrame();");
        		out.println("\t\t\tdocument." + form + ".submit();");  
        		out.println("\t\t}");
        		out.println("\t</script>");
        		out.println("");
        		out.println("");
        		
        		// Show the nodes in a row with their icons,
        		// and the server name as an active link.
        		out.println("\t<div class=\"margintop3\">");

        		
        		for (int i=0; i<allNodes.length; i++)
        		{
        			ClusterObject obj = allNodes[i];
        			if( obj != null )
        			{
        				String type = obj.getType();
        				// Entries that are null or whose type is not "node" (any case) are skipped
        				// and produce no markup.
        				if ( (type != null) && (type.equalsIgnoreCase("node")) )
        				{
        					// Get the properties for this object.
        					String altType = obj.getNodeAltText();
        				
        					// Get the icon for this object.
        					boolean bShowIcons = (allNodes.length <= maxRowNodes);
        					boolean bShowMgmtServerIcon = true;
        					// The size test uses the whole array length, which counts skipped
        					// entries too; with 10 entries bShowIcons is true, and with 11 it is
        					// false.
        					String icon = obj.getNodeIcon(bShowIcons, bShowMgmtServerIcon);
        					
        					// Get the node name for this object.
        					String name = obj.getName();
        				
        					// Build the table elements (tr, td and nested table).
        					out.println("\t\t<table style=\"display:inline\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >");
        					out.println("\t\t\t<tr>");
        					out.println("\t\t\t\t<td nowrap >");
        					out.println("\t\t\t\t\t<a title=\""+altType+"\" href=\"#\">");
        					// The icon path is appended to the context path, so getNodeIcon's
        					// result is used as a path under the web application root.
        					out.println("\t\t\t\t\t\t<img src=\""+request.getContextPath()+icon+"\" border=\"0\" onClick=\"editNode('"+name+"')\" />");
        					out.println("\t\t\t\t\t</a>");
        					out.println("\t\t\t\t</td>");
        					out.println("\t\t\t</tr>");
        					out.println("\t\t\t<tr>");
        					out.println("\t\t\t\t<td nowrap >");
        					out.println("\t\t\t\t\t<a title=\""+altType+"\" href=\"#\" onClick=\"editNode('"+name+"')\" >");
        					out.println("\t\t\t\t\t\t<label>"+name+"</label>");
        					out.println("\t\t\t\t\t</a>");
        					out.println("\t\t\t\t</td>");
        					out.println("\t\t\t</tr>");
        					out.println("\t\t</table>");        				
        				}
        			}
        		}
        		out.println("\t</div>");
        	}
        } 
        catch (IOException e) 
        {
            // A write failure is only printed, and the tag still returns SKIP_BODY.
            e.printStackTrace();
        }
        return SKIP_BODY;
	}
		
	public int doEndTag() 
	{
		// Continue on with the JSP script
		return EVAL_PAGE;
	}
	
	private ClusterObject[] sortClusterNodes( ArrayList objList )
	{
    	ClusterObject[] allObjs = null;
    	
    	if( (objList != null) && (objList.size() > 0) )
    	{
    		allObjs = (ClusterObject[])objList.toArray(new ClusterObject[0]);
    		try
    		{
    			// A ClassCastException from the comparator's casts is caught, and the array is
    			// still returned unsorted or partly sorted.
    			Arrays.sort( allObjs, new NodeNameSort() );
    		}
    		catch( ClassCastException e )
    		{
    			// This can be safely ignored because our data doesn't have to be sorted.
    		}
    	}

    	return allObjs;
	}
	
    /**
     * Orders nodes with the master node first and all other nodes by collated name.
     */
    class NodeNameSort implements Comparator
    {
    	Collator collator = null;
    	public NodeNameSort() 
    	{
    		// Collator for the default locale, so names are ordered by locale rules rather than by
    		// raw character codes.
    		collator = Collator.getInstance();
    	}

    	public int compare(Object obj1, Object obj2)
    	{ 
    		// Assume objects are ClusterObjects
    		ClusterObject prop1 = (ClusterObject)obj1;
    		ClusterObject prop2 = (ClusterObject)obj2;

    		// Sort the master node first, then the other nodes in alpha order.
    		int compare = 0;
    		boolean isMaster1 = prop1.getIsMasterNode();
    		boolean isMaster2 = prop2.getIsMasterNode();

    		// Only the first argument is checked first: for (master "n2", "n1") the result is -1,
    		// and for ("n1", master "n2") it is 1.
    		if( isMaster1 )
    		{
    			compare = -1;
    		}
    		else if( isMaster2 )
    		{
    			compare = 1;
    		}
    		else
    		{
    			String name1 = prop1.getName();
    			String name2 = prop2.getName();
    			// Used only when neither node is master; for example, "nodeA" against "nodeB"
    			// gives a negative result.
    			compare = compareString(name1, name2);
    		}
   
    		return compare;
    	}

    	private int compareString(String object1, String object2)
    	{
    		int compare = collator.compare(object1, object2);
    		return compare;
    	}
    }
}
