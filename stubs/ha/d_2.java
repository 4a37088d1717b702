// Stand-in for a library internal that this app never reaches.
package ha;

public class d_2 {
    public void b(boolean force) {
    }
}
