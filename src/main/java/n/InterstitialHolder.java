package n;

/**
 * Mutable slot for the most recently loaded interstitial ad; it stays null until one is stored.
 */
public class InterstitialHolder {
    public C2.InterstitialAd ad;
}
