package com.novell.ncs.managelib;

import java.util.Comparator;

// Comparator for sorting scripts based on their order
//

class BCCNsmiScriptComparator implements Comparator
{
	public int compare(Object arg0, Object arg1)
	{
		// Scripts sort in ascending order, and equal orders compare as 0.
		return (((BCCNsmiScript)arg0).GetOrder() - 
			((BCCNsmiScript)arg1).GetOrder());
	}
}
