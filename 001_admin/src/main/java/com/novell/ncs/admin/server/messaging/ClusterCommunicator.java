package com.novell.ncs.admin.server.messaging;

/**
 * Classes that implement this interface read and write the redirectable
 * cluster files on a remote cluster.
 * <br /><br />
 * All possible error codes are listed on the
 * ClusterCommunicationException class.
 * 
 */
public interface ClusterCommunicator {
	
	
	/**
	 * Returns the contents of the given file.
	 */
	public String fileRead(
			String username,
			ClusterFile file);

	
	/**
	 * Writes the given contents to the given file, then returns the
	 * file's contents.
	 */
	public String fileWriteThenRead(
			String username,
			ClusterFile file,
			String writeContents);
	
	
	/**
	 * An enumeration that provides the correct name of the redirectable
	 * cluster files.
	 * 
	 */
	public enum ClusterFile {
		
		/**
		 * Constant names differ from the file names in case and punctuation. Use getFileName, not
		 * name(), wherever the actual remote file name is needed.
		 */
		BccConfigCmd ("BCC_Config.cmd"),
		BccManageCmd ("BCC_Manage.cmd"),
		BCCXml ("BCC.xml"),
		ClusterCmd ("Cluster.cmd"),
		ClusterConfigCmd ("ClusterConfig.cmd"),
		ClusterConfigXml ("ClusterConfig.xml"),
		ClusterManageCmd ("ClusterManage.cmd"),
		ClusterReportCmd ("ClusterReport.cmd"),
		ConfigXml ("Config.xml"),
		EventLogXml ("EventLog.xml"),
		NCSXml ("NCS.xml"),
		NodeCmd ("Node.cmd"),
		NodeConfigXml ("NodeConfig.xml"),
		NodeStateXml ("NodeState.xml"),
		PoolConfigXml ("PoolConfig.xml"),
		PoolStateXml ("PoolState.xml"),
		ResourceCmd ("Resource.cmd"),
		ResourceConfigXml ("ResourceConfig.xml"),
		ResourceStateXml ("ResourceState.xml"),
		StateXml ("State.xml");
		
		private String fileName;
		
		private ClusterFile(String fileName) {
			this.fileName = fileName;
		}
		
		/**
		 * The returned name includes its extension and exact capitalisation, for example
		 * "BCC_Config.cmd" for BccConfigCmd.
		 */
		public String getFileName() {
			return fileName;
		}
	}
}
