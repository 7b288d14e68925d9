// Stands in for the Tasks API's executors (TaskExecutors.MAIN_THREAD).
package m3;

public final class i {
    public static final S2.k_2 a = new S2.k_2();
}
