// Stand-in for a library internal that this app never reaches.
package n1;

public class o_2 {
}
