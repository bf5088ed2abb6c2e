/*
 * Reads and writes cluster admin files on a node by driving a CIM client against the node's broker
 * on a fixed secure port. Each public call builds a fresh ClusterCommunicationSession and runs its
 * steps in order: connect (optionally on a worker thread with a timeout), open the file by
 * creating a remote admin-session instance, then read, or write a payload and read the reply.
 * Cleanup runs last, in a finally block. A write uses one remote query call when the remote class
 * defines it, and otherwise a seek-and-write followed by a chunked read. Every failure becomes a
 * ClusterCommunicationException built from the session's state.
 */
package com.novell.ncs.admin.server.messaging;

import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.utils.XmlUtils;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.wbem.cim.CIMArgument;
import javax.wbem.cim.CIMClass;
import javax.wbem.cim.CIMDataType;
import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMValue;
import javax.wbem.cim.UnsignedInt32;
import javax.wbem.cim.UnsignedInt64;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Cluster communicator that reads and writes the cluster's NSS admin files through the
 * CIMOM broker of a cluster node.
 */
public class ClusterCommunicatorImpl implements ClusterCommunicator {

    /**
     * Length requested per read call in readFromAdminFile; the reply is assembled from as many
     * chunks as the remote side returns.
     */
    private static final int MAX_BUFFER_SIZE = 4096;

    /**
     * CIMOM secure connection port
     */
    private static final int CIMOM_PORT = 5989;

    /**
     * Admin roots tried in turn when opening a cluster file
     */
    private static final String[] ADMIN_ROOTS = {
            "/admin/Novell/Cluster/",
            "/_admin/Novell/Cluster/",
            "_admin:/Novell/Cluster/"
    };

    /**
     * The principal and credential are shared by every session this instance creates.
     */
    private UserPrincipal principal;
    private PasswordCredential credential;
    private boolean validateClusterRequest;

    public ClusterCommunicatorImpl(String username, String password) {
        this.principal = new UserPrincipal(username);
        this.credential = new PasswordCredential(password);
        // Boolean.valueOf gives true only for the text "true" in any letter case, so an unset
        // property leaves payload checking off.
        validateClusterRequest = Boolean.valueOf(System.getProperty("validateClusterRequest"));
    }

    @Override
    public String fileRead(String ipAddress, ClusterCommunicator.ClusterFile clusterFile) {
        // -1 is the no-timeout value; it makes fileWriteThenRead connect on the calling thread.
        return fileRead(ipAddress, clusterFile, -1);
    }

    @Override
    public String fileRead(String ipAddress, ClusterFile clusterFile, int timeoutSeconds) {
        // A null payload selects the read-only path.
        return fileWriteThenRead(ipAddress, clusterFile, null, timeoutSeconds);
    }

    @Override
    public String fileWriteThenRead(String ipAddress, ClusterCommunicator.ClusterFile clusterFile, String cmdString) {
        return fileWriteThenRead(ipAddress, clusterFile, cmdString, -1);
    }

    @Override
    public String fileWriteThenRead(String ipAddress, ClusterCommunicator.ClusterFile clusterFile, String cmdString, int timeoutSeconds) {
        String ncsResponse = null;
        // Each call gets its own session, so its client, opened file handle and recorded errors
        // belong to this call alone.
        ClusterCommunicationSession session = new ClusterCommunicationSession(ipAddress);
        try {
            // Only exactly -1 skips the timeout; any other value, including 0, takes the timed
            // connect path.
            if (timeoutSeconds == -1)
                session.connectToCimomBroker(principal, credential);
            else
                session.connectToCimomBrokerWithTimeout(principal, credential, timeoutSeconds);
            session.openAdminFile(clusterFile);
            if (cmdString == null) {
                ncsResponse = session.readFromAdminFile();
            } else {
                boolean cmdValid = true;
                // The prefix check runs only when the system property enabled it; otherwise any
                // payload is sent as given.
                if(validateClusterRequest){
                	cmdValid = isPayloadValidForFile(cmdString, clusterFile);
                }
                if(!cmdValid){
                	// The payload quoted in the error is cut to 30 characters and HTML-escaped.
                	String abbreviateCmdStr = StringEscapeUtils.escapeHtml(StringUtils.abbreviate(cmdString, 30));
                	throw new CommandException("Payload doesn't match cluster file: "+clusterFile.getFileName()+ ", payload: "+abbreviateCmdStr);
                }
                // The single-call path relies on the admin class fetched during connect; without a
                // query method the payload is written and then read back with separate calls.
                if (session.isSingleWriteReadOperationSupported()) {
                    ncsResponse = session.writeToAndReadFromAdminFile(cmdString);
                } else {
                    session.writeToAdminFile(cmdString);
                    ncsResponse = session.readFromAdminFile();
                }
            }
        } finally {
            // Runs after success and after every exception above, including the CommandException.
            // It removes the remote file instance and closes the client if they exist.
            session.cleanup();
        }
        return ncsResponse;
    }
    
    /**
     * Checks that the payload starts with the request wrapper expected for the target file. For
     * example, for ClusterManageCmd "<ncsRequest><clusterManage>..." passes but
     * "<ncsRequest><clusterConfig>..." fails. ClusterCmd, NodeCmd and ResourceCmd share one
     * prefix. Every file not listed, meaning all the .xml entries, accepts any payload.
     */
    private boolean isPayloadValidForFile(String cmdString, ClusterFile clusterFile){
    	switch (clusterFile) {
    	case BccConfigCmd:
    		return cmdString.startsWith("<bccRequest><bccConfig>");
    	case BccManageCmd:
    		return cmdString.startsWith("<bccRequest><bccManage>");
    	case ClusterCmd:
    		return cmdString.startsWith("<ncsRequest><unknown>");
    	case ClusterConfigCmd:
    		return cmdString.startsWith("<ncsRequest><clusterConfig>");
    	case ClusterManageCmd:
    		return cmdString.startsWith("<ncsRequest><clusterManage>");
    	case ClusterReportCmd:
    		return cmdString.startsWith("<ncsRequest><clusterReport>");
    	case NodeCmd:
    		return cmdString.startsWith("<ncsRequest><unknown>");
    	case ResourceCmd:
    		return cmdString.startsWith("<ncsRequest><unknown>");    	
    	}
    	
    	return true;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.credential.clearUserPassword();
    }

    private String format(String ncsRequest, String ncsReponse) {
        StringBuffer sb = new StringBuffer();

        if (ncsRequest == null) {
            sb.append("<!-- (No Request) -->\n");
        } else {
            sb.append("<!-- NCS Request -->\n");
            sb.append(XmlUtils.prettyPrint(ncsRequest));
        }
        sb.append("\n<!-- NCS Response -->\n");
        sb.append(XmlUtils.prettyPrint(ncsReponse));
        return sb.toString();
    }

    /**
     * State for one exchange with one node: the client, the admin class, the file handle, the last
     * CIMException and the last remote return code, which ClusterCommunicationException reads when
     * reporting. Calls must run in this order: a connect method, openAdminFile, then the read or
     * write methods, with cleanup last. Each step uses fields set by the one before it.
     */
    public class ClusterCommunicationSession {

        /**
         * volatile because the timed connect sets the client on the worker thread while cleanup
         * may read it on the caller's thread.
         */
        private volatile CIMClient client;
        private CIMClass nssAdminClass;
        private CIMObjectPath nssAdminCimObject;
        private CIMObjectPath nssFileCimObject;
        /**
         * Last CIM error recorded. It becomes the cause of any exception built from this session.
         * openAdminFile keeps the first one it sees, while the file methods overwrite it.
         */
        private CIMException cimException;
        private String ipAddress;
        private String username;
        private String remoteFilePath;
        /**
         * Set by the seek and write calls only; the read, query and readLarge codes are checked
         * locally but never stored here.
         */
        private long clientInvokeMethodReturnCode;
        /**
         * Used only by connectToCimomBrokerWithTimeout, which shuts it down after its single
         * attempt.
         */
        private ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Guarded by this session: whether the timed connect task has finished, and whether it was
         * left running past its timeout.
         */
        private boolean connectFinished;
        private boolean connectAbandoned;

        public ClusterCommunicationSession(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        /**
         * Runs connectToCimomBroker on the executor thread and waits up to timeoutSeconds. When
         * the wait times out, the session is marked abandoned if the connect has not finished, so
         * whichever side ends last closes the client: the caller's own cleanup, or the worker's
         * finally block. A ClusterCommunicationException from the connect is rethrown unwrapped.
         * Any other failure, including an interrupted wait or an unexpected runtime error, becomes
         * CONNECTION_WHILE_WAITING.
         */
        public void connectToCimomBrokerWithTimeout(
                final UserPrincipal principal, final PasswordCredential credential, final int timeoutSeconds) {
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        connectToCimomBroker(principal, credential);
                    } finally {
                        // Locks the same monitor as cleanup and the timeout branch, so setting
                        // connectFinished and checking connectAbandoned cannot interleave with the
                        // caller setting the flag.
                        synchronized (ClusterCommunicationSession.this) {
                            connectFinished = true;
                            // A connect that outlived its timeout closes its own client.
                            if (connectAbandoned)
                                cleanup();
                        }
                    }
                }
            };
            Future future = executor.submit(task);

            try {
                future.get(timeoutSeconds, TimeUnit.SECONDS);
            } catch (Exception e) {
                // cancel(true) interrupts the worker, but the connect can still be running after
                // this, which the abandoned flag covers.
                future.cancel(true);
                executor.shutdownNow();
                if (e instanceof TimeoutException) {
                    // A connect still running closes its client itself when it finishes.
                    synchronized (this) {
                        // If the worker already finished, the caller's cleanup in
                        // fileWriteThenRead closes the client. Otherwise the worker calls cleanup
                        // itself when the connect returns.
                        connectAbandoned = !connectFinished;
                    }
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_CONNECTION_HUNG, this);
                } else if (e instanceof ExecutionException && e.getCause() instanceof ClusterCommunicationException) {
                    throw (ClusterCommunicationException) e.getCause();
                } else {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_CONNECTION_WHILE_WAITING, this);
                }
            } finally {
                // On success this lets the idle worker thread end; after shutdownNow it has no
                // further effect.
                executor.shutdown();
            }
        }

        /**
         * Creates the CIM client for https on the fixed port and fetches the admin session class,
         * which openAdminFile and isSingleWriteReadOperationSupported need later. A CIMException
         * is stored for reporting and mapped to an ErrorCode by its ID. For XMLERROR it is mapped
         * by the connect failure's message text instead, and anything unmatched ends in
         * BROKER_ERROR_UNKNOWN_REASON.
         */
        public void connectToCimomBroker(UserPrincipal principal, PasswordCredential credential) {

            this.username = principal.getUserName();
            String uri = "https://" + ipAddress + ":" + CIMOM_PORT;

            try {
                this.client = new CIMClient(new CIMNameSpace(uri), principal, credential);

                nssAdminCimObject = new CIMObjectPath("Novell_NSS_AdminSession");

                nssAdminClass = this.client.getClass(this.nssAdminCimObject);
            } catch (CIMException cimException) {
                this.cimException = cimException;
                // An XMLERROR whose first param is not "getClass", or whose second param is not a
                // ConnectException, drops through to the UNKNOWN_REASON throw at the end.
                if ("XMLERROR".equals(cimException.getID())) {
                    // a connect failure surfaces as an XMLERROR carrying the ConnectException as its second param
                    if ("getClass".equals(getParam(cimException, 0))) {
                        Object thrown = getParam(cimException, 1);
                        if (thrown != null && thrown instanceof ConnectException) {
                            String message = ((ConnectException) thrown).getMessage();
                            if (message != null) {
                                // Phrases are matched as substrings in this order, so the first
                                // one found decides the code. A null message, or one containing
                                // none of them, gives UNKNOWN_CONNECT_ERROR.
                                if (message.indexOf("Connection timed out") != -1) {
                                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_CONNECTION_TIMED_OUT, this);
                                }
                                if (message.indexOf("Connection refused") != -1) {
                                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_CONNECTION_REFUSED, this);
                                }
                                if (message.indexOf("No route to host") != -1) {
                                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_NO_ROUTE_TO_HOST, this);
                                }
                                // the uri is invalid, due to a poorly formatted ip address
                                if (message.indexOf("java.lang.IllegalArgumentException") != -1) {
                                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_BAD_IP_ADDRESS_FORMAT, this);
                                }
                            }
                            throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_UNKNOWN_CONNECT_ERROR, this);
                        }
                    }
                } else if ("CIM_ERR_ACCESS_DENIED".equals(cimException.getID())) {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_INVALID_CREDENTIALS, this);
                } else if ("CIM_ERR_NOT_FOUND".equals(cimException.getID())) {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_NSS_SCHEMA_NOT_FOUND, this);
                }
                throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.BROKER_ERROR_UNKNOWN_REASON, this);
            }
        }

        /**
         * Tries each admin root in turn with the same instance and stops at the first one for
         * which createInstance returns a handle. It throws only when no root produced a handle and
         * a CIMException was recorded. If every attempt returned null without an error,
         * nssFileCimObject stays null and nothing is thrown here.
         */
        public void openAdminFile(ClusterFile clusterFile) {
            remoteFilePath = ADMIN_ROOTS[0] + clusterFile.getFileName();
            CIMInstance nssAdminInstance = this.nssAdminClass.newInstance();
            for (int i = 0; i < ADMIN_ROOTS.length; i++) {
                try {
                    nssAdminInstance.setProperty("filename", new CIMValue(ADMIN_ROOTS[i] + clusterFile.getFileName(), new CIMDataType(8)));
                    this.nssFileCimObject = this.client.createInstance(nssAdminCimObject, nssAdminInstance);
                    if (this.nssFileCimObject != null)
                        break;
                } catch (CIMException e) {
                    // keep the first failure for reporting
                    if (this.cimException == null)
                        this.cimException = e;
                }
            }
            if (this.nssFileCimObject == null && this.cimException != null) {
                throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_OPEN_ERROR_INVALID_REMOTE_PATH, this);
            }
        }

        /**
         * Two writes go to the same handle, the header first and then the payload. Each internal
         * write seeks to offset 0 first, so the payload starts at the same offset as the header.
         */
        public void writeToAdminFile(String content) {
            String DATASTREAM_HEADER = "<virtualIO><datastream name=\"command\"/></virtualIO>";

            // initial write of datastream header
            writeToAdminFileInternal(DATASTREAM_HEADER);

            // subsequent write(s)
            writeToAdminFileInternal(content);
        }

        /**
         * Seeks to 0, then calls write. A nonzero return from either call is stored and reported
         * with its own code. A CIMException from either call is reported as MISSING_OR_READONLY.
         * ClusterCommunicationException is unchecked and is not caught by the CIMException
         * handler, so the specific codes reach the caller.
         */
        private void writeToAdminFileInternal(String content) {

            try {
                // always seek to offset 0 before writing
                CIMArgument[] seekInputParams = new CIMArgument[] {
                    new CIMArgument("offset", new CIMValue(new UnsignedInt64(new Long(0).toString()), new CIMDataType(6)))
                };

                CIMValue fileWriteReturnValue = this.client.invokeMethod(nssFileCimObject, "seek", seekInputParams, null);
                // The return value is cast to UnsignedInt32, and its long value is kept on the
                // session so the exception can show it.
                this.clientInvokeMethodReturnCode = ((javax.wbem.cim.UnsignedInt32) fileWriteReturnValue.getValue()).longValue();

                if (this.clientInvokeMethodReturnCode != 0) {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_WRITE_ERROR_CANT_SEEK_TO_OFFSET, this);
                }

                // use the remote "write" method to write the text to the opened file
                CIMArgument[] writeInputParams = new CIMArgument[] {
                        new CIMArgument("toWrite", new CIMValue(content, new CIMDataType(8)))
                };

                CIMValue writeReturnValue = client.invokeMethod(this.nssFileCimObject, "write", writeInputParams, null);
                this.clientInvokeMethodReturnCode = ((javax.wbem.cim.UnsignedInt32) writeReturnValue.getValue()).longValue();

                if (this.clientInvokeMethodReturnCode != 0) {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_WRITE_ERROR_BAD_RETURN_VALUE, this);
                }
            } catch (CIMException ce) {
                this.cimException = ce;
                throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_WRITE_ERROR_MISSING_OR_READONLY, this);
            }
        }

        /**
         * Seeks to 0, then requests chunks of MAX_BUFFER_SIZE and appends each returned buf until
         * read returns 1. For example, a reply delivered over three calls returning 0, 0 and 1 is
         * the three bufs joined in order.
         */
        public String readFromAdminFile() {
            try {
                CIMArgument[] seekInputParams = new CIMArgument[] {
                        new CIMArgument("offset", new CIMValue(new UnsignedInt64(new Long(0).toString()), new CIMDataType(6)))
                };

                CIMValue fileWriteReturnValue = this.client.invokeMethod(nssFileCimObject, "seek", seekInputParams, null);
                this.clientInvokeMethodReturnCode = ((javax.wbem.cim.UnsignedInt32) fileWriteReturnValue.getValue()).longValue();

                if (this.clientInvokeMethodReturnCode != 0) {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_READ_ERROR_CANT_SEEK_TO_OFFSET, this);
                }

                // StringBuffer holding the chunks appended so far.
                StringBuffer file = new StringBuffer();
                boolean readComplete = false;
                while (!readComplete) {
                    CIMArgument[] readInputParams = new CIMArgument[] {
                            new CIMArgument("length", new CIMValue(new UnsignedInt32(MAX_BUFFER_SIZE), new CIMDataType(4)))
                    };

                    // A fresh output argument is built for each read, and its buf is read back
                    // after the call returns.
                    CIMArgument[] readOutputParams = new CIMArgument[] {
                            new CIMArgument("buf", new CIMValue((String) null, new CIMDataType(8)))
                    };

                    CIMValue fileReadReturnValue = this.client.invokeMethod(nssFileCimObject, "read", readInputParams, readOutputParams);
                    // 0 means more data follows. Any value other than 0 or 1 is an error.
                    long invokeMethodReturnValue = ((javax.wbem.cim.UnsignedInt32) fileReadReturnValue.getValue()).longValue();
                    if (invokeMethodReturnValue != 0 && invokeMethodReturnValue != 1)
                        throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_READ_ERROR_UNKNOWN_REASON, this);
                    try {
                        CIMValue fileReadTemporary = readOutputParams[0].getValue();
                        String fileReadString = (String) fileReadTemporary.getValue();
                        // Round-trips the chunk through UTF-8 bytes before appending it.
                        byte[] bytesOfContent = fileReadString.getBytes("UTF8");
                        file.append(new String(bytesOfContent, "UTF8"));
                    } catch (UnsupportedEncodingException uee) {
                        throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_READ_ERROR_CANT_ENODE_AS_UTF8, this);
                    }
                    // a return value of 1 means no further data is available
                    if (invokeMethodReturnValue == 1)
                        readComplete = true;
                }
                // A CIMException from seek or read is stored and reported as
                // READ_ERROR_UNKNOWN_REASON. The ClusterCommunicationExceptions thrown inside the
                // loop pass through unchanged.
                return file.toString();
            } catch (CIMException ce) {
                this.cimException = ce;
                throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_READ_ERROR_UNKNOWN_REASON, this);
            }
        }

        // the "query" method writes and reads in a single call
        public boolean isSingleWriteReadOperationSupported() {
            // False before a successful connect, because the admin class is still null then.
            boolean isSupported = false;

            if (nssAdminClass != null && nssAdminClass.getMethod("query") != null) {
                isSupported = true;
            }

            return isSupported;
        }

        /**
         * Sends the payload together with a 1 MB length in one query call and keeps its buf.
         * readLarge then repeats with the same length and output array until it returns 1. Only a
         * query return of exactly 0 starts that loop; any other query return ends the exchange
         * with the first buf alone. No return code from this path is stored on the session.
         */
        public String writeToAndReadFromAdminFile(String content) {
            // 1 MB read buffer
            int sizeToRead = 1024 * 1024;
            boolean readComplete = true;
            StringBuffer file = new StringBuffer();

            CIMValue toWrite = new CIMValue(content, new CIMDataType(8));
            CIMValue bufSize = new CIMValue(new UnsignedInt32(sizeToRead), new CIMDataType(4));

            CIMArgument[] writeInputParams = new CIMArgument[] {
                    new CIMArgument("toWrite", toWrite),
                    new CIMArgument("length", bufSize)
            };

            // This one output array is reused by query and every readLarge call, and each call's
            // buf is read right after the call returns.
            CIMArgument[] readOutputParams = new CIMArgument[] {
                    new CIMArgument("buf", new CIMValue((String) null, new CIMDataType(8)))
            };

            try {
                CIMValue fileWriteReturnValue = this.client.invokeMethod(nssFileCimObject, "query", writeInputParams, readOutputParams);
                long invokeMethodReturnValue = ((javax.wbem.cim.UnsignedInt32) fileWriteReturnValue.getValue()).longValue();
                try {
                    CIMValue fileReadTemporary = readOutputParams[0].getValue();
                    String fileReadString = (String) fileReadTemporary.getValue();
                    file.append(new String(fileReadString.getBytes("UTF8"), "UTF8"));
                } catch (UnsupportedEncodingException uee) {
                    throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_READ_ERROR_CANT_ENODE_AS_UTF8, this);
                }
                // a return value of 0 means more data is available through "readLarge"
                if (invokeMethodReturnValue == 0) {
                    readComplete = false;
                }

                CIMArgument[] readInputParams = new CIMArgument[] {
                        new CIMArgument("length", bufSize)
                };

                // Keeps reading until readLarge returns 1. A return of 0 reads again, and any
                // other value is an error.
                while (!readComplete) {
                    CIMValue fileReadReturnValue = this.client.invokeMethod(nssFileCimObject, "readLarge", readInputParams, readOutputParams);
                    long invokeMethodReturnValue2 = ((javax.wbem.cim.UnsignedInt32) fileReadReturnValue.getValue()).longValue();
                    if (invokeMethodReturnValue2 != 0 && invokeMethodReturnValue2 != 1)
                        throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_QUERY_ERROR_UNKNOWN_REASON, this);
                    try {
                        CIMValue fileReadTemporary = readOutputParams[0].getValue();
                        String fileReadString = (String) fileReadTemporary.getValue();
                        byte[] bytesOfContent = fileReadString.getBytes("UTF8");
                        file.append(new String(bytesOfContent, "UTF8"));
                    } catch (UnsupportedEncodingException uee) {
                        throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_READ_ERROR_CANT_ENODE_AS_UTF8, this);
                    }
                    if (invokeMethodReturnValue2 == 1)
                        readComplete = true;
                }
            } catch (CIMException ce) {
                this.cimException = ce;
                // A CIMException from query or readLarge is stored and reported as
                // QUERY_ERROR_UNKNOWN_REASON, whichever call raised it.
                throw new ClusterCommunicationException(ClusterCommunicationException.ErrorCode.FILE_QUERY_ERROR_UNKNOWN_REASON, this);
            }
            return file.toString();
        }

        /**
         * Returns the param at the given index. It returns null for a null exception, a missing
         * params array or an out-of-range index. It is used when classifying connect errors.
         */
        private Object getParam(CIMException ce, int index) {
            if (ce != null) {
                Object params[] = ce.getParams();
                if (params != null && index >= 0 && index < params.length) {
                    return params[index];
                }
            }
            return null;
        }

        /**
         * Synchronized so the caller and an abandoned connect worker cannot both close the client:
         * the first call nulls the field before closing, and a later call sees null and does
         * nothing. The client is closed even if deleting the file instance throws. A CIMException
         * from the delete or the close is printed and swallowed, so it does not replace the error
         * already being thrown.
         */
        public synchronized void cleanup() {
            try {
                if (this.client != null) {
                    try {
                        if (this.nssFileCimObject != null)
                            this.client.deleteInstance(nssFileCimObject);
                    } finally {
                        CIMClient closing = this.client;
                        this.client = null;
                        closing.close();
                    }
                }
            } catch (CIMException e) {
                // cleanup is best effort
                e.printStackTrace();
            }
        }

        public CIMException getCimException() {
            return cimException;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public int getPort() {
            // Every session reports the same fixed broker port.
            return CIMOM_PORT;
        }

        public String getUsername() {
            return username;
        }

        public long getClientInvokeMethodReturnCode() {
            return clientInvokeMethodReturnCode;
        }

        public String getRemoteFilePath() {
            return remoteFilePath;
        }
    }
}
