/*
 * Contract for exchanging text with a cluster node's admin files. A caller either reads a file, or
 * writes a request payload to it and reads the reply, and either form can be bounded by a connect
 * timeout in seconds. ClusterFile lists the fixed set of remote files that can be targeted, each
 * with its file name.
 */
package com.novell.ncs.admin.server.messaging;

public interface ClusterCommunicator {
    public enum ClusterFile {
        BccConfigCmd("BCC_Config.cmd"),
        BccManageCmd("BCC_Manage.cmd"),
        BCCXml("BCC.xml"),
        ClusterCmd("Cluster.cmd"),
        ClusterConfigCmd("ClusterConfig.cmd"),
        ClusterConfigXml("ClusterConfig.xml"),
        ClusterManageCmd("ClusterManage.cmd"),
        ClusterReportCmd("ClusterReport.cmd"),
        ConfigXml("Config.xml"),
        EventLogXml("EventLog.xml"),
        NCSXml("NCS.xml"),
        NodeCmd("Node.cmd"),
        NodeConfigXml("NodeConfig.xml"),
        NodeStateXml("NodeState.xml"),
        PoolConfigXml("PoolConfig.xml"),
        PoolStateXml("PoolState.xml"),
        ResourceCmd("Resource.cmd"),
        ResourceConfigXml("ResourceConfig.xml"),
        ResourceStateXml("ResourceState.xml"),
        StateXml("State.xml"),
        ;

        private String fileName;

        ClusterFile(String name) {
            this.fileName = name;
        }

        /**
         * The bare file name, which the implementation appends to an admin root directory.
         */
        public String getFileName() {
            return fileName;
        }
}
    
    /**
     * The overloads without timeoutSeconds connect on the calling thread with no time bound in the
     * shown implementation.
     */
    String fileRead(String ipAddress, ClusterFile clusterFile);

    String fileRead(String ipAddress, ClusterFile clusterFile, int timeoutSeconds);

    String fileWriteThenRead(String ipAddress, ClusterFile clusterFile, String payload);

    String fileWriteThenRead(String ipAddress, ClusterFile clusterFile, String payload, int timeoutSeconds);
}
