// Stand-in for a library internal that this app never reaches.
package d4;

public interface c_2 {
    void t(Object value);
}
