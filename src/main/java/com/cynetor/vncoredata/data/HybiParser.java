package com.cynetor.vncoredata.data;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Web socket framing (RFC 6455) over any byte stream: reads frames from a stream and hands the
 * messages to its client, and builds the frames the client sends. Outgoing frames are masked;
 * incoming ones may be masked or not.
 */
public class HybiParser {

    public interface Client {
        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onPong(String message);

        void sendFrame(byte[] frame);
    }

    /**
     * A DataInputStream that reads exactly the bytes asked for, or fails with EOFException.
     */
    public static class HappyDataInputStream extends DataInputStream {
        public HappyDataInputStream(InputStream in) {
            super(in);
        }

        public byte[] readBytes(int length) throws IOException {
            byte[] buffer = new byte[length];
            readFully(buffer);
            return buffer;
        }
    }

    private static final int OP_CONTINUATION = 0x0;
    private static final int OP_TEXT = 0x1;
    private static final int OP_BINARY = 0x2;
    private static final int OP_CLOSE = 0x8;
    private static final int OP_PING = 0x9;
    private static final int OP_PONG = 0xA;

    private final Client client;
    private final SecureRandom random = new SecureRandom();

    private ByteArrayOutputStream fragments;
    private int fragmentsOpcode;
    private boolean closed;

    public HybiParser(Client client) {
        this.client = client;
    }

    public byte[] frame(String data) {
        return frame(OP_TEXT, data.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] frame(byte[] data) {
        return frame(OP_BINARY, data);
    }

    public void ping(String message) {
        client.sendFrame(frame(OP_PING, message.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Reads frames until the stream ends (EOFException) or the peer closes.
     */
    public void start(HappyDataInputStream stream) throws IOException {
        while (!closed) {
            int first = stream.readUnsignedByte();
            int second = stream.readUnsignedByte();
            boolean fin = (first & 0x80) != 0;
            int opcode = first & 0x0F;
            boolean masked = (second & 0x80) != 0;
            long length = second & 0x7F;
            if (length == 126) {
                length = stream.readUnsignedShort();
            } else if (length == 127) {
                length = stream.readLong();
            }
            if (length < 0 || length > Integer.MAX_VALUE) {
                throw new IOException("Frame too large");
            }
            byte[] mask = masked ? stream.readBytes(4) : null;
            byte[] payload = stream.readBytes((int) length);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            handleFrame(fin, opcode, payload);
        }
    }

    private void handleFrame(boolean fin, int opcode, byte[] payload) throws IOException {
        switch (opcode) {
            case OP_TEXT:
            case OP_BINARY:
                if (fin) {
                    deliver(opcode, payload);
                } else {
                    fragments = new ByteArrayOutputStream();
                    fragmentsOpcode = opcode;
                    fragments.write(payload);
                }
                break;
            case OP_CONTINUATION:
                if (fragments == null) {
                    throw new IOException("Continuation without a first frame");
                }
                fragments.write(payload);
                if (fin) {
                    deliver(fragmentsOpcode, fragments.toByteArray());
                    fragments = null;
                }
                break;
            case OP_PING:
                client.sendFrame(frame(OP_PONG, payload));
                break;
            case OP_PONG:
                client.onPong(new String(payload, StandardCharsets.UTF_8));
                break;
            case OP_CLOSE:
                int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 0;
                String reason = payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : null;
                closed = true;
                client.onDisconnect(code, reason);
                break;
            default:
                throw new IOException("Unknown opcode " + opcode);
        }
    }

    private void deliver(int opcode, byte[] payload) {
        if (opcode == OP_TEXT) {
            client.onMessage(new String(payload, StandardCharsets.UTF_8));
        } else {
            client.onMessage(payload);
        }
    }

    private byte[] frame(int opcode, byte[] payload) {
        int headerLength = payload.length < 126 ? 2 : (payload.length <= 0xFFFF ? 4 : 10);
        byte[] frame = new byte[headerLength + 4 + payload.length];
        frame[0] = (byte) (0x80 | opcode);
        if (payload.length < 126) {
            frame[1] = (byte) (0x80 | payload.length);
        } else if (payload.length <= 0xFFFF) {
            frame[1] = (byte) (0x80 | 126);
            frame[2] = (byte) (payload.length >>> 8);
            frame[3] = (byte) payload.length;
        } else {
            frame[1] = (byte) (0x80 | 127);
            long length = payload.length;
            for (int i = 0; i < 8; i++) {
                frame[2 + i] = (byte) (length >>> (56 - 8 * i));
            }
        }
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        System.arraycopy(mask, 0, frame, headerLength, 4);
        for (int i = 0; i < payload.length; i++) {
            frame[headerLength + 4 + i] = (byte) (payload[i] ^ mask[i % 4]);
        }
        return frame;
    }
}
