/*
 * Grid for the MyResources page that takes its selection model, filters and column model from the
 * owning page object and saves its state. When saved state is applied, it also restores a column
 * order that the page's column model stored under "columnOrder". Column fitting is handled by
 * MyResourcesGridView.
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

class MyResourcesGrid extends Grid<BeanModel> {

   final MyResources owner;

   MyResourcesGrid(MyResources owner, ListStore<BeanModel> ls, ColumnModel cm) {
      super(ls, cm);
      this.owner = owner;
      // Set right after super, so the custom view's fitColumns is in place before the grid is
      // rendered.
      setView(new MyResourcesGridView(this));
      setId("myResourcesGrid");
      setStateful(true);
      // The selection model must be added as a plugin so its checkbox column header and clicks are
      // wired to the grid.
      addPlugin(owner.selModel);
      addPlugin(owner.filters);
      setMonitorWindowResize(true);
      setSelectionModel(owner.selModel);
      setLoadMask(true);
      setStyleAttribute("borderTop", "none");
      addStyleName("objectListGrid");
      setStripeRows(true);
      setColumnReordering(true);
      setBorders(false);
      setColumnLines(false);
   }

   @Override
   protected void doApplyStoreState(Map<String, Object> state) {

      // If we find a column order setting, apply it now.
      super.doApplyStoreState(state);
      // Written by the column model's moveColumn override. A missing or empty value keeps the
      // default order.
      String columnOrder = (String) state.get("columnOrder");
      if (columnOrder != null && columnOrder.length() > 0) {
         ColumnUtils.setColumnOrder(owner.columnModel.getColumns(), columnOrder);
         // Firing ColumnMove makes the grid redraw with the restored order.
         fireEvent(Events.ColumnMove, new ColumnModelEvent(owner.columnModel));
      }
   }
}
