/*
 * Process-wide ad settings held in one eagerly built instance; both flags start on, and the
 * interstitial holder is created along with it.
 */
package ads;

public class AdsManager {
    private static final AdsManager instance = new AdsManager();
    public boolean enabled = true;
    public boolean appOpenEnabled = true;
    public Object interstitialHolder = new n.InterstitialHolder();
    public Object appOpenManager;

    public static AdsManager getInstance() {
        return instance;
    }
}
