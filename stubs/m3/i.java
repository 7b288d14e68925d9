// Stands in for the Tasks API's TaskExecutors.
package m3;

public final class i {
    public static final S2.k_2 a = new S2.k_2();
}
