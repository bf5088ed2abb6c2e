/*
 * Reads cluster and resource details from eDirectory objects through the NDS namespace: BCC
 * presence, port, TCP address and a resource type. Each reader fetches one attribute. When the
 * attribute or its values are absent, it returns false, -1 or null. getResourceType builds its
 * answer from hasAuxClass, which compares the Object Class values without regard to case.
 */
package com.novell.ncs.admin.server.utils;

import com.novell.admin.common.exceptions.SPIException;
import com.novell.admin.ns.LongValue;
import com.novell.admin.ns.ObjectAttribute;
import com.novell.admin.ns.StringValue;
import com.novell.admin.ns.ValueList;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.admin.ns.nds.NetAddressFacade;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.D;
import com.novell.ncs.admin.shared.model.Resource;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class EdirUtils {
    
    final static public Pattern TCP_ADDR_FINDER = Pattern.compile("TCP:\\s*(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})(\\:\\d+)?");
    
    /**
     * In this DN overload, a missing object or an SPIException gives false. The exception is
     * printed, not thrown.
     */
    public static boolean getBccInstalled(NDSNamespace space, String dn) {
        try {
            ObjectEntry oe = space.getObjectEntry(dn);
            if (oe == null) {
                return false;
            }
            return getBccInstalled(space, oe);
        } catch (SPIException e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Only presence matters. BCC counts as installed when the BCC Revision attribute holds at
     * least one value, whatever that value is.
     */
    public static boolean getBccInstalled(NDSNamespace space, ObjectEntry oe) throws SPIException {
        ObjectAttribute oa = space.getAttribute(oe, "NCS:BCC Revision");
        if (oa != null) {
            if (oa.getValueComponents().hasMoreElements()) {
                return true;
            }
        }
        return false;
    }
    
    public static int getPort(NDSNamespace space, ObjectEntry oe) throws SPIException {
        ObjectAttribute oa = space.getAttribute(oe, "NCS:Port Number");
        if (oa != null) {
            Enumeration e = oa.getValueComponents();
            if (e.hasMoreElements()) {
                // Only the first value is read, and it must be a LongValue. A port of 524 is
                // returned as 524, and -1 means no port is stored.
                return ((LongValue) e.nextElement()).getLongValue().intValue();
            }
        }
        return -1;
    }
    
    public static String getIpAddress(NDSNamespace space, ObjectEntry oe) throws SPIException {
        ObjectAttribute oa = space.getAttribute(oe, "Network Address");
        if (oa != null) {
            @SuppressWarnings("rawtypes")
            Enumeration e = oa.getValueComponents();
            // Values are tried in order, and the first TCP address wins. Because matches() needs
            // the whole string to fit the pattern, addresses of other protocols are skipped.
            while (e.hasMoreElements()) {
                NetAddressFacade address = (NetAddressFacade) ((ValueList) e.nextElement()).createFacade();
                Matcher match = TCP_ADDR_FINDER.matcher(address.getAddressString());
                if (match.matches()) {
                    return match.group(1);
                }
            }
        }
        return null;
    }
    
    public static Resource.ResourceType getResourceType(ObjectEntry oe) throws SPIException {
        // The volume class is checked first. An object with both the Volume and Cluster Resource
        // classes is therefore a pool, and a volume that also has the BCC Resource class becomes
        // BCCPOOL.
        if (hasAuxClass(oe, "NCS:Volume Resource")) {
            if (hasAuxClass(oe, "NCS:BCC Resource")) {
                return Resource.ResourceType.BCCPOOL;
            } else {
                return Resource.ResourceType.POOL;
            }
        } else if (hasAuxClass(oe, "NCS:Cluster Resource")) {
            // The master IP resource is recognised by its exact, case-sensitive name. This check
            // comes before the BCC class check.
            if (StringUtils.equals("Master_IP_Address_Resource", oe.getName())) {
                return Resource.ResourceType.MASTERIP;
            } else if (hasAuxClass(oe, "NCS:BCC Resource")) {
                return Resource.ResourceType.BCCRESOURCE;
            } else {
                return Resource.ResourceType.RESOURCE;
            }
        }
        return Resource.ResourceType.UNKNOWN;
    }
    
    public static boolean hasAuxClass(ObjectEntry oe, String auxClass) {
        try {
            // The attribute is read through the entry's own namespace. Any exception is logged and
            // treated as the class being absent.
            ObjectAttribute oa = oe.getObjectType().getAdminNamespace().getAttribute(oe, "Object Class");
            if (oa != null) {
                @SuppressWarnings("rawtypes")
                Iterator itr = Collections.list(oa.getValueComponents()).iterator();
                while (itr.hasNext()) {
                    StringValue v = (StringValue) itr.next();
                    if (StringUtils.equalsIgnoreCase(v.getValue(), auxClass)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            D.log(e);
        }
        return false;
    }

}
