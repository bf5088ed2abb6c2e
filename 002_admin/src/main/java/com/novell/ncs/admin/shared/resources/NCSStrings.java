package com.novell.ncs.admin.shared.resources;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Constants;

/**
 * Localized UI texts. As a GWT Constants interface, each method name is the key looked up in the
 * properties files of the same name. Renaming a method means renaming its key in every locale
 * file, and a key missing from the default file fails the GWT compile.
 */
public interface NCSStrings extends Constants
{
	
	/**
	 * Built with GWT.create, so this works only in GWT client code; server-side code running in a
	 * plain JVM must not touch instance.
	 */
	public static final NCSStrings instance = (NCSStrings) GWT.create(NCSStrings.class);
	/** My Clusters page title */                                                    
	String myClustersPageTitle();
	/** My Resources page title */                                                    
	String myResourcesPageTitle();
	/** Service Exception occurred */
	String serviceExceptionOccurred();
	/** Cluster Status (Good) */
	String statusClusterGOOD();
	/** Menu Item (Add) */
	String menuAdd();
	/** Menu Item (Remove) */
	String menuRemove();
	/** Menu Item (Action) */
	String menuAction();
	/**
	 * Menu texts without their own comment follow the same key rule as the rest.
	 */
	String menuRunReport();
	String menuEditProperties();
	/** Menu Item (Repair) */
	String menuRepair();
	/** Menu Item (Refresh) */
	String menuRefresh();
	/**
	 * Column header texts; each key must exist in the properties files like every other method
	 * here.
	 */
	String columnTitleStatus();                                                    
	/** Column (Name) */                                                    
	String columnTitleName();
	/** Column (Distinguished Name)*/
	String columnTitleDistinguishedName();
	String columnTitleEpoch();                                                    
	String columnTitleBcc();                                                    
	String columnTitleIpAddress();                                                    
	String columnTitleNodes();                                                    
	String columnTitleMasterNode();                                                    
	String columnTitleCluster();                                                    
	String columnTitleLives();                                                    
	String columnTitleUpSince();                                                    

	/** Error (Title)*/                                                       
	String errorTitle();                                                    
	/** Error (Cluster Not Found) */
	String errorClusterNotFound();
	/**
	 * Error message texts shown under errorTitle.
	 */
	String errorResourceNotFound();
	String errorCantLoadData();                                                    
	String errorCantSaveChanges();                                                    
	String errorCantGetStatusInfo();                                                    
	String errorCantRemoveCluster();                                                    
	String errorCantRepairCluster();                                                    
	String errorCantRemoveResource();                                                    
	String errorCantLoadSetting();                                                    
	String errorCantSaveSetting();                                                    
	String errorLoadingData(); 
	/** Error (Cant Load Rbs Rights) */
	String errorCantLoadRbsRights();
	
	/** Success (Title) */                                                       
	String successTitle();                                                    
	/** Success (Repair Cluster) */
	String successRepairCluster();
	
	/** Progress (Title) */
	String progressTitle();
	/** Progress (Updating...) */
	String progressUpdating();
	/** Progress (Loading...)*/
	String progressLoading();
	
	/** Info (Title) */                                                       
	String infoTitle(); 
	/** Confirm (Title) */                                                       
	String confirmTitle();                                                    
	String confirmYes(); 
	/** Confirm (No)*/
	String confirmNo();
	/**
	 * Texts shown when the cluster or resource list has no entries.
	 */
	String gridEmptyClusterList();                                                    
	String gridEmptyResourceList();                                                    
	/** Info (Cluster Already In List) */
	String infoClusterAlreadyInList();
	String infoResourceAlreadyInList();
	
	/** Confirm Auto Repair */
	String confirmAutoRepair();
	/** Insufficient Rights */
	String insufficientRights();
	/** Warning (Title) */
	String warningTitle();
	/** Info (Select Ncp Node) */
	String infoSelectNcpNode();
	/** Error panel links (Show Details, Try Again) */
	String errorShowDetails();
	String errorTryAgain();
}
