package app.ads.state;

/**
 * Settings from the remote config. TranslateUpdate writes them when the server's key/value list
 * arrives; until then every field keeps the default below.
 */
public final class NetworkConfig {
    /**
     * Full-screen ad switches for the screens' entry ads, ';'-separated, "1" turns one on. Readers
     * index up to the eighth field, and a missing config counts as on.
     */
    public static String open_full_switch = "1;1;1;1;1;1;1;1";

    /**
     * Same layout as open_full_switch, for the ads shown when a screen is left.
     */
    public static String finish_full_switch = "1;1;1;1;1;1;1;1";

    /**
     * "1" lets one rewarded unlock open a whole category; any other value unlocks one item.
     */
    public static String rewarded_ad_unlock_model = "0";

    /**
     * 1 loads the rewarded ad behind a loading dialog; any other value hands the unlock to
     * ADsDialog.
     */
    public static int rewardedAdShowType = 0;

    /**
     * Comma list of A/B plan weights, e.g. "30,70".
     */
    public static String guide_plan = "";

    public static int modeA = 1;
    public static int modeB = 1;
    public static int modeC = 1;
    public static int modeD = 1;
    public static int modeE = 1;

    public static int flagA = 0;
    public static int flagB = 0;
    public static int flagC = 0;
    public static int flagD = 0;
    public static int flagE = 0;
    public static int flagF = 0;

    public static int maxRetries = 50;
    public static int retryCount = 0;

    public static String charsetName = "";
    public static String logoutPath = "";
    public static String loginPath = "";
    public static String endpointPath = "";

    /**
     * Address of the news feed; falls back to primaryHost when the config has none.
     */
    public static String primaryHost = "";
    public static String defaultHost = "";

    public static String userAgent = "";
    public static String contentType = "";
    public static String tokenPrefix = "";
    public static String tokenSuffix = "";
    public static String headerKey = "";
    public static String headerValuePrefix = "";
    public static String acceptHeader = "";
    public static String cookieName = "";
    public static String cookieDomain = "";
    public static String cachePath = "";
    public static String cacheName = "";
    public static String fileExtension = "";

    /**
     * Comma list, one flag per screen entry: "1" shows the close button of the ad loading dialog.
     */
    public static String tempDirName = "";
    public static String logTag = "";

    /**
     * App key handed to MobileFuse.
     */
    public static String preferenceKey = "";

    /**
     * Ad loading times, comma-separated; the second field is the load timeout in milliseconds.
     */
    public static String sessionKey = "";
    public static String timeoutLabel = "";
    public static String separator = "";
    public static String suffixLabel = "";
    public static String databaseName = "";
    public static String keyAlgorithm = "";
    public static String keyTransform = "";

    private NetworkConfig() {
    }
}
