// Stands in for Remote Config's settings: fetch timeout a, minimum fetch interval b (s).
package R4;

public class h_2 {
    public long a = 60L;
    public long b = S4.j_2.i;

    public h_2() {
    }

    public h_2(int kind) {
    }
}
