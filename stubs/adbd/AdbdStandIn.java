/*
 * Stand-in for a phone's ADB daemon (a device, which is not rebuilt here), for tries and tests.
 * It listens on 127.0.0.1, answers a client's CNXN with its own (no AUTH) and serves the "shell:"
 * and "exec:" services by running the command with /bin/sh -c on this machine: what it prints
 * (stdout and stderr) goes back in WRTE messages, each after the client's OKAY for the one before,
 * then CLSE. Several streams may run at once. It holds no answers of its own: the phone's programs
 * (input, getprop, dumpsys, getevent, screencap, ...) are whatever its PATH finds.
 *
 * Run: java stubs/adbd/AdbdStandIn.java [port]   (the port defaults to 5555)
 */

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

public class AdbdStandIn {
    static final int CNXN = 0x4e584e43, OPEN = 0x4e45504f, OKAY = 0x59414b4f, CLSE = 0x45534c43, WRTE = 0x45545257;
    static final int VERSION = 0x01000000, MAX_DATA = 4096;
    static final byte[] NONE = new byte[0];

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("listening on 127.0.0.1:" + port);
            while (true) {
                Connection connection = new Connection(server.accept());
                new Thread(connection::serve).start();
            }
        }
    }

    static class Connection {
        final Socket socket;
        final Map<Integer, Stream> streams = new ConcurrentHashMap<>();
        int lastId;
        int maxData = MAX_DATA;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                byte[] header = new byte[24];
                while (true) {
                    in.readFully(header);
                    ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                    // Unlike adbd, which drops a message whose magic is not the complement of its
                    // command or whose length is over its maximum payload, this reads only the
                    // first four header ints, leaves the checksum and magic unchecked and accepts
                    // any payload length.
                    int command = h.getInt(), arg0 = h.getInt(), arg1 = h.getInt();
                    byte[] payload = new byte[h.getInt()];
                    in.readFully(payload);
                    if (command == CNXN) {
                        maxData = Math.min(arg1, MAX_DATA);
                        send(CNXN, VERSION, MAX_DATA, "device::\0".getBytes(StandardCharsets.UTF_8));
                    } else if (command == OPEN) {
                        open(arg0, new String(payload, StandardCharsets.UTF_8).replace("\0", ""));
                    } else if (command == OKAY) {
                        Stream stream = streams.get(arg1);
                        if (stream != null) {
                            stream.ready.release();
                        }
                    } else if (command == CLSE) {
                        Stream stream = streams.remove(arg1);
                        if (stream != null) {
                            stream.close();
                        }
                    } else if (command == WRTE) {
                        // Data the client writes to a stream is acknowledged and then dropped;
                        // adbd passes it to the shell's standard input, while here the standard
                        // input of each command is closed as soon as the command starts.
                        send(OKAY, arg1, arg0, NONE);
                    }
                }
            } catch (IOException e) {
                streams.values().forEach(Stream::close);
            }
        }

        void open(int remoteId, String service) throws IOException {
            String command;
            if (service.startsWith("shell:")) {
                command = service.substring("shell:".length());
            } else if (service.startsWith("exec:")) {
                command = service.substring("exec:".length());
            } else {
                send(CLSE, 0, remoteId, NONE);
                return;
            }
            Stream stream = new Stream(++lastId, remoteId, command);
            streams.put(stream.id, stream);
            send(OKAY, stream.id, remoteId, NONE);
            new Thread(stream::run).start();
        }

        synchronized void send(int command, int arg0, int arg1, byte[] data) throws IOException {
            int checksum = 0;
            for (byte b : data) {
                checksum += b & 0xff;
            }
            ByteBuffer message = ByteBuffer.allocate(24 + data.length).order(ByteOrder.LITTLE_ENDIAN);
            message.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(checksum).putInt(~command).put(data);
            OutputStream out = socket.getOutputStream();
            out.write(message.array());
            out.flush();
        }

        class Stream {
            final int id, remoteId;
            final String command;
            final Semaphore ready = new Semaphore(0);
            volatile boolean closed;
            volatile Process process;

            Stream(int id, int remoteId, String command) {
                this.id = id;
                this.remoteId = remoteId;
                this.command = command;
            }

            void run() {
                try {
                    process = new ProcessBuilder("/bin/sh", "-c", command).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    InputStream output = process.getInputStream();
                    byte[] buffer = new byte[maxData];
                    int n;
                    while (!closed && (n = output.read(buffer)) > 0) {
                        send(WRTE, id, remoteId, Arrays.copyOf(buffer, n));
                        ready.acquire();
                    }
                } catch (IOException | InterruptedException e) {
                    // the client went away or closed the stream: nothing more to send
                }
                close();
                try {
                    if (streams.remove(id) != null) {
                        send(CLSE, id, remoteId, NONE);
                    }
                } catch (IOException e) {
                    // the connection is gone
                }
            }

            void close() {
                closed = true;
                ready.release();
                Process p = process;
                if (p != null) {
                    p.descendants().forEach(ProcessHandle::destroy);
                    p.destroy();
                }
            }
        }
    }
}
