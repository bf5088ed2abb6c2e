/*
 * Marker interfaces that let GXT wrap Resource and Cluster beans as BeanModel instances for its
 * data widgets.
 */
package com.novell.ncs.admin.client.model;

import com.extjs.gxt.ui.client.data.BeanModelMarker;
import com.novell.ncs.admin.shared.model.Cluster;
import com.novell.ncs.admin.shared.model.Resource;

public interface NcsBeanModelMarkers {
    /**
     * GXT generates each bean's model factory from the class named in this annotation.
     */
    @BeanModelMarker.BEAN(Resource.class) public static interface ResourceBeanModel extends BeanModelMarker {}
    @BeanModelMarker.BEAN(Cluster.class) public static interface ClusterBeanModel extends BeanModelMarker {}
}
