/*
 * Turns a text listing of resources into data-table rows for a JSP. The input holds pairs of
 * lines, a resource name followed by a decimal bit mask, read one pair at a time by getNextRmeRow
 * until the input ends or a pair fails. Rows are sorted by name, ignoring case, and each becomes a
 * text cell followed by four checkbox cells, one per low bit of the mask.
 */
package com.novell.ncs.managelib;

import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.nss.nssGadgetLib.NSSCheckboxTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class NCSJspUtils
{
	// this private static class is only used by the buildRmeGroupData() method
	private static class RmeRow 
	{
		public String resourceName;
		/**
		 * Only bits 0x01, 0x02, 0x04 and 0x08 are shown, one per checkbox; higher bits are
		 * ignored.
		 */
		public int groupBitMask;
	}

	public static TableCell[][] buildRmeGroupData(String strValue)
	{
		if (strValue != null)
		{
			BufferedReader br = new BufferedReader(new StringReader(strValue));
						
			ArrayList rows = new ArrayList();
			RmeRow rmeRow = getNextRmeRow(br);
			
			while(rmeRow != null)
			{
				rows.add(rmeRow);
				rmeRow = getNextRmeRow(br);
			}
			
			Collections.sort(rows, 
					new Comparator()
					{
						public int compare(Object o1, Object o2)
						{
							return ((RmeRow)o1).resourceName.compareToIgnoreCase(((RmeRow)o2).resourceName);
						}
					});
			
			// Total number of checkboxes across the table, given to every checkbox cell together
			// with its running index.
			int rows_cols = 4 * rows.size();
			ArrayList data = new ArrayList(rows.size());
			int cntr = 0;

			for(Iterator iter = rows.iterator(); iter.hasNext(); )
			{
				RmeRow row = (RmeRow)iter.next();
				TableCell[] cells = new TableCell[5];
				cells[0] = new NSSTextTableCell(row.resourceName, row.resourceName);
				// cntr keeps counting across rows, so checkbox indexes run 0 to 4n-1; a mask of 5
				// shows checkboxes true, false, true, false.
				cells[1] = new NSSCheckboxTableCell((row.groupBitMask & 0x01) != 0 ? "true" : "false", cntr++, rows_cols);
				cells[2] = new NSSCheckboxTableCell((row.groupBitMask & 0x02) != 0 ? "true" : "false", cntr++, rows_cols);
				cells[3] = new NSSCheckboxTableCell((row.groupBitMask & 0x04) != 0 ? "true" : "false", cntr++, rows_cols);
				cells[4] = new NSSCheckboxTableCell((row.groupBitMask & 0x08) != 0 ? "true" : "false", cntr++, rows_cols);
				data.add(cells);
			}
			return (TableCell[][])data.toArray(new TableCell[data.size()][]);
		}
	
		// A null input gives an empty table rather than null.
		return new TableCell[0][0];
	}

	private static RmeRow getNextRmeRow(BufferedReader br)
	{
		try
		{
			RmeRow rmeRow = new RmeRow();
			rmeRow.resourceName = br.readLine();
			
			// A null name means the input is used up, which ends the reading loop in
			// buildRmeGroupData.
			if(rmeRow.resourceName == null) return null;
			
			String buff = br.readLine();
			if(buff == null) return null;
			// A non-numeric mask throws here; the catch returns null, which ends reading, so any
			// rows after a bad mask line are dropped.
			rmeRow.groupBitMask = Integer.parseInt(buff);
			return rmeRow;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

}
