// Stand-in for a library internal that this app never reaches.
package n1;

public class l_2 {
    public boolean f;
    public a h;

    public interface a {
        void b();
    }
}
