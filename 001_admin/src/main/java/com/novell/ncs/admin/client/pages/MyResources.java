/*
 * Builds a client-side page that lists the user's favorite cluster resources in a grid inside one
 * resizable portlet. The Add, Remove and Refresh menu items call the cluster service and change
 * the shared list store directly instead of reloading it. onModuleLoad must run first. It installs
 * the state provider and then builds the portal, menu bar, content panel, selection model, column
 * model, loader, store and grid in that order, because each step reads fields set by the steps
 * before it. The loader fetches the favorites over RPC. When the store receives them, each row
 * asks the service for its live status, and the answer is written onto the BeanModel so the row
 * redraws.
 */
package com.novell.ncs.admin.client.pages;

import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.data.BaseListLoader;
import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.data.BeanModelLookup;
import com.extjs.gxt.ui.client.data.BeanModelReader;
import com.extjs.gxt.ui.client.data.ListLoadResult;
import com.extjs.gxt.ui.client.data.LoadEvent;
import com.extjs.gxt.ui.client.data.RpcProxy;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.GridEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.MessageBoxEvent;
import com.extjs.gxt.ui.client.event.SelectionChangedEvent;
import com.extjs.gxt.ui.client.event.SelectionChangedListener;
import com.extjs.gxt.ui.client.fx.Resizable;
import com.extjs.gxt.ui.client.state.StateManager;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Info;
import com.extjs.gxt.ui.client.widget.custom.Portal;
import com.extjs.gxt.ui.client.widget.custom.Portlet;
import com.extjs.gxt.ui.client.widget.grid.CheckBoxSelectionModel;
import com.extjs.gxt.ui.client.widget.grid.ColumnConfig;
import com.extjs.gxt.ui.client.widget.grid.ColumnData;
import com.extjs.gxt.ui.client.widget.grid.ColumnModel;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.grid.GridCellRenderer;
import com.extjs.gxt.ui.client.widget.grid.filters.GridFilters;
import com.extjs.gxt.ui.client.widget.grid.filters.StringFilter;
import com.extjs.gxt.ui.client.widget.layout.FitLayout;
import com.extjs.gxt.ui.client.widget.menu.Menu;
import com.extjs.gxt.ui.client.widget.menu.MenuBar;
import com.extjs.gxt.ui.client.widget.menu.MenuBarItem;
import com.extjs.gxt.ui.client.widget.tips.QuickTip;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.rpc.StatusCodeException;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.RootPanel;
import com.novell.ncs.admin.client.services.ClusterService;
import com.novell.ncs.admin.client.services.ClusterServiceAsync;
import com.novell.ncs.admin.client.utils.ColumnUtils;
import com.novell.ncs.admin.client.utils.ErrorUtils;
import com.novell.ncs.admin.client.utils.IconUtils;
import com.novell.ncs.admin.client.utils.NcsStateProvider;
import com.novell.ncs.admin.client.utils.UrlUtils;
import com.novell.ncs.admin.client.widgets.ErrorPanel;
import com.novell.ncs.admin.client.widgets.NcsMessageBox;
import com.novell.ncs.admin.client.widgets.ObjectBrowser;
import com.novell.ncs.admin.shared.model.Resource;
import com.novell.ncs.admin.shared.model.ResourceStatus;
import com.novell.ncs.admin.shared.resources.NCSStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Page controller. MyResourcesGrid and MyResourcesGridView read its package-private selModel,
 * filters, columnModel and strings fields, so these must be set before initGrid runs.
 */
public class MyResources {

   /**
    * Single RPC proxy used for every server call on this page. Its entry point is set in the
    * constructor, so calls made after construction go to the "ncs.ClusterService" URL built by
    * UrlUtils.
    */
   private ClusterServiceAsync clusterService = (ClusterServiceAsync) GWT
         .create(ClusterService.class);

   private RootPanel portalPanel;
   private Portal portal;
   private Portlet portlet;
   private ContentPanel contentPanel;

   private MenuBar menuBar;
   /**
    * Package-private because MyResourcesGrid registers it both as a plugin and as the grid's
    * selection model.
    */
   CheckBoxSelectionModel<BeanModel> selModel;
   GridFilters filters;
   ColumnModel columnModel;
   private QuickTip quickTip;
   private Grid<BeanModel> grid;
   private ListStore<BeanModel> listStore;
   private BaseListLoader<ListLoadResult<BeanModel>> loader;
   private MenuBarItem addMenuBarItem;
   private MenuBarItem removeMenuBarItem;
   private MenuBarItem refreshMenuBarItem;

   /**
    * Created on the first Add click and reused for later clicks.
    */
   private ObjectBrowser objectBrowser;

   private NcsStateProvider stateProvider;

   public MyResources() {
      ((ServiceDefTarget) clusterService).setServiceEntryPoint(UrlUtils
            .getRpcServiceUrl("ncs.ClusterService"));
   }

   /**
    * Field initializers run before the constructor body, so the message bundle is ready for every
    * init method and for MyResourcesGridView's empty-grid text.
    */
   NCSStrings strings = NCSStrings.instance;

   /**
    * Entry point. Page settings are loaded and the state provider is installed before any stateful
    * widget is built, so the grid can later apply the saved column order.
    */
   public void onModuleLoad() {

      // The host page must contain an element with id "myResourcesPortal". The portlet's initial
      // height and the portal's width are both read from this element.
      portalPanel = RootPanel.get("myResourcesPortal");

      // Initialize and load state settings
      stateProvider = new NcsStateProvider("MyResources.stateSettings",
            clusterService);
      stateProvider.loadFromPage();
      StateManager.get().setProvider(stateProvider);

      // Build the main page
      initPortal();
      // The init calls depend on each other's fields: the content panel needs menuBar and the
      // portlet, the column model needs selModel, the store needs the loader, and the grid needs
      // the store, column model, selModel and filters.
      initMenuButtons();
      initContentPanel();
      initSelectionModel();
      initColumnModel();
      initLoader();
      initListStore();
      initGrid();

      // Populate the resource list
      portlet.layout();
      // Loading fills the store, and the store's onLoad override then starts one status request
      // per resource.
      loader.load();

   }

   /**
    * Clears any placeholder markup in the host element, then attaches a one-column portal that
    * holds the single portlet.
    */
   private void initPortal() {

      // Set up the portal panel
      portalPanel.getElement().setInnerHTML("");
      portalPanel.add(portal = new Portal(1) {
         {
            setBorders(false);
            setSpacing(0);
            setMonitorWindowResize(true);
            setAdjustForScroll(false);
            setStyleAttribute("backgroundColor", "white");
            // A width of 1d gives the only column the full portal width.
            setColumnWidth(0, 1d);

            add(portlet = new Portlet() {
               {
                  setId("myResourcesPortlet");
                  addStyleName("ncsPortlet");
                  addStyleName("greenPanelHeader");
                  setHeading(strings.myResourcesPageTitle());
                  setCollapsible(false);
                  setAnimCollapse(true);
                  setBorders(false);
                  setFrame(false);
                  setPinned(true);
                  // The starting height comes from the host element's current pixel height.
                  setHeight(portalPanel.getOffsetHeight());
                  setLayout(new FitLayout());
               }
            }, 0);

            // Allow portlet to be resized in the vertical direction
            new Resizable(portlet, "s") {
               @Override
               protected void onComponentResize() {
                  super.onComponentResize();
                  String portletHeight = String.valueOf(portlet.getHeight());
                  clusterService.setUserSetting("MyResources.portletHeight",
                        portletHeight, new AsyncCallback<Void>() {
                           public void onFailure(Throwable e) {
                              Info.display(
                                    strings.infoTitle(),
                                    strings.errorCantSaveSetting("MyResources.portletHeight"));
                           }

                           public void onSuccess(Void v) {
                           }
                        });
               }
            };
         }

         // The portal is re-sized on window resize because it is sized in pixels and would not
         // follow its container otherwise.
         @Override
         protected void onWindowResize(int width, int height) {
            // Keep the portal as wide as its container panel
            setWidth(portalPanel.getOffsetWidth());
         }
      });
   }

   /**
    * Each of the three items has an empty Menu. The toggle and expand overrides below turn
    * empty-menu items into plain buttons.
    */
   private void initMenuButtons() {

      menuBar = new MenuBar() {
         {
            addStyleName("ncsMenuBar");
            add(addMenuBarItem = new MenuBarItem(strings.menuAdd(), new Menu()) {
               @Override
               public void onComponentEvent(ComponentEvent ce) {
                  if (objectBrowser == null)
                     objectBrowser = new ObjectBrowser();
                  // The browser is limited to the two resource object classes. Each chosen DN is
                  // added by its own addFavoriteResource call, so selecting three objects sends
                  // three RPCs and opens three progress dialogs.
                  objectBrowser.show(new ObjectBrowser.ObjectBrowserCallback() {
                     @Override
                     public void onObjectsSelected(String[] dns) {
                        for (String dn : dns) {
                           addFavoriteResource(dn);
                        }
                     }
                  }, "NCS:Cluster Resource", "NCS:Volume Resource");
               }
            });
            add(removeMenuBarItem = new MenuBarItem(strings.menuRemove(),
                  new Menu()) {
               {
                  // Remove and Refresh start disabled. The selection listener enables them once at
                  // least one row is checked.
                  setEnabled(false);
               }

               @Override
               public void onComponentEvent(ComponentEvent ce) {
                  // removeFavoriteResources reads the current selection, so it must run before
                  // deselectAll clears it.
                  removeFavoriteResources();
                  selModel.deselectAll();
               }
            });
            add(refreshMenuBarItem = new MenuBarItem(strings.menuRefresh(),
                  new Menu()) {
               {
                  setEnabled(false);
               }

               @Override
               public void onComponentEvent(ComponentEvent ce) {
                  // Update the info from the master node for the selected
                  // resources
                  List<BeanModel> models = grid.getSelectionModel()
                        .getSelectedItems();
                  if (models != null && models.size() > 0) {
                     for (BeanModel model : models) {
                        // Each selected row gets its own status request. The row shows the pending
                        // icon until that request answers.
                        updateWithInfoFromMasterNode(model);
                     }
                  }
                  selModel.deselectAll();
               }
            });
         }

         @Override
         public void toggle(MenuBarItem item) {
            // Items without menu entries act as plain buttons
            if (item.getMenu().getItemCount() == 0)
               item.onComponentEvent(null);
            else
               super.toggle(item);
         }

         @Override
         protected void expand(MenuBarItem item, boolean fromKey) {
            // Prevents an empty drop-down from opening when an item is reached by key or hover.
            if (item.getMenu().getItemCount() == 0)
               return;
            super.expand(item, fromKey);
         }
      };
   }

   /**
    * The menu bar sits above the grid as the top component. FitLayout makes the panel's one child
    * fill it, whether that child is the grid or the error panel that replaces it.
    */
   private void initContentPanel() {

      contentPanel = new ContentPanel() {
         {
            setId("myResourcesContentPanel");
            addStyleName("listGridPanel");
            setScrollMode(Style.Scroll.AUTOX);
            setHeaderVisible(false);
            setBorders(false);
            setBodyBorder(false);
            setLayout(new FitLayout());
            setTopComponent(menuBar);
         }
      };
      portlet.add(contentPanel);
   }

   private void initSelectionModel() {

      // Check-box selection with multiple rows allowed. It also supplies the leading checkbox
      // column used in initColumnModel.
      selModel = new CheckBoxSelectionModel<BeanModel>() {
         {
            setSelectionMode(Style.SelectionMode.MULTI);
            addSelectionChangedListener(new SelectionChangedListener<BeanModel>() {
               @Override
               public void selectionChanged(
                     SelectionChangedEvent<BeanModel> se) {

                  // Enable Remove and Refresh buttons if a row is selected
                  List<BeanModel> selectedModels = se.getSelection();
                  // rowSelected is true for one or more rows. For example, the deselectAll after
                  // Remove or Refresh brings the size to 0, which disables both buttons again.
                  boolean rowSelected = selectedModels.size() > 0;
                  @SuppressWarnings("unused")
                  boolean singleRowSelected = selectedModels.size() == 1;
                  removeMenuBarItem.setEnabled(rowSelected);
                  refreshMenuBarItem.setEnabled(rowSelected);
               }
            });
         }

         @Override
         protected void handleMouseClick(GridEvent<BeanModel> e) {
            // This override ensures checked rows are unchecked only if the
            // check box itself is clicked
            if (e.getTarget().getClassName().equals("x-grid3-row-checker")) {
               // Only clicks on the checker element reach the base handler. Clicking elsewhere in
               // a row, such as on a name link, leaves the checked rows as they are.
               super.handleMouseClick(e);
            }
         }

         @Override
         protected void handleMouseDown(GridEvent<BeanModel> ge) {
            // This override ensures a row is checked only if user clicked it
            // with the left mouse button
            if (ge.getEvent().getButton() == Event.BUTTON_LEFT) {
               // A row is checked only by a left-button press on its checker element. Right-clicks
               // and presses on other cells do not change the selection.
               if (ge.getTarget().getClassName().equals("x-grid3-row-checker"))
                  super.handleMouseDown(ge);
            }
         }
      };
   }

   // Contains information about which columns should be displayed in the grid
   // as well as their look and behavior
   private void initColumnModel() {

      // Grid filters
      filters = new GridFilters() {
         {
            // Local filtering works on rows already in the store without calling the loader again.
            // Each filter is keyed by the model property of the same name.
            setLocal(true);
            addFilter(new StringFilter("name"));
            addFilter(new StringFilter("clusterName"));
            addFilter(new StringFilter("distinguishedName"));
         }
      };

      // Column models
      final ArrayList<ColumnConfig> cc = new ArrayList<ColumnConfig>() {
         {
            // The checkbox column comes first. This requires selModel to be built before this
            // method runs.
            add(selModel.getColumn());
            add(new ColumnConfig() {
               {
                  setId("state");
                  setWidth(50);
                  setHeader(strings.columnTitleStatus());
                  // The status cell is driven by the model's "fetchingDetails" flag and "status"
                  // object, which are both set in updateWithInfoFromMasterNode.
                  setAlignment(Style.HorizontalAlignment.CENTER);

                  setRenderer(new GridCellRenderer<BeanModel>() {
                     @Override
                     public Object render(BeanModel model, String prop,
                           ColumnData config, int rowIndex, int colIndex,
                           ListStore<BeanModel> store, Grid<BeanModel> grid) {

                        // Show a pending icon if the status info is still
                        // being requested
                        if (Boolean.TRUE.equals(model.get("fetchingDetails")))
                           return "<div class='gridStatusIcon statusPending' />";

                        // Use the resource's state to determine which icon
                        // class to show
                        ResourceStatus status = model.get("status");
                        // The cell stays empty until the first status answer arrives.
                        if (status == null)
                           return null;
                        String iconClass = IconUtils.getStateIconClassName(status
                              .getState());
                        // A state with no icon mapping leaves the cell empty. Otherwise the state
                        // text is HTML-escaped into a qtip attribute that the grid's QuickTip
                        // shows on hover. A null text appears as the word "null".
                        if (iconClass == null)
                           return null;

                        // The state's description is then added as a tooltip
                        return "<div qtip='"
                              + SafeHtmlUtils.htmlEscape(String.valueOf(status.getStateText()))
                              + "' class='gridStatusIcon " + iconClass + "' />";
                     }
                  });
               }
            });
            add(new ColumnConfig() {
               {
                  setId("name");
                  setHeader(strings.columnTitleName());

                  // The renderer returns an Anchor widget, not a string, so the cell is a
                  // clickable link.
                  setRenderer(new GridCellRenderer<BeanModel>() {
                     @Override
                     public Object render(BeanModel model, String prop,
                           ColumnData config, int rowIndex, int colIndex,
                           ListStore<BeanModel> store, Grid<BeanModel> grid) {

                        // Pick the icon for the resource type
                        final Resource resource = model.getBean();
                        String iconClass = IconUtils.getResourceIconClass(resource
                              .getType());

                        // The resource name is a link which will navigate the
                        // user to the resource's page
                        Anchor a = new Anchor();
                        a.setStyleName("objectLink");
                        // The resource name is escaped. The icon class comes from IconUtils and is
                        // inserted as is.
                        a.setHTML("<div class='ncsIcon " + iconClass + "'></div>"
                              + SafeHtmlUtils.htmlEscape(resource.getName()));

                        a.addClickHandler(new ClickHandler() {
                           @Override
                           public void onClick(ClickEvent event) {
                              // The progress box stays open while the browser navigates to the
                              // resource's page; nothing closes it here.
                              NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());
                              Window.Location.assign(UrlUtils.getClusterItemPageUrl(
                                    resource.getClusterDN(), resource.getName()));
                           }
                        });

                        // Return the Anchor as the column cell's HTML
                        return a;
                     }
                  });
               }
            });
            add(new ColumnConfig() {
               {
                  setId("distinguishedName");
                  setHeader(strings.columnTitleDistinguishedName());
                  // Hidden by default but still in the column model, so the user can show it, and
                  // the distinguishedName filter has a column to attach to.
                  setHidden(true);
               }
            });
            add(new ColumnConfig() {
               {
                  setId("clusterName");
                  setHeader(strings.columnTitleCluster());

                  setRenderer(new GridCellRenderer<BeanModel>() {
                     @Override
                     public Object render(BeanModel model, String prop,
                           ColumnData config, int rowIndex, int colIndex,
                           ListStore<BeanModel> store, Grid<BeanModel> grid) {

                        final Resource resource = model.getBean();

                        // Create link to cluster page
                        Anchor a = new Anchor();
                        a.setStyleName("objectLink");
                        // Same link pattern as the name column, but it leads to the cluster page,
                        // built from the resource's cluster DN.
                        a.setHTML("<div class='ncsIcon clusterIcon'></div>"
                              + SafeHtmlUtils.htmlEscape(resource.getClusterName()));

                        a.addClickHandler(new ClickHandler() {
                           @Override
                           public void onClick(ClickEvent event) {
                              NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());
                              Window.Location.assign(UrlUtils
                                    .getClusterPageUrl(resource.getClusterDN()));
                           }
                        });

                        return a;
                     }
                  });
               }
            });
            add(new ColumnConfig() {
               {
                  setId("lives");
                  setWidth(50);
                  setHeader(strings.columnTitleLives());
                  setAlignment(Style.HorizontalAlignment.CENTER);

                  setRenderer(new GridCellRenderer<BeanModel>() {
                     @Override
                     public Object render(BeanModel model, String prop,
                           ColumnData config, int rowIndex, int colIndex,
                           ListStore<BeanModel> store, Grid<BeanModel> grid) {
                        // Don't show a lives value if there is none
                        if (model.get("upSinceDate") == null)
                           return "";
                        // Otherwise the raw value stored under "lives" is shown.
                        return model.get(prop);
                     }
                  });
               }
            });
            add(new ColumnConfig() {
               {
                  setId("upSinceDate");
                  setWidth(120);
                  setHeader(strings.columnTitleUpSince());
                  // Formats the Date stored under "upSinceDate" with the locale's short date-time
                  // pattern.
                  setDateTimeFormat(DateTimeFormat
                        .getFormat(DateTimeFormat.PredefinedFormat.DATE_TIME_SHORT));
               }
            });
            add(new ColumnConfig() {
               {
                  setId("bccEnabled");
                  setWidth(50);
                  setHeader(strings.columnTitleBcc());
                  setAlignment(Style.HorizontalAlignment.CENTER);

                  setRenderer(new GridCellRenderer<BeanModel>() {
                     @Override
                     public Object render(BeanModel model, String prop,
                           ColumnData config, int rowIndex, int colIndex,
                           ListStore<BeanModel> store, Grid<BeanModel> grid) {
                        final Resource resource = model.getBean();
                        // Reads the flag from the wrapped Resource bean rather than a model
                        // property, so it is known as soon as the list loads.
                        return resource.isBccEnabled() ? "<div class=\"checkIcon\"></div>"
                              : "";
                     }
                  });
               }
            });
         }
      };

      // The column model overrides moveColumn() in order to keep track of the
      // order in which the user has moved columns, so the order can be
      // persisted.
      columnModel = new ColumnModel(cc) {
         @Override
         public void moveColumn(int oldIndex, int newIndex) {
            // The base class reorders first, so configs is already in the new order. That order is
            // then serialized into the grid state under "columnOrder", the same key
            // MyResourcesGrid.doApplyStoreState reads back. This runs only on a user drag, after
            // the grid field has been set.
            super.moveColumn(oldIndex, newIndex);

            // Save the new column order in the grid's state
            String columnOrder = ColumnUtils.getColumnOrder(configs);
            grid.getState().put("columnOrder", columnOrder);
            grid.saveState();
         }
      };
   }

   // The loader retrieves the list of favorite resources from the server
   private void initLoader() {

      // loadConfig is ignored: every load fetches the whole favorites list at once, with no paging
      // or sorting on the server.
      RpcProxy<ArrayList<Resource>> proxy = new RpcProxy<ArrayList<Resource>>() {
         @Override
         protected void load(Object loadConfig,
               AsyncCallback<ArrayList<Resource>> callback) {
            clusterService.getFavoriteResources(callback);
         }
      };

      // BeanModelReader wraps each Resource in a BeanModel, so columns and filters can read bean
      // properties by name, and model.getBean() returns the original Resource.
      loader = new BaseListLoader<ListLoadResult<BeanModel>>(proxy,
            new BeanModelReader());
   }

   // The store is bound to the loader which loads the data
   private void initListStore() {

      listStore = new ListStore<BeanModel>(loader) {
         @Override
         protected void onLoad(LoadEvent loadEvent) {
            // The base onLoad must fill the store first. Then each loaded model gets its own
            // status request, so N favorites send N concurrent RPCs.
            super.onLoad(loadEvent);

            // Contact the master node for each resource to get additional info
            // such as state and lives
            for (BeanModel model : getModels())
               updateWithInfoFromMasterNode(model);
         }

         @Override
         protected void onLoadException(LoadEvent le) {
            // On a load failure the grid is swapped out for an error panel. "Try again" puts the
            // same grid back and reloads, and another failure shows a fresh error panel.
            contentPanel.removeAll();
            final ErrorPanel errorPanel = new ErrorPanel(
                  strings.errorLoadingData(), strings.errorCantLoadData(),
                  le.exception) {
               @Override
               public void onTryAgainLinkClicked(ClickEvent e) {
                  contentPanel.removeAll();
                  contentPanel.add(grid);
                  contentPanel.layout();
                  loader.load();
               }
            };
            contentPanel.add(errorPanel);
            contentPanel.layout();
         }
      };
   }

   // Build the grid. The grid is responsible for layout and user interaction.
   private void initGrid() {

      // Needs listStore, columnModel, selModel and filters, which is why it is built last.
      grid = new MyResourcesGrid(MyResources.this, listStore, columnModel);

      // The QuickTip reads the qtip attributes that the status column writes.
      quickTip = new QuickTip(grid);

      contentPanel.add(grid);
   }

   private void addFavoriteResource(String dn) {
      // A null DN is skipped without a dialog or server call.
      if (dn != null) {
         final NcsMessageBox progressDialog = NcsMessageBox.showProgress(
               strings.progressTitle(), strings.progressUpdating());
         clusterService.addFavoriteResource(dn, new AsyncCallback<Resource>() {
            @Override
            public void onFailure(final Throwable caught) {
               progressDialog.close();
               // On failure the user is asked whether to see details. Only the "yes" button shows
               // the stack trace.
               NcsMessageBox.confirm(strings.confirmTitle(),
                     strings.errorCantSaveChanges(), new Listener<MessageBoxEvent>() {
                        @Override
                        public void handleEvent(MessageBoxEvent be) {
                           if ("yes".equals(be.getButtonClicked().getItemId())) {
                              ErrorUtils.showStackTrace(caught);
                           }
                        }
                     });
            }

            @Override
            public void onSuccess(Resource resource) {
               // Rows are matched by distinguished name. If the server returns a resource already
               // in the list, an Info message appears instead of a second row. A new row is added
               // and then gets its own status request.
               BeanModel model = grid.getStore().findModel(
                     "distinguishedName", resource.getDistinguishedName());
               if (model == null) {
                  model = BeanModelLookup.get().getFactory(Resource.class)
                        .createModel(resource);
                  grid.getStore().add(model);
                  updateWithInfoFromMasterNode(model);
               } else {
                  Info.display(
                        strings.infoTitle(),
                        strings.infoResourceAlreadyInList(resource.getDistinguishedName()));
               }
               // Closed in both branches; the failure path closes the dialog before confirming.
               progressDialog.close();
            }
         });
      }
   }

   private void removeFavoriteResources() {
      List<BeanModel> models = grid.getSelectionModel().getSelectedItems();
      // Each selected model gets its own progress dialog and RPC. A row leaves the store only
      // after the server confirms. On failure the row stays and an Info message names its DN.
      if (models != null && models.size() > 0) {
         for (final BeanModel model : models) {
            final NcsMessageBox progressDialog = NcsMessageBox.showProgress(
                  strings.progressTitle(), strings.progressUpdating());
            final Resource resource = (Resource) model.getBean();
            clusterService.removeFavoriteResource(
                  resource.getDistinguishedName(), new AsyncCallback<Void>() {

                     @Override
                     public void onFailure(Throwable e) {
                        Info.display(
                              strings.errorTitle(),
                              strings.errorCantRemoveResource(resource.getDistinguishedName()));
                        progressDialog.close();
                     }

                     @Override
                     public void onSuccess(Void arg0) {
                        grid.getStore().remove(model);
                        progressDialog.close();
                     }

                  });
         }
      }
   }

   /**
    * The "fetchingDetails" flag is set and the row redrawn before the request, so the status
    * column shows the pending icon while it waits. The request is addressed by the resource's
    * cluster IP and resource name.
    */
   private void updateWithInfoFromMasterNode(final BeanModel model) {
      Resource resource = model.getBean();
      model.set("fetchingDetails", true);
      grid.getStore().update(model);
      clusterService.getResourceStatus(resource.getClusterIP(),
            resource.getName(), new AsyncCallback<ResourceStatus>() {
               @Override
               public void onFailure(Throwable e) {
                  // A failure becomes an UNKNOWN status whose text is the tooltip. An HTTP 500
                  // gets the generic "can't get status" message, and any other error shows its own
                  // message.
                  ResourceStatus status = new ResourceStatus();
                  status.setState(ResourceStatus.State.UNKNOWN);
                  status.setStateText(e instanceof StatusCodeException
                        && ((StatusCodeException) e).getStatusCode() == 500 ? strings.errorCantGetStatusInfo()
                        : e.getMessage());
                  model.set("status", status);
                  model.set("fetchingDetails", false);
                  // Clearing the flag and calling update makes the row redraw with the UNKNOWN
                  // icon instead of the pending one.
                  grid.getStore().update(model);
               }

               @Override
               public void onSuccess(ResourceStatus status) {
                  model.set("fetchingDetails", false);
                  // A null answer only clears the pending flag. Any earlier status, lives and
                  // up-since values stay on the row.
                  if (status != null) {
                     model.set("status", status);
                     // "state" holds only the text. The status column renderer reads the "status"
                     // object, not this property.
                     model.set("state", status.getStateText());
                     model.set("lives", status.getLives());
                     model.set("upSinceDate", status.getUpSince());
                  }
                  grid.getStore().update(model);
               }
            });
   }
}
