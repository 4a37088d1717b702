// Stand-in for a library internal that this app never reaches.
package v3;

import java.util.concurrent.Semaphore;

public class d0 {
    public Semaphore L;
    public d4.c_2 r;
    public a d;

    public interface a {
        Object c();
    }
}
