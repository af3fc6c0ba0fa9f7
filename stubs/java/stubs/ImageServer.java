package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.UnknownHostException;

/**
 * Stand-in for the image server https://images.example/ (not reachable here). install() answers
 * that host inside this JVM from a folder (system property images.dir, default stubs/images): 200
 * with the bytes of the file named by the URL's last segment, or 404. Every other http(s) host
 * fails as offline.
 */
public final class ImageServer {
    public static final String HOST = "images.example";
    public static final String URL_BASE = "https://" + HOST + "/thought-by-legend/";

    public static File folder() {
        return new File(System.getProperty("images.dir", "stubs/images"));
    }

    public static synchronized void install() {
        try {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return "http".equals(protocol) || "https".equals(protocol) ? new Handler() : null;
                }
            });
        } catch (Error alreadyInstalled) {
            // A JVM takes one factory: an earlier install already answers.
        }
    }

    static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) {
            return new Connection(url);
        }
    }

    static final class Connection extends HttpURLConnection {
        Connection(URL url) {
            super(url);
        }

        private File file() {
            return new File(folder(), new File(url.getPath()).getName());
        }

        @Override
        public void connect() throws IOException {
            if (!HOST.equals(url.getHost())) {
                throw new UnknownHostException(url.getHost());
            }
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return file().isFile() ? HTTP_OK : HTTP_NOT_FOUND;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            if (getResponseCode() != HTTP_OK) {
                throw new FileNotFoundException(url.toString());
            }
            return new FileInputStream(file());
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
