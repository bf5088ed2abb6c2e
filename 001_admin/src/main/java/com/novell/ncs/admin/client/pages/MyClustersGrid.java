/*
 * Grid for the favourite-clusters page, wired to the page's checkbox selection model, filters and
 * column model, and drawn by a custom view. Because it is stateful, it restores the column order
 * that MyClusters saves on every column move.
 */
package com.novell.ncs.admin.client.pages;

import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.event.ColumnModelEvent;
import com.extjs.gxt.ui.client.event.Events;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.widget.grid.ColumnModel;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.novell.ncs.admin.client.utils.ColumnUtils;

import java.util.Map;

class MyClustersGrid extends Grid<BeanModel>
{
	final MyClusters clusters;

	MyClustersGrid(MyClusters clusters, ListStore<BeanModel> store, ColumnModel columnModel)
	{
		super(store, columnModel);
		this.clusters = clusters;
		setView(new MyClustersGridView(this));
		setId("myClustersGrid");
		setStateful(true);
		addPlugin(clusters.selModel);
		addPlugin(clusters.filters);
		setMonitorWindowResize(true);
		setSelectionModel(clusters.selModel);
		setLoadMask(true);
		setStyleAttribute("borderTop", "none");
		addStyleName("objectListGrid");
		setStripeRows(true);
		setColumnReordering(true);
		setBorders(false);
		setColumnLines(false);
	}

	@Override
	protected void doApplyStoreState(Map<String, Object> state)
	{
		super.doApplyStoreState(state);

		// A missing or empty order leaves the columns as built; otherwise the columns are
		// reordered and a ColumnMove event is fired so that listeners see the change.
		String columnOrder = (String)state.get("columnOrder");
		if (columnOrder != null && columnOrder.length() > 0)
		{
			ColumnUtils.setColumnOrder(clusters.columnModel.getColumns(), columnOrder);
			fireEvent(Events.ColumnMove, new ColumnModelEvent(clusters.columnModel));
		}
	}
}
