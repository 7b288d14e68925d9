/*
 * Load callback that puts each loaded ad into a shared InterstitialHolder, replacing any ad
 * already there.
 */
package ads;

import C2.InterstitialAd;
import n.InterstitialHolder;

public class InterstitialLoadCallback extends InterstitialAd.LoadCallback {
    private final InterstitialHolder holder;

    public InterstitialLoadCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        holder.ad = ad;
    }
}
