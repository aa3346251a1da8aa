/*
 * Runs a Bluetooth RFCOMM link on its own thread and reads it with HybiParser. run loops until
 * exit: it picks a bonded device, then either listens as a server when a server name was given or
 * connects to that device as a client, and hands the socket's input stream to the parser until the
 * stream ends. Outgoing frames are built by the parser and written on a separate HandlerThread.
 * The Client callbacks are empty here. exit closes both sockets so that blocking accept or read
 * calls return, then waits for run to finish.
 */
package com.cynetor.vncoredata.data;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;

import com.cynetor.vncoredata.utils.CyneTorLog;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

public class BluetoothManager extends Thread implements HybiParser.Client {

    /**
     * Fixed service UUID used both when listening and when connecting, so both ends must use the
     * same value.
     */
    private static final UUID m_UUID = UUID.fromString("1E40D857-64CD-4A98-8E5D-9007FCCF5F19");

    private boolean m_Paused;
    private boolean m_Finished;
    /**
     * m_PauseLock guards the pause and finish flags between run and exit; m_SendLock serialises
     * socket writes.
     */
    private final Object m_PauseLock = new Object();
    private final Object m_SendLock = new Object();
    private HandlerThread m_HandlerThread;
    private Handler m_Handler;
    private boolean m_Running;
    private String m_ServerName;
    private HybiParser m_Parser;

    private BluetoothServerSocket m_ServerSocket;
    private BluetoothSocket m_Socket;

    protected BluetoothManager(String serverName) {
        m_ServerName = serverName;
        m_Parser = null;
        m_ServerSocket = null;
        m_Socket = null;
        m_Paused = false;
        m_Finished = false;
        m_Running = false;

        BluetoothAdapter.getDefaultAdapter();

        // Sends go through this thread so callers never block on socket writes; exit quits it.
        m_HandlerThread = new HandlerThread("bluetooth-thread");
        m_HandlerThread.start();

        m_Handler = new Handler(m_HandlerThread.getLooper());
    }

    protected void exit() {
        // Closing the sockets here makes a blocking accept or read in run throw, which lets the
        // loop stop once m_Finished is set.
        synchronized (m_PauseLock) {
            m_Paused = false;
            m_Finished = true;

            if (m_ServerSocket != null) {
                try {
                    m_ServerSocket.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (m_Socket != null) {
                try{
                    m_Socket.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            m_HandlerThread.quit();
            m_PauseLock.notifyAll();
        }

        try {
            // Waits for run to return; exceptions from the wait are ignored.
            if (m_Running) {
                join();
            }
        } catch (Exception e) {

        }
    }

    public boolean isConnected() {
        // True only while a session is open: run sets the parser when a socket is ready and clears
        // it after the stream ends.
        return m_Parser != null;
    }

    public void onConnect() {

    }

    @Override
    public void onDisconnect(int code, String reason) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onMessage(byte[] data) {

    }

    @Override
    public void onPong(String message) {

    }

    public void ping(String message) {
        if (m_Parser != null) {
            m_Parser.ping(message);
        }
    }

    @Override
    public void run() {
        m_Running = true;

        while (!m_Finished) {
            synchronized (m_PauseLock) {
                // Blocks while paused; exit clears m_Paused and calls notifyAll to release it.
                while (m_Paused) {
                    try {
                        m_PauseLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }

            // accept only when not connected.
            if (m_Socket == null && m_ServerSocket == null) {

                BluetoothDevice selectedDevice = null;

                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                // Use the last bonded device.
                if (adapter != null) {
                    if (adapter.isEnabled()) {
                        Set<BluetoothDevice> devices = adapter.getBondedDevices();

                        if (devices != null) {
                            // Iterates the whole bonded set, so the device kept is whichever the
                            // set returns last; each name is logged.
                            for (Iterator<BluetoothDevice> it = devices.iterator(); it.hasNext(); ) {
                                selectedDevice = it.next();
                                CyneTorLog.d(this, String.format("Name %s", selectedDevice.getName()));
                            }
                        }
                    }
                }

                // No adapter, Bluetooth off or no bonded device: wait five seconds and retry.
                if (selectedDevice == null) {
                    try {
                        Thread.sleep(5000);
                        continue;
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                } else if (m_ServerName != null) {
                    try {
                        // With a server name, this side listens and the selected device is not
                        // used; the server socket is accepted below.
                        m_ServerSocket = adapter.listenUsingRfcommWithServiceRecord(m_ServerName, m_UUID);
                    } catch (Exception ex) {
                        // could not listen, sleep for a bit
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            System.out.println(e);
                        }
                        continue;
                    }
                } else {
                    try {
                        // Client mode: a failed socket creation leaves m_Socket null, and a failed
                        // connect closes and clears it, so both cases end in the five-second retry
                        // below.
                        m_Socket = selectedDevice.createRfcommSocketToServiceRecord(m_UUID);
                    } catch (IOException ex) {
                    }

                    try {
                        if (m_Socket != null) {
                            m_Socket.connect();
                        }
                    } catch (IOException ex) {
                        try {
                            m_Socket.close();
                        } catch (IOException e) {
                        }
                        m_Socket = null;
                    }

                    if (m_Socket == null) {
                        // could not connect, sleep for a bit
                        try {
                            java.lang.Thread.sleep(5000);
                            continue;
                        } catch (Exception ex) {
                            System.out.println(ex);
                        }
                    }
                }
            }

            // wait for an incoming connection
            if (m_ServerSocket != null) {
                try {
                    // A failed accept, including the one caused by exit closing the server socket,
                    // ends run entirely instead of retrying.
                    m_Socket = m_ServerSocket.accept();
                } catch (Exception ex) {
                    if (m_Socket != null) {
                        try {
                            m_Socket.close();
                        } catch (Exception e) {
                        }

                        m_Socket = null;
                    }

                    return;
                }

                if (m_Socket != null) {
                    // accepted first connection: get out of accept mode
                    try {
                        // Only one client is served: the server socket is closed once a connection
                        // is accepted, and listening restarts after that session ends because both
                        // sockets are null again.
                        m_ServerSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    m_ServerSocket = null;
                }
            }

            // at this point we should have a socket
            if (m_Socket != null) {
                try {
                    // A new parser per session; onConnect runs after the parser exists so sends
                    // from it can be framed, and m_Parser.start reads until the stream ends.
                    m_Parser = new HybiParser(this);
                    onConnect();
                    HybiParser.HappyDataInputStream hybiStream = new HybiParser.HappyDataInputStream(m_Socket.getInputStream());
                    m_Parser.start(hybiStream);
                } catch (EOFException ex) {
                    // stream ended
                    onDisconnect(0, "EOF");
                } catch (IOException ex) {
                    // Exceptions other than IOException end the session without calling
                    // onDisconnect.
                    onDisconnect(0, "IOException");
                } catch (Exception e) {
                }

                // Clearing the socket and parser sends the next pass back to device selection.
                if (m_Socket != null) {
                    try {
                        m_Socket.close();
                    } catch (Exception e) {
                    }

                    m_Socket = null;
                }

                m_Parser = null;
            }
        }
    }

    public void send(String dataString) {
        // Needs an open session, since m_Parser is null between sessions.
        sendFrame(m_Parser.frame(dataString));
    }

    public void send(byte[] dataString) {
        sendFrame(m_Parser.frame(dataString));
    }

    @Override
    public void sendFrame(final byte[] frame) {
        // The write runs later on the handler thread, so failures, including a missing socket, are
        // dropped and never reach the caller.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (m_SendLock) {
                        if (m_Socket == null) {
                            throw new IllegalStateException("Socket not connected");
                        }

                        OutputStream output = m_Socket.getOutputStream();
                        output.write(frame);
                        output.flush();
                    }
                } catch (IOException | IllegalStateException e) {
                }
            }
        });
    }

}
