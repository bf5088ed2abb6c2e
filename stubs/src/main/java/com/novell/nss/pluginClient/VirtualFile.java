package com.novell.nss.pluginClient;

import java.nio.charset.StandardCharsets;

import javax.wbem.cim.CIMException;
import javax.wbem.client.CIMClient;

/**
 * Stand-in for a virtual file of the storage plug-in: a command written to it is recorded by the
 * cluster node stand-in and answered from its reply file (CIMClient.answer); the datastream
 * header written before each command is not a command. One read returns the whole answer.
 */
public class VirtualFile {
    private final String host;
    private final String fileName;
    private byte[] answer = new byte[0];
    private long position;

    VirtualFile(String host, String fileName) {
        this.host = host;
        this.fileName = fileName;
    }

    public int getProtocolType() {
        return 0;
    }

    public void write(String data, long offset) throws NSSClientException {
        if (!data.startsWith("<virtualIO>")) {
            try {
                answer = CIMClient.answer(host, fileName, data).getBytes(StandardCharsets.UTF_8);
            } catch (CIMException e) {
                throw new NSSClientException(30511);
            }
        }
    }

    public void setPosition(long position) throws NSSClientException {
        this.position = position;
    }

    public long getPosition() throws NSSClientException {
        return position;
    }

    public NSSReadPackage read() throws NSSClientException {
        position = answer.length;
        return new NSSReadPackage(NSSAdminPluginClient.READ_EOF, answer);
    }

    public void close() throws NSSClientException {
    }
}
