/*
 * Builds a browser page that lists the user's favorite cluster resources in a checkbox grid inside
 * a single-column portal portlet, and keeps each row's live status current. onModuleLoad sets up
 * state persistence and then builds the widgets in a fixed order, because each step reads fields
 * set by the one before it: the content panel takes the menu bar, the column model takes the
 * selection model's checkbox column, the store wraps the loader, and the grid takes the store and
 * the column model. Rows come from the getFavoriteResources RPC through a BeanModelReader into the
 * store. Each loaded or added row then starts its own getResourceStatus call. The Add, Remove and
 * Refresh menu items change the favorites list on the server and update the store one row at a
 * time.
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
import com.novell.ncs.admin.client.utils.MessageUtils;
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
 * Holds every widget of the page in fields so that the anonymous listeners built during
 * initialisation can reach each other's widgets after onModuleLoad returns.
 */
public class MyResources {
	/**
	 * RPC proxy for the cluster service, shared by the loader, the state provider, the resize
	 * handler and every add, remove and status call; the constructor points it at its URL before
	 * any of these run.
	 */
	private ClusterServiceAsync clusterService = GWT.create(ClusterService.class);
	private RootPanel portalPanel;
	private Portal portal;
	private Portlet portlet;	
	private ContentPanel contentPanel;
	private MenuBar menuBar;

	/**
	 * Package-visible fields that the init methods fill; initColumnModel depends on selModel, so
	 * initSelectionModel has to run first.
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
	private ObjectBrowser objectBrowser;	

	NCSStrings strings = NCSStrings.instance;
	private NcsStateProvider stateProvider;
	
	/**
	 * The service entry point is set here rather than in onModuleLoad, so the proxy is ready
	 * before the state provider or the loader can use it.
	 */
	public MyResources() {
	    ((ServiceDefTarget)clusterService).setServiceEntryPoint(UrlUtils.getRpcServiceUrl("ncs.ClusterService"));
	}
	
	public void onModuleLoad() {
	    portalPanel = RootPanel.get("myResourcesPortal");

        // The state provider is loaded from the page and registered with StateManager before any
        // widget is built, so stateful components created later, such as the grid whose state is
        // written in moveColumn, find it in place.
        stateProvider = new NcsStateProvider("MyResources.stateSettings", clusterService);
        stateProvider.loadFromPage();
        StateManager.get().setProvider(stateProvider);

	    // Order matters: the portal creates the portlet, the content panel needs menuBar, the
	    // column model needs selModel, the store needs the loader, and the grid needs the store
	    // and column model before it is added to contentPanel.
	    initPortal();
	    initMenuButtons();
	    initContentPanel();
	    initSelectionModel();
	    initColumnModel();
	    initLoader();
	    initListStore();	    
	    initGrid();
	    
	    // Laid out only after the grid has been added, so that the FitLayout chain sizes the
	    // content panel and grid to the portlet.
	    portlet.layout();

	    // autoload the data
	    loader.load();
	}
	
    private void initPortal() {
        // Empties the host element before the portal is added, so that only the portal is shown in
        // it.
        portalPanel.getElement().setInnerHTML("");
        portalPanel.add(portal = new Portal(1) {
            {
                setBorders(false);
                setSpacing(0);
                setMonitorWindowResize(true);
                setAdjustForScroll(false);
                setStyleAttribute("backgroundColor", "white");                
                // The portal has one column, and a width fraction of 1.0 gives that column the
                // full width of the portal.
                setColumnWidth(0, 1.0);
                add(portlet = new Portlet() {
                    {
                        this.setId("myResourcesPortlet");
                        addStyleName("ncsPortlet");
                        addStyleName("greenPanelHeader");
                        setHeadingHtml(strings.myResourcesPageTitle());
                        setCollapsible(false);
                        setAnimCollapse(true);
                        setBorders(false);
                        setFrame(false);
                        setPinned(true);
                        // The initial portlet height is copied from the host element's offset
                        // height at build time, so the host must already be attached and sized
                        // when onModuleLoad runs.
                        setHeight(portalPanel.getOffsetHeight());
                        setLayout(new FitLayout());
                    }
                }, 0);
                // persist the portlet height whenever it is resized
                new Resizable(portlet, "s") {
                     @Override
                     protected void onComponentResize() {
                         // The "s" handle lets the user drag only the bottom edge; after each
                         // resize the new height is sent as a string under
                         // "MyResources.portletHeight", and a failure only shows an Info message
                         // while the new height stays on screen.
                         super.onComponentResize();
                         String height = String.valueOf(portlet.getHeight());
                         clusterService.setUserSetting("MyResources.portletHeight", height, new AsyncCallback<Void>() {
							public void onFailure(Throwable e) {
                                Info.display(strings.infoTitle(), MessageUtils.format(strings.errorCantSaveSetting(), "MyResources.portletHeight"));
							}
							public void onSuccess(Void v) { }                         
                         });
                     }
                };
            }	                
            @Override
            protected void onWindowResize(int width, int height) {
                // Only the width follows the host element on window resize; the height stays as
                // set at build time or by the resize handle.
                setWidth(portalPanel.getOffsetWidth());
            }
        });         
    }	
    private void initMenuButtons() {
        // Each item carries an empty Menu, and the overrides of toggle and expand make such items
        // behave as plain buttons instead of dropdowns.
        menuBar = new MenuBar() {
            {
                addStyleName("ncsMenuBar");
                add(addMenuBarItem = new MenuBarItem(strings.menuAdd(), new Menu()) {
                    @Override
                    public void onComponentEvent(ComponentEvent ce) {
                        // The object browser is created on the first Add click and reused for
                        // later clicks.
                        if (objectBrowser == null) {
                            objectBrowser = new ObjectBrowser();                            
                        }
                        objectBrowser.show(new ObjectBrowser.ObjectBrowserCallback() {
                            public void onObjectsSelected(String[] dns) {
                                // Each chosen DN goes through addFavoriteResource separately, so
                                // picking three objects makes three RPCs, each with its own
                                // progress dialog.
                                for (String dn : dns) {
                                    addFavoriteResource(dn);    
                                }
                            }
                        }, "NCS:Cluster Resource", "NCS:Volume Resource");                        
                    }
                });
                add(removeMenuBarItem = new MenuBarItem(strings.menuRemove(), new Menu()) {
                    {
                        // Remove starts disabled; the selection listener turns it on once at least
                        // one row is checked.
                        setEnabled(false);
                    }
                    @Override
                    public void onComponentEvent(ComponentEvent ce) {
                        // removeFavoriteResources reads the selection before deselectAll clears
                        // it, and each pending removal keeps its own model reference, so clearing
                        // the selection does not cancel removals already sent.
                        removeFavoriteResources();
                        selModel.deselectAll();
                    }
                });
                add(refreshMenuBarItem = new MenuBarItem(strings.menuRefresh(), new Menu()) {
                    {
                        setEnabled(false);
                    }
                    @Override
                    public void onComponentEvent(ComponentEvent ce) {
                        // Re-fetches status for every checked row, one RPC per row, and then
                        // clears the checks.
                        List<BeanModel> models = grid.getSelectionModel().getSelectedItems();
                        if (models != null && models.size() > 0) {
                            for (BeanModel model : models) {
                                updateWithInfoFromMasterNode(model);    
                            }
                        }
                        selModel.deselectAll();
                    }
                });
            }
            @Override
            public void toggle(MenuBarItem item) {
                // A click on an item whose menu has no entries runs that item's handler directly;
                // the handlers here ignore the event, so passing null is enough.
                if (item.getMenu().getItemCount() == 0) {
                    item.onComponentEvent(null);
                } else {
                    super.toggle(item);                    
                }
            }            
            @Override
            protected void expand(MenuBarItem item, boolean animate) {
                // Stops an empty dropdown from opening when the bar tries to expand an item that
                // has no menu entries.
                if (item.getMenu().getItemCount() == 0) {
                    return;
                }
                super.expand(item, animate);
            }            
        };        
    }
    private void initContentPanel() {
        contentPanel = new ContentPanel() {
            {
                this.setId("myResourcesContentPanel");
                addStyleName("listGridPanel");
                // Scrolls horizontally only, so the grid can stay wider than the portlet while
                // FitLayout sets its height.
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
	    selModel = new CheckBoxSelectionModel<BeanModel>() {
	        {
                setSelectionMode(Style.SelectionMode.MULTI);
                addSelectionChangedListener(new SelectionChangedListener<BeanModel>() {
                    public void selectionChanged(SelectionChangedEvent<BeanModel> se) {
                        List<BeanModel> selected = se.getSelection();
                        // Both Remove and Refresh are enabled when one or more rows are checked
                        // and disabled when none are.
                        boolean enabled = selected.size() > 0;
                        boolean singleSelection = selected.size() == 1;
                        removeMenuBarItem.setEnabled(enabled);
                        refreshMenuBarItem.setEnabled(enabled);  
                    }
                });	            
	        }
	        @Override
	        protected void handleMouseClick(GridEvent<BeanModel> e) {
	            // Only clicks on the checker cell change the selection, so clicking the name or
	            // cluster links in a row navigates without checking that row.
	            if (e.getTarget().getClassName().equals("x-grid3-row-checker")) {
	                super.handleMouseClick(e);                
	            }	            
	        }
            @Override
            protected void handleMouseDown(GridEvent<BeanModel> ge) {
                // Mouse-down selection is limited in the same way, and also to the left button, so
                // a right click on the checker leaves the selection alone.
                if (ge.getEvent().getButton() == Event.BUTTON_LEFT 
                        && ge.getTarget().getClassName().equals("x-grid3-row-checker")) {
                    super.handleMouseDown(ge);
                }
            }	        
	    };		
	}
    private void initColumnModel() {
        // add filters
        filters = new GridFilters() {
            {
                // Local filtering works on the rows already in the store and sends no new RPC; the
                // three string filters match the name, cluster name and DN properties.
                setLocal(true);
                addFilter(new StringFilter("name"));
                addFilter(new StringFilter("clusterName"));
                addFilter(new StringFilter("distinguishedName"));
            }
        };        
        // Need to add the selModel.getColumn() into column config for the checkboxes 
        // to display.
        final ArrayList<ColumnConfig> configs = new ArrayList<ColumnConfig>() {
            {
                // selection model
                add(selModel.getColumn());
                // status icon column
                add(new ColumnConfig() {
    				{
    					setId("state");
    					setWidth(50);
    					setHeaderHtml(strings.columnTitleStatus());
    					setAlignment(Style.HorizontalAlignment.CENTER);
    					setRenderer(new GridCellRenderer<BeanModel>() {
    						public Object render(BeanModel model, String property, ColumnData config, int rowIndex, int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
    							// While a status fetch is running for the row, the cell shows the
    							// pending icon whatever status the row last had.
    							if (Boolean.TRUE.equals(model.get("fetchingDetails"))) {                                         
    								return "<div class='gridStatusIcon statusPending' />";
    							}
    							ResourceStatus status = model.get("status");
    							String statusClassName = null;
    							// status can be null; render no icon then
    							if (status != null) {
                                    // The icon class comes from the status state; when there is no
                                    // status, or the state maps to no class, the renderer returns
                                    // null and the cell is left blank.
                                    statusClassName = IconUtils.getStateIconClassName(status.getState());
    							}
    							if (statusClassName != null) {
    								// The state text is HTML-escaped into a qtip attribute, which
    								// the QuickTip attached to the grid shows as a tooltip over
    								// the icon.
    								return "<div qtip='" + SafeHtmlUtils.htmlEscape(String.valueOf(status.getStateText())) + "' class='gridStatusIcon " + statusClassName + "' />";
    							}
    							return null;
    						}
    						});
    					}
    				});                
                // resource name
    			add(new ColumnConfig() {
                    {
                        setId("name");
                        setHeaderHtml(strings.columnTitleName());
                        setRenderer(new GridCellRenderer<BeanModel>() {
                            public Object render(BeanModel model, String property, ColumnData config, int rowIndex, int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
                                final Resource resource = model.getBean();
                                String iconClass = IconUtils.getResourceIconClass(resource.getType());
                                Anchor a = new Anchor();
                                a.setStyleName("objectLink");
                                // The resource name is HTML-escaped before it goes into the
                                // anchor's HTML, next to a type icon chosen from the resource
                                // type.
                                a.setHTML("<div class='ncsIcon " + iconClass + "'></div>" + SafeHtmlUtils.htmlEscape(resource.getName()));
                                a.addClickHandler(new ClickHandler() {
                                    public void onClick(ClickEvent event) {
                                        NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());  
                                        // Shows a progress box and then leaves the page for the
                                        // resource's own page, built from the cluster DN, the
                                        // resource name and the kind "resource".
                                        Window.Location.assign(UrlUtils.getClusterItemPageUrl(resource.getClusterDN(), resource.getName(), "resource"));
                                    }
                                });
                                return a;
                            }
                        });
                    }
                });                 
                // dn
                add(new ColumnConfig() {
                    {
                        setId("distinguishedName");
                        setHeaderHtml(strings.columnTitleDistinguishedName());
                        // The DN column is hidden when the grid first shows; duplicate checks read
                        // the DN from the model and not from this column.
                        setHidden(true);
                    }
                });
                // cluster name
    			add(new ColumnConfig() {
                    {
                        setId("clusterName");
                        setHeaderHtml(strings.columnTitleCluster());
                        setRenderer(new GridCellRenderer<BeanModel>() {
                            public Object render(BeanModel model, String property, ColumnData config, int rowIndex, int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
                                final Resource resource = (Resource) model.getBean();
                                Anchor a = new Anchor();
                                a.setStyleName("objectLink");
                                // The cluster name is escaped the same way; the link's target uses
                                // only the cluster DN.
                                a.setHTML("<div class='ncsIcon clusterIcon'></div>" + SafeHtmlUtils.htmlEscape(resource.getClusterName()));
                                a.addClickHandler(new ClickHandler() {
                                    public void onClick(ClickEvent event) {
                                        NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());  
                                        Window.Location.assign(UrlUtils.getClusterPageUrl(resource.getClusterDN()));                                        
                                    }
                                });
                                return a;
                            }
                        });
                    }
                });                                
                // lives      
                add(new ColumnConfig() {
                    {
                        setId("lives");
                        setWidth(50);
                        setHeaderHtml(strings.columnTitleLives());
                        setAlignment(Style.HorizontalAlignment.CENTER);
                        setRenderer(new GridCellRenderer<BeanModel>() {
                            public Object render(BeanModel model, String property, ColumnData config, int rowIndex, int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
                                // The life count is shown only when the row has an up-since date,
                                // and both are set only by a successful status fetch; after a
                                // failed fetch, or when the server returns no up-since date, the
                                // cell stays blank.
                                return model.get("upSinceDate") != null ? model.get(property) : "";
                            }
                        });
                    }
                });                
                // up since date
                add(new ColumnConfig() {
                    {
                        setId("upSinceDate");
                        setWidth(120);
                        setHeaderHtml(strings.columnTitleUpSince());
                        // The date value is formatted with the locale's short date-time pattern.
                        setDateTimeFormat(DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_TIME_SHORT));
                    }
                });                
                add(new ColumnConfig() {
                    {
                        setId("bccEnabled");
                        setWidth(50);
                        setHeaderHtml(strings.columnTitleBcc());
                        setAlignment(Style.HorizontalAlignment.CENTER);
                        setRenderer(new GridCellRenderer<BeanModel>() {
                            public Object render(BeanModel model, String property, ColumnData config, int rowIndex, int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
                                Resource resource = model.getBean();
                                // Reads the flag from the Resource bean, not from a model
                                // property, and shows a check icon only when BCC is enabled.
                                return resource.isBccEnabled() ? "<div class=\"checkIcon\"></div>" : "";                                
                            }                            
                        });
                    }
                });
            }
        };
        columnModel = new ColumnModel(configs) { 
            @Override
            public void moveColumn(int oldIndex, int newIndex) {
                // After the move, the order string built from the configs list is stored under
                // "columnOrder" in the grid's state and written out through the registered state
                // provider.
                super.moveColumn(oldIndex, newIndex);                
                String columnOrder = ColumnUtils.getColumnOrder(configs);        
                // save the new column order with the grid state
                // the page's grid: the column model's own field "grid" is never set
                MyResources.this.grid.getState().put("columnOrder", columnOrder);                
                MyResources.this.grid.saveState();
            }
        };         		
	}
	private void initLoader() {
		loader = new BaseListLoader<ListLoadResult<BeanModel>>(new RpcProxy<ArrayList<Resource>>() {
            @Override
            protected void load(Object loadConfig, AsyncCallback<ArrayList<Resource>> callback) {
               // The load config is ignored, so every load, including "try again", fetches the
               // full favorites list; BeanModelReader turns each Resource into a BeanModel row.
               clusterService.getFavoriteResources(callback);
            }
        },new BeanModelReader()); 
	}
	private void initListStore() {
		listStore = new ListStore<BeanModel>(loader) {
		    @Override
		    protected void onLoad(LoadEvent e) {
		        // super.onLoad runs first so that getModels returns the newly loaded rows; each
		        // row then starts its own status RPC, and these complete in any order.
		        super.onLoad(e);
		        // update rows where we have loaded resources
		        List<BeanModel> models = getModels();
		        for (BeanModel model : models) {
		            updateWithInfoFromMasterNode(model);
		        }
		    }
            @Override
            protected void onLoadException(LoadEvent e) {
                // On a load failure the grid is swapped for an error panel; "try again" puts the
                // same grid back and reloads, and layout is called each time so that FitLayout
                // sizes the new child.
                contentPanel.removeAll();
                contentPanel.add(new ErrorPanel(strings.errorLoadingData(), strings.errorCantLoadData(), e.exception) {
                    @Override
                    public void onTryAgainLinkClicked(ClickEvent event) {
                        contentPanel.removeAll();
                        contentPanel.add(grid);
                        contentPanel.layout();
                        loader.load();
                    }
                });
                contentPanel.layout();
            }		    
		};
	}
    private void initGrid() {
	    grid = new MyResourcesGrid(this, listStore, columnModel) {
            {
                // The name column takes up the remaining width, but never less than 300 pixels.
                this.setAutoExpandColumn("name");
                setAutoExpandMin(300);
            }
        };
        // Attaching a QuickTip to the grid is what turns the qtip attributes written by the status
        // renderer into visible tooltips.
        quickTip = new QuickTip(grid);    
        contentPanel.add(grid);	    
	}
    /** 
     * add a single favorite resource
     */	
	private void addFavoriteResource(final String distinguishedName) {
	    // A null DN is skipped without opening a progress dialog.
	    if (distinguishedName != null) {
	        // The dialog is closed on both the failure path and the success path.
	        final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());	    
            clusterService.addFavoriteResource(distinguishedName, new AsyncCallback<Resource>() {
                public void onFailure(final Throwable caught) {
                    progressDialog.close();
                    // On failure the user is asked whether to see details, and only the "yes"
                    // button shows the stack trace.
                    NcsMessageBox.confirm(strings.confirmTitle(), strings.errorCantSaveChanges(), new Listener<MessageBoxEvent>() {
                        public void handleEvent(MessageBoxEvent be) {
                            if ("yes".equals(be.getButtonClicked().getItemId())) {
                                ErrorUtils.showStackTrace(caught);
                            }
                        }
                    });
                }
                public void onSuccess(Resource resource) {
                    // Duplicates are detected by DN in the store: adding a DN already listed shows
                    // an info message and adds no second row; a new row is added and its status is
                    // fetched at once.
                    BeanModel model = grid.getStore().findModel("distinguishedName", resource.getDistinguishedName());
                    if (model == null) {
                        model = BeanModelLookup.get().getFactory(Resource.class).createModel(resource);
                        grid.getStore().add(model);
                        updateWithInfoFromMasterNode(model);                       
                    } else {
                        Info.display(strings.infoTitle(), MessageUtils.format(strings.infoResourceAlreadyInList(), resource.getDistinguishedName()));
                    }
                    progressDialog.close();
                }
            });	        	        
	    }
	}
    /**
     * remove the selected favorite resources 
     */
    private void removeFavoriteResources() {
        // Each checked row gets its own RPC and progress dialog, and a row leaves the store only
        // when its own call succeeds. With three rows checked and one failing, two rows disappear
        // and the failed one stays, with an error message naming its DN.
        List<BeanModel> models = grid.getSelectionModel().getSelectedItems();
        if (models != null && models.size() > 0) {
            for (final BeanModel model : models) {
                final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
                final Resource resource = (Resource) model.getBean();
                clusterService.removeFavoriteResource(resource.getDistinguishedName(), new AsyncCallback<Void>() {
                    public void onFailure(Throwable e) {
                        Info.display(strings.errorTitle(), MessageUtils.format(strings.errorCantRemoveResource(), resource.getDistinguishedName()));
                        progressDialog.close();
                    }
                    public void onSuccess(Void v) {
                        grid.getStore().remove(model);   
                        progressDialog.close();
                    }                     
                });
            }            
        }        
    }
    /**
     * get info from master node
     */
    private void updateWithInfoFromMasterNode(final BeanModel model) {
        final Resource resource = model.getBean();
        // show the pending status while fetching
        model.set("fetchingDetails", true);
        grid.getStore().update(model);
        // Status is looked up by the resource's cluster IP and name, not by its DN.
        clusterService.getResourceStatus(resource.getClusterIP(), resource.getName(), new AsyncCallback<ResourceStatus>() {
            public void onFailure(Throwable e) {
                ResourceStatus rs = new ResourceStatus();
                rs.setState(ResourceStatus.State.UNKNOWN);
                // A failure still gives the row a status, in state UNKNOWN: an HTTP 500 from the
                // server gets the localized "can't get status" text, and any other failure shows
                // the exception's own message as the tooltip.
                if (e instanceof StatusCodeException && ((StatusCodeException) e).getStatusCode() == 500) {
                    rs.setStateText(strings.errorCantGetStatusInfo());
                } else {
                    rs.setStateText(e.getMessage());
                }    
                model.set("status", rs);
                model.set("fetchingDetails", false);
                grid.getStore().update(model);
            }
            public void onSuccess(ResourceStatus rs) {
                model.set("fetchingDetails", false);
                // A null result only clears the pending flag, so the row keeps whatever status,
                // life count and date it had before.
                if (rs != null) {                                               
                    model.set("status", rs);
                    // Copies the state text, life count and up-since date into model properties,
                    // which the lives and up-since columns read directly.
                    model.set("state", rs.getStateText());
                    model.set("lives", rs.getLives());
                    model.set("upSinceDate", rs.getUpSince());
                }
                grid.getStore().update(model);                    
            }
        });        
    }
}
