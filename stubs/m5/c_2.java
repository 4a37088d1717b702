// Stand-in for a library internal that this app never reaches.
package m5;

public class c_2 {
    public void b() {
    }
}
