/*
 * Stand-in for the CC local decryption server (com.bokecc.sdk.mobile.drm.DRMServer), which no
 * registry serves. start() opens a server socket on a free port of the loopback interface and
 * answers each connection with "404 Not Found" (it has nothing to decrypt); getPort() gives the
 * port, reset() drops open connections and stop() closes the socket.
 */
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class DRMServer {

    private ServerSocket serverSocket;
    private Thread acceptThread;
    private final List<Socket> connections = new ArrayList<>();
    private int requestRetryCount;

    public void setRequestRetryCount(int count) {
        this.requestRetryCount = count;
    }

    public int getRequestRetryCount() {
        return requestRetryCount;
    }

    public synchronized void start() throws IOException {
        if (serverSocket != null && !serverSocket.isClosed()) {
            return;
        }
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        serverSocket = socket;
        acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        synchronized (connections) {
                            connections.add(client);
                        }
                        answer(client);
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        }, "cc-drm-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private void answer(Socket client) {
        try {
            OutputStream out = client.getOutputStream();
            out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("US-ASCII"));
            out.flush();
        } catch (IOException ignored) {
        } finally {
            close(client);
        }
    }

    private void close(Socket client) {
        try {
            client.close();
        } catch (IOException ignored) {
        }
        synchronized (connections) {
            connections.remove(client);
        }
    }

    /** The port the server listens on, or 0 when it is not running. */
    public synchronized int getPort() {
        return serverSocket == null || serverSocket.isClosed() ? 0 : serverSocket.getLocalPort();
    }

    /** Drops the connections being served; the server keeps listening. */
    public void reset() {
        List<Socket> open;
        synchronized (connections) {
            open = new ArrayList<>(connections);
        }
        for (Socket s : open) {
            close(s);
        }
    }

    public synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        reset();
        acceptThread = null;
    }
}
