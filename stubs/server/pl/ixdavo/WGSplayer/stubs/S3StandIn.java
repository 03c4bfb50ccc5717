// Starts the S3 stand-in, S3Proxy (org.gaul:s3proxy, copied to target/s3proxy/s3proxy.jar by the
// build) with its filesystem backend, as its own process on a free localhost port, without
// authorization. Objects are put through its S3 API so that it keeps their ETags (MD5 sums).
package pl.ixdavo.WGSplayer.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class S3StandIn {
    private final Process process;
    private final int port;

    public S3StandIn(Path dataDir) throws IOException, InterruptedException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Files.createDirectories(dataDir);
        Path properties = dataDir.resolveSibling(dataDir.getFileName() + ".properties");
        Files.writeString(properties, "s3proxy.endpoint=" + endpoint() + "\n"
                + "s3proxy.authorization=none\n"
                + "jclouds.provider=filesystem\n"
                + "jclouds.filesystem.basedir=" + dataDir.toAbsolutePath() + "\n");
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "-jar", Paths.get("target/s3proxy/s3proxy.jar").toAbsolutePath().toString(), "--properties", properties.toString())
                .redirectErrorStream(true).redirectOutput(dataDir.resolveSibling(dataDir.getFileName() + ".log").toFile()).start();
        for (int wait = 0; ; wait++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (wait > 300 || !process.isAlive()) throw new IOException("S3Proxy did not start", e);
                Thread.sleep(100);
            }
        }
    }

    public String endpoint() {
        return "http://127.0.0.1:" + port;
    }

    public void createBucket(String bucket) throws IOException {
        request("PUT", "/" + bucket, null);
    }

    public void put(String bucket, String key, byte[] data) throws IOException {
        request("PUT", "/" + bucket + "/" + key, data);
    }

    /**
     * A 409, which S3 returns when creating a bucket that already exists, counts as success, so
     * createBucket tolerates a data folder left by an earlier run.
     */
    private void request(String method, String path, byte[] data) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            if (data != null) out.write(data);
        }
        int code = connection.getResponseCode();
        if (code != 200 && code != 409) throw new IOException(method + " " + path + ": HTTP " + code);
    }

    public void stop() {
        process.destroy();
    }
}
