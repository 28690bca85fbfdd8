/*
 * Shared string keys for long-link connection values: connection ID, token, IP and port.
 */
package platform.push.config;

public class Constants {
    /**
     * longlink key
     */
    public static final String KEY_LONAG_LINK_CONN_ID = "longLinkConnID";
    public static final String KEY_LONAG_LINK_TOKEN = "longLinkToken";
    public static final String KEY_LONAG_LINK_IP = "longLinkIP";
    public static final String KEY_LONAG_LINK_PORT = "longLinkPort";
}
