package com.novell.ncs.managelib;

import com.novell.nss.pluginClient.NSSServer;

/**
 * The NCSManageMain holds the server object and the command building objects
 * used for the commands sent to and received from the server.
 */
public class NCSManageMain
{
   /** The server reference the commands are sent and received over */
   private NSSServer  server;
   
   /** Holds all of the current information since last login or set of logins */
   private NCSSession ncsSession;
   
   public NCSBuildXMLCmd buildServerMessage;
   public BCCBuildXMLCmd buildBCCServerMessage;
   
   /** Public constructor - sets up the ncsSession and command objects */
   public NCSManageMain(NCSSession ncsSession)
   {
       this.ncsSession = ncsSession;
       this.buildServerMessage    = new NCSBuildXMLCmd();
       buildServerMessage.setNCSSession(ncsSession);
       this.buildBCCServerMessage = new BCCBuildXMLCmd();
       buildBCCServerMessage.setNCSSession(ncsSession);
   }
    
   
   /**
    * Get the server object for sending commands over, creating it only once.
    */
   public NSSServer openServer(String cluster)
   {
      if (null == server)
         server     = new NSSServer(cluster);

      return server;
   }
   
   /**
    * Close the server files.
    */
   public void cleanup()
   {
      if (null != server)
         server.closeFiles();
   }

   /**
    * Get the server object for sending commands over.  If the server isn't open yet, just open it.
    */
   public NSSServer getServer(String cluster)
   {
      if (null == server)
         server = openServer(cluster);
      
      return server;
   }
   
}
