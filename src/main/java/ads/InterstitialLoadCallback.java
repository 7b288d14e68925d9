package ads;

import C2.a_2;
import n.m_2;

public class InterstitialLoadCallback extends a_2.LoadCallback {
    private final m_2 holder;

    public InterstitialLoadCallback(m_2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        holder.u = ad;
    }
}
