/*
 * Grid view that stretches columns to fill the visible width while keeping five columns at their
 * configured widths.
 */
package com.novell.ncs.admin.client.pages;

import com.extjs.gxt.ui.client.widget.grid.GridView;

class MyClustersGridView extends GridView
{
	final MyClustersGrid grid;

	MyClustersGridView(MyClustersGrid grid)
	{
		super();
		this.grid = grid;
		grid.setId("myClustersGridView");
		setAutoFill(true);
		setForceFit(true);
		setEmptyText(grid.clusters.strings.gridEmptyClusterList());
	}

	@Override
	protected void fitColumns(boolean preventRefresh, boolean onlyExpand, int visibleWidth)
	{
		// These columns are marked fixed only while fitting runs, so the extra width goes to the
		// other columns; afterwards they are released so they are not fixed at other times.
		String[] fixedColumnIds = new String[]{"status", "ipAddress", "nodes", "epoch", "bccEnabled"};
		setFixed(fixedColumnIds, true);
		super.fitColumns(preventRefresh, onlyExpand, visibleWidth);
		setFixed(fixedColumnIds, false);
	}

	private void setFixed(String[] fixedColumnIds, boolean fixed)
	{
		for (String columnId : fixedColumnIds)
		{
			cm.getColumnById(columnId).setFixed(fixed);
		}
	}
}
