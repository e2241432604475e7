package app.crypt.pool;

import java.net.URI;

/**
 * Stand-in for Cling's org.fourthline.cling.model.meta.Icon, under the app's renamed package.
 */
public class IconInfo {

    public String mimeType;
    public URI uri;

    public IconInfo(String mimeType, URI uri) {
        this.mimeType = mimeType;
        this.uri = uri;
    }
}
