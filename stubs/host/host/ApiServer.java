package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * 替身：厂商服务器 api.app-vendor.example。在本机回环地址上用 JDK HttpsServer 提供 stubs/www 下的文件，
 * 证书是构建时生成的 target/api-vendor.p12。JVM 的 https 代理指向本机的 CONNECT 隧道，应用的请求因此到达这里；
 * 手机信任这张证书。
 */
public final class ApiServer {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private static HttpsServer server;

    private static ServerSocket proxy;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/api-vendor.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // HttpsURLConnection's default socket factory for the whole JVM now trusts only what this
        // keystore holds, not the JDK's default trust store, so any HTTPS connection made this way
        // to a host whose certificate is not in it fails the handshake.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File("stubs/www", exchange.getRequestURI().getPath());
                if (file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();

        final ServerSocket tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        proxy = tunnels;
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        tunnel(tunnels.accept());
                    }
                } catch (IOException closed) {
                    // 服务器已停止
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", tunnels.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
    }

    /**
     * 读掉 CONNECT 请求头，回答 200，再把两端的字节原样转给 HttpsServer
     */
    private static void tunnel(final Socket app) {
        final InetSocketAddress target = server.getAddress();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket client = app; final Socket api = new Socket(target.getAddress(), target.getPort())) {
                    InputStream in = client.getInputStream();
                    // The CONNECT request head is read up to the blank line and then discarded, so
                    // the host and port it names are never used. A standard HTTPS proxy opens its
                    // tunnel to the requested host, but every tunnel here goes to the local
                    // HttpsServer, and the 200 reply is sent whatever the request method was.
                    for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) != -1; ) {
                        last = last << 8 | c;
                    }
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    Thread back = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                api.getInputStream().transferTo(app.getOutputStream());
                            } catch (IOException closed) {
                                // 隧道已关闭
                            }
                            try {
                                app.close();
                            } catch (IOException ignored) {
                                // 已关闭
                            }
                        }
                    });
                    back.setDaemon(true);
                    back.start();
                    in.transferTo(api.getOutputStream());
                } catch (IOException closed) {
                    // 隧道已关闭
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            try {
                proxy.close();
            } catch (IOException ignored) {
                // 已关闭
            }
        }
    }
}
